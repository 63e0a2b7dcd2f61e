/*
 * Logs one operation on a member's certification record: name parts, workplace, titles, expertise,
 * requested supplements, submission time and state, plus the op* audit fields. The bean only
 * stores values. It neither validates state transitions nor ties authDate to state, so any
 * combination can be written.
 */
package com.comm.model;

/**
 * 会员认证信息操作日志
 */
public class LogCustomerAuth {

	private Long id;                        //主键id

	private Long customerId;                //客户id

	/**
	 * Surname and given name are separate fields, and the class never joins them.
	 */
	private String lastName;                //姓

	private String firstName;               //名

	private String company;                 //公司、医院

	private String department;              //科室

	private String socialTitle;             //社会职务

	private String medicalTitle;            //医师职称

	private String areasExpertise;          //擅长领域

	/**
	 * Held as text, so any date or duration arithmetic on it needs parsing by the caller.
	 */
	private String clinicalTime;            //从医时间

	/**
	 * Free text; nothing here clears it when state changes, so an earlier supplement request can
	 * remain beside a later state.
	 */
	private String supplement;              //需补充的材料

	/**
	 * Stored as a String like opDate; the class does not check that it is earlier than opDate.
	 */
	private String authDate;                //认证提交时间

	/**
	 * Any Integer is accepted, so a value outside the five listed codes (say 7) or null is stored
	 * unchanged. Because no previous state is tracked, a row can also go from 3 straight to 1.
	 */
	private Integer state;                  //认证状态（-1暂存 0提交中 1已认证 2审核通过 3驳回）

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	/**
	 * Free text describing the change; no length or content check.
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

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getSocialTitle() {
		return socialTitle;
	}

	public void setSocialTitle(String socialTitle) {
		this.socialTitle = socialTitle;
	}

	public String getMedicalTitle() {
		return medicalTitle;
	}

	public void setMedicalTitle(String medicalTitle) {
		this.medicalTitle = medicalTitle;
	}

	public String getAreasExpertise() {
		return areasExpertise;
	}

	public void setAreasExpertise(String areasExpertise) {
		this.areasExpertise = areasExpertise;
	}

	public String getClinicalTime() {
		return clinicalTime;
	}

	public void setClinicalTime(String clinicalTime) {
		this.clinicalTime = clinicalTime;
	}

	public String getSupplement() {
		return supplement;
	}

	public void setSupplement(String supplement) {
		this.supplement = supplement;
	}

	public String getAuthDate() {
		return authDate;
	}

	public void setAuthDate(String authDate) {
		this.authDate = authDate;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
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
