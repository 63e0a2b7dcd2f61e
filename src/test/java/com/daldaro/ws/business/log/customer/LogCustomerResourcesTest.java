/*
 * Runs every customer log resource through one shared lifecycle, reaching its methods by name
 * through reflection. This lets one helper, crud, serve resources whose methods take different
 * argument types and answer with either a BaseResponseObject or a map. Each test names a resource,
 * a starting row and one field to change. crud adds a random customer id, creates two copies of
 * the row, checks the first field by field, updates it, and checks paging, count, list and, where
 * the resource has one, the map list. Two further tests cover the browse log's open time, play
 * counting, grouping and soft delete, and the keyword log's de-duplicated and hot lists.
 */
package com.daldaro.ws.business.log.customer;

import com.comm.model.LogCustomerBrowse;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.log.customer.resource.*;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/customer/**: each resource through create, read back by id, update, paged list, count and list;
 * then the rules of the browse and keyword logs.
 */
public class LogCustomerResourcesTest extends BaseInterfaceTest {

	@Autowired LogCustomerBrowseResource browse;
	@Autowired com.daldaro.ws.business.cms.video.dao.VideoDAO videoDAO;
	@Autowired LogCustomerBrowseVcResource browseVc;
	@Autowired LogCustomerCollectionResource collection;
	@Autowired LogCustomerContinuingEducationResource continuingEducation;
	@Autowired LogCustomerDownloadResource download;
	@Autowired LogCustomerEducationResource education;
	@Autowired LogCustomerFellowshipAttachmentResource fellowshipAttachment;
	@Autowired LogCustomerFellowshipResource fellowship;
	@Autowired LogCustomerFellowshipStateResource fellowshipState;
	@Autowired LogCustomerFellowshipSubResource fellowshipSub;
	@Autowired LogCustomerFollowFansResource followFans;
	@Autowired LogCustomerFollowPeopleResource followPeople;
	@Autowired LogCustomerFollowResourceResource followResource;
	@Autowired LogCustomerFundResource fund;
	@Autowired LogCustomerHonorResource honor;
	@Autowired LogCustomerKeywordResource keyword;
	@Autowired LogCustomerLoginResource login;
	@Autowired LogCustomerMergeResource merge;
	@Autowired LogCustomerOccupationResource occupation;
	@Autowired LogCustomerOpusResource opus;
	@Autowired LogCustomerPatentResource patent;
	@Autowired LogCustomerPreferResource prefer;
	@Autowired LogCustomerReprintResource reprint;
	@Autowired LogCustomerSocialResource social;
	@Autowired LogCustomerUniteResource unite;

	/**
	 * Source of the random customer and site ids; no seed is set, so each run draws different
	 * ones.
	 */
	private static final Random RANDOM = new Random();

	/** a customer id no other test uses */
	private static long newCustomer() {
		// Ids fall between 1,000,000 and 1,000,999,999, above the small fixed ids used in this
		// file as refId, fellowshipId and the like.
		return 1000000L + RANDOM.nextInt(1000000000);
	}

	/**
	 * The arguments pair up as key, value, key, value; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last key.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private static String q(Object... keyValues) throws Exception {
		// Queries reach the resources as JSON text, so the pairs are serialised with Jackson; for
		// example, q("customerId", 5) gives {"customerId":5}.
		return new ObjectMapper().writeValueAsString(map(keyValues));
	}

	private static Object call(Object resource, String name, Object arg) throws Exception {
		// Invokes the first public method found with this name, whatever its parameter type;
		// overloads are not told apart, and a resource without the method gives null.
		for (Method m : resource.getClass().getMethods()) {
			if (m.getName().equals(name)) {
				return m.invoke(resource, arg);
			}
		}
		return null;
	}

	private static boolean has(Object resource, String name) {
		// Lets crud and read skip methods that a resource does not offer.
		for (Method m : resource.getClass().getMethods()) {
			if (m.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** responseStatus / responsePk of an answer given as a BaseResponseObject or as its map */
	private static Map answer(Object response) {
		// A BaseResponseObject answer is turned into a map, so callers read responseStatus and
		// responsePk the same way for both kinds of answer.
		return response instanceof Map ? (Map) response : MapUtil.transBean2Map(response);
	}

