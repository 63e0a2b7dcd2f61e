/*
 * Recommendation shown under a conference menu: a name, a target URL, a sort position and a
 * validity flag, linked to its menu by menuId. Fields bind from JAX-RS form parameters of the same
 * names and are stored unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议菜单推荐
 */
public class ConferenceMenuRecommend {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * Long, like the id field of ConferenceMenu, so the two can be matched with equals.
	 */
	@FormParam(value = "menuId")
	private Long menuId;                            //会议菜单id

	@FormParam(value = "recommendName")
	private String recommendName;                   //推荐名称

	@FormParam(value = "recommendUrl")
	private String recommendUrl;                    //推荐地址

	/**
	 * Ordering key among the recommendations of one menu. It can be null, so sorting must handle
	 * missing values.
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

	public Long getMenuId() {
		return menuId;
	}

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	public String getRecommendName() {
		return recommendName;
	}

	public void setRecommendName(String recommendName) {
		this.recommendName = recommendName;
	}

	public String getRecommendUrl() {
		return recommendUrl;
	}

	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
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
