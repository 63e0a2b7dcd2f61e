/*
 * Mutable bean for an activity: its own key, a separate activity key, and the URL of the activity
 * page.
 */
package com.comm.model;

/**
 * cms 活动基本信息
 */
public class CmsActivity {

	private Long id;                       //主键id

	/**
	 * Separate from id; CmsActivityMenu and CmsActivityMenuRecommend refer to activities through
	 * an activityId field.
	 */
	private Long activityId;               //活动id

	private String activityUrl;            //活动页面地址

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}
}
