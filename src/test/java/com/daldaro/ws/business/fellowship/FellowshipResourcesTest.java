/*
 * Tests the fellowship resources against live storage through their plain, JSON-string and
 * map-shaped endpoints. Most tests take System.nanoTime as a parent or name key, so their counts
 * only see their own rows. Rows are made through create and read back via getById, getPageList,
 * getCount, getList and the getMapById/getMapList forms, whose Map answers are unpacked by the
 * helpers below. mainPageBuild also seeds a site template, ads, news and a cms recommend column,
 * then checks the HTML page written when the main record is updated with isGenerate.
 */
package com.daldaro.ws.business.fellowship;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.ad.resource.AdPositionProfileResource;
import com.daldaro.ws.business.ad.resource.AdProfileAttachmentResource;
import com.daldaro.ws.business.cms.news.resource.NewsResource;
import com.daldaro.ws.business.cms.recommend.resource.RecommendResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipAttachmentResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipMainMenuRecommendResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipMainMenuResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipMainResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipRuleResource;
import com.daldaro.ws.business.fellowship.resource.FellowshipSubResource;
import com.daldaro.ws.business.site.tpl.resource.SiteTplResource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 进修项目的七个资源：新建、按 id 读回、修改、分页列表、计数、格式化的明细与列表、删除。
 */
public class FellowshipResourcesTest extends BaseInterfaceTest {

	@Autowired
	FellowshipResource fellowshipResource;
	@Autowired
	FellowshipAttachmentResource attachmentResource;
	@Autowired
	FellowshipMainResource mainResource;
	@Autowired
	FellowshipMainMenuResource menuResource;
	@Autowired
	FellowshipMainMenuRecommendResource recommendResource;
	@Autowired
	FellowshipRuleResource ruleResource;
	@Autowired
	FellowshipSubResource subResource;
	@Autowired
	SiteTplResource siteTplResource;
	@Autowired
	NewsResource newsResource;
	@Autowired
	RecommendResource cmsRecommendResource;
	@Autowired
	AdPositionProfileResource adPositionProfileResource;
	@Autowired
	AdProfileAttachmentResource adProfileAttachmentResource;

	/** 键值对组成的参数 Map */
	private static Map map(Object... keyValues) {
		// Pairs run key, value, key, value; an odd count of arguments throws
		// ArrayIndexOutOfBoundsException when reading keyValues[i + 1].
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Fails the test unless responseStatus is TRUE, then casts responsePk to Long, so it only
	 * suits responses whose key is a Long.
	 */
	private static Long pk(Map response) {
		Assert.assertEquals(Boolean.TRUE, response.get("responseStatus"));
		return (Long) response.get("responsePk");
	}

	/** responseData.data_list */
	private static List<Map> dataList(Map response) {
		// List-shaped responses nest their rows under responseData, then data_list; single-object
		// answers use bo_data instead, which the tests read inline.
		return (List<Map>) ((Map) response.get("responseData")).get("data_list");
	}

	@Test
	public void fellowship() throws Exception {
		long mainId = System.nanoTime();
		Long fellowshipId = pk(fellowshipResource.create(map("fellowshipName", "fs-a", "fellowshipMainId", mainId)));
		Thread.sleep(2);
		Long otherId = pk(fellowshipResource.create(map("fellowshipName", "fs-b", "fellowshipMainId", mainId)));
		Assert.assertEquals("fs-a", fellowshipResource.getById(fellowshipId).getFellowshipName());

		fellowshipResource.update(map("fellowshipId", fellowshipId, "state", 2));
		Assert.assertEquals(Integer.valueOf(2), fellowshipResource.getById(fellowshipId).getState());
		Assert.assertEquals("fs-a", fellowshipResource.getById(fellowshipId).getFellowshipName());

		// firstResult 1 with maxResult 1 selects a one-row window after the first row; total still
		// counts both fellowships under mainId.
		String query = "{\"fellowshipMainId\":" + mainId + ",\"firstResult\":1,\"maxResult\":1}";
		Page page = fellowshipResource.getPageList(query);
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, fellowshipResource.getCount("{\"fellowshipMainId\":" + mainId + "}").intValue());

		// 明细带该项目的附件(按附件类型 useFlag)
		pk(attachmentResource.create(map("fellowshipId", fellowshipId, "fellowshipAttType", 2, "fellowshipAttUrl", "http://a/1.jpg")));
		// The detail comes back as a one-row data_list whose entry nests the attachment map under
		// fellowship_attachment.
		List<Map> detail = dataList(fellowshipResource.getMapById("{\"fellowshipId\":" + fellowshipId + ",\"useFlag\":\"2\"}"));
		Assert.assertEquals(1, detail.size());
		Assert.assertEquals("http://a/1.jpg", ((Map) detail.get(0).get("fellowship_attachment")).get("fellowshipAttUrl"));

		fellowshipResource.delete(map("fellowshipId", otherId));
		Assert.assertNull(fellowshipResource.getById(otherId));
	}

