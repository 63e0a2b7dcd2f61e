/*
 * Mutable bean for a column within a channel, with a name, an Integer type and a validity flag.
 */
package com.comm.model;

/**
 * cms 栏目信息
 */
public class CmsColumn {

	private Long id;                       //栏目id

	/**
	 * Refers to a CmsChannel by value; AdPosition also carries an ownerChannelId field.
	 */
	private Long ownerChannelId;           //所属频道id

	private String columnName;             //栏目名称

	/**
	 * Only value 1 is documented in the note; the setter accepts any Integer or null.
	 */
	private Integer columnType;            //栏目类型（1:用户 ...）

	private Integer isValid;               //是否有效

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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
