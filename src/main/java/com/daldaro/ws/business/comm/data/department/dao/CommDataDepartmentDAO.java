package com.daldaro.ws.business.comm.data.department.dao;

import com.comm.model.CommDataDepartment;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  数据持久层接口
 * </P>
 **/
public interface CommDataDepartmentDAO {
    /**
     * 生成科室
     * @param paramMap
     * @return
     */
    public Long create(Map paramMap);

    /**
     * 更新科室
     * @param paramMap
     */
    public void update(Map paramMap);

    /**
     * 通过id获取对象
     * @param id
     * @return
     */
    public CommDataDepartment getById(Long id);
    /**
     * 获取对象分页列表
     * @param paramMap
     * @return
     */
    public Page getPageList(Map paramMap);
    /**
     * 获取对象列表
     * @param paramMap
     * @return
     */
    public List<CommDataDepartment> getList(Map paramMap);
    /**
     * 获取数量
     * @param paramMap
     * @return
     */
    public int getCount(Map paramMap);

}
