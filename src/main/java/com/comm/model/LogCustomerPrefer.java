/*
 * Carries one customer preference entry linked to a referenced item, as a mutable bean with a
 * plain getter and setter per field. Two Integer type codes, a publish time, anonymity and header
 * flags, a validity flag and the operator audit fields are held side by side, with no rule linking
 * them. Java supplies the no-argument constructor, so every field starts null, and each setter
 * stores its argument without checking it. Members of BaseForm are inherited unchanged.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class LogCustomerPrefer extends BaseForm {

    private Long id;

    private Long customerId;

    /**
     * usefulType and upDownType are independent codes. The class accepts any pair of values,
     * including both null, so checking valid combinations falls to callers.
     */
    private Integer usefulType;

    private Integer upDownType;

    private Long refId;

    /**
     * publishTime is held as text with no format enforced, and it is separate from opDate, so
     * setting one never changes the other.
     */
    private String publishTime;

    /**
     * These flags use an "if" prefix, so their JavaBeans properties are ifAnonymous and ifHeader,
     * spelled differently from isValid. Code that looks up properties by name must match each
     * spelling exactly.
     */
    private Integer ifAnonymous;

    private Integer ifHeader;

    /**
     * As an Integer, isValid can be null, which is distinct from 0. Unboxing a null value into an
     * int throws NullPointerException.
     */
    private Integer isValid;

    private String  opDate;

    private String  opUsr;

    private String  opIp;

    private String  opAddress;

    /**
     * opSiteId and sendSiteId are separate Integers; neither is derived from the other.
     */
    private Integer opSiteId;

    private String  opDesc;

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

    public Integer getUsefulType() {
        return usefulType;
    }

    public void setUsefulType(Integer usefulType) {
        this.usefulType = usefulType;
    }

    public Integer getUpDownType() {
        return upDownType;
    }

    public void setUpDownType(Integer upDownType) {
        this.upDownType = upDownType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * The getter returns the Integer as stored, so a caller that tests it as a condition must
     * handle null first.
     */
    public Integer getIfAnonymous() {
        return ifAnonymous;
    }

    public void setIfAnonymous(Integer ifAnonymous) {
        this.ifAnonymous = ifAnonymous;
    }

    public Integer getIfHeader() {
        return ifHeader;
    }

    public void setIfHeader(Integer ifHeader) {
        this.ifHeader = ifHeader;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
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

    public Integer getSendSiteId() {
        return sendSiteId;
    }

    public void setSendSiteId(Integer sendSiteId) {
        this.sendSiteId = sendSiteId;
    }
}
