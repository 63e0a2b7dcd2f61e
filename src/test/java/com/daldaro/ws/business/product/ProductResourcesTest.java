/*
 * Checks two resources. The product-info resource's create returns the public product id, which
 * getById, list and count use, while its update takes the row id. The price resource is exercised
 * with an id alone.
 */
package com.daldaro.ws.business.product;

import com.comm.model.ProductInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.product.resource.ProductInfoResource;
import com.daldaro.ws.business.product.resource.ProductPriceResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /product/*: products (their public id is 1000000 + the row id) and the id-only prices.
 */
public class ProductResourcesTest extends BaseInterfaceTest {

	@Autowired
	ProductInfoResource infoResource;
	@Autowired
	ProductPriceResource priceResource;

	/**
	 * Builds a request map from alternating keys and values; a later duplicate key wins.
	 */
	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * Asserts that the call succeeded and returns the key it reports.
	 */
	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseStatus());
		return answer.getResponsePk();
	}

	@Test
	public void info() {
		// The nanoTime suffix gives a name the filter below can expect to match a single row.
		String name = "product-" + System.nanoTime();
		Long productId = pk(infoResource.create(map("productName", name, "sellPrice", 12.5, "isStock", 3)));
		ProductInfo product = infoResource.getById(productId);
		Assert.assertEquals(productId, product.getProductId());
		// For example, a create answering 1000057 means row id 57.
		Assert.assertEquals(Long.valueOf(productId - 1000000L), product.getId());
		Assert.assertEquals(Double.valueOf(12.5), product.getSellPrice());
		// isValid was never sent, yet it reads back as 1.
		Assert.assertEquals(Integer.valueOf(1), product.getIsValid());

		// The update is keyed by the row id, not by the public productId.
		Assert.assertTrue(infoResource.update(map("id", product.getId(), "isStock", 7)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(7), infoResource.getById(productId).getIsStock());
		Assert.assertEquals(productId, infoResource.getList("{\"productName\":\"" + name + "\"}").get(0).getProductId());
		Assert.assertEquals(1, infoResource.getPageList("{\"productName\":\"" + name + "\",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), infoResource.getCount("{\"productId\":" + productId + "}"));
	}

	@Test
	public void price() {
		// Created from an empty map; only the id it returns is checked for round trips.
		Long id = pk(priceResource.create(map()));
		Assert.assertEquals(id, priceResource.getById(id).getId());
		Assert.assertTrue(priceResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, priceResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, priceResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), priceResource.getCount("{\"id\":" + id + "}"));
	}
}
