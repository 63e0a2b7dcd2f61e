package com.daldaro.ws.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具: 格式化、解析与日期加减
 */
public class DateUtil {

	/** 数据库时间字段的格式 */
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 按 pattern 格式化当前时间
	 */
	public static String getCurrentDate(String pattern) {
		return getDateToString(new Date(), pattern);
	}

	/**
	 * 当前时间, 格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentTime() {
		return getCurrentDate(DATE_TIME_PATTERN);
	}

	/**
	 * 按 pattern 格式化日期
	 */
	public static String getDateToString(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 按 pattern 解析日期字符串
	 */
	public static Date parse(String str, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(str);
	}

	/**
	 * date 之后 days 天
	 */
	public static Date getDateAfter(Date date, int days) {
		return add(date, Calendar.DATE, days);
	}

	/**
	 * date 之后 years 年
	 */
	public static Date getYearAfter(Date date, int years) {
		return add(date, Calendar.YEAR, years);
	}

	/**
	 * date 之前 minutes 分钟
	 */
	public static Date getMinBefore(Date date, int minutes) {
		return add(date, Calendar.MINUTE, -minutes);
	}

	private static Date add(Date date, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, amount);
		return calendar.getTime();
	}
}
