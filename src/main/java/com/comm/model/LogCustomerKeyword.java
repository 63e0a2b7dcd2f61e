/*
 * Records one search keyword entered by a member, as a mutable bean whose getters and setters pass
 * values through unchanged. keyWord is stored exactly as given, with no trimming or case change,
 * and an empty or null keyword is accepted.
 */
package com.comm.model;

/**
 * 用户搜索关键词日志
 */
public class LogCustomerKeyword {

	private Long id;                        //主键

	private Long customerId;                //搜索用户id

	private String keyWord;                 //搜索关键词

	private Integer isValid;                //是否有效（0:无效 1:有效）

	private Integer sendSiteId;             //来源站点id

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

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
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
