/*
 * Holds one queued work item for a user. refId points at the related record, queueType picks the
 * kind of work and opState tracks progress.
 */
package com.comm.model;

/**
 * 用户处理队列
 */
public class QueueCustomer {

	private Long id;                        //主键

	private Long customerId;                //用户id

	private Long refId;                     //关联id

	private Integer queueType;              //队列类型（1:注册 2:认证 3:基本信息 4:头像 5:关注）

	/**
	 * Only 0 is named for this field, and the setter accepts any Integer. An unset value is null
	 * rather than 0, so a freshly built object does not read as unprocessed.
	 */
	private Integer opState;                //处理状态（0:未处理）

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

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getQueueType() {
		return queueType;
	}

	public void setQueueType(Integer queueType) {
		this.queueType = queueType;
	}

	public Integer getOpState() {
		return opState;
	}

	public void setOpState(Integer opState) {
		this.opState = opState;
	}
}
