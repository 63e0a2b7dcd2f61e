/*
 * Checks the medical title resource, whose create, update and getCount take CommDataMedicalTitle
 * forms while getList, getPageList and getMapList take JSON filter strings. One test creates
 * titles tagged "a" and "b" behind a nanoTime prefix and renames the first to "c". It then checks
 * that each read path finds exactly the expected row.
 */
package com.daldaro.ws.business.comm.data.medicaltitle;

import com.comm.model.CommDataMedicalTitle;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.medicaltitle.resource.CommDataMedicalTitleResource;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/medicalTitle: create, read back, update, list with paging, count.
 */
public class MedicalTitleResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataMedicalTitleResource resource;

	/**
	 * Builds a form with only the title name set.
	 */
	private CommDataMedicalTitle form(String name) {
		CommDataMedicalTitle form = new CommDataMedicalTitle();
		form.setMedicalTitleName(name);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		BaseResponseObject created = resource.create(form(tag + "a"));
		resource.create(form(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		// The primary key from the create response is the id for the update and every later read.
		Long id = created.getResponsePk();
		Assert.assertEquals(tag + "a", resource.getById(id).getMedicalTitleName());

		CommDataMedicalTitle change = form(tag + "c");
		change.setId(id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getMedicalTitleName());
		// isValid is never set by the forms yet reads back as 1 after the update.
		Assert.assertEquals(Integer.valueOf(1), resource.getById(id).getIsValid());

		List<CommDataMedicalTitle> list = resource.getList("{\"medicalTitleName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(form(tag + "b")));

		// The only row named "c" is the renamed one, so a one-item page at offset 0 must hold its
		// id with total 1.
		Page page = resource.getPageList("{\"medicalTitleName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataMedicalTitle) page.getItems().get(0)).getId());

		Map mapList = resource.getMapList("{\"medicalTitleName\":\"" + tag + "b\"}");
		Assert.assertEquals(Boolean.TRUE, mapList.get("responseStatus"));
		Assert.assertEquals(1, ((List) ((Map) mapList.get("responseData")).get("data_list")).size());
	}
}
