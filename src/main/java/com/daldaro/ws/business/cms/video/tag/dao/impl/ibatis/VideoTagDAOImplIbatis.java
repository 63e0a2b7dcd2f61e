/*
 * Reads and writes video tag records through iBatis mapped statements in the "cms_video_tag."
 * namespace. Most methods hand that prefix and the caller's parameter map to the inherited generic
 * helpers. The two unrecommended-tag methods call the SQL map template directly with full
 * statement ids. formatMap turns one tag into a two-key map with defaults.
 */
package com.daldaro.ws.business.cms.video.tag.dao.impl.ibatis;

import com.daldaro.ws.business.cms.video.tag.dao.VideoTagDAO;
import com.comm.model.CmsVideoTag;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository(value = "videoTagDAO")
public class VideoTagDAOImplIbatis extends GenericDAOIbatisImpl<CmsVideoTag> implements VideoTagDAO {
    private static final Logger logger = Logger.getLogger(VideoTagDAOImplIbatis.class);

    /**
     * Prepended to every statement id, so the mapping file must define its statements under this
     * namespace.
     */
    private static String IBATIS_NS_PREFIX = "cms_video_tag.";

    @Override
    public Long create(Map paramMap) {
        return this.create(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public void update(Map paramMap) {
        this.update(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public CmsVideoTag getById(Long id) {
        return this.getById(IBATIS_NS_PREFIX, id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return this.getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public List<CmsVideoTag> getList(Map paramMap) {
        // When the query yields no rows, the method returns null rather than an empty list.
        // Otherwise it returns a new ArrayList holding the same elements in query order.
        List<CmsVideoTag> dataLogoUrl = this.getList(IBATIS_NS_PREFIX, paramMap);
        List<CmsVideoTag> returnList = null;
        if (!CollectionUtils.isEmpty(dataLogoUrl)) {
            returnList = new ArrayList<CmsVideoTag>();
            for (CmsVideoTag cmsVideoAttachment : dataLogoUrl) {
                returnList.add(cmsVideoAttachment);
            }
        }
        return returnList;
    }

    @Override
    public int getCount(Map paramMap) {
        return Integer.valueOf(this.getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public List<CmsVideoTag> queryByUnReCommend(Map paramMap) {
        return this.getSqlMapClientTemplate().queryForList(IBATIS_NS_PREFIX + "queryByUnReCommendList", paramMap);
    }

    @Override
    public int queryByUnReCommendCount(Map paramMap) {
        // The cast unboxes the count, so a null result from the statement would throw
        // NullPointerException.
        return (Integer) this.getSqlMapClientTemplate().queryForObject(IBATIS_NS_PREFIX + "queryByUnReCommendCount",
                paramMap);
    }

    @Override
    public Map formatMap(CmsVideoTag cmsVideoTag) {
        Map returnMap = new HashMap();

        // A null tag or a null field still yields both keys. For example, a null tag gives tagId 0
        // and tagName "".
        if (cmsVideoTag != null && cmsVideoTag.getTagId() != null) {
            returnMap.put("tagId", cmsVideoTag.getTagId());
        } else {
            returnMap.put("tagId", 0);
        }
        if (cmsVideoTag != null && cmsVideoTag.getTagName() != null) {
            returnMap.put("tagName", cmsVideoTag.getTagName());
        } else {
            returnMap.put("tagName", "");
        }
        return returnMap;
    }
}
