/*
 * Handles customers' fellowship sign-ups: it creates a sign-up together with its sub-option row,
 * updates and deletes sign-ups, and builds list responses that add attachment data and
 * completeness flags. Plain reads go straight to the main DAO without a transaction, while writes
 * run in the class-wide transaction. getMapList and getMapById both fetch sign-up records and pass
 * them to getFormatData. getFormatData batch-loads attachments for all the records' fellowships,
 * then runs the four private status checks on each record, and each check issues its own DAO
 * queries. Every map-returning method wraps its outcome in a BaseResponseObject and returns it
 * converted to a Map.
 */
package com.daldaro.ws.business.customer.fellowship.service.impl;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.education.dao.CustomerEducationDAO;
import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipAttachmentDAO;
import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipDAO;
import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipSubDAO;
import com.daldaro.ws.business.customer.fellowship.service.CustomerFellowshipService;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.occupation.dao.CustomerOccupationDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipAttachmentDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipSubDAO;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerEducation;
import com.comm.model.CustomerFellowship;
import com.comm.model.CustomerFellowshipAttachment;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerOccupation;
import com.comm.model.CustomerUnite;
import com.comm.model.Fellowship;
import com.comm.model.FellowshipAttachment;
import com.comm.model.FellowshipSub;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * The class-level rule rolls back on checked exceptions too, but only for exceptions that escape a
 * method; the write methods here catch their own, so create has to mark rollback itself.
 */
@Service("customerFellowshipService")
@Transactional(rollbackFor={Exception.class})
public class CustomerFellowshipServiceImpl implements CustomerFellowshipService {

	// Main DAO for sign-up records; besides CRUD, its formatMap turns each record into the
	// customer_fellowship entry of the formatted output.
	@Autowired
	CustomerFellowshipDAO dao;
	@Autowired
    CustomerUniteDAO customerUniteDAO;
	@Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;
	@Autowired
    CustomerAuthDAO customerAuthDAO;
	@Autowired
    CustomerFollowResourceDAO customerFollowResourceDAO;
	@Autowired
    CustomerEducationDAO customerEducationDAO;
	@Autowired
    CustomerOccupationDAO customerOccupationDAO;
	@Autowired
	CustomerFellowshipAttachmentDAO customerFellowshipAttachmentDAO;
	@Autowired
    FellowshipDAO fellowshipDAO;
	@Autowired
    FellowshipSubDAO fellowshipSubDAO;;
	@Autowired
    CustomerFellowshipSubDAO customerFellowshipSubDAO;;
	@Autowired
	FellowshipAttachmentDAO fellowshipAttachmentDAO;
	
	// This read-only passthrough and the three below run with NOT_SUPPORTED, so a caller's
	// transaction is suspended while the DAO query runs.
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CustomerFellowship getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CustomerFellowship> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	// Lists the valid sign-ups matching paramMap in formatted form. The caller's map is changed in
	// place: isValid is forced to the string "1", and a non-empty useFlag is also copied into
	// fellowshipAttType as a DAO filter.
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", ""); 
		//设置基本参数
		paramMap.put("isValid", "1");
		String useFlag=StringTool.getMapString(paramMap, "useFlag");
		// With no useFlag given, the value "0" is used only to choose attachment formatting and
		// adds no filter to the query.
		if(useFlag.length()==0){
			useFlag="0";
		}else{
			paramMap.put("fellowshipAttType", useFlag);
		}
		System.out.println("paramMap=" + paramMap);
		//获取报名记录
		List<CustomerFellowship> customerFellowship_list = dao.getList(paramMap);
		
		Map responseData = new HashMap();
		List<Map> respList = this.getFormatData(customerFellowship_list,useFlag);
		// Status is true only when getFormatData produced at least one row; an empty result, or
		// one cut short by an exception inside getFormatData before any row was added, gives
		// status false with the message NO DATA.
		if (!CollectionUtils.isEmpty(respList)){
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
    		responseObject.setResponseStatus(true);
		}else {
			responseObject.setResponseMessage("NO DATA");
    		responseObject.setResponseStatus(false);
		}
		
