/*
 * Receives the push SDK's alias result and only writes the alias and response code to the debug
 * log.
 */
package com.galdatro.passenger.comm.util;

import cn.jpush.android.api.TagAliasCallback;

import timber.log.Timber;

import java.util.Set;

/**
 * 默认别名回调：只记录结果，0为设置成功
 */
final class DefaultAliasCallback implements TagAliasCallback {

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        Timber.d("set alias %s result: %d", alias, responseCode);
    }
}
