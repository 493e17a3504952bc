// Stand-in for the crash SDK's task message: a Runnable carrying an id and arguments, dispatched by id to the class that owns it.
package com.uc.crashsdk.util;

import com.uc.crashsdk.CrashInfoRegistry;
import com.uc.crashsdk.CrashState;
import com.uc.crashsdk.f_2;

public class DelayedTask implements Runnable {
    public final int id;
    public final Object[] args;

    public DelayedTask(int id) { this(id, null); }

    public DelayedTask(int id, Object[] args) {
        this.id = id;
        this.args = args;
    }

    @Override
    public void run() { execute(); }

    /** Ids 1xx go to CrashState, 2xx to CrashInfoRegistry, 30x and 35x to CrashStats, 7xx to the stat file manager f_2, 8xx to FileUtil. */
    public boolean execute() {
        switch (id / 100) {
            case 1: CrashState.handleMessage(id); return true;
            case 2: CrashInfoRegistry.onTaskRun(id); return true;
            case 3:
                if (id > 350) return CrashStats.runLockedTask(id, args);
                CrashStats.runTask(id, args);
                return true;
            case 7:
                if (id == 700) f_2.b(id);
                return id == 700 || f_2.a(id, args);
            case 8: FileUtil.handleWhat(id); return true;
            default: return false;
        }
    }
}
