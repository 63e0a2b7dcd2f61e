/*
 * Checks that generateNumber(6) returns exactly six decimal digits and nothing else.
 */
package com.comm.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 随机数字验证码
 */
public class RandomUtilTest {

	@Test
	public void generateNumberGivesExactlyThatManyDigits() {
		assertTrue(RandomUtil.generateNumber(6).matches("\\d{6}"));
	}
}
