package com.daldaro.ws.common.weixin.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface WeixinInteractDAO {
	
	/**
	 * 获取 微信授权Key
	 * @param appId
	 * @param appSecret
	 * @return
	 */
	public HashMap getAccessToken(String appId, String appSecret);
	
	/**
	 * 获取 用户授权信息
	 * @param appId
	 * @param redirectUri
	 * @return
	 */
	public HashMap getOAuth2Authorize(String appId, String redirectUri);
	
	/**
	 * 获取 用户授权信息
	 * @param appId
	 * @param secret
	 * @param code
	 * @return
	 */
	public HashMap getOAuth2AccessToken(String appId, String secret, String code);
	
	/**
	 * 清除 微信菜单
	 * @param accessToken
	 * @return
	 */
	public HashMap clearMenu(String accessToken) ;
	
	/**
	 * 创建 微信菜单
	 * @param accessToken
	 * @param menu
	 * @return
	 */
	public HashMap createMenu(String accessToken, Object menu);
	
	/**
	 * 获取 微信菜单信息
	 * @param accessToken
	 * @return
	 */
	public HashMap queryMenu(String accessToken);
	
	/**
	 * 获取微信用户信息
	 * @param accessToken
	 * @param openId
	 * @return
	 */
	public HashMap userInfo(String accessToken, String openId);
	
	/**
	 * 微信发送文本消息
	 * @param accessToken
	 * @param touser
	 * @param content
	 * @return
	 */
	public HashMap sendText(String accessToken, String touser, String content);
	
	/**
	 * 微信发送模版消息
	 * @param accessToken
	 * @param pojo
	 * @param data
	 * @return
	 */
	public HashMap sendTmpMsg(String accessToken, Map pojo, Map data) ;
	
	/**
	 * 微信群发 "文本消息"
	 * @param accessToken	微信调用凭证
	 * @param filter		用于群发的过滤条件
	 * @param content		文本信息
	 * @return
	 */
	public HashMap sendMassText(String accessToken, Object filter, String content);
	
	/**
	 * 微信群发多 "图文消息"
	 * @param accessToken	微信调用凭证
	 * @param filter		用于群发的过滤条件
	 * @param articleDatas	多图文信息
	 * @return
	 */
	public HashMap sendNews(String accessToken, Object filter, List<Map> articleDatas);
	
	/**
	 * 微信群发 "媒体消息"
	 * @param accessToken	微信调用凭证
	 * @param receivers
	 * @param mediaId
	 * @param mediaType
	 * @return
	 */
	public HashMap sendMassMedia(String accessToken, List<String> receivers, String mediaId, String mediaType);
	
	/**
	 * 上传 news信息，生成mediaId
	 * @param accessToken 	微信调用凭证
	 * @param articles 	图文信息
	 * @return
	 */
	public HashMap uploadNews(String accessToken, List<Map> articles);
	
	/**
	 * 微信创建二维码Ticket
	 * @param accessToken 微信调用凭证
	 * @param actionInfo 扫码行为信息
	 * 					 1). 若扫码行为为二维码等待，则ActionInfo包含 WeixinQrCodeScene信息
	 * 					 2). 若扫码行为为二维码永久，则ActionInfo包含 WeixinQrCodeLimitScene信息
	 * @return
	 */
	public HashMap createQrCodeTicket(String accessToken, Map actionInfo);
	
	/**
	 * 根据ticket 获取二维码
	 * @param ticket 	 二维码的转换凭证
	 * @return
	 */
	public HashMap getQrCode(String ticket);
	
	/**
	 * 根据授权查询用户信息
	 * @param accessToken 	 微信授权凭证
	 * @param openId 	 	 微信用户唯一标识
	 * @return
	 */
	public HashMap getOpenUserInfo(String accessToken, String openId);
}
