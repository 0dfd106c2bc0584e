/*
 * Wraps the static Chartboost API so native code can drive its lifecycle and its interstitial,
 * more-apps and rewarded-video ads. Create starts the SDK with the app credentials, installs an
 * inner delegate and forwards onCreate. Start, Stop, Destroy and OnBackPressed then forward the
 * matching activity events. Every wrapper method swallows any exception, so a failure reaches
 * native code only as false from a Has query, or not at all. The delegate approves every request
 * and display and forwards interstitial events and rewarded-video results to native methods, while
 * more-apps events are only logged.
 */
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderActivity;

class s3eChartboost 
{
	private final String TAG = "s3eChartboost";

	/**
	 * Must run before the other calls, since it starts the SDK and installs the delegate that
	 * produces every native callback.
	 */
	public void s3eChartboostCreate(String appId, String appSignature)
	{
		Log.v(TAG,"s3eChartboostCreate");
		
		try
		{
			Chartboost.startWithAppId( LoaderActivity.m_Activity, appId, appSignature );
			// The delegate is an inner class, so its callbacks invoke the native methods on this
			// outer instance.
			Chartboost.setDelegate(new s3eChartboostDelegate());
			// Runs after the delegate is set, so lifecycle handling starts with callbacks already
			// wired.
			Chartboost.onCreate( LoaderActivity.m_Activity );
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostStart()
	{
		Log.v(TAG,"s3eChartboostStart");
		
		try
		{
			Chartboost.onStart( LoaderActivity.m_Activity );
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostStop()
	{
		Log.v(TAG,"s3eChartboostStop");
		
		try
		{
			Chartboost.onStop( LoaderActivity.m_Activity );
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostDestroy()
	{
		Log.v(TAG,"s3eChartboostDestroy");
		
		try
		{
			Chartboost.onDestroy( LoaderActivity.m_Activity );
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostOnBackPressed()
	{
		Log.v(TAG,"s3eChartboostOnBackPressed");
		
		try
		{
			// The SDK's handling of the back press is not passed back to the caller.
			Chartboost.onBackPressed();
		}
		catch(Exception e)
		{
			
		}
	}
		
	public void s3eChartboostCacheInterstitial(String location)
	{
		Log.v(TAG,"s3eChartboostCacheInterstitial");
		
		try
		{
			Chartboost.cacheInterstitial(location); 
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostShowInterstitial(String location)
	{
		Log.v(TAG,"s3eChartboostShowInterstitial");
		
		try
		{
			Chartboost.showInterstitial(location); 
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostCacheMoreApps()
	{
		Log.v(TAG,"s3eChartboostCacheMoreApps");
		
		try
		{
			// More-apps always uses the fixed location "Default", unlike the interstitial and
			// rewarded-video calls, which take the caller's location.
			Chartboost.cacheMoreApps("Default");
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostShowMoreApps()
	{
		Log.v(TAG,"s3eChartboostShowMoreApps");
		
		try
		{
			Chartboost.showMoreApps("Default");
		}
		catch(Exception e)
		{
		
		}
	}
	
	public boolean s3eChartboostHasCachedInterstitial(String location)
	{
		Log.v(TAG,"s3eChartboostHasCachedInterstitial");
		
		// Stays false if the SDK call throws, so an error reads the same as nothing cached.
		boolean result = false;
		
		try
		{
			result = Chartboost.hasInterstitial(location); 
		}
		catch(Exception e)
		{
			
		}
		
		return result;
	}
	
	public boolean s3eChartboostHasCachedMoreApps()
	{
		Log.v(TAG,"s3eChartboostHasCachedMoreApps");
		
		boolean result = false;
		
		try
		{
			result = Chartboost.hasMoreApps("Default"); 
		}
		catch(Exception e)
		{
			
		}
		
		return result;
	}
	
	public boolean s3eChartboostHasCachedRewardedVideo(String location)
	{
		Log.v(TAG,"s3eChartboostHasCachedRewardedVideo");
		
		boolean result = false;
		
		try
		{
			result = Chartboost.hasRewardedVideo(location); 
		}
		catch(Exception e)
		{
			
		}
		
		return result;
	}
	
	public void s3eChartboostCacheRewardedVideo(String location)
	{
		Log.v(TAG,"s3eChartboostCacheRewardedVideo");
		
		try
		{
			Chartboost.cacheRewardedVideo(location); 
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void s3eChartboostShowRewardedVideo(String location)
	{
		Log.v(TAG,"s3eChartboostShowRewardedVideo");
		
		try
		{
			Chartboost.showRewardedVideo(location);
		}
		catch(Exception e)
		{
			
		}
	}
		
	/**
	 * Answers every should-query with true and turns interstitial events into native calls.
	 * More-apps events and cache successes are only logged, so native code learns of a cached ad
	 * by polling the Has methods.
	 */
	class s3eChartboostDelegate extends ChartboostDelegate 
	{
		private final String TAG = "s3eChartboostDelegate";

	    /**
	     * Returning true lets every interstitial request proceed, whatever the location.
	     */
	    @Override
	    public boolean shouldRequestInterstitial(String location)
	    {
	        Log.v(TAG, "shouldRequestInterstitial");
	        return true;
	    }

	    @Override
	    public boolean shouldRequestMoreApps(String location)
	    {
	        Log.v(TAG, "shouldRequestMoreApps");
	        return true;
	    }
	    
	    @Override
	    public void didFailToLoadMoreApps(String myLocation, CBError.CBImpressionError error)
	    {
	    	Log.v(TAG,"didFailToLoadMoreApps");
	    }
	    
	    @Override
	    public void didClickMoreApps(String location)
	    {
	        Log.v(TAG, "didClickMoreApps");
	    }
	    
	    @Override
	    public void didCloseMoreApps(String location)
	    {
	    	Log.v(TAG,"didCloseMoreApps");
	    }
	    
	    @Override
	    public void didDismissMoreApps(String location)
	    {
	    	Log.v(TAG,"didDismissMoreApps");
	    }
	    
	    @Override
	    public boolean shouldDisplayMoreApps(String location)
	    {
	    	Log.v(TAG,"shouldDisplayMoreApps");
	        return true;
	    }

	    @Override
	    public void didCacheMoreApps(String location)
	    {
	    	Log.v(TAG,"didCacheMoreApps");
	    }
	    
	    @Override
	    public void didClickInterstitial(String location)
	    {
	        Log.v(TAG,"didClickInterstitial");
	        // Each native interstitial call is wrapped so an exception from it does not escape
	        // into the SDK callback.
	        try
	        {
	        	OnClickInterstitial();
	        }
	        catch (Exception e){}
	    }
	    
	    @Override
	    public void didCloseInterstitial(String location)
	    {
	    	Log.v(TAG,"didCloseInterstitial");
	    	try
	    	{
	    		OnCloseInterstitial();
	    	}
	    	catch (Exception e){}
	    }
	    
	    @Override
	    public void didDismissInterstitial(String location) 
	    {
	    	Log.v(TAG,"didDismissInterstitial");
	    	try
	    	{
	    		OnDismissInterstitial();
	    	}
	    	catch (Exception e){}
	    }

	    @Override
	    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
	    {
	    	Log.v(TAG,"didFailToLoadInterstitial");
	    	try
	    	{
	    		OnFailedLoadInterstitial();
	    	}
	    	catch (Exception e){}
	    }
	    
	    @Override
	    public void didCacheInterstitial(String location)
	    {
	    	// Only logged; no native call reports that an interstitial finished caching.
	    	Log.v(TAG,"didCacheInterstitial");
	    }
	    
	    @Override
	    public boolean shouldDisplayInterstitial(String location)
	    {
	    	Log.v(TAG,"shouldDisplayInterstitial");
	    	return true;
	    }
	    
	    @Override
	    public void didDisplayInterstitial(String location)
	    {
	    	Log.v(TAG,"didDisplayInterstitial");
	    	try
	    	{
	    		OnShowInterstitial();
	    	}
	    	catch (Exception e){}
	    }
	    
	    /**
	     * Click-record failures are ignored entirely.
	     */
	    @Override
	    public void didFailToRecordClick(String location, CBError.CBClickError error)
	    {
	    }
	    
	    @Override
	    public boolean shouldDisplayRewardedVideo(String location)
	    {
	        // Every rewarded-video display is allowed, with no logging.
	        return true;
	    }
	    
	    @Override
	    public void didCacheRewardedVideo(String location)
	    {
	    	Log.v(TAG,"didCacheRewardedVideo");
	    }
	    
	    @Override
	    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
	    {
	    	// The error is sent as its string form, along with the location. Unlike the
	    	// interstitial callbacks, this call is not wrapped in a try.
	    	OnFailedRewardedVideo(location, error.toString());
	    }
	    
	    @Override
	    public void didCompleteRewardedVideo(String location, int reward)
	    {
	    	// The reward amount from the SDK is forwarded unchanged, together with its location.
	    	OnCompleteRewardedVideo(location, reward);
	    }
		
	}
	
	// Calls into C++
	public native void OnFailedLoadInterstitial();
	/**
	 * These native methods take no arguments, so native code cannot tell which location triggered
	 * an interstitial event.
	 */
	public native void OnShowInterstitial();
	public native void OnDismissInterstitial();
	public native void OnClickInterstitial();
	public native void OnCloseInterstitial();
	
	public native void OnFailedRewardedVideo(String location, String error);
	public native void OnCompleteRewardedVideo(String location, int reward);
}
