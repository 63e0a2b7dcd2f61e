/*
 * Books users onto conference courses and keeps each course's seat counters in step with the
 * registration rows. create splits a comma-separated list of course ids and passes each id to
 * createRegisterCourse. That method validates the course, refuses a second valid registration by
 * the same user, and stores the registration as selected or queued depending on the remaining
 * seats. It then rewrites the course's remaining, selected and queued counts.
 * updateCancelRegisterCourse reverses those counts and invalidates a registration, and
 * updateRegisterCourse chains a cancel with a fresh createRegisterCourse.
 */
package com.daldaro.ws.business.cms.conference.service.impl;

import com.daldaro.ws.business.cms.conference.dao.ConferenceCourseDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceRegisterCourseDAO;
import com.daldaro.ws.business.cms.conference.service.ConferenceRegisterCourseService;
import com.comm.mall.util.json.JsonUtil;
import com.comm.model.ConferenceCourse;
import com.comm.model.ConferenceRegisterCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("conferenceRegisterCourseService")
@Transactional(rollbackFor = Exception.class)
public class ConferenceRegisterCourseServiceImpl implements ConferenceRegisterCourseService {

	/**
	 * Reads and writes registration rows. Its getList also serves the one-row duplicate lookup in
	 * getByParam.
	 */
	@Autowired
	ConferenceRegisterCourseDAO dao;
	
	/**
	 * Loads a course to validate it and read its counters, then writes the recalculated counters
	 * back.
	 */
	@Autowired
	ConferenceCourseDAO conferenceCourseDAO;
	
	private static final Logger logger = Logger.getLogger(ConferenceRegisterCourseServiceImpl.class);

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		
		return responseObject;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public ConferenceRegisterCourse getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<ConferenceRegisterCourse> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * Every id in the list is attempted. The response returned is that of the first course that
	 * fails, or that of the last course if all succeed. For example, with ids "5,7,9" where 7
	 * fails, course 9 is still registered, but the caller receives the result for 7.
	 */
	@Override
	public com.comm.util.BaseResponseObject create(Map paramMap) {
		BaseResponseObject resObj = new BaseResponseObject(false, "", "");
		String userId = null;
		String siteId = null;
		//课程ID字符串
		String courseIdString = null;
		ConferenceCourse course = null;
		String selectStatus = "0";//默认全部选中
		String courseStatus = "0";//0预约中，1预约完成，2预约结束
		try {
			userId = paramMap != null ? paramMap.get("userId").toString() : "";
			siteId = paramMap != null ? paramMap.get("siteId").toString() : "";
			courseIdString = StringTool.getMapString(paramMap, "courseIdString");
			// The incomplete-data code set here does not stop the method. The loop still runs, and
			// createRegisterCourse repeats the same checks for each id, so its result replaces
			// this one. An empty id string splits into one empty id, which is answered with
			// 9X0003.
			if (StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(siteId)
					&& StringUtils.isNotEmpty(courseIdString)) {
				resObj.setResponseCode("success");
			} else {
				resObj.setResponseCode("9X0003");
				resObj.setResponseMessage("提交数据不完整");
			}
			
			String[] courseIdArr= courseIdString.split(",");
			
			boolean allSuccess = true;
			for(String courseId : courseIdArr) {
				BaseResponseObject courseRes = createRegisterCourse(siteId, userId, courseId);
				if (allSuccess) {
					resObj = courseRes;
					allSuccess = courseRes.getResponseStatus();
				}
			}
			
		} catch (Exception e) {
			logger.error("createRegisterCourse创建预约课程出错："+e.getMessage());
			// Any exception from the loop, including those that createRegisterCourse rethrows,
			// marks the whole transaction rollback-only. The registrations and counter changes
			// already made for earlier ids are undone, while the method still returns normally
			// with status false.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			resObj.setResponseStatus(false);
			resObj.setResponseCode("");
			resObj.setResponseMessage("createRegisterCourse error");
		}
		
		return resObj;
	}
	
