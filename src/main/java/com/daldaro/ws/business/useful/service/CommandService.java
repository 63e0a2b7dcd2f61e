/*
 * Defines the string keys that callers pass to getCommand to pick a Command. The keys cover like
 * (赞), collect and uncollect, reply, relay and un-relay, page-turn and browse actions for several
 * content kinds. The constants' values, not their field names, are what the lookup matches, so a
 * key must match exactly, including case. CommandServiceImpl registers only some of these keys,
 * and it returns null for the rest, such as every conference key.
 */
package com.daldaro.ws.business.useful.service;

import com.daldaro.ws.business.useful.commad.Command;

/**  
 * <p> 业务接口 声明<p>
 */
public interface CommandService {
	
	/** 赞*/
	public static final String CASE_UP = "caseUpCommand";
	public static final String VIDEO_UP = "videoUpCommand";
	public static final String DOC_UP = "docUpCommand";
	public static final String CONFERENCE_UP = "conferenceUpCommand";
	/**
	 * The value has UP in capitals, so only topicUPCommand matches this constant and
	 * topicUpCommand does not; the same holds for the other topic keys.
	 */
	public static final String TOPIC_UP = "topicUPCommand";
	public static final String NOTE_UP = "noteUpCommand";
	/**
	 * The person key has no collect, reply or relay counterpart here.
	 */
	public static final String PERSON_UP = "personUpCommand";
	
	/**收藏  */
	public static final String CASE_COLL_UP = "caseCollUpCommand";
	public static final String VIDEO_COLL_UP = "videoCollUpCommand";
	public static final String DOC_COLL_UP = "docCollUpCommand";
	public static final String CONFERENCE_COLL_UP = "conferenceCollUpCommand";
	public static final String TOPIC_COLL_UP = "topicCollUPCommand";
	public static final String NOTE_COLL_UP = "noteCollUpCommand";
	
	/**
	 * Removal keys exist only for case, video, doc and note, not for conference or topic.
	 */
	public static final String CASE_COLL_DOWN = "caseCollDownCommand";
	public static final String VIDEO_COLL_DOWN = "videoCollDownCommand";
	public static final String DOC_COLL_DOWN = "docCollDownCommand";
	public static final String NOTE_COLL_DOWN = "noteCollDownCommand";
	
	/** 评论 */
	public static final String CASE_REPLY_UP = "caseReplyUpCommand";
	public static final String VIDEO_REPLY_UP = "videoReplyUpCommand";
	public static final String DOC_REPLY_UP = "docReplyUpCommand";
	public static final String CONFERENCE_REPLY_UP = "conferenceReplyUpCommand";
	public static final String TOPIC_REPLY_UP = "topicReplyUPCommand";
	public static final String NOTE_REPLY_UP = "noteReplyUpCommand";
	
	/**转载 */
	public static final String CASE_RELAY_UP = "caseRelayUpCommand";
	public static final String VIDEO_RELAY_UP = "videoRelayUpCommand";
	public static final String DOC_RELAY_UP = "docRelayUpCommand";
	public static final String CONFERENCE_RELAY_UP = "conferenceRelayUpCommand";
	public static final String TOPIC_RELAY_UP = "topicRelayUPCommand";
	public static final String NOTE_RELAY_UP = "noteRelayUpCommand";
	
	/**
	 * Relay removal keys exist only for video, doc and note; there is no case relay removal key.
	 */
	public static final String VIDEO_RELAY_DOWN = "videoRelayDownCommand";
	public static final String DOC_RELAY_DOWN = "docRelayDownCommand";

	public static final String NOTE_RELAY_DOWN = "noteRelayDownCommand";
	
	/**病例详细 上一页*/
	public static final String CASE_PREDOC = "casePredoc";
	
	/**病例详细 下一页*/
	public static final String CASE_NEXTDOC = "caseNextdoc";
	/**文库详细 上一页*/
	public static final String DOC_PREDOC = "docPredoc";
	/**文库详细 下一页*/
	public static final String DOC_NEXTDOC = "docNextdoc";
	/**视频 上一页*/
	public static final String VIDEO_PREVIDEO = "videoPrevideo";
	/**视频 下一页*/
	public static final String VIDEO_NEXTVIDEO = "videoNextvideo";
	
	/**
	 * Browse values have no Command suffix, unlike the action keys above, but getCommand looks
	 * them up the same way.
	 */
	public static final String TOPIC_BROWSE = "topicBrowse";
	public static final String CASE_BROWSE = "caseBrowse";
	public static final String VIDEO_BROWSE = "videoBrowse";
	public static final String DOC_BROWSE = "docBrowse";

	/** 按命令 key 取命令 */
	public Command getCommand(String key);
}
