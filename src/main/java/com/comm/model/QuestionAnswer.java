/*
 * Holds one submitted answer sheet's number and its score, as a bean with no scoring logic of its
 * own.
 */
package com.comm.model;

/**
 * 问卷答卷
 */
public class QuestionAnswer {

	private Long id;                        //主键

	private Long answerId;                  //答卷编号

	/**
	 * Stored as given; nothing here sums per-item results into it.
	 */
	private Integer score;                  //得分

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAnswerId() {
		return answerId;
	}

	public void setAnswerId(Long answerId) {
		this.answerId = answerId;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}
}
