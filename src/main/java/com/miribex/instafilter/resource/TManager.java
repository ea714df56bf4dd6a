/*
 * Contract for a catalog of filter resources, looked up by position or by name.
 */
package com.miribex.instafilter.resource;

public interface TManager {

    public int getCount();
    public TRes getRes(int position);
    public TRes getRes(String name);
    public boolean isRes(String name);

}
