package com.daldaro.ws.business.customer.draft;

import com.comm.model.CustomerDraft;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.customer.draft.resource.CustomerDraftResource;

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
		long customerId = System.nanoTime();
		Map created = resource.create(draft(customerId, 4, customerId, 1));
		resource.create(draft(customerId, 7, customerId + 1, 0));
		Long id = (Long) created.get("responsePk");
		CustomerDraft draft = resource.getById(id);
		Assert.assertEquals(4, draft.getRefType().intValue());
		Assert.assertNotNull(draft.getLastUpdateTime());

		String query = "{\"customerId\":" + customerId;
		Assert.assertEquals(2, resource.getList(query + "}").size());
		Assert.assertEquals(1, resource.getList(query + ",\"firstResult\":0,\"maxResult\":1}").size());
		Map count = (Map) resource.getCount(query + ",\"refTypeList\":\"4,7\",\"operateType\":\"1\"}").get("responseData");
		Assert.assertEquals(2, ((Number) count.get("count")).intValue());

		Map clear = new HashMap();
		clear.put("customerId", customerId);
		clear.put("isRemind", 0);
		clear.put("refTypeList", "4,7");
		Assert.assertEquals(Boolean.TRUE, resource.update(clear).get("responseStatus"));
		Assert.assertEquals(0, resource.getById(id).getIsRemind().intValue());

		resource.delete(draft(customerId, 7, customerId + 1, 0));
		List<CustomerDraft> left = resource.getList(query + "}");
		Assert.assertEquals(1, left.size());
		Assert.assertEquals(id, left.get(0).getId());
	}
}
