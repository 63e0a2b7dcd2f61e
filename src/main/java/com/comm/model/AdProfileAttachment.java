/*
 * Mutable bean for one picture or link entry under an ad, tied to that ad by ownerProfileId. Each
 * text part (name, abstract, attachment) sits beside its own URL field, and linkUrl holds a
 * separate jump target. Every setter stores its argument as given, so any field may be null.
 */
package com.comm.model;

/**
 * 广告附件信息（广告下的图片、链接）
 */
public class AdProfileAttachment {

	private Long id;                       //主键id

	/**
	 * Holds the owning ad's key by value; nothing here stops several attachment rows from sharing
	 * one value.
	 */
	private Long ownerProfileId;           //所属广告id

	private String adAttName;              //附件名称

	private String adNameUrl;              //名称链接地址

	private String adAttAbstract;          //附件摘要

	private String adAbstractUrl;          //摘要链接地址

	private String adAttUrl;               //附件地址

	private String adAdditionalUrl;        //附加链接地址

	private String linkUrl;                //跳转链接地址

	/**
	 * Boxed Integer, so an unset flag stays null rather than defaulting to 0.
	 */
	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOwnerProfileId() {
		return ownerProfileId;
	}

	public void setOwnerProfileId(Long ownerProfileId) {
		this.ownerProfileId = ownerProfileId;
	}

	public String getAdAttName() {
		return adAttName;
	}

	public void setAdAttName(String adAttName) {
		this.adAttName = adAttName;
	}

	public String getAdNameUrl() {
		return adNameUrl;
	}

	public void setAdNameUrl(String adNameUrl) {
		this.adNameUrl = adNameUrl;
	}

	public String getAdAttAbstract() {
		return adAttAbstract;
	}

	public void setAdAttAbstract(String adAttAbstract) {
		this.adAttAbstract = adAttAbstract;
	}

	public String getAdAbstractUrl() {
		return adAbstractUrl;
	}

	public void setAdAbstractUrl(String adAbstractUrl) {
		this.adAbstractUrl = adAbstractUrl;
	}

	public String getAdAttUrl() {
		return adAttUrl;
	}

	public void setAdAttUrl(String adAttUrl) {
		this.adAttUrl = adAttUrl;
	}

	public String getAdAdditionalUrl() {
		return adAdditionalUrl;
	}

	public void setAdAdditionalUrl(String adAdditionalUrl) {
		this.adAdditionalUrl = adAdditionalUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