	/**
	 * The checks run in order, and each later step runs only while the code is still "success".
	 * First the inputs must be present (9X0003). Then the course must exist, have isValid equal to
	 * 1 and a courseStatus other than 2 (9X0004). Finally, the user must have no valid
	 * registration for the course (9X0005). Status becomes true only once the registration row is
	 * inserted.
	 */
	@Override
	public com.comm.util.BaseResponseObject createRegisterCourse(String siteId,
			String userId, String courseId) throws Exception{
		BaseResponseObject resObj = new BaseResponseObject(false, "", "");
		ConferenceCourse course = null;
		String selectStatus = "0";//默认全部选中
		String courseStatus = "0";//0预约中，1预约完成，2预约结束
		try {
			if (StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(courseId)&& StringUtils.isNotEmpty(siteId)) {
				resObj.setResponseCode("success");
			} else {
				resObj.setResponseCode("9X0003");
				resObj.setResponseMessage("提交数据不完整");
			}
			//验证课程是否有效以及满额的情况
			if("success".equals(resObj.getResponseCode())) {
				course = conferenceCourseDAO.getById(Long.valueOf(courseId));
				if (course == null || course.getIsValid() != 1 || course.getCourseStatus() == 2) {
					//课程已经失效
					resObj.setResponseCode("9X0004");
					resObj.setResponseMessage("课程已经失效");
				}
			}
			//判断是否选择了该课程
			if("success".equals(resObj.getResponseCode()) && course != null) {
				Map crMap = new HashMap();
				crMap.put("userId", userId);
				crMap.put("courseId", courseId);
				//1表示有效
				crMap.put("isValid", 1);
				// getByParam adds paging keys to crMap, so at most one matching row is fetched.
				ConferenceRegisterCourse selectCourse = getByParam(crMap);
				if (selectCourse != null) {
					//已经选择过，不能再选择
					resObj.setResponseCode("9X0005");
					resObj.setResponseMessage("已经选择过该课程！");
				}
			}
			//判断是否满额，再明确是那一种状态
			if ("success".equals(resObj.getResponseCode()) && course != null) {
				int remainQuantity = course.getRemainQuantity();
				// With no seats left, the user is still registered, but with selectStatus 2
				// (queued) instead of 0.
				if (remainQuantity <= 0) {
					selectStatus = "2";
				}
				Map paramMap = new HashMap();
				paramMap.put("siteId", siteId);
				paramMap.put("userId", userId);
				paramMap.put("courseId", courseId);
				paramMap.put("courseName", course.getCourseName());
				paramMap.put("startTime", course.getStartTime());
				paramMap.put("endTime", course.getEndTime());
				paramMap.put("selectStatus", selectStatus);
				dao.create(paramMap);
				resObj.setResponseStatus(true);
			}
			if(resObj.getResponseStatus()) {
				// The counters are computed from the course read above. Remaining drops by one but
				// never below zero, and either the selected count or the queued count grows by
				// one. Example: remaining 1, selected 9, queued 0 becomes 0, 10, 0. A second user
				// then finds remaining at 0, is queued, and the counts become 0, 10, 1.
				int reQuantity = course.getRemainQuantity().intValue() > 0 ? course.getRemainQuantity() - 1 : 0;
				int seQuantity = course.getSelectQuantity() ;
				int quQuantity = course.getQueueQuantity();
				if ("0".equals(selectStatus)) {
					seQuantity ++;
				} else {
					quQuantity ++;
				}
				Map cMap = new HashMap();
				if(reQuantity == 0) {
					courseStatus = "2";
				}
				cMap.put("courseId", courseId);
				cMap.put("remainQuantity", reQuantity);
				cMap.put("selectQuantity", seQuantity);
				cMap.put("queueQuantity", quQuantity);
				conferenceCourseDAO.update(cMap);
				
				// The in-memory course gets the new counts, so the JSON placed in the message
				// matches what was just written.
				course.setRemainQuantity(reQuantity);
				course.setSelectQuantity(seQuantity);
				course.setQueueQuantity(quQuantity);
				resObj.setResponseMessage(JsonUtil.getJsonString4JavaPOJO(course, "yyyy-MM-dd HH:mm:ss"));
			}			
		} catch (Exception ex) {
			resObj.setResponseMessage("createRegisterCourse error");
			// Rethrowing lets rollbackFor = Exception roll back when this method is called through
			// the Spring proxy. When create calls it on the same instance, create's catch block
			// handles the exception instead.
			throw new Exception("创建预约课程出错："+ex.getMessage());
		}
		return resObj;
	}

	@Override
	public com.comm.util.BaseResponseObject updateRegisterCourse(
			Map paramMap) throws Exception{
		BaseResponseObject resObj = new BaseResponseObject(false, "", "");
		//原有订单id
		String registerCourseId = null;
		//原有课程id
		Long courseId = null;
		String userId = null;
		String siteId = null;
		//新预约的课程ID，只能是一个
		String newCourseId = null;
		ConferenceCourse course = null;
		String selectStatus = "0";//默认全部选中
		String courseStatus = "0";//0预约中，1预约完成，2预约结束
		try {
			registerCourseId = paramMap.get("registerCourseId") != null ? paramMap
					.get("registerCourseId").toString() : "";
			userId = paramMap.get("userId") != null ? paramMap.get("userId").toString() : "";
			siteId = paramMap.get("siteId") != null ? paramMap.get("siteId").toString() : "";
			newCourseId = paramMap.get("newCourseId") != null ? paramMap.get("newCourseId").toString() : "";
			if (StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(registerCourseId)) {
				//取消原来的课程
				resObj = updateCancelRegisterCourse(userId, registerCourseId);
			}
			// The code set here depends only on the inputs and overwrites whatever the cancel set.
			// So the new registration is attempted whatever the cancel returned. siteId is checked
			// later, inside createRegisterCourse.
			if (StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(newCourseId) && StringUtils.isNotEmpty(registerCourseId)) {
				resObj.setResponseCode("success");
			} else {
				resObj.setResponseCode("9X0003");
				resObj.setResponseMessage("提交数据不完整");
			}
			//新预约，复用createRegisterCourse；保持同样的验证规则
			if("success".equals(resObj.getResponseCode())) {
				// This writes into the caller's map. The call that follows takes its arguments
				// directly, not from the map.
				paramMap.put("courseId", newCourseId);
				resObj = createRegisterCourse(siteId, userId, newCourseId);
			}
		} catch (Exception ex) {
			resObj.setResponseMessage("updateRegisterCourse error");
			throw new Exception("更改预约课程出错："+ex.getMessage());
		}
		
		return resObj;
	}

