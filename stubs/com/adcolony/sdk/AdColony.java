// Stand-in for the AdColony SDK (no network): configure remembers the zones of a non-empty app
// id, and a request fills only for a configured zone.
package com.adcolony.sdk;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony
{
	private static final Set<String> s_Zones = new HashSet<String>();
	private static AdColonyRewardListener s_RewardListener;

	public static boolean configure(Context context, String appId, String... zoneIds)
	{
		s_Zones.clear();
		if (appId == null || appId.isEmpty())
		{
			return false;
		}
		s_Zones.addAll(Arrays.asList(zoneIds));
		return true;
	}

	public static boolean setRewardListener(AdColonyRewardListener listener)
	{
		s_RewardListener = listener;
		return true;
	}

	public static boolean removeRewardListener()
	{
		s_RewardListener = null;
		return true;
	}

	public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener)
	{
		if (!s_Zones.contains(zoneId))
		{
			return false;
		}
		listener.onRequestFilled(new AdColonyInterstitial(zoneId));
		return true;
	}

	static void reward(AdColonyReward reward)
	{
		if (s_RewardListener != null)
		{
			s_RewardListener.onReward(reward);
		}
	}
}
