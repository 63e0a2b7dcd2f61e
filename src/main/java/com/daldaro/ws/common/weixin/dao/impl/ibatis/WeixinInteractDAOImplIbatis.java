/*
 * Calls the WeChat public platform HTTP API without touching a database. Each public method builds
 * a path and query on the injected base URL and goes through get or post; both end in request and
 * then toMap. post serialises its body to JSON with the shared ObjectMapper. toMap parses the
 * answer bytes as UTF-8 JSON. getOAuth2Authorize sends nothing, and getQrCode keeps the raw image
 * bytes instead of parsing them.
 */
package com.daldaro.ws.common.weixin.dao.impl.ibatis;

import com.comm.util.ConvertUtil;
import com.daldaro.ws.common.weixin.dao.WeixinInteractDAO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

/**
 * 微信公众平台接口客户端(不访问数据库)。应答 JSON 转为 HashMap，出错时为微信的 errcode/errmsg；
 * 微信接口不可达或应答 HTTP 错误时抛出 IllegalStateException。
 */
@Repository("weixinInteractDAO")
public class WeixinInteractDAOImplIbatis implements WeixinInteractDAO {

	private static final int TIMEOUT = 30000;

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** 微信接口地址, 如 http://127.0.0.1:9105 (正式为 https://api.weixin.qq.com) */
	@Value("${weixin.api.url}")
	private String weixinApiUrl = "";

	@Override
	public HashMap getAccessToken(String appId, String appSecret) {
		// The app id and secret travel in the query string; enc escapes them, so a secret
		// containing & or = stays a single parameter.
		return get("/cgi-bin/token?grant_type=client_credential&appid=" + enc(appId) + "&secret=" + enc(appSecret));
	}

	/**
	 * 只拼出网页授权地址(由用户的浏览器打开)，返回 {"url": 地址}
	 */
	@Override
	public HashMap getOAuth2Authorize(String appId, String redirectUri) {
		// No request is sent here: the caller receives the URL to open in the user's browser.
		// appid and redirect_uri are escaped, but the trailing #wechat_redirect fragment is not.
		HashMap result = new HashMap();
		result.put("url", weixinApiUrl + "/connect/oauth2/authorize?appid=" + enc(appId) + "&redirect_uri="
				+ enc(redirectUri) + "&response_type=code&scope=snsapi_userinfo&state=STATE#wechat_redirect");
		return result;
	}

	@Override
	public HashMap getOAuth2AccessToken(String appId, String secret, String code) {
		return get("/sns/oauth2/access_token?appid=" + enc(appId) + "&secret=" + enc(secret) + "&code=" + enc(code)
				+ "&grant_type=authorization_code");
	}

	@Override
	public HashMap clearMenu(String accessToken) {
		return get("/cgi-bin/menu/delete?access_token=" + enc(accessToken));
	}

	@Override
	public HashMap createMenu(String accessToken, Object menu) {
		return post("/cgi-bin/menu/create?access_token=" + enc(accessToken), menu);
	}

	@Override
	public HashMap queryMenu(String accessToken) {
		return get("/cgi-bin/menu/get?access_token=" + enc(accessToken));
	}

	@Override
	public HashMap userInfo(String accessToken, String openId) {
		return get("/cgi-bin/user/info?access_token=" + enc(accessToken) + "&openid=" + enc(openId) + "&lang=zh_CN");
	}

	/**
	 * 客服消息：文本
	 */
	@Override
	public HashMap sendText(String accessToken, String touser, String content) {
		Map body = new HashMap();
		body.put("touser", touser);
		body.put("msgtype", "text");
		// textOf wraps the content, giving a body like {"touser": id, "msgtype": "text", "text":
		// {"content": "hi"}}.
		body.put("text", textOf(content));
		return post("/cgi-bin/message/custom/send?access_token=" + enc(accessToken), body);
	}

	/**
	 * 模版消息：pojo 为 touser, template_id, url 等，data 为模版数据
	 */
	@Override
	public HashMap sendTmpMsg(String accessToken, Map pojo, Map data) {
		// Copies pojo so that data is added to the copy and the caller's map stays unchanged; a
		// "data" key already in pojo is replaced.
		Map body = new HashMap(pojo);
		body.put("data", data);
		return post("/cgi-bin/message/template/send?access_token=" + enc(accessToken), body);
	}

	@Override
	public HashMap sendMassText(String accessToken, Object filter, String content) {
		Map body = new HashMap();
		body.put("filter", filter);
		body.put("msgtype", "text");
		body.put("text", textOf(content));
		return post("/cgi-bin/message/mass/sendall?access_token=" + enc(accessToken), body);
	}

