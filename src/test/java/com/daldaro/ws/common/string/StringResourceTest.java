/*
 * Checks that getUnicode writes every character, ASCII included, as a backslash-u escape of four
 * lowercase hex digits, so a becomes 0061 after the prefix.
 */
package com.daldaro.ws.common.string;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.string.resource.StringResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /util/string: a string turned into its Unicode escapes.
 */
public class StringResourceTest extends BaseInterfaceTest {

	@Autowired
	StringResource resource;

	@Test
	public void getUnicode() {
		Assert.assertEquals("\\u4f60\\u0061", resource.getUnicode("\u4f60a"));
	}
}
