/*
 * Mutable holder for a time range from startTime to endTime, with a minimum and maximum count;
 * nothing checks that start precedes end or that min is at most max.
 */
package com.anythink.expressad.foundation.entity;

public final class TimeWindow
{
  public int maxCount;
  public int minCount;
  public long startTime;
  public long endTime;

  /**
   * The argument order puts minCount before maxCount, the reverse of the field declarations, so
   * swapped arguments still compile.
   */
  public TimeWindow(long startTime, long endTime, int minCount, int maxCount) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.maxCount = maxCount;
    this.minCount = minCount;
  }

  private long getStartTime() {

    return this.startTime;
  }

  private long getEndTime() {

    return this.endTime;
  }

  private int getMinCount() {

    return this.minCount;
  }

  private int getMaxCount() {

    return this.maxCount;
  }

  private void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  private void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  private void setMinCount(int minCount) {
    this.minCount = minCount;
  }

  private void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }
}
