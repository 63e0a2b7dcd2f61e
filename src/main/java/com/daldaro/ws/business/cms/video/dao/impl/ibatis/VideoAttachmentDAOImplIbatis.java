/*
 * Implements the video attachment DAO on the generic iBatis DAO, sending every call to statements
 * under one namespace. getList first turns a numeric useFlag into videoAttType and videoAttSpec
 * filters, or passes explicit type and spec through, then runs the query and rewrites each row's
 * URL through getVideoAttUrl. formatMap uses the same URL helper and adds width and height, so
 * both public paths resolve image URLs by one rule.
 */
package com.daldaro.ws.business.cms.video.dao.impl.ibatis;

import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.comm.model.CmsVideoAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.stereotype.Repository;

/**
 * 对应视频重要图片DAO接口实现层
 */
@Repository("videoAttachmentDAO")
public class VideoAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<CmsVideoAttachment> implements VideoAttachmentDAO {

	private static final Logger logger = Logger.getLogger(VideoAttachmentDAOImplIbatis.class);
	
	/**
	 * Namespace passed to every super call; each query of this class resolves under it.
	 */
	private static String IBATIS_NS_PREFIX = "cms_video_attachment.";
	
	@Override
	public Long create(Map paramMap) {
		return super.create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		super.update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public CmsVideoAttachment getById(Long id) {
		return super.getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return super.getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<CmsVideoAttachment> getList(Map paramMap) {
		List<CmsVideoAttachment> returnList = null;
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		String videoAttSpec = StringTool.getMapString(paramMap, "videoAttSpec");
		String videoAttType = StringTool.getMapString(paramMap, "videoAttType");
		// A non-empty useFlag wins over any videoAttType or videoAttSpec the caller put in the
		// map, because the switch overwrites them. A non-numeric flag makes Integer.valueOf throw
		// NumberFormatException.
		if(useFlag.length() > 0){
			switch (Integer.valueOf(useFlag)) {
			//分享提供图片尺寸
			case 1:
				paramMap.put("videoAttType", 2);
				break;
			//首页滚动播放视频区域调用图片尺寸,和登陆注册背景图片
			case 2:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 2);
				break;
			//首页列表视频区域调用图片尺寸
			case 3:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 3);
				break;
			//移动端视频列表调用图片尺寸
			case 4:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 4);
				break;
			//最新视频页面调用图片尺寸
			case 5:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 5);
				break;
			//今日推荐页面调用图片尺寸
			case 6:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 6);
				break;
			//移动端首页最新视频调用图片尺寸
			case 7:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 4);
				break;
			//android 原图调用
			case 9999:
				// Flag 9999 leaves the map as given, so any type or spec filters the caller
				// supplied stay in force.
				break;
			// Any other flag, including 0, falls back to the same type 1, spec 2 filter as flag 2.
			default:
				paramMap.put("videoAttType", 1);
				paramMap.put("videoAttSpec", 2);
				break;
			}
		}else{
			// Without a flag, explicit filters are put back only when both are non-empty;
			// otherwise the map is left as the caller sent it.
			if(videoAttType.length() > 0 && videoAttSpec.length() > 0){
				paramMap.put("videoAttType", videoAttType);
				paramMap.put("videoAttSpec", videoAttSpec);
			}
		}

		// The query runs on the changed map, so the caller's own paramMap keeps the added filter
		// keys afterwards.
		List<CmsVideoAttachment> dataLogoUrl = super.getList(IBATIS_NS_PREFIX, paramMap);
		// Nothing found returns null, not an empty list, so callers must check for null.
		if(!CollectionUtils.isEmpty(dataLogoUrl)){
			returnList = new ArrayList<CmsVideoAttachment>();
			for(CmsVideoAttachment cmsVideoAttachment:dataLogoUrl){
				// The URL is rewritten in place on the fetched objects using the raw useFlag; an
				// empty flag becomes 0 inside getVideoAttUrl and takes its default branch.
				cmsVideoAttachment.setVideoAttUrl(getVideoAttUrl(cmsVideoAttachment, useFlag));
				returnList.add(cmsVideoAttachment);
			}
			return returnList;
		}else{
			return returnList;
		}
	}

	@Override
	public int getCount(Map paramMap) {
		return Integer.valueOf(super.getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public Map formatMap(CmsVideoAttachment cmsVideoAttachment, String useFlag) {
		// A null attachment yields a map holding only an empty videoAttUrl; otherwise missing
		// dimensions are filled with the string "0", so attHeight and attWidth hold either the
		// stored value or that string.
		Map returnMap = new HashMap();
		String videoAttUrl = "";
		
		if(cmsVideoAttachment != null){
			videoAttUrl = getVideoAttUrl(cmsVideoAttachment, useFlag);
			
			if(cmsVideoAttachment.getVideoAttHeight() != null){
				returnMap.put("attHeight", cmsVideoAttachment.getVideoAttHeight());
			}else{
				returnMap.put("attHeight", "0");
			}
			if(cmsVideoAttachment.getVideoAttWidth() != null){
				returnMap.put("attWidth", cmsVideoAttachment.getVideoAttWidth());
			}else{
				returnMap.put("attWidth", "0");
			}
		}
		returnMap.put("videoAttUrl", videoAttUrl);
		
		return returnMap;
	}
	
	/**
	 * A stored URL containing "http" is kept; a relative one gets a prefix chosen by the flag;
	 * flag 9999 returns it raw; a blank stored URL yields a fixed placeholder image.
	 */
	private String getVideoAttUrl(CmsVideoAttachment cmsVideoAttachment, String useFlag){
		String videoAttUrl = "";
		// A blank flag is normalised to "0", so the later null and blank checks always pass and 0
		// takes the default branch.
		if(useFlag == null || useFlag.trim().length() == 0){
			useFlag = "0";
		}
		if (cmsVideoAttachment.getVideoAttUrl() != null
				&& cmsVideoAttachment.getVideoAttUrl().trim().length() > 0) {
			if (useFlag != null && useFlag.trim().length() > 0) {
				switch (Integer.parseInt(useFlag)) {
				//视频资讯图片图片调用
				case 1:
					// This is a substring match, so any URL containing "http" anywhere counts as
					// absolute.
					if(cmsVideoAttachment.getVideoAttUrl().indexOf("http") > -1){
						videoAttUrl = cmsVideoAttachment.getVideoAttUrl();
					}else{
						videoAttUrl = "http://v.media-portal.example/"+cmsVideoAttachment.getVideoAttUrl();
					}
					break;
				//android 原图调用
				case 9999:
					videoAttUrl = cmsVideoAttachment.getVideoAttUrl();
					break;
				//分享、首页滚动播放视频区域调用图片尺寸、首页列表视频区域调用图片尺寸等其他地方
				case 2:
					if(cmsVideoAttachment.getVideoAttUrl().indexOf("http") > -1){
						videoAttUrl = cmsVideoAttachment.getVideoAttUrl();
					}else{
						// Relative URLs of any type other than 1 leave the result empty. Example:
						// type 1 with path "image/img04/a.jpg" loses "image/img04" and becomes the
						// image prefix followed by "/a.jpg".
						if(cmsVideoAttachment.getVideoAttType() == 1){
							videoAttUrl = "http://img04.media-portal.example"+cmsVideoAttachment.getVideoAttUrl().replace("image/img04", "");
						}
					}
					break;
				// Identical to case 2; covers flags 0, 3 through 7 and any other value.
				default:
					if(cmsVideoAttachment.getVideoAttUrl().indexOf("http") > -1){
						videoAttUrl = cmsVideoAttachment.getVideoAttUrl();
					}else{
						if(cmsVideoAttachment.getVideoAttType() == 1){
							videoAttUrl = "http://img04.media-portal.example"+cmsVideoAttachment.getVideoAttUrl().replace("image/img04", "");
						}
					}
					break;
				}
			}
		}else{
			// Every flag gets the same placeholder image here; the case split does not change the
			// result.
			if (useFlag != null && useFlag.trim().length() > 0) {
				switch (Integer.valueOf(useFlag)) {
				case 1:
				case 2:
				case 3:
					videoAttUrl = "http://img00.media-portal.example/default/loading/225_150.jpg";
					break;
				default:
					videoAttUrl = "http://img00.media-portal.example/default/loading/225_150.jpg";
					break;
				}
			}
		}
		return videoAttUrl;
	}

}
