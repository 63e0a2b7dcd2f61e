/*
 * Records one play of a video by a customer as a form-bound bean. It holds the video and customer
 * ids, play and creation times, a site, a type code and a validity flag, and its getters and
 * setters only store values.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员视频播放记录
 */
public class CustomerVideoPlay {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "videoId")
	private Long videoId;                   //视频id

	@FormParam(value = "customerId")
	private Long customerId;                //会员id

	/**
	 * playTime and createTime are separate strings and neither is set automatically; this code
	 * does not fix whether playTime is a moment or a duration.
	 */
	@FormParam(value = "playTime")
	private String playTime;                //播放时间

	@FormParam(value = "createTime")
	private String createTime;              //创建时间

	@FormParam(value = "siteId")
	private Integer siteId;                 //站点id

	/**
	 * typeId is an open Integer code with no constants defined here.
	 */
	@FormParam(value = "typeId")
	private Integer typeId;                 //类型

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVideoId() {
		return videoId;
	}

	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
