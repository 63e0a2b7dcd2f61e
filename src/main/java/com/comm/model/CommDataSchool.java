/*
 * School record that also serves as a form object. It extends BaseForm and binds its four fields
 * from JAX-RS form parameters of the same names. Any parameter missing from the request leaves its
 * field null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 学校数据
 */
public class CommDataSchool extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "schoolName")
	private String schoolName;                //学校名称

	@FormParam(value = "isValid")
	private Integer isValid;                  //是否有效

	/**
	 * Second Integer flag, independent of isValid, so a row can carry any combination of the two.
	 * Filters on either flag should handle null.
	 */
	@FormParam(value = "isRecommend")
	private Integer isRecommend;                    //是否推荐

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}
}
