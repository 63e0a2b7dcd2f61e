/*
 * Pins StringTool's rules for map look-ups, null-to-string conversion, comma-list trimming and
 * de-duplication, indexed splitting, and the mobile and e-mail checks.
 */
package com.comm.util.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * StringTool 的取参、列表拼接与校验规则
 */
public class StringToolTest {

	@Test
	public void getMapStringGivesLiteralEmptyForMissingKeyOrNullMap() {
		// 调用方以 != "" 判断, 须是字面量 ""
		assertSame("", StringTool.getMapString(new HashMap(), "visitSiteId"));
		// A null map also yields the literal empty string rather than throwing.
		assertSame("", StringTool.getMapString(null, "visitSiteId"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void getMapStringGivesValueAsString() {
		Map map = new HashMap();
		// A non-string value comes back in its string form: Long 12 gives "12".
		map.put("customerId", 12L);
		assertEquals("12", StringTool.getMapString(map, "customerId"));
	}

	@Test
	public void objectToStringGivesEmptyForNull() {
		assertEquals("", StringTool.objectToString(null));
	}

	@Test
	public void isStringEmptyOnlyForNullOrEmpty() {
		assertTrue(StringTool.isStringEmpty(null));
		assertTrue(StringTool.isStringEmpty(""));
		assertFalse(StringTool.isStringEmpty("1"));
	}

	@Test
	public void splitTailRemovesOnlyATrailingComma() {
		// Only one trailing comma is removed; a list without one passes through unchanged.
		StringBuffer ids = StringTool.splitTail(new StringBuffer("1,2,"));
		assertEquals("1,2", ids.toString());
		// 调用方会对同一列表调用两次
		assertEquals("1,2", StringTool.splitTail(ids).toString());
	}

	@Test
	public void removeDuplicateKeepsFirstOccurrencesInOrder() {
		// Trace: b and a are kept, the second b is dropped, the empty item is dropped, c is kept,
		// the second a and the trailing empty item are dropped, which leaves b,a,c.
		assertEquals("b,a,c", StringTool.removeDuplicate("b,a,b,,c,a,"));
	}

	@Test
	public void arrValueGivesItemAtIndexOrEmpty() {
		assertEquals("B", StringTool.arrValue("A&B&C", "&", 1));
		// Index 2 is past the last item of A&B, so the result is the empty string rather than an
		// exception.
		assertEquals("", StringTool.arrValue("A&B", "&", 2));
	}

	@Test
	public void isMobileMatchesElevenDigitNumbers() {
		assertTrue(StringTool.isMobile("13812345678"));
		// Ten digits fail, so exactly eleven digits are needed.
		assertFalse(StringTool.isMobile("1381234567"));
		assertFalse(StringTool.isMobile("a@b.com"));
	}

	@Test
	public void isEmailMatchesAddresses() {
		assertTrue(StringTool.isEmail("li.lei@example.com.cn"));
		assertFalse(StringTool.isEmail("13812345678"));
	}
}
