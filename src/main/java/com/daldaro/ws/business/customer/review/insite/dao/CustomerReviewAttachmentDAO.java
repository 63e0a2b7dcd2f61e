package com.daldaro.ws.business.customer.review.insite.dao;

import com.comm.model.CustomerReviewAttachment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/*
 * 站内评论附件DAO层
 * 
 */
public interface CustomerReviewAttachmentDAO {
	/** act: spring-ibatis 插入对象
	  * par: 方法参数 Map
	  * ret: 返回主键 ID
	*/
	public java.lang.Long create(Map o);
	
	
	/** act: spring-ibatis 更新对象
	  * par: 方法参数 Map
	  * ret: void
	*/
	public void update(Map o);
	
	
	/** act: spring-ibatis 获得对象
	  * par: 方法参数 id
	  * ret: 返回对象实例
	*/
	public CustomerReviewAttachment getById(java.lang.Long id);
	
	
	/** act: spring-ibatis 分页查询
	  * par: 方法参数 Map
	  * ret: 返回分页记录 
	*/
    public Page getPageList(Map o);
	
	
	/** act: spring-ibatis 查询记录
	  * par: 方法参数 Map
	  * ret: 返回list
	*/
	public List<CustomerReviewAttachment> getList(Map o);
	
	
	
	/** act: spring-ibatis 查询记录数
	  * par: 方法参数 Map
	  * ret: 返回int
	*/
	public int getCount(Map o);
	
	public Map formatMap(CustomerReviewAttachment customerReviewAttachment,String useFlag,String attUseFlag);

	public String urlFormat(String url,String useFlag,String siteId,String scene);

	public void deleteById(Map reviewAttachmentMap);
	
}