	/** the row of that id as a map, through getById when the resource has it, else getMapById */
	private static Map read(Object resource, Long id) throws Exception {
		// getById returns a bean, which is turned into a map of its properties; otherwise
		// getMapById's answer holds the row under responseData.bo_data.
		if (has(resource, "getById")) {
			return MapUtil.transBean2Map(call(resource, "getById", id));
		}
		Map response = (Map) call(resource, "getMapById", q("id", id));
		return (Map) ((Map) response.get("responseData")).get("bo_data");
	}

	/**
	 * Creates two rows of a new customer from row, reads the first back, changes field to value,
	 * then lists the customer's rows a page of one at a time, counts and lists them.
	 */
	private void crud(Object resource, Map row, String field, Object value) throws Exception {
		// A fresh customer id keeps the customerId filters below down to the two rows made here.
		long customerId = newCustomer();
		row.put("customerId", customerId);
		// Each create gets its own copy of row, so nothing the resource puts into its argument
		// reaches row, which is later compared with what was stored.
		Map created = answer(call(resource, "create", new HashMap(row)));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Assert.assertEquals(Boolean.TRUE, answer(call(resource, "create", new HashMap(row))).get("responseStatus"));
		Long id = (Long) created.get("responsePk");

		Map stored = read(resource, id);
		for (Object key : row.keySet()) {
			// Values are compared as strings, so 11L and a stored 11 of another numeric type count
			// as equal; the key name serves as the failure message.
			Assert.assertEquals(key.toString(), String.valueOf(row.get(key)), String.valueOf(stored.get(key)));
		}
		// The update names the row by id and carries only the one changed field.
		Assert.assertEquals(Boolean.TRUE, answer(call(resource, "update", map("id", id, field, value))).get("responseStatus"));
		Map changed = read(resource, id);
		Assert.assertEquals(String.valueOf(value), String.valueOf(changed.get(field)));
		// customerId must survive an update that did not mention it.
		Assert.assertEquals(String.valueOf(customerId), String.valueOf(changed.get("customerId")));

		// The second row of two, one per page: one item, total 2.
		Page page = (Page) call(resource, "getPageList", q("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, ((Integer) call(resource, "getCount", q("customerId", customerId))).intValue());
		Assert.assertEquals(2, ((List) call(resource, "getList", q("customerId", customerId))).size());
		// Not every log resource has getMapList, so this check runs only where the method exists.
		if (has(resource, "getMapList")) {
			Map list = (Map) call(resource, "getMapList", q("customerId", customerId));
			Assert.assertEquals(2, ((List) ((Map) list.get("responseData")).get("data_list")).size());
		}
	}

	@Test
	public void browse() throws Exception {
		crud(browse, map("browseType", 4, "browseUrl", "a/1", "opSource", "pc"), "browseUrl", "a/2");
	}

	@Test
	public void browseVc() throws Exception {
		// The changed field need not be in the starting row; opSource is set only by the update.
		crud(browseVc, map("browseType", 5, "browseUrl", "b/2", "sendSiteId", 2), "opSource", "ios");
	}

	@Test
	public void collection() throws Exception {
		crud(collection, map("collectionType", 4, "refId", 11L, "refName", "video"), "isValid", 0);
	}

	@Test
	public void continuingEducation() throws Exception {
		crud(continuingEducation, map("startTime", "2010-09", "endTime", "2011-07"), "endTime", "2012-07");
	}

	@Test
	public void download() throws Exception {
		crud(download, map("refId", 12L, "opIp", "10.0.0.1"), "opDesc", "again");
	}

	@Test
	public void education() throws Exception {
		crud(education, map("startTime", "2005-09", "endTime", "2009-07"), "opDesc", "degree");
	}

	@Test
	public void fellowshipAttachment() throws Exception {
		crud(fellowshipAttachment, map("fellowshipId", 3L, "fellowshipAttName", "a.pdf"), "fellowshipAttUrl", "http://files/a.pdf");
	}

	@Test
	public void fellowship() throws Exception {
		crud(fellowship, map("fellowshipId", 3L, "fellowshipName", "heart", "mobile", "13800000000"), "state", 2);
	}

	@Test
	public void fellowshipState() throws Exception {
		crud(fellowshipState, map("opDesc", "applied"), "opDesc", "passed");
	}

	@Test
	public void fellowshipSub() throws Exception {
		crud(fellowshipSub, map("fellowshipId", 3L, "fellowshipSubId", 4L, "statYear", 2020), "endYear", 2021);
	}

	@Test
	public void followFans() throws Exception {
		crud(followFans, map("fansCustomerId", 77L, "fansCustomerName", "fan"), "relationship", 2);
	}

	@Test
	public void followPeople() throws Exception {
		crud(followPeople, map("refId", 78L, "refName", "doctor"), "isValid", 0);
	}

	@Test
	public void followResource() throws Exception {
		crud(followResource, map("followType", 4, "refId", 79L, "refName", "video"), "sortId", 3);
	}

	@Test
	public void fund() throws Exception {
		crud(fund, map("approvalTime", "2019"), "approvalTime", "2020");
	}

	@Test
	public void honor() throws Exception {
		crud(honor, map("startTime", "2018"), "endTime", "2019");
	}

	@Test
	public void keyword() throws Exception {
		crud(keyword, map("keyWord", "asthma", "sendSiteId", 2), "keyWord", "asthma attack");
	}

	@Test
	public void login() throws Exception {
		crud(login, map("loginType", 1, "siteId", 2, "opSource", "ios"), "opDesc", "second device");
	}

	@Test
	public void merge() throws Exception {
		crud(merge, map("mergeCustomerId", 80L), "opDesc", "merged");
	}

	@Test
	public void occupation() throws Exception {
		crud(occupation, map("unit", "hospital", "department", "cardiology"), "medicalTitle", "chief");
	}

	@Test
	public void opus() throws Exception {
		crud(opus, map("startTime", "2017"), "endTime", "2018");
	}

	@Test
	public void patent() throws Exception {
		crud(patent, map("patentTime", "2016"), "opDesc", "granted");
	}

	@Test
	public void prefer() throws Exception {
		crud(prefer, map("usefulType", 1, "upDownType", 1, "refId", 81L), "upDownType", 2);
	}

	@Test
	public void reprint() throws Exception {
		crud(reprint, map("reprintType", 4, "refId", 82L, "refName", "video"), "refUrl", "http://site/v/82.html");
	}

	@Test
	public void social() throws Exception {
		crud(social, map("startTime", "2015", "sendSiteId", 2), "endTime", "2016");
	}

	@Test
	public void unite() throws Exception {
		// The new value is date-time text, and the stored value must print back as the same text
		// for the check to pass.
		crud(unite, map("nickname", "nick", "mobile", "13900000000", "uniteFlagQq", 1), "uniteTimeQq", "2026-01-02 03:04:05");
	}

	/** create stamps the open time when the key is sent and counts a view of the video, a list grouped by address keeps one row per address of the given types */
	@Test
	public void browseGroupsAndDeletes() throws Exception {
		long customerId = newCustomer();
		long videoId = newCustomer();
		videoDAO.create(map("videoId", videoId, "videoName", "v"));
		// Only this first row sends an openTime key, with an empty value; the row is later read
		// back with its open time set and isValid 1.
		Long first = browse.create(map("customerId", customerId, "browseType", 4, "browseUrl", videoId + "/1", "opSource", "pc", "visitSiteId", 5, "openTime", "")).getResponsePk();
		// After two type-4 browses of a url led by the video id, the video's play count is 2.
		browse.create(map("customerId", customerId, "browseType", 4, "browseUrl", videoId + "/1", "opSource", "pc", "visitSiteId", 5));
		Assert.assertEquals(Long.valueOf(2), videoDAO.getById(videoId).getPlayNum());
		// Types 5 and 9 add rows at other addresses; type 9 falls outside the grouped list below.
		browse.create(map("customerId", customerId, "browseType", 5, "browseUrl", "d/2", "opSource", "pc"));
		browse.create(map("customerId", customerId, "browseType", 9, "browseUrl", "t/3", "opSource", "pc"));
		LogCustomerBrowse opened = browse.getById(first);
		Assert.assertNotNull(opened.getOpenTime());
		Assert.assertEquals(Integer.valueOf(1), opened.getIsValid());

		// Grouping by address over types 4 and 5 gives two rows: the two browses of the video's
		// url become one, plus d/2, while t/3 is type 9 and left out.
		Map grouped = browse.getMapList(q("customerId", customerId, "groupType", "1", "browseType", "4,5"));
		Assert.assertEquals(2, ((List) ((Map) grouped.get("responseData")).get("data_list")).size());
		// getTimeGroupList puts all of this customer's rows into a single entry.
		Assert.assertEquals(1, browse.getTimeGroupList(q("customerId", customerId, "firstResult", 0, "maxResult", 10)).size());
		// firstResult 1 with maxResult 1 is the second page.
		Assert.assertEquals(2, browse.getTimeGroupPageList(q("customerId", customerId, "firstResult", 1, "maxResult", 1)).getPageIndex());

		// An update with only an empty leaveTime, and no id, is refused with code 9X0003.
		BaseResponseObject incomplete = browse.update(map("leaveTime", ""));
		Assert.assertEquals("9X0003", incomplete.getResponseCode());
		// delete by customerId keeps the rows: all four stay with isValid 0, and none has 1.
		Assert.assertEquals(Boolean.TRUE, browse.delete(map("customerId", customerId)).get("responseStatus"));
		Assert.assertEquals(0, browse.getCount(q("customerId", customerId, "isValid", 1)).intValue());
		Assert.assertEquals(4, browse.getCount(q("customerId", customerId, "isValid", 0)).intValue());
	}

	/** keywords: without repeats once each, hot words by how often they were searched, update by customer */
	@Test
	public void keywordRepeatsHotAndCustomerUpdate() throws Exception {
		long customerId = newCustomer();
		// A random site id keeps the hot list below to this test's searches.
		String site = String.valueOf(100 + RANDOM.nextInt(1000000));
		// flu is searched three times, cold twice and rash once.
		for (String word : new String[] { "flu", "cold", "flu", "rash", "flu", "cold" }) {
			keyword.create(map("customerId", customerId, "keyWord", word, "visitSiteId", site));
		}
		// With isRepeat 0 the repeats fold into one row each: three distinct words.
		Map once = keyword.getMapList(q("customerId", customerId, "isRepeat", "0"));
		Assert.assertEquals(3, ((List) ((Map) once.get("responseData")).get("data_list")).size());
		// The top two by search count are flu (3) before cold (2); rash (1) falls outside
		// maxResult 2.
		Map hot = keyword.getHotList(q("sendSiteId", site, "firstResult", 0, "maxResult", 2));
		List<Map> words = (List<Map>) ((Map) hot.get("responseData")).get("data_list");
		Assert.assertEquals("flu", words.get(0).get("keyWord"));
		Assert.assertEquals("cold", words.get(1).get("keyWord"));

		// An update keyed by customerId with no id changes every row of that customer, so none
		// stays valid.
		keyword.update(map("customerId", customerId, "isValid", 0));
		Assert.assertEquals(0, keyword.getCount(q("customerId", customerId, "isValid", 1)).intValue());
		// With neither id nor customerId, the update is refused.
		Assert.assertEquals(Boolean.FALSE, keyword.update(map("isValid", 1)).get("responseStatus"));
	}
}
