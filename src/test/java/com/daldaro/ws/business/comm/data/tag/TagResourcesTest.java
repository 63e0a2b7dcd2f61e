/*
 * Checks the tag resource on two tags that share a fresh parentId at levels 1 and 2; the first has
 * an explicit createTime and is later renamed. Reads cover id-list filters, paging by parent and a
 * form-encoded count through FormClient. They also cover the not-recommended query after the
 * second tag is marked recommended, the treeLevel filters and getMapById.
 */
package com.daldaro.ws.business.comm.data.tag;

import com.comm.model.CommDataTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.junit.FormClient;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.tag.resource.CommDataTagResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/tag: create, read back, update, list with paging, count, not recommended; tag id lists and tree levels.
 */
public class TagResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataTagResource resource;

	/**
	 * Builds a create request for a tag under the given parent at the given tree level.
	 */
	private Map row(long parentId, int treeLevel, String name) {
		Map row = new HashMap();
		row.put("parentId", parentId);
		row.put("treeLevel", treeLevel);
		row.put("tagName", name);
		return row;
	}

	private int dataListSize(Map mapList) {
		return ((List) ((Map) mapList.get("responseData")).get("data_list")).size();
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long parentId = System.nanoTime();
		Map first = row(parentId, 1, "a");
		// The createTime string must come back unchanged from getById.
		first.put("createTime", "2026-01-02 03:04:05");
		BaseResponseObject created = resource.create(first);
		// The second tag's database id is kept for the id-list filters and for marking it
		// recommended.
		Long other = resource.create(row(parentId, 2, "b")).getResponsePk();
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("2026-01-02 03:04:05", resource.getById(id).getCreateTime());

		Map change = new HashMap();
		change.put("id", id);
		change.put("tagName", "c");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("c", resource.getById(id).getTagName());

		String parent = "{\"parentId\":" + parentId;
		// tagIdList and idList take comma-separated ids: both ids give two tags, and the second id
		// alone gives one.
		Assert.assertEquals(2, resource.getList("{\"tagIdList\":\"" + id + "," + other + "\"}").size());
		Assert.assertEquals(1, resource.getList("{\"idList\":\"" + other + "\"}").size());
		Page page = resource.getPageList(parent + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		// Filter form for the not-recommended query, with only parentId set.
		CommDataTag form = new CommDataTag();
		form.setParentId(parentId);
		// FormClient posts parentId as a form body to the getCount path and returns the response
		// text; the parent has two tags, hence "2".
		Assert.assertEquals("2", FormClient.post(resource, "/comm/data/tag/getCount", "parentId=" + parentId));

		Map recommend = new HashMap();
		recommend.put("id", other);
		recommend.put("isRecommend", 1);
		// Marks the second tag recommended, so only the first remains in the not-recommended
		// result.
		resource.update(recommend);
		HashMap<String, Object> unrecommended = resource.queryByUnReCommend(form);
		Assert.assertEquals(1, ((Number) unrecommended.get("total")).intValue());
		// The single remaining row must be the first tag.
		Assert.assertEquals(id, ((CommDataTag) ((List) unrecommended.get("rows")).get(0)).getId());

		// "1_2" matches both levels, while "2" matches only the second tag.
		Assert.assertEquals(2, dataListSize(resource.getMapList(parent + ",\"treeLevel\":\"1_2\"}")));
		Assert.assertEquals(1, dataListSize(resource.getMapList(parent + ",\"treeLevel\":\"2\"}")));
		Assert.assertEquals(1, dataListSize(resource.getMapById("{\"id\":" + id + "}")));
	}
}
