/*
 * Replaces each char that GB2312 codes in the level-1 hanzi range with its lowercase initial, and
 * leaves every other char unchanged.
 */
package com.comm.util.string;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母: GB2312 一级汉字按拼音排序, 由各声母首字的区位码定出字母
 */
public class PinYin2Abbreviation {

	private static final Charset GB2312 = Charset.forName("GB2312");

	/** 一级汉字中各首字母的第一个字(啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝)的 GB2312 码 */
	private static final int[] STARTS = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
			0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
			0xD4D1 };

	/** 与 STARTS 对应的首字母(无 i、u、v 开头的拼音) */
	private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

	/** 一级汉字的最后一个字(座) */
	private static final int END = 0xD7F9;

	/**
	 * 把字符串中的一级汉字换成拼音首字母(小写), 其他字符不变, 如 "北京abc" 得 "bjabc"
	 */
	public static String cn2fpy(String str) {
		StringBuilder result = new StringBuilder(str.length());
		for (char ch : str.toCharArray()) {
			result.append(initial(ch));
		}
		return result.toString();
	}

	private static char initial(char ch) {
		// ASCII encodes to one byte, and chars GB2312 lacks become a single replacement byte, so
		// both fail this test and pass through.
		byte[] bytes = String.valueOf(ch).getBytes(GB2312);
		if (bytes.length != 2) {
			return ch;
		}
		int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
		if (code < STARTS[0] || code > END) {
			return ch;
		}
		int i = STARTS.length - 1;
		// Scans down from the last start; the range check above keeps i from going below 0. A code
		// equal to STARTS[1] stops at i = 1 and gives 'b'.
		while (code < STARTS[i]) {
			i--;
		}
		return LETTERS.charAt(i);
	}
}
