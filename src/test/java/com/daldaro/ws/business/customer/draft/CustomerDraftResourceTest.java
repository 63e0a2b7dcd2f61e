/*
 * Checks the customer draft resource: a draft row links a customer to a referenced item by refType
 * and refId, and carries an isRemind flag. The first test runs create, getById, list with and
 * without paging, a count over a refTypeList, a bulk update of isRemind, and delete by matching
 * fields. The second inserts a draft topic, case and document through their DAOs and checks that
 * getMapList attaches each one to its draft by refType.
 */
package com.daldaro.ws.business.customer.draft;

import com.comm.model.CustomerDraft;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.customer.draft.resource.CustomerDraftResource;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/draft: create, read back, count, clear the remind flags, delete.
 */
public class CustomerDraftResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerDraftResource resource;

	@Autowired
	TopicDAO topicDAO;

	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;

	@Autowired
	DocDAO docDAO;

	/**
	 * The same shape serves create and delete; delete gets no id, only these fields, and is
	 * expected to remove the matching draft.
	 */
	private Map draft(long customerId, int refType, long refId, int isRemind) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("refType", refType);
		map.put("refId", refId);
		map.put("isRemind", isRemind);
		return map;
	}

	@Test
	public void createCountClearDelete() throws Exception {
		// nanoTime serves as both customerId and refId, so the queries see only this run's drafts.
		long customerId = System.nanoTime();
		Map created = resource.create(draft(customerId, 4, customerId, 1));
		resource.create(draft(customerId, 7, customerId + 1, 0));
		Long id = (Long) created.get("responsePk");
		CustomerDraft draft = resource.getById(id);
		Assert.assertEquals(4, draft.getRefType().intValue());
		Assert.assertNotNull(draft.getLastUpdateTime());

		// The JSON query text is built by hand; each use closes it with "}" or adds paging or
		// count options first.
		String query = "{\"customerId\":" + customerId;
		Assert.assertEquals(2, resource.getList(query + "}").size());
		Assert.assertEquals(1, resource.getList(query + ",\"firstResult\":0,\"maxResult\":1}").size());
		Map count = (Map) resource.getCount(query + ",\"refTypeList\":\"4,7\",\"operateType\":\"1\"}").get("responseData");
		Assert.assertEquals(2, ((Number) count.get("count")).intValue());

		Map clear = new HashMap();
		clear.put("customerId", customerId);
		clear.put("isRemind", 0);
		// The update is addressed by customerId and refTypeList rather than by id, and clears
		// isRemind on the drafts of those types.
		clear.put("refTypeList", "4,7");
		Assert.assertEquals(Boolean.TRUE, resource.update(clear).get("responseStatus"));
		Assert.assertEquals(0, resource.getById(id).getIsRemind().intValue());

		resource.delete(draft(customerId, 7, customerId + 1, 0));
		List<CustomerDraft> left = resource.getList(query + "}");
		Assert.assertEquals(1, left.size());
		Assert.assertEquals(id, left.get(0).getId());
	}

	/** v2/getMapList: each draft with the drafted topic, case or document it names */
	@Test
	public void mapListWithDraftedResources() throws Exception {
		// n is the customer id; n+1, n+2 and n+3 become the keys of the topic, the case and the
		// doc that the drafts point at.
		long n = System.nanoTime() / 1000;
		Map topic = new HashMap();
		topic.put("customerId", n);
		topic.put("topicId", n + 1);
		topic.put("topicName", "Draft topic " + n);
		topic.put("isValid", 0);
		topic.put("isDraft", 1);
		topicDAO.create(topic);
		Map caseInfo = new HashMap();
		caseInfo.put("caseId", n + 2);
		caseInfo.put("caseName", "Draft case " + n);
		caseInfo.put("refCustomerId", n);
		caseInfo.put("isValid", 0);
		caseInfo.put("isDraft", 1);
		caseBaseinfoDAO.create(caseInfo);
		Map doc = new HashMap();
		doc.put("docId", n + 3);
		doc.put("docName", "Draft doc " + n);
		doc.put("isValid", 0);
		doc.put("isDraft", 1);
		docDAO.create(doc);
		// refType 4 points at the topic, 7 at the case and 2 at the doc, matching the branches of
		// the loop below.
		resource.create(draft(n, 4, n + 1, 0));
		resource.create(draft(n, 7, n + 2, 0));
		resource.create(draft(n, 2, n + 3, 0));

		Map answer = resource.getMapList("{\"customerId\":" + n + ",\"firstResult\":0,\"maxResult\":10}");
		List<Map> dataList = (List<Map>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(3, dataList.size());
		for (Map item : dataList) {
			if ("4".equals(String.valueOf(item.get("refType")))) {
				Assert.assertEquals("Draft topic " + n, ((Map) item.get("cms_topic")).get("topicName"));
			} else if ("2".equals(String.valueOf(item.get("refType")))) {
				Assert.assertEquals("Draft doc " + n, ((Map) item.get("cms_doc")).get("docName"));
			} else {
				Assert.assertEquals("Draft case " + n, ((Map) item.get("case_baseinfo")).get("caseName"));
			}
		}
	}
}
