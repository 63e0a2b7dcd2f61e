package com.comm.constants;

/**
 * 服务端常量
 */
public class ServerConfig {

	/**
	 * 唯医(主站)自身的客户 id：ref_customer_id 为 0 的资源、评论、动态以此账户(头像、名称)显示
	 */
	public static final Long ALLIN_CUSTOME_ID = 1L;
}
