/*
 * Tests two account resources. The unite resource keeps rows keyed by customer id and finds them
 * by email, mobile or account. The unite info resource holds per-customer third-party bindings,
 * each with a uniteId and an openid. Emails and mobile numbers are built from unique() keys, so
 * the duplicate checks at registration see only this run's accounts. The CAOS tests first create a
 * customer and then link it to a row made through the CAOS base-info or info-CAOS resource,
 * reading both sides to see the link set and cleared.
 */
package com.daldaro.ws.business.customer.unite;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerUnite;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.caos.resource.CaosCustomerBaseinfoResource;
import com.daldaro.ws.business.customer.infoCaos.resource.CustomerInfoCaosResource;
import com.daldaro.ws.business.customer.unite.resource.CustomerUniteInfoResource;
import com.daldaro.ws.business.customer.unite.resource.CustomerUniteResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/unite (accounts keyed by customer id) and /customer/unite/info/v2 (third-party bindings).
 */
public class CustomerUniteResourcesTest extends BaseInterfaceTest {

	@Autowired
	CustomerUniteResource resource;

	@Autowired
	CustomerUniteInfoResource infoResource;

	@Autowired
	CaosCustomerBaseinfoResource caosResource;

	@Autowired
	CustomerInfoCaosResource infoCaosResource;

