/*
 * Role configuration bound from JAX-RS form parameters, with accessors that pass values through
 * unchanged. Unlike several sibling beans, it does not extend BaseForm.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 角色配置数据
 */
public class CommDataRoleConfig {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * siteId is an Integer while id is a Long. Both read as null when the form omits them.
	 */
	@FormParam(value = "siteId")
	private Integer siteId;                         //站点id

	@FormParam(value = "roleName")
	private String roleName;                  //角色名称

	@FormParam(value = "isValid")
	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
