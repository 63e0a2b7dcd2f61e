/*
 * Declares ProductInfo service operations, where create and update report their outcome through a
 * BaseResponseObject instead of the DAO's Long or void.
 */
package com.daldaro.ws.business.product.service;

import com.comm.model.ProductInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ProductInfoService {
    BaseResponseObject create(Map paramMap);

    BaseResponseObject update(Map paramMap);

    ProductInfo getById(Long id);

    Page getPageList(Map paramMap);

    List<ProductInfo> getList(Map paramMap);

    /**
     * The count comes back as a boxed Integer, whereas the DAO's count is a primitive int.
     */
    Integer getCount(Map paramMap);
}
