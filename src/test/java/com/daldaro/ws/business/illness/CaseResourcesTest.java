/*
 * Tests the four case resources against live storage, with System.nanoTime as the customer or case
 * key so each test counts only its own rows. Cases are created through create or create2, changed
 * through update, update2 and updateNum, and read back through the plain, paged, searched and
 * map-shaped queries. The map answers nest rows under responseData as data_list or bo_data. Other
 * tests generate a wap page from a site template, store a base64 image and find a case through the
 * Solr index.
 */
package com.daldaro.ws.business.illness;

import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CaseTag;
import com.comm.model.CaseSupplement;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthResource;
import com.daldaro.ws.business.illness.resource.CaseAttachmentResource;
import com.daldaro.ws.business.illness.resource.CaseBaseinfoResource;
import com.daldaro.ws.business.illness.resource.CaseSupplementResource;
import com.daldaro.ws.business.illness.resource.CaseTagResource;
import com.daldaro.ws.business.site.tpl.resource.SiteTplResource;
import com.daldaro.ws.search.solr.resource.CaseSearchResource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 病例的四个资源(/case/baseinfo、/case/attachment、/case/tag、/case/supplement)，
 * 以及病例按 caseId 读写、计数加减、列表排序与明细拼装的规则。
 */
public class CaseResourcesTest extends BaseInterfaceTest {

	@Autowired
	CaseBaseinfoResource baseinfoResource;
	@Autowired
	CaseAttachmentResource attachmentResource;
	@Autowired
	CaseTagResource tagResource;
	@Autowired
	CaseSupplementResource supplementResource;
	@Autowired
	SiteTplResource siteTplResource;
	@Autowired
	CustomerAuthResource customerAuthResource;
	@Autowired
	CaseSearchResource caseSearchResource;

