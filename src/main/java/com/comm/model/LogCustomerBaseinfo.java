/*
 * Logs one operation on a member's basic profile: nickname, sex, birthday, texts, level, district,
 * registration time, recommendation flag and avatar, followed by the op* audit fields. Several
 * attributes appear both as an id and as display text. The bean keeps each pair independently, so
 * nothing stops the two from disagreeing. Fields start null, and setters assign without checks.
 */
package com.comm.model;

/**
 * 会员基本信息操作日志
 */
public class LogCustomerBaseinfo {

	private Long id;                        //主键id

	private Long customerId;                //客户id

	private String nickname;                //昵称

	/**
	 * sexId and sex are set by separate calls, so a row can hold one without the other.
	 */
	private Integer sexId;                  //性别id

	private String sex;                     //性别

	/**
	 * Birthday is a String with no format enforced, so age calculations need parsing by the
	 * caller.
	 */
	private String birthday;                //生日

	private String summary;                 //个人简介

	/**
	 * Signature and summary are separate free-text fields with no length check.
	 */
	private String signature;               //个性签名

	private String areasExpertise;          //擅长领域

	private String perWebsite;              //个人网站

	/**
	 * Integer with no range check; null is stored when no level was set.
	 */
	private Integer levelId;                //等级id

	/**
	 * Same id-plus-text pairing as sexId and sex. Only the district level is held, with no
	 * province or city fields in this class.
	 */
	private Integer districtId;             //区县id

	private String district;                //区县

	/**
	 * Registration time as text, like opDate; no ordering between them is checked.
	 */
	private String registTime;              //注册时间

	/**
	 * Integer flag whose values are not defined in this class; any value or null is accepted.
	 */
	private Integer recommend;              //推荐标识

	/**
	 * Address kept as plain text; it is not checked or resolved.
	 */
	private String logoUrl;                 //头像地址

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
