/*
 * Checks the search-word log endpoint from empty creates: rows are found by id or through
 * unfiltered paging and counting, since no column is set.
 */
package com.daldaro.ws.business.log.search;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.search.resource.LogSearchWordResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/search/word: the jobs of its log resources through the program's chain.
 */
public class LogSearchResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogSearchWordResource searchWordResource;

	/** LogSearchWordResource: create two, read back, update, page, count, list */
	@Test
	public void logSearchWord() throws Exception {
		// No fields are sent, so the returned key is the only handle on the row.
		Long id = pk(searchWordResource.create(map()));
		pk(searchWordResource.create(map()));
		Assert.assertEquals(id, searchWordResource.getById(id).getId());
		Assert.assertTrue(ok(searchWordResource.update(map("id", id))));
		// firstResult 0 with maxResult 1 returns the first row of the whole table.
		Page page = searchWordResource.getPageList(json("firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		// The table may hold other rows, so the total is checked against the unfiltered count and
		// only bounded below by the two made here.
		Assert.assertEquals(searchWordResource.getCount(json()).intValue(), page.getTotal());
		Assert.assertTrue(page.getTotal() >= 2);
		Assert.assertEquals(1, searchWordResource.getList(json("id", id)).size());
	}
}
