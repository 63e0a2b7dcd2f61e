/*
 * Tests the logo resource on owners made unique with System.nanoTime. Storing a second logo for
 * the same owner and logo type leaves one current logo. An uploaded base64 image is stored with
 * its measured width and format. An owner found in customer_auth gets a title-based default logo
 * and a queue_customer row, and a request without refId is refused.
 */
package com.daldaro.ws.business.comm.data.logo.url;

import com.comm.model.CommDataLogoUrl;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.logo.url.resource.CommDataLogoUrlResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * /comm/data/logo/url: create (replacing the owner's earlier logo), read back, update, list with paging, count;
 * an uploaded logo through the image store; a logo without owner is refused.
 */
public class LogoUrlResourcesTest extends BaseInterfaceTest {

	/** a 4x4 red PNG */
	static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==";

	@Autowired
	CommDataLogoUrlResource resource;
	/**
	 * The raw DataSource lets authorLogo insert and count rows through a JdbcTemplate, outside the
	 * resource.
	 */
	@Autowired
	DataSource dataSource;

	/**
	 * Builds a create request for an owner with uploadType "0" and logoType 10; logoType 10 is
	 * also the filter the list checks use.
	 */
	private Map logo(long refId, String url) {
		Map logo = new HashMap();
		logo.put("refId", refId);
		logo.put("uploadType", "0");
		logo.put("logoType", 10);
		logo.put("logoUrl", url);
		return logo;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long refId = System.nanoTime();
		resource.create(logo(refId, "portrait\\old.jpg"));
		// The second logo for the same refId replaces the first, and its backslash path is stored
		// with a forward slash: portrait\new.jpg reads back as portrait/new.jpg.
		resource.create(logo(refId, "portrait\\new.jpg"));
		resource.create(logo(refId + 1, "/other.jpg"));
		// The JSON is left open so the count call closes it with "}" while the page call appends
		// paging fields first.
		String owners = "{\"refIdList\":\"" + refId + "," + (refId + 1) + "\"";
		List<CommDataLogoUrl> list = resource.getList("{\"refId\":" + refId + ",\"logoType\":10}");
		Assert.assertEquals(1, list.size());
		CommDataLogoUrl current = list.get(0);
		Assert.assertEquals("portrait/new.jpg", current.getLogoUrl());

		Map change = new HashMap();
		change.put("id", current.getId());
		change.put("logoWidth", "50");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("50", resource.getById(current.getId()).getLogoWidth());

		// Two owners with one current logo each give a count of 2; the replaced logo of refId is
		// not counted.
		Assert.assertEquals(Integer.valueOf(2), resource.getCount(owners + "}"));
		Page page = resource.getPageList(owners + ",\"firstResult\":0,\"maxResult\":1}");
		// total reports both matches while maxResult 1 limits the items to one.
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
	}

	@Test
	public void uploadedLogo() throws Exception {
		Map upload = new HashMap();
		long refId = System.nanoTime();
		upload.put("refId", refId);
		upload.put("extName", "png");
		upload.put("fileContent", PNG);
		// create2 takes base64 fileContent and extName instead of a url and sends the image to the
		// store.
		Map created = resource.create2(upload);
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		CommDataLogoUrl stored = resource.getById(Long.valueOf(((Number) created.get("responsePk")).longValue()));
		Assert.assertEquals(Long.valueOf(refId), stored.getRefId());
		// The width is read from the image itself and stored as the string "4".
		Assert.assertEquals("4", stored.getLogoWidth());
		Assert.assertEquals("png", stored.getLogoFormat());
		Assert.assertTrue(stored.getLogoUrl().endsWith(".png"));
	}

	/** the author's medical title picks the default logo; the queue learns of the change; the list formats by logoUseFlag */
	@Test
	public void authorLogo() throws Exception {
		long refId = System.nanoTime();
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Seeds an author record with a medical title and state 1 under the fresh refId, so create
		// finds an author for this owner.
		jdbc.update("INSERT INTO customer_auth (customer_id, last_name, first_name, medical_title, state) VALUES (?, 'Li', 'Wei', '主任医师', 1)", refId);
		BaseResponseObject created = resource.create(logo(refId, "portrait/a.jpg"));
		// The answer's logoUrl is the title-based default ending in doctor04.jpg, not the portrait
		// url sent.
		Assert.assertTrue(created.getResponseData().get("logoUrl").toString().endsWith("/doctor04.jpg"));
		// Exactly one queue_customer row of queue_type 4 must be written for the owner.
		Assert.assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM queue_customer WHERE customer_id = ? AND queue_type = 4", refId));

		// With logoUseFlag 3 the listed url gets a size suffix before its extension:
		// portrait/a.jpg becomes portrait/a_c_p_100_100.jpg.
		Map answer = resource.getMapList("{\"refId\":" + refId + ",\"logoType\":10,\"logoUseFlag\":3}");
		List<Map> rows = (List<Map>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(1, rows.size());
		Assert.assertTrue(rows.get(0).get("logoUrl").toString().endsWith("portrait/a_c_p_100_100.jpg"));
		// the video lists ask for their authors' logos by customerIdList
		Assert.assertEquals(1, resource.getList("{\"customerIdList\":\"" + refId + ",1\",\"logoType\":10}").size());
	}

	@Test
	public void ownerMissing() throws Exception {
		Map logo = new HashMap();
		logo.put("uploadType", "0");
		// A create without refId fails with response code 9X0003 instead of storing a logo with no
		// owner.
		Assert.assertEquals("9X0003", resource.create(logo).getResponseCode());
	}
}
