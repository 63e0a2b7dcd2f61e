/*
 * Checks how actions are routed to commands and how the shared counter statement behaves.
 * UsefulEnum and TurnPageEnum build a key from an operation, a type number and a direction, and
 * CommandService.getCommand resolves that key to a command. The other tests create a case or topic
 * under a nanoTime id, then run either the DAO's updateNum or a command on it and read the
 * counters back.
 */
package com.daldaro.ws.business.useful;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.follow.command.doc.DocPrePageCommand;
import com.daldaro.ws.business.follow.command.video.VideoNextPageCommand;
import com.daldaro.ws.business.follow.enu.TurnPageEnum;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.commad.coll.CaseCollCommand;
import com.daldaro.ws.business.useful.commad.coll.VideoCollDownCommand;
import com.daldaro.ws.business.useful.commad.prefer.CaseUpCommand;
import com.daldaro.ws.business.useful.commad.prefer.TrendsUpCommand;
import com.daldaro.ws.business.useful.commad.relay.NoteRelayCommand;
import com.daldaro.ws.business.useful.commad.reply.DocReplyCommand;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.business.useful.enu.OptEnum;
import com.daldaro.ws.business.useful.enu.UsefulEnum;
import com.daldaro.ws.business.useful.service.CommandService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 有用操作的命令分派(操作 + 资源类型 + 正反 → 命令 key → 命令)与计数语句 useful.update_num。
 */
public class CommandServiceTest extends BaseInterfaceTest {

	@Autowired
	CommandService commandService;
	@Autowired
	UsefulDAO usefulDAO;
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;
	@Autowired
	TopicDAO topicDAO;
	@Autowired
	CustomerPreferDAO customerPreferDAO;

	/** 操作、资源类型与正反取到的每个命令 key 都有命令；翻页同样 */
	@Test
	public void everyNamedCommandIsDispatched() {
		// Walks every operation over types 1 to 7 and both directions. A null key means that
		// combination has no command and is skipped; any other key must resolve.
		for (OptEnum opt : OptEnum.values()) {
			for (int usefulType = 1; usefulType <= 7; usefulType++) {
				for (int upDown = 0; upDown <= 1; upDown++) {
					String key = UsefulEnum.getCommandByType(opt, usefulType, upDown);
					if (key != null) {
						Assert.assertNotNull(key, commandService.getCommand(key));
					}
				}
			}
		}
		// Page-turn keys are built for types 1 and 2 only, with -1 for previous and 1 for next.
		for (int usefulType = 1; usefulType <= 2; usefulType++) {
			Assert.assertNotNull(commandService.getCommand(TurnPageEnum.getCommandByType(usefulType, -1)));
			Assert.assertNotNull(commandService.getCommand(TurnPageEnum.getCommandByType(usefulType, 1)));
		}
		// Spot checks that particular keys reach the expected command classes. For example, PREFER
		// with type 7 and upDown 1 must give a CaseUpCommand.
		Assert.assertTrue(commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.PREFER, 7, 1)) instanceof CaseUpCommand);
		Assert.assertTrue(commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.PREFER, 6, 1)) instanceof TrendsUpCommand);
		Assert.assertTrue(commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.COLL, 1, 0)) instanceof VideoCollDownCommand);
		Assert.assertTrue(commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.RELAY, 5, 1)) instanceof NoteRelayCommand);
		Assert.assertTrue(commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.REPLY, 2, 1)) instanceof DocReplyCommand);
		// CASE_COLL_UP is used as a key directly instead of being built through UsefulEnum.
		Assert.assertTrue(commandService.getCommand(CommandService.CASE_COLL_UP) instanceof CaseCollCommand);
		Assert.assertTrue(commandService.getCommand(TurnPageEnum.getCommandByType(2, -1)) instanceof DocPrePageCommand);
		Assert.assertTrue(commandService.getCommand(TurnPageEnum.getCommandByType(1, 1)) instanceof VideoNextPageCommand);
	}

	/** update_num 按 refId 给命令指定的计数字段加 up(未给时加 1)，不减到 0 以下 */
	@Test
	public void updateNum() {
		// A nanoTime id gives each run a new case, whose collection count the test expects to
		// start at zero.
		Long caseId = System.nanoTime();
		Map caseMap = new HashMap();
		caseMap.put("caseId", caseId);
		caseMap.put("caseName", "useful-case");
		caseBaseinfoDAO.create(caseMap);

		// One call passes up as 1 and the next passes no up, so each adds one and the count reads
		// 2.
		usefulDAO.updateNum(numMap(caseId, 1));
		usefulDAO.updateNum(numMap(caseId, null));
		Assert.assertEquals(Long.valueOf(2), caseBaseinfoDAO.getById(caseId).getCollectionNum());
		// Three decrements from 2 are expected to end at 0, not -1.
		usefulDAO.updateNum(numMap(caseId, -1));
		usefulDAO.updateNum(numMap(caseId, -1));
		usefulDAO.updateNum(numMap(caseId, -1));
		Assert.assertEquals(Long.valueOf(0), caseBaseinfoDAO.getById(caseId).getCollectionNum());
	}

	/** 病例点赞命令：记点赞并给病例的点赞数加 1 */
	@Test
	public void caseUpCommand() {
		Long caseId = System.nanoTime();
		Map caseMap = new HashMap();
		caseMap.put("caseId", caseId);
		caseMap.put("caseName", "useful-up");
		caseBaseinfoDAO.create(caseMap);

		// Only refId, customerId and usefulType are passed; the command finds the case through
		// refId.
		Map param = new HashMap();
		param.put("refId", caseId);
		param.put("customerId", 1);
		param.put("usefulType", 7);
		commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.PREFER, 7, 1)).execute(param);
		Assert.assertEquals(Long.valueOf(1), caseBaseinfoDAO.getById(caseId).getPreferUpNum());
	}

	/** 话题点赞命令：记点赞并给话题的点赞数加 1 */
	@Test
	public void topicUpCommand() {
		Long topicId = System.nanoTime();
		Map topicMap = new HashMap();
		topicMap.put("topicId", topicId);
		topicMap.put("topicName", "useful-topic");
		topicDAO.create(topicMap);

		Map param = new HashMap();
		param.put("refId", topicId);
		param.put("customerId", 1);
		param.put("usefulType", 4);
		// Type 4 is used for topics, both in the key and in the param's usefulType.
		commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.PREFER, 4, 1)).execute(param);
		Assert.assertEquals(Long.valueOf(1), topicDAO.getById(topicId).getPreferUpNum());
		// The prefer record is counted by refId and usefulType. A fresh topic id makes exactly one
		// record expected.
		Map preferMap = new HashMap();
		preferMap.put("refId", topicId);
		preferMap.put("usefulType", 4);
		Assert.assertEquals(1, customerPreferDAO.getCount(preferMap));
	}

	/**
	 * Names the table, counter column and key column for update_num, plus the key value. up is
	 * left out when null, so the statement's default step applies.
	 */
	private static Map numMap(Long caseId, Integer up) {
		Map map = new HashMap();
		map.put("tableName", "case_baseinfo");
		map.put("fieldName", "collection_num");
		map.put("majorKey", "case_id");
		map.put("refId", caseId);
		if (up != null) {
			map.put("up", up);
		}
		return map;
	}
}
