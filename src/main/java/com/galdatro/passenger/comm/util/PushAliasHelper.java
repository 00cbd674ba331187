/*
 * Sets the JPush alias through three chained entry points. setAliasSilently supplies a
 * DefaultAliasCallback, setAliasWithCallback passes null tags, and setAlias forwards everything to
 * JPushInterface.setAliasAndTags. UserSession.clearSession resets the alias through the silent
 * variant.
 */
package com.galdatro.passenger.comm.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 功能：别名设置帮助
 */

public class PushAliasHelper {

    /**
     * 设置别名
     */
    public static void setAlias(Context context, String alias, Set<String> tags, TagAliasCallback aliasCallback) {
        JPushInterface.setAliasAndTags(context, alias, tags, aliasCallback);
    }


    /**
     * 设置别名
     */
    public static void setAliasWithCallback(Context context, String alias,TagAliasCallback aliasCallback) {
        setAlias(context, alias,null, aliasCallback);
    }

    /**
     * 使用默认回调设置别名
     */
    public static void setAliasSilently(Context context, String alias) {
        setAliasWithCallback(context, alias, new DefaultAliasCallback());
    }


}
