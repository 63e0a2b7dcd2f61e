/*
 * Holds one project entry of a résumé: the owning customer, applicant and résumé ids, start and
 * end dates, and Chinese and English pairs for the project's name, description, the applicant's
 * duties, and the software and hardware used. Each field is bound to its same-named form key
 * through @FormParam and read or written through plain accessors. Nothing checks date order or
 * keeps the two languages in step, and omitted fields stay null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * 經歷(專案經歷)
 * 
 */
public class TbRecruitResumeProject extends BaseForm {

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

	/** 開始日期 **/
	@FormParam("startDate")
	private Date startDate;

	/** 結束日期 **/
	@FormParam("endDate")
	private Date endDate;

	/** 專案名稱(中文) **/
	@FormParam("projectCName")
	private String projectCName;

	/** 專案名稱(英文) **/
	@FormParam("projectEName")
	private String projectEName;

	/** 專案描述(中文) **/
	@FormParam("projectCDesc")
	private String projectCDesc;

	/** 專案描述(英文) **/
	@FormParam("projectEDesc")
	private String projectEDesc;

	/** 工作內容(中文) **/
	@FormParam("projectCDuty")
	private String projectCDuty;

	/** 工作內容(英文) **/
	@FormParam("projectEDuty")
	private String projectEDuty;

	/** 軟體工具(中文) **/
	@FormParam("softwareC")
	private String softwareC;

	/** 軟體工具(英文) **/
	@FormParam("softwareE")
	private String softwareE;

	/** 硬體設備(中文) **/
	@FormParam("hardwareC")
	private String hardwareC;

	/** 硬體設備(英文) **/
	@FormParam("hardwareE")
	private String hardwareE;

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
	 * Dates are returned as the stored instances. No check keeps endDate on or after startDate.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Each language has its own field, so a project may have a Chinese name and no English one, or
	 * the reverse.
	 */
	public String getProjectCName() {
		return projectCName;
	}

	public void setProjectCName(String projectCName) {
		this.projectCName = projectCName;
	}

	public String getProjectEName() {
		return projectEName;
	}

	public void setProjectEName(String projectEName) {
		this.projectEName = projectEName;
	}

	public String getProjectCDesc() {
		return projectCDesc;
	}

	public void setProjectCDesc(String projectCDesc) {
		this.projectCDesc = projectCDesc;
	}

	public String getProjectEDesc() {
		return projectEDesc;
	}

	public void setProjectEDesc(String projectEDesc) {
		this.projectEDesc = projectEDesc;
	}

	/**
	 * The duty fields hold the applicant's own work on the project, apart from the project
	 * description fields.
	 */
	public String getProjectCDuty() {
		return projectCDuty;
	}

	public void setProjectCDuty(String projectCDuty) {
		this.projectCDuty = projectCDuty;
	}

	public String getProjectEDuty() {
		return projectEDuty;
	}

	public void setProjectEDuty(String projectEDuty) {
		this.projectEDuty = projectEDuty;
	}

	/**
	 * Software and hardware are each a single free-text string per language, not a list, so any
	 * splitting into items is left to the caller.
	 */
	public String getSoftwareC() {
		return softwareC;
	}

	public void setSoftwareC(String softwareC) {
		this.softwareC = softwareC;
	}

	public String getSoftwareE() {
		return softwareE;
	}

	public void setSoftwareE(String softwareE) {
		this.softwareE = softwareE;
	}

	public String getHardwareC() {
		return hardwareC;
	}

	public void setHardwareC(String hardwareC) {
		this.hardwareC = hardwareC;
	}

	public String getHardwareE() {
		return hardwareE;
	}

	public void setHardwareE(String hardwareE) {
		this.hardwareE = hardwareE;
	}

	/**
	 * These accessors come last but, together with ownerApplicantId and ownerResumeId, tie the
	 * project entry to its owner.
	 */
	public Long getOwnerCustomerId() {
		return ownerCustomerId;
	}

	public void setOwnerCustomerId(Long ownerCustomerId) {
		this.ownerCustomerId = ownerCustomerId;
	}

}
