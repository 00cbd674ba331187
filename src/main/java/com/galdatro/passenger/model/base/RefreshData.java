package com.galdatro.passenger.model.base;

import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.model.login.LoginData;

import java.util.Map;

/**
 * Answer of refreshing the tokens (sys/refreshToken); its body has the same keys as the login
 * answer.
 */
public class RefreshData extends CommData {

    private LoginData data;

    /**
     * The new tokens as session entries. The session of a user is kept under its "phone", so an
     * answer without "phone" or "account" keeps the ones stored at login.
     */
    @Override
    public Map<String, Object> convertToMap() {
        // Without a body, the base class gives an empty map and no stored session entry is copied.
        if (data == null) {
            return super.convertToMap();
        }
        Map<String, Object> map = data.convertToMap();
        // Only null is replaced; an empty string from the server is kept as it is.
        if (map.get("phone") == null) {
            map.put("phone", UserSession.getStoredString("phone"));
        }
        if (map.get("account") == null) {
            map.put("account", UserSession.getStoredString("account"));
        }
        return map;
    }
}
