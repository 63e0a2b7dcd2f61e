/*
 * Tests the article attachment resource: two attachments under an article id from System.nanoTime,
 * one read back and its URL changed, then the paged list, plain list and count over that article.
 * Count takes a model object with articleId set rather than a JSON string.
 */
package com.daldaro.ws.business.customer.article;

import com.comm.model.CustomerArticleAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.article.attachment.resource.CustomerArticleAttachmentResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/article/attachment: create, read back, update, list by articleId with paging, count.
 */
public class CustomerArticleAttachmentResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerArticleAttachmentResource resource;

	/**
	 * Builds a create body keyed by the article id and attachment URL.
	 */
	private Map item(long articleId, String articleAttUrl) {
		Map map = new HashMap();
		map.put("articleId", articleId);
		map.put("articleAttUrl", articleAttUrl);
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long articleId = System.nanoTime();
		BaseResponseObject created = resource.create(item(articleId, "a.jpg"));
		resource.create(item(articleId, "b.jpg"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("a.jpg", resource.getById(id).getArticleAttUrl());

		Map change = new HashMap();
		change.put("id", id);
		change.put("articleAttUrl", "c.jpg");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("c.jpg", resource.getById(id).getArticleAttUrl());

		// The query string is left open so each call can append its own paging fields or just the
		// closing brace.
		String query = "{\"articleId\":" + articleId;
		Page page = resource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// Skipping one row with one row per page lands on page 2.
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, resource.getList(query + "}").size());
		CustomerArticleAttachment form = new CustomerArticleAttachment();
		form.setArticleId(articleId);
		Assert.assertEquals(2, resource.getCount(form).intValue());
	}
}
