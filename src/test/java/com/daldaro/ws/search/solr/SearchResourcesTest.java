/*
 * Exercises the Solr search resources against a running Solr. The plain tests index two entries
 * whose ids differ only by a -b suffix. They expect an exact name query to find one of them,
 * delete the bare id through the resource, and check that the -b entry remains. They then ask
 * getMapList for an id that matches nothing. The table-based tests first insert rows through the
 * business DAOs, then call a resource's create or update with just the key, and read the resulting
 * hit back through getMapList.
 */
package com.daldaro.ws.search.solr;

import com.comm.util.generic.dao.GenericSearchDAO;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.cms.doc.resource.DocResource;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.search.solr.dao.CaseSearchDAO;
import com.daldaro.ws.search.solr.dao.CustomerSearchDAO;
import com.daldaro.ws.search.solr.dao.DocSearchDAO;
import com.daldaro.ws.search.solr.dao.TopicSearchDAO;
import com.daldaro.ws.search.solr.dao.VideoSearchDAO;
import com.daldaro.ws.search.solr.resource.CaseSearchResource;
import com.daldaro.ws.search.solr.resource.CustomerSearchResource;
import com.daldaro.ws.search.solr.resource.DocSearchResource;
import com.daldaro.ws.search.solr.resource.TopicSearchResource;
import com.daldaro.ws.search.solr.resource.VideoSearchResource;

import com.comm.util.file.PdfUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The five Solr search resources against the local Solr (bin/services): documents indexed through each
 * resource's DAO (documents: PDF files through Solr Cell) are found by the DAO's query, deleted through the resource's deleteById, and a search
 * through the resource's getMapList that matches nothing answers "NO DATA".
 * create, update and getMapList with hits: cases, videos and topics of a customer, indexed from their tables
 * (the cms, customer and case tables), found with the customer's names.
 */
public class SearchResourcesTest extends BaseInterfaceTest {

	@Autowired CaseSearchResource caseResource;
	@Autowired CaseSearchDAO caseDAO;
	@Autowired CustomerSearchResource customerResource;
	@Autowired CustomerSearchDAO customerDAO;
	@Autowired DocSearchResource docResource;
	@Autowired DocSearchDAO docDAO;
	@Autowired TopicSearchResource topicResource;
	@Autowired TopicSearchDAO topicDAO;
	@Autowired VideoSearchResource videoResource;
	@Autowired VideoSearchDAO videoDAO;
	/**
	 * These business-table DAOs supply the rows that the resources' create and update build index
	 * entries from.
	 */
	@Autowired CaseBaseinfoDAO caseBaseinfoDAO;
	@Autowired VideoDAO cmsVideoDAO;
	@Autowired TopicDAO cmsTopicDAO;
	@Autowired CustomerBaseinfoDAO customerBaseinfoDAO;
	@Autowired CustomerAuthDAO customerAuthDAO;
	/**
	 * The content-side document resource makes and renames the document whose page gets indexed.
	 */
	@Autowired DocResource cmsDocResource;
	@Autowired SiteTplDAO siteTplDAO;

	/** indexes two documents of the type, finds one by the name field */
	private String index(GenericSearchDAO dao, String type, String nameField) {
		// nanoTime keeps ids of separate runs apart, so earlier runs' entries cannot disturb the
		// single-match counts below.
		String id = "solrtest-" + type + "-" + System.nanoTime();
		List<SolrInputDocument> docs = new ArrayList<SolrInputDocument>();
		// The second entry's name is the first's plus -b. An exact match on the first name must
		// therefore exclude it, and it survives the later delete, showing that deleteById removes
		// only the id given.
		for (String suffix : new String[] { "", "-b" }) {
			SolrInputDocument doc = new SolrInputDocument();
			doc.setField("id", id + suffix);
			doc.setField(nameField, "name of " + id + suffix);
			docs.add(doc);
		}
		dao.createIndex(docs);
		// The test expects eqMap to match the whole value. The -b name begins with the first name
		// yet must not be counted.
		SolrDocumentList found = dao.query(query(nameField, "name of " + id));
		Assert.assertEquals(1, found.getNumFound());
		// The documents carry no indexType field, so the value must come from the DAO's
		// createIndex.
		Assert.assertEquals(type, found.get(0).getFieldValue("indexType"));
		return id;
	}

