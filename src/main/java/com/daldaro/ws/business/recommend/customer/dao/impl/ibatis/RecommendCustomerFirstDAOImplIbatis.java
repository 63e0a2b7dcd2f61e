/*
 * Data access for first-position customer recommendations, which passes each create, update,
 * delete, lookup, paging, count and truncate call to the inherited generic iBATIS methods under
 * one statement prefix. formatMap turns a RecommendCustomerFirst record into a display map. It
 * copies the name, hospital, id and position fields, reduces the medical title through
 * getMedicalTitleShow and builds the logo address through urlFormat, which picks a sized image
 * variant by logoUseFlag.
 */
package com.daldaro.ws.business.recommend.customer.dao.impl.ibatis;

import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerFirstDAO;
import com.comm.model.RecommendCustomerFirst;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("recommendCustomerFirstDAO")
public class RecommendCustomerFirstDAOImplIbatis extends GenericDAOIbatisImpl<RecommendCustomerFirst> implements RecommendCustomerFirstDAO {

    private static final Logger logger = Logger.getLogger(RecommendCustomerFirstDAOImplIbatis.class);

    /**
     * Prefix handed to every inherited generic call so that each one resolves its statement in the
     * recommend_customer_first namespace.
     */
    private static String IBATIS_NS_PREFIX = "recommend_customer_first.";

    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public void delete(Map paramMap) {
        delete(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public RecommendCustomerFirst getById(Long id) {
        return getById(IBATIS_NS_PREFIX, id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public List<RecommendCustomerFirst> getList(Map paramMap) {
        return getList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        // The generic count is converted through Integer.valueOf to the int this method returns.
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public void truncate() {
        truncate(IBATIS_NS_PREFIX);

    }

    /**
     * <b>Function:</b> 格式化 RecommendCustomerFirst 对象<br>
     */
    @Override
    public Map formatMap(RecommendCustomerFirst recommendCustomerFirst, String logoUseFlag, String siteId, String scene) {

        Map returnMap = new HashMap();
        // The stored logo path is replaced by the address urlFormat builds, which is the default
        // image when no logo is stored.
        returnMap.put("recommendLogoSpec", urlFormat(recommendCustomerFirst.getRecommendLogoSpec(), logoUseFlag, siteId, scene));// logo
        returnMap.put("recommendFirstName", recommendCustomerFirst.getRecommendFirstName());// 姓
        returnMap.put("recommendLastName", recommendCustomerFirst.getRecommendLastName());// 名
        returnMap.put("recommendHospital", recommendCustomerFirst.getRecommendHospital());// 医院
        // Raw title text is reduced to one of four standard titles, or to an empty string when it
        // contains none of them.
        returnMap.put("recommendMedicalTitle", getMedicalTitleShow(recommendCustomerFirst.getRecommendMedicalTitle()));
        returnMap.put("customerId", recommendCustomerFirst.getCustomerId());
        returnMap.put("recommendCustomerId", recommendCustomerFirst.getRecommendCustomerId());// 推荐专家
        returnMap.put("recommendPosition", recommendCustomerFirst.getRecommendPosition());// 推荐位
        returnMap.put("recommendType", recommendCustomerFirst.getRecommendType());// 推荐位归属模块
        returnMap.put("relationship", recommendCustomerFirst.getRelationship());

        return returnMap;
    }

    // 从职称文本中提取标准职称，无匹配时返回空串
    public String getMedicalTitleShow(String old_medicalTitle) {
        // Stays empty when the input is null, empty or contains none of the listed titles.
        String new_medicalTitle = "";
        List<String> s_list = new ArrayList<>();
        s_list.add("住院医师");
        s_list.add("主治医师");
        s_list.add("副主任医师");
        // Order matters: 副主任医师 is checked before 主任医师, which it contains, so "副主任医师" maps to
        // itself and not to the shorter title; the break makes the first match win.
        s_list.add("主任医师");
        for (String s : s_list) {
            if (!StringUtils.isEmpty(old_medicalTitle) && old_medicalTitle.indexOf(s) > -1) {
                new_medicalTitle = s;
                break;
            }
        }

        return new_medicalTitle;
    }

    /**
     * <b>Function:</b> 处理图片地址 <br>
     */
    @Override
    public String urlFormat(String url, String logoUseFlag, String siteId, String scene) {

        String checkUrl = url;
        // A null or empty path yields the fixed default customer image.
        if (StringUtils.isEmpty(checkUrl)) {
            return "http://img00.cdn.example/default/customer/190_190.jpg";
        }

        // Any value that contains "http" anywhere counts as a complete address and is returned
        // unchanged, with no size suffix added.
        if (checkUrl.indexOf("http") > -1)
            return url;
        String headerUrl = "http://img05.cdn.example/";
        String attUrl = "";

        // Splits at the last dot so that the size suffix goes before the extension; for example
        // "doc/a.b.jpg" gives path "doc/a.b" and suffix ".jpg".
        String path = url.substring(0, url.lastIndexOf("."));
        String file_suffix = url.substring(url.lastIndexOf("."), url.length());

        if (StringUtils.isEmpty(siteId)) {
            siteId = "1";
        }
        if (StringUtils.isEmpty(scene)) {
            scene = "1";
        }
        // An empty flag defaults to 4, the 150x150 variant.
        if (StringUtils.isEmpty(logoUseFlag)) {
            logoUseFlag = "4";
        }
        // Example: "logo/x.jpg" with flag 3 becomes "logo/x_c_p_100_100.jpg"; flag 1 and any
        // unlisted number keep the stored path as it is.
        switch (Integer.valueOf(logoUseFlag)) {
        case 1:
            attUrl = url;
            break;
        case 2:
            attUrl = path + "_c" + file_suffix;
            break;
        case 3:
            attUrl = path + "_c_p_100_100" + file_suffix;
            break;
        case 4:
            attUrl = path + "_c_p_150_150" + file_suffix;
            break;
        case 5:
            attUrl = path + "_c_p_300_300" + file_suffix;
            break;
        default:
            attUrl = url;
            break;
        }

        // A relative result gets the headerUrl host put in front of it, so the caller receives a
        // full address.
        if (attUrl.indexOf("http") < 0) {
            attUrl = headerUrl + attUrl;
        }

        return attUrl;
    }
}
