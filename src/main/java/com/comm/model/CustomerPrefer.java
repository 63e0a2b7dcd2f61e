/*
 * Stores a customer's reaction to an item identified by refId: a useful or not-useful choice, an
 * up or down choice, and related flags. Each field binds from its form key through @FormParam, and
 * absent keys leave null. Codes are accepted as any integer, and the publish time stays as
 * unparsed text.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 个人喜好配置
 */
public class CustomerPrefer extends BaseForm {


    /**
     * 个人喜好配置ID
     */
    @FormParam(value="id")
    private Long id;

    /**
     * 所属个人ID
     */
    @FormParam(value="customerId")
    private Long customerId;

    /**
     * 有用类型：0 无，1 有用，2 没用
     */
    @FormParam(value="usefulType")
    private Integer usefulType;

    /**
     * 顶，踩类型：1顶，2踩
     */
    @FormParam(value="upDownType")
    private Integer upDownType;

    /**
     * 关联ID
     */
    @FormParam(value="refId")
    private Long refId;

    /**
     * 发布时间：格式=2017-01-16 00:00:00
     */
    @FormParam(value="publishTime")
    private String publishTime;

    /**
     * 操作ip
     */
    @FormParam(value="opIp")
    private String opIp;

    /**
     * 操作地址
     */
    @FormParam(value="opAddress")
    private String opAddress;

    /**
     * 用于用户注册时的临时标记不登录操作
     */
    @FormParam(value="ifAnonymous")
    private Integer ifAnonymous;
    
    /**
     * 是否顶 1不顶，2顶
     */
    @FormParam(value="ifHeader")
    private Integer ifHeader;
    
    /**
     * 是否有效：1是，0否 默认
     */
    @FormParam(value="isValid")
    private Integer isValid;

    /**
     * Form-bound under "sendSiteId". A null here means the request omitted it.
     */
    @FormParam(value="sendSiteId")
    private Integer sendSiteId;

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

	public Integer getUsefulType() {
		return usefulType;
	}

	public void setUsefulType(Integer usefulType) {
		this.usefulType = usefulType;
	}

	/**
	 * Only 1 and 2 have meaning according to the field comment. There is no zero case here, unlike
	 * usefulType, so a null or 0 means no vote was sent.
	 */
	public Integer getUpDownType() {
		return upDownType;
	}

	public void setUpDownType(Integer upDownType) {
		this.upDownType = upDownType;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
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

	/**
	 * A flag used during sign-up without login, according to its comment. It is stored as sent and
	 * nothing here acts on it.
	 */
	public Integer getIfAnonymous() {
		return ifAnonymous;
	}

	public void setIfAnonymous(Integer ifAnonymous) {
		this.ifAnonymous = ifAnonymous;
	}

	/**
	 * Its codes (1 not up, 2 up) differ from the 1/0 convention of isValid, so checks on it must
	 * use 2 for true.
	 */
	public Integer getIfHeader() {
		return ifHeader;
	}

	public void setIfHeader(Integer ifHeader) {
		this.ifHeader = ifHeader;
	}

	/**
	 * 1/0 validity flag that holds null when absent. The default of 0 in the comment is not
	 * applied.
	 */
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
