package com.daldaro.ws.common.umeng.android.resource;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * 友盟安卓推送 REST接口
 * EasyRestApplication registers it; nothing in the program names an endpoint of it, so it has none.
 */
@Component("androidNotifyResource")
@Path("/umeng/android/notify")
public class AndroidNotifyResource {
}
