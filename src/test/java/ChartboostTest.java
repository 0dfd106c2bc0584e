/*
 * Tests s3eChartboost under Robolectric. Each test creates the extension with an app id and
 * signature, then caches and shows impressions and reads native callbacks from
 * HostExample.s_Calls. A shown impression is a view added to the activity's content view, and it
 * closes on OnBackPressed or on a click.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostTest
{
	private final s3eChartboost m_Chartboost = HostExample.chartboost();
	private ViewGroup m_Content;

	@Before
	public void setUp()
	{
		m_Content = HostExample.startActivity().findViewById(android.R.id.content);
		m_Chartboost.s3eChartboostCreate("app", "signature");
	}

	@Test
	public void interstitialShowsAndClosesOnBack()
	{
		m_Chartboost.s3eChartboostCacheInterstitial("Level");
		assertTrue(m_Chartboost.s3eChartboostHasCachedInterstitial("Level"));
		m_Chartboost.s3eChartboostShowInterstitial("Level");
		assertEquals(Arrays.asList("OnShowInterstitial"), HostExample.s_Calls);
		m_Chartboost.s3eChartboostOnBackPressed();
		assertEquals(Arrays.asList("OnShowInterstitial", "OnCloseInterstitial", "OnDismissInterstitial"), HostExample.s_Calls);
		assertFalse(m_Chartboost.s3eChartboostHasCachedInterstitial("Level"));
	}

	@Test
	public void interstitialClicked()
	{
		m_Chartboost.s3eChartboostCacheInterstitial("Level");
		m_Chartboost.s3eChartboostShowInterstitial("Level");
		// The content view has one child before the show, so the impression is child 1; clicking
		// it reports a click in place of a close.
		m_Content.getChildAt(1).performClick();
		assertEquals(Arrays.asList("OnShowInterstitial", "OnClickInterstitial", "OnDismissInterstitial"), HostExample.s_Calls);
	}

	@Test
	public void interstitialNotCachedFailsToLoad()
	{
		m_Chartboost.s3eChartboostCacheInterstitial("Level");
		// Only Level was cached, so showing Other fails with no ad found. Caching reports nothing
		// to native code, which is why the list holds a single entry.
		m_Chartboost.s3eChartboostShowInterstitial("Other");
		assertEquals(Arrays.asList("OnFailedLoadInterstitial"), HostExample.s_Calls);
	}

	@Test
	public void moreAppsAtDefault()
	{
		// Only the added view and the spent cache are checked here, as no more-apps callback is
		// recorded.
		m_Chartboost.s3eChartboostCacheMoreApps();
		assertTrue(m_Chartboost.s3eChartboostHasCachedMoreApps());
		m_Chartboost.s3eChartboostShowMoreApps();
		assertEquals(2, m_Content.getChildCount());
		assertFalse(m_Chartboost.s3eChartboostHasCachedMoreApps());
	}

	@Test
	public void rewardedVideoCompletesOrFails()
	{
		m_Chartboost.s3eChartboostCacheRewardedVideo("Bonus");
		assertTrue(m_Chartboost.s3eChartboostHasCachedRewardedVideo("Bonus"));
		m_Chartboost.s3eChartboostShowRewardedVideo("Bonus");
		m_Chartboost.s3eChartboostOnBackPressed();
		// The first show reports the reward of 1 at once, and Back only closes its view. The
		// second show finds the cache for Bonus already spent and fails with NO_AD_FOUND.
		m_Chartboost.s3eChartboostShowRewardedVideo("Bonus");
		assertEquals(Arrays.asList("OnCompleteRewardedVideo Bonus 1", "OnFailedRewardedVideo Bonus NO_AD_FOUND"), HostExample.s_Calls);
	}
}
