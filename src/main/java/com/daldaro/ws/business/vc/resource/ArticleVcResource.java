package com.daldaro.ws.business.vc.resource;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * 文章访问统计(vc) REST接口
 * EasyRestApplication registers it; nothing in the program names an endpoint of it, so it has none.
 */
@Component("articleVcResource")
@Path("/vc/article")
public class ArticleVcResource {
}
