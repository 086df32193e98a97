/*
 * Hosts the native game library and acts as its Java side: Jnifunc receives this activity in
 * onCreate, and the game then reaches these public methods for the quit and rating dialogs,
 * carrier purchases, share and follow pages, analytics events and version info. Results go back to
 * native code through static Jnifunc calls. CxtcPropertiesUtil must be initialised in onCreate
 * before mmBuy reads the billing app id and key from it.
 */
package com.calvovel.ninjainbarrelcnmob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.quabebex.threepay.Constant;
import com.quabebex.threepay.CxtcPropertiesUtil;

import java.util.Map;

import mm.billing.Billing;

public class MainGameActivity extends Activity {

	static {
		// Runs once when the class is initialised, so the native library is loaded before onCreate
		// calls into Jnifunc.
		System.loadLibrary("game");
	}

	/**
	 * Stops quit dialogs from stacking; it is set when one is shown and cleared only by that
	 * dialog's dismiss listener, which fires for Yes, No or cancel alike.
	 */
	private boolean isShowingQuitDialogue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Jnifunc.init(this);
		CxtcPropertiesUtil.init(this);
	}

	@Override
	public void onBackPressed() {
		// Native code hears of every back press, even when a dialog is already open and nothing
		// else happens.
		Jnifunc.backButtonEvent();
		if (!isShowingQuitDialogue) {
			isShowingQuitDialogue = true;
			new AlertDialog.Builder(this).setMessage(R.string.quit_message)
					.setPositiveButton(R.string.yes, (dialog, which) -> finish())
					.setNegativeButton(R.string.no, null)
					.setOnDismissListener(dialog -> isShowingQuitDialogue = false)
					.show();
		}
	}

	public boolean getIsShowingQuitDialogue() {
		return isShowingQuitDialogue;
	}

	public void mmBuy(String productID) {
		// The product id is stored as the current paycode before ordering, so it stays readable
		// afterwards even when the order fails.
		CxtcPropertiesUtil.put(Constant.NOW_PAYCODE, productID);
		// Only a result code equal to Constant.SUCCESS reports success; any other code reports
		// failure, both for the same product id.
		Billing.order(CxtcPropertiesUtil.get(Constant.CHINAMOBILE_APPID), CxtcPropertiesUtil.get(Constant.CHINAMOBILE_APPKEY), productID, code -> {
			if (Constant.SUCCESS.equals(code)) {
				Jnifunc.skypayCallbackSuccess(productID);
			} else {
				Jnifunc.skypayCallbackFail(productID);
			}
		});
	}

	public void forceShowPrompt() {
		// Posted to the UI thread so callers on other threads can use it; only the rate button
		// sets the "rated" flag, and Later leaves it unchanged.
		runOnUiThread(() -> new AlertDialog.Builder(this).setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate, (dialog, which) -> {
					getPreferences(MODE_PRIVATE).edit().putBoolean("rated", true).apply();
					openUrl("market://details?id=" + getPackageName());
				})
				.setNegativeButton(R.string.later, null)
				.show());
	}

	/**
	 * Returns the text "true" or "false" from the same preferences forceShowPrompt writes, and
	 * "false" until the rate button has been pressed.
	 */
	public String getBoolForKey() {
		return String.valueOf(getPreferences(MODE_PRIVATE).getBoolean("rated", false));
	}

	public void fbShare() {
		// Only the share text is encoded and appended to the configured prefix, so a space in it
		// becomes %20.
		openUrl(getString(R.string.fb_share_url) + Uri.encode(getString(R.string.share_text)));
	}

	public void shareSina() {
		openUrl(getString(R.string.sina_share_url) + Uri.encode(getString(R.string.share_text)));
	}

	public void followSinaWeiBo() {
		openUrl(getString(R.string.sina_follow_url));
	}

	public void followWeChat() {
		openUrl(getString(R.string.wechat_url));
	}

	private void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void logEvent(String key, Map<String, String> dictionary) {
		FlurryAgent.logEvent(key, dictionary);
	}

	public String getVersionNumber() {
		return packageInfo().versionName;
	}

	public String getBuildNumber() {
		return String.valueOf(packageInfo().versionCode);
	}

	/**
	 * Looks up this app's own package; NameNotFoundException is rethrown unchecked, so both
	 * version getters never return null for a missing package.
	 */
	private PackageInfo packageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
