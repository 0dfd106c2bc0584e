// Stand-in for the AdColony SDK: told when an ad request is filled.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener
{
	public abstract void onRequestFilled(AdColonyInterstitial ad);
}
