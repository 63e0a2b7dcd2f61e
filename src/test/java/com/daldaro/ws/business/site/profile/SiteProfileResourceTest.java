/*
 * Creates two empty profiles, then checks that the keys ascend, that an update by id alone
 * succeeds, and that a query by id finds exactly one row through count, list and page.
 */
package com.daldaro.ws.business.site.profile;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.site.profile.resource.SiteProfileResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /site/profile: create, read back, update, list, count.
 */
public class SiteProfileResourceTest extends BaseInterfaceTest {

	@Autowired
	SiteProfileResource resource;

	@Test
	public void createReadUpdateList() throws Exception {
		Long id = resource.create(new HashMap()).getResponsePk();
		Long id2 = resource.create(new HashMap()).getResponsePk();
		// The second create must receive a larger key than the first.
		Assert.assertTrue(id2 > id);
		Assert.assertEquals(id, resource.getById(id).getId());
		Map change = new HashMap();
		change.put("id", id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		String query = "{\"id\":" + id + "}";
		Assert.assertEquals(1, resource.getCount(query).intValue());
		Assert.assertEquals(1, resource.getList(query).size());
		Assert.assertEquals(1, resource.getPageList(query).getTotal());
	}
}
