/*
 * Checks that Page.of turns firstResult and maxResult into a one-based page index, and that a map
 * without them is page one.
 */
package com.comm.util.page;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PageTest {

	@Test
	public void pageIndexFollowsFirstResult() {
		// page 3 of 10 rows starts at row 20 (firstResult = page * pageSize - pageSize)
		Map paramMap = new HashMap();
		paramMap.put("firstResult", 20);
		paramMap.put("maxResult", 10);
		assertEquals(3, Page.of(paramMap).getPageIndex());
	}

	@Test
	public void unpagedListIsPageOne() {
		assertEquals(1, Page.of(new HashMap()).getPageIndex());
	}
}
