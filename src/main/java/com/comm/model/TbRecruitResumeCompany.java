/*
 * Holds one work-experience entry of a résumé: the owning customer, applicant and résumé ids, the
 * employer name, job title and duties in Chinese and English pairs, start and end dates, and
 * province and city ids. Fields are filled from same-named form keys through @FormParam and read
 * through plain accessors. Nothing ties the language pairs together or checks that the dates run
 * in order. Any field the form omits stays null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * 經歷(工作經歷)
 * 
 */
public class TbRecruitResumeCompany extends BaseForm {

	/** 主鍵 **/
	@FormParam("id")
	private Long id;
	
	/** 所屬客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;

	/** 所屬求職者編號 **/
	@FormParam("ownerApplicantId")
	private Long ownerApplicantId;

	/** 所屬履歷編號 **/
	@FormParam("ownerResumeId")
	private Long ownerResumeId;

	/** 公司名稱(中文) **/
	@FormParam("companyCName")
	private String companyCName;

	/** 公司名稱(英文) **/
	@FormParam("companyEName")
	private String companyEName;

	/** 開始日期 **/
	@FormParam("startDate")
	private Date startDate;

	/** 結束日期 **/
	@FormParam("endDate")
	private Date endDate;

	/** 職稱(中文) **/
	@FormParam("positionCName")
	private String positionCName;

	/** 職稱(英文) **/
	@FormParam("positionEName")
	private String positionEName;

	/** 工作內容描述(中文) **/
	@FormParam("jobCDesc")
	private String jobCDesc;

	/** 工作內容描述(英文) **/
	@FormParam("jobEDesc")
	private String jobEDesc;

	/** 所在省份編號 **/
	@FormParam("provinceId")
	private Integer provinceId;

	/** 所在城市編號 **/
	@FormParam("cityId")
	private Integer cityId;



	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public Long getOwnerApplicantId() {
		return ownerApplicantId;
	}

	public void setOwnerApplicantId(Long ownerApplicantId) {
		this.ownerApplicantId = ownerApplicantId;
	}

	public Long getOwnerResumeId() {
		return ownerResumeId;
	}

	public void setOwnerResumeId(Long ownerResumeId) {
		this.ownerResumeId = ownerResumeId;
	}

	/**
	 * Chinese and English names are separate fields. Setting one leaves the other as it was, so an
	 * entry may carry only one language.
	 */
	public String getCompanyCName() {
		return companyCName;
	}

	public void setCompanyCName(String companyCName) {
		this.companyCName = companyCName;
	}

	public String getCompanyEName() {
		return companyEName;
	}

	public void setCompanyEName(String companyEName) {
		this.companyEName = companyEName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * No check keeps endDate after startDate, and null is accepted. The getter returns the stored
	 * Date instance itself.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getPositionCName() {
		return positionCName;
	}

	public void setPositionCName(String positionCName) {
		this.positionCName = positionCName;
	}

	public String getPositionEName() {
		return positionEName;
	}

	public void setPositionEName(String positionEName) {
		this.positionEName = positionEName;
	}

	public String getJobCDesc() {
		return jobCDesc;
	}

	public void setJobCDesc(String jobCDesc) {
		this.jobCDesc = jobCDesc;
	}

	public String getJobEDesc() {
		return jobEDesc;
	}

	public void setJobEDesc(String jobEDesc) {
		this.jobEDesc = jobEDesc;
	}

	/**
	 * provinceId and cityId are independent Integers; no code here links a city id to its province
	 * id.
	 */
	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	/**
	 * These accessors are placed last, but together with ownerApplicantId and ownerResumeId they
	 * identify the résumé this entry belongs to.
	 */
	public Long getOwnerCustomerId() {
		return ownerCustomerId;
	}

	public void setOwnerCustomerId(Long ownerCustomerId) {
		this.ownerCustomerId = ownerCustomerId;
	}

}
