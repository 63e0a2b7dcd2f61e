/*
 * Checks that getNumbers returns the digits of a key such as v_12 as the int 12.
 */
package com.comm.util.string;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * StringUtil 取数字的规则
 */
public class StringUtilTest {

	@Test
	public void getNumbersTakesTheDigitsOfATypeKey() {
		assertEquals(12, StringUtil.getNumbers("v_12"));
	}
}
