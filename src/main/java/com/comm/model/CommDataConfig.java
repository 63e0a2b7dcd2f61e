/*
 * Name–value configuration entry held as a plain bean. configValue is a String, so a numeric or
 * boolean setting must be parsed by whoever reads it. The accessors store and return values
 * exactly as given.
 */
package com.comm.model;

/**
 * 配置信息
 */
public class CommDataConfig {

	private Long id;                       //主键id

	private String configName;                //配置名称

	private String configValue;               //配置值

	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
