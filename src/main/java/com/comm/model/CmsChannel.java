/*
 * Mutable bean for a channel: its key, template id, site id and the path of its generated page.
 */
package com.comm.model;

/**
 * cms 频道信息
 */
public class CmsChannel {

	private Long id;                       //频道id

	/**
	 * An Integer, not a Long like id, so comparing it with Long keys needs an explicit conversion;
	 * Integer.equals(Long) is always false.
	 */
	private Integer tplId;                 //模板id

	private Integer siteId;                //站点id

	private String pageStoragePath;        //页面路径

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTplId() {
		return tplId;
	}

	public void setTplId(Integer tplId) {
		this.tplId = tplId;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public String getPageStoragePath() {
		return pageStoragePath;
	}

	public void setPageStoragePath(String pageStoragePath) {
		this.pageStoragePath = pageStoragePath;
	}
}
