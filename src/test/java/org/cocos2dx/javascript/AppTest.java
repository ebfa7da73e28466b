package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** Starts AppActivity as the app starts, and waits for what background threads hand to the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<AppActivity> controller;

	@Before
	public void startApp() {
		ShadowWDSDKJni.calls.clear();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	static <T> T await(Supplier<T> found) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = found.get();
			if (t != null) {
				return t;
			}
			Thread.sleep(10);
		}
		return null;
	}

	/** The first call to JS that starts with the prefix, or null. */
	static String js(final String prefix) throws InterruptedException {
		return await(() -> ShadowWDSDKJni.calls.stream().filter(c -> c.startsWith(prefix)).findFirst().orElse(null));
	}

	static String toast() throws InterruptedException {
		return await(ShadowToast::getTextOfLatestToast);
	}
}
