/*
 * Integration tests for the CAOS resources. Customer accounts go through create, read, update,
 * login and the JSONP look-ups, and the tests check what a create or a password change writes to
 * verification codes, conference registrations and united site accounts. E-mail and mobile values
 * come from the clock, so each run works on new accounts. DAOs insert the fixture rows, and the
 * matching resources read those rows back after the customer resource has acted. The last test
 * runs one create, read, update, list, page and count cycle over five id-only resources.
 */
package com.daldaro.ws.business.caos;

import com.comm.model.CaosCustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.caos.resource.CaosCommOrganizationResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerAppealResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerBaseinfoResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerOrganizationResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerPaymentResource;
import com.daldaro.ws.business.caos.resource.CaosOrganizationLevelResource;
import com.daldaro.ws.business.cms.conference.dao.ConferenceRegisterDAO;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterResource;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customer.unite.resource.CustomerUniteResource;
import com.daldaro.ws.business.customer.verification.dao.CustomerVerificationDAO;
import com.daldaro.ws.business.customer.verification.resource.CustomerVerificationResource;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /caos/*: CAOS customers (accounts, login, password change, the JSONP look-ups) and the id-only CAOS resources.
 */
public class CaosResourcesTest extends BaseInterfaceTest {

	/**
	 * The DAOs insert fixture rows directly, and the resources are called with the maps and JSON
	 * strings a client would send.
	 */
	@Autowired
	CaosCustomerBaseinfoResource baseinfoResource;
	@Autowired
	CaosCommOrganizationResource commOrganizationResource;
	@Autowired
	CaosCustomerAppealResource appealResource;
	@Autowired
	CaosCustomerOrganizationResource customerOrganizationResource;
	@Autowired
	CaosCustomerPaymentResource paymentResource;
	@Autowired
	CaosOrganizationLevelResource levelResource;
	@Autowired
	CustomerVerificationDAO verificationDAO;
	@Autowired
	CustomerVerificationResource verificationResource;
	@Autowired
	ConferenceRegisterDAO registerDAO;
	@Autowired
	ConferenceRegisterResource registerResource;
	@Autowired
	CustomerUniteDAO uniteDAO;
	@Autowired
	CustomerUniteResource uniteResource;

