package com.daldaro.ws.business.customer.unite.service;

import com.comm.model.CustomerUniteInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * 会员联合第三方信息登记表Service
 */
public interface CustomerUniteInfoService{	
	//-------------------------BE------------------------------//
	/**
	 * 增加会员联合第三方管理信息
	 * @param paramMap
	 */
	public Map create(Map paramMap);
	
	/**
	 * 修改会员联合第三方管理信息
	 * @param paramMap
	 */
	public Map update(Map paramMap);
	
	/**
	 * 根据Id查询会员联合第三方管理信息
	 * @param id
	 * @return
	 */
	public CustomerUniteInfo getById(Long id);
	
	/**
	 * 分页查询
	 * @param paramMap
	 * @return
	 */
	public Page getPageList(Map paramMap);
	
	/**
	 * 查询List数据
	 * @param paramMap
	 * @return
	 */
	public List<CustomerUniteInfo> getList(Map paramMap);
	
	/**
	 * 获取总数
	 * @param paramMap
	 * @return
	 */
	public Integer getCount(Map paramMap);
	//-------------------------BL------------------------------//
	/**
	 * 根据条件查找会员联合第三方管理信息
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);
	
	/**
	 * 根据Id查找会员联合第三方管理信息
	 * @param paramMap
	 * @return
	 */
	public Map getMapById(Map paramMap);
	
	/**
	 * Function:创建用户与微信绑定关系
	 * @param paramMap
	 * @return
	 */
	BaseResponseObject createWeixinUniteBind(Map paramMap);
	
	/**
	 * 获取用户与微信绑定情况
	 * @param customerId
	 * @return
	 */
	public BaseResponseObject isWeixinBind(String customerId);
	
	/**
	 * Function:取消用户与微信绑定
	 * @param customerId
	 * @return
	 */
	public BaseResponseObject updateCancelWxBind(String customerId);
}
