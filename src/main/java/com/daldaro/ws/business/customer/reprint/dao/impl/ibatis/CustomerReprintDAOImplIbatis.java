/*
 * Implements the reprint persistence contract on the generic iBATIS base class, sending each call
 * to a statement in the customer_reprint. namespace. create also writes an operation-location log
 * row through LogOpLocationDAO when the parameter map has an opIp key, and it reuses and changes
 * that same map to do so. getList sets a default sortType before querying. formatMap turns an
 * entity into a response map, using empty-string or zero defaults for absent fields and an
 * absolute reference URL.
 */
package com.daldaro.ws.business.customer.reprint.dao.impl.ibatis;

import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.comm.model.CustomerReprint;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("customerReprintDAO")
public class CustomerReprintDAOImplIbatis extends GenericDAOIbatisImpl<CustomerReprint> implements CustomerReprintDAO {
    private static final Logger logger = Logger.getLogger(CustomerReprintDAOImplIbatis.class);
    /**
     * Prefix joined to each statement id, so getReprint runs customer_reprint.select_one and
     * getRelayList runs customer_reprint.getRelayList.
     */
    private static String IBATIS_NS_PREFIX = "customer_reprint.";
    /**
     * Receives the operation-log rows that create writes next to a new reprint.
     */
    @Autowired
    LogOpLocationDAO logOpLocationDAO;

    @Override
    public Long create(Map paramMap) {
        Long id = super.create(IBATIS_NS_PREFIX, paramMap);
        // A log row is written only when the caller supplied opIp. It is built from the caller's
        // own map, so after this call that map also holds opDesc, opTable and opTableId.
        if (paramMap.containsKey("opIp")) {
            paramMap.put("opDesc", "转发");
            paramMap.put("opTable", "customer_reprint");
            // The key just generated by the insert ties the log row to the new reprint record, so
            // the insert must run before this step.
            paramMap.put("opTableId", id);
            logOpLocationDAO.create(paramMap);
        }
        return id;
    }

    @Override
    public void update(Map paramMap) {
        super.update(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public CustomerReprint getById(Long id) {
        return super.getById(IBATIS_NS_PREFIX, id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return super.getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public List<CustomerReprint> getList(Map paramMap) {
        String sortType = StringTool.getMapString(paramMap, "sortType");
        // An absent or empty sortType becomes 1 in the caller's map before the query; a non-empty
        // value supplied by the caller is kept.
        if (StringUtils.isEmpty(sortType)) {
            paramMap.put("sortType", 1);
        }
        return super.getList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public List getRelayList(Map map) {
        // Goes straight to the SqlMapClientTemplate; the element type of the list is set by the
        // getRelayList mapping.
        return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "getRelayList", map);
    }

    @Override
    public CustomerReprint getReprint(Map mParam) {
        // queryForObject expects at most one row and returns null when select_one matches nothing.
        return (CustomerReprint) getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "select_one", mParam);
    }

    @Override
    public Map formatMap(CustomerReprint customerReprint) {
        // Each field is stored under its own name, so callers get no null values: absent
        // refContent, reprintTime and refName become "", and absent isValid, refCustomerId,
        // customerId and refId become 0.
        Map returnMap = new HashMap();
        if (customerReprint.getRefContent() != null) {
            returnMap.put("refContent", customerReprint.getRefContent());
        } else {
            returnMap.put("refContent", "");
        }
        if (customerReprint.getIsValid() != null) {
            returnMap.put("isValid", customerReprint.getIsValid());
        } else {
            returnMap.put("isValid", 0);
        }
        if (customerReprint.getReprintTime() != null) {
            returnMap.put("reprintTime", customerReprint.getReprintTime());
        } else {
            returnMap.put("reprintTime", "");
        }
        if (customerReprint.getRefCustomerId() != null) {
            returnMap.put("refCustomerId", customerReprint.getRefCustomerId());
        } else {
            returnMap.put("refCustomerId", 0);
        }
        if (customerReprint.getCustomerId() != null) {
            returnMap.put("customerId", customerReprint.getCustomerId());
        } else {
            returnMap.put("customerId", 0);
        }
        if (customerReprint.getRefId() != null) {
            returnMap.put("refId", customerReprint.getRefId());
        } else {
            returnMap.put("refId", 0);
        }

        if (customerReprint.getRefName() != null) {
            returnMap.put("refName", customerReprint.getRefName());
        } else {
            returnMap.put("refName", "");
        }

        // refUrl is always put, and it stays "" when getRefUrl derives no link.
        String refUrl = "";
        if (customerReprint != null) {
            refUrl = this.getRefUrl(customerReprint);
        }
        returnMap.put("refUrl", refUrl);
        return returnMap;
    }

    /**
     * A stored URL that contains "http" anywhere is returned unchanged. Otherwise reprint types 1
     * and 2 prefix the portal base address, so a refUrl of "news/12" with type 1 becomes that base
     * plus "news/12". Any other type, or a null refUrl, yields "".
     */
    private String getRefUrl(CustomerReprint customerReprint) {
        String refUrl = "";
        if (customerReprint.getRefUrl() != null) {
            if (customerReprint.getRefUrl().indexOf("http") > -1) {
                refUrl = customerReprint.getRefUrl();
            } else {
                switch (customerReprint.getReprintType()) {
                    case 1:
                        refUrl = "http://www.portal.example/" + customerReprint.getRefUrl();
                        break;
                    case 2:
                        refUrl = "http://www.portal.example/" + customerReprint.getRefUrl();
                        break;
                }
            }
        }
        return refUrl;
    }

    @Override
    public void delete(Map paramMap) {
        super.delete(IBATIS_NS_PREFIX, paramMap);
    }
}
