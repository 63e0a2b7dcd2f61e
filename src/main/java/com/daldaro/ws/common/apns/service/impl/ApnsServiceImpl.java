/*
 * Registers an Apple device token with a push gateway through a single form POST, using java.net
 * directly. The gateway base URL is injected from apns.api.url, and regist appends /apns/regist to
 * it. The token is sent as a URL-encoded UTF-8 form field. Any IO failure or any non-2xx status is
 * turned into an IllegalStateException.
 */
package com.daldaro.ws.common.apns.service.impl;

import com.comm.util.string.StringTool;
import com.daldaro.ws.common.apns.service.ApnsService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 推送网关客户端：向网关注册苹果设备的 deviceToken。
 * 不访问数据库，故无事务：失败时抛出的异常由调用方处理，不连累调用方的事务。
 */
@Service("apnsService")
public class ApnsServiceImpl implements ApnsService {

	/**
	 * This value is in milliseconds and is used as both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 30000;

	/** 推送网关地址, 如 http://127.0.0.1:9104 */
	@Value("${apns.api.url}")
	private String apnsApiUrl = "";

	/**
	 * POST 表单 deviceToken 到网关的 /apns/regist，网关以 2xx 应答
	 * 
	 * @throws IllegalStateException 网关不可达或应答错误
	 */
	@Override
	public void regist(Map paramMap) {
		String url = apnsApiUrl + "/apns/regist";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			try {
				// The token value is URL-encoded so that characters such as + or & inside it
				// cannot split the form body.
				out.write(("deviceToken=" + URLEncoder.encode(StringTool.getMapString(paramMap, "deviceToken"), "UTF-8"))
						.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// This call waits for the gateway's answer. For example, status 201 gives 201/100 = 2
			// and passes, while 404 gives 4 and throws.
			int status = conn.getResponseCode();
			conn.disconnect();
			if (status / 100 != 2) {
				throw new IllegalStateException("POST " + url + " answered " + status);
			}
		} catch (IOException e) {
			throw new IllegalStateException("POST " + url + " failed", e);
		}
	}
}
