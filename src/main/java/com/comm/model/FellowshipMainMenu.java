/*
 * Binds one menu entry of a fellowship main page, with its label, link, site and template path,
 * from form fields through JAX-RS @FormParam, and offers plain accessors.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修主页菜单
 */
public class FellowshipMainMenu {

	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * Groups the entry under a main page through fellowshipMainId; the bean has no ordering field,
	 * so the order of entries is not kept here.
	 */
	@FormParam(value = "fellowshipMainId")
	private Long fellowshipMainId;          //进修主页id

	@FormParam(value = "fellowshipMainMenu")
	private String fellowshipMainMenu;      //菜单名称

	/**
	 * The menu link and tplPath are stored as raw strings, and neither is resolved or checked.
	 */
	@FormParam(value = "menuUrlAllin")
	private String menuUrlAllin;            //菜单地址

	/**
	 * Uses siteId, not sendSiteId, so forms must post the siteId name.
	 */
	@FormParam(value = "siteId")
	private Integer siteId;                 //站点id

	@FormParam(value = "tplPath")
	private String tplPath;                 //模板路径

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

	public String getFellowshipMainMenu() {
		return fellowshipMainMenu;
	}

	public void setFellowshipMainMenu(String fellowshipMainMenu) {
		this.fellowshipMainMenu = fellowshipMainMenu;
	}

	public String getMenuUrlAllin() {
		return menuUrlAllin;
	}

	public void setMenuUrlAllin(String menuUrlAllin) {
		this.menuUrlAllin = menuUrlAllin;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public String getTplPath() {
		return tplPath;
	}

	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
