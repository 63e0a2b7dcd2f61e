/*
 * Holds one topic record as a mutable bean of identity, text, storage paths, timestamps, counters,
 * flags and sort keys, each with a getter and setter that do no checking. None of the fields
 * carries @FormParam, so no form binding fills them and callers populate the object through the
 * setters. Every field is a wrapper type or a String, so an unset value reads as null rather than
 * 0 or false.
 */
package com.comm.model;

import com.comm.util.BaseForm;

/**
 * Silences compiler warnings about members that no code references.
 */
@SuppressWarnings("unused")
public class CmsTopic  extends BaseForm{

	/**
	 * id and topicId are separate Long fields, and nothing in this class links one to the other.
	 */
	private Long id;
	private Long customerId;
	private Long topicId;
	private String topicName;
	private Integer topicType;
	private String topicDiscuss;
	private String topicUrl;
	/**
	 * The template and storage paths are plain strings that are never normalized or checked for
	 * existence.
	 */
	private String tplPath;
	private String pageStoragePath;
	private String webStoragePath;
	/**
	 * Times are kept as text with no parsing. Ordering two of them as strings matches time order
	 * only if both share one fixed-width format: "2024-1-9" sorts after "2024-1-10" as text.
	 */
	private String createTime;
	private String publishTime;
	private String lastReplyTime;
	/**
	 * The counters are Long wrappers, so a fresh instance holds null. Code such as getBrowseNum()
	 * + 1 throws NullPointerException on unboxing until a value has been set.
	 */
	private Long collectionNum;
	private Long reviewNum;
	private Long reprintNum;
	private Long shareNum;
	private Long preferUpNum;
	private Long browseNum;
	private Long followFansNum;
	/**
	 * The flags are Integer rather than boolean, so they can be null and can hold any number;
	 * nothing restricts them to 0 and 1.
	 */
	private Integer isCustomerEssential;
	private Integer isSysEssential;
	private Integer isHeader;
	/**
	 * sortId is an Integer while the two later sort keys are Long. Values beyond 2147483647 fit
	 * only in the Long keys.
	 */
	private Integer sortId;
	private Integer isValid;
	/**
	 * sendSiteId is an Integer, unlike the Long identifiers above.
	 */
	private Integer sendSiteId;
	private Long sortListAuthority;
	private Long sortAuthoritySecondary;
	private Integer isDraft;
	/**
	 * The accessors follow declaration order. Each setter stores its argument directly, null
	 * included.
	 */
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
	public Long getTopicId() {
		return topicId;
	}
	public void setTopicId(Long topicId) {
		this.topicId = topicId;
	}
	public String getTopicName() {
		return topicName;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	public Integer getTopicType() {
		return topicType;
	}
	public void setTopicType(Integer topicType) {
		this.topicType = topicType;
	}
	public String getTopicDiscuss() {
		return topicDiscuss;
	}
	public void setTopicDiscuss(String topicDiscuss) {
		this.topicDiscuss = topicDiscuss;
	}
	public String getTopicUrl() {
		return topicUrl;
	}
	public void setTopicUrl(String topicUrl) {
		this.topicUrl = topicUrl;
	}
	public String getTplPath() {
		return tplPath;
	}
	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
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
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	public String getLastReplyTime() {
		return lastReplyTime;
	}
	public void setLastReplyTime(String lastReplyTime) {
		this.lastReplyTime = lastReplyTime;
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
	public Long getShareNum() {
		return shareNum;
	}
	public void setShareNum(Long shareNum) {
		this.shareNum = shareNum;
	}
	public Long getPreferUpNum() {
		return preferUpNum;
	}
	public void setPreferUpNum(Long preferUpNum) {
		this.preferUpNum = preferUpNum;
	}
	public Long getBrowseNum() {
		return browseNum;
	}
	public void setBrowseNum(Long browseNum) {
		this.browseNum = browseNum;
	}
	public Long getFollowFansNum() {
		return followFansNum;
	}
	public void setFollowFansNum(Long followFansNum) {
		this.followFansNum = followFansNum;
	}
	public Integer getIsCustomerEssential() {
		return isCustomerEssential;
	}
	public void setIsCustomerEssential(Integer isCustomerEssential) {
		this.isCustomerEssential = isCustomerEssential;
	}
	public Integer getIsSysEssential() {
		return isSysEssential;
	}
	public void setIsSysEssential(Integer isSysEssential) {
		this.isSysEssential = isSysEssential;
	}
	public Integer getIsHeader() {
		return isHeader;
	}
	public void setIsHeader(Integer isHeader) {
		this.isHeader = isHeader;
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
	public Integer getSendSiteId() {
		return sendSiteId;
	}
	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
	/**
	 * The two sort keys are read and written independently, and no method derives one from the
	 * other.
	 */
	public Long getSortListAuthority() {
		return sortListAuthority;
	}
	public void setSortListAuthority(Long sortListAuthority) {
		this.sortListAuthority = sortListAuthority;
	}
	public Long getSortAuthoritySecondary() {
		return sortAuthoritySecondary;
	}
	public void setSortAuthoritySecondary(Long sortAuthoritySecondary) {
		this.sortAuthoritySecondary = sortAuthoritySecondary;
	}
	public Integer getIsDraft() {
		return isDraft;
	}
	/**
	 * Any Integer is accepted here, including null and values other than 0 or 1.
	 */
	public void setIsDraft(Integer isDraft) {
		this.isDraft = isDraft;
	}
	
}
