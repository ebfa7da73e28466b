package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's helper. The engine runs these on its GL thread; the stand-in
 * has no renderer and posts them to the main looper.
 */
public class Cocos2dxHelper {

	public static void runOnGLThread(final Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
