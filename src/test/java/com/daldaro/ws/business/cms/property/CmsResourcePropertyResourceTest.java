/*
 * Checks the v2 resource-property resource with map input and JSON filters. It creates two
 * properties for one nanoTime resource id, differing in resourceType, then counts over a
 * form-encoded HTTP call and reads rows back by id, by resourceId and resourceType, and as a map
 * list. After delete2 removes one row, exactly one row is left.
 */
package com.daldaro.ws.business.cms.property;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.junit.FormClient;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.property.resource.CmsResourcePropertyResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/resource/property/v2: create, read back, update, list, count, map list, delete.
 */
public class CmsResourcePropertyResourceTest extends BaseInterfaceTest {

	@Autowired
	CmsResourcePropertyResource resource;

	/**
	 * Builds a raw HashMap from alternating keys and values. An odd argument count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void createReadUpdateListDelete() throws Exception {
		long resourceId = System.nanoTime();
		// create answers with a Map, and the new key is read from "responsePk" and cast to Long.
		Long id = (Long) resource.create(map("resourceId", resourceId, "resourceType", 1, "propertyPathName", "a/b", "isValid", 1)).get("responsePk");
		resource.create(map("resourceId", resourceId, "resourceType", 2, "propertyPathName", "a/c", "isValid", 1));
		Assert.assertEquals("a/b", resource.getById(id).getPropertyPathName());
		Assert.assertEquals(Boolean.TRUE, resource.update(map("id", id, "propertyPathName", "a/d")).get("responseStatus"));
		Assert.assertEquals("a/d", resource.getById(id).getPropertyPathName());

		Page page = resource.getPageList("{\"resourceId\":" + resourceId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// FormClient posts form-encoded fields to the getCount path and returns the body text. "1"
		// is the single row with resourceType 2.
		Assert.assertEquals("1", FormClient.post(resource, "/cms/resource/property/v2/getCount", "resourceId=" + resourceId + "&resourceType=2"));
		Assert.assertEquals(2, resource.getList("{\"resourceIdList\":\"1," + resourceId + "\"}").size());
		// Looking up by resourceId with resourceType 1 returns the matching rows under data_list.
		// The first holds the updated path.
		Map byId = resource.getMapById("{\"resourceId\":" + resourceId + ",\"resourceType\":1}");
		List dataList = (List) ((Map) byId.get("responseData")).get("data_list");
		Assert.assertEquals("a/d", ((Map) dataList.get(0)).get("propertyPathName"));

		// delete2 takes the id as a string. getById then returns null, and the map list keeps only
		// the resourceType 2 row.
		resource.delete2(map("id", id.toString()));
		Assert.assertNull(resource.getById(id));
		Map list = resource.getMapList("{\"resourceId\":" + resourceId + "}");
		Assert.assertEquals(1, ((List) ((Map) list.get("responseData")).get("data_list")).size());
	}
}
