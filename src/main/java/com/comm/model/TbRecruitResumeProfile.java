/*
 * Holds the settings and free-text parts of one applicant's résumé: names in two languages, a
 * status code, a visibility code, expected salary and start-time codes, four show or search
 * switches, and Chinese and English self-evaluation and extra-message texts. Every field is filled
 * from the same-named form key through @FormParam and read through plain accessors. The bean
 * therefore carries codes exactly as given and leaves their meaning to callers.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * Only the owner ids link this profile to a customer and an applicant. It holds no list of the
 * work or project entries that refer to it through their ownerResumeId.
 */
public class TbRecruitResumeProfile extends BaseForm {

	/** 主鍵 **/
	@FormParam("id")
	private Long id;
	
	/** 所屬客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;

	/** 所屬求職者編號 **/
	@FormParam("ownerApplicantId")
	private Long ownerApplicantId;

	/** 履歷名稱(中文) **/
	@FormParam("resumeCName")
	private String resumeCName;

	/** 履歷名稱(英文) **/
	@FormParam("resumeEName")
	private String resumeEName;

	/** 履歷狀態(0:一般 1:即將離職 2:職缺正在進行中) **/
	@FormParam("resumeStatus")
	private Integer resumeStatus;

	/** 履歷公開狀態(0:完全公開 1:部分內容可見 2:隱藏所有資料 3:暫停求職中) **/
	@FormParam("openStatus")
	private Integer openStatus;

	/** 期望薪資(代碼:tb_comm_config_params => D15S10) **/
	@FormParam("expectSalary")
	private Integer expectSalary;

	/** 期望到職時間(代碼:tb_comm_config_params => D16S10) **/
	@FormParam("expectTimeOnDuty")
	private Integer expectTimeOnDuty;

	/** 姓名顯示設定(0:顯示 1:姓+^^^ 2:隱藏) **/
	@FormParam("nameShowSetting")
	private Integer nameShowSetting;

	/** 聯絡資料顯示設定(0:顯示 1:隱藏) **/
	@FormParam("contactShowSetting")
	private Integer contactShowSetting;

	/** 公司搜尋設定(0:開啟 1:關閉) **/
	@FormParam("companySearchSetting")
	private Integer companySearchSetting;

	/** 私密聯絡設定(0:開啟 1:關閉) **/
	@FormParam("privacyContactSetting")
	private Integer privacyContactSetting;

	/** 自我評份(中文) **/
	@FormParam("selfEvaluateC")
	private String selfEvaluateC;

	/** 自我評份(英文) **/
	@FormParam("selfEvaluateE")
	private String selfEvaluateE;

	/** 附加訊息(中文) **/
	@FormParam("extraMessageC")
	private String extraMessageC;

	/** 附加訊息(英文) **/
	@FormParam("extraMessageE")
	private String extraMessageE;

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

	public String getResumeCName() {
		return resumeCName;
	}

	public void setResumeCName(String resumeCName) {
		this.resumeCName = resumeCName;
	}

	public String getResumeEName() {
		return resumeEName;
	}

	public void setResumeEName(String resumeEName) {
		this.resumeEName = resumeEName;
	}

	public Integer getResumeStatus() {
		return resumeStatus;
	}

	public void setResumeStatus(Integer resumeStatus) {
		this.resumeStatus = resumeStatus;
	}

	/**
	 * openStatus is stored as sent. The setter does not enforce the 0 to 3 range, and the field is
	 * null when the form leaves it out.
	 */
	public Integer getOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(Integer openStatus) {
		this.openStatus = openStatus;
	}

	/**
	 * Holds a code rather than an amount, so arithmetic on it yields no salary figure.
	 */
	public Integer getExpectSalary() {
		return expectSalary;
	}

	public void setExpectSalary(Integer expectSalary) {
		this.expectSalary = expectSalary;
	}

	public Integer getExpectTimeOnDuty() {
		return expectTimeOnDuty;
	}

	public void setExpectTimeOnDuty(Integer expectTimeOnDuty) {
		this.expectTimeOnDuty = expectTimeOnDuty;
	}

	/**
	 * This class applies no masking or hiding to the name. It only carries the code.
	 */
	public Integer getNameShowSetting() {
		return nameShowSetting;
	}

	public void setNameShowSetting(Integer nameShowSetting) {
		this.nameShowSetting = nameShowSetting;
	}

	public Integer getContactShowSetting() {
		return contactShowSetting;
	}

	public void setContactShowSetting(Integer contactShowSetting) {
		this.contactShowSetting = contactShowSetting;
	}

	/**
	 * Both switches use 0 for on and 1 for off, the reverse of a boolean-like 1 meaning on, so
	 * compare them against these codes.
	 */
	public Integer getCompanySearchSetting() {
		return companySearchSetting;
	}

	public void setCompanySearchSetting(Integer companySearchSetting) {
		this.companySearchSetting = companySearchSetting;
	}

	public Integer getPrivacyContactSetting() {
		return privacyContactSetting;
	}

	public void setPrivacyContactSetting(Integer privacyContactSetting) {
		this.privacyContactSetting = privacyContactSetting;
	}

	/**
	 * These accessors are placed after the others, and together with ownerApplicantId they tell
	 * whose résumé this is.
	 */
	public Long getOwnerCustomerId() {
		return ownerCustomerId;
	}

	public void setOwnerCustomerId(Long ownerCustomerId) {
		this.ownerCustomerId = ownerCustomerId;
	}

	public String getSelfEvaluateC() {
		return selfEvaluateC;
	}

	public void setSelfEvaluateC(String selfEvaluateC) {
		this.selfEvaluateC = selfEvaluateC;
	}

	public String getSelfEvaluateE() {
		return selfEvaluateE;
	}

	public void setSelfEvaluateE(String selfEvaluateE) {
		this.selfEvaluateE = selfEvaluateE;
	}

	/**
	 * Chinese and English messages are independent, so setting one leaves the other untouched.
	 */
	public String getExtraMessageC() {
		return extraMessageC;
	}

	public void setExtraMessageC(String extraMessageC) {
		this.extraMessageC = extraMessageC;
	}

	public String getExtraMessageE() {
		return extraMessageE;
	}

	public void setExtraMessageE(String extraMessageE) {
		this.extraMessageE = extraMessageE;
	}

}
