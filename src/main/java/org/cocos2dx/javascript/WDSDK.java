/*
 * Bridges the Cocos2d-x JavaScript layer and the HLSdk platform SDK. Static entry points pass game
 * requests (login, pay, product queries, sharing, BI data) to HLSdk.getApi(), and the SDK's
 * callbacks return results through the native WDSDKJni methods. Every WDSDKJni call is posted with
 * Cocos2dxHelper.runOnGLThread, while toasts are posted to the main looper. init() registers the
 * init and login listeners and fills channelInfoStr, which each later login success forwards;
 * onPause and onResume call init() again while HLSdk.getApi() is null.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.belrevex.overseas.sdk.HLSdk;
import com.belrevex.overseas.sdk.api.ExitCallback;
import com.belrevex.overseas.sdk.api.FacebookShareCallback;
import com.belrevex.overseas.sdk.api.InitCallback;
import com.belrevex.overseas.sdk.api.LoginCallback;
import com.belrevex.overseas.sdk.api.PayCallback;
import com.belrevex.overseas.sdk.api.ProductCallback;
import com.belrevex.overseas.sdk.api.SendBICallback;
import com.belrevex.overseas.sdk.api.ThirdPayCallback;
import com.belrevex.overseas.sdk.model.ChannelInfo;
import com.belrevex.overseas.sdk.model.PayProduct;
import com.belrevex.overseas.sdk.model.PayType;
import com.belrevex.overseas.sdk.model.User;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class WDSDK
{
	/**
	 * JSON text describing the channel from the latest successful init. It stays null until
	 * onInitSuccess builds it, and it is passed unchanged with each login success.
	 */
	public static String channelInfoStr = null;
	/**
	 * Registers one InitCallback and one LoginCallback with HLSdk. Later login, logout and
	 * login-failure events all arrive through the second listener, not as return values of login()
	 * or logout().
	 */
	public static void init()
	{
		HLSdk.init(AppActivity.activity, new InitCallback()
		{
			@Override
			public void onInitSuccess(final ChannelInfo channelInfo)
			{
				// Each nullable string getter is read once and mapped to "", so both the JSON text
				// and the JNI call receive non-null strings.
				final String channel = channelInfo.getChannel() == null?"":channelInfo.getChannel();
				final String biChannel = channelInfo.getBiChannel() == null?"":channelInfo.getBiChannel();
				final String initParams = channelInfo.getInitParams() == null?"":channelInfo.getInitParams();
				final String biGameId = channelInfo.getBiGameId() == null?"":channelInfo.getBiGameId();
				final String channelName = channelInfo.getChannelName() == null?"":channelInfo.getChannelName();
				final String packageName = channelInfo.getPackageName() == null?"":channelInfo.getPackageName();
				final String icon = channelInfo.getIcon() == null?"":channelInfo.getIcon();
				final String extendInfo = channelInfo.getExtendInfo() == null?"":channelInfo.getExtendInfo();
				final String clientIp = channelInfo.getClientIp() == null?"":channelInfo.getClientIp();
				// Builds JSON object text by concatenation, with every value quoted and escaped as a
				// string, e.g. "id":"7".
				channelInfoStr = "{";
				// id and productId also feed int parameters of the JNI call, so they are
				// concatenated directly. The string fields go through JSONObject.quote, which adds
				// the quotes and escapes special characters.
				channelInfoStr += "\"id\":\"" + channelInfo.getId() + "\"";
				channelInfoStr += ",\"channel\":" + JSONObject.quote(channel);
				channelInfoStr += ",\"biChannel\":" + JSONObject.quote(biChannel);
				channelInfoStr += ",\"initParams\":" + JSONObject.quote(initParams);
				channelInfoStr += ",\"biGameId\":" + JSONObject.quote(biGameId);
				channelInfoStr += ",\"channelName\":" + JSONObject.quote(channelName);
				channelInfoStr += ",\"productId\":\"" + channelInfo.getProductId() + "\"";
				channelInfoStr += ",\"packageName\":" + JSONObject.quote(packageName);
				channelInfoStr += ",\"icon\":" + JSONObject.quote(icon);
				channelInfoStr += ",\"extendInfo\":" + JSONObject.quote(extendInfo);
				// The closing brace is appended only here, so channelInfoStr is complete JSON only
				// after this line runs.
				channelInfoStr += ",\"clientIp\":" + JSONObject.quote(clientIp) + "}";
				// The captured final locals carry this call's values into the runnable that later
				// runs on the GL thread.
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						WDSDKJni.initCallbackToJs(channelInfo.getId(), channel, biChannel, initParams, biGameId, channelName,
							channelInfo.getProductId(), packageName, icon, extendInfo, clientIp);
					}
				});
			}
			
			@Override
			public void onInitFail(String errorMsg)
			{
				// Init failure only shows a toast. Nothing reaches JS, and errorMsg is not
				// displayed.
				showToastMsg("初始化失败，返回错误信息");
			}
		}, new LoginCallback()
		{
			@Override
			public void onLoginSuccess(final User user)
			{
				// The null-to-"" mapping happens inside the GL runnable. uid, channelUid, channel
				// and the access token are passed without that mapping.
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						String userEmail = user.getEmail() == null?"":user.getEmail();
						String userNikeName = user.getNikeName() == null?"":user.getNikeName();
						String userUserName = user.getUsername() == null?"":user.getUsername();
						String userDeviceId = user.getDevice_id() == null?"":user.getDevice_id();
						String userExpires_in = user.getExpires_in() == null?"":user.getExpires_in();
						String userRecovery_code = user.getRecovery_code() == null?"":user.getRecovery_code();
						String userRecovery_id = user.getRecovery_id() == null?"":user.getRecovery_id();
						String userLoginChannel = user.getLoginChannel() == null?"":user.getLoginChannel();

						// channelInfoStr is read when this runnable runs, so it carries whatever
						// the latest init stored.
						WDSDKJni.loginSuccessCallbackToJs(user.getUid(), user.getChannelUid(), user.getChannel(), userLoginChannel,
							user.getAccess_token(), userUserName, userExpires_in, userRecovery_id,
							userRecovery_code, userDeviceId, userEmail, userNikeName, user.isRegister(), channelInfoStr);
					}
				});
			}
			
			@Override
			public void onLoginFailed(final String error)
			{
				// The error text is dropped, so JS learns only that login failed.
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						WDSDKJni.loginFailedCallbackToJs();
					}
				});
			}
			
			@Override
			public void onLogout()
			{
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						WDSDKJni.logoutCallbackToJs();
					}
				});
			}
		});
	}	
	
	public static void login()
	{
		HLSdk.getApi().login(AppActivity.activity);
	}	
	
	
	public static void logout()
	{
		HLSdk.getApi().logout(AppActivity.activity);
	}

	
	/**
	 * payType must exactly match a PayType constant name. PayType.valueOf throws
	 * IllegalArgumentException for any other text, or NullPointerException for null, before the
	 * SDK is called.
	 */
	public static void payWithProduct(String productId, String productName, long productPrice, String currency, String extrasParams, String payType, boolean isAllowedContinuousPurchase)
	{
		HLSdk.getApi().pay(AppActivity.activity, productId, productName, productPrice, currency, extrasParams,
							PayType.valueOf(payType), isAllowedContinuousPurchase, new PayCallback()
		{
			@Override
			public void onSuccess()
			{
				// On success the user sees a toast and JS receives PAY_SUCC. On failure JS
				// receives PAY_FAILED with the SDK's error text.
				showToastMsg("pay success");
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						WDSDKJni.payCallbackToJs("PAY_SUCC", "pay success");
					}
				});
			}
		
			@Override
			public void onFail(final String error)
			{
				showToastMsg("pay Fail msg="+error);
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					@Override
					public void run()
					{
						WDSDKJni.payCallbackToJs("PAY_FAILED", error);
					}
				});
			}
		});
	}


	public static void accountManage()
	{
		HLSdk.getApi().accountManage();
	}

	
	public static void exit()
	{
		// The exit dialog needs a looper on the calling thread
		new Thread()
		{
			public void run()
			{
				// Gives this worker thread a looper so the SDK's exit flow can post to it; loop()
				// then blocks the thread while it handles those messages, until exit succeeds.
				Looper.prepare();
				final Looper looper = Looper.myLooper();
				HLSdk.getApi().exit(AppActivity.activity, new ExitCallback()
				{
					@Override
					public void onExitSuccess()
					{
						showToastMsg("sdk退出成功，处理游戏退出逻辑");
						// quitSafely lets messages that are already due run, then makes
						// Looper.loop() return so the worker thread can end.
						looper.quitSafely();
					}					
				});
				Looper.loop();
			}
		}.start();
	}

	
	/**
	 * While the SDK API is unavailable, a pause triggers init() instead of being forwarded;
	 * onResume follows the same rule.
	 */
	public static void onPause(Context context)
	{
		if (HLSdk.getApi() != null)
		{
			HLSdk.getApi().onPause(context);
		}
		else
		{
			init();
		}
	}
	
	
	public static void onResume(Context context)
	{
		if (HLSdk.getApi() != null)
		{
			HLSdk.getApi().onResume(context);
		} else {
			init();
		}
	}

	
	public static void onDestroy(Context context)
	{
	}
	
	
	/**
	 * Results that arrive before the SDK API exists are dropped rather than triggering init().
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (HLSdk.getApi() != null)
		{
			HLSdk.getApi().onActivityResult(AppActivity.activity, requestCode, resultCode, data);
		}
	}

	
	/**
	 * extData is handed over unchanged. Unlike the lifecycle methods, this method does not check
	 * for a null API.
	 */
	public static void setUserExtData(Map<String, String> extData)
	{
		System.out.println("报送数据");
		HLSdk.getApi().setUserExtData(AppActivity.activity, extData);
	}

	
	/**
	 * Arrays.asList wraps productIds as a fixed-size list backed by the array. Results arrive
	 * asynchronously through pcallback, and exceptions thrown by the query call are caught and
	 * printed.
	 */
	public static void productInfo(String[] productIds)
	{
		final List<String> list = Arrays.asList(productIds);
		final Runnable r = new Runnable()
		{
			public void run()
			{
				try {
					HLSdk.getApi().productInfo(AppActivity.activity, list, pcallback);
				} catch (Exception e) {
					e.printStackTrace();
				}
	
			}
		};
		// The query itself runs on the main thread
		new Thread()
		{
			public void run()
			{
				new Handler(Looper.getMainLooper()).post(r);
			}
		}.start();
	}

	
	/**
	 * Shared ProductCallback for every productInfo request. It turns the product list into JSON
	 * array text and sends SUCC, or sends FAIL with "[]" on failure.
	 */
	private static final ProductCallback pcallback = new ProductCallback()
	{
		@Override
		public void onProductInfo(List<PayProduct> list)
		{
			System.out.println("获取产品信息成功，处理游戏退出逻辑");
			String result = "[";
			// For two products the result is [{...}, {...}], because the ", " separator is skipped
			// after the last index. An empty list yields "[]".
			for (int i = 0; i < list.size(); i++) {
				PayProduct p = list.get(i);
				String payProduct = "{";
				payProduct += "\"itemId\":\"" + p.getItemId() + "\"";
				payProduct += ",\"price\":\"" + p.getPrice() + "\"";
				payProduct += ",\"priceLocal\":\"" + p.getPriceLocal() + "\"";
				payProduct += ",\"priceTag\":\"" + p.getPriceTag() + "\"}";
				result += payProduct;
				if (i != list.size() - 1) {
					result += ", ";
				}
			}
			result += "]";
			final String fJson = result;
			
			Cocos2dxHelper.runOnGLThread(new Runnable()
			{
				public void run()
				{
					System.out.println("获取产品信息json数据 ->" + fJson);
					WDSDKJni.productInfoCallbackToJs("SUCC", fJson);
				}
			});
		}
	

		@Override
		public void onFail(String errMsg)
		{
			Cocos2dxHelper.runOnGLThread(new Runnable()
			{
				public void run()
				{
					WDSDKJni.productInfoCallbackToJs("FAIL", "[]");
				}
			});
			System.out.println("获取产品信息错误，处理游戏退出逻辑 ->" + errMsg);
		}
	};

	
	/**
	 * Lets any thread request a toast. A short-lived thread posts the Toast to the main looper,
	 * where Android shows it, using AppActivity.activity as the context.
	 */
	public static void showToastMsg(final String msg)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						Toast.makeText(AppActivity.activity, msg, Toast.LENGTH_LONG).show();
					}
				});
			}
		}).start();
	}

	
	/**
	 * The support result only shows a toast; nothing is forwarded to JS.
	 */
	public static void supportThirdPayShorttermOrCashcard()
	{
		HLSdk.getApi().supportThirdPayShorttermOrCashcard(AppActivity.activity, new ThirdPayCallback()
		{
			
			@Override
			public void result(boolean isSupport)
			{
				String tip = isSupport?"，显示短代点卡入口":"，不显示短代点卡入口";
				showToastMsg("游戏逻辑" + tip);
				
			}
		});
	}

	
	/**
	 * The SDK's result message is forwarded to JS as is, on the GL thread.
	 */
	public static void sendBIData(String cminfo, String biData)
	{
		HLSdk.getApi().sendBIData(AppActivity.activity, cminfo, biData, new SendBICallback()
		{	
			@Override
			public void onSendBIResult(final String msg)
			{
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					public void run()
					{
						WDSDKJni.biResultCallbackToJs(msg);
					}
				});
			}
		});
	}

	/**
	 * One share listener shared by link and image shares. Each outcome maps to SHARE_SUCC,
	 * SHARE_FAILED or SHARE_CANCEL, and null messages become "".
	 */
	public static FacebookShareCallback callback = new FacebookShareCallback()
		{
			@Override
			public void onSuccess(String result)
			{
				final String msg = result == null?"":result;
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					public void run()
					{
						WDSDKJni.shareCallbackToJs("SHARE_SUCC", msg);
					}
				});
			}
			
			@Override
			public void onError(String errMsg)
			{
				final String msg = errMsg == null?"":errMsg;
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					public void run()
					{
						WDSDKJni.shareCallbackToJs("SHARE_FAILED", msg);
					}
				});
			}
			
			@Override
			public void onCancel()
			{
				Cocos2dxHelper.runOnGLThread(new Runnable()
				{
					public void run()
					{
						WDSDKJni.shareCallbackToJs("SHARE_CANCEL", "share cancel");
					}
				});
			}
		};
		
	public static void facebookShareLink(String url)
	{
		HLSdk.getApi().FacebookShareLink(url, callback);

	}


	public static void facebookShareImage(String imageUrl)
	{
		// If the path cannot be opened, the IOException is printed and reaches JS as SHARE_FAILED.
		try (FileInputStream fis = new FileInputStream(imageUrl)) {
			// BitmapFactory.decodeStream returns null if the file cannot be decoded as an image,
			// and that null is passed to the SDK as is.
			HLSdk.getApi().FacebookShareImage(BitmapFactory.decodeStream(fis), callback);
		} catch (IOException e) {
			e.printStackTrace();
			callback.onError(e.getMessage());
		}
	}


	/**
	 * Video sharing only shows a toast. No share callback fires, so JS receives no share status.
	 */
	public static void facebookShareVideo()
	{
		showToastMsg( "暂时没有接入");
	}

	/**
	 * Returns the telephony device id joined with ANDROID_ID: "abc" and "123" give "abc123". A
	 * null part becomes the text "null" through the "" + concatenation. If either call throws
	 * SecurityException, the result stays "0".
	 */
	public static String getDeviceUUID() {
		Activity con = AppActivity.activity;
		TelephonyManager tm = (TelephonyManager) con.getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice = "", androidId = "", uniqueId = "0";
		try {
			tmDevice = "" + tm.getDeviceId();
			androidId = ""
					+ android.provider.Settings.Secure.getString(con
					.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID);
			uniqueId = tmDevice + androidId;
			System.out.println("uniqueId = " + uniqueId + " tmDevice = "
					+ tmDevice + " androidId = " + androidId);
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return uniqueId;
	}
}
