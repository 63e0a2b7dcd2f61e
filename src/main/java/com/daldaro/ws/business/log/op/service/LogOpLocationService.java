package com.daldaro.ws.business.log.op.service;

import com.comm.model.LogOpLocation;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogOpLocationService {

	 /**
     * 创建添加
     * <p>use for: create  </p>
     * 英文代码：create
     * @param  paramMap(sample):opRecordId：11|| opIpLocation：11|| originType：11|| parentId：11|| countryCode：11|| countryName：11|| area：11|| region：11|| city：11|| address：11|| addTime：11|| updateTime：11
     */
	 public Map create(Map paramMap);
	 
	 /**
     * 修改操作日志==跟据ip看ip暑地
     * <p>use for: update  </p>
     * 英文代码：update
     * @param  paramMap(sample):opRecordId：1|| opIpLocation：11|| originType：11|| parentId：11|| countryCode：11|| countryName：11|| area：11|| region：11|| city：11|| address：11|| addTime：11|| updateTime：11
     */
	  public Map update(Map paramMap);
	  
	  /**
	     * ip 域名查询ip地域
	     * <p>use for: getIpArea  </p>
	     * 英文代码：getIpArea
	     * @param  paramMap (sample) :{"opIp":"..."}
	     */
		public Map getIpArea(Map paramMap);
	 /**
     * 通过ID查询日志
     * <p>use for: getById  </p>
     * 英文代码：getById
     * @param  id
     */
	  public LogOpLocation getById(Long id);
	 
	 /**
     * 分页查看
     * <p>use for: getPageList  </p>
     * 英文代码：getPageList
     * @param  paramMap： page：1||rows：2||city：3|| ipInfo ：3|| address ：3||pk: 11||pageStartRows：1||pageEndRows：2|| recordTimeStart：1|| recordTimeEnd：1 ：1||一键查询||recordTime：1||comId||locationCity||locationProvinceCityArea||orderBy||updateTimeStart||updateTimeEnd 
     */
	  public Page getPageList(Map paramMap);
	 
	 /**
     * 查看多条数据
     * <p>use for: getList  </p>
     * 英文代码：getList
     * @param  paramMap ：page：1||rows：2||searchRecode：3||pk: 11||pageStartRows：1||pageEndRows：2|| recordTimeStart：1|| recordTimeEnd：1
     */
	 public List<LogOpLocation> getList(Map paramMap);
	 
	 /**
     * 查看多条数据数量
     * <p>use for: getCount  </p>
     * 英文代码：getCount
     * @param  paramMap ：page：1||rows：2||searchRecode：3||pk: 11||pageStartRows：1||pageEndRows：2|| recordTimeStart：1|| recordTimeEnd：1
     */
	 public Integer getCount(Map paramMap);
	 
}
