package com.anythink.expressad.click;

/**
 * 定义重定向解析器的基本操作。
 */
public class ResolverBase {
    /** 初始状态。 */
    public static final int STATE_IDLE = 1;
    /** 正在重定向。 */
    public static final int STATE_REDIRECTING = STATE_IDLE << 1;
    /**
     * The states are distinct bits (1, 2, 4, 8, 16, 32). state holds one of them at a time and is
     * compared with ==.
     */
    public static final int STATE_RESOLVED = STATE_REDIRECTING << 1;
    /** 已被取消。 */
    public static final int STATE_CANCELLED = STATE_RESOLVED << 1;
    public static final int STATE_FAILED = STATE_CANCELLED << 1;
    /** 重定向过程已完成。 */
    public static final int STATE_DONE = STATE_FAILED << 1;

    public int state;
    public ResolveListener listener;

    public ResolverBase() {
        super();
        // Every resolver starts idle.
        this.state = STATE_IDLE;
    }

    /**
     * 获取重定向解析器的状态。
     *
     * @return 当前状态。
     */
    private final int getState() {
        return this.state;
    }

    /**
     * 判断当前重定向解析器状态是否为失败或已被取消。
     *
     * @return 若当前状态为失败或取消，返回 {@code true}。
     */
    private final boolean isStopped() {
        // Cancelled and failed both count as stopped; done and resolved do not.
        return (this.state == STATE_CANCELLED || this.state == STATE_FAILED);
    }

    /**
     * 判断当前重定向解析器是否正在重定向。
     *
     * @return 若当前状态为正在重定向，返回 {@code true}。
     */
    private boolean isRedirecting() {
        return (this.state == STATE_REDIRECTING);
    }

    /**
     * 判断当前重定向解析器是否已完成本轮工作。
     *
     * @return 若当前状态为已完成，返回 {@code true}。
     */
    private final boolean isCompleted() {
        return (this.state == STATE_DONE);
    }

    /**
     * 判断当前重定向解析器是否已解析出重定向目标地址。
     *
     * @return 若当前状态为已解析，返回 {@code true}。
     */
    private boolean isResolved() {
        return (this.state == STATE_RESOLVED);
    }

    /**
     * <p>终止重定向过程。</p>
     */
    public void cancel() {
        // Overwrites any current state, including done.
        this.state = STATE_CANCELLED;
    }

    /**
     * 设置重定向解析器的状态。
     *
     * @param state 新状态。
     */
    private void setState(final int state) {
        this.state = state;
    }

    /**
     * 设置重定向事件监听器。
     *
     * @param listener 事件监听器。
     */
    private void setListener(final ResolveListener listener) {
        this.listener = listener;
    }
}
