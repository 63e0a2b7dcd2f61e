/*
 * Tests the three cooperation resources and the document made when a resource is updated. Each
 * test keys its rows by a per-run partner id or title id taken from System.nanoTime, so counts of
 * two are not disturbed by earlier data. The map and pk helpers build request bodies and unwrap
 * created ids, and pk also asserts that the create succeeded. updateMakesDoc reads the generated
 * document back through the document resource, and its element creates must come before the first
 * update for their contents to land in the document.
 */
package com.daldaro.ws.business.cooperation;

import com.comm.model.CmsDoc;
import com.comm.model.CooperationInvokeElement;
import com.comm.model.CooperationResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.cms.doc.resource.DocResource;
import com.daldaro.ws.business.cooperation.resource.CooperationInvokeApiResource;
import com.daldaro.ws.business.cooperation.resource.CooperationInvokeElementResource;
import com.daldaro.ws.business.cooperation.resource.CooperationResourceResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cooperation/*: partners' resources, their invoke elements and the id-only invoke api.
 */
public class CooperationResourcesTest extends BaseInterfaceTest {

	@Autowired
	CooperationResourceResource resourceResource;
	@Autowired
	CooperationInvokeElementResource elementResource;
	@Autowired
	CooperationInvokeApiResource apiResource;
	@Autowired
	DocResource docResource;

	/**
	 * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on the
	 * missing value, and a repeated key keeps its last value.
	 */
	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * Fails the test at the create call itself when the response status is false, rather than
	 * later on a null id.
	 */
	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	@Test
	public void resource() {
		long partner = System.nanoTime() % 1000000000L;
		Long id = pk(resourceResource.create(map("refCustomerId", partner, "titleId", "t1", "title", "Title 1")));
		pk(resourceResource.create(map("refCustomerId", partner, "titleId", "t2", "title", "Title 2")));
		CooperationResource read = resourceResource.getById(id);
		Assert.assertEquals("Title 1", read.getTitle());
		// A resource that has not yet been updated reports its document id as 0.
		Assert.assertEquals(Long.valueOf(0), read.getDocId());

		Assert.assertTrue(resourceResource.update(map("id", id, "title", "Title 1b")).getResponseStatus());
		Assert.assertEquals("Title 1b", resourceResource.getById(id).getTitle());
		// Of the partner's two titles, only the one with titleId t2 matches.
		Assert.assertEquals(1, resourceResource.getList("{\"refCustomerId\":" + partner + ",\"titleId\":\"t2\"}").size());
		// getTotal counts both rows although the page holds at most one.
		Assert.assertEquals(2, resourceResource.getPageList("{\"refCustomerId\":" + partner + ",\"firstResult\":0,\"maxResult\":1}").getTotal());
		Assert.assertEquals(Integer.valueOf(2), resourceResource.getCount("{\"refCustomerId\":" + partner + "}"));
	}

	/** the first update of an OrthoEvidence title (even with nothing else to set) makes its document from the title's elements, once */
	@Test
	public void updateMakesDoc() {
		String titleId = "oe" + System.nanoTime();
		// The resource and its three elements share refCustomerId and titleId, and the elements
		// are created before the first update so their contents can be copied.
		Long id = pk(resourceResource.create(map("refCustomerId", 1409016273841L, "titleId", titleId, "title", "Evidence")));
		pk(elementResource.create(map("refCustomerId", 1409016273841L, "titleId", titleId, "typeId", 1, "invokeElement", "publishedDate", "content", "2014-05-06")));
		pk(elementResource.create(map("refCustomerId", 1409016273841L, "titleId", titleId, "typeId", 1, "invokeElement", "synopsis", "content", "Abstract")));
		pk(elementResource.create(map("refCustomerId", 1409016273841L, "titleId", titleId, "typeId", 1, "invokeElement", "firstAuthor", "content", "Smith")));

		// A body holding only the id still succeeds and triggers document creation.
		Assert.assertTrue(resourceResource.update(map("id", id)).getResponseStatus());
		Long docId = resourceResource.getById(id).getDocId();
		CmsDoc doc = docResource.getById(docId);
		// The resource title becomes docName, firstAuthor becomes docAuthor, synopsis becomes
		// docAbstract and publishedDate becomes publishTime; docSource and tplPath are fixed
		// values checked as stored.
		Assert.assertEquals("Evidence", doc.getDocName());
		Assert.assertEquals("OrthoEvidence", doc.getDocSource());
		Assert.assertEquals("Smith", doc.getDocAuthor());
		Assert.assertEquals("Abstract", doc.getDocAbstract());
		Assert.assertEquals("2014-05-06", doc.getPublishTime());
		Assert.assertEquals("33", doc.getTplPath());

		Assert.assertTrue(resourceResource.update(map("id", id, "title", "Evidence 2")).getResponseStatus());
		// The second update changes the title but keeps the same document id, so the document is
		// made only once.
		Assert.assertEquals(docId, resourceResource.getById(id).getDocId());
	}

	/** elements of a title, newest first; sortType 1 gives them in the order they came */
	@Test
	public void invokeElement() {
		long partner = System.nanoTime() % 1000000000L;
		// Both elements share partner, titleId and typeId, so the query below matches exactly
		// these two.
		Long first = pk(elementResource.create(map("refCustomerId", partner, "titleId", "t", "typeId", 1, "invokeElement", "summary", "content", "S")));
		Long second = pk(elementResource.create(map("refCustomerId", partner, "titleId", "t", "typeId", 1, "invokeElement", "firstAuthor", "content", "A")));
		Assert.assertEquals("summary", elementResource.getById(first).getInvokeElement());
		Assert.assertTrue(elementResource.update(map("id", second, "content", "A2")).getResponseStatus());
		Assert.assertEquals("A2", elementResource.getById(second).getContent());

		String query = "{\"refCustomerId\":" + partner + ",\"titleId\":\"t\",\"typeId\":1";
		List<CooperationInvokeElement> newest = elementResource.getList(query + "}");
		// Without sortType the later-created element comes first.
		Assert.assertEquals(second, newest.get(0).getId());
		Assert.assertEquals(first, elementResource.getList(query + ",\"sortType\":\"1\"}").get(0).getId());
		// Offset 1 with one row per page leaves the single remaining element.
		Assert.assertEquals(1, elementResource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}").getItems().size());
		Assert.assertEquals(Integer.valueOf(2), elementResource.getCount(query + "}"));
	}

	@Test
	public void invokeApi() {
		// An empty body is enough to create an invoke api row; only its id is checked afterwards.
		Long id = pk(apiResource.create(map()));
		Assert.assertEquals(id, apiResource.getById(id).getId());
		Assert.assertTrue(apiResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, apiResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, apiResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), apiResource.getCount("{\"id\":" + id + "}"));
	}
}
