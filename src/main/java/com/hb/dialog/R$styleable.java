/*
 * Gives the attribute array of the dialog style and one constant per attribute naming its position
 * in that array, so code reading a styled-attribute result can fetch one attribute by index.
 */
package com.hb.dialog;

/**
 * The attributes of a dialog style, in the order of their ids, and each one's index in it.
 */
public final class R$styleable {
  /**
   * Thirteen entries; the index constants below point into this array, so reordering it without
   * renumbering them would read the wrong attribute.
   */
  public static final int[] DialogStyle = {
      R$attr.buttonBackgroundColorFocused, R$attr.buttonBackgroundColorNormal,
      R$attr.buttonBackgroundColorPressed, R$attr.buttonSeparatorColor, R$attr.buttonTextColor,
      R$attr.dialogBackground, R$attr.listItemColorFocused, R$attr.listItemColorNormal,
      R$attr.listItemColorPressed, R$attr.listItemSeparatorColor, R$attr.messageTextColor,
      R$attr.titleSeparatorColor, R$attr.titleTextColors
  };
  public static final int DialogStyle_buttonBackgroundColorFocused = 0;
  public static final int DialogStyle_buttonBackgroundColorNormal = 1;
  public static final int DialogStyle_buttonBackgroundColorPressed = 2;
  public static final int DialogStyle_buttonSeparatorColor = 3;
  public static final int DialogStyle_buttonTextColor = 4;
  public static final int DialogStyle_dialogBackground = 5;
  public static final int DialogStyle_listItemColorFocused = 6;
  public static final int DialogStyle_listItemColorNormal = 7;
  public static final int DialogStyle_listItemColorPressed = 8;
  public static final int DialogStyle_listItemSeparatorColor = 9;
  public static final int DialogStyle_messageTextColor = 10;
  public static final int DialogStyle_titleSeparatorColor = 11;
  /**
   * The last index, 12, is one less than the array's length of 13.
   */
  public static final int DialogStyle_titleTextColors = 12;

  private R$styleable() {}
}
