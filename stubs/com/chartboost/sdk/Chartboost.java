// Stand-in for the Chartboost SDK (no network): nothing works before startWithAppId. A cache
// asks the delegate, keeps the impression and reports it cached; a show of a cached impression
// holds it open as a view in the activity until onBackPressed closes it or it is clicked.
package com.chartboost.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Chartboost
{
	private static final int INTERSTITIAL = 0;
	private static final int MORE_APPS = 1;
	private static final int REWARDED_VIDEO = 2;

	// A completed rewarded video earns one unit.
	private static final int REWARD = 1;

	private static Activity s_Activity;
	private static ChartboostDelegate s_Delegate = new ChartboostDelegate() {};
	private static final List<Set<String>> s_Cached = new ArrayList<Set<String>>();
	private static View s_Shown;
	private static int s_ShownType;
	private static String s_ShownLocation;

	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		s_Cached.clear();
		s_Shown = null;
		s_Activity = null;
		if (appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty())
		{
			s_Activity = activity;
			for (int type = INTERSTITIAL; type <= REWARDED_VIDEO; type++)
			{
				s_Cached.add(new HashSet<String>());
			}
		}
	}

	public static void setDelegate(ChartboostDelegate delegate)
	{
		s_Delegate = delegate;
	}

	public static void onCreate(Activity activity)
	{
	}

	public static void onStart(Activity activity)
	{
	}

	public static void onStop(Activity activity)
	{
	}

	public static void onDestroy(Activity activity)
	{
	}

	public static boolean onBackPressed()
	{
		if (s_Shown == null)
		{
			return false;
		}
		close(false);
		return true;
	}

	public static void cacheInterstitial(String location)
	{
		cache(INTERSTITIAL, location);
	}

	public static void showInterstitial(String location)
	{
		show(INTERSTITIAL, location);
	}

	public static boolean hasInterstitial(String location)
	{
		return has(INTERSTITIAL, location);
	}

	public static void cacheMoreApps(String location)
	{
		cache(MORE_APPS, location);
	}

	public static void showMoreApps(String location)
	{
		show(MORE_APPS, location);
	}

	public static boolean hasMoreApps(String location)
	{
		return has(MORE_APPS, location);
	}

	public static void cacheRewardedVideo(String location)
	{
		cache(REWARDED_VIDEO, location);
	}

	public static void showRewardedVideo(String location)
	{
		show(REWARDED_VIDEO, location);
	}

	public static boolean hasRewardedVideo(String location)
	{
		return has(REWARDED_VIDEO, location);
	}

	private static boolean has(int type, String location)
	{
		return s_Activity != null && s_Cached.get(type).contains(location);
	}

	private static void cache(int type, String location)
	{
		if (s_Activity == null
				|| (type == INTERSTITIAL && !s_Delegate.shouldRequestInterstitial(location))
				|| (type == MORE_APPS && !s_Delegate.shouldRequestMoreApps(location)))
		{
			return;
		}
		// Here the impression is cached at once and the delegate is told within the same call; the
		// real SDK fetches it over the network and calls the delegate later.
		s_Cached.get(type).add(location);
		if (type == INTERSTITIAL)
		{
			s_Delegate.didCacheInterstitial(location);
		}
		else if (type == MORE_APPS)
		{
			s_Delegate.didCacheMoreApps(location);
		}
		else
		{
			s_Delegate.didCacheRewardedVideo(location);
		}
	}

	private static void show(int type, String location)
	{
		if (s_Activity == null || s_Shown != null)
		{
			return;
		}
		if (!has(type, location))
		{
			CBError.CBImpressionError error = CBError.CBImpressionError.NO_AD_FOUND;
			if (type == INTERSTITIAL)
			{
				s_Delegate.didFailToLoadInterstitial(location, error);
			}
			else if (type == MORE_APPS)
			{
				s_Delegate.didFailToLoadMoreApps(location, error);
			}
			else
			{
				s_Delegate.didFailToLoadRewardedVideo(location, error);
			}
			return;
		}
		if ((type == INTERSTITIAL && !s_Delegate.shouldDisplayInterstitial(location))
				|| (type == MORE_APPS && !s_Delegate.shouldDisplayMoreApps(location))
				|| (type == REWARDED_VIDEO && !s_Delegate.shouldDisplayRewardedVideo(location)))
		{
			return;
		}
		s_Cached.get(type).remove(location);
		s_Shown = new View(s_Activity);
		s_ShownType = type;
		s_ShownLocation = location;
		s_Shown.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				close(true);
			}
		});
		s_Activity.addContentView(s_Shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (type == INTERSTITIAL)
		{
			s_Delegate.didDisplayInterstitial(location);
		}
		else if (type == REWARDED_VIDEO)
		{
			// Here the reward, fixed at one, is reported as soon as the video is shown; the real
			// SDK reports completion only after the video has played to its end.
			s_Delegate.didCompleteRewardedVideo(location, REWARD);
		}
	}

	private static void close(boolean clicked)
	{
		((ViewGroup) s_Shown.getParent()).removeView(s_Shown);
		s_Shown = null;
		if (s_ShownType == INTERSTITIAL)
		{
			if (clicked)
			{
				s_Delegate.didClickInterstitial(s_ShownLocation);
			}
			else
			{
				s_Delegate.didCloseInterstitial(s_ShownLocation);
			}
			s_Delegate.didDismissInterstitial(s_ShownLocation);
		}
		else if (s_ShownType == MORE_APPS)
		{
			if (clicked)
			{
				s_Delegate.didClickMoreApps(s_ShownLocation);
			}
			else
			{
				s_Delegate.didCloseMoreApps(s_ShownLocation);
			}
			s_Delegate.didDismissMoreApps(s_ShownLocation);
		}
	}
}
