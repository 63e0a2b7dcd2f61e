/*
 * Integration tests for the ad resources. Each resource bean comes from Spring and is called with
 * a map for create and update, and with a queryJson filter string for list, page and count. Parent
 * ids taken from the clock keep each test's filters to the rows that test creates. positionMapList
 * links three profiles, one of them invalid, to a new position, gives each profile an attachment,
 * and checks the nested map answer.
 */
package com.daldaro.ws.business.ad;

import com.comm.model.AdPosition;
import com.comm.model.AdProfileAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.ad.resource.AdAttachmentResource;
import com.daldaro.ws.business.ad.resource.AdPositionProfileResource;
import com.daldaro.ws.business.ad.resource.AdPositionResource;
import com.daldaro.ws.business.ad.resource.AdProfileAttachmentResource;
import com.daldaro.ws.business.ad.resource.AdProfileResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /ad/*: the ad resources as a client calls them (JSON bodies, queryJson), and the ad list of a position.
 */
public class AdResourcesTest extends BaseInterfaceTest {

	/**
	 * The resources are called as plain Java methods with the same arguments a client would send.
	 */
	@Autowired
	AdPositionResource positionResource;
	@Autowired
	AdPositionProfileResource positionProfileResource;
	@Autowired
	AdProfileAttachmentResource profileAttachmentResource;
	@Autowired
	AdProfileResource profileResource;
	@Autowired
	AdAttachmentResource attachmentResource;

	/**
	 * Builds a map from alternating key and value arguments; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last key.
	 */
	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * Fails the test unless the answer reports success, then returns the new row's primary key.
	 */
	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	/**
	 * A number below one billion taken from the clock, used as a parent id that other rows are
	 * unlikely to share, so the filters see only this test's rows.
	 */
	static long unique() {
		return System.nanoTime() % 1000000000L;
	}

	@Test
	public void position() {
		long channel = unique();
		// Two positions share the channel, which gives the paging and count checks two rows.
		Long id = pk(positionResource.create(map("ownerChannelId", channel)));
		pk(positionResource.create(map("ownerChannelId", channel)));
		Assert.assertEquals(Long.valueOf(channel), positionResource.getById(id).getOwnerChannelId());
		// A new position is valid (1) although create was given no isValid.
		Assert.assertEquals(Integer.valueOf(1), positionResource.getById(id).getIsValid());

		Assert.assertTrue(positionResource.update(map("id", id, "isValid", 0)).getResponseStatus());
		// After the first position is set invalid, only the second one matches isValid 1.
		List<AdPosition> valid = positionResource.getList("{\"ownerChannelId\":" + channel + ",\"isValid\":1}");
		Assert.assertEquals(1, valid.size());
		// firstResult 1 with maxResult 1 returns one item, while the total still counts both rows.
		Page page = positionResource.getPageList("{\"ownerChannelId\":" + channel + ",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(Integer.valueOf(2), positionResource.getCount("{\"ownerChannelId\":" + channel + "}"));
	}

	@Test
	public void positionProfile() {
		long position = unique();
		Long id = pk(positionProfileResource.create(map("ownerPositionId", position, "adProfileId", 11)));
		Assert.assertEquals(Long.valueOf(11), positionProfileResource.getById(id).getAdProfileId());
		// The update changes adProfileId from 11 to 12, and the list read below must show the new
		// value.
		Assert.assertTrue(positionProfileResource.update(map("id", id, "adProfileId", 12)).getResponseStatus());
		Assert.assertEquals(Long.valueOf(12), positionProfileResource.getList("{\"ownerPositionId\":" + position + "}").get(0).getAdProfileId());
		Assert.assertEquals(1, positionProfileResource.getPageList("{\"ownerPositionId\":" + position + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), positionProfileResource.getCount("{\"ownerPositionId\":" + position + "}"));
	}

