package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 角色配置数据
 */
public class CommDataRoleConfig {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "siteId")
	private Integer siteId;                         //站点id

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
}
