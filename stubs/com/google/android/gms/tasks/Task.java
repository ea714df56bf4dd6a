// Stand-in for the Google Play services Tasks API: an already finished task that succeeded or
// failed with an exception.
package com.google.android.gms.tasks;

public class Task<T> {
    private final Exception exception;

    /** A null exception means success. */
    public Task(Exception exception) {
        this.exception = exception;
    }

    /** Calls the listener at once, since the task is finished. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs inline on the calling thread, where Play services posts the listener to the main
        // thread.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
