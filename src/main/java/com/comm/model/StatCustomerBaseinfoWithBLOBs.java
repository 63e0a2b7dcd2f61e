/*
 * Adds to StatCustomerBaseinfo two String fields, caosSummary and allinSummary, whose accessors
 * store and return the reference unchanged; null is accepted and nothing checks length or content.
 */
package com.comm.model;

public class StatCustomerBaseinfoWithBLOBs extends StatCustomerBaseinfo {
    private String caosSummary;

    private String allinSummary;

    public String getCaosSummary() {
        return caosSummary;
    }

    public void setCaosSummary(String caosSummary) {
        this.caosSummary = caosSummary;
    }

    public String getAllinSummary() {
        return allinSummary;
    }

    public void setAllinSummary(String allinSummary) {
        this.allinSummary = allinSummary;
    }
}
