// Stand-in for the Google Mobile Ads SDK: a banner view that keeps its size, ad unit id and last
// request; a load is answered at once on its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	private AdListener m_Listener;
	private String m_AdUnitId;
	private AdSize m_AdSize;
	private AdRequest m_Request;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdListener(AdListener listener)
	{
		m_Listener = listener;
	}

	public void setAdUnitId(String adUnitId)
	{
		m_AdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		m_AdSize = adSize;
	}

	public AdSize getAdSize()
	{
		return m_AdSize;
	}

	public AdRequest getLastRequest()
	{
		return m_Request;
	}

	public void loadAd(AdRequest request)
	{
		m_Request = request;
		AdRequest.load(m_AdUnitId, m_Listener);
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void destroy()
	{
	}
}
