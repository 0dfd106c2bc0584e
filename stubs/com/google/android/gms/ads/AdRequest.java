// Stand-in for the Google Mobile Ads SDK (no network): a request keeps what it was built with,
// and a load is answered on the listener, failing when the ad unit id is missing or empty.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest
{
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private final List<String> m_TestDevices;
	private final Map<Class<?>, Bundle> m_Extras;
	private final boolean m_ChildDirected;

	private AdRequest(Builder builder)
	{
		m_TestDevices = builder.m_TestDevices;
		m_Extras = builder.m_Extras;
		m_ChildDirected = builder.m_ChildDirected;
	}

	public List<String> getTestDevices()
	{
		return m_TestDevices;
	}

	public Bundle getNetworkExtrasBundle(Class<?> adapterClass)
	{
		return m_Extras.get(adapterClass);
	}

	public boolean isTaggedForChildDirectedTreatment()
	{
		return m_ChildDirected;
	}

	// Answers a load on the listener; true when an ad was loaded.
	static boolean load(String adUnitId, AdListener listener)
	{
		boolean loaded = adUnitId != null && !adUnitId.isEmpty();
		if (loaded)
		{
			listener.onAdLoaded();
		}
		else
		{
			listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
		}
		return loaded;
	}

	public static class Builder
	{
		private final List<String> m_TestDevices = new ArrayList<String>();
		private final Map<Class<?>, Bundle> m_Extras = new HashMap<Class<?>, Bundle>();
		private boolean m_ChildDirected = false;

		public Builder addTestDevice(String deviceId)
		{
			m_TestDevices.add(deviceId);
			return this;
		}

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras)
		{
			m_Extras.put(adapterClass, extras);
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected)
		{
			m_ChildDirected = childDirected;
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest(this);
		}
	}
}
