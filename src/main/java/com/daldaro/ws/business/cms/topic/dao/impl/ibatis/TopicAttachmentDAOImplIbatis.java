/*
 * Implements the topic attachment DAO on the generic iBatis base class, passing one fixed
 * statement namespace to every inherited CRUD call. Listing can rewrite each stored attachment
 * path into a full image URL. formatMap builds a response map with the same rewrite plus width and
 * height. urlFormat turns a relative path into a host-prefixed URL with a size suffix picked by
 * the use flag. When that flag is empty or "0", it asks sceneFormat to pick the flag from site and
 * scene.
 */
package com.daldaro.ws.business.cms.topic.dao.impl.ibatis;

import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.comm.model.CmsTopicAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository("topicAttachmentDAO")
public class TopicAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CmsTopicAttachment> implements TopicAttachmentDAO{
	
	private static final Logger logger = Logger.getLogger(TopicAttachmentDAOImplIbatis.class);
	
	/**
	 * Statement namespace handed as the first argument to each inherited generic call, so all
	 * queries use the cms_topic_attachment mapping.
	 */
	private static String IBATIS_NS_PREFIX = "cms_topic_attachment.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public CmsTopicAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX,id);
	}

	
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsTopicAttachment> getList(Map paramMap) {
		// Both values come from the caller's map; when a flag is present that same map gains
		// topicAttType=9 as an extra query filter, so the caller still sees the key afterwards.
		String attUseFlag= StringTool.getMapString(paramMap, "attUseFlag");
		String scene= StringTool.getMapString(paramMap, "scene");//场景
		
		if(!StringUtils.isEmpty(attUseFlag)) paramMap.put("topicAttType", 9);
		List<CmsTopicAttachment> dataLogoUrl=getList(IBATIS_NS_PREFIX, paramMap);
		
		if(!CollectionUtils.isEmpty(dataLogoUrl)){
			for(CmsTopicAttachment cmsTopicAttachment:dataLogoUrl){
				// Scene "2" keeps stored paths untouched; other scenes rewrite each URL with the
				// flag alone, and the empty site and scene matter only when the flag is "0", where
				// they default to site 1, scene 1.
				if(!StringUtils.isEmpty(attUseFlag) && scene.compareTo("2")!=0){
					cmsTopicAttachment.setTopicAttUrl(urlFormat(cmsTopicAttachment.getTopicAttUrl(), attUseFlag,"","")); 
				}
			}
			
			// The objects rewritten above are the ones returned; an empty or null result comes
			// back unchanged.
			return dataLogoUrl;  
		}else{ 
			return dataLogoUrl;
		}
		
	}
	
	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}
	
	@Override
	public void delete(Map paramMap) {
		delete(IBATIS_NS_PREFIX, paramMap);
	}

	
	
	@Override
	public Map formatMap(CmsTopicAttachment cmsTopicAttachment,String attUseFlag){
		Map returnCmsDocAttachment=new HashMap();
	    // A null attachment or one without an id yields an empty map rather than null.
	    if(cmsTopicAttachment!=null && cmsTopicAttachment.getId()!=null){
	    
	    	returnCmsDocAttachment.put("id",cmsTopicAttachment.getId());
			
			String docAttUrl="";
			
			// Without a use flag the topicAttUrl entry is an empty string, not the stored path.
			if(!StringUtils.isEmpty(attUseFlag)){
				docAttUrl=urlFormat(cmsTopicAttachment.getTopicAttUrl(), attUseFlag,"","");
			}
			
			if(cmsTopicAttachment!=null){
				// Missing dimensions are reported as the string "0", while present ones keep their
				// stored type.
				if(cmsTopicAttachment.getTopicAttHeight()!=null){
					returnCmsDocAttachment.put("attHeight",cmsTopicAttachment.getTopicAttHeight());
				}else{
					returnCmsDocAttachment.put("attHeight","0");
				}
				
				if(cmsTopicAttachment.getTopicAttWidth()!=null){
					returnCmsDocAttachment.put("attWidth",cmsTopicAttachment.getTopicAttWidth()); 
				}else{
					returnCmsDocAttachment.put("attWidth","0"); 
				}
				
				// Flag "6" overwrites the width and height just written with the dyna dimensions,
				// again defaulting to "0".
				if("6".equals(attUseFlag)){//动图头图需要的实际尺寸
					if(cmsTopicAttachment.getDynaHeight()!=null){
						returnCmsDocAttachment.put("attHeight",cmsTopicAttachment.getDynaHeight());
					}else{
						returnCmsDocAttachment.put("attHeight","0");
					}
					
					if(cmsTopicAttachment.getDynaWidth()!=null){
						returnCmsDocAttachment.put("attWidth",cmsTopicAttachment.getDynaWidth()); 
					}else{
						returnCmsDocAttachment.put("attWidth","0"); 
					}
				}
			}
			 
			returnCmsDocAttachment.put("topicAttUrl",docAttUrl);
			returnCmsDocAttachment.put("uploadTime",cmsTopicAttachment.getUploadTime());
	    }
		return returnCmsDocAttachment;
		
	}
	
	
	@Override
	public String urlFormat(String url,String attUseFlag,String siteId,String scene) {
		String checkUrl=url;
		// Empty input gives a fixed default loading-image URL.
		if(StringUtils.isEmpty(checkUrl)){
			return "http://img00.medsite.example/default/loading/225_150.jpg";
		}
		
		// Any path containing "http" anywhere is treated as already absolute and returned before
		// any suffix logic.
		if(checkUrl.indexOf("http")>-1){
			return url;
		}
		
		String headerUrl="http://img05.medsite.example/";
		String attUrl="";
		
		// Splits at the last dot: "pic/a.b.jpg" gives path "pic/a.b" and suffix ".jpg", so the
		// size marker lands just before the extension.
		String path=url.substring(0,url.lastIndexOf("."));
		String file_suffix=url.substring(url.lastIndexOf("."),url.length());//扩展名
		
		if(StringUtils.isEmpty(siteId))
			siteId="1";
		if(StringUtils.isEmpty(scene))
			scene="1";
		
		if(StringUtils.isEmpty(attUseFlag)){
			attUseFlag="0";
		}
		
		// An empty flag becomes "0" and is then replaced by the site and scene mapping; with both
		// empty that is site 1, scene 1, giving "11".
		if(attUseFlag.compareTo("0")==0){//传0和空的情况，使用场景映射
			attUseFlag=sceneFormat(siteId, scene);
		}
		
		// A non-numeric flag throws NumberFormatException here. Example: "pic/a.jpg" with flag "3"
		// becomes "pic/a_c_t_150_150.jpg" before the host prefix. Flags outside 1 to 12, including
		// a "0" returned by sceneFormat, keep the path unchanged.
		switch(Integer.valueOf(attUseFlag)) {
			case 1:		//原始
					attUrl=url;//不加新的文件名
			    		break;
			case 2:		//不裁剪
					attUrl=path+"_c"+file_suffix;//"_c"代表不裁剪
			    		break;
			case 3:		//新闻150*150
					attUrl=path+"_c_t_150_150"+file_suffix;
			    		break;
			case 4:		//新闻225*150
					attUrl=path+"_c_t_225_150"+file_suffix;
			    		break;
			case 5:		//新闻300*200
					attUrl=path+"_c_t_300_200"+file_suffix;
			    		break;
			case 6:		//动图
					attUrl=path+"_c_d_sp"+file_suffix;
			    		break;
			case 7:		//头图200*200
					attUrl=path+"_c_t_200_200"+file_suffix;
					break;
			case 8:		//头图225*150
					attUrl=path+"_c_t_225_150"+file_suffix;
					break;
			case 9:		//头图300*200
					attUrl=path+"_c_t_300_200"+file_suffix;
					break;
			case 10:	//头图600*400
					attUrl=path+"_c_t_600_400"+file_suffix;
					break;
			case 11:	//头图75*75
					attUrl=path+"_c_t_75_75"+file_suffix;
					break;
			case 12:	//头图900*600
					attUrl=path+"_c_t_900_600"+file_suffix;
					break;        
			default :
					attUrl=url;//原图
		}
		
		// Every path reaching this point lacked "http", so the image host is always prepended
		// here.
		if(attUrl.indexOf("http")<0){
			attUrl=headerUrl+attUrl; 
		}
		if(StringUtils.isEmpty(attUrl)){
			attUrl="http://img00.medsite.example/default/loading/225_150.jpg";
		}

		return attUrl;
	}

	/**
	 * Maps a numeric site id and scene to a use flag for urlFormat. Sites 1, 2 and 5 map scenes 1
	 * to 3 to flags 11, 7 and 8; scene 4 gives 9 for site 1 and 10 for sites 2 and 5. Other scenes
	 * and all other sites give "0", which urlFormat leaves unresized. Non-numeric input throws
	 * NumberFormatException.
	 */
	public String sceneFormat(String siteId,String scene){
		String useFlag="0";
		
		switch(Integer.valueOf(siteId)){ 
		case 1: 					//门户文章
					switch(Integer.valueOf(scene)){//场景
		    		case 1: 		//列表图
		    				useFlag="11";
		    				break;	  
		    		case 2: 		//普通头图
		    				useFlag="7";
		    				break;		
		    		case 3: 		//焦点图
		    				useFlag="8";
		    				break;			
		    		case 4: 		//动态头图
		    				useFlag="9";
		    				break;	
		    		default :				 
		    		}
	    			break;
				    		
		case 2:     			   	//新闻文章
					switch(Integer.valueOf(scene)){//场景    			    		
			    	case 1: 		//列表图
			    			useFlag="11";
			    			break;	  
		 	    	case 2: 		//普通头图
		 	    			useFlag="7";
		 	    			break;		
		   	    	case 3: 		//焦点图
		   	    			useFlag="8";
		   	    			break;			
		  	    	case 4: 		//动态头图
		  	    			useFlag="10";
		  	    			break;	
		   	    	default :				 
		    		}
					break;
					
		case 3:     			   	//医院相关
				useFlag="0";
	    		break;
			 
		case 4:				 	//视频
				useFlag="0";
		    	break;				    	 
		case 5:    				//视频代码 
				switch(Integer.valueOf(scene)){//场景 
					 case 1: 		//列表图
							useFlag="11";
			  			    break;	  
			 		 case 2: 		//普通头图
							useFlag="7";
			 			    break;		
			   		 case 3: 		//焦点图
							useFlag="8";
			   			    break;			
			  		 case 4: 		//动态头图
							useFlag="10";
			  			    break;	
			   		 default :				 
			    		}
		    	break;
		case 6: 				    //动图  
				useFlag="0";
		    	break;
		case 7: 				    //漫画
				useFlag="0";
		    	break;
		default :				    //原图（不在格式化） 
				useFlag="0";
		    	 
		}
		return useFlag;
	}



}
