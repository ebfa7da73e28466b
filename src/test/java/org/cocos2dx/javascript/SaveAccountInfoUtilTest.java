/*
 * Checks the dialog that a first login shows: its fields must match the new account, and its
 * button must save one screen-sized PNG card with no colon in its name. The logo must sit at the
 * top in portrait and on the left in landscape, and an account bound to a phone gets no dialog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.belrevex.overseas.sdk.R;
import com.belrevex.overseas.sdk.model.BelrevexChannelInfo;
import com.belrevex.overseas.sdk.model.User;
import com.belrevex.overseas.sdk.util.SaveAccountInfoUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveAccountInfoUtilTest extends AppTest {

	/** Logs in a new account, checks its dialog, and gives the card that the dialog's button saves. */
	private Bitmap saveNewAccountCard() throws Exception {
		// Every test starts with no account, so this login registers, and in SdkApi.login only a
		// registering login queues the dialog on the UI thread.
		WDSDK.login();
		User user = BelrevexChannelInfo.getInstance().getUserLoginInfo();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(user.getRecovery_id(), ((TextView) dialog.findViewById(R.id.hl_account)).getText().toString());
		assertEquals(user.getRecovery_code(), ((TextView) dialog.findViewById(R.id.hl_pwd)).getText().toString());
		// The card is expected to show today's date in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				((TextView) dialog.findViewById(R.id.hl_opp_time)).getText().toString());
		dialog.findViewById(R.id.hl_screen_shot).performClick();
		// toast() also idles the main looper until the toast appears, so the save has run before
		// the storage directory is listed below.
		assertEquals(AppActivity.activity.getString(R.string.hl_toast_print_screen), toast());
		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
		assertEquals(1, saved.length);
		// The file name is also the assertion message, so a failure shows which name held a colon.
		assertFalse(saved[0].getName(), saved[0].getName().contains(":"));
		Bitmap card = BitmapFactory.decodeFile(saved[0].getPath());
		DisplayMetrics screen = AppActivity.activity.getResources().getDisplayMetrics();
		assertEquals(screen.widthPixels, card.getWidth());
		assertEquals(screen.heightPixels, card.getHeight());
		return card;
	}

	/** The orange logo, as the card's 16-bit drawing cache keeps it. */
	private static boolean isLogo(int pixel) {
		// Red and blue are checked exactly, but green only as above 100, since the 16-bit cache
		// need not keep its exact value. White (255, 255, 255) fails on blue, and black fails on
		// red.
		return Color.red(pixel) == 255 && Color.blue(pixel) == 0 && Color.green(pixel) > 100;
	}

	@Test
	public void newAccountDialogSavesThePortraitCard() throws Exception {
		Bitmap card = saveNewAccountCard();
		// For portrait, the logo is sampled at the horizontal middle, 40 pixels below the top
		// edge.
		assertTrue(isLogo(card.getPixel(card.getWidth() / 2, 40)));
	}

	@Config(qualifiers = "land")
	@Test
	public void landscapeSavesTheLandCard() throws Exception {
		Bitmap card = saveNewAccountCard();
		// For landscape, the logo is sampled 40 pixels in from the left edge, at half the height.
		assertTrue(isLogo(card.getPixel(40, card.getHeight() / 2)));
	}

	@Test
	public void accountBoundToAPhoneGetsNoDialog() {
		WDSDK.login();
		// The login above has already shown the new-account dialog, so dialogs are reset before
		// the phone-bound case is checked.
		ShadowDialog.reset();
		BelrevexChannelInfo.getInstance().getUserLoginInfo().setBindPhone(true);
		// Called directly with any id and code, because only the bound flag should decide that no
		// dialog appears.
		SaveAccountInfoUtil.alertAndSave(AppActivity.activity, "guest1", "code");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
