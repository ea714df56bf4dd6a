/*
 * Records, once at process start, the application context and which memory range the
 * ActivityManager memory class falls in, in static fields that other code reads without an
 * instance.
 */
package com.miribex.StyleInstaFrame.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public class StyleInstaFrameApplication extends Application {

		static Context context;
		
		
		public static boolean isLowMemoryDevice=false;
		public static boolean isMiddleMemoryDevice=false;
		public static boolean islargeMemoryDevice=false;
		int memoryVolume;
	    @Override
	    public void onCreate() {
	        super.onCreate();
	        context=getApplicationContext();
	        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			memoryVolume= manager.getMemoryClass();
			// The three flags split the memory class so that exactly one is true: 32 or less is
			// low, 33 to 63 middle, 64 or more large; for example, a class of 48 sets only the
			// middle flag.
			isLowMemoryDevice=manager.getMemoryClass()<=32?true:false;
			isMiddleMemoryDevice=manager.getMemoryClass()>32&&manager.getMemoryClass()<64?true:false;
			islargeMemoryDevice=manager.getMemoryClass()>=64?true:false;
	    }
	    public static Context getContext() {
	        return context;
	    }
	}
