package com.galdatro.passenger.model.login;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of the login answer (and of the token refresh answer): the tokens and the account they
 * belong to. The field names are the session keys that UserSession stores and reads back
 * ("token", "refreshToken", "phone", "account", "alias", "username").
 */
public class LoginData {

    private String token;           //访问令牌
    private String refreshToken;    //刷新令牌
    private long expiresIn;         //有效期
    private long createTime;
    private String phone;           //用户标识, 也是本地会话的文件名
    private String alias;           //推送别名
    private String account;
    private String username;        //用户名, 有值即视为已登录

    public String getAlias() {
        return alias;
    }

    /**
     * The fields as session entries, keyed by field name; a missing text field gives a null value.
     */
    public Map<String, Object> convertToMap() {
        // A new mutable map on every call; RefreshData adds entries to it.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("refreshToken", refreshToken);
        // Primitive longs are boxed into Long, so these two values are never null; missing ones
        // are 0.
        map.put("expiresIn", expiresIn);
        map.put("createTime", createTime);
        map.put("phone", phone);
        map.put("alias", alias);
        map.put("account", account);
        map.put("username", username);
        return map;
    }
}
