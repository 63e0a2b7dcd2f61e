/*
 * Holds a customer's submitted certification details: a name split into family and given parts,
 * workplace and titles, the submission time and the review state. Fields bind from same-named form
 * fields and are all strings except the ids and state, so dates and numbers inside text fields are
 * never parsed. A missing form field leaves its field null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户认证信息
 */
public class CustomerAuth {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * Links to the customer by id only; nothing in this class stops one customer from having
	 * several such records.
	 */
	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	/**
	 * Family and given names are kept apart and are never combined here.
	 */
	@FormParam(value = "lastName")
	private String lastName;                        //姓

	@FormParam(value = "firstName")
	private String firstName;                       //名

	@FormParam(value = "company")
	private String company;                         //公司、医院

	@FormParam(value = "department")
	private String department;                      //科室

	@FormParam(value = "socialTitle")
	private String socialTitle;                     //社会职务

	@FormParam(value = "medicalTitle")
	private String medicalTitle;                    //医师职称

	@FormParam(value = "areasExpertise")
	private String areasExpertise;                  //擅长领域

	/**
	 * Stored as text, so a value in any format is accepted.
	 */
	@FormParam(value = "clinicalTime")
	private String clinicalTime;                    //从医时间

	/**
	 * Free text describing what still has to be supplied, with no link to CustomerAuthAttachment
	 * records in this class.
	 */
	@FormParam(value = "supplement")
	private String supplement;                      //需补充的材料

	/**
	 * Text rather than a date type, so the submission time is whatever string is sent or set.
	 */
	@FormParam(value = "authDate")
	private String authDate;                        //认证提交时间

	/**
	 * Any integer binds, the listed states are not enforced, and null means the form had no state
	 * field.
	 */
	@FormParam(value = "state")
	private Integer state;                          //认证状态（-1暂存 0提交中 1已认证 2审核通过 3驳回）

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
}
