/*
 * Tests the ref-education resource, which takes form beans instead of maps or JSON. Two records
 * are made for a new customer, and the update moves one of them to customerId + 1, so the later
 * queries see one row under each id.
 */
package com.daldaro.ws.business.customer.refeducation;

import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerRefEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.refeducation.resource.CustomerRefEducationResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/refEducation: create, read back, update, list with paging, count (form beans).
 */
public class CustomerRefEducationResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerRefEducationResource resource;

	/**
	 * Only id and customerId are set; a null id leaves create to assign one.
	 */
	private CustomerRefEducation form(Long id, Long customerId) {
		CustomerRefEducation form = new CustomerRefEducation();
		form.setId(id);
		form.setCustomerId(customerId);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long customerId = unique();
		BaseResponseObject created = resource.create(form(null, customerId));
		resource.create(form(null, customerId));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals(Long.valueOf(customerId), resource.getById(id).getCustomerId());

		// Moving the record to customerId + 1 leaves one record under customerId.
		Assert.assertTrue(resource.update(form(id, customerId + 1)).getResponseStatus());
		Assert.assertEquals(Long.valueOf(customerId + 1), resource.getById(id).getCustomerId());

		CustomerRefEducation query = form(null, customerId);
		query.setFirstResult(0);
		query.setMaxResult(1);
		// firstResult 0 and maxResult 1 over the single remaining row give one item and a total of
		// 1.
		Page page = resource.getPageList(query);
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(1, page.getTotal());
		// The moved record is the only one under customerId + 1, so the count is 1.
		Assert.assertEquals(1, resource.getCount(form(null, customerId + 1)).intValue());
		Assert.assertEquals(1, resource.getList(form(null, customerId)).size());
	}
}
