/*
 * Shows a post-registration dialog with the new account, password and today's date when there is
 * no login info or the account has no bound phone, and lets the user save the same details as a
 * PNG on external storage. alertAndSave builds the dialog, and its screenshot button calls
 * saveImage. saveImage inflates a separate layout that is never attached, fills it, renders it to
 * a bitmap and writes the file. Only a successful save cancels the dialog, and any dismissal
 * finishes the calling activity unless it is HLSdk.mGameActivity.
 */
package com.belrevex.overseas.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrevex.overseas.sdk.HLSdk;
import com.belrevex.overseas.sdk.R;
import com.belrevex.overseas.sdk.model.BelrevexChannelInfo;

import java.io.File;
import java.io.FileOutputStream;

public class SaveAccountInfoUtil {

	public static void alertAndSave(final Activity activity, final String account,
			final String password) {
		
		// Nothing is shown once the logged-in account has a bound phone; without login info the
		// dialog is always offered.
		if(BelrevexChannelInfo.getInstance().getUserLoginInfo() == null||!BelrevexChannelInfo.getInstance().getUserLoginInfo().isBindPhone()){
			
			AlertDialog alertDialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).create();
			// Showing first lets AlertDialog build its own content, so the setContentView below
			// replaces that content instead of being overwritten by it.
			alertDialog.show();
			Util.setDialogFullScreen(alertDialog);
			alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Runs for every way the dialog closes, through the close button or a
					// successful save, so a separate host activity ends with it.
					if (activity != HLSdk.mGameActivity) {
						activity.finish();
					}
					
				}
			});
	        
	        // Outside taps are ignored, so the user leaves through the visible close button or by
	        // saving.
	        alertDialog.setCanceledOnTouchOutside(false);
	        
	        Window window = alertDialog.getWindow();
	        window.setContentView(R.layout.hl_alert_regist_success);
	        ImageView logo = window.findViewById(R.id.id_logo);
	        
	        UISwitchUtil.switchLogo(logo);
	        
	        // The switch and first close views are hidden; Close2 is the close control this dialog
	        // uses.
	        window.findViewById(R.id.hl_sdk_switch).setVisibility(View.INVISIBLE);
	        window.findViewById(R.id.Hl_Sdk_Close).setVisibility(View.INVISIBLE);
	        window.findViewById(R.id.Hl_Sdk_Close2).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alertDialog.cancel();
				}
			});
	        
	        TextView accountText = window.findViewById(Util.getResID(activity,
	        		"hl_account", "id"));
	        accountText.setText(account);

	        TextView pwdText = window.findViewById(Util.getResID(activity,
	        		"hl_pwd", "id"));
	        pwdText.setText(password);

	        TextView createTimeText = window.findViewById(Util.getResID(activity,
	        		"hl_opp_time", "id"));
	        // The current time is passed as a millisecond string and formatted to a date only.
	        createTimeText.setText(Util.dateFormat("" +System.currentTimeMillis(),"yyyy-MM-dd"));
	        
	        final Button screenButton = window.findViewById(Util.getResID(activity,
	        		"hl_screen_shot", "id"));
	        screenButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// On failure the dialog stays open so the user can try saving again.
					if (saveImage(activity, account, password)) {
						alertDialog.cancel();
					}
				}
			});

		}

	}
	
	/**
	 * Returns true only when the PNG was written and Bitmap.compress reported success. Any
	 * exception, such as failing to open the file, is printed and yields false.
	 */
	private static boolean saveImage(Activity activity, String account, String password) {
		
		String appName = activity.getPackageManager().getApplicationLabel(
				activity.getApplicationInfo()).toString();

		String dateTime = Util.dateFormat("" + System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
		
		String noteDescStart = activity.getString(R.string.hl_note_msg_account_recovery1,
				UISwitchUtil.getCompanyName(activity));
		
		String noteDescEnd = activity.getString(R.string.hl_note_msg_account_recovery2) + dateTime;
		
		// The app name is placed between the two localized note parts so it can be colored
		// separately.
		SpannableStringBuilder ssb = new SpannableStringBuilder(noteDescStart + appName + noteDescEnd);
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
		// The span covers just the app name: with a 12-character start and a 5-character name it
		// runs from index 12 up to 17.
		ssb.setSpan(fcs, noteDescStart.length(), noteDescStart.length() + appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		boolean isLand = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		
		// The landscape layout is picked when the device is in landscape, matching the screen size
		// used for measuring below.
		View view = LayoutInflater.from(activity).inflate(!isLand ? R.layout.hl_alert_recovery_account :
        		R.layout.hl_alert_recovery_account_land, null);
        
        ImageView imageView = view.findViewById(R.id.id_logo);
        
        UISwitchUtil.switchLogo(imageView);

		TextView accountText = view.findViewById(R.id.id_recovery_id);
		accountText.setText(account);
		
		TextView codeText = view.findViewById(R.id.id_recovery_code);
		codeText.setText(password);
		
		TextView noteDesc = view.findViewById(R.id.id_note_desc);
		noteDesc.setText(ssb);
		
        // The view is measured and laid out by hand because it is never attached to a window; the
        // drawing cache then gives its bitmap.
        view.setDrawingCacheEnabled(true);
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Adding EXACTLY to a pixel size gives an exact measure spec, so the view is forced to the
        // full display width and height.
        view.measure(View.MeasureSpec.EXACTLY + width, View.MeasureSpec.EXACTLY + height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = view.getDrawingCache();
        
		String SavePath = Environment.getExternalStorageDirectory().getPath();
        // The name carries the time to the second, so two saves within the same second write to
        // the same file.
        String photoUrl = SavePath + "/belrevex_account_message_" + Util.dateFormat("" + System.currentTimeMillis(),"yyyy_MM_dd_HH_mm_ss") + ".png";
        File file = new File(photoUrl);
        // try-with-resources closes the stream on every path, including after the early return.
        try (FileOutputStream out = new FileOutputStream(file)) {
        	if (bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        		Toast.makeText(activity, activity.getResources().getString(R.string.hl_toast_print_screen), Toast.LENGTH_LONG).show();
        		return true;
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return false;
	}
}
