/*
 * Holds integer view and resource ids as named constants. Most are compile-time constants, while
 * six are blank finals set in the static initializer.
 */
package app.res2;

public final class ResourceIds {
  public static final int action_container = 2131230771;
  public static final int action_divider = 2131230773;
  public static final int action_image = 2131230774;
  public static final int action_text = 2131230780;
  public static final int actions = 2131230781;
  public static final int async = 2131231046;
  public static final int blocking = 2131231056;
  public static final int bottom = 2131231060;
  public static final int chronometer = 2131231101;
  /**
   * This is a blank final, set in the static block below. Unlike the inline constants, it is read
   * at run time, so other classes see a new value once only this class is rebuilt. It cannot be
   * used as a switch case label.
   */
  public static final int danmu_container;
  public static final int end = 2131231170;
  public static final int forever = 2131231191;
  public static final int full_screen_window;
  public static final int icon = 2131231215;
  public static final int icon_group = 2131231216;
  public static final int info = 2131231221;
  public static final int italic = 2131231224;
  public static final int item_player = 2131231246;
  public static final int item_touch_helper_previous_elevation = 2131231257;
  public static final int left = 2131231875;
  public static final int line1 = 2131231877;
  public static final int line3 = 2131231878;
  public static final int none = 2131231915;
  public static final int normal = 2131231916;
  public static final int notification_background = 2131231917;
  public static final int notification_main_column = 2131231918;
  public static final int notification_main_column_container = 2131231919;
  public static final int player_controller;
  public static final int player_cover;
  public static final int player_surface;
  public static final int right = 2131231947;
  public static final int right_icon = 2131231948;
  public static final int right_side = 2131231949;
  public static final int start = 2131232006;
  public static final int sv_danmaku;
  public static final int tag_transition_group = 2131232042;
  public static final int tag_unhandled_key_event_manager = 2131232043;
  public static final int tag_unhandled_key_listeners = 2131232044;
  public static final int text = 2131232045;
  public static final int text2 = 2131232046;
  public static final int time = 2131232056;
  public static final int title = 2131232058;
  public static final int top = 2131232067;

  static {
    // Runs once when the class is initialized and gives each blank final its one required
    // assignment. Leaving any of them unassigned fails compilation.
    danmu_container = 2131231136;
    full_screen_window = 2131231192;
    player_controller = 2131231934;
    player_cover = 2131231935;
    player_surface = 2131231936;
    sv_danmaku = 2131232024;
  }
}
