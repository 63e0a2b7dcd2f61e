package com.daldaro.ws.common.weixin.resource;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * 微信交互 REST接口
 * EasyRestApplication registers it; nothing in the program names an endpoint of it, so it has none.
 */
@Component("weixinInteractResource")
@Path("/weixin/interact")
public class WeixinInteractResource {
}
