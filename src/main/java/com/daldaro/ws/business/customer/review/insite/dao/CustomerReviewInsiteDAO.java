package com.daldaro.ws.business.customer.review.insite.dao;

import com.comm.model.CustomerReviewInsite;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/*
 * 站内评论DAO层
 * 
 */
public interface CustomerReviewInsiteDAO {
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
	public CustomerReviewInsite getById(java.lang.Long id);
	
	
	/** act: spring-ibatis 分页查询
	  * par: 方法参数 Map
	  * ret: 返回分页记录 
	*/
    public Page getPageList(Map o);
	
	
	/** act: spring-ibatis 查询记录
	  * par: 方法参数 Map
	  * ret: 返回list
	*/
	public List<CustomerReviewInsite> getList(Map o);
	
	public List<CustomerReviewInsite> getReplyListByCustomerId(Map o);
	
	/** act: spring-ibatis 查询记录数
	  * par: 方法参数 Map
	  * ret: 返回int
	*/
	public int getCount(Map o);
	
	public List getReplyList(Map o);
	

	public Map formatMap(CustomerReviewInsite customerReviewInsite);

	/** act: spring-ibatis 删除对象
	  * par: 方法参数 Map
	*/
	public void delete(Map o);
	
}
