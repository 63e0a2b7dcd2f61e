/*
 * Describes a vote started by a customer on a referenced resource, with its name, tally and time
 * window, as a bean that JAX-RS fills from form fields. No method computes or checks anything.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员投票
 */
public class CustomerVote {

	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * The bean carries both its own primary key id and a separate voteId, and nothing here
	 * requires them to match.
	 */
	@FormParam(value = "voteId")
	private Long voteId;                    //投票id

	@FormParam(value = "customerId")
	private Long customerId;                //发起会员id

	/**
	 * refId is read together with refType, which gives the kind of resource; setting one without
	 * the other leaves the pair ambiguous.
	 */
	@FormParam(value = "refId")
	private Long refId;                     //关联资源id

	@FormParam(value = "refType")
	private Integer refType;                //关联资源类型

	@FormParam(value = "voteName")
	private String voteName;                //投票名称

	/**
	 * voteNum is a stored Long, not a computed count: this class does not sum it from option
	 * records, and any value the form sends, including a negative one, is kept as is.
	 */
	@FormParam(value = "voteNum")
	private Long voteNum;                   //投票数

	/**
	 * The start and end strings are not parsed, so nothing here decides whether a vote is open.
	 */
	@FormParam(value = "startTime")
	private String startTime;               //开始时间

	@FormParam(value = "endTime")
	private String endTime;                 //结束时间

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	@FormParam(value = "sendSiteId")
	private Integer sendSiteId;             //来源站点id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVoteId() {
		return voteId;
	}

	public void setVoteId(Long voteId) {
		this.voteId = voteId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getRefType() {
		return refType;
	}

	public void setRefType(Integer refType) {
		this.refType = refType;
	}

	public String getVoteName() {
		return voteName;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}

	public Long getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(Long voteNum) {
		this.voteNum = voteNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
}
