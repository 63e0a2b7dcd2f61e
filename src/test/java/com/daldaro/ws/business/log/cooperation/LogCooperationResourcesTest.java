/*
 * Exercises the cooperation-resource log endpoint end to end. It writes two rows sharing one mark
 * value as titleId, reads the first back by its key and changes one column. It then checks paging,
 * counting and listing, all filtered by that mark. The base class supplies the helpers and the
 * injected context, and every assertion after the creates depends on the rows they made.
 */
package com.daldaro.ws.business.log.cooperation;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cooperation.resource.LogCooperationResourceResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/cooperation/resource: the jobs of its log resources through the program's chain.
 */
public class LogCooperationResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogCooperationResourceResource cooperationResourceResource;

	/** LogCooperationResourceResource: create two, read back, update, page, count, list */
	@Test
	public void logCooperation() throws Exception {
		String mark = mark();
		// The two rows differ only in refCustomerId (7 and 8), so the counts of 2 below hold only
		// while no other row carries the same titleId as mark().
		Long id = pk(cooperationResourceResource.create(map("titleId", mark, "refCustomerId", 7L)));
		pk(cooperationResourceResource.create(map("titleId", mark, "refCustomerId", 8L)));
		Assert.assertEquals(mark, cooperationResourceResource.getById(id).getTitleId());
		Assert.assertTrue(ok(cooperationResourceResource.update(map("id", id, "refCustomerId", 9L))));
		// Reading titleId again after the update checks that an update naming only id and
		// refCustomerId leaves the other columns as they were.
		Assert.assertEquals(Long.valueOf(9), cooperationResourceResource.getById(id).getRefCustomerId());
		Assert.assertEquals(mark, cooperationResourceResource.getById(id).getTitleId());
		// With maxResult 1 and firstResult 1 the query skips the first of the two matching rows,
		// so the test expects one item, a total of 2 and page index 2.
		Page page = cooperationResourceResource.getPageList(json("titleId", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cooperationResourceResource.getCount(json("titleId", mark)).intValue());
		Assert.assertEquals(2, cooperationResourceResource.getList(json("titleId", mark)).size());
	}
}
