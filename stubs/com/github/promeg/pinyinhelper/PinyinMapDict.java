// Stand-in for TinyPinyin's dictionary base class that the tree's AndroidAssetDict extends (its
// library is not served by Maven): a dictionary of words and the pinyin of each of their characters.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {

    /**
     * @return each word with the pinyin of its characters, one syllable per character.
     */
    public abstract Map<String, String[]> mapping();
}
