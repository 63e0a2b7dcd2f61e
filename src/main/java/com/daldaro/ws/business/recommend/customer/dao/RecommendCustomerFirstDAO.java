package com.daldaro.ws.business.recommend.customer.dao;

import com.comm.model.RecommendCustomerFirst;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface RecommendCustomerFirstDAO {

    /**
     * 新增对象
     * 
     * @param paramMap
     * @return
     */
    public Long create(Map paramMap);

    /**
     * 修改对象
     * 
     * @param paramMap
     */
    public void update(Map paramMap);

    /**
     * 删除指定对象
     * 
     * @param paramMap
     */
    public void delete(Map paramMap);
    
    /**
     * 删除所有
     */
    public void truncate();    

    /**
     * 根据主键查询对象
     * 
     * @param id
     * @return
     */
    public RecommendCustomerFirst getById(Long id);

    /**
     * 分页查询得到所有的对象
     * 
     * @param paramMap
     * @return
     */
    public Page getPageList(Map paramMap);

    /**
     * 根据条件查询满足条件的所有符合条件的结果集
     * 
     * @param paramMap
     * @return
     */
    public List<RecommendCustomerFirst> getList(Map paramMap);

    /**
     * 根据条件查询满足条件的记录数
     * 
     * @param paramMap
     * @return
     */
    public int getCount(Map paramMap);

    /**
     * <b>Function:</b> 处理图片地址 <br>
     */
    public String urlFormat(String url, String logoUseFlag, String siteId, String scene);

    /**
     * <b>Function:</b> 格式化 RecommendCustomerFirst 对象<br>
     */
    public Map formatMap(RecommendCustomerFirst recommendCustomerFirst, String logoUseFlag, String siteId, String scene);
}
