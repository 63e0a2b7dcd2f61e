/*
 * Tests the data config resource by creating two configs whose names share a nanoTime prefix,
 * renaming the first and reading it back. The unique "b" and "c" names then have to select exactly
 * one row each through getList, getPageList and getCount.
 */
package com.daldaro.ws.business.comm.data.config;

import com.comm.model.CommDataConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.config.resource.CommDataConfigResource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/config: create, read back, update, list with paging, count.
 */
public class ConfigResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataConfigResource resource;

	private Map row(String name) {
		Map row = new HashMap();
		row.put("configName", name);
		return row;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		// create takes a map and returns a BaseResponseObject, whose primary key is read back with
		// getById.
		BaseResponseObject created = resource.create(row(tag + "a"));
		resource.create(row(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(tag + "a", resource.getById(id).getConfigName());

		// Only configName and id are sent. After this, "a" matches no row and "c" matches the
		// first config.
		Map change = row(tag + "c");
		change.put("id", id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getConfigName());

		List<CommDataConfig> list = resource.getList("{\"configName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		// With maxResult 1, the total 1 and the first item's id together confirm the filter
		// matches only the renamed row.
		Page page = resource.getPageList("{\"configName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataConfig) page.getItems().get(0)).getId());
		Assert.assertEquals(Integer.valueOf(1), resource.getCount("{\"configName\":\"" + tag + "b\"}"));
	}
}
