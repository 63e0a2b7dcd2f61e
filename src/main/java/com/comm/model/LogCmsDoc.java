/*
 * Records one operation on a library document as a mutable bean. The document's descriptive, path,
 * counter, flag, status and storage fields are followed by six op-prefixed fields that describe
 * the operation. Every field is private and reached through a plain getter and setter that store
 * and return the value unchanged. There is no validation, no default and no link between fields,
 * so an unset field reads as null and related fields can disagree with one another.
 */
package com.comm.model;

/**
 * 文库(文档)操作日志
 */
public class LogCmsDoc {

	/**
	 * id and docId are independent: setting one never fills in the other, so a record can carry a
	 * document id while its own id is still null.
	 */
	private Long id;                        //新闻内容id

	private Long docId;                     //新闻原表id

	private String docName;                 //文件名称

	/**
	 * The listed codes are not enforced; setDocType(2) or a null is stored as given.
	 */
	private Integer docType;                //文件附件类型（enum{0:图片附件（jpg）. 1:文本附件（word）}）

	private String docAuthor;               //作者

	private String docTranslator;           //译者

	private String docSource;               //来源

	private String docAbstract;             //摘要

	private String docPress;                //出版社

	private String docPublicationCode;      //出版代码

	/**
	 * Year and issue are kept as strings, so "2" and "02" are different values here and no numeric
	 * range is checked.
	 */
	private String docJournalYear;          //期刊年度

	private String docJournalMonth;         //期刊期数

	private String docJournalCode;          //期刊代码

	private String docUrl;                  //完整新闻内容链接地址

	/**
	 * pageStoragePath, webStoragePath and appStoragePath are three separate paths; updating one
	 * leaves the others as they were.
	 */
	private String pageStoragePath;         //网络路径

	private String docLogoUrl;              //logo地址

	private Long refCustomerId;             //所属客户ID

	/**
	 * All the time fields are strings with no format applied, so the text passed in is the text
	 * read back.
	 */
	private String createTime;              //创建日期

	private String publishTime;             //发布日期

	private String lastNoteTime;            //最后标注日期

	private String lastDiscussTime;         //最后讨论日期

	private String lastReviewTime;          //最后评论日期

	/**
	 * The counters are boxed Long values: null means never set and is distinct from 0, and the
	 * class never increments them itself.
	 */
	private Long browseNum;                 //浏览数

	private Long noteNum;                   //标注数

	private Long collectionNum;             //收藏数

	private Long reviewNum;                 //评论数

	private Long reprintNum;                //转载数

	private Long shareNum;                  //分享数

	private Long preferUpNum;               //喜欢支持数

	/**
	 * A Double, so the score is held as the nearest binary fraction to the value set.
	 */
	private Double docScore;                //新闻内容得分

	private Integer isCustomerEssential;    //是否是客户重点新闻内容（enum{0:否 1:是}）

	private Integer isSysEssential;         //是否是系统重点新闻内容（enum{0:否 1:是}）

	private Integer isHeader;               //是否是首图新闻（enum{0:否 1:是}）

	/**
	 * The class gives 0 no special treatment; it is stored like any other sort value.
	 */
	private Integer sortId;                 //新闻内容排序id（0为置顶）

	private Integer isValid;                //是否有效

	/**
	 * Any Integer is accepted, including null and codes absent from the list, such as 7 or 10.
	 */
	private Integer docStatus;              //新闻内容状态（enum{0:初始 1:已发布 2:已下架 3:发布中 4:发布不成功 5撤稿  6删除 8:待发布 9:越权发布 11:标引中 12:审核中 13:审核中且部分通过 14:审核中且审核不通过 -1发送失败}）

	/**
	 * Stored independently of docStatus; the class neither requires status 5 before a reason is
	 * set nor clears the reason when the status changes.
	 */
	private String reason;                  //撤稿原因

	private String tplPath;                 //模板路径

	private String lastUpdateTime;          //最后修改时间

	private String webStoragePath;          //新闻pc网络路径

	private Integer sendSiteId;             //发送站点id

	/**
	 * sortListAuthority and sortAuthoritySecondary are separate Long values; nothing here combines
	 * them or derives one from the other.
	 */
	private Long sortListAuthority;         //分类列表二级权限

	private Long followNum;                 //点赞数

	private Long sortAuthoritySecondary;    //分类权限+二次权限

	private Integer isDraft;                //是否草稿

	/**
	 * Stored apart from docUrl; nothing in the class decides which of the two a reader should use.
	 */
	private String externalUrl;             //外部链接

	private String appStoragePath;          //新闻APP网络路径

	/**
	 * qiniuId, qiniuStatus and isQiniu are set independently, so nothing stops isQiniu from being
	 * 0 while qiniuId holds a value.
	 */
	private String qiniuId;                 //七牛ID

