// Stand-in for JPush's TagAliasCallback (cn.jpush.android:jpush, not served by Maven): told the
// outcome of setting the alias and tags; responseCode 0 means they were set.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
