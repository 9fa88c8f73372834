/*
 * Hosts a Unity player as the whole content view and forwards lifecycle, focus, configuration,
 * memory and input events to it. It also logs in to the vivo account SDK, starts Umeng analytics
 * after a delay, and shows vivo banner, interstitial and reward-video ads. Each public show method
 * hops to the UI thread and builds a fresh ad object; its listener shows the ad once it reports
 * ready. Reward results go back to Unity through UnitySendMessage, using the payload and route
 * index stored before the video was requested. The bottom banner is built in onCreate and then
 * rebuilt every 30 seconds until the activity is destroyed.
 */
package com.melvonor.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvonor.game.util.SettingSp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer;
	/**
	 * Points at this activity; the Runnables and ad listeners use it as their Context and to reach
	 * runOnUiThread.
	 */
	public UnityPlayerActivity act;
	/**
	 * App key and channel that the delayed UMConfigure.init call in onCreate passes to Umeng.
	 */
	public static String Umkey = "YOUR_UMENG_APP_KEY";
	public static String QuDao = "Vivo";
	private static final String TAG = "InterstitialActivity";
	private VivoInterstitialAd mVivoInterstitialAd;
	private VivoBannerAd vivoBannerAd;
	private LinearLayout bannerAdLayout;

	private BannerAdParams adParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before any content is set, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// The Unity view fills the window, and the banner is later overlaid on it. Requesting
		// focus lets key events reach the player.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		act = UnityPlayerActivity.this;

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		// Umeng setup runs 3000 ms later on a Handler bound to the main looper, so it does not add
		// to startup time.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				UMConfigure.init(act, Umkey, QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);
				// Manual page mode: Umeng records sessions only through the MobclickAgent.onResume
				// and onPause calls in the lifecycle methods below.
				MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
				UMConfigure.setProcessEvent(true);
			}
		},3000);

		vivoLogin();

		// The banner appears at once. dingbanner does its first rebuild 30 s after this.
		ShowBanner();
		dingbanner();

	}

	/**
	 * Read once, when the instance is built; ShowBanner hands it to each banner as its refresh
	 * interval.
	 */
	private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15) ;
	/**
	 * Reposts itself every 30 s until the activity is destroyed.
	 */
	public void dingbanner() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Without this check the Runnable would keep reposting and adding views to a
				// finished activity.
				if (isDestroyed()) {
					return;
				}
				ShowBanner();
				dingbanner();
			}
		}, 30000);
	}
	/**
	 * vivo登录初始化
	 */
	public void vivoLogin() {
		// The callback is registered before login() so the login result is delivered to it. Only a
		// successful login is logged; logout and cancel are ignored.
		VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String authToken, String userName, String openId) {
				Log.e("zzz", "登录成功");
			}

			@Override
			public void onVivoAccountLogout(int i) {

			}

			@Override
			public void onVivoAccountLoginCancel() {

			}
		});
		VivoUnionSDK.login(this);
	}

	//-------------------------调用Unty接口---------------------------
	public String Vindex1 = "";
	public String Vindex2 = "";
	//------------------展示插屏-----------------
	public void showCpAd() {
		// Ad creation and view work must happen on the main thread; runOnUiThread runs the task at
		// once if the caller is already on it.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowChaPing();
			}
		});
	}

	//------------------展示插屏视频-----------------
	public void showCpAdVideo() {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowChapingVideoAd();
			}
		});
	}

	/**
	 * Behaves the same as showCpAdVideo; nothing is delayed.
	 */
	public void showCpDelayAd() {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowChapingVideoAd();
			}
		});
	}

	//---------------------激励视频领奖---------------------------
	public void ADShowAward(String msg) {
		// Stored before posting, so the value is in place by the time onVideoCompletion reads it.
		Vindex1 = msg;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Index "1" selects the Reward_CallBack route in
				// mediaRewardListener.onVideoCompletion.
				showVideo("1");
			}
		});
	}

	//----------------------激励视频付费--------------------------
	public void showPayAd(String msg) {
		Vindex2 = msg;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showVideo("2");
			}
		});

	}

	public void MoreExciting() {

	}

	//--------------------Vivo插屏--------------------
	/**
	 * 插屏广告加载
	 */
	public void ShowChaPing() {
		// Reads the position id from SettingSp, falling back to the built-in id when none is
		// stored.
		String interstitial_position_id = SettingSp.getInstance().getStringValue("interstitial_position_id", "YOUR_VIVO_INTERSTITIAL_POSITION_ID");
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(interstitial_position_id);
		BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
		builder.setBackUrlInfo(backUrlInfo);
		// Each call replaces the field with a new ad. onAdReady shows whatever the field holds at
		// that moment, which is the most recently created ad.
		mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {
			@Override
			public void onAdClick() {
				Log.e(TAG, "onAdClick");
			}

			@Override
			public void onAdShow() {
				Log.e(TAG, "onAdShow广告展示成功");
			}

			@Override
			public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
				Log.e(TAG, "reason: " + vivoAdError);
			}

			@Override
			public void onAdReady() {
				Log.i(TAG, "onAdReady");
				if (mVivoInterstitialAd != null) {
					mVivoInterstitialAd.showAd();
				}
			}

			@Override
			public void onAdClosed() {
				Log.e(TAG, "onAdClosed");
			}
		});
		// Loading is asynchronous; the ad is displayed from onAdReady, not here.
		mVivoInterstitialAd.load();
	}

	//---------------------vivo Banner---------------------------
	public void ShowBanner() {
		// Clears the old container and takes it off the content view, so each refresh leaves one.
		if (bannerAdLayout != null) {
			bannerAdLayout.removeAllViews();
			((ViewGroup) bannerAdLayout.getParent()).removeView(bannerAdLayout);
		}

		String bannerPositionId = "YOUR_VIVO_BANNER_POSITION_ID";

		BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerPositionId);
		// Interval in seconds, taken from refreshInterval (15 unless SettingSp holds
		// banner_ad_time).
		builder.setRefreshIntervalSeconds(refreshInterval);
		BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
		builder.setBackUrlInfo(backUrlInfo);
		adParams = builder.build();


		// The previous banner is released before its replacement is created, so only one banner is
		// alive after each rebuild.
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
		}

		bannerAdLayout = new LinearLayout(act);
		bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Width wraps the ad, height is 100 pixels, anchored at bottom centre. addContentView lays
		// this over the Unity view instead of replacing it.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 100);
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		act.addContentView(bannerAdLayout,params);
		// Kept hidden until onAdReady, so an empty strip is never shown while the ad loads or if
		// it fails.
		bannerAdLayout.setVisibility(View.GONE);
		vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {
			@Override
			public void onAdShow() {

			}

			@Override
			public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {

			}

			@Override
			public void onAdReady() {
				bannerAdLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClosed() {
			}
		});
		// When the SDK returns no view yet, the container stays empty and hidden until onAdReady.
		View adView = vivoBannerAd.getAdView();
		if (null != adView) {
			bannerAdLayout.addView(adView);
		}
	}

