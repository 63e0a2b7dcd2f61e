/*
 * Holds one video record as a mutable bean. The fields from id through webStoragePath carry
 * @FormParam, so a JAX-RS runtime can fill them from same-named form parameters. The remaining
 * fields (update and play time, template path, site, sort keys, the qiniu fields and the activity
 * fields) are filled only through their setters. Every accessor stores or returns its value
 * unchecked, and every field is a wrapper or String, so anything never set reads as null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * Silences compiler warnings about members that no code references.
 */
@SuppressWarnings("unused")
public class CmsVideo extends BaseForm{

	/**
	 * id and videoId are separate Long fields, each bound from its own parameter and never linked
	 * here.
	 */
	@FormParam("id")
	private Long id;
	@FormParam("videoId")
	private Long videoId;
	@FormParam("videoName")
	private String videoName;
	/**
	 * An absent videoType leaves null. A value such as "mp4" cannot become an Integer, so binding
	 * fails.
	 */
	@FormParam("videoType")
	private Integer videoType;
	/**
	 * Author, translator, source and abstract are free text, stored exactly as posted with no
	 * length or content checks.
	 */
	@FormParam("videoAuthor")
	private String videoAuthor;
	@FormParam("videoTranslator")
	private String videoTranslator;
	@FormParam("videoSource")
	private String videoSource;
	@FormParam("videoAbstract")
	private String videoAbstract;
	/**
	 * The video URL and logo URL are stored as given and are not checked as URLs.
	 */
	@FormParam("videoUrl")
	private String videoUrl;
	@FormParam("videoStatus")
	private Integer videoStatus;
	@FormParam("videoLogoUrl")
	private String videoLogoUrl;
	/**
	 * Unlike the fields after webStoragePath, this path can arrive directly from the form.
	 */
	@FormParam("pageStoragePath")
	private String pageStoragePath; 
	/**
	 * refCustomerId must parse as a Long; an empty or non-numeric value makes binding fail.
	 */
	@FormParam("refCustomerId")
	private Long refCustomerId;
	/**
	 * Creation and publish times are strings kept in whatever format the sender used, with no
	 * parsing here.
	 */
	@FormParam("createTime")
	private String createTime;
	@FormParam("publishTime")
	private String publishTime;
	/**
	 * The counters are Long wrappers that stay null when their parameter is absent. Unboxing one,
	 * as in getPlayNum() + 1, then throws NullPointerException.
	 */
	@FormParam("noteNum")
	private Long noteNum;
	@FormParam("topicNum")
	private Long topicNum;
	@FormParam("followNum")
	private Long followNum;
	@FormParam("playNum")
	private Long playNum;
	@FormParam("collectionNum")
	private Long collectionNum;
	@FormParam("reviewNum")
	private Long reviewNum;
	@FormParam("reprintNum")
	private Long reprintNum;
	@FormParam("shareNum")
	private Long shareNum;
	@FormParam("preferUpNum")
	private Long preferUpNum;
	/**
	 * The score is converted from text to Double. "7.5" becomes 7.5, and strings such as "NaN" or
	 * "Infinity" also convert, so the stored value is not bounded.
	 */
	@FormParam("videoScore")
	private Double videoScore;
	/**
	 * The flags are Integer, so they can be null or any number; nothing restricts them to 0 and 1.
	 */
	@FormParam("isCustomerEssential")
	private Integer isCustomerEssential;
	@FormParam("isSysEssential")
	private Integer isSysEssential;
	@FormParam("isHeader")
	private Integer isHeader;
	/**
	 * An absent sortId is null, so sorting code that unboxes it must treat null first.
	 */
	@FormParam("sortId")
	private Integer sortId;
	@FormParam("isValid")
	private Integer isValid;
	/**
	 * This is the last form-bound field. Every field declared after it stays null after binding
	 * unless a setter is called.
	 */
	@FormParam("webStoragePath")
	private String webStoragePath;
	
	/**
	 * lastUpdateTime and playTime are plain strings set only by code, never by the form.
	 */
	private String lastUpdateTime;
	
	private String playTime;
	
	private String tplPath;
	
	private Integer sendSiteId; 
	
	/**
	 * The two sort keys are Long values set only through their setters, with no relation enforced
	 * between them.
	 */
	private Long sortListAuthority;
	
	private Long sortAuthoritySecondary;
	
	/**
	 * qiniuId, qiniuStatus and isQiniu are independent fields, and no method keeps them consistent
	 * with each other.
	 */
	private String qiniuId;
	
	private Integer qiniuStatus;
	
	private Integer isQiniu;
	
	/**
	 * activityId and activityStatus are also unbound and independent. A status can be set without
	 * an id, and the reverse.
	 */
	private Long activityId;
	
