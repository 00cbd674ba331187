package com.hb.dialog;

/**
 * Holds the resource ids of the dialog colours. The values are fixed at build time.
 */
public final class R$color {
  /**
   * Passed to Resources, each id must exist in the app's built resources, or the lookup throws
   * Resources.NotFoundException.
   */
  public static final int sdl_button_focused_dark = 0x7f060100;
  public static final int sdl_button_normal_dark = 0x7f060101;
  public static final int sdl_button_pressed_dark = 0x7f060102;
  public static final int sdl_button_separator_dark = 0x7f060103;
  public static final int sdl_button_text_dark = 0x7f060104;
  public static final int sdl_list_item_separator_dark = 0x7f060105;
  public static final int sdl_message_text_dark = 0x7f060106;
  public static final int sdl_title_separator_dark = 0x7f060107;
  public static final int sdl_title_text_dark = 0x7f060108;

  /**
   * Not instantiable.
   */
  private R$color() {}
}
