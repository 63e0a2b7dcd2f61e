package com.comm.util.fastdfs;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class AllinImageToolTest {

	@Test
	public void wideImageIsScaledDownToDynaWidth() {
		assertArrayEquals(new int[] { 750, 500 }, AllinImageTool.dynaSize(1500, 1000));
	}

	@Test
	public void narrowImageKeepsItsSize() {
		assertArrayEquals(new int[] { 300, 900 }, AllinImageTool.dynaSize(300, 900));
	}
}
