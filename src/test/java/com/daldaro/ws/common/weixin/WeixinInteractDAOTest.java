package com.daldaro.ws.common.weixin;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.weixin.dao.WeixinInteractDAO;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The WeChat client (used by the WeChat token and customer unite jobs) against the WeChat stand-in:
 * an access token for the app of the settings, a menu created and read back; a wrong secret gets WeChat's error.
 */
public class WeixinInteractDAOTest extends BaseInterfaceTest {

	@Autowired
	WeixinInteractDAO dao;

	@Value("${weixin.service.appid}")
	String appId;

	@Value("${weixin.service.appsecret}")
	String appSecret;

	@Test
	public void tokenAndMenu() {
		String token = (String) dao.getAccessToken(appId, appSecret).get("access_token");
		Assert.assertNotNull(token);
		Map button = new HashMap();
		button.put("name", "menu" + System.nanoTime());
		Map menu = new HashMap();
		menu.put("button", java.util.Collections.singletonList(button));
		Assert.assertEquals(0, ((Number) dao.createMenu(token, menu).get("errcode")).intValue());
		Assert.assertTrue(dao.queryMenu(token).toString().contains((String) button.get("name")));

		Assert.assertEquals(40013, ((Number) dao.getAccessToken(appId, "wrong").get("errcode")).intValue());
	}
}
