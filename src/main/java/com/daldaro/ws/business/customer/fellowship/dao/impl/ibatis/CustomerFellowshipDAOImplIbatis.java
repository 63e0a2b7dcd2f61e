/*
 * Persists and queries records binding a member to a fellowship hospital, through iBatis
 * statements in this class's own namespace. Each data method delegates to the inherited generic
 * DAO with that prefix. formatMap copies the record's fields into a map. When a fellowshipId is
 * present, it also reads the first matching sub record through the injected
 * CustomerFellowshipSubDAO and adds the hospital name and the start and end date parts. That
 * injected DAO is the only state besides the prefix, and only formatMap uses it.
 */
package com.daldaro.ws.business.customer.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipDAO;
import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipSubDAO;
import com.comm.model.CustomerFellowship;
import com.comm.model.CustomerFellowshipSub;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 会员和进修医院绑定信息
 *
 */
@Repository(value = "customerFellowshipDAO")
public class CustomerFellowshipDAOImplIbatis extends GenericDAOIbatisImpl<CustomerFellowship> implements CustomerFellowshipDAO{

	private static final Logger logger = Logger.getLogger(CustomerFellowshipDAOImplIbatis.class);
	/**
	 * Namespace prefix passed to every inherited generic call, keeping these statements apart from
	 * the attachment DAO's namespace.
	 */
	private static  String IBATIS_NS_PREFIX = "customer_fellowship.";
	
	/**
	 * Used only by formatMap to look up the sub record that holds the hospital name and dates.
	 */
	@Autowired CustomerFellowshipSubDAO customerFellowshipSubDAO;

	/**
	 * 通过Ibatis插入用户信息
	 * @param paramMap
	 * @return
	 */
	public Long create(Map paramMap) {
		return this.create(IBATIS_NS_PREFIX, paramMap);
	}
	
	/**
	 * 通过ibatis更新注册的用户信息
	 * @param paramMap
	 */
	public void update(Map paramMap) {
		this.update(IBATIS_NS_PREFIX, paramMap);
	}
	
	/**
	 * 通过ibatis查询用户信息
	 * @param id
	 * @return
	 */
	public CustomerFellowship getById(Long id) {
	
		return this.getById(IBATIS_NS_PREFIX, id);
	}
	
	/**
	 * 分页
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap) {
		return this.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 查询所有记录
	 * @param paramMap
	 * @return
	 */
	public List<CustomerFellowship> getList(Map paramMap) {
		// Replaces the caller's paging keys in place with offset 0 and Integer.MAX_VALUE so that
		// all matching rows come back; the caller's map is left changed.
		paramMap.put("firstResult",0);
		paramMap.put("maxResult",Integer.MAX_VALUE);
		return this.getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	public int getCount(Map paramMap){
		// The inherited count is boxed by Integer.valueOf and then unboxed to int.
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	public void delete(Map paramMap){
		this.delete(IBATIS_NS_PREFIX, paramMap);
	}
	
	 @Override
    public Map formatMap(CustomerFellowship customerFellowship) {
		  Map returnMap = new HashMap();
		  returnMap.put("id", customerFellowship.getId());
	        returnMap.put("mobile", customerFellowship.getMobile());
	        returnMap.put("email", customerFellowship.getEmail());
	        returnMap.put("fellowshipId", customerFellowship.getFellowshipId());
	        returnMap.put("fellowshipName", customerFellowship.getFellowshipName());
	        returnMap.put("createTime", customerFellowship.getCreateTime());
	        returnMap.put("city", customerFellowship.getCity());
	        returnMap.put("cityId", customerFellowship.getCityId());
	        returnMap.put("country", customerFellowship.getCountry());
	        returnMap.put("countryId", customerFellowship.getCountryId());
	        returnMap.put("customerId", customerFellowship.getCustomerId());
	        returnMap.put("detailAddress", customerFellowship.getDetailAddress());
	        returnMap.put("district", customerFellowship.getDistrict());
	        returnMap.put("districtId", customerFellowship.getDistrictId());
	        returnMap.put("isValid", customerFellowship.getIsValid());
	        returnMap.put("province", customerFellowship.getProvince());
	        returnMap.put("provinceId", customerFellowship.getProvinceId());
	        returnMap.put("state", customerFellowship.getState());
	        returnMap.put("weixinCode", customerFellowship.getWeixinCode());
	        returnMap.put("zipCode", customerFellowship.getZipCode());
	        // Without a fellowshipId there is no sub lookup, and the map has no fellowshipSubName
	        // or date keys at all, rather than empty ones.
	        if(customerFellowship.getFellowshipId()!=null){
	        	// 查询 医院信息
	        	 Map sub_param = new HashMap();
	        	 // The lookup matches on both this record's customerId and its fellowshipId.
	        	 sub_param.put("customerId", customerFellowship.getCustomerId());
	        	 sub_param.put("fellowshipId", customerFellowship.getFellowshipId());
	        	 // This requests a single row from offset 0, and only the first element of the
	        	 // result is read below.
	        	 sub_param.put("firstResult", 0);
	        	 sub_param.put("maxResult", 1);
	        	 List<CustomerFellowshipSub> customerFellowshipSub_list = customerFellowshipSubDAO.getList(sub_param);
	        	 // When no sub record matches, the name and date keys are left out entirely.
	        	 if(!CollectionUtils.isEmpty(customerFellowshipSub_list)){
	        		 CustomerFellowshipSub CustomerFellowshipSub1 = customerFellowshipSub_list.get(0);
	        		 // The sub record's name is prefixed with a fixed label; for example, a name
	        		 // "X" becomes "进修医院-X".
	        		 returnMap.put("fellowshipSubName", "进修医院-"+CustomerFellowshipSub1.getFellowshipSubName());
	        		 // Each of the six date parts (start year, month and day, then end year, month
	        		 // and day) is stored when non-null and as "" when null. Once a sub record is
	        		 // found, all six keys are therefore present, and callers see "" instead of
	        		 // null.
	        		 if(CustomerFellowshipSub1.getStatYear()!=null){
	        			 returnMap.put("statYear", CustomerFellowshipSub1.getStatYear());
	        		 }else{
	        			 returnMap.put("statYear", "");
	        		 }
	        		 if(CustomerFellowshipSub1.getStatMonth()!=null){
	        			 returnMap.put("statMonth", CustomerFellowshipSub1.getStatMonth());
	        		 }else{
	        			 returnMap.put("statMonth", "");
	        		 }
	        		 if(CustomerFellowshipSub1.getStatDay()!=null){
	        			 returnMap.put("statDay", CustomerFellowshipSub1.getStatDay());
	        		 }else{
	        			 returnMap.put("statDay", "");
	        		 }
	        		 if(CustomerFellowshipSub1.getEndYear()!=null){
	        			 returnMap.put("endYear", CustomerFellowshipSub1.getEndYear());
	        		 }else{
	        			 returnMap.put("endYear", "");
	        		 }
	        		 if(CustomerFellowshipSub1.getEndMonth()!=null){
	        			 returnMap.put("endMonth", CustomerFellowshipSub1.getEndMonth());
	        		 }else{
	        			 returnMap.put("endMonth", "");
	        		 }
	        		 if(CustomerFellowshipSub1.getEndDay()!=null){
	        			 returnMap.put("endDay", CustomerFellowshipSub1.getEndDay());
	        		 }else{
	        			 returnMap.put("endDay", "");
	        		 }
	        		}
	        	}
			// The map always holds the twenty base keys copied above, plus the seven sub keys only
			// when a sub record was found.
			return returnMap;
	}
}
