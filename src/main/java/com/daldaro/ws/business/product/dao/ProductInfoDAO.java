/*
 * Declares ProductInfo storage calls: each write or query takes a raw Map of parameters, and
 * getById looks a record up by Long id.
 */
package com.daldaro.ws.business.product.dao;

import com.comm.model.ProductInfo;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ProductInfoDAO {
    Long create(Map paramMap);

    void update(Map paramMap);

    ProductInfo getById(Long id);

    Page getPageList(Map paramMap);

    List<ProductInfo> getList(Map paramMap);

    int getCount(Map paramMap);
}
