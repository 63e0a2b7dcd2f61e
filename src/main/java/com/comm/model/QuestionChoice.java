/*
 * Bean pairing its own id with a separate questionId; both are Long, both stay null until set, and
 * neither is derived from the other.
 */
package com.comm.model;

/**
 * 问卷题目
 */
public class QuestionChoice {

	private Long id;                        //主键

	private Long questionId;                //题目编号

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}
}
