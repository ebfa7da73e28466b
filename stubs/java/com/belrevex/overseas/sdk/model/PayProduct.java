package com.belrevex.overseas.sdk.model;

/** Stand-in for the account SDK's store product, which is not rebuilt here. */
public class PayProduct {
	private final String itemId, price, priceLocal, priceTag;

	public PayProduct(String itemId, String price, String priceLocal, String priceTag) {
		this.itemId = itemId;
		this.price = price;
		this.priceLocal = priceLocal;
		this.priceTag = priceTag;
	}

	public String getItemId() { return itemId; }
	public String getPrice() { return price; }
	public String getPriceLocal() { return priceLocal; }
	public String getPriceTag() { return priceTag; }
}
