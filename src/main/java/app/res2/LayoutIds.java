/*
 * Holds integer layout resource ids as named constants.
 */
package app.res2;

public final class LayoutIds {
  public static final int notification_action = 2131427710;
  public static final int notification_action_tombstone = 2131427711;
  public static final int notification_template_custom_big = 2131427718;
  public static final int notification_template_icon_group = 2131427719;
  public static final int notification_template_part_chronometer = 2131427723;
  public static final int notification_template_part_time = 2131427724;
  /**
   * Assigned in the static block, so it is not a compile-time constant. Other classes read it at
   * run time instead of inlining it.
   */
  public static final int video_danmu_paser_layout;

  static {
    video_danmu_paser_layout = 2131427734;
  }
}
