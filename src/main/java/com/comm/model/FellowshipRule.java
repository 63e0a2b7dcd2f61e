/*
 * Binds only a primary key and a validity flag from form fields through JAX-RS @FormParam, with
 * accessors that hold no logic.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修规则
 */
public class FellowshipRule {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
