/*
 * Checks the link resource with TbCmsLink forms: create, partial update, paging, counting, the
 * list of links not yet recommended, and string-valued paging in the DAO. The first test uses
 * fixed names that earlier runs also created, so it compares totals with getCount instead of
 * literals. The other two tests either use nanoTime names or check only the size of a one-item
 * page.
 */
package com.daldaro.ws.business.cms.link;

import com.comm.model.TbCmsLink;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.link.resource.LinkResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/link: create, read back, update, list with paging, count.
 */
public class LinkResourceTest extends BaseInterfaceTest {

	@Autowired
	LinkResource resource;
	@Autowired
	com.daldaro.ws.business.cms.link.dao.LinkDAO dao;
	@Autowired
	com.daldaro.ws.business.cms.recommend.resource.RecommendResource recommendResource;

	/**
	 * Builds a form with only name and url set. A null url lets the same helper serve as an update
	 * or as a filter.
	 */
	private TbCmsLink form(String name, String url) {
		TbCmsLink form = new TbCmsLink();
		form.setLinkName(name);
		form.setLinkUrl(url);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		BaseResponseObject created = resource.create(form("link-test-a", "http://a.example/"));
		resource.create(form("link-test-b", "http://b.example/"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("http://a.example/", resource.getById(id).getLinkUrl());

		// The update sets only the name, and the url read back is unchanged, so null fields are
		// left as they were.
		TbCmsLink change = form("link-test-a2", null);
		change.setId(id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		TbCmsLink changed = resource.getById(id);
		Assert.assertEquals("link-test-a2", changed.getLinkName());
		Assert.assertEquals("http://a.example/", changed.getLinkUrl());

		// "link-test" matches both links by part of the name, along with any links left from
		// earlier runs.
		TbCmsLink query = form("link-test", null);
		// firstResult 1 with maxResult 1 is the second one-row page, so pageIndex is expected to
		// be 2.
		query.setFirstResult(1);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(resource.getCount(form("link-test", null)).intValue(), page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(page.getTotal(), resource.getList(form("link-test", null)).size());
	}

	@Test
	public void unrecommendedLeavesOutTheRecommendedLinks() throws Exception {
		String name = "link-unrec-" + System.nanoTime();
		// Only the "-a" link gets a recommend, under a fresh column id, so the unrecommended query
		// should return just "-b".
		Long recommended = resource.create(form(name + "-a", "http://a.example/")).getResponsePk();
		resource.create(form(name + "-b", "http://b.example/"));
		java.util.Map recommend = new java.util.HashMap();
		recommend.put("ownerColumnId", System.nanoTime());
		recommend.put("refId", recommended);
		recommend.put("isValid", 1);
		recommendResource.create(recommend);
		TbCmsLink query = form(name, null);
		query.setFirstResult(0);
		query.setMaxResult(10);
		// The answer is a map with "total" as an Integer and "rows" as TbCmsLink objects. The
		// recommended link is missing from both.
		java.util.HashMap<String, Object> answer = resource.queryByUnReCommend(query);
		Assert.assertEquals(1, answer.get("total"));
		Assert.assertEquals(name + "-b", ((TbCmsLink) ((java.util.List) answer.get("rows")).get(0)).getLinkName());
	}

	@Test
	public void pagingHandedAsText() throws Exception {
		resource.create(form("link-text-paging", null));
		resource.create(form("link-text-paging", null));
		// Paging values are given as strings "0" and "1". A one-row result shows the DAO still
		// applies maxResult to string input.
		java.util.Map query = new java.util.HashMap();
		query.put("linkName", "link-text-paging");
		query.put("firstResult", "0");
		query.put("maxResult", "1");
		Assert.assertEquals(1, dao.getList(query).size());
	}
}
