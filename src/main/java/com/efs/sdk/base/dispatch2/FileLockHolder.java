/*
 * Guards uploading with an exclusive file lock, so work goes ahead only once this process holds
 * it. Acquisition runs on a new thread, and the volatile state moves from 0 (idle) to 1
 * (acquiring) to 2 (held), or back to 0 on any exception. Callers poll isLocked, which is true
 * only in state 2 and starts a new attempt while state is 0. The shared instance is built by the
 * nested holder class, and building it starts the first attempt.
 */
package com.efs.sdk.base.dispatch2;

import android.content.Context;

import strings.codec.StringDecoder;

import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.ProcessUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;

/**
 * 启动的时候需要获取所得文件锁，获取成功才可以进行下一步的进行
 */
public final class FileLockHolder {

    public FileLockHolder(byte unused){
        this();
    }

    public FileLockHolder(){
        acquireLock(ReportDispatcher.getGlobalEnv().context);
    }

    /**
     * Static so the lock, and through it the channel, stays referenced after the thread that took
     * it ends.
     */
    public static FileLock fileLock;

    public volatile int state = 0;


    public final boolean isLocked() {
        if(state == 2){
            return true;
        }
        // State 1 means a thread is still waiting for the lock, so only state 0 starts another
        // attempt; either way the caller gets false until the lock is held.
        if(state == 0){
            acquireLock(ReportDispatcher.getGlobalEnv().context);
        }
        return false;
    }

    public static final class FileLockInstanceHolder {
        public static final FileLockHolder instance;

        static {
            instance = new FileLockHolder((byte) 0);
        }

        public static FileLockHolder getInstance() {
            return instance;
        }
    }

    private void acquireLock(final Context context){
        // The check and the move to state 1 happen under the monitor, so concurrent callers start
        // at most one thread.
        synchronized (this) {
            if (this.state != 0) {
                return;
            }
            EfsLog.logWarning(StringDecoder.decode("FhUAXQAWHRcsHxwU"),
                    StringDecoder.decode("BwEKNRofFj8cEBhTAAcSAQdSUw"), null);
            this.state = 1;
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        File rootDir = FileDirs.getRootDir(context);
                        if(rootDir.exists() == false){
                            rootDir.mkdirs();
                        }
                        File lockFile = new File(rootDir.getPath() + File.separator
                                + StringDecoder.decode("ABYdFx8cEBg"));
                        if(lockFile.exists() == false){
                            lockFile.createNewFile();
                        }
                        while (true) {
                            // lock() blocks until no other holder has the file. The stream is left
                            // open once the lock is valid, because closing it closes the channel
                            // and releases the lock.
                            FileOutputStream out = new FileOutputStream(lockFile);
                            try {
                                FileLockHolder.fileLock = out.getChannel().lock();
                            } catch (Exception e) {
                                out.close();
                                throw e;
                            }
                            if (FileLockHolder.fileLock.isValid()) {
                                break;
                            }
                            out.close();
                        }
                        EfsLog.logWarning(StringDecoder.decode("FhUAXQAWHRcsHxwU"),
                                StringDecoder.decode("BwEKNRofFj8cEBhTABYdFx8cEBhTAAYQFgAAUlMDARwQFgAAHRIeFklT")
                                        + ProcessUtils.getProcessName(), null);
                        state = 2;
                    } catch (Exception e) {
                        EfsLog.logWarning(StringDecoder.decode("FhUAXQAWHRcsHxwU"),
                                StringDecoder.decode("BwEKNRofFj8cEBhTFRIaH1JT") + e.getMessage(), null);
                        // Going back to 0 lets the next isLocked call try again.
                        state = 0;
                    }
                }
            }).start();
        }
    }
}
