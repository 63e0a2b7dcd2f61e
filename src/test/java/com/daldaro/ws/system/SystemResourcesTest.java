package com.daldaro.ws.system;

import com.comm.model.TbWebSysMenu;
import com.comm.model.TbWebSysPriv;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.system.resource.SysMenuResource;
import com.daldaro.ws.system.resource.SysPrivResource;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /system/menu and /system/priv: create, read back, update, list, count.
 */
public class SystemResourcesTest extends BaseInterfaceTest {

	@Autowired
	SysMenuResource menu;
	@Autowired
	SysPrivResource priv;

	/** a parent or system id no other run has used */
	private final long mark = System.nanoTime() % 1000000000L;

	private TbWebSysMenu menu(Long id, Long parentId) {
		TbWebSysMenu form = new TbWebSysMenu();
		form.setId(id);
		form.setParentId(parentId);
		return form;
	}

	private TbWebSysPriv priv(Long id, Long systemId) {
		TbWebSysPriv form = new TbWebSysPriv();
		form.setId(id);
		form.setSystemId(systemId);
		return form;
	}

	@Test
	public void menu() throws Exception {
		Assert.assertTrue(menu.create(menu(null, mark)).getResponseStatus());
		menu.create(menu(null, mark));
		menu.create(menu(null, mark + 1));
		List<TbWebSysMenu> children = menu.getList(menu(null, mark));
		Assert.assertEquals(2, children.size());
		Assert.assertEquals(2, menu.getCount(menu(null, mark)).intValue());
		Long id = children.get(0).getId();
		Assert.assertEquals(Long.valueOf(mark), menu.getById(id).getParentId());

		// moved under the other parent, it has that parent's children as its level
		Assert.assertTrue(menu.update(menu(id, mark + 1)).getResponseStatus());
		Assert.assertEquals(Long.valueOf(mark + 1), menu.getById(id).getParentId());
		Assert.assertEquals(2, menu.querySameLevelById(id.intValue()).size());

		TbWebSysMenu paged = menu(null, mark + 1);
		paged.setFirstResult(1);
		paged.setMaxResult(1);
		Assert.assertEquals(1, menu.getPageList(paged).getItems().size());
		Assert.assertEquals(2, menu.getPageList(paged).getTotal());
	}

	@Test
	public void priv() throws Exception {
		Assert.assertTrue(priv.create(priv(null, mark)).getResponseStatus());
		priv.create(priv(null, mark));
		List<TbWebSysPriv> list = priv.getList(priv(null, mark));
		Assert.assertEquals(2, list.size());
		Long id = list.get(0).getId();
		Assert.assertTrue(priv.update(priv(id, mark + 1)).getResponseStatus());
		Assert.assertEquals(Long.valueOf(mark + 1), priv.getById(id).getSystemId());
		Assert.assertEquals(1, priv.getCount(priv(null, mark)).intValue());
		Assert.assertEquals(1, priv.getPageList(priv(null, mark + 1)).getTotal());
	}
}
