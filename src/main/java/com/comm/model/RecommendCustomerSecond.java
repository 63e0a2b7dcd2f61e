package com.comm.model;

/**
 * 二级推荐专家
 */
public class RecommendCustomerSecond {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
