/*
 * Mutable link bean pairing one ad slot key with one ad key, with its own key and a validity flag;
 * setters store values unchecked.
 */
package com.comm.model;

/**
 * 广告位与广告的关联信息
 */
public class AdPositionProfile {

	private Long id;                       //主键id

	/**
	 * Refers to a slot key by value only; no object reference or check ties it to an AdPosition,
	 * nor adProfileId to an AdProfile.
	 */
	private Long ownerPositionId;          //所属广告位id

	private Long adProfileId;              //广告id

	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOwnerPositionId() {
		return ownerPositionId;
	}

	public void setOwnerPositionId(Long ownerPositionId) {
		this.ownerPositionId = ownerPositionId;
	}

	public Long getAdProfileId() {
		return adProfileId;
	}

	public void setAdProfileId(Long adProfileId) {
		this.adProfileId = adProfileId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
