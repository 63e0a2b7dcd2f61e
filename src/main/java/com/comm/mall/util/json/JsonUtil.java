package com.comm.mall.util.json;

/**
 * 商城模块沿用的 JSON 工具，与 {@link com.comm.util.json.JsonUtil} 相同
 */
public class JsonUtil extends com.comm.util.json.JsonUtil {
}
