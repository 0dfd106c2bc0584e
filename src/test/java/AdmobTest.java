/*
 * Tests s3eAdmob under Robolectric: where Start places the banner and how it sizes it, how load,
 * show and hide change the banner's visibility, what each ad request carries, and the interstitial
 * from load to dismissal. Native callbacks are read from HostExample.s_Calls.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest
{
	private final s3eAdmob m_Admob = HostExample.admob();
	private LoaderActivity m_Activity;

	@Before
	public void setUp()
	{
		m_Activity = HostExample.startActivity();
		ShadowDisplay display = shadowOf(m_Activity.getWindowManager().getDefaultDisplay());
		// Unequal densities let the size check tell the axes apart: 320 dpi is twice the 160 dpi
		// baseline, and 240 dpi is one and a half times it.
		display.setXdpi(320);
		display.setYdpi(240);
	}

	/**
	 * Both helpers assume Start has added a RelativeLayout as the frame layout's first child, with
	 * the AdView as that layout's first child; without Start, banner() throws a
	 * NullPointerException.
	 */
	private RelativeLayout layout()
	{
		return (RelativeLayout) m_Activity.m_FrameLayout.getChildAt(0);
	}

	private AdView banner()
	{
		return (AdView) layout().getChildAt(0);
	}

	@Test
	public void startPinsAHiddenBannerSizedInDp()
	{
		m_Admob.s3eAdmob_Start("banner", "", 640, 150);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout().getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout().getLayoutParams().height);
		int[] rules = ((RelativeLayout.LayoutParams) banner().getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		// 640 px at 320 xdpi is 640 × 160 / 320 = 320 dp wide, and 150 px at 240 ydpi is 150 × 160
		// / 240 = 100 dp tall, so width follows xdpi and height follows ydpi.
		assertEquals(320, banner().getAdSize().getWidth());
		assertEquals(100, banner().getAdSize().getHeight());

		m_Admob.s3eAdmob_Stop();
		// With a width of zero, the test expects the smart banner size instead of a size converted
		// from pixels.
		m_Admob.s3eAdmob_Start("banner", "", 0, 150);
		assertSame(AdSize.SMART_BANNER, banner().getAdSize());
	}

	@Test
	public void loadShowAndHideBanner()
	{
		m_Admob.s3eAdmob_Start("banner", "", 0, 0);
		m_Admob.s3eAdmob_LoadAd();
		m_Admob.s3eAdmob_ShowAd();
		assertEquals(View.VISIBLE, banner().getVisibility());
		m_Admob.s3eAdmob_HideAd();
		assertEquals(View.INVISIBLE, banner().getVisibility());

		m_Admob.s3eAdmob_Stop();
		// An empty banner unit makes the load fail. After one successful load and this one, the
		// record reads OnBannerReceived then OnBannerFailed.
		m_Admob.s3eAdmob_Start("", "", 0, 0);
		m_Admob.s3eAdmob_LoadAd();
		assertEquals(Arrays.asList("OnBannerReceived", "OnBannerFailed"), HostExample.s_Calls);
	}

	@Test
	public void requestsCarryTestDevicesAndTags() throws Exception
	{
		m_Admob.s3eAdmob_Start("banner", "interstitial", 0, 0);
		m_Admob.s3eAdmob_AddTestDevice("device");
		m_Admob.s3eAdmob_TagForChildren(true, true);
		m_Admob.s3eAdmob_LoadAd();
		m_Admob.s3eAdmob_LoadInterstitial();

		AdRequest request = banner().getLastRequest();
		assertEquals(Arrays.asList("device"), request.getTestDevices());
		assertTrue(request.isTaggedForChildDirectedTreatment());
		// Child-directed treatment is a flag on the request itself, while designed-for-families
		// travels in the network extras keyed by the AdMobAdapter class.
		assertTrue(request.getNetworkExtrasBundle(AdMobAdapter.class).getBoolean("is_designed_for_families"));
		// The interstitial is held in a private field and read by reflection, so renaming
		// m_Interstitial in s3eAdmob breaks this test.
		Field interstitial = s3eAdmob.class.getDeclaredField("m_Interstitial");
		interstitial.setAccessible(true);
		request = ((InterstitialAd) interstitial.get(m_Admob)).getLastRequest();
		assertEquals(Arrays.asList("device"), request.getTestDevices());
		assertTrue(request.isTaggedForChildDirectedTreatment());
	}

	@Test
	public void interstitialLoadsShowsAndIsDismissed()
	{
		m_Admob.s3eAdmob_Start("banner", "", 0, 0);
		// With an empty interstitial unit, load and show are expected to do nothing: nothing
		// becomes ready and no callback is made.
		m_Admob.s3eAdmob_LoadInterstitial();
		m_Admob.s3eAdmob_ShowInterstitial();
		assertFalse(m_Admob.s3eAdmob_IsInterstitialReady());
		assertTrue(HostExample.s_Calls.isEmpty());

		m_Admob.s3eAdmob_Stop();
		m_Admob.s3eAdmob_Start("banner", "interstitial", 0, 0);
		m_Admob.s3eAdmob_LoadInterstitial();
		assertTrue(m_Admob.s3eAdmob_IsInterstitialReady());
		// Showing uses up the loaded interstitial, and the dismissal is already recorded when this
		// call returns.
		m_Admob.s3eAdmob_ShowInterstitial();
		assertFalse(m_Admob.s3eAdmob_IsInterstitialReady());
		assertEquals(Arrays.asList("OnInterstitialReceived", "OnInterstitialDismissed"), HostExample.s_Calls);
	}

	@Test
	public void stopRemovesTheBannerAndTestDevices()
	{
		m_Admob.s3eAdmob_Start("banner", "", 0, 0);
		m_Admob.s3eAdmob_AddTestDevice("device");
		m_Admob.s3eAdmob_Stop();
		// Stop is expected to remove the layout and forget the test devices, so the request after
		// a new Start carries none.
		assertEquals(0, m_Activity.m_FrameLayout.getChildCount());

		m_Admob.s3eAdmob_Start("banner", "", 0, 0);
		m_Admob.s3eAdmob_LoadAd();
		assertTrue(banner().getLastRequest().getTestDevices().isEmpty());
	}
}
