/*
 * Bridges AdColony interstitial zones to native code through a static list of loaded ads. Start
 * configures the SDK, builds a reward listener and a request listener, then requests one ad per
 * zone. Each filled request is appended to m_Ads and reported through OnAdAvailabilityChange.
 * IsReady and Show search m_Ads by zone id, and Show removes the entry it uses. Resume and IsReady
 * drop expired entries. Cache relies on m_CacheListener, which is only assigned in Start.
 */
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.ArrayList;
import java.util.List;

class s3eAdColony
{
	private final String TAG = "s3eAdColony";

    // Store for ads available to be shown
    private static List<AdColonyInterstitial> m_Ads = new ArrayList<AdColonyInterstitial>();
    
	// Callbacks
    AdColonyRewardListener m_RewardListener;
    /**
     * One listener instance serves the requests for every zone; it appends each filled ad to
     * m_Ads, so a zone cached twice can hold two entries.
     */
    AdColonyInterstitialListener m_CacheListener;
    
	/**
	 * A failed configure is only logged; the listeners and per-zone requests below still run, and
	 * any exception skips the remaining steps.
	 */
	public void s3eAdColony_Start(String appId, String[] zoneIds, String storeId, String storeName)
	{
	    try
	    {
	        // Initialise AdColony
            if (AdColony.configure(LoaderActivity.m_Activity, appId, zoneIds))
            {
                Log.v(TAG, "ADCOLONY: Init successful");
            }
            else
            {
                Log.e(TAG, "ADCOLONY: Can't initialize AdColony");
            }
            
	        // Create reward listener
	        m_RewardListener = new AdColonyRewardListener()
            {
                @Override
                public void onReward(AdColonyReward reward)
                {
                    Log.v(TAG,"ADCOLONY: Ad reward " + reward.getRewardAmount() + " " + 
                            reward.getRewardName() + " = " + reward.success());
                    
                    // Passes the SDK's success flag, reward name and amount to native code
                    // unchanged.
                    OnReward(reward.success(), reward.getRewardName(), reward.getRewardAmount());
                }
            };
            
            // Create interstitial listener
            m_CacheListener = new AdColonyInterstitialListener()
            {
                @Override
                public void onRequestFilled(AdColonyInterstitial ad)
                {
                    Log.v(TAG,"ADCOLONY: Ad cached: " + ad.getZoneID());
                    m_Ads.add(ad);
                    // Only availability gains are reported; no path in this class calls this with
                    // false when an ad is removed or expires.
                    OnAdAvailabilityChange(true, ad.getZoneID());
                }
            };
            
			// Register reward listener
			if (!AdColony.setRewardListener(m_RewardListener))
			{
				Log.e(TAG,"ADCOLONY: Can't setup reward listener");
			}
			
			// Cache some ads for each zone
			for (String zoneId : zoneIds)
			{
			    s3eAdColony_Cache( zoneId );
			}
	    }
	    catch(Exception e)
        {
            Log.e(TAG,"ADCOLONY: Exception during startup");
        }
	}
	
	public void s3eAdColony_Stop()
	{
		Log.v(TAG, "s3eAdColony_Stop");
		AdColony.removeRewardListener();
		// Empties the store but keeps m_CacheListener, so a later Cache call still works without
		// another Start.
		m_Ads.clear();
	}
	
	public void s3eAdColony_Pause()
	{
		
	}
	
	public void s3eAdColony_Resume()
	{
		// Check for any expired ads
		try
		{
		    if (m_Ads.size() > 0)
		    {
		        // Walks backwards so that removing index i never shifts an entry not yet visited.
		        // Example: for [A, B, C] with B expired, i=2 keeps C, i=1 removes B, and i=0 keeps
		        // A.
		        for (int i=m_Ads.size()-1;i>=0;i--)
		        {
		            AdColonyInterstitial ad = m_Ads.get(i);
	
		            if (ad.isExpired())
		            {
		                m_Ads.remove(i);
		            }
		        }
		    }
		}
		catch(Exception e)
        {
            
        }
	}
	
	public void s3eAdColony_Cache( final String zoneId )
	{
	    try
        {
	        AdColony.requestInterstitial( zoneId, m_CacheListener );
        }
        catch(Exception e)
        {
            Log.e(TAG,"ADCOLONY: Exception during caching");
        }
	}
	
	
	public void s3eAdColony_Show( final String zoneId )
	{
	    try
        {
	        // Find ad of requested zone
	        for (int i=0;i<m_Ads.size();i++)
	        {
	            AdColonyInterstitial ad = m_Ads.get(i);
	            // Scans in insertion order, so the oldest ad stored for the zone is the one
	            // picked.
	            if (ad.getZoneID().equals(zoneId))
	            {
	                // An expired match is still removed below, so one call consumes exactly one
	                // matching entry whether or not anything was shown.
	                if (!ad.isExpired())
        	        {
	                    ad.show();
        	        }
        	        else
        	        {
        	            Log.w(TAG, "ADCOLONY: Can't show expired ad: " + zoneId);
        	        }
	                
	                // Remove ad from store
    	            m_Ads.remove(i);
	                
    	            return;
	            }
	        }
	        
	        // Reached only when no stored entry has this zone id.
	        Log.e(TAG, "ADCOLONY: Ad not ready: " + zoneId);
        }
        catch(Exception e)
        {
            Log.e(TAG,"ADCOLONY: Exception during caching");
        }
	}
	
	public boolean s3eAdColony_IsReady( String zoneId )
	{
	    try
	    {
	    	// Scans newest first and returns at the first live match. Expired matches passed on
	    	// the way are removed. Example: for [X(live), Y(expired)] in the same zone, i=1
	    	// removes Y and i=0 returns true.
	    	for (int i = m_Ads.size()-1;i>=0;i--)
	    	{
            	AdColonyInterstitial ad = m_Ads.get(i);
            	
            	if (ad.getZoneID().equals(zoneId))
            	{
            		if (!ad.isExpired())
            		{
            			return true;
            		}
            		
            		m_Ads.remove(i);
            	}
	    	}
	    }
	    catch (Exception e)
        {
	        Log.e(TAG,"ADCOLONY: Exception during IsReady");
        }
	    
	    return false;
	}
	
	// Calls in
	public native void OnReward(boolean success, String name, int amount);
	public native void OnAdAvailabilityChange(boolean avail, String zone);
}
