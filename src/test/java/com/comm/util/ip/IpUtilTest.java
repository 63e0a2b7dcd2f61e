package com.comm.util.ip;

import org.junit.Assert;
import org.junit.Test;

/**
 * IP location (IpUtil, used by the login and location logs) against the IP-location stand-in:
 * a known range gives its place, an unknown address and an empty one give null.
 */
public class IpUtilTest {

	@Test
	public void locate() {
		Assert.assertEquals("Shenzhen", IpUtil.getLocationByIpAddress("192.168.3.4").city);
		Assert.assertEquals("Asia/Shanghai", IpUtil.getTimeZoneByIpAddress("10.1.2.3"));
		// An address outside every known range gives null, as does an empty address.
		Assert.assertNull(IpUtil.getLocationByIpAddress("203.0.113.9"));
		Assert.assertNull(IpUtil.getOrgByIpAddress(""));
	}
}
