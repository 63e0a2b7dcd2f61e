package com.comm.model;

import com.comm.util.BaseForm;

public class CommDataAuthor extends BaseForm{
	private Long id;
	private String authorFirstName;
	private String authorLastName;
	private String refCustomerId;
	private String authorIntro;
	private Integer sortId;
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
