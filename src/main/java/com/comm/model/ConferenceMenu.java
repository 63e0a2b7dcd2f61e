/*
 * Menu entry of a conference, tied to it by conId and to a site by siteId, with a page URL, a
 * template code and a validity flag. Fields bind from JAX-RS form parameters of the same names,
 * and the accessors pass values through unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议菜单
 */
public class ConferenceMenu {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "conId")
	private Long conId;                             //会议id

	/**
	 * Holds an Integer code rather than text. Compare it with equals, since it can be null.
	 */
	@FormParam(value = "tplPath")
	private Integer tplPath;                        //模板id（13会议详情 17会议日程）

	/**
	 * Integer siteId, the same type as the siteId on ConferenceRegister and CommDataRoleConfig.
	 */
	@FormParam(value = "siteId")
	private Integer siteId;                         //站点id

	@FormParam(value = "menuUrlAllin")
	private String menuUrlAllin;                    //菜单页面地址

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

	public Integer getTplPath() {
		return tplPath;
	}

	public void setTplPath(Integer tplPath) {
		this.tplPath = tplPath;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public String getMenuUrlAllin() {
		return menuUrlAllin;
	}

	public void setMenuUrlAllin(String menuUrlAllin) {
		this.menuUrlAllin = menuUrlAllin;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
