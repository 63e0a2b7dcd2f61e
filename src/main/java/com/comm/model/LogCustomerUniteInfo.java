/*
 * Records a snapshot of a member's third-party account binding as a mutable bean with plain
 * getters and setters and no validation. Identity comes from the binding type, app id, openid and
 * unionid. Profile data from the third party follows (nickname, sex, language, location, avatar,
 * remark), then follow state and time, a validity flag, source site and the usual operator fields.
 * Callers populate it field by field, and nothing ties the fields together, so a partly filled
 * record is accepted.
 */
package com.comm.model;

/**
 * 会员第三方(微信)绑定信息日志
 */
public class LogCustomerUniteInfo {

	private Long id;                        //主键id

	private Long customerId;                //会员id

	/**
	 * Only type 4 is documented, and any other code or null is stored as given.
	 */
	private Integer uniteId;                //第三方类型(4:微信)

	private String uniteInfo;               //第三方应用(appid)

	/**
	 * Follow state codes are not listed here, and the value is a nullable Integer set by the
	 * caller.
	 */
	private Integer uniteFollowState;       //关注状态

	/**
	 * Times in this bean are Strings with no enforced format.
	 */
	private String uniteFollowTime;         //关注时间

	/**
	 * openid and unionid are independent Strings, and the bean requires neither, so a record may
	 * carry one, both or none.
	 */
	private String uniteOpenid;             //第三方openid

	private String uniteUuid;               //第三方unionid

	private String uniteNickname;           //昵称

	/**
	 * Sex is a nullable Integer whose codes are not listed here.
	 */
	private Integer uniteSex;               //性别

	private String uniteLanguage;           //语言

	/**
	 * Each location level has both a Long id and a name String, set separately. The two can
	 * disagree, and any level may be null without affecting the others.
	 */
	private Long countryId;                 //国家id

	private String country;                 //国家

	private Long provinceId;                //省id

	private String province;                //省

	private Long cityId;                    //市id

	private String city;                    //市

	private Long districtId;                //区县id

	private String district;                //区县

	/**
	 * The avatar address is kept as text, and the bean neither fetches nor checks it.
	 */
	private String uniteHeadLogo;           //头像地址

	private String uniteRemark;             //备注

	private Integer isValid;                //是否有效

	/**
	 * sendSiteId, the source site, and opSiteId, the operator's site, are separate fields set
	 * independently.
	 */
	private Integer sendSiteId;             //来源站点id

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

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
