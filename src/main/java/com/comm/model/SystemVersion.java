/*
 * Holds a version string for a site, with a validity flag; the bean stores each value as given.
 */
package com.comm.model;

/**
 * 系统版本
 */
public class SystemVersion {

	private Long id;                        //主键

	private Integer siteId;                 //站点id

	/**
	 * A String, so comparing versions as text ranks 1.10 below 1.9; split out the numeric parts
	 * before ordering.
	 */
	private String versionNo;               //版本号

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

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
