/*
 * Holds one customer's account-linking record as a plain mutable bean with get/set pairs and no
 * validation, so values pass through unchanged and nulls are kept. Fields marked with JAX-RS
 * @FormParam are filled from a submitted form with a matching parameter name. These are the
 * identity, nickname, mobile and email data, a repeated id/name/flag/time group for each linked
 * account type, the password, the validity flag and the delivery site. The unannotated fields
 * (check flags, role, check times, Zhgk name and time, initial password) are never filled by form
 * binding and change only through their setters.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 账号合并列表 entity
 */
public class CustomerUnite extends BaseForm{
	/**
	 * Record key, bound from the form parameter "id"; a boxed Long, so it stays null when the form
	 * omits it rather than defaulting to 0.
	 */
	@FormParam("id")
	private Long id;
	
	/**
	 * 多账号 id
	 */
	@FormParam("customerId")
	private Long customerId;
	
	/**
	 * 昵称
	 */
	@FormParam("nickname")
	private String nickname;
	
	/**
	 * 手机号
	 */
	@FormParam("mobile")
	private String mobile;

	/**
	 * 解绑时间
	 */
	@FormParam("uniteTimeMobile")
	private String uniteTimeMobile;
	
	/**
	 * email
	 */
	@FormParam("email")
	private String email;
	
	/**
	 * 解绑时间
	 */
	@FormParam("uniteTimeEmail")
	private String uniteTimeEmail;
	
	/**
	 * QQ 账号 id
	 */
	@FormParam("uniteIdQq")
	private Integer uniteIdQq;
	
	/**
	 * 昵称
	 */
	@FormParam("uniteNameQq")
	private String uniteNameQq;

	/**
	 * 0 未绑定 ，  1 绑定
	 */
	@FormParam("uniteFlagQq")
	private Integer uniteFlagQq;
	
	/**
	 * 解绑时间
	 */
	@FormParam("uniteTimeQq")
	private String uniteTimeQq;
	
	/**
	 * 新浪账号 id
	 */
	@FormParam("uniteIdSina")
	private Integer uniteIdSina;
	
	/**
	 * 昵称
	 */
	@FormParam("uniteNameSina")
	private String  uniteNameSina;

	/**
	 * 0 未绑定 , 1 绑定
	 */
	@FormParam("uniteFlagSina")
	private Integer uniteFlagSina;
	
	/**
	 * 解绑时间
	 */
	@FormParam("uniteTimeSina")
	private String  uniteTimeSina;
	
	/**
	 * The Baidu group repeats the QQ and Sina layout: an Integer id, a String name, an Integer
	 * flag and a String time, each bound from its own form parameter. Nothing here limits the flag
	 * to 0 or 1.
	 */
	@FormParam("uniteIdBaidu")
	private Integer uniteIdBaidu;
	
	@FormParam("uniteNameBaidu")
	private String  uniteNameBaidu;

	@FormParam("uniteFlagBaidu")
	private Integer uniteFlagBaidu;
	
	@FormParam("uniteTimeBaidu")
	private String  uniteTimeBaidu;
	
	/**
	 * The Weixin group follows the same four-field layout as the other linked-account groups, with
	 * a separate form parameter for each field.
	 */
	@FormParam("uniteIdWeixin")
	private Integer uniteIdWeixin;
	
	@FormParam("uniteNameWeixin")
	private String  uniteNameWeixin;

	@FormParam("uniteFlagWeixin")
	private Integer uniteFlagWeixin;
	
	@FormParam("uniteTimeWeixin")
	private String  uniteTimeWeixin;
	
	/**
	 * The Caos group uses the same id/name/flag/time layout, bound through the "uniteIdCaos",
	 * "uniteNameCaos", "uniteFlagCaos" and "uniteTimeCaos" form parameters.
	 */
	@FormParam("uniteIdCaos")
	private Integer uniteIdCaos;
	
	@FormParam("uniteNameCaos")
	private String  uniteNameCaos;

	@FormParam("uniteFlagCaos")
	private Integer uniteFlagCaos;
	
	@FormParam("uniteTimeCaos")
	private String  uniteTimeCaos;
	
	/**
	 * 密码
	 */
	@FormParam("passwd")
	private String  passwd;
	
	/**
	 * Declared above the sendSiteId field, which Java allows because method bodies may refer to
	 * fields declared later in the class; the field is bound from the form parameter "sendSiteId".
	 */
	public Integer getSendSiteId() {
		return sendSiteId;
	}

	/**
	 * Overwrites whatever form binding stored, including with null.
	 */
	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	/**
	 * 数据有效性  0 /1
	 */
	@FormParam("isValid")
	private Integer isValid;
	
	/**
	 * 验证邮箱 , 0 未验证 , 1 已验证
	 */
	private Integer isCheckEmail;
	
	/**
	 * 验证手机 , 0 未验证 , 1 已验证
	 */
	private Integer isCheckMobile;
	
	/**
	 * 角色，1 卖家 ，2 买家
	 */
	private Integer customerRole;
	
	/**
	 * 验证 邮箱时间
	 */
	private String checkEmailTime;
	
	/**
	 * 验证手机时间
	 */
	private String checkMobileTime;
	
	/**
	 * 合并账号名称
	 */
	private String uniteNameZhgk;
	
	/**
	 * 解绑时间
	 */
	private String uniteTimeZhgk;
	
	/**
	 * 初始密码
	 */
	private String initPasswd;
	
	/**
	 * 发货地
	 */
	@FormParam("sendSiteId")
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
	/**
	 * Returns the boxed flag as stored. When the form sent no "uniteFlagQq", the value is null,
	 * not 0, so a caller that unboxes it or compares it with == 0 must check for null first.
	 */
	public Integer getUniteFlagQq() {
		return uniteFlagQq;
	}
	public void setUniteFlagQq(Integer uniteFlagQq) {
		this.uniteFlagQq = uniteFlagQq;
	}
	/**
	 * The unbind time is kept as raw text. No date parsing or format check happens in this class,
	 * so any string the form sends is stored as it is.
	 */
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
	/**
	 * Returns the password exactly as it was bound or set; this class does not transform it.
	 */
	public String getPasswd() {
		return passwd;
	}
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	/**
	 * The existing comment documents 0/1, but any Integer, or null, is accepted and returned
	 * unchanged.
	 */
	public Integer getIsValid() {
		return isValid;
	}
	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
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
	public Integer getCustomerRole() {
		return customerRole;
	}
	public void setCustomerRole(Integer customerRole) {
		this.customerRole = customerRole;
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
	 * Like the other unannotated fields, the Zhgk name is reachable only through this getter and
	 * its setter, not through form binding.
	 */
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
	 * The initial password has no form binding, unlike passwd, so it keeps whatever the setter
	 * last stored.
	 */
	public String getInitPasswd() {
		return initPasswd;
	}
	public void setInitPasswd(String initPasswd) {
		this.initPasswd = initPasswd;
	}
	
}
