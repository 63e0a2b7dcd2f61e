package com.daldaro.ws.business.log.payment.dao;

import com.comm.model.LogCaosPayment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface LogCaosPaymentDAO {
	
	/**
     * 创建（参数和视图保持一致）
     * <p>use for: create  </p>
     * 英文代码：create
     * @param  paramMap(sample):application_code：1|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| entryTimeStart：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
     */
	public Long create(Map paramMap);
	/**
	 * 修改（参数和视图保持一致)
	 * <p>use for: update  </p>
	 * 英文代码：update
	 * @param  paramMap paramMap(sample):pk：1|| applicationCode：11|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| entryTimeStart：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
	 */
	public void update(Map paramMap);
	
	/**
     * 通过ID查询日志
     * <p>use for: getById  </p>
     * 英文代码：getById
     * @param  id
     */
	public LogCaosPayment getById(Long id);
	
	/**
     * 分页查看 accountNo || fromAccount ||tradeNo ||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time
     * <p>use for: getPageList  </p>
     * 英文代码：getPageList
     * status【1、待付款；2、已付款；0、失败】doPayStatus【0 待处理 1 处理 2 处理成功】
     * @param  paramMap： page：1||rows：2||accountNo：1|| fromAccount ：1||tradeNo ：1||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||bill_type||vcode||amount||currency||trade_result||message||interface||busi_type||customNo||shopNo||subject||body||add_time||update_time||customNoEmpty||tradeNoEmpty||recordTimeStart||recordTimeEnd||orderBy||pk||
     */
	public Page getPageList(Map paramMap);
    
    /**
     * 查看多条数据
     * <p>use for: getList  </p>
     * 英文代码：getList
     * @param  paramMap(sample) ：  id：1|| application_code：1|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| entryTimeStart：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
     */
	public List<LogCaosPayment> getList(Map paramMap);
    
    /**
     * 查看多条数据数量
     * <p>use for: getCount  </p>
     * 英文代码：getCount
     * @param  paramMap(sample) ：  id：1|| application_code：1|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| entryTimeStart：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
     */
	public int getCount(Map paramMap);

}
