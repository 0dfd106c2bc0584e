// Stand-in for the Google Mobile Ads SDK: a full-screen ad; show() of a loaded ad opens and
// closes it on the listener and uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener m_Listener;
	private String m_AdUnitId;
	private AdRequest m_Request;
	private boolean m_Loaded = false;

	public InterstitialAd(Context context)
	{
	}

	public void setAdListener(AdListener listener)
	{
		m_Listener = listener;
	}

	public void setAdUnitId(String adUnitId)
	{
		m_AdUnitId = adUnitId;
	}

	public AdRequest getLastRequest()
	{
		return m_Request;
	}

	public void loadAd(AdRequest request)
	{
		m_Request = request;
		m_Loaded = AdRequest.load(m_AdUnitId, m_Listener);
	}

	public boolean isLoaded()
	{
		return m_Loaded;
	}

	public void show()
	{
		if (m_Loaded)
		{
			m_Loaded = false;
			m_Listener.onAdOpened();
			m_Listener.onAdClosed();
		}
	}
}
