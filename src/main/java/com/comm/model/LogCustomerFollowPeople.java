/*
 * Carries one customer-follow record as a mutable bean: a customer, the referenced entity it
 * points at, the follow category and time, and the operator and audit fields. The class declares
 * no constructor, so Java supplies the public no-argument one, and every field starts null. Each
 * field has one getter and one setter, and each setter stores its argument unchanged, with no
 * check, trimming or conversion. Anything beyond these fields and accessors comes from BaseForm,
 * whose members are inherited as they stand.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class LogCustomerFollowPeople extends BaseForm {

    private Long id;

    private Long customerId;

    /**
     * refId and refName are separate fields, and setting one never updates the other, so the
     * caller must keep the pair consistent.
     */
    private Long refId;

    private String refName;

    /**
     * The class places no limit on this value, so any Long is accepted, including null and
     * negative numbers.
     */
    private Long followCategory;

    /**
     * Time is held as text rather than a date type, so no format is enforced here; an empty or
     * malformed string is stored and returned exactly as given.
     */
    private String followTime;

    private String opIp;

    private String opAddress;

    /**
     * isValid is an Integer rather than a boolean. Unboxing it into an int while it is still null
     * throws NullPointerException, and Integer values outside -128 to 127 must be compared with
     * equals, not ==.
     */
    private Integer isValid;

    private Integer relationship;

    private String opDate;

    private String opUsr;

    private Integer opSiteId;

    private String opDesc;

    /**
     * isPermit follows the same Integer rules as isValid: null stays distinct from 0, and unboxing
     * a null value fails.
     */
    private Integer isPermit;

    /**
     * sendSiteId and opSiteId are independent Integers, so setting one leaves the other null or
     * unchanged.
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

    /**
     * The return type is Integer, not boolean, so JavaBeans naming exposes this as property
     * isValid rather than valid; any lookup by property name must use that spelling.
     */
    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Integer getRelationship() {
        return relationship;
    }

    public void setRelationship(Integer relationship) {
        this.relationship = relationship;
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
