/*
 * Form bean for an author record. JAX-RS fills each @FormParam field from the request parameter
 * with the given name, and the getters and setters expose the fields unchanged.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class CommDataAuthor extends BaseForm{
	@FormParam(value = "id")
	private Long id;
	@FormParam(value = "authorFirstName")
	private String authorFirstName;
	@FormParam(value = "authorLastName")
	private String authorLastName;
	/**
	 * This customer reference is a String, while customerId in CommDataTag is a Long, so a value
	 * passed between the two needs conversion.
	 */
	@FormParam(value = "refCustomerId")
	private String refCustomerId;
	@FormParam(value = "authorIntro")
	private String authorIntro;
	/**
	 * sortId and isValid are wrapper Integers, so an omitted parameter leaves them null rather
	 * than 0; code that unboxes them must check for null first.
	 */
	@FormParam(value = "sortId")
	private Integer sortId;
	@FormParam(value = "isValid")
	private Integer isValid;
	public Long getId() {
		return id;
	}
	public String getAuthorFirstName() {
		return authorFirstName;
	}
	public String getAuthorLastName() {
		return authorLastName;
	}
	public String getRefCustomerId() {
		return refCustomerId;
	}
	public String getAuthorIntro() {
		return authorIntro;
	}
	public Integer getSortId() {
		return sortId;
	}
	public Integer getIsValid() {
		return isValid;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setAuthorFirstName(String authorFirstName) {
		this.authorFirstName = authorFirstName;
	}
	public void setAuthorLastName(String authorLastName) {
		this.authorLastName = authorLastName;
	}
	public void setRefCustomerId(String refCustomerId) {
		this.refCustomerId = refCustomerId;
	}
	public void setAuthorIntro(String authorIntro) {
		this.authorIntro = authorIntro;
	}
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}
	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	

}
