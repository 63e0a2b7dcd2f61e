/*
 * Holds one journal item that can be filled in two ways. A form-encoded JAX-RS request fills it
 * through the FormParam names, and Nuxeo XMap fills it from an XML item element through the
 * attributes named in the XNode annotations. Only title, English title, author, summary, URL and
 * status are read from XML. The id, column, issue year and issue month come only from forms or
 * setters. CmsJoaColumn builds these objects from its item child elements.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

import org.nuxeo.common.xmap.annotation.XNode;
import org.nuxeo.common.xmap.annotation.XObject;

/**
 * The annotation gives no element name, so the element is chosen by the XNodeList in CmsJoaColumn
 * that creates these objects.
 */
@XObject
public class CmsJoa extends BaseForm {
    private static final long serialVersionUID = 135453L;
    @FormParam(value = "id")
    private Long id;                                                 //期刊id
    /**
     * The leading @ in the XNode path selects an attribute, so <item title="..."/> fills this
     * field. A missing attribute leaves it null.
     */
    @FormParam(value = "joaTitle")
    @XNode("@title")
    private String joaTitle;                                         //标题
    @FormParam(value = "joaTitleEnglish")
    @XNode("@titleEnglish")
    private String joaTitleEnglish;                                  //英文标题
    @FormParam(value = "joaAuthor")
    @XNode("@author")
    private String joaAuthor;                                        //作者信息
    @FormParam(value = "joaSummary")
    @XNode("@summary")
    private String joaSummary;                                       //摘要
    @FormParam(value = "joaUrl")
    @XNode("@url")
    private String joaUrl;                                           //完整期刊链接地址
    /**
     * This field has no XNode, so an item read from XML keeps it null even though the item sits
     * inside a column element. The column name is held on CmsJoaColumn instead.
     */
    @FormParam(value = "joaColumn")
    private String joaColumn;                                        //栏目
    /**
     * The status is a string, so a form value "10" is kept and compared as text: "10" sorts before
     * "2".
     */
    @FormParam(value = "joaStatus")
    @XNode("@status")
    private String joaStatus;                                        //期刊状态（enum{初始（默认）:0, 初稿:1, 二审修改稿:2, 终稿:3, 推1:4, 全文校对:5, 末校:6, 推2:7, 出版:8, 印完:9, 发行:10}）
    @FormParam(value = "joaIssueYear")
    private String joaIssueYear;                                     //期刊年度
    @FormParam(value = "joaIssueMonth")
    private String joaIssueMonth;                                    //期刊期数


    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public String getJoaTitle() {
        return joaTitle;
    }

    public void setJoaTitle(String joaTitle) {
        this.joaTitle = joaTitle;
    }

    public String getJoaTitleEnglish() {
        return joaTitleEnglish;
    }

    public void setJoaTitleEnglish(String joaTitleEnglish) {
        this.joaTitleEnglish = joaTitleEnglish;
    }

    public String getJoaAuthor() {
        return joaAuthor;
    }

    public void setJoaAuthor(String joaAuthor) {
        this.joaAuthor = joaAuthor;
    }

    public String getJoaSummary() {
        return joaSummary;
    }

    public void setJoaSummary(String joaSummary) {
        this.joaSummary = joaSummary;
    }

    public String getJoaUrl() {
        return joaUrl;
    }

    public void setJoaUrl(String joaUrl) {
        this.joaUrl = joaUrl;
    }

    public String getJoaStatus() {
        return joaStatus;
    }

    public void setJoaStatus(String joaStatus) {
        this.joaStatus = joaStatus;
    }

    public String getJoaIssueYear() {
        return joaIssueYear;
    }

    public String getJoaIssueMonth() {
        return joaIssueMonth;
    }

    public void setJoaIssueYear(String joaIssueYear) {
        this.joaIssueYear = joaIssueYear;
    }

    public void setJoaIssueMonth(String joaIssueMonth) {
        this.joaIssueMonth = joaIssueMonth;
    }


    public String getJoaColumn() {
        return joaColumn;
    }

    public void setJoaColumn(String joaColumn) {
        this.joaColumn = joaColumn;
    }


}
