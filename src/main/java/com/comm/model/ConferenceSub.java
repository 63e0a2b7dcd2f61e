/*
 * Form bean for a sub-item of a conference. The first ten fields carry @FormParam, so a form
 * request fills them by parameter name. The fields from liveId onward have no annotation and can
 * only be set through their setters. Accessors assign and return fields directly, so no rule links
 * startTime to endTime, and none limits isOnline to its two documented states.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class ConferenceSub extends BaseForm
{

	private static final long serialVersionUID = 135453L;
	@FormParam("id")
	private Long id;
	@FormParam("conId")
	private Long conId;
	@FormParam("conSubName")
	private String conSubName;
	@FormParam("conSubPlace")
	private String conSubPlace;
	@FormParam("conSubIntro")
	private String conSubIntro;
	@FormParam("conHost")
	private String conHost;
	/**
	 * Start and end times are plain strings; there is no parsing and no check that the end comes
	 * after the start.
	 */
	@FormParam("startTime")
	private String startTime;
	@FormParam("endTime")
	private String endTime;
	@FormParam("sortId")
	private Integer sortId;
	@FormParam("isValid")
	private Integer isValid;
	private String liveId;
	private String playBackId;
	// 0：不在线 1：在线
	private Integer isOnline;
	private Integer authority;
	private String authcode;

	private Integer conSubType;
	private String conSubPicUrl;
	private String conSubWebUrl;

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

	public String getConSubName()
	{
		return this.conSubName;
	}

	public void setConSubName(String conSubName)
	{
		this.conSubName = conSubName;
	}

	public String getConSubPlace()
	{
		return this.conSubPlace;
	}

	public void setConSubPlace(String conSubPlace)
	{
		this.conSubPlace = conSubPlace;
	}

	public String getConSubIntro()
	{
		return this.conSubIntro;
	}

	public void setConSubIntro(String conSubIntro)
	{
		this.conSubIntro = conSubIntro;
	}

	public String getConHost()
	{
		return this.conHost;
	}

	public void setConHost(String conHost)
	{
		this.conHost = conHost;
	}

	public String getStartTime()
	{
		return this.startTime;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	public String getEndTime()
	{
		return this.endTime;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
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

	public String getLiveId()
	{
		return liveId;
	}

	public void setLiveId(String liveId)
	{
		this.liveId = liveId;
	}

	public String getPlayBackId()
	{
		return playBackId;
	}

	public void setPlayBackId(String playBackId)
	{
		this.playBackId = playBackId;
	}

	public Integer getIsOnline()
	{
		return isOnline;
	}

	/**
	 * Accepts any Integer, including null and values other than 0 and 1; nothing checks the two
	 * states noted on the field.
	 */
	public void setIsOnline(Integer isOnline)
	{
		this.isOnline = isOnline;
	}

	public Integer getAuthority()
	{
		return authority;
	}

	public void setAuthority(Integer authority)
	{
		this.authority = authority;
	}

	public String getAuthcode()
	{
		return authcode;
	}

	public void setAuthcode(String authcode)
	{
		this.authcode = authcode;
	}

	public Integer getConSubType()
	{
		return conSubType;
	}

	/**
	 * Like the remaining fields, conSubType is set only through this setter, not from a form post.
	 */
	public void setConSubType(Integer conSubType)
	{
		this.conSubType = conSubType;
	}

	public String getConSubPicUrl()
	{
		return conSubPicUrl;
	}

	public void setConSubPicUrl(String conSubPicUrl)
	{
		this.conSubPicUrl = conSubPicUrl;
	}

	public String getConSubWebUrl()
	{
		return conSubWebUrl;
	}

	public void setConSubWebUrl(String conSubWebUrl)
	{
		this.conSubWebUrl = conSubWebUrl;
	}

}
