/*
 * Holds one template record for a site. siteId and typeId classify it, tplPath and filePath say
 * where it lives, and isValid marks whether it is active.
 */
package com.comm.model;

/**
 * 站点模板
 */
public class SiteTpl {

	private Long id;                        //主键

	/**
	 * An Integer here, unlike the Long ids; no conversion between the two happens in this class.
	 */
	private Integer siteId;                 //站点id

	private Integer typeId;                 //模板类型id

	/**
	 * Two independent path strings; neither is checked for existence or derived from the other.
	 */
	private String tplPath;                 //模板路径

	private String filePath;                //模板文件路径

	private Integer isValid;                //是否有效（0:无效 1:有效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getTplPath() {
		return tplPath;
	}

	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
