package com.daldaro.ws.common.apns.resource;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * 苹果推送(APNs) REST接口
 * EasyRestApplication registers it; nothing in the program names an endpoint of it, so it has none.
 */
@Component("apnsResource")
@Path("/apns")
public class ApnsResource {
}
