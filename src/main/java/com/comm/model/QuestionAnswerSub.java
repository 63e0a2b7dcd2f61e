/*
 * Bean holding only a Long id, null until it is set.
 */
package com.comm.model;

/**
 * 问卷答卷明细
 */
public class QuestionAnswerSub {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
