/*
 * Contract for ConferenceCourse records: create and update take loose parameter maps, getById
 * takes a Long, and one filter map shape drives the paged, listed and counted reads.
 */
package com.daldaro.ws.business.cms.conference.dao;

import com.comm.model.ConferenceCourse;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * Title: 课程信息表DAO
 * Description: 课程信息表DAO
 */
public interface ConferenceCourseDAO {
	
	Long create(Map paramMap);
	
	void update(Map paramMap);
	
	ConferenceCourse getById(Long id);
	
	Page getPageList(Map paramMap);
	
	List<ConferenceCourse> getList(Map paramMap);
	
	int getCount(Map paramMap);
	
}
