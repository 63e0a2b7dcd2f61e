/*
 * Exercises both ways EmailResource sends mail. sendByHtml goes over SMTP and is checked by
 * logging in to the local mail server's POP3 port as the recipient. sendByEasyEdmHtml is checked
 * by asking the local EDM service on port 9105 what it received for the address. nanoTime
 * addresses give each run its own mailbox, so the inbox count is exact.
 */
package com.daldaro.ws.common.email;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.email.form.EmailForm;
import com.daldaro.ws.common.email.resource.EmailResource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /email: a mail sent by SMTP arrives at the local SMTP server (GreenMail, read over POP3 on 3110);
 * one without an address is refused; a mail sent by the EDM API reaches the EDM stand-in.
 */
public class EmailResourceTest extends BaseInterfaceTest {

	@Autowired
	EmailResource resource;

	/** the form as RESTEasy fills it from a posted form */
	private static EmailForm form(String to, String subject, String content) throws Exception {
		// setAccessible lets the loop write the declared fields directly, even private ones; a
		// renamed field makes getDeclaredField throw NoSuchFieldException.
		EmailForm form = new EmailForm();
		String[][] fields = { { "toEmailAddress", to }, { "emailSubject", subject }, { "emailContent", content } };
		for (String[] f : fields) {
			Field field = EmailForm.class.getDeclaredField(f[0]);
			field.setAccessible(true);
			field.set(form, f[1]);
		}
		return form;
	}

	@Test
	public void sendByHtml() throws Exception {
		String to = "mailtest" + System.nanoTime() + "@localhost";
		BaseResponseObject sent = resource.sendByHtml(form(to, "Hello", "<b>hello mail</b>"));
		Assert.assertTrue(sent.getResponseStatus());

		Store store = Session.getInstance(new Properties()).getStore("pop3");
		// The login name is the full recipient address, so the inbox holds only this run's
		// message, which is why exactly one is expected.
		store.connect("127.0.0.1", 3110, to, "any");
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_ONLY);
		Message[] messages = inbox.getMessages();
		Assert.assertEquals(1, messages.length);
		Assert.assertEquals("Hello", messages[0].getSubject());
		inbox.close(false);
		store.close();

		// A null address must come back as a response with status false, not as an exception.
		Assert.assertFalse(resource.sendByHtml(form(null, "Hello", "no address")).getResponseStatus());
	}

	@Test
	public void sendByEasyEdmHtml() throws Exception {
		String to = "edmtest" + System.nanoTime() + "@localhost";
		Map paramMap = new HashMap();
		paramMap.put("toEmailAddress", to);
		paramMap.put("emailSubject", "EDM subject");
		paramMap.put("emailContent", "<p>edm</p>");
		Assert.assertEquals(Boolean.TRUE, resource.sendByEasyEdmHtml(paramMap).get("responseStatus"));
		// The address is URL-encoded because it sits in a query string; the JSON answer is
		// searched as plain text for the subject pair.
		InputStream in = new URL("http://127.0.0.1:9105/sent?to=" + URLEncoder.encode(to, "UTF-8")).openStream();
		String sent = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Assert.assertTrue(sent, sent.contains("\"subject\":\"EDM subject\""));
	}
}
