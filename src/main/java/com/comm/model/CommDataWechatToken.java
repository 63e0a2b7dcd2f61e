/*
 * Stores a WeChat official account's app credentials together with its current access token and
 * the time the token was last updated. Every field binds from the JAX-RS form parameter of the
 * same name, and the accessors store and return values unchanged.
 */
package com.comm.model;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * 微信公众号访问令牌
 */
public class CommDataWechatToken {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "appId")
	private String appId;                           //公众号appId

	@FormParam(value = "appSecret")
	private String appSecret;                       //公众号appSecret

	@FormParam(value = "token")
	private String token;                           //访问令牌access_token

	/**
	 * getUpdateTime returns the stored Date object itself, and setUpdateTime keeps the reference
	 * it is given. Mutating that Date through either reference changes the value this bean holds.
	 */
	@FormParam(value = "updateTime")
	private Date updateTime;                        //令牌更新时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
