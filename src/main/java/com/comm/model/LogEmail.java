/*
 * Holds one email send-log entry as a mutable bean: recipient, subject, content, send time,
 * channel and site ids, send status, and the callback time and status. Java supplies the
 * no-argument constructor, so all fields start null, and each setter stores its argument
 * unchanged. No field is computed from another, so status and callback values must be filled in by
 * whatever code records them.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class LogEmail extends BaseForm {
    private Long id;
    /**
     * sendType is an Integer code while sendStatus is a String, so a status comparison must use
     * equals on text; an Integer comparison must use equals outside -128 to 127.
     */
    private Integer sendType ;
    private String email ;
    private String sendSubject ;
    /**
     * sendTime and callbackTime are text with no format check, and neither setter affects the
     * other.
     */
    private String sendTime ;
    private Integer sendChannelId;
    private Integer sendSiteId;
    /**
     * Setting sendStatus leaves callbackMtstat unchanged; the two record separate results and are
     * never reconciled here.
     */
    private String sendStatus ;
    private String callbackTime;
    private String callbackMtstat ;
    /**
     * The full content is held in one String with no length limit imposed by this class.
     */
    private String sendContent ;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSendSubject() {
        return sendSubject;
    }

    public void setSendSubject(String sendSubject) {
        this.sendSubject = sendSubject;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public Integer getSendChannelId() {
        return sendChannelId;
    }

    public void setSendChannelId(Integer sendChannelId) {
        this.sendChannelId = sendChannelId;
    }

    public Integer getSendSiteId() {
        return sendSiteId;
    }

    public void setSendSiteId(Integer sendSiteId) {
        this.sendSiteId = sendSiteId;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getCallbackTime() {
        return callbackTime;
    }

    public void setCallbackTime(String callbackTime) {
        this.callbackTime = callbackTime;
    }

    public String getCallbackMtstat() {
        return callbackMtstat;
    }

    public void setCallbackMtstat(String callbackMtstat) {
        this.callbackMtstat = callbackMtstat;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }
}
