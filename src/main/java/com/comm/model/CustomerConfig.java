/*
 * Stores one key/value setting for a customer as plain strings bound from same-named form fields,
 * with no defined keys, defaults or typed parsing of values.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户配置
 */
public class CustomerConfig {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	/**
	 * Key uniqueness per customer is not enforced by this class, so two objects can carry the same
	 * key.
	 */
	@FormParam(value = "configKey")
	private String configKey;                       //配置键

	@FormParam(value = "configValue")
	private String configValue;                     //配置值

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

	public String getConfigKey() {
		return configKey;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}
}
