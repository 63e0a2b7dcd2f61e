/*
 * Checks device registration with APNs through ApnsService and through the customer notify
 * resource, each time reading back the device list served at /apns/devices and looking for the
 * token. Each test builds its token from System.nanoTime(), so runs against a shared service do
 * not see one another's devices.
 */
package com.daldaro.ws.common.apns;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.customer.notify.resource.CustomerNotifyConfigResource;
import com.daldaro.ws.common.apns.service.ApnsService;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The APNs client (used by the customer notify settings): a device token is registered at the APNs stand-in;
 * an empty one is refused. A customer's new notify setting registers its device there.
 */
public class ApnsServiceTest extends BaseInterfaceTest {

	@Autowired
	ApnsService service;

	@Autowired
	CustomerNotifyConfigResource notifyConfigResource;

	@Value("${apns.api.url}")
	String apnsApiUrl;

	@Test
	public void regist() throws Exception {
		// %064x pads the nanosecond counter with zeros to 64 hex digits; a counter of 255 gives 62
		// zeros followed by ff.
		String token = String.format("%064x", System.nanoTime());
		Map paramMap = new HashMap();
		paramMap.put("deviceToken", token);
		service.regist(paramMap);
		InputStream in = new URL("http://127.0.0.1:9107/apns/devices").openStream();
		// The \A delimiter matches only at the start of input, so next() returns the whole
		// response body as one string.
		String devices = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Assert.assertTrue(devices, devices.contains(token));

		// The same map with an empty token must make regist throw IllegalStateException; any other
		// exception fails the test, and returning normally reaches Assert.fail.
		paramMap.put("deviceToken", "");
		try {
			service.regist(paramMap);
			Assert.fail("an empty token was registered");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void notifyConfigRegistsDevice() throws Exception {
		// Adding 1 keeps this token different from one built from the same counter value in
		// regist.
		String token = String.format("%064x", System.nanoTime() + 1);
		Map paramMap = new HashMap();
		paramMap.put("customerId", String.valueOf(System.nanoTime()));
		paramMap.put("deviceToken", token);
		paramMap.put("visitSiteId", "6");
		Assert.assertEquals(Boolean.TRUE, notifyConfigResource.create2(paramMap).get("responseStatus"));
		InputStream in = new URL(apnsApiUrl + "/apns/devices").openStream();
		String devices = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Assert.assertTrue(devices, devices.contains(token));
	}
}
