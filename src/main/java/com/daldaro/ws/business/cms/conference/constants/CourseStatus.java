/*
 * Defines course status codes as the strings "0" to "3"; QUEUE shares its "2" with
 * CourseSelectStatus.QUEUEING.
 */
package com.daldaro.ws.business.cms.conference.constants;

public class CourseStatus {

    /**
     * 有效
     */
    public static final String VALID = "0";

    /**
     * 无效
     */
    public static final String INVALID = "1";
    /**
     * 排队中
     */
    public static final String QUEUE = "2";

    /**
     * 其他待定
     */
    public static final String OHTER = "3";
}
