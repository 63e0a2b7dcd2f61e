/*
 * Describes one image attached to another record through refId, with its type, spec, format, size,
 * dimensions and URL. It is a plain bean: each getter returns its field and each setter overwrites
 * it, with no validation or derived values. Type and spec are Integer codes, while size and
 * dimensions are Strings.
 */
package com.comm.model;

/**
 * 头像/logo 图片信息
 */
public class CommDataLogoUrl {

	private Long id;                       //主键id

	/**
	 * Plain Long carrying no type of its own. Which record it points to is decided by whoever sets
	 * it.
	 */
	private Long refId;                    //关联id（会员id等）

	/**
	 * logoType and logoSpec are independent Integer codes. Compare them with equals, because
	 * unboxing a null one against an int literal throws NullPointerException.
	 */
	private Integer logoType;              //图片类型

	private Integer logoSpec;              //图片规格

	private String logoFormat;             //图片格式

	private String logoSize;               //图片大小

	/**
	 * Width and height are text, so numeric work needs parsing first. For example, "300" and "200"
	 * must become 300 and 200 before an aspect ratio of 1.5 can be computed.
	 */
	private String logoWidth;              //图片宽度

	private String logoHeight;             //图片高度

	/**
	 * Separate width and height pair, set independently of logoWidth and logoHeight.
	 */
	private String dynaWidth;              //动态图宽度

	private String dynaHeight;             //动态图高度

	private String logoUrl;                //图片链接地址

	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getLogoType() {
		return logoType;
	}

	public void setLogoType(Integer logoType) {
		this.logoType = logoType;
	}

	public Integer getLogoSpec() {
		return logoSpec;
	}

	public void setLogoSpec(Integer logoSpec) {
		this.logoSpec = logoSpec;
	}

	public String getLogoFormat() {
		return logoFormat;
	}

	public void setLogoFormat(String logoFormat) {
		this.logoFormat = logoFormat;
	}

	public String getLogoSize() {
		return logoSize;
	}

	public void setLogoSize(String logoSize) {
		this.logoSize = logoSize;
	}

	public String getLogoWidth() {
		return logoWidth;
	}

	public void setLogoWidth(String logoWidth) {
		this.logoWidth = logoWidth;
	}

	public String getLogoHeight() {
		return logoHeight;
	}

	public void setLogoHeight(String logoHeight) {
		this.logoHeight = logoHeight;
	}

	public String getDynaWidth() {
		return dynaWidth;
	}

	public void setDynaWidth(String dynaWidth) {
		this.dynaWidth = dynaWidth;
	}

	public String getDynaHeight() {
		return dynaHeight;
	}

	public void setDynaHeight(String dynaHeight) {
		this.dynaHeight = dynaHeight;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
