/*
 * Mutable bean carrying just one Long key, read and written without checks.
 */
package com.comm.model;

/**
 * 广告附件信息
 */
public class AdAttachment {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
