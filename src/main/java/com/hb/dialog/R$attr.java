/*
 * Exposes fourteen int resource ids for the dialog's style attributes, covering button, list item,
 * message and title colors, the background and the dialog style, as static constants.
 */
package com.hb.dialog;

/**
 * Holds the resource ids of the dialog attributes. The values are fixed at build time.
 */
public final class R$attr {
  /**
   * Compile-time constants are inlined into the code that reads them, so changing a value here
   * needs those classes recompiled.
   */
  public static final int buttonBackgroundColorFocused = 0x7f010300;
  public static final int buttonBackgroundColorNormal = 0x7f010301;
  public static final int buttonBackgroundColorPressed = 0x7f010302;
  public static final int buttonSeparatorColor = 0x7f010303;
  public static final int buttonTextColor = 0x7f010304;
  public static final int dialogBackground = 0x7f010305;
  public static final int listItemColorFocused = 0x7f010306;
  public static final int listItemColorNormal = 0x7f010307;
  public static final int listItemColorPressed = 0x7f010308;
  public static final int listItemSeparatorColor = 0x7f010309;
  public static final int messageTextColor = 0x7f01030a;
  public static final int sdlDialogStyle = 0x7f01030b;
  public static final int titleSeparatorColor = 0x7f01030c;
  public static final int titleTextColors = 0x7f01030d;

  /**
   * The private constructor keeps the class from being instantiated; it holds nothing but
   * constants.
   */
  private R$attr() {}
}
