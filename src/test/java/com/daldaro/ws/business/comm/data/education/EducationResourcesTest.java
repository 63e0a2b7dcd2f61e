/*
 * Tests the data education resource with typed forms for create, update, count, paging and the
 * not-recommended query, and JSON strings for getList and getMapList. Two rows are created under a
 * nanoTime prefix, and the first is renamed and read back. A filter on each unique name must then
 * match one row in every form of query.
 */
package com.daldaro.ws.business.comm.data.education;

import com.comm.model.CommDataEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.education.resource.CommDataEducationResource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/education: create, read back, update, list with paging, count, not recommended.
 */
public class EducationResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataEducationResource resource;

	private CommDataEducation form(String name) {
		CommDataEducation form = new CommDataEducation();
		form.setEducationName(name);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		// Only educationName is set on the create form, so any other stored value comes from the
		// resource.
		BaseResponseObject created = resource.create(form(tag + "a"));
		resource.create(form(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(tag + "a", resource.getById(id).getEducationName());

		CommDataEducation change = form(tag + "c");
		change.setId(id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getEducationName());
		// isValid was never set by the test, yet it must read back as 1 after create and update.
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getIsValid());

		List<CommDataEducation> list = resource.getList("{\"educationName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(form(tag + "b")));

		// firstResult 0 and maxResult 1 are set on the query form, and the total 1 confirms that
		// only the renamed row matches "c".
		CommDataEducation query = form(tag + "c");
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataEducation) page.getItems().get(0)).getId());

		// The result holds "total" and "rows". For the "b" name, each must show one row, since
		// that education was never marked as recommended.
		HashMap<String, Object> unrecommended = resource.queryByUnReCommend(form(tag + "b"));
		Assert.assertEquals(1, ((Number) unrecommended.get("total")).intValue());
		Assert.assertEquals(1, ((List) unrecommended.get("rows")).size());

		// getMapList takes a JSON filter and returns the rows under responseData.data_list along
		// with a "responseStatus" flag.
		Map mapList = resource.getMapList("{\"educationName\":\"" + tag + "b\"}");
		Assert.assertEquals(Boolean.TRUE, mapList.get("responseStatus"));
		Assert.assertEquals(1, ((List) ((Map) mapList.get("responseData")).get("data_list")).size());
	}
}
