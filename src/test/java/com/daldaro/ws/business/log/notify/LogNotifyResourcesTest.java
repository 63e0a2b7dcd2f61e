/*
 * Checks the notify-message log endpoint without any column of its own: rows are created from
 * empty maps and then found only by id, or through unfiltered paging and counting.
 */
package com.daldaro.ws.business.log.notify;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.notify.resource.LogNotifyMessageResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/notify/message: the jobs of its log resources through the program's chain.
 */
public class LogNotifyResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogNotifyMessageResource notifyMessageResource;

	/** LogNotifyMessageResource: create two, read back, update, page, count, list */
	@Test
	public void logNotifyMessage() throws Exception {
		// With no filter column, the key from the first create is what later queries use to find
		// this row.
		Long id = pk(notifyMessageResource.create(map()));
		pk(notifyMessageResource.create(map()));
		Assert.assertEquals(id, notifyMessageResource.getById(id).getId());
		// An update carrying only the id is still expected to succeed.
		Assert.assertTrue(ok(notifyMessageResource.update(map("id", id))));
		// firstResult 0 starts at the first row, so one row comes back on a page of one.
		Page page = notifyMessageResource.getPageList(json("firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		// Other rows may share the table, so the total is compared with the unfiltered count and
		// only required to be at least the two made here.
		Assert.assertEquals(notifyMessageResource.getCount(json()).intValue(), page.getTotal());
		Assert.assertTrue(page.getTotal() >= 2);
		// Filtering by the id gives exactly one row in both the typed list and the map list.
		Assert.assertEquals(1, notifyMessageResource.getList(json("id", id)).size());
		Map list = notifyMessageResource.getMapList(json("id", id));
		Assert.assertEquals(1, ((List) ((Map) list.get("responseData")).get("data_list")).size());
	}
}
