/*
 * On creation the activity stores itself in the static activity field, calls WDSDK.init, and then
 * initializes the AdMob and Audience Network wrappers. Each later lifecycle event and each
 * activity result goes on to WDSDK only after the superclass has handled it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	public static AppActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		WDSDK.init();
		new AdmobSDK().initialize();
		new FBAudienceSDK().initialize();
	}

	@Override
	protected void onPause() {
		super.onPause();
		WDSDK.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		WDSDK.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WDSDK.onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WDSDK.onActivityResult(requestCode, resultCode, data);
	}
}