	/**
	 * 先上传图文得 media_id，再按 filter 群发；上传失败时返回上传的应答
	 */
	@Override
	public HashMap sendNews(String accessToken, Object filter, List<Map> articleDatas) {
		// The steps must run in this order, because the mass send refers to the articles only by
		// the media_id that the upload answer returns.
		HashMap upload = uploadNews(accessToken, articleDatas);
		Object mediaId = upload.get("media_id");
		// A missing media_id means the upload answer is an error reply; it is returned as is and
		// nothing is sent.
		if (mediaId == null) {
			return upload;
		}
		Map mpnews = new HashMap();
		mpnews.put("media_id", mediaId);
		Map body = new HashMap();
		body.put("filter", filter);
		body.put("msgtype", "mpnews");
		body.put("mpnews", mpnews);
		return post("/cgi-bin/message/mass/sendall?access_token=" + enc(accessToken), body);
	}

	/**
	 * 按 openid 列表群发媒体消息(mediaType 如 mpnews, image, voice)
	 */
	@Override
	public HashMap sendMassMedia(String accessToken, List<String> receivers, String mediaId, String mediaType) {
		Map media = new HashMap();
		media.put("media_id", mediaId);
		Map body = new HashMap();
		body.put("touser", receivers);
		body.put("msgtype", mediaType);
		// The media object is keyed by the type name itself, so mediaType "image" gives
		// {"msgtype": "image", "image": {"media_id": ...}}.
		body.put(mediaType, media);
		return post("/cgi-bin/message/mass/send?access_token=" + enc(accessToken), body);
	}

	@Override
	public HashMap uploadNews(String accessToken, List<Map> articles) {
		Map body = new HashMap();
		body.put("articles", articles);
		return post("/cgi-bin/media/uploadnews?access_token=" + enc(accessToken), body);
	}

	/**
	 * actionInfo 即请求体(action_name, expire_seconds, action_info)
	 */
	@Override
	public HashMap createQrCodeTicket(String accessToken, Map actionInfo) {
		return post("/cgi-bin/qrcode/create?access_token=" + enc(accessToken), actionInfo);
	}

	/**
	 * 取二维码图片，返回 {"url": 图片地址, "image": 图片的 Base64}
	 */
	@Override
	public HashMap getQrCode(String ticket) {
		String url = weixinApiUrl + "/cgi-bin/showqrcode?ticket=" + enc(ticket);
		HashMap result = new HashMap();
		result.put("url", url);
		// The ticket answer is an image rather than JSON, so its bytes are Base64-encoded instead
		// of passed to toMap.
		result.put("image", Base64.encodeBase64String(request("GET", url, null)));
		return result;
	}

	@Override
	public HashMap getOpenUserInfo(String accessToken, String openId) {
		return get("/sns/userinfo?access_token=" + enc(accessToken) + "&openid=" + enc(openId) + "&lang=zh_CN");
	}

	private static Map textOf(String content) {
		Map text = new HashMap();
		text.put("content", content);
		return text;
	}

	private HashMap get(String pathAndQuery) {
		return toMap(request("GET", weixinApiUrl + pathAndQuery, null));
	}

	/**
	 * POST body 的 JSON
	 */
	private HashMap post(String pathAndQuery, Object body) {
		try {
			return toMap(request("POST", weixinApiUrl + pathAndQuery, MAPPER.writeValueAsBytes(body)));
		} catch (IOException e) {
			// A body that Jackson cannot serialise is reported as IllegalArgumentException, which
			// keeps it apart from the IllegalStateException raised for network failures.
			throw new IllegalArgumentException("not writable as JSON: " + body, e);
		}
	}

	private static HashMap toMap(byte[] answer) {
		try {
			// UTF-8 is always present on the JVM, so the catch exists only because the checked
			// exception must be handled.
			return ConvertUtil.jsonStringToHashMap(new String(answer, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String enc(String value) {
		try {
			// null becomes "" first because URLEncoder.encode would fail on null; for example, "a
			// b&c" becomes "a+b%26c".
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 发出请求(body 非 null 时以 JSON 发送)，返回应答正文
	 */
	private static byte[] request(String method, String url, byte[] body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method);
			// Output and the JSON content type are set only when there is a body, so GET calls
			// never open a request stream.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			// getInputStream throws IOException for HTTP error statuses, and the catch below turns
			// it into IllegalStateException, so an error page never reaches toMap.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) >= 0;) {
					answer.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			return answer.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(method + " " + url + " failed", e);
		}
	}
}
