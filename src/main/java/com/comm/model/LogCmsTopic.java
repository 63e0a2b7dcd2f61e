/*
 * Records one operation on a topic as a mutable bean. The topic's identity, paths, times, counters
 * and flags are followed by six op-prefixed fields describing the operation. Each field is private
 * with a plain getter and setter that pass the value through unchanged, with no validation,
 * defaults or derived values, so unset fields read as null.
 */
package com.comm.model;

/**
 * 话题操作日志
 */
public class LogCmsTopic {

	/**
	 * Three separate ids sit side by side: this record's id, the member's customerId and the
	 * topicId; none is derived from another.
	 */
	private Long id;                        //主键id

	private Long customerId;                //会员id

	private Long topicId;                   //话题id

	private String topicName;               //话题名称

	/**
	 * No codes are listed for this Integer and the setter checks nothing, so any value or null is
	 * kept.
	 */
	private Integer topicType;              //topicType

	/**
	 * Held as free text; the class puts no length or content limit on it.
	 */
	private String topicDiscuss;            //topicDiscuss

	private String topicUrl;                //topicUrl

	private String tplPath;                 //模板路径

	/**
	 * The page path and the mobile web path are independent strings; setting one does not change
	 * the other.
	 */
	private String pageStoragePath;         //网页路径

	private String webStoragePath;          //手机网页路径

	/**
	 * Creation, publish and last-reply times are strings with no format check, and none is filled
	 * in automatically.
	 */
	private String createTime;              //创建时间

	private String publishTime;             //发布时间

	private String lastReplyTime;           //lastReplyTime

	/**
	 * Counters are boxed Long values, so null means not set and differs from 0; the class never
	 * adjusts them itself.
	 */
	private Long collectionNum;             //收藏数

	private Long reviewNum;                 //评论数

	private Long reprintNum;                //转载数

	private Long shareNum;                  //分享数

	private Long preferUpNum;               //点赞数

	private Long browseNum;                 //浏览数

	private Long followFansNum;             //followFansNum

	/**
	 * The flags through isValid are Integer rather than boolean, so they can be null and are not
	 * limited to 0 and 1.
	 */
	private Integer isCustomerEssential;    //是否会员精华

	private Integer isSysEssential;         //是否系统精华

	private Integer isHeader;               //是否置顶

	private Integer sortId;                 //排序

	private Integer isValid;                //是否有效

	private Integer sendSiteId;             //来源站点id

	/**
	 * Both authority fields are kept as separate Long values; nothing here combines them.
	 */
	private Long sortListAuthority;         //sortListAuthority

	private Long sortAuthoritySecondary;    //sortAuthoritySecondary

	private Integer isDraft;                //是否草稿

	/**
	 * The op fields describe the operation, not the topic; opSiteId is stored separately from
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

	/**
	 * Comparing two returned Long values with == checks references, so equal counts outside -128
	 * to 127, such as 500, can compare unequal; use equals instead.
	 */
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

	/**
	 * Unboxing this to int when it was never set throws a NullPointerException.
	 */
	public Integer getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Integer isDraft) {
		this.isDraft = isDraft;
	}

	public String getOpDate() {
		return opDate;
	}

	/**
	 * The setter adds no timestamp of its own; if the caller never sets it, opDate stays null.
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
