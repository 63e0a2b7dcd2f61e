package com.comm.util;

import java.io.Serializable;

import javax.ws.rs.FormParam;

/**
 * 表单模型(com.comm.model 中 @Form 绑定的 bean)的基类：携带分页参数。
 * firstResult(起始行，从 0 起)与 maxResult(每页条数)由 RESTEasy 按 @FormParam 注入，
 * 经 {@link ConvertUtil#objToHashMap(Object)} 进入查询参数，供 sqlmap 的
 * limit #firstResult#,#maxResult# 与 getPageList 使用。
 */
public class BaseForm implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 起始行，从 0 起 */
	@FormParam("firstResult")
	private Integer firstResult;

	/** 每页条数 */
	@FormParam("maxResult")
	private Integer maxResult;

	/** 供以 Java 构造表单的调用方(如测试)设置起始行 */
	public void setFirstResult(Integer firstResult) {
		this.firstResult = firstResult;
	}

	/** 供以 Java 构造表单的调用方(如测试)设置每页条数 */
	public void setMaxResult(Integer maxResult) {
		this.maxResult = maxResult;
	}
}
