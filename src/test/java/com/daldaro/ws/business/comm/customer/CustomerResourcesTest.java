/*
 * Tests the customer resource by creating two accounts with unique email addresses and the same
 * password. It reads the first back, updates it and finds it again by email through list, count,
 * page and getByEmail. Finally it logs in with a form post to
 * /comm/customer/getByEmailAndPassword, which expects the plain password to match the stored
 * value.
 */
package com.daldaro.ws.business.comm.customer;

import com.comm.model.TbCommCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.junit.FormClient;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.customer.resource.CustomerResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/customer: create (password stored hashed), read back, update, list with paging, count, by email.
 */
public class CustomerResourcesTest extends BaseInterfaceTest {

	@Autowired
	CustomerResource resource;

	private Map row(String email) {
		Map row = new HashMap();
		row.put("email", email);
		row.put("customerPassword", "Secret");
		return row;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		// The nanoTime keeps the address unique. The second account gets a "b" prefix so an exact
		// email filter matches only the first.
		String email = "t" + System.nanoTime() + "@example.cn";
		BaseResponseObject created = resource.create(row(email));
		resource.create(row("b" + email));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		TbCommCustomer read = resource.getById(id);
		Assert.assertEquals(email, read.getEmail());
		Assert.assertNotNull(read.getCustomerId());
		// The stored password is 32 characters long, not the 6-character plain "Secret" that was
		// sent.
		Assert.assertEquals(32, read.getCustomerPassword().length());

		// The change map holds only the id and birthYear, and birthYear is sent and read back as a
		// string.
		Map change = new HashMap();
		change.put("id", id);
		change.put("birthYear", "1990");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("1990", resource.getById(id).getBirthYear());

		// The JSON is left open so it can be closed with "}" for list and count, or extended with
		// paging fields for getPageList.
		String byEmail = "{\"email\":\"" + email + "\"";
		Assert.assertEquals(1, resource.getList(byEmail + "}").size());
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(byEmail + "}"));
		Page page = resource.getPageList(byEmail + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((TbCommCustomer) page.getItems().get(0)).getId());
		Assert.assertEquals(id, resource.getByEmail(email).getId());
		// Sends the plain password as a form-encoded body. The response text must contain this
		// customer's id, followed by a comma, as JSON.
		String login = FormClient.post(resource, "/comm/customer/getByEmailAndPassword", "email=" + email + "&customerPassword=Secret");
		// The response text is also the failure message, so a failed login shows what the endpoint
		// returned.
		Assert.assertTrue(login, login.contains("\"id\":" + id + ","));
	}
}
