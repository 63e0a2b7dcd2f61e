/*
 * Calls AlipayResource.create with a JSON trade and reads the gateway's XML reply from the answer
 * entry of responseData. The reply must echo the trade number and report status WAIT_BUYER_PAY.
 */
package com.daldaro.ws.common.pay;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.pay.resource.AlipayResource;

import org.junit.Assert;
import org.junit.Test;
import org.restlet.ext.json.JsonRepresentation;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /alipay/create: a signed payment request reaches the Alipay gateway stand-in, which records the trade unpaid;
 * a request without a trade number is refused.
 */
public class AlipayResourceTest extends BaseInterfaceTest {

	@Autowired
	AlipayResource resource;

	@Test
	public void create() {
		// A nanoTime trade number keeps each run's trade distinct.
		String tradeNo = String.valueOf(System.nanoTime());
		BaseResponseObject answer = resource.create(new JsonRepresentation(
				"{\"out_trade_no\":\"" + tradeNo + "\",\"subject\":\"Course\",\"total_fee\":\"12.50\"}"));
		Assert.assertTrue(answer.getResponseStatus());
		String gateway = (String) answer.getResponseData().get("answer");
		Assert.assertTrue(gateway, gateway.contains("<out_trade_no>" + tradeNo + "</out_trade_no>"));
		Assert.assertTrue(gateway, gateway.contains("<trade_status>WAIT_BUYER_PAY</trade_status>"));

		// Without out_trade_no, the resource must answer with status false rather than throw.
		Assert.assertFalse(resource.create(new JsonRepresentation("{\"subject\":\"Course\"}")).getResponseStatus());
	}
}
