/*
 * Converts between epoch milliseconds and formatted date strings. Each call creates a new
 * SimpleDateFormat with the default locale and time zone.
 */
package com.galdatro.passenger.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	//获取当前时间时间戳，毫秒
	public long now() {
		return System.currentTimeMillis();
	}

	//将13位时间戳解析为日期
	public String formatMillis(long now, String fmt) {
		Date date = new Date(now);
		SimpleDateFormat sdf = new SimpleDateFormat(fmt);
		return sdf.format(date);
	}

	//将日期解析为13位的时间戳
	public long parseToMillis(String dateStr, String fmt) {
		SimpleDateFormat sdf = new SimpleDateFormat(fmt);
		Date date = new Date();
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If parsing fails, the error is printed and the current time is returned instead.
		return date.getTime();
	}
}
