/*
 * Holds a customer's profile and registration details. These cover display data such as nickname,
 * sex, birthday and avatar, location at country, province, city and district level, and where and
 * how the account was registered. Each field binds from the form field of the same name, and all
 * are wrapper or string types, so absent fields stay null and only the numeric ids are parsed.
 * Several facts are held twice, once as an id and once as a display name, and nothing in the class
 * keeps each pair in step.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户基本信息
 */
public class CustomerBaseinfo {

	/**
	 * Two ids are kept: this row's own key and customerId, which links to the customer, so the two
	 * need not be equal.
	 */
	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "nickname")
	private String nickname;                        //昵称

	/**
	 * Numeric code paired with the text in sex; which codes are allowed is not defined here.
	 */
	@FormParam(value = "sexId")
	private Integer sexId;                          //性别id

	@FormParam(value = "sex")
	private String sex;                             //性别

	/**
	 * Kept as a string, so no date format is checked and an invalid date is stored as given.
	 */
	@FormParam(value = "birthday")
	private String birthday;                        //生日

	@FormParam(value = "summary")
	private String summary;                         //个人简介

	@FormParam(value = "signature")
	private String signature;                       //个性签名

	@FormParam(value = "areasExpertise")
	private String areasExpertise;                  //擅长领域

	/**
	 * Stored as given, and nothing here checks that it is a well-formed URL.
	 */
	@FormParam(value = "perWebsite")
	private String perWebsite;                      //个人网站

	@FormParam(value = "levelId")
	private Integer levelId;                        //等级id

	/**
	 * districtId is an Integer while countryId, provinceId and cityId are Long, so a district id
	 * must fit the int range (up to 2147483647) to bind.
	 */
	@FormParam(value = "districtId")
	private Integer districtId;                     //区县id

	@FormParam(value = "district")
	private String district;                        //区县

	/**
	 * Text rather than a date type, so comparing two registration times means comparing strings in
	 * whatever format was supplied.
	 */
	@FormParam(value = "registTime")
	private String registTime;                      //注册时间

	/**
	 * Any integer binds, and no set of flag values is defined here.
	 */
	@FormParam(value = "recommend")
	private Integer recommend;                      //推荐标识

	@FormParam(value = "logoUrl")
	private String logoUrl;                         //头像地址

	/**
	 * The geographic ids and names at each level are independent fields; a province id is not
	 * checked against the country, nor a city against the province.
	 */
	@FormParam(value = "countryId")
	private Long countryId;                         //国家id

	@FormParam(value = "country")
	private String country;                         //国家

	@FormParam(value = "provinceId")
	private Long provinceId;                        //省份id

	@FormParam(value = "province")
	private String province;                        //省份

	@FormParam(value = "cityId")
	private Long cityId;                            //城市id

	@FormParam(value = "city")
	private String city;                            //城市

	/**
	 * The IP is held as text, so IPv4 and IPv6 forms both fit and neither is validated.
	 */
	@FormParam(value = "registIp")
	private String registIp;                        //注册ip

	@FormParam(value = "registAddress")
	private String registAddress;                   //注册地址

	@FormParam(value = "registSource")
	private String registSource;                    //注册来源

	/**
	 * An Integer, matching the Integer siteId of ConferenceRegisterCourse, while most other ids
	 * here are Long.
	 */
	@FormParam(value = "sendSiteId")
	private Integer sendSiteId;                     //注册站点id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getSexId() {
		return sexId;
	}

	public void setSexId(Integer sexId) {
		this.sexId = sexId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getAreasExpertise() {
		return areasExpertise;
	}

	public void setAreasExpertise(String areasExpertise) {
		this.areasExpertise = areasExpertise;
	}

	public String getPerWebsite() {
		return perWebsite;
	}

	public void setPerWebsite(String perWebsite) {
		this.perWebsite = perWebsite;
	}

	public Integer getLevelId() {
		return levelId;
	}

	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}

	public Integer getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Integer districtId) {
		this.districtId = districtId;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getRegistTime() {
		return registTime;
	}

	public void setRegistTime(String registTime) {
		this.registTime = registTime;
	}

	public Integer getRecommend() {
		return recommend;
	}

	public void setRecommend(Integer recommend) {
		this.recommend = recommend;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegistIp() {
		return registIp;
	}

	public void setRegistIp(String registIp) {
		this.registIp = registIp;
	}

	public String getRegistAddress() {
		return registAddress;
	}

	public void setRegistAddress(String registAddress) {
		this.registAddress = registAddress;
	}

	public String getRegistSource() {
		return registSource;
	}

	public void setRegistSource(String registSource) {
		this.registSource = registSource;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
}
