/*
 * Gives static, app-wide access to persisted game state and to a few registered callbacks. Every
 * preference getter and setter goes through the Utils instance created by init, so init must run
 * first, or these calls throw a NullPointerException. Dialog's constructor calls init. The
 * callbacks are plain static fields that screens register and that Dialog and Interstitial read
 * later. Bet helpers also keep the bet within 1 to 3 and write it to a TextView.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.app.Activity;
import android.widget.TextView;

public class Session {

	
	private static Utils mUtils;
	private static OnPopulateuiCallListner mOnPopulateuiCallListner;
	private static OnclickShowInterstitialAds mAds;
	private static CloseProgressInterface mCloseProgressInterface;
	
	public static OnclickShowInterstitialAds getmAds() {
		return mAds;
	}

	public static void setmAds(OnclickShowInterstitialAds mAds) {
		Session.mAds = mAds;
	}
	
	public static CloseProgressInterface getmCloseProgressInterface() {
		return mCloseProgressInterface;
	}

	/**
	 * A null argument is ignored, so once an interface is registered it can be replaced but never
	 * cleared.
	 */
	public static void setmCloseProgressInterface(
			CloseProgressInterface mCloseProgressInterface) {
		if(mCloseProgressInterface!=null)
		Session.mCloseProgressInterface = mCloseProgressInterface;
	}

	/**
	 * Each call replaces the shared Utils with one bound to the latest activity.
	 */
	public static void init(Activity activity){
		mUtils = new Utils(activity);
	}
	
	public static void setNotNow(boolean show){
		mUtils.setbooleanPreference(Constants.Not_NOW, show);
	}
	
	public static boolean isNotNow(){
		return mUtils.getbooleanPreference(Constants.Not_NOW, false);
	}
	public static void setDontOfferAgain(boolean dontOffer){
		mUtils.setbooleanPreference(Constants.Dont_Offer_Again, dontOffer);
	}
	
	public static boolean isDontOfferAgain(){
		return mUtils.getbooleanPreference(Constants.Dont_Offer_Again, false);
	}
	
	public static void setCredits(long credits){
		mUtils.setlongPreference(Constants.CREDITS, credits);
	}
	
	/**
	 * Credits default to 0 when nothing has been stored yet.
	 */
	public static long getCredits(){
		return mUtils.getlongPreference(Constants.CREDITS, 0);
	}
	
	public static void setAddTimer(long addTimer){
		mUtils.setlongPreference(Constants.ADD_TIMER, addTimer);
	}
	
	public static long getAddTimer(){
		return mUtils.getlongPreference(Constants.ADD_TIMER, 0);
	}
	
	public static void setAddTimerSecond(long addTimerTwo){
		mUtils.setlongPreference(Constants.ADD_TIMER_FOR_INTERSTITISLADS, addTimerTwo);
	}
	
	public static long getAddTimerSecond(){
		return mUtils.getlongPreference(Constants.ADD_TIMER_FOR_INTERSTITISLADS, 0);
	}
	
	public static void setAddTimerThird(long addTimerThird){
		mUtils.setlongPreference(Constants.ADD_TIMER_FOR_INTERSTITISLADS_ON_BIG_WIN, addTimerThird);
	}
	
	public static long getAddTimerThird(){
		return mUtils.getlongPreference(Constants.ADD_TIMER_FOR_INTERSTITISLADS_ON_BIG_WIN, 0);
	}
	public static OnPopulateuiCallListner getmOnPopulateuiCallListner() {
		return mOnPopulateuiCallListner;
	}

	public static void setmOnPopulateuiCallListner(
			OnPopulateuiCallListner mOnPopulateuiCallListner) {
		Session.mOnPopulateuiCallListner = mOnPopulateuiCallListner;
	}

	public static void setWinnings(int win){
		mUtils.setPreference(Constants.WINNINGS, win);
	}
	
	public static int getWinnings(){
		return mUtils.getPreference(Constants.WINNINGS, 0);
	}
	
	public static void setBet(int bet){
		mUtils.setPreference(Constants.BET, bet);
	}
	
	/**
	 * Defaults to 3. A stored 0 is read back as 1, so callers never receive a zero bet.
	 */
	public static int getBet(){
		int bet = mUtils.getPreference(Constants.BET, 3);
		if(bet==0){
			bet++;
		}
		
		return bet;
	}
	
	public static void setHighScore(int highScore){
		mUtils.setPreference(Constants.HIGHSCORE, highScore);
	}
	
	/**
	 * A fresh install reports a high score of 250.
	 */
	public static int getHighScore(){
		return mUtils.getPreference(Constants.HIGHSCORE, 250);
	}
	
	public static void setMax(boolean max){
		mUtils.setPreference(Constants.MAX, max);
	}
	
	public static boolean isMax(){
		return mUtils.getPreference(Constants.MAX, false);
	}
	
	public static int getAppCount(){
		return mUtils.getPreference(Constants.APP_COUNT, 1);
	}
	
	public static void setAppCount(int appCount){
		mUtils.setPreference(Constants.APP_COUNT, appCount);
	}
	
	public static String getName(){
		return mUtils.getPreference(Constants.NAME, "");
	}
	
	public static void setName(String name){
		mUtils.setPreference(Constants.NAME, name);
	}
	
	public static String getId(){
		return mUtils.getPreference(Constants.ID, "");
	}
	
	public static void setId(String id){
		mUtils.setPreference(Constants.ID, id);
	}
	
	/**
	 * Cycles the bet 1 → 2 → 3 → 1; any value of 3 or more wraps to 1. The new bet is then written
	 * to txtBet.
	 */
	public static void setBet(TextView txtBet){
		int bet = getBet();
		if(bet>=3){
			setBet(1);
		} else {
			bet++;
			setBet(bet);
		}
		
		txtBet.setText(""+getBet());
	}
	
	/**
	 * Raises the bet by one, stopping at 3. Pressing at 3 leaves it unchanged but still refreshes
	 * the text.
	 */
	public static void setBetPlus(TextView txtBet){
		int bet = getBet();
		if(bet<3){
			
			bet++;
			setBet(bet);
		}
		
		txtBet.setText(""+getBet());
	}
	
	/**
	 * Lowers the bet by one for values 1 to 3. From 1 it stores 0, which getBet reads back as 1,
	 * so the label still shows 1.
	 */
	public static void setBetMinus(TextView txtBet){
		int bet = getBet();
		if(bet<=3 && bet>0){
			
			bet--;
			setBet(bet);
		}
		
		txtBet.setText(""+getBet());
	}
	
	/**
	 * Defaults to true, unlike the other sign-in flag, which defaults to false.
	 */
	public static boolean getAgainSignIn(){
		return mUtils.getbooleanPreference(Constants.AGAINSIGNIN, true);
	}
	
	public static void setAgainSignIn(boolean AgainSignIn){
		mUtils.setbooleanPreference(Constants.AGAINSIGNIN, AgainSignIn);
	}
	
	public static void setSignedIn(boolean isSignedIn){
		mUtils.setbooleanPreference(Constants.SIGNIN, isSignedIn);
	}
	
	public static boolean getSignedIn(){
		return mUtils.getbooleanPreference(Constants.SIGNIN, false);
	}
}
