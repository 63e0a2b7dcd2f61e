/*
 * Tests the suggestion resource with two suggestions under one customer key. The first is read
 * back and its status set to 1, then both are found by a one-row page, a count and a list.
 */
package com.daldaro.ws.business.customer.suggestion;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.suggestion.resource.CustomerSuggestionResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/suggestion: create, read back, update, list with paging, count.
 */
public class CustomerSuggestionResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerSuggestionResource resource;

	@Test
	public void createReadUpdateList() {
		long key = unique();
		// Only the first suggestion passes siteId, and both still count under customerId below.
		BaseResponseObject created = resource.create(map("customerId", key, "suggestion", "first", "siteId", 1));
		resource.create(map("customerId", key, "suggestion", "second"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("first", resource.getById(id).getSuggestion());

		// update returns a response object whose status is checked before the new suggestionStatus
		// is read back.
		Assert.assertTrue(resource.update(map("id", id, "suggestionStatus", 1)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getSuggestionStatus());

		// With two rows and maxResult 1, the page holds one item while getTotal still reports 2.
		Page page = resource.getPageList(json("customerId", key, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", key)).intValue());
		Assert.assertEquals(2, resource.getList(json("customerId", key)).size());
	}
}
