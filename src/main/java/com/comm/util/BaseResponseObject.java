/*
 * Holds the outcome of an operation as five independent fields; the three-argument constructor
 * fills only status, code and message, so responsePk and responseData stay null unless their
 * setters are called.
 */
package com.comm.util;

import java.util.Map;

/**
 * 增、改等操作的 JSON 应答：是否成功、新记录主键、应答码、应答信息与应答数据。
 * 由 RESTEasy 的 Jackson 提供者按 getter 序列化。
 */
public class BaseResponseObject {

	/** 是否成功 */
	private Boolean responseStatus;

	/** 新建记录的主键 */
	private Long responsePk;

	/** 应答码(如 success、9X0003) */
	private String responseCode;

	/** 应答信息 */
	private String responseMessage;

	/** 应答数据 */
	private Map responseData;

	/**
	 * Leaves every field null, so the answer can be built first and filled through the setters
	 * once the outcome is known.
	 */
	public BaseResponseObject() {
	}

	/**
	 * @param responseStatus 是否成功
	 * @param responseCode 应答码
	 * @param responseMessage 应答信息
	 */
	public BaseResponseObject(Boolean responseStatus, String responseCode, String responseMessage) {
		this.responseStatus = responseStatus;
		this.responseCode = responseCode;
		this.responseMessage = responseMessage;
	}

	public Boolean getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(Boolean responseStatus) {
		this.responseStatus = responseStatus;
	}

	public Long getResponsePk() {
		return responsePk;
	}

	public void setResponsePk(Long responsePk) {
		this.responsePk = responsePk;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	/**
	 * Returns the same Map object the setter received, not a copy.
	 */
	public Map getResponseData() {
		return responseData;
	}

	public void setResponseData(Map responseData) {
		this.responseData = responseData;
	}
}
