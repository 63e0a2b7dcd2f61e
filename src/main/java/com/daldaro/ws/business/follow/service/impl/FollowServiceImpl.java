/*
 * Handles following and unfollowing a user, per-item counts and score, previous/next item lookup,
 * and incrementing an item's view count. A follow is kept as two rows: one under the follower in
 * the people table and one under the followed user in the fans table. Cancelling sets isValid to 0
 * on both rows instead of removing them. turnPage runs two commands from CommandService that pass
 * their result back through the "model" entry of the shared map. The class-level @Transactional
 * with rollbackFor Exception means an exception rolls back every DAO write done in the same call,
 * so the paired follow rows are written or undone together.
 */
package com.daldaro.ws.business.follow.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.fans.dao.CustomerFollowFansDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.note.dao.CustomerNoteDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.follow.enu.TurnPageEnum;
import com.daldaro.ws.business.follow.service.FollowService;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.service.CommandService;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsTopic;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerBaseinfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("followService")
@Transactional(rollbackFor = Exception.class)
public class FollowServiceImpl implements FollowService
{
    @Autowired
    CustomerBaseinfoDAO baseInfoDao;

    @Autowired
    CustomerFollowPeopleDAO peopleDao;

    @Autowired
    CustomerFollowFansDAO fansDao;

    @Autowired
    CustomerPreferDAO preferDao;

    @Autowired
    CustomerCollectionDAO collDao;

    @Autowired
    CustomerReviewInsiteDAO replyDao;

    @Autowired
    CustomerNoteDAO noteDao;

    @Autowired
    DocDAO docDao;

    @Autowired
    VideoDAO videoDao;

    /**
     * Looks up executable commands by key; turnPage takes its keys from TurnPageEnum.
     */
    @Autowired
    CommandService commandService;

    @Autowired
    CaseBaseinfoDAO caseBaseinfoDao;
    
    @Autowired
    TopicDAO topicDao;

    /**
     * @see FollowService#createFollow(Map)
     */
    @Override
    public BaseResponseObject createFollow(Map paramMap)
    {
        BaseResponseObject resp = new BaseResponseObject();
        // refId is required: a missing key throws NullPointerException and a non-numeric value
        // throws NumberFormatException before anything is written.
        Long refId = Long.valueOf(paramMap.get("refId").toString());
        CustomerBaseinfo refUser = baseInfoDao.getById(refId);
        // Follow rows are written only when the followed user exists; otherwise the response
        // reports failure and nothing is written.
        if (!ObjectUtils.isNullOrEmpty(refUser))
        {
            // 用户存在：创建
            String currentDateTime = DateUtil.getCurrentTime();
            // 关注
            Map<String, Object> peopleMap = new HashMap<String, Object>();
            peopleMap.put("customerId", paramMap.get("customerId"));
            peopleMap.put("refId", refId);
            // The stored name of the followed user comes from its nickname in the database, not
            // from the caller's map.
            peopleMap.put("refName", refUser.getNickname());
            peopleMap.put("followTime", currentDateTime);
            MapUtil.changeVisitSiteId(peopleMap, paramMap);
            peopleDao.create(peopleMap);
            // 粉丝
            Map<String, Object> fansMap = new HashMap<String, Object>();
            // Mirror of the follow row with the roles swapped: the followed user owns the row and
            // the caller is the fan. Both rows share currentDateTime so their follow times match.
            fansMap.put("customerId", refId);
            fansMap.put("fansCustomerId", paramMap.get("customerId"));
            // The fan name is taken from the caller-supplied userName, unlike refName above.
            fansMap.put("fansCustomerName", paramMap.get("userName"));
            fansMap.put("followTime", currentDateTime);
            MapUtil.changeVisitSiteId(fansMap, paramMap);
            fansDao.create(fansMap);
            resp.setResponseStatus(true);
            resp.setResponseMessage("关注成功");
        }
        else
        {
            // 用户不存在
            resp.setResponseStatus(false);
            resp.setResponseMessage("用户不存在");
        }
        return resp;
    }