		return MapUtil.transBean2Map(responseObject);
	}

	// Registers a customer for a fellowship unless a valid sign-up already exists or the
	// fellowship's end time has passed. Callers tell results apart by responseCode: "exist"
	// returns the existing record's id as the pk, "over" means the deadline passed, and success
	// returns the new id with status true.
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(); 
		responseObject.setResponseStatus(false);
		try {
			//1 参数
			String fellowshipId=StringTool.getMapString(paramMap, "fellowshipId");
			String fellowshipSubId=StringTool.getMapString(paramMap, "fellowshipSubId");
			String customerId=StringTool.getMapString(paramMap, "customerId");
			// The duplicate check matches on customerId and fellowshipId only, fetching at most
			// one valid row; the chosen sub-option plays no part, so a second sub-option of the
			// same fellowship is reported as "exist".
			Map exist_map=new HashMap();
			exist_map.put("customerId", customerId);
			exist_map.put("fellowshipId", fellowshipId);
			exist_map.put("isValid", 1);
			exist_map.put("firstResult", 0);
			exist_map.put("maxResult", 1);
			List<CustomerFellowship> list=getList(exist_map);
			if(CollectionUtils.isEmpty(list)){
				// If no sign-up exists, a missing or non-numeric fellowshipId or fellowshipSubId
				// makes Long.valueOf throw, which lands in the catch block below and returns
				// status false.
				Fellowship fellowship=fellowshipDAO.getById(Long.valueOf(fellowshipId));
				FellowshipSub fellowshipSub=fellowshipSubDAO.getById(Long.valueOf(fellowshipSubId));
				Date now=new Date();
				// The sign-up stays open only while the parsed end time is strictly after now; an
				// end time equal to the current instant counts as closed.
				if(DateTimeUtil.parse(fellowship.getEndTime()).after(now)){//未超时
					// The main row receives paramMap itself, so caller fields pass through, with
					// the fellowship's name copied from the fellowship record and the initial
					// state set to "0".
					paramMap.put("fellowshipName", fellowship.getFellowshipName());
					paramMap.put("state", "0");
					MapUtil.changeVisitSiteId(paramMap);
					Long id= dao.create(paramMap);
					
					// A second row links the customer to the chosen sub-option, repeating the
					// fellowship id and name alongside the sub-option's id and name; it is written
					// after the main row in the same transaction.
					Map create_sub_param=new HashMap();
					create_sub_param.put("customerId", customerId);
					create_sub_param.put("fellowshipId", fellowshipId);
					create_sub_param.put("fellowshipName", fellowship.getFellowshipName());
					create_sub_param.put("fellowshipSubId", fellowshipSub.getFellowshipSubId());
					create_sub_param.put("fellowshipSubName", fellowshipSub.getFellowshipSubName());
					create_sub_param.put("create_time", 1);
					create_sub_param.put("isValid", 1);
					// Unlike the one-argument call above, this call is also given paramMap, which
					// by now has itself been through changeVisitSiteId.
					MapUtil.changeVisitSiteId(create_sub_param,paramMap);
					customerFellowshipSubDAO.create(create_sub_param);
					responseObject.setResponsePk(id);
					//成功
	        		responseObject.setResponseStatus(true);
				}else{
					//异常
	        		responseObject.setResponseStatus(false);
	        		// "over" here is "registration has closed"; no row is written on this branch.
	        		responseObject.setResponseCode("over");
	        		responseObject.setResponseMessage("报名已经截止");
				}
				
			}else{
				CustomerFellowship customerFellowship= list.get(0);
				// "exist" here is "already registered", and the pk is the earlier sign-up's id,
				// not a new one.
				responseObject.setResponseCode("exist");
				responseObject.setResponsePk(customerFellowship.getId());
				//异常
        		responseObject.setResponseStatus(false);
        		responseObject.setResponseMessage("已经报名");
			}
			
			

      		
		} catch (Exception ex) {
			//异常
    		responseObject.setResponseStatus(false);
			// The exception is caught here, so it never reaches the class-level rollbackFor rule;
			// marking the transaction rollback-only undoes a main row whose sub-row insert failed,
			// keeping the two inserts all-or-nothing.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(); 
		responseObject.setResponseStatus(false);
		try {
			// Passes paramMap straight to the DAO and reports success unless it throws; a thrown
			// exception is printed and gives status false.
			dao.update(paramMap);
			
			//成功
    		responseObject.setResponseStatus(true);
      		
		} catch (Exception ex) {
			//异常
    		responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// Returns at most one valid sign-up matching paramMap, in the same formatted shape as
	// getMapList. Unlike getMapList it caps the query at one row, sets isValid as the integer 1,
	// and never turns useFlag into a fellowshipAttType filter; useFlag only chooses attachment
	// formatting, defaulting to "0".
	@Override
	public Map getMapById(Map paramMap) {//按主键查询 包括关联扩展信息
		BaseResponseObject responseObject = new BaseResponseObject(); 
		responseObject.setResponseStatus(false);
		try {
			//设置基本参数
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String useFlag=StringTool.getMapString(paramMap, "useFlag");
			if(useFlag.length()==0){
				useFlag="0";
			}
			//获取报名记录
			List<CustomerFellowship> customerFellowship_list = dao.getList(paramMap);
			
			Map responseData = new HashMap();
			List<Map> respList = this.getFormatData(customerFellowship_list,useFlag);
			if (!CollectionUtils.isEmpty(respList)){
				responseData.put("data_list", respList);
	      		responseObject.setResponseData(responseData);
	      		//成功
	    		responseObject.setResponseStatus(true);
			}else {
				responseObject.setResponseMessage("NO DATA");
	    		responseObject.setResponseStatus(false);
			}
      		
		} catch (Exception ex) {
			// Any failure leaves the response at status false with no message, because the initial
			// setResponseStatus(false) is never overwritten.
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(); 
    	responseObject.setResponseStatus(false);
    	try {
    		// Deletes by whatever keys paramMap holds; a failure is not printed, only reported as
    		// status false.
    		dao.delete(paramMap);
    		responseObject.setResponseStatus(true);
    	} catch (Exception ex) {
    		responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}


    /**
     * 格式化报名列表
     * @param video_list 数据列表
     * @param useFlag 附件使用标识
     * @return
     */
    public List<Map> getFormatData(List<CustomerFellowship> video_list,String useFlag){
    	List<Map> respList = new ArrayList<Map>();
    	
    	try {
    	// Builds a comma-separated id string in list order, for example records with fellowship
    	// ids 5, 9, 5 give "5,9,5"; duplicates are kept, and both attachment DAOs receive it as
    	// fellowshipIdList.
    	StringBuffer fellowshipList=new StringBuffer("");
    	if(!CollectionUtils.isEmpty(video_list)){	
    	
    	 for(int i=0;i<video_list.size();i++){
    		CustomerFellowship fellowship= video_list.get(i);
    		fellowshipList.append(fellowship.getFellowshipId());   		
    		if(i<video_list.size()-1){
    			fellowshipList.append(",");
    		}   		
    	}
    		 
      	// Customer attachments are loaded once for all listed fellowships, filtered by useFlag and
      	// with no row limit, so the per-record matching below happens in memory instead of one
      	// query per record.
      	Map attachment_param=new HashMap();
    	attachment_param.put("fellowshipIdList", fellowshipList.toString());  
    	attachment_param.put("useFlag", useFlag);
    	attachment_param.put("isValid", 1);
    	attachment_param.put("firstResult", 0);
    	attachment_param.put("maxResult", Integer.MAX_VALUE); 
    	List< CustomerFellowshipAttachment> videoTag_list= customerFellowshipAttachmentDAO.getList(attachment_param);
    	
    	// Fellowship-level attachments are loaded for the same ids without the useFlag filter,
    	// because the loops below pick out types 2 and 3 themselves.
    	Map fellowship_attachment_param=new HashMap();
    	fellowship_attachment_param.put("fellowshipIdList", fellowshipList.toString());    	
    	fellowship_attachment_param.put("isValid", 1);
    	fellowship_attachment_param.put("firstResult", 0);
    	fellowship_attachment_param.put("maxResult", Integer.MAX_VALUE);
    	List<FellowshipAttachment> fellowship_attachment_param_list= fellowshipAttachmentDAO.getList(fellowship_attachment_param);
    	
    	if(!CollectionUtils.isEmpty(video_list)){
    		
    		
            // Each record gives one map with a fixed set of keys: the formatted record, three
            // attachment entries and four status flags, so every key is present even when no
            // attachment matched.
            for (CustomerFellowship customerFellowship:video_list){
        		Map map= new HashMap();        		
            	map.put("customer_fellowship", dao.formatMap(customerFellowship));
            	
            	//get CustomerFellowshipAttachment
            	boolean isExist=Boolean.FALSE;
            	CustomerFellowshipAttachment ok_cmsVideoAttachment= null;
            	// The first customer attachment whose fellowshipId equals the record's is taken;
            	// the match ignores customerId, so records that share a fellowship all get the
            	// same first attachment in list order. With no match, an empty attachment object
            	// is formatted instead, so formatMap is never handed null.
            	if(!CollectionUtils.isEmpty(videoTag_list)){
                    for (CustomerFellowshipAttachment cmsVideoAttachment:videoTag_list){
                    	if(cmsVideoAttachment.getFellowshipId().compareTo(customerFellowship.getFellowshipId())==0){
                    		isExist=Boolean.TRUE;
                    		ok_cmsVideoAttachment=cmsVideoAttachment;
                    		break;
                    	}
                    }
                    if(!isExist){
                    	ok_cmsVideoAttachment= new CustomerFellowshipAttachment();
                    }
            		
            	}else{
            		ok_cmsVideoAttachment= new CustomerFellowshipAttachment();
            	}
            	map.put("customer_fellowship_attachment", customerFellowshipAttachmentDAO.formatMap(ok_cmsVideoAttachment,useFlag));
            	
            	//get FellowshipAttachment 信息
            	isExist=Boolean.FALSE;
            	FellowshipAttachment ok_FellowshipAttachment_2= null;
            	// Looks for the first fellowship attachment of this fellowship with type 2, the
            	// same type value getEnglishResumeStatus queries on the customer side; no match
            	// again falls back to an empty object.
            	if(!CollectionUtils.isEmpty(fellowship_attachment_param_list)){
                    for (FellowshipAttachment fellowshipAttachment:fellowship_attachment_param_list){
                    	if(fellowshipAttachment.getFellowshipId().compareTo(customerFellowship.getFellowshipId())==0 
                    			&&fellowshipAttachment.getFellowshipAttType().compareTo(2)==0){
                    		isExist=Boolean.TRUE;
                    		ok_FellowshipAttachment_2=fellowshipAttachment;
                    		break;
                    	}
                    }
                    if(!isExist){
                    	ok_FellowshipAttachment_2= new FellowshipAttachment();
                    }
            		
            	}else{
            		ok_FellowshipAttachment_2= new FellowshipAttachment();
            	}
            	map.put("fellowship_attachment_2", fellowshipAttachmentDAO.formatMap(ok_FellowshipAttachment_2,useFlag));
            	
            	
            	//get FellowshipAttachment 信息
            	isExist=Boolean.FALSE;
            	FellowshipAttachment ok_FellowshipAttachment_3= null;
            	// Same search for type 3, the value getRecommendStatus queries; the two searches
            	// differ only in that type and in the output key.
            	if(!CollectionUtils.isEmpty(fellowship_attachment_param_list)){
                    for (FellowshipAttachment fellowshipAttachment:fellowship_attachment_param_list){
                    	if(fellowshipAttachment.getFellowshipId().compareTo(customerFellowship.getFellowshipId())==0
                    			&&fellowshipAttachment.getFellowshipAttType().compareTo(3)==0){
                    		isExist=Boolean.TRUE;
                    		ok_FellowshipAttachment_3=fellowshipAttachment;
                    		break;
                    	}
                    }
                    if(!isExist){
                    	ok_FellowshipAttachment_3= new FellowshipAttachment();
                    }
            		
            	}else{
            		ok_FellowshipAttachment_3= new FellowshipAttachment();
            	}
            	map.put("fellowship_attachment_3", fellowshipAttachmentDAO.formatMap(ok_FellowshipAttachment_3,useFlag));
            	System.out.println("map"+map);
            	
            	//基本信息完整程度
                boolean infoStatus=getBaseinfoStatus(customerFellowship);
                // Each status flag is stored as 1 for true and 2 for false rather than as a
                // boolean.
                if(infoStatus){
                	map.put("infoStatus", 1);
                }else{
                	map.put("infoStatus", 2);
                }
                
                //资料填写完整
                boolean profileStatus=getProfileStatus(customerFellowship);
                if(profileStatus){
                	map.put("profileStatus", 1);
                }else{
                	map.put("profileStatus", 2);
                }

            	//3 获取 英文简历
            	boolean englishResumeStatus=getEnglishResumeStatus(customerFellowship);
                if(englishResumeStatus){
                	map.put("englishResumeStatus", 1);
                }else{
                	map.put("englishResumeStatus", 2);
                }

            	//4 获取  推荐信件
            	boolean recommendStatus=getRecommendStatus(customerFellowship);
                if(recommendStatus){
                	map.put("recommendStatus", 1);
                }else{
                	map.put("recommendStatus", 2);
                }
    		
            	// A row is added only after all its parts are built, so an exception mid-record
            	// drops that record and every later one.
            	respList.add(map);
            }
            
    	}
    }
    	} catch (Exception ex) {
			//异常
    		ex.printStackTrace();
		}
    	// If anything throws partway, the rows built so far are still returned, so callers see a
    	// shorter list rather than an error.
    	return respList;
    }
	
    //基本信息完整程度
	private boolean getBaseinfoStatus(CustomerFellowship customerFellowship){
		 // A record is complete only if the mobile number is non-blank after trimming and the
		 // detail address, province, city, district and zip code are all non-null; those five are
		 // checked for null only, so an empty string passes. A null record counts as incomplete.
		 boolean returnBol=Boolean.TRUE;
         if(customerFellowship!=null){
         	// A blank mobile sets false and falls through to the final return, so the address
         	// fields are not looked at.
         	if(customerFellowship.getMobile()==null || customerFellowship.getMobile().trim().length()==0){
         		returnBol=Boolean.FALSE;
         	}else{
         		if(customerFellowship.getDetailAddress()==null ){
             		returnBol=Boolean.FALSE;
             		return returnBol;
             	}
         		if(customerFellowship.getProvince()==null ){
             		returnBol=Boolean.FALSE;
             		return returnBol;
             	}
         		if(customerFellowship.getCity()==null ){
             		returnBol=Boolean.FALSE;
             		return returnBol;
             	}
         		if(customerFellowship.getDistrict()==null ){
             		returnBol=Boolean.FALSE;
             		return returnBol;
             	}
         		if(customerFellowship.getZipCode()==null ){
             		returnBol=Boolean.FALSE;
             		return returnBol;
             	}
         	}
         }else{
        	 returnBol=Boolean.FALSE;
         }
         
        return returnBol; 
	}
    /**
     * 资料是否填写完整
     * @param customerFellowship
     * @return
     */
	private boolean getProfileStatus(CustomerFellowship customerFellowship){
        // Checks run in a fixed order and the first failure returns false at once, skipping the
        // later DAO reads; true means all six checks passed.
        boolean returnBol=Boolean.TRUE;
        //1.检查客户跟进情况==》感兴趣点
    	Map CustomerFollowResource_param=new HashMap();
    	// For the first three checks only existence matters: a single valid row of follow-up
    	// resources, education or occupation for the customer is enough.
    	CustomerFollowResource_param.put("customerId", customerFellowship.getCustomerId());
    	CustomerFollowResource_param.put("isValid", 1);
    	CustomerFollowResource_param.put("firstResult", 0);
    	CustomerFollowResource_param.put("maxResult", 1);
    	List<CustomerFollowResource> CustomerFollowResourceList=customerFollowResourceDAO.getList(CustomerFollowResource_param);
    	 if(CollectionUtils.isEmpty(CustomerFollowResourceList)){
    		 returnBol=Boolean.FALSE;
    		 return returnBol;
    	 }
    	 
    	//2.检查客户教育情况
     	Map CustomerEducation_param=new HashMap();
     	CustomerEducation_param.put("customerId", customerFellowship.getCustomerId());
     	CustomerEducation_param.put("isValid", 1);
     	CustomerEducation_param.put("firstResult", 0);
     	CustomerEducation_param.put("maxResult", 1);
     	List<CustomerEducation> CustomerEducationList=customerEducationDAO.getList(CustomerEducation_param);
     	 if(CollectionUtils.isEmpty(CustomerEducationList)){
     		returnBol=Boolean.FALSE;
    		 return returnBol;
     	 }
     	
     	//3.职业信息情况
     	Map CustomerOccupation_param=new HashMap();
     	CustomerOccupation_param.put("customerId", customerFellowship.getCustomerId());
     	CustomerOccupation_param.put("isValid", 1);
     	CustomerOccupation_param.put("firstResult", 0);
     	CustomerOccupation_param.put("maxResult", 1);
     	List<CustomerOccupation> CustomerOccupationList=customerOccupationDAO.getList(CustomerOccupation_param);
     	 if(CollectionUtils.isEmpty(CustomerOccupationList)){
     		 returnBol=Boolean.FALSE;
    		 return returnBol;
     	 }
     	
     	//4.机构信息
     	CustomerUnite customerUnite=this.customerUniteDAO.getById(customerFellowship.getCustomerId());
        if(customerUnite!=null){
        	// A missing unite row and a blank unite name both count as incomplete.
        	if(customerUnite.getUniteNameCaos()==null || customerUnite.getUniteNameCaos().trim().length()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        	
        }else{
        	returnBol=Boolean.FALSE;
       	 	return returnBol;
        }
        
    	//5.个人信息
        CustomerBaseinfo customerBaseinfo=this.customerBaseinfoDAO.getById(customerFellowship.getCustomerId());
        if(customerBaseinfo!=null){
        	if(customerBaseinfo.getSummary()==null || customerBaseinfo.getSummary().trim().length()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        	// A sex id of 0 counts as unset, the same as null; the text fields around it must be
        	// non-blank after trimming.
        	if(customerBaseinfo.getSexId()==null || customerBaseinfo.getSexId()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        	if(customerBaseinfo.getBirthday()==null || customerBaseinfo.getBirthday().trim().length()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        	if(customerBaseinfo.getAreasExpertise()==null || customerBaseinfo.getAreasExpertise().trim().length()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        }else{
        	returnBol=Boolean.FALSE;
       	 	return returnBol;
        }
        
        
        
    	//6.个人信息
        CustomerAuth customerAuth=customerAuthDAO.getById(customerFellowship.getCustomerId());
        if(customerAuth!=null){
        	// Both first and last name must be non-blank; a missing auth row also fails.
        	if(customerAuth.getFirstName()==null || customerAuth.getFirstName().trim().length()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        	if(customerAuth.getLastName()==null || customerAuth.getLastName().trim().length()==0){
        		returnBol=Boolean.FALSE;
           	 	return returnBol;
        	}
        }else{
        	returnBol=Boolean.FALSE;
       	 	return returnBol;
        }
        
        
       return returnBol; 
	}
	
	 //是否有推荐信件
	private boolean getRecommendStatus(CustomerFellowship customerFellowship){
		 // True when the customer has at least one valid attachment of type 3 for this fellowship;
		 // this query is scoped by both customerId and fellowshipId, unlike the batch match in
		 // getFormatData.
		 boolean returnBol=Boolean.FALSE;
			Map	attachment_param=new HashMap();
			attachment_param.put("customerId", customerFellowship.getCustomerId());
			attachment_param.put("fellowshipId", customerFellowship.getFellowshipId());
			attachment_param.put("fellowshipAttType", 3);
			attachment_param.put("isValid", 1);
			attachment_param.put("firstResult", 0);
			attachment_param.put("maxResult", 1);
	  	List<CustomerFellowshipAttachment> list= customerFellowshipAttachmentDAO.getList(attachment_param);
        if(!CollectionUtils.isEmpty(list)){
        	returnBol=Boolean.TRUE;
        }
         
         
        return returnBol; 
	}
  
	 //是否上传英文简历
	private boolean getEnglishResumeStatus(CustomerFellowship customerFellowship){
		 // Mirrors getRecommendStatus with attachment type 2, again scoped to this customer and
		 // fellowship and limited to one row, since only existence decides the result.
		 boolean returnBol=Boolean.FALSE;
			Map	attachment_param=new HashMap();
			attachment_param.put("customerId", customerFellowship.getCustomerId());
			attachment_param.put("fellowshipId", customerFellowship.getFellowshipId());
			attachment_param.put("fellowshipAttType", 2);
			attachment_param.put("isValid", 1);
			attachment_param.put("firstResult", 0);
			attachment_param.put("maxResult", 1);
	  	List<CustomerFellowshipAttachment> list= customerFellowshipAttachmentDAO.getList(attachment_param);
        if(!CollectionUtils.isEmpty(list)){
        	returnBol=Boolean.TRUE;
        }
         
         
        return returnBol; 
	}

   

}
