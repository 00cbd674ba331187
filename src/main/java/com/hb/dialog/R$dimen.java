package com.hb.dialog;

/**
 * Holds the resource ids of the dialog dimensions. The values are fixed at build time.
 */
public final class R$dimen {
  /**
   * Resolving it throws Resources.NotFoundException unless the app defines a dimension with this
   * id.
   */
  public static final int grid_2 = 0x7f070100;

  /**
   * Not instantiable.
   */
  private R$dimen() {}
}
