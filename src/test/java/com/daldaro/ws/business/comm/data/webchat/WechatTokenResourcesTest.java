/*
 * Checks the WeChat token resource: a row with a fresh app id is created, its token updated, and
 * the row listed by app id. Then a row for the configured service account app id is created, and
 * updateWxAllinToken with appChannel "1" fetches an access token from WeChat. The test checks that
 * the same token and an update time end up on that row.
 */
package com.daldaro.ws.business.comm.data.webchat;

import com.comm.model.CommDataWechatToken;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.comm.data.webchat.resource.CommDataWechatTokenResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * /comm/data/wechat/token: create, read back, update, list; a fresh access token of the service account from WeChat,
 * stored on its app id.
 */
public class WechatTokenResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataWechatTokenResource resource;

	/**
	 * App id of the service account from the weixin.service.appid property; the refresh is
	 * expected to store its token on the row with this app id.
	 */
	@Value("${weixin.service.appid}")
	String serviceAppId;

	@Test
	public void createReadUpdateRefresh() throws Exception {
		// The nanoTime suffix keeps appId unique, so the filter below finds one row.
		String appId = "app" + System.nanoTime();
		Map row = new HashMap();
		row.put("appId", appId);
		row.put("appSecret", "secret");
		row.put("token", "old");
		BaseResponseObject created = resource.create(row);
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("old", resource.getById(id).getToken());

		Map change = new HashMap();
		change.put("id", id);
		change.put("token", "older");
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals("older", resource.getById(id).getToken());
		List<CommDataWechatToken> list = resource.getList("{\"appId\":\"" + appId + "\"}");
		Assert.assertEquals(1, list.size());

		Map service = new HashMap();
		service.put("appId", serviceAppId);
		// This row carries only the app id; the refresh below is checked by reading it back by
		// this id.
		Long serviceId = resource.create(service).getResponsePk();
		Map refresh = new HashMap();
		refresh.put("appChannel", "1");
		// Calls WeChat, so it needs network access; the answer's responseData holds access_token.
		BaseResponseObject refreshed = resource.updateWxAllinToken(refresh);
		String accessToken = (String) refreshed.getResponseData().get("access_token");
		Assert.assertNotNull(accessToken);
		CommDataWechatToken stored = resource.getById(serviceId);
		// The returned token must equal the one written to the service row, and updateTime must be
		// set.
		Assert.assertEquals(accessToken, stored.getToken());
		Assert.assertNotNull(stored.getUpdateTime());
	}
}
