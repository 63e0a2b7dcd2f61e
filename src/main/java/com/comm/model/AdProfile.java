/*
 * Mutable bean holding just the Long key of an ad.
 */
package com.comm.model;

/**
 * 广告基本信息
 */
public class AdProfile {

	private Long id;                       //广告id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
