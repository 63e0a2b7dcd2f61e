/*
 * Creates and maintains product-info records through a DAO and gives each new product a public id
 * derived from its generated key. create inserts the row, computes productId as 1000000 plus the
 * key, writes it back with a second DAO update and returns productId instead of the key. Both
 * steps share one transaction, and if either throws, the transaction is marked rollback-only so
 * the insert is not kept alone. Reads run without a transaction and return the DAO's results
 * unchanged.
 */
package com.daldaro.ws.business.product.service.impl;

import com.daldaro.ws.business.product.dao.ProductInfoDAO;
import com.daldaro.ws.business.product.service.ProductInfoService;
import com.comm.model.ProductInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("productInfoService")
@Transactional(rollbackFor = Exception.class)
public class ProductInfoServiceImpl implements ProductInfoService {

    @Autowired
    ProductInfoDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            Long pk = dao.create(paramMap);
            // the public product id is derived from the generated primary key
            Long productId = 1000000l + pk;
            // The follow-up update is keyed by the new pk, the same value used for productId; for
            // example, pk 42 gives productId 1000042.
            Map updateMap = new HashMap<>();
            updateMap.put("id", pk);
            updateMap.put("productId", productId);
            dao.update(updateMap);
            // The caller gets productId (1000042 in the example), not the row key 42, unlike the
            // create methods of the other services.
            responseObject.setResponsePk(productId);
            responseObject.setResponseStatus(Boolean.TRUE);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Because the exception is caught here, rollbackFor never sees it. Marking the
            // transaction rollback-only undoes the insert when the follow-up update fails, and the
            // response still reports failure.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            responseObject.setResponseMessage("create error");
        }
        finally {
            // The code is set on both paths because this runs in finally.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Like create, the status stays false unless dao.update returns normally.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        }
        catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("update error");
        }
        finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * NOT_SUPPORTED runs each read outside any transaction and suspends the caller's transaction
     * during the call.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public ProductInfo getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<ProductInfo> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }
}
