/*
 * Checks the region resource on a three-level chain: a root with parent 0, a city under it and a
 * district under the city. Their regionIds come from System.nanoTime, so they are unique. The
 * district is renamed by its database id, and list, count, paging and getMapList filters check
 * single matches. getTreeList is then searched for the new root to walk down to the renamed
 * district.
 */
package com.daldaro.ws.business.comm.data.region;

import com.comm.model.CommDataRegion;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.region.resource.CommDataRegionResource;
import com.daldaro.ws.business.comm.data.region.entity.RegionTreeNode;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/region: create, read back, update, list with paging, count; the region tree from a root level.
 */
public class RegionResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataRegionResource resource;

	/**
	 * Sets the regionId used for parent links and the parent's regionId; the database id that
	 * create assigns is separate.
	 */
	private CommDataRegion form(long regionId, long parentId, String name, String treeLevel) {
		CommDataRegion form = new CommDataRegion();
		form.setRegionId(regionId);
		form.setParentId(parentId);
		form.setRegionName(name);
		form.setTreeLevel(treeLevel);
		return form;
	}

	@Test
	public void createReadUpdateListTree() throws Exception {
		long root = System.nanoTime();
		BaseResponseObject created = resource.create(form(root, 0L, "root", "1"));
		resource.create(form(root + 1, root, "city", "2"));
		// The district's database id is kept; the update and the paging check use it rather than
		// its regionId.
		Long leaf = resource.create(form(root + 2, root + 1, "district", "3")).getResponsePk();
		Assert.assertTrue(created.getResponseStatus());

		CommDataRegion change = new CommDataRegion();
		change.setId(leaf);
		change.setRegionName("district2");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("district2", resource.getById(leaf).getRegionName());

		// Under the root there is only the city, so one row.
		Assert.assertEquals(1, resource.getList("{\"parentId\":" + root + "}").size());
		// getListByParam filters like getList; under the city only the district is found.
		Assert.assertEquals(1, resource.getListByParam("{\"parentId\":" + (root + 1) + "}").size());
		CommDataRegion query = new CommDataRegion();
		query.setRegionId(root + 2);
		// Filtering by regionId root+2 matches only the district.
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(query));
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		// The district found by regionId must have the database id kept in leaf.
		Assert.assertEquals(leaf, ((CommDataRegion) page.getItems().get(0)).getId());
		Map mapList = resource.getMapList("{\"parentId\":" + root + "}");
		Assert.assertEquals(1, ((List) ((Map) mapList.get("responseData")).get("data_list")).size());

		// Every root at level 1 comes back under responseData "data", and other roots may exist,
		// so the loop below picks the one created here.
		List<RegionTreeNode> tree = (List<RegionTreeNode>) resource.getTreeList("{\"rootLevel\":\"1\"}").getResponseData().get("data");
		RegionTreeNode top = null;
		for (RegionTreeNode node : tree) {
			// Node regionIds are strings, so the numeric root is converted before comparing.
			if (node.getRegionId().equals(String.valueOf(root))) {
				top = node;
			}
		}
		Assert.assertNotNull(top);
		// The new root has a single child, so get(0) is the city, and its single child is the
		// district with the updated name.
		RegionTreeNode city = top.getChildren().get(0);
		Assert.assertEquals("city", city.getRegionName());
		Assert.assertEquals("district2", city.getChildren().get(0).getRegionName());
	}
}
