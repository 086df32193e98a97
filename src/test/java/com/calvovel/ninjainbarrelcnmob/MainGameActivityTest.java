/*
 * Runs the activity under Robolectric with the native callbacks shadowed so that they are recorded
 * as text in nativeCalls. The tests check each path the game drives through Jnifunc: strings and
 * versions, the quit dialog, purchases, rating, sharing and analytics. Each test starts from an
 * empty record and a freshly created activity. Dialog buttons are clicked on the latest dialog,
 * and the main looper is drained before assertions.
 */
package com.calvovel.ninjainbarrelcnmob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.quabebex.threepay.*;
import mm.billing.Billing;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainGameActivityTest.NativeSide.class)
public class MainGameActivityTest {
	/**
	 * Static so the shadow's static methods can append to it. The entry formats "back ", "paid id"
	 * and "fail id" are compared exactly by the assertions.
	 */
	static String nativeCalls;

	/**
	 * Records the three callbacks the activity makes into native code instead of running them.
	 */
	@Implements(Jnifunc.class)
	public static class NativeSide {
		@Implementation protected static void backButtonEvent() { nativeCalls += "back "; }
		@Implementation protected static void skypayCallbackSuccess(String key) { nativeCalls += "paid " + key; }
		@Implementation protected static void skypayCallbackFail(String key) { nativeCalls += "fail " + key; }
	}

	/**
	 * Applied only by the test that names it; every order then reports success, so the success
	 * callback path is reached.
	 */
	@Implements(Billing.class)
	public static class PaidBilling {
		@Implementation protected static void order(String id, String key, String paycode, Billing.Listener l) { l.onResult(Constant.SUCCESS); }
	}

	private MainGameActivity activity;

	@Before
	public void start() {
		nativeCalls = "";
		// setupActivity drives the lifecycle through onCreate, so Jnifunc and the properties store
		// are initialised before each test.
		activity = Robolectric.setupActivity(MainGameActivity.class);
	}

	private void click(int button) {
		// Idling the main looper lets the dismiss listener and any posted work run before the
		// caller asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String nextUrl() {
		// Each call consumes one started intent, so calls must follow the order in which pages
		// were opened.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void startsWithStringsAndVersions() {
		assertEquals("Quit the game?", Jnifunc.getString("quit_message"));
		// An unknown key yields the empty string, and setLanguage changes what later lookups
		// return.
		assertEquals("", Jnifunc.getString("no_such_key"));
		Jnifunc.setLanguage("ZH");
		assertEquals("退出游戏？", Jnifunc.getString("quit_message"));
		assertEquals("1.0", Jnifunc.getVersionNumber());
		assertEquals("1", Jnifunc.getBuildNumber());
	}

	@Test
	public void quitDialogueBlocksTheGamesQuitUntilClosed() {
		activity.onBackPressed();
		assertEquals("back ", nativeCalls);
		// While the quit dialog is open, the game's own quit request must not finish the activity;
		// only the dialog's positive button does.
		Jnifunc.backButtonQuit();
		assertFalse(activity.isFinishing());
		click(AlertDialog.BUTTON_NEGATIVE);
		// Pressing No runs the dismiss listener, which clears the flag so the next back press can
		// show a new dialog.
		assertFalse(activity.getIsShowingQuitDialogue());
		activity.onBackPressed();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void purchaseFailsWithTheBillingStandIn() {
		assertEquals("000000000000", CxtcPropertiesUtil.get(Constant.CHINAMOBILE_APPID));
		// With the default billing class every order reports failure, yet the paycode is still
		// stored.
		Jnifunc.cnSDKBuy("gold", "6");
		assertEquals("fail gold", nativeCalls);
		assertEquals("gold", CxtcPropertiesUtil.get(Constant.NOW_PAYCODE));
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void paidPurchaseSucceeds() {
		Jnifunc.cnSDKBuy("gold", "6");
		assertEquals("paid gold", nativeCalls);
	}

	@Test
	public void onlyRatingOpensTheStoreAndIsRecorded() {
		// Declining first shows that Later neither opens a page nor sets the flag, so the next
		// started intent must come from the rate button.
		Jnifunc.forceShowPrompt();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("false", Jnifunc.getBoolForKey());
		Jnifunc.forceShowPrompt();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.calvovel.ninjainbarrelcnmob", nextUrl());
		assertEquals("true", Jnifunc.getBoolForKey());
	}

	@Test
	public void sharingAndFollowingOpenTheirAddresses() {
		Jnifunc.fbShare();
		// Each expected address ends with the share text percent-encoded after the configured
		// prefix.
		assertEquals("https://www.facebook.com/sharer/sharer.php?quote=Join%20me!", nextUrl());
		Jnifunc.shareSina();
		assertEquals("https://service.weibo.com/share/share.php?title=Join%20me!", nextUrl());
		Jnifunc.followSinaWeiBo();
		assertEquals("https://weibo.com/", nextUrl());
		Jnifunc.followWeChat();
		assertEquals("weixin://", nextUrl());
	}

	@Test
	public void logEventPairsKeysWithValues() {
		// The string is read as comma-separated key,value pairs. The repeated key a keeps its
		// later value 2, and the unpaired trailing b is dropped, giving {a=2}.
		Jnifunc.logEvent("e", "a,1,a,2,b");
		assertEquals("e {a=2}", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
	}
}
