/*
 * Implements CustomerUniteInfoDAO on iBATIS via GenericDAOIbatisImpl, with every statement id
 * under the customer_unite_info. namespace. Create, update, lookup, list and count delegate to the
 * base class. Before delegating, the list methods fill default sort and paging keys into the
 * caller's map. formatMap flattens one entity into a response map, passing its string fields
 * through checkNullString so they come out as "" instead of null.
 */
package com.daldaro.ws.business.customer.unite.dao.impl.ibatis;

import com.daldaro.ws.business.customer.unite.dao.CustomerUniteInfoDAO;
import com.comm.model.CustomerUniteInfo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerUniteInfoDAO")
public class CustomerUniteInfoDAOImplIbatis extends GenericDAOIbatisImpl<CustomerUniteInfo> implements CustomerUniteInfoDAO {

    private static final Logger logger = Logger
            .getLogger(CustomerUniteInfoDAOImplIbatis.class);
    /**
     * Prefix for statement ids such as "customer_unite_info.getList"; it must match the namespace
     * in the iBATIS SQL map.
     */
    private static String IBATIS_NS_PREFIX = "customer_unite_info.";

    public Long create(Map paramMap) {

        return super.create(IBATIS_NS_PREFIX, paramMap);
    }

    public void update(Map paramMap) {
        super.update(IBATIS_NS_PREFIX, paramMap);
    }

    public CustomerUniteInfo getById(Long id) {
        return super.getById(IBATIS_NS_PREFIX, id);
    }

    public Page getPageList(Map paramMap) {
        // Only an absent key gets the default, and it is put into the caller's map, so the map is
        // changed as a side effect of the call.
        if (!paramMap.containsKey("sortType")) {
            paramMap.put("sortType", Integer.valueOf(0));
        }
        return super.getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    public List<CustomerUniteInfo> getList(Map paramMap) {
        // The defaults firstResult 0 and maxResult 10 select the first ten rows; keys the caller
        // already set, even to null, are left alone.
        if (!paramMap.containsKey("firstResult")) {
            paramMap.put("firstResult", Integer.valueOf(0));
        }
        if (!paramMap.containsKey("maxResult")) {
            paramMap.put("maxResult", Integer.valueOf(10));
        }
        if (!paramMap.containsKey("sortType")) {
            paramMap.put("sortType", Integer.valueOf(0));
        }
        return super.getList(IBATIS_NS_PREFIX, paramMap);
    }

    public int getCount(Map paramMap) {
        // Integer.valueOf followed by intValue only boxes and unboxes the base-class count to fit
        // the int return type.
        return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, paramMap)).intValue();
    }

    @Override
    public Map formatMap(CustomerUniteInfo customerUniteInfo) {
        Map returnMap = new HashMap();
        // A null entity returns an empty map rather than null, so every key then reads as null.
        if (customerUniteInfo != null) {
            returnMap.put("id", customerUniteInfo.getId());
            returnMap.put("customerId", customerUniteInfo.getCustomerId());
            returnMap.put("uniteId", customerUniteInfo.getUniteId());
            // Text fields go through checkNullString so null becomes ""; ids, follow state, follow
            // time and sex are put as they are and can be null.
            returnMap.put("uniteInfo", checkNullString(customerUniteInfo.getUniteInfo()));
            returnMap.put("uniteFollowState", customerUniteInfo.getUniteFollowState());
            returnMap.put("uniteFollowTime", customerUniteInfo.getUniteFollowTime());
            returnMap.put("uniteOpenid", checkNullString(customerUniteInfo.getUniteOpenid()));
            returnMap.put("uniteNickname", checkNullString(customerUniteInfo.getUniteNickname()));
            returnMap.put("uniteSex", customerUniteInfo.getUniteSex());
            returnMap.put("uniteLanguage", checkNullString(customerUniteInfo.getUniteLanguage()));
            returnMap.put("countryId", customerUniteInfo.getCountryId());
            returnMap.put("country", checkNullString(customerUniteInfo.getCountry()));
            returnMap.put("provinceId", customerUniteInfo.getProvinceId());
            returnMap.put("province", checkNullString(customerUniteInfo.getProvince()));
            returnMap.put("cityId", customerUniteInfo.getCityId());
            returnMap.put("city", checkNullString(customerUniteInfo.getCity()));
            returnMap.put("districtId", customerUniteInfo.getDistrictId());
            returnMap.put("district", checkNullString(customerUniteInfo.getDistrict()));
            returnMap.put("uniteHeadLogo", checkNullString(customerUniteInfo.getUniteHeadLogo()));
            // This key is snake_case, unlike every other key in the map, so clients must read it
            // as unite_remark.
            returnMap.put("unite_remark", checkNullString(customerUniteInfo.getUniteRemark()));
        }
        return returnMap;
    }

    /**
     * Returns "" only for null; empty or whitespace-only strings are returned unchanged.
     */
    public String checkNullString(String value) {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }
}
