/*
 * Reads and writes fellowship attachment records through iBatis statements in one namespace. Each
 * public data method passes that namespace prefix, with its parameter map or id, to the inherited
 * generic DAO method of the same name. formatMap flattens one attachment into a map for callers
 * and picks its URL through getVideoAttUrl, using the attachment's type and a numeric use flag.
 */
package com.daldaro.ws.business.customer.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipAttachmentDAO;
import com.comm.model.CustomerFellowshipAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 进修附件相关信息
 *
 */
@Repository(value = "customerFellowshipAttachmentDAO")
public class CustomerFellowshipAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CustomerFellowshipAttachment> implements CustomerFellowshipAttachmentDAO{

	private static final Logger logger = Logger.getLogger(CustomerFellowshipAttachmentDAOImplIbatis.class);
	/**
	 * Namespace prefix that every inherited generic DAO call in this class receives, so all
	 * statements come from the same namespace.
	 */
	private static  String IBATIS_NS_PREFIX = "customer_fellowship_attachment.";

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
	public CustomerFellowshipAttachment getById(Long id) {
	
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
	public List<CustomerFellowshipAttachment> getList(Map paramMap) {
		// Overwrites the caller's paging keys in place with offset 0 and Integer.MAX_VALUE, so the
		// paged statement returns every matching row; any paging values the caller set are lost.
		paramMap.put("firstResult",0);
		paramMap.put("maxResult",Integer.MAX_VALUE);
		return this.getList(IBATIS_NS_PREFIX, paramMap);
	}
	
	public int getCount(Map paramMap){
		// The inherited count is converted with Integer.valueOf and then unboxed to the int return
		// type.
		return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	public void delete(Map paramMap){
		this.delete(IBATIS_NS_PREFIX, paramMap);
	}

	  @Override
	    public Map formatMap(CustomerFellowshipAttachment fellowshipAttachment,String useFlag) {
		  Map returnMap = new HashMap();
	        returnMap.put("id",fellowshipAttachment.getId());
	        // The attUrl value depends on useFlag; a null flag yields an empty string.
	        String videoAttUrl = getVideoAttUrl(fellowshipAttachment,useFlag);
	        returnMap.put("attUrl",videoAttUrl);
	        returnMap.put("fellowshipAttFormat", fellowshipAttachment.getFellowshipAttFormat());
	        returnMap.put("createTime", fellowshipAttachment.getCreateTime());
	        returnMap.put("fellowshipAttName", fellowshipAttachment.getFellowshipAttName());
	        return returnMap;
	    }

	    /**
	     * With a type set, flags 1 and 2 return the stored URL unchanged, and any other number
	     * applies the "http" test. With no type, every number gives the same fixed loading image.
	     * A null useFlag skips both switches and returns "". A non-numeric flag throws
	     * NumberFormatException from the parse.
	     */
	    private String getVideoAttUrl(CustomerFellowshipAttachment fellowshipAttachment,String useFlag) {
	        String videoAttUrl = "";
	        if (fellowshipAttachment.getFellowshipAttType() != null) {
	        	System.out.println("useFlag="+useFlag);
	        	if(useFlag!=null){
	        		switch (Integer.parseInt(useFlag)) {
		                case 1:
		                	videoAttUrl = fellowshipAttachment.getFellowshipAttUrl();
		                    break;          
		                case 2:
		            		videoAttUrl = fellowshipAttachment.getFellowshipAttUrl();
		                    break;
		                default :
		                	if(fellowshipAttachment.getFellowshipAttUrl().indexOf("http")>-1){
		                		videoAttUrl = fellowshipAttachment.getFellowshipAttUrl();
		                	}else{
		                		videoAttUrl =  "http://img04.media.example" + fellowshipAttachment.getFellowshipAttUrl();
		                    }
		                    break;
		            }
	        	}
	        } else {
	        	if(useFlag!=null){
	        		// All four branches assign the same default image, so the parsed value changes
	        		// nothing here; only a null flag differs, giving "".
	        		switch (Integer.valueOf(useFlag)) {
		                case 1:
		                	videoAttUrl = "http://img00.media.example/default/loading/225_150.jpg";
		                    break;
		                case 2:
		                	videoAttUrl = "http://img00.media.example/default/loading/225_150.jpg";
		                    break;
		                case 3:
		                	videoAttUrl = "http://img00.media.example/default/loading/225_150.jpg";
		                    break;
		                default:
		                	videoAttUrl = "http://img00.media.example/default/loading/225_150.jpg";
		                    break;
		            }
	        	}
	        }
	        return videoAttUrl;
	    }

	
	
}
