/*
 * Records one operation on a video as a mutable bean. The video's descriptive fields, paths,
 * times, counters, flags, storage fields and activity fields are followed by six op-prefixed
 * fields for the operation. Each field is private with a plain getter and setter that pass values
 * through unchanged. There is no validation, no default and no link between fields, so unset
 * fields read as null and related values can disagree.
 */
package com.comm.model;

/**
 * 视频操作日志
 */
public class LogCmsVideo {

	/**
	 * This record's id and videoId are independent; setting one never fills in the other.
	 */
	private Long id;                        //主键id

	private Long videoId;                   //视频id

	private String videoName;               //视频名称

	/**
	 * videoType and videoStatus have no listed codes, and their setters accept any Integer or
	 * null.
	 */
	private Integer videoType;              //videoType

	private String videoAuthor;             //videoAuthor

	private String videoTranslator;         //videoTranslator

	private String videoSource;             //videoSource

	private String videoAbstract;           //videoAbstract

	private String videoUrl;                //videoUrl

	private Integer videoStatus;            //videoStatus

	private String videoLogoUrl;            //videoLogoUrl

	/**
	 * pageStoragePath and webStoragePath are separate strings; changing one leaves the other as it
	 * was.
	 */
	private String pageStoragePath;         //网页路径

	private Long refCustomerId;             //关联会员id

	/**
	 * createTime, publishTime and lastUpdateTime are strings with no format check, and none is set
	 * automatically.
	 */
	private String createTime;              //创建时间

	private String publishTime;             //发布时间

	/**
	 * The counters from noteNum to preferUpNum are boxed Long values: null means unset and differs
	 * from 0, and the class never increments them.
	 */
	private Long noteNum;                   //笔记数

	private Long topicNum;                  //topicNum

	private Long followNum;                 //followNum

	private Long playNum;                   //播放数

	private Long collectionNum;             //收藏数

	private Long reviewNum;                 //评论数

	private Long reprintNum;                //转载数

	private Long shareNum;                  //分享数

	private Long preferUpNum;               //点赞数

	/**
	 * A Double passed through unchanged, so null, NaN or the infinities are all stored as given.
	 */
	private Double videoScore;              //videoScore

	/**
	 * The flags, sort order and validity field are Integer, so they can be null, and the class
	 * limits them to no range.
	 */
	private Integer isCustomerEssential;    //是否会员精华

	private Integer isSysEssential;         //是否系统精华

	private Integer isHeader;               //是否置顶

	private Integer sortId;                 //排序

	private Integer isValid;                //是否有效

	private String webStoragePath;          //手机网页路径

	private String lastUpdateTime;          //lastUpdateTime

	/**
	 * Play duration is a string, so "90" and "00:01:30" are both accepted, and any arithmetic
	 * needs the caller to parse it.
	 */
	private String playTime;                //播放时长

	private String tplPath;                 //模板路径

	private Integer sendSiteId;             //来源站点id

	/**
	 * The two authority values are separate Long fields; nothing here combines them.
	 */
	private Long sortListAuthority;         //sortListAuthority

	private Long sortAuthoritySecondary;    //sortAuthoritySecondary

	/**
	 * qiniuId, qiniuStatus and isQiniu are set independently, so nothing prevents isQiniu from
	 * being 0 while qiniuId holds a value.
	 */
	private String qiniuId;                 //qiniuId

	private Integer qiniuStatus;            //qiniuStatus

	private Integer isQiniu;                //isQiniu

	/**
	 * activityId and activityStatus are independent; a status can be stored while activityId is
	 * still null.
	 */
	private Long activityId;                //activityId

	private Integer activityStatus;         //activityStatus

	/**
	 * The op fields describe the logged operation, not the video; opSiteId is kept apart from
	 * sendSiteId.
	 */
	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	private String opDesc;                  //操作描述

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

	public Integer getVideoType() {
		return videoType;
	}

	public void setVideoType(Integer videoType) {
		this.videoType = videoType;
	}

	public String getVideoAuthor() {
		return videoAuthor;
	}

	public void setVideoAuthor(String videoAuthor) {
		this.videoAuthor = videoAuthor;
	}

	public String getVideoTranslator() {
		return videoTranslator;
	}

	public void setVideoTranslator(String videoTranslator) {
		this.videoTranslator = videoTranslator;
	}

	public String getVideoSource() {
		return videoSource;
	}

	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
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

	/**
	 * Unboxing the status when it was never set throws a NullPointerException, so check for null
	 * before switching on it.
	 */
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

	public String getPageStoragePath() {
		return pageStoragePath;
	}

	public void setPageStoragePath(String pageStoragePath) {
		this.pageStoragePath = pageStoragePath;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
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

	public Long getFollowNum() {
		return followNum;
	}

	public void setFollowNum(Long followNum) {
		this.followNum = followNum;
	}

	/**
	 * Comparing two returned play counts with == checks references, so equal counts outside -128
	 * to 127, for example 2000, can compare unequal; use equals.
	 */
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

	public String getWebStoragePath() {
		return webStoragePath;
	}

	public void setWebStoragePath(String webStoragePath) {
		this.webStoragePath = webStoragePath;
	}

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

	public Long getSortAuthoritySecondary() {
		return sortAuthoritySecondary;
	}

	public void setSortAuthoritySecondary(Long sortAuthoritySecondary) {
		this.sortAuthoritySecondary = sortAuthoritySecondary;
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

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	/**
	 * Returns the boxed Integer; comparing two results with equals avoids the reference check that
	 * == performs.
	 */
	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public String getOpDate() {
		return opDate;
	}

	/**
	 * No timestamp is supplied here; without a call to this setter, opDate stays null.
	 */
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
