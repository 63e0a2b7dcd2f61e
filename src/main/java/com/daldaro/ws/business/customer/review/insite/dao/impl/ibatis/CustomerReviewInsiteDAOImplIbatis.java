/*
 * Reads and writes in-site review records through the base iBatis DAO, and on create writes an
 * operation-location log entry when the map carries an opIp key. Reply lists are queried with
 * named statements, and getReplyListByCustomerId fills in paging defaults first. formatMap
 * flattens a review into a response map with default values, replaces the content of blocked or
 * deleted reviews with a notice, and adds PC and WAP links built by getRefUrl.
 */
package com.daldaro.ws.business.customer.review.insite.dao.impl.ibatis;

import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.comm.model.CustomerReviewInsite;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/*
 * 站内评论DAO层
 * 
 */

@Repository("customerReviewInsiteDAO")
public class CustomerReviewInsiteDAOImplIbatis extends GenericDAOIbatisImpl<CustomerReviewInsite> implements CustomerReviewInsiteDAO{
		
	private static final Logger logger = Logger.getLogger( CustomerReviewInsiteDAOImplIbatis.class );
	
	/**
	 * Prepended to the statement id by every data-access method here, including the two named
	 * reply statements.
	 */
	private static String IBATIS_NS_PREFIX = "customer_review.";
	
	@Autowired
	LogOpLocationDAO logOpLocationDAO;
	
	@Override
	public Long create(Map o) {
		Long id= create(IBATIS_NS_PREFIX, o);
		// Logging depends only on the opIp key being present, even when its value is null.
		if(o.containsKey("opIp")){
			// These keys are written into the caller's map, so they stay there after create
			// returns.
			o.put("opDesc", "评论");
			o.put("opTable", "customer_review");
			o.put("opTableId", id);
			logOpLocationDAO.create(o);
		}
		return id;
	}

	@Override
	public void update(Map o) {
		update(IBATIS_NS_PREFIX, o);
	}

	@Override
	public CustomerReviewInsite getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map o) {
		return getPageList(IBATIS_NS_PREFIX, o);
	}

	@Override
	public List<CustomerReviewInsite> getList(Map o) {
		return getList(IBATIS_NS_PREFIX, o);
	}
	
	@Override
	public List<CustomerReviewInsite> getReplyListByCustomerId(Map o) {
		 
		// Defaults to the first 10 rows when paging keys are absent; a key that is present with a
		// null value is left as it is.
		if(!o.containsKey("firstResult")){
			o.put("firstResult",0);	
		}
		if(!o.containsKey("maxResult")){
			o.put("maxResult",10);
		}
		 
		return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getReplyListByCustomerId", o);
	}	 
	
 
	@Override
	public int getCount(Map o) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, o));
	}

	@Override
	public List getReplyList(Map o) {
		// Unlike getReplyListByCustomerId, no paging defaults are added here.
		return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX+"getReplyList", o);
	}

	@Override
	public Map formatMap(CustomerReviewInsite customerReviewInsite) {
		Map returnMap = new HashMap();
		if(customerReviewInsite!=null&&customerReviewInsite.getId()!=null){
			returnMap.put("id", customerReviewInsite.getId());
		}else{
			returnMap.put("id", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getParentId()!=null){
			returnMap.put("parentId", customerReviewInsite.getParentId());
		}else{
			returnMap.put("parentId", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getUpNum()!=null){
			returnMap.put("upNum", customerReviewInsite.getUpNum());
		}else{
			returnMap.put("upNum", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getReviewNum()!=null){
			returnMap.put("reviewNum", customerReviewInsite.getReviewNum());
		}else{
			returnMap.put("reviewNum", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getCollectionNum()!=null){
			returnMap.put("collectionNum", customerReviewInsite.getCollectionNum());
		}else{
			returnMap.put("collectionNum", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getReprintNum()!=null){
			returnMap.put("reprintNum", customerReviewInsite.getReprintNum());
		}else{
			returnMap.put("reprintNum", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getReviewContent()!=null){
			returnMap.put("reviewContent", customerReviewInsite.getReviewContent());
		}else{
			returnMap.put("reviewContent", "");
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getPublishTime()!=null){
			returnMap.put("publishTime", customerReviewInsite.getPublishTime());
		}else{
			returnMap.put("publishTime", "");
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getCustomerId()!=null){
			returnMap.put("customerId", customerReviewInsite.getCustomerId());
		}else{
			returnMap.put("customerId", "");
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getRefCustomerId()!=null){
			returnMap.put("refCustomerId", customerReviewInsite.getRefCustomerId());
		}else{
			returnMap.put("refCustomerId", "");
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getRefId()!=null){
			returnMap.put("refId", customerReviewInsite.getRefId());
		}else{
			returnMap.put("refId", 0);
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getReviewType()!=null){
			returnMap.put("reviewType", customerReviewInsite.getReviewType());
		}else{
			returnMap.put("reviewType", "");
		}
		
		if(customerReviewInsite!=null&&customerReviewInsite.getReviewStatus()!=null){
			returnMap.put("reviewStatus", customerReviewInsite.getReviewStatus());
		}else{
			returnMap.put("reviewStatus", "");
		}
		
		// Status 2 replaces the content with the administrator-blocked notice, and status 3, a
		// null status or a null review with the author-deleted notice; any other status keeps the
		// stored content.
		if(customerReviewInsite!=null){
			if(customerReviewInsite.getReviewStatus()!=null){
				if(customerReviewInsite.getReviewStatus().compareTo(2)==0){
                     returnMap.put("reviewContent", "该条评论已被管理员屏蔽");					
				}else if(customerReviewInsite.getReviewStatus().compareTo(3)==0){
					 returnMap.put("reviewContent", "该条评论已被作者删除");	
				}
			}else{
				returnMap.put("reviewContent", "该条评论已被作者删除");
			}
		}else{
			returnMap.put("reviewContent", "该条评论已被作者删除");
		}
		// Both links are always added; each is "" when the review or its refUrl is null.
		String refUrlPc=getRefUrl(customerReviewInsite,"1");
		String refUrlWap=getRefUrl(customerReviewInsite,"2");
		returnMap.put("refUrlPc", refUrlPc);
		returnMap.put("refUrlWap", refUrlWap);
		return returnMap;
	}
	 
 
	/**
	 * 得到评论原文相关链接
	 * @method getRefUrl
	 * @param @param customerReviewInsite
	 * @return String
	 */
	private String getRefUrl(CustomerReviewInsite customerReviewInsite,String siteId){
		String refUrl="";
		if(customerReviewInsite!=null&&customerReviewInsite.getRefUrl()!=null){
			//填写的是全部地址，直接赋值
			if(customerReviewInsite.getRefUrl().indexOf("http")>-1){	
				refUrl=customerReviewInsite.getRefUrl();
			}else{		
				if(siteId==null||siteId.trim().length()==0){
					siteId="1";
				}
				switch (Integer.parseInt(siteId)) {
				case 1:
					//PC
					refUrl="http://www.medportal.example/"+customerReviewInsite.getRefUrl();
					break;
				case 2:
					//WAP
					refUrl="http://m.medportal.example/"+customerReviewInsite.getRefUrl();
					break;
				}
				
				
			}
		}
		return refUrl;
	}

	@Override
	public void delete(Map paramMap) {
		// Runs the namespace's generic delete statement with the caller's parameter map.
		delete(IBATIS_NS_PREFIX, paramMap);
		
	}


}
