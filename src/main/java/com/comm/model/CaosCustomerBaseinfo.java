/*
 * Mutable bean for one external member record, kept apart from the local account and linked to it
 * through refCustomerId. Besides email, mobile and password fields, it stores profile,
 * certificate, address and contact details. Many attributes appear twice, as a Long id plus a
 * String label. The two are set independently, so they can disagree. Flags are boxed Integers, so
 * null marks an unset value, and every accessor reads or writes its field directly without
 * validation.
 */
package com.comm.model;

/**
 * CAOS 用户重要信息
 */
public class CaosCustomerBaseinfo {

	private Long id;                       //主键id

	/**
	 * Key in the external member system; distinct from id, which is this row's own key.
	 */
	private Long customerId;               //CAOS会员id

	/**
	 * A boxed Long, so it is null until a link is set.
	 */
	private Long refCustomerId;            //关联的本站会员id

	private String email;                  //邮箱

	private String mobile;                 //手机

	/**
	 * Returned as stored by getPasswd; this class neither encrypts nor compares it.
	 */
	private String passwd;                 //密码（加密）

	/**
	 * Separate from passwd, so setting one never updates the other.
	 */
	private String initPasswd;             //初始密码

	/**
	 * Only 0 and 1 are documented, but the setter accepts any Integer, including null; the same
	 * holds for isCheckMobile.
	 */
	private Integer isCheckEmail;          //邮箱是否已验证（0:否 1:是）

	private Integer isCheckMobile;         //手机是否已验证（0:否 1:是）

	private String firstName;              //名

	private String lastName;               //姓

	/**
	 * The setter does not restrict values to 1 or 2; other values pass through unchanged.
	 */
	private Integer sexId;                 //性别（1:男 2:女）

	private String company;                //工作单位

	/**
	 * Paired with medicalTitle, as areasExpertiseId is with areasExpertise; id and label are set
	 * separately, so callers must update both to keep them consistent.
	 */
	private Long medicalTitleId;           //职称id

	private String medicalTitle;           //职称

	private Long areasExpertiseId;         //专业领域id

	private String areasExpertise;         //专业领域

	/**
	 * Paired with certificatesCode; idCard is a separate field and is never filled from them by
	 * this class.
	 */
	private Long certificatesId;           //证件类型id

	private String certificatesCode;       //证件号码

	private String idCard;                 //身份证号

	/**
	 * Start of a four-level location chain (country, province, city, district), each level with an
	 * id and a name; no code here checks that a lower level belongs to the one above it.
	 */
	private Long countryId;                //国家id

	private String country;                //国家

	private Long provinceId;               //省id

	private String province;               //省

	private Long cityId;                   //市id

	private String city;                   //市

	private Long districtId;               //区县id

	private String district;               //区县

	/**
	 * Free text beyond the district level, stored with zipCode as plain strings.
	 */
	private String detailAddress;          //详细地址

	private String zipCode;                //邮编

	/**
	 * Kept separately from mobile and email, so the two pairs can hold different values.
	 */
	private String contactMobile;          //联系手机

	private String contactEmail;           //联系邮箱

	/**
	 * A landline number is split into area code, number and extension; joining them is left to
	 * callers.
	 */
	private String phoneCode;              //电话区号

	private String phone;                  //电话

	private String phoneExtension;         //电话分机

	/**
	 * Read together with validTime; neither field is updated when the other changes.
	 */
	private Integer isPay;                 //是否已缴费（0:否 1:是）

	/**
	 * Kept as a String, so its date format is whatever the caller writes; no parsing is done here.
	 */
	private String validTime;              //会员有效期

	/**
	 * Boxed like the other flags; an unset value stays null rather than becoming 0.
	 */
	private Integer isValid;               //是否有效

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

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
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

	public Integer getIsCheckEmail() {
		return isCheckEmail;
	}

	public void setIsCheckEmail(Integer isCheckEmail) {
		this.isCheckEmail = isCheckEmail;
	}

	public Integer getIsCheckMobile() {
		return isCheckMobile;
	}

	public void setIsCheckMobile(Integer isCheckMobile) {
		this.isCheckMobile = isCheckMobile;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Integer getSexId() {
		return sexId;
	}

	public void setSexId(Integer sexId) {
		this.sexId = sexId;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public Long getMedicalTitleId() {
		return medicalTitleId;
	}

	public void setMedicalTitleId(Long medicalTitleId) {
		this.medicalTitleId = medicalTitleId;
	}

	public String getMedicalTitle() {
		return medicalTitle;
	}

	public void setMedicalTitle(String medicalTitle) {
		this.medicalTitle = medicalTitle;
	}

	public Long getAreasExpertiseId() {
		return areasExpertiseId;
	}

	public void setAreasExpertiseId(Long areasExpertiseId) {
		this.areasExpertiseId = areasExpertiseId;
	}

	public String getAreasExpertise() {
		return areasExpertise;
	}

	public void setAreasExpertise(String areasExpertise) {
		this.areasExpertise = areasExpertise;
	}

	public Long getCertificatesId() {
		return certificatesId;
	}

	public void setCertificatesId(Long certificatesId) {
		this.certificatesId = certificatesId;
	}

	public String getCertificatesCode() {
		return certificatesCode;
	}

	public void setCertificatesCode(String certificatesCode) {
		this.certificatesCode = certificatesCode;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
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

	public String getPhoneCode() {
		return phoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhoneExtension() {
		return phoneExtension;
	}

	public void setPhoneExtension(String phoneExtension) {
		this.phoneExtension = phoneExtension;
	}

	public Integer getIsPay() {
		return isPay;
	}

	public void setIsPay(Integer isPay) {
		this.isPay = isPay;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
