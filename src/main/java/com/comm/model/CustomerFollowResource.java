/*
 * Represents one follow or block relation between a customer and a resource. followType selects
 * what kind of resource refId names, and followCategory holds a blocking reason code. There are no
 * @FormParam annotations, so every field is filled through setters. sendSiteId is marked as a
 * temporary value carried with the record. Integer and Long flags and codes stay null until set.
 */
package com.comm.model;

import com.comm.util.BaseForm;

/**
 * 客户关注/屏蔽资源表
 */
public class CustomerFollowResource extends BaseForm {
	
    /**
     * 关注资源id
     */
    private Long id;

    /**
     * 客户id
     */
    private Long customerId;

    /**
     * 关注资源类型：1栏目、2主题、3用户、4笔记
     */
    private Integer followType;

    /**
     * 关注资源ID
     */
    private Long refId;

    /**
     * 关注资源名称
     */
    private String refName;

    /**
     * 关注资源分类，屏蔽：1 非法发言，2 侮辱谩骂，3 不文明言论
     */
    private Long followCategory;

    /**
     * 关注资源时间
     */
    private String followTime;

    /**
     * 关注资源链接URL
     */
    private String followUrl;

    /**
     * 操作ip
     */
    private String opIp;

    /**
     * 操作地址
     */
    private String opAddress;
    
    /**
     * 是否有效：1是，0否 默认
     */
    private Integer isValid;

    /**
     * 是否置顶
     */
    private Integer isHeader;
    
    /**
     * 排名
     */
    private Integer sortId;
    
    /**
     * 关注分组名称，如果有可也用来存储个人名称
     */
    private String sortRefName;
    
    /**
     * 是否允许（精华） 允许:用于1，0否 默认
     */
    private Integer isPermit;

    //临时变量
    private Integer sendSiteId;

    /**
     * Temporary value with no stated constraint. Null unless a caller sets it.
     */
    public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	/**
	 * refId is meaningful only together with this type. The same refId of 5 with type 1 and with
	 * type 3 points at two different kinds of resource, so lookups must use both.
	 */
	public Integer getFollowType() {
		return followType;
	}

	public void setFollowType(Integer followType) {
		this.followType = followType;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}
	
	/**
	 * Blocking reason codes 1 to 3 follow the field comment, held as Long. Nothing stops values
	 * outside that set.
	 */
	public Long getFollowCategory() {
		return followCategory;
	}

	public void setFollowCategory(Long followCategory) {
		this.followCategory = followCategory;
	}

	public String getFollowTime() {
		return followTime;
	}

	public void setFollowTime(String followTime) {
		this.followTime = followTime;
	}

	public String getFollowUrl() {
		return followUrl;
	}

	public void setFollowUrl(String followUrl) {
		this.followUrl = followUrl;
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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getIsHeader() {
		return isHeader;
	}

	public void setIsHeader(Integer isHeader) {
		this.isHeader = isHeader;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	/**
	 * Doubles as a group name or a personal name according to its comment. Callers must know which
	 * use applies for a given record.
	 */
	public String getSortRefName() {
		return sortRefName;
	}

	public void setSortRefName(String sortRefName) {
		this.sortRefName = sortRefName;
	}

	/**
	 * A 1/0 permission flag that holds null until set. Treat null explicitly rather than assume
	 * the default of 0 from the comment.
	 */
	public Integer getIsPermit() {
		return isPermit;
	}

	public void setIsPermit(Integer isPermit) {
		this.isPermit = isPermit;
	}
	
}