	/**
	 * Builds a map from alternating key and value arguments; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last key.
	 */
	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * On failure the server's responseMessage becomes the assertion text, so a refused create
	 * shows its reason; on success the new key is returned.
	 */
	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseMessage(), answer.getResponseStatus());
		return answer.getResponsePk();
	}

	/**
	 * Each call gives a new address from the nanosecond clock, so the account-already-exists rule
	 * is only hit on purpose.
	 */
	static String email() {
		return "caos" + System.nanoTime() + "@test.example";
	}

	/** create, read back by customer id, update, list with paging, count; an account is created once */
	@Test
	public void baseinfo() {
		String email = email();
		// The first and last names are set here because the trueName count below matches on them.
		Long customerId = pk(baseinfoResource.create(map("account", email, "siteId", "1", "initPasswd", "pw1",
				"firstName", "San", "lastName", "Zhang", "company", "C1")));
		Long second = pk(baseinfoResource.create(map("account", email(), "siteId", "1")));
		// The second customer id is greater than the first, so ids rise with each create.
		Assert.assertTrue(second > customerId);

		CaosCustomerBaseinfo customer = baseinfoResource.getById(customerId);
		Assert.assertEquals(email, customer.getEmail());
		// passwd holds MD5PasswordEncoderUtil.encode of the initial password with the new customer
		// id as the second argument, so the stored value depends on the id the create assigned.
		Assert.assertEquals(MD5PasswordEncoderUtil.encode("pw1", customerId.toString()), customer.getPasswd());
		Assert.assertEquals(Integer.valueOf(1), customer.getIsValid());

		// Creating the same account a second time fails with code 9X0001.
		BaseResponseObject again = baseinfoResource.create(map("account", email, "siteId", "1"));
		Assert.assertFalse(again.getResponseStatus());
		Assert.assertEquals("9X0001", again.getResponseCode());
		// A create without siteId answers code 9X0003.
		Assert.assertEquals("9X0003", baseinfoResource.create(map("account", email())).getResponseCode());

		// An update carrying only province sets it and leaves company C1 as it was created.
		Assert.assertTrue(baseinfoResource.update(map("customerId", customerId, "province", "BJ")).getResponseStatus());
		Assert.assertEquals("BJ", baseinfoResource.getById(customerId).getProvince());
		Assert.assertEquals("C1", baseinfoResource.getById(customerId).getCompany());

		String query = "{\"emailEqual\":\"" + email + "\"";
		List<CaosCustomerBaseinfo> list = baseinfoResource.getList(query + "}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(customerId, list.get(0).getCustomerId());
		Assert.assertEquals(1, baseinfoResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}").getTotal());
		// trueName ZhangSan matches lastName Zhang followed by firstName San.
		Assert.assertEquals(Integer.valueOf(1), baseinfoResource.getCount("{\"trueName\":\"ZhangSan\",\"customerId\":" + customerId + "}"));
	}

	/** login by e-mail, the password change (old password checked, both new ones equal), login with the new one */
	@Test
	public void loginAndPasswordChange() {
		String email = email();
		Long customerId = pk(baseinfoResource.create(map("account", email, "siteId", "1", "initPasswd", "old")));
		// Login by e-mail returns the customer id as its key; a wrong password gives ERROR_PASSWD
		// and an unknown e-mail gives NO_USER.
		Assert.assertEquals(customerId, pk(baseinfoResource.login(map("email", email, "passwd", "old"))));
		Assert.assertEquals("ERROR_PASSWD", baseinfoResource.login(map("email", email, "passwd", "bad")).getResponseCode());
		Assert.assertEquals("NO_USER", baseinfoResource.login(map("email", email(), "passwd", "old")).getResponseCode());

		// Two refused changes: first the new and repeated passwords differ, then the old password
		// is wrong.
		Assert.assertFalse(baseinfoResource.update(map("customerId", customerId, "oldPasswd", "old", "newPasswd", "a", "rePasswd", "b")).getResponseStatus());
		Assert.assertFalse(baseinfoResource.update(map("customerId", customerId, "oldPasswd", "bad", "newPasswd", "new", "rePasswd", "new")).getResponseStatus());
		Assert.assertTrue(baseinfoResource.update(map("customerId", customerId, "oldPasswd", "old", "newPasswd", "new", "rePasswd", "new")).getResponseStatus());
		// initPasswd now holds the new plain password, and from here on only the new password logs
		// in.
		Assert.assertEquals("new", baseinfoResource.getById(customerId).getInitPasswd());
		Assert.assertTrue(baseinfoResource.login(map("email", email, "passwd", "new")).getResponseStatus());
		Assert.assertFalse(baseinfoResource.login(map("email", email, "passwd", "old")).getResponseStatus());
	}

	/** create_ (mobile account), the JSONP look-ups by account and password, by CAOS id, by name and CAOS id */
	@Test
	public void lookUps() {
		String email = email();
		Long customerId = pk(baseinfoResource.create(map("account", email, "siteId", "1", "initPasswd", "pw",
				"firstName", "Si", "lastName", "Li", "isPay", 1)));
		// 139 followed by the first eight digits of the clock gives an eleven-digit mobile number.
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
		// create_ with a mobile account stores that account in the mobile field.
		Long mobileCustomer = pk(baseinfoResource.create_(map("account", mobile, "siteId", "1", "initPasswd", "pw")));
		Assert.assertEquals(mobile, baseinfoResource.getById(mobileCustomer).getMobile());

		String byAccount = baseinfoResource.getMapById("{\"account\":\"" + email + "\",\"passwd\":\"pw\"}");
		// JSONP answers are text wrapped in jsonpCallback(...), and the id in them is CAOS
		// followed by the customer id.
		Assert.assertTrue(byAccount, byAccount.startsWith("jsonpCallback(") && byAccount.contains("\"caosId\":\"CAOS" + customerId + "\""));
		// isPay 1 from the create shows up in the look-up by CAOS id.
		Assert.assertTrue(baseinfoResource.getMapByCaosId("{\"caosID\":\"CAOS" + customerId + "\"}").contains("\"isPay\":1"));
		// The name LiSi (lastName Li, firstName Si) with the matching CAOS id gives status y;
		// another name with the same id gives n.
		Assert.assertTrue(baseinfoResource.getMapByIdAndName("{\"uname\":\"LiSi\",\"mid\":\"CAOS" + customerId + "\"}").contains("\"status\":\"y\""));
		Assert.assertTrue(baseinfoResource.getMapByIdAndName("{\"uname\":\"Other\",\"mid\":\"CAOS" + customerId + "\"}").contains("\"status\":\"n\""));

		// The v2 forms take both values in one string joined by & and return a map instead of
		// JSONP text.
		Map v2 = baseinfoResource.getMapById2(email + "&pw");
		Assert.assertEquals(Boolean.TRUE, v2.get("responseStatus"));
		Assert.assertEquals(Boolean.TRUE, baseinfoResource.getMapByIdAndName2("LiSi&CAOS" + customerId).get("responseStatus"));
	}

	/**
	 * linked accounts: a mobile account needs its verification code (then spent), a conference registrant's account
	 * is written to the registration, a password change reaches the linked site account
	 */
	@Test
	public void linkedAccounts() {
		String mobile = "138" + String.valueOf(System.nanoTime()).substring(0, 8);
		// A verification row holding code 4321 for this mobile number; its id goes into the create
		// request.
		Long verificationId = verificationDAO.create(map("account", mobile, "validCode", "4321", "typeId", 1, "siteId", 1, "isValid", 1));
		Map account = map("account", mobile, "siteId", "1", "initPasswd", "pw", "verificationId", verificationId.toString());
		account.put("validCode", "0000");
		// The wrong code 0000 is refused with this message; a copy of the map is sent, so the map
		// used for the retry keeps only the keys set here.
		Assert.assertEquals("验证码错误！", baseinfoResource.create(new HashMap(account)).getResponseMessage());
		account.put("validCode", "4321");
		Long customerId = pk(baseinfoResource.create(account));
		// The matching code marks the mobile as checked and sets the verification row invalid, so
		// the same code cannot be used again.
		Assert.assertEquals(Integer.valueOf(1), baseinfoResource.getById(customerId).getIsCheckMobile());
		Assert.assertEquals(Integer.valueOf(0), verificationResource.getById(verificationId).getIsValid());

		long userId = System.nanoTime();
		// Registrations for userId and userId + 1, plus a united account for userId only.
		registerDAO.create(map("userId", userId, "conId", 1, "siteId", 1));
		registerDAO.create(map("userId", userId + 1, "conId", 1, "siteId", 1));
		uniteDAO.create(map("id", userId, "customerId", userId, "passwd", "x"));
		// registType con_unite with this userId links the new customer to that one registration,
		// so the neighbouring registration must stay unlinked.
		Long registrant = pk(baseinfoResource.create(map("account", email(), "siteId", "1", "initPasswd", "old",
				"registType", "con_unite", "userId", String.valueOf(userId), "refCustomerId", userId)));
		Assert.assertEquals(registrant, registerResource.getById(userId).getCaosCustomerId());
		Assert.assertNull(registerResource.getById(userId + 1).getCaosCustomerId());

		Assert.assertTrue(baseinfoResource.update(map("customerId", registrant, "oldPasswd", "old", "newPasswd", "new", "rePasswd", "new")).getResponseStatus());
		// The password change also reaches the united account, encoded with userId as the second
		// argument.
		Assert.assertEquals(MD5PasswordEncoderUtil.encode("new", userId), uniteResource.getById(userId).getPasswd());
	}

	/** the id-only CAOS resources: create, read back, update, list, count */
	@Test
	public void idOnlyResources() {
		// Each block creates an empty row and runs the same cycle, filtering on that row's id, so
		// each list, page and count finds exactly one row.
		Long id = pk(commOrganizationResource.create(map()));
		Assert.assertEquals(id, commOrganizationResource.getById(id).getId());
		Assert.assertTrue(commOrganizationResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, commOrganizationResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, commOrganizationResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), commOrganizationResource.getCount("{\"id\":" + id + "}"));

		id = pk(appealResource.create(map()));
		Assert.assertEquals(id, appealResource.getById(id).getId());
		Assert.assertTrue(appealResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, appealResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, appealResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), appealResource.getCount("{\"id\":" + id + "}"));

		id = pk(customerOrganizationResource.create(map()));
		Assert.assertEquals(id, customerOrganizationResource.getById(id).getId());
		Assert.assertTrue(customerOrganizationResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, customerOrganizationResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, customerOrganizationResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), customerOrganizationResource.getCount("{\"id\":" + id + "}"));

		id = pk(paymentResource.create(map()));
		Assert.assertEquals(id, paymentResource.getById(id).getId());
		Assert.assertTrue(paymentResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, paymentResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, paymentResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), paymentResource.getCount("{\"id\":" + id + "}"));

		id = pk(levelResource.create(map()));
		Assert.assertEquals(id, levelResource.getById(id).getId());
		Assert.assertTrue(levelResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, levelResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, levelResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), levelResource.getCount("{\"id\":" + id + "}"));
	}
}