    /**
     * @see FollowService#updateCancelFollow(Map)
     */
    @Override
    public BaseResponseObject updateCancelFollow(Map paramMap)
    {
        BaseResponseObject resp = new BaseResponseObject();
        Long refId = Long.valueOf(paramMap.get("refId").toString());
        CustomerBaseinfo refUser = baseInfoDao.getById(refId);
        if (!ObjectUtils.isNullOrEmpty(refUser))
        {
            // 用户存在：逻辑删除
            DateUtil.getCurrentTime();
            // 关注
            Map<String, Object> peopleMap = new HashMap<String, Object>();
            peopleMap.put("customerId", paramMap.get("customerId"));
            peopleMap.put("refId", refId);
            // Soft delete: the DAO update receives the follower/followed pair with isValid 0, and
            // no row is removed here.
            peopleMap.put("isValid", 0);
            peopleDao.update(peopleMap);
            // 粉丝
            Map<String, Object> fansMap = new HashMap<String, Object>();
            // Same ids reversed, matching how createFollow wrote the fans row.
            fansMap.put("customerId", refId);
            fansMap.put("fansCustomerId", paramMap.get("customerId"));
            fansMap.put("isValid", 0);
            fansDao.update(fansMap);
            resp.setResponseStatus(true);
            resp.setResponseMessage("取消成功");
        }
        else
        {
            // 用户不存在
            resp.setResponseStatus(false);
            resp.setResponseMessage("用户不存在");
        }
        return resp;
    }

    /**
     * @see FollowService#getMultipleCount(Map)
     */
    @Override
    public Map getMultipleCount(Map mParam)
    {
        Map<String, Object> mResp = new HashMap<String, Object>();
        // The same mParam is passed unchanged to all four counters, so refId and usefulType from
        // the caller are what each count receives.
        mResp.put("preferCount", preferDao.getCount(mParam));
        mResp.put("collCount", collDao.getCount(mParam));
        mResp.put("replyCount", replyDao.getCount(mParam));
        mResp.put("noteCount", noteDao.getCount(mParam));
        // Only usefulType "1" reads a video score; every other value, including "2" or "4", loads
        // a document by refId. For example, usefulType "1" with refId "42" calls
        // videoDao.getById(42L). A missing usefulType throws NullPointerException.
        if (mParam.get("usefulType").toString().equals("1"))
        {
            // 视频
            CmsVideo video = videoDao.getById(Long.valueOf(mParam.get("refId").toString()));
            mResp.put("score", video.getVideoScore());
        }
        else
        {
            // 资讯
            CmsDoc doc = docDao.getById(Long.valueOf(mParam.get("refId").toString()));
            mResp.put("score", doc.getDocScore());
        }
        return mResp;
    }

    @Override
    public Map turnPage(Map mParam)
    {
        // Direction -1 selects the previous-item command and 1 the next-item command for the given
        // usefulType. A command signals that it found an item by putting it into mParam under
        // "model".
        Map<String, Object> mResp = new HashMap<String, Object>();
        Object usefulTypeValue = mParam.get("usefulType");
        // 上页
        String commandKey = TurnPageEnum.getCommandByType(Integer.valueOf(usefulTypeValue.toString()), -1);
        commandService.getCommand(commandKey).execute(mParam);
        if (mParam.containsKey("model"))
        {
            mResp.put("preStatus", true);
            mResp.put("previous", mParam.get("model"));
            // Removing "model" is required so that the next-page check sees only what the second
            // command adds. Without it, a found previous item would make nextStatus true even when
            // there is no next item.
            mParam.remove("model");
        }
        else
        {
            mResp.put("preStatus", false);
        }
        // 下页
        commandKey = TurnPageEnum.getCommandByType(Integer.valueOf(usefulTypeValue.toString()), 1);
        commandService.getCommand(commandKey).execute(mParam);
        if (mParam.containsKey("model"))
        {
            mResp.put("nextStatus", true);
            // "model" is left in the caller's map after this call.
            mResp.put("next", mParam.get("model"));
        }
        else
        {
            mResp.put("nextStatus", false);
        }
        return mResp;
    }

