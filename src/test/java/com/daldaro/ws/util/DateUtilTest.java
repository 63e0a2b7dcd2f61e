package com.daldaro.ws.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/**
 * DateUtil 的格式与日期加减
 */
public class DateUtilTest {

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	@Test
	public void currentTimeIsADateTimeColumnValue() {
		assertTrue(DateUtil.getCurrentTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}

	@Test
	public void formatAndParseAreInverse() throws Exception {
		assertEquals("2015-06-01 10:20:30",
				DateUtil.getDateToString(DateUtil.parse("2015-06-01 10:20:30", PATTERN), PATTERN));
	}

	@Test
	public void getDateAfterAddsDaysAcrossMonths() throws Exception {
		Date date = DateUtil.parse("2015-01-20 08:00:00", PATTERN);
		assertEquals("2015-02-09 08:00:00", DateUtil.getDateToString(DateUtil.getDateAfter(date, 20), PATTERN));
	}

	@Test
	public void getYearAfterAddsYears() throws Exception {
		Date date = DateUtil.parse("2015-06-01 10:20:30", PATTERN);
		assertEquals("2018-06-01 10:20:30", DateUtil.getDateToString(DateUtil.getYearAfter(date, 3), PATTERN));
	}

	@Test
	public void getMinBeforeSubtractsMinutes() throws Exception {
		Date date = DateUtil.parse("2015-06-01 00:10:00", PATTERN);
		assertEquals("2015-05-31 23:40:00", DateUtil.getDateToString(DateUtil.getMinBefore(date, 30), PATTERN));
	}
}
