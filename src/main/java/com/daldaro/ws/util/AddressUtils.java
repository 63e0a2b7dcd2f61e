package com.daldaro.ws.util;

import com.comm.util.ip.IpUtil;
import com.comm.util.ip.Location;

/**
 * IP → address text (country and city), by the same lookup as {@link IpUtil}.
 */
public class AddressUtils {
	private static final AddressUtils instance = new AddressUtils();

	public static AddressUtils getInstance() {
		return instance;
	}

	/**
	 * The country and city of the address, e.g. "China Hangzhou"; "" when it is unknown.
	 * The service answers JSON in UTF-8, so the encoding the callers name has nothing to choose.
	 */
	public String getAddress(String ip, String encoding) {
		Location location = IpUtil.getLocationByIpAddress(ip);
		if (location == null) {
			return "";
		}
		StringBuilder address = new StringBuilder();
		for (String part : new String[] { location.countryName, location.city }) {
			if (part != null && part.trim().length() > 0) {
				address.append(address.length() > 0 ? " " : "").append(part.trim());
			}
		}
		return address.toString();
	}
}
