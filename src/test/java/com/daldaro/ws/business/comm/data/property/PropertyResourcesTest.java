/*
 * Checks the property resource, which takes raw maps for create and update and JSON strings for
 * every read. A fresh parentId from System.nanoTime groups two properties at tree levels 1 and 2,
 * so filters on that parent see only them. The first is renamed, and the reads check counts,
 * paging and the treeLevel filter of getMapList.
 */
package com.daldaro.ws.business.comm.data.property;

import com.comm.model.CommDataProperty;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.property.resource.CommDataPropertyResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/property/v2: create, read back, update, list with paging, count; tree levels joined by "_".
 */
public class PropertyResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataPropertyResource resource;

	/**
	 * Builds a create request for a property under the given parent at the given tree level.
	 */
	private Map row(long parentId, int treeLevel, String name) {
		Map row = new HashMap();
		row.put("parentId", parentId);
		row.put("treeLevel", treeLevel);
		row.put("propertyName", name);
		return row;
	}

	/**
	 * Returns the size of responseData.data_list in a map answer; another shape throws instead of
	 * failing an assertion.
	 */
	private int dataListSize(Map mapList) {
		return ((List) ((Map) mapList.get("responseData")).get("data_list")).size();
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long parentId = System.nanoTime();
		Map created = resource.create(row(parentId, 1, "a"));
		resource.create(row(parentId, 2, "b"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// responsePk is a Number in the map and is widened to Long for getById and update.
		Long id = Long.valueOf(((Number) created.get("responsePk")).longValue());
		Assert.assertEquals("a", resource.getById(id).getPropertyName());

		Map change = new HashMap();
		change.put("id", id);
		change.put("propertyName", "c");
		Assert.assertEquals(Boolean.TRUE, resource.update(change).get("responseStatus"));
		Assert.assertEquals("c", resource.getById(id).getPropertyName());

		// Left open so each call appends its own fields and the closing brace.
		String parent = "{\"parentId\":" + parentId;
		Assert.assertEquals(2, resource.getList(parent + "}").size());
		// Only the "b" row sits at level 2, so the count is 1.
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(parent + ",\"treeLevel\":2}"));
		// Both rows share the parent, so total is 2 while maxResult 1 returns a single item.
		Page page = resource.getPageList(parent + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());

		// treeLevel "1_2" selects levels 1 and 2 together and finds both rows; "2" alone finds
		// only one.
		Assert.assertEquals(2, dataListSize(resource.getMapList(parent + ",\"treeLevel\":\"1_2\"}")));
		Assert.assertEquals(1, dataListSize(resource.getMapList(parent + ",\"treeLevel\":\"2\"}")));
		// getMapById answers in the same envelope, with the row as the first entry of data_list
		// carrying the renamed value "c".
		Map byId = resource.getMapById("{\"id\":" + id + "}");
		Assert.assertEquals("c", ((Map) ((List) ((Map) byId.get("responseData")).get("data_list")).get(0)).get("propertyName"));
	}
}
