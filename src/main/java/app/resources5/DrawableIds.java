/*
 * Static integer resource IDs for drawables, one field per drawable name, for use wherever Android
 * takes a drawable resource ID.
 */
package app.resources5;

public abstract class DrawableIds {
  /**
   * The fields are not final, so any assignment elsewhere changes the ID that every later reader
   * sees.
   */
  public static int bg_issue_outline = 2131165312;

  public static int combined_shapes_ = 2131165325;

  public static int ic_arrow_divider = 2131165369;

  public static int ic_circle_add = 2131165407;

  public static int ic_confirm_tick = 2131165417;

  public static int ic_cross_disabled = 2131165421;

  public static int ic_cross_white = 2131165422;

  public static int ic_line_divider = 2131165467;

  public static int ic_line_padded_divider = 2131165468;

  public static int ic_plus = 2131165521;

  public static int ic_tick = 2131165559;

  public static int ic_tick_disabled = 2131165561;

  public static int ic_tick_white = 2131165562;
}
