/*
 * Holds one region's id, parent id, name and tree level, all as strings, plus a growable list of
 * child nodes. Nodes are linked through addChild to form a tree.
 */
package com.daldaro.ws.business.comm.data.region.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区树节点：一个地区和它的下级地区
 */
public class RegionTreeNode {

	private String regionId;                          //地区id

	private String parentId;                          //上级地区id

	private String regionName;                        //地区名称

	private String treeLevel;                         //树层级

	private List<RegionTreeNode> children = new ArrayList<RegionTreeNode>(); //下级地区

	/**
	 * Only appends: the child's parentId is neither set nor compared, and a null or an
	 * already-added node is stored again as a new entry.
	 */
	public void addChild(RegionTreeNode child) {
		children.add(child);
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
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

	/**
	 * Returns the live list, created along with the node, so it is never null for a leaf, and any
	 * change a caller makes alters this node.
	 */
	public List<RegionTreeNode> getChildren() {
		return children;
	}
}
