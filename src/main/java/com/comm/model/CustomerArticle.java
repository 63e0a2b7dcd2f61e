/*
 * Holds one user article as a bean that JAX-RS form binding can fill. Each field marked with
 * @FormParam takes the value of the form key named in the annotation, and an absent key leaves
 * null. Numeric keys are converted to Long, Integer or Double. Times, URLs and text stay as plain
 * strings and are not parsed or checked. The defaults named in the field comments are not applied
 * here, so any value other than null comes from the form or from a setter. articleBody has no
 * annotation and is filled only through its setter.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 用户文章
 */
public class CustomerArticle extends BaseForm {
	
	/**
	 * Serialization checks this value against the class when an instance is read back. Changing it
	 * makes earlier serialized articles unreadable. It is scoped to this class, so another class
	 * that uses the same number does not clash with it.
	 */
	private static final long serialVersionUID = 135453L;
    /**
     * 文章Id
     */
    @FormParam(value="id")
    private Long id;
    
    /**
     * 文章Id
     */
    @FormParam(value="articleId")
    private Long articleId;

    /**
     * 文章作者（用户）ID
     */
    @FormParam(value="customerId")
    private Long customerId;

    /**
     * 文章名字
     */
    @FormParam(value="articleName")
    private String articleName;

    /**
     * 文章来源
     */
    @FormParam(value="articleSource")
    private String articleSource;

    /**
     * 文章摘要
     */
    @FormParam(value="articleAbstract")
    private String articleAbstract;

    /**
     * 文章存储URL
     */
    @FormParam(value="articleUrl")
    private String articleUrl;

    /**
     * 文章状态
     */
    @FormParam(value="articleStatus")
    private Integer articleStatus;

    /**
     * 文章创建时间
     */
    @FormParam(value="createTime")
    private String createTime;

    /**
     * 文章发布时间
     */
    @FormParam(value="publishTime")
    private String publishTime;

    /**
     * 浏览数
     */
    @FormParam(value="browseNum")
    private Long browseNum;

    /**
     * 笔记数
     */
    @FormParam(value="noteNum")
    private Long noteNum;

    /**
     * 讨论数
     */
    @FormParam(value="topicNum")
    private Long topicNum;
    
    /**
     * 跟帖数
     */
    @FormParam(value="followNum")
    private Long followNum;

    /**
     * 收藏数
     */
    @FormParam(value="collectionNum")
    private Long collectionNum;

    /**
     * 点评数
     */
    @FormParam(value="reviewNum")
    private Long reviewNum;

    /**
     * 转载数
     */
    @FormParam(value="reprintNum")
    private Long reprintNum;

    /**
     * 分享数
     */
    @FormParam(value="shareNum")
    private Long shareNum;

    /**
     * 顶数
     */
    @FormParam(value="upNum")
    private Long upNum;

    /**
     * 用于系统算出的排序
     */
    @FormParam(value="score")
    private Double score;
    
    /**
     * 是否用户公开精华 1是，0否 默认
     */
    @FormParam(value="isCustomeressential")
    private Integer isCustomeressential;
    
    /**
     * 是否系统精华: 1是，0否 默认
     */
    @FormParam(value="isSysessential")
    private Integer isSysessential;
    
    /**
     * 是否用户置顶：1是，0否 默认
     */
    @FormParam(value="isHeader")
    private Integer isHeader;
    
    /**
     * 排名
     */
    @FormParam(value="sortId")
    private Integer sortId;
    
    /**
     * 是否有效: 1是，0否 默认
     */
    @FormParam(value="isValid")
    private Integer isValid;
    
    private String articleBody;//文章内容
    
	/**
	 * id and articleId are separate fields bound from the separate keys "id" and "articleId".
	 * Setting one never changes the other, so callers must read the one they filled.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the value bound from the "articleId" form key, which is independent of getId.
	 */
	public Long getArticleId() {
		return articleId;
	}

	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}
	
	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	public String getArticleSource() {
		return articleSource;
	}

	public void setArticleSource(String articleSource) {
		this.articleSource = articleSource;
	}

	public String getArticleAbstract() {
		return articleAbstract;
	}

	public void setArticleAbstract(String articleAbstract) {
		this.articleAbstract = articleAbstract;
	}

	public String getArticleUrl() {
		return articleUrl;
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}

	/**
	 * Boxed Integer: a request without "articleStatus" leaves null, not 0. Status checks must
	 * handle null before unboxing.
	 */
	public Integer getArticleStatus() {
		return articleStatus;
	}

	public void setArticleStatus(Integer articleStatus) {
		this.articleStatus = articleStatus;
	}

	/**
	 * The time is kept exactly as the text that was sent. No format is enforced, so sorting or
	 * comparing it depends on every writer using one layout.
	 */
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

	/**
	 * Every counter here is a boxed Long and stays null when its key is absent. For example,
	 * getBrowseNum() + 1 on a fresh instance throws NullPointerException during unboxing.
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

	public Long getUpNum() {
		return upNum;
	}

	public void setUpNum(Long upNum) {
		this.upNum = upNum;
	}

	/**
	 * Bound through Double conversion, so the form text "3.5" becomes 3.5. Non-numeric text such
	 * as "abc" makes parameter conversion fail before this setter is reached.
	 */
	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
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
	 * The form key is taken from the annotation string, not from the field name. Renaming the
	 * field or the accessor keeps binding working, but the key "isCustomeressential" must match
	 * what clients send.
	 */
	public Integer getIsCustomeressential() {
		return isCustomeressential;
	}

	public void setIsCustomeressential(Integer isCustomeressential) {
		this.isCustomeressential = isCustomeressential;
	}

	public Integer getIsSysessential() {
		return isSysessential;
	}

	public void setIsSysessential(Integer isSysessential) {
		this.isSysessential = isSysessential;
	}

	/**
	 * Null unless setArticleBody was called, because form binding skips this field.
	 */
	public String getArticleBody() {
		return articleBody;
	}

	/**
	 * The only way to fill articleBody.
	 */
	public void setArticleBody(String articleBody) {
		this.articleBody = articleBody;
	}

}
