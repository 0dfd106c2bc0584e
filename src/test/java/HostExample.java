/*
 * Records each callback the extensions make into native code as one text line in s_Calls, printing
 * it when s_Print is set. The factory methods subclass each extension so that its callbacks write
 * such lines. startActivity clears the record and builds a fresh LoaderActivity, so tests call it
 * first. runStartedService plays the part Android plays for a started service, and run() walks
 * every extension end to end with printing on.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the engine's part and no more. It builds the engine's activity, creates each extension as
 * native code would, prints what native code receives, and calls the extensions' methods in the
 * order a game would. Run with: mvn -B -q test -Dtest=HostExample
 * The tests create the extensions here too and read the calls into native code from s_Calls.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	/**
	 * Static, so every extension made by the factories shares one record with the tests that read
	 * it.
	 */
	static final List<String> s_Calls = new ArrayList<String>();
	/**
	 * Only run() turns printing on and back off, so the tests collect lines silently.
	 */
	static boolean s_Print = false;

	static void call(String line)
	{
		s_Calls.add(line);
		if (s_Print)
		{
			System.out.println(line);
		}
	}

	static LoaderActivity startActivity()
	{
		s_Calls.clear();
		// setup() takes the activity through create, start and resume and makes it visible before
		// it is returned.
		return Robolectric.buildActivity(LoaderActivity.class).setup().get();
	}

	static s3eAdColony adColony()
	{
		return new s3eAdColony()
		{
			// Arguments follow the method name in declaration order, separated by single spaces,
			// e.g. "OnReward true z1 1", which is the form the tests compare against.
			@Override public void OnReward(boolean success, String name, int amount) { call("OnReward " + success + " " + name + " " + amount); }
			@Override public void OnAdAvailabilityChange(boolean avail, String zone) { call("OnAdAvailabilityChange " + avail + " " + zone); }
		};
	}

	static s3eAdmob admob()
	{
		return new s3eAdmob()
		{
			@Override public void OnInterstitialReceived() { call("OnInterstitialReceived"); }
			@Override public void OnInterstitialFailed() { call("OnInterstitialFailed"); }
			@Override public void OnInterstitialDismissed() { call("OnInterstitialDismissed"); }
			@Override public void OnBannerReceived() { call("OnBannerReceived"); }
			@Override public void OnBannerFailed() { call("OnBannerFailed"); }
		};
	}

	static s3eChartboost chartboost()
	{
		return new s3eChartboost()
		{
			@Override public void OnFailedLoadInterstitial() { call("OnFailedLoadInterstitial"); }
			@Override public void OnShowInterstitial() { call("OnShowInterstitial"); }
			@Override public void OnDismissInterstitial() { call("OnDismissInterstitial"); }
			@Override public void OnClickInterstitial() { call("OnClickInterstitial"); }
			@Override public void OnCloseInterstitial() { call("OnCloseInterstitial"); }
			@Override public void OnFailedRewardedVideo(String location, String error) { call("OnFailedRewardedVideo " + location + " " + error); }
			@Override public void OnCompleteRewardedVideo(String location, int reward) { call("OnCompleteRewardedVideo " + location + " " + reward); }
		};
	}

	static s3eGCM gcm()
	{
		return new s3eGCM()
		{
			@Override public void OnUnregisteredCallback(String regId) { call("OnUnregisteredCallback " + regId); }
			@Override public void OnRecoverableErrorCallback(String error) { call("OnRecoverableErrorCallback " + error); }
			@Override public void OnErrorCallback(String error) { call("OnErrorCallback " + error); }
			@Override public void OnRegisteredCallback(String regId) { call("OnRegisteredCallback " + regId); }
		};
	}

	// Android runs a service that was started; under Robolectric the host does it.
	static void runStartedService()
	{
		// getNextStartedService removes the intent it returns, so each call runs the next pending
		// start, and handleIntent passes it to onHandleIntent on the calling thread.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
	}

	@Test
	public void run()
	{
		startActivity();
		s_Print = true;

		s3eAdColony adColony = adColony();
		// Query results go through call as well, so the printed output shows them in order among
		// the callbacks.
		adColony.s3eAdColony_Start("app", new String[] { "zone1", "zone2" }, "store", "Google");
		call("AdColony IsReady zone1: " + adColony.s3eAdColony_IsReady("zone1"));
		adColony.s3eAdColony_Show("zone1");
		adColony.s3eAdColony_Stop();

		s3eAdmob admob = admob();
		admob.s3eAdmob_Start("banner-unit", "interstitial-unit", 640, 100);
		admob.s3eAdmob_LoadAd();
		admob.s3eAdmob_ShowAd();
		admob.s3eAdmob_LoadInterstitial();
		call("Admob IsInterstitialReady: " + admob.s3eAdmob_IsInterstitialReady());
		admob.s3eAdmob_ShowInterstitial();
		admob.s3eAdmob_Stop();

		s3eChartboost chartboost = chartboost();
		chartboost.s3eChartboostCreate("app", "signature");
		chartboost.s3eChartboostStart();
		chartboost.s3eChartboostCacheInterstitial("Level");
		call("Chartboost HasCachedInterstitial: " + chartboost.s3eChartboostHasCachedInterstitial("Level"));
		chartboost.s3eChartboostShowInterstitial("Level");
		chartboost.s3eChartboostOnBackPressed();
		chartboost.s3eChartboostCacheRewardedVideo("Bonus");
		call("Chartboost HasCachedRewardedVideo: " + chartboost.s3eChartboostHasCachedRewardedVideo("Bonus"));
		chartboost.s3eChartboostShowRewardedVideo("Bonus");
		chartboost.s3eChartboostOnBackPressed();
		chartboost.s3eChartboostStop();
		chartboost.s3eChartboostDestroy();

		s3eGCM gcm = gcm();
		gcm.GCMStart("123456789");
		runStartedService();
		// The second start finds the id the service stored and reports it without registering
		// again.
		gcm.GCMStart("123456789");
		s_Print = false;
	}
}
