/*
 * Tests template records and page rendering through SiteTplResource and SiteTplDAO. Every row a
 * test makes carries this run's tplPath, so its queries see only its own rows. The rendering tests
 * write a template with a ${...} placeholder into a temporary directory and store that path as the
 * record's filePath. They then have the DAO render it with a data map, and read the result either
 * from the local output file or from the page FTP server.
 */
package com.daldaro.ws.business.site.tpl;

import com.comm.model.SiteTpl;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.business.site.tpl.resource.SiteTplResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * /site/tpl: the templates the cms pages are rendered with, and their rendering.
 */
public class SiteTplResourceTest extends BaseInterfaceTest {

	@Autowired
	SiteTplResource resource;
	@Autowired
	SiteTplDAO dao;
	/**
	 * The test logs in to the FTP server with these page.ftp.conn settings to fetch what
	 * generateFile uploaded.
	 */
	@Value("${page.ftp.conn.port}")
	int ftpPort;
	@Value("${page.ftp.conn.username}")
	String ftpUser;
	@Value("${page.ftp.conn.password}")
	String ftpPassword;

	/** a template path no other run has used */
	private final String tplPath = String.valueOf(System.nanoTime() % 1000000000L);

	/**
	 * Every row made here shares the run's tplPath and type 6; only siteId and filePath differ
	 * between rows.
	 */
	private Map tpl(int siteId, String filePath) {
		Map map = new HashMap();
		map.put("siteId", siteId);
		map.put("typeId", 6);
		map.put("tplPath", tplPath);
		map.put("filePath", filePath);
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		Long id = resource.create(tpl(1, "tpl/a.ftl")).getResponsePk();
		// Putting the second row on site 3 lets the siteId filter below pick out exactly one of
		// the two rows.
		Assert.assertTrue(resource.create(tpl(3, "tpl/b.ftl")).getResponseStatus());
		Map change = new HashMap();
		change.put("id", id);
		change.put("filePath", "tpl/a2.ftl");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		SiteTpl read = resource.getById(id);
		Assert.assertEquals("tpl/a2.ftl", read.getFilePath());
		// The create map never set isValid, yet it reads back as 1, so create is expected to fill
		// that in.
		Assert.assertEquals(Integer.valueOf(1), read.getIsValid());

		String query = "{\"tplPath\":\"" + tplPath + "\"";
		Assert.assertEquals(2, resource.getCount(query + "}").intValue());
		Assert.assertEquals(1, resource.getList(query + ",\"siteId\":3}").size());
		// firstResult 1 with maxResult 1 returns the second of the two rows, while the total still
		// counts both.
		Page page = resource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
	}

	/** the doc pages look their templates up by a list of paths */
	@Test
	public void tplPathList() throws Exception {
		resource.create(tpl(1, "tpl/a.ftl"));
		Map query = new HashMap();
		// tplPathList is one comma-separated string. The second path is not one this test created,
		// so only this run's row is expected back.
		query.put("tplPathList", tplPath + ",78");
		query.put("isValid", "1");
		List<SiteTpl> list = dao.getList(query);
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(tplPath, list.get(0).getTplPath());
	}

	/** a page rendered from the template file (site 6 has no FTP upload) */
	@Test
	public void generateFile() throws Exception {
		File dir = Files.createTempDirectory("site-tpl").toFile();
		File template = new File(dir, "page.ftl");
		// The file is written as UTF-8 and the output is read back as UTF-8, so the non-ASCII
		// title must survive rendering byte for byte.
		Writer out = new OutputStreamWriter(new FileOutputStream(template), "UTF-8");
		out.write("<h1>${title}</h1>");
		out.close();
		Long id = resource.create(tpl(6, template.getPath())).getResponsePk();
		Map data = new HashMap();
		data.put("title", "膝关节");
		// The out subdirectory does not exist yet, so generateFile has to create it for the read
		// below to succeed.
		File page = new File(dir, "out/page.html");
		dao.generateFile(data, resource.getById(id), page.getPath(), "/pages");
		Assert.assertEquals("<h1>膝关节</h1>", new String(Files.readAllBytes(page.toPath()), "UTF-8"));
	}

	/** each site's page goes up to the page FTP server, into the folder named */
	@Test
	public void generateFileUploads() throws Exception {
		File dir = Files.createTempDirectory("site-tpl").toFile();
		File template = new File(dir, "page.ftl");
		Writer out = new OutputStreamWriter(new FileOutputStream(template), "UTF-8");
		out.write("site ${site}");
		out.close();
		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", ftpPort);
		Assert.assertTrue(ftp.login(ftpUser, ftpPassword));
		// Passive mode makes the client open the data connection for each retrieveFile.
		ftp.enterLocalPassiveMode();
		try {
			// Site 6 is left out of this loop because it is the site rendered without an upload in
			// generateFile.
			for (int site : new int[] { 1, 2, 3, 4, 5, 7 }) {
				Long id = resource.create(tpl(site, template.getPath())).getResponsePk();
				Map data = new HashMap();
				data.put("site", site);
				// The folder is unique per run and site; for example, tplPath 123 and site 2 give
				// /tpl123/s2.
				String folder = "/tpl" + tplPath + "/s" + site;
				dao.generateFile(data, resource.getById(id), new File(dir, site + ".html").getPath(), folder);
				ByteArrayOutputStream page = new ByteArrayOutputStream();
				// retrieveFile returns false when the remote file cannot be fetched, so this
				// asserts that the page landed in folder/site.html.
				Assert.assertTrue(ftp.retrieveFile(folder + "/" + site + ".html", page));
				Assert.assertEquals("site " + site, page.toString("UTF-8"));
			}
		} finally {
			// Disconnecting in finally releases the FTP connection even when an assertion inside
			// the loop fails.
			ftp.disconnect();
		}
	}
}