	private static Map map(Object... keyValues) {
		// Pairs run key, value, key, value; an odd argument count throws on keyValues[i + 1].
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private static Long pk(BaseResponseObject response) {
		// Asserts the response succeeded before handing back its primary key, so a failed create
		// stops the test here.
		Assert.assertTrue(response.getResponseStatus());
		return response.getResponsePk();
	}

	private static List<Map> dataList(Map response) {
		// Map answers of list queries keep their rows at responseData.data_list.
		return (List<Map>) ((Map) response.get("responseData")).get("data_list");
	}

	/** 新建的病例 caseId 即返回的主键；读、改、删与计数都按 caseId */
	@Test
	public void baseinfo() throws Exception {
		long customerId = System.nanoTime();
		Long caseId = pk(baseinfoResource.create(map("caseName", "case-a", "refCustomerId", customerId, "mainNarrate", "headache")));
		Thread.sleep(2);
		Map created = baseinfoResource.create2(map("caseName", "case-b", "refCustomerId", customerId, "mainNarrate", "fever"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// create2 answers with a Map, so its key is read from responsePk directly.
		Long otherId = (Long) created.get("responsePk");
		Assert.assertEquals("case-a", baseinfoResource.getById(caseId).getCaseName());

		Assert.assertTrue(baseinfoResource.update(map("caseId", caseId, "caseName", "case-a2")).getResponseStatus());
		baseinfoResource.updateNum(map("refId", caseId, "propertyKey", "browseNum", "type", "plus"));
		// Each plus call adds 1 to browseNum; a fresh case ends at 2 after two calls, so it starts
		// at 0.
		baseinfoResource.updateNum(map("refId", caseId, "propertyKey", "browseNum", "type", "plus"));
		CaseBaseinfo changed = baseinfoResource.getById(caseId);
		Assert.assertEquals("case-a2", changed.getCaseName());
		Assert.assertEquals(Long.valueOf(2), changed.getBrowseNum());

		String byCustomer = "{\"refCustomerId\":" + customerId;
		// firstResult 0 with maxResult 1 gives one of the two cases for this customer.
		Page page = baseinfoResource.getPageList(byCustomer + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, baseinfoResource.getCount(byCustomer + "}").intValue());
		// sortType 5：浏览量高的在前
		Assert.assertEquals(caseId, baseinfoResource.getList2(byCustomer + ",\"sortType\":5}").get(0).getCaseId());
		// Only case-b has fever, and only in mainNarrate, so keyword search looks into that field;
		// case-a's headache doesn't match.
		Assert.assertEquals(1, baseinfoResource.getSearchCount(byCustomer + ",\"keyword\":\"fever\"}").intValue());
		// page 1 with pageSize 5 holds the single match.
		Assert.assertEquals(otherId, ((CaseBaseinfo) baseinfoResource.getSearchPageList(byCustomer + ",\"keyword\":\"fever\",\"page\":1,\"pageSize\":5}").getItems().get(0)).getCaseId());

		baseinfoResource.delete(map("caseId", otherId));
		Assert.assertNull(baseinfoResource.getById(otherId));
	}

	/** 病例列表与明细：每条带有效的医案图片附件(类型 9，按 sortId)、标签，明细另带副表 */
	@Test
	public void baseinfoMaps() {
		long customerId = System.nanoTime();
		Long caseId = pk(baseinfoResource.create(map("caseName", "case-m", "refCustomerId", customerId)));
		pk(attachmentResource.create(map("caseId", caseId, "caseAttType", 9, "caseAttUrl", "image/a/2.jpg", "sortId", 2)));
		pk(attachmentResource.create(map("caseId", caseId, "caseAttType", 9, "caseAttUrl", "image/a/1.jpg", "sortId", 1)));
		pk(tagResource.create(map("caseId", caseId, "tagId", 11, "tagName", "bone")));
		pk(supplementResource.create(map("caseId", caseId, "pastHistory", "none")));

		// The list is filtered by customerId, which matches the refCustomerId given at create;
		// attUseFlag "2" sets the form of attUrl.
		List<Map> list = dataList(baseinfoResource.getMapList("{\"customerId\":" + customerId + ",\"attUseFlag\":\"2\"}"));
		Assert.assertEquals(1, list.size());
		List<Map> attachments = (List<Map>) list.get(0).get("case_attachment");
		// attUrl adds an image host and inserts _c before the extension, so image/a/1.jpg becomes
		// image/a/1_c.jpg; sortId 1 comes first although it was created second.
		Assert.assertEquals("http://img05.cdn.example/image/a/1_c.jpg", attachments.get(0).get("attUrl"));
		Assert.assertEquals(2, attachments.size());
		Assert.assertEquals("bone", ((List<Map>) list.get(0).get("case_tag")).get(0).get("tagName"));

		Map detail = dataList(baseinfoResource.getMapById("{\"caseId\":" + caseId + "}")).get(0);
		// The detail entry holds separate case_baseinfo and case_supplement maps, and the
		// supplement made above shows up there.
		Assert.assertEquals(caseId, ((Map) detail.get("case_baseinfo")).get("caseId"));
		Assert.assertEquals("none", ((Map) detail.get("case_supplement")).get("pastHistory"));
	}

	/** v2/update with isGenerate writes the wap page (site 2) from the case's site_tpl template, with the author's customer_auth and the tags */
	@Test
	public void pageFromTheSiteTemplate() throws Exception {
		long customerId = System.nanoTime();
		String tplPath = "case-" + customerId;
		File template = File.createTempFile("case", ".ftl");
		template.deleteOnExit();
		// The FreeMarker template prints the case name, the author's last name then first name,
		// and each tag name; it is written as UTF-8.
		Files.write(template.toPath(), "${case_baseinfo.caseName} by ${customer_auth.lastName}${customer_auth.firstName}: <#list case_tag_list as t>${t.tagName}</#list>".getBytes("UTF-8"));
		pk(siteTplResource.create(map("siteId", 2, "tplPath", tplPath, "filePath", template.getPath(), "isValid", 1)));
		pk(customerAuthResource.create(map("customerId", customerId, "lastName", "Wang", "firstName", "Li")));
		// tplPath on the case names the site_tpl row created above, and refCustomerId links it to
		// the customer_auth row.
		Long caseId = (Long) baseinfoResource.create2(map("caseName", "paged", "refCustomerId", customerId, "tplPath", tplPath)).get("responsePk");
		pk(tagResource.create(map("caseId", caseId, "tagId", 5, "tagName", "knee")));

		// The update renames the case to paged2, and isGenerate "1" asks for the page, so the text
		// shows the new name.
		baseinfoResource.update2(map("caseId", caseId, "caseName", "paged2", "isGenerate", "1"));
		Properties config = new Properties();
		InputStream in = getClass().getClassLoader().getResourceAsStream("resources/config.properties");
		config.load(in);
		in.close();
		// The page path is path.html.page from resources/config.properties plus the webStoragePath
		// the case holds after generation.
		File page = new File(config.getProperty("path.html.page") + baseinfoResource.getById(caseId).getWebStoragePath());
		Assert.assertEquals("paged2 by WangLi: knee", new String(Files.readAllBytes(page.toPath()), "UTF-8"));
	}

	/** v2/create stores the image handed in base64 in the image store and keeps its stored path and size */
	@Test
	public void attachmentImageGoesToTheStore() throws Exception {
		long caseId = System.nanoTime();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 4 by 3 PNG gives known dimensions to compare against the stored width and
		// height.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
		Map created = attachmentResource.create2(map("caseId", caseId, "extName", "png", "fileContent", Base64.encodeBase64String(png.toByteArray())));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		CaseAttachment stored = attachmentResource.getById((Long) created.get("responsePk"));
		// Width and height come back as the strings "4" and "3", taken from the decoded image.
		Assert.assertEquals("4", stored.getCaseAttWidth());
		Assert.assertEquals("3", stored.getCaseAttHeight());
		// The stored path starts with case/ and takes its extension from extName; the path itself
		// is the assertion message on failure.
		Assert.assertTrue(stored.getCaseAttUrl(), stored.getCaseAttUrl().startsWith("case/") && stored.getCaseAttUrl().endsWith(".png"));
	}

	/** a case indexed in Solr (/case/search/v2/create) is found by its name through v2/getSearchPageListBySolr */
	@Test
	public void solrSearchFindsTheIndexedCase() {
		long customerId = System.nanoTime();
		// The nanoTime suffix makes the name unique, so the Solr search should hit exactly one
		// document.
		String name = "solrcase" + customerId;
		Long caseId = (Long) baseinfoResource.create2(map("caseName", name, "refCustomerId", customerId, "isValid", 1)).get("responsePk");
		Assert.assertEquals(Boolean.TRUE, caseSearchResource.create(map("caseId", caseId)).get("responseStatus"));
		Page page = baseinfoResource.getSearchPageListBySolr("{\"keyword\":\"" + name + "\",\"page\":1,\"pageSize\":5}");
		Assert.assertEquals(1, page.getTotal());
		// Solr items are maps whose id field is a Number holding the case id.
		Assert.assertEquals(caseId.longValue(), ((Number) ((Map) page.getItems().get(0)).get("id")).longValue());
	}

	@Test
	public void attachment() {
		long caseId = System.nanoTime();
		Long id = pk(attachmentResource.create(map("caseId", caseId, "caseAttType", 9, "caseAttUrl", "image/b/1.jpg", "sortId", 1)));
		Long other = pk(attachmentResource.create(map("caseId", caseId, "caseAttType", 9, "caseAttUrl", "image/b/2.jpg", "sortId", 2)));
		Assert.assertEquals("image/b/1.jpg", attachmentResource.getById(id).getCaseAttUrl());

		Assert.assertTrue(attachmentResource.update(map("id", other, "caseAttName", "second")).getResponseStatus());
		Assert.assertEquals("second", attachmentResource.getById(other).getCaseAttName());
		Assert.assertEquals(2, attachmentResource.getPageList("{\"caseId\":" + caseId + ",\"firstResult\":0,\"maxResult\":1}").getTotal());

		// attUseFlag "3" with visitSiteId 1 selects another attUrl form, and the sortId 1
		// attachment leads the list.
		List<Map> list = dataList(attachmentResource.getMapList("{\"caseId\":" + caseId + ",\"attUseFlag\":\"3\",\"visitSiteId\":1}"));
		Assert.assertEquals(id, list.get(0).get("id"));
		// Here the suffix is _c_t_150_150, so image/b/1.jpg becomes image/b/1_c_t_150_150.jpg
		// under the image host.
		Assert.assertEquals("http://img05.cdn.example/image/b/1_c_t_150_150.jpg", list.get(0).get("attUrl"));

		// delete takes attIdList, a comma-separated id string; the trailing comma still deletes
		// just the second attachment.
		attachmentResource.delete(map("attIdList", other + ","));
		Assert.assertEquals(1, attachmentResource.getCount("{\"caseId\":" + caseId + "}").intValue());
	}

	@Test
	public void tag() {
		long caseId = System.nanoTime();
		Long id = pk(tagResource.create(map("caseId", caseId, "tagId", 1, "tagName", "t1")));
		Long other = (Long) tagResource.create2(map("caseId", caseId, "tagId", 2, "tagName", "t2")).get("responsePk");
		Assert.assertEquals("t1", tagResource.getById(id).getTagName());

		// update2 marks the second tag invalid, so only the first counts under isValid 1.
		tagResource.update2(map("id", other, "isValid", 0));
		Assert.assertEquals(1, tagResource.getCount("{\"caseId\":" + caseId + ",\"isValid\":1}").intValue());
		// getMapById is keyed here by caseId, not id, and answers a single CaseTag under bo_data,
		// which is the first tag made.
		CaseTag bo = (CaseTag) ((Map) tagResource.getMapById("{\"caseId\":" + caseId + "}").get("responseData")).get("bo_data");
		Assert.assertEquals(id, bo.getId());
		// caseIdList ignores isValid, so both tags are listed.
		Assert.assertEquals(2, tagResource.getList("{\"caseIdList\":\"" + caseId + "\"}").size());

		tagResource.delete(map("id", other));
		Assert.assertEquals(1, tagResource.getPageList("{\"caseId\":" + caseId + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
	}

	@Test
	public void supplement() {
		long caseId = System.nanoTime();
		// create2 and create both add supplements for the same caseId, so a case can hold more
		// than one.
		Long id = (Long) supplementResource.create2(map("caseId", caseId, "diagnosisInfo", "d1")).get("responsePk");
		Long other = pk(supplementResource.create(map("caseId", caseId, "diagnosisInfo", "d2")));
		Assert.assertEquals("d1", supplementResource.getById(id).getDiagnosisInfo());

		// update2 returns a Map, and the new familyHistory is read back from the bo_data object.
		Assert.assertEquals(Boolean.TRUE, supplementResource.update2(map("id", id, "familyHistory", "f1")).get("responseStatus"));
		CaseSupplement bo = (CaseSupplement) ((Map) supplementResource.getMapById("{\"id\":" + id + "}").get("responseData")).get("bo_data");
		Assert.assertEquals("f1", bo.getFamilyHistory());
		Assert.assertEquals(2, supplementResource.getCount("{\"caseId\":" + caseId + "}").intValue());

		supplementResource.delete(map("id", other));
		Assert.assertEquals(1, supplementResource.getList("{\"caseId\":" + caseId + "}").size());
	}
}
