/*
 * Exercises each statistics resource through reflection. call looks up a one-argument create,
 * update, getCount, getList, getPageList or getById by name, and pk checks each write's status and
 * pulls out its new key. crud creates two identical rows, updates the first, and expects the query
 * to match exactly those two, so its callers filter on mark to keep other runs' rows out. The
 * typed tests cast the row read back to check updated, kept and defaulted fields, while the rest
 * only run the id-only round trip.
 */
package com.daldaro.ws.business.stat.customer;

import com.comm.model.StatCustomerBrowse;
import com.comm.model.StatCustomerDaily;
import com.comm.model.StatResourceBrowse;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.stat.customer.resource.StatConferenceOnlineResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBaseinfoResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBaseinfoVcResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBrowseHourResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerBrowseResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerDailyResource;
import com.daldaro.ws.business.stat.customer.resource.StatCustomerRetentionResource;
import com.daldaro.ws.business.stat.customer.resource.StatDailyVcResource;
import com.daldaro.ws.business.stat.customer.resource.StatMedicalTitleResource;
import com.daldaro.ws.business.stat.customer.resource.StatResourceBrowseResource;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The statistics resources: create, read back, update, list with paging, count.
 */
public class StatCustomerResourcesTest extends BaseInterfaceTest {

	@Autowired
	StatConferenceOnlineResource conferenceOnline;
	@Autowired
	StatCustomerBaseinfoResource baseinfo;
	@Autowired
	StatCustomerBaseinfoVcResource baseinfoVc;
	@Autowired
	StatCustomerBrowseHourResource browseHour;
	@Autowired
	StatCustomerBrowseResource browse;
	@Autowired
	StatCustomerDailyResource daily;
	@Autowired
	StatCustomerRetentionResource retention;
	@Autowired
	StatDailyVcResource dailyVc;
	@Autowired
	StatMedicalTitleResource medicalTitle;
	@Autowired
	StatResourceBrowseResource resourceBrowse;

	/** a value no other run has used */
	private final String mark = String.valueOf(System.nanoTime() % 100000000L);

