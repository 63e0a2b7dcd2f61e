/*
 * Holds a headhunter's profile as a plain bean: company name, a three-part company phone, job
 * title, years in the trade, a self-description and a certification code. Every field except the
 * linked customer has a @FormParam binding to the form key of the same name. The getters and
 * setters only read and write those fields, with no checks or conversion. The linked customer
 * object has no form binding, so it stays null until setTbCommCustomer is called.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 獵人頭業者檔案
 * 
 */
public class TbRecruitHunterProfile extends BaseForm {

	/** 客戶資料 **/
	private TbCommCustomer tbCommCustomer;

	/** 主鍵 **/
	@FormParam("id")
	private Long id;

	/** 所屬客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;

	/** 公司名稱 **/
	@FormParam("companyName")
	private String companyName;

	/** 公司電話(區碼) **/
	@FormParam("areaCode")
	private String areaCode;

	/** 公司電話(電話號碼) **/
	@FormParam("telephoneNumber")
	private String telephoneNumber;

	/** 公司電話(分機號碼) **/
	@FormParam("extNumber")
	private String extNumber;

	/** 職稱 **/
	@FormParam("title")
	private String title;

	/** 從業年資 **/
	@FormParam("yearOfAttend")
	private Integer yearOfAttend;

	/** 自我描述 **/
	@FormParam("selfDesc")
	private String selfDesc;

	/** 認證狀態(0:未認證 1:已認證) **/
	@FormParam("authStatus")
	private Integer authStatus;

	/**
	 * Returns the customer object given to setTbCommCustomer. Form binding never fills this field,
	 * so it is null on a freshly bound request bean.
	 */
	public TbCommCustomer getTbCommCustomer() {
		return tbCommCustomer;
	}

	public void setTbCommCustomer(TbCommCustomer tbCommCustomer) {
		this.tbCommCustomer = tbCommCustomer;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOwnerCustomerId() {
		return ownerCustomerId;
	}

	public void setOwnerCustomerId(Long ownerCustomerId) {
		this.ownerCustomerId = ownerCustomerId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * The phone is kept as three strings, so leading zeros survive: an area code "02" would become
	 * 2 if it were held as a number.
	 */
	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getExtNumber() {
		return extNumber;
	}

	public void setExtNumber(String extNumber) {
		this.extNumber = extNumber;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getYearOfAttend() {
		return yearOfAttend;
	}

	public void setYearOfAttend(Integer yearOfAttend) {
		this.yearOfAttend = yearOfAttend;
	}

	public String getSelfDesc() {
		return selfDesc;
	}

	public void setSelfDesc(String selfDesc) {
		this.selfDesc = selfDesc;
	}

	/**
	 * Returns the raw code with no range check. A value other than 0 or 1 passes through
	 * unchanged, and an absent form key leaves null.
	 */
	public Integer getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(Integer authStatus) {
		this.authStatus = authStatus;
	}

}
