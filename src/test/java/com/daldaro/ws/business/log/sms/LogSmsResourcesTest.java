/*
 * Drives the SMS log resource through a full create, read, update and query round on rows tagged
 * by mobile number. It then checks that the startTime and endTime filters bound sendTime on either
 * side.
 */
package com.daldaro.ws.business.log.sms;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.sms.resource.LogSmsResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/sms: the jobs of its log resources through the program's chain.
 */
public class LogSmsResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogSmsResource smsResource;

	/** LogSmsResource: create two, read back, update, page, count, list */
	@Test
	public void logSms() throws Exception {
		String mark = mark();
		Long id = pk(smsResource.create(map("mobileNumber", mark, "sendStatus", 1)));
		pk(smsResource.create(map("mobileNumber", mark, "sendStatus", 2)));
		Assert.assertEquals(mark, smsResource.getById(id).getMobileNumber());
		// Only sendStatus changes here; the mobile number read back after the update is still the
		// marked value.
		Assert.assertTrue(ok(smsResource.update(map("id", id, "sendStatus", 3))));
		Assert.assertEquals(Integer.valueOf(3), smsResource.getById(id).getSendStatus());
		Assert.assertEquals(mark, smsResource.getById(id).getMobileNumber());
		// Offset 1 and size 1 yield one item on page 2 of a 2-row total, since both rows carry the
		// mark.
		Page page = smsResource.getPageList(json("mobileNumber", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, smsResource.getCount(json("mobileNumber", mark)).intValue());
		Assert.assertEquals(2, smsResource.getList(json("mobileNumber", mark)).size());
	}

	/** startTime/endTime bound the sending time; times read back as yyyy-MM-dd HH:mm:ss */
	@Test
	public void sendTimeRange() throws Exception {
		String mark = mark();
		pk(smsResource.create(map("mobileNumber", mark, "sendTime", "2026-01-01 10:00:00")));
		Long id = pk(smsResource.create(map("mobileNumber", mark, "sendTime", "2026-01-02 10:00:00")));
		Assert.assertEquals("2026-01-02 10:00:00", smsResource.getById(id).getSendTime());
		// The bound sits at the midnight between the two send times: startTime keeps only the
		// later row and endTime only the earlier, so each count is 1.
		Assert.assertEquals(1, smsResource.getCount(json("mobileNumber", mark, "startTime", "2026-01-02 00:00:00")).intValue());
		Assert.assertEquals(1, smsResource.getCount(json("mobileNumber", mark, "endTime", "2026-01-02 00:00:00")).intValue());
	}
}
