/*
 * Mutable bean for one case record: its identity and owner, patient details, narrative sections,
 * storage paths for generated pages, engagement counters, permission values, and lifecycle flags
 * and times. id and caseId are separate keys, and refCustomerId links the case to its owner by
 * value. Counters are boxed Longs and times are Strings, so nothing here increments, parses or
 * orders them. Each setter writes its argument directly.
 */
package com.comm.model;

/**
 * 病例基本信息
 */
public class CaseBaseinfo {

	private Long id;                       //主键id

	/**
	 * A second key beside id; CaseSupplement and CaseTag each carry a field of the same name.
	 */
	private Long caseId;                   //病例id

	private String caseName;               //病例名称

	private Long refCustomerId;            //所属客户id

	private Integer sexId;                 //患者性别（1:男 2:女）

	/**
	 * Age is split into years, months and days as three Strings that the class never combines or
	 * checks, so they may even be non-numeric.
	 */
	private String age;                    //患者年龄（岁）

	private String ageMonth;               //患者年龄（月）

	private String ageDay;                 //患者年龄（天）

	/**
	 * Stored only as text here, unlike CaosCustomerBaseinfo, which also keeps an id for it.
	 */
	private String areasExpertise;         //专业领域

	/**
	 * The narrative sections from here through reason are independent free-text fields with no
	 * length or format checks.
	 */
	private String mainNarrate;            //主诉

	private String illnessHistory;         //病史

	private String professionalChecking;   //专科检查

	private String discussion;             //讨论

	private String reason;                 //病因

	/**
	 * No status values are defined in this class, so any Integer, or null, is accepted.
	 */
	private Integer caseStatus;            //病例状态

	private String caseUrl;                //病例地址

	/**
	 * The template path and the two output paths are plain strings, and nothing in this class
	 * keeps them in step with each other or with caseUrl.
	 */
	private String tplPath;                //模板路径

	private String pageStoragePath;        //网站页面路径

	private String webStoragePath;         //手机页面路径

	/**
	 * The counters are boxed Longs, so a fresh object holds null rather than 0; a caller doing
	 * getBrowseNum() + 1 before setting a value gets a NullPointerException from unboxing.
	 */
	private Long browseNum;                //浏览数

	private Long collectionNum;            //收藏数

	private Long reviewNum;                //评论数

	private Long reprintNum;               //转载数

	private Long preferUpNum;              //喜欢支持数

	private Long followFansNum;            //关注数

	/**
	 * Both permission values are plain Longs here, and this class applies no rules to them.
	 */
	private Long sortListAuthority;        //分类列表二级权限

	private Long sortAuthoritySecondary;   //分类权限+二次权限

	/**
	 * Flags are boxed Integers, so an unset value stays null.
	 */
	private Integer isHeader;              //是否首图（0:否 1:是）

	private Integer isValid;               //是否有效

	/**
	 * The three times are Strings, so comparing them is textual, not chronological, unless the
	 * stored format happens to sort that way.
	 */
	private String createTime;             //创建日期

	private String publishTime;            //发布日期

	/**
	 * The accessors keep this spelling, getMoidfyTime and setMoidfyTime, so any mapping by
	 * property name must use moidfyTime as well.
	 */
	private String moidfyTime;             //修改日期

	/**
	 * Independent of caseStatus and isValid; setting one does not change the others.
	 */
	private Integer isDraft;               //是否草稿

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
	}

	public String getCaseName() {
		return caseName;
	}

	public void setCaseName(String caseName) {
		this.caseName = caseName;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public Integer getSexId() {
		return sexId;
	}

	public void setSexId(Integer sexId) {
		this.sexId = sexId;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAgeMonth() {
		return ageMonth;
	}

	public void setAgeMonth(String ageMonth) {
		this.ageMonth = ageMonth;
	}

	public String getAgeDay() {
		return ageDay;
	}

	public void setAgeDay(String ageDay) {
		this.ageDay = ageDay;
	}

	public String getAreasExpertise() {
		return areasExpertise;
	}

	public void setAreasExpertise(String areasExpertise) {
		this.areasExpertise = areasExpertise;
	}

	public String getMainNarrate() {
		return mainNarrate;
	}

	public void setMainNarrate(String mainNarrate) {
		this.mainNarrate = mainNarrate;
	}

	public String getIllnessHistory() {
		return illnessHistory;
	}

	public void setIllnessHistory(String illnessHistory) {
		this.illnessHistory = illnessHistory;
	}

	public String getProfessionalChecking() {
		return professionalChecking;
	}

	public void setProfessionalChecking(String professionalChecking) {
		this.professionalChecking = professionalChecking;
	}

	public String getDiscussion() {
		return discussion;
	}

	public void setDiscussion(String discussion) {
		this.discussion = discussion;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getCaseStatus() {
		return caseStatus;
	}

	public void setCaseStatus(Integer caseStatus) {
		this.caseStatus = caseStatus;
	}

	public String getCaseUrl() {
		return caseUrl;
	}

	public void setCaseUrl(String caseUrl) {
		this.caseUrl = caseUrl;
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

	public Long getBrowseNum() {
		return browseNum;
	}

	public void setBrowseNum(Long browseNum) {
		this.browseNum = browseNum;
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

	public Long getPreferUpNum() {
		return preferUpNum;
	}

	public void setPreferUpNum(Long preferUpNum) {
		this.preferUpNum = preferUpNum;
	}

	public Long getFollowFansNum() {
		return followFansNum;
	}

	public void setFollowFansNum(Long followFansNum) {
		this.followFansNum = followFansNum;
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

	public Integer getIsHeader() {
		return isHeader;
	}

	public void setIsHeader(Integer isHeader) {
		this.isHeader = isHeader;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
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

	public String getMoidfyTime() {
		return moidfyTime;
	}

	public void setMoidfyTime(String moidfyTime) {
		this.moidfyTime = moidfyTime;
	}

	public Integer getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Integer isDraft) {
		this.isDraft = isDraft;
	}
}
