/*
 * Carries one customer's account and linked-login data as a mutable bean: nickname, mobile and
 * email with their link times, a password and an initial password, email and mobile check flags
 * and times, a role, operator audit fields, and groups for several external accounts. Most groups
 * hold an id, name, flag and time; the Zhgk group holds only a name and a time. Java supplies the
 * no-argument constructor, so every field is null until set. Each getter and setter reads or
 * writes its one field directly, with no validation and no effect on any other field.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class LogCustomerUnite extends BaseForm {

	/**
	 * id and customerId are separate Longs, and the class does not require them to match or relate
	 * in any way.
	 */
	private Long id;
	private Long customerId;
	private String nickname;
	/**
	 * Setting mobile does not set uniteTimeMobile, and setting email does not set uniteTimeEmail;
	 * a caller that changes an address must also set its time.
	 */
	private String mobile;
	private String uniteTimeMobile;
	private String email;
	private String uniteTimeEmail;

	/**
	 * Each unite id is an Integer, narrower than the Long customerId. A value above 2,147,483,647
	 * cannot be stored, and narrowing a long into it with an int cast wraps around without an
	 * error.
	 */
	private Integer uniteIdQq;
	private String  uniteNameQq;
	/**
	 * Each unite flag is an Integer, so null and 0 are different states; unboxing null throws
	 * NullPointerException.
	 */
	private Integer uniteFlagQq;

	/**
	 * Link times are plain strings, and no format is checked. Setting an id or name never fills in
	 * the matching time.
	 */
	private String  uniteTimeQq;

	private Integer uniteIdSina;
	private String  uniteNameSina;
	private Integer uniteFlagSina;

	private String  uniteTimeSina;

	private Integer uniteIdBaidu;
	private String  uniteNameBaidu;
	private Integer uniteFlagBaidu;

	private String  uniteTimeBaidu;

	private Integer uniteIdWeixin;
	private String  uniteNameWeixin;
	private Integer uniteFlagWeixin;

	private String  uniteTimeWeixin;

	private Integer uniteIdCaos;
	private String  uniteNameCaos;
	private Integer uniteFlagCaos;

	private String  uniteTimeCaos;
	/**
	 * passwd and initPasswd are plain Strings kept exactly as set; this class does no
	 * transformation, so what a setter receives is what the getter returns.
	 */
	private String passwd;
	private Integer isValid;
	/**
	 * isCheckEmail is paired with checkEmailTime, and isCheckMobile with checkMobileTime, but
	 * neither setter updates its partner; callers keep each flag and time in step.
	 */
	private Integer isCheckEmail;

	private Integer isCheckMobile;

	/**
	 * customerRole accepts any Integer, with no range check here.
	 */
	private Integer customerRole;
	private String opDate;
	private String opUsr;
	private String opIp;
	private String opAddress;
	/**
	 * opSource sits beside the other audit fields and, like them, is stored as given.
	 */
	private String opSource;
	private String opDesc;
	private String checkEmailTime;
	private String checkMobileTime;
	/**
	 * The Zhgk group has no id or flag field, so code that handles the other groups through four
	 * accessors each can use only a name and a time here.
	 */
	private String  uniteNameZhgk;
	private String uniteTimeZhgk;
	private String initPasswd;
	private Integer sendSiteId;

	/**
	 * Accessors are not in declaration order. This has no runtime effect, because Java resolves
	 * fields and methods by name, not by position.
	 */
	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public String getInitPasswd() {
		return initPasswd;
	}

	public void setInitPasswd(String initPasswd) {
		this.initPasswd = initPasswd;
	}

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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUniteTimeMobile() {
		return uniteTimeMobile;
	}

	public void setUniteTimeMobile(String uniteTimeMobile) {
		this.uniteTimeMobile = uniteTimeMobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUniteTimeEmail() {
		return uniteTimeEmail;
	}

	public void setUniteTimeEmail(String uniteTimeEmail) {
		this.uniteTimeEmail = uniteTimeEmail;
	}

	public Integer getUniteIdQq() {
		return uniteIdQq;
	}

	public void setUniteIdQq(Integer uniteIdQq) {
		this.uniteIdQq = uniteIdQq;
	}

	public String getUniteNameQq() {
		return uniteNameQq;
	}

	public void setUniteNameQq(String uniteNameQq) {
		this.uniteNameQq = uniteNameQq;
	}

	public Integer getUniteFlagQq() {
		return uniteFlagQq;
	}

	public void setUniteFlagQq(Integer uniteFlagQq) {
		this.uniteFlagQq = uniteFlagQq;
	}

	public String getUniteTimeQq() {
		return uniteTimeQq;
	}

	public void setUniteTimeQq(String uniteTimeQq) {
		this.uniteTimeQq = uniteTimeQq;
	}

	public Integer getUniteIdSina() {
		return uniteIdSina;
	}

	public void setUniteIdSina(Integer uniteIdSina) {
		this.uniteIdSina = uniteIdSina;
	}

	public String getUniteNameSina() {
		return uniteNameSina;
	}

	public void setUniteNameSina(String uniteNameSina) {
		this.uniteNameSina = uniteNameSina;
	}

	public Integer getUniteFlagSina() {
		return uniteFlagSina;
	}

	public void setUniteFlagSina(Integer uniteFlagSina) {
		this.uniteFlagSina = uniteFlagSina;
	}

	public String getUniteTimeSina() {
		return uniteTimeSina;
	}

	public void setUniteTimeSina(String uniteTimeSina) {
		this.uniteTimeSina = uniteTimeSina;
	}

	public Integer getUniteIdBaidu() {
		return uniteIdBaidu;
	}

	public void setUniteIdBaidu(Integer uniteIdBaidu) {
		this.uniteIdBaidu = uniteIdBaidu;
	}

	public String getUniteNameBaidu() {
		return uniteNameBaidu;
	}

	public void setUniteNameBaidu(String uniteNameBaidu) {
		this.uniteNameBaidu = uniteNameBaidu;
	}

	public Integer getUniteFlagBaidu() {
		return uniteFlagBaidu;
	}

	public void setUniteFlagBaidu(Integer uniteFlagBaidu) {
		this.uniteFlagBaidu = uniteFlagBaidu;
	}

	public String getUniteTimeBaidu() {
		return uniteTimeBaidu;
	}

	public void setUniteTimeBaidu(String uniteTimeBaidu) {
		this.uniteTimeBaidu = uniteTimeBaidu;
	}

	public Integer getUniteIdWeixin() {
		return uniteIdWeixin;
	}

	public void setUniteIdWeixin(Integer uniteIdWeixin) {
		this.uniteIdWeixin = uniteIdWeixin;
	}

	public String getUniteNameWeixin() {
		return uniteNameWeixin;
	}

	public void setUniteNameWeixin(String uniteNameWeixin) {
		this.uniteNameWeixin = uniteNameWeixin;
	}

	public Integer getUniteFlagWeixin() {
		return uniteFlagWeixin;
	}

	public void setUniteFlagWeixin(Integer uniteFlagWeixin) {
		this.uniteFlagWeixin = uniteFlagWeixin;
	}

	public String getUniteTimeWeixin() {
		return uniteTimeWeixin;
	}

	public void setUniteTimeWeixin(String uniteTimeWeixin) {
		this.uniteTimeWeixin = uniteTimeWeixin;
	}

	/**
	 * The stored String is returned directly; since Java Strings are immutable, a caller cannot
	 * change the field through it.
	 */
	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getCustomerRole() {
		return customerRole;
	}

	public void setCustomerRole(Integer customerRole) {
		this.customerRole = customerRole;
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

	public String getOpSource() {
		return opSource;
	}

	public void setOpSource(String opSource) {
		this.opSource = opSource;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}

	public String getCheckEmailTime() {
		return checkEmailTime;
	}

	public void setCheckEmailTime(String checkEmailTime) {
		this.checkEmailTime = checkEmailTime;
	}

	public String getCheckMobileTime() {
		return checkMobileTime;
	}

	public void setCheckMobileTime(String checkMobileTime) {
		this.checkMobileTime = checkMobileTime;
	}

	/**
	 * The Caos accessors appear here, after the audit fields, and not beside the other unite
	 * groups. They follow the same direct get and set pattern.
	 */
	public Integer getUniteIdCaos() {
		return uniteIdCaos;
	}

	public void setUniteIdCaos(Integer uniteIdCaos) {
		this.uniteIdCaos = uniteIdCaos;
	}

	public String getUniteNameCaos() {
		return uniteNameCaos;
	}

	public void setUniteNameCaos(String uniteNameCaos) {
		this.uniteNameCaos = uniteNameCaos;
	}

	public Integer getUniteFlagCaos() {
		return uniteFlagCaos;
	}

	public void setUniteFlagCaos(Integer uniteFlagCaos) {
		this.uniteFlagCaos = uniteFlagCaos;
	}

	public String getUniteTimeCaos() {
		return uniteTimeCaos;
	}

	public void setUniteTimeCaos(String uniteTimeCaos) {
		this.uniteTimeCaos = uniteTimeCaos;
	}

	public String getUniteNameZhgk() {
		return uniteNameZhgk;
	}

	public void setUniteNameZhgk(String uniteNameZhgk) {
		this.uniteNameZhgk = uniteNameZhgk;
	}

	public String getUniteTimeZhgk() {
		return uniteTimeZhgk;
	}

	public void setUniteTimeZhgk(String uniteTimeZhgk) {
		this.uniteTimeZhgk = uniteTimeZhgk;
	}

	/**
	 * Because the return type is Integer, JavaBeans naming exposes property isCheckEmail, and the
	 * same applies to isCheckMobile below.
	 */
	public Integer getIsCheckEmail() {
		return isCheckEmail;
	}

	public void setIsCheckEmail(Integer isCheckEmail) {
		this.isCheckEmail = isCheckEmail;
	}

	public Integer getIsCheckMobile() {
		return isCheckMobile;
	}

	public void setIsCheckMobile(Integer isCheckMobile) {
		this.isCheckMobile = isCheckMobile;
	}
}
