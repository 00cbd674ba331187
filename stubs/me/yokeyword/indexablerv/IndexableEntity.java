// Stand-in for IndexableRecyclerView's IndexableEntity (the library is not served by Maven):
// an item that an IndexableLayout files under the first letter of its pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
