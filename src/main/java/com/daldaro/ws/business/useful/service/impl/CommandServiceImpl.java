/*
 * Maps string keys, declared as constants on CommandService, to Command beans that Spring injects
 * into this class's fields. Spring fills the fields when it creates the bean. After that,
 * getCommand builds a fresh key-to-bean HashMap on every call and returns the bean for the
 * requested key, or null if the key has no entry. The injected fields are only read, so nothing is
 * shared between calls.
 */
package com.daldaro.ws.business.useful.service.impl;

import com.daldaro.ws.business.follow.command.casebase.CaseBrowseCommand;
import com.daldaro.ws.business.follow.command.doc.DocBrowseCommand;
import com.daldaro.ws.business.follow.command.doc.DocNextPageCommand;
import com.daldaro.ws.business.follow.command.doc.DocPrePageCommand;
import com.daldaro.ws.business.follow.command.doc.VideoBrowseCommand;
import com.daldaro.ws.business.follow.command.topic.TopicBrowseCommand;
import com.daldaro.ws.business.follow.command.video.VideoNextPageCommand;
import com.daldaro.ws.business.follow.command.video.VideoPrePageCommand;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.commad.coll.CaseCollCommand;
import com.daldaro.ws.business.useful.commad.coll.CaseCollDownCommand;
import com.daldaro.ws.business.useful.commad.coll.ConferenceCollCommand;
import com.daldaro.ws.business.useful.commad.coll.DocCollCommand;
import com.daldaro.ws.business.useful.commad.coll.DocCollDownCommand;
import com.daldaro.ws.business.useful.commad.coll.NoteCollCommand;
import com.daldaro.ws.business.useful.commad.coll.NoteCollDownCommand;
import com.daldaro.ws.business.useful.commad.coll.TopicCollCommand;
import com.daldaro.ws.business.useful.commad.coll.VideoCollCommand;
import com.daldaro.ws.business.useful.commad.coll.VideoCollDownCommand;
import com.daldaro.ws.business.useful.commad.prefer.CaseUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.ConferenceUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.DocUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.NoteUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.TopicUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.TrendsUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.VideoUpCommand;
import com.daldaro.ws.business.useful.commad.relay.CaseRelayCommand;
import com.daldaro.ws.business.useful.commad.relay.ConferenceRelayCommand;
import com.daldaro.ws.business.useful.commad.relay.DocRelayCommand;
import com.daldaro.ws.business.useful.commad.relay.DocRelayDownCommand;
import com.daldaro.ws.business.useful.commad.relay.NoteRelayCommand;
import com.daldaro.ws.business.useful.commad.relay.NoteRelayDownCommand;
import com.daldaro.ws.business.useful.commad.relay.TopicRelayCommand;
import com.daldaro.ws.business.useful.commad.relay.VideoRelayCommand;
import com.daldaro.ws.business.useful.commad.relay.VideoRelayDownCommand;
import com.daldaro.ws.business.useful.commad.reply.CaseReplyCommand;
import com.daldaro.ws.business.useful.commad.reply.ConferenceReplyCommand;
import com.daldaro.ws.business.useful.commad.reply.DocReplyCommand;
import com.daldaro.ws.business.useful.commad.reply.NoteReplyCommand;
import com.daldaro.ws.business.useful.commad.reply.TopicReplyCommand;
import com.daldaro.ws.business.useful.commad.reply.VideoReplyCommand;
import com.daldaro.ws.business.useful.service.CommandService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "commandService". By Spring's default singleton scope, one
 * instance serves every caller. That is workable because getCommand writes only to a map local to
 * each call.
 */
@Service("commandService")
public class CommandServiceImpl implements CommandService {	
	//--------------------------------赞
	@Autowired
	private VideoUpCommand videoUpCommand;

	@Autowired
	private DocUpCommand docUpCommand;

	@Autowired
	private NoteUpCommand noteUpCommand;

	/**
	 * Looked up in getCommand under the PERSON_UP key, not a key named after this field.
	 */
	@Autowired
	private TrendsUpCommand trendsUpCommand;
	
	//--------------------------------收藏
	@Autowired
	private VideoCollCommand videoCollCommand;

	/**
	 * The plain collect commands are looked up by *_COLL_UP keys.
	 */
	@Autowired
	private DocCollCommand docCollCommand;

	@Autowired
	private NoteCollCommand noteCollCommand;
	
