/*
 * Implements video recommendation data access on a generic iBATIS base class and flattens video
 * records into maps for output. Each CRUD, truncate and query method forwards its map or id, with
 * one shared namespace prefix, to the inherited generic operation of the same name. formatMap
 * copies each video field into a new HashMap, putting 0 or an empty string where the video or
 * field is null, and asks getVideoAttUrl for the logo chosen by the use flag.
 */
package com.daldaro.ws.business.recommend.resource.dao.impl.ibatis;

import com.daldaro.ws.business.recommend.resource.dao.RecommendResourceVideoDAO;
import com.comm.model.RecommendResourceVideo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name recommendResourceVideoDAO, so callers expecting the interface can
 * be wired to it by that name.
 */
@Repository("recommendResourceVideoDAO")
public class RecommendResourceVideoDAOImplIbatis extends GenericDAOIbatisImpl<RecommendResourceVideo> implements RecommendResourceVideoDAO {
	private static final Logger logger = Logger.getLogger(RecommendResourceVideoDAOImplIbatis.class);
	/**
	 * Prefix passed to every inherited generic call; all eight delegating methods share this one
	 * value, so changing it retargets all of them at once.
	 */
	private static String IBATIS_NS_PREFIX = "recommend_resource_video.";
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
	public RecommendResourceVideo getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public List<RecommendResourceVideo> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// The inherited count is passed through Integer.valueOf and then unboxed to the int this
		// interface promises.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public void truncate() {
		truncate(IBATIS_NS_PREFIX);
		
	}

	@Override
	public Map formatMap(RecommendResourceVideo cmsVideo,String useFlag){
		// Every key is written in every case, so callers always get the same sixteen keys; ids and
		// counters default to 0, while times, position, name and logo default to the empty string.
		// For example, a video with videoId 7 and a null playNum yields videoId 7 and playNum 0.
		Map returnMap = new HashMap();
		if(null != cmsVideo && null != cmsVideo.getVideoId()){
			returnMap.put("videoId", cmsVideo.getVideoId());
		}else{
			returnMap.put("videoId", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getRecommendVideoId()){
			returnMap.put("recommendVideoId", cmsVideo.getRecommendVideoId());
		}else{
			returnMap.put("recommendVideoId", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getLastUpdateTime()){
			returnMap.put("lastUpdateTime", cmsVideo.getLastUpdateTime());
		}else{
			returnMap.put("lastUpdateTime", ""); 
		}
		if(null != cmsVideo && null != cmsVideo.getCreateTime()){
			returnMap.put("createTime", cmsVideo.getCreateTime());
		}else{
			returnMap.put("createTime", ""); 
		}
		if(null != cmsVideo && null != cmsVideo.getRecommendPosition()){
			returnMap.put("recommendPosition", cmsVideo.getRecommendPosition());
		}else{
			returnMap.put("recommendPosition", ""); 
		}
		if(null != cmsVideo && null != cmsVideo.getPublishTime()){
			returnMap.put("publishTime", cmsVideo.getPublishTime());
		}else{
			returnMap.put("publishTime", ""); 
		}
		if(null != cmsVideo && null != cmsVideo.getRefCustomerId()){
			returnMap.put("refCustomerId", cmsVideo.getRefCustomerId());
		}else{
			returnMap.put("refCustomerId", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getCollectionNum()){
			returnMap.put("collectionNum", cmsVideo.getCollectionNum());
		}else{
			returnMap.put("collectionNum", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getFollowNum()){
			returnMap.put("followNum", cmsVideo.getFollowNum());
		}else{
			returnMap.put("followNum", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getPlayNum()){
			returnMap.put("playNum", cmsVideo.getPlayNum());
		}else{
			returnMap.put("playNum", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getPreferUpNum()){
			returnMap.put("preferUpNum", cmsVideo.getPreferUpNum());
		}else{
			returnMap.put("preferUpNum", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getReprintNum()){
			returnMap.put("reprintNum", cmsVideo.getReprintNum());
		}else{
			returnMap.put("reprintNum", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getReviewNum()){
			returnMap.put("reviewNum", cmsVideo.getReviewNum());
		}else{
			returnMap.put("reviewNum", 0); 
		}
		if(null != cmsVideo && null != cmsVideo.getRecommendVideoName()){
			returnMap.put("recommendVideoName", cmsVideo.getRecommendVideoName());
		}else{
			returnMap.put("recommendVideoName", ""); 
		}
		if(null != cmsVideo && null != cmsVideo.getPlayTime()){
			returnMap.put("playTime", cmsVideo.getPlayTime());
		}else{
			returnMap.put("playTime", ""); 
		}
		// Only the logo key uses the snake_case name video_logo_url; with no video there is
		// nothing to choose from, so it is empty.
		if(null != cmsVideo){
			returnMap.put("video_logo_url", getVideoAttUrl(cmsVideo, useFlag));
		}else{
			returnMap.put("video_logo_url", ""); 
		}
		
		return returnMap;
	}
	

	// useFlag selects which logo variant is returned; unknown values fall back to the main logo
	private String getVideoAttUrl(RecommendResourceVideo cmsVideo, String useFlag) {
		String videoAttUrl = "";
		// A null or blank flag becomes "0", which falls to the default case and so returns the
		// main logo.
		if(null==useFlag || useFlag.trim().length() == 0){
			useFlag = "0";
		}
		// After the step above useFlag is never null here, so only a null video takes the else
		// branch and yields "".
		if(null != cmsVideo && null!=useFlag ){
			if(useFlag.trim().length() >0){
				// The flag is parsed untrimmed, so " 2" or a non-numeric value throws
				// NumberFormatException instead of reaching the fallback. Flags 2 to 6 pick Logo1
				// to Logo5, shifted by one; for example "4" returns getRecommendVideoLogo3().
				switch (Integer.parseInt(useFlag)){
					case 1:
						videoAttUrl = cmsVideo.getRecommendVideoLogo();
						break;
					case 2:
						videoAttUrl = cmsVideo.getRecommendVideoLogo1();
						break;
					case 3:
						videoAttUrl = cmsVideo.getRecommendVideoLogo2();
						break;
					case 4:
						videoAttUrl = cmsVideo.getRecommendVideoLogo3();
						break;
					case 5:
						videoAttUrl = cmsVideo.getRecommendVideoLogo4();
						break;
					case 6:
						videoAttUrl = cmsVideo.getRecommendVideoLogo5();
						break;
					default:
						videoAttUrl = cmsVideo.getRecommendVideoLogo();
						break;
				}
			}
		}else{
			videoAttUrl = "";
		}
		return videoAttUrl;
	}

}
