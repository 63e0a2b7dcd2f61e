/*
 * Holds one date's counters under the prefixes allin and caos, named regist, auth, checkEmail,
 * uniteAllin, pay, alipay and lingpay, together with three running totals, keyed by year, month
 * and day strings. Every counter is a nullable Long passed through plain accessors, and the object
 * does no arithmetic, so daily values and totals are only as consistent as the code that fills
 * them.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class StatCustomerDaily extends BaseForm {
    private Long id;

    /**
     * Year, month and day stay as separate unvalidated Strings; no combined date is built from
     * them.
     */
    private String statYear;

    private String statMonth;

    private String statDay;

    /**
     * Each daily counter is a boxed Long, so a counter that was never set reads back as null, not
     * 0.
     */
    private Long allinRegist;

    private Long allinAuth;

    private Long allinCheckEmail;

    private Long caosRegist;

    private Long caosUniteAllin;

    /**
     * caosPay is not derived from caosAlipay and caosLingpay: with caosAlipay 3 and caosLingpay 2,
     * caosPay still reads whatever was set, null by default.
     */
    private Long caosPay;

    private Long caosAlipay;

    private Long caosLingpay;

    private Long caosCheckEmail;

    /**
     * The three Total fields are independent of the daily counters; setting allinRegist to 4
     * leaves allinRegistTotal unchanged.
     */
    private Long allinRegistTotal;

    private Long allinAuthTotal;

    private Long caosRegistTotal;

    /**
     * Creation time is free text with no format enforced.
     */
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatYear() {
        return statYear;
    }

    public void setStatYear(String statYear) {
        this.statYear = statYear;
    }

    public String getStatMonth() {
        return statMonth;
    }

    public void setStatMonth(String statMonth) {
        this.statMonth = statMonth;
    }

    public String getStatDay() {
        return statDay;
    }

    public void setStatDay(String statDay) {
        this.statDay = statDay;
    }

    public Long getAllinRegist() {
        return allinRegist;
    }

    public void setAllinRegist(Long allinRegist) {
        this.allinRegist = allinRegist;
    }

    public Long getAllinAuth() {
        return allinAuth;
    }

    public void setAllinAuth(Long allinAuth) {
        this.allinAuth = allinAuth;
    }

    public Long getAllinCheckEmail() {
        return allinCheckEmail;
    }

    public void setAllinCheckEmail(Long allinCheckEmail) {
        this.allinCheckEmail = allinCheckEmail;
    }

    public Long getCaosRegist() {
        return caosRegist;
    }

    public void setCaosRegist(Long caosRegist) {
        this.caosRegist = caosRegist;
    }

    public Long getCaosUniteAllin() {
        return caosUniteAllin;
    }

    public void setCaosUniteAllin(Long caosUniteAllin) {
        this.caosUniteAllin = caosUniteAllin;
    }

    public Long getCaosPay() {
        return caosPay;
    }

    public void setCaosPay(Long caosPay) {
        this.caosPay = caosPay;
    }

    public Long getCaosAlipay() {
        return caosAlipay;
    }

    public void setCaosAlipay(Long caosAlipay) {
        this.caosAlipay = caosAlipay;
    }

    public Long getCaosLingpay() {
        return caosLingpay;
    }

    public void setCaosLingpay(Long caosLingpay) {
        this.caosLingpay = caosLingpay;
    }

    public Long getCaosCheckEmail() {
        return caosCheckEmail;
    }

    public void setCaosCheckEmail(Long caosCheckEmail) {
        this.caosCheckEmail = caosCheckEmail;
    }

    public Long getAllinRegistTotal() {
        return allinRegistTotal;
    }

    public void setAllinRegistTotal(Long allinRegistTotal) {
        this.allinRegistTotal = allinRegistTotal;
    }

    public Long getAllinAuthTotal() {
        return allinAuthTotal;
    }

    public void setAllinAuthTotal(Long allinAuthTotal) {
        this.allinAuthTotal = allinAuthTotal;
    }

    public Long getCaosRegistTotal() {
        return caosRegistTotal;
    }

    public void setCaosRegistTotal(Long caosRegistTotal) {
        this.caosRegistTotal = caosRegistTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
