/*
 * Holds one attachment of a news document as a plain bean on top of BaseForm. Each annotated field
 * is filled from the same-named field of a form-encoded JAX-RS request. The accessors read and
 * replace those values with no checks or conversion, so every field stays null until a form or a
 * caller sets it.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 描述：新闻附件
 */
public class CmsDocAttachment extends BaseForm {
    /**
     * When instances go through Java serialization, this number is compared with the one in the
     * stream. Changing it makes previously serialized instances of this class fail to load.
     */
    private static final long serialVersionUID = 135453L;
    /**
     * Wrapper types such as Long let an absent form field leave the value null. A field that is
     * present but not numeric cannot be converted, and the request binding fails.
     */
    @FormParam(value = "id")
    private Long id;                       //新闻文件附件id
    @FormParam(value = "docId")
    private Long docId;                    //新闻文件id
    /**
     * Nothing here checks the code, so a value such as 7 or -1 is stored as given.
     */
    @FormParam(value = "docAttType")
    private Integer docAttType;            //附件类型（0（默认0）:PDF 1:Word 2:PPT 3:CAJ 4:WPS 5:原文档 6:Epub）
    /**
     * The size is kept as text, so a form value such as "1.5" stays the string "1.5". Any size
     * arithmetic or comparison must parse it first.
     */
    @FormParam(value = "docAttSize")
    private String docAttSize;             //附件大小（单位（m））
    @FormParam(value = "docAttFormat")
    private String docAttFormat;           //文件附件格式（enum{jpg|jpeg|png|pdf|word}）
    @FormParam(value = "docAttSpec")
    private String docAttSpec;             //附件规格（enum{1x1 | 2x2 | ...}）
    /**
     * Height and width are strings as well, so they compare as text: "100" sorts before "20".
     */
    @FormParam(value = "docAttHeight")
    private String docAttHeight;           //附件高度
    @FormParam(value = "docAttWidth")
    private String docAttWidth;            //附件宽度
    @FormParam(value = "docAttUrl")
    private String docAttUrl;              //文件附件链接地址
    @FormParam(value = "uploadTime")
    private String uploadTime;             //上传日期
    @FormParam(value = "sortId")
    private Integer sortId;                //新闻附件排序id（0为置顶）
    @FormParam(value = "isValid")
    private Integer isValid;               //是否有效
    @FormParam(value = "sendSiteId")
    private Integer sendSiteId;            //发送站点id
    /**
     * No set of values is enforced for this flag. Both this field and isValid are null until set,
     * so a null check must come before any comparison or unboxing to int.
     */
    @FormParam(value = "isDownload")
    private Integer isDownload;            //是否允许下载


    public Integer getSendSiteId() {
        return sendSiteId;
    }

    public void setSendSiteId(Integer sendSiteId) {
        this.sendSiteId = sendSiteId;
    }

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

    public Integer getDocAttType() {
        return docAttType;
    }

    public void setDocAttType(Integer docAttType) {
        this.docAttType = docAttType;
    }

    public String getDocAttSize() {
        return docAttSize;
    }

    public void setDocAttSize(String docAttSize) {
        this.docAttSize = docAttSize;
    }

    public String getDocAttFormat() {
        return docAttFormat;
    }

    public void setDocAttFormat(String docAttFormat) {
        this.docAttFormat = docAttFormat;
    }

    public String getDocAttSpec() {
        return docAttSpec;
    }

    public void setDocAttSpec(String docAttSpec) {
        this.docAttSpec = docAttSpec;
    }

    public String getDocAttHeight() {
        return docAttHeight;
    }

    public void setDocAttHeight(String docAttHeight) {
        this.docAttHeight = docAttHeight;
    }

    public String getDocAttWidth() {
        return docAttWidth;
    }

    public void setDocAttWidth(String docAttWidth) {
        this.docAttWidth = docAttWidth;
    }

    public String getDocAttUrl() {
        return docAttUrl;
    }

    public void setDocAttUrl(String docAttUrl) {
        this.docAttUrl = docAttUrl;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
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

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }
}
