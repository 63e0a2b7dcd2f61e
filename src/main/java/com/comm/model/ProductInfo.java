/*
 * Holds one product's catalog data as a bean: a name, a sell price, a stock count and a validity
 * flag, each stored and returned unchanged.
 */
package com.comm.model;

/**
 * 产品信息
 */
public class ProductInfo {

	private Long id;                        //主键

	/**
	 * Not derived from id in this class; the caller must set it. If the rule in the field comment
	 * is followed, id 25 gives 1000025.
	 */
	private Long productId;                 //产品编号（1000000+主键）

	private String productName;             //产品名称

	private Double sellPrice;               //售价

	/**
	 * An Integer count; the setter accepts any value, including a negative one.
	 */
	private Integer isStock;                //库存数量

	private Integer isValid;                //是否有效（0:无效 1:有效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Double getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(Double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public Integer getIsStock() {
		return isStock;
	}

	public void setIsStock(Integer isStock) {
		this.isStock = isStock;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
