/*
 * Checks the email log endpoint with the shared round trip. Two rows carrying the same mark as
 * email and differing in sendType are created, the first is read back and updated, and then the
 * rows are paged, counted and listed by that mark.
 */
package com.daldaro.ws.business.log.email;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.email.resource.LogEmailResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/email: the jobs of its log resources through the program's chain.
 */
public class LogEmailResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogEmailResource emailResource;

	/** LogEmailResource: create two, read back, update, page, count, list */
	@Test
	public void logEmail() throws Exception {
		String mark = mark();
		// The email column holds mark(), so the filters below match just these two rows, provided
		// no other row shares it.
		Long id = pk(emailResource.create(map("email", mark, "sendType", 1)));
		pk(emailResource.create(map("email", mark, "sendType", 2)));
		Assert.assertEquals(mark, emailResource.getById(id).getEmail());
		Assert.assertTrue(ok(emailResource.update(map("id", id, "sendType", 3))));
		// sendType is read back as an Integer, so the expected value is Integer.valueOf(3); email
		// is read again to confirm the update left it alone.
		Assert.assertEquals(Integer.valueOf(3), emailResource.getById(id).getSendType());
		Assert.assertEquals(mark, emailResource.getById(id).getEmail());
		// Skipping one row with a page size of one leaves the second of two, which the test
		// expects on page index 2 with a total of 2.
		Page page = emailResource.getPageList(json("email", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, emailResource.getCount(json("email", mark)).intValue());
		Assert.assertEquals(2, emailResource.getList(json("email", mark)).size());
	}
}
