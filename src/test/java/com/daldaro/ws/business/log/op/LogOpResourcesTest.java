/*
 * Checks the operation-location log endpoint. It runs the round trip over rows marked by mark() in
 * opAdvice, then the address lookup, in which create fills location columns from the request's IP
 * and getIpArea answers the area of a single IP.
 */
package com.daldaro.ws.business.log.op;

import com.comm.model.LogOpLocation;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.op.resource.LogOpLocationResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/op/location: the jobs of its log resources through the program's chain.
 */
public class LogOpResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogOpLocationResource opLocationResource;

	/** LogOpLocationResource: create two, read back, update, page, count, list */
	@Test
	public void logOpLocation() throws Exception {
		String mark = mark();
		// sendSiteId differs between the two rows (1 and 2, then 3 after update), while opAdvice
		// carries the mark that every filter uses.
		Long id = pk(opLocationResource.create(map("opAdvice", mark, "sendSiteId", 1)));
		pk(opLocationResource.create(map("opAdvice", mark, "sendSiteId", 2)));
		Assert.assertEquals(mark, opLocationResource.getById(id).getOpAdvice());
		Assert.assertTrue(ok(opLocationResource.update(map("id", id, "sendSiteId", 3))));
		Assert.assertEquals(Integer.valueOf(3), opLocationResource.getById(id).getSendSiteId());
		Assert.assertEquals(mark, opLocationResource.getById(id).getOpAdvice());
		Page page = opLocationResource.getPageList(json("opAdvice", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, opLocationResource.getCount(json("opAdvice", mark)).intValue());
		Assert.assertEquals(2, opLocationResource.getList(json("opAdvice", mark)).size());
	}

	/** create locates the first address of opIp and keeps visitSiteId as sendSiteId; getIpArea answers the city and, by its region code (23 Shanghai), isNew "1" */
	@Test
	public void ipLocation() throws Exception {
		// opIp holds two comma-separated addresses, of which the method comment says the first is
		// located; visitSiteId is sent as the string "2".
		Long id = pk(opLocationResource.create(map("opIp", "10.1.2.3,192.168.0.1", "visitSiteId", "2",
				"opDesc", "收藏", "opTable", "customer_collection", "opTableId", 5L)));
		LogOpLocation log = opLocationResource.getById(id);
		// city and timeZone are not in the request, so these values must come from the lookup of
		// 10.1.2.3.
		Assert.assertEquals("Shanghai", log.getCity());
		Assert.assertEquals("Asia/Shanghai", log.getTimeZone());
		// The string "2" sent as visitSiteId comes back as sendSiteId, the Integer 2.
		Assert.assertEquals(Integer.valueOf(2), log.getSendSiteId());
		Assert.assertEquals(Long.valueOf(5), log.getOpTableId());
		// getIpArea takes a JSON query with a single address and puts city and isNew under
		// responseData.
		Map area = (Map) opLocationResource.getIpArea(json("opIp", "10.1.2.3")).get("responseData");
		Assert.assertEquals("Shanghai", area.get("city"));
		Assert.assertEquals("1", area.get("isNew"));
	}
}
