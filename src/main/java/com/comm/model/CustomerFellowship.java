/*
 * Captures one customer's sign-up for a study program. It holds the program, contact details, a
 * postal address split into country, province, city and district, plus status, creation time and a
 * validity flag. Each field binds from the form field of the same name, and none is validated or
 * normalized here. A missing field is therefore null, and malformed phone, email or postcode text
 * is kept as sent.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户进修报名
 */
public class CustomerFellowship {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "fellowshipId")
	private Long fellowshipId;                      //进修项目id

	/**
	 * The program name is stored beside its id and is not looked up from it, so the two can
	 * disagree.
	 */
	@FormParam(value = "fellowshipName")
	private String fellowshipName;                  //进修项目名称

	@FormParam(value = "mobile")
	private String mobile;                          //手机

	@FormParam(value = "email")
	private String email;                           //邮箱

	@FormParam(value = "weixinCode")
	private String weixinCode;                      //微信号

	/**
	 * Every location id here is an Integer, while CustomerBaseinfo keeps its country, province and
	 * city ids as Long, so values above 2147483647 bind there but not here.
	 */
	@FormParam(value = "countryId")
	private Integer countryId;                      //国家id

	@FormParam(value = "country")
	private String country;                         //国家

	/**
	 * Each id and its name are separate fields, so setting provinceId does not change province,
	 * and the same holds at every level.
	 */
	@FormParam(value = "provinceId")
	private Integer provinceId;                     //省id

	@FormParam(value = "province")
	private String province;                        //省

	@FormParam(value = "cityId")
	private Integer cityId;                         //市id

	@FormParam(value = "city")
	private String city;                            //市

	@FormParam(value = "districtId")
	private Integer districtId;                     //区县id

	@FormParam(value = "district")
	private String district;                        //区县

	/**
	 * The free-text street address sits alongside the four levels above and is not split or
	 * checked against them.
	 */
	@FormParam(value = "detailAddress")
	private String detailAddress;                   //详细地址

	/**
	 * A string, so leading zeros survive and postcodes containing non-digits are accepted.
	 */
	@FormParam(value = "zipCode")
	private String zipCode;                         //邮编

	/**
	 * Unlike the course booking status, no state codes are listed for this field, and any integer
	 * binds.
	 */
	@FormParam(value = "state")
	private Integer state;                          //报名状态

	/**
	 * Text timestamp that nothing here sets on creation, so it stays null until the form or other
	 * code supplies it.
	 */
	@FormParam(value = "createTime")
	private String createTime;                      //创建时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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

	public Long getFellowshipId() {
		return fellowshipId;
	}

	public void setFellowshipId(Long fellowshipId) {
		this.fellowshipId = fellowshipId;
	}

	public String getFellowshipName() {
		return fellowshipName;
	}

	public void setFellowshipName(String fellowshipName) {
		this.fellowshipName = fellowshipName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWeixinCode() {
		return weixinCode;
	}

	public void setWeixinCode(String weixinCode) {
		this.weixinCode = weixinCode;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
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

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
