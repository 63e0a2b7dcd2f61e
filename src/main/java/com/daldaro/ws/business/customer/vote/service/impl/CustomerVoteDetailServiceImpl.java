/*
 * Records customer votes together with the per-option tallies that go with them, and reads vote
 * details back. There are two write paths. create allows one detail per customer per vote and
 * raises every option named in a comma-separated optionsId. create2 requires a valid vote inside
 * its time window and passes checkVote's rules, then raises the vote total and one option total
 * before saving the detail. On a caught exception both write paths mark the transaction
 * rollback-only, so counters and the detail are undone together. Read methods run outside any
 * transaction.
 */
package com.daldaro.ws.business.customer.vote.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteDAO;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteDetailDAO;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteOptionsDAO;
import com.daldaro.ws.business.customer.vote.service.CustomerVoteDetailService;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CustomerVote;
import com.comm.model.CustomerVoteDetail;
import com.comm.model.CustomerVoteOptions;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Methods without their own annotation run in a transaction that rolls back on any escaping
 * Exception. create and create2 catch their exceptions, so they mark the rollback themselves
 * instead.
 */
@Service("customerVoteDetailService")
@Transactional(rollbackFor = Exception.class)
public class CustomerVoteDetailServiceImpl implements CustomerVoteDetailService {

	@Autowired
	CustomerVoteDetailDAO dao;
	
	@Autowired
	CustomerVoteDAO voteDao;
	
	@Autowired
	CustomerVoteOptionsDAO customerVoteOptionsDAO;
	
	@Autowired
	CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		MapUtil.changeVisitSiteId(paramMap);
		try { 
			// A missing voteId becomes 0 and a missing optionsId an empty string, so the lookups
			// below still run with those values.
			Long voteId = (paramMap.get("voteId") != null) ? Long.parseLong(paramMap.get("voteId").toString()) : 0L;
			String optionsId = (paramMap.get("optionsId") != null) ? paramMap.get("optionsId").toString() : "";

			
			Map exist_param_map = new HashMap();
			exist_param_map.put("isValid", 1);
			exist_param_map.put("refCustomerId", (paramMap.get("refCustomerId") != null) ? paramMap.get("refCustomerId") : 0);
			exist_param_map.put("voteId",voteId);
			List<CustomerVoteDetail> detail_list = dao.getList(exist_param_map);
			// A new detail is saved only if the customer has no valid detail for this vote. Any
			// earlier detail makes the call refuse with a message and leave the status false.
			if(CollectionUtils.isEmpty(detail_list)){				
				responseObject.setResponsePk(dao.create(paramMap));
				/*修改投票选项投票数*/
				Map vote_param_options_map = new HashMap();
				vote_param_options_map.put("isValid", 1);
				vote_param_options_map.put("voteId",voteId);
				List<CustomerVoteOptions> option_list = customerVoteOptionsDAO.getList(vote_param_options_map);
				if (!CollectionUtils.isEmpty(option_list)) {
					// A single id goes into slot 0 and leaves the other nine slots null, which the
					// null check below skips. When there is a comma, split replaces the array:
					// "3,5" gives ["3","5"].
					String[] options_id_list = new String[10];
					if(optionsId.indexOf(",") > 0){
						options_id_list = optionsId.split(",");
					}else{
						options_id_list[0] = optionsId;
					}
					// Each valid option of the vote is compared case-insensitively with the chosen
					// ids. On a match, its voteNum is written back as the value just read plus
					// one, so 4 becomes 5.
					for (CustomerVoteOptions customerVoteOptions : option_list) {
						boolean updateStatus = false;
						for(String option_id : options_id_list){
							if(option_id != null &&option_id.equalsIgnoreCase(customerVoteOptions.getOptionsId())){
								updateStatus = true;
								break;
							}
						}
						if(updateStatus){
							Map update_vote_option_param_map = new HashMap();
							update_vote_option_param_map.put("id", customerVoteOptions.getId());
							update_vote_option_param_map.put("voteNum", customerVoteOptions.getVoteNum()+1L);
							customerVoteOptionsDAO.update(update_vote_option_param_map);
						}
					}
				}
					
				responseObject.setResponseStatus(true);
			}else{
				responseObject.setResponseStatus(false);
				responseObject.setResponseMessage("抱歉，您只能参与投票一次！");
			}
		} catch (Exception ex) {
			// Undoes a detail saved before the failure along with any counters. The response keeps
			// status false and carries no message.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			ex.printStackTrace();
		}

		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// On failure this only sets status false and the "update error" message, without
			// marking rollback. The finally block clears the response code on every path.
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED runs these reads without a transaction and suspends any transaction the caller
	 * has open.
	 */
	@Transactional(propagation= Propagation.NOT_SUPPORTED)
	public CustomerVoteDetail getById(Long id){
		return dao.getById(id);
	}
	
