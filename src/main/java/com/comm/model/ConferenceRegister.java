/*
 * Registration record tying a conference user to a conference and a site. It holds login
 * identifiers, password fields, name, expertise, an address given both as ids and as names,
 * contact details, registration times and payment state. Every field binds from the JAX-RS form
 * parameter of the same name, and each getter returns its field as stored while each setter
 * overwrites it. Nothing here derives one field from another or checks fields against each other,
 * and wrapper types mean any parameter missing from the request leaves its field null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议报名用户
 */
public class ConferenceRegister {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * userId is a separate Long from both the row id and caosCustomerId, and each of the three is
	 * set independently.
	 */
	@FormParam(value = "userId")
	private Long userId;                            //会议用户id

	@FormParam(value = "conId")
	private Long conId;                             //会议id

	/**
	 * Integer siteId, the same type as the siteId on ConferenceMenu.
	 */
	@FormParam(value = "siteId")
	private Integer siteId;                         //站点id

	/**
	 * Null until a binding is stored. Setting it does not touch userId.
	 */
	@FormParam(value = "caosCustomerId")
	private Long caosCustomerId;                    //绑定的CAOS用户id

	/**
	 * email and mobile are kept apart from contactEmail and contactMobile. Setting one pair never
	 * updates the other, so both pairs must be written if they should match.
	 */
	@FormParam(value = "email")
	private String email;                           //注册邮箱

	@FormParam(value = "mobile")
	private String mobile;                          //注册手机

	/**
	 * passwd and initPasswd are separate strings, and this class does not transform either.
	 * Whatever value a caller passes in is exactly what the getter later returns.
	 */
	@FormParam(value = "passwd")
	private String passwd;                          //加密密码

	@FormParam(value = "initPasswd")
	private String initPasswd;                      //初始密码

	/**
	 * Integer level code that is null when the form omits it. Unboxing it to an int without a
	 * check throws NullPointerException.
	 */
	@FormParam(value = "userLevelId")
	private Integer userLevelId;                    //用户等级id

	/**
	 * Surname and given name are stored apart, and nothing in this class joins them into a full
	 * name.
	 */
	@FormParam(value = "lastName")
	private String lastName;                        //姓

	@FormParam(value = "firstName")
	private String firstName;                       //名

	/**
	 * A String, unlike the numeric id fields elsewhere in this class. It sits beside the readable
	 * areasExpertise text, and the two are set independently.
	 */
	@FormParam(value = "areasExpertiseId")
	private String areasExpertiseId;                //擅长领域id

	@FormParam(value = "areasExpertise")
	private String areasExpertise;                  //擅长领域

	@FormParam(value = "company")
	private String company;                         //工作单位

	/**
	 * Each address level is stored twice, as an Integer id and as a name: countryId and country,
	 * provinceId and province, cityId and city, districtId and district. Each setter updates only
	 * one half of a pair, so changing a place means setting both.
	 */
	@FormParam(value = "countryId")
	private Integer countryId;                      //国家id

	@FormParam(value = "country")
	private String country;                         //国家

	@FormParam(value = "provinceId")
	private Integer provinceId;                     //省id

	@FormParam(value = "province")
	private String province;                        //省

	@FormParam(value = "cityId")
	private Integer cityId;                         //市id

	@FormParam(value = "city")
	private String city;                            //市

	@FormParam(value = "districtId")
	private Integer districtId;                     //区县id

	@FormParam(value = "district")
	private String district;                        //区县

	@FormParam(value = "detailAddress")
	private String detailAddress;                   //详细地址

	/**
	 * Stored as text, which keeps leading zeros that an integer would drop. For example, "010010"
	 * stays six characters.
	 */
	@FormParam(value = "zipCode")
	private String zipCode;                         //邮编

	@FormParam(value = "contactMobile")
	private String contactMobile;                   //联系手机

	@FormParam(value = "contactEmail")
	private String contactEmail;                    //联系邮箱

	/**
	 * The mobile and email registration times are separate Strings. Each is set on its own and may
	 * be null while the other is filled.
	 */
	@FormParam(value = "registMobileTime")
	private String registMobileTime;                //手机注册时间

	@FormParam(value = "registEmailTime")
	private String registEmailTime;                 //邮箱注册时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	/**
	 * isPay and payTime are independent fields. Setting isPay does not fill payTime, so both need
	 * setting together to stay in step.
	 */
	@FormParam(value = "isPay")
	private Integer isPay;                          //是否已支付（1已支付 0未支付）

	/**
	 * Payment time is stored as text in whatever format the caller gives, and it is null until
	 * set.
	 */
	@FormParam(value = "payTime")
	private String payTime;                         //支付时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getConId() {
		return conId;
	}

	public void setConId(Long conId) {
		this.conId = conId;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Long getCaosCustomerId() {
		return caosCustomerId;
	}

	public void setCaosCustomerId(Long caosCustomerId) {
		this.caosCustomerId = caosCustomerId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getInitPasswd() {
		return initPasswd;
	}

	public void setInitPasswd(String initPasswd) {
		this.initPasswd = initPasswd;
	}

	public Integer getUserLevelId() {
		return userLevelId;
	}

	public void setUserLevelId(Integer userLevelId) {
		this.userLevelId = userLevelId;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getAreasExpertiseId() {
		return areasExpertiseId;
	}

	public void setAreasExpertiseId(String areasExpertiseId) {
		this.areasExpertiseId = areasExpertiseId;
	}

	public String getAreasExpertise() {
		return areasExpertise;
	}

	public void setAreasExpertise(String areasExpertise) {
		this.areasExpertise = areasExpertise;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Integer getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Integer districtId) {
		this.districtId = districtId;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getRegistMobileTime() {
		return registMobileTime;
	}

	public void setRegistMobileTime(String registMobileTime) {
		this.registMobileTime = registMobileTime;
	}

	public String getRegistEmailTime() {
		return registEmailTime;
	}

	public void setRegistEmailTime(String registEmailTime) {
		this.registEmailTime = registEmailTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getIsPay() {
		return isPay;
	}

	public void setIsPay(Integer isPay) {
		this.isPay = isPay;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
}
