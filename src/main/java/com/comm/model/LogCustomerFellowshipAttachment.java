/*
 * Logs one operation on an attachment of a member's fellowship enrolment. It holds the owner, the
 * fellowship id and name, the attachment's type, name, format and URL, its creation time and
 * validity, plus the op* audit fields. Fields start null, and each setter stores its argument
 * directly, with no checks.
 */
package com.comm.model;

/**
 * 会员进修附件操作日志
 */
public class LogCustomerFellowshipAttachment {

	private Long id;                        //主键id

	private Long customerId;                //客户id

	/**
	 * Long id; the class does not check that a fellowship with this id exists.
	 */
	private Long fellowshipId;              //进修项目id

	/**
	 * Name kept beside fellowshipId and set separately, so the two can disagree.
	 */
	private String fellowshipName;          //进修项目名称

	/**
	 * Integer code with no range check; null is accepted.
	 */
	private Integer fellowshipAttType;      //附件类型

	private String fellowshipAttName;       //附件名称

	/**
	 * Format is text and is not compared with the extension in fellowshipAttName or
	 * fellowshipAttUrl.
	 */
	private String fellowshipAttFormat;     //附件格式

	/**
	 * Plain String; the URL is not validated or resolved.
	 */
	private String fellowshipAttUrl;        //附件地址

	/**
	 * Like opDate, a String with no format enforced.
	 */
	private String createTime;              //创建时间

	/**
	 * Boxed, so null is a possible value; unboxing it throws NullPointerException.
	 */
	private Integer isValid;                //是否有效（1有效 0无效）

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	/**
	 * Free text; nothing limits its length.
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

	public Long getFellowshipId() {
		return fellowshipId;
	}

	public void setFellowshipId(Long fellowshipId) {
		this.fellowshipId = fellowshipId;
	}

	public String getFellowshipName() {
		return fellowshipName;
	}

	public void setFellowshipName(String fellowshipName) {
		this.fellowshipName = fellowshipName;
	}

	public Integer getFellowshipAttType() {
		return fellowshipAttType;
	}

	public void setFellowshipAttType(Integer fellowshipAttType) {
		this.fellowshipAttType = fellowshipAttType;
	}

	public String getFellowshipAttName() {
		return fellowshipAttName;
	}

	public void setFellowshipAttName(String fellowshipAttName) {
		this.fellowshipAttName = fellowshipAttName;
	}

	public String getFellowshipAttFormat() {
		return fellowshipAttFormat;
	}

	public void setFellowshipAttFormat(String fellowshipAttFormat) {
		this.fellowshipAttFormat = fellowshipAttFormat;
	}

	public String getFellowshipAttUrl() {
		return fellowshipAttUrl;
	}

	public void setFellowshipAttUrl(String fellowshipAttUrl) {
		this.fellowshipAttUrl = fellowshipAttUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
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
