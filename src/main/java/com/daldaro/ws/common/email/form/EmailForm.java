/*
 * Holds the five mail fields that JAX-RS binds from form parameters of the same names. There are
 * only getters, so the values come solely from that binding.
 */
package com.daldaro.ws.common.email.form;

import javax.ws.rs.FormParam;

/**
 * 发送邮件表单
 */
public class EmailForm {

	/**
	 * Each field stays null when its form parameter is absent from the request.
	 */
	@FormParam(value = "toEmailAddress")
	private String toEmailAddress;                    //收件地址

	@FormParam(value = "ccEmailAddress")
	private String ccEmailAddress;                    //抄送地址

	@FormParam(value = "emailSubject")
	private String emailSubject;                      //邮件标题

	@FormParam(value = "emailContent")
	private String emailContent;                      //邮件内容

	@FormParam(value = "attachFilePath")
	private String attachFilePath;                    //附件路径

	public String getToEmailAddress() {
		return toEmailAddress;
	}

	public String getCcEmailAddress() {
		return ccEmailAddress;
	}

	public String getEmailSubject() {
		return emailSubject;
	}

	public String getEmailContent() {
		return emailContent;
	}

	public String getAttachFilePath() {
		return attachFilePath;
	}
}
