/*
 * Holds one feedback entry from a customer, together with free-text descriptions of the system,
 * device and network, as plain properties. There is no form-binding annotation and no logic beyond
 * getters and setters. It carries two site identifiers of different types, siteId as Long and
 * sendSiteId as Integer, and the class does not relate them to each other.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class CustomerSuggestion extends BaseForm{
	
	    // ID
	    private Long id;

	    // 会员ID
	    private Long customerId;

	    // 反馈终端(网站)
	    private Long siteId;

	    // 用户建议
	    private String suggestion;

	    // 当前系统版本
	    private String systemVersion;

	    // 当前设备版本
	    private String equipmentVersion;

	    // 当前网络通信环境
	    private String networkEnvironment;

	    // 反馈时间
	    private String createTime;

	    // 建议状态
	    private Integer suggestionStatus; 

	    // 逻辑删除(1:正常  0:删除)
	    private Integer isValid;
	    
	    //站点id
	    private Integer sendSiteId;
	    

		/**
		 * sendSiteId is an Integer while siteId is a Long. Integer.equals on a Long is always
		 * false even for equal numbers, e.g. 3 versus 3L, so convert with longValue() before
		 * comparing.
		 */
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

		public Long getCustomerId() {
			return customerId;
		}

		public void setCustomerId(Long customerId) {
			this.customerId = customerId;
		}

		public Long getSiteId() {
			return siteId;
		}

		public void setSiteId(Long siteId) {
			this.siteId = siteId;
		}

		public String getSuggestion() {
			return suggestion;
		}

		public void setSuggestion(String suggestion) {
			this.suggestion = suggestion;
		}

		public String getSystemVersion() {
			return systemVersion;
		}

		public void setSystemVersion(String systemVersion) {
			this.systemVersion = systemVersion;
		}

		public String getEquipmentVersion() {
			return equipmentVersion;
		}

		public void setEquipmentVersion(String equipmentVersion) {
			this.equipmentVersion = equipmentVersion;
		}

		public String getNetworkEnvironment() {
			return networkEnvironment;
		}

		public void setNetworkEnvironment(String networkEnvironment) {
			this.networkEnvironment = networkEnvironment;
		}

		/**
		 * createTime is stored as a String with no parsing, so its format is whatever the setter
		 * was given.
		 */
		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		/**
		 * suggestionStatus is a boxed Integer with no range check, and it is null until set.
		 */
		public Integer getSuggestionStatus() {
			return suggestionStatus;
		}

		public void setSuggestionStatus(Integer suggestionStatus) {
			this.suggestionStatus = suggestionStatus;
		}

		/**
		 * isValid is null when never set, so check for null before unboxing or comparing it with
		 * an int.
		 */
		public Integer getIsValid() {
			return isValid;
		}

		public void setIsValid(Integer isValid) {
			this.isValid = isValid;
		}
		
		
}
