package com.miribex.lib.async;

import android.os.Handler;
import android.os.Looper;

/**
 * A task whose doInBackground runs on a worker thread and whose onPostExecute gets the result on
 * the main thread.
 */
public abstract class OurAsyncTask<Params, Progress, Result> {

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        // Bound to the main looper, so execute() works from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If this throws, the worker thread ends and onPostExecute is never called.
                final Result result = doInBackground(params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        }).start();
    }
}
