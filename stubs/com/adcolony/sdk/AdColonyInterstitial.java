// Stand-in for the AdColony SDK: a filled ad of one zone. It expires EXPIRY_MS after it was
// filled, on android.os.SystemClock, and can be shown once.
package com.adcolony.sdk;

import android.os.SystemClock;

public class AdColonyInterstitial
{
	public static final long EXPIRY_MS = 60 * 60 * 1000;

	private final String m_ZoneId;
	private final long m_ExpiresAt = SystemClock.uptimeMillis() + EXPIRY_MS;
	private boolean m_Shown = false;

	AdColonyInterstitial(String zoneId)
	{
		m_ZoneId = zoneId;
	}

	public String getZoneID()
	{
		return m_ZoneId;
	}

	public boolean isExpired()
	{
		return SystemClock.uptimeMillis() >= m_ExpiresAt;
	}

	// A completed view earns one unit of the zone's reward.
	public boolean show()
	{
		if (m_Shown || isExpired())
		{
			return false;
		}
		m_Shown = true;
		AdColony.reward(new AdColonyReward(m_ZoneId, 1));
		return true;
	}
}
