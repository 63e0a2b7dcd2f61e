/*
 * Bean linking one role id to one menu id under its own key. All three are boxed Longs that read
 * null until set, and the setters store the values as given.
 */
package com.comm.model;

/**
 * 系统角色菜单
 */
public class TbWebSysRoleMenu {

	private Long id;                        //主键

	private Long roleId;                    //角色id

	private Long menuId;                    //菜单id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getMenuId() {
		return menuId;
	}

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}
}
