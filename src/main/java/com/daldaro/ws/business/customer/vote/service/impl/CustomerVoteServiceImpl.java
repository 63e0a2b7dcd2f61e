/*
 * Creates and updates vote records through the vote DAO, offers read-only lookups, and has
 * map-returning variants for callers that want a plain map instead of a response object. It also
 * renders static HTML pages for each valid option of a vote. Page generation collects the customer
 * ids referenced by the options into one comma-separated string. It then runs one list query per
 * related table keyed by that string (logos, authentication records, statistics, cases, videos,
 * documents, their attachments and linked customer records). Those rows are matched back to each
 * option in memory to build one data map per option, which is written once for every site template
 * of type 6 under a date-based path that is stored on the option. update triggers this generation
 * when the caller asks for it.
 */
package com.daldaro.ws.business.customer.vote.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteDAO;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteOptionsDAO;
import com.daldaro.ws.business.customer.vote.service.CustomerVoteService;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerStatistic;
import com.comm.model.CustomerVote;
import com.comm.model.CustomerVoteOptions;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Public methods run in a Spring transaction that rolls back when any Exception reaches the proxy,
 * and the read methods below opt out with NOT_SUPPORTED. Methods that catch their own exceptions
 * return a failure result instead, so those exceptions never reach the transaction boundary and do
 * not by themselves cause a rollback.
 */
@Service("customerVoteService")
@Transactional(rollbackFor = Exception.class)
public class CustomerVoteServiceImpl implements CustomerVoteService {

    @Autowired
    CustomerVoteDAO dao;
    @Autowired
    CustomerVoteOptionsDAO optionsDao;
    @Autowired
    SiteTplDAO siteTplDAO;
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    @Autowired
    CustomerAuthDAO customerAuthDAO;
    @Autowired
    CustomerStatisticDAO customerStatisticDAO;
    @Autowired
    CaseBaseinfoDAO caseBaseinfoDAO;
    @Autowired
    VideoDAO videoDAO;
    @Autowired
    DocDAO docDAO;
    @Autowired
    CaseAttachmentDAO caseAttDAO;
    @Autowired
    VideoAttachmentDAO videoAttDAO;
    @Autowired
    DocAttachmentDAO docAttDAO;
    @Autowired
    CaosCustomerBaseinfoDAO caosCustomerDao;
    
    /**
     * Base directory put in front of each generated page path to form the output location passed
     * to generateFile, taken from the path.html.page property.
     */
    @Value("${path.html.page}")
    private String path_html_page="";
    
    /**
     * Path segment placed after the root for desktop pages and after the root plus /m for mobile
     * pages, giving /html/vote/... and /html/m/vote/....
     */
    private static String page_path_content_vote = "/vote/";
    
