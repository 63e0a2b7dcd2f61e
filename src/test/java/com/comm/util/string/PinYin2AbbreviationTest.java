package com.comm.util.string;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 拼音首字母
 */
public class PinYin2AbbreviationTest {

	@Test
	public void chineseCharactersBecomeTheirInitials() {
		// Each Chinese character maps to one lower-case initial, so six characters give six
		// letters.
		assertEquals("bjxhyy", PinYin2Abbreviation.cn2fpy("北京协和医院"));
	}

	@Test
	public void firstAndLastCharactersOfLetterRangesMapRight() {
		// 啊(第一个 a) 芭(第一个 b) 哈(第一个 h) 击(第一个 j) 座(最后一个一级汉字)
		assertEquals("abhjz", PinYin2Abbreviation.cn2fpy("啊芭哈击座"));
	}

	@Test
	public void otherCharactersStayAsTheyAre() {
		// 亍 是二级汉字(按部首排), 不在拼音区间内
		assertEquals("Ab1亍", PinYin2Abbreviation.cn2fpy("Ab1亍"));
	}
}
