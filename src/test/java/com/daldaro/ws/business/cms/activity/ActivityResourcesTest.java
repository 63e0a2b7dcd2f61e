/*
 * Exercises the activity resources through their injected beans, as a client would call them. Each
 * test creates rows from plain maps and reads them back by the key returned under "responsePk". It
 * then updates them and queries with JSON filter strings for counts, lists and pages. Rows are
 * keyed on System.nanoTime(), so filters match only the rows made in that run. The last test
 * writes a case row straight through the DAO to move a customer's register status forward.
 */
package com.daldaro.ws.business.cms.activity;

import com.comm.model.CmsActivityMenu;
import com.comm.model.CmsActivityMenuRecommend;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityMenuRecommendResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityMenuResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityPropertyResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityRegisterResource;
import com.daldaro.ws.business.cms.activity.resource.CmsActivityResource;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/activity and its menus, menu recommends, registers and properties: create, read back, update, list, count.
 */
public class ActivityResourcesTest extends BaseInterfaceTest {

	@Autowired
	CmsActivityResource activityResource;
	@Autowired
	CmsActivityMenuResource menuResource;
	@Autowired
	CmsActivityMenuRecommendResource menuRecommendResource;
	@Autowired
	CmsActivityRegisterResource registerResource;
	@Autowired
	CmsActivityPropertyResource propertyResource;
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;

	/**
	 * Builds a raw HashMap from alternating keys and values, e.g. map("a", 1, "b", 2) gives {a=1,
	 * b=2}. With no arguments it gives an empty map. A repeated key keeps the later value, and an
	 * odd argument count throws ArrayIndexOutOfBoundsException.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void activityCreateReadUpdateList() throws Exception {
		// An empty map creates an activity with no fields given. The cast relies on the new key
		// coming back as a Long.
		Map created = activityResource.create(map());
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long activityId = (Long) created.get("responsePk");
		// The activity URL is derived from the new key, so for id 42 it must end with
		// "/42/activity_index.html".
		Assert.assertTrue(activityResource.getById(activityId).getActivityUrl().endsWith("/" + activityId + "/activity_index.html"));
		// The update is keyed by "activityId" and must replace the derived URL with the given one.
		activityResource.update(map("activityId", activityId, "activityUrl", "http://a.example/x.html"));
		Assert.assertEquals("http://a.example/x.html", activityResource.getById(activityId).getActivityUrl());
		// The filter is a JSON string with the id spliced in unquoted, as a number.
		Assert.assertEquals(1, activityResource.getCount("{\"activityId\":" + activityId + "}").intValue());
		Map list = activityResource.getMapList("{\"activityId\":" + activityId + "}");
		Assert.assertEquals(Boolean.TRUE, list.get("responseStatus"));
	}

	@Test
	public void menuTreeAndRecommends() throws Exception {
		// The nanosecond time serves as an activity id no earlier run used, so the total and
		// counts below see only the two menus made here.
		long activityId = System.nanoTime();
		Long menuId = (Long) menuResource.create(map("activityId", activityId, "activityMenuName", "m-a", "treeLevel", 1, "isValid", 1)).get("responsePk");
		// Keeps the two menus' creation instants apart; the one-item page below expects m-a to
		// come first.
		Thread.sleep(2);
		menuResource.create(map("activityId", activityId, "activityMenuName", "m-b", "treeLevel", 2, "isValid", 1));
		menuResource.update(map("activityMenuId", menuId, "activityMenuName", "m-a2"));
		CmsActivityMenu menu = menuResource.getById(menuId);
		Assert.assertEquals("m-a2", menu.getActivityMenuName());
		// firstResult 0 with maxResult 1 returns only the first row, while getTotal still counts
		// both menus.
		Page page = menuResource.getPageList("{\"activityId\":" + activityId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(menuId, ((CmsActivityMenu) page.getItems().get(0)).getActivityMenuId());
		// Only m-b was created with treeLevel 2, so adding that filter narrows the count from 2 to
		// 1.
		Assert.assertEquals(1, menuResource.getCount("{\"activityId\":" + activityId + ",\"treeLevel\":2}").intValue());

		Long recommendId = (Long) menuRecommendResource.create(map("activityId", activityId, "activityMenuId", menuId, "typeId", 1, "recommendId", 5L, "isValid", 1)).get("responsePk");
		// Recommends are updated by "id", whereas menus are updated by "activityMenuId".
		menuRecommendResource.update(map("id", recommendId, "recommendType", 2));
		Assert.assertEquals(Integer.valueOf(2), menuRecommendResource.getById(recommendId).getRecommendType());
		// orderBySort is passed as a filter entry alongside the menu key and still yields the
		// single recommend.
		Assert.assertEquals(1, menuRecommendResource.getList("{\"activityMenuId\":" + menuId + ",\"orderBySort\":1}").size());
		Assert.assertEquals(1, menuRecommendResource.getPageList("{\"activityId\":" + activityId + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
	}

	@Test
	public void registerAndProperty() throws Exception {
		long customerId = System.nanoTime();
		Long id = (Long) registerResource.create(map("customerId", customerId)).get("responsePk");
		Assert.assertEquals(Long.valueOf(customerId), registerResource.getById(id).getCustomerId());
		// The update moves the register to customerId + 1; a count of 1 under the new value shows
		// the row now carries it.
		registerResource.update(map("id", id, "customerId", customerId + 1));
		Assert.assertEquals(1, registerResource.getCount("{\"customerId\":" + (customerId + 1) + "}").intValue());
		Assert.assertEquals(1, registerResource.getPageList("{\"customerId\":" + (customerId + 1) + ",\"firstResult\":0,\"maxResult\":5}").getItems().size());

		// A property is created from an empty map; only its key round trip and a successful update
		// by id are checked.
		Long propertyId = (Long) propertyResource.create(map()).get("responsePk");
		Assert.assertEquals(propertyId, propertyResource.getById(propertyId).getId());
		Assert.assertEquals(Boolean.TRUE, propertyResource.update(map("id", propertyId)).get("responseStatus"));
		Assert.assertEquals(1, propertyResource.getList("{\"id\":" + propertyId + "}").size());
	}

	/** register status: 1 without a register, 2 registered without a case or video, 3 once the customer has a case */
	@Test
	public void registerStatusFollowsTheCustomersCases() throws Exception {
		// Adds nanoTime modulo one billion to 6,000,000,000, giving an id from 6,000,000,000 to
		// 6,999,999,999, e.g. nanoTime 12,345,678,901,234 gives 6,678,901,234.
		long customerId = 6000000000L + System.nanoTime() % 1000000000L;
		// Here the customer id is quoted, so it travels as a JSON string.
		String query = "{\"customerId\":\"" + customerId + "\"}";
		// The status is read as a String from the map under "responseData".
		Assert.assertEquals("1", ((Map) registerResource.getRegisterStatus(query).get("responseData")).get("registerStatus"));
		registerResource.create(map("customerId", customerId, "isValid", 1));
		Assert.assertEquals("2", ((Map) registerResource.getRegisterStatus(query).get("responseData")).get("registerStatus"));
		// The case is written straight through the DAO, reusing the customer id as caseId;
		// refCustomerId ties it to the customer.
		caseBaseinfoDAO.create(map("caseId", customerId, "caseName", "c", "refCustomerId", customerId, "isValid", 1));
		Assert.assertEquals("3", ((Map) registerResource.getRegisterStatus(query).get("responseData")).get("registerStatus"));
	}
}
