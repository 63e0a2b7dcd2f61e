/*
 * Declares the role-to-menu link service: map-based create, update and queries, plus a typed
 * lookup of the links for one role.
 */
package com.daldaro.ws.system.service;

import com.comm.model.TbWebSysRoleMenu;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface SysRoleMenuService {
    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public TbWebSysRoleMenu getById(Long id);

    public Page getPageList(Map paramMap);

    /**
     * Unlike getListByRoleId, this filters by whatever keys the raw map carries.
     */
    public List<TbWebSysRoleMenu> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    /**
     * 查询指定角色的所有菜单
     * @param roleId
     * @return
     */
    public List<TbWebSysRoleMenu> getListByRoleId(Long roleId);
}
