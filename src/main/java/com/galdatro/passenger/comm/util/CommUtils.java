/*
 * Static helpers used across the app: form checks that show a toast and return false on bad input,
 * MD5 hex digests, and timestamp/pattern conversion. The rest covers JSON map conversion, money
 * rounding, system-state checks and activity launching. isWithinServiceHours combines several of
 * them: it reads the service window from CommPrefs and compares it with the current time by
 * passing both through the same HH:mm round trip.
 */
package com.galdatro.passenger.comm.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatro.passenger.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能说明：公用方法
 * >字符串长度 isChinese isLetterOrChinese
 * >验证码  isNumericCode
 * >密码校验格式 checkPasswordStrength validatePassword
 * >时间戳格式化 formatTimestamp
 * >MD5加密
 */

public class CommUtils {

    /**
     * 校验验证码输入格式  isNumericCode
     *
     * @param edtCode
     * @return boolean
     */
    public static boolean isNumericCode(View edtCode) {
        // The view must be an EditText, otherwise the cast throws ClassCastException.
        Editable text = ((EditText) edtCode).getText();

        // Shows the toast but does not return here. isDigits then returns false for the empty
        // text, so the result is still false.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("验证码不能为空");

        }
        return isDigits(text.toString());
    }

    /**
     * 两次校验
     *
     * @param password
     * @param confirmation
     */
    public static boolean isPasswordMatch(String password, String confirmation) {

        // password must be non-null. A null confirmation simply yields false and the mismatch
        // toast.
        if (password.equals(confirmation)) {
            return true;

        } else {
            ToastUtil.show("密码不一致");
        }
        return false;
    }

    /**
     * md5加密
     * @param password
     * @return
     */
    public static String md5Hex(String password) {
        // Builds lowercase hex from the 16 digest bytes. Each byte is masked to 0–255 and
        // single-digit values get a leading 0, so 0x0A becomes "0a" and -1 becomes "ff", giving 32
        // characters.
        byte[] unencodedBytes = md5Digest(password);

        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < unencodedBytes.length; i++) {
            if (Integer.toHexString(0xFF & unencodedBytes[i]).length() == 1) {
                hexString.append("0").append(Integer.toHexString(0xFF & unencodedBytes[i]));
            } else {
                hexString.append(Integer.toHexString(0xFF & unencodedBytes[i]));
            }
        }

        return hexString.toString();
    }

    /**
     * 字符串长度，中文两个字符，其他一个
     *
     * @param str
     * @return
     */
    public static int getDisplayWidth(String str) {
        int width = 0;
        if (str != null && str.length() > 0) {
            for (int i = 0; i < str.length(); i++) {
                String substring = str.charAt(i) + "";
                boolean chinese = isChinese(substring);
                width = chinese ? width + 2 : width + 1;
            }
        }

        return width;
    }

    /**
     * 检查是否汉字
     *
     * @param str 字符串
     * @return true:是，false:不是
     */
    public static boolean isChinese(String str) {
        if (str.matches("[\u4e00-\u9fa5]+$")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 检查是否字母或汉字
     *
     * @param str
     * @return
     */
    public static boolean isLetterOrChinese(String str) {
        return str.matches("^[a-zA-Z\u4e00-\u9fa5]+$");
    }

    /**
     * 密码格式校验，长度且包含大写和小写字符和数字,无特殊字符
     *
     * @param password
     * @return 校验失败返回值大于0
     */
    public static int checkPasswordStrength(String password) {
        // Returns 1 for null or empty, 2 for a length outside 8–20, 3 when a lowercase letter,
        // uppercase letter or digit is missing or any other char appears, and 0 when valid. The
        // initial -1 is always overwritten. Examples: "Abcdefg1" → 0, "abcdefg1" → 3, "Ab1" → 2.
        int code = -1;
        if (password == null || password.isEmpty()) {
            code = 1;
        } else if (password.length() > 20 || password.length() < 8) {//长度判断
            code = 2;
        } else if (!password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{8,20}$")) {//正则判断
            code = 3;
        } else {
            code = 0;

        }
        return code;
    }

    /**
     * 密码格式检测
     *
     * @param editText
     * @param checkStrength
     * @return
     */
    public static boolean validatePassword(View editText, boolean checkStrength) {
        // The view must be a TextView or subclass. Empty text is rejected before the strength
        // check, so case 1 below is not reached from here.
        CharSequence text = ((TextView) editText).getText();

        boolean valid = false;
        if (text != null && !TextUtils.isEmpty(text)) {
            if (checkStrength) {
                int code = checkPasswordStrength(text.toString());
                switch (code) {
                    case 0:
                        valid = true;
                        break;
                    case 1:
                        ToastUtil.show(editText.getContext().getString(R.string.error_pwd_empty));
                        break;
                    case 2:
                        ToastUtil.show(editText.getContext().getString(R.string.error_pwd));
                        break;
                    case 3:
                        ToastUtil.show(editText.getContext().getString(R.string.error_pwd));
                        break;
                    default:
                        break;
                }


            } else {
                // With checkStrength false, any non-empty text is accepted.
                valid = true;
            }
        } else {
            ToastUtil.show(editText.getContext().getString(R.string.error_pwd_empty));
        }

        return valid;
    }


    /**
     * 校验名称格式为汉字或字母，宽度在4至20之间（汉字计2）
     *
     * @param editText 控件
     * @param isNullable 是否可为空
     * @param msg  提示语：msg[0]为空时提示，msg[1]非空且格式不合法时提示
     * @return true合规，false不合规
     */
    public static boolean validateName(View editText, boolean isNullable, String... msg) {

        // msg needs at least two entries whenever a toast can fire: msg[0] for empty input that is
        // not allowed, msg[1] for bad format. Fewer entries throw ArrayIndexOutOfBoundsException.
        // Example: "张三" has width 4 and passes, "abc" has width 3 and fails, and "abcd1" fails the
        // letters-only test.
        String text = ((TextView) editText).getText().toString();
        boolean result = false;

        if (isNullable == false && TextUtils.isEmpty(text)) {
            ToastUtil.show(msg[0]);

        } else if (isNullable == true && TextUtils.isEmpty(text)) {
            result = true;

        } else {
            int len = CommUtils.getDisplayWidth(text);
            if (len <= 20 && len >= 4 && isLetterOrChinese(text)) {
                result = true;
            } else {
                ToastUtil.show(msg[1]);
            }

        }
        return result;
    }


    /**
     * 手机格式校验
     *
     * @param editText
     * @return
     */
    public static boolean isValidPhone(TextView editText) {
        // Length is the only format rule checked: any 11- or 12-character text passes.
        CharSequence text = editText.getText();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("手机号不能为空");
            return false;
        }
        if (text.length() != 11 && text.length() != 12) {
            ToastUtil.show("手机号格式不正确");
            return false;
        }

        return true;
    }


    /**
     * timestamp must be a decimal count of epoch milliseconds. Non-numeric text throws
     * NumberFormatException, and null returns null. Formatting uses the default time zone and
     * locale.
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        if (timestamp == null) {
            return null;
        } else  {
            SimpleDateFormat originFormat = new SimpleDateFormat(pattern);

            Long millis = new Long(timestamp);
            return originFormat.format(new Date(millis));
        }
    }

    /**
     * MD5加密
     * @param inStr
     * @return
     */
    public static byte[] md5Digest(String inStr) {
        // Returns null if the MD5 algorithm is unavailable. If UTF-8 encoding fails, the exception
        // is printed and md5Bytes stays null. A null inStr throws NullPointerException.
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        md5.reset();

        byte[] md5Bytes = null;
        try {
            md5.update(inStr.getBytes("UTF-8"));
            md5Bytes = md5.digest();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return md5Bytes;
    }

    /**
     * 跳转到设置页面
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets this app's own details page in the system settings.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);

    }

    /**
     * MAP转JSON
     *
     * @param userLocation
     * @return
     */
    public static String mapToJson(Map<String, String> userLocation) {
        // Complex map-key serialization only changes output for non-string keys, so a String map
        // becomes a plain JSON object.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        return gson.toJson(userLocation);
    }

    public static Map<String, String> jsonToMap(String json) {
        Gson gson = new Gson();
        // StringMapTypeToken supplies the generic HashMap<String, String> type so Gson builds that
        // map, not a raw LinkedTreeMap of objects.
        return gson.fromJson(json, new StringMapTypeToken().getType());
    }


    /**
     * 是否开启定位服务服务
     *
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider being enabled counts as location on.
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Created with a null app id only to query install state. The instance is not registered
        // or kept.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        return wxapi.isWXAppInstalled();
    }


    /**
     * 保留两位小数点
     *
     * @param source 会先转成BigDecimal
     * @param up     为true时四舍五入，否则直接舍去
     * @return double
     */
    public static double roundMoney(double source, boolean up) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 is seen as exactly 2.675:
        // HALF_UP gives 2.68 and ROUND_DOWN gives 2.67. ROUND_DOWN truncates toward zero, so
        // -1.239 becomes -1.23.
        BigDecimal decimal = BigDecimal.valueOf(source);
        return decimal.setScale(2, up ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).doubleValue();
    }


    /**
     * 检查是否仅数字
     *
     * @param str
     * @return
     */
    public static boolean isDigits(String str) {
        // Null or whitespace-only input gives false. Otherwise the untrimmed string must be all
        // ASCII digits, so " 12" fails.
        if (str != null && !"".equals(str.trim()))
            return str.matches("^[0-9]*$");
        else
            return false;
    }


    /**
     * 当前时间是否在服务时间内
     *
     * @param context
     * @return
     */
    public static boolean isWithinServiceHours(Context context) {
        // The start, end and current times all pass through HH:mm parsing, so each becomes
        // milliseconds on the epoch day in the default time zone and they compare as times of day.
        // Example: start 08:00, end 20:00; 20:00 is inside because both ends are inclusive, and
        // 20:01 is outside. A window whose start is after its end never matches. A missing key
        // fails to parse, which is how the null values below arise.
        String startServerTime = CommUtils.parseDateToMillis(CommPrefs.getString(context, "startServerTime"), "HH:mm");
        String endServerTime = CommUtils.parseDateToMillis(CommPrefs.getString(context, "endServerTime"), "HH:mm");
        String formatTimestamp = CommUtils.formatTimestamp(System.currentTimeMillis() + "", "HH:mm");
        String time = CommUtils.parseDateToMillis(formatTimestamp, "HH:mm");
        // No service hours stored yet: nothing to check against.
        if (startServerTime == null || endServerTime == null)
            return true;

        long start = Long.parseLong(startServerTime);
        long end = Long.parseLong(endServerTime);
        long current = Long.parseLong(time);

        boolean result = false;
        if (current >= start && current <= end) {
            result = true;
        } else {
            result = false;
            // The message shows the raw stored start and end strings, not the parsed values.
            ToastUtil.show(String.format(
                    context.getString(R.string.error_within_service_hours),
                    CommPrefs.getString(context, "startServerTime"),
                    CommPrefs.getString(context, "endServerTime")));
        }
        return result;
    }

    /**
     * 将时间格式转化为毫秒数
     *
     * @param time    指定时间
     * @param pattern 指定格式
     * @return
     */
    public static String parseDateToMillis(String time, String pattern) {
        // Returns the parsed epoch milliseconds as a string, or null when the text does not match
        // the pattern. Only a pattern date part such as HH:mm falls on the epoch day.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String presentTimeMillis = null;
        try {
            Date date = dateFormat.parse(time);
            long millis = date.getTime();//毫秒
            presentTimeMillis = String.valueOf(millis);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return presentTimeMillis;
    }

    public static String formatMillis(Long millis, String pattern) {
        // Null or negative millis give null instead of a formatted date.
        if (millis != null && millis >= 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.format(new Date(millis));
        }
        return null;
    }

    /**
     * 空判断
     * @param list
     * @return
     */
    public static boolean isEmptyList(List<?> list) {
        // Null and empty lists both count as empty.
        if (list == null || list.size() == 0) {
            return true;

        }
        return false;
    }

    /**
     * 唤醒手机屏幕并解锁
     */
    public static void wakeUpScreen(Context context) {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on. The 10000 ms timeout only
        // caps it, since it is released immediately after acquiring.
        boolean screenOn = pm.isScreenOn();
        if (!screenOn) {
            //获取PowerManager.WakeLock对象
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire(10000); //点亮屏幕
            wl.release(); //任务结束后释放
        }

        //屏幕解锁
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Re-enabled first and then disabled, so the keyguard ends up disabled through this lock.
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
        //屏幕锁定
        keyguardLock.reenableKeyguard();
        keyguardLock.disableKeyguard(); //解锁
    }

    /**
     * 以指定标志启动页面
     * @param clazz
     */
    public static  void startActivityWithFlags(Context context, Class<?> clazz, int flag) {
        Intent intent = new Intent(context, clazz);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    /**
     * sourceMap转为请求字符串
     * @param sourceMap
     * @return
     */
    public static String buildQueryString(Map<String, String> sourceMap) {
        // Null or empty maps return null, not an empty string.
        if (sourceMap == null || sourceMap.isEmpty()) {
            return null;
        }

        int i =0;
        StringBuilder dataBuilder = new StringBuilder();
        Set<String> keysets = sourceMap.keySet();
        // Pairs follow the map's iteration order and are not URL-encoded, and a null value is
        // appended as "null". The counter puts "&" only between pairs, so an ordered map {a=1,
        // b=2} gives "a=1&b=2".
        for (String key : keysets) {
            if (i==0) {
                dataBuilder.append(key).append("=").append(sourceMap.get(key));
            } else {
                dataBuilder.append("&").append(key).append("=").append(sourceMap.get(key));
            }

            i++;
        }

        Timber.tag("Utils").d("---------dataBuilder: %s", dataBuilder.toString());
        return dataBuilder.toString();
    }

}
