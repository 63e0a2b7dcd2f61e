/*
 * Describes one attachment of an article, linked to it through articleId and bound field by field
 * from form keys through @FormParam. The type is an Integer code; size, format, spec, height,
 * width and URL are strings stored unchanged. Absent keys leave null, and the defaults noted in
 * the field comments are not applied here.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 文章附件
 */
public class CustomerArticleAttachment extends BaseForm {
	
    /**
     * Serialization identity for this class. Changing it makes previously serialized attachments
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1354543L;
    /**
     * ID
     */
    @FormParam(value="id")
    private Long id;

    /**
     * 文章ID
     */
    @FormParam(value="articleId")
    private Long articleId;

    /**
     * 文章附件类型：1：图片，2:声音，3：视频，4：flash，5：其它
     */
    @FormParam(value="articleAttType")
    private Integer articleAttType;

    /**
     * 文章附件大小
     */
    @FormParam(value="articleAttSize")
    private String articleAttSize;

    /**
     * 文章附件格式
     */
    @FormParam(value="articleAttFormat")
    private String articleAttFormat;

    /**
     * 文章附件规格
     */
    @FormParam(value="articleAttSpec")
    private String articleAttSpec;

    /**
     * 文章附件高度
     */
    @FormParam(value="articleAttHeight")
    private String articleAttHeight;

    /**
     * 文章附件宽度
     */
    @FormParam(value="articleAttWidth")
    private String articleAttWidth;


    /**
     * 文章附件存储路径
     */
    @FormParam(value="articleAttUrl")
    private String articleAttUrl;


    /**
     * 附件上传时间
     */
    @FormParam(value="uploadTime")
    private String uploadTime;

    /**
     * 附件排序id
     */
    @FormParam(value="sortId")
    private Integer sortId;

    /**
     * 是否有效：1是，0否
     */
    @FormParam(value="isValid")
    private Integer isValid;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getArticleId() {
		return articleId;
	}

	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}

	/**
	 * Codes 1 to 5 follow the field comment, but any integer binds. A value such as 9 is stored
	 * without complaint, so callers that branch on type need a fallback case.
	 */
	public Integer getArticleAttType() {
		return articleAttType;
	}

	public void setArticleAttType(Integer articleAttType) {
		this.articleAttType = articleAttType;
	}

	/**
	 * Size is held as text, so "1024" and "1 KB" both bind unchanged. Numeric comparison needs
	 * parsing by the caller.
	 */
	public String getArticleAttSize() {
		return articleAttSize;
	}

	public void setArticleAttSize(String articleAttSize) {
		this.articleAttSize = articleAttSize;
	}

	public String getArticleAttFormat() {
		return articleAttFormat;
	}

	public void setArticleAttFormat(String articleAttFormat) {
		this.articleAttFormat = articleAttFormat;
	}

	public String getArticleAttSpec() {
		return articleAttSpec;
	}

	public void setArticleAttSpec(String articleAttSpec) {
		this.articleAttSpec = articleAttSpec;
	}

	/**
	 * Height and width are strings too. Comparing "90" with "100" as text orders them the wrong
	 * way round, so parse them before comparing.
	 */
	public String getArticleAttHeight() {
		return articleAttHeight;
	}

	public void setArticleAttHeight(String articleAttHeight) {
		this.articleAttHeight = articleAttHeight;
	}

	public String getArticleAttWidth() {
		return articleAttWidth;
	}

	public void setArticleAttWidth(String articleAttWidth) {
		this.articleAttWidth = articleAttWidth;
	}

	public String getArticleAttUrl() {
		return articleAttUrl;
	}

	public void setArticleAttUrl(String articleAttUrl) {
		this.articleAttUrl = articleAttUrl;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	/**
	 * Boxed Integer: an attachment posted without "sortId" has null here. Comparators over
	 * attachments must place nulls explicitly.
	 */
	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	/**
	 * The 1/0 flag stays null when the key is absent, which is neither valid nor invalid until a
	 * caller decides.
	 */
	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

}
