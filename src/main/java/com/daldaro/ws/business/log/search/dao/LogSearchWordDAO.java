package com.daldaro.ws.business.log.search.dao;

import com.comm.model.LogSearchWord;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogSearchWordDAO {
	
	/**
     * 创建添加
     * <p>use for: create  </p>
     * 英文代码：create
     * @param  paramMap(sample):id：1|| clientType：11|| keyWord：11|| addTime：11|| accessIp：11|| ip24：11|| ip16：11|| comId：11
     */
	public Long create(Map paramMap);
	
	 /**
     * 修改
     * <p>use for: update  </p>
     * 英文代码：update
     * @param  paramMap paramMap(sample):id：1|| clientType：11|| keyWord：11|| addTime：11|| accessIp：11|| ip24：11|| ip16：11|| comId：11
     */
	 public void update(Map paramMap);
	 
	/**
     * 通过ID查询查询每日搜索关键词热词
     * <p>use for: getById  </p>
     * 英文代码：getById
     * @param  id
     */
	  public LogSearchWord getById(Long id); 
	  
	 /**
     * 分页查看  
     * <p>use for: getPageList  </p>
     * 英文代码：getPageList
     * @param  paramMap： page：1||rows：2||accountNo：1||fromAccountType：2||accountHotelgroupOrHomestay: 11||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||subject：3||busiType||object||opntent
     */
	  public Page getPageList(Map paramMap);
	  
	 /**
     * 查看多条数据
     * <p>use for: getList  </p>
     * 英文代码：getList
     * @param  paramMap(sample) ：  id：1|| clientType：11|| keyWord：11|| addTime：11|| accessIp：11|| ip24：11|| ip16：11|| comId：11
     */
	  public List<LogSearchWord> getList(Map paramMap);
	 
	 /**
     * 查看多条数据数量
     * <p>use for: getCount  </p>
     * 英文代码：getCount
     * @param  paramMap(sample) ：  id：1|| clientType：11|| keyWord：11|| addTime：11|| accessIp：11|| ip24：11|| ip16：11|| comId：11
     */
	 public int getCount(Map paramMap);
}
