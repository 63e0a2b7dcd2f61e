package com.daldaro.ws.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

/**
 * 注册码与批次号
 */
public class RandomToolsTest {

	@Test
	public void getGenerateCodeGivesDistinctDigitCodes() {
		Set<String> codes = RandomTools.getGenerateCode(100);
		assertEquals(100, codes.size());
		for (String code : codes) {
			assertTrue(code.matches("\\d{8}"));
		}
	}

	@Test
	public void batchIdPrefixLeavesRoomForSixDigitsInALong() {
		// 调用方: 批次号 = getCurrentTime() + 6 位序号, 存为 Long
		Long.parseLong(RandomTools.getCurrentTime() + "999999");
	}
}
