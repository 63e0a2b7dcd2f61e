/*
 * Holds one resource recommended to a user. customerId is the receiver, refCustomerId is the
 * resource's owner, and recommendRefId together with recommendRefType name the resource.
 */
package com.comm.model;

/**
 * 推荐给用户的资源
 */
public class RecommendCustomerItem {

	private Long id;                        //主键

	private Long customerId;                //用户id

	private Long refCustomerId;             //资源所属用户id

	/**
	 * The id is read according to recommendRefType, so match on both fields when looking a
	 * resource up.
	 */
	private Long recommendRefId;            //推荐资源id

	/**
	 * The setter accepts any Integer, including codes outside the listed set.
	 */
	private Integer recommendRefType;       //推荐资源类型（1:视频 2:文档 4:话题 7:病例）

	private Integer isValid;                //是否有效（0:无效 1:有效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public Long getRecommendRefId() {
		return recommendRefId;
	}

	public void setRecommendRefId(Long recommendRefId) {
		this.recommendRefId = recommendRefId;
	}

	public Integer getRecommendRefType() {
		return recommendRefType;
	}

	public void setRecommendRefType(Integer recommendRefType) {
		this.recommendRefType = recommendRefType;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
