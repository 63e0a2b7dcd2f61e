/*
 * Records the geolocation resolved for one access IP as a mutable bean with plain getters and
 * setters and no validation. It holds the IP, device and site of the access. It also holds the
 * country, region, city, postal code, coordinates, DMA, area and metro codes, organisation and
 * time zone found for that IP. Last come the creation time, a description, and the table name and
 * row id the access relates to.
 */
package com.comm.model;

/**
 * IP访问地域日志
 */
public class LogOpLocation {

	private Long id;                        //主键

	/**
	 * The setter keeps the full String, and nothing here splits a comma-separated list.
	 */
	private String opIp;                    //访问ip（多个以逗号分隔时取第一个定位）

	private String opAdvice;                //访问设备

	private Integer sendSiteId;             //访问站点id

	private String countryCode;             //国家代码

	private String countryName;             //国家名称

	private String region;                  //省/地区代码

	private String city;                    //城市

	private String postalCode;              //邮编

	/**
	 * Latitude and longitude are nullable Doubles, so they can be null rather than 0.0. Code that
	 * reads them must check for null before unboxing.
	 */
	private Double latitude;                //纬度

	private Double longitude;               //经度

	/**
	 * These three codes are nullable Integers, so any leading zeros in a source code are not kept.
	 */
	private Integer dmaCode;                //DMA代码

	private Integer areaCode;               //区号

	private Integer metroCode;              //都市区代码

	private String ipOrg;                   //ip所属机构

	/**
	 * The time zone is held as a String, not as a java.util.TimeZone.
	 */
	private String timeZone;                //时区（参数名TimeZone）

	private String createTime;              //创建时间

	private String opDesc;                  //操作描述

	/**
	 * opTable names a table and opTableId a row in it. The pair only makes sense together, but
	 * each is set independently and either may be null.
	 */
	private String opTable;                 //操作的表

	private Long opTableId;                 //操作的表记录id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOpIp() {
		return opIp;
	}

	public void setOpIp(String opIp) {
		this.opIp = opIp;
	}

	public String getOpAdvice() {
		return opAdvice;
	}

	public void setOpAdvice(String opAdvice) {
		this.opAdvice = opAdvice;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Integer getDmaCode() {
		return dmaCode;
	}

	public void setDmaCode(Integer dmaCode) {
		this.dmaCode = dmaCode;
	}

	public Integer getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(Integer areaCode) {
		this.areaCode = areaCode;
	}

	public Integer getMetroCode() {
		return metroCode;
	}

	public void setMetroCode(Integer metroCode) {
		this.metroCode = metroCode;
	}

	public String getIpOrg() {
		return ipOrg;
	}

	public void setIpOrg(String ipOrg) {
		this.ipOrg = ipOrg;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}

	public String getOpTable() {
		return opTable;
	}

	public void setOpTable(String opTable) {
		this.opTable = opTable;
	}

	public Long getOpTableId() {
		return opTableId;
	}

	public void setOpTableId(Long opTableId) {
		this.opTableId = opTableId;
	}
}
