// Stand-in for the Kuaishou SDK's UiTask: a Runnable whose work is doTask().
package com.kwad.sdk.utils;

public abstract class UiTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