	private Integer qiniuStatus;            //七牛状态

	private Integer isQiniu;                //是否为七牛

	/**
	 * The op fields describe the logged operation rather than the document; opSiteId is kept apart
	 * from sendSiteId, and neither is copied into the other.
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

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public Integer getDocType() {
		return docType;
	}

	public void setDocType(Integer docType) {
		this.docType = docType;
	}

	public String getDocAuthor() {
		return docAuthor;
	}

	public void setDocAuthor(String docAuthor) {
		this.docAuthor = docAuthor;
	}

	public String getDocTranslator() {
		return docTranslator;
	}

	public void setDocTranslator(String docTranslator) {
		this.docTranslator = docTranslator;
	}

	public String getDocSource() {
		return docSource;
	}

	public void setDocSource(String docSource) {
		this.docSource = docSource;
	}

	public String getDocAbstract() {
		return docAbstract;
	}

	public void setDocAbstract(String docAbstract) {
		this.docAbstract = docAbstract;
	}

	public String getDocPress() {
		return docPress;
	}

	public void setDocPress(String docPress) {
		this.docPress = docPress;
	}

	public String getDocPublicationCode() {
		return docPublicationCode;
	}

	public void setDocPublicationCode(String docPublicationCode) {
		this.docPublicationCode = docPublicationCode;
	}

	public String getDocJournalYear() {
		return docJournalYear;
	}

	public void setDocJournalYear(String docJournalYear) {
		this.docJournalYear = docJournalYear;
	}

	public String getDocJournalMonth() {
		return docJournalMonth;
	}

	public void setDocJournalMonth(String docJournalMonth) {
		this.docJournalMonth = docJournalMonth;
	}

	public String getDocJournalCode() {
		return docJournalCode;
	}

	public void setDocJournalCode(String docJournalCode) {
		this.docJournalCode = docJournalCode;
	}

	public String getDocUrl() {
		return docUrl;
	}

	public void setDocUrl(String docUrl) {
		this.docUrl = docUrl;
	}

	public String getPageStoragePath() {
		return pageStoragePath;
	}

	public void setPageStoragePath(String pageStoragePath) {
		this.pageStoragePath = pageStoragePath;
	}

	public String getDocLogoUrl() {
		return docLogoUrl;
	}

	public void setDocLogoUrl(String docLogoUrl) {
		this.docLogoUrl = docLogoUrl;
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

	public String getLastNoteTime() {
		return lastNoteTime;
	}

	public void setLastNoteTime(String lastNoteTime) {
		this.lastNoteTime = lastNoteTime;
	}

	public String getLastDiscussTime() {
		return lastDiscussTime;
	}

	public void setLastDiscussTime(String lastDiscussTime) {
		this.lastDiscussTime = lastDiscussTime;
	}

	public String getLastReviewTime() {
		return lastReviewTime;
	}

	public void setLastReviewTime(String lastReviewTime) {
		this.lastReviewTime = lastReviewTime;
	}

	/**
	 * Returns the boxed Long. Comparing two such values with == compares references, which matches
	 * equal numbers only inside the cached range of -128 to 127, so two counts of 1000 can compare
	 * unequal; use equals or unbox first.
	 */
	public Long getBrowseNum() {
		return browseNum;
	}

	public void setBrowseNum(Long browseNum) {
		this.browseNum = browseNum;
	}

	public Long getNoteNum() {
		return noteNum;
	}

	public void setNoteNum(Long noteNum) {
		this.noteNum = noteNum;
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

	public Double getDocScore() {
		return docScore;
	}

	/**
	 * Accepts null, NaN and the infinities alike, because the value is passed through unchanged.
	 */
	public void setDocScore(Double docScore) {
		this.docScore = docScore;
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

	/**
	 * Unboxing the result when no status was set throws a NullPointerException, so check for null
	 * before a switch on it.
	 */
	public Integer getDocStatus() {
		return docStatus;
	}

	public void setDocStatus(Integer docStatus) {
		this.docStatus = docStatus;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getTplPath() {
		return tplPath;
	}

	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getWebStoragePath() {
		return webStoragePath;
	}

	public void setWebStoragePath(String webStoragePath) {
		this.webStoragePath = webStoragePath;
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

	public Long getFollowNum() {
		return followNum;
	}

	public void setFollowNum(Long followNum) {
		this.followNum = followNum;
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

	public void setIsDraft(Integer isDraft) {
		this.isDraft = isDraft;
	}

	public String getExternalUrl() {
		return externalUrl;
	}

	public void setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
	}

	public String getAppStoragePath() {
		return appStoragePath;
	}

	public void setAppStoragePath(String appStoragePath) {
		this.appStoragePath = appStoragePath;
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

	public String getOpDate() {
		return opDate;
	}

	/**
	 * No current time is supplied by default; unless the caller sets it, opDate stays null.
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
