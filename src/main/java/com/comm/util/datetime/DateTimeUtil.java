/*
 * Delegates date formatting and parsing to DateUtil, turns a count of seconds into an HH:mm:ss
 * duration, and hands out strictly rising millisecond values from one shared atomic counter.
 */
package com.comm.util.datetime;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import com.daldaro.ws.util.DateUtil;

/**
 * 日期工具(另一名称); 格式化与解析交给 {@link DateUtil}
 */
public class DateTimeUtil {

	private static final AtomicLong LAST_TIME_MILLIS = new AtomicLong();

	/**
	 * 当前毫秒数, 且大于此前每次所得(同一毫秒内的两个主键不会相同)
	 */
	public static long uniqueCurrentTimeMillis() {
		long now = System.currentTimeMillis();
		while (true) {
			long last = LAST_TIME_MILLIS.get();
			// If the clock has not passed the last value, the last value plus one is used: last
			// 1000 and now 1000 give 1001.
			long next = now > last ? now : last + 1;
			// If another thread changed the counter after get, the swap fails and the loop
			// retries.
			if (LAST_TIME_MILLIS.compareAndSet(last, next)) {
				return next;
			}
		}
	}

	/**
	 * 按 pattern 格式化当前时间
	 */
	public static String getCurrentDate(String pattern) {
		return DateUtil.getCurrentDate(pattern);
	}

	/**
	 * 当前年, 4 位
	 */
	public static String getCurrentYear() {
		return DateUtil.getCurrentDate("yyyy");
	}

	/**
	 * 当前月, 2 位(补零)
	 */
	public static String getCurrentMonth() {
		return DateUtil.getCurrentDate("MM");
	}

	/**
	 * 当前日, 2 位(补零)
	 */
	public static String getCurrentDay() {
		return DateUtil.getCurrentDate("dd");
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss 格式的时间
	 */
	public static Date parse(String str) throws ParseException {
		return DateUtil.parse(str, DateUtil.DATE_TIME_PATTERN);
	}

	/**
	 * 秒数转为时长 HH:mm:ss
	 */
	public static String intToTime(int seconds) {
		// Hours are not capped at 24: 90061 gives 25:01:01.
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
	}
}
