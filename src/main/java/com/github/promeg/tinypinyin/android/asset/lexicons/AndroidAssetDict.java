package com.github.promeg.tinypinyin.android.asset.lexicons;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Provide the lexicon entries having been read from asset.
 */
public abstract class AndroidAssetDict extends PinyinMapDict {
  final Context appContext;
  /**
   * mapping returns this map itself, so a caller that changes it changes the dictionary.
   */
  final Map<String, String[]> entries;

  public AndroidAssetDict(Context appContext) {
    // The application context is kept so that the loader never holds on to an Activity.
    this.appContext = appContext.getApplicationContext();
    this.entries = new HashMap<>();

    // Runs inside the constructor, so a subclass's assetFileName is called before that subclass's
    // own fields are initialised.
    load();
  }

  /**
   * @return the asset path of dictionary.
   */
  protected abstract String assetFileName();

  private void load() {
    BufferedReader bufr = null;
    try {
      // No charset is given, so the platform default applies; on Android that is UTF-8. An absent
      // asset throws here and leaves the dictionary empty.
      bufr = new BufferedReader(new InputStreamReader(
          appContext.getAssets().open(assetFileName())));
      String line = null;
      while ((line = bufr.readLine()) != null) {
        // Each line is "pinyin word", with syllables split by apostrophes; "a'b xy" maps "xy" to
        // ["a","b"]. Lines without exactly two fields are skipped, and a repeated word overwrites
        // the earlier entry.
        String[] keyValue = line.split("\\s+");
        if (keyValue != null && keyValue.length == 2) {
          String[] pinyin = keyValue[0].split("\'");
          entries.put(keyValue[1], pinyin);
        }
      }
    } catch (IOException e) {
      // On a read error, loading stops and the entries read so far are kept.
      e.printStackTrace();
    } finally {
      // bufr stays null when opening the asset failed, and there is nothing to close.
      if (bufr != null) {
        try {
          bufr.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public Map<String, String[]> mapping() {
    return entries;
  }
}
