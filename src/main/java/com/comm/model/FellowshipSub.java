/*
 * Binds a fellowship sub-project's primary key, its own sub-project id, its name and a validity
 * flag from form fields via JAX-RS @FormParam, with plain getters and setters.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修子项目
 */
public class FellowshipSub {

	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * The bean has no field linking it to a Fellowship or FellowshipMain record, so this bean
	 * alone cannot express a parent link.
	 */
	@FormParam(value = "fellowshipSubId")
	private Long fellowshipSubId;           //进修子项目id

	@FormParam(value = "fellowshipSubName")
	private String fellowshipSubName;       //进修子项目名称

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFellowshipSubId() {
		return fellowshipSubId;
	}

	public void setFellowshipSubId(Long fellowshipSubId) {
		this.fellowshipSubId = fellowshipSubId;
	}

	public String getFellowshipSubName() {
		return fellowshipSubName;
	}

	public void setFellowshipSubName(String fellowshipSubName) {
		this.fellowshipSubName = fellowshipSubName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
