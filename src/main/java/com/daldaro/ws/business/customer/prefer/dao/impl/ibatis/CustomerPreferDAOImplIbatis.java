/*
 * Stores and reads customer prefer ("赞") records through iBatis statements in the
 * "customer_prefer." namespace, mostly by passing the caller's map and that prefix to the
 * inherited generic methods. create also writes an operation-location row through LogOpLocationDAO
 * when the map holds opIp, reusing and enlarging the same map. getList fills in a default sortType
 * before querying. getPrefer calls the select_one statement directly. formatMap turns an entity
 * into a map with placeholder values for missing fields.
 */
package com.daldaro.ws.business.customer.prefer.dao.impl.ibatis;

import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.comm.model.CustomerPrefer;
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

@Repository("customerPreferDAO")
public class CustomerPreferDAOImplIbatis extends GenericDAOIbatisImpl<CustomerPrefer> implements CustomerPreferDAO {

	/**
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(CustomerPreferDAOImplIbatis.class);
	
	/**
	 * ibatis 命名空间前缀
	 */
	private static String IBATIS_NS_PREFIX = "customer_prefer.";
	
	/**
	 * Used only by create, to record where a prefer operation came from.
	 */
	@Autowired
	LogOpLocationDAO logOpLocationDAO;

	/**
	 * 
	 * 创建一个CustomerPrefer
	 * @param paramMap 参数:ifAnonymous,customerId,refId,upDownType,usefulType,isValid
	 * @return
	 */
	public Long create(Map paramMap) {
		
		//创建一个CustomerPrefer
		Long id = create(IBATIS_NS_PREFIX, paramMap);
		
		//保存此操作位置信息，如果opIp值存在
		if (paramMap.containsKey("opIp")){
			// The caller's map is changed in place: opDesc, opTable and opTableId are added next
			// to opIp and the prefer fields, and that whole map is handed to the location log.
			paramMap.put("opDesc", "赞");
			paramMap.put("opTable", "customer_prefer");
			// opTableId ties the log row to the prefer row, so this step has to follow the insert
			// that produced id.
			paramMap.put("opTableId", id);
			logOpLocationDAO.create(paramMap);
		}
		
		// The id is returned whether or not the location row was written.
		return id;
	}

	/**
	 * 
	 * 更新一个CustomerPrefer
	 * @param paramMap 
	 */
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}
	
	
	/**
	 * 
	 * 根据ID获取CustomerPrefer对象
	 * @param id
	 * @return
	 */
	public CustomerPrefer getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}
	
	
	/**
	 * 
	 * 根据Map获取要分页的CustomerPrefer对象列表
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap) {	
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}
	
	/**
	 * 
	 * 根据Map获取CustomerPrefer对象列表
	 * @param paramMap
	 * @return
	 */
	public List<CustomerPrefer> getList(Map paramMap) {
		
		String sortType = StringTool.getMapString(paramMap, "sortType");
		
		// Both a missing key and an empty value count as unspecified, so {} becomes {sortType=1};
		// the default is stored as the Integer 1, not a string.
		if(StringUtils.isEmpty(sortType)){
			paramMap.put("sortType", 1);//未指定时默认sortType为1
		}
		
		return getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	/**
	 * 
	 * 根据Map获取CustomerPrefer对象列表的符合条件的记录数
	 * @param paramMap
	 * @return
	 */
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	/** 
	 * 功能：根据条件取单个对象
	 * 
	 * @param mParam
	 */
	@Override
	public CustomerPrefer getPrefer(Map mParam) {

		// Skips the generic helpers and runs select_one with the raw map; the cast requires that
		// statement to yield a CustomerPrefer.
		return (CustomerPrefer)getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "select_one", mParam);
		
	}

	/**
	 * 功能：删除根据Map条件
	 * 
	 * @param paramMap
	 */
	public void delete(Map paramMap){
		// The whole map is the delete condition; no key is checked here.
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	
	/**
	 * 功能：将CustomerPrefer对象转为Map
	 * 
	 * @param customerPrefer
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map formatMap(CustomerPrefer customerPrefer) {
		
		// customerPrefer must not be null. Each absent field becomes "" except isValid, which
		// becomes 0; for example, a prefer with only customerId=5 maps to customerId=5, isValid=0
		// and the other five keys as "".
		Map returnMap = new HashMap();
		
		if(null != customerPrefer.getPublishTime()){
			returnMap.put("publishTime", customerPrefer.getPublishTime());
		}else{
			returnMap.put("publishTime", "");
		}
		
		if(null != customerPrefer.getIfAnonymous()){
			returnMap.put("ifAnonymous", customerPrefer.getIfAnonymous());
		}else{
			returnMap.put("ifAnonymous", "");
		}
		
		if(null != customerPrefer.getCustomerId()){
			returnMap.put("customerId", customerPrefer.getCustomerId());
		}else{
			returnMap.put("customerId", "");
		}
		
		if(null != customerPrefer.getRefId()){
			returnMap.put("refId", customerPrefer.getRefId());
		}else{
			returnMap.put("refId", "");
		}
		
		if(null != customerPrefer.getUpDownType()){
			returnMap.put("upDownType", customerPrefer.getUpDownType());
		}else{
			returnMap.put("upDownType", "");
		}
		
		if(null != customerPrefer.getUsefulType()){
			returnMap.put("usefulType", customerPrefer.getUsefulType());
		}else{
			returnMap.put("usefulType", "");
		}
		
		if(null != customerPrefer.getIsValid()){
			returnMap.put("isValid", customerPrefer.getIsValid());
		}else{
			// isValid falls back to the number 0 instead of "", so the value stays numeric.
			returnMap.put("isValid", 0);
		}
		
		return returnMap;
	}
	
}
