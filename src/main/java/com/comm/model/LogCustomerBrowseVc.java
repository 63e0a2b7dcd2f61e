/*
 * Holds one browse record for a member: the content type code, the URL, open and leave times, the
 * source channel, the sending site and a validity flag. Unlike the other log beans here, it has no
 * op* audit fields.
 */
package com.comm.model;

/**
 * 会员浏览日志(Vc)
 */
public class LogCustomerBrowseVc {

	private Long id;                        //主键id

	private Long customerId;                //会员id

	/**
	 * Any Integer is accepted, not only the four listed codes.
	 */
	private Integer browseType;             //浏览类型(4:视频 5:文库 9:话题 10:病例)

	private String browseUrl;               //浏览地址

	private String openTime;                //打开时间

	/**
	 * Both times are Strings, so computing a dwell time requires parsing them. Nothing checks that
	 * leaveTime comes after openTime, or that it is set at all.
	 */
	private String leaveTime;               //离开时间

	/**
	 * Free text; the listed channels are not enforced.
	 */
	private String opSource;                //来源(网站/手机/ios/android)

	private Integer sendSiteId;             //来源站点id

	private Integer isValid;                //是否有效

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

	public Integer getBrowseType() {
		return browseType;
	}

	public void setBrowseType(Integer browseType) {
		this.browseType = browseType;
	}

	public String getBrowseUrl() {
		return browseUrl;
	}

	public void setBrowseUrl(String browseUrl) {
		this.browseUrl = browseUrl;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public String getOpSource() {
		return opSource;
	}

	public void setOpSource(String opSource) {
		this.opSource = opSource;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
