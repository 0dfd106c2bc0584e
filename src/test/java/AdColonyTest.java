/*
 * Tests s3eAdColony through its public calls under Robolectric. Each test starts it fresh on zones
 * z1 and z2, then drives Cache, Show, Resume and Stop. Native callbacks are read from
 * HostExample.s_Calls and log lines from ShadowLog. Time moves by idling the main looper, which
 * advances the clock that interstitials check against their expiry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adcolony.sdk.AdColonyInterstitial;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest
{
	private final s3eAdColony m_AdColony = HostExample.adColony();

	@Before
	public void setUp()
	{
		HostExample.startActivity();
		m_AdColony.s3eAdColony_Stop();
		// Start requests one ad per zone, so each test begins with a ready ad in z1 and z2 and
		// with exactly two availability calls recorded.
		m_AdColony.s3eAdColony_Start("app", new String[] { "z1", "z2" }, "store", "Google");
	}

	private void expire()
	{
		// Idles for exactly the expiry period. isExpired compares uptime with >=, so an ad filled
		// at time t is expired once uptime reaches t + EXPIRY_MS, and every ad filled before this
		// call is expired after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdColonyInterstitial.EXPIRY_MS));
	}

	@Test
	public void startAsksForAnAdInEachZone()
	{
		assertEquals(Arrays.asList("OnAdAvailabilityChange true z1", "OnAdAvailabilityChange true z2"), HostExample.s_Calls);
		assertTrue(m_AdColony.s3eAdColony_IsReady("z1"));
		assertTrue(m_AdColony.s3eAdColony_IsReady("z2"));
	}

	@Test
	public void cacheHoldsASecondAdBesideTheFirst()
	{
		// This caches a second z1 ad while the one from Start is still unshown. After the first
		// Show one ad remains ready, and the second Show earns a second reward, giving two
		// OnReward calls.
		m_AdColony.s3eAdColony_Cache("z1");
		m_AdColony.s3eAdColony_Show("z1");
		assertTrue(m_AdColony.s3eAdColony_IsReady("z1"));
		m_AdColony.s3eAdColony_Show("z1");
		assertEquals(2, HostExample.s_Calls.stream().filter(call -> call.startsWith("OnReward")).count());
	}

	@Test
	public void showRewardsAndUsesUpTheAd()
	{
		HostExample.s_Calls.clear();
		m_AdColony.s3eAdColony_Show("z1");
		assertEquals(Arrays.asList("OnReward true z1 1"), HostExample.s_Calls);
		assertFalse(m_AdColony.s3eAdColony_IsReady("z1"));
	}

	@Test
	public void expiredAdsAreDroppedAndNotShown()
	{
		// Both ads from setUp expire here. The test expects Show on z1 to log the expired-ad
		// message, z2 and the newly cached and then expired z1 ad to log not ready, and no reward
		// at all.
		expire();
		m_AdColony.s3eAdColony_Show("z1");
		m_AdColony.s3eAdColony_Resume();
		m_AdColony.s3eAdColony_Show("z2");
		m_AdColony.s3eAdColony_Cache("z1");
		expire();
		assertFalse(m_AdColony.s3eAdColony_IsReady("z1"));
		m_AdColony.s3eAdColony_Show("z1");

		assertFalse(HostExample.s_Calls.stream().anyMatch(call -> call.startsWith("OnReward")));
		List<String> messages = new ArrayList<String>();
		ShadowLog.getLogsForTag("s3eAdColony").forEach(item -> messages.add(item.msg));
		assertTrue(messages.containsAll(Arrays.asList("ADCOLONY: Can't show expired ad: z1",
				"ADCOLONY: Ad not ready: z2", "ADCOLONY: Ad not ready: z1")));
	}

	@Test
	public void stopClearsEveryZone()
	{
		m_AdColony.s3eAdColony_Stop();
		assertFalse(m_AdColony.s3eAdColony_IsReady("z1"));
		assertFalse(m_AdColony.s3eAdColony_IsReady("z2"));
	}

	@Test
	public void zoneNeverConfiguredGetsNoAd()
	{
		HostExample.s_Calls.clear();
		// "other" was not among the zones given to Start, so the request is never filled; the test
		// expects no ready ad and no callback of any kind.
		m_AdColony.s3eAdColony_Cache("other");
		assertFalse(m_AdColony.s3eAdColony_IsReady("other"));
		m_AdColony.s3eAdColony_Show("other");
		assertTrue(HostExample.s_Calls.isEmpty());
	}
}
