/*
 * Represents one entry in a customer activity feed: the action code, the resource and header it
 * links to, display texts, engagement counters, and sort and validity flags. Most fields are bound
 * from same-named form fields through @FormParam when the object is injected as a JAX-RS bean
 * parameter. parentCustomerId, parentCiteId and resourceType are not annotated and must be set by
 * code. The nested OptId enum pairs each opId string code with a label, so callers can compare
 * opId against named constants instead of bare strings.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 会员动态表(t_customer_trends)实体类
 *
 */
public class CustomerTrends extends BaseForm{

	/**
	 * 标识ID
	 */
	@FormParam("id")
	private Long id;
	/**
	 * 会员ID
	 */
	@FormParam("customerId")
	private Long customerId;
	/**
	 * 动态类型(0.视频动态 1.笔记动态 2.话题动态 3.文档动态 4.用户动态 5.转发资源动态 6.转发话题动态 7.转发笔记动态)
	 */
	@FormParam("trendType")
	private Integer trendType;
	/**
	 * 动态名称
	 */
	@FormParam("trendName")
	private String trendName;
	/**
	 * 动态内容(动态本身内容)
	 */
	@FormParam("trendContent")
	private String trendContent;
	/**
	 * 操作ID(0:发布  1:评论  2:转发 3:收藏  4:分享  5:赞)
	 */
	@FormParam("opId")
	private String opId;
	/**
	 * 动态标签id
	 */
	@FormParam("resourceId")
	private Long resourceId;
	/**
	 * 动态标签名称
	 */
	@FormParam("resourceName")
	private String resourceName;
	/**
	 * 动态标签链接地址
	 */
	@FormParam("resourceUrl")
	private String resourceUrl;
	/**
	 * 标签头部ID(用户头像ID)
	 */
	@FormParam("headerId")
	private Long headerId;
	/**
	 * 标签头部名称(用户头像名称)
	 */
	@FormParam("headerName")
	private String headerName;
	/**
	 * 标签头部链接地址(用户头像链接地址)
	 */
	@FormParam("headerUrl")
	private String headerUrl;
	/**
	 * 动态发布时间
	 */
	@FormParam("opDate")
	private String opDate;
	/**
	 * 动态描述
	 */
	@FormParam("trendsDesc")
	private String trendsDesc;
	/**
	 * 动态来源id
	 */
	@FormParam("refId")
	private String refId;
	/**
	 * 点赞数量
	 */
	@FormParam("upNum")
	private Long upNum;
	/**
	 * 收藏数量
	 */
	@FormParam("collectionNum")
	private Long collectionNum;
	/**
	 * 评论数量
	 */
	@FormParam("reviewNum")
	private Long reviewNum;
	/**
	 * 分享数量
	 */
	@FormParam("shareNum")
	private Long shareNum;
	/**
	 * 转发数量
	 */
	@FormParam("reprintNum")
	private Long reprintNum;
	/**
	 * 用于排序(默认时间排序0,关注排序1)
	 */
	@FormParam("sortId")
	private Integer sortId;
	/**
	 * 逻辑删除(1:正常 0:删除)
	 */
	@FormParam("isValid")
	private Integer isValid;
	/**
	 *  引用id
	 */
	@FormParam("citeId")
	private Long citeId;
	/**
	 *  父级会员id 
	 */
	private Long parentCustomerId;
	/**
	 * 父级引用id
	 */
	private Long parentCiteId;
	/**
	 * 资源类型(0:视频资源 1:文档资源 2:笔记 3:话题 4:用户 5：案例)
	 */
	private Integer resourceType;
	
	/**
	 * Each constant holds a string code and a label, e.g. OptId.RELAY.getValue() returns "2".
	 * There is no lookup from code to constant, so finding the constant for opId "3" means looping
	 * over values() and matching getValue(), which yields COLLECTION.
	 */
	public enum OptId{
		RELEASE("0","发布"),
		REVIEW("1","评论"),
		RELAY("2","转发"),
		COLLECTION("3","收藏"),
		SHARING("4","分享"),
		PREFER("5","赞");
		
