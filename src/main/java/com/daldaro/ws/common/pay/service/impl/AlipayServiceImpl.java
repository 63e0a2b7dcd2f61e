/*
 * Builds an Alipay direct-pay request from the caller's parameter map, signs it, posts it to the
 * gateway and reports whether the gateway accepted it. create copies non-empty caller values into
 * a sorted map and overlays fixed merchant and callback fields from AlipayConfig. It signs the
 * joined key=value string with DirectMD5, then URL-encodes the same map as the form body passed to
 * post. post opens a new connection to the injected gateway URL on each call and returns the whole
 * reply as text.
 */
package com.daldaro.ws.common.pay.service.impl;

import com.daldaro.ws.common.pay.service.AlipayService;
import com.daldaro.ws.common.pay.util.alipay.AlipayConfig;
import com.comm.util.BaseResponseObject;
import com.comm.util.pay.alipay.sign.DirectMD5;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository("alipayService")
public class AlipayServiceImpl implements AlipayService {

	private static final Logger logger = Logger.getLogger(AlipayServiceImpl.class);

	/**
	 * Used as both the connect and the read timeout, in milliseconds.
	 */
	private static final int TIMEOUT = 30000;

	/** 支付宝网关地址 */
	@Value("${alipay.gateway.url}")
	private String alipayGatewayUrl;

	/**
	 * 即时到账支付请求：调用方的参数(out_trade_no, subject, total_fee 等)加上商户与通知地址，
	 * MD5 签名后 POST 到网关；网关的应答(answer)与是否受理(is_success 为 T)交回
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		// Starts out failed, so any exception path still returns a false status.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			// TreeMap keeps keys in ascending order, which fixes the order of pairs in both the
			// signed string and the form body.
			Map<String, String> params = new TreeMap<String, String>();
			for (Object key : paramMap.keySet()) {
				Object value = paramMap.get(key);
				// Null or empty values are dropped, so they are neither signed nor sent; a subject
				// of "" is left out entirely.
				if (value != null && value.toString().length() > 0) {
					params.put(key.toString(), value.toString());
				}
			}
			// These are put after the caller's entries, so they replace any caller values under
			// the same keys.
			params.put("service", "create_direct_pay_by_user");
			params.put("partner", AlipayConfig.partner);
			params.put("seller_email", AlipayConfig.seller_email);
			params.put("_input_charset", AlipayConfig.input_charset);
			params.put("payment_type", "1");
			params.put("notify_url", AlipayConfig.notify_url);
			params.put("return_url", AlipayConfig.return_url);
			// Caller-supplied signature fields are kept out of the string that gets signed.
			params.remove("sign");
			params.remove("sign_type");
			StringBuffer linked = new StringBuffer();
			for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				// Values are joined unencoded, and the last entry gets no trailing "&", giving for
				// example "a=1&b=2".
				linked.append(entry.getKey()).append("=").append(entry.getValue()).append(it.hasNext() ? "&" : "");
			}
			// The signature and its type are added after the signing string is built, so they are
			// sent but are not part of what was signed.
			params.put("sign", DirectMD5.sign(linked.toString(), AlipayConfig.key, AlipayConfig.input_charset));
			params.put("sign_type", AlipayConfig.sign_type);

			StringBuffer form = new StringBuffer();
			for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				// Same order as the signed string, but each value is URL-encoded in the configured
				// charset; a space becomes "+".
				form.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), AlipayConfig.input_charset))
						.append(it.hasNext() ? "&" : "");
			}
			String answer = post(form.toString());
			// Acceptance is a plain substring match on the reply text, not an XML parse.
			boolean accepted = answer.indexOf("<is_success>T</is_success>") >= 0;
			Map responseData = new HashMap();
			responseData.put("params", params);
			responseData.put("answer", answer);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(accepted);
			responseObject.setResponseCode(accepted ? "success" : "failure");
		} catch (Exception ex) {
			logger.error("create", ex);
			// On any exception the status stays false, the code is "exception" and the message is
			// the exception's message.
			responseObject.setResponseCode("exception");
			responseObject.setResponseMessage(ex.getMessage());
		}
		return responseObject;
	}

	/** POST 表单到网关, 返回应答正文 */
	private String post(String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(alipayGatewayUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + AlipayConfig.input_charset);
		// The body is written and its stream closed before getInputStream, which completes the
		// request and reads the response.
		OutputStream out = conn.getOutputStream();
		try {
			out.write(form.getBytes(AlipayConfig.input_charset));
		} finally {
			out.close();
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) >= 0;) {
				body.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		// The reply is decoded with the same charset the request was sent in.
		return new String(body.toByteArray(), AlipayConfig.input_charset);
	}
}
