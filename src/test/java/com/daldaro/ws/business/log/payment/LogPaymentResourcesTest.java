/*
 * Checks the payment log endpoint with the shared round trip, using accountNo to carry mark() and
 * fromAccount, a text column, as the value that differs and is updated.
 */
package com.daldaro.ws.business.log.payment;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.payment.resource.LogCaosPaymentResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/caos/payment: the jobs of its log resources through the program's chain.
 */
public class LogPaymentResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogCaosPaymentResource caosPaymentResource;

	/** LogCaosPaymentResource: create two, read back, update, page, count, list */
	@Test
	public void logCaosPayment() throws Exception {
		String mark = mark();
		// fromAccount is "a" and "b" on create and "c" after update; accountNo carries the mark
		// that each filter matches.
		Long id = pk(caosPaymentResource.create(map("accountNo", mark, "fromAccount", "a")));
		pk(caosPaymentResource.create(map("accountNo", mark, "fromAccount", "b")));
		Assert.assertEquals(mark, caosPaymentResource.getById(id).getAccountNo());
		// Only fromAccount is sent, so the reads after it check that it became "c" and that
		// accountNo kept the mark.
		Assert.assertTrue(ok(caosPaymentResource.update(map("id", id, "fromAccount", "c"))));
		Assert.assertEquals("c", caosPaymentResource.getById(id).getFromAccount());
		Assert.assertEquals(mark, caosPaymentResource.getById(id).getAccountNo());
		// A page of one starting past the first row gives one item, a total of 2 and page index 2.
		Page page = caosPaymentResource.getPageList(json("accountNo", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, caosPaymentResource.getCount(json("accountNo", mark)).intValue());
		Assert.assertEquals(2, caosPaymentResource.getList(json("accountNo", mark)).size());
	}
}
