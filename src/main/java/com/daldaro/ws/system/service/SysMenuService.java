/*
 * Declares the menu operations: map-driven create and update that return a response wrapper, plus
 * lookups by id, page, list and count.
 */
package com.daldaro.ws.system.service;

import com.comm.model.TbWebSysMenu;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SysMenuService {
    /**
     * Parameters come as a raw Map, so the compiler does not check the expected keys.
     */
    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public TbWebSysMenu getById(Long id);

    public Page getPageList(Map paramMap);

    public List<TbWebSysMenu> getList(Map paramMap);

    public Integer getCount(Map paramMap);

    /**
     * 查询同级别的节点
     * @param id
     * @return
     */
    public List<TbWebSysMenu> querySameLevelById(int id);
}
