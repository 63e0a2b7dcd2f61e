/*
 * Spring-wired integration tests for the document resources and the DAOs around them. Each test
 * seeds its own rows, calls one resource method, then reads the outcome back through a resource or
 * DAO. Doc names, ids and addresses carry a System.nanoTime suffix, so the name and id filters
 * match only the current run's rows, and counts such as 2 can be asserted exactly. The heavier
 * tests first seed template, customer, cooperation, logo or Solr data through DAOs, because the
 * resource call reads that data. They then check effects outside the doc row: a rendered page
 * file, a trend, reminders, a search hit, a POP3 mail and a customer message.
 */
package com.daldaro.ws.business.cms.doc;

import com.comm.model.CmsDoc;
import com.comm.model.CmsDocTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.doc.resource.DocAttachmentResource;
import com.daldaro.ws.business.cms.doc.resource.DocAuthorResource;
import com.daldaro.ws.business.cms.doc.resource.DocContentResource;
import com.daldaro.ws.business.cms.doc.resource.DocResource;
import com.daldaro.ws.business.cms.doc.resource.DocTagResource;

import com.comm.util.file.PdfUtil;
import com.daldaro.ws.business.cooperation.dao.CooperationInvokeElementDAO;
import com.daldaro.ws.business.cooperation.dao.CooperationResourceDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.search.solr.dao.DocSearchDAO;
import com.daldaro.ws.search.solr.resource.DocSearchResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * /cms/doc and its parts (tag, attachment, author, content): create, read back, update, list, count.
 */
public class DocResourcesTest extends BaseInterfaceTest {

	@Autowired
	DocResource docResource;
	@Autowired
	DocTagResource tagResource;
	@Autowired
	DocAttachmentResource attachmentResource;
	@Autowired
	DocAuthorResource authorResource;
	@Autowired
	DocContentResource contentResource;
	@Autowired
	com.daldaro.ws.business.cms.recommend.resource.RecommendResource recommendResource;
	/**
	 * These DAOs write rows straight into their tables, so a test can set up exactly the data that
	 * a later resource call reads, without going through other resources.
	 */
	@Autowired
	SiteTplDAO siteTplDAO;
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	CooperationResourceDAO cooperationResourceDAO;
	@Autowired
	CooperationInvokeElementDAO cooperationInvokeElementDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	@Autowired
	CustomerMessageDAO customerMessageDAO;
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;
	@Autowired
	DocSearchResource docSearchResource;
	@Autowired
	DocSearchDAO docSearchDAO;
	@Autowired
	com.daldaro.ws.business.customer.remind.resource.CustomerRemindResource remindResource;
	/**
	 * Root folder for generated pages, read from the path.html.page property. The generation test
	 * joins it with the doc's stored pageStoragePath to find the written file.
	 */
	@Value("${path.html.page}")
	String htmlRoot;

	/**
	 * Builds a raw HashMap from alternating key and value arguments: map("a", 1, "b", 2) gives
	 * {a=1, b=2}. An odd number of arguments throws ArrayIndexOutOfBoundsException on keyValues[i
	 * + 1]. A repeated key keeps its last value.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Creates a valid doc owned by customer 7 and fails the calling test at once if the create
	 * reports a false status. The returned primary key is what the tests pass on to getById,
	 * update and the other resources.
	 */
	private Long createDoc(String name) throws Exception {
		BaseResponseObject created = docResource.create(map("docName", name, "refCustomerId", 7L, "isValid", 1));
		Assert.assertTrue(created.getResponseStatus());
		Thread.sleep(2);
		return created.getResponsePk();
	}

	@Test
	public void docCreateReadUpdateList() throws Exception {
		// The nanoTime suffix keeps this run's names apart from earlier runs. Filtering on the
		// bare name later returns both the "-a" and "-b" docs, so the docName filter matches on
		// part of the name.
		String name = "doc-test-" + System.nanoTime();
		Long docId = createDoc(name + "-a");
		createDoc(name + "-b");
		CmsDoc doc = docResource.getById(docId);
		Assert.assertEquals(name + "-a", doc.getDocName());
		Assert.assertEquals(docId, doc.getDocId());
		// No tplPath was given at create, so "32" is the value the create path fills in by
		// default.
		Assert.assertEquals("32", doc.getTplPath());

		docResource.update(map("docId", docId, "docAbstract", "abstract-a", "customerMerge", "1"));
		Assert.assertEquals("abstract-a", docResource.getById(docId).getDocAbstract());

		// With firstResult 1 and maxResult 1, the page holds a single item, while total still
		// counts both matching docs.
		String query = "{\"docName\":\"" + name + "\",\"firstResult\":1,\"maxResult\":1}";
		Page page = docResource.getPageList(query);
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// getCount and getList take the same JSON filter without paging fields, so both see the
		// two docs.
		Assert.assertEquals(2, docResource.getCount("{\"docName\":\"" + name + "\"}").intValue());
		Assert.assertEquals(2, docResource.getList("{\"docName\":\"" + name + "\"}").size());
	}

