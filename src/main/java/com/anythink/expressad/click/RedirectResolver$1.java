/*
 * Carries a finished background task's outcome back to the owning RedirectResolver. It acts only
 * when the task reports FINISHED and the resolver is still running. It then posts a Runnable to
 * the resolver's main-looper handler. On the main thread it reads the listener and the shared
 * result, and reads the final URL when the result is not a success.
 */
package com.anythink.expressad.click;

import com.anythink.expressad.foundation.thread.task.BaseTask;

public final class RedirectResolver$1 implements BaseTask.StateListener {
    public final RedirectResolver resolver;

    public RedirectResolver$1(final RedirectResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void onStateChanged(final BaseTask.State state) {
        // Other states are ignored, and a cancelled resolver gets nothing posted.
        if (state == BaseTask.State.FINISHED && RedirectResolver.isrunning(this.resolver)) {
            RedirectResolver.gethandler(this.resolver).post(new Runnable() {
                @Override
                public final void run() {
                    if (RedirectResolver.getresolveListener(RedirectResolver$1.this.resolver) != null) {
                        // The result is read on the main thread only after the worker task has
                        // finished writing it.
                        if (RedirectResolver$1.this.resolver.result.isSuccess()) {
                            RedirectResolver.getresolveListener(RedirectResolver$1.this.resolver);
                        }
                        else {
                            RedirectResolver.getresolveListener(RedirectResolver$1.this.resolver);
                            RedirectResolver$1.this.resolver.result.getFinalUrl();
                        }
                    }
                }
            });
        }
    }
}
