/*
 * Tests the activity property resource by creating two rows whose names share a nanoTime prefix,
 * then changing the first and reading it back. It then checks that filters on the unique names
 * give single-row results from getList, getPageList and getCount.
 */
package com.daldaro.ws.business.comm.activity;

import com.comm.model.CommActivityProperty;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.activity.resource.CommActivityPropertyResource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/activity/property: create, read back, update, list with paging, count.
 */
public class ActivityResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommActivityPropertyResource resource;

	private Map row(String name) {
		Map row = new HashMap();
		row.put("propertyName", name);
		return row;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		// create returns a plain map, so the status and primary key come from its "responseStatus"
		// and "responsePk" entries.
		Map created = resource.create(row(tag + "a"));
		resource.create(row(tag + "b"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// responsePk is read as any Number and widened to Long, so the later equals checks against
		// the Long returned by getId still hold.
		Long id = Long.valueOf(((Number) created.get("responsePk")).longValue());
		Assert.assertEquals(tag + "a", resource.getById(id).getPropertyName());

		Map change = row(tag + "c");
		change.put("id", id);
		// The change map carries only the new name and the id. After it, the "a" name is gone, so
		// the page query uses "c".
		Assert.assertEquals(Boolean.TRUE, resource.update(change).get("responseStatus"));
		Assert.assertEquals(tag + "c", resource.getById(id).getPropertyName());

		List<CommActivityProperty> list = resource.getList("{\"propertyName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		Page page = resource.getPageList("{\"propertyName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommActivityProperty) page.getItems().get(0)).getId());
		// getCount returns an Integer, so the expected value is boxed to compare with equals.
		Assert.assertEquals(Integer.valueOf(1), resource.getCount("{\"propertyName\":\"" + tag + "b\"}"));
	}
}
