package com.comm.util.generic.dao.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GenericDAOIbatisImplTest {

	@Test
	public void pageIndexFollowsFirstResult() {
		// page 3 of 10 rows starts at row 20 (firstResult = page * pageSize - pageSize)
		assertEquals(3, GenericDAOIbatisImpl.pageIndex(20, 10));
	}

	@Test
	public void unpagedListIsPageOne() {
		// With no page size (0), the index is still page 1.
		assertEquals(1, GenericDAOIbatisImpl.pageIndex(0, 0));
	}
}
