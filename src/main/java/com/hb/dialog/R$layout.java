package com.hb.dialog;

/**
 * Holds the resource ids of the dialog layouts. The values are fixed at build time.
 */
public final class R$layout {
  /**
   * Inflating an id the app's resources lack throws Resources.NotFoundException, so each must
   * match a built layout.
   */
  public static final int dialog_loading_layout = 0x7f0c0050;
  public static final int dialog_part_button = 0x7f0c0051;
  public static final int dialog_part_button_panel = 0x7f0c0052;
  public static final int dialog_part_button_separator = 0x7f0c0053;
  public static final int dialog_part_custom = 0x7f0c0054;
  public static final int dialog_part_list = 0x7f0c0055;
  public static final int dialog_part_message = 0x7f0c0056;
  public static final int dialog_part_title = 0x7f0c0057;

  /**
   * Not instantiable.
   */
  private R$layout() {}
}
