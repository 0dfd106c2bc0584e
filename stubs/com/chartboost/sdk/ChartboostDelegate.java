// Stand-in for the Chartboost SDK: the delegate asked and told about each impression.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate
{
	public boolean shouldRequestInterstitial(String location)
	{
		return true;
	}

	public void didCacheInterstitial(String location)
	{
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
	{
	}

	public boolean shouldDisplayInterstitial(String location)
	{
		return true;
	}

	public void didDisplayInterstitial(String location)
	{
	}

	public void didClickInterstitial(String location)
	{
	}

	public void didCloseInterstitial(String location)
	{
	}

	public void didDismissInterstitial(String location)
	{
	}

	public boolean shouldRequestMoreApps(String location)
	{
		return true;
	}

	public void didCacheMoreApps(String location)
	{
	}

	public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error)
	{
	}

	public boolean shouldDisplayMoreApps(String location)
	{
		return true;
	}

	public void didClickMoreApps(String location)
	{
	}

	public void didCloseMoreApps(String location)
	{
	}

	public void didDismissMoreApps(String location)
	{
	}

	public void didFailToRecordClick(String location, CBError.CBClickError error)
	{
	}

	public void didCacheRewardedVideo(String location)
	{
	}

	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
	{
	}

	public boolean shouldDisplayRewardedVideo(String location)
	{
		return true;
	}

	public void didCompleteRewardedVideo(String location, int reward)
	{
	}
}
