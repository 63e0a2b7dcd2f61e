/*
 * Holds one browse record: a customerId, a browseType code with a browseUrl, the viewer's medical
 * title, areas of expertise, province, hospital level and company, an op source and a browseNum
 * count. Fields pass through plain accessors with no checks and no derived values.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class StatResourceBrowse extends BaseForm {
    private Long id;

    private Long customerId;

    /**
     * Stored as a nullable Integer code; no set of allowed values is enforced here.
     */
    private Integer browseType;

    private String browseUrl;

    private String medicalTitle;

    private String areasExpertise;

    private String province;

    /**
     * hospitalLevelId and hospitalLevel are stored separately; setting one never updates the
     * other, so the two can disagree.
     */
    private Integer hospitalLevelId;

    private String hospitalLevel;

    private String opSource;

    /**
     * companyId and company follow the same pattern, an id and a name kept independently.
     */
    private Long companyId;

    private String company;
    
    /**
     * Nullable Integer count that is null until set; nothing here increments it.
     */
    private Integer browseNum;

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

    public Integer getBrowseType() {
        return browseType;
    }

    public void setBrowseType(Integer browseType) {
        this.browseType = browseType;
    }

    public String getBrowseUrl() {
        return browseUrl;
    }

    public void setBrowseUrl(String browseUrl) {
        this.browseUrl = browseUrl;
    }

    public String getMedicalTitle() {
        return medicalTitle;
    }

    public void setMedicalTitle(String medicalTitle) {
        this.medicalTitle = medicalTitle;
    }

    public String getAreasExpertise() {
        return areasExpertise;
    }

    public void setAreasExpertise(String areasExpertise) {
        this.areasExpertise = areasExpertise;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getHospitalLevelId() {
        return hospitalLevelId;
    }

    public void setHospitalLevelId(Integer hospitalLevelId) {
        this.hospitalLevelId = hospitalLevelId;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public String getOpSource() {
        return opSource;
    }

    public void setOpSource(String opSource) {
        this.opSource = opSource;
    }

	public Integer getBrowseNum() {
		return browseNum;
	}

	public void setBrowseNum(Integer browseNum) {
		this.browseNum = browseNum;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}
}