	@Test
	public void registerReadUpdateListLogin() {
		long key = unique();
		String email = "u" + key + "@example.com";
		// The mobile is "1" followed by the key's last ten digits zero-padded, eleven digits in
		// all; for example, key 42 gives 10000000042.
		String mobile = String.format("1%010d", key % 10000000000L);
		resource.create(map("email", email, "passwd", "secret", "nickname", "N" + key));
		resource.create(map("mobile", mobile, "passwd", "secret", "nickname", "N" + key));
		// A second registration with the same email but another password is refused with code
		// 9X0001.
		BaseResponseObject again = resource.create(map("email", email, "passwd", "other"));
		Assert.assertEquals("9X0001", again.getResponseCode());

		CustomerUnite unite = resource.getByEmail(json("email", email));
		Long customerId = unite.getCustomerId();
		// For these rows the row id equals customerId, so getById is called with a customer id.
		Assert.assertEquals(customerId, unite.getId());
		Assert.assertEquals(customerId, resource.getById(customerId).getCustomerId());
		Assert.assertEquals(mobile, resource.getByAccount(json("account", mobile)).getMobile());
		// an account that is neither an email nor a mobile number names no customer
		Assert.assertNull(resource.getByAccount(json("account", "N" + key)));
		// exist also answers false for a nickname, which is neither an email nor a mobile number.
		Assert.assertFalse(resource.exist(json("account", "N" + key)).getResponseStatus());

		Assert.assertTrue(resource.update(map("customerId", customerId, "nickname", "M" + key)).getResponseStatus());
		Assert.assertEquals("M" + key, resource.getByCustomerId(json("customerId", customerId)).getNickname());

		Page page = resource.getPageList(json("nickname", "N" + key, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(1, page.getTotal());
		// firstResult 2 with maxResult 2 skips one full page of two, so the page index is 2; no
		// filter is given here.
		Assert.assertEquals(2, resource.getPageListAuth(json("firstResult", 2, "maxResult", 2)).getPageIndex());
		// emailEqual matches the exact address, giving the one account registered with it.
		Assert.assertEquals(1, resource.getCount(json("emailEqual", email)).intValue());
		// For an account that exists, exist answers with code 0B0005.
		Assert.assertEquals("0B0005", resource.exist(json("account", email)).getResponseCode());

		Assert.assertTrue(resource.login(map("email", email, "passwd", "secret")).getResponseStatus());
		// A wrong password makes the login answer with responseStatus false.
		Assert.assertFalse(resource.login(map("email", email, "passwd", "wrong")).getResponseStatus());

		// registered with the password under "password"
		resource.create(map("email", "p" + email, "password", "secret"));
		// Login reads the password from passwd, so this passing shows that create stored the value
		// sent under password.
		Assert.assertTrue(resource.login(map("email", "p" + email, "passwd", "secret")).getResponseStatus());
	}

	/** An update naming the customer's own mobile is accepted and applied. */
	@Test
	public void updateWithOwnMobile() {
		long key = unique();
		String mobile = String.format("1%010d", key % 10000000000L);
		Long customerId = resource.create(map("mobile", mobile, "passwd", "secret", "nickname", "N" + key)).getResponsePk();
		// The mobile sent is the customer's own, so it is not refused as taken, and the nickname
		// change goes through.
		Assert.assertTrue(resource.update(map("customerId", customerId, "mobile", mobile, "nickname", "M" + key)).getResponseStatus());
		Assert.assertEquals("M" + key, resource.getByCustomerId(json("customerId", customerId)).getNickname());
	}

	/** v2/update without a password still changes the account's fields. */
	@Test
	public void v2UpdateWithoutPassword() {
		long key = unique();
		Long customerId = resource.create(map("email", "p" + key + "@example.com", "passwd", "secret", "nickname", "N" + key)).getResponsePk();
		// update2 answers with a map rather than a BaseResponseObject.
		Assert.assertEquals(Boolean.TRUE, resource.update2(map("customerId", customerId, "nickname", "M" + key)).get("responseStatus"));
		Assert.assertEquals("M" + key, resource.getByCustomerId(json("customerId", customerId)).getNickname());
	}

	@Test
	public void bindingCreateReadUpdateListCancel() throws Exception {
		long customerId = unique();
		Map created = infoResource.create(map("customerId", customerId, "uniteId", 4, "uniteOpenid", "oid-" + customerId));
		// A second binding with another uniteId gives this customer two rows for paging and
		// counting.
		infoResource.create(map("customerId", customerId, "uniteId", 5, "uniteOpenid", "other-" + customerId));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = (Long) created.get("responsePk");
		Assert.assertEquals("oid-" + customerId, infoResource.getById(id).getUniteOpenid());

		Assert.assertEquals(Boolean.TRUE, infoResource.update(map("id", id, "uniteNickname", "W")).get("responseStatus"));
		Assert.assertEquals("W", infoResource.getById(id).getUniteNickname());

		// A page of one starting at the second row: one item, total 2.
		Page page = infoResource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, infoResource.getCount(json("customerId", customerId)).intValue());

		// cancelling the WeChat binding switches off only the WeChat row of that customer
		Assert.assertTrue(infoResource.updateCancelWxBind(map("customerId", String.valueOf(customerId))).getResponseStatus());
		// The cancelled binding is marked with isValid 0 but can still be read by id.
		Assert.assertEquals(Integer.valueOf(0), infoResource.getById(id).getIsValid());
		Assert.assertEquals(1, infoResource.getCount(json("customerId", customerId, "isValid", 1)).intValue());
	}

	/** Binding a CAOS account names it on the customer and authenticates him; unbinding (and cancelling WeChat) clears the names. */
	@Test
	public void caosBindingAndUnbinding() throws Exception {
		long key = unique();
		Long customerId = resource.create(map("email", "b" + key + "@example.com", "passwd", "secret")).getResponsePk();
		String caosEmail = "c" + key + "@example.com";
		// The CAOS account is named by an email and a first and last name, and the checks after
		// the bind depend on these.
		Long caosCustomerId = caosResource.create(map("account", caosEmail, "siteId", "3", "initPasswd", "pw", "firstName", "Lei", "lastName", "Li")).getResponsePk();

		// A successful bind answers with code 0A1005.
		Assert.assertEquals("0A1005", resource.createUserCaosBind(map("customerId", customerId, "caosCustomerId", caosCustomerId)).getResponseCode());
		CustomerUnite bound = resource.getByCustomerId(json("customerId", customerId));
		Assert.assertEquals(caosEmail, bound.getUniteNameCaos());
		// The nickname becomes the last name followed by the first name with no space: Li and Lei
		// give LiLei.
		Assert.assertEquals("LiLei", bound.getNickname());
		Assert.assertEquals(customerId, caosResource.getById(caosCustomerId).getRefCustomerId());

		// Unbinding takes the customer id as a string together with the customer's password.
		Assert.assertTrue(resource.cancelUserCaosBind(map("customerId", String.valueOf(customerId), "passwd", "secret")).getResponseStatus());
		// After unbinding, uniteNameCaos reads as an empty string rather than null, and the CAOS
		// row's refCustomerId goes back to 0.
		Assert.assertEquals("", resource.getByCustomerId(json("customerId", customerId)).getUniteNameCaos());
		Assert.assertEquals(Long.valueOf(0), caosResource.getById(caosCustomerId).getRefCustomerId());

		// Sets a WeChat name directly so that the cancel below has one to clear.
		resource.update(map("customerId", customerId, "uniteNameWeixin", "oid-" + key));
		Assert.assertTrue(infoResource.updateCancelWxBind(map("customerId", String.valueOf(customerId))).getResponseStatus());
		Assert.assertEquals("", resource.getByCustomerId(json("customerId", customerId)).getUniteNameWeixin());
	}

	/** A stored CAOS login with its password gives the customer it refers to; a wrong password gives none. */
	@Test
	public void validCaosCustomer() {
		long key = unique();
		Long customerId = resource.create(map("email", "v" + key + "@example.com", "passwd", "secret")).getResponsePk();
		// The info-CAOS row stores a password and the customer it refers to; its id is the key
		// that getValidCaosCustomer looks up.
		Long infoId = infoCaosResource.create(map("password", "pw" + key, "refCustomerId", customerId)).getResponsePk();
		Assert.assertEquals(customerId, resource.getValidCaosCustomer(json("id", infoId, "passwd", "pw" + key)).getCustomerId());
		// A wrong password gives null rather than an error answer.
		Assert.assertNull(resource.getValidCaosCustomer(json("id", infoId, "passwd", "wrong")));
	}
}
