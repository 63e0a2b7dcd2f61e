/*
 * Tracks, for one customer and one fellowship project, a separate status code for each of four
 * application materials: basic information, personal profile, recommendation letter and English
 * resume. The fields are bound from form parameters of matching names through JAX-RS @FormParam,
 * and the getters and setters pass values through unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户进修状态
 */
public class CustomerFellowshipState {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "fellowshipId")
	private Long fellowshipId;                      //进修项目id

	/**
	 * The four status fields are independent Integer codes. This class defines no values for them
	 * and does not derive an overall state from them, so a null in any one only means that
	 * parameter was absent.
	 */
	@FormParam(value = "infoStatus")
	private Integer infoStatus;                     //基本信息状态

	@FormParam(value = "profileStatus")
	private Integer profileStatus;                  //个人简历状态

	@FormParam(value = "recommendStatus")
	private Integer recommendStatus;                //推荐信状态

	@FormParam(value = "englishResumeStatus")
	private Integer englishResumeStatus;            //英文简历状态

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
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

	public Integer getInfoStatus() {
		return infoStatus;
	}

	public void setInfoStatus(Integer infoStatus) {
		this.infoStatus = infoStatus;
	}

	public Integer getProfileStatus() {
		return profileStatus;
	}

	public void setProfileStatus(Integer profileStatus) {
		this.profileStatus = profileStatus;
	}

	public Integer getRecommendStatus() {
		return recommendStatus;
	}

	public void setRecommendStatus(Integer recommendStatus) {
		this.recommendStatus = recommendStatus;
	}

	public Integer getEnglishResumeStatus() {
		return englishResumeStatus;
	}

	public void setEnglishResumeStatus(Integer englishResumeStatus) {
		this.englishResumeStatus = englishResumeStatus;
	}
}
