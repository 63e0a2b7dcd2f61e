/*
 * Runs the create, read, update, page, count and list round trip against four document log
 * resources, each on two rows that share a fresh mark and differ in docId. Two tests go further.
 * The content test also reads through getMapById and getMapList, whose answers nest data under
 * responseData, and checks the NO DATA message for a filter that matches nothing. The document
 * test checks that create and update did not answer with an error message before it checks
 * responseStatus.
 */
package com.daldaro.ws.business.log.cms.doc;

import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocAuthorResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocContentResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocResource;
import com.daldaro.ws.business.log.cms.doc.resource.LogCmsDocTagResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/cms/doc/author, /log/cms/doc/content/v2, /log/cms/doc, /log/cms/doc/tag: the jobs of its log resources through the program's chain.
 */
public class LogCmsDocResourcesTest extends LogResourceTestSupport {

	/**
	 * Spring injects the four resources by type for direct method calls.
	 */
	@Autowired
	LogCmsDocAuthorResource cmsDocAuthorResource;

	@Autowired
	LogCmsDocContentResource cmsDocContentResource;

	@Autowired
	LogCmsDocResource cmsDocResource;

	@Autowired
	LogCmsDocTagResource cmsDocTagResource;

	/** LogCmsDocAuthorResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsDocAuthor() throws Exception {
		String mark = mark();
		// opUsr holds the mark for the author resource; docId 7 and 8 set the two rows apart.
		Long id = pk(cmsDocAuthorResource.create(map("opUsr", mark, "docId", 7L)));
		pk(cmsDocAuthorResource.create(map("opUsr", mark, "docId", 8L)));
		Assert.assertEquals(mark, cmsDocAuthorResource.getById(id).getOpUsr());
		Assert.assertTrue(ok(cmsDocAuthorResource.update(map("id", id, "docId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsDocAuthorResource.getById(id).getDocId());
		Assert.assertEquals(mark, cmsDocAuthorResource.getById(id).getOpUsr());
		Page page = cmsDocAuthorResource.getPageList(json("opUsr", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsDocAuthorResource.getCount(json("opUsr", mark)).intValue());
		Assert.assertEquals(2, cmsDocAuthorResource.getList(json("opUsr", mark)).size());
	}

	/** LogCmsDocContentResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsDocContent() throws Exception {
		String mark = mark();
		// docContent holds the mark, and the map-based reads further down also filter on it.
		Long id = pk(cmsDocContentResource.create(map("docContent", mark, "docId", 7L)));
		pk(cmsDocContentResource.create(map("docContent", mark, "docId", 8L)));
		Assert.assertEquals(mark, cmsDocContentResource.getById(id).getDocContent());
		Assert.assertTrue(ok(cmsDocContentResource.update(map("id", id, "docId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsDocContentResource.getById(id).getDocId());
		Assert.assertEquals(mark, cmsDocContentResource.getById(id).getDocContent());
		Page page = cmsDocContentResource.getPageList(json("docContent", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsDocContentResource.getCount(json("docContent", mark)).intValue());
		Assert.assertEquals(2, cmsDocContentResource.getList(json("docContent", mark)).size());
		// getMapById takes a queryJson holding only the id, not a Long, and its answer is a Map,
		// so ok reads responseStatus from the map.
		Map one = cmsDocContentResource.getMapById(json("id", id));
		Assert.assertTrue(ok(one));
		// The row sits two levels deep, under responseData and then bo_data, with the bean's
		// fields as map keys.
		Assert.assertEquals(mark, ((Map) ((Map) one.get("responseData")).get("bo_data")).get("docContent"));
		Map list = cmsDocContentResource.getMapList(json("docContent", mark));
		// getMapList puts its rows under responseData then data_list; both marked rows are
		// expected there.
		Assert.assertEquals(2, ((List) ((Map) list.get("responseData")).get("data_list")).size());
		// Adding "-none" to the mark gives a filter no row matches, and the answer is expected to
		// carry responseMessage NO DATA rather than an empty list alone.
		Assert.assertEquals("NO DATA", cmsDocContentResource.getMapList(json("docContent", mark + "-none")).get("responseMessage"));
	}

	/** LogCmsDocResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsDoc() throws Exception {
		String mark = mark();
		BaseResponseObject created = cmsDocResource.create(map("docName", mark, "docId", 7L));
		// Checking the message first makes a failed create report "create error" in the assertion,
		// not just the false from ok inside pk.
		Assert.assertNotEquals("create error", created.getResponseMessage());
		Long id = pk(created);
		pk(cmsDocResource.create(map("docName", mark, "docId", 8L)));
		Assert.assertEquals(mark, cmsDocResource.getById(id).getDocName());
		BaseResponseObject updated = cmsDocResource.update(map("id", id, "docId", 9L));
		// The same message check for update comes before ok, with the body sending only id and
		// docId.
		Assert.assertNotEquals("update error", updated.getResponseMessage());
		Assert.assertTrue(ok(updated));
		Assert.assertEquals(Long.valueOf(9), cmsDocResource.getById(id).getDocId());
		Assert.assertEquals(mark, cmsDocResource.getById(id).getDocName());
		Page page = cmsDocResource.getPageList(json("docName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsDocResource.getCount(json("docName", mark)).intValue());
		Assert.assertEquals(2, cmsDocResource.getList(json("docName", mark)).size());
	}

	/** LogCmsDocTagResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsDocTag() throws Exception {
		String mark = mark();
		// tagName carries the mark for the tag resource.
		Long id = pk(cmsDocTagResource.create(map("tagName", mark, "docId", 7L)));
		pk(cmsDocTagResource.create(map("tagName", mark, "docId", 8L)));
		Assert.assertEquals(mark, cmsDocTagResource.getById(id).getTagName());
		Assert.assertTrue(ok(cmsDocTagResource.update(map("id", id, "docId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsDocTagResource.getById(id).getDocId());
		Assert.assertEquals(mark, cmsDocTagResource.getById(id).getTagName());
		Page page = cmsDocTagResource.getPageList(json("tagName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsDocTagResource.getCount(json("tagName", mark)).intValue());
		Assert.assertEquals(2, cmsDocTagResource.getList(json("tagName", mark)).size());
	}
}
