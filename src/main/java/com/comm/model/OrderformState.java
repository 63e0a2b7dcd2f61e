/*
 * Holds one entry in an order's state history, linked by orderId. createTime and stateTime are
 * kept as separate unparsed strings, and the bean stores and returns each value unchanged.
 */
package com.comm.model;

/**
 * 订单状态记录
 */
public class OrderformState {

	private Long id;                        //主键

	private Long orderId;                   //订单编号

	/**
	 * An Integer code accepted as given; the setter does not restrict it to the listed values.
	 */
	private Integer state;                  //订单状态（2:创建 4:系统修改支付）

	private String remark;                  //备注

	private String createTime;              //创建时间

	/**
	 * Independent of createTime; nothing here orders the two times.
	 */
	private String stateTime;               //状态时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStateTime() {
		return stateTime;
	}

	public void setStateTime(String stateTime) {
		this.stateTime = stateTime;
	}
}
