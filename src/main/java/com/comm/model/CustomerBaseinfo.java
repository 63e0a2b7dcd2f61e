package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户基本信息
 */
public class CustomerBaseinfo {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "nickname")
	private String nickname;                        //昵称

	@FormParam(value = "sexId")
	private Integer sexId;                          //性别id

	@FormParam(value = "sex")
	private String sex;                             //性别

	@FormParam(value = "birthday")
	private String birthday;                        //生日

	@FormParam(value = "summary")
	private String summary;                         //个人简介

	@FormParam(value = "signature")
	private String signature;                       //个性签名

	@FormParam(value = "areasExpertise")
	private String areasExpertise;                  //擅长领域

	@FormParam(value = "perWebsite")
	private String perWebsite;                      //个人网站

	@FormParam(value = "levelId")
	private Integer levelId;                        //等级id

	@FormParam(value = "districtId")
	private Integer districtId;                     //区县id

	@FormParam(value = "district")
	private String district;                        //区县

	@FormParam(value = "registTime")
	private String registTime;                      //注册时间

	@FormParam(value = "recommend")
	private Integer recommend;                      //推荐标识

	@FormParam(value = "logoUrl")
	private String logoUrl;                         //头像地址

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
}