	@Transactional(propagation= Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap){
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation= Propagation.NOT_SUPPORTED)
	public List<CustomerVoteDetail> getList(Map paramMap){
		return dao.getList(paramMap);
	}
	
	@Transactional(propagation= Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap){
		return dao.getCount(paramMap);
	}

	public Map create2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			/** 日期格式化 **/
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			MapUtil.changeVisitSiteId(paramMap);
			String customerId=StringTool.getMapString(paramMap, "customerId");
			String voteId=StringTool.getMapString(paramMap, "voteId");
			String optionsId=StringTool.getMapString(paramMap, "optionsId");
			Long customerVoteOptionsId=0L;
			
			// customerId, voteId and optionsId must all be non-empty. Otherwise nothing is read or
			// written.
			if(StringUtils.isEmpty(customerId) || StringUtils.isEmpty(voteId)|| StringUtils.isEmpty(optionsId)){
				responseObject.setResponseStatus(false);
				responseObject.setResponseMessage("投票信息缺失");
			}else{
				CustomerVote customerVote=voteDao.getById(Long.valueOf(voteId));
				Date system_datetime = new Date();
				// The vote must exist and have isValid 1, and the current time must lie strictly
				// between startTime and endTime, so a time equal to either bound fails. A time
				// string that does not match the pattern throws, and the error is handled by the
				// catch block.
				if(customerVote!=null && customerVote.getIsValid().compareTo(1)==0 && system_datetime.after(df.parse(customerVote.getStartTime())) && system_datetime.before(df.parse(customerVote.getEndTime()))){
					// The response code from checkVote is copied into the refusal, so callers can
					// tell which rule failed.
					BaseResponseObject checResp=this.checkVote(customerVote, voteId, customerId, optionsId);
					if(checResp.getResponseStatus()){
						Map updateVote=new HashMap();
						updateVote.put("voteId", voteId);
						updateVote.put("voteNum", customerVote.getVoteNum()+1L);
						voteDao.update(updateVote);
						
						Map optionsMap=new HashMap();
						optionsMap.put("voteId", voteId);
						optionsMap.put("optionsId", optionsId);
						optionsMap.put("isValid", 1);
						// firstResult 0 and maxResult 1 ask the DAO for at most the first matching
						// option.
						optionsMap.put("firstResult", 0);
						optionsMap.put("maxResult", 1);
						List<CustomerVoteOptions> list =customerVoteOptionsDAO.getList(optionsMap);
						// If no valid option matches, the vote total is still raised and the
						// detail is saved without an optionsName.
						if(!CollectionUtils.isEmpty(list)){
							CustomerVoteOptions options=list.get(0);
							paramMap.put("optionsName", options.getOptionsName());
							customerVoteOptionsId=options.getId();
							
							Map updateOptions=new HashMap();
							updateOptions.put("id", customerVoteOptionsId);
							updateOptions.put("voteNum", options.getVoteNum()+1L);
							customerVoteOptionsDAO.update(updateOptions);
						}
						
						// voteName and optionsName are written into the caller's map so the saved
						// detail carries them.
						paramMap.put("voteName", customerVote.getVoteName());
						dao.create(paramMap);
						
						responseObject.setResponseStatus(true);
						responseObject.setResponseMessage("发布投票成功");
					}else{
						responseObject.setResponseCode(checResp.getResponseCode());
						responseObject.setResponseStatus(false);
						responseObject.setResponseMessage("不满足投票规则");
					}
				}else{
					responseObject.setResponseStatus(false);
					responseObject.setResponseMessage("投票信息过期");
				}	
			}
			
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			responseObject.setResponseMessage("投票数据异常");
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Returns status true unless a rule fails, and a vote with isValid 0 fails at once. Further
	 * rules apply only when refType is 2. The customer's base info must exist with isPay 1. The
	 * customer must not already have a detail with this optionsId, which fails with code 9X0001.
	 * Fewer than ten earlier details must have been counted, or the check fails with 9X0007.
	 */
	public BaseResponseObject checkVote(CustomerVote customerVote,String voteId,String customerId,String optionsId){
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		boolean isCheck=true;
		Integer i=0;
		//排查-是否结束
		if(customerVote!=null && customerVote.getIsValid().compareTo(0)==0){
			isCheck=false;
			responseObject.setResponseStatus(isCheck);
			return responseObject;
		}
		//排查-只有已缴费的用户可以投票
		if(customerVote!=null && customerVote.getRefType().compareTo(2)==0){
			CaosCustomerBaseinfo caos=caosCustomerBaseinfoDAO.getById(Long.valueOf(customerId));
			if(caos==null || caos.getIsPay().compareTo(1)!=0){
				isCheck=false;
			}else{
				//排查-本次投票不可以给已经投过的同样的选项
				Map detailMap=new HashMap();
				detailMap.put("refCustomerId", customerId);
				detailMap.put("voteId", voteId);
				detailMap.put("sortType", 1);
				detailMap.put("firstResult", 0);
				// Long.MAX_VALUE as maxResult fetches every detail this customer has for the vote.
				detailMap.put("maxResult", Long.MAX_VALUE);
				List<CustomerVoteDetail> list=dao.getList(detailMap);
				if(!CollectionUtils.isEmpty(list)){
					for(CustomerVoteDetail detail:list){
						i++;
						// i counts the details checked up to and including the first one whose
						// optionsId is exactly equal to the chosen id.
						if(detail.getOptionsId().compareTo(optionsId)==0){
							isCheck=false;
							responseObject.setResponseCode("9X0001");
							break;
						}
					}
				}
				//投票限制 10次
				if(i>=10){
					responseObject.setResponseCode("9X0007");
					isCheck=false;
				}
			}
		}
		responseObject.setResponseStatus(isCheck);
		return responseObject;
	}
	
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");
		try {
			StringTool.getMapString(paramMap, "refId");
			// These values are written into the caller's map and override any isValid or sortType
			// it sent.
			paramMap.put("isValid", "1");
			paramMap.put("sortType", "1");
			System.out.println("========paramMap="+paramMap);
			List<CustomerVoteDetail> customer_prefer_list = dao.getList(paramMap);
			Map responseData=new HashMap();
			List<Map> respList = getFormatData(customer_prefer_list);
			// An empty result gives status false and the message NO DATA, not an empty data_list.
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		}catch(Exception ex){
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**将每条投票明细包装为 Map
	 * @param doc_list
	 * @return
	 */
	public List<Map> getFormatData(List<CustomerVoteDetail> doc_list){
		List<Map> respList=new ArrayList<Map>();
		try{
			StringBuffer docIdList=new StringBuffer("");
            StringBuffer customerIdList=new StringBuffer("");
            if (!CollectionUtils.isEmpty(doc_list)) {
                    for(int i=0;i<doc_list.size();i++){
                            CustomerVoteDetail cmsDoc=doc_list.get(i);
                            docIdList.append(cmsDoc.getId());
                            // A null refCustomerId throws here. The catch then returns the
                            // still-empty list, because wrapping happens only after this loop.
                            if(!StringUtils.isEmpty(cmsDoc.getRefCustomerId().toString())){
                                    customerIdList.append(cmsDoc.getRefCustomerId());
                                    if(i<(doc_list.size()-1))customerIdList.append(",");
                            }
                            if(i<(doc_list.size()-1))docIdList.append(",");
                    }    
                    if (!CollectionUtils.isEmpty(doc_list)) {  
                    	for (CustomerVoteDetail customerVoteDetail : doc_list) {
                    		// Each detail is wrapped in its own map under the key
                    		// customer_vote_detail, in the order of the input list.
                    		Map map = new HashMap();
                            map.put("customer_vote_detail", customerVoteDetail);
                            System.out.println("map"+map);
                            respList.add(map);
						}
                        return respList;
                    }
            }
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return respList;
	}

}
