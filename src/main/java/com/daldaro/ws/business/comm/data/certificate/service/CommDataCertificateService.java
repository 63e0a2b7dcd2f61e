package com.daldaro.ws.business.comm.data.certificate.service;

import com.comm.model.CommDataCertificate;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 电子凭证表
 * </P>
 **/
public interface CommDataCertificateService {
    /**
     * 添加
     * @param paramMap
     * @return
     */
    public BaseResponseObject create(Map paramMap);

    /**
     * 更新
     * @param paramMap
     * @return
     */
    public BaseResponseObject update(Map paramMap);

    /**
     * 通过ID获取
     * @param id     ID
     * @return
     */
    public CommDataCertificate getById(Long id);
    /**
     * 获取分页列表
     * @param paramMap
     * @return
     */
    public Page getPageList(Map paramMap);
    /**
     * 获取列表
     * @param paramMap
     * @return
     */
    public List<CommDataCertificate> getList(Map paramMap);
    /**
     * 获取数量
     * @param paramMap
     * @return
     */
    public Integer getCount(Map paramMap);

    /**
     * 查询未 推荐列表
     * @param paramMap
     * @return
     */
    public HashMap<String, Object> queryByUnReCommend(Map paramMap);

}