	@Test
	public void attachment() {
		long fellowshipId = System.nanoTime();
		Long id = pk(attachmentResource.create(map("fellowshipId", fellowshipId, "fellowshipAttType", 1, "fellowshipAttUrl", "/x/a.jpg")));
		Long other = pk(attachmentResource.create(map("fellowshipId", fellowshipId, "fellowshipAttType", 1, "fellowshipAttUrl", "/x/b.jpg")));
		Assert.assertEquals("/x/a.jpg", attachmentResource.getById(id).getFellowshipAttUrl());
		// Marking the second attachment isValid 0 hides it from getMapList but not from getList,
		// as the next asserts show: 1 row against 2.
		attachmentResource.update(map("id", other, "isValid", 0));

		List<Map> valid = dataList(attachmentResource.getMapList("{\"fellowshipId\":" + fellowshipId + "}"));
		Assert.assertEquals(1, valid.size());
		Assert.assertEquals(id, valid.get(0).get("id"));
		Assert.assertEquals("/x/a.jpg", ((Map) ((Map) attachmentResource.getMapById("{\"id\":" + id + "}").get("responseData")).get("bo_data")).get("fellowshipAttUrl"));
		// fellowshipIdList is a comma-separated string that names this fellowship and id 1; both
		// attachments match, the invalid one included.
		Assert.assertEquals(2, attachmentResource.getList("{\"fellowshipIdList\":\"" + fellowshipId + ",1\"}").size());

		attachmentResource.delete(map("id", other));
		Assert.assertEquals(1, attachmentResource.getCount("{\"fellowshipId\":" + fellowshipId + "}").intValue());
	}

	@Test
	public void main() {
		String name = "main-" + System.nanoTime();
		Long mainId = pk(mainResource.create(map("fellowshipMainName", name, "adPositionId", 3)));
		Assert.assertEquals(name, mainResource.getById(mainId).getFellowshipMainName());

		mainResource.update(map("fellowshipMainId", mainId, "fellowshipMainSummary", "summary"));
		// The detail entry sits under fellowshipMain, and it reports the summary written as
		// fellowshipMainSummary under the key fellowshipSummary.
		Map detail = (Map) dataList(mainResource.getMapById("{\"fellowshipMainId\":" + mainId + "}")).get(0).get("fellowshipMain");
		Assert.assertEquals("summary", detail.get("fellowshipSummary"));

		Page page = mainResource.getPageList("{\"fellowshipMainName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":5}");
		// The name carries nanoTime, so exactly one main record matches it.
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(1, mainResource.getCount("{\"fellowshipMainId\":" + mainId + "}").intValue());
	}