///===================视频===============================
	/**
	 * 激励视频对象
	 */
	public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
	/**
	 * Route index written by showVideo: "1" for reward, "2" for pay. It is shared, so the last
	 * request decides which callback fires on completion.
	 */
	public String Vindex_aa = "";

	/**
	 * Builds and loads a new reward ad on each call. RewardadListener shows it when ready, and
	 * mediaRewardListener reports completion to Unity.
	 */
	public void showVideo(String index) {
		Vindex_aa = index;
		String rewardPositionId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIVO_REWARD_VIDEO_POSITION_ID");
		AdParams.Builder builder = new AdParams.Builder(rewardPositionId);
		vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, builder.build(), RewardadListener);
		vivoRewardVideoAd.setMediaListener(mediaRewardListener);
		vivoRewardVideoAd.loadAd();
	}

	// 创建广告监听对象
	private UnifiedVivoRewardVideoAdListener RewardadListener = new UnifiedVivoRewardVideoAdListener() {
		@Override
		public void onAdReady() {
			Log.e(TAG, "onAdReady 广告加载成功");

			if (vivoRewardVideoAd != null) {
				vivoRewardVideoAd.showAd(act);
			}
		}

		@Override
		public void onRewardVerify() {

		}

		@Override
		public void onAdShow() {
			Log.e(TAG, "onAdShow 广告展示成功");
		}

		@Override
		public void onAdClose() {
			Log.e(TAG, "onAdClose 广告被关闭");
		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "onAdClick 广告被点击");
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.e(TAG, "onAdFailed:" + "广告加载失败" + vivoAdError.toString());
		}

	};

	private MediaListener mediaRewardListener = new MediaListener() {

		@Override
		public void onVideoStart() {
			Log.e(TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.e(TAG, "onVideoPause....");
		}

		@Override
		public void onVideoPlay() {
			Log.e(TAG, "onVideoPlay....");
		}

		// Example: ADShowAward("coins") sets Vindex1 to "coins" and Vindex_aa to "1", so
		// completion sends ("1UnDestroyObj", "Reward_CallBack", "coins"). Any other index sends
		// nothing.
		@Override
		public void onVideoCompletion() {
			Log.e(TAG, "onVideoCompletion");
			if (Vindex_aa.equals("1")) {
				Log.e("zzzzzzzzzzz", "=====111=====" + Vindex_aa);
				UnityPlayer.UnitySendMessage("1UnDestroyObj", "Reward_CallBack", Vindex1);
			} else if (Vindex_aa.equals("2")) {
				Log.e("zzzzzzzzzzz", "=====222=====" + Vindex_aa);
				UnityPlayer.UnitySendMessage("1UnDestroyObj", "Pay_CallBack", Vindex2);
			}
		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) {
			Log.e(TAG, "onVideoError:" + vivoAdError.toString());
		}

		@Override
		public void onVideoCached() {
		}
	};


	/**
	 * Read once when the instance is built, so later SettingSp changes do not affect interstitial
	 * video ads.
	 */
	private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_VIVO_INTERSTITIAL_VIDEO_POSITION_ID");
	private UnifiedVivoInterstitialAd vivoInterstitialAd;
	private AdParams videoAdParams;

	/**
	 * Rebuilds the parameters on each request, then loads a fresh ad that adListener shows when
	 * ready.
	 */
	private void ShowChapingVideoAd() {
		AdParams.Builder builder = new AdParams.Builder(videoPosId);
		BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
		builder.setBackUrlInfo(backUrlInfo);
		builder.setSplashOrientation(1);
		videoAdParams = builder.build();
		loadVideoAd();
	}

	private void loadVideoAd() {
		// A new ad object on each load; onAdReady shows the one stored in this field.
		vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, adListener);
		vivoInterstitialAd.setMediaListener(mediaListener);
		vivoInterstitialAd.loadVideoAd();
	}

	private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.e(TAG, "onAdFailed:" + vivoAdError.toString());
		}
		@Override
		public void onAdReady(boolean isVideoAd) {
			Log.d(TAG, "onAdReady");
			if (vivoInterstitialAd != null) {
				vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
			}
		}



		@Override
		public void onAdClose() {
			Log.e(TAG, "onAdClose");
		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "onAdClick");
		}

		@Override
		public void onAdShow() {
			Log.e(TAG, "onAdShow");
		}
	};

	/**
	 * Playback callbacks here only log; interstitial video completion sends nothing to Unity.
	 */
	private MediaListener mediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.e(TAG, "onVideoStart");
		}

		@Override
		public void onVideoCached() {

		}

		@Override
		public void onVideoError(VivoAdError adError) {

		}

		@Override
		public void onVideoPause() {
			Log.i(TAG, "onVideoPause....");
		}

		@Override
		public void onVideoPlay() {
			Log.i(TAG, "onVideoPlay....");
		}

		@Override
		public void onVideoCompletion() {
			Log.i(TAG, "onVideoCompletion");
		}
	};



	@Override
	protected void onNewIntent(Intent intent) {
		// Without this, getIntent() would keep returning the intent that first launched the
		// activity.
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {
		// Unity and the banner ad are shut down before the superclass teardown so they can release
		// their resources while the activity is still whole.
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
		}
		// Stops the Unity runtime before the activity itself is torn down.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		// Unity pauses after the system pause, and Umeng closes the page session.
		mUnityPlayer.pause();
		MobclickAgent.onPause(this);
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		MobclickAgent.onResume(this);
	}


	@Override
	protected void onStart() {
		super.onStart();
		mUnityPlayer.start();
	}


	@Override
	protected void onStop() {
		super.onStop();
		mUnityPlayer.stop();
	}


	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}


	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical trim level is passed on to Unity as a low-memory signal; other levels
		// are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to Unity. Other actions take the normal dispatch path
		// into onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
			return mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key-up, including Back, goes to Unity, and its result decides whether the event
		// counts as handled.
		return mUnityPlayer.injectEvent(event);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here so the vivo exit dialog decides; the activity finishes only
		// on confirm. Other key-downs go to Unity, as key-ups do.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			VivoUnionSDK.exit(this, new VivoExitCallback() {
				@Override
				public void onExitConfirm() {
					finish();
				}

				@Override
				public void onExitCancel() {

				}
			});
			return true;
		}
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch and generic motion events are forwarded unchanged, so Unity handles all pointer
		// input.
		return mUnityPlayer.injectEvent(event);
	}


	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}
}
