/*
 * Models one recommendation column as a mutable bean. Every field carries @FormParam, so a JAX-RS
 * runtime can populate the whole object from same-named form parameters. Callers then read or
 * change the values through getters and setters that do no checking.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 推荐栏目表---置顶管理
 *
 */
public class CmsRecommendColumn extends BaseForm{
			
	/**
	 * Absent numeric parameters leave these wrapper fields null. An unparseable value such as "x"
	 * for columnType or sortOrder makes binding fail.
	 */
	@FormParam("id")
	private Long id;
	@FormParam("ownerChannelId")
	private Long ownerChannelId;
	@FormParam("columnName")
	private String columnName;
	@FormParam("columnType")
	private Integer columnType;
	/**
	 * bannerPicType is a String, unlike the Integer columnType, so any text is stored exactly as
	 * given.
	 */
	@FormParam("bannerPicType")
	private String bannerPicType;
	@FormParam("sortOrder")
	private Integer sortOrder;
	@FormParam("isValid")
	private Integer isValid;
	/**
	 * The template path and column URL are kept verbatim; nothing here checks that either one
	 * resolves to anything.
	 */
	@FormParam("tplPath")
	private String tplPath;
	@FormParam("columnDesc")
	private String columnDesc;
	@FormParam("columnUrl")
	private String columnUrl;
	
	/**
	 * The accessors are not in declaration order, which has no effect on behaviour.
	 */
	public String getColumnDesc() {
		return columnDesc;
	}
	public void setColumnDesc(String columnDesc) {
		this.columnDesc = columnDesc;
	}
	public String getColumnUrl() {
		return columnUrl;
	}
	public void setColumnUrl(String columnUrl) {
		this.columnUrl = columnUrl;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getOwnerChannelId() {
		return ownerChannelId;
	}
	public void setOwnerChannelId(Long ownerChannelId) {
		this.ownerChannelId = ownerChannelId;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public Integer getColumnType() {
		return columnType;
	}
	public void setColumnType(Integer columnType) {
		this.columnType = columnType;
	}
	public String getBannerPicType() {
		return bannerPicType;
	}
	public void setBannerPicType(String bannerPicType) {
		this.bannerPicType = bannerPicType;
	}
	public Integer getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	public Integer getIsValid() {
		return isValid;
	}
	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
	public String getTplPath() {
		return tplPath;
	}
	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}
	
}
