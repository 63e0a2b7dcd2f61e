/*
 * Runs every DoctorinfoDAOImpl statement against the program's SqlMapClient, on two rows the test
 * itself creates after clearing the table.
 */
package com.comm.model;

import com.comm.util.junit.BaseInterfaceTest;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * DoctorinfoDAOImpl over the program's SqlMapClient: every statement it calls, on rows the test makes.
 */
public class DoctorinfoDAOImplTest extends BaseInterfaceTest {

	@Autowired
	SqlMapClient sqlMapClient;

	private Doctorinfo doctor(String name, String sheng) {
		Doctorinfo d = new Doctorinfo();
		d.setXingming(name);
		d.setSheng(sheng);
		return d;
	}

	@Test
	public void everyStatement() throws Exception {
		// The DAO is built by hand over the injected client. An empty example matches every row,
		// so this first delete leaves the table empty.
		DoctorinfoDAOImpl dao = new DoctorinfoDAOImpl(sqlMapClient);
		DoctorinfoExample all = new DoctorinfoExample();
		dao.deleteByExample(all);
		dao.insert(doctor("Zhang", "Hebei"));
		// insertSelective is given a null province, so the two rows differ in which columns are
		// set.
		dao.insertSelective(doctor("Li", null));
		Assert.assertEquals(2, dao.countByExample(all));

		DoctorinfoExample byNameDesc = new DoctorinfoExample();
		// In descending name order "Zhang" sorts before "Li", so index 0 is Zhang and index 1
		// gives Li's id.
		byNameDesc.setOrderByClause("xingming DESC");
		List<Doctorinfo> list = dao.selectByExample(byNameDesc);
		Assert.assertEquals("Zhang", list.get(0).getXingming());
		Integer li = list.get(1).getId();

		Doctorinfo change = doctor(null, "Shanxi");
		change.setId(li);
		// The selective update skips the null name, so Li keeps its name and gets Shanxi; the full
		// update just after writes the null name too.
		dao.updateByPrimaryKeySelective(change);
		Assert.assertEquals("Li", dao.selectByPrimaryKey(li).getXingming());
		Assert.assertEquals("Shanxi", dao.selectByPrimaryKey(li).getSheng());
		dao.updateByPrimaryKey(change);
		Assert.assertNull(dao.selectByPrimaryKey(li).getXingming());

		// Both rows match the empty example; the selective update sets only the province and
		// leaves Zhang's name in place.
		Assert.assertEquals(2, dao.updateByExampleSelective(doctor(null, "Beijing"), all));
		Assert.assertEquals("Zhang", ((Doctorinfo) dao.selectByExample(byNameDesc).get(0)).getXingming());
		// The full update also writes the null province, which clears Li's.
		Assert.assertEquals(2, dao.updateByExample(doctor("Wang", null), all));
		Assert.assertNull(dao.selectByPrimaryKey(li).getSheng());

		// Li is removed by key, so the final delete by example finds just Zhang: a count of 1.
		Assert.assertEquals(1, dao.deleteByPrimaryKey(li));
		Assert.assertEquals(1, dao.deleteByExample(all));
	}
}