	/** indexes two PDF files as documents (Solr Cell), finds one by its name and both by a part of their ids */
	private String indexFiles() throws Exception {
		String id = "solrtest-doc-" + System.nanoTime();
		// Each PDF is written from a small HTML fragment and sent with its fields through
		// doFileIndex.
		for (String suffix : new String[] { "", "-b" }) {
			File pdf = File.createTempFile("solrtest", ".pdf");
			PdfUtil.writePdf(pdf.getPath(), "<p>Annual report " + suffix + "</p>");
			Map<String, String> fields = new HashMap<String, String>();
			fields.put("id", id + suffix);
			fields.put("docName", "name of " + id + suffix);
			Map file = new HashMap();
			file.put("file_name", pdf.getPath());
			file.put("contentType", "application/pdf");
			docDAO.doFileIndex(fields, file);
		}
		// File-indexed entries are read with getDocList instead of query, and their type is in
		// attr_indextype rather than indexType.
		SolrDocumentList found = docDAO.getDocList(query("docName", "name of " + id));
		Assert.assertEquals(1, found.getNumFound());
		Assert.assertEquals("doc", found.get(0).getFieldValue("attr_indextype"));
		// A likeMap on id matches both entries, because the bare id is a prefix of the -b id;
		// hence the count of two.
		Map likeMap = new HashMap();
		likeMap.put("id", id);
		Map paramMap = new HashMap();
		paramMap.put("likeMap", likeMap);
		Assert.assertEquals(2, docDAO.getDocList(paramMap).getNumFound());
		return id;
	}

