/*
 * Tests the channel and column resources, and the page generation that joins channels, columns,
 * recommends, docs and templates. The first two tests create pairs of rows under one nanoTime key
 * and read them back. They then update one row and check pages, totals, counts and lists. The last
 * test writes a FreeMarker template to a temporary file and registers it as a site template. It
 * builds a channel with two columns and one recommend per column, updates the channel with
 * isGenerate, and compares the HTML file written under the path.html.page directory.
 */
package com.daldaro.ws.business.cms.channel;

import com.comm.model.CmsColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.channel.resource.ChannelResource;
import com.daldaro.ws.business.cms.column.resource.ColumnResource;
import com.daldaro.ws.business.cms.doc.resource.DocResource;
import com.daldaro.ws.business.cms.recommend.resource.RecommendResource;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * /cms/channel and /cms/column: create, read back, update, list, count.
 */
public class ChannelColumnResourcesTest extends BaseInterfaceTest {

	@Autowired
	ChannelResource channelResource;
	@Autowired
	ColumnResource columnResource;
	@Autowired
	RecommendResource recommendResource;
	@Autowired
	DocResource docResource;
	@Autowired
	SiteTplDAO siteTplDAO;
	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	/**
	 * Root directory of generated pages; the channel page is read from htmlRoot + "/html/channel"
	 * + its pageStoragePath.
	 */
	@Value("${path.html.page}")
	String htmlRoot;

	/**
	 * Alternating keys and values into a raw HashMap; an odd argument count throws on the last
	 * key.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void channelCreateReadUpdateList() throws Exception {
		// The nanoTime-based path is the shared filter key, so counts see only the two channels
		// made here.
		String path = "/channel/" + System.nanoTime() + ".html";
		BaseResponseObject created = channelResource.create(map("tplId", 5, "siteId", 1, "pageStoragePath", path));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		// A second channel with the same path and another template, so pageStoragePath is not
		// unique per channel.
		channelResource.create(map("tplId", 6, "siteId", 1, "pageStoragePath", path));
		// The update carries the key both as "id" and as "channelId".
		Assert.assertTrue(channelResource.update(map("id", id, "channelId", id, "tplId", 7)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(7), channelResource.getById(id).getTplId());
		Assert.assertEquals(path, channelResource.getById(id).getPageStoragePath());
		// firstResult 1 with maxResult 1 skips the first row, so the page holds one item while the
		// total still reports 2.
		Page page = channelResource.getPageList("{\"pageStoragePath\":\"" + path + "\",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, channelResource.getCount("{\"pageStoragePath\":\"" + path + "\"}").intValue());
		Assert.assertEquals(2, channelResource.getList("{\"pageStoragePath\":\"" + path + "\"}").size());
	}

	@Test
	public void columnCreateReadUpdateList() throws Exception {
		// The nanoTime value acts as an owner channel id no other run used.
		long channelId = System.nanoTime();
		Long id = columnResource.create(map("ownerChannelId", channelId, "columnName", "col-a", "columnType", 5, "isValid", 1)).getResponsePk();
		columnResource.create(map("ownerChannelId", channelId, "columnName", "col-b", "columnType", 2, "isValid", 1));
		columnResource.update(map("id", id, "columnName", "col-a2"));
		CmsColumn column = columnResource.getById(id);
		Assert.assertEquals("col-a2", column.getColumnName());
		// Only the name was updated, so the column type 5 given at creation must survive.
		Assert.assertEquals(Integer.valueOf(5), column.getColumnType());
		Page page = columnResource.getPageList("{\"ownerChannelId\":" + channelId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((CmsColumn) page.getItems().get(0)).getId());
		Assert.assertEquals(2, page.getTotal());
		// Only col-b has columnType 2, so that filter narrows the count to 1.
		Assert.assertEquals(1, columnResource.getCount("{\"ownerChannelId\":" + channelId + ",\"columnType\":2}").intValue());
	}

	/** update with isGenerate renders the channel's template with the recommended customers and docs of its columns */
	@Test
	public void updateGeneratesThePageOfItsColumns() throws Exception {
		// A customer id from 7,000,000,000 to 7,999,999,999, built as nanoTime modulo one billion
		// added to 7,000,000,000.
		long customerId = 7000000000L + System.nanoTime() % 1000000000L;
		// Base info and auth rows are written through the DAOs so the people column has a customer
		// to render.
		customerBaseinfoDAO.create(map("id", customerId, "customerId", customerId, "nickname", "n"));
		customerAuthDAO.create(map("customerId", customerId, "lastName", "L", "firstName", "F", "state", 1));
		Long docId = docResource.create(map("docName", "channel-doc", "refCustomerId", customerId, "isValid", 1)).getResponsePk();
		File tpl = File.createTempFile("channel", ".ftl");
		// For each column the template reads the variable named "column_data_list_" plus the
		// column id, where ?c prints the id without grouping separators. It prints each item's
		// nickname, or its docName when nickname is missing, and closes each column with a
		// semicolon.
		Files.write(tpl.toPath(), "<#list cms_column_list as c>${c.columnName}:<#list .vars[\"column_data_list_\" + c.id?c] as x>${x.nickname!x.docName}</#list>;</#list>".getBytes(StandardCharsets.UTF_8));
		// The template row points at the temporary file and uses site 7, the same site as the
		// channel and the update below.
		Long tplId = siteTplDAO.create(map("siteId", 7, "typeId", 2, "tplPath", "c", "filePath", tpl.getPath(), "isValid", 1));
		String pagePath = "/t" + System.nanoTime() + "/index.html";
		Long channelId = channelResource.create(map("tplId", tplId, "siteId", 7, "pageStoragePath", pagePath)).getResponsePk();
		Long people = columnResource.create(map("ownerChannelId", channelId, "columnName", "people", "columnType", 1, "isValid", 1)).getResponsePk();
		Long docs = columnResource.create(map("ownerChannelId", channelId, "columnName", "docs", "columnType", 5, "isValid", 1)).getResponsePk();
		// The people column gets a recommend of type 1 pointing at the customer, and the docs
		// column one of type 5 pointing at the doc.
		recommendResource.create(map("ownerChannelId", channelId, "ownerColumnId", people, "recommendType", 1, "refId", customerId, "refName", "expert", "isValid", 1));
		recommendResource.create(map("ownerChannelId", channelId, "ownerColumnId", docs, "recommendType", 5, "refId", docId, "refName", "paper", "isValid", 1));

		// isGenerate is sent as the string "1", and the update renders the channel's template into
		// its page file.
		Assert.assertTrue(channelResource.update(map("id", channelId, "channelId", channelId, "siteId", 7, "isGenerate", "1")).getResponseStatus());
		String page = new String(Files.readAllBytes(new File(htmlRoot + "/html/channel" + pagePath).toPath()), StandardCharsets.UTF_8);
		// Traced through the template: "people" + ":" + "expert" + ";" then "docs" + ":" + "paper"
		// + ";". The names come from the recommends' refName values, not the nickname "n" or the
		// doc name "channel-doc".
		Assert.assertEquals("people:expert;docs:paper;", page);
	}
}
