/*
 * A base class for Spring-run JUnit tests of HTTP interfaces. getResponse sends a request through
 * a Restlet client, validInterface asserts a 200 JSON reply, and outputText prints the body and
 * returns it. A subclass normally calls them in that order on the same Response. Every getResponse
 * call replaces the shared client field with a new Client.
 */
package com.comm.util.junit;

import java.util.Map;

import junit.framework.Assert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.restlet.Client;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.MediaType;
import org.restlet.data.Method;
import org.restlet.data.Protocol;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;
import org.springframework.test.context.support.DirtiesContextTestExecutionListener;
import org.springframework.test.context.transaction.TransactionalTestExecutionListener;

/**
 * The wildcard loads every applicationContext*.xml file on the classpath into one test context.
 */
@ContextConfiguration(locations = "classpath:resources/spring/applicationContext*.xml")
@RunWith(SpringJUnit4ClassRunner.class)
//测试控制类型
@TestExecutionListeners({ DependencyInjectionTestExecutionListener.class, DirtiesContextTestExecutionListener.class,TransactionalTestExecutionListener.class })
/**
 * springMvc测试时使用
 */
public class BaseInterfaceTest {
	public Map paramMap = null;

	public int startPage = 1;
	public int pageSize = 10;
	Client client = null;
	// Holds "true", the text form of Boolean.TRUE, for comparing against flag strings in a
	// response body.
	public static String return_flag_true = String.valueOf(Boolean.TRUE);

	// Each call builds a new HTTP Client and stores it in the field, so the field only ever holds
	// the client of the latest request.
	public Response getResponse(Method method,String url){
		client = new Client(Protocol.HTTP);
		Request request = new Request(method,url);
		Response response = client.handle(request);
		return response;
	}
	/**
	 * 是否url正常，返回200，且返回json
	 * 
	 * @param response
	 */
	public void validInterface(Response response) {
		System.out.println("response="+response);
		Assert.assertEquals(200, response.getStatus().getCode());
		// Entity availability is asserted before getEntity is used to read the media type.
		Assert.assertTrue(response.isEntityAvailable());
		Assert.assertEquals(response.getEntity().getMediaType(), MediaType.APPLICATION_JSON);
	}

	/**
	 * 输出并返回响应内容
	 * 
	 * @param response
	 */
	public String outputText(Response response) {
		// The empty default means a failed read returns "" rather than null.
		String text = "";
		try {
			text = response.getEntity().getText();
		} catch (Exception ex){
			// The exception is printed and swallowed, so the caller cannot tell a failed read from
			// an empty body.
			ex.printStackTrace();
		}
		System.out.println("text="+text);
		return text;
	}

	/**
	 * 
	 * cache相关操作，测试cache的时候需要输出的信息
	 * 
	 * @param string 
	 */
	public void outputForCacheFirst(String string) {
		// The four outputForCache methods are meant to be called in order: first call builds the
		// cache, second hits it, third clears it, fourth finds it empty and queries again.
		System.out.println("***************************************************************");
		System.out.println("************正在执行单元测试："+string+"*********************");
		System.out.println("***************************************************************");
		System.out.println("1--第一次调用####" + string + "####需要查找数据库并创建cache！");
		
	}

	/**
	 * cache相关操作，测试cache的时候需要输出的信息
	 * 
	 * @param string
	 */
	public void outputForCacheSecond(String string) {
		System.out.println("2--第二次调用####" + string + "####cache已有数据，不需要查询数据库！");
	}
	
	/**
	 * cache相关操作，测试cache的时候需要输出的信息
	 * 
	 * @param string
	 */
	public void outputForCacheThird(String string) {
		System.out.println("3--第三次调用####" + string + "####正在清除cache！");
	}
	
	/**
	 * cache相关操作，测试cache的时候需要输出的信息
	 * 
	 * @param string
	 */
	public void outputForCacheFourth(String string) {
		System.out.println("4--第四次调用####" + string + "缓存为空，需要重新查询数据库！");
	}

	// This gives the runner at least one test method, so the base class runs and its context loads
	// on its own.
	@Test
	public void testHelloWorld() {
		System.out.println("BaseInterfaceTest");

	}
}
