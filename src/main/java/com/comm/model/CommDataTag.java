/*
 * Form bean for a tag: its names, type, URL and description, its place in a hierarchy, and a set
 * of counters. Every field is filled by JAX-RS from the form parameter named in its @FormParam,
 * and each has a plain getter and setter with no logic. Because the setters only assign, the
 * hierarchy fields and the counters hold exactly what the request or caller supplied. They are
 * never derived from one another here.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class CommDataTag extends BaseForm{
	private static final long serialVersionUID = 135453L;
	
    @FormParam(value = "id")
    private Long id;
	/**
	 * parentId, treeLevel, isLeaf and tagFullPath are independent fields. No code here keeps them
	 * consistent, so a tag can carry a tree level that does not match the depth of its parent
	 * chain.
	 */
	@FormParam(value = "parentId")
	private Long parentId;
	@FormParam(value = "tagName")
	private String tagName;
	@FormParam(value = "tagNameEn")
	private String tagNameEn;
	@FormParam(value = "tagType")
	private Integer tagType;
	@FormParam(value = "tagUrl")
	private String tagUrl;
	@FormParam(value = "tagDesc")
	private String tagDesc;
	@FormParam(value = "treeLevel")
	private Integer treeLevel;
	/**
	 * isLeaf is an Integer, not a boolean, so it may hold null or values other than the ones
	 * callers test for.
	 */
	@FormParam(value = "isLeaf")
	private Integer isLeaf;
	@FormParam(value = "tagFullPath")
	private String tagFullPath;
	/**
	 * The per-kind counters are Longs taken from the request or set by callers. Nothing here
	 * increments or recomputes them, so they stay as set until replaced.
	 */
	@FormParam(value = "videoNum")
	private Long videoNum;
	@FormParam(value = "topicNum")
	private Long topicNum;
	@FormParam(value = "docNum")
	private Long docNum;
	@FormParam(value = "articleNum")
	private Long articleNum;
	@FormParam(value = "noteNum")
	private Long noteNum;
	@FormParam(value = "customerId")
	private Long customerId;
	/**
	 * Creation time is a string with no parsing, so its format is whatever the sender uses.
	 */
	@FormParam(value = "createTime")
	private String createTime;
    @FormParam(value = "sortId")
    private Integer sortId;
    @FormParam(value = "isValid")
    private Integer isValid;
    /**
     * followNum and caseNum are nullable counters like the others above; their accessors sit at
     * the end of the class.
     */
    @FormParam(value = "followNum")
    private Long followNum;
    @FormParam(value = "caseNum")
    private Long caseNum;
	
	public Long getId() {
		return id;
	}
	public Long getParentId() {
		return parentId;
	}
	public String getTagName() {
		return tagName;
	}
	public String getTagNameEn() {
		return tagNameEn;
	}
	public Integer getTagType() {
		return tagType;
	}
	public String getTagUrl() {
		return tagUrl;
	}
	public String getTagDesc() {
		return tagDesc;
	}
	public Integer getTreeLevel() {
		return treeLevel;
	}
	public Integer getIsLeaf() {
		return isLeaf;
	}
	public String getTagFullPath() {
		return tagFullPath;
	}
	public Long getVideoNum() {
		return videoNum;
	}
	public Long getTopicNum() {
		return topicNum;
	}
	public Long getDocNum() {
		return docNum;
	}
	public Long getArticleNum() {
		return articleNum;
	}
	public Long getNoteNum() {
		return noteNum;
	}
	public Long getCustomerId() {
		return customerId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public Integer getSortId() {
		return sortId;
	}
	public Integer getIsValid() {
		return isValid;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public void setTagNameEn(String tagNameEn) {
		this.tagNameEn = tagNameEn;
	}
	public void setTagType(Integer tagType) {
		this.tagType = tagType;
	}
	public void setTagUrl(String tagUrl) {
		this.tagUrl = tagUrl;
	}
	public void setTagDesc(String tagDesc) {
		this.tagDesc = tagDesc;
	}
	public void setTreeLevel(Integer treeLevel) {
		this.treeLevel = treeLevel;
	}
	public void setIsLeaf(Integer isLeaf) {
		this.isLeaf = isLeaf;
	}
	public void setTagFullPath(String tagFullPath) {
		this.tagFullPath = tagFullPath;
	}
	public void setVideoNum(Long videoNum) {
		this.videoNum = videoNum;
	}
	public void setTopicNum(Long topicNum) {
		this.topicNum = topicNum;
	}
	public void setDocNum(Long docNum) {
		this.docNum = docNum;
	}
	public void setArticleNum(Long articleNum) {
		this.articleNum = articleNum;
	}
	public void setNoteNum(Long noteNum) {
		this.noteNum = noteNum;
	}
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}
	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
	public Long getFollowNum() {
		return followNum;
	}
	public void setFollowNum(Long followNum) {
		this.followNum = followNum;
	}
	public Long getCaseNum() {
		return caseNum;
	}
	public void setCaseNum(Long caseNum) {
		this.caseNum = caseNum;
	}
	
	
}
