/*
 * Checks the school resource with CommDataSchool forms for create, update, count, paging and the
 * not-recommended query, and JSON strings for getList and getMapList. Two schools named with a
 * nanoTime tag are created and the first is renamed. Every read path must then find exactly one
 * matching row.
 */
package com.daldaro.ws.business.comm.data.school;

import com.comm.model.CommDataSchool;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.school.resource.CommDataSchoolResource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/school: create, read back, update, list with paging, count, not recommended.
 */
public class SchoolResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataSchoolResource resource;

	/**
	 * Builds a form with only schoolName set.
	 */
	private CommDataSchool form(String name) {
		CommDataSchool form = new CommDataSchool();
		form.setSchoolName(name);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		BaseResponseObject created = resource.create(form(tag + "a"));
		resource.create(form(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(tag + "a", resource.getById(id).getSchoolName());

		CommDataSchool change = form(tag + "c");
		change.setId(id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getSchoolName());
		// isValid, never set here, reads back as 1 after the update.
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getIsValid());

		List<CommDataSchool> list = resource.getList("{\"schoolName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(form(tag + "b")));

		// Paging fields sit on the filter form; offset 0 with one item returns the renamed school
		// with total 1.
		CommDataSchool query = form(tag + "c");
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataSchool) page.getItems().get(0)).getId());

		// The "b" school is the only match for the filter, so total is 1 with one row.
		HashMap<String, Object> unrecommended = resource.queryByUnReCommend(form(tag + "b"));
		Assert.assertEquals(1, ((Number) unrecommended.get("total")).intValue());
		Assert.assertEquals(1, ((List) unrecommended.get("rows")).size());

		// getMapList answers in an envelope whose rows sit in responseData.data_list.
		Map mapList = resource.getMapList("{\"schoolName\":\"" + tag + "b\"}");
		Assert.assertEquals(Boolean.TRUE, mapList.get("responseStatus"));
		Assert.assertEquals(1, ((List) ((Map) mapList.get("responseData")).get("data_list")).size());
	}
}
