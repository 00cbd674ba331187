// Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served by Maven): turns
// Chinese characters into pinyin without tones, in upper case. The words of the dictionaries given
// to init are read as their entries say (e.g. city names whose characters have several readings);
// every other Chinese character is read by ICU4J's Han-Latin transliterator.
package com.github.promeg.pinyinhelper;

import com.ibm.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Pinyin {

    // The words of the dictionaries given to init, with the pinyin of each of their characters.
    private static volatile Map<String, String[]> sWords = Collections.emptyMap();
    private static volatile int sLongestWord = 0;

    private static Transliterator sTransliterator;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    /**
     * Uses the dictionaries of the config from now on, in place of those given before. When two
     * dictionaries hold the same word, the one added first is used.
     */
    public static void init(Config config) {
        // A null config throws here, unlike the library, which takes null as clearing the
        // dictionaries.
        Map<String, String[]> words = new HashMap<>();
        int longest = 0;
        for (PinyinMapDict dict : config.dicts) {
            Map<String, String[]> entries = dict.mapping();
            if (entries == null) {
                continue;
            }
            for (Map.Entry<String, String[]> entry : entries.entrySet()) {
                String word = entry.getKey();
                if (word == null || word.isEmpty() || entry.getValue() == null || words.containsKey(word)) {
                    continue;
                }
                words.put(word, entry.getValue());
                longest = Math.max(longest, word.length());
            }
        }
        sWords = words;
        sLongestWord = longest;
    }

    /**
     * @return the pinyin of each character of str joined with separator. Dictionary words are
     * matched longest first from left to right, the other Chinese characters are read by ICU a run
     * at a time, and a character that is not Chinese stands for itself.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        Map<String, String[]> words = sWords;
        int longest = sLongestWord;
        List<String> syllables = new ArrayList<>();
        // Chinese characters outside dictionary words, read together so that ICU sees them as a word.
        StringBuilder run = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] wordPinyin = null;
            int wordLength = Math.min(longest, str.length() - i);
            for (; wordLength > 0; wordLength--) {
                wordPinyin = words.get(str.substring(i, i + wordLength));
                if (wordPinyin != null) {
                    break;
                }
            }
            if (wordPinyin != null) {
                flushRun(run, syllables);
                for (String syllable : wordPinyin) {
                    syllables.add(syllable.toUpperCase(Locale.ROOT));
                }
                i += wordLength;
            } else if (isChinese(str.charAt(i))) {
                run.append(str.charAt(i));
                i++;
            } else {
                flushRun(run, syllables);
                syllables.add(String.valueOf(str.charAt(i)));
                i++;
            }
        }
        flushRun(run, syllables);
        StringBuilder result = new StringBuilder();
        for (int k = 0; k < syllables.size(); k++) {
            if (k > 0 && separator != null) {
                result.append(separator);
            }
            result.append(syllables.get(k));
        }
        return result.toString();
    }

    public static boolean isChinese(char c) {
        return c == '\u3007' || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
    }

    private static String readChar(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Adds the syllables of the Chinese characters in run, one a character, and empties run.
     */
    private static void flushRun(StringBuilder run, List<String> syllables) {
        if (run.length() == 0) {
            return;
        }
        // ICU separates the syllables of a run with spaces; should their count not match the
        // characters, each character is read on its own.
        String[] latin = transliterate(run.toString()).trim().split("\\s+");
        if (latin.length == run.length()) {
            for (String syllable : latin) {
                syllables.add(syllable.toUpperCase(Locale.ROOT));
            }
        } else {
            for (int k = 0; k < run.length(); k++) {
                syllables.add(readChar(run.charAt(k)));
            }
        }
        run.setLength(0);
    }

    private static String transliterate(String han) {
        synchronized (Pinyin.class) {
            if (sTransliterator == null) {
                sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return sTransliterator.transliterate(han);
        }
    }

    /**
     * The dictionaries that init hands to Pinyin.
     */
    public static final class Config {
        final List<PinyinMapDict> dicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
