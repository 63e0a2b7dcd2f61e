/*
 * Stores and reads customer messages through iBATIS statements in the "customer_message."
 * namespace. On create, it builds the message name and body from the referenced content before
 * inserting. create reads the parameter map and looks up the referenced video, document, topic,
 * case or review through the injected DAOs. It then applies three switches in order (content type,
 * message type, operation type), where later steps may overwrite earlier text. The resulting
 * messageName and messageBody are written back into the caller's map, which is then passed to the
 * insert, while the other methods delegate to the generic base class with the namespace prefix.
 */
package com.daldaro.ws.business.customer.message.dao.impl.ibatis;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.constants.ServerConfig;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsTopic;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerMessage;
import com.comm.model.CustomerReviewInsite;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("customerMessageDAO")
public class CustomerMessageDAOImplIbatis extends
		GenericDAOIbatisImpl<CustomerMessage> implements CustomerMessageDAO {
	private static final Logger logger = Logger
			.getLogger(CustomerMessageDAOImplIbatis.class);
	/**
	 * Prefix for every statement id used here; the base class and getSpecialCount join it to the
	 * statement name, e.g. "customer_message.getSpecialCount".
	 */
	private static String IBATIS_NS_PREFIX = "customer_message.";

	/**
	 * These lookups are used only by create, to resolve the referenced content, its owner and that
	 * owner's auth record.
	 */
	@Autowired
	TopicDAO topicDAO;

	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;

	@Autowired
	CustomerAuthDAO authDAO;

	@Autowired
	CustomerReviewInsiteDAO reviewDAO;

	@Autowired
	VideoDAO videoDAO;

	@Autowired
	DocDAO docDAO;

	/**
	 * Returns the new key, or 0 when no row is inserted or when any exception is caught and
	 * printed; the caller's map is changed in place with messageName and messageBody.
	 */
	public Long create(Map paramMap) {
		Long pk = 0L;
		try {
			String messageType = StringTool.getMapString(paramMap,
					"messageType");
			String opType = StringTool.getMapString(paramMap, "opType");
			String refType = StringTool.getMapString(paramMap, "refType");
			String refId = StringTool.getMapString(paramMap, "refId");
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String sendCustomerId = StringTool.getMapString(paramMap,
					"sendCustomerId");
			String reviewId = StringTool.getMapString(paramMap, "refReviewId");
			Integer reviewType = 0;
			String refTypeName = "";
			String messageName = "";
			String messageNameReview = "";
			String messageBody = "";
			Integer bodyLength = 20;
			// Default owner id; it is replaced by the content owner's id when that is set and
			// nonzero, and is later used to fetch the auth record for opType 6.
			Long refCustomerId = ServerConfig.ALLIN_CUSTOME_ID;
			String modifyMessageBody = "";

			// Short path when a required key is blank or the customer is also the sender: the name
			// stays empty and only the fixed refType "9" texts can fill the body. It still inserts
			// when the ids differ and refId is set, e.g. messageType "" with customerId "5",
			// sendCustomerId "7" and refId "3" stores a message with an empty name and body.
			if ((StringUtils.isEmpty(messageType))
					|| (StringUtils.isEmpty(opType))
					|| (StringUtils.isEmpty(refType))
					|| (StringUtils.isEmpty(refId))
					|| (customerId.compareTo(sendCustomerId) == 0)) {
				if (refType.compareTo("9") == 0) {
					if (opType.compareTo("53") == 0) {
						messageBody = "您提交的会员认证信息通过审核";
					}
					if (opType.compareTo("54") == 0) {
						messageBody = "您提交的会员认证信息审核拒绝";
					}
				}
				paramMap.put("messageName", messageName);
				paramMap.put("messageBody", messageBody);
				if ((customerId.compareTo(sendCustomerId) != 0)
						&& (!StringUtils.isEmpty(customerId))
						&& (!StringUtils.isEmpty(sendCustomerId))
						&& (!StringUtils.isEmpty(refId))) {
					pk = create(IBATIS_NS_PREFIX, paramMap);
				}
				return pk;
			}

			// From here refType must be numeric; a parse failure lands in the catch and returns 0.
			reviewType = Integer.valueOf(refType);

			// For refType 8 with opType 1, the review named by refReviewId supplies the body text,
			// and its parent review supplies the name when the parent belongs to customerId.
			if ((reviewType.compareTo(Integer.valueOf(8)) == 0)
					&& (opType.compareTo("1") == 0)) {
				boolean isExist = false;
				int i = 0;
				CustomerReviewInsite customerReview = this.reviewDAO
						.getById(Long.valueOf(reviewId));

				if ((null != customerReview)
						&& (null != customerReview.getReviewContent())) {
					// Review text longer than 100 characters is cut to its first 99; text of
					// exactly 100 characters is kept whole.
					if (customerReview.getReviewContent().toString().length() > 100)
						messageBody = customerReview.getReviewContent()
								.toString().substring(0, 99);
					else {
						messageBody = customerReview.getReviewContent();
					}
				}

				if ((null != customerReview) && (null != customerReview.getId())) {
					CustomerReviewInsite customerReviewParent = this.reviewDAO
							.getById(customerReview.getParentId());
					if ((null != customerReviewParent)
							&& (customerReviewParent.getCustomerId().compareTo(
									Long.valueOf(customerId)) == 0))
						if (customerReviewParent.getReviewContent().toString()
								.length() > 100)
							messageNameReview = customerReviewParent
									.getReviewContent().toString()
									.substring(0, 99);
						else {
							messageNameReview = customerReviewParent
									.getReviewContent();
						}
				}
				// Walk up to the root review (at most 50 levels) to find the original content type
				while (!isExist) {
					// Each step replaces customerReview with its parent. At the root (parentId 0),
					// reviewType takes the root's type, so the switch below handles the original
					// content. After 50 hops reviewType stays 8.
					if (customerReview.getParentId().compareTo(Long.valueOf(0L)) != 0) {
						CustomerReviewInsite customerReview1 = this.reviewDAO
								.getById(customerReview.getParentId());
						customerReview = customerReview1;
						i++;
						if (i >= 50)
							isExist = true;
					} else {
						reviewType = customerReview.getReviewType().intValue();
						isExist = true;
					}
				}
			}

			// Resolves the content by refId and sets messageName, the label refTypeName, the owner
			// refCustomerId and, for documents, topics and cases, the update-time text
			// modifyMessageBody. Types 3, 5 and 6 and unknown values leave these at their
			// defaults.
			switch (reviewType.intValue()) {
			case 1:
				CmsVideo cmsVideo = this.videoDAO.getById(Long
						.valueOf(refId));
				if (cmsVideo != null) {
					// A parent-review excerpt found above takes precedence over the content title.
					if (StringUtils.isEmpty(messageNameReview))
						messageName = cmsVideo.getVideoName();
					else {
						messageName = messageNameReview;
					}

					// bodyLength follows the abstract's length when it is between 1 and 20,
					// otherwise it stays 20: an abstract of 12 characters gives 12, one of 30
					// keeps 20.
					if ((cmsVideo.getVideoAbstract().length() <= 20)
							&& (cmsVideo.getVideoAbstract().length() > 0)) {
						bodyLength = cmsVideo.getVideoAbstract().length();
					}
					// The label depends on whether the addressee owns the content or not, compared
					// on the decimal text of the owner id.
					if (customerId.equalsIgnoreCase(cmsVideo.getRefCustomerId()
							.toString()))
						refTypeName = "的视频";
					else {
						refTypeName = "关注的视频";
					}

					if ((null != cmsVideo.getRefCustomerId())
							&& (cmsVideo.getRefCustomerId().compareTo(
									Long.valueOf(0L)) != 0)) {
						refCustomerId = cmsVideo.getRefCustomerId();
					}
				}
				break;
			case 2:
				refTypeName = "文档";
				CmsDoc cmsDoc = this.docDAO.getById(Long.valueOf(refId));
				if (cmsDoc != null) {
					if (StringUtils.isEmpty(messageNameReview))
						messageName = cmsDoc.getDocName();
					else {
						messageName = messageNameReview;
					}

					if ((cmsDoc.getDocAbstract().length() <= 20)
							&& (cmsDoc.getDocAbstract().length() > 0)) {
						bodyLength = cmsDoc.getDocAbstract().length();
					}
					if (customerId.equalsIgnoreCase(cmsDoc.getRefCustomerId()
							.toString()))
						refTypeName = "的文档";
					else {
						refTypeName = "关注的文档";
					}

					if ((null != cmsDoc.getRefCustomerId())
							&& (cmsDoc.getRefCustomerId().compareTo(
									Long.valueOf(0L)) != 0)) {
						refCustomerId = cmsDoc.getRefCustomerId();
					}
					// Update-time text, the timestamp followed by a fixed suffix; it is only used
					// when opType is 6.
					modifyMessageBody = new StringBuilder(String.valueOf(cmsDoc
							.getLastUpdateTime())).append("更新了该文库")
							.toString();
				}
				break;

			case 4:
				refTypeName = "话题";
				CmsTopic cmsTopic = this.topicDAO.getById(Long
						.valueOf(refId));
				if (cmsTopic != null) {
					messageName = cmsTopic.getTopicName();
					if ((cmsTopic.getTopicDiscuss().length() <= 20)
							&& (cmsTopic.getTopicDiscuss().length() > 0)) {
						bodyLength = cmsTopic.getTopicDiscuss().length();
					}
					// A topic with an empty name that is owned by the addressee takes the start of
					// its discussion as its name: a 30-character discussion gives its first 20
					// characters, a 12-character one the whole text. An empty discussion gets a
					// fixed placeholder.
					if ((StringUtils.isEmpty(messageName))
							&& (null != cmsTopic.getCustomerId())
							&& (cmsTopic.getCustomerId().compareTo(
									Long.valueOf(customerId)) == 0)) {
						if (cmsTopic.getTopicDiscuss().length() != 0)
							messageName = cmsTopic.getTopicDiscuss()
									.substring(0, bodyLength.intValue());
						else {
							messageName = "看图讨论";
						}
					}
					// Unlike the other types, here the review excerpt overrides the name after the
					// topic fallback.
					if (!StringUtils.isEmpty(messageNameReview)) {
						messageName = messageNameReview;
					}
					if (customerId.equalsIgnoreCase(cmsTopic.getCustomerId()
							.toString()))
						refTypeName = "的话题";
					else {
						refTypeName = "关注的话题";
					}

					if ((null != cmsTopic.getCustomerId())
							&& (cmsTopic.getCustomerId().compareTo(
									Long.valueOf(0L)) != 0)) {
						refCustomerId = cmsTopic.getCustomerId();
					}
					modifyMessageBody = new StringBuilder(String.valueOf(cmsTopic
							.getLastReplyTime())).append("更新了该话题")
							.toString();
				}
				break;
			case 7:
				refTypeName = "病例";
				CaseBaseinfo caseBaseinfo = this.caseBaseinfoDAO
						.getById(Long.valueOf(refId));
				if (caseBaseinfo != null) {
					if (StringUtils.isEmpty(messageNameReview))
						messageName = caseBaseinfo.getCaseName();
					else {
						messageName = messageNameReview;
					}

					if ((caseBaseinfo.getMainNarrate().length() <= 20)
							&& (caseBaseinfo.getMainNarrate().length() > 0)) {
						bodyLength = caseBaseinfo.getMainNarrate().length();
					}
					if (customerId.equalsIgnoreCase(caseBaseinfo
							.getRefCustomerId().toString()))
						refTypeName = "的病例";
					else {
						refTypeName = "关注的病例";
					}

					if ((null != caseBaseinfo.getRefCustomerId())
							&& (caseBaseinfo.getRefCustomerId().compareTo(
									Long.valueOf(0L)) != 0)) {
						refCustomerId = caseBaseinfo.getRefCustomerId();
					}
					modifyMessageBody = new StringBuilder(String
							.valueOf(caseBaseinfo.getMoidfyTime()))
							.append("更新了该病例").toString();
				}
				break;
			case 8:
				refTypeName = "您的回应";
				break;
			case 9:
				refTypeName = "您个人";
				break;
			case 3:
			case 5:
			case 6:
			}

			// Only messageType 2 rewrites the body. For the review and personal labels, the label
			// is prefixed to the existing body. Otherwise the body becomes "您" + label + 《name》,
			// e.g. label "的视频" and name "A" give "您的视频《A》".
			switch (Integer.parseInt(messageType)) {

			case 2:
				if ((refTypeName.equalsIgnoreCase("您的回应"))
						|| (refTypeName.equalsIgnoreCase("您个人"))) {
					messageBody = new StringBuilder(String.valueOf(refTypeName))
							.append(messageBody).toString();
				} else {
					messageBody = new StringBuilder("您").append(refTypeName)
							.append("《").append(messageName).append("》")
							.toString();
				}
				break;
			default:
				break;
			}

			// opType 1 to 4 keep the body, 5 appends a fixed suffix, 6 replaces it with the
			// update-time text, and 51 and 52 build an upload-result text from the label and name.
			// A non-numeric opType throws and returns 0.
			switch (Integer.parseInt(opType)) {

			case 1:
			case 2:
			case 3:
			case 4:
				break;
			case 5:
				messageBody = new StringBuilder(String.valueOf(messageBody))
						.append("新增赞").toString();
				break;
			case 6:
				// With a null last name on the owner's auth record, the update text stands alone;
				// otherwise it is prefixed with "于".
				CustomerAuth customerAuth = this.authDAO
						.getById(refCustomerId);
				if ((customerAuth.getLastName() == null)
						&& (customerAuth.getLastName() == null))
					messageBody = modifyMessageBody;
				else
					messageBody = new StringBuilder("于").append(
							modifyMessageBody).toString();
				break;
			case 51:
				messageBody = new StringBuilder("您上传").append(refTypeName)
						.append("《").append(messageName).append("》")
						.append("通过审核").toString();
				break;
			case 52:
				messageBody = new StringBuilder("您上传").append(refTypeName)
						.append("《").append(messageName).append("》")
						.append("审核拒绝").toString();
				break;
			default:
			}

			// Applied last, so for refType "9" with opType "53" or "54" the fixed texts replace
			// whatever body was built above.
			if (refType.compareTo("9") == 0) {
				if (opType.compareTo("53") == 0) {
					messageBody = "您提交的会员认证信息通过审核";
				}
				if (opType.compareTo("54") == 0) {
					messageBody = "您提交的会员认证信息审核拒绝";
				}
			}
			paramMap.put("messageName", messageName);
			paramMap.put("messageBody", messageBody);
			// No message is stored when the customer is the sender or when either id or refId is
			// blank, which leaves pk at 0.
			if ((customerId.compareTo(sendCustomerId) != 0)
					&& (!StringUtils.isEmpty(customerId))
					&& (!StringUtils.isEmpty(sendCustomerId))
					&& (!StringUtils.isEmpty(refId)))
				pk = create(IBATIS_NS_PREFIX, paramMap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return pk;
	}

	/**
	 * This and the following read methods delegate to the generic base class, passing the
	 * namespace prefix that selects the statement.
	 */
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	public CustomerMessage getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	public List<CustomerMessage> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	public int getCount(Map paramMap) {
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	/**
	 * Runs the getSpecialCount statement directly through the SQL map template and unboxes its
	 * Integer result.
	 */
	public int getSpecialCount(Map paramMap) {
		return (Integer) getSqlMapClientTemplate().queryForObject(
				new StringBuilder(String.valueOf(IBATIS_NS_PREFIX)).append(
						"getSpecialCount").toString(), paramMap);
	}
}
