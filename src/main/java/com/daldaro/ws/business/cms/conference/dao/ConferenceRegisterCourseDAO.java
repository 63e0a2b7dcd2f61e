/*
 * Contract for ConferenceRegisterCourse rows: create and update take parameter maps, create
 * returns a Long, and reads go by id or through a filter map into a Page, list or count.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceRegisterCourse;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 会议报名课程信息表DAO
 * Description: 会议报名课程信息表DAO
 */
public interface ConferenceRegisterCourseDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceRegisterCourse getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceRegisterCourse> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
