package com.comm.util.ip;

import com.daldaro.ws.common.pay.util.ConfigUtil;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.log4j.Logger;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * IP → location over the IP-location service at {@code ip.location.host}:{@code ip.location.port}
 * of the class-path root config.properties (ConfigUtil): {@code GET /location?ip=<ip>} answers 200 and a JSON object with
 * the fields of {@link Location} (countryCode, countryName, region, city, postalCode, latitude,
 * longitude, dma_code, area_code, metro_code) plus org and timeZone; 404 when the address is unknown.
 * An unknown address, or a service that cannot be reached, gives null (logged).
 */
public class IpUtil {
	private static final Logger logger = Logger.getLogger(IpUtil.class);

	private static final int TIMEOUT = 5000;

	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** the location of the address, or null */
	public static Location getLocationByIpAddress(String ip) {
		JsonNode node = lookup(ip);
		if (node == null) {
			return null;
		}
		try {
			return mapper.readValue(node, Location.class);
		} catch (IOException e) {
			logger.error("ip location of " + ip + ": " + e.getMessage());
			return null;
		}
	}

	/** the organisation (ISP) that holds the address, or null */
	public static String getOrgByIpAddress(String ip) {
		return field(ip, "org");
	}

	/** the time zone of the address (e.g. Asia/Shanghai), or null */
	public static String getTimeZoneByIpAddress(String ip) {
		return field(ip, "timeZone");
	}

	private static String field(String ip, String name) {
		JsonNode node = lookup(ip);
		return node == null || node.get(name) == null ? null : node.get(name).getTextValue();
	}

	/** asks the service; null when the address is unknown or the service fails */
	private static JsonNode lookup(String ip) {
		try {
			URL url = new URL("http://" + ConfigUtil.getValue("ip.location.host").trim() + ":"
					+ ConfigUtil.getValue("ip.location.port").trim() + "/location?ip=" + URLEncoder.encode(ip.trim(), "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			InputStream body = conn.getInputStream();
			try {
				return mapper.readTree(body);
			} finally {
				body.close();
			}
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			logger.error("ip location of " + ip + ": " + e.getMessage());
			return null;
		}
	}
}
