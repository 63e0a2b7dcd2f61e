/*
 * Exercises the question resources. Answers are created, rescored and queried by answerId,
 * including the maximum-score query on a matching and a non-matching filter. Choices are created
 * empty, then moved to a fresh questionId to get a filter that only they match. The sub-answer and
 * options resources are checked with id alone.
 */
package com.daldaro.ws.business.question;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.question.resource.QuestionAnswerResource;
import com.daldaro.ws.business.question.resource.QuestionAnswerSubResource;
import com.daldaro.ws.business.question.resource.QuestionChoiceResource;
import com.daldaro.ws.business.question.resource.QuestionOptionsResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /question/*: answers (their answer id is the creation time; the highest score), choices and the id-only resources.
 */
public class QuestionResourcesTest extends BaseInterfaceTest {

	@Autowired
	QuestionAnswerResource answerResource;
	@Autowired
	QuestionAnswerSubResource answerSubResource;
	@Autowired
	QuestionChoiceResource choiceResource;
	@Autowired
	QuestionOptionsResource optionsResource;

	/**
	 * Builds a request map from alternating keys and values; an odd count throws on the final key.
	 */
	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * Asserts that the call succeeded, then returns the key the response carries.
	 */
	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	@Test
	public void answer() throws Exception {
		// The key returned by create is the answerId, which getById, update and every filter below
		// use.
		Long answerId = pk(answerResource.create(map("score", 4)));
		Assert.assertEquals(Integer.valueOf(4), answerResource.getById(answerId).getScore());
		Assert.assertTrue(answerResource.update(map("answerId", answerId, "score", 6)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(6), answerResource.getById(answerId).getScore());

		String query = "{\"answerId\":" + answerId;
		Assert.assertEquals(1, answerResource.getList(query + "}").size());
		Assert.assertEquals(1, answerResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), answerResource.getCount(query + "}"));
		// With one row of score 6 the maximum is 6; a filter matching no row, answerId -1, yields
		// 0 rather than null.
		Assert.assertEquals(Integer.valueOf(6), answerResource.getMaxScore(query + "}"));
		Assert.assertEquals(Integer.valueOf(0), answerResource.getMaxScore("{\"answerId\":-1}"));
	}

	@Test
	public void choice() {
		// Even when created from an empty map, the choice has a questionId.
		Long id = pk(choiceResource.create(map()));
		Assert.assertNotNull(choiceResource.getById(id).getQuestionId());
		long question = System.nanoTime();
		// A nanoTime questionId gives a filter that only this row matches, so the count and the
		// total can be 1.
		Assert.assertTrue(choiceResource.update(map("id", id, "questionId", question)).getResponseStatus());
		Assert.assertEquals(id, choiceResource.getList("{\"questionId\":" + question + "}").get(0).getId());
		Assert.assertEquals(1, choiceResource.getPageList("{\"questionId\":" + question + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), choiceResource.getCount("{\"questionId\":" + question + "}"));
	}

	@Test
	public void idOnlyResources() {
		// Both resources are driven with id as the only field, so each query filters by the id
		// just returned.
		Long id = pk(answerSubResource.create(map()));
		Assert.assertEquals(id, answerSubResource.getById(id).getId());
		Assert.assertTrue(answerSubResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, answerSubResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, answerSubResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), answerSubResource.getCount("{\"id\":" + id + "}"));

		id = pk(optionsResource.create(map()));
		Assert.assertEquals(id, optionsResource.getById(id).getId());
		Assert.assertTrue(optionsResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, optionsResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, optionsResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), optionsResource.getCount("{\"id\":" + id + "}"));
	}
}
