/*
 * Records one SMS as a mutable bean with plain getters and setters and no validation. The
 * send-side fields hold the number, content, gateway message id, status and send time. The
 * callback fields form a separate group for the delivery report's status, error code and time, and
 * stay null until set.
 */
package com.comm.model;

/**
 * 单条短信日志
 */
public class LogSms {

	private Long id;                        //主键

	private String mobileNumber;            //手机号

	private String sendContent;             //短信内容

	private String mtmsgid;                 //网关短信id

	/**
	 * Status is a nullable Integer, and the setter accepts values outside the four listed.
	 */
	private Integer sendStatus;             //发送状态（1:已提交 2:已送达 3:提交失败 4:送达失败）

	private String sendTime;                //发送时间

	/**
	 * The report status and error code are kept as raw Strings and are not mapped to sendStatus
	 * codes.
	 */
	private String callbackMtstat;          //状态报告状态

	private String callbackMterrcode;       //状态报告错误码

	private String callbackTime;            //状态报告时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public String getMtmsgid() {
		return mtmsgid;
	}

	public void setMtmsgid(String mtmsgid) {
		this.mtmsgid = mtmsgid;
	}

	public Integer getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(Integer sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getCallbackMtstat() {
		return callbackMtstat;
	}

	public void setCallbackMtstat(String callbackMtstat) {
		this.callbackMtstat = callbackMtstat;
	}

	public String getCallbackMterrcode() {
		return callbackMterrcode;
	}

	public void setCallbackMterrcode(String callbackMterrcode) {
		this.callbackMterrcode = callbackMterrcode;
	}

	public String getCallbackTime() {
		return callbackTime;
	}

	public void setCallbackTime(String callbackTime) {
		this.callbackTime = callbackTime;
	}
}