	@Test
	public void updateNumCountsUp() throws Exception {
		Long docId = createDoc("doc-num-" + System.nanoTime());
		// Each argument is a string, the doc id included. After one "plus" on browseNum, a fresh
		// doc reads 1, so a new doc's count starts from zero.
		docResource.updateNum(map("refId", docId.toString(), "propertyKey", "browseNum", "type", "plus"));
		Assert.assertEquals(Long.valueOf(1L), docResource.getById(docId).getBrowseNum());
	}

	/** v2/update of a valid doc without a site id stamps its update time and its new content's time, and reminds the named customers */
	@Test
	public void v2UpdateStampsTimesAndReminds() throws Exception {
		Long docId = createDoc("doc-v2-" + System.nanoTime());
		// refCustomerIdList is one comma-separated string. The two ids 71 and 72 produce the two
		// reminders counted below.
		Map updated = docResource.update2(map("docId", docId, "isValid", "1", "docContent", "<p>a</p>", "tplPath", "52", "refCustomerIdList", "71,72"));
		Assert.assertEquals(Boolean.TRUE, updated.get("responseStatus"));
		// The prefix check only proves that a timestamp string starting with a year in the 2000s
		// was written. It does not check the exact time.
		Assert.assertTrue(docResource.getById(docId).getLastUpdateTime().startsWith("20"));
		// The content answer nests the record as responseData, then bo_data. The content row is
		// looked up by docId, not by its own id.
		Map content = (Map) ((Map) contentResource.getMapById("{\"docId\":" + docId + "}").get("responseData")).get("bo_data");
		Assert.assertTrue(content.get("createTime").toString().startsWith("20"));
		// Two reminders are expected for this doc under refType 2, one for each id in
		// refCustomerIdList.
		Assert.assertEquals(2, remindResource.getCount("{\"refId\":" + docId + ",\"refType\":2}").intValue());
	}

