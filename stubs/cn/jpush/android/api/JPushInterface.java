// Stand-in for JPush's JPushInterface (cn.jpush.android:jpush, not served by Maven): there is no
// push service here, so setting the alias only records it and reports success.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static String sAlias;

    /**
     * Records the alias, then tells callback with code 0. A null alias leaves the one recorded
     * before as it is; the tags are not kept.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) {
                sAlias = alias;
            }
        }
        if (callback != null) {
            // Calls back at once with 0; real JPush answers asynchronously.
            callback.gotResult(0, alias, tags);
        }
    }

    /**
     * @return the alias last recorded, or null; the push service would know it by this name.
     */
    public static synchronized String getRecordedAlias() {
        return sAlias;
    }
}
