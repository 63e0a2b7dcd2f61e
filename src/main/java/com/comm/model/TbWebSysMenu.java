/*
 * Form-bound menu node. id and parentId are filled from form fields of those names, and parentId
 * links this node to another menu's id.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 系统菜单
 */
public class TbWebSysMenu extends BaseForm {

	@FormParam(value = "id")
	private Long id;                        //主键

	@FormParam(value = "parentId")
	private Long parentId;                  //上级菜单id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
}
