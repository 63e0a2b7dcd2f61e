/*
 * Exercises the customer collection resource against the data store through its DAO, checking
 * reads, updates, newest-first lists, paging, counts, cancelling and deleting. Each test uses a
 * fresh customer id from System.nanoTime, so its counts see only the rows it made. The video and
 * case tests first save the collected resource through its own DAO, then collect it. They then
 * check the side effects: the copied name and publisher, the op location log row, and the
 * resource's collection count.
 */
package com.daldaro.ws.business.customer.collection;

import com.comm.model.CustomerCollection;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.comm.model.LogOpLocation;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.collection.resource.CustomerCollectionResource;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.log.op.resource.LogOpLocationResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/collection: read back, update, list newest first with paging, count, cancel and delete.
 * The rows are made through the DAO: collecting (v2/create) first reads the collected resource from its own table.
 */
public class CustomerCollectionResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerCollectionResource resource;

	@Autowired
	CustomerCollectionDAO dao;

	@Autowired
	VideoDAO videoDAO;

	@Autowired
	LogOpLocationResource logOpLocationResource;

	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;

	/**
	 * Builds a row for dao.create; refName is "ref " plus refId, so getById can be checked against
	 * a known name such as "ref 11".
	 */
	private Map collection(long customerId, int type, long refId, String time) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("collectionType", type);
		map.put("refId", refId);
		map.put("refName", "ref " + refId);
		map.put("collectionTime", time);
		return map;
	}

	/** POST /customer/collection/create as a client collects: usefulType and collectionType both the resource's type */
	private void collect(long customerId, int type, long refId) {
		Map body = new HashMap();
		body.put("customerId", customerId);
		body.put("collectionType", type);
		body.put("refId", refId);
		body.put("usefulType", type);
		body.put("upDown", 1);
		// Asserting here stops the test at a failed create, before the count checks run on a
		// missing row.
		Assert.assertTrue(resource.create(body).getResponseStatus());
	}

	/**
	 * Counts rows for the customer and resource straight from the DAO; exactly one must exist, so
	 * a duplicate row from the collect command fails the test.
	 */
	private void assertCollected(long customerId, long refId) {
		Map query = new HashMap();
		query.put("customerId", customerId);
		query.put("refId", refId);
		Assert.assertEquals(1, dao.getCount(query));
	}

	@Test
	public void readUpdateListCancel() throws Exception {
		long customerId = System.nanoTime();
		// The times are out of insert order (2020, 2021, 2019), so a newest-first list must come
		// back as newer, older, third rather than in id order.
		Long older = dao.create(collection(customerId, 1, 11, "2020-01-01 10:00:00"));
		Long newer = dao.create(collection(customerId, 2, 12, "2021-01-01 10:00:00"));
		Long third = dao.create(collection(customerId, 1, 13, "2019-01-01 10:00:00"));
		Assert.assertEquals("ref 11", resource.getById(older).getRefName());

		Map change = new HashMap();
		change.put("id", older);
		change.put("refName", "renamed");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("renamed", resource.getById(older).getRefName());

		// Left without its closing brace so it can be closed bare or extended with paging keys.
		String query = "{\"customerId\":" + customerId;
		List<CustomerCollection> list = resource.getList(query + "}");
		Assert.assertEquals(3, list.size());
		Assert.assertEquals(newer, list.get(0).getId());
		Assert.assertEquals(third, list.get(2).getId());
		Assert.assertEquals(3, resource.getCount(query + "}").intValue());
		// Asks for 2 of the 3 rows: total still counts all matching rows while items holds only
		// the page.
		Page page = resource.getPageList(query + ",\"firstResult\":0,\"maxResult\":2}");
		Assert.assertEquals(3, page.getTotal());
		Assert.assertEquals(2, page.getItems().size());

		// Cancels by the customer, type and refId triple rather than by id; the row for refId 13
		// then drops out of getList.
		Map cancel = new HashMap();
		cancel.put("customerId", customerId);
		cancel.put("collectionType", 1);
		cancel.put("refId", 13);
		Assert.assertEquals(Boolean.TRUE, resource.update2(cancel).get("responseStatus"));
		Map delete = new HashMap();
		delete.put("customerId", customerId);
		delete.put("collectionType", 1);
		delete.put("refId", 11);
		// Deletes by the same triple; only the type 2 row, newer, is left.
		resource.delete(delete);
		List<CustomerCollection> left = resource.getList(query + "}");
		Assert.assertEquals(1, left.size());
		Assert.assertEquals(newer, left.get(0).getId());
	}

	/** v2/create of a video: the collection takes the video's name and publisher, the caller's address goes to the op location log */
	@Test
	public void collectVideoLogsLocation() throws Exception {
		// n is the video id, n + 1 its publisher and n + 2 the collector, so the three ids differ.
		long n = System.nanoTime() / 1000;
		Map video = new HashMap();
		video.put("videoId", n);
		video.put("videoName", "Video " + n);
		video.put("refCustomerId", n + 1);
		video.put("isValid", 1);
		videoDAO.create(video);
		Map body = new HashMap();
		body.put("customerId", n + 2);
		body.put("collectionType", 1);
		body.put("refId", n);
		body.put("opIp", "10.1.2.3");
		Map answer = resource.create2(body);
		Assert.assertEquals(Boolean.TRUE, answer.get("responseStatus"));
		Long id = (Long) answer.get("responsePk");
		CustomerCollection collection = resource.getById(id);
		Assert.assertEquals("Video " + n, collection.getRefName());
		Assert.assertEquals(n + 1, collection.getRefCustomerId().longValue());

		// Looks up the log by table name and the new collection's id; a total of 1 means one
		// location row per collect.
		Page page = logOpLocationResource.getPageList("{\"opTable\":\"customer_collection\",\"opTableId\":" + id + ",\"firstResult\":0,\"maxResult\":5}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals("10.1.2.3", ((LogOpLocation) page.getItems().get(0)).getOpIp());
	}

	@Test
	public void createRunsTheCollectCommand() throws Exception {
		long n = System.nanoTime() / 1000;
		Map video = new HashMap();
		video.put("videoId", n);
		video.put("videoName", "Video " + n);
		video.put("isValid", 1);
		videoDAO.create(video);
		collect(n + 2, 1, n);
		// The video was saved without a count, so 1 shows the collect command added exactly one.
		Assert.assertEquals(1L, videoDAO.getById(n).getCollectionNum().longValue());
		assertCollected(n + 2, n);
	}

	/** collecting a case (usefulType 7) runs the case's collect command: the collection is made and the case counts it */
	@Test
	public void createCollectsACase() throws Exception {
		long n = System.nanoTime() / 1000;
		Map caseMap = new HashMap();
		caseMap.put("caseId", n);
		caseMap.put("caseName", "Case " + n);
		caseBaseinfoDAO.create(caseMap);
		collect(n + 2, 7, n);
		// As with the video, the case's count goes to 1 and one collection row exists for the
		// collector.
		Assert.assertEquals(1L, caseBaseinfoDAO.getById(n).getCollectionNum().longValue());
		assertCollected(n + 2, n);
	}
}
