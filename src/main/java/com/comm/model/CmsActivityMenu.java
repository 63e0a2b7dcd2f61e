/*
 * Mutable bean for one node in an activity's menu tree, linked to the activity by activityId and
 * to its parent node by parentId, with a stored depth, site, template and page URL. The tree
 * exists only as these key values. No method builds, walks or checks it, so callers must keep
 * parentId and treeLevel consistent.
 */
package com.comm.model;

/**
 * cms 活动菜单项信息
 */
public class CmsActivityMenu {

	private Long id;                       //主键id

	private Long activityMenuId;           //活动菜单id

	private Long activityId;               //所属活动id

	/**
	 * Holds a menu key by value; this class does not fix whether it refers to id or to
	 * activityMenuId.
	 */
	private Long parentId;                 //父级菜单id

	private String activityMenuName;       //菜单名称

	private String activityMenuUrl;        //菜单页面地址

	/**
	 * Stored rather than computed from parentId, so moving a node needs both fields updated.
	 */
	private Integer treeLevel;             //菜单层级

	private Integer siteId;                //站点id

	private String tplPath;                //模板路径

	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getActivityMenuId() {
		return activityMenuId;
	}

	public void setActivityMenuId(Long activityMenuId) {
		this.activityMenuId = activityMenuId;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getActivityMenuName() {
		return activityMenuName;
	}

	public void setActivityMenuName(String activityMenuName) {
		this.activityMenuName = activityMenuName;
	}

	public String getActivityMenuUrl() {
		return activityMenuUrl;
	}

	public void setActivityMenuUrl(String activityMenuUrl) {
		this.activityMenuUrl = activityMenuUrl;
	}

	public Integer getTreeLevel() {
		return treeLevel;
	}

	public void setTreeLevel(Integer treeLevel) {
		this.treeLevel = treeLevel;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public String getTplPath() {
		return tplPath;
	}

	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
