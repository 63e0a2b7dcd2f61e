package com.daldaro.ws.business.log.payment.service;

import com.comm.model.LogCaosPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCaosPaymentService {
	 /**
     * 创建-支付日志
     * <p>use for: create-支付日志  </p>
     * 英文代码：create
     * @param  paramMap(sample):pk：1|| accountNo：11|| fromAccount：11|| trandeNoNo：11|| amount：11|| currency：11|| trade_result：11|| message：11|| interface：11|| busi_type：11|| customNo：11|| shopNo：11|| subject：11|| body：11|| add_time：11|| update_time：11|| update_time：11|| bill_type：11
     */
	public BaseResponseObject create(Map paramMap);
	 /**
     * 修改修改-支付日志
     * <p>use for: 修改-支付日志  </p>
     * 英文代码：update
     * @param  paramMap(sample):pk：1|| accountNo：11|| fromAccount：11|| trandeNoNo：11|| amount：11|| currency：11|| trade_result：11|| message：11|| interface：11|| busi_type：11|| customNo：11|| shopNo：11|| subject：11|| body：11|| add_time：11|| update_time：11|| update_time：11|| bill_type：11
     */
	public BaseResponseObject update(Map paramMap);
	/**
     * 通过ID查询支付日志
     * <p>use for: getById  </p>
     * 英文代码：getById
     * @param  id
     */
	public LogCaosPayment getById(Long id);
	 
    /**
     * 分页查看-支付日志
     * <p>use for: getPageList-支付日志  </p>
     * 英文代码：getPageList
     * @param  paramMap(sample)： page：1||rows：2||accountNo：1|| fromAccount ：1||trandeNoNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     */
	public Page getPageList(Map paramMap);
    
    /**
     * 查看多条数据-支付日志
     * <p>use for: getList-支付日志 </p>
     * 英文代码：getList
     * @param  paramMap(sample) ：page：1||rows：2||accountNo：1|| fromAccount ：1||trandeNoNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     */
	public List<LogCaosPayment> getList(Map paramMap);
    
    /**
     * 查看多条数据数量-支付日志
     * <p>use for: getCount-支付日志  </p>
     * 英文代码：getCount
     * @param  paramMap(sample) ：page：1||rows：2||accountNo：1|| fromAccount ：1||trandeNoNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     */
	public Integer getCount(Map paramMap);

}
