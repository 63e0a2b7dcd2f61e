/*
 * Maps each scoring action (an OptEnum operation, a content type number and an up/down flag) to a
 * display label and a command key string. Two static lookups scan values() in declaration order:
 * one matches on the type number alone to pick a constant, the other matches the full triple to
 * return its command key.
 */
package com.daldaro.ws.business.useful.enu;

/**  
 * <p> 打分类型枚举 <p>
 */
public enum UsefulEnum{
	
	/**
	 * Type numbers are shared across operation groups, so the triple (operation, type, up/down) is
	 * what separates constants; several DOWN entries carry a null command key.
	 */
	VIDEO_UP(OptEnum.PREFER, 1, 1, "视频", "videoUpCommand")
	,CASE_UP(OptEnum.PREFER, 7, 1, "病例", "caseUpCommand")
	,DOC_UP(OptEnum.PREFER, 2, 1, "文库", "docUpCommand")
	,DOC_DOWN(OptEnum.PREFER, 2, 0, "文库", null)
	,CONFERENCE_UP(OptEnum.PREFER, 3, 1, "会议", "conferenceUpCommand")
	,CONFERENCE_DOWN(OptEnum.PREFER, 3, 0, "会议", null)
	,TOPIC_UP(OptEnum.PREFER, 4, 1, "话题", "topicUPCommand")
	,TOPIC_DOWN(OptEnum.PREFER, 4, 0, "话题", null)
	,NOTE_UP(OptEnum.PREFER, 5, 1, "笔记", "noteUpCommand")
	,NOTE_DOWN(OptEnum.PREFER, 5, 0, "笔记", null)
	,PERSON_UP(OptEnum.PREFER, 6, 1, "人", "personUpCommand")
	, PERSON_DOWN(OptEnum.PREFER, 6, 0, "人", null)

	// 收藏
	,VIDEO_COLL_UP(OptEnum.COLL, 1, 1, "视频", "videoCollUpCommand")
	,DOC_COLL_UP(OptEnum.COLL, 2, 1, "文库", "docCollUpCommand")
	,CONFERENCE_COLL_UP(OptEnum.COLL, 3, 1, "会议", "conferenceCollUpCommand")
	,TOPIC_COLL_UP(OptEnum.COLL, 4, 1, "话题", "topicCollUPCommand")
	,NOTE_COLL_UP(OptEnum.COLL, 5, 1, "笔记", "noteCollUpCommand")
	,VIDEO_COLL_DOWN(OptEnum.COLL, 1, 0, "视频", "videoCollDownCommand")
	,DOC_COLL_DOWN(OptEnum.COLL, 2, 0, "文库", "docCollDownCommand")
	,NOTE_COLL_DOWN(OptEnum.COLL, 5, 0, "笔记", "noteCollDownCommand")
	,CASE_COLL_UP(OptEnum.COLL, 7, 1, "病例", "caseCollUpCommand")
	,CASE_COLL_DOWN(OptEnum.COLL, 7, 0, "病例", "caseCollDownCommand")
	
	// 评论
	,VIDEO_REPLY_UP(OptEnum.REPLY, 1, 1, "视频", "videoReplyUpCommand")
	,DOC_REPLY_UP(OptEnum.REPLY, 2, 1, "文库", "docReplyUpCommand")
	,CONFERENCE_REPLY_UP(OptEnum.REPLY, 3, 1, "会议", "conferenceReplyUpCommand")
	,TOPIC_REPLY_UP(OptEnum.REPLY, 4, 1, "话题", "topicReplyUPCommand")
	,NOTE_REPLY_UP(OptEnum.REPLY, 5, 1, "笔记", "noteReplyUpCommand")
	,CASE_REPLY_UP(OptEnum.REPLY, 7, 1, "病例", "caseReplyUpCommand")
	
	//转发
	,VIDEO_RELAY_UP(OptEnum.RELAY, 1, 1, "视频", "videoRelayUpCommand")
	,DOC_RELAY_UP(OptEnum.RELAY, 2, 1, "文库", "docRelayUpCommand")
	,CONFERENCE_RELAY_UP(OptEnum.RELAY, 3, 1, "会议", "conferenceRelayUpCommand")
	,TOPIC_RELAY_UP(OptEnum.RELAY, 4, 1, "话题", "topicRelayUPCommand")
	,NOTE_RELAY_UP(OptEnum.RELAY, 5, 1, "笔记", "noteRelayUpCommand")
	,CASE_RELAY_UP(OptEnum.RELAY, 7, 1, "病例", "caseRelayUpCommand")
	,VIDEO_RELAY_DOWN(OptEnum.RELAY, 1, 0, "视频", "videoRelayDownCommand")
	,DOC_RELAY_DOWN(OptEnum.RELAY, 2, 0, "文库", "docRelayDownCommand")
	,NOTE_RELAY_DOWN(OptEnum.RELAY, 5, 0, "笔记", "noteRelayDownCommand")
	
	;
	/**选择操作*/
	private OptEnum opt;
	/**分析类型：笔记、视频等*/
	private int usefulType;
	/**正反值：1 为正，0 为反*/
	private int upDownValue;
	/**操作描述*/
	private String text;
	/**操作命令key*/
	private String commandKey;
	
	
	
	
	private UsefulEnum(OptEnum opt, int usefulType, int upDownValue,
			String text, String commandKey) {
		this.opt = opt;
		this.usefulType = usefulType;
		this.upDownValue = upDownValue;
		this.text = text;
		this.commandKey = commandKey;
	}

	
	/**
	 * Only usefulType is compared, ignoring opt and upDownValue, so the first declared constant
	 * with that number wins: getMediaType(2) returns DOC_UP and getMediaType(7) returns CASE_UP.
	 */
	public static UsefulEnum getMediaType(int value){
		UsefulEnum[] types = UsefulEnum.values();
		for (UsefulEnum type : types) {
			if(type.usefulType == value)
				return type;
		}
		// An unmatched number, e.g. 0 or 8, falls back to VIDEO_UP instead of null.
		return VIDEO_UP;
	}
	
	public static String getCommandByType(OptEnum opt, int usefulType, int upDownValue){
		UsefulEnum[] types = UsefulEnum.values();
		for (UsefulEnum type : types) {

			// Operations are compared through getValue() rather than by reference, and opt must be
			// non-null since getValue() is called on it.
			if(type.opt.getValue()==opt.getValue()
					&& type.usefulType == usefulType
					&& type.upDownValue == upDownValue)
				return type.commandKey;
		}
		// Null covers both a triple with no constant and a matched constant whose key is null:
		// (PREFER, 2, 0) finds DOC_DOWN and still returns null, so callers cannot tell the two
		// apart.
		return null;
	}
	
}
