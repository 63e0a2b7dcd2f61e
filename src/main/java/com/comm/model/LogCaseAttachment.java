/*
 * Records one operation on a case attachment as a mutable bean. The attachment's own fields come
 * first, followed by six op-prefixed fields that describe the operation itself. Every field is
 * private with a plain getter and setter that store and return the value unchanged, with no
 * validation or defaults, so an unset field reads as null.
 */
package com.comm.model;

/**
 * 病例附件操作日志
 */
public class LogCaseAttachment {

	private Long id;                        //主键id

	private Long caseId;                    //病例id

	private Long caseCategoryId;            //病例分类id

	/**
	 * Only the code 9 is documented; the setter accepts any Integer, or null, without checking it
	 * against known types.
	 */
	private Integer caseAttType;            //附件类型（9:图片）

	private String caseAttName;             //附件名称

	private String caseAttFormat;           //附件格式

	/**
	 * Size and the four dimension fields are strings, so values such as "800" and "800px" are both
	 * accepted, and any arithmetic needs the caller to parse them first.
	 */
	private String caseAttSize;             //附件大小

	private String caseAttWidth;            //附件宽度

	private String caseAttHeight;           //附件高度

	/**
	 * The dynamic-image size is stored apart from caseAttWidth and caseAttHeight; setting one pair
	 * leaves the other untouched.
	 */
	private String dynaWidth;               //动态图宽度

	private String dynaHeight;              //动态图高度

	private String caseAttUrl;              //附件链接地址

	private Integer sortId;                 //排序id

	/**
	 * Boxed Integer with no range check, so null, 0, 1 or any other number is stored as given.
	 */
	private Integer isValid;                //是否有效

	/**
	 * Upload time and operation time are separate strings; neither is filled in automatically when
	 * the other is set.
	 */
	private String uploadTime;              //上传日期

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	/**
	 * This is the only numeric op field; the other operation details are free text.
	 */
	private Integer opSiteId;               //操作站点id

	private String opDesc;                  //操作描述

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns a boxed Long; unboxing it to long when it was never set throws a
	 * NullPointerException.
	 */
	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
	}

	public Long getCaseCategoryId() {
		return caseCategoryId;
	}

	public void setCaseCategoryId(Long caseCategoryId) {
		this.caseCategoryId = caseCategoryId;
	}

	public Integer getCaseAttType() {
		return caseAttType;
	}

	public void setCaseAttType(Integer caseAttType) {
		this.caseAttType = caseAttType;
	}

	public String getCaseAttName() {
		return caseAttName;
	}

	public void setCaseAttName(String caseAttName) {
		this.caseAttName = caseAttName;
	}

	public String getCaseAttFormat() {
		return caseAttFormat;
	}

	public void setCaseAttFormat(String caseAttFormat) {
		this.caseAttFormat = caseAttFormat;
	}

	public String getCaseAttSize() {
		return caseAttSize;
	}

	public void setCaseAttSize(String caseAttSize) {
		this.caseAttSize = caseAttSize;
	}

	public String getCaseAttWidth() {
		return caseAttWidth;
	}

	public void setCaseAttWidth(String caseAttWidth) {
		this.caseAttWidth = caseAttWidth;
	}

	public String getCaseAttHeight() {
		return caseAttHeight;
	}

	public void setCaseAttHeight(String caseAttHeight) {
		this.caseAttHeight = caseAttHeight;
	}

	public String getDynaWidth() {
		return dynaWidth;
	}

	public void setDynaWidth(String dynaWidth) {
		this.dynaWidth = dynaWidth;
	}

	public String getDynaHeight() {
		return dynaHeight;
	}

	public void setDynaHeight(String dynaHeight) {
		this.dynaHeight = dynaHeight;
	}

	public String getCaseAttUrl() {
		return caseAttUrl;
	}

	public void setCaseAttUrl(String caseAttUrl) {
		this.caseAttUrl = caseAttUrl;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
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
