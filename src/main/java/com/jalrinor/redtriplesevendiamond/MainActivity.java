/*
 * Runs a three-reel slot machine screen. The spin button takes credits through Credits and scrolls
 * three cyclic WheelViews; when the last wheel stops, onScrollingFinished asks Winnings for the
 * symbol combination, pays through Item, and picks a win banner and a looping sound. Tapping the
 * banner, touching the screen, or pressing most buttons while a win sound plays ends the
 * celebration through handleWinnings. The static spinCount, checked against thresholds stored in
 * preferences, decides when to offer a rewarded video; a watched video starts a timed double
 * payout that sets multiplier to 2. Push notifications arrive by intent or broadcast and show in a
 * dialog, and the high-score button signs in to Play Games, asks the server for a score through
 * CustomAsyncTask, and opens the leaderboard.
 */
package com.jalrinor.redtriplesevendiamond;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.games.Games;
import com.jalrinor.redtriplesevendiamond.adapters.SlotAdapter;
import com.jalrinor.redtriplesevendiamond.gold.Credits;
import com.jalrinor.redtriplesevendiamond.gold.GoldType;
import com.jalrinor.redtriplesevendiamond.gold.Item;
import com.jalrinor.redtriplesevendiamond.gold.Winnings;
import com.jalrinor.redtriplesevendiamond.sync.NetworkManager;
import com.jalrinor.redtriplesevendiamond.utils.Alerts;
import com.jalrinor.redtriplesevendiamond.utils.CloseProgressInterface;
import com.jalrinor.redtriplesevendiamond.utils.Connectivity;
import com.jalrinor.redtriplesevendiamond.utils.Constants;
import com.jalrinor.redtriplesevendiamond.utils.CustomAsyncTask;
import com.jalrinor.redtriplesevendiamond.utils.Dialog;
import com.jalrinor.redtriplesevendiamond.utils.GameHelper;
import com.jalrinor.redtriplesevendiamond.utils.Interstitial;
import com.jalrinor.redtriplesevendiamond.utils.OnPopulateuiCallListner;
import com.jalrinor.redtriplesevendiamond.utils.OnclickShowInterstitialAds;
import com.jalrinor.redtriplesevendiamond.utils.Reinitsounds;
import com.jalrinor.redtriplesevendiamond.utils.ServiceHandler;
import com.jalrinor.redtriplesevendiamond.utils.Session;
import com.jalrinor.redtriplesevendiamond.utils.Utils;
import com.jalrinor.redtriplesevendiamond.utils.loadAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The activity is its own listener for button clicks, wheel events, ad loading, sound reset, Play
 * Games sign-in, the background score request, interstitial requests and UI refreshes, so most of
 * its behaviour is driven by callbacks into these methods.
 */
public class MainActivity extends Activity implements View.OnClickListener,OnWheelChangedListener,OnWheelScrollListener,loadAds,Reinitsounds,GameHelper.GameHelperListener,CloseProgressInterface,CustomAsyncTask.MyAsyncTaskListener,OnclickShowInterstitialAds,OnPopulateuiCallListner	{

    /**
     * Static, so it is shared by every instance; getAccount writes it and getEmail reads its name.
     */
    public static Account account;
    public static  String email;
    /**
     * Sent as the email field by ApiHit; onCreate fills it from the device account or from a fixed
     * placeholder when there is none.
     */
    public static String AccountNameHolder;
    public static String name;
    static final int countdownrequest = 111;
	
	/**
	 * The three text views mirror Session's bet, credits and winnings and are rewritten after
	 * every change to them.
	 */
	private TextView txtBet, txtCredit, txtWinning;
	private ImageButton ibtnBetOne, ibtnBetMax, ibtnSpin, ibtnHighScore;
	private LinearLayout layout;
	private Credits mCredits;
	private Winnings mWinnings;
	private Item mItem;
	/**
	 * True only between onScrollingStarted and onScrollingFinished; onTouchEvent checks it so a
	 * touch during a spin does not reset the win state.
	 */
	private boolean isScrolling;
	
	/**
	 * Passed to every Item payout setter. It is 1 normally and 2 while the double-payout timer
	 * from startcounter runs, so the same combination pays twice as much during that window.
	 */
	public int multiplier = 1;
	private Animation mAnimation;
	private ImageView imgWin;
	private Dialog mDialog;
	private AdView adView;
	private ProgressDialog  mProgressDialog;
	private GoogleAnalytics analytics;
	private MediaPlayer mSpinSound,mWinSound,mBigWinSound,mJackpotSound;
	/**
	 * The pause flags gate the video offer in onClick; handleWinnings resets each one to false
	 * when it recreates its player. reInitSound marks that onPause stopped a player, so the
	 * players must be rebuilt before they can play again.
	 */
	private boolean mSpinPause,mWinPause,mJackpotPause,mBigWinPause,reInitSound;
	private Session mSession;
	private GameHelper gameHelper;
	/**
	 * Matches the action that MessageReciever listens for; it is registered in onResume and
	 * unregistered in onPause.
	 */
	IntentFilter filter;
	ConnectionDetector cd;
	AlertDialogManager alert = new AlertDialogManager();
	public  String regId;
	AsyncTask<Void, Void, Void> mRegisterTask;
	/**
	 * True from onCreate until the end of the first onResume. populateUI scales the stored
	 * winnings by multiplier only in that window.
	 */
	private boolean isAppFirstTime;
	/**
	 * Set in onPause and cleared in onResume; win sounds and reinintialisesound are skipped while
	 * it is set.
	 */
	private boolean isPaused;
	private AppLovinIncentivizedInterstitial incentivizedInterstitial;
	
	
	