	/**
	 * Every query built here asks for the first ten results, starting at offset zero.
	 */
	private static Map query(String field, String value) {
		Map eqMap = new HashMap();
		eqMap.put(field, value);
		Map paramMap = new HashMap();
		paramMap.put("eqMap", eqMap);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 10);
		return paramMap;
	}

	private static Map idMap(String id) {
		Map map = new HashMap();
		map.put("id", id);
		return map;
	}

	private void assertGone(GenericSearchDAO dao, String id) {
		// The document DAO is recognised by reference because its entries are read through
		// getDocList rather than query.
		if (dao == docDAO) {
			Assert.assertEquals(0, docDAO.getDocList(query("id", id)).getNumFound());
			Assert.assertEquals(1, docDAO.getDocList(query("id", id + "-b")).getNumFound());
			return;
		}
		Assert.assertEquals(0, dao.query(query("id", id)).getNumFound());
		Assert.assertEquals(1, dao.query(query("id", id + "-b")).getNumFound());
	}

	/**
	 * No test indexes this id, so getMapList gets zero hits.
	 */
	private static final String NOTHING = "{\"eqMap\":{\"id\":\"solrtest-none\"},\"firstResult\":0,\"maxResult\":10}";

	@Test
	public void caseSearch() {
		String id = index(caseDAO, "case", "caseName");
		Assert.assertEquals(Boolean.TRUE, caseResource.deleteById(idMap(id)).get("responseStatus"));
		assertGone(caseDAO, id);
		Assert.assertEquals("NO DATA", caseResource.getMapList(NOTHING).get("responseMessage"));
	}

	@Test
	public void customerSearch() {
		String id = index(customerDAO, "customer", "trueName");
		Assert.assertEquals(Boolean.TRUE, customerResource.deleteById(idMap(id)).get("responseStatus"));
		assertGone(customerDAO, id);
		Assert.assertEquals("NO DATA", customerResource.getMapList(NOTHING).get("responseMessage"));
	}

	@Test
	public void docSearch() throws Exception {
		String id = indexFiles();
		Assert.assertEquals(Boolean.TRUE, docResource.deleteById(idMap(id)).get("responseStatus"));
		assertGone(docDAO, id);
		Assert.assertEquals("NO DATA", docResource.getMapList(NOTHING).get("responseMessage"));
	}

	/** v2/create indexes a doc's published page (page.site.url); after a rename v2/update keeps its text and file-index type */
	@Test
	public void docPageIndexedAndRenamed() throws Exception {
		// tplPath ties the new template row to the document. Both names carry nanoTime so reruns
		// do not collide.
		String tplPath = "t" + System.nanoTime(), name = "docpage" + System.nanoTime();
		File tpl = File.createTempFile("doc", ".ftl");
		// The template prints the document name, so the rendered text contains name and a content
		// search can find it.
		Files.write(tpl.toPath(), "<div class=\"topic_ads\">Pagetext ${doc.docName}</div>".getBytes("UTF-8"));
		siteTplDAO.create(row("siteId", 1, "typeId", 1, "tplPath", tplPath, "filePath", tpl.getPath(), "isValid", 1));
		// create2 gets the template path together with the generate and site flags. Its responsePk
		// is the new document id, which is passed on as a string below.
		Object docId = cmsDocResource.create2(row("docName", name, "refCustomerId", 1L, "tplPath", tplPath, "isValid", 1,
				"isGenerate", "1", "generateSiteId", "1", "visitSiteId", "1")).get("responsePk");
		Assert.assertEquals(Boolean.TRUE, docResource.create(row("docId", docId.toString())).get("responseStatus"));
		// The entry is found through its content field, yet its title is expected to be the
		// document name.
		Assert.assertEquals(name, hit(docResource.getMapList(byName("content", name))).get("title"));

		// The rename goes through the content resource first; the index entry is then refreshed by
		// docResource.update with the id.
		cmsDocResource.update2(row("docId", docId, "docName", "renamed " + name));
		Assert.assertEquals(Boolean.TRUE, docResource.update(row("docId", docId.toString())).get("responseStatus"));
		Assert.assertEquals("renamed " + name, hit(docResource.getMapList(byName("docName", "renamed " + name))).get("title"));
		// A content search for the name must still find exactly one entry. That entry is expected
		// to be marked doc in attr_indextype and to have no indexType.
		SolrDocumentList byText = docDAO.getDocList(query("content", name));
		Assert.assertEquals(1, byText.getNumFound());
		Assert.assertEquals("doc", byText.get(0).getFieldValue("attr_indextype"));
		Assert.assertNull("the updated file index stays out of the plain types", byText.get(0).getFieldValue("indexType"));
	}

	@Test
	public void topicSearch() {
		String id = index(topicDAO, "topic", "topicName");
		Assert.assertEquals(Boolean.TRUE, topicResource.deleteById(idMap(id)).get("responseStatus"));
		assertGone(topicDAO, id);
		Assert.assertEquals("NO DATA", topicResource.getMapList(NOTHING).get("responseMessage"));
	}

	@Test
	public void videoSearch() {
		String id = index(videoDAO, "video", "videoName");
		Assert.assertEquals(Boolean.TRUE, videoResource.deleteById(idMap(id)).get("responseStatus"));
		assertGone(videoDAO, id);
		Assert.assertEquals("NO DATA", videoResource.getMapList(NOTHING).get("responseMessage"));
	}

	/**
	 * Same alternating key-value builder. An odd number of arguments throws on the last key.
	 */
	private static Map row(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/** the one answer of getMapList for the name (asked for 10 a page, from the first): its title and author */
	private static Map hit(Map answer) {
		// For firstResult 0 and maxResult 10, the test expects page_no 1 and page_size 10. The
		// zero-based offset therefore shows up as a one-based page number.
		Assert.assertEquals(1, ((Map) answer.get("responseData")).get("page_no"));
		Assert.assertEquals(10, ((Map) answer.get("responseData")).get("page_size"));
		// Exactly one hit is required, so every name searched for must be unique to this run.
		List<Map> list = (List<Map>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(1, list.size());
		return list.get(0);
	}

	/**
	 * The JSON is built by concatenation with no escaping, so field and name must not contain
	 * quotes or backslashes.
	 */
	private static String byName(String field, String name) {
		return "{\"eqMap\":{\"" + field + "\":\"" + name + "\"},\"firstResult\":0,\"maxResult\":10}";
	}

	/** a customer's case, video and topic are indexed from their tables, found, re-indexed after a change */
	@Test
	public void indexFromTables() {
		// Milliseconds times 100, plus the last two digits of nanoTime, give one id. The customer,
		// case, video and topic all share it, which keeps rows of separate runs apart.
		long id = System.currentTimeMillis() * 100 + System.nanoTime() % 100;
		String name = "solr rows " + id;
		// The customer rows come first, since the case and topic hits are expected to carry the
		// nickname as author and the customer hit is expected to carry the company as unit.
		customerBaseinfoDAO.create(row("customerId", id, "nickname", "nick" + id));
		customerAuthDAO.create(row("customerId", id, "lastName", "Wang", "firstName", "Li", "company", "Hospital " + id, "state", 1));
		caseBaseinfoDAO.create(row("caseId", id, "caseName", "case " + name, "refCustomerId", id, "isValid", 1));
		cmsVideoDAO.create(row("videoId", id, "videoName", "video " + name, "refCustomerId", id, "isValid", 1));
		cmsTopicDAO.create(row("topicId", id, "topicName", "topic " + name, "customerId", id, "isValid", 1));

		// Each create gets only the key, as a string, and builds the index entry from the tables.
		Assert.assertEquals(Boolean.TRUE, caseResource.create(row("caseId", String.valueOf(id))).get("responseStatus"));
		Assert.assertEquals("nick" + id, hit(caseResource.getMapList(byName("caseName", "case " + name))).get("author"));
		Assert.assertEquals(Boolean.TRUE, videoResource.create(row("videoId", String.valueOf(id))).get("responseStatus"));
		Assert.assertEquals("video " + name, hit(videoResource.getMapList(byName("videoName", "video " + name))).get("title"));
		Assert.assertEquals(Boolean.TRUE, topicResource.create(row("topicId", String.valueOf(id))).get("responseStatus"));
		Assert.assertEquals("nick" + id, hit(topicResource.getMapList(byName("topicName", "topic " + name))).get("author"));
		Assert.assertEquals(Boolean.TRUE, customerResource.create(row("customerId", String.valueOf(id))).get("responseStatus"));
		Assert.assertEquals("Hospital " + id, hit(customerResource.getMapList(byName("customerId", String.valueOf(id)))).get("unit"));

		// After the name changes in the table, update re-indexes the case. The old name must then
		// find nothing, so the entry is replaced rather than added beside the old one.
		caseBaseinfoDAO.update(row("caseId", id, "caseName", "case renamed " + name));
		Assert.assertEquals(Boolean.TRUE, caseResource.update(row("caseId", String.valueOf(id))).get("responseStatus"));
		Assert.assertEquals("case renamed " + name, hit(caseResource.getMapList(byName("caseName", "case renamed " + name))).get("title"));
		Assert.assertEquals(0, caseDAO.query(query("caseName", "case " + name)).getNumFound());
	}
}
