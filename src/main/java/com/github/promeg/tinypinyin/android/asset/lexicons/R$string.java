/*
 * Holds the resource id of the library's app_name string. The private constructor blocks
 * instances.
 */
package com.github.promeg.tinypinyin.android.asset.lexicons;

public final class R$string {
  public static final int app_name = 0x7f100028;

  private R$string() {}
}
