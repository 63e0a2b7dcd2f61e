/*
 * Notable event of a conference, linked by conId, with a name and validity flag. Fields bind from
 * JAX-RS form parameters of the same names and are stored and returned unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议重要事项
 */
public class ConferenceEvent {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "conId")
	private Long conId;                             //会议id

	@FormParam(value = "eventName")
	private String eventName;                       //事件名称

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getConId() {
		return conId;
	}

	public void setConId(Long conId) {
		this.conId = conId;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
