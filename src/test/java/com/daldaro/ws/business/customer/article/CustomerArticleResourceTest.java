/*
 * Tests four article resources. publishListSearch publishes two articles for a per-run customer,
 * checks list order, paging and a partial update, then tags the later article and finds it through
 * the keyword search. The tag, body and article-resource tests each create their own rows under a
 * fresh article id and check read, update, list, count and paging; the body and resource endpoints
 * take model objects, while the others take maps and JSON strings.
 */
package com.daldaro.ws.business.customer.article;

import com.comm.model.CustomerArticle;
import com.comm.model.CustomerArticleBody;
import com.comm.model.CustomerArticleResource;
import com.comm.model.CustomerArticleTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.article.articleresource.resource.CustomerArticleResourceResource;
import com.daldaro.ws.business.customer.article.articletag.resource.CustomerArticleTagResource;
import com.daldaro.ws.business.customer.article.body.resource.CustomerArticleBodyResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/article (publish with body, lists, tag search), /customer/article/tag, /customer/articleBody,
 * /customer/article/resource.
 */
public class CustomerArticleResourceTest extends BaseInterfaceTest {

	/**
	 * The fully qualified name avoids a clash with the CustomerArticleResource model class
	 * imported above.
	 */
	@Autowired
	com.daldaro.ws.business.customer.article.resource.CustomerArticleResource articleResource;

	@Autowired
	CustomerArticleTagResource tagResource;

	@Autowired
	CustomerArticleBodyResource bodyResource;

	@Autowired
	CustomerArticleResourceResource resourceResource;

	/**
	 * The title is sent as articleTitle and read back as articleName; the body text is derived
	 * from the title so each article's body can be told apart.
	 */
	private Map article(long customerId, String title) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("articleTitle", title);
		map.put("articleBody", "body of " + title);
		return map;
	}

	/** publishing stores the article under its title with its body; the tag search finds it by tag name */
	@Test
	public void publishListSearch() throws Exception {
		long customerId = System.nanoTime();
		articleResource.create(article(customerId, "Heart"));
		// The later article is expected first in the list, and the pause keeps the two creations
		// apart in time.
		Thread.sleep(2);
		articleResource.create(article(customerId, "Lung"));
		String query = "{\"customerId\":" + customerId;
		List<CustomerArticle> list = articleResource.getList(query + "}");
		Assert.assertEquals(2, list.size());
		CustomerArticle lung = list.get(0);
		Assert.assertEquals("Lung", lung.getArticleName());
		Assert.assertEquals("body of Lung", articleResource.getById(lung.getId()).getArticleBody());
		Assert.assertEquals(2, articleResource.getCount(query + "}").intValue());
		Page page = articleResource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}");
		// Offset 1 with one row per page gives the earlier article.
		Assert.assertEquals("Heart", ((CustomerArticle) page.getItems().get(0)).getArticleName());

		Map change = new HashMap();
		change.put("id", lung.getId());
		change.put("articleAbstract", "short");
		Assert.assertTrue(articleResource.update(change).getResponseStatus());
		Assert.assertEquals("short", articleResource.getById(lung.getId()).getArticleAbstract());

		String tagName = "tag" + customerId;
		Map tag = new HashMap();
		// The tag links through the article's articleId, not its row id.
		tag.put("articleId", lung.getArticleId());
		tag.put("tagName", tagName);
		tagResource.create(tag);
		String keyword = "{\"keyword\":\"" + tagName + "\"";
		Assert.assertEquals(lung.getId(), articleResource.getSearchList(keyword + "}").get(0).getId());
		Assert.assertEquals(1, articleResource.getSearchCount(keyword + "}").intValue());
		// Search paging uses page and pageSize instead of firstResult and maxResult.
		Page found = articleResource.getSearchPageList(keyword + ",\"page\":1,\"pageSize\":5}");
		Assert.assertEquals(1, found.getTotal());
		Assert.assertEquals(1, found.getItems().size());
	}

	@Test
	public void tagCreateReadUpdateList() throws Exception {
		String name = "t" + System.nanoTime();
		Map tag = new HashMap();
		long articleId = System.nanoTime();
		tag.put("articleId", articleId);
		tag.put("tagName", name + "-a");
		BaseResponseObject created = tagResource.create(tag);
		tag.put("tagName", name + "-b");
		tagResource.create(tag);
		Long id = created.getResponsePk();
		Assert.assertEquals(articleId, tagResource.getById(id).getArticleId().longValue());
		Map change = new HashMap();
		change.put("id", id);
		change.put("tagName", name + "-c");
		tagResource.update(change);
		Assert.assertEquals(name + "-c", tagResource.getById(id).getTagName());
		// The tagName filter is the shared prefix, which neither stored name equals, yet both tags
		// match, so the filter accepts partial names.
		Page page = tagResource.getPageList("{\"tagName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, tagResource.getList("{\"tagName\":\"" + name + "\"}").size());
		CustomerArticleTag form = new CustomerArticleTag();
		form.setArticleId(articleId);
		// Count goes by articleId, so the renamed tag is still counted.
		Assert.assertEquals(2, tagResource.getCount(form).intValue());
	}

	@Test
	public void bodyCreateReadUpdateList() throws Exception {
		long articleId = System.nanoTime();
		CustomerArticleBody form = new CustomerArticleBody();
		form.setArticleId(articleId);
		form.setArticleBody("first");
		BaseResponseObject created = bodyResource.create(form);
		// The same form object is reused; the second create stores a second row under the same
		// article id.
		form.setArticleBody("second");
		bodyResource.create(form);
		Long id = created.getResponsePk();
		Assert.assertEquals("first", bodyResource.getById(id).getArticleBody());
		CustomerArticleBody change = new CustomerArticleBody();
		change.setId(id);
		change.setArticleBody("changed");
		bodyResource.update(change);
		Assert.assertEquals("changed", bodyResource.getById(id).getArticleBody());
		CustomerArticleBody query = new CustomerArticleBody();
		query.setArticleId(articleId);
		Assert.assertEquals(2, bodyResource.getList(query).size());
		Assert.assertEquals(2, bodyResource.getCount(query).intValue());
		// Paging fields are set on the query object only after the list and count calls have used
		// it.
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = bodyResource.getPageList(query);
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
	}

	@Test
	public void resourceCreateReadList() throws Exception {
		CustomerArticleResource form = new CustomerArticleResource();
		form.setArticleId(System.nanoTime());
		form.setResourceType(1);
		Long id = resourceResource.create(form).getResponsePk();
		CustomerArticleResource change = new CustomerArticleResource();
		change.setId(id);
		change.setResourceId(7L);
		Assert.assertTrue(resourceResource.update(change).getResponseStatus());
		Assert.assertEquals(7L, resourceResource.getById(id).getResourceId().longValue());
		// The query form still holds articleId and resourceType, and the change to resourceId does
		// not affect the match.
		Assert.assertEquals(1, resourceResource.getList(form).size());
		Assert.assertEquals(1, resourceResource.getCount(form).intValue());
		form.setFirstResult(0);
		form.setMaxResult(1);
		Assert.assertEquals(1, resourceResource.getPageList(form).getTotal());
	}
}