	/**
	 * Filled from preferences in onCreate (defaults 6, 11 and 1). SpinValue is the spin count of
	 * the first video offer, nextSpinCount is how many more spins until the next offer, and value
	 * is the cycle length for the big-win and huge-win interstitial counters.
	 */
	private int SpinValue,nextSpinCount,value;
	/**
	 * Evaluates the stopped reels. Each wheel's current item index goes to Winnings.getGold, which
	 * returns null when the line does not win; the chosen case credits Item with multiplier
	 * applied, shows the payline, and may raise one banner flag that the code after the switch
	 * turns into an image and a sound.
	 */
	private void getResult() {
		int slotOne = getWheel(1).getCurrentItem();
		int slotTwo = getWheel(2).getCurrentItem();
		int slotThree = getWheel(3).getCurrentItem();
		GoldType goldType = mWinnings.getGold(slotOne, slotTwo, slotThree);
		if (goldType != null) {
			
			// Keeps the credit total from before the payout is added, so Winnings has the starting
			// value.
			mWinnings.oldCredits = Session.getCredits();
			switch (goldType) {
			case DIAMOND:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mJackpot = true;
				mItem.setDiamond(multiplier);
				break;
			case SEVEN:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				// Sevens split on the bet: a bet above 2 counts as a mega win, anything lower as a
				// huge win. For example, bet 3 gives the mega banner and bet 2 gives the huge
				// banner.
				if(Session.getBet()>2)
				{
					mMegaWin = true;
					// Writes the flag back with its current stored value, which is true when
					// nothing has been stored yet; the banner tap listener in onCreate reads this
					// flag to decide which interstitial to open.
					mUtils.setPreference("isShouldShowInterstitialAdForBigWinRed",mUtils.getPreference("isShouldShowInterstitialAdForBigWinRed", true));
				}
				else
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
				}
				mItem.setSeven(multiplier);
				break;
			case TRIPLE_BAR:
				mIvLine.setVisibility(View.VISIBLE);
				// Triple bars raise the huge-win banner only for a bet above 2; lower bets take
				// the plain win path.
				if(Session.getBet()>2)
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
				}
				
				gotWin = true;
				mItem.setTripleBar(multiplier);
				break;

			case DOUBLE_BAR:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setDoubleBar(multiplier);
				break;

			case SINGLE_BAR:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setTripleSingleBar(multiplier);
				break;

			case CHERRY: 
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setAnyCherry(multiplier);
				break;

			case ANY_BAR:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setAnyBar(multiplier);
				break;
				
				
				
			case DOUBLEBAR2_DIAMOND1:
				
				
				// This mixed line counts as huge only at a bet of exactly 3.
				if(Session.getBet()==3)
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
				
				}
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setDoubleBar2Diamond1(multiplier);
				break;

			
			case DOUBLEBAR1_DIAMOND2:
				
				
				// Counts as huge for any bet above 1, so bets 2 and 3 both qualify.
				if(Session.getBet()>1)
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
					
				}
				
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setDoubleBar1Diamond2(multiplier);
				break;
			case TRIPLEBAR2_DIAMOND1:

				
				if(Session.getBet()>1)
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
				
				}
				
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setTripleBar2Diamond1(multiplier);
				break;

			case TRIPLEBAR1_DIAMOND2:
				
				
				// Bet 1 gives a huge win and any higher bet gives a mega win, so this combination
				// always raises a banner.
				if(Session.getBet()==1)
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
					
				}
				else
				{
					mMegaWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForBigWinRed",mUtils.getPreference("isShouldShowInterstitialAdForBigWinRed", true));
				}
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setTripleBar1Diamond2(multiplier);
				break;
				
				
			case SINGLEBAR2_DIAMOND1:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setSingleBar2Diamond1(multiplier);
				break;
			case SINGLEBAR1_DIAMOND2:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				
				mItem.setSingleBar1Diamond2(multiplier);
				
				break;
				
				
				
			// Raises the mega banner whatever the bet is.
			case SEVEN1_DIAMOND2:
				mMegaWin = true;
				mUtils.setPreference("isShouldShowInterstitialAdForBigWinRed",mUtils.getPreference("isShouldShowInterstitialAdForBigWinRed", true));
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setSeven1Diamond2(multiplier);
				break;

			
			case SEVEN2_DIAMOND1:
				
				
				// A bet above 1 gives mega and bet 1 gives huge.
				if(Session.getBet()>1)
				{
					mMegaWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForBigWinRed",mUtils.getPreference("isShouldShowInterstitialAdForBigWinRed", true));
				
				}
				else
				{
					mHugdeWin = true;
					mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed",mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true));
				}
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setSeven2Diamond1(multiplier);
				break;

			
				
			case CHERRY1_DIAMOND2:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setBell1Diamond2(multiplier);
				break;

			case CHERRY2_DIAMOND1:
				mIvLine.setVisibility(View.VISIBLE);
				gotWin = true;
				mItem.setBell2Diamond1(multiplier);
				break;
				
			}
			// The high score grows by the winnings that Session holds after the payout, so it
			// totals all wins rather than tracking credits.
			int score = Session.getHighScore();
			Session.setHighScore(score+Session.getWinnings());
			// Winnings updates the credit text itself.
			mWinnings.updateCredits(txtCredit);
			// Only one banner shows, in the order mega, jackpot, huge, then plain. Each flag is
			// cleared when it is used so the next spin starts clean. DIAMOND sets only mJackpot,
			// so it shows the jackpot image with the jackpot sound.
			if (mMegaWin) {
				gotWin = true;
				mMegaWin = false;
				
			    
				imgWin.setImageResource(R.drawable.mega_win);
				imgWin.startAnimation(mAnimation);
				// No sound starts while the activity is paused; the banner is still set.
				if(!isPaused)
				mWinnings.playSound(mBigWinSound,txtWinning);
			} else if (mJackpot) {
				mJackpot = false;
				gotWin = true;
				imgWin.setImageResource(R.drawable.jackpot);
				imgWin.startAnimation(mAnimation);
				if(!isPaused)
				mWinnings.playSound(mJackpotSound,txtWinning);
			} else if (mHugdeWin) {
				mHugdeWin = false;
				gotWin = true;
			
				
			    imgWin.setImageResource(R.drawable.huge_win);
				imgWin.startAnimation(mAnimation);
				if(!isPaused)
				mWinnings.playSound(mBigWinSound,txtWinning);
			} else {
				gotWin = true;
				if(!isPaused)
				mWinnings.playSound(mWinSound,txtWinning);
				
			}
			// gotWin is left false when this method returns, whichever branch ran.
			gotWin = false;
		}
	}

	/**
	 * Preference wrapper used for every tunable value read here, such as spin thresholds, ad
	 * choice, free coins and interstitial flags.
	 */
	private Utils mUtils;
	private boolean IsConstantHolderChecker;
	private TextView mProgTitle;
	/**
	 * Cycle counters for the big-win and huge-win interstitials; see the banner tap listener in
	 * onCreate.
	 */
	private int InterBigWincount=0,InterHugeWincount=0;
	public static int type;
	boolean mHugdeWin;
	 /**
	  * Each button press appends a short text tag here.
	  */
	 private List<String> myTags = new ArrayList<String>();
	boolean mJackpot;
	boolean mMegaWin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			analytics = GoogleAnalytics.getInstance(this);
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			 // The device id becomes part of the player URL built in doInBackground.
			 IMEI = telephonyManager.getDeviceId();
			 
			// Builds the Play Games helper without starting sign-in; sign-in begins only from
			// SignInDialog.
			initGame(false);
			
			getEmail(MainActivity.this);
			AppLovinSdk.initializeSdk(getApplicationContext());
			
	    	AppLovinSdk.getInstance(getApplicationContext());
			
			 // Without a Google account on the device, the placeholder address is what ApiHit
			 // sends.
			 if(getEmail(MainActivity.this)==null)
		     {
		    	 AccountNameHolder = "player@mail.example";
		    	
		     }
		     else
		     {
		    	 AccountNameHolder = account.name;
		     }
			 // Push registration runs before the rest of the setup and only when online; see
			 // StartGCMcall.
			 StartGCMcall();
			 mUtils = new Utils(this);
			 mSession = new Session();
	         // Session keeps these callbacks so other components can ask this activity to load
	         // ads, refresh its texts or close the progress dialog.
	         Session.setmAds(this);
	         Session.setmOnPopulateuiCallListner(this);
	          Session.setmCloseProgressInterface(this);
	         
	         filter = new IntentFilter();
	         filter.addAction("com.jalrinor.wheelspin");
	          reciever = new MessageReciever();
	          // The Vungle listener dismisses the progress dialog once a video starts playing.
	          vunglePub = VunglePub.getInstance();
	            final String app_id = getResources().getString(R.string.vungle_app_id);
	            vunglePub.init(this, app_id);
	            vunglePub.setEventListeners(vungleSecondListener);
	         
			// Session is initialised before Credits, Winnings and Item are built, and they read
			// and write it from then on.
			Session.init(this);
			mCredits = new Credits(this);

			mWinnings = new Winnings(this);
			mItem = new Item(this);

			mDialog = new Dialog(this);
			mAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
			// The symbol order is shuffled before initUI builds the wheels.
			Constants.shuffelItems();
			initUI();
			// The launch counter grants 250 credits on the first launch and shows the rate prompt
			// on the third. Both branches increase the counter, so a stored 3 shows the prompt and
			// saves 4, and the prompt never returns.
			int appCount = Session.getAppCount();
			
			if(appCount==1)
			{
				Session.setCredits(250);
			}
			if(appCount==3)
			{
				Alerts mAlerts=new Alerts(this);
				mAlerts.showRateAlert(Constants.RATE_APP);
				
				appCount=appCount+1;
				Session.setAppCount(appCount);
				
			}
			else
			{
				appCount=appCount+1;
				Session.setAppCount(appCount);
			}
			
			// isAppFirstTime is set right before the check, so this block runs on every onCreate.
			isAppFirstTime=true;
			if(isAppFirstTime)
			{
			
				// Resets the stored free-coin bonus to 0 on each creation.
				mUtils.setPreference("FreeCoinsAddonValueRed",0);
				SpinValue = mUtils.getPreference("CountForOccurenceOfDoublePayoutVideoFirstTimeRed", 6);
				nextSpinCount= mUtils.getPreference("CountForOccurenceOfDoublePayoutVideoAfterSpinsRed", 11);
				value = mUtils.getPreference("InterstitialAdsDisplayCountRed", 1);
				
				
				// This progress dialog is shared by the banner listener, onActivityResult and
				// showInterstitislAds; onLoadAd replaces it with a new one.
				mProgressDialog = new ProgressDialog(this);
				
			
				//set on click event listener for view
				imgWin.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						
						handleWinnings();
						if (imgWin != null)
						{
							imgWin.setImageResource(0);
							imgWin.clearAnimation();
							if(NetworkManager.isConnected(MainActivity.this))
							{
								if(mUtils.getPreference("isShouldShowInterstitialAdForBigWinRed", true)==true)
								{
									
									// Writes back the stored value, defaulting to false only when
									// the key is absent.
									mUtils.setPreference("isShouldShowInterstitialAdForBigWinRed", mUtils.getPreference("isShouldShowInterstitialAdForBigWinRed", false));
									// The counter cycles 0 → show ad → count up to value → back to
									// 0. With the default value 1, the first big win shows an ad
									// (counter becomes 1), the next resets the counter without an
									// ad, and the third shows one again.
									if(InterBigWincount==0)
									{
									
										InterBigWincount=InterBigWincount+1;
										
									
										// The dialog blocks input while the Interstitial activity
										// loads; closeProgressBar dismisses it through the Session
										// callback.
										mProgressDialog.show();
										mProgressDialog.setContentView(R.layout.custom_progressdialog);
										mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
										mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
										mProgressDialog.setCancelable(false);
										
										
										
										Intent in=new Intent(MainActivity.this, Interstitial.class);
								    		in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_BIG_WIN");		
										startActivity(in);
									}
									else if(InterBigWincount==value)
									{
										InterBigWincount=0;
									}
									else
									{
										InterBigWincount=InterBigWincount+1;
									}
								}
								else if(mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", true)==true)
								{
									
									
									mUtils.setPreference("isShouldShowInterstitialAdForHugeWinRed", mUtils.getPreference("isShouldShowInterstitialAdForHugeWinRed", false));
									// Same cycle as the big-win counter, kept separately for huge
									// wins.
									if(InterHugeWincount==0)
									{
										InterHugeWincount=InterHugeWincount+1;
										mProgressDialog.show();
										mProgressDialog.setContentView(R.layout.custom_progressdialog);
										mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
										mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
										mProgressDialog.setCancelable(false);
										
										
										
										Intent in=new Intent(MainActivity.this, Interstitial.class);
								    		in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_HUGE_WIN");		
										startActivity(in);
									}
									else if(InterHugeWincount==value)
									{
										InterHugeWincount=0;
									}
									else
									{
										InterHugeWincount=InterHugeWincount+1;
									}
								}
								else
								{
									// Plain wins open an interstitial on every tap, with no
									// counter.
									mProgressDialog.show();
									mProgressDialog.setContentView(R.layout.custom_progressdialog);
									mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
									mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
									mProgressDialog.setCancelable(false);
									
									
									
									Intent in=new Intent(MainActivity.this, Interstitial.class);
							    		in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_WIN");		
									startActivity(in);
								}
							}
							
							
						}
						}
						});
			}
		}

	/**
	 * Static flag read by populateUI and closeProgressBar: when set, it is cleared and the
	 * double-payout timer starts.
	 */
	public static boolean isWatchVideoButtonPressed =false;
	@Override
	protected void onResume() {
		super.onResume();
		isPaused=false;
		populateUI();
		//for vungle
		vunglePub.onResume();
	  
	    Intent receiveintent = getIntent();
	    if(receiveintent.getStringExtra("data")!=null)
	    {
	    	MessageNotification = receiveintent.getStringExtra("data");
	    }
	    if(receiveintent.getStringExtra("constantHolder")!=null)
	    {
	    	ConstantHolderNotification = receiveintent.getStringExtra("constantHolder");
	    }
	    if(!isNotificationDialogIsShowing)
		  {
		    
		    if(GCMIntentService.IsTextMessage || GCMIntentService.IsConstantHolder)
		    {
		      showDialogNotification();
		    }
		    
		  }
		  // Registered with the C2D_MESSAGE permission, so only senders that hold it can reach
		  // MessageReciever; it is unregistered in onPause.
		  registerReceiver(reciever,filter,Manifest.permission.C2D_MESSAGE,null);
		  // Later onResume and populateUI calls no longer scale the winnings by multiplier.
		  isAppFirstTime=false;
	}

	@Override
	protected void onPause() {
		isPaused = true;
		if(mSpinSound.isPlaying())
		{
			mSpinSound.stop();
			reInitSound = true;
		}
		if(mWinSound.isPlaying())
		{
			mWinSound.stop();
			reInitSound = true;
		}
		if(mBigWinSound.isPlaying())
		{
			mBigWinSound.stop();
			reInitSound = true;
		}
		if(mJackpotSound.isPlaying())
		{
			mJackpotSound.stop();
			reInitSound = true;
		}
		if(reInitSound)
		{
			initSounds();
		}
		super.onPause();
		 //for vungle 
		vunglePub.onPause();
		// Pairs with the registerReceiver call in onResume.
		unregisterReceiver(reciever);
		
		
	}



	/**
	 * Binds the views, builds the three wheels with ids 1 to 3, wires the listeners and sounds,
	 * and starts preloading an AppLovin video.
	 */
	private void initUI() {
		txtBet = (TextView) findViewById(R.id.txt_bet);
		txtCredit = (TextView) findViewById(R.id.txt_credits);
		txtWinning = (TextView) findViewById(R.id.txt_winnings);
		ibtnBetOne = (ImageButton) findViewById(R.id.btn_betone);
		ibtnBetMax = (ImageButton) findViewById(R.id.btn_betmax);
		ibtnSpin = (ImageButton) findViewById(R.id.btn_spin);
		ibtnHighScore = (ImageButton) findViewById(R.id.btn_highscore);
		mIvLine = (ImageView) findViewById(R.id.iv_line);
		// The high-score button becomes clickable 5000 ms after setup.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				ibtnHighScore.setClickable(true);

			}
		}, 5000);

		imgWin = (ImageView) findViewById(R.id.img_splash);
		adView = (AdView) findViewById(R.id.adView);
		layout = (LinearLayout) findViewById(R.id.layout_slot);
		addSlot(1, false);
		addSlot(2, false);
		// Only wheel 3 reports scroll events. It gets the longest spin (2600 ms against 1500 and
		// 2000 in spinSlots), so its stop means all three have stopped.
		addSlot(3, true);
		
		initListeners();
		preloadVideoAdsFromApplovinSdk();
		
	}

	/**
	 * Loads the banner ad, runs any pending free-coin dialog or double-payout start, and rewrites
	 * the bet, credits and winnings texts from Session; any exception is logged.
	 */
	private void populateUI() {
		try
		{
		getAds();
		
		if(isFromFreeCoin)
		{
			isFromFreeCoin=false;
			 // The reward size is read from preferences and defaults to 25 coins.
			 int FreeCoinsNumberIncremented = mUtils.getPreference("FreeCoinsNumberIncrementedRed", 25);//freecoin count if user wants to watch vungle video
				mDialog.showFreeCoinDialog(FreeCoinsNumberIncremented,this);
		}
		if(isWatchVideoButtonPressed)
		{
			isWatchVideoButtonPressed = false;
			startcounter();
			
		}
		txtBet.setText(Session.getBet() + "");
		
		int winnings = Session.getWinnings();
	
		
		 
		 if(isAppFirstTime)
		 {
			  
		  // For example, with stored winnings of 40 and multiplier 2 on the first resume, 80 is
		  // saved and shown.
		  winnings = winnings * multiplier;	
		  Session.setWinnings(winnings);
		 }
		
		// If the credits cannot be read, the activity is finished and relaunched with its own
		// intent.
		try
		{
			txtCredit.setText(Session.getCredits() + "");
		}
		catch(Exception r)
		{
			Intent intent = getIntent();
		    finish();
		    startActivity(intent);
		}
		txtWinning.setText(winnings + "");
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The activity handles all six buttons in onClick; the sounds are created here so the players
	 * exist before the first spin.
	 */
	private void initListeners() {
		ibtnBetOne.setOnClickListener(this);
		ibtnBetMax.setOnClickListener(this);
		ibtnSpin.setOnClickListener(this);
		ibtnHighScore.setOnClickListener(this);
		findViewById(R.id.btn_minus).setOnClickListener(this);
		findViewById(R.id.btn_plus).setOnClickListener(this);
		initSounds();
	}

	/**
	 * The spin sound plays once, while the three win sounds loop until handleWinnings, spinSlots
	 * or onPause stops them. Clearing reInitSound records that the players are fresh.
	 */
	private void initSounds() {
		mSpinSound = MediaPlayer.create(this,R.raw.spinning);
		mWinSound = MediaPlayer.create(this,R.raw.winning);
		mBigWinSound = MediaPlayer.create(this,R.raw.bigwin);
		mJackpotSound = MediaPlayer.create(this,R.raw.jackpot);
		mWinSound.setLooping(true);
		mBigWinSound.setLooping(true);
		mJackpotSound.setLooping(true);
		reInitSound = false;
	}

	private void getAds() {
		try
		{
		// The emulator is registered as a test device for the banner request; a failure is only
		// logged.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
		adView.loadAd(adRequest);
		adView.setBackgroundColor(Color.BLACK);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates a wheel with the given view id and a random starting item from 0 to 9
	 * ((int)(Math.random()*10)). The wheel is cyclic and disabled so the player cannot drag it,
	 * and a weight of 1 gives the three wheels equal width.
	 */
	private void addSlot(int id, boolean setListener) {
		WheelView wheelView = addWheel(id);
		wheelView.setViewAdapter(new SlotAdapter(this));
		wheelView.setCurrentItem((int) (Math.random() * 10));
		if (setListener) {
			wheelView.addChangingListener(this);
			wheelView.addScrollingListener(this);
		}
		wheelView.setCyclic(true);
		wheelView.setEnabled(false);
		layout.addView(wheelView, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1f));
	}

	private void spinSlot(int id, int time) {
		WheelView wheelView = getWheel(id);
		// Scrolls back by between 350 and 301 items, since (int)(random*50) is 0 to 49 and 350 is
		// subtracted, over time milliseconds; the stopping symbol is therefore random.
		wheelView.scroll((int)(Math.random() * 50) - 350, time);
	}

	/**
	 * Works because addWheel gives each wheel its numeric id before it is added to the layout.
	 */
	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

	private WheelView addWheel(int id) {
		WheelView wheelView = new WheelView(this);
		wheelView.setId(id);
		return wheelView;
	}

	/**
	 * With 0 or fewer credits only a toast appears and nothing spins. Otherwise the banner and big
	 * sounds are stopped, Credits takes the bet and returns the new credit text, winnings are
	 * zeroed, and the reels start with staggered durations.
	 */
	private void spinSlots() {
		gotWin=false;
		if(Session.getCredits()<=0)
		{
			Toast.makeText(this, "You have 0 credits", Toast.LENGTH_LONG).show();
		}
		else
		{
			imgWin.setImageResource(0);
			
			
			if(mBigWinSound.isPlaying())
			{
				mBigWinSound.stop();
				
			}
			if(mJackpotSound.isPlaying())
			{
				mJackpotSound.stop();
			
			}
			
			txtCredit.setText(mCredits.reduceCredits());
			Session.setWinnings(0);
			txtWinning.setText(Session.getWinnings()+"");
			spinSlot(1, (1500));
			spinSlot(2, (2000));
			spinSlot(3, (2600));
			mSpinSound.start();
			
			// Interrupts Winnings' count-up threads so a count from the previous win cannot
			// overwrite the text just set.
			if(mWinnings.getWinThread()!=null)
			{
				mWinnings.getWinThread().interrupt();
			}
			if(mWinnings.getCreditThread()!=null)
			{
				mWinnings.getCreditThread().interrupt();
			}
			txtWinning.setText(Session.getWinnings()+"");
			txtCredit.setText(Session.getCredits()+"");
		}
	}

	/**
	 * Cleared at the start of each spin and after each result; onClick checks it before offering
	 * the video.
	 */
	private boolean gotWin = false;

	/**
	 * Disabled while the reels scroll so bet, spin and score actions cannot run mid-spin.
	 */
	private void changeState(boolean state) {
		ibtnBetOne.setEnabled(state);
		ibtnBetMax.setEnabled(state);
		ibtnSpin.setEnabled(state);
		ibtnHighScore.setEnabled(state);
	}

	/**
	 * Ends a win celebration: stops Winnings' threads, shows the final winnings and credits, and
	 * stops every playing sound. Each stopped player is released and rebuilt, with looping
	 * restored for the win sounds, because a stopped MediaPlayer cannot play again without
	 * preparation. Synchronized because touches, clicks and callbacks all call it.
	 */
	private synchronized void handleWinnings()
	{ 
		gotWin=false;
		if(mWinnings.getWinThread()!=null)
		{
			mWinnings.getWinThread().interrupt();
		}
		if(mWinnings.getCreditThread()!=null)
		{
			mWinnings.getCreditThread().interrupt();
		}
		txtWinning.setText(Session.getWinnings()+"");
		txtCredit.setText(Session.getCredits()+"");
		if(mSpinSound.isPlaying())
		{
			mSpinSound.stop();
			mSpinSound.release();
			mSpinSound =	MediaPlayer.create(this,R.raw.spinning);
			mSpinPause = false;
		}
		if(mWinSound.isPlaying())
		{
			mWinSound.stop();
			mWinSound.release();
			mWinSound = MediaPlayer.create(getApplicationContext(),R.raw.winning);
			mWinSound.setLooping(true);
			mWinPause = false;
		}
		if(mBigWinSound.isPlaying())
		{
			mBigWinSound.stop();
			mBigWinSound.release();
			mBigWinSound = MediaPlayer.create(this,R.raw.bigwin);
			mBigWinSound.setLooping(true);
			mBigWinPause = false;
		}
		if(mJackpotSound.isPlaying())
		{
			mJackpotSound.stop();
			mJackpotSound.release();
			mJackpotSound =MediaPlayer.create(this,R.raw.jackpot);
			mJackpotSound.setLooping(true);
			mJackpotPause = false;
		}
		txtWinning.setText(Session.getWinnings()+"");
		txtCredit.setText(Session.getCredits()+"");
	}

	@Override
	public void onClick(View v) {
	
		mIvLine.setVisibility(View.GONE);
		switch (v.getId()) {
		case R.id.btn_minus:
			myTags.add("user press decrease bet button");
			if(mWinSound.isPlaying()||mBigWinSound.isPlaying()||mJackpotSound.isPlaying())
			{
				handleWinnings();
			}
			else
			{
				// Session changes the bet and writes it into txtBet.
				Session.setBetMinus(txtBet);
			}
				break;
		case R.id.btn_plus:
			
			myTags.add("user press increase bet button");
			if(mWinSound.isPlaying()||mBigWinSound.isPlaying()||mJackpotSound.isPlaying())
			{
				handleWinnings();
				
			}
			else
			{
			Session.setBetPlus(txtBet);
			}
			break;
		case R.id.btn_highscore:
			myTags.add("user press high score  button");
			if(mWinSound.isPlaying()||mBigWinSound.isPlaying()||mJackpotSound.isPlaying())
			{
				handleWinnings();
			}
			else
			{
				if(Connectivity.isConnected(this))
				{
					showLeaderBoard();
				}
				else
				{
					Alerts mAlerts=new Alerts(this);					
					mAlerts.showErrorDialog(getResources().getString(R.string.no_internet) , getResources().getString(R.string.app_name));
					
				}
				
				
			}
			break;
		case R.id.btn_betone:
			myTags.add("user press Free coin button");
			if(mWinSound.isPlaying()||mBigWinSound.isPlaying()||mJackpotSound.isPlaying())
			{
				handleWinnings();
			}
			else
			{
				// Marks the free-coin request, so the reward dialog appears after the ad returns
				// through populateUI or closeProgressBar.
				isFromFreeCoin =  true;
				onLoadAd();
				
			}
			break;
		case R.id.btn_betmax:
			myTags.add("user press More games button");
			if(mWinSound.isPlaying()||mBigWinSound.isPlaying()||mJackpotSound.isPlaying())
			{
				handleWinnings();
			}
			else {
				// Opens a developer listing through an ACTION_VIEW intent.
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Games")));
			}
			break;
		case R.id.btn_spin:
			myTags.add("user press spin  button");
			if(mWinSound.isPlaying()||mBigWinSound.isPlaying()||mJackpotSound.isPlaying())
			{
				handleWinnings();
			}
			else
			{
			// spinCount rises after every press, even when spinSlots refused a spin for lack of
			// credits.
			spinSlots();
			spinCount++;
			// Before the player chooses "not now" in the video dialog, the offer comes when
			// spinCount equals SpinValue. All sounds are stopped first so the dialog is not shown
			// over a playing celebration. With the defaults, the offer comes on the 6th press.
			if(Dialog.isNotNowClick==false)
			{
				
						if(gotWin==false)
						{
							if(mWinPause==false)
							{
								if(mBigWinPause==false)
								{
									if(mJackpotPause==false)
									{
										if(mSpinPause==false)
										{
											
											if(spinCount==SpinValue)
											{
												
									    			mSpinSound.stop();
									    			mBigWinSound.stop();
									    			mJackpotSound.stop();
									    			mWinSound.stop();
									    			mAnimation.cancel();
											    	mDialog.watchvideo(MainActivity.this,MainActivity.this);
											    	handleWinnings();
											
											}
										}
									}	
								}
							}
						}
				
			}
			
			// After "not now", the next offer comes at SpinValue + nextSpinCount and the count
			// then restarts at 0. With the defaults 6 and 11, that is the 17th press.
			if(Dialog.isNotNowClick==true)
			{
			
				if(gotWin==false)
					{
						if(mWinPause==false)
							{
								if(mBigWinPause==false)
									{
										if(mJackpotPause==false)
											{
												if(mSpinPause==false)
													{
														
														 // This local sum hides the interstitial cycle length
														 // held in the field value.
														 int value=SpinValue+nextSpinCount;
														if(spinCount==value)
														{
												    			mSpinSound.stop();
												    			mBigWinSound.stop();
												    			mJackpotSound.stop();
												    			mWinSound.stop();
												    			mAnimation.cancel();
														    	mDialog.watchvideo(MainActivity.this,MainActivity.this);
														    	handleWinnings();
														    	spinCount=0;
														
														}
														
														
													
													}	
											}
									}
            				}
          }
			}
			}
			break;
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		isScrolling = true;
		changeState(false);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The buttons are enabled before the result is read, and isScrolling is cleared last so a
		// touch during evaluation is still ignored.
		changeState(true);
		getResult();
		isScrolling = false;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isScrolling) {
			handleWinnings();
		}

		return false;
	}

	/**
	 * Reports the activity's visible lifetime to Google Analytics; onStop closes it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		analytics.reportActivityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		analytics.reportActivityStop(this);
	}
	private AlertDialog dialog;
	@Override
	   public void onLoadAd()
	   {
		 
		   mProgressDialog = new ProgressDialog(this);
			// The activity is passed to AppLovin through a weak reference.
			WeakReference<MainActivity> weakRef =new WeakReference<MainActivity>(MainActivity.this);
		     
			if(mUtils.getPreference("AdDisplayOptionRed", "vungle").equalsIgnoreCase("vungle"))
			{
				if (vunglePub.isAdPlayable()) {	        
					vunglePub.playAd();
					// The dialog shows after playAd starts; vungleSecondListener.onAdStart
					// dismisses it.
					mProgressDialog.show();
					mProgressDialog.setContentView(R.layout.custom_progressdialog);
					mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
					mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
					mProgressDialog.setCancelable(false);
					
				} 
				else
				{
					
					if (incentivizedInterstitial.isAdReadyToDisplay() ) 
					{
						 // The reward callbacks do nothing; the coins come from the free-coin
						 // dialog that isFromFreeCoin triggers when the activity resumes.
						 AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener()
				           {
				        	

							@Override
							public void userOverQuota(AppLovinAd arg0, Map arg1) { }

							@Override
							public void userRewardRejected(AppLovinAd arg0, Map arg1) { }

							@Override
							public void validationRequestFailed(AppLovinAd arg0, int arg1) { }

							@Override
							public void userDeclinedToViewAd(AppLovinAd arg0) { }

							@Override
							public void userRewardVerified(AppLovinAd arg0, Map arg1) { }

				           };
				           AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener()
				           {
				               @Override
				               public void videoPlaybackBegan(AppLovinAd ad)
				               {
				            	   // AppLovin shows no progress dialog on this path, so this
				            	   // dismiss only closes a dialog left over from earlier; the try
				            	   // block keeps a dismiss on a detached window from crashing.
				            	   if(mProgressDialog!=null)
				 					{
				 						 try	
				 						 {
				 								if(mProgressDialog.isShowing())
				 								{
				 						        mProgressDialog.dismiss();
				 								}
				 						 }
				 						 catch(Exception e)
				 						 {
				 						        e.printStackTrace();
				 						 }
				 						
				 					}
				    				
				               }

				               @Override
				               public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
				               {
				            	   if(mProgressDialog!=null)
				 					{
				 						 try	
				 						 {
				 								if(mProgressDialog.isShowing())
				 								{
				 						        mProgressDialog.dismiss();
				 								}
				 						 }
				 						 catch(Exception e)
				 						 {
				 						        e.printStackTrace();
				 						 }
				 						
				 					}
				               }
				            };
							
							     AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener()
				            {
				                @Override
				                public void adDisplayed(final AppLovinAd ad) {}

				                @Override
				                public void adHidden(final AppLovinAd ad) {}
				            };
				            
				            AppLovinAdClickListener adClickListener = new AppLovinAdClickListener()
				            {
				                @Override
				                public void adClicked(final AppLovinAd ad) {}
				            };

				          
							incentivizedInterstitial.show(weakRef.get(), adRewardListener,adVideoPlaybackListener, adDisplayListener,adClickListener);
						    
						    
						    
					}
					else
					{
						// With no video ready from either network, the fallback is an interstitial
						// keyed for free coins.
						mProgressDialog.show();
						mProgressDialog.setContentView(R.layout.custom_progressdialog);
						mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
						mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
						mProgressDialog.setCancelable(false);
						
						Intent in=new Intent(MainActivity.this,	Interstitial.class);
			    		in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_FREE_COIN");		
			    		startActivity(in);
					}
				}
			            
			            
			}
			else
			{
				
				// The AppLovin-first order: the same listeners as above, and Vungle is tried only
				// when no AppLovin ad is ready.
				if (incentivizedInterstitial.isAdReadyToDisplay() ) 
				{
					
					 AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener()
			           {
						@Override
						public void userOverQuota(AppLovinAd arg0, Map arg1) { }

						@Override
						public void userRewardRejected(AppLovinAd arg0, Map arg1) { }

						@Override
						public void validationRequestFailed(AppLovinAd arg0, int arg1) { }

						@Override
						public void userDeclinedToViewAd(AppLovinAd arg0) { }

						@Override
						public void userRewardVerified(final AppLovinAd ad, final Map response)
			               {
			               }
			           };
			           AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener()
			           {
			               @Override
			               public void videoPlaybackBegan(AppLovinAd ad)
			               {
			            	   if(mProgressDialog!=null)
			 					{
			 						 try	
			 						 {
			 								if(mProgressDialog.isShowing())
			 								{
			 						        mProgressDialog.dismiss();
			 								}
			 						 }
			 						 catch(Exception e)
			 						 {
			 						        e.printStackTrace();
			 						 }
			 						
			 					}
			               }

			               @Override
			               public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
			               {
			            	   if(mProgressDialog!=null)
			 					{
			 						 try	
			 						 {
			 								if(mProgressDialog.isShowing())
			 								{
			 						        mProgressDialog.dismiss();
			 								}
			 						 }
			 						 catch(Exception e)
			 						 {
			 						        e.printStackTrace();
			 						 }
			 						
			 					}
			               }
			            };
						
						     AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener()
			            {
			                @Override
			                public void adDisplayed(final AppLovinAd ad) {}

			                @Override
			                public void adHidden(final AppLovinAd ad) {}
			            };
			            
			            AppLovinAdClickListener adClickListener = new AppLovinAdClickListener()
			            {
			                @Override
			                public void adClicked(final AppLovinAd ad) {}
			            };

			         
			            incentivizedInterstitial.show(weakRef.get(), adRewardListener,adVideoPlaybackListener, adDisplayListener,adClickListener);
			    
			    
				}
				
				else if(vunglePub.isAdPlayable()){	        
					vunglePub.playAd();
					mProgressDialog.show();
					mProgressDialog.setContentView(R.layout.custom_progressdialog);
					mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
					mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
					mProgressDialog.setCancelable(false);
					
				} 
				else
				{
					mProgressDialog.show();
					mProgressDialog.setContentView(R.layout.custom_progressdialog);
					mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
					mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
					mProgressDialog.setCancelable(false);
					
					Intent in=new Intent(MainActivity.this,	Interstitial.class);
		    		in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_FREE_COIN");		
		    		startActivity(in);
				}
			}
		   
	   }
		/**
		 * Creates the AppLovin rewarded ad and preloads it so isAdReadyToDisplay can be true when
		 * free coins are requested; a load failure is only logged with its error code.
		 */
		private void preloadVideoAdsFromApplovinSdk()
		{
			 incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getApplicationContext());
			 
		        incentivizedInterstitial.preload(new AppLovinAdLoadListener()
		        {
		            @Override
		            public void adReceived(AppLovinAd appLovinAd) {}
		            @Override
		            public void failedToReceiveAd(int code) { Log.e("Rewarded video failed to load with error code " + code, ""); }
		        });
		}

	 /**
	  * Only onAdStart acts: it closes the progress dialog that onLoadAd opened before the Vungle
	  * video; the other callbacks only log or do nothing.
	  */
	 private final EventListener vungleSecondListener = new EventListener() {
	      

			@Override
			public void onAdEnd(boolean wasSuccessfulView) {
			}

			@Override
			@Deprecated
			public void onVideoView(boolean isCompletedView,int watchedMillis, int videoDurationMillis) {
			}
			
			@Override
			public void onAdStart() {
				
				if(mProgressDialog!=null)
				{
					 try	
					 {
							if(mProgressDialog.isShowing())
							{
					        mProgressDialog.dismiss();
							}
					 }
					 catch(Exception e)
					 {
					        e.printStackTrace();
					 }
					
				}
				
				
			}

			@Override
			public void onAdPlayableChanged(boolean isAdPlayable) {

				Log.d("SecondListener", String.format("This is a second event listener! Ad playability has changed, and is now: %s", isAdPlayable));

			}

			@Override
			public void onAdUnavailable(String reason) {
			}

			
		};
		/**
		 * Text shown in the notification dialog; when it is null a default line is shown, and it
		 * is cleared when the dialog closes.
		 */
		private String MessageNotification;
		/**
		 * Link opened by the dialog's OK button when a link-type notification is flagged.
		 */
		private String ConstantHolderNotification;
		/**
		 * Set when the server returned per-player scores; after the leaderboard closes,
		 * onActivityResult sends the follow-up request with "true".
		 */
		private boolean isTrueApi = false;
		private boolean AgainSignIn;
		/**
		 * onSignInSucceeded fetches the server score only while this is true; showLeaderBoard
		 * clears it before reconnecting.
		 */
		private boolean isFirstTime = true;
		private boolean isFromFreeCoin = false;
		private ImageView mIvLine;
		private VunglePub vunglePub;
		/**
		 * Starts the double payout. The length comes from a minutes preference (default 2, so
		 * 2*60*1000 = 120000 ms) and the timer ticks once a second. When it ends, multiplier
		 * returns to 1, any running count-up is stopped, and the video dialog is offered again
		 * unless one is already up.
		 */
		public void startcounter() {
			System.out.println("MainActivity.startcounter()");
	
			 int showAddTimeISthere = mUtils.getPreference("DoublePayoutDialogMinutesRed", 2);//Minutes the double payout lasts
			long showAddTime= showAddTimeISthere*60*1000;
		doublePayoutTimer = new CountDownTimer(showAddTime ,1000) {

				@Override
				public void onTick(long arg0) {
						// Set on every tick, so the multiplier is 2 from the first tick.
						multiplier = 2;
					
				}
				
				@Override
				public void onFinish() {
						multiplier = 1;
					
						mAnimation.cancel();
						if(mWinnings.getWinThread()!=null)
						{
							mWinnings.getWinThread().interrupt();
						}
						if(mWinnings.getCreditThread()!=null)
						{
							mWinnings.getCreditThread().interrupt();
						}
						txtWinning.setText(Session.getWinnings()+"");
						txtCredit.setText(Session.getCredits()+"");
					
				
				               // If showing the dialog throws, the activity's pause and resume
				               // callbacks are run by hand to rebuild the sounds and UI, and the
				               // dialog is tried once more.
				               try
					    	   {
				            	if(!Dialog.isVideoDialogAvailable)
				            	{
					    	mDialog.watchvideo(MainActivity.this,MainActivity.this);
				            	}
					    	}
					     catch (Exception e) {
							e.printStackTrace();
							System.out.println("MainActivity.startcounter().catch");
							onPause();
							onResume();
							 if(!Dialog.isVideoDialogAvailable)
					         {
								 mDialog.watchvideo(MainActivity.this,MainActivity.this);
					         }
						}
				}
			};
			
			doublePayoutTimer.start();
	
	}
	@Override
	public void reinintialisesound()
	{
		gotWin=false;
		if(!isPaused)
		{	
			mBigWinSound.stop();
			mJackpotSound.stop();
			mSpinSound.stop();
			mWinSound.stop();
			mAnimation.cancel();
			
					if(mWinnings.getWinThread()!=null)
					{
						mWinnings.getWinThread().interrupt();
					
					}
					if(mWinnings.getCreditThread()!=null)
					{
						mWinnings.getCreditThread().interrupt();
					
					}
					txtWinning.setText(Session.getWinnings()+"");
					txtCredit.setText(Session.getCredits()+"");
					if(!NetworkManager.isConnected(MainActivity.this)){
						spinCount = 0;
						}
						else
						{
							spinCount = SpinValue;
					
						}
			initSounds();
		}
	}
	
	/**
	 * Static, so it survives recreation of the activity within the process; onDestroy resets it to
	 * 0.
	 */
	public static int spinCount = 0;
	private CountDownTimer doublePayoutTimer;
	
	@Override
  	protected void onDestroy() {
		spinCount = 0;
		if (doublePayoutTimer != null) {
			doublePayoutTimer.cancel();
		}
  		adView.destroy();
      if (mRegisterTask != null) {
          mRegisterTask.cancel(true);
      }
    	 try
    	 {
    	 unregisterReceiver(mHandleMessageReceiver);
          GCMRegistrar.onDestroy(this);
  		}	
  	catch (Exception e) {
  		System.out.println("UnRegister Receiver Error" + e.getMessage());
  	}
  	super.onDestroy();
  }
	private MessageReciever reciever;
	/**
	 * Posts the registration id, the account name and fixed form fields to the push backend on a
	 * background thread. The result returns empty text on success and null on failure, and
	 * onPostExecute does nothing with it.
	 */
	private void ApiHit()
	{
		new AsyncTask<Void,Void,String>(){

			@Override
			protected String doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
			        HttpPost httppost = new HttpPost("https://www.game-backend.example/doublediamond/reg.php");
			        try {
			            // Add your data
			          	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			            nameValuePairs.add(new BasicNameValuePair("name", "player"));
					     nameValuePairs.add(new BasicNameValuePair("email", AccountNameHolder));
					     nameValuePairs.add(new BasicNameValuePair("type", "1"));
					     nameValuePairs.add(new BasicNameValuePair("regId", regId));
					     Log.i("Reg",regId);
					     nameValuePairs.add(new BasicNameValuePair("lat", "4729087.75"));
					     nameValuePairs.add(new BasicNameValuePair("lng", "4729087.87"));
					     
					     
			            
			            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			            // Execute HTTP Post Request
			            HttpResponse response = httpclient.execute(httppost);
			            String result = EntityUtils.toString(response.getEntity());
			          
			             
			            System.out.println("result is here"+result);
			            return "";
			          
			        } catch (ClientProtocolException e) {
			        } catch (IOException e) {
			        	e.printStackTrace();
			        }
				
				return null;
				
			
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
			
		}.execute();
		
	}
	/**
	 * Handles the in-app broadcast with the new notification's text, link and link flag, replacing
	 * any notification dialog already open with a new one.
	 */
	private class MessageReciever extends BroadcastReceiver
	  {

	    @Override
	    public void onReceive(Context context, Intent intent)
	    {
	      MessageNotification=intent.getStringExtra("data");
	      ConstantHolderNotification=intent.getStringExtra("constantHolder");
	      IsConstantHolderChecker=intent.getBooleanExtra("IsConstantHolder",false);
	        
	        if(dialog!=null)
	        {
	          if(dialog.isShowing())
	          {
	            dialog.dismiss();
	          }
	        }
	        showDialogNotification();
	    }
	    
	  }
	/**
	 * Runs only with an internet connection. It checks that the device and manifest support GCM
	 * and registers the display receiver. With no stored registration id, it asks GCM to register,
	 * waits 5000 ms, reads the id and sends it to the backend with ApiHit.
	 */
	private void StartGCMcall() 
	{
         cd = new ConnectionDetector(getApplicationContext());
         
         if (cd.isConnectingToInternet()) 
         {
       	  
          GCMRegistrar.checkDevice(this);
          
          GCMRegistrar.checkManifest(this);
          
          registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
          
          regId = GCMRegistrar.getRegistrationId(this);
          
          if (regId.equals("")) 
          {
            
        	  GCMRegistrar.register(this, CommonUtilities.SENDER_ID);
              
        	  Handler handler = new Handler();
       		   handler.postDelayed(new Runnable() {
       			   @Override
       			   public void run() {
       				   regId = GCMRegistrar.getRegistrationId(MainActivity.this);
       				  System.out.println("registration id is as follows"+regId);
       				  ApiHit();
       			   }
       		   }, 5000);
          } 
          else if (!GCMRegistrar.isRegisteredOnServer(this)) 
          {
              mRegisterTask = new AsyncTask<Void, Void, Void>() 
              {
                        @Override
                        protected Void doInBackground(Void... params) 
                        {
                           return null;
                        }
                        @Override
                        protected void onPostExecute(Void result) 
                        {
                        	
                            // Clearing the field leaves onDestroy nothing to cancel once the task
                            // has finished.
                            mRegisterTask = null;
                            
                            
                        }

                    };

                 mRegisterTask.execute(null, null, null);
         }
         
        }
       }

       /**
        * Takes a wake lock through WakeLocker and releases it straight away on each display
        * broadcast.
        */
       private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
           @Override
           public void onReceive(Context context, Intent intent) {
               WakeLocker.acquire(getApplicationContext());
               WakeLocker.release();
           }

       };
	private boolean isSignedIn;
	/**
	 * Static; onResume shows a notification dialog only while this is false, and the OK and
	 * dismiss handlers set it back to false.
	 */
	public static boolean isNotificationDialogIsShowing=false;
	 /**
	  * Builds the notification dialog on a transparent window with the custom layout. OK opens the
	  * link in a browser when a link notification is flagged and a link exists; otherwise it only
	  * clears the text-message state. The dismiss listener clears the same state when the dialog
	  * is cancelled by back or by touching outside it.
	  */
	 private void showDialogNotification(){
	     
	     dialog = new AlertDialog.Builder(this).create();
	     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	     dialog.setCancelable(true);
	     
	     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	     View view = inflater.inflate(R.layout.customdialog, null);
	     
	     TextView LinkTxt = (TextView)view.findViewById(R.id.txt_linkText);
	     if(MessageNotification!=null){
	          LinkTxt.setText(MessageNotification);
	     }else{
	          LinkTxt.setText("Get our newest app!");
	     }
	     
	     TextView Ok = (TextView)view.findViewById(R.id.txt_OK);
	     Ok.setOnClickListener(new View.OnClickListener() {
	          
	          @Override
	          public void onClick(View v) {
	            if((GCMIntentService.IsConstantHolder || IsConstantHolderChecker) && ConstantHolderNotification!=null){
	              
	              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantHolderNotification.trim()));
	              browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
	              browserIntent.setComponent(null);
	              startActivity(browserIntent);
	              GCMIntentService.IsConstantHolder=false;
	              IsConstantHolderChecker=false;
	              MessageNotification = null;
	              isNotificationDialogIsShowing=false;
	              dialog.dismiss();
	            }else{
	                MessageNotification = null;
	                isNotificationDialogIsShowing=false;
	                GCMIntentService.IsTextMessage=false;
	                dialog.dismiss();
	            }
	          }
	     });
	     
	     dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
	        @Override
	        public void onDismiss(DialogInterface dialog) {
	          isNotificationDialogIsShowing=false;
	          MessageNotification = null;
	          GCMIntentService.IsTextMessage=false;
	          dialog.dismiss();
	            }
	      });
	     

	     dialog.setView(view);
	     dialog.show();
	}

	 @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        setIntent(intent);
	    }
	/**
	 * With no device account, a toast asks the user to log in and AgainSignIn is cleared, which
	 * leads to SignInDialog. When signed in and connected, the credits are submitted and the
	 * leaderboard opens with request code 2. When signed in before but disconnected, the client
	 * reconnects and the same steps run again after 600 ms, falling back to SignInDialog. Any
	 * exception also ends in SignInDialog.
	 */
	private void showLeaderBoard()
	{
		if(getEmail(MainActivity.this)==null)
	  	{
			Toast.makeText(getApplicationContext(), "Please Login to Google Account first in your device" , Toast.LENGTH_SHORT).show();
	  		Session.setAgainSignIn(false);
	  	}
		try
		{
			
			if(Session.getAgainSignIn())
			{
				if(gameHelper.getApiClient().isConnected())
				{
					try
					{
				    	if(gameHelper.getApiClient().isConnected())
				    	{
				    		Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
				    	}
				    	startActivityForResult(
				    			Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
				    	
					}
				    catch(Resources.NotFoundException e)
				    {
				    	e.printStackTrace();
				    }
				 	
				}
			
				else
				{
					
					if(Session.getSignedIn())
					{
							isFirstTime = false;
							gameHelper.reconnectClient();
							
									new Handler().postDelayed(new Runnable() {
										
										@Override
										public void run() {
											if(gameHelper.getApiClient().isConnected())
										    {
												try
												{
											    	if(gameHelper.getApiClient().isConnected())
											    	{
											    		Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
											    	}
											    	startActivityForResult(
											    			Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
											    	
												}
											    catch(Resources.NotFoundException e)
											    {
											    	e.printStackTrace();
											    }
										    }
											else
											{
												SignInDialog();
											}
										}
									}, 600);
					   }
						else
						{
							if(!isSignedIn)
						SignInDialog();
							
						}
				  }
			}
		
			else
			{
			SignInDialog();
			
			}
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		  SignInDialog();
		}
}
	 /**
	  * A maximum of 0 automatic sign-in attempts means the helper never signs in by itself; with
	  * autoStart true, the user-initiated sign-in starts at once.
	  */
	 private void initGame(boolean autoStart) 
	 {
		// Initialize the GameHelper object.
			gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
			gameHelper.enableDebugLog(true);
			
			 gameHelper.setup(this);
		     gameHelper.setMaxAutoSignInAttempts(0);
			
		    if(autoStart)
		    {
			try
			{
			gameHelper.beginUserInitiatedSignIn();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		    }
	        
		
	}
	 
	 /**
	  * A dialog the user cannot cancel by back press. Sign In records the choice in Session before
	  * starting sign-in; if starting throws, the helper is rebuilt with autoStart true, which
	  * tries again.
	  */
	 public void SignInDialog()
	{
		new AlertDialog.Builder(MainActivity.this)
    	.setCancelable(false)
        .setTitle("Sign In")
        .setMessage("To access the Global Leaderboard you must sign in to your Google Play Account.")
        .setPositiveButton("Sign In", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1) 
            {
            	try
            	{
            	
            		AgainSignIn = true;
            		Session.setAgainSignIn(AgainSignIn);
            		isSignedIn = true;
            		gameHelper.beginUserInitiatedSignIn();
            	}
            	catch(Exception e)
            	{
            		e.printStackTrace();
            		initGame(true);
            	}
            	arg0.dismiss();
            }             
        })
        
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
				
			}
		})
      
        .setIcon(R.drawable.icon)
        .show();
		 
	}
	 
	/**
	 * Returns the name of the first Google account, or null, and leaves that account in the static
	 * field as a side effect.
	 */
	private static String getEmail(Context context){
		    AccountManager accountManager = AccountManager.get(context); 
		    account = getAccount(accountManager);
		 
		    if (account == null) {
		      return null;
		    } else {
		      return account.name;
		    }
		  }
		 
		/**
		 * With no Google accounts, the account stored earlier in the static field is returned
		 * unchanged.
		 */
		private static Account getAccount(AccountManager accountManager) {
		    Account[] accounts = accountManager.getAccountsByType("com.google");
		    if (accounts.length > 0) {
		      account = accounts[0];
		    }
		    return account;
	}
	@Override
	protected void onActivityResult(int request, int response, Intent data) 
	{
		super.onActivityResult(request, response, data);
		gameHelper.onActivityResult(request, response, data);
		
		if(request== 2 && response ==RESULT_CANCELED)
		{
			
			if(isTrueApi)
			{
				mCustomAsyncTask = new CustomAsyncTask(this);
		    	 if(mCustomAsyncTask.checkConnectivity())
				   {
		    		 mCustomAsyncTask.setListener(this);
			    	mCustomAsyncTask.execute("true");
				   }
			}
				if(NetworkManager.isConnected(this))
				{
						mProgressDialog.show();
						mProgressDialog.setContentView(R.layout.custom_progressdialog);
						mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
						mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
						mProgressDialog.setCancelable(false);
					Intent in=new Intent(this,Interstitial.class);
					in.putExtra("FromBigWin", false);
					in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_LEADERBOARD");		
					startActivity(in);
				}
					
					}
		else if(request== 2 && response ==10001)
		{
			gameHelper.getApiClient().disconnect();
			AgainSignIn = false;
			Session.setAgainSignIn(AgainSignIn);
		}
	}
	@Override
	public void onSignInFailed() {
		
		isSignedIn = false;
        
    }
	@Override
	public void onSignInSucceeded() {
		isSignedIn = true;
		Session.setSignedIn(isSignedIn);
		
		if(isFirstTime)
		{
		if(gameHelper.getApiClient().isConnected())
	    {
			mCustomAsyncTask = new CustomAsyncTask(this);
	    	 if(mCustomAsyncTask.checkConnectivity())
			   {
		    		 mCustomAsyncTask.setListener(this);
			    	mCustomAsyncTask.execute("false");
			   }
	       
		}
	}
		
	}
	 private CustomAsyncTask mCustomAsyncTask;
	/**
	 * Holds the argument of the last request; doInBackground sets it and onPostExecuteConcluded
	 * reads it to choose how to handle the reply.
	 */
	private String mApiIdentity = "";
	 private String IMEI="";
	@Override
	public void onPreExecuteConcluded() {
	
		
	}
	@Override
	public void onPostExecuteConcluded(String result) 
	{
	
		Object json = null;
		if(result != null)
		{	
			if(result != "")
			{
				 try 
		         {
					 json = new JSONTokener(result).nextValue();
				} catch (JSONException e1) 
				{
					e1.printStackTrace();
				}
			 
				 // Compares against the same literal that was passed to execute, which
				 // doInBackground stored unchanged.
				 if(mApiIdentity == "false")
				 {
					 if (json instanceof JSONObject)
					{
						JSONObject falseJSONObject = (JSONObject) json;
						if(falseJSONObject.has("error"))
						{
							
							Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
							if(gameHelper.getApiClient().isConnected())
							{
								try
								{
							           startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
								}
							    catch(Resources.NotFoundException e)
							    {
							    	e.printStackTrace();
							    }
								
							}
							
						}
						else if(falseJSONObject.has("message"))
						{
							Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
							if(gameHelper.getApiClient().isConnected())
							{
								try
								{
							           startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
								}
							    catch(Resources.NotFoundException e)
							    {
							    	e.printStackTrace();
							    }
								
							}
						}
					} 
					 
					 else if (json instanceof JSONArray)
					{
						JSONArray falseJSONArray = (JSONArray) json;
						
						if(falseJSONArray.length()>0)
						{
							for (int i = 0; i < falseJSONArray.length(); i++) 
							{
								try
								{
							     JSONObject value = falseJSONArray.getJSONObject(i);
							     if(value.has("score"))
							     {
							    	 String score = value.getString("score");
							    	 // A score that does not parse as a long leaves finalScore at
							    	 // Long.MAX_VALUE, and that value is submitted.
							    	 long finalScore = Long.MAX_VALUE;
							    	 try
							    	 {
							    		 finalScore = Long.valueOf(score);
							    	 }
							    	 catch(Exception e)
							    	 {
							    		 
							    	 }
							    	 
							    	 Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), finalScore);
									 if(gameHelper.getApiClient().isConnected())
										 {
											 try
											 {
												 // Set before the leaderboard opens, so closing it
												 // sends the "true" follow-up request from
												 // onActivityResult.
												 isTrueApi = true;
												 startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
											 }
											 catch(Resources.NotFoundException e)
											 {
												 e.printStackTrace();
											 }
									}
							     }
							     else 
							     {
							    	 
							    	 if(gameHelper.getApiClient().isConnected())
								     {
										try
										{
									    	if(gameHelper.getApiClient().isConnected())
									    	{
									    		Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
									    	}
									    	startActivityForResult(
									    			Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
									    	
										}
									    catch(Resources.NotFoundException e)
									    {
									    	e.printStackTrace();
									    }
								     }
							    	
							     }
							    
								}
								catch(JSONException je)
								{
									je.printStackTrace();
								}
								
							}
						}
					} 
				 } 
				 else if(mApiIdentity  == "true")
				 {
					 if (json instanceof JSONObject)
					 {
						 isTrueApi  = false;
						JSONObject trueJSONObject = (JSONObject) json;
						if(trueJSONObject.has("message"))
						{
						}
					} 
					 else if (json instanceof JSONArray)
					 {
						 
					}
				 }
			}
				else
				{
				
						if(gameHelper.getApiClient().isConnected())
					     {
							try
							{
						    	if(gameHelper.getApiClient().isConnected())
						    	{
						    		Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
						    	}
						    	startActivityForResult(
						    			Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
						    	
							}
						    catch(Resources.NotFoundException e)
						    {
						    	e.printStackTrace();
						    }
					     }
						
						
				}
		}
	    else if(result==null)
		{
			if(gameHelper.getApiClient().isConnected())
		     {
				try
				{
			    	if(gameHelper.getApiClient().isConnected())
			    	{
			    		Games.Leaderboards.submitScore(gameHelper.getApiClient(),getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard), Session.getCredits());
			    	}
			    	startActivityForResult(
			    			Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getResources().getString(R.string.leaderboard_red_hot_777_slots_leaderboard)), 2);
			    	
				}
			    catch(Resources.NotFoundException e)
			    {
			    	e.printStackTrace();
			    }
		     }
			
		    
		}
		
	}
	@Override
	public String doInBackground(String... arg0) {
		
		
		mApiIdentity = arg0[0];
		String response = "";
		String    function = "";
		try 
		{
			if(mApiIdentity == "false")
			{
				 function ="https://game-backend.example:3006/api/players/"+IMEI+"?revision=false";
				
			}
			else if(mApiIdentity == "true")
			{
				 function ="https://game-backend.example:3006/api/players/"+IMEI+"?revision=true";
			}
			else
			{
				return response;
			}
			ServiceHandler sh = new ServiceHandler();
			response = sh.makeServiceCall(function, ServiceHandler.GET);
		} 
		catch (Exception e) 
		{
			
			e.printStackTrace();
		}
		
		return response;
	}
	@Override
	public void showInterstitislAds() {
		if(NetworkManager.isConnected(MainActivity.this))
		{
			
			mProgressDialog.show();
			mProgressDialog.setContentView(R.layout.custom_progressdialog);
			mProgTitle = (TextView) mProgressDialog.findViewById(R.id.tv_progressbar_loading);
			mProgTitle.setText(getResources().getString(R.string.progress_bar_loading));
			mProgressDialog.setCancelable(false);  
			spinCount = SpinValue;
			Intent in=new Intent(MainActivity.this, Interstitial.class);
    		
			in.putExtra("FromBigWin", false);
			in.putExtra("FromJackpotWin", false);
			 in.putExtra("AdmobInterstitialid", "ADMOB_INTERSTITIAL_ID_DOUBLE_PAYOUT");
			 
	    	
	    		startActivity(in);
			
		}
		
	}
	@Override
	public void callPopulateUi() {
		populateUI();
		
	}
	@Override
	public void closeProgressBar() {
		if(mProgressDialog!=null)
		{
			 try	
			 {
					if(mProgressDialog.isShowing())
					{
			        mProgressDialog.dismiss();
					}
			 }
			 catch(Exception e)
			 {
			        e.printStackTrace();
			 }
			
		}
		 if(isWatchVideoButtonPressed)
			{
				isWatchVideoButtonPressed = false;
				startcounter();
				
			}
			if(isFromFreeCoin)
			{
				isFromFreeCoin=false;
				 final int FreeCoinsNumberIncremented = mUtils.getPreference("FreeCoinsNumberIncrementedRed", 25);//freecoin count if user wants to watch vungle video
				  Handler myHandler=new Handler();
				    Runnable r=new Runnable(){
					@Override
					public void run() {
					
						mDialog.showFreeCoinDialog(FreeCoinsNumberIncremented,MainActivity.this);
						
					}};
				 myHandler.postDelayed(r, 800);
					
			}
			initSounds();
		
		
	}
	
}
