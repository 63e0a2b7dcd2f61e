package com.daldaro.ws.business.log.edm.resource;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * EDM邮件发送日志 REST接口
 * EasyRestApplication registers it; nothing in the program names an endpoint of it, so it has none.
 */
@Component("logSendEdmResource")
@Path("/log/send/edm")
public class LogSendEdmResource {
}
