/*
 * Tests the author-resource link table. Two links are created for one nanoTime author id with
 * resource ids 5 and 6. The test then checks that a partial update keeps the other fields and that
 * list, count and page filters match on the fields that are set.
 */
package com.daldaro.ws.business.comm.data.author.authorresource;

import com.comm.model.CommAuthorResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.author.authorresource.resource.AuthorResResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/authorResource: create, read back, update, list with paging, count.
 */
public class AuthorResResourcesTest extends BaseInterfaceTest {

	@Autowired
	AuthorResResource resource;

	/**
	 * Builds a query or create form. A null resourceId is passed where only the author should be
	 * filtered.
	 */
	private CommAuthorResource form(Long authorId, Long resourceId) {
		CommAuthorResource form = new CommAuthorResource();
		form.setAuthorId(authorId);
		form.setResourceId(resourceId);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		// Being unique, the author id keeps the count and page below to exactly the two links made
		// here.
		Long authorId = System.nanoTime();
		BaseResponseObject created = resource.create(form(authorId, 5L));
		resource.create(form(authorId, 6L));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(Long.valueOf(5L), resource.getById(id).getResourceId());

		// The change sets only id and resourceType, and the next assert shows that resourceId 5 is
		// left as it was.
		CommAuthorResource change = new CommAuthorResource();
		change.setId(id);
		change.setResourceType(2);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(2), resource.getById(id).getResourceType());
		Assert.assertEquals(Long.valueOf(5L), resource.getById(id).getResourceId());

		Assert.assertEquals(1, resource.getList(form(authorId, 6L)).size());
		// With resourceId null, only the author filter applies, so both links are counted.
		Assert.assertEquals(Integer.valueOf(2), resource.getCount(form(authorId, null)));
		CommAuthorResource query = form(authorId, null);
		// Offset 1 with one row per page returns the second row. The assert expects the
		// first-created link there, so the list order must put link 6 ahead of link 5.
		query.setFirstResult(1);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(id, ((CommAuthorResource) page.getItems().get(0)).getId());
	}
}
