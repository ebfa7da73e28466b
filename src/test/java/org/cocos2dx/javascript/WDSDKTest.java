/*
 * Calls each WDSDK entry point and checks its answer as a recorded JS call, a toast, an HLSdk log
 * line or the signed-in user's state. Answers can arrive through the main looper, so checks read
 * them with js or toast, which idle that looper until the value appears. Two tests replace
 * HLSdk.api or phone state to reach other branches.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belrevex.overseas.sdk.HLSdk;
import com.belrevex.overseas.sdk.SdkApi;
import com.belrevex.overseas.sdk.api.PayCallback;
import com.belrevex.overseas.sdk.model.BelrevexChannelInfo;
import com.belrevex.overseas.sdk.model.PayType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

public class WDSDKTest extends AppTest {

	@Test
	public void initBuildsChannelInfoWithNullFieldsAsEmptyAndQuotesEscaped() throws Exception {
		// At startup only the package name and label are set, so the expected JSON holds empty
		// strings for the unset text fields and 0 for the unset ints.
		assertEquals("{\"id\":\"0\",\"channel\":\"\",\"biChannel\":\"\",\"initParams\":\"\",\"biGameId\":\"\",\"channelName\":\"mxdfw1\","
				+ "\"productId\":\"0\",\"packageName\":\"com.mirero.mxdfw1\",\"icon\":\"\",\"extendInfo\":\"\",\"clientIp\":\"\"}",
				WDSDK.channelInfoStr);
		// Changing the label and calling init again shows that channelInfoStr is rebuilt. Parsing
		// it back proves that the quotes were escaped instead of breaking the JSON.
		AppActivity.activity.getApplicationInfo().nonLocalizedLabel = "Say \"hi\"";
		WDSDK.init();
		assertEquals("Say \"hi\"", new JSONObject(WDSDK.channelInfoStr).getString("channelName"));
	}

	@Test
	public void loginRegistersOnceThenSignsInTheSameAccountAndLogoutReachesJs() throws Exception {
		WDSDK.login();
		String first = js("loginSuccessCallbackToJs");
		// The argument just before the channel info is the register flag. It is true on the first
		// login, because SdkApi creates an account only when it has none, and false for the same
		// account afterwards, so the two strings differ only there.
		assertTrue(first, first.endsWith(", true, " + WDSDK.channelInfoStr + ")"));
		ShadowWDSDKJni.calls.clear();
		WDSDK.login();
		String second = js("loginSuccessCallbackToJs");
		assertEquals(first.replace(", true, {", ", false, {"), second);
		WDSDK.logout();
		assertEquals("logoutCallbackToJs()", js("logoutCallbackToJs"));
	}

	@Test
	public void payIsAnsweredUnpaid() throws Exception {
		WDSDK.payWithProduct("gem_1", "Gems", 99, "USD", "", "GOOGLE_PLAY", false);
		// SdkApi.pay answers every purchase with onFail naming the product, and that message is
		// expected both in the JS call and in the toast.
		assertEquals("payCallbackToJs(PAY_FAILED, not paid: no store for Gems (gem_1))", js("payCallbackToJs"));
		assertEquals("pay Fail msg=not paid: no store for Gems (gem_1)", toast());
	}

	@Test
	public void paySucceedsWhereTheTestSetsPaid() throws Exception {
		// An anonymous subclass replaces the static api so that pay calls onSuccess at once. A
		// null login callback is enough because this test never logs in.
		HLSdk.api = new SdkApi(null) {
			@Override
			public void pay(Activity activity, String productId, String productName, long productPrice, String currency,
					String extrasParams, PayType payType, boolean isAllowedContinuousPurchase, PayCallback callback) {
				callback.onSuccess();
			}
		};
		WDSDK.payWithProduct("gem_1", "Gems", 99, "USD", "", "GOOGLE_PLAY", false);
		assertEquals("payCallbackToJs(PAY_SUCC, pay success)", js("payCallbackToJs"));
		assertEquals("pay success", toast());
	}

	@Test
	public void productInfoGivesAJsonArrayOrFailWithAnEmptyOne() throws Exception {
		WDSDK.productInfo(new String[] {"a", "b"});
		// Each id gets zero prices and a dollar tag, and the expected JSON array keeps the ids'
		// order, joined by a comma and a space.
		String product = "{\"itemId\":\"%s\",\"price\":\"0.00\",\"priceLocal\":\"0.00\",\"priceTag\":\"$0.00\"}";
		assertEquals("productInfoCallbackToJs(SUCC, [" + String.format(product, "a") + ", " + String.format(product, "b") + "])",
				js("productInfoCallbackToJs"));
		ShadowWDSDKJni.calls.clear();
		// With no ids, SdkApi calls onFail, which is expected to reach JS as FAIL with an empty
		// array instead of the error text.
		WDSDK.productInfo(new String[0]);
		assertEquals("productInfoCallbackToJs(FAIL, [])", js("productInfoCallbackToJs"));
	}

	@Test
	public void accountManageOpensForTheSignedInAccount() {
		WDSDK.login();
		WDSDK.accountManage();
		String name = BelrevexChannelInfo.getInstance().getUserLoginInfo().getUsername();
		// SdkApi.accountManage logs the user name, guest followed by the uid, so matching the
		// whole line proves that the signed-in account reached it.
		assertTrue(ShadowLog.getLogsForTag("HLSdk").stream().anyMatch(l -> l.msg.equals("accountManage: " + name)));
	}

	@Test
	public void exitToastsOnSuccess() throws Exception {
		// Exit success arrives through a handler post on the calling thread's looper, and toast()
		// idles the main looper until it has run.
		WDSDK.exit();
		assertEquals("sdk退出成功，处理游戏退出逻辑", toast());
	}

	@Test
	public void userExtDataReachesTheSdk() {
		WDSDK.login();
		Map<String, String> data = Collections.singletonMap("level", "7");
		WDSDK.setUserExtData(data);
		// assertSame proves that the map object itself is stored on the user.
		assertSame(data, BelrevexChannelInfo.getInstance().getUserLoginInfo().getExtData());
	}

	@Test
	public void biDataAnswerReachesJs() throws Exception {
		WDSDK.sendBIData("cm", "{\"event\":1}");
		// The answer is "received", the cm value, a colon and the BI data, and it is expected back
		// unchanged in the JS call.
		assertEquals("biResultCallbackToJs(received cm: {\"event\":1})", js("biResultCallbackToJs"));
	}

	@Test
	public void thirdPayCheckToasts() throws Exception {
		WDSDK.supportThirdPayShorttermOrCashcard();
		// SdkApi answers that third-party pay is not supported, and that answer is expected as a
		// toast saying the entry stays hidden.
		assertEquals("游戏逻辑，不显示短代点卡入口", toast());
	}

	@Test
	public void shareLinkSucceedsForAUrlAndFailsOtherwise() throws Exception {
		WDSDK.facebookShareLink("https://example.com/game");
		assertEquals("shareCallbackToJs(SHARE_SUCC, https://example.com/game)", js("shareCallbackToJs"));
		ShadowWDSDKJni.calls.clear();
		WDSDK.facebookShareLink("example");
		assertEquals("shareCallbackToJs(SHARE_FAILED, not a link: example)", js("shareCallbackToJs"));
	}

	@Test
	public void shareImageSharesAFileAndFailsForAMissingOne() throws Exception {
		File image = File.createTempFile("share", ".png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// A 4x3 PNG is written so that the success text, built from the decoded bitmap's width
			// and height, can be checked as "image 4x3".
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		WDSDK.facebookShareImage(image.getPath());
		assertEquals("shareCallbackToJs(SHARE_SUCC, image 4x3)", js("shareCallbackToJs"));
		ShadowWDSDKJni.calls.clear();
		WDSDK.facebookShareImage(image.getPath() + ".missing");
		// For a path with no file behind it, only the start of the failure message, the path
		// itself, is checked.
		assertTrue(js("shareCallbackToJs").startsWith("shareCallbackToJs(SHARE_FAILED, " + image.getPath() + ".missing"));
		// Video sharing is expected only to toast a message that it is not connected yet.
		WDSDK.facebookShareVideo();
		assertEquals("暂时没有接入", toast());
	}

	@Test
	public void deviceUuidIsDeviceIdAndAndroidIdOrZeroWhenRefused() {
		TelephonyManager tm = (TelephonyManager) AppActivity.activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The expected value is the device id followed directly by the Android id: 358240051111110
		// then 9774d56d682e549c gives 3582400511111109774d56d682e549c.
		shadowOf(tm).setDeviceId("358240051111110");
		Settings.Secure.putString(AppActivity.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("3582400511111109774d56d682e549c", WDSDK.getDeviceUUID());
		// Without the phone-state permission, the result is expected to fall back to "0".
		shadowOf(tm).setReadPhoneStatePermission(false);
		assertEquals("0", WDSDK.getDeviceUUID());
	}

	@Test
	public void toastShowsFromABackgroundThread() throws Exception {
		// Calling from a new thread checks that showToastMsg hands the toast to the main looper.
		// join ensures the call has returned before toast() idles that looper.
		Thread thread = new Thread(() -> WDSDK.showToastMsg("hello"));
		thread.start();
		thread.join();
		assertEquals("hello", toast());
	}
}