	private Integer activityStatus;
	
	
	/**
	 * The accessors are grouped differently from the declarations, which has no effect on
	 * behaviour.
	 */
	public String getPageStoragePath() {
		return pageStoragePath;
	}
	public void setPageStoragePath(String pageStoragePath) {
		this.pageStoragePath = pageStoragePath;
	}
	public Long getActivityId() {
		return activityId;
	}
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}
	public Integer getActivityStatus() {
		return activityStatus;
	}
	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}
	public String getQiniuId() {
		return qiniuId;
	}
	public void setQiniuId(String qiniuId) {
		this.qiniuId = qiniuId;
	}
	public Integer getQiniuStatus() {
		return qiniuStatus;
	}
	public void setQiniuStatus(Integer qiniuStatus) {
		this.qiniuStatus = qiniuStatus;
	}
	public Integer getIsQiniu() {
		return isQiniu;
	}
	public void setIsQiniu(Integer isQiniu) {
		this.isQiniu = isQiniu;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getVideoId() {
		return videoId;
	}
	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}
	public String getVideoName() {
		return videoName;
	}
	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}
	public String getVideoAbstract() {
		return videoAbstract;
	}
	public void setVideoAbstract(String videoAbstract) {
		this.videoAbstract = videoAbstract;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public Integer getVideoStatus() {
		return videoStatus;
	}
	public void setVideoStatus(Integer videoStatus) {
		this.videoStatus = videoStatus;
	}
	public String getVideoLogoUrl() {
		return videoLogoUrl;
	}
	public void setVideoLogoUrl(String videoLogoUrl) {
		this.videoLogoUrl = videoLogoUrl;
	}
	public Long getPlayNum() {
		return playNum;
	}
	public void setPlayNum(Long playNum) {
		this.playNum = playNum;
	}
	public Long getCollectionNum() {
		return collectionNum;
	}
	public void setCollectionNum(Long collectionNum) {
		this.collectionNum = collectionNum;
	}
	/**
	 * Returns the stored Double as is, which may be null or NaN.
	 */
	public Double getVideoScore() {
		return videoScore;
	}
	public void setVideoScore(Double videoScore) {
		this.videoScore = videoScore;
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
	public Long getPreferUpNum() {
		return preferUpNum;
	}
	public void setPreferUpNum(Long preferUpNum) {
		this.preferUpNum = preferUpNum;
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
	public Long getNoteNum() {
		return noteNum;
	}
	public void setNoteNum(Long noteNum) {
		this.noteNum = noteNum;
	}
	public Long getTopicNum() {
		return topicNum;
	}
	public void setTopicNum(Long topicNum) {
		this.topicNum = topicNum;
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
	public Long getFollowNum() {
		return followNum;
	}
	public void setFollowNum(Long followNum) {
		this.followNum = followNum;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public Long getRefCustomerId() {
		return refCustomerId;
	}
	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	/**
	 * The getters for type, author, translator and source come before their setters; the accessors
	 * still pair one-to-one with the fields.
	 */
	public Integer getVideoType() {
		return videoType;
	}
	public String getVideoAuthor() {
		return videoAuthor;
	}
	public String getVideoTranslator() {
		return videoTranslator;
	}
	public String getVideoSource() {
		return videoSource;
	}
	public void setVideoType(Integer videoType) {
		this.videoType = videoType;
	}
	
	public void setVideoAuthor(String videoAuthor) {
		this.videoAuthor = videoAuthor;
	}
	public void setVideoTranslator(String videoTranslator) {
		this.videoTranslator = videoTranslator;
	}
	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
	}
	public String getWebStoragePath() {
		return webStoragePath;
	}
	public void setWebStoragePath(String webStoragePath) {
		this.webStoragePath = webStoragePath;
	}
	
	/**
	 * The only way this field gets a value is this setter, since the field has no form binding.
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	

	public String getPlayTime() {
		return playTime;
	}
	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}
	
	
	public String getTplPath() {
		return tplPath;
	}
	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}
	
	
	/**
	 * sendSiteId is an Integer that setters store without checks, null included.
	 */
	public Integer getSendSiteId() {
		return sendSiteId;
	}
	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
	
	
	public Long getSortListAuthority() {
		return sortListAuthority;
	}
	public void setSortListAuthority(Long sortListAuthority) {
		this.sortListAuthority = sortListAuthority;
	}
	
	
	/**
	 * Like the other sort key, this accessor returns the stored value directly and can return
	 * null.
	 */
	public Long getSortAuthoritySecondary() {
		return sortAuthoritySecondary;
	}
	public void setSortAuthoritySecondary(Long sortAuthoritySecondary) {
		this.sortAuthoritySecondary = sortAuthoritySecondary;
	}
	 
}
