/*
 * Bean holding only an id and a validity flag, each null until set; unboxing an unset flag throws
 * NullPointerException.
 */
package com.comm.model;

/**
 * 二级推荐资源
 */
public class RecommendResourceItemSecond {

	private Long id;                        //主键

	private Integer isValid;                //是否有效（0:无效 1:有效）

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