    @Override
    public BaseResponseObject updateBrowseNum(Map mParam)
    {
        Long videoId, docId, topicId, caseId;
        BaseResponseObject resp = new BaseResponseObject();
        Object usefulTypeValue = mParam.get("usefulType");
        CaseBaseinfo casebaseinfo;
        System.out.println("获取浏览数命令=====" + usefulTypeValue);
        // A null or empty usefulType returns status false with "NO DATA" and makes no DAO call.
        if (usefulTypeValue != null && !usefulTypeValue.equals(""))
        {
            // 根据类型取得当前浏览数
            int type_int = Integer.valueOf(usefulTypeValue.toString());
            CmsVideo video;
            CmsDoc doc;
            CmsTopic cmsTopic;
            // Only types 1, 2, 4 and 7 update a record. Any other type updates nothing, yet still
            // returns status true with message "0".
            switch (type_int)
            {
            case 1: // 视频
                videoId = Long.valueOf(mParam.get("refId").toString());
                video = videoDao.getById(videoId);
                if (!ObjectUtils.isNullOrEmpty(video))
                {
                    // mParam itself becomes the update argument, so the caller's map gains these
                    // keys. The id key is set from refId, and logFlag is the string "false".
                    mParam.put("videoId", mParam.get("refId"));
                    mParam.put("logFlag", "false");
                    // For example, a stored playNum of 9 writes 10. browseNum is then set to the
                    // same 10 after the update so that it reaches the response.
                    mParam.put("playNum", video.getPlayNum() + 1l);
                    videoDao.update(mParam);
                    mParam.put("browseNum", video.getPlayNum() + 1l); // 当前浏览数
                }
                break;
            case 2: // 资讯
                docId = Long.valueOf(mParam.get("refId").toString());
                doc = docDao.getById(docId);
                if (!ObjectUtils.isNullOrEmpty(doc))
                {
                    mParam.put("docId", mParam.get("refId"));
                    mParam.put("logFlag", "false");
                    // For documents, browseNum is both the column value written and the count
                    // reported, so it is set before the update.
                    mParam.put("browseNum", doc.getBrowseNum() + 1l); // 当前浏览数
                    docDao.update(mParam);
                }
                break;
            case 4: // 专题
            	topicId = Long.valueOf(mParam.get("refId").toString());
            	cmsTopic = topicDao.getById(topicId);
                if (!ObjectUtils.isNullOrEmpty(cmsTopic))
                {
                    mParam.put("topicId", mParam.get("refId"));
                    mParam.put("logFlag", "false");
                    // Topics follow the document pattern: topicId from refId, and browseNum set to
                    // the stored count + 1 before the update.
                    mParam.put("browseNum", cmsTopic.getBrowseNum() + 1l); // 当前浏览数
                    topicDao.update(mParam);
                }
                break;
            case 7://病例
            	caseId = Long.valueOf(mParam.get("refId").toString());
            	casebaseinfo = caseBaseinfoDao.getById(caseId);
            	if (!ObjectUtils.isNullOrEmpty(casebaseinfo)) 
            	{
            		 mParam.put("caseId", mParam.get("refId"));
                     mParam.put("logFlag", "false");
                     // Case records use the same read-then-write step: the value written is the
                     // count read by getById plus 1.
                     mParam.put("browseNum", casebaseinfo.getBrowseNum() + 1l); // 当前浏览数
                     caseBaseinfoDao.update(mParam);
				}
            	
            	break;
            }
            resp.setResponseStatus(true);
            // The message is the new count as text, or "0" when the record was not found or the
            // type was not handled. A browseNum already present in the caller's map would be
            // returned as-is.
            resp.setResponseMessage(mParam.containsKey("browseNum") ? mParam.get("browseNum").toString() : "0");
        }
        else
        {
            resp.setResponseStatus(false);
            resp.setResponseMessage("NO DATA");
        }
        return resp;
    }

}
