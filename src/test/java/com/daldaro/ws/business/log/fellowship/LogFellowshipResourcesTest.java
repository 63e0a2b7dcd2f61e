/*
 * Runs the same round trip over four fellowship log resources. Each has one text column carrying
 * mark() and one numeric column set to 7 and 8 and then updated to 9; the rule log uses isValid 1,
 * 2 and 3 instead. Beyond the typed reads, each test reads through the map-returning methods,
 * where a row sits under responseData and bo_data and a list under responseData and data_list.
 * Each test also queries the mark with "-none" appended, which matches no row, and expects the map
 * list to answer with the message NO DATA.
 */
package com.daldaro.ws.business.log.fellowship;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipAttachmentResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipRuleResource;
import com.daldaro.ws.business.log.fellowship.resource.LogFellowshipSubResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/fellowship/attachment/v2, /log/fellowship/v2, /log/fellowship/rule/v2, /log/fellowship/sub/v2: the jobs of its log resources through the program's chain.
 */
public class LogFellowshipResourcesTest extends LogResourceTestSupport {

	@Autowired
	LogFellowshipAttachmentResource fellowshipAttachmentResource;

	@Autowired
	LogFellowshipResource fellowshipResource;

	@Autowired
	LogFellowshipRuleResource fellowshipRuleResource;

	@Autowired
	LogFellowshipSubResource fellowshipSubResource;

