/*
 * Node of a property tree: parentId refers to another row's id and treeLevel gives the node's
 * depth. The bean only stores these values; building or checking the tree is left to the callers.
 */
package com.comm.model;

/**
 * 属性信息
 */
public class CommDataProperty {

	private Long id;                       //主键id

	/**
	 * treeLevel and parentId are set separately. A node moved under a new parent needs both
	 * updated, or its depth no longer matches its position.
	 */
	private Integer treeLevel;             //层级

	private Integer isValid;               //是否有效

	private String propertyName;              //属性名称

	private Long parentId;                    //父id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTreeLevel() {
		return treeLevel;
	}

	public void setTreeLevel(Integer treeLevel) {
		this.treeLevel = treeLevel;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
}
