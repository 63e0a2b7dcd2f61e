/*
 * Tests the notify config resource through create, read, update and queries, and the DAO's token
 * binding. Each test keys its rows by a customer id taken from System.nanoTime(), so filters see
 * only that test's rows. The binding test writes through the DAO and then reads through the
 * resource, so both must use the same store.
 */
package com.daldaro.ws.business.customer.notify;

import com.comm.model.CustomerNotifyConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.notify.dao.CustomerNotifyConfigDAO;
import com.daldaro.ws.business.customer.notify.resource.CustomerNotifyConfigResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/notify/config: create, read back, update, list with paging, count; binding a device token to a customer.
 */
public class CustomerNotifyConfigResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerNotifyConfigResource resource;

	@Autowired
	CustomerNotifyConfigDAO dao;

	/**
	 * Builds a create request with siteId and isOnline fixed at 1, so only the customer and the
	 * token vary.
	 */
	private Map item(long customerId, String deviceToken) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("deviceToken", deviceToken);
		map.put("siteId", 1);
		map.put("isOnline", 1);
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = System.nanoTime();
		// The token embeds the customer id, so it is not shared with rows from other runs.
		BaseResponseObject created = resource.create(item(customerId, "token-a" + customerId));
		resource.create(item(customerId, "token-b" + customerId));
		Long id = created.getResponsePk();
		Assert.assertEquals("token-a" + customerId, resource.getById(id).getDeviceToken());

		Map change = new HashMap();
		change.put("id", id);
		// Only isOnline changes; the read below expects 0.
		change.put("isOnline", 0);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(0, resource.getById(id).getIsOnline().intValue());

		String query = "{\"customerId\":" + customerId;
		// Starting at row 0 with room for 1 returns one of the two configs, with a total of 2.
		Page page = resource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(query + "}").intValue());
		// getMapList wraps its rows in responseData under data_list; both records are expected
		// there.
		List<Map> dataList = (List<Map>) ((Map) resource.getMapList(query + "}").get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());
	}

	/** a token moves to the customer who binds it last: the earlier owner's record goes offline */
	@Test
	public void bindingMovesTokenOnline() throws Exception {
		long first = System.nanoTime();
		// second is first + 1, so both customers are new but different.
		long second = first + 1;
		String token = "token-bind-" + first;
		// Both binds use the same token and site "1"; after the second bind, the first customer's
		// record is expected offline and the second's online.
		Assert.assertTrue(dao.updateNotifyConfig(token, first, "1"));
		Assert.assertTrue(dao.updateNotifyConfig(token, second, "1"));
		List<CustomerNotifyConfig> firstList = resource.getList("{\"customerId\":" + first + "}");
		Assert.assertEquals(0, firstList.get(0).getIsOnline().intValue());
		List<CustomerNotifyConfig> secondList = resource.getList("{\"customerId\":" + second + "}");
		Assert.assertEquals(1, secondList.get(0).getIsOnline().intValue());
	}
}
