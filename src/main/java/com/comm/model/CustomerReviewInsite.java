/*
 * Carries one customer review entry: who posted and who is cited, its parent entry, moderation
 * status, engagement counters and the requester's IP and address text. Every field except
 * sendSiteId and isDraft has @FormParam, so a JAX-RS runtime injecting it as a bean parameter
 * fills those from the same-named form fields. The two bare fields stay null until code calls
 * their setters. Beyond getters and setters there is no logic, and the codes in reviewType,
 * reviewStatus and the flag fields are not range-checked.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 会员感悟
 */
public class CustomerReviewInsite extends BaseForm{

   

	/**
	 * id
	 */
    @FormParam("id")
    private Long id;

    /**
     * 发布会员
     */
    @FormParam("customerId")
    private Long customerId;
    
    /**
	 * 引用会员
	 */
    @FormParam("refCustomerId")
    private Long refCustomerId;
    
    /**
	 * 父评论ID
	 */
    @FormParam("parentId")
    private Long parentId;

    /**
	 * 0原创1转载2引用3未采纳信息
	 */
    @FormParam("reviewType")
    private Long reviewType;
    
/**
	 * 0待审核 1通过 2不通过
	 */
    @FormParam("reviewStatus")
    private Integer reviewStatus;

    /**
     * 信息引用
     */
    @FormParam("refId")
    private Long refId;

    /**
     * 信息路径
     */
    @FormParam("refUrl")
    private String refUrl;

    /**
     * 发布时间
     */
    @FormParam("publishTime")
    private String publishTime;

    /**
     * 推荐数
     */
    @FormParam("recommendNum")
    private Long recommendNum;

    /**
     * 收藏数
     */
    @FormParam("collectionNum")
    private Long collectionNum;

    /**
     * 评论数
     */
    @FormParam("reviewNum")
    private Long reviewNum;

    /**
     * 转发数
     */
    @FormParam("reprintNum")
    private Long reprintNum;
    
    /**
     * 点赞数
     */
    @FormParam("upNum")
    private Long upNum;

    /**
     * 踩数
     */
    @FormParam("downNum")
    private Long downNum;

    /**
     * 操作IP
     */
    @FormParam("opIp")
    private String opIp;

    /**
     * 操作IP地址
     */
    @FormParam("opAddress")
    private String opAddress;

    /**
     * 是否匿名 1:匿名   0:不匿名
     */
    @FormParam("ifAnonymous")
    private Integer ifAnonymous;

    /**
     * 是否匿名隐藏头像
     */
    @FormParam("ifHeader")
    private Integer ifHeader;

    /**
     * 1:有效  0:无效
     */
    @FormParam("isValid")
    private Integer isValid;
    
    /**
     * 感悟内容
     */
    @FormParam("reviewContent")
    private String reviewContent;

    /**
     * 发布渠道站点
     */
    private Integer sendSiteId;

    private Integer isDraft;//是否是草稿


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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * reviewType is a Long, so getReviewType().equals(1) compares against an Integer and is false
     * even when the stored value is 1. Compare with 1L or use longValue() after a null check.
     */
    public Long getReviewType() {
        return reviewType;
    }

    public void setReviewType(Long reviewType) {
        this.reviewType = reviewType;
    }

    /**
     * reviewStatus is a boxed Integer left null when the form omits it, so `int s =
     * getReviewStatus();` throws NullPointerException in that case.
     */
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * refId is a Long here, while refUrl is a separate String. Nothing in this class keeps the two
     * consistent with each other.
     */
    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Each counter is a boxed Long that stays null when its form field is absent. Incrementing it
     * therefore needs a null check first, since null + 1 throws NullPointerException on unboxing.
     */
    public Long getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(Long recommendNum) {
        this.recommendNum = recommendNum;
    }

    public Long getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(Long collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Long getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(Long reviewNum) {
        this.reviewNum = reviewNum;
    }

    public Long getReprintNum() {
        return reprintNum;
    }

    public void setReprintNum(Long reprintNum) {
        this.reprintNum = reprintNum;
    }

    public Long getUpNum() {
        return upNum;
    }

    public void setUpNum(Long upNum) {
        this.upNum = upNum;
    }

    public Long getDownNum() {
        return downNum;
    }

    public void setDownNum(Long downNum) {
        this.downNum = downNum;
    }

    /**
     * opIp and opAddress are stored as given, with no format validation of the IP text.
     */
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
     * ifAnonymous and ifHeader are independent Integer fields, and no code here ties one to the
     * other.
     */
    public Integer getIfAnonymous() {
        return ifAnonymous;
    }

    public void setIfAnonymous(Integer ifAnonymous) {
        this.ifAnonymous = ifAnonymous;
    }

    public Integer getIfHeader() {
        return ifHeader;
    }

    public void setIfHeader(Integer ifHeader) {
        this.ifHeader = ifHeader;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public Long getRefCustomerId() {
        return refCustomerId;
    }

    public void setRefCustomerId(Long refCustomerId) {
        this.refCustomerId = refCustomerId;
    }

    /**
     * sendSiteId is an Integer while the id fields are Long. Comparing it with a Long via equals
     * is always false, so convert with longValue() first.
     */
    public Integer getSendSiteId() {
        return sendSiteId;
    }

    public void setSendSiteId(Integer sendSiteId) {
        this.sendSiteId = sendSiteId;
    }

	public Integer getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Integer isDraft) {
		this.isDraft = isDraft;
	}
    
    
}
