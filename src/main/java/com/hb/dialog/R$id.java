package com.hb.dialog;

/**
 * Holds the ids of the dialog views, the same values as the app's R.id. Fixed at build time.
 */
public final class R$id {
  /**
   * findViewById returns null for an id no inflated view carries, so each value here must equal
   * the one in R.id.
   */
  public static final int dialog_button_panel = 2131296436;
  public static final int dialog_button_separator = 2131296437;
  public static final int dialog_horizontal_separator = 2131296438;
  public static final int sdl__content = 2131296846;
  public static final int sdl__custom = 2131296848;
  public static final int sdl__message = 2131296852;
  public static final int sdl__negative_button = 2131296853;
  public static final int sdl__neutral_button = 2131296854;
  public static final int sdl__positive_button = 2131296855;
  public static final int sdl__title = 2131296858;
  public static final int sdl__titleDivider = 2131296859;
  public static final int tv_msg = 2131297073;

  /**
   * Not instantiable.
   */
  private R$id() {}
}