	@Override
	public com.comm.util.BaseResponseObject updateCancelRegisterCourse(String userId,
			String registerCourseId) throws Exception{
		BaseResponseObject resObj = new BaseResponseObject(false, "", "");
		Long courseId = null;
		ConferenceCourse course = null;
		String selectStatus = "0";//默认全部选中
		String courseStatus = "0";//0预约中，1预约完成，2预约结束
		try {
			if (StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(registerCourseId)) {
				//获取原有订单
				ConferenceRegisterCourse crc = getById(Long.valueOf(registerCourseId));
				// The registration must exist and belong to userId, compared as strings. Otherwise
				// nothing is written and the status stays false.
				if(crc != null && userId.equals(String.valueOf(crc.getUserId()))) {
					courseId = crc.getCourseId();
					int oldReQuantity = 0;
					int oldSeQuantity = 0;
					int oldQuQuantity = 0;
					ConferenceCourse oldCourse = null;
					//先取消原有订单，并更新课程
					if("0".equals(crc.getSelectStatus().toString())) {
						//取消订单，剩余数量+1，选中人数-1
						oldCourse = conferenceCourseDAO.getById(courseId);
						// A selected registration (status 0) frees a seat. For example, remaining
						// 0 and selected 10 become 1 and 9.
						oldReQuantity = oldCourse.getRemainQuantity() + 1;
						oldSeQuantity = oldCourse.getSelectQuantity() - 1;
						oldQuQuantity = oldCourse.getQueueQuantity();
						resObj.setResponseCode("success");
					} else if ("2".equals(crc.getSelectStatus().toString())){
						//取消候补列表的中人数
						oldCourse = conferenceCourseDAO.getById(courseId);
						oldReQuantity = oldCourse.getRemainQuantity();
						oldSeQuantity = oldCourse.getSelectQuantity();
						// A queued registration (status 2) only shortens the queue, and the seat
						// counts stay as they are.
						oldQuQuantity = oldCourse.getQueueQuantity() - 1;
						resObj.setResponseCode("success");
					} else if ("1".equals(crc.getSelectStatus().toString())) {
						resObj.setResponseMessage("已预约完成，不能取消");
					} else if("4".equals(crc.getSelectStatus().toString())
							|| "3".equals(crc.getSelectStatus().toString())) {
						// Statuses 3 and 4 get the success code, but oldCourse stays null, so the
						// guard below skips both writes and the status stays false.
						resObj.setResponseCode("success");
					}
					
					// The registration is marked 4 and made invalid only when the course was
					// loaded, is still valid, and its status allowed a cancel.
					if( oldCourse != null && oldCourse.getIsValid() == 1
							&& "success".equals(resObj.getResponseCode())) {
						//更新原有订单
						Map crcMap = new HashMap();
						crcMap.put("id", registerCourseId);
						crcMap.put("selectStatus", "4");
						//0表示无效
						crcMap.put("isValid", 0);
						dao.update(crcMap);
						resObj.setResponseStatus(true);
					}
					// The course counters are written only after the registration row was updated,
					// using the values computed in the matching branch above.
					if(resObj.getResponseStatus()) {
						//更新原有课程
						Map oldCourseMap = new HashMap();
						oldCourseMap.put("courseId", oldCourse.getCourseId());
						oldCourseMap.put("remainQuantity", oldReQuantity);
						oldCourseMap.put("selectQuantity", oldSeQuantity);
						oldCourseMap.put("queueQuantity", oldQuQuantity);
						conferenceCourseDAO.update(oldCourseMap);
					}
				}
			} 
		} catch (Exception ex) {
			resObj.setResponseMessage("cancelRegisterCourse error");
			throw new Exception("取消预约课程出错："+ex.getMessage());
		}
		return resObj;
	}

	@SuppressWarnings("unchecked")
	public ConferenceRegisterCourse getByParam(Map paramMap){
		// These paging keys are added to the caller's map, so the map passed in is changed. The
		// method returns the first row, or null when none match.
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 1);
		List<ConferenceRegisterCourse> list = dao.getList(paramMap);
		if(CollectionUtils.isEmpty(list)){
			return null;
		}else{
			return (ConferenceRegisterCourse) list.get(0);
		}
	}
	
}
