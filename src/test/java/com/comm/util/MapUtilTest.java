/*
 * Checks MapUtil's bean-to-map copy and its renaming of the visit site id to the send site id.
 */
package com.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * bean 转 Map 与访问站点转来源站点
 */
public class MapUtilTest {

	@Test
	public void beanGivesEveryPropertyByNameIncludingNulls() {
		// The map keeps every bean property, even ones holding a null or an empty value, but it
		// has no "class" entry.
		BaseResponseObject bo = new BaseResponseObject(Boolean.TRUE, "success", "");
		Map map = MapUtil.transBean2Map(bo);
		assertEquals(Boolean.TRUE, map.get("responseStatus"));
		assertEquals("success", map.get("responseCode"));
		assertTrue(map.containsKey("responsePk"));
		assertFalse(map.containsKey("class"));
	}

	@Test
	public void visitSiteIdOfRequestBecomesSendSiteIdOfTarget() {
		// The Integer 2 from the request map is stored in the target map as the String "2".
		Map request = new HashMap();
		request.put("visitSiteId", 2);
		Map target = new HashMap();
		MapUtil.changeVisitSiteId(target, request);
		assertEquals("2", target.get("sendSiteId"));
	}

	@Test
	public void emptyVisitSiteIdLeavesSendSiteIdAlone() {
		// With an empty visitSiteId, the one-map form leaves the existing sendSiteId of "1"
		// untouched.
		Map paramMap = new HashMap();
		paramMap.put("visitSiteId", "");
		paramMap.put("sendSiteId", "1");
		MapUtil.changeVisitSiteId(paramMap);
		assertEquals("1", paramMap.get("sendSiteId"));
	}
}
