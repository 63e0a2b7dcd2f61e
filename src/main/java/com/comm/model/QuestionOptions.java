/*
 * Bean holding only a Long id, null until setId stores one.
 */
package com.comm.model;

/**
 * 问卷题目选项
 */
public class QuestionOptions {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
