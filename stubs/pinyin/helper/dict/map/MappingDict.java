// Stand-in for the pinyin dictionary base class that the tree's LexiconLoader extends (its
// library is not served by Maven): a dictionary of words and the pinyin of each of their characters.
package pinyin.helper.dict.map;

import java.util.Map;

public abstract class MappingDict {

    /**
     * @return each word with the pinyin of its characters, one syllable per character.
     */
    public abstract Map<String, String[]> getEntries();
}
