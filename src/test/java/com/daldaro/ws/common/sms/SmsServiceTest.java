/*
 * Sends a text through SmsService, then reads what the local SMS gateway on port 9104 recorded for
 * the number. The same map with an empty number must come back with response code 10002 instead.
 */
package com.daldaro.ws.common.sms;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.sms.service.SmsService;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The SMS client (used by /log/sms): a message reaches the SMS gateway stand-in; a wrong number never leaves.
 */
public class SmsServiceTest extends BaseInterfaceTest {

	@Autowired
	SmsService service;

	@Test
	public void sendMessage() throws Exception {
		// 139 plus the first 8 digits of the nanosecond counter makes an 11-digit number; for
		// example, 139 and 12345678 give 13912345678.
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
		String content = "code " + System.nanoTime();
		Map paramMap = new HashMap();
		paramMap.put("mobileNumber", mobile);
		paramMap.put("smsContent", content);
		Assert.assertTrue(service.sendMessage(paramMap).getResponseStatus());
		InputStream in = new URL("http://127.0.0.1:9104/sms/sent?mobile=" + mobile).openStream();
		String sent = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Assert.assertTrue(sent, sent.contains(content));

		paramMap.put("mobileNumber", "");
		Assert.assertEquals("10002", service.sendMessage(paramMap).getResponseCode());
	}
}