	@Test
	public void profileAttachment() {
		long profile = unique();
		Long id = pk(profileAttachmentResource.create(map("ownerProfileId", profile, "adAttName", "a", "adAttUrl", "a.png")));
		Assert.assertEquals("a.png", profileAttachmentResource.getById(id).getAdAttUrl());
		// An update carrying only adAttName changes the name and keeps adAttUrl, so keys left out
		// of the map are not cleared.
		Assert.assertTrue(profileAttachmentResource.update(map("id", id, "adAttName", "b")).getResponseStatus());
		AdProfileAttachment changed = profileAttachmentResource.getById(id);
		Assert.assertEquals("b", changed.getAdAttName());
		Assert.assertEquals("a.png", changed.getAdAttUrl());
		Assert.assertEquals(1, profileAttachmentResource.getList("{\"ownerProfileId\":" + profile + "}").size());
		Assert.assertEquals(1, profileAttachmentResource.getPageList("{\"ownerProfileId\":" + profile + ",\"firstResult\":0,\"maxResult\":5}").getItems().size());
		Assert.assertEquals(Integer.valueOf(1), profileAttachmentResource.getCount("{\"ownerProfileId\":" + profile + "}"));
	}

	/** v2/getMapList: the valid attachments of the valid ads of a position; site 5 gets the image host before the file name */
	@Test
	public void positionMapList() {
		long profileA = unique();
		// Profiles A, B and B+1 are consecutive numbers, so they stay distinct from each other
		// within one run.
		long profileB = profileA + 1;
		Long position = pk(positionResource.create(map("ownerChannelId", 1)));
		pk(positionProfileResource.create(map("ownerPositionId", position, "adProfileId", profileA)));
		pk(positionProfileResource.create(map("ownerPositionId", position, "adProfileId", profileB)));
		// The third link is invalid, so its profile's c.png must not appear in the answer.
		pk(positionProfileResource.create(map("ownerPositionId", position, "adProfileId", profileB + 1, "isValid", 0)));
		pk(profileAttachmentResource.create(map("ownerProfileId", profileA, "adAttUrl", "a.png")));
		pk(profileAttachmentResource.create(map("ownerProfileId", profileB, "adAttUrl", "b.png")));
		// Each profile gets one attachment, so the answer's attachment count shows how many links
		// were kept.
		pk(profileAttachmentResource.create(map("ownerProfileId", profileB + 1, "adAttUrl", "c.png")));

		// positionId and visitSiteId are sent as strings inside the JSON.
		Map answer = positionResource.getMapList("{\"positionId\":\"" + position + "\",\"visitSiteId\":\"5\"}");
		Assert.assertEquals(Boolean.TRUE, answer.get("responseStatus"));
		// Path through the answer: responseData, then its data_list, then the first entry, then
		// that entry's ad_profile_attachment list.
		List<Map> ads = (List<Map>) ((Map) ((List) ((Map) answer.get("responseData")).get("data_list")).get(0)).get("ad_profile_attachment");
		// Two valid links give two attachments.
		Assert.assertEquals(2, ads.size());
		// b.png comes first, so B's attachment is listed ahead of A's.
		Assert.assertTrue(ads.get(0).get("adAttUrl").toString().endsWith("/b.png"));
	}

	/** the id-only resources: create, read back, update, list, count */
	@Test
	public void idOnlyResources() {
		// Created from an empty map, so only the generated id is checked.
		Long profile = pk(profileResource.create(map()));
		Assert.assertEquals(profile, profileResource.getById(profile).getId());
		Assert.assertTrue(profileResource.update(map("id", profile)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(1), profileResource.getCount("{\"id\":" + profile + "}"));
		Assert.assertEquals(1, profileResource.getList("{\"id\":" + profile + "}").size());
		Assert.assertEquals(1, profileResource.getPageList("{\"id\":" + profile + ",\"firstResult\":0,\"maxResult\":5}").getTotal());

		Long attachment = pk(attachmentResource.create(map()));
		Assert.assertEquals(attachment, attachmentResource.getById(attachment).getId());
		Assert.assertTrue(attachmentResource.update(map("id", attachment)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(1), attachmentResource.getCount("{\"id\":" + attachment + "}"));
		Assert.assertEquals(1, attachmentResource.getList("{\"id\":" + attachment + "}").size());
		Assert.assertEquals(1, attachmentResource.getPageList("{\"id\":" + attachment + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
	}
}
