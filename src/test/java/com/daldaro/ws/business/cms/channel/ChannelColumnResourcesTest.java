package com.daldaro.ws.business.cms.channel;

import com.comm.model.CmsColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.channel.resource.ChannelResource;
import com.daldaro.ws.business.cms.column.resource.ColumnResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/channel and /cms/column: create, read back, update, list, count.
 */
public class ChannelColumnResourcesTest extends BaseInterfaceTest {

	@Autowired
	ChannelResource channelResource;
	@Autowired
	ColumnResource columnResource;

	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void channelCreateReadUpdateList() throws Exception {
		String path = "/channel/" + System.nanoTime() + ".html";
		BaseResponseObject created = channelResource.create(map("tplId", 5, "siteId", 1, "pageStoragePath", path));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		channelResource.create(map("tplId", 6, "siteId", 1, "pageStoragePath", path));
		Assert.assertTrue(channelResource.update(map("id", id, "channelId", id, "tplId", 7)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(7), channelResource.getById(id).getTplId());
		Assert.assertEquals(path, channelResource.getById(id).getPageStoragePath());
		Page page = channelResource.getPageList("{\"pageStoragePath\":\"" + path + "\",\"firstResult\":1,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, channelResource.getCount("{\"pageStoragePath\":\"" + path + "\"}").intValue());
		Assert.assertEquals(2, channelResource.getList("{\"pageStoragePath\":\"" + path + "\"}").size());
	}

	@Test
	public void columnCreateReadUpdateList() throws Exception {
		long channelId = System.nanoTime();
		Long id = columnResource.create(map("ownerChannelId", channelId, "columnName", "col-a", "columnType", 5, "isValid", 1)).getResponsePk();
		columnResource.create(map("ownerChannelId", channelId, "columnName", "col-b", "columnType", 2, "isValid", 1));
		columnResource.update(map("id", id, "columnName", "col-a2"));
		CmsColumn column = columnResource.getById(id);
		Assert.assertEquals("col-a2", column.getColumnName());
		Assert.assertEquals(Integer.valueOf(5), column.getColumnType());
		Page page = columnResource.getPageList("{\"ownerChannelId\":" + channelId + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((CmsColumn) page.getItems().get(0)).getId());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, columnResource.getCount("{\"ownerChannelId\":" + channelId + ",\"columnType\":2}").intValue());
	}
}
