package com.comm.model;

import com.comm.util.BaseForm;

public class CommDataTag extends BaseForm{
	private static final long serialVersionUID = 135453L;
	
    private Long id;
	private Long parentId;
	private String tagName;
	private String tagNameEn;
	private Integer tagType;
	private String tagUrl;
	private String tagDesc;
	private Integer treeLevel;
	private Integer isLeaf;
	private String tagFullPath;
	private Long videoNum;
	private Long topicNum;
	private Long docNum;
	private Long articleNum;
	private Long noteNum;
	private Long customerId;
	private String createTime;
    private Integer sortId;
    private Integer isValid;
    private Long followNum;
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
