package com.belrevex.overseas.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.belrevex.overseas.sdk.api.ExitCallback;
import com.belrevex.overseas.sdk.api.FacebookShareCallback;
import com.belrevex.overseas.sdk.api.LoginCallback;
import com.belrevex.overseas.sdk.api.PayCallback;
import com.belrevex.overseas.sdk.api.ProductCallback;
import com.belrevex.overseas.sdk.api.SendBICallback;
import com.belrevex.overseas.sdk.api.ThirdPayCallback;
import com.belrevex.overseas.sdk.model.BelrevexChannelInfo;
import com.belrevex.overseas.sdk.model.PayProduct;
import com.belrevex.overseas.sdk.model.PayType;
import com.belrevex.overseas.sdk.model.User;
import com.belrevex.overseas.sdk.util.SaveAccountInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the account and payment SDK's api, which is not rebuilt here. Sign-in is one guest
 * account a device, there is no store (every payment answers unpaid), and the SDK's own screens and
 * reporting are logged.
 */
public class SdkApi {
	private static final String TAG = "HLSdk";
	private final LoginCallback loginCallback;
	private User account;

	protected SdkApi(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	public void login(final Activity activity) {
		final boolean register = account == null;
		if (register) {
			account = new User(100000 + new Random().nextInt(900000), UUID.randomUUID().toString(),
					UUID.randomUUID().toString().substring(0, 8),
					Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		}
		account.setRegister(register);
		BelrevexChannelInfo.getInstance().setUserLoginInfo(account);
		if (register) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					SaveAccountInfoUtil.alertAndSave(activity, account.getRecovery_id(), account.getRecovery_code());
				}
			});
		}
		loginCallback.onLoginSuccess(account);
	}

	public void logout(Activity activity) {
		BelrevexChannelInfo.getInstance().setUserLoginInfo(null);
		loginCallback.onLogout();
	}

	public void pay(Activity activity, String productId, String productName, long productPrice, String currency,
			String extrasParams, PayType payType, boolean isAllowedContinuousPurchase, PayCallback callback) {
		callback.onFail("not paid: no store for " + productName + " (" + productId + ")");
	}

	public void productInfo(Activity activity, List<String> productIds, ProductCallback callback) {
		if (productIds.isEmpty()) {
			callback.onFail("no product ids");
			return;
		}
		List<PayProduct> products = new ArrayList<PayProduct>();
		for (String id : productIds) {
			products.add(new PayProduct(id, "0.00", "0.00", "$0.00"));
		}
		callback.onProductInfo(products);
	}

	public void accountManage() {
		User user = BelrevexChannelInfo.getInstance().getUserLoginInfo();
		Log.i(TAG, "accountManage: " + (user == null ? "no account" : user.getUsername()));
	}

	public void exit(Activity activity, final ExitCallback callback) {
		new Handler(Looper.myLooper()).post(new Runnable() {
			public void run() {
				callback.onExitSuccess();
			}
		});
	}

	public void onPause(Context context) {
		Log.i(TAG, "onPause: " + context);
	}

	public void onResume(Context context) {
		Log.i(TAG, "onResume: " + context);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult: " + requestCode + ", " + resultCode + ", " + data);
	}

	public void setUserExtData(Activity activity, Map<String, String> extData) {
		Log.i(TAG, "setUserExtData: " + extData);
		User user = BelrevexChannelInfo.getInstance().getUserLoginInfo();
		if (user != null) {
			user.setExtData(extData);
		}
	}

	public void supportThirdPayShorttermOrCashcard(Activity activity, ThirdPayCallback callback) {
		callback.result(false);
	}

	public void sendBIData(Activity activity, String cminfo, String biData, SendBICallback callback) {
		callback.onSendBIResult(biData == null || biData.isEmpty() ? "fail: no BI data"
				: "received " + cminfo + ": " + biData);
	}

	public void FacebookShareLink(String url, FacebookShareCallback callback) {
		if (url != null && url.matches("https?://.+")) {
			callback.onSuccess(url);
		} else {
			callback.onError("not a link: " + url);
		}
	}

	public void FacebookShareImage(Bitmap image, FacebookShareCallback callback) {
		if (image != null) {
			callback.onSuccess("image " + image.getWidth() + "x" + image.getHeight());
		} else {
			callback.onError("no image");
		}
	}
}