	/** calls the resource's one-argument method of that name */
	static Object call(Object resource, String name, Object arg) throws Exception {
		// Takes the first public method with that name and one parameter, whatever that
		// parameter's type. getMethods gives no defined order, so if a resource had several
		// one-argument overloads of the name, which one runs is not fixed.
		for (Method m : resource.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
				// An exception thrown inside the resource arrives wrapped in
				// InvocationTargetException, so a failing test reports that wrapper.
				return m.invoke(resource, arg);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** the answer's responsePk, after checking its status (BaseResponseObject or its map) */
	static Long pk(Object answer) {
		// Resources answer either with a BaseResponseObject or with a plain map holding the same
		// keys. Both branches fail the test on a false status before they hand back the key.
		if (answer instanceof BaseResponseObject) {
			Assert.assertTrue(((BaseResponseObject) answer).getResponseStatus());
			return ((BaseResponseObject) answer).getResponsePk();
		}
		Map map = (Map) answer;
		Assert.assertEquals(Boolean.TRUE, map.get("responseStatus"));
		// The map may hold the key as any number or string type, so it goes through toString to a
		// Long. A missing key gives null here rather than failing.
		return map.get("responsePk") == null ? null : Long.valueOf(map.get("responsePk").toString());
	}

	/**
	 * Creates two rows, updates the first with the change, lists the rows matching queryJson
	 * (expected: both) one per page and counts them; gives back the first row read back.
	 */
	static Object crud(Object resource, Map row, Map change, String queryJson) throws Exception {
		// Each create gets its own copy of row, so anything the resource adds to the map it is
		// given cannot carry over into the second create.
		Long id = pk(call(resource, "create", new HashMap(row)));
		Long id2 = pk(call(resource, "create", new HashMap(row)));
		// Keys are expected to grow with each insert, which also proves the two creates made
		// distinct rows.
		Assert.assertTrue(id2 > id);
		// The caller's change map is modified in place and gains the first row's id.
		change.put("id", id);
		pk(call(resource, "update", change));
		// A count of two holds only if queryJson matches nothing but the two rows just made.
		Assert.assertEquals(2, ((Integer) call(resource, "getCount", queryJson)).intValue());
		List list = (List) call(resource, "getList", queryJson);
		Assert.assertEquals(2, list.size());
		// Turns the query into a one-row page by inserting firstResult 1 and maxResult 1 after the
		// opening brace. For example, {"statDay":"42"} becomes
		// {"firstResult":1,"maxResult":1,"statDay":"42"}. For an empty {} the inserted text leaves
		// a trailing comma, and the replace removes it.
		Page page = (Page) call(resource, "getPageList",
				queryJson.replaceFirst("^\\{", "{\"firstResult\":1,\"maxResult\":1,").replace(",}", "}"));
		// The total counts every match while the page holds only one item, showing that paging is
		// applied after counting.
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		// The first row is the one read back, so the returned object shows the update together
		// with the fields left over from create.
		Object read = call(resource, "getById", id);
		Assert.assertNotNull(read);
		return read;
	}

	/** an id-only statistics row: create, read back, update, the list by id */
	static void crudIdOnly(Object resource) throws Exception {
		// An empty map is enough here: these resources are expected to accept a row with no fields
		// and still give back a key.
		Long id = pk(call(resource, "create", new HashMap()));
		Assert.assertNotNull(call(resource, "getById", id));
		Map change = new HashMap();
		change.put("id", id);
		// createTime is the only field changed, which gives update something to write besides the
		// id.
		change.put("createTime", "2020-01-01 00:00:00");
		pk(call(resource, "update", change));
		// Filtering on the new id alone makes each of the three reads expect exactly one row,
		// whatever else the table holds.
		String query = "{\"id\":" + id + "}";
		Assert.assertEquals(1, ((Integer) call(resource, "getCount", query)).intValue());
		Assert.assertEquals(1, ((List) call(resource, "getList", query)).size());
		// No paging keys are given, so this relies on the resource's own defaults.
		Assert.assertEquals(1, ((Page) call(resource, "getPageList", query)).getTotal());
	}

	/**
	 * Builds a map from alternating keys and values. An odd number of arguments throws
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void customerBrowse() throws Exception {
		// statDay carries mark so the query matches only this run's pair. The update takes pcPv
		// from 5 to 7, while iosVideoSys stays at 3 from create.
		StatCustomerBrowse read = (StatCustomerBrowse) crud(browse,
				map("statYear", "2026", "statMonth", "12", "statDay", mark, "pcPv", 5, "iosVideoSys", 3),
				map("pcPv", 7), "{\"statDay\":\"" + mark + "\"}");
		Assert.assertEquals(Long.valueOf(7), read.getPcPv());
		Assert.assertEquals(3L, read.getIosVideoSys());
		// androidVideoSys was never given, so the test expects zero for it.
		Assert.assertEquals(0L, read.getAndroidVideoSys());
	}

	@Test
	public void customerDaily() throws Exception {
		StatCustomerDaily read = (StatCustomerDaily) crud(daily,
				map("statYear", "2026", "statMonth", "12", "statDay", mark, "allinRegist", 4),
				map("allinAuth", 2), "{\"statDay\":\"" + mark + "\"}");
		// allinRegist comes only from create and allinAuth only from the update, so the test
		// expects the update to add a field without clearing the others.
		Assert.assertEquals(Long.valueOf(4), read.getAllinRegist());
		Assert.assertEquals(Long.valueOf(2), read.getAllinAuth());
	}

	@Test
	public void resourceBrowse() throws Exception {
		// Here mark is parsed to a long, and the filter is a JSON number rather than a quoted
		// string.
		StatResourceBrowse read = (StatResourceBrowse) crud(resourceBrowse,
				map("customerId", Long.valueOf(mark), "browseType", 1, "browseUrl", "http://x/1", "browseNum", 3),
				map("browseNum", 4), "{\"customerId\":" + mark + "}");
		Assert.assertEquals("http://x/1", read.getBrowseUrl());
		Assert.assertEquals(Integer.valueOf(4), read.getBrowseNum());
	}

	/** the summaries of a baseinfo row: created, one updated, read back */
	private void summaries(Object resource) throws Exception {
		crudIdOnly(resource);
		// A second row with two text fields, where caosSummary carries mark.
		Long id = pk(call(resource, "create", map("caosSummary", "c" + mark, "allinSummary", "a1")));
		// The update sends only allinSummary, so caosSummary is expected to survive from create.
		pk(call(resource, "update", map("id", id, "allinSummary", "a2")));
		Object read = call(resource, "getById", id);
		// The row type differs between the two resources, so the getters are found by reflection
		// instead of through a cast.
		Assert.assertEquals("c" + mark, read.getClass().getMethod("getCaosSummary").invoke(read));
		Assert.assertEquals("a2", read.getClass().getMethod("getAllinSummary").invoke(read));
	}

	@Test
	public void customerBaseinfo() throws Exception {
		summaries(baseinfo);
	}

	@Test
	public void customerBaseinfoVc() throws Exception {
		summaries(baseinfoVc);
	}

	@Test
	public void conferenceOnline() throws Exception {
		crudIdOnly(conferenceOnline);
	}

	@Test
	public void customerBrowseHour() throws Exception {
		crudIdOnly(browseHour);
		// With an empty filter, the test expects the first page to hold every group. That holds
		// only while the group total fits the default page size.
		Page groups = browseHour.getGroupPageList("{}");
		Assert.assertTrue(groups.getTotal() >= 1);
		Assert.assertEquals(groups.getTotal(), groups.getItems().size());
		// The answer is expected to echo back the requested paging as pageIndex 2 and pageSize 2.
		Page second = browseHour.getGroupPageList("{\"firstResult\":2,\"maxResult\":2}");
		Assert.assertEquals(2, second.getPageIndex());
		Assert.assertEquals(2, second.getPageSize());
	}

	@Test
	public void customerRetention() throws Exception {
		crudIdOnly(retention);
	}

	@Test
	public void dailyVc() throws Exception {
		crudIdOnly(dailyVc);
	}

	@Test
	public void medicalTitle() throws Exception {
		crudIdOnly(medicalTitle);
	}
}
