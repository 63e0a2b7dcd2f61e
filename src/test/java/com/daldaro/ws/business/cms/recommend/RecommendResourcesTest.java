/*
 * Checks the recommend and recommend-column resources. A recommend is unique per column and
 * referenced id: a repeated create answers code "0" with no key and adds no row. Pages list
 * recommends by ascending sortOrder. Columns are created from a reused typed form, and a partial
 * update leaves the other fields as they were.
 */
package com.daldaro.ws.business.cms.recommend;

import com.comm.model.CmsRecommendColumn;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.recommend.resource.RecommendColumnResource;
import com.daldaro.ws.business.cms.recommend.resource.RecommendResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/recommend and /cms/recommend/column: create, read back, update, list, count, delete.
 */
public class RecommendResourcesTest extends BaseInterfaceTest {

	@Autowired
	RecommendResource recommendResource;
	@Autowired
	RecommendColumnResource columnResource;

	/**
	 * Builds a raw HashMap from alternating keys and values. An odd argument count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void recommendCreateOncePerColumnAndRef() throws Exception {
		// The column id is a nanoTime, and the two referenced ids are that value plus 1 and plus
		// 2, so no earlier rows share this column.
		long columnId = System.nanoTime();
		long refA = columnId + 1;
		long refB = columnId + 2;
		BaseResponseObject created = recommendResource.create(map("ownerColumnId", columnId, "refId", refA, "refName", "r-a", "sortOrder", 2, "isValid", 1));
		Assert.assertEquals("1", created.getResponseCode());
		recommendResource.create(map("ownerColumnId", columnId, "refId", refB, "refName", "r-b", "sortOrder", 1, "isValid", 1));
		// A second create for the same column and refA is refused with code "0" and a null key.
		// The page total stays at two.
		BaseResponseObject again = recommendResource.create(map("ownerColumnId", columnId, "refId", refA, "refName", "r-a", "isValid", 1));
		Assert.assertEquals("0", again.getResponseCode());
		Assert.assertNull(again.getResponsePk());

		Long id = created.getResponsePk();
		recommendResource.update(map("id", id, "refName", "r-a2"));
		Assert.assertEquals("r-a2", recommendResource.getById(id).getRefName());

		Page page = recommendResource.getPageList("{\"ownerColumnId\":" + columnId + ",\"firstResult\":0,\"maxResult\":5}");
		Assert.assertEquals(2, page.getTotal());
		// refB has sortOrder 1 and refA has 2, and refB comes first, so the page is ordered by
		// ascending sortOrder.
		Assert.assertEquals(Long.valueOf(refB), ((com.comm.model.CmsRecommend) page.getItems().get(0)).getRefId());
		// ownerColumnIdList is a comma-separated string; here it holds one column id.
		Assert.assertEquals(2, recommendResource.getCount("{\"ownerColumnIdList\":\"" + columnId + "\"}").intValue());

		Assert.assertTrue(recommendResource.delete(id).getResponseStatus());
		Assert.assertNull(recommendResource.getById(id));
		// After the delete, only the refB recommend is left in the column.
		Assert.assertEquals(1, recommendResource.getList("{\"ownerColumnId\":" + columnId + "}").size());
	}

	@Test
	public void columnCreateReadUpdateList() throws Exception {
		long channelId = System.nanoTime();
		CmsRecommendColumn form = new CmsRecommendColumn();
		form.setOwnerChannelId(channelId);
		form.setColumnName("column-a");
		form.setIsValid(1);
		Long id = columnResource.create(form).getResponsePk();
		// The same form object is renamed and created again, so both columns share the channel id.
		form.setColumnName("column-b");
		columnResource.create(form);

		// The change form carries only id and description. The name read back as "column-a" shows
		// that unset fields are not overwritten.
		CmsRecommendColumn change = new CmsRecommendColumn();
		change.setId(id);
		change.setColumnDesc("desc-a");
		columnResource.update(change);
		Assert.assertEquals("desc-a", columnResource.getById(id).getColumnDesc());
		Assert.assertEquals("column-a", columnResource.getById(id).getColumnName());

		CmsRecommendColumn query = new CmsRecommendColumn();
		query.setOwnerChannelId(channelId);
		// The count is taken before the paging fields are set on the query. The same query is then
		// reused for a one-row page.
		Assert.assertEquals(2, columnResource.getCount(query).intValue());
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = columnResource.getPageList(query);
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
	}
}
