package com.hb.dialog;

/**
 * Holds the resource ids of the dialog styles. The values are fixed at build time.
 */
public final class R$style {
  /**
   * Each id must match a style in the app's resources for a dialog theme to resolve.
   */
  public static final int CustomerDialogTheme = 0x7f110100;
  public static final int SDL_Dialog = 0x7f110101;
  public static final int SDL_DialogStyle = 0x7f110102;

  /**
   * Not instantiable.
   */
  private R$style() {}
}
