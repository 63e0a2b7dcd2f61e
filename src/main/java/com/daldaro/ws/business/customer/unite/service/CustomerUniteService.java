package com.daldaro.ws.business.customer.unite.service;

import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CustomerUnite;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员联合信息Service
 */
public interface CustomerUniteService{
	
	//-------------------------BE------------------------------//
	/**
	 * 增加会员联合信息
	 * @param paramMap
	 */
	public BaseResponseObject create(Map paramMap);
	
	/**
	 * 修改会员联合信息
	 * @param paramMap
	 */
	public BaseResponseObject update(Map paramMap);
	
	/**
	 * 根据Id查询会员联合信息
	 * @param id
	 * @return
	 */
	public CustomerUnite getById(Long id);
	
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
	public List<CustomerUnite> getList(Map paramMap);
	
	/**
	 * 获取总数
	 * @param paramMap
	 * @return
	 */
	public Integer getCount(Map paramMap);
	
	//-------------------------BL------------------------------//
	/**
	 * 获取有效的会员对象 有效条件为：1、有效邮箱登录； 2、有效手机登录
	 * @param paramMap
	 * @return
	 */
	public CustomerUnite getValidCustomer(Map paramMap);
	
	/**
	 * 根据参数获得会员信息
	 * @param paramMap
	 * @return
	 */
	public CustomerUnite getByCustomerId(Map paramMap);
	
	/**
	 * 放回所有类型账号以及ID 
	 * @param paramMap
	 * @return
	 */
	public CustomerUnite getByParam(Map paramMap);
	
	/**
	 * 根据email找用户者
	 * @param paramMap
	 * @return
	 */
	public CustomerUnite getByEmail(Map paramMap);
	
	//-------------------------CP------------------------------//
	/**
	 * Function:过去cos登陆的近期用户
	 * @param paramMap
	 * @return
	 */
	public List<HashMap> getRecentUniteList(Map paramMap);
	
	/**
	 * 登录鉴权
	 * @param paramMap
	 * @return
	 */
	public Page getPageListAuth(Map paramMap);
	
	/**
	 * Function:验证登录用户
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject updateCheckLogin(Map paramMap);
	
	/**
	 * Function:注册新用户
	 * @param paramMap
	 * @return
	 * @throws Exception
	 */
	BaseResponseObject updateRegist(Map paramMap)throws Exception;
	
	/**
	 * Function:根据卡兔登录
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject updateCaosLogin(Map paramMap);
	
	/**
	 * Function:创建用户与cos绑定
	 * @param cosCustomerBaseinfo
	 * @param creator
	 * @return
	 * @throws Exception
	 */
	public BaseResponseObject createUserCaosBind(CaosCustomerBaseinfo cosCustomerBaseinfo,Long creator) throws Exception;
	
	/**
	 * Function:取消用户与cos绑定
	 * @param customerId
	 * @param uniteInfo
	 * @return
	 */
	public BaseResponseObject updateCancelUserCaosBind(String customerId,String uniteInfo);
	
	/**
	 * Function:检查是否存在
	 * @param paramMap
	 * @return
	 */
	public BaseResponseObject checkExist(Map paramMap);
	
	/**
	 * Function:查询视频作者的自媒体信息
	 * @param videoAuthorId
	 * @return
	 */
	public List<Map> getCustomerListByVideoAuthor(Long videoAuthorId);
	
	/**
	 * @param customeId
	 * @return
	 */
	public List<Map> getCustomerListByColumnRecommend(Long customeId);
	
	/**
	 * Function:根据条件查找会员联合信息表
	 * @param paramMap
	 * @return
	 */
	public Map getMapList(Map paramMap);
	
	/**
	 * Function:根据Id查找会员联合信息
	 * @param paramMap
	 * @return
	 */
	public Map getMapById(Map paramMap);
	
	/**
	 * Function:更新会员联合信息
	 * @param paramMap
	 * @return
	 */
	public Map update2(Map paramMap);
	
	/**
	 * Function:增加会员联合信息
	 * @param paramMap
	 * @return
	 */
	public Map create2(Map paramMap);
	
	/**
	 * Function:注册邀请
	 * @param paramMap
	 * @return
	 */
	public Map getInviteSms(Map paramMap);
	
	/**
	 * Function:微信邀请注册
	 * @param paramMap
	 * @return
	 */
	public Map getInviteWeixin(Map paramMap);
	
	CustomerUnite getByAccount(Map paramMap);
}
