package com.comm.mall.util.page;

import java.util.List;

/**
 * 商城模块(短信查询)沿用的分页应答，与 {@link com.comm.util.page.Page} 相同
 */
public class Page extends com.comm.util.page.Page {

	/**
	 * @param items 当页数据
	 * @param total 总记录数
	 * @param pageSize 每页条数
	 * @param pageIndex 页码，从 1 起
	 */
	public Page(List items, int total, int pageSize, int pageIndex) {
		super(items, total, pageSize, pageIndex);
	}
}
