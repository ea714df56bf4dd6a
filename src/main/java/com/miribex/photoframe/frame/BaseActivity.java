package com.miribex.photoframe.frame;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.cyvirix.lib.activity.FragmentActivityTemplate;

/**
 * A screen whose content is the layout of its view binding class, inflated through the class's
 * static inflate(LayoutInflater) before the subclass's onCreate continues.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivityTemplate {
    protected VB binding;

    @NonNull
    public abstract Class<VB> getBindingClass();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding class must declare a public static inflate(LayoutInflater). binding is
            // set once super.onCreate returns, so subclasses may use it right after their own
            // super call.
            binding = (VB) getBindingClass().getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A binding class without that method fails at once, naming the class, instead of
            // leaving binding null.
            throw new IllegalStateException("Cannot inflate " + getBindingClass(), e);
        }
        // The binding's root becomes the whole content view.
        setContentView(binding.getRoot());
    }
}