	/**
	 * update with isGenerate builds each menu's page (at its menuUrlAllin, from its site_tpl template): the main page,
	 * its ads (ad position of the main page), and the news the menu's recommend column (cms_recommend type 3) points at
	 */
	@Test
	public void mainPageBuild() throws Exception {
		// key ties the seeded rows together. The ad position profile is owned by position key and
		// points at profile key + 1, and the ad attachment belongs to profile key + 1. The cms
		// recommend column key + 2 is the one the menu recommend row names.
		long key = System.nanoTime();
		File template = File.createTempFile("fellowship", ".ftl");
		template.deleteOnExit();
		// The FreeMarker template prints the main name, then each ad attachment name, then each
		// menu's recommended news name, separated by bars, and is written as UTF-8.
		Files.write(template.toPath(), ("${fellowship_main.fellowshipMainName}|<#list ad_data_list_fellowship as a>${a.adAttName}</#list>|"
				+ "<#list cms_news_menu_list as m>${m.menu_id_news.newsName}</#list>").getBytes("UTF-8"));
		Assert.assertTrue(siteTplResource.create(map("siteId", 2, "tplPath", "fellowship-" + key, "filePath", template.getPath(), "isValid", 1)).getResponseStatus());
		Assert.assertTrue(adPositionProfileResource.create(map("ownerPositionId", key, "adProfileId", key + 1, "isValid", 1)).getResponseStatus());
		Assert.assertTrue(adProfileAttachmentResource.create(map("ownerProfileId", key + 1, "adAttName", "ad-" + key, "isValid", 1)).getResponseStatus());
		Long newsId = newsResource.create(map("newsName", "news-" + key, "isValid", 1)).getResponsePk();
		Assert.assertTrue(cmsRecommendResource.create(map("ownerColumnId", key + 2, "recommendType", 3, "refId", newsId, "isValid", 1)).getResponseStatus());

		// The main record's adPositionId is key, which links it to the ad position profile created
		// above.
		Long mainId = pk(mainResource.create(map("fellowshipMainName", "main-" + key, "adPositionId", key)));
		// The page is written at the path part of menuUrlAllin, so url is appended both to the
		// host here and to path.html.page when the file is read back.
		String url = "/fellowship/" + key + "/index.html";
		Long menuId = pk(menuResource.create(map("fellowshipMainId", mainId, "fellowshipMainMenu", "m", "menuUrlAllin", "http://www.portal.example" + url,
				"tplPath", "fellowship-" + key, "isValid", 1)));
		pk(recommendResource.create(map("fellowshipMainId", mainId, "menuId", menuId, "recommendId", key + 2, "isValid", 1)));

		// isGenerate goes as the string "1". The same update renames the main record, and the page
		// must show the new name, so generation uses the updated values.
		Assert.assertEquals(Boolean.TRUE, mainResource.update(map("fellowshipMainId", mainId, "fellowshipMainName", "built-" + key, "isGenerate", "1")).get("responseStatus"));
		Properties config = new Properties();
		// The output root path.html.page comes from resources/config.properties on the test
		// classpath; a missing file leaves in null and load fails.
		InputStream in = getClass().getClassLoader().getResourceAsStream("resources/config.properties");
		config.load(in);
		in.close();
		File page = new File(config.getProperty("path.html.page") + url);
		// With key K the expected text is "built-K|ad-K|news-K": one ad and one news item, each
		// listed once.
		Assert.assertEquals("built-" + key + "|ad-" + key + "|news-" + key, new String(Files.readAllBytes(page.toPath()), "UTF-8"));
	}

