/*
 * Checks the score resource for one customer. Two rows are made with create2, and one is read back
 * and updated. The customer's rows are then paged, listed, counted and listed as maps, and a third
 * row is added with create. The customer id comes from unique(), so every customerId filter sees
 * only this test's rows.
 */
package com.daldaro.ws.business.customer.score;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerScore;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.score.resource.CustomerScoreResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/score: create, read back, update, list with paging, count.
 */
public class CustomerScoreResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerScoreResource resource;

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = unique();
		// The first row's refId of 4 is what getById must return before the update changes it to
		// 9.
		Map created = resource.create2(map("customerId", customerId, "refId", 4L));
		resource.create2(map("customerId", customerId, "refId", 5L));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals(Long.valueOf(4), resource.getById(id).getRefId());

		Assert.assertTrue(resource.update(json("id", id, "refId", 9)).getResponseStatus());
		Assert.assertEquals(Long.valueOf(9), resource.getById(id).getRefId());

		// firstResult 1 with maxResult 1 asks for the second of the two rows: one item on the
		// page, total 2.
		Page page = resource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getList(json("customerId", customerId)).size());
		CustomerScore form = new CustomerScore();
		form.setCustomerId(customerId);
		// getCount takes a CustomerScore form rather than JSON text, so only customerId is set on
		// it.
		Assert.assertEquals(2, resource.getCount(form).intValue());
		List dataList = (List) ((Map) resource.getMapList(json("customerId", customerId)).get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());

		// create (not v2) keeps the customer it is given
		resource.create(json("customerId", customerId, "refId", 6));
		// Three rows now, the two from create2 plus this one, which shows that create stored it
		// under the same customer.
		Assert.assertEquals(3, resource.getList(json("customerId", customerId)).size());
	}
}
