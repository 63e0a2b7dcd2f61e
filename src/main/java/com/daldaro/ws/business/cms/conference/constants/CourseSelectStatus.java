/*
 * Defines the course-selection status codes as the strings "0" to "4", so they must be matched as
 * text, not numbers.
 */
package com.daldaro.ws.business.cms.conference.constants;

public class CourseSelectStatus {

    /**
     * 未确认
     */
    public static final String CONFIRMING = "0";

    public static final String IS_CONFIRM = "1";

    /**
     * 排队中
     */
    public static final String QUEUEING = "2";

    public static final String NOT_CONFIRM = "3";

    /**
     * 取消
     */
    public static final String CANCEL = "4";
}
