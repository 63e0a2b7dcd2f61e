/*
 * Checks the news resource and its tag and attachment resources. News rows are created from maps
 * and read back as CmsNews, then paged and counted. Tags and attachments hang off a nanoTime news
 * id that has no news row. The expected total of two unrecommended news relies on neither new row
 * having a recommend.
 */
package com.daldaro.ws.business.cms.news;

import com.comm.model.CmsNews;
import com.comm.model.CmsNewsAttachment;
import com.comm.model.CmsNewsTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.news.resource.NewsAttachmentResource;
import com.daldaro.ws.business.cms.news.resource.NewsResource;
import com.daldaro.ws.business.cms.news.resource.NewsTagResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/news and its tags and attachments: create, read back, update, list, count, not yet recommended.
 */
public class NewsResourcesTest extends BaseInterfaceTest {

	@Autowired
	NewsResource newsResource;
	@Autowired
	NewsTagResource tagResource;
	@Autowired
	NewsAttachmentResource attachmentResource;

	/**
	 * Builds a raw HashMap from alternating keys and values. An odd argument count throws
	 * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void newsCreateReadUpdateList() throws Exception {
		String name = "news-test-" + System.nanoTime();
		BaseResponseObject created = newsResource.create(map("newsName", name + "-a", "isValid", 1));
		Assert.assertTrue(created.getResponseStatus());
		Thread.sleep(2);
		newsResource.create(map("newsName", name + "-b", "isValid", 1));
		Long newsId = created.getResponsePk();
		CmsNews news = newsResource.getById(newsId);
		Assert.assertEquals(name + "-a", news.getNewsName());
		// "61" is the tplPath the create path fills in when none is given.
		Assert.assertEquals("61", news.getTplPath());

		Assert.assertTrue(newsResource.update(map("newsId", newsId, "newsAbstract", "abstract-a")).getResponseStatus());
		Assert.assertEquals("abstract-a", newsResource.getById(newsId).getNewsAbstract());

		Page page = newsResource.getPageList("{\"newsName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		CmsNews form = new CmsNews();
		form.setNewsName(name);
		Assert.assertEquals(2, newsResource.getCount(form).intValue());
		// Neither new news row has a recommend, so the unrecommended query counts both under the
		// name filter.
		Assert.assertEquals(2, newsResource.queryByUnReCommend(form).get("total"));
	}

	@Test
	public void tagAndAttachmentCreateReadList() throws Exception {
		// The tag and attachment only carry this number as newsId; no news row is created for it.
		long newsId = System.nanoTime();
		Long tagId = tagResource.create(map("newsId", newsId, "isValid", 1)).getResponsePk();
		tagResource.update(map("id", tagId, "isValid", 0));
		Assert.assertEquals(Integer.valueOf(0), tagResource.getById(tagId).getIsValid());
		// The tag just set to isValid 0 is still returned, so getList with newsIdList does not
		// filter on isValid.
		Assert.assertEquals(1, tagResource.getList("{\"newsIdList\":\"" + newsId + "\"}").size());

		Long attId = attachmentResource.create(map("newsId", newsId, "newsAttUrl", "http://a/1.jpg", "newsAttSpec", "1", "isValid", 1)).getResponsePk();
		attachmentResource.update(map("id", attId, "newsAttSpec", "2"));
		Assert.assertEquals("2", attachmentResource.getById(attId).getNewsAttSpec());
		CmsNewsAttachment form = new CmsNewsAttachment();
		form.setNewsId(newsId);
		Assert.assertEquals(1, attachmentResource.getCount(form).intValue());
		// The attachment is counted both through a typed form and through the JSON paged call, and
		// both give one.
		Assert.assertEquals(1, attachmentResource.getPageList("{\"newsId\":" + newsId + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
	}
}
