/*
 * Form-bound link placing a recommended column under a menu of a fellowship main page, with a
 * validity flag. The three reference ids are boxed Longs that stay null when their form parameters
 * are absent, and nothing here checks that they belong together.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修主页菜单推荐
 */
public class FellowshipMainMenuRecommend {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "fellowshipMainId")
	private Long fellowshipMainId;          //进修主页id

	@FormParam(value = "menuId")
	private Long menuId;                    //菜单id

	/**
	 * A column id, distinct from this row's own id.
	 */
	@FormParam(value = "recommendId")
	private Long recommendId;               //推荐栏目id

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFellowshipMainId() {
		return fellowshipMainId;
	}

	public void setFellowshipMainId(Long fellowshipMainId) {
		this.fellowshipMainId = fellowshipMainId;
	}

	public Long getMenuId() {
		return menuId;
	}

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	public Long getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(Long recommendId) {
		this.recommendId = recommendId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
