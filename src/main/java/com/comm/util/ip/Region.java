package com.comm.util.ip;

/**
 * 国家及地区
 * 
 */
public class Region {
    /**
     * 国家名
     */
    public String countryName;
    /**
     * 国家代码
     */
    public String countryCode;
    /**
     * 地区
     */
    public String region;

}
