/*
 * Region entry bound from JAX-RS form parameters, extending BaseForm. It carries both a row id and
 * a separate regionId, and parentId links it to a parent region. The accessors store and return
 * values unchanged.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 地区数据(省市区县)
 */
public class CommDataRegion extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * regionId is a Long distinct from the row id. Code that matches parentId against other
	 * regions must use the same one of the two ids consistently.
	 */
	@FormParam(value = "regionId")
	private Long regionId;                          //地区id

	@FormParam(value = "parentId")
	private Long parentId;                          //上级地区id

	@FormParam(value = "regionName")
	private String regionName;                      //地区名称

	/**
	 * treeLevel is a String here, unlike the Integer treeLevel in CommDataProperty. A form value
	 * such as "2" therefore stays text, and level comparisons need parsing.
	 */
	@FormParam(value = "treeLevel")
	private String treeLevel;                       //树层级

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getTreeLevel() {
		return treeLevel;
	}

	public void setTreeLevel(String treeLevel) {
		this.treeLevel = treeLevel;
	}
}
