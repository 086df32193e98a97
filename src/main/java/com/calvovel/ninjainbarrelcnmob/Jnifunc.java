/*
 * Static bridge between the native game code and the Android activity, which declares native
 * methods for the back button and purchase callbacks. Its static Java methods forward requests to
 * the activity stored by init. init must run before any of those methods, since each one
 * dereferences that shared field.
 */
package com.calvovel.ninjainbarrelcnmob;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Jnifunc {
	
	private static MainGameActivity mainActivity;		
	
	public static void init(MainGameActivity activity) {
        mainActivity = activity;
    }
	
	public static String getString(String key){
		// getIdentifier returns 0 when no string resource has this name, so an unknown key yields
		// an empty string instead of a lookup failure.
		int resource = mainActivity.getResources().getIdentifier(key, "string", "com.calvovel.ninjainbarrelcnmob");
		
		return resource == 0 ? "" : (String)mainActivity.getResources().getText(resource);
	}
	
	public static void setLanguage(String lang){
		Resources res = mainActivity.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// The language code is lower-cased before the locale is built, and updateConfiguration
		// applies it so that later getString calls resolve in that language.
		conf.locale = new Locale(lang.toLowerCase());		
		res.updateConfiguration(conf, dm);
	}
	
	public static native void backButtonEvent();
	
	public static native void skypayCallbackSuccess(String key);
	
	public static native void skypayCallbackFail(String key);

	public static void playVideoAd() {
		
	}

	public static void openRevMobAdLink() {
	}

	public static void backButtonQuit() {
		// Finishes the activity only when no quit dialogue is showing; otherwise the back press
		// does nothing here.
		if(!mainActivity.getIsShowingQuitDialogue())
		{
			mainActivity.finish();			
		} 
	}
	
	public static void greeSubmitScore(String key, int score) {
		
	}

	public static void greeLoadAchievement() {
		
	}

	public static void greeUnlockAchievement(String key) {
		
	}

	public static void greeShowDashboard() {
		
	}

	public static void cnSDKBuy(String productID, String price) {		
		mainActivity.mmBuy(productID);
	}
	
	public static void fbShare() {
		mainActivity.fbShare();
	}
		
	public static void followSinaWeiBo(){
		mainActivity.followSinaWeiBo();
	}
	
	public static void followWeChat(){
		mainActivity.followWeChat();
	}
	
	public static void shareSina(){
		mainActivity.shareSina();
	}

	// map is a comma-separated list of alternating keys and values
	public static void logEvent(String key,String map) {
		Map<String, String> dictionary = new HashMap<String, String>();  
		String args[] =map.split(",");  
		Log.v("flurry logEvent", "flurry logEvent " + key + map + args.length);
		// Pairs consecutive entries and drops a trailing key that has no value, so "a,1,b" yields
		// {a=1}. A repeated key keeps its last value.
		for(int i = 0 ;i + 1 < args.length ; i+=2)
		{  
			dictionary.put(args[i], args[i+1]);  	  		  
		}  		
		Log.v("flurry logEvent", "flurry logEvent");  
		mainActivity.logEvent(key,dictionary);
	}
	
	public static void forceShowPrompt() {
		mainActivity.forceShowPrompt();
	}
	
	public static String getBoolForKey(){		
		return mainActivity.getBoolForKey();
	}
	
	public static String getVersionNumber(){		
		return mainActivity.getVersionNumber();
	}
	
	public static String getBuildNumber(){		
		return mainActivity.getBuildNumber();
	}
}
