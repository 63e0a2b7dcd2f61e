/*
 * One agenda item of a conference, located by conId and conSubId, with a linked video id and a
 * sort position. Fields bind from JAX-RS form parameters of the same names, and the accessors
 * store and return values unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议议程
 */
public class ConferenceAgenda {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "conId")
	private Long conId;                             //会议id

	/**
	 * Long that reads as null when the request omits it, independently of conId.
	 */
	@FormParam(value = "conSubId")
	private Long conSubId;                          //分会场id

	@FormParam(value = "agendaName")
	private String agendaName;                      //议程名称

	/**
	 * Holds only an id for the video; nothing here resolves or checks it.
	 */
	@FormParam(value = "videoId")
	private Long videoId;                           //议程视频id

	/**
	 * Ordering key that can be null. Sorting with Integer::compareTo throws on a missing value
	 * unless nulls are handled, for example with Comparator.nullsLast.
	 */
	@FormParam(value = "sortId")
	private Integer sortId;                         //排序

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

	public Long getConSubId() {
		return conSubId;
	}

	public void setConSubId(Long conSubId) {
		this.conSubId = conSubId;
	}

	public String getAgendaName() {
		return agendaName;
	}

	public void setAgendaName(String agendaName) {
		this.agendaName = agendaName;
	}

	public Long getVideoId() {
		return videoId;
	}

	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
