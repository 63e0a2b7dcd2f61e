/*
 * Runs the create, read, update, page, count and list round trip against four video log resources.
 * Each test creates two rows that share a fresh mark in a text field and differ in videoId. It
 * updates only videoId on the first row and checks both the new value and the unchanged mark.
 * Every query filters on that mark, so each test counts only its own two rows.
 */
package com.daldaro.ws.business.log.cms.video;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoAttachmentResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoAuthorResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoResource;
import com.daldaro.ws.business.log.cms.video.resource.LogCmsVideoTagResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/cms/video/attachment, /log/cms/video/author, /log/cms/video, /log/cms/video/tag: the jobs of its log resources through the program's chain.
 */
public class LogCmsVideoResourcesTest extends LogResourceTestSupport {

	/**
	 * Spring injects the four resources by type for direct method calls.
	 */
	@Autowired
	LogCmsVideoAttachmentResource cmsVideoAttachmentResource;

	@Autowired
	LogCmsVideoAuthorResource cmsVideoAuthorResource;

	@Autowired
	LogCmsVideoResource cmsVideoResource;

	@Autowired
	LogCmsVideoTagResource cmsVideoTagResource;

	/** LogCmsVideoAttachmentResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsVideoAttachment() throws Exception {
		// The mark from mark() isolates this test's rows from rows made by other runs.
		String mark = mark();
		// videoAttSize receives the text mark, and getVideoAttSize must return the same string for
		// the check below.
		Long id = pk(cmsVideoAttachmentResource.create(map("videoAttSize", mark, "videoId", 7L)));
		pk(cmsVideoAttachmentResource.create(map("videoAttSize", mark, "videoId", 8L)));
		Assert.assertEquals(mark, cmsVideoAttachmentResource.getById(id).getVideoAttSize());
		// The update body has only id and videoId, so videoAttSize is not sent.
		Assert.assertTrue(ok(cmsVideoAttachmentResource.update(map("id", id, "videoId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsVideoAttachmentResource.getById(id).getVideoId());
		Assert.assertEquals(mark, cmsVideoAttachmentResource.getById(id).getVideoAttSize());
		// firstResult 1 and maxResult 1 over the two marked rows are expected to give one item,
		// total 2 and pageIndex 2.
		Page page = cmsVideoAttachmentResource.getPageList(json("videoAttSize", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		// Count and list use the mark filter without paging, so both expect 2.
		Assert.assertEquals(2, cmsVideoAttachmentResource.getCount(json("videoAttSize", mark)).intValue());
		Assert.assertEquals(2, cmsVideoAttachmentResource.getList(json("videoAttSize", mark)).size());
	}

	/** LogCmsVideoAuthorResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsVideoAuthor() throws Exception {
		String mark = mark();
		// opUsr carries the mark for the author resource.
		Long id = pk(cmsVideoAuthorResource.create(map("opUsr", mark, "videoId", 7L)));
		pk(cmsVideoAuthorResource.create(map("opUsr", mark, "videoId", 8L)));
		Assert.assertEquals(mark, cmsVideoAuthorResource.getById(id).getOpUsr());
		Assert.assertTrue(ok(cmsVideoAuthorResource.update(map("id", id, "videoId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsVideoAuthorResource.getById(id).getVideoId());
		Assert.assertEquals(mark, cmsVideoAuthorResource.getById(id).getOpUsr());
		Page page = cmsVideoAuthorResource.getPageList(json("opUsr", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsVideoAuthorResource.getCount(json("opUsr", mark)).intValue());
		Assert.assertEquals(2, cmsVideoAuthorResource.getList(json("opUsr", mark)).size());
	}

	/** LogCmsVideoResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsVideo() throws Exception {
		String mark = mark();
		// videoName holds the mark, and videoId is both the field that tells the rows apart and
		// the one the update changes.
		Long id = pk(cmsVideoResource.create(map("videoName", mark, "videoId", 7L)));
		pk(cmsVideoResource.create(map("videoName", mark, "videoId", 8L)));
		Assert.assertEquals(mark, cmsVideoResource.getById(id).getVideoName());
		Assert.assertTrue(ok(cmsVideoResource.update(map("id", id, "videoId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsVideoResource.getById(id).getVideoId());
		Assert.assertEquals(mark, cmsVideoResource.getById(id).getVideoName());
		Page page = cmsVideoResource.getPageList(json("videoName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsVideoResource.getCount(json("videoName", mark)).intValue());
		Assert.assertEquals(2, cmsVideoResource.getList(json("videoName", mark)).size());
	}

	/** LogCmsVideoTagResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsVideoTag() throws Exception {
		String mark = mark();
		// The tag resource also stores and filters on videoName, not on a tag field, with videoId
		// as the updated value.
		Long id = pk(cmsVideoTagResource.create(map("videoName", mark, "videoId", 7L)));
		pk(cmsVideoTagResource.create(map("videoName", mark, "videoId", 8L)));
		Assert.assertEquals(mark, cmsVideoTagResource.getById(id).getVideoName());
		Assert.assertTrue(ok(cmsVideoTagResource.update(map("id", id, "videoId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsVideoTagResource.getById(id).getVideoId());
		Assert.assertEquals(mark, cmsVideoTagResource.getById(id).getVideoName());
		// The paging query filters on videoName like the count and list after it.
		Page page = cmsVideoTagResource.getPageList(json("videoName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsVideoTagResource.getCount(json("videoName", mark)).intValue());
		Assert.assertEquals(2, cmsVideoTagResource.getList(json("videoName", mark)).size());
	}
}