	/** LogFellowshipAttachmentResource: create two, read back, update, page, count, list */
	@Test
	public void logFellowshipAttachment() throws Exception {
		String mark = mark();
		// fellowshipId only tells the two rows apart; the URL column carries the mark, which every
		// filter below matches on.
		Long id = pk(fellowshipAttachmentResource.create(map("fellowshipAttUrl", mark, "fellowshipId", 7L)));
		pk(fellowshipAttachmentResource.create(map("fellowshipAttUrl", mark, "fellowshipId", 8L)));
		Assert.assertEquals(mark, fellowshipAttachmentResource.getById(id).getFellowshipAttUrl());
		// Only fellowshipId is sent, so the next two reads check that it became 9 and that the URL
		// kept the mark.
		Assert.assertTrue(ok(fellowshipAttachmentResource.update(map("id", id, "fellowshipId", 9L))));
		Assert.assertEquals(Long.valueOf(9), fellowshipAttachmentResource.getById(id).getFellowshipId());
		Assert.assertEquals(mark, fellowshipAttachmentResource.getById(id).getFellowshipAttUrl());
		// One row per page, starting past the first row, gives the second of the two rows,
		// expected on page index 2.
		Page page = fellowshipAttachmentResource.getPageList(json("fellowshipAttUrl", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, fellowshipAttachmentResource.getCount(json("fellowshipAttUrl", mark)).intValue());
		Assert.assertEquals(2, fellowshipAttachmentResource.getList(json("fellowshipAttUrl", mark)).size());
		// getMapById takes the id inside a JSON query rather than as a Long, and answers with a
		// response map instead of the bean.
		Map one = fellowshipAttachmentResource.getMapById(json("id", id));
		Assert.assertTrue(ok(one));
		// The map read must carry the same URL under bo_data as the typed getById read above.
		Assert.assertEquals(mark, ((Map) ((Map) one.get("responseData")).get("bo_data")).get("fellowshipAttUrl"));
		Map list = fellowshipAttachmentResource.getMapList(json("fellowshipAttUrl", mark));
		Assert.assertEquals(2, ((List) ((Map) list.get("responseData")).get("data_list")).size());
		// Appending "-none" makes a mark no row carries, so the map list is expected to answer
		// with the message NO DATA.
		Assert.assertEquals("NO DATA", fellowshipAttachmentResource.getMapList(json("fellowshipAttUrl", mark + "-none")).get("responseMessage"));
	}

	/** LogFellowshipResource: create two, read back, update, page, count, list */
	@Test
	public void logFellowship() throws Exception {
		String mark = mark();
		// As in the attachment test, the name column carries the mark and fellowshipId separates
		// the two rows.
		Long id = pk(fellowshipResource.create(map("fellowshipName", mark, "fellowshipId", 7L)));
		pk(fellowshipResource.create(map("fellowshipName", mark, "fellowshipId", 8L)));
		Assert.assertEquals(mark, fellowshipResource.getById(id).getFellowshipName());
		Assert.assertTrue(ok(fellowshipResource.update(map("id", id, "fellowshipId", 9L))));
		Assert.assertEquals(Long.valueOf(9), fellowshipResource.getById(id).getFellowshipId());
		Assert.assertEquals(mark, fellowshipResource.getById(id).getFellowshipName());
		// Same paging rule: firstResult 1 with maxResult 1 yields one of two rows, on page index
		// 2.
		Page page = fellowshipResource.getPageList(json("fellowshipName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, fellowshipResource.getCount(json("fellowshipName", mark)).intValue());
		Assert.assertEquals(2, fellowshipResource.getList(json("fellowshipName", mark)).size());
		// bo_data of the map read must hold the same name as the typed read above.
		Map one = fellowshipResource.getMapById(json("id", id));
		Assert.assertTrue(ok(one));
		Assert.assertEquals(mark, ((Map) ((Map) one.get("responseData")).get("bo_data")).get("fellowshipName"));
		Map list = fellowshipResource.getMapList(json("fellowshipName", mark));
		Assert.assertEquals(2, ((List) ((Map) list.get("responseData")).get("data_list")).size());
		// Same empty-result check: a filter on an unused name gives the message NO DATA.
		Assert.assertEquals("NO DATA", fellowshipResource.getMapList(json("fellowshipName", mark + "-none")).get("responseMessage"));
	}

	/** LogFellowshipRuleResource: create two, read back, update, page, count, list */
	@Test
	public void logFellowshipRule() throws Exception {
		String mark = mark();
		// Here isValid is the column that varies (1 and 2 on create, 3 after update), while opUsr
		// holds the mark.
		Long id = pk(fellowshipRuleResource.create(map("opUsr", mark, "isValid", 1)));
		pk(fellowshipRuleResource.create(map("opUsr", mark, "isValid", 2)));
		Assert.assertEquals(mark, fellowshipRuleResource.getById(id).getOpUsr());
		Assert.assertTrue(ok(fellowshipRuleResource.update(map("id", id, "isValid", 3))));
		// isValid is read back as an Integer, so the expected value is Integer.valueOf(3) rather
		// than a Long.
		Assert.assertEquals(Integer.valueOf(3), fellowshipRuleResource.getById(id).getIsValid());
		Assert.assertEquals(mark, fellowshipRuleResource.getById(id).getOpUsr());
		Page page = fellowshipRuleResource.getPageList(json("opUsr", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, fellowshipRuleResource.getCount(json("opUsr", mark)).intValue());
		Assert.assertEquals(2, fellowshipRuleResource.getList(json("opUsr", mark)).size());
		Map one = fellowshipRuleResource.getMapById(json("id", id));
		Assert.assertTrue(ok(one));
		// The map read of the rule row exposes opUsr under bo_data with the mark written at
		// create.
		Assert.assertEquals(mark, ((Map) ((Map) one.get("responseData")).get("bo_data")).get("opUsr"));
		Map list = fellowshipRuleResource.getMapList(json("opUsr", mark));
		Assert.assertEquals(2, ((List) ((Map) list.get("responseData")).get("data_list")).size());
		Assert.assertEquals("NO DATA", fellowshipRuleResource.getMapList(json("opUsr", mark + "-none")).get("responseMessage"));
	}

	/** LogFellowshipSubResource: create two, read back, update, page, count, list */
	@Test
	public void logFellowshipSub() throws Exception {
		String mark = mark();
		// fellowshipSubId varies between the rows (7, 8, then 9), while fellowshipSubName holds
		// the mark.
		Long id = pk(fellowshipSubResource.create(map("fellowshipSubName", mark, "fellowshipSubId", 7L)));
		pk(fellowshipSubResource.create(map("fellowshipSubName", mark, "fellowshipSubId", 8L)));
		Assert.assertEquals(mark, fellowshipSubResource.getById(id).getFellowshipSubName());
		Assert.assertTrue(ok(fellowshipSubResource.update(map("id", id, "fellowshipSubId", 9L))));
		Assert.assertEquals(Long.valueOf(9), fellowshipSubResource.getById(id).getFellowshipSubId());
		Assert.assertEquals(mark, fellowshipSubResource.getById(id).getFellowshipSubName());
		Page page = fellowshipSubResource.getPageList(json("fellowshipSubName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, fellowshipSubResource.getCount(json("fellowshipSubName", mark)).intValue());
		Assert.assertEquals(2, fellowshipSubResource.getList(json("fellowshipSubName", mark)).size());
		// The map read by id must agree with the typed read on the name column.
		Map one = fellowshipSubResource.getMapById(json("id", id));
		Assert.assertTrue(ok(one));
		Assert.assertEquals(mark, ((Map) ((Map) one.get("responseData")).get("bo_data")).get("fellowshipSubName"));
		Map list = fellowshipSubResource.getMapList(json("fellowshipSubName", mark));
		Assert.assertEquals(2, ((List) ((Map) list.get("responseData")).get("data_list")).size());
		// A name no row has gives NO DATA from the map list rather than a data list.
		Assert.assertEquals("NO DATA", fellowshipSubResource.getMapList(json("fellowshipSubName", mark + "-none")).get("responseMessage"));
	}
}