	@Test
	public void menu() {
		long mainId = System.nanoTime();
		Long id = pk(menuResource.create(map("fellowshipMainId", mainId, "fellowshipMainMenu", "m1", "tplPath", "tpl/a")));
		pk(menuResource.create(map("fellowshipMainId", mainId, "fellowshipMainMenu", "m2")));
		Assert.assertEquals("tpl/a", menuResource.getById(id).getTplPath());

		menuResource.update(map("id", id, "fellowshipMainMenu", "m1b"));
		// The menu detail lies under fellowshipMainMenu, and the updated menu name is reported
		// there as fellowshipMainName.
		Map detail = (Map) dataList(menuResource.getMapById("{\"id\":" + id + "}")).get(0).get("fellowshipMainMenu");
		Assert.assertEquals("m1b", detail.get("fellowshipMainName"));
		// Two menus share mainId, so the one-row window still gives total 2; getMapList returns
		// both, including the second, which has no tplPath.
		Assert.assertEquals(2, menuResource.getPageList("{\"fellowshipMainId\":" + mainId + ",\"firstResult\":0,\"maxResult\":1}").getTotal());
		Assert.assertEquals(2, dataList(menuResource.getMapList("{\"fellowshipMainId\":" + mainId + "}")).size());
	}

	@Test
	public void menuRecommend() {
		long mainId = System.nanoTime();
		Long id = pk(recommendResource.create(map("fellowshipMainId", mainId, "menuId", 1, "recommendId", 30)));
		pk(recommendResource.create(map("fellowshipMainId", mainId, "menuId", 2, "recommendId", 40)));
		Assert.assertEquals(Long.valueOf(30), recommendResource.getById(id).getRecommendId());

		recommendResource.update(map("id", id, "recommendId", 31));
		// The update changed recommendId from 30 to 31; the detail map under
		// fellowshipMainMenuRecommend holds it as a Long.
		Map detail = (Map) dataList(recommendResource.getMapById("{\"id\":" + id + "}")).get(0).get("fellowshipMainMenuRecommend");
		Assert.assertEquals(Long.valueOf(31), detail.get("recommendId"));
		Assert.assertEquals(2, recommendResource.getCount("{\"fellowshipMainId\":" + mainId + "}").intValue());
		Assert.assertEquals(1, recommendResource.getPageList("{\"fellowshipMainId\":" + mainId + ",\"firstResult\":0,\"maxResult\":1}").getItems().size());
	}

	@Test
	public void rule() {
		// The rule is made with only isValid and no parent key, and is looked up by its own id
		// throughout.
		Long id = pk(ruleResource.create(map("isValid", 1)));
		Assert.assertEquals(Integer.valueOf(1), ruleResource.getById(id).getIsValid());
		ruleResource.update(map("id", id, "isValid", 0));
		Assert.assertEquals(Integer.valueOf(0), ruleResource.getById(id).getIsValid());
		// Once isValid is 0, getMapList by the rule's id reports responseStatus FALSE, while
		// getById above still returns the row.
		Assert.assertEquals(Boolean.FALSE, ruleResource.getMapList("{\"id\":" + id + "}").get("responseStatus"));
		ruleResource.delete(map("id", id));
		Assert.assertEquals(Boolean.FALSE, ruleResource.getMapById("{\"id\":" + id + "}").get("responseStatus"));
	}

	@Test
	public void sub() {
		String name = "sub-" + System.nanoTime();
		Long id = pk(subResource.create(map("fellowshipSubName", name)));
		// Only a name is sent, yet the stored row has a fellowshipSubId, so the resource fills it
		// in.
		Assert.assertNotNull(subResource.getById(id).getFellowshipSubId());

		subResource.update(map("id", id, "fellowshipSubName", name + "b"));
		// The sub detail is a single object under responseData.bo_data, not a data_list.
		Map detail = (Map) ((Map) subResource.getMapById("{\"id\":" + id + "}").get("responseData")).get("bo_data");
		Assert.assertEquals(name + "b", detail.get("fellowshipSubName"));
		Assert.assertEquals(1, subResource.getList("{\"fellowshipSubName\":\"" + name + "b\"}").size());

		subResource.delete(map("id", id));
		Assert.assertEquals(0, subResource.getCount("{\"id\":" + id + "}").intValue());
	}
}
