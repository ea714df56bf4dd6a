/*
 * Base activity whose onCreate runs in a fixed order: superclass setup, the library initializer
 * with activity options, the subclass's initViews, then the overridable verifyContent hook.
 */
package org.cyvirix.lib.operation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.cyvirix.lib.init.ActivityInitializer;
import org.cyvirix.lib.init.InitOptions;

public abstract class ActivityTemplate extends FragmentActivityTemplate {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this, InitOptions.forActivity(this));
        // Runs after initialization, and verifyContent comes next so getContentContainer can
        // return views created here.
        initViews();
        verifyContent();
    }

    protected abstract LinearLayout getContentContainer();

    protected abstract void initViews();

    protected void verifyContent() {
        if (getContentContainer() == null) {

        }
    }
}
