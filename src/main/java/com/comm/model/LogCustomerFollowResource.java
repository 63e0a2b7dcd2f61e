/*
 * Carries one record of a customer following a resource, as a mutable bean with a getter and a
 * setter per field and no logic. Beside the customer, reference, category, time and audit fields,
 * it adds a follow type, a URL, a header flag and a sort id with its own reference name. Java
 * supplies the no-argument constructor, so every field is null until it is set. Each setter stores
 * its value as given, without validation, so any consistency between related fields is left to the
 * calling code. It inherits whatever BaseForm declares.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class LogCustomerFollowResource extends BaseForm {

    private Long id;

    private Long customerId;

    /**
     * The class gives followType no fixed set of values, so any Integer, including null, is
     * accepted and returned unchanged.
     */
    private Integer followType;

    private Long refId;

    private String refName;

    private Long followCategory;

    /**
     * followTime is plain text; this class neither parses it nor checks its format, so ordering or
     * comparing times is up to the reader of the value.
     */
    private String followTime;

    /**
     * The URL is stored as a String and is neither parsed nor checked, so relative, empty or
     * malformed text is kept as given.
     */
    private String followUrl;

    private String opIp;

    private String opAddress;

    private Integer isValid;

    /**
     * isHeader is an Integer flag, so null, 0 and 1 are three different states, and unboxing a
     * null value into an int throws NullPointerException.
     */
    private Integer isHeader;

    /**
     * sortId and sortRefName are set separately. Changing the sort id does not refresh the name,
     * so a caller that changes one must also set the other.
     */
    private Integer sortId;

    /**
     * sortRefName is a second name, separate from refName; the two are never copied into each
     * other here.
     */
    private String sortRefName;

    private String opDate;

    private String opUsr;

    private Integer opSiteId;

    private String opDesc;

    /**
     * isPermit has the same Integer rules as isValid: compare values with equals, because == on
     * Integer objects is only reliable from -128 to 127.
     */
    private Integer isPermit;

    /**
     * sendSiteId is separate from opSiteId, and each keeps its own value.
     */
    private Integer sendSiteId;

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

    public Integer getFollowType() {
        return followType;
    }

    public void setFollowType(Integer followType) {
        this.followType = followType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public Long getFollowCategory() {
        return followCategory;
    }

    public void setFollowCategory(Long followCategory) {
        this.followCategory = followCategory;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFollowUrl() {
        return followUrl;
    }

    public void setFollowUrl(String followUrl) {
        this.followUrl = followUrl;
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

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    /**
     * The getter returns Integer, so JavaBeans naming exposes property isHeader, not header.
     */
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

    public String getSortRefName() {
        return sortRefName;
    }

    public void setSortRefName(String sortRefName) {
        this.sortRefName = sortRefName;
    }

    public String getOpDate() {
        return opDate;
    }

    public void setOpDate(String opDate) {
        this.opDate = opDate;
    }

    public String getOpUsr() {
        return opUsr;
    }

    public void setOpUsr(String opUsr) {
        this.opUsr = opUsr;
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

    public Integer getIsPermit() {
        return isPermit;
    }

    public void setIsPermit(Integer isPermit) {
        this.isPermit = isPermit;
    }

    public Integer getSendSiteId() {
        return sendSiteId;
    }

    public void setSendSiteId(Integer sendSiteId) {
        this.sendSiteId = sendSiteId;
    }
}
