/*
 * Declares ProductPrice service operations in the same shape as the ProductInfo service: writes
 * return a BaseResponseObject, and reads return models, a Page or a count.
 */
package com.daldaro.ws.business.product.service;

import com.comm.model.ProductPrice;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ProductPriceService {
    BaseResponseObject create(Map paramMap);

    BaseResponseObject update(Map paramMap);

    ProductPrice getById(Long id);

    Page getPageList(Map paramMap);

    List<ProductPrice> getList(Map paramMap);

    Integer getCount(Map paramMap);
}
