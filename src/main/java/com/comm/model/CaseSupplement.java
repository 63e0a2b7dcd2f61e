/*
 * Mutable side record for a case, linked by caseId and holding extra free-text sections such as
 * treatment, operation, product, auxiliary tests, diagnosis and histories. All text fields are
 * plain Strings set without checks, and isValid is a boxed Integer that stays null until set.
 */
package com.comm.model;

/**
 * 病例补充信息（副表）
 */
public class CaseSupplement {

	private Long id;                       //主键id

	/**
	 * Matched by value to CaseBaseinfo.caseId; nothing here limits a case to one supplement.
	 */
	private Long caseId;                   //病例id

	private String treatmentRecord;        //治疗记录

	private String operationName;          //手术名称

	/**
	 * Product details are kept as one String, so any structure inside is up to whoever writes it.
	 */
	private String productInfo;            //产品信息

	private String auxiliaryInfo;          //辅助检查

	private String diagnosisInfo;          //诊断信息

	/**
	 * Past and family history are separate from CaseBaseinfo.illnessHistory; this class does not
	 * merge them.
	 */
	private String pastHistory;            //既往史

	private String familyHistory;          //家族史

	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
	}

	public String getTreatmentRecord() {
		return treatmentRecord;
	}

	public void setTreatmentRecord(String treatmentRecord) {
		this.treatmentRecord = treatmentRecord;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(String productInfo) {
		this.productInfo = productInfo;
	}

	public String getAuxiliaryInfo() {
		return auxiliaryInfo;
	}

	public void setAuxiliaryInfo(String auxiliaryInfo) {
		this.auxiliaryInfo = auxiliaryInfo;
	}

	public String getDiagnosisInfo() {
		return diagnosisInfo;
	}

	public void setDiagnosisInfo(String diagnosisInfo) {
		this.diagnosisInfo = diagnosisInfo;
	}

	public String getPastHistory() {
		return pastHistory;
	}

	public void setPastHistory(String pastHistory) {
		this.pastHistory = pastHistory;
	}

	public String getFamilyHistory() {
		return familyHistory;
	}

	public void setFamilyHistory(String familyHistory) {
		this.familyHistory = familyHistory;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
