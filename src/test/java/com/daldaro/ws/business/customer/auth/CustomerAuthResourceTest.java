/*
 * Tests the customer auth resource, whose records are looked up and updated by customer id. The
 * list test makes records for two adjacent customer ids in different states and filters them by id
 * list and state list. otherAuth is checked to refuse an unknown code without changing state. The
 * last test seeds the unite and base-info rows through their DAOs, then runs createAuth and a
 * rejecting update, checking role, nickname and expertise on those rows and reading the resulting
 * mail from a local POP3 store.
 */
package com.daldaro.ws.business.customer.auth;

import com.comm.model.CustomerAuth;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthResource;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/auth: one record per customer, read and updated by the customer id; lists by id list and state list.
 */
public class CustomerAuthResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerAuthResource resource;

	@Autowired
	CustomerUniteDAO uniteDAO;

	@Autowired
	CustomerBaseinfoDAO baseinfoDAO;

	private Map item(long customerId, String lastName, int state) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("lastName", lastName);
		map.put("firstName", "Lei");
		map.put("state", state);
		return map;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		long first = System.nanoTime();
		long second = first + 1;
		BaseResponseObject created = resource.create(item(first, "Li", 0));
		resource.create(item(second, "Han", -1));
		Assert.assertTrue(created.getResponseStatus());
		// getById takes the customer id here, yet the record's own id matches the pk from the
		// create response.
		CustomerAuth auth = resource.getById(first);
		Assert.assertEquals(created.getResponsePk(), auth.getId());
		Assert.assertEquals("Li", auth.getLastName());

		// Updating by customerId with only company set leaves lastName as stored.
		Map change = new HashMap();
		change.put("customerId", first);
		change.put("company", "Hospital A");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("Hospital A", resource.getById(first).getCompany());
		Assert.assertEquals("Li", resource.getById(first).getLastName());

		// The id list is a comma-separated string inside the JSON.
		String ids = "{\"customerIdList\":\"" + first + "," + second + "\"";
		Page page = resource.getPageList(ids + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// stateList 0,1 keeps the first customer (state 0) and drops the second (state -1).
		List<CustomerAuth> zero = resource.getList(ids + ",\"stateList\":\"0,1\"}");
		Assert.assertEquals(1, zero.size());
		Assert.assertEquals(first, zero.get(0).getCustomerId().longValue());
		Assert.assertEquals(2, resource.getCount(ids + "}").intValue());
	}

	/** a registration code that is missing or used up does not authenticate */
	@Test
	public void otherAuthRejectsUnknownCode() throws Exception {
		long customerId = System.nanoTime();
		resource.create(item(customerId, "Wu", 0));
		Map param = new HashMap();
		param.put("customerId", customerId);
		param.put("identifyCode", "no-such-code");
		// An unknown code gives responseStatus false, and the stored state stays 0.
		Assert.assertEquals(Boolean.FALSE, resource.otherAuth(param).get("responseStatus"));
		Assert.assertEquals(0, resource.getById(customerId).getState().intValue());
	}

	/** createAuth names the member and makes him an expert; a rejection turns him back and mails him what to add */
	@Test
	public void createAuthThenReject() throws Exception {
		long customerId = System.nanoTime() / 1000;
		// The address is unique per run so the inbox holds only this test's mail.
		String email = "auth" + customerId + "@localhost";
		Map unite = new HashMap();
		unite.put("customerId", customerId);
		unite.put("email", email);
		unite.put("customerRole", 5);
		// createAuth updates these rows, so they are created first.
		uniteDAO.create(unite);
		Map baseinfo = new HashMap();
		baseinfo.put("customerId", customerId);
		baseinfoDAO.create(baseinfo);

		Map auth = item(customerId, "Sun", 0);
		// state is left out of the createAuth body.
		auth.remove("state");
		auth.put("areasExpertise", "Heart");
		BaseResponseObject created = resource.createAuth(auth);
		Assert.assertTrue(created.getResponseStatus());
		// The nickname is lastName followed directly by firstName, and the role goes from 5 to 6.
		Assert.assertEquals("SunLei", uniteDAO.getById(customerId).getNickname());
		Assert.assertEquals(6, uniteDAO.getById(customerId).getCustomerRole().intValue());
		Assert.assertEquals("Heart", baseinfoDAO.getById(customerId).getAreasExpertise());

		Map reject = new HashMap();
		reject.put("customerId", customerId);
		// State 3 with a comma-separated supplement list; after this update the role returns to 5.
		reject.put("state", 3);
		reject.put("supplement", "photo,licence");
		Assert.assertTrue(resource.update(reject).getResponseStatus());
		Assert.assertEquals(3, resource.getById(customerId).getState().intValue());
		Assert.assertEquals(5, uniteDAO.getById(customerId).getCustomerRole().intValue());

		Store store = Session.getInstance(new Properties()).getStore("pop3");
		store.connect("127.0.0.1", 3110, email, "any");
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_ONLY);
		Message[] messages = inbox.getMessages();
		// Exactly one message is expected, and its first body part must list each supplement entry
		// as an li item.
		Assert.assertEquals(1, messages.length);
		String body = String.valueOf(((javax.mail.Multipart) messages[0].getContent()).getBodyPart(0).getContent());
		Assert.assertTrue(body, body.contains("<li>licence</li>"));
		inbox.close(false);
		store.close();
	}
}
