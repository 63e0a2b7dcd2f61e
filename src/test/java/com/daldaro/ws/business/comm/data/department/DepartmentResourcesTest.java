/*
 * Tests the data department resource with typed forms rather than JSON for create, update, count
 * and paging. Two departments are created under a nanoTime prefix, and the first is renamed and
 * read back. Each filter on a unique name must return one row, including the getMapList wrapper.
 */
package com.daldaro.ws.business.comm.data.department;

import com.comm.model.CommDataDepartment;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.department.resource.CommDataDepartmentResource;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/department: create, read back, update, list with paging, count.
 */
public class DepartmentResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataDepartmentResource resource;

	private CommDataDepartment form(String name) {
		CommDataDepartment form = new CommDataDepartment();
		form.setDepartmentName(name);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		// create takes a CommDataDepartment form directly. Only departmentName is set on it.
		BaseResponseObject created = resource.create(form(tag + "a"));
		resource.create(form(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(tag + "a", resource.getById(id).getDepartmentName());

		CommDataDepartment change = form(tag + "c");
		change.setId(id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getDepartmentName());
		// Neither form set isValid, yet the row must read back with isValid 1.
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getIsValid());

		List<CommDataDepartment> list = resource.getList("{\"departmentName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(form(tag + "b")));

		// Paging is set on the form itself, through firstResult and maxResult, rather than in a
		// JSON string.
		CommDataDepartment query = form(tag + "c");
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataDepartment) page.getItems().get(0)).getId());

		// getMapList reports "responseStatus" and puts the rows under responseData.data_list, and
		// one row must match the "b" name.
		Map mapList = resource.getMapList("{\"departmentName\":\"" + tag + "b\"}");
		Assert.assertEquals(Boolean.TRUE, mapList.get("responseStatus"));
		Assert.assertEquals(1, ((List) ((Map) mapList.get("responseData")).get("data_list")).size());
	}
}
