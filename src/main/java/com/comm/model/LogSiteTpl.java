/*
 * Records a change to a site template as a mutable bean with plain getters and setters and no
 * validation. It keeps the template id, its site and template type, its template path and file
 * path, and a validity flag. It also keeps the operator time, user, IP, address, site and
 * description.
 */
package com.comm.model;

/**
 * 站点模板日志
 */
public class LogSiteTpl {

	private Long id;                        //主键

	private Long refId;                     //站点模板id

	/**
	 * siteId is the template's own site, while opSiteId is the operator's site, and the two can
	 * differ.
	 */
	private Integer siteId;                 //站点id

	private Integer typeId;                 //模板类型id

	/**
	 * Both paths are Strings stored as given, and nothing normalises separators or checks that the
	 * file exists.
	 */
	private String tplPath;                 //模板路径

	private String filePath;                //模板文件路径

	/**
	 * A nullable Integer, so null is a third state besides the two listed.
	 */
	private Integer isValid;                //是否有效（0:无效 1:有效）

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	private String opDesc;                  //操作描述

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getTplPath() {
		return tplPath;
	}

	public void setTplPath(String tplPath) {
		this.tplPath = tplPath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getOpDate() {
		return opDate;
	}

	public void setOpDate(String opDate) {
		this.opDate = opDate;
	}

	public String getOpUsr() {
		return opUsr;
	}

	public void setOpUsr(String opUsr) {
		this.opUsr = opUsr;
	}

	public String getOpIp() {
		return opIp;
	}

	public void setOpIp(String opIp) {
		this.opIp = opIp;
	}

	public String getOpAddress() {
		return opAddress;
	}

	public void setOpAddress(String opAddress) {
		this.opAddress = opAddress;
	}

	public Integer getOpSiteId() {
		return opSiteId;
	}

	public void setOpSiteId(Integer opSiteId) {
		this.opSiteId = opSiteId;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}
}
