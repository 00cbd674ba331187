/*
 * Static helpers for AMap route screens. They convert between the search library's LatLonPoint and
 * the map's LatLng, turn meters and seconds into display text, read a stream fully, build colored
 * marker text, summarise a bus route and map drive or ride actions to direction icons. No method
 * keeps state, and getBusPathDescription is built from formatDuration and formatDistance.
 */
package com.galdatro.passenger.route.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.galdatro.passenger.R;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具类：坐标转换、距离与时间的显示文字、路线描述与转向图标
 */
public class LatLngConverter {

    /**
     * 把搜索结果的坐标点转为地图的坐标点
     */
    public static LatLng toLatLng(LatLonPoint point) {
        // point must not be null; only latitude and longitude are carried over.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * Returns a new list in input order; a null list throws NullPointerException in the loop.
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        for (LatLonPoint point : points) {
            latLngs.add(toLatLng(point));
        }
        return latLngs;
    }

    /**
     * 米数转为显示文字：1000米以上按公里显示，保留一位小数，例如1530米为"1.5公里"
     */
    public static String formatDistance(int meters) {
        // The boundary is inclusive: 999 gives "999米" and 1000 gives "1.0公里".
        if (meters >= 1000) {
            return new DecimalFormat("0.0").format(meters / 1000.0) + "公里";
        }
        return meters + "米";
    }

    /**
     * 秒数转为显示文字，例如3900秒为"1小时5分钟"，59秒为"59秒"
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // Leftover seconds are dropped, so 3659 gives "1小时0分钟".
            return seconds / 3600 + "小时" + (seconds % 3600) / 60 + "分钟";
        }
        if (seconds >= 60) {
            // This also truncates, so 119 gives "1分钟".
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * 读完并关闭输入流，返回全部字节；读取失败返回null
     */
    public static byte[] readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads up to 1024 bytes at a time until read returns -1.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A read failure is logged and gives null, and bytes already read are discarded.
            Timber.e(e);
            return null;
        } finally {
            try {
                // Runs on success and on failure, so the stream is closed either way; a close
                // failure is only logged and does not change the return value.
                inputStream.close();
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * 标记文字：ids[i]的文字接texts[i]，ids多出的文字接在最后；
     * 有colors时texts用colors[0]，ids的文字用colors[1]，两者都是颜色资源id
     */
    public static void bindMarkerText(TextView textView, String[] texts, int[] ids, int[] colors) {
        Context context = textView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Loops over the longer array, so either array may be null or shorter: with texts
        // {"A","B"} and ids {x}, the result is getString(x) + "A" + "B". A non-null colors needs
        // at least two entries.
        int count = Math.max(texts == null ? 0 : texts.length, ids == null ? 0 : ids.length);
        for (int i = 0; i < count; i++) {
            if (ids != null && i < ids.length) {
                appendColored(context, builder, context.getString(ids[i]), colors == null ? 0 : colors[1]);
            }
            if (texts != null && i < texts.length) {
                appendColored(context, builder, texts[i], colors == null ? 0 : colors[0]);
            }
        }
        textView.setText(builder);
    }

    private static void appendColored(Context context, SpannableStringBuilder builder, String text, int colorRes) {
        // start is taken before appending so the span covers only the new text; colorRes 0 means
        // no span.
        int start = builder.length();
        builder.append(text);
        if (colorRes != 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking this color.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 公交方案标题：依次列出各段公交线路与火车的名称，线路名去掉括号里的起止站，例如"1路 > 15路"
     */
    public static String getBusPathTitle(BusPath busPath) {
        StringBuilder builder = new StringBuilder();
        // Steps with neither a bus line nor a railway add no name, and " > " goes only between
        // names, so a path with no names gives an empty string.
        for (BusStep step : busPath.getSteps()) {
            String name = null;
            RouteBusLineItem busLine = step.getBusLine();
            if (busLine != null) {
                name = busLine.getBusLineName();
                int bracket = name.indexOf("(");
                // Cut at the first "(" only when it is not the first character: "15路(A站--B站)"
                // gives "15路", while a name starting with "(" is kept whole.
                if (bracket > 0) {
                    name = name.substring(0, bracket);
                }
            } else if (step.getRailway() != null) {
                name = step.getRailway().getName();
            }
            if (name != null) {
                if (builder.length() > 0) {
                    builder.append(" > ");
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    /**
     * 公交方案说明：用时 | 全程距离 | 步行距离
     */
    public static String getBusPathDescription(BusPath busPath) {
        // Each value is cast to int, dropping fractions; duration 3900, distance 1530 and walk 420
        // give "1小时5分钟 | 1.5公里 | 步行420米".
        return formatDuration((int) busPath.getDuration()) + " | "
                + formatDistance((int) busPath.getDistance()) + " | 步行"
                + formatDistance((int) busPath.getWalkDistance());
    }

    /**
     * 驾车转向动作对应的图标，未知动作用直行图标
     */
    public static int getDriveActionIcon(String action) {
        // Checked before the switch, since a switch on a null String throws NullPointerException.
        if (action == null) {
            return R.drawable.dir3;
        }
        switch (action) {
            case "左转":
                return R.drawable.dir2;
            case "右转":
                return R.drawable.dir1;
            case "向左前方行驶":
            case "靠左":
                return R.drawable.dir6;
            case "向右前方行驶":
            case "靠右":
                return R.drawable.dir5;
            case "向左后方行驶":
            case "左转调头":
                return R.drawable.dir7;
            case "向右后方行驶":
                return R.drawable.dir8;
            case "减速行驶":
                return R.drawable.dir4;
            default:
                return R.drawable.dir3;
        }
    }

    /**
     * 骑行转向动作对应的图标，未知动作用直行图标
     */
    public static int getRideActionIcon(String action) {
        // The ride table uses its own action strings, some without the suffix the drive table has,
        // and adds three crossing icons; null is again checked before the switch.
        if (action == null) {
            return R.drawable.dir3;
        }
        switch (action) {
            case "左转":
                return R.drawable.dir2;
            case "右转":
                return R.drawable.dir1;
            case "向左前方":
            case "靠左":
                return R.drawable.dir6;
            case "向右前方":
            case "靠右":
                return R.drawable.dir5;
            case "向左后方":
                return R.drawable.dir7;
            case "向右后方":
                return R.drawable.dir8;
            case "通过人行横道":
                return R.drawable.dir9;
            case "通过地下通道":
                return R.drawable.dir10;
            case "通过过街天桥":
                return R.drawable.dir11;
            default:
                return R.drawable.dir3;
        }
    }
}
