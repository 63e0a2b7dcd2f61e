package com.comm.util.page;

import java.util.List;
import java.util.Map;

/**
 * 列表接口的 JSON 应答：当页数据、总记录数、每页条数与页码(从 1 起)。
 */
public class Page {

	/** 当页数据 */
	private List items;

	/** 总记录数 */
	private int total;

	/** 每页条数 */
	private int pageSize;

	/** 页码，从 1 起 */
	private int pageIndex;

	public Page() {
	}

	/**
	 * 空页，数据与总数随后设置
	 * 
	 * @param pageIndex 页码
	 * @param pageSize 每页条数
	 */
	public Page(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	/**
	 * @param items 当页数据
	 * @param total 总记录数
	 * @param pageSize 每页条数
	 * @param pageIndex 页码
	 */
	public Page(List items, int total, int pageSize, int pageIndex) {
		this.items = items;
		this.total = total;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	/**
	 * 查询参数 firstResult/maxResult(起始行与每页条数)所指的空页，数据与总数随后设置；不分页时为第 1 页
	 * 
	 * @param paramMap
	 * @return
	 */
	public static Page of(Map paramMap) {
		int firstResult = paramMap.get("firstResult") == null ? 0 : Integer.parseInt(paramMap.get("firstResult").toString());
		int maxResult = paramMap.get("maxResult") == null ? 0 : Integer.parseInt(paramMap.get("maxResult").toString());
		return new Page(maxResult > 0 ? firstResult / maxResult + 1 : 1, maxResult);
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}
}