		/**
		 * Enum constructors are implicitly private, so these six constants are the only OptId
		 * instances that can exist.
		 */
		OptId(String value, String text) {
			this.value = value;
			this.text = text;
		}
		/**
		 * value and text are not final and have public setters. Each constant is one shared
		 * instance, so calling setValue on it changes the code that every user of the enum in the
		 * JVM sees.
		 */
		private String value;
		private String text;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
		
	}
	
	/**
	 * 发布渠道id
	 */
	@FormParam("sendSiteId")
	private Integer sendSiteId;

	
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
	 * trendType is a boxed Integer and stays null when the form omits it. Nothing here checks it
	 * against the documented codes.
	 */
	public Integer getTrendType() {
		return trendType;
	}
	
	public void setTrendType(Integer trendType) {
		this.trendType = trendType;
	}
	
	public String getTrendName() {
		return trendName;
	}
	
	public void setTrendName(String trendName) {
		this.trendName = trendName;
	}
	
	public String getTrendContent() {
		return trendContent;
	}
	
	public void setTrendContent(String trendContent) {
		this.trendContent = trendContent;
	}
	
	/**
	 * opId is a String, so compare it with equals, e.g. OptId.PREFER.getValue().equals(getOpId()).
	 * Written this way the check also returns false rather than throwing when opId is null.
	 */
	public String getOpId() {
		return opId;
	}
	
	public void setOpId(String opId) {
		this.opId = opId;
	}
	
	public Long getResourceId() {
		return resourceId;
	}
	
	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}
	
	public String getResourceName() {
		return resourceName;
	}
	
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	
	public String getResourceUrl() {
		return resourceUrl;
	}
	
	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}
	
	public Long getHeaderId() {
		return headerId;
	}
	
	public void setHeaderId(Long headerId) {
		this.headerId = headerId;
	}
	
	public String getHeaderName() {
		return headerName;
	}
	
	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}
	
	public String getHeaderUrl() {
		return headerUrl;
	}
	
	public void setHeaderUrl(String headerUrl) {
		this.headerUrl = headerUrl;
	}
	
	public String getOpDate() {
		return opDate;
	}
	
	public void setOpDate(String opDate) {
		this.opDate = opDate;
	}
	
	public String getTrendsDesc() {
		return trendsDesc;
	}
	
	public void setTrendsDesc(String trendsDesc) {
		this.trendsDesc = trendsDesc;
	}
	
	/**
	 * refId is a String here, unlike the Long citeId and resourceId fields. Any numeric conversion
	 * is up to the caller and can fail on non-numeric text.
	 */
	public String getRefId() {
		return refId;
	}
	
	public void setRefId(String refId) {
		this.refId = refId;
	}
	
	/**
	 * Counters are boxed Longs left null when absent from the form, so null-check before any
	 * arithmetic on them.
	 */
	public Long getUpNum() {
		return upNum;
	}
	
	public void setUpNum(Long upNum) {
		this.upNum = upNum;
	}
	
	public Long getCollectionNum() {
		return collectionNum;
	}
	
	public void setCollectionNum(Long collectionNum) {
		this.collectionNum = collectionNum;
	}
	
	public Long getReviewNum() {
		return reviewNum;
	}
	
	public void setReviewNum(Long reviewNum) {
		this.reviewNum = reviewNum;
	}
	
	public Long getShareNum() {
		return shareNum;
	}
	
	public void setShareNum(Long shareNum) {
		this.shareNum = shareNum;
	}
	
	public Long getReprintNum() {
		return reprintNum;
	}
	
	public void setReprintNum(Long reprintNum) {
		this.reprintNum = reprintNum;
	}

	/**
	 * sortId is not defaulted here. An omitted form field leaves it null, not 0, so callers must
	 * supply the default themselves.
	 */
	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Long getCiteId() {
		return citeId;
	}

	public void setCiteId(Long citeId) {
		this.citeId = citeId;
	}

	public Long getParentCustomerId() {
		return parentCustomerId;
	}

	public void setParentCustomerId(Long parentCustomerId) {
		this.parentCustomerId = parentCustomerId;
	}

	public Long getParentCiteId() {
		return parentCiteId;
	}

	public void setParentCiteId(Long parentCiteId) {
		this.parentCiteId = parentCiteId;
	}

	/**
	 * resourceType uses its own code set, separate from trendType, and nothing in this class maps
	 * one onto the other.
	 */
	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}
	
	
}
