/*
 * Tests the occupation resource and its link to the authentication resource. Both create and
 * create2 store rows, and create2 and update2 also copy a default occupation's fields into the
 * auth record read by the customer id. Request maps and JSON queries come from the TestMaps
 * helpers, and unique() gives each test a new customer id.
 */
package com.daldaro.ws.business.customer.occupation;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerOccupation;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthResource;
import com.daldaro.ws.business.customer.occupation.resource.CustomerOccupationResource;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/occupation: create, read back, update, list with paging, count, delete.
 */
public class CustomerOccupationResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerOccupationResource resource;

	@Autowired
	CustomerAuthResource authResource;

	@Test
	public void createReadUpdateListDelete() {
		long customerId = unique();
		// isDefault 0 keeps this row from being copied into any auth record.
		BaseResponseObject created = resource.create(map("customerId", customerId, "unit", "Unit A", "isDefault", 0));
		Assert.assertTrue(created.getResponseStatus());
		// A start time given as year and month, "2019-03", is expected back as "2019-03-01", with
		// the day filled in as the first.
		Map created2 = resource.create2(map("customerId", customerId, "unit", "Unit B", "startTime", "2019-03"));
		Assert.assertEquals(Boolean.TRUE, created2.get("responseStatus"));
		Long id = created.getResponsePk();
		Assert.assertEquals("Unit A", resource.getById(id).getUnit());
		Long id2 = (Long) created2.get("responsePk");
		Assert.assertEquals("2019-03-01", resource.getById(id2).getStartTime());

		// The update sends only id and department; the read expects the unit to be kept, so fields
		// left out of the map stay as stored.
		Assert.assertTrue(resource.update(map("id", id, "department", "Surgery")).getResponseStatus());
		CustomerOccupation changed = resource.getById(id);
		Assert.assertEquals("Surgery", changed.getDepartment());
		Assert.assertEquals("Unit A", changed.getUnit());

		// Skipping one of two rows with a page size of 1 gives one item and a total of 2.
		Page page = resource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(json("customerId", customerId)).intValue());
		// getMapList returns the rows as maps in responseData under data_list.
		List dataList = (List) ((Map) resource.getMapList(json("customerId", customerId)).get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());

		// Deleting the second row by id leaves one row for the customer.
		Assert.assertEquals(Boolean.TRUE, resource.delete(map("id", id2)).get("responseStatus"));
		Assert.assertEquals(1, resource.getList(json("customerId", customerId)).size());
	}

	/** The default occupation, created or updated, is mirrored into the customer's authentication. */
	@Test
	public void defaultOccupationMirrorsIntoTheAuth() {
		long customerId = unique();
		// The auth record has to exist before the default occupation is stored, because the copy
		// writes into it and the reads use getById(customerId).
		authResource.create(map("customerId", customerId, "firstName", "Mei", "lastName", "Han"));
		// isDefault "1" is what the test relies on for create2 to copy the unit into the auth
		// company.
		Map created = resource.create2(map("customerId", customerId, "isDefault", "1", "medicalTitle", "8_Dr", "unit", "Union", "department", "Cardio"));
		Assert.assertEquals("Union", authResource.getById(customerId).getCompany());

		// update2 with isDefault "1" copies medicalTitle and department again, replacing the
		// values set by create2.
		resource.update2(map("id", created.get("responsePk"), "isDefault", "1", "medicalTitle", "9_Prof", "unit", "Union2", "department", "Neuro"));
		Assert.assertEquals("9_Prof", authResource.getById(customerId).getMedicalTitle());
		Assert.assertEquals("Neuro", authResource.getById(customerId).getDepartment());
	}
}
