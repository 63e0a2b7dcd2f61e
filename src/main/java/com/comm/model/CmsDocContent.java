/*
 * Mutable bean for one content block of a document, linked by docId and ordered by sortId, with
 * its template path, validity flag and creation time. Nothing here stops several blocks from
 * sharing a docId. sortId is never assigned by the class, so callers supply the order.
 */
package com.comm.model;

/**
 * cms 文档内容信息
 */
public class CmsDocContent {

	private Long id;                       //主键id

	private Long docId;                    //文档id

	private String docContent;             //文档内容

	private String tplPath;                //模板路径

	private Integer sortId;                //排序id

	private Integer isValid;               //是否有效

	/**
	 * Kept as a String and not stamped by the class, so it holds whatever the caller sets.
	 */
	private String createTime;             //创建日期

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

	public String getDocContent() {
		return docContent;
	}

	public void setDocContent(String docContent) {
		this.docContent = docContent;
	}

	public String getTplPath() {
		return tplPath;
	}

	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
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

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