	/**
	 * The Down variants are registered under *_COLL_DOWN keys, separate from the *_COLL_UP keys
	 * used for the collect commands above.
	 */
	@Autowired
	private VideoCollDownCommand videoCollDownCommand;

	@Autowired
	private DocCollDownCommand docCollDownCommand;
		
	@Autowired
	private NoteCollDownCommand noteCollDownCommand;
	
	
	//--------------------------------评论
	@Autowired
	private VideoReplyCommand videoReplyCommand;

	/**
	 * Each reply command is looked up under a *_REPLY_UP key; there are no reply-down entries.
	 */
	@Autowired
	private DocReplyCommand docReplyCommand;

	@Autowired
	private NoteReplyCommand noteReplyCommand;
	//--------------------------------转发
	
	@Autowired
	private VideoRelayCommand videoRelayCommand;

	@Autowired
	private DocRelayCommand docRelayCommand;

	@Autowired
	private NoteRelayCommand noteRelayCommand;
	
	/**
	 * Relay-down commands use *_RELAY_DOWN keys, paired with the *_RELAY_UP keys of the relay
	 * commands above.
	 */
	@Autowired
	private VideoRelayDownCommand videoRelayDownCommand;

	@Autowired
	private DocRelayDownCommand docRelayDownCommand;
	

	@Autowired
	private NoteRelayDownCommand noteRelayDownCommand;
	
	//--------------------------------翻页
	
	@Autowired
	private DocPrePageCommand docPrePageCommand;

	/**
	 * The page commands come from the follow.command packages rather than useful.commad, but they
	 * go into the same map as everything else.
	 */
	@Autowired
	private DocNextPageCommand docNextPageCommand;
	
	@Autowired
	private VideoPrePageCommand videoPrePageCommand;

	/**
	 * Mapped under VIDEO_NEXTVIDEO, alongside VIDEO_PREVIDEO for the previous-page command.
	 */
	@Autowired
	private VideoNextPageCommand videoNextPageCommand;

	

	/**
	 * The four browse commands are looked up by DOC_BROWSE, VIDEO_BROWSE, CASE_BROWSE and
	 * TOPIC_BROWSE.
	 */
	@Autowired
	private DocBrowseCommand docBrowseCommand;
	
	@Autowired
	private VideoBrowseCommand videoBrowseCommand;

	@Autowired
	private CaseBrowseCommand caseBrowseCommand;
	
	@Autowired
	private TopicBrowseCommand topicBrowseCommand;
	
	//--------------------------------病例
	@Autowired
	private CaseUpCommand caseUpCommand;

	@Autowired
	private CaseCollCommand caseCollCommand;

	/**
	 * Of case, topic and conference, only case has a collect-down entry (CASE_COLL_DOWN). None of
	 * the three has a relay-down entry.
	 */
	@Autowired
	private CaseCollDownCommand caseCollDownCommand;

	@Autowired
	private CaseReplyCommand caseReplyCommand;

	@Autowired
	private CaseRelayCommand caseRelayCommand;
	
	//--------------------------------话题
	@Autowired
	private TopicUpCommand topicUpCommand;

	/**
	 * Topic keys follow the TOPIC_*_UP pattern, with TOPIC_UP for the plain up action.
	 */
	@Autowired
	private TopicCollCommand topicCollCommand;

	@Autowired
	private TopicReplyCommand topicReplyCommand;

	@Autowired
	private TopicRelayCommand topicRelayCommand;
	
	//--------------------------------会议
	@Autowired
	private ConferenceUpCommand conferenceUpCommand;

	@Autowired
	private ConferenceCollCommand conferenceCollCommand;

	@Autowired
	private ConferenceReplyCommand conferenceReplyCommand;

