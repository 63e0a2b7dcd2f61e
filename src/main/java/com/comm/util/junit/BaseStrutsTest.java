/*
 * A base class for Struts2 tests run under Spring's JUnit runner with all applicationContext*.xml
 * files loaded. Test transactions roll back by default. The fields hold the value stack, mock
 * invocation, action context and writers for capturing Freemarker output, but this class assigns
 * none of them. They start null, so subclasses must set them before use.
 */
package com.comm.util.junit;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.mock.MockActionInvocation;
import com.opensymphony.xwork2.util.ValueStack;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.struts2.views.freemarker.FreemarkerManager;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;
import org.springframework.test.context.support.DirtiesContextTestExecutionListener;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.test.context.transaction.TransactionalTestExecutionListener;

/**
 *  测试Struts分为3部分  1.Action测试、 2.行为测试（内部调用的业务方法）3.前台显示测试（jsp，freemaker）
 * 所以这里选择freemaker，若要单独测试Action可以使用MockActionInvocation
 */
@ContextConfiguration(locations = { "classpath:resources/spring/applicationContext*.xml" })
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners({ DependencyInjectionTestExecutionListener.class, DirtiesContextTestExecutionListener.class,TransactionalTestExecutionListener.class })
@TransactionConfiguration(defaultRollback = true)
public class BaseStrutsTest {
	ValueStack stack;
	MockActionInvocation invocation;// 用于测试Action的执行
	ActionContext context;
	PrintWriter writer;// 收集前台显示传值
	StringWriter stringWriter;// 收集前台显示结果

	// The Freemarker manager for rendering templates and Spring's mock servlet request, both
	// private, so subclasses cannot reach them.
	private FreemarkerManager mgr;
	private MockHttpServletRequest request;
}
