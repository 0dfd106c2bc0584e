// Stand-in for the Chartboost SDK: the errors handed to the delegate.
package com.chartboost.sdk.Model;

public class CBError
{
	public enum CBImpressionError
	{
		NO_AD_FOUND
	}

	public enum CBClickError
	{
	}
}