	/**
	 * This is the last injected field. A new command needs both a field here and a matching put in
	 * getCommand; without the put, getCommand returns null for its key.
	 */
	@Autowired
	private ConferenceRelayCommand conferenceRelayCommand;
	
	
	
	
	
	
	/**
	 * Returns the bean for key. For example, getCommand(CommandService.DOC_COLL_DOWN) yields
	 * docCollDownCommand, while any string matching none of the forty registered constants yields
	 * null, which callers must handle.
	 */
	public Command getCommand(String key) {
		// Because the map is local and rebuilt on each call (forty puts), concurrent callers never
		// touch the same map. It always holds the fields as they are at call time.
		Map<String, Command> commandContainer = new HashMap<>();
		
		// Keys must be distinct strings. If two CommandService constants shared a value, the later
		// put would replace the earlier, and the first command could never be returned.
		commandContainer.put(CommandService.VIDEO_UP, videoUpCommand);
		commandContainer.put(CommandService.DOC_UP, docUpCommand);
		commandContainer.put(CommandService.NOTE_UP, noteUpCommand);
		// PERSON_UP resolves to the trends up command, so a lookup by PERSON_UP reaches
		// trendsUpCommand.
		commandContainer.put(CommandService.PERSON_UP, trendsUpCommand);
		
		commandContainer.put(CommandService.VIDEO_COLL_UP, videoCollCommand);
		commandContainer.put(CommandService.DOC_COLL_UP, docCollCommand);
		commandContainer.put(CommandService.NOTE_COLL_UP, noteCollCommand);
		
		// These keys undo the collect actions put just above; each content type has its own
		// COLL_UP and COLL_DOWN pair.
		commandContainer.put(CommandService.VIDEO_COLL_DOWN, videoCollDownCommand);
		commandContainer.put(CommandService.DOC_COLL_DOWN, docCollDownCommand);
		commandContainer.put(CommandService.NOTE_COLL_DOWN, noteCollDownCommand);
		
		commandContainer.put(CommandService.VIDEO_REPLY_UP, videoReplyCommand);
		commandContainer.put(CommandService.DOC_REPLY_UP, docReplyCommand);
		commandContainer.put(CommandService.NOTE_REPLY_UP, noteReplyCommand);
		
		commandContainer.put(CommandService.VIDEO_RELAY_UP, videoRelayCommand);
		commandContainer.put(CommandService.DOC_RELAY_UP, docRelayCommand);
		commandContainer.put(CommandService.NOTE_RELAY_UP, noteRelayCommand);
		
		// Relay-down keys exist only for video, doc and note.
		commandContainer.put(CommandService.VIDEO_RELAY_DOWN, videoRelayDownCommand);
		commandContainer.put(CommandService.DOC_RELAY_DOWN, docRelayDownCommand);
		commandContainer.put(CommandService.NOTE_RELAY_DOWN, noteRelayDownCommand);
		
		// Previous- and next-page keys are defined only for doc and video.
		commandContainer.put(CommandService.DOC_PREDOC, docPrePageCommand);
		commandContainer.put(CommandService.DOC_NEXTDOC, docNextPageCommand);
		commandContainer.put(CommandService.VIDEO_PREVIDEO, videoPrePageCommand);
		commandContainer.put(CommandService.VIDEO_NEXTVIDEO, videoNextPageCommand);
		
		commandContainer.put(CommandService.VIDEO_BROWSE, videoBrowseCommand);
		commandContainer.put(CommandService.DOC_BROWSE, docBrowseCommand);
		commandContainer.put(CommandService.CASE_BROWSE, caseBrowseCommand);
		commandContainer.put(CommandService.TOPIC_BROWSE, topicBrowseCommand);
		
		// The case, topic and conference entries follow. Their insertion order does not matter,
		// since lookup is by key only.
		commandContainer.put(CommandService.CASE_UP, caseUpCommand);
		commandContainer.put(CommandService.CASE_COLL_UP, caseCollCommand);
		commandContainer.put(CommandService.CASE_COLL_DOWN, caseCollDownCommand);
		commandContainer.put(CommandService.CASE_REPLY_UP, caseReplyCommand);
		commandContainer.put(CommandService.CASE_RELAY_UP, caseRelayCommand);
		commandContainer.put(CommandService.TOPIC_UP, topicUpCommand);
		commandContainer.put(CommandService.TOPIC_COLL_UP, topicCollCommand);
		commandContainer.put(CommandService.TOPIC_REPLY_UP, topicReplyCommand);
		commandContainer.put(CommandService.TOPIC_RELAY_UP, topicRelayCommand);
		commandContainer.put(CommandService.CONFERENCE_UP, conferenceUpCommand);
		commandContainer.put(CommandService.CONFERENCE_COLL_UP, conferenceCollCommand);
		commandContainer.put(CommandService.CONFERENCE_REPLY_UP, conferenceReplyCommand);
		commandContainer.put(CommandService.CONFERENCE_RELAY_UP, conferenceRelayCommand);
		// HashMap.get returns null for an unknown key, so no exception is raised here. The failure
		// shows up only when the caller uses the result.
		return commandContainer.get(key);
	}
 

}
