/*
 * Static holder for a global integer setting, read without creating an instance.
 */
package com.comm.constants;

public class SystemParam {

    /**
     * 客户有效年限
     */
    public static final int CUSTOMER_VALID_YEAR = 3;

}
