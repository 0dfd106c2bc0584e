/*
 * Shows an AdMob banner and an optional interstitial over the host activity, reporting load
 * results to native code. Start builds the banner inside a full-size RelativeLayout added to the
 * activity's frame layout, then sizes and hides it. It creates the interstitial only when an id is
 * given. Test devices and child or family flags are read when each AdRequest is built, so they
 * affect only loads requested after they are set. ShowAd and HideAd toggle visibility only. Stop
 * removes the layout and destroys the banner but leaves the interstitial untouched.
 */
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.ArrayList;

class s3eAdmob 
{
    private RelativeLayout m_Layout;
	
	private String m_AdUnitId = null;
	private String m_InterstitialId = null;
	private AdView m_AdView = null;
	private InterstitialAd m_Interstitial = null;
	
	private boolean m_ForChildren = false;
	/**
	 * Read only when building banner requests; interstitial requests never carry the family
	 * extras.
	 */
	private boolean m_ForFamilies = false;
	/**
	 * Shared by banner and interstitial requests and emptied by Stop, so test devices must be
	 * added again after a restart.
	 */
	private ArrayList<String> m_TestDevices = new ArrayList<String>();

	public void s3eAdmob_Start(String adUnitId, String interstitialId, int width, int height)
	{
		m_AdUnitId = adUnitId;
		m_InterstitialId = interstitialId;
		
		m_AdView = new AdView(LoaderActivity.m_Activity);
	    // Only load success and failure reach native code; the other banner events are ignored.
	    m_AdView.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() 
			{
				OnBannerReceived();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) 
			{
                OnBannerFailed();
			}
			
			@Override
            public void onAdOpened() 
			{
            
            }
			
			@Override
			public void onAdClosed()
			{
				
			}
			
			@Override
			public void onAdLeftApplication()
			{
				
			}
	    });
	    
	    m_AdView.setAdUnitId(m_AdUnitId);
	    
	    // We wrap the view in a RelativeLayout with the same size as the parent
	    // Then we align the ad in the bottom right
	    m_Layout = new RelativeLayout(LoaderActivity.m_Activity);
        // The wrapper fills the whole frame so that the ad's alignment rules below place it
        // against the screen edges rather than a shrunk container.
        m_Layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        		RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams lp = 
        		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
        				RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        // The wrapper is attached to the frame first, and the ad view is then added into it with
        // the bottom-right rules.
        LoaderActivity.m_Activity.m_FrameLayout.addView(m_Layout);
        m_Layout.addView(m_AdView, lp);
        
        if (width > 0 && height > 0)
        {
	        DisplayMetrics metrics = new DisplayMetrics();
	        LoaderActivity.m_Activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        
	        // Converts a pixel size to units of 160 per inch using the physical dpi. Example:
	        // width 640 on a 320 xdpi screen gives 640/(320/160) = 320. The int cast below
	        // truncates any fraction.
	        float adWidth = width/(metrics.xdpi/DisplayMetrics.DENSITY_DEFAULT);
	        float adHeight = height/(metrics.ydpi/DisplayMetrics.DENSITY_DEFAULT);
	        
	        m_AdView.setAdSize(new AdSize((int)adWidth, (int)adHeight));
        }
        else
        {
        	// A smart banner is used whenever either requested dimension is zero or negative.
        	m_AdView.setAdSize(AdSize.SMART_BANNER);
        }
        
        // Hide the ad before presentation
        m_AdView.setVisibility(View.INVISIBLE);
        
		// With a null or empty id, m_Interstitial stays null, so the interstitial load and show
		// calls do nothing and the ready check returns false.
		if (m_InterstitialId != null && !m_InterstitialId.isEmpty())
		{
			m_Interstitial = new InterstitialAd(LoaderActivity.m_Activity);
			m_Interstitial.setAdListener(new AdListener() 
			{
				@Override
				public void onAdLoaded() 
				{
	                OnInterstitialReceived();
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) 
				{
	                OnInterstitialFailed();
				}
				
				@Override
	            public void onAdOpened()
				{
	                // Called when an Activity is created in front of the app
	            }
				
				@Override
				public void onAdClosed()
				{
					// Only loads, load failures and closes are forwarded for the interstitial.
					OnInterstitialDismissed();
				}
				
				@Override
				public void onAdLeftApplication()
				{
				}
		    });
			
			m_Interstitial.setAdUnitId(m_InterstitialId);
		}
	}
	
	public void s3eAdmob_Stop()
	{
		if (m_AdView != null)
		{
	        LoaderActivity.m_Activity.m_FrameLayout.removeView(m_Layout);
			m_Layout = null;
			
			m_AdView.destroy();
			m_AdView = null;
		}
		
		// The child and family flags are kept across Stop; only the test devices are reset.
		m_TestDevices.clear();
	}
	
	public void s3eAdmob_Pause()
	{
		if (m_AdView != null)
		{
			m_AdView.pause();
		}
	}
	
	public void s3eAdmob_Resume()
	{
		if (m_AdView != null)
		{
			m_AdView.resume();
		}
	}
	
	// Add a device used for testing ads only
	public void s3eAdmob_AddTestDevice(String deviceId)
	{
		m_TestDevices.add(deviceId);
	}

	// Configure whether the app is marked as child directed,
	// or a family app
	public void s3eAdmob_TagForChildren(boolean forChildren, boolean forFamilies)
	{
		m_ForChildren = forChildren;
		m_ForFamilies = forFamilies;
	}

	public void s3eAdmob_LoadAd()
	{
		// Every banner call is a no-op until Start has created the view, and again after Stop.
		if (m_AdView != null)
		{
			AdRequest.Builder builder = new AdRequest.Builder();

			// Add test devices to builder
			for (String device : m_TestDevices)
			{
				builder.addTestDevice(device);
			}

			// Designed for families
			if (m_ForFamilies)
			{
				// The family flag travels as an AdMob network extras bundle rather than through a
				// builder method.
				Bundle bundle = new Bundle();
				bundle.putBoolean("is_designed_for_families",true);
				builder.addNetworkExtrasBundle(AdMobAdapter.class,bundle);
			}

			builder.tagForChildDirectedTreatment(m_ForChildren);

			m_AdView.loadAd(builder.build());
		}
	}

	public void s3eAdmob_ShowAd()
	{
		if (m_AdView != null)
		{
			m_AdView.setVisibility(View.VISIBLE);
		}
	}

	public void s3eAdmob_HideAd()
	{
		if (m_AdView != null)
		{
			m_AdView.setVisibility(View.INVISIBLE);
		}
	}
	
	public void s3eAdmob_LoadInterstitial()
	{
		if (m_Interstitial != null)
		{
			AdRequest.Builder builder = new AdRequest.Builder();

			// Add test devices to builder
			for (String device : m_TestDevices)
			{
				builder.addTestDevice(device);
			}

			// Unlike the banner request, no family bundle is added here; only the child-directed
			// flag applies.
			builder.tagForChildDirectedTreatment(m_ForChildren);

			m_Interstitial.loadAd(builder.build());
		}
	}
	
	public void s3eAdmob_ShowInterstitial()
	{
		if (m_Interstitial != null)
		{
			m_Interstitial.show();
		}
	}
	
	public boolean s3eAdmob_IsInterstitialReady()
	{
		// Returns false when no interstitial id was configured; otherwise it reports whether the
		// last load completed.
		return (m_Interstitial == null) ? false : m_Interstitial.isLoaded();
	}

    public native void OnInterstitialReceived();
    public native void OnInterstitialFailed();
    public native void OnInterstitialDismissed();
    
    public native void OnBannerReceived();
    public native void OnBannerFailed();
}
