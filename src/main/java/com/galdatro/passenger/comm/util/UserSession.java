/*
 * Keeps each user's login data in a SharedPreferences file named after that user's phone number.
 * CommPrefs "phone" records which user is current, so after a restart the getters can find the
 * file again. currentPhone caches that name, and save methods also record a Context for later
 * calls made without one. Saving writes every map entry as a string and then empties the caller's
 * map. Logging out resets the push alias and clears the current user's file.
 */
package com.galdatro.passenger.comm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.model.base.CommData;

import java.util.Map;
import java.util.Set;

/**
 * Stores a session for an API call
 * 存储登录缓存
 */
public class UserSession {

    /**
     * Names the current user's preferences file. The getters fill it lazily from CommPrefs, while
     * putUserString uses it as is.
     */
    public static String currentPhone;
    /**
     * Starts true and is set to false by saveSession.
     */
    private static boolean fresh = true;
    /**
     * The most recent Context passed to a save or getUserString call. isLoggedIn and clearSession
     * fall back to it when given null.
     */
    private static Context appContext;

    /**
     * 保存登录或刷新信息。
     *
     * @param context
     * @param data     返回数据
     * @param password 密码
     */
    public static void saveLogin(Context context, CommData data, String password) {
        appContext = context;
        // convertToMap must put a String under "phone", otherwise the cast throws. The password is
        // added to the map, so it is stored in the user file along with the other values.
        Map<String, Object> session = data.convertToMap();
        String phone = (String) session.get("phone");
        session.put("password", password);

        currentPhone = phone;
        SharedPreferences preferences = context.getSharedPreferences(phone, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Set<String> keys = session.keySet();
        for (String key : keys) {
            Object value = session.get(key);
            // Values are stored through string concatenation, so an Integer 5 becomes "5". A null
            // value is passed to putString as null, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value != null ? value + "" : null);
        }
        // commit writes synchronously here, while saveSession uses the asynchronous apply.
        editor.commit();

        CommPrefs.putString(context, "phone", phone);
        CommPrefs.putString(context, "account", (String) session.get("account"));
        // keySet is a view of the map, so clearing it already empties the caller's map. Callers
        // must not reuse the map after this call.
        keys.clear();
        session.clear();
    }

    /**
     * 获取用户保存的信息
     *
     * @param context
     */
    public static String getUserString(Context context, String key) {
        appContext = context;
        // After a restart currentPhone is empty until it is read back from CommPrefs.
        if (TextUtils.isEmpty(currentPhone)) {//从公共配置读取当前用户
            currentPhone = CommPrefs.getString(context, "phone");
        }

        SharedPreferences preferences = context.getSharedPreferences(currentPhone, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    /**
     * Same lookup as getUserString, but through the application instance, so no Context is needed
     * and appContext is left unchanged.
     */
    public static String getStoredString(String key) {
        if (TextUtils.isEmpty(currentPhone)) {//从公共配置读取当前用户
            currentPhone = CommPrefs.getString(TravelApplication.getInstance(), "phone");
        }
        if (TravelApplication.instance == null) {
            TravelApplication.instance = TravelApplication.getInstance();
        }

        SharedPreferences preferences = TravelApplication.instance.getSharedPreferences(currentPhone, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }


    /**
     * 检查用户是否已保存登录状态
     *
     * @return
     */
    public static boolean isLoggedIn(Context context) {
        // Logged in means the current user's file holds a non-empty "username".
        String userName = getUserString(context == null ? appContext : context, "username");
        boolean isEmpty = TextUtils.isEmpty(userName);
        return !isEmpty;
    }

    /**
     * 保存登录信息
     *
     * @param context
     * @param session 登录数据
     */
    public static void saveSession(Context context, Map<String, Object> session) {
        appContext = context;

        // session must hold a String under "phone". This map comes from CommData.convertToMap, as
        // in the token-refresh path.
        String phone = (String) session.get("phone");

        SharedPreferences prefs = context.getSharedPreferences(phone, Context.MODE_PRIVATE);
        currentPhone = phone;
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> keys = session.keySet();
        for (String key : keys) {
            Object value = session.get(key);
            editor.putString(key, value != null ? value + "" : null);
        }
        editor.apply();

        CommPrefs.putString(context, "phone", phone);
        CommPrefs.putString(context, "account", (String) session.get("account"));
        keys.clear();
        session.clear();
        // Marks that a session has been saved through this path.
        fresh = false;

    }

    /**
     * 清空登录信息
     *
     * @param context
     */
    public static void logout(Context context) {
        // This local variable shadows the static field, so the static currentPhone and the
        // CommPrefs "phone" entry still name the cleared user afterward.
        String currentPhone = getUserString(context, "phone");
        clearSession(context, currentPhone);
    }

    /**
     * 清空登录信息
     *
     * @param context
     */
    public static void clearSession(Context context, String currentPhone) {
        if (context == null) context = appContext;
        // Resets the push alias with the application context, then clears every key in that user's
        // preferences file.
        PushAliasHelper.setAliasSilently(context.getApplicationContext(), "");
        SharedPreferences preferences = context.getSharedPreferences(currentPhone, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }


    /**
     * 设置保存用户信息
     *
     * @param key
     */
    public static void putUserString(Context context, String key, String value) {
        appContext = context;
        // Uses currentPhone as it stands, without reading it back from CommPrefs. A save or getter
        // should have set it first.
        SharedPreferences preferences = context.getSharedPreferences(currentPhone, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 获取应用版本号
     *
     * @return versionName
     */
    public static String getAppVersion(String pkgName) {
        try {
            // Any failure, such as an unknown package name, is printed, and the fixed fallback
            // string below is returned.
            PackageInfo infos = TravelApplication.getInstance().getPackageManager().getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);
            return infos.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.1";
    }

    /**
     * dp转像素
     *
     * @param context
     * @param dp
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
