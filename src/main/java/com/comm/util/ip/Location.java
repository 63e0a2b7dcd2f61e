package com.comm.util.ip;

/**
 * 地理位置: the country and region of {@link Region}, with the city, postal code, coordinates
 * and the US DMA/area/metro codes, as the IP-location service gives them
 */
public class Location extends Region {
	/**
	 * 城市
	 */
	public String city;
	/**
	 * 邮编
	 */
	public String postalCode;
	/**
	 * 纬度
	 */
	public float latitude;
	/**
	 * 经度
	 */
	public float longitude;
	/**
	 * DMA代码
	 */
	public int dma_code;
	/**
	 * 区号
	 */
	public int area_code;
	/**
	 * 都市代码
	 */
	public int metro_code;
}
