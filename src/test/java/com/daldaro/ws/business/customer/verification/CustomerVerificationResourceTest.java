/*
 * Tests the verification resource. A create for a mobile account issues a code, and the code, the
 * send content and the send time are stored. An update carrying the code confirms the record, and
 * a second request for the same account is then found by paging, counting and listing. Last,
 * updateById, given no code, still changes the send content.
 */
package com.daldaro.ws.business.customer.verification;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerVerification;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.verification.resource.CustomerVerificationResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/verification: an SMS code rendered from its template, checked back, listed and counted.
 */
public class CustomerVerificationResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerVerificationResource resource;

	@Test
	public void sendCheckListUpdate() {
		String mobile = String.format("1%010d", unique() % 10000000000L);
		// The code is not passed in. It is generated and read back, and the asserts only require
		// the send content to contain it.
		BaseResponseObject sent = resource.create(map("account", mobile, "typeId", 2, "siteId", 1));
		Assert.assertNotNull(sent.getResponsePk());
		Long id = sent.getResponsePk();
		CustomerVerification verification = resource.getById(id);
		String validCode = verification.getValidCode();
		Assert.assertEquals(mobile, verification.getAccount());
		Assert.assertTrue(verification.getSendContent().contains(validCode));
		Assert.assertNotNull(verification.getSendTime());

		// A wrong code is answered with 1A0002, and the correct code is still accepted on the next
		// call.
		Assert.assertEquals("1A0002", resource.update(map("id", id, "validCode", "wrong")).getResponseCode());
		Assert.assertTrue(resource.update(map("id", id, "validCode", validCode)).getResponseStatus());
		// A matched code consumes the record: isValid drops to 0 and a confirm time is stamped.
		Assert.assertEquals(Integer.valueOf(0), resource.getById(id).getIsValid());
		Assert.assertNotNull(resource.getById(id).getConfirmTime());

		// a second request makes a second record for the same account, sent today
		resource.create(map("account", mobile, "typeId", 2, "siteId", 1));
		Page page = resource.getPageList(json("account", mobile, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// Adding subDateNum 0 to the filter still counts both records for the account.
		Assert.assertEquals(2, resource.getCount(json("account", mobile, "subDateNum", 0)).intValue());
		// Only the second request is still valid, since the first was confirmed above.
		Assert.assertEquals(1, resource.getList(json("account", mobile, "isValid", 1)).size());

		Assert.assertTrue(resource.updateById(map("id", id, "sendContent", "resent")).getResponseStatus());
		Assert.assertEquals("resent", resource.getById(id).getSendContent());
	}
}
