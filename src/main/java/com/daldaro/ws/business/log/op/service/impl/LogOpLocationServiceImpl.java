/*
 * Records and reads operation-log location entries through the injected DAO, and resolves an IP
 * address into location fields. The create and update methods wrap the DAO call in a
 * BaseResponseObject whose status starts false and becomes true only if the call returns normally;
 * the object is then converted to a Map. getIpArea fills the caller's map with IP lookup results,
 * a flag from getProFlag and a timestamp, and returns that map as response data. The read methods
 * pass straight through to the DAO with transactions suspended.
 */
package com.daldaro.ws.business.log.op.service.impl;

import com.daldaro.ws.business.comm.data.region.dao.CommDataRegionDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.daldaro.ws.business.log.op.service.LogOpLocationService;
import com.comm.model.LogOpLocation;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.ip.IpUtil;
import com.comm.util.ip.Location;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("logOpLocationService")
public class LogOpLocationServiceImpl implements LogOpLocationService{

	 /**
	  * DAO behind every create, update and query method here.
	  */
	 @Autowired
	 LogOpLocationDAO dao;
	 
	 @Autowired
	 CommDataRegionDAO commDataRegionDAO;
	 
	/**
	 * <p>use for: create  </p>
	 * 英文代码：create
	 */
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Starting at false means any exception in the try block leaves the response marked as
		// failed, since the catch only prints the stack trace.
		responseObject.setResponseStatus(false);
		try {
			 // The primary key is whatever dao.create returns, and success is set only after that
			 // call returns normally.
			 responseObject.setResponsePk(dao.create(paramMap));
			 responseObject.setResponseStatus(true);
		} catch (Exception e) {
		    e.printStackTrace(); 
		}
		// Callers get the bean's properties as map entries, not the response object itself.
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
     * 修改操作日志==跟据ip看ip暑地
     * <p>use for: update  </p>
     * 英文代码：update
     * @param  paramMap(sample):opRecordId：3|| opIpLocation：11|| area：heg||city：m4||countryCode：456||countryName：5||region：7||country_code3：567||opTimeRecord：7||updatePeope：8||updateTime：8||logId：8
     */
	  @Override
	  public Map update(Map paramMap){
		 BaseResponseObject responseObject = new BaseResponseObject();
			responseObject.setResponseStatus(false);
			try {
				// The parameter map goes to the DAO unchanged, so any checks on its keys happen
				// there or below.
				dao.update(paramMap);
				responseObject.setResponseMessage("更新===根据ip操作日志==表成功");
				responseObject.setResponseStatus(true);
			} catch (Exception e) {
			    e.printStackTrace(); 
			}
			return MapUtil.transBean2Map(responseObject);
	  }
	  
	 /**
     * ip 域名查询ip地域
     * <p>use for: getIpArea  </p>
     * 英文代码：getIpArea
     * @param  paramMap (sample) :{"opIp":"..."}
     */
	 @Override
	 public Map getIpArea(Map paramMap) {
		 BaseResponseObject responseObject = new BaseResponseObject();
		 responseObject.setResponseStatus(false);
		 try {
			 // A missing or empty opIp skips the lookup, yet the method still reports success and
			 // returns the map with currentDate added.
			 String opIp = StringTool.getMapString(paramMap, "opIp");
				if (!StringUtils.isEmpty(opIp)) {
						Location location = IpUtil.getLocationByIpAddress(opIp);
						// A lookup that yields no location or no city adds no location keys at
						// all, not even countryCode.
						if (location!=null&&location.city!=null) {
							paramMap.put("city", location.city);
							// The flag comes from the lookup's region code: "02" maps to "1",
							// while "17" is absent from the table and yields "0".
							paramMap.put("isNew", getProFlag(location.region));
							paramMap.put("countryCode", location.countryCode);
							paramMap.put("countryName", location.countryName);
						}
				}
			 // The timestamp is taken when the call is made, in the pattern yyyy-MM-dd HH:mm:ss.
			 String currentDate = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");//获取当前时间
			 paramMap.put("currentDate", currentDate);
			 if (paramMap!=null) {
				 	// The response data is the caller's own map with the added keys, so the
				 	// caller's map is changed as well.
				 	responseObject.setResponseData(paramMap);
			 }		
		     responseObject.setResponseMessage("获取解析ip地域成功");
		     responseObject.setResponseStatus(true);
		 }catch (Exception e) {
	        e.printStackTrace();
		 }
		 return MapUtil.transBean2Map(responseObject);
	}



	/**
	 * <p>use for: logOpLocationDAO  </p>
	 * 英文代码：getById
	 * @param  id
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogOpLocation getById(Long id) {
		// NOT_SUPPORTED runs this read outside any transaction, suspending one that is already
		// active.
		return  dao.getById(id);
	}

	/**
	 * <p>use for: logOpLocationDAO  </p>
	 * 英文代码：getPageList
	 * @param  paramMap：  page：1||rows：2||city：3|| ipInfo ：3|| address ：3||pk: 11||pageStartRows：1||pageEndRows：2|| recordTimeStart：1|| recordTimeEnd：1
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		// Paging and filter keys are passed through as given; the DAO builds the page.
		return dao.getPageList(paramMap);
	}

	/**
	 * <p>use for: logOpLocationDAO  </p>
	 * 英文代码：getList
	 * @param  paramMap：  page：1||rows：2||city：3|| ipInfo ：3|| address ：3||pk: 11||pageStartRows：1||pageEndRows：2|| recordTimeStart：1|| recordTimeEnd：1
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogOpLocation> getList(Map paramMap) {
		return  dao.getList(paramMap);
	}

	/**
	 * <p>use for: logOpLocationDAO  </p>
	 * 英文代码：getCount
	 * @param  paramMap：  page：1||rows：2||city：3|| ipInfo ：3|| address ：3||pk: 11||pageStartRows：1||pageEndRows：2|| recordTimeStart：1|| recordTimeEnd：1
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	
	/**
	 * 按地区编码取标记，未知编码返回"0"
	 */
	public String getProFlag( String key) {
		// Any code not in the table, including null, falls back to this "0".
		String returnSr ="0";
		// The table is rebuilt on every call, and only the listed two-digit codes have entries.
		Map<String, String> mapList = new HashMap<String, String>();
		  mapList.put("01","0");
          mapList.put("02","1");
          mapList.put("03","0");
          mapList.put("04","1");
          mapList.put("05","0");
          mapList.put("06","0");
          mapList.put("07","0");
          mapList.put("08","0");
          mapList.put("09","0");
          mapList.put("10","0");
          mapList.put("11","0");
          mapList.put("12","0");
          mapList.put("13","0");
          mapList.put("14","0");
          mapList.put("15","0");
          mapList.put("16","0");
          mapList.put("18","0");
          mapList.put("19","0");
          mapList.put("20","0");
          mapList.put("21","0");
          mapList.put("22","0");
          mapList.put("23","1");
          mapList.put("24","0");
          mapList.put("25","0");
          mapList.put("26","0");
          mapList.put("28","0");
          mapList.put("29","0");
          mapList.put("30","0");
          mapList.put("31","0");
          mapList.put("32","0");
          mapList.put("33","0");
          // HashMap.get with a null key finds no entry here, so a null region also returns the
          // default.
          if(mapList.get(key)!=null){
        	  returnSr =mapList.get(key);
          }
		return returnSr;
	}

}
