/*
 * Stores one third-party account binding of a customer, made up of the platform identifiers,
 * follow state and profile data, as a form-bound bean. JAX-RS fills each annotated field from the
 * form parameter of the same name, and the getters and setters only read and write those fields.
 * Location is held twice, as an id and as a name for each of country, province, city and district,
 * and the class keeps no link between an id and its name.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员第三方(微信)绑定信息
 */
public class CustomerUniteInfo {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "customerId")
	private Long customerId;                //会员id

	/**
	 * uniteId is an Integer type code; the class accepts any number and defines no constants for
	 * the codes.
	 */
	@FormParam(value = "uniteId")
	private Integer uniteId;                //第三方类型(4:微信)

	@FormParam(value = "uniteInfo")
	private String uniteInfo;               //第三方应用(appid)

	/**
	 * Follow state and follow time are set independently, so a state can be present without a
	 * time, or the reverse.
	 */
	@FormParam(value = "uniteFollowState")
	private Integer uniteFollowState;       //关注状态

	/**
	 * Times are held as strings in whatever format the form sent.
	 */
	@FormParam(value = "uniteFollowTime")
	private String uniteFollowTime;         //关注时间

	/**
	 * The openid and unionid are separate string fields with no relation checked between them;
	 * either is null when the form omits it.
	 */
	@FormParam(value = "uniteOpenid")
	private String uniteOpenid;             //第三方openid

	@FormParam(value = "uniteUuid")
	private String uniteUuid;               //第三方unionid

	@FormParam(value = "uniteNickname")
	private String uniteNickname;           //昵称

	/**
	 * Sex is an Integer code kept as received; a missing form field leaves it null.
	 */
	@FormParam(value = "uniteSex")
	private Integer uniteSex;               //性别

	@FormParam(value = "uniteLanguage")
	private String uniteLanguage;           //语言

	/**
	 * Each location level pairs a Long id with a display name; setting one does not update the
	 * other, so both setters have to be called to keep them consistent.
	 */
	@FormParam(value = "countryId")
	private Long countryId;                 //国家id

	@FormParam(value = "country")
	private String country;                 //国家

	@FormParam(value = "provinceId")
	private Long provinceId;                //省id

	@FormParam(value = "province")
	private String province;                //省

	@FormParam(value = "cityId")
	private Long cityId;                    //市id

	@FormParam(value = "city")
	private String city;                    //市

	@FormParam(value = "districtId")
	private Long districtId;                //区县id

	@FormParam(value = "district")
	private String district;                //区县

	/**
	 * Stores the avatar location as a string; the bean neither fetches nor validates it.
	 */
	@FormParam(value = "uniteHeadLogo")
	private String uniteHeadLogo;           //头像地址

	@FormParam(value = "uniteRemark")
	private String uniteRemark;             //备注

	/**
	 * isValid is a plain Integer flag, and the bean applies no filtering by it.
	 */
	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	@FormParam(value = "sendSiteId")
	private Integer sendSiteId;             //来源站点id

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

	public Integer getUniteId() {
		return uniteId;
	}

	public void setUniteId(Integer uniteId) {
		this.uniteId = uniteId;
	}

	public String getUniteInfo() {
		return uniteInfo;
	}

	public void setUniteInfo(String uniteInfo) {
		this.uniteInfo = uniteInfo;
	}

	public Integer getUniteFollowState() {
		return uniteFollowState;
	}

	public void setUniteFollowState(Integer uniteFollowState) {
		this.uniteFollowState = uniteFollowState;
	}

	public String getUniteFollowTime() {
		return uniteFollowTime;
	}

	public void setUniteFollowTime(String uniteFollowTime) {
		this.uniteFollowTime = uniteFollowTime;
	}

	public String getUniteOpenid() {
		return uniteOpenid;
	}

	public void setUniteOpenid(String uniteOpenid) {
		this.uniteOpenid = uniteOpenid;
	}

	public String getUniteUuid() {
		return uniteUuid;
	}

	public void setUniteUuid(String uniteUuid) {
		this.uniteUuid = uniteUuid;
	}

	public String getUniteNickname() {
		return uniteNickname;
	}

	public void setUniteNickname(String uniteNickname) {
		this.uniteNickname = uniteNickname;
	}

	public Integer getUniteSex() {
		return uniteSex;
	}

	public void setUniteSex(Integer uniteSex) {
		this.uniteSex = uniteSex;
	}

	public String getUniteLanguage() {
		return uniteLanguage;
	}

	public void setUniteLanguage(String uniteLanguage) {
		this.uniteLanguage = uniteLanguage;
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

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getUniteHeadLogo() {
		return uniteHeadLogo;
	}

	public void setUniteHeadLogo(String uniteHeadLogo) {
		this.uniteHeadLogo = uniteHeadLogo;
	}

	public String getUniteRemark() {
		return uniteRemark;
	}

	public void setUniteRemark(String uniteRemark) {
		this.uniteRemark = uniteRemark;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
}
