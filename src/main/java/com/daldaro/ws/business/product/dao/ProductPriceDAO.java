/*
 * Declares ProductPrice storage calls in the same shape as the ProductInfo DAO: create returns a
 * Long, update returns nothing, and queries take a raw Map.
 */
package com.daldaro.ws.business.product.dao;

import com.comm.model.ProductPrice;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ProductPriceDAO {
    Long create(Map paramMap);

    void update(Map paramMap);

    ProductPrice getById(Long id);

    Page getPageList(Map paramMap);

    List<ProductPrice> getList(Map paramMap);

    int getCount(Map paramMap);
}
