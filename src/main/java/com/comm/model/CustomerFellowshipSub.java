/*
 * Records one hospital choice a customer makes under a fellowship project. It links customer,
 * project and hospital by id and by name, and gives the stay's start and end dates as separate
 * year, month and day numbers. Every field is filled from the form parameter of the same name via
 * JAX-RS @FormParam, and the accessors neither validate nor convert values.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户进修医院（志愿）
 */
public class CustomerFellowshipSub {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "fellowshipId")
	private Long fellowshipId;                      //进修项目id

	@FormParam(value = "fellowshipName")
	private String fellowshipName;                  //进修项目名称

	/**
	 * Both the hospital id and its name are stored, so the name is a copy that this class does not
	 * keep in step with the id.
	 */
	@FormParam(value = "fellowshipSubId")
	private Long fellowshipSubId;                   //进修医院id

	@FormParam(value = "fellowshipSubName")
	private String fellowshipSubName;               //进修医院名称

	/**
	 * The start date is split across three Integer fields. Nothing here checks that the month lies
	 * in 1 to 12, that the day fits the month, or that all three are present together.
	 */
	@FormParam(value = "statYear")
	private Integer statYear;                       //开始年

	@FormParam(value = "statMonth")
	private Integer statMonth;                      //开始月

	@FormParam(value = "statDay")
	private Integer statDay;                        //开始日

	/**
	 * The end date uses the same year, month and day split, and nothing orders it after the start
	 * date. Code comparing the two dates has to compare year first, then month, then day.
	 */
	@FormParam(value = "endYear")
	private Integer endYear;                        //结束年

	@FormParam(value = "endMonth")
	private Integer endMonth;                       //结束月

	@FormParam(value = "endDay")
	private Integer endDay;                         //结束日

	@FormParam(value = "createTime")
	private String createTime;                      //创建时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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

	public Long getFellowshipId() {
		return fellowshipId;
	}

	public void setFellowshipId(Long fellowshipId) {
		this.fellowshipId = fellowshipId;
	}

	public String getFellowshipName() {
		return fellowshipName;
	}

	public void setFellowshipName(String fellowshipName) {
		this.fellowshipName = fellowshipName;
	}

	public Long getFellowshipSubId() {
		return fellowshipSubId;
	}

	public void setFellowshipSubId(Long fellowshipSubId) {
		this.fellowshipSubId = fellowshipSubId;
	}

	public String getFellowshipSubName() {
		return fellowshipSubName;
	}

	public void setFellowshipSubName(String fellowshipSubName) {
		this.fellowshipSubName = fellowshipSubName;
	}

	public Integer getStatYear() {
		return statYear;
	}

	public void setStatYear(Integer statYear) {
		this.statYear = statYear;
	}

	public Integer getStatMonth() {
		return statMonth;
	}

	public void setStatMonth(Integer statMonth) {
		this.statMonth = statMonth;
	}

	public Integer getStatDay() {
		return statDay;
	}

	public void setStatDay(Integer statDay) {
		this.statDay = statDay;
	}

	public Integer getEndYear() {
		return endYear;
	}

	public void setEndYear(Integer endYear) {
		this.endYear = endYear;
	}

	public Integer getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(Integer endMonth) {
		this.endMonth = endMonth;
	}

	public Integer getEndDay() {
		return endDay;
	}

	public void setEndDay(Integer endDay) {
		this.endDay = endDay;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
