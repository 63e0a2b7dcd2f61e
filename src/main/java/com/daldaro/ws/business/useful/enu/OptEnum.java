/*
 * Maps each of the four operation kinds to a fixed int code from 1 to 4, read back through
 * getValue.
 */
package com.daldaro.ws.business.useful.enu;

/**
 * <p> 有用操作类型枚举：点赞、收藏、转发、评论 <p>
 */
public enum OptEnum {

	PREFER(1)
	, COLL(2)
	, RELAY(3)
	, REPLY(4)
	;
	/**操作值*/
	private int value;

	private OptEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
