package com.daldaro.ws.core;

import com.comm.util.junit.BaseInterfaceTest;

import org.junit.Assert;
import org.junit.Test;

/**
 * The program's Spring context builds and the application takes every resource from it.
 */
public class EasyRestApplicationTest extends BaseInterfaceTest {

	@Test
	public void everyResourceIsRegistered() {
		Assert.assertEquals(251, new EasyRestApplication().getSingletons().size());
	}
}
