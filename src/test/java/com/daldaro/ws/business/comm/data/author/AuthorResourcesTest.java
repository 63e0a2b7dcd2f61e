/*
 * Tests the data author resource by creating two authors under a nanoTime prefix, then changing
 * the first and reading it back. Lists, paging and a count through a form post are then checked by
 * the unique names. queryByUnReCommend finds the "b" author until an update sets its isRecommend
 * to 1, after which that query returns none.
 */
package com.daldaro.ws.business.comm.data.author;

import com.comm.model.CommDataAuthor;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.junit.FormClient;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.author.resource.CommDataAuthorResource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/author: create, read back, update, list with paging, count, not recommended.
 */
public class AuthorResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataAuthorResource resource;

	private Map row(String name) {
		Map row = new HashMap();
		row.put("authorFirstName", name);
		return row;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		BaseResponseObject created = resource.create(row(tag + "a"));
		resource.create(row(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		// getById must return the first name that was sent, proving create stored the map field.
		Assert.assertEquals(tag + "a", resource.getById(id).getAuthorFirstName());

		Map change = row(tag + "c");
		change.put("id", id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getAuthorFirstName());

		// Only the "b" author keeps its name, since the first was renamed to "c", so both filters
		// match one row each.
		List<CommDataAuthor> list = resource.getList("{\"authorFirstName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		Page page = resource.getPageList("{\"authorFirstName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataAuthor) page.getItems().get(0)).getId());
		// This form is built here but only used below by queryByUnReCommend, filtered on the "b"
		// name.
		CommDataAuthor form = new CommDataAuthor();
		form.setAuthorFirstName(tag + "b");
		// The count is fetched with a form post, and the endpoint answers with the bare number as
		// text, here "1".
		Assert.assertEquals("1", FormClient.post(resource, "/comm/data/author/getCount", "authorFirstName=" + tag + "b"));

		// The result map holds the match count under "total" and the matching CommDataAuthor rows
		// under "rows".
		HashMap<String, Object> unrecommended = resource.queryByUnReCommend(form);
		Assert.assertEquals(1, ((Number) unrecommended.get("total")).intValue());
		Map recommend = new HashMap();
		recommend.put("id", ((CommDataAuthor) ((List) unrecommended.get("rows")).get(0)).getId());
		recommend.put("isRecommend", 1);
		// Setting isRecommend to 1 on the only match removes it from the not-recommended query, so
		// total falls from 1 to 0.
		resource.update(recommend);
		Assert.assertEquals(0, ((Number) resource.queryByUnReCommend(form).get("total")).intValue());
	}
}
