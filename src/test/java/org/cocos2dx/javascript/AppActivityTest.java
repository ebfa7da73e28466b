/*
 * Checks that starting the activity initializes the SDKs and preloads both rewarded ads. It also
 * checks that lifecycle events and activity results reach the account SDK, read back from its
 * HLSdk log lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

public class AppActivityTest extends AppTest {

	@Test
	public void startInitialisesTheSdkAndLoadsBothAds() {
		assertNotNull(AppActivity.activity);
		assertTrue(ShadowWDSDKJni.calls.contains("initCallbackToJs(0, , , , , mxdfw1, 0, com.mirero.mxdfw1, , , )"));
		assertTrue(ShadowWDSDKJni.calls.contains("admobResultCallbackToJs(RECEIVED_AD)"));
		assertTrue(ShadowWDSDKJni.calls.contains("fbAudienceResultCallbackToJs(LOAD_AD_COMPLETED)"));
	}

	@Test
	public void lifecycleAndResultsReachTheSdk() {
		controller.pause();
		AppActivity.activity.onActivityResult(7, Activity.RESULT_OK, null);
		// setup() has already resumed the activity, so the log begins with onResume. Only the text
		// before the colon is compared, because the pause and resume lines end with the context's
		// string, while onActivityResult is kept whole, with RESULT_OK shown as -1.
		assertEquals(Arrays.asList("onResume", "onPause", "onActivityResult: 7, -1, null"), ShadowLog.getLogsForTag("HLSdk").stream()
				.map(log -> log.msg.startsWith("onActivityResult") ? log.msg : log.msg.split(":")[0]).collect(Collectors.toList()));
	}
}
