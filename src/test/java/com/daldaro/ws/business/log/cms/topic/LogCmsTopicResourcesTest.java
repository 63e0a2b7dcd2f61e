/*
 * Runs the create, read, update, page, count and list round trip against three topic log
 * resources. Each test makes two rows that share a fresh mark in a text field and differ in one id
 * field, updates only that id field on the first row, and checks that the mark is still there. It
 * then expects the page, count and list queries on the mark to see exactly those two rows.
 */
package com.daldaro.ws.business.log.cms.topic;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cms.topic.resource.LogCmsTopicAttachmentResource;
import com.daldaro.ws.business.log.cms.topic.resource.LogCmsTopicResource;
import com.daldaro.ws.business.log.cms.topic.resource.LogCmsTopicTagResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/cms/topic/attachment, /log/cms/topic, /log/cms/topic/tag: the jobs of its log resources through the program's chain.
 */
public class LogCmsTopicResourcesTest extends LogResourceTestSupport {

	/**
	 * Spring injects the three resources by type, and the tests call them directly.
	 */
	@Autowired
	LogCmsTopicAttachmentResource cmsTopicAttachmentResource;

	@Autowired
	LogCmsTopicResource cmsTopicResource;

	@Autowired
	LogCmsTopicTagResource cmsTopicTagResource;

	/** LogCmsTopicAttachmentResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsTopicAttachment() throws Exception {
		String mark = mark();
		// topicAttFormat holds the mark, and topicId 7 and 8 are the field the update changes.
		Long id = pk(cmsTopicAttachmentResource.create(map("topicAttFormat", mark, "topicId", 7L)));
		pk(cmsTopicAttachmentResource.create(map("topicAttFormat", mark, "topicId", 8L)));
		Assert.assertEquals(mark, cmsTopicAttachmentResource.getById(id).getTopicAttFormat());
		// The body carries only id and topicId, so topicAttFormat must survive the update.
		Assert.assertTrue(ok(cmsTopicAttachmentResource.update(map("id", id, "topicId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsTopicAttachmentResource.getById(id).getTopicId());
		Assert.assertEquals(mark, cmsTopicAttachmentResource.getById(id).getTopicAttFormat());
		// One row per page from firstResult 1 is expected to give one item, total 2 and pageIndex
		// 2 for the two marked rows.
		Page page = cmsTopicAttachmentResource.getPageList(json("topicAttFormat", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsTopicAttachmentResource.getCount(json("topicAttFormat", mark)).intValue());
		Assert.assertEquals(2, cmsTopicAttachmentResource.getList(json("topicAttFormat", mark)).size());
	}

	/** LogCmsTopicResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsTopic() throws Exception {
		String mark = mark();
		// The topic resource varies customerId, not topicId; topicName holds the mark.
		Long id = pk(cmsTopicResource.create(map("topicName", mark, "customerId", 7L)));
		pk(cmsTopicResource.create(map("topicName", mark, "customerId", 8L)));
		Assert.assertEquals(mark, cmsTopicResource.getById(id).getTopicName());
		Assert.assertTrue(ok(cmsTopicResource.update(map("id", id, "customerId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsTopicResource.getById(id).getCustomerId());
		Assert.assertEquals(mark, cmsTopicResource.getById(id).getTopicName());
		Page page = cmsTopicResource.getPageList(json("topicName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsTopicResource.getCount(json("topicName", mark)).intValue());
		Assert.assertEquals(2, cmsTopicResource.getList(json("topicName", mark)).size());
	}

	/** LogCmsTopicTagResource: create two, read back, update, page, count, list */
	@Test
	public void logCmsTopicTag() throws Exception {
		String mark = mark();
		// The tag resource marks tagName and updates topicId.
		Long id = pk(cmsTopicTagResource.create(map("tagName", mark, "topicId", 7L)));
		pk(cmsTopicTagResource.create(map("tagName", mark, "topicId", 8L)));
		Assert.assertEquals(mark, cmsTopicTagResource.getById(id).getTagName());
		Assert.assertTrue(ok(cmsTopicTagResource.update(map("id", id, "topicId", 9L))));
		Assert.assertEquals(Long.valueOf(9), cmsTopicTagResource.getById(id).getTopicId());
		Assert.assertEquals(mark, cmsTopicTagResource.getById(id).getTagName());
		// The paging expectations match the other tests: one item, total 2, pageIndex 2.
		Page page = cmsTopicTagResource.getPageList(json("tagName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, cmsTopicTagResource.getCount(json("tagName", mark)).intValue());
		Assert.assertEquals(2, cmsTopicTagResource.getList(json("tagName", mark)).size());
	}
}