	@Test
	public void relateDocsShareATag() throws Exception {
		String name = "doc-rel-" + System.nanoTime();
		Long docId = createDoc(name + "-a");
		Long otherId = createDoc(name + "-b");
		createDoc(name + "-c");
		// A nanoTime tag id is shared by no other rows, so only docId and otherId carry it. The
		// expected size of two therefore leaves the untagged third doc out.
		long tagId = System.nanoTime();
		tagResource.create(map("docId", docId, "tagId", tagId, "tagName", "t", "isValid", 1));
		tagResource.create(map("docId", otherId, "tagId", tagId, "tagName", "t", "isValid", 1));
		Map answer = docResource.getDocListByTag("{\"docId\":\"" + docId + "\",\"firstResult\":0,\"maxResult\":10}");
		List<CmsDoc> related = (List<CmsDoc>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(2, related.size());
	}

	@Test
	public void tagCreateReadUpdateListUnrecommended() throws Exception {
		// The tag rows only hold this number as their docId. No doc row is created, so the tag
		// resource does not require one.
		long docId = System.nanoTime();
		BaseResponseObject created = tagResource.create(map("docId", docId, "tagId", 3L, "tagName", "tag-a", "isValid", 1));
		tagResource.create(map("docId", docId, "tagId", 4L, "tagName", "tag-b", "isValid", 1));
		Long id = created.getResponsePk();
		Assert.assertEquals("tag-a", tagResource.getById(id).getTagName());
		Assert.assertTrue(tagResource.update(map("id", id, "tagName", "tag-a2")).getResponseStatus());
		Assert.assertEquals("tag-a2", tagResource.getById(id).getTagName());
		// Paging uses firstResult 0 and maxResult 1, giving one item on the page while total stays
		// at the two tags.
		Page page = tagResource.getPageList("{\"docId\":" + docId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, tagResource.getCount("{\"docId\":" + docId + "}").intValue());
		// The recommend refers to the tag row's id, not to tagId 3. It sits under a fresh column
		// id, so it is the only recommend pointing at this row.
		Long recommendId = recommendResource.create(map("ownerColumnId", System.nanoTime(), "refId", id, "isValid", 1)).getResponsePk();
		CmsDocTag form = new CmsDocTag();
		form.setDocId(docId);
		form.setFirstResult(0);
		form.setMaxResult(10);
		// queryByUnReCommend returns a map whose "rows" entry holds the tag rows. The loop checks
		// that the recommended row is not among them.
		List<CmsDocTag> rows = (List<CmsDocTag>) tagResource.queryByUnReCommend(form).get("rows");
		for (CmsDocTag row : rows) {
			Assert.assertNotEquals(id, row.getId());
		}
		recommendResource.update(map("id", recommendId, "isValid", 0));
	}

	@Test
	public void attachmentAndAuthorCreateReadList() throws Exception {
		// The attachment and author rows only carry this number as their docId; no doc row exists
		// for it.
		long docId = System.nanoTime();
		Long attId = attachmentResource.create(map("docId", docId, "docAttUrl", "http://a/1.jpg", "docAttSpec", "1", "isValid", 1)).getResponsePk();
		attachmentResource.update(map("id", attId, "docAttSpec", "2"));
		Assert.assertEquals("2", attachmentResource.getById(attId).getDocAttSpec());
		// docIdList is one comma-separated string, so the list filter accepts several doc ids at
		// once. The expected 1 is the single attachment created above.
		Assert.assertEquals(1, attachmentResource.getList("{\"docIdList\":\"1," + docId + "\"}").size());

		Long authorId = authorResource.create(map("docId", docId, "refCustomerId", 9L, "authorType", 1, "isValid", 1)).getResponsePk();
		// The update changes only authorType by row id. Reading it back as Integer 3 shows that
		// the int in the map was stored as a number.
		authorResource.update(map("id", authorId, "authorType", 3));
		Assert.assertEquals(Integer.valueOf(3), authorResource.getById(authorId).getAuthorType());
		Assert.assertEquals(1, authorResource.getCount("{\"docId\":" + docId + "}").intValue());
	}

	@Test
	public void contentCreateUpdateDelete() throws Exception {
		Long docId = createDoc("doc-content-" + System.nanoTime());
		// The content resource answers with a plain Map rather than a BaseResponseObject, so the
		// status is read under the "responseStatus" key.
		Map created = contentResource.create(map("docId", docId, "docContent", "<p>a</p>", "isValid", 1));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// createDoc left tplPath at its default "32". Creating content has changed it to "52".
		Assert.assertEquals("52", docResource.getById(docId).getTplPath());
		contentResource.update(map("docId", docId, "docContent", "<p>b</p>"));
		// The content update is keyed by docId. Reading back through the same responseData and
		// bo_data nesting shows the new HTML replaced the old.
		Map byId = contentResource.getMapById("{\"docId\":" + docId + "}");
		Assert.assertEquals("<p>b</p>", ((Map) ((Map) byId.get("responseData")).get("bo_data")).get("docContent"));
		contentResource.delete(map("docId", docId));
		// After deleting by docId, a count filtered on that docId reaches zero.
		Assert.assertEquals(0, contentResource.getCount("{\"docId\":" + docId + "}").intValue());
	}

	/** update with isGenerate renders the doc's site_tpl template: authors and owner from customer_auth, organisation from customer_unite, elements of its cooperation; the owner gets a trend */
	@Test
	public void updateGeneratesThePageAndTheTrend() throws Exception {
		// Customer ids land between 5000000000 and 5999999999. For example, a nanoTime of
		// 123456789012345 gives org = 5000000000 + 789012345 = 5789012345 and doctor 5789012346.
		// The doctor id is the org id plus one, so both stay unique for the run.
		long org = 5000000000L + System.nanoTime() % 1000000000L;
		long doctor = org + 1;
		// The template is a FreeMarker file with five fields split by "|": the doc name, each
		// author's last and first name followed by a comma, the invoke elements, the owner's name,
		// and isOrg. The "!" lets isOrg render empty when it is missing.
		File tpl = File.createTempFile("doc", ".ftl");
		Files.write(tpl.toPath(), ("${doc.docName}|<#list authorList as a>${a.lastName}${a.firstName},</#list>|"
				+ "<#list cooperationInvokeElementList as c>${c.invokeElement}</#list>|${docCustomerName}|${isOrg!}").getBytes(StandardCharsets.UTF_8));
		String tplPath = "t" + System.nanoTime();
		// The site_tpl row links the tplPath key to the temp template file for site 1, type 1. The
		// doc created below names the same tplPath, so generation finds this file.
		siteTplDAO.create(map("siteId", 1, "typeId", 1, "tplPath", tplPath, "filePath", tpl.getPath(), "isValid", 1));
		customerUniteDAO.create(map("id", org, "customerId", org, "customerRole", 2, "isValid", 1));
		customerAuthDAO.create(map("customerId", org, "lastName", "Org", "firstName", "A", "state", 1));
		customerAuthDAO.create(map("customerId", doctor, "lastName", "Doc", "firstName", "B", "state", 1));
		String name = "doc-page-" + System.nanoTime();
		Long docId = docResource.create(map("docName", name, "refCustomerId", org, "tplPath", tplPath, "docStatus", 1, "isValid", 1)).getResponsePk();
		authorResource.create(map("docId", docId, "refCustomerId", doctor, "authorType", 1, "isValid", 1));
		// The cooperation resource row and both invoke elements share the org id and use tplPath
		// as titleId. That shared pair is what joins them to this doc.
		cooperationResourceDAO.create(map("refCustomerId", org, "titleId", tplPath, "docId", docId));
		cooperationInvokeElementDAO.create(map("refCustomerId", org, "titleId", tplPath, "typeId", 1, "invokeElement", "EN"));
		// Two elements are seeded, typeId 1 with "EN" and typeId 3 with "ZH". The expected page
		// contains only "EN", so only the typeId 1 element reaches the template.
		cooperationInvokeElementDAO.create(map("refCustomerId", org, "titleId", tplPath, "typeId", 3, "invokeElement", "ZH"));

		// isGenerate "1" with generate and visit site 1 makes the update render the page. The
		// renamed docName then shows in the output.
		BaseResponseObject updated = docResource.update(map("docId", docId, "docName", name + "-b", "isGenerate", "1", "generateSiteId", "1", "visitSiteId", "1"));
		Assert.assertTrue(updated.getResponseStatus());
		// The page is read from htmlRoot plus the pageStoragePath that generation stored on the
		// doc.
		String page = new String(Files.readAllBytes(new File(htmlRoot + docResource.getById(docId).getPageStoragePath()).toPath()), StandardCharsets.UTF_8);
		// Traced field by field: the new name; "Doc" + "B" + "," for the one author; "EN" from the
		// cooperation element; "Org" + "A" for the owner from customer_auth; and "1" for isOrg.
		Assert.assertEquals(name + "-b|DocB,|EN|OrgA|1", page);
		// The owner, not the author, is expected to hold exactly one trend of type 2 for this doc.
		Assert.assertEquals(1, customerTrendsDAO.getList(map("customerId", org, "resourceId", docId, "trendType", 2)).size());
	}

	/** a doc whose file is indexed in Solr is found by its name through the v2 Solr search; indexing reads its tags */
	@Test
	public void solrSearchFindsTheIndexedDoc() throws Exception {
		String name = "docsolr" + System.nanoTime();
		Long docId = createDoc(name);
		// The search resource's create takes the doc id as a string and answers with a Map. Its
		// status must be TRUE before the file is indexed.
		Assert.assertEquals(Boolean.TRUE, docSearchResource.create(map("docId", docId.toString())).get("responseStatus"));
		File pdf = File.createTempFile("doc", ".pdf");
		// The PDF body holds the unique name, so the later keyword search can only hit this doc.
		PdfUtil.writePdf(pdf.getPath(), "<p>" + name + "</p>");
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("id", docId.toString());
		fields.put("docName", name);
		// The first map holds the indexed fields (id and docName). The second gives the file path
		// and content type of the file whose text is indexed.
		docSearchDAO.doFileIndex(fields, map("file_name", pdf.getPath(), "contentType", "application/pdf"));

		// Solr paging here uses "page" and "pageSize" rather than firstResult and maxResult.
		// Exactly one hit is expected, and its id reads back as a Long equal to docId.
		Page page = docResource.getSearchPageListBySolr("{\"keyword\":\"" + name + "\",\"page\":1,\"pageSize\":10}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(docId, ((Map) page.getItems().get(0)).get("id"));
	}

	/** turning a doc down mails its owner (customer_unite's address) the reasons and leaves the owner a message */
	@Test
	public void rejectingADocMailsTheReasonsAndLeavesAMessage() throws Exception {
		// Owner ids fall between 8000000000 and 8999999999, the same nanoTime modulo scheme as the
		// page test, kept apart from its range.
		long owner = 8000000000L + System.nanoTime() % 1000000000L;
		// A fresh address per run means the mailbox starts empty, so exactly one message is
		// expected after the rejection.
		String to = "docowner" + System.nanoTime() + "@localhost";
		customerUniteDAO.create(map("id", owner, "customerId", owner, "email", to, "customerRole", 1, "isValid", 1));
		customerAuthDAO.create(map("customerId", owner, "lastName", "L", "firstName", "F", "state", 1));
		Long docId = docResource.create(map("docName", "doc-mail", "docAbstract", "abstract", "refCustomerId", owner, "docStatus", 1, "isValid", 1)).getResponsePk();

		// docStatus 3 with a comma-separated reason string rejects the doc. The body check below
		// shows that each reason becomes its own "<li>" item.
		Assert.assertTrue(docResource.update(map("docId", docId, "docStatus", 3, "reason", "blurred,too short")).getResponseStatus());
		// Reads the sent mail back over POP3 from a server on the local host. It logs in with the
		// recipient address as user and "any" as password.
		Store store = Session.getInstance(new Properties()).getStore("pop3");
		store.connect("127.0.0.1", 3110, to, "any");
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_ONLY);
		Message[] messages = inbox.getMessages();
		Assert.assertEquals(1, messages.length);
		// The subject must match the fixed rejection text exactly.
		Assert.assertEquals("您在医库网上传的文档未通过审核", messages[0].getSubject());
		// The mail is multipart, and the reasons are in the first body part. Passing body as the
		// assertion message prints it if the check fails.
		String body = ((Multipart) messages[0].getContent()).getBodyPart(0).getContent().toString();
		Assert.assertTrue(body, body.contains("<li>too short</li>"));
		// The folder is closed with false so nothing is expunged. The store is then closed to end
		// the POP3 session.
		inbox.close(false);
		store.close();
		// Besides the mail, one customer message with opType 52 must exist for the owner and this
		// doc.
		Assert.assertEquals(1, customerMessageDAO.getCount(map("customerId", owner, "refId", docId, "opType", 52)));
	}

	/** v2 map list: each doc with its owner's auth (customer_auth) and logo (comm_data_logo_url) */
	@Test
	public void v2MapListJoinsTheOwnersAuthAndLogo() throws Exception {
		// Owner ids fall between 4000000000 and 4999999999, built from nanoTime the same way as in
		// the other tests.
		long owner = 4000000000L + System.nanoTime() % 1000000000L;
		customerAuthDAO.create(map("customerId", owner, "lastName", "Wang", "firstName", "Yi", "state", 1));
		// The logo row is keyed on the owner id with logoType 10. The map list returns it under
		// customer_att when logoUseFlag is "2".
		commDataLogoUrlDAO.create(map("refId", owner, "logoType", 10, "logoUrl", "http://logo/" + owner + ".jpg", "isValid", 1));
		String name = "doc-v2-" + System.nanoTime();
		Long docId = docResource.create(map("docName", name, "refCustomerId", owner, "isValid", 1)).getResponsePk();

		Map answer = docResource.getMapList("{\"docName\":\"" + name + "\",\"logoUseFlag\":\"2\",\"firstResult\":0,\"maxResult\":10}");
		// Each list item is a map of three maps: customer_doc for the doc, customer_auth for the
		// owner's name, and customer_att for the logo.
		Map item = ((List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0);
		Assert.assertEquals(docId, ((Map) item.get("customer_doc")).get("docId"));
		Assert.assertEquals("Yi", ((Map) item.get("customer_auth")).get("firstName"));
		Assert.assertEquals("http://logo/" + owner + ".jpg", ((Map) item.get("customer_att")).get("logoUrl"));
	}

	/** v2 map list gives a doc's create and update times to the second ("yyyy-MM-dd HH:mm:ss") */
	@Test
	public void v2MapListGivesTimesToTheSecond() throws Exception {
		String name = "doc-time-" + System.nanoTime();
		Long docId = createDoc(name);
		// The update passes lastUpdateTime as the number 1. The test then expects both time fields
		// back as formatted strings.
		docResource.update(map("docId", docId, "docAbstract", "a", "lastUpdateTime", 1));
		Map answer = docResource.getMapList("{\"docName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":10}");
		Map doc = (Map) ((List<Map>) ((Map) answer.get("responseData")).get("data_list")).get(0).get("customer_doc");
		for (String key : new String[] { "createTime", "lastUpdateTime" }) {
			// The pattern requires exactly "yyyy-MM-dd HH:mm:ss" digits, so a value with
			// milliseconds or a date alone fails. The assertion message names the key and value
			// that did not match.
			Assert.assertTrue(key + "=" + doc.get(key), doc.get(key).toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		}
	}
}
