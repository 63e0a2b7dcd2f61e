/*
 * Checks how ConvertUtil turns queryJson text or a form bean into a query parameter map.
 */
package com.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import com.comm.model.CmsVideoAttachment;

/**
 * queryJson 与表单 bean 转查询参数 Map
 */
public class ConvertUtilTest {

	@Test
	public void jsonObjectBecomesMapWithNestedMapsAndLists() {
		// JSON numbers must come back as Integer (5, not 5L), arrays as Lists and nested objects
		// as Maps.
		Map map = ConvertUtil.jsonStringToHashMap("{\"id\":5,\"name\":\"a\",\"ids\":[1,2],\"sub\":{\"k\":\"v\"}}");
		assertEquals(5, map.get("id"));
		assertEquals("a", map.get("name"));
		assertEquals(Arrays.asList(1, 2), map.get("ids"));
		assertEquals("v", ((Map) map.get("sub")).get("k"));
	}

	@Test
	public void missingQueryJsonGivesEmptyMap() {
		// Both null and whitespace-only input give an empty map, not an exception.
		assertTrue(ConvertUtil.jsonStringToHashMap(null).isEmpty());
		assertTrue(ConvertUtil.jsonStringToHashMap(" ").isEmpty());
	}

	@Test(expected = IllegalArgumentException.class)
	public void malformedQueryJsonIsRejected() {
		ConvertUtil.jsonStringToHashMap("{id:");
	}

	/**
	 * A String given to objToHashMap is parsed as JSON rather than read as a bean.
	 */
	@Test
	public void queryJsonStringPassedAsObjectIsParsed() {
		assertEquals(7, ConvertUtil.objToHashMap("{\"id\":7}").get("id"));
	}

	@Test
	public void formBeanGivesItsNonNullFieldsAndBaseFormPaging() {
		// Only non-null fields appear: id is never set, and the static serialVersionUID is left
		// out. The paging values from the base form are included.
		CmsVideoAttachment form = new CmsVideoAttachment();
		form.setVideoId(3L);
		form.setFirstResult(20);
		form.setMaxResult(10);
		Map map = ConvertUtil.objToHashMap(form);
		assertEquals(3L, map.get("videoId"));
		assertEquals(20, map.get("firstResult"));
		assertEquals(10, map.get("maxResult"));
		assertFalse(map.containsKey("id"));
		assertFalse(map.containsKey("serialVersionUID"));
	}
}
