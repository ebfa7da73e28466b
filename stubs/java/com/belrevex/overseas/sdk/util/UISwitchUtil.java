package com.belrevex.overseas.sdk.util;

import android.content.Context;
import android.widget.ImageView;

import com.belrevex.overseas.sdk.R;

/** Stand-in for the account SDK's branding helper, which is not rebuilt here: one logo, one company. */
public class UISwitchUtil {

	public static void switchLogo(ImageView logo) {
		logo.setImageResource(R.drawable.hl_logo);
	}

	public static String getCompanyName(Context context) {
		return context.getString(R.string.hl_company_name);
	}
}
