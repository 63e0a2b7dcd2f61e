/*
 * Mutable bean attaching one recommended item to an activity menu, tagged by two Integer type
 * fields and pointing at the item by recommendId. Both activityId and activityMenuId are stored,
 * and nothing here checks that they match the menu's own activity.
 */
package com.comm.model;

/**
 * cms 活动菜单推荐信息
 */
public class CmsActivityMenuRecommend {

	private Long id;                       //主键id

	private Long activityId;               //所属活动id

	private Long activityMenuId;           //所属活动菜单id

	private Integer typeId;                //类型（1:栏目 ...）

	private Integer recommendType;         //推荐类型

	/**
	 * One Long serves several kinds of target, so it can only be read together with the type
	 * fields; no check ties the key to its kind.
	 */
	private Long recommendId;              //推荐的栏目/广告位id

	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public Long getActivityMenuId() {
		return activityMenuId;
	}

	public void setActivityMenuId(Long activityMenuId) {
		this.activityMenuId = activityMenuId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getRecommendType() {
		return recommendType;
	}

	public void setRecommendType(Integer recommendType) {
		this.recommendType = recommendType;
	}

	public Long getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(Long recommendId) {
		this.recommendId = recommendId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