    private static String page_path_root="/html";
    
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        MapUtil.changeVisitSiteId(paramMap);
        try {
            Long voteId = DateTimeUtil.uniqueCurrentTimeMillis();
            paramMap.put("voteId", voteId);
            dao.create(paramMap);
            responseObject.setResponsePk(voteId);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            // Runs on both the success path and the failure path, so the code is always empty.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String voteId = StringTool.getMapString(paramMap, "voteId");
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
            // voteId is parsed only after dao.update has run. A value Long.valueOf can't parse
            // makes it throw, and the catch turns that into status false with "update error". The
            // boolean returned by generatePage is ignored, so status stays true whatever the
            // generation does.
            if (Long.valueOf(voteId) > 0L&& paramMap.get("isGenerate")!=null) {
            	//根据投票ID 生成投票页面
            	this.generatePage(Long.valueOf(voteId));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * Read methods run with NOT_SUPPORTED, so they execute outside any transaction and suspend one
     * the caller may have. The three methods below follow the same pattern and simply delegate to
     * the DAO.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerVote getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerVote> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public Map getMapList(Map paramMap) {

        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");


        List<Map> respList = new ArrayList<Map>();

        try {

            // Overwrites any isValid the caller passed, and does so in the caller's own map, so
            // the caller sees the change after the call.
            paramMap.put("isValid", "1"); // 有效记录
            List<CustomerVote> customer_collection_list = this.dao.getList(paramMap);

            StringBuffer customerIdList = new StringBuffer("");
            StringBuffer refIdList = new StringBuffer("");
            if (!CollectionUtils.isEmpty(customer_collection_list)) {
                for (int i = 0; i < customer_collection_list.size(); i++) {
                    CustomerVote CustomerCollection = customer_collection_list.get(i);

                    customerIdList.append(CustomerCollection.getCustomerId());
                    refIdList.append(CustomerCollection.getRefId());
                    if (i < customer_collection_list.size() - 1) {
                        customerIdList.append(",");
                        refIdList.append(",");
                    }

                }
                if (!CollectionUtils.isEmpty(customer_collection_list)) {
                    for (CustomerVote customerCollection : customer_collection_list) {
                        // One map per vote, so data_list keeps the query's order and its size.
                        Map map = new HashMap();
                        
                        map.put("customer_collection", customerCollection);

                        System.out.println("map" + map);

                        respList.add(map);
                    }

                }

            }

            Map responseData = new HashMap();
            // An empty result still gives status true, but with the message NO DATA and no
            // data_list key. An exception gives status false with no response data set here.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            } else {
                responseObject.setResponseMessage("NO DATA");
            }
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(Boolean.TRUE);
            
         

        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
 
        }
        return MapUtil.transBean2Map(responseObject);
    }

	@Override
	public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("更改投票成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create2(Map paramMap) {
		
	        BaseResponseObject responseObject = new BaseResponseObject();
	        responseObject.setResponseStatus(Boolean.FALSE);
	        MapUtil.changeVisitSiteId(paramMap);
	        try {
	            Long voteId = DateTimeUtil.uniqueCurrentTimeMillis();
	            paramMap.put("voteId", voteId);
	            Long id = dao.create(paramMap);
	            responseObject.setResponsePk(id);
	            responseObject.setResponseStatus(Boolean.TRUE);
	            responseObject.setResponseMessage("发布投票成功");
	        } catch (Exception ex) {
	            responseObject.setResponseStatus(Boolean.FALSE);
	            ex.printStackTrace();
	        }
	        return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public boolean generatePage(Long voteId) {
		boolean returnBol = false;
		Boolean isCustomerAuth = Boolean.FALSE;
		String medicalTitle="";
		try{
        	// Overwritten on each pass of the page loop, so these always hold the current option's
        	// customer id and row id.
        	Long refCustomerId = 0L;
			Long id=0L;
        	List<CustomerVoteOptions> options_list = null;
        	List<CustomerAuth> CustomerAuthList = null;
            List<CommDataLogoUrl> commDataLogoUrlList = null;
            List<CustomerStatistic> customerStatisticsList = null;
            List<CmsVideo> CmsVideoList = null;
            List<CmsDoc> CmsDocList = null;
            List<CaseBaseinfo> CaseBaseinfoList = null;
            List<CaosCustomerBaseinfo> CaosCustomerBaseinfoList = null;
            List<CmsVideoAttachment> CmsVideoAttList = null;
            List<CmsDocAttachment> CmsDocAttList = null;
            List<CaseAttachment> CaseAttList = null;
        	StringBuffer customerIdList = new StringBuffer("");
        	StringBuffer videoIdList = new StringBuffer("");
        	StringBuffer docIdList = new StringBuffer("");
        	StringBuffer caseIdList = new StringBuffer("");
        	// Fallback images for documents whose matching attachment belongs to a document whose
        	// type isn't 4. One is picked at random further down.
        	String[] default_logo = new String[3];
        	default_logo[0]="http://img04.cdn.example/video/2014/05/24/1400749799521_1400922577008_225_150.jpg";
        	default_logo[1]="http://img04.cdn.example/video/2014/07/22/1405905691947_1405993448265_225_150.jpg";
        	default_logo[2]="http://img04.cdn.example/video/2014/12/08/1418000544948_1418027440244_225_150.jpg";
	       Map voteOptionsParamMap = new HashMap();
	       voteOptionsParamMap.put("voteId", voteId);
	       voteOptionsParamMap.put("isValid", 1);
	       voteOptionsParamMap.put("firstResult", 0);
	       // firstResult 0 with maxResult Long.MAX_VALUE requests every row. The same paging pair
	       // is used for each list query below.
	       voteOptionsParamMap.put("maxResult", Long.MAX_VALUE);
	       options_list = this.optionsDao.getList(voteOptionsParamMap);
	       if (!CollectionUtils.isEmpty(options_list)) {
	           // Builds the option customer ids into one comma-separated string, skipping options
	           // with no customer. The comma is added before every id after the first, so there is
	           // no trailing comma. For example, options referencing 12, none and 15 give "12,15".
	           // Duplicate ids are kept.
	           for (int i = 0; i < options_list.size(); i++) {
	        	   CustomerVoteOptions customerVoteOptions = options_list.get(i);
		           if (customerVoteOptions.getRefCustomerId() != null) {
		               if (customerIdList.length() > 0) {
		            	   customerIdList.append(",");
		               }
		               customerIdList.append(customerVoteOptions.getRefCustomerId());
		           }
	           }
	           // Every batch query is skipped when no option references a customer. The lists then
	           // stay null, and each option below gets only default values.
	           if (customerIdList.length() > 0) {
		           	//获取用户头像
		           	Map data_logo_param = new HashMap();
		           	data_logo_param.put("isValid", 1);
		           	// Limits logos to use flag 5. The same flag is passed as "5" to formatMap when
		           	// each URL is built.
		           	data_logo_param.put("logoUseFlag", 5);
		           	data_logo_param.put("refIdList", customerIdList.toString());
		           	data_logo_param.put("firstResult", 0);
		           	data_logo_param.put("maxResult", Long.MAX_VALUE);
		           	commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
		           	//获取姓名/公司
		           	Map auth_param = new HashMap();
		           	auth_param.put("isValid", 1);
		           	auth_param.put("customerIdList", customerIdList.toString());
		           	auth_param.put("firstResult", 0);
		           	auth_param.put("maxResult", Long.MAX_VALUE);
		           	CustomerAuthList = customerAuthDAO.getList(auth_param);
		           	//获取统计数据
		           	Map statistic_param = new HashMap();
		           	statistic_param.put("isValid", 1);
		           	statistic_param.put("customerIdList", customerIdList.toString());
		           	statistic_param.put("firstResult", 0);
		           	statistic_param.put("maxResult", Long.MAX_VALUE);
		           	customerStatisticsList = customerStatisticDAO.getList(statistic_param);	
		           	
		           	//获取病例列表
		           	Map case_param = new HashMap();
		           	case_param.put("isValid", 1);
		           	case_param.put("refCustomerIdList", customerIdList.toString());
		           	// sortType 4 sets the order of the returned cases. The per-customer selection
		           	// later keeps the first five in that order, and videos and documents use the
		           	// same sort value.
		           	case_param.put("sortType", 4);
		           	case_param.put("firstResult", 0);
		           	case_param.put("maxResult", Long.MAX_VALUE);
		           	CaseBaseinfoList = caseBaseinfoDAO.getList(case_param);
		           	if (!CollectionUtils.isEmpty(CaseBaseinfoList)) {
		           		// Each id is appended and then always followed by a comma, because the
		           		// buffer is never empty after the append. The deleteCharAt below removes
		           		// the final comma, so ids 7 and 9 give "7,9," and then "7,9". The video
		           		// and document id lists are built the same way.
		           		for (int i = 0; i < CaseBaseinfoList.size(); i++) {
		           			CaseBaseinfo caseBaseinfo = CaseBaseinfoList.get(i);
		           			caseIdList.append(caseBaseinfo.getCaseId());
		           			if (caseIdList.length() > 0) {
					               caseIdList.append(",");
					        }
		           		}
		           		caseIdList.deleteCharAt(caseIdList.length()-1);
		           	}
		           	// Case attachments are fetched only when at least one case was found.
		           	// Otherwise CaseAttList stays null and every case keeps the loading
		           	// placeholder image.
		           	if (caseIdList.length() > 0) {
		           		//获取病例附件
		           		Map case_att_param = new HashMap<>();
		           		case_att_param.put("isValid", 1);
		           		case_att_param.put("caseIdList", caseIdList.toString());
		           		case_att_param.put("firstResult", 0);
		           		case_att_param.put("maxResult", Long.MAX_VALUE);
		           		CaseAttList = caseAttDAO.getList(case_att_param);
		           	}
		           	
		           	//获取caos用户列表
		           	Map caosCustomer_param = new HashMap();
		           	caosCustomer_param.put("isValid", 1);
		           	caosCustomer_param.put("refCustomerIdList", customerIdList.toString());
		           	caosCustomer_param.put("firstResult", 0);
		           	caosCustomer_param.put("maxResult", Long.MAX_VALUE);
		           	CaosCustomerBaseinfoList = caosCustomerDao.getList(caosCustomer_param);
		           	
		           	//获取视频列表
		           	Map video_param = new HashMap();
		           	video_param.put("isValid", 1);
		           	video_param.put("refCustomerIdList", customerIdList.toString());
		           	video_param.put("sortType", 4);
		           	video_param.put("firstResult", 0);
		           	video_param.put("maxResult", Long.MAX_VALUE);
		           	CmsVideoList = videoDAO.getList(video_param);
		           	if (!CollectionUtils.isEmpty(CmsVideoList)) {
		           		for (int i = 0; i < CmsVideoList.size(); i++) {
		           			CmsVideo cmsVideo = CmsVideoList.get(i);	
		           			videoIdList.append(cmsVideo.getVideoId());
		           			if (videoIdList.length() > 0) {
					               videoIdList.append(",");
					        }
		           		}
		           		videoIdList.deleteCharAt(videoIdList.length()-1);
		           	}
		           	if (videoIdList.length() > 0) {
		           		//获取视频附件
		           		Map video_att_param = new HashMap();
		           		video_att_param.put("isValid", 1);
		           		video_att_param.put("videoIdList", videoIdList.toString());
		           		// Restricts video attachments to use flag 3, and document attachments
		           		// below use the same flag.
		           		video_att_param.put("useFlag", 3);
		           		video_att_param.put("firstResult", 0);
		           		video_att_param.put("maxResult", Long.MAX_VALUE);
		           		CmsVideoAttList = videoAttDAO.getList(video_att_param);
		           	}
		           	//获取文档列表
		           	Map doc_param = new HashMap();
		           	doc_param.put("isValid", 1);
		           	doc_param.put("refCustomerIdList", customerIdList.toString());
		           	doc_param.put("sortType", 4);
		           	doc_param.put("firstResult", 0);
		           	doc_param.put("maxResult", Long.MAX_VALUE);
		           	CmsDocList = docDAO.getList(doc_param);
		           	if (!CollectionUtils.isEmpty(CmsDocList)) {
		           		for (int i = 0; i < CmsDocList.size(); i++) {
		           			CmsDoc cmsDoc = CmsDocList.get(i);
		           			docIdList.append(cmsDoc.getDocId());
		           			if (docIdList.length() > 0) {
					               docIdList.append(",");
					        }
		           		}
		           		docIdList.deleteCharAt(docIdList.length()-1);
		           	}
		           	if (docIdList.length() > 0) {
		           		//获取文档附件
		           		Map doc_att_param = new HashMap();
		           		doc_att_param.put("isValid", 1);
		           		doc_att_param.put("docIdList", docIdList.toString());
		           		doc_att_param.put("useFlag", 3);
		           		doc_att_param.put("firstResult", 0);
		           		doc_att_param.put("maxResult", Long.MAX_VALUE);
		           		CmsDocAttList = docAttDAO.getList(doc_att_param);
		           	}       	
	           	
	           	}
		           	//生成页面
		           	for (int i = 0; i < options_list.size(); i++) {
		           		CustomerVoteOptions customerVoteOptions = options_list.get(i);
		           		refCustomerId = customerVoteOptions.getRefCustomerId();
		           		id = customerVoteOptions.getId();
		           		Map<String, Object> data = new HashMap<String, Object>();
		           		
		           		data.put("customerId", refCustomerId);
		           	
		           		boolean isExist = Boolean.FALSE;
		           		// Takes caosCustomerId from the linked record whose refCustomerId equals
		           		// this option's customer. When no record matches or the list is empty, the
		           		// value is the string "0".
		           		if (!CollectionUtils.isEmpty(CaosCustomerBaseinfoList) && refCustomerId != null) {
		           			for (CaosCustomerBaseinfo caosCustomerBaseinfo : CaosCustomerBaseinfoList) {
		           				if(caosCustomerBaseinfo.getRefCustomerId() != null)
		           				{
		           					// Linked records with a null refCustomerId are skipped rather
		           					// than compared.
		           					if (caosCustomerBaseinfo.getRefCustomerId().compareTo(refCustomerId) == 0) {
		           						data.put("caosCustomerId", caosCustomerBaseinfo.getCustomerId());
		        	        			isExist = Boolean.TRUE;
		        	        			break;
		        	        		}
		           				}
		        	        }
		           			if (!isExist) {
		        	        	data.put("caosCustomerId", "0");
		        	        }
		           		}else{
		           			data.put("caosCustomerId", "0");
		           		}
		           		

		           		// Reset for each option so that a previous option's title and
		           		// authentication flag don't leak into this option's logo URL. The
		           		// authentication block must run before the logo block, which reads both
		           		// values.
		           		medicalTitle = "";
		           		isCustomerAuth = Boolean.FALSE;
		           		
	        	       	isExist = Boolean.FALSE;
	        	       	if (!CollectionUtils.isEmpty(CustomerAuthList) && refCustomerId != null) {
	        	        	for (CustomerAuth customerAuth : CustomerAuthList) {
	        	        		if (customerAuth.getCustomerId().compareTo(refCustomerId) == 0) {
	        	        			// The name is the last name followed directly by the first
	        	        			// name, with no separator.
	        	        			data.put("customerName", customerAuth.getLastName() + customerAuth.getFirstName());
	        	        			data.put("customerCompany", customerAuth.getCompany());
	        	        			medicalTitle=customerAuth.getMedicalTitle();
	        	        			// Only state 1 or 2 counts as authenticated. Any other state,
	        	        			// or a null state, leaves the flag false.
	        	        			if (customerAuth != null && customerAuth.getState() != null &&
	        	                        (customerAuth.getState() == 1 || customerAuth.getState() == 2)) {
	        	                  isCustomerAuth = Boolean.TRUE;
	        	                }
	        	        			isExist = Boolean.TRUE;
	        	        			break;
	        	        		}
	        	        	}
	        	        	if (!isExist) {
	        	        		data.put("customerName", "");
	        	        		data.put("customerCompany", "");
	        	        	};
	        	       	}else{
	        	       		data.put("customerName", "");
	        	       		data.put("customerCompany", "");
	        	       	}
		           		isExist = Boolean.FALSE;
		           		if (!CollectionUtils.isEmpty(commDataLogoUrlList) && refCustomerId != null) {
		        	        for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
		        	        	if (commDataLogoUrl.getRefId().compareTo(refCustomerId) == 0) {
		        	        		// formatMap builds the logo URL from the matched record, the
		        	        		// medical title and the authentication flag found above, and
		        	        		// only its logoUrl entry is kept.
		        	        		data.put("commDataLogoUrl", commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", "5", medicalTitle, isCustomerAuth).get("logoUrl"));
		        	        		isExist = Boolean.TRUE;
		        	        		break;
		        	        	}
		        	        }
		        	        if (!isExist) {
		        	        	data.put("commDataLogoUrl", "");
		        	        }
		           		}else{
		           			data.put("commDataLogoUrl", "");
		           		}
	        	       	isExist = Boolean.FALSE;
	        	       	// Counts come from the matching statistics row. The defaults are the
	        	       	// string "0", so the template receives a string when no row matches and
	        	       	// the row's own value type otherwise.
	        	       	if (!CollectionUtils.isEmpty(customerStatisticsList) && refCustomerId != null) {
	        	        	for (CustomerStatistic customerStatistic : customerStatisticsList) {
	        	        		if (customerStatistic.getCustomerId().compareTo(refCustomerId) == 0) {
	        	        			data.put("videoNum", customerStatistic.getVideoNum());
	        	        			data.put("caseNum", customerStatistic.getCaseNum());
	        	        			data.put("docNum", customerStatistic.getDocNum());
	        	        			isExist = Boolean.TRUE;
	        	        			break;
	        	        		}
	        	        	}
	        	        	if (!isExist) {
	        	        		data.put("videoNum", "0");
	        	        		data.put("caseNum", "0");
	        	        		data.put("docNum", "0");
	        	        	};
	        	       	}else{
	        	       		data.put("videoNum", "0");
	        	       		data.put("caseNum", "0");
	        	       		data.put("docNum", "0");
	        	       	}
	        	       	data.put("summary", customerVoteOptions.getCustomerSummary());
	        	       
	        	        List<Map> OK_CaseList = new ArrayList<Map>();   
	        	        CaseBaseinfo caseBaseinfo = new CaseBaseinfo();
	        	        Integer resourceNum = 0;
	        	        // Collects at most five cases for this customer, in query order.
	        	        // resourceNum counts the matches and the loop stops when it reaches 5. The
	        	        // professionalChecking field carries each case's image URL: the loading
	        	        // placeholder, unless the first attachment with the same caseId supplies
	        	        // one. These setters change the objects inside CaseBaseinfoList itself,
	        	        // and caseList is set only when at least one case matched.
	        	        if (!CollectionUtils.isEmpty(CaseBaseinfoList) && refCustomerId != null) {
	        	            resourceNum = 0;
	        	            for (CaseBaseinfo caseBaseinfo1 : CaseBaseinfoList) {
		        	        	if (caseBaseinfo1.getRefCustomerId().compareTo(refCustomerId) == 0) {
		        	        		isExist = Boolean.TRUE;
		        	        		resourceNum++;
		        	        		caseBaseinfo1.setProfessionalChecking("http://img00.cdn.example/default/loading/225_150.jpg");
		        	        		if (!CollectionUtils.isEmpty(CaseAttList)) {
		        	        			out: for (CaseAttachment caseAtt : CaseAttList) {
		        	        				if (caseBaseinfo1.getCaseId().compareTo(caseAtt.getCaseId()) == 0) {
		        	        					caseBaseinfo1.setProfessionalChecking(caseAttDAO.formatMap(caseAtt, "").get("attUrl").toString());
		        	        					break out;
		        	        				}
		        	        			}
		        	        		}
		        	        		OK_CaseList.add(caseBaseinfoDAO.formatMap(caseBaseinfo1));
		        	        		if (resourceNum.compareTo(5) == 0) {
		        					    break;
		        					}
		        	        	}
	        	        	}
	        	        	if (OK_CaseList.size() > 0) {
								data.put("caseList", OK_CaseList);
							}
	        	        }
	        	        

	        	        
	        	        List<Map> OK_VideoList = new ArrayList<Map>();  	       
	        	        CmsVideo cmsVideo = new CmsVideo();
	        	        
	        	        // Uses the same five-item selection for videos. tplPath carries the image
	        	        // URL, which is the loading placeholder unless an attachment with the same
	        	        // videoId exists, and videoList is set only when at least one video
	        	        // matched.
	        	        if (!CollectionUtils.isEmpty(CmsVideoList) && refCustomerId != null) {
	        	            resourceNum = 0;
	        	            for (CmsVideo cmsVideo1: CmsVideoList) {
		        	        	if (cmsVideo1.getRefCustomerId().compareTo(refCustomerId) == 0) {
		        	        		isExist = Boolean.TRUE;
		        	        		resourceNum++;
		        	        		// cmsVideo1 is an entry in the shared list, so if one customer
		        	        		// appears in two options its author is formatted twice. A
		        	        		// shortened author has no comma, so the second pass leaves it
		        	        		// unchanged.
		        	        		cmsVideo1.setVideoAuthor(this.formatDocPerson(cmsVideo1.getVideoAuthor()));
		        	        		cmsVideo1.setTplPath("http://img00.cdn.example/default/loading/225_150.jpg");
		        	        		if (!CollectionUtils.isEmpty(CmsVideoAttList)) {
		        	        			out: for (CmsVideoAttachment videoAtt : CmsVideoAttList) {
		        	        				if (cmsVideo1.getVideoId().compareTo(videoAtt.getVideoId()) == 0) {
		        	        					cmsVideo1.setTplPath(videoAtt.getVideoAttUrl());
		        	        					break out;
		        	        				}
		        	        			}
		        	        		}
		        	        		OK_VideoList.add(videoDAO.formatMap(cmsVideo1));
		        	        		if (resourceNum.compareTo(5) == 0) {
		        					    break;
		        					}
		        	        	}
	        	        	}
	        	        	if (OK_VideoList.size() > 0) {
								data.put("videoList", OK_VideoList);
							}
	        	        }
	        	        

			        	List<Map> OK_DocList = new ArrayList<Map>();   
			    	    CmsDoc cmsDoc = new CmsDoc();  
	        	        
	        	        // For documents, tplPath becomes the attachment URL when a matching
	        	        // attachment exists and the document type is 4. Any other type with a
	        	        // matching attachment gets a random fallback image. With no matching
	        	        // attachment, the loading placeholder stays.
	        	        if (!CollectionUtils.isEmpty(CmsDocList) && refCustomerId != null) {
	        	            resourceNum = 0;
	        	            for (CmsDoc cmsDoc1 : CmsDocList) {
		        	        	if (cmsDoc1.getRefCustomerId().compareTo(refCustomerId) == 0) {
		        	        		isExist = Boolean.TRUE;
		        	        		resourceNum++;
		        	        		cmsDoc1.setDocAuthor(this.formatDocPerson(cmsDoc1.getDocAuthor()));
		        	        		cmsDoc1.setTplPath("http://img00.cdn.example/default/loading/225_150.jpg");
		        	        		if (!CollectionUtils.isEmpty(CmsDocAttList)) {
		        	        			out: for (CmsDocAttachment docAtt : CmsDocAttList) {
		        	        				if (cmsDoc1.getDocId().compareTo(docAtt.getDocId()) == 0) {
		        	        					if (cmsDoc1.getDocType().compareTo(4) == 0) {
		        	        						cmsDoc1.setTplPath(docAtt.getDocAttUrl());
		        	        					}else{
		        	        						Random r = new Random();   
				        	                        // nextInt(2) returns 0 or 1, so one of the first two
				        	                        // fallback entries is used, and Math.abs leaves the
				        	                        // value unchanged.
				        	                        Integer radom_int = r.nextInt(2);   
		        	        						cmsDoc1.setTplPath(default_logo[Math.abs(radom_int)]);
		        	        					}
		        	        					break out;
		        	        				}
		        	        			}
		        	        		}
		        	        		OK_DocList.add(docDAO.formatMap(cmsDoc1));
		        	        		if (resourceNum.compareTo(5) == 0) {
		        					    break;
		        					}
		        	        	}
	        	        	}
	        	        	if (OK_DocList.size() > 0) {
								data.put("docList", OK_DocList);
							}
	        	        }

	        	       	String pageStoragePath = "";
        				String wapStoragePath = "";
        				String docUrl = "";
	                	// A new local map that holds only the option id and any newly built paths,
	                	// and is used only for the options update below.
	                	Map paramMap = new HashMap();
	                	paramMap.put("id", id);		   
	                	if (!StringUtils.isEmpty(customerVoteOptions.getPageStoragePath())) {
	                		pageStoragePath = customerVoteOptions.getPageStoragePath();
	                	}else{
	                		// When the option has no stored path, one is built from the current
	                		// date and the customer id, such as
	                		// /html/vote/<year>/<month>/<day>/42.html for customer 42, while the
	                		// mobile path inserts /m after /html. Stored paths are reused, so a
	                		// later run writes to the same locations.
	                		pageStoragePath = page_path_root+page_path_content_vote+DateTimeUtil.getCurrentYear()+"/"+DateTimeUtil.getCurrentMonth()+"/"+DateTimeUtil.getCurrentDay()+"/"+refCustomerId+".html";
	                		paramMap.put("pageStoragePath", pageStoragePath);
	                	}	
	                	if (!StringUtils.isEmpty(customerVoteOptions.getWebStoragePath())) {
	                		wapStoragePath = customerVoteOptions.getWebStoragePath();
	                	}else{
	                		wapStoragePath = page_path_root+"/m"+page_path_content_vote+DateTimeUtil.getCurrentYear()+"/"+DateTimeUtil.getCurrentMonth()+"/"+DateTimeUtil.getCurrentDay()+"/"+refCustomerId+".html";
	                		paramMap.put("webStoragePath", wapStoragePath);
	                	}
	                	// The new paths are saved only when both were empty. If just one was
	                	// missing, it is built for this run but not stored, so a run on another
	                	// day builds a different one.
	                	if (StringUtils.isEmpty(customerVoteOptions.getPageStoragePath()) && StringUtils.isEmpty(customerVoteOptions.getWebStoragePath())) {
		                	optionsDao.update(paramMap);
						}
	                	Map site_tpl_path = new HashMap();
	                	site_tpl_path.put("isValid", "1");
	                	site_tpl_path.put("typeId", 6);
	                	site_tpl_path.put("firstResult", 0);
	                	site_tpl_path.put("maxResult", Long.MAX_VALUE);
	                	// Type 6 templates are queried again for each option, and each template
	                	// row produces one file for that option.
	                	List<SiteTpl> siteTpl_list = siteTplDAO.getList(site_tpl_path);
	                	if (!CollectionUtils.isEmpty(siteTpl_list)) {
	                		String htmlPath = "";
							String ftpDirectory = "";			
	        				for (SiteTpl siteTpl : siteTpl_list) {
	        			        htmlPath = path_html_page;
	        			        ftpDirectory = "";
	        					// Sites 1 and 3 use the desktop path, and sites 2 and 4 use the
	        					// mobile path. Any other site id leaves pagePath empty, so
	        					// lastIndexOf returns -1 and substring throws. The outer catch
	        					// then ends generation for all remaining templates and options.
	        					int siteId = (siteTpl.getSiteId()==0)?0:siteTpl.getSiteId();
         						String pagePath = "";
         						switch (siteId) {
         							case 1:    //pc版
        								pagePath = pageStoragePath; 
        							    break;
         							case 2:    //wap版
         								pagePath = wapStoragePath;
        							    break;
         							case 3:    //pc新版
         								pagePath = pageStoragePath;
         								break;
         							case 4:    //wap新版
         								pagePath = wapStoragePath;
         								break;
         						}
         						// htmlPath is the output location under path_html_page.
         						// ftpDirectory is the page path without its file name, for example
         						// /html/vote/<year>/<month>/<day> in the example above.
         						htmlPath = htmlPath + pagePath;
         						ftpDirectory = pagePath.substring(0,pagePath.lastIndexOf("/"));
         						this.siteTplDAO.generateFile(data, siteTpl, htmlPath, ftpDirectory) ;
	        				}	        				
	                	}
           			}
          	// Returns from inside the options branch once every option is rendered, and returnBol
          	// is still false at this point.
          	return returnBol;
        	       }
          	
		} catch (Exception ex) {
			// Errors from any query, lookup or file write are printed and swallowed. Pages written
			// before the failure are not undone here, and the caller receives false.
			ex.printStackTrace();
			returnBol = false; 
		}
		return returnBol; 
	}
	
	/**
	 * Shortens a comma-separated author list. With more than two names it returns the first name
	 * followed by 等, the total count and 人, so "A,B,C" gives "A等3人". Two or fewer names return the
	 * input unchanged. docPerson must not be null, because split is called on it directly.
	 */
	private String formatDocPerson(String docPerson){
		StringBuffer str=new StringBuffer("");
		String[] docAuthorString = docPerson.split(",");
		if (docAuthorString.length > 2) {	
			for (int i = 0; i < 1; i++) {
				str.append(docAuthorString[i]);
				str.append("等"+docAuthorString.length+"人");
			}
		}else{
			str.append(docPerson);
		}
		return str.toString();
	}
}
