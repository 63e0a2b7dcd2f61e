/*
 * Holds one first-level recommendation link from a resource to another resource. The target's kind
 * is given by recommendType and its place by recommendPosition.
 */
package com.comm.model;

/**
 * 一级推荐资源
 */
public class RecommendResourceItemFirst {

	private Long id;                        //主键

	private Long resourceId;                //资源id

	/**
	 * Read this together with recommendType; the number alone does not say which kind of resource
	 * it is.
	 */
	private Long recommendId;               //推荐资源id

	private Integer recommendType;          //推荐资源类型（1:视频 2:文档 4:话题 7:病例）

	/**
	 * An Integer slot with no range or uniqueness check here, so two rows can claim the same
	 * position.
	 */
	private Integer recommendPosition;      //推荐位

	private Integer isValid;                //是否有效（0:无效 1:有效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public Long getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(Long recommendId) {
		this.recommendId = recommendId;
	}

	public Integer getRecommendType() {
		return recommendType;
	}

	public void setRecommendType(Integer recommendType) {
		this.recommendType = recommendType;
	}

	public Integer getRecommendPosition() {
		return recommendPosition;
	}

	public void setRecommendPosition(Integer recommendPosition) {
		this.recommendPosition = recommendPosition;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
