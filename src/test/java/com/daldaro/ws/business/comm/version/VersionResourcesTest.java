/*
 * Exercises the system version resource end to end: two versions are created under a site id
 * unique to the run, one is read back and then marked invalid, and the list, count, page and
 * map-list queries are checked against that state. The map list is the one query that reflects the
 * isValid change, so the update must come before it.
 */
package com.daldaro.ws.business.comm.version;

import com.comm.model.SystemVersion;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.version.resource.SystemVersionResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /system/version: create, read back, update, list with paging, count; the site's valid versions.
 */
public class VersionResourcesTest extends BaseInterfaceTest {

	@Autowired
	SystemVersionResource resource;

	/**
	 * Builds a create body holding only the site id and version number.
	 */
	private Map row(int siteId, String versionNo) {
		Map row = new HashMap();
		row.put("siteId", siteId);
		row.put("versionNo", versionNo);
		return row;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		// The remainder is below 100000000 in magnitude, so adding 1000 and casting to int cannot
		// overflow, and rows from earlier runs rarely share the site.
		int siteId = (int) (System.nanoTime() % 100000000) + 1000;
		BaseResponseObject created = resource.create(row(siteId, "1.0"));
		resource.create(row(siteId, "1.1"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("1.0", resource.getById(id).getVersionNo());

		Map change = new HashMap();
		change.put("id", id);
		change.put("isValid", 0);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(0), resource.getById(id).getIsValid());

		String site = "{\"siteId\":" + siteId + "}";
		Assert.assertEquals(2, resource.getList(site).size());
		Assert.assertEquals(Integer.valueOf(2), resource.getCount(site));
		Page page = resource.getPageList("{\"siteId\":" + siteId + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		// Offset 1 with one row per page returns the first-created row, so the list places the
		// later version ahead of it.
		Assert.assertEquals(id, ((SystemVersion) page.getItems().get(0)).getId());

		// Filters by visitSiteId rather than siteId; of the two rows only the later version is
		// still valid, so a single entry comes back.
		Map mapList = resource.getMapList("{\"visitSiteId\":" + siteId + "}");
		List dataList = (List) ((Map) mapList.get("responseData")).get("data_list");
		Assert.assertEquals(1, dataList.size());
		Assert.assertEquals("1.1", ((Map) dataList.get(0)).get("versionNo"));
	}
}
