/*
 * Checks DateTimeUtil's zero-padded date parts, its parsing of date-time columns and its
 * seconds-to-clock conversion.
 */
package com.comm.util.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * DateTimeUtil 的格式
 */
public class DateTimeUtilTest {

	@Test
	public void yearMonthDayAreZeroPaddedForPathsAndIds() {
		assertTrue(DateTimeUtil.getCurrentYear().matches("\\d{4}"));
		assertTrue(DateTimeUtil.getCurrentMonth().matches("\\d{2}"));
		assertTrue(DateTimeUtil.getCurrentDay().matches("\\d{2}"));
	}

	@Test
	public void parseReadsDateTimeColumns() throws Exception {
		// Both sides are parsed in the default time zone, so they must be the same instant.
		assertEquals(new SimpleDateFormat("yyyyMMddHHmmss").parse("20150601102030"),
				DateTimeUtil.parse("2015-06-01 10:20:30"));
	}

	@Test
	public void intToTimeGivesHoursMinutesSeconds() {
		// 3725 seconds is 1×3600 + 2×60 + 5, so the result is 01:02:05.
		assertEquals("01:02:05", DateTimeUtil.intToTime(3725));
	}
}
