/*
 * Mutable bean linking an ad slot key to the key of its owning channel, plus a validity flag.
 */
package com.comm.model;

/**
 * 广告位信息
 */
public class AdPosition {

	private Long id;                       //广告位id

	private Long ownerChannelId;           //所属频道id

	/**
	 * Kept as a boxed Integer, so an unset flag is null rather than 0.
	 */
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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
