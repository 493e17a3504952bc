/*
 * Holds a shared registry that the holder's static initializer creates once. Its processor field
 * starts as a DefaultLogProcessor and is read by ProcessTaskRunnable for every task it runs.
 */
package com.efs.sdk.base.pipeline;

public final class LogProcessorRegistry {

    /**
     * 日志处理器, 默认实现
     */
    public LogProcessor processor;

    /**
     * The byte argument is unused; it only selects this constructor, which delegates to the
     * no-argument one.
     */
    public LogProcessorRegistry(byte ignored) {
        this();
    }

    public LogProcessorRegistry() {
        processor = new DefaultLogProcessor();
    }

    /**
     * 静态内部类实现单例
     */
    public static final class SingletonHolder {

        public static final LogProcessorRegistry INSTANCE;

        static {
            INSTANCE = new LogProcessorRegistry((byte) 0);
        }

        public static LogProcessorRegistry getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
