package com.belrevex.overseas.sdk.api;

import com.belrevex.overseas.sdk.model.PayProduct;

import java.util.List;

/** Stand-in for the account SDK's callback, which is not rebuilt here. */
public interface ProductCallback {
	void onProductInfo(List<PayProduct> list);

	void onFail(String errMsg);
}
