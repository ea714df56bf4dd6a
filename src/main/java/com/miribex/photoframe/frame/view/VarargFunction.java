/*
 * Single-method contract that maps any number of untyped arguments to a result of type T.
 */
package com.miribex.photoframe.frame.view;

public interface VarargFunction<T> {
    T compute(Object... param);
}
