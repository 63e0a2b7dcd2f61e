/*
 * Logs one operation on a member's fellowship enrolment: contact details, an address split into
 * id-and-name pairs from country down to district, a status, a creation time and a validity flag,
 * followed by the op* audit fields. The bean derives nothing, so the fellowship name and each
 * region's name and id are kept exactly as set. Fields start null, and setters assign without
 * validation.
 */
package com.comm.model;

/**
 * 会员进修操作日志
 */
public class LogCustomerFellowship {

	private Long id;                        //主键id

	private Long customerId;                //客户id

	private Long fellowshipId;              //进修项目id

	/**
	 * Stored beside fellowshipId rather than looked up, so the pair can disagree if set
	 * inconsistently.
	 */
	private String fellowshipName;          //进修项目名称

	/**
	 * mobile, email and weixinCode are free text; no format is checked here.
	 */
	private String mobile;                  //手机

	private String email;                   //邮箱

	private String weixinCode;              //微信号

	/**
	 * Region ids are Integer while the ids above are Long. Each id travels with its name field,
	 * and the setters keep the two independent.
	 */
	private Integer countryId;              //国家id

	private String country;                 //国家

	/**
	 * Province and city follow the same id-plus-name pattern; a provinceId set without province
	 * leaves province null.
	 */
	private Integer provinceId;             //省id

	private String province;                //省

	private Integer cityId;                 //市id

	private String city;                    //市

	private Integer districtId;             //区县id

	private String district;                //区县

	/**
	 * Free text; it is not assembled from the region fields.
	 */
	private String detailAddress;           //详细地址

	/**
	 * String, so leading zeros survive: "010020" keeps all six characters.
	 */
	private String zipCode;                 //邮编

	/**
	 * Integer code whose values are not defined here; any value or null is accepted.
	 */
	private Integer state;                  //报名状态

	/**
	 * createTime and opDate are separate Strings; the class does not order or compare them.
	 */
	private String createTime;              //创建时间

	/**
	 * Boxed, so null is possible besides 1 and 0.
	 */
	private Integer isValid;                //是否有效（1有效 0无效）

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	/**
	 * Free text; no length check.
	 */
	private String opDesc;                  //操作描述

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

	public String getOpDate() {
		return opDate;
	}

	public void setOpDate(String opDate) {
		this.opDate = opDate;
	}

	public String getOpUsr() {
		return opUsr;
	}

	public void setOpUsr(String opUsr) {
		this.opUsr = opUsr;
	}

	public String getOpIp() {
		return opIp;
	}

	public void setOpIp(String opIp) {
		this.opIp = opIp;
	}

	public String getOpAddress() {
		return opAddress;
	}

	public void setOpAddress(String opAddress) {
		this.opAddress = opAddress;
	}

	public Integer getOpSiteId() {
		return opSiteId;
	}

	public void setOpSiteId(Integer opSiteId) {
		this.opSiteId = opSiteId;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}
}
