// Stand-in for JPush's JPushInterface (cn.jpush.android:jpush, not served by Maven): there is no
// push service here, so setting the alias and tags only records them and reports success.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    /**
     * Records the alias and, unless tags is null, the tags, then tells callback with code 0. A null
     * alias or tags leaves the one recorded before as it is.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) {
                sAlias = alias;
            }
            if (tags != null) {
                sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
            }
        }
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /**
     * @return the alias last recorded, or null; the push service would know it by this name.
     */
    public static synchronized String getRecordedAlias() {
        return sAlias;
    }

    /**
     * @return the tags last recorded, empty when none were.
     */
    public static synchronized Set<String> getRecordedTags() {
        return sTags;
    }
}
