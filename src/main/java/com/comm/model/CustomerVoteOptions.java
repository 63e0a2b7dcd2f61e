/*
 * Describes one option of a vote, linking it by voteId to the vote and by refCustomerId to a
 * customer, with its tally and two page paths. JAX-RS @FormParam injection fills the fields, and
 * the getters and setters only move values in and out.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员投票选项
 */
public class CustomerVoteOptions {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "voteId")
	private Long voteId;                    //投票id

	/**
	 * voteName is repeated here beside voteId, so it can drift from the name on the vote itself;
	 * nothing keeps the copies equal.
	 */
	@FormParam(value = "voteName")
	private String voteName;                //投票名称

	/**
	 * optionsId is a String, unlike the Long ids elsewhere in the bean, so it is bound and
	 * compared as text.
	 */
	@FormParam(value = "optionsId")
	private String optionsId;               //选项id

	@FormParam(value = "optionsName")
	private String optionsName;             //选项名称

	/**
	 * A wrapper type, so an omitted form field leaves it null.
	 */
	@FormParam(value = "refCustomerId")
	private Long refCustomerId;             //选项对应会员id

	@FormParam(value = "customerSummary")
	private String customerSummary;         //会员简介

	/**
	 * This tally is stored per option and is not summed into or checked against the vote-level
	 * count.
	 */
	@FormParam(value = "voteNum")
	private Long voteNum;                   //得票数

	/**
	 * Two paths are kept, one per page variant, and each is set on its own.
	 */
	@FormParam(value = "pageStoragePath")
	private String pageStoragePath;         //网页路径

	@FormParam(value = "webStoragePath")
	private String webStoragePath;          //手机网页路径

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

	public String getVoteName() {
		return voteName;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}

	public String getOptionsId() {
		return optionsId;
	}

	public void setOptionsId(String optionsId) {
		this.optionsId = optionsId;
	}

	public String getOptionsName() {
		return optionsName;
	}

	public void setOptionsName(String optionsName) {
		this.optionsName = optionsName;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public String getCustomerSummary() {
		return customerSummary;
	}

	public void setCustomerSummary(String customerSummary) {
		this.customerSummary = customerSummary;
	}

	public Long getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(Long voteNum) {
		this.voteNum = voteNum;
	}

	public String getPageStoragePath() {
		return pageStoragePath;
	}

	public void setPageStoragePath(String pageStoragePath) {
		this.pageStoragePath = pageStoragePath;
	}

	public String getWebStoragePath() {
		return webStoragePath;
	}

	public void setWebStoragePath(String webStoragePath) {
		this.webStoragePath = webStoragePath;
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
