/*
 * Records a device registered for push notifications for a customer on one site. It holds the
 * device token, an online flag, the time of the last operation and a validity flag. Each field is
 * bound from the same-named form parameter via JAX-RS @FormParam.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户推送通知配置（设备）
 */
public class CustomerNotifyConfig {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	/**
	 * The token is held as an opaque string and is not parsed or checked here.
	 */
	@FormParam(value = "deviceToken")
	private String deviceToken;                     //设备token

	@FormParam(value = "siteId")
	private Integer siteId;                         //站点id

	/**
	 * The online flag and the operation time are separate fields, so changing one does not update
	 * the other.
	 */
	@FormParam(value = "isOnline")
	private Integer isOnline;                       //是否在线（1是 0否）

	@FormParam(value = "opTime")
	private String opTime;                          //操作时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Integer getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Integer isOnline) {
		this.isOnline = isOnline;
	}

	public String getOpTime() {
		return opTime;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
