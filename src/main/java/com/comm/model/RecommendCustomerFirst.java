/*
 * Holds one recommendation of an expert to a user. customerId is the user who receives it,
 * recommendCustomerId is the expert, and the expert's name, hospital, title and avatar are stored
 * alongside. Nothing here refreshes those stored copies when the expert's own data changes, and
 * lastUpdateTime is just a string that the caller sets.
 */
package com.comm.model;

/**
 * 一级推荐专家
 */
public class RecommendCustomerFirst {

	private Long id;                        //主键

	private Long customerId;                //被推荐用户id

	private Long recommendCustomerId;       //推荐专家id

	/**
	 * Family name and given name are held apart; this class has no getter that combines them, so
	 * the caller decides the display order.
	 */
	private String recommendFirstName;      //推荐专家姓

	private String recommendLastName;       //推荐专家名

	private String recommendHospital;       //推荐专家医院

	private String recommendMedicalTitle;   //推荐专家职称

	private String recommendLogoSpec;       //推荐专家头像

	/**
	 * The slot number and its owning module are separate Integers with no range check. sortId
	 * below is a third ordering value, also unchecked.
	 */
	private Integer recommendPosition;      //推荐位

	private Integer recommendType;          //推荐位归属模块

	/**
	 * An Integer code accepted as given. Moving from recommended to followed means calling
	 * setRelationship with the new code, and nothing here blocks other values.
	 */
	private Integer relationship;           //关系（1:推荐 2:已关注）

	/**
	 * Null until set, like every wrapper field here; unboxing an unset flag throws
	 * NullPointerException.
	 */
	private Integer isValid;                //是否有效（0:无效 1:有效）

	/**
	 * An order value only; the bean does not sort anything itself.
	 */
	private Integer sortId;                 //排序

	private String lastUpdateTime;          //最后更新时间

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

	public Long getRecommendCustomerId() {
		return recommendCustomerId;
	}

	public void setRecommendCustomerId(Long recommendCustomerId) {
		this.recommendCustomerId = recommendCustomerId;
	}

	public String getRecommendFirstName() {
		return recommendFirstName;
	}

	public void setRecommendFirstName(String recommendFirstName) {
		this.recommendFirstName = recommendFirstName;
	}

	public String getRecommendLastName() {
		return recommendLastName;
	}

	public void setRecommendLastName(String recommendLastName) {
		this.recommendLastName = recommendLastName;
	}

	public String getRecommendHospital() {
		return recommendHospital;
	}

	public void setRecommendHospital(String recommendHospital) {
		this.recommendHospital = recommendHospital;
	}

	public String getRecommendMedicalTitle() {
		return recommendMedicalTitle;
	}

	public void setRecommendMedicalTitle(String recommendMedicalTitle) {
		this.recommendMedicalTitle = recommendMedicalTitle;
	}

	public String getRecommendLogoSpec() {
		return recommendLogoSpec;
	}

	public void setRecommendLogoSpec(String recommendLogoSpec) {
		this.recommendLogoSpec = recommendLogoSpec;
	}

	public Integer getRecommendPosition() {
		return recommendPosition;
	}

	public void setRecommendPosition(Integer recommendPosition) {
		this.recommendPosition = recommendPosition;
	}

	public Integer getRecommendType() {
		return recommendType;
	}

	public void setRecommendType(Integer recommendType) {
		this.recommendType = recommendType;
	}

	public Integer getRelationship() {
		return relationship;
	}

	public void setRelationship(Integer relationship) {
		this.relationship = relationship;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
