/*
 * Form bean for one conference attachment. JAX-RS fills each field from the form parameter named
 * in its @FormParam, and the accessors read and write the fields with no validation. It carries
 * both a conference id and a sub-item id, and the class requires neither. Size, format, spec,
 * dimensions, URL and upload time stay as strings, and numeric fields are wrappers that remain
 * null when a parameter is absent.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class ConferenceAttachment extends BaseForm
{

	private static final long serialVersionUID = 135453L;
	@FormParam("id")
	private Long id;
	@FormParam("conId")
	private Long conId;
	/**
	 * Both ids are nullable Longs; nothing here checks that conSubId belongs to the conference in
	 * conId.
	 */
	@FormParam("conSubId")
	private Long conSubId;
	@FormParam("conAttType")
	private Integer conAttType;
	@FormParam("conAttSize")
	private String conAttSize;
	@FormParam("conAttFormat")
	private String conAttFormat;
	@FormParam("conAttSpec")
	private String conAttSpec;
	/**
	 * Height and width are text, so no unit or numeric range is enforced; callers must parse them
	 * before doing arithmetic.
	 */
	@FormParam("conAttHeight")
	private String conAttHeight;
	@FormParam("conAttWidth")
	private String conAttWidth;
	@FormParam("conAttUrl")
	private String conAttUrl;
	/**
	 * Upload time is kept as an unparsed string.
	 */
	@FormParam("uploadTime")
	private String uploadTime;
	@FormParam("sortId")
	private Integer sortId;
	/**
	 * A wrapper Integer, so a missing isValid leaves null rather than 0.
	 */
	@FormParam("isValid")
	private Integer isValid;

	// Property accessors
	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getConId()
	{
		return this.conId;
	}

	public void setConId(Long conId)
	{
		this.conId = conId;
	}

	public Long getConSubId()
	{
		return this.conSubId;
	}

	public void setConSubId(Long conSubId)
	{
		this.conSubId = conSubId;
	}

	public Integer getConAttType()
	{
		return this.conAttType;
	}

	public void setConAttType(Integer conAttType)
	{
		this.conAttType = conAttType;
	}

	public String getConAttSize()
	{
		return this.conAttSize;
	}

	public void setConAttSize(String conAttSize)
	{
		this.conAttSize = conAttSize;
	}

	public String getConAttFormat()
	{
		return this.conAttFormat;
	}

	public void setConAttFormat(String conAttFormat)
	{
		this.conAttFormat = conAttFormat;
	}

	public String getConAttSpec()
	{
		return this.conAttSpec;
	}

	public void setConAttSpec(String conAttSpec)
	{
		this.conAttSpec = conAttSpec;
	}

	public String getConAttHeight()
	{
		return this.conAttHeight;
	}

	public void setConAttHeight(String conAttHeight)
	{
		this.conAttHeight = conAttHeight;
	}

	public String getConAttWidth()
	{
		return this.conAttWidth;
	}

	public void setConAttWidth(String conAttWidth)
	{
		this.conAttWidth = conAttWidth;
	}

	public String getConAttUrl()
	{
		return this.conAttUrl;
	}

	public void setConAttUrl(String conAttUrl)
	{
		this.conAttUrl = conAttUrl;
	}

	public String getUploadTime()
	{
		return this.uploadTime;
	}

	public void setUploadTime(String uploadTime)
	{
		this.uploadTime = uploadTime;
	}

	public Integer getSortId()
	{
		return this.sortId;
	}

	public void setSortId(Integer sortId)
	{
		this.sortId = sortId;
	}

	public Integer getIsValid()
	{
		return this.isValid;
	}

	public void setIsValid(Integer isValid)
	{
		this.isValid = isValid;
	}

}
