package com.daldaro.ws.business.log.payment.resource;

import com.daldaro.ws.business.log.payment.service.LogCaosPaymentService;
import com.comm.model.LogCaosPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("logCaosPaymentResource")
@Path("/log/caos/payment")
public class LogCaosPaymentResource extends BaseResponseObject{
	
	private static final Logger logger = Logger.getLogger(LogCaosPaymentResource.class);

	@Autowired
	LogCaosPaymentService  service ;
	
	/**
     * 创建-支付日志
     * <p>use for: create-支付日志  </p>
     * 英文代码：create
     * @param  paramMap(sample):pk：1|| accountNo：11|| fromAccount：11|| trandeNoNo：11|| amount：11|| currency：11|| trade_result：11|| message：11|| interface：11|| busi_type：11|| customNo：11|| shopNo：11|| subject：11|| body：11|| add_time：11|| update_time：11|| update_time：11|| bill_type：11
     */
	 @POST
	 @Path("/create")
	 @Produces(MediaType.APPLICATION_JSON)
	 public BaseResponseObject create(Map paramMap){
		   return  service.create(paramMap);
	  } 
	  
	/**
     * 修改修改-支付日志
     * <p>use for: 修改-支付日志  </p>
     * 英文代码：update
     * status doPayStatus
     * @param  paramMap(sample):pk：1|| accountNo：11|| fromAccount：11|| trandeNoNo：11|| amount：11|| currency：11|| trade_result：11|| message：11|| interface：11|| busi_type：11|| customNo：11|| shopNo：11|| subject：11|| body：11|| add_time：11|| update_time：11|| update_time：11|| bill_type：11
     */
	 @PUT
	 @Path("/update")
	 @Produces(MediaType.APPLICATION_JSON)
	 public BaseResponseObject update(Map paramMap){
		 return  service.update(paramMap);
	 }
	 
	 /**
	     * 通过ID查询支付日志
	     * <p>use for: getById  </p>
	     * 英文代码：getById
	     * @param  id
	     */
		@GET
		@Produces({MediaType.APPLICATION_JSON})
		@Path("/getById/{id}")
		public LogCaosPayment getById(@PathParam("id") Long id){
			return service.getById(id);
		}
	 
    /**
     * 分页查看-支付日志
     * <p>use for: getPageList-支付日志  </p>
     * 英文代码：getPageList
     * @param  paramMap(sample)： page：1||rows：2||accountNo：1|| fromAccount ：1||trandeNoNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     */
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson){
    	return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

    /**
     * 查看多条数据-支付日志
     * <p>use for: getList-支付日志  </p>
     * 英文代码：getList
     * @param  paramMap(sample) ：page：1||rows：2||accountNo：1|| fromAccount ：1||trandeNoNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getList")
	public List<LogCaosPayment> getList(@QueryParam("queryJson") String queryJson){ 
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
    
    /**
     * 查看多条数据数量-支付日志
     * <p>use for: getCount-支付日志  </p>
     * 英文代码：getCount
     * @param  paramMap(sample) ：page：1||rows：2||accountNo：1|| fromAccount ：1||trandeNoNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson){ 
		return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}


}
