/*
 * Exercises the video play resource against a live context from BaseInterfaceTest. Two play rows
 * are created under one fresh customer key. The first is read back and updated, both are found
 * through paging, count and list, and then one is deleted. Every query filters by that key, so
 * rows left by other runs don't change the counts.
 */
package com.daldaro.ws.business.customer.video;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.video.resource.CustomerVideoPlayResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/video/play: create, read back, update, list with paging, count.
 */
public class CustomerVideoPlayResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerVideoPlayResource resource;

	@Test
	public void createReadUpdateList() {
		long key = unique();
		BaseResponseObject created = resource.create(map("customerId", key, "videoId", 301L, "siteId", 1, "typeId", 1));
		resource.create(map("customerId", key, "videoId", 302L, "siteId", 1, "typeId", 1));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(Long.valueOf(301), resource.getById(id).getVideoId());

		Assert.assertTrue(resource.update(map("id", id, "typeId", 2)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(2), resource.getById(id).getTypeId());

		// firstResult 1 with maxResult 1 is a one-row window, yet total still reports both
		// matching rows, so total ignores the window.
		Page page = resource.getPageList(json("customerId", key, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", key)).intValue());
		Assert.assertEquals(2, resource.getList(json("customerId", key)).size());
		Assert.assertTrue(resource.delete(map("id", id)).getResponseStatus());
		// Deleting the first row leaves the second, so the count drops from 2 to 1.
		Assert.assertEquals(1, resource.getCount(json("customerId", key)).intValue());
	}
}
