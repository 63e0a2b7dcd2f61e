/*
 * Holds one user note, which may review, repost or reply to another item. parentId links it to
 * another note, and refId with refName identifies its source. Every field, including noteContent,
 * binds from a form key through @FormParam, and absent keys leave null. The counters are boxed
 * Longs and the flags boxed Integers. Times and tags are plain strings, not parsed.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 用户笔记
 */
public class CustomerNote extends BaseForm {
	
    /**
     * ID
     */
    @FormParam(value="id")
    private Long id;

    /**
     * 用户ID
     */
    @FormParam(value="customerId")
    private Long customerId;
    
    /**
     * 笔记ID
     */
    @FormParam(value="customerNoteId")
    private Long customerNoteId;

    /**
     * 父级笔记ID
     */
    @FormParam(value="parentId")
    private Long parentId;

    /**
     * 笔记类型：1点评，2转载，3回复
     */
    @FormParam(value="noteType")
    private Integer noteType;

    /**
     * 笔记源ID
     */
    @FormParam(value="refId")
    private Long refId;

    /**
     * 笔记源名称
     */
    @FormParam(value="refName")
    private String refName;

    /**
     * 笔记名称
     */
    @FormParam(value="noteName")
    private String noteName;

    /**
     * 笔记发布时间：格式=2017-01-16 00:00:00
     */
    @FormParam(value="publishTime")
    private String publishTime;

    /**
     * 笔记标签
     */
    @FormParam(value="noteTag")
    private String noteTag;

    /**
     * 笔记是否公开：0私有，1公开 默认
     */
    @FormParam(value="isPublic")
    private Integer isPublic;
    
    /**
     * 笔记是否匿名：0否，1是 默认
     */
    @FormParam(value="isAnonymous")
    private Integer isAnonymous;

    /**
     * 笔记推荐数
     */
    @FormParam(value="recommendNum")
    private Long recommendNum;

    /**
     * 笔记收藏数
     */
    @FormParam(value="collectionNum")
    private Long collectionNum;

    /**
     * 笔记点评数
     */
    @FormParam(value="reviewNum")
    private Long reviewNum;

    /**
     * 笔记转载数
     */
    @FormParam(value="reprintNum")
    private Long reprintNum;
    
    /**
     * 笔记浏览数
     */
    @FormParam(value="browseNum")
    private Long browseNum;

    /**
     * 笔记分享数
     */
    @FormParam(value="shareNum")
    private Long shareNum;

    /**
     * 笔记顶数
     */
    @FormParam(value="upNum")
    private Long upNum;

    /**
     * 踩数
     */
    @FormParam(value="downNum")
    private Long downNum;

    /**
     * 是否用户置顶：1是，0否 默认
     */
    @FormParam(value="isHeader")
    private Integer isHeader;

    /**
     * 操作IP
     */
    @FormParam(value="opIp")
    private String opIp;

    /**
     * 操作地址
     */
    @FormParam(value="opAddress")
    private String opAddress;

    /**
     * 是否有效：1是，0否 默认
     */
    @FormParam(value="isValid")
    private Integer isValid;
    
    /**
     * 笔记内容
     */
    @FormParam(value="noteContent")
    private String noteContent;

	/**
	 * customerNoteId is bound from its own form key and is independent of id. Code that looks a
	 * note up must choose which identifier it means.
	 */
	public Long getCustomerNoteId() {
		return customerNoteId;
	}

	public void setCustomerNoteId(Long customerNoteId) {
		this.customerNoteId = customerNoteId;
	}

	/**
	 * Review and reprint counters are grouped here with the note's other counters. Each is null
	 * until bound or set, so incrementing requires a null check first.
	 */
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

	/**
	 * Returns the value bound from the "id" key, separate from customerNoteId.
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

	/**
	 * Holds another note's id with no check that it exists or differs from this note's own id.
	 * Code that walks parent chains should stop when an id repeats.
	 */
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Type codes 1 to 3 follow the field comment. The code only says whether refId and parentId
	 * relate to a reviewed, reposted or replied item. Other integers bind unchecked.
	 */
	public Integer getNoteType() {
		return noteType;
	}

	public void setNoteType(Integer noteType) {
		this.noteType = noteType;
	}

	/**
	 * Source id of the note; together with noteType it tells which item the note is attached to.
	 */
	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	public String getNoteName() {
		return noteName;
	}

	public void setNoteName(String noteName) {
		this.noteName = noteName;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * Tags are one string as sent. No splitting or separator is defined here.
	 */
	public String getNoteTag() {
		return noteTag;
	}

	public void setNoteTag(String noteTag) {
		this.noteTag = noteTag;
	}

	/**
	 * The defaults in the field comments, public 1 and anonymous 0, are not applied. A form
	 * without these keys leaves null, so visibility logic must map null to the intended default.
	 */
	public Integer getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(Integer isPublic) {
		this.isPublic = isPublic;
	}

	public Integer getIsAnonymous() {
		return isAnonymous;
	}

	public void setIsAnonymous(Integer isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	/**
	 * Boxed Long counter. A form value such as "12" binds as 12, and non-numeric text fails
	 * conversion before the setter runs.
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

	public Long getBrowseNum() {
		return browseNum;
	}

	public void setBrowseNum(Long browseNum) {
		this.browseNum = browseNum;
	}

	public Long getShareNum() {
		return shareNum;
	}

	public void setShareNum(Long shareNum) {
		this.shareNum = shareNum;
	}

	public Long getUpNum() {
		return upNum;
	}

	public void setUpNum(Long upNum) {
		this.upNum = upNum;
	}

	/**
	 * The down count sits beside upNum. No relation between the two counts is enforced here.
	 */
	public Long getDownNum() {
		return downNum;
	}

	public void setDownNum(Long downNum) {
		this.downNum = downNum;
	}

	public Integer getIsHeader() {
		return isHeader;
	}

	public void setIsHeader(Integer isHeader) {
		this.isHeader = isHeader;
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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	/**
	 * Unlike the article body, note content is form-bound under "noteContent", so a posted form
	 * fills it directly.
	 */
	public String getNoteContent() {
		return noteContent;
	}

	public void setNoteContent(String noteContent) {
		this.noteContent = noteContent;
	}


    
}
