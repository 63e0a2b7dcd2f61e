/*
 * Runs one create, read, update, page, count and list round trip against the conference customer
 * live log resource. Two rows share a fresh mark in opUsr and differ in customerId; after only
 * customerId is updated, the test checks that opUsr kept its value and then queries by the mark.
 */
package com.daldaro.ws.business.log.cms.conference;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cms.conference.resource.LogConferenceCustomerLiveResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/conference/customer/live: the jobs of its log resources through the program's chain.
 */
public class LogCmsConferenceResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogConferenceCustomerLiveResource conferenceCustomerLiveResource;

	/** LogConferenceCustomerLiveResource: create two, read back, update, page, count, list */
	@Test
	public void logConferenceCustomerLive() throws Exception {
		String mark = mark();
		Long id = pk(conferenceCustomerLiveResource.create(map("opUsr", mark, "customerId", 7L)));
		pk(conferenceCustomerLiveResource.create(map("opUsr", mark, "customerId", 8L)));
		Assert.assertEquals(mark, conferenceCustomerLiveResource.getById(id).getOpUsr());
		// The update body holds only id and customerId; the next two reads check the new
		// customerId and the untouched opUsr.
		Assert.assertTrue(ok(conferenceCustomerLiveResource.update(map("id", id, "customerId", 9L))));
		Assert.assertEquals(Long.valueOf(9), conferenceCustomerLiveResource.getById(id).getCustomerId());
		Assert.assertEquals(mark, conferenceCustomerLiveResource.getById(id).getOpUsr());
		// firstResult 1 and maxResult 1 over the two marked rows are expected to yield one item,
		// total 2 and pageIndex 2.
		Page page = conferenceCustomerLiveResource.getPageList(json("opUsr", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, conferenceCustomerLiveResource.getCount(json("opUsr", mark)).intValue());
		Assert.assertEquals(2, conferenceCustomerLiveResource.getList(json("opUsr", mark)).size());
	}
}
