import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.ideaworks3d.marmalade.LoaderActivity;

public class s3eGCM
{
	private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID"; 
	
	// The instance that GCMStart ran on; GCMIntentService hands GCM's answers to it.
	static s3eGCM m_Instance;
	
	/**
	 * An exception anywhere in registration is reported to native code as an error.
	 */
	public void GCMStart( String senderId )
	{
		m_Instance = this;
		try
		{
			// Do we already have a registrationId?
			String myRegId = GCMRegistrar.getRegistrationId( LoaderActivity.m_Activity );
			Log.v("s3eGCM","s3eGCM GCMRegistrar.getRegistrationId done! " + myRegId);
			
		    // An empty id means none is stored yet, so registration is started. Otherwise the
		    // stored id is reported at once, before GCMStart returns.
		    if (myRegId.equals( "" ))
			{
		    	// Indicate that we want to get a regId
				GCMRegistrar.register(LoaderActivity.m_Activity, senderId);
				Log.v("s3eGCM","s3eGCM GCMRegistrar.register done!");
			}
			else
			{
				// We already have a registration id so we can callback with it straight away
				OnRegisteredCallback( myRegId );
				Log.v("s3eGCM","s3eGCM Already registered");
			}
			
		} catch (Exception e ){ OnErrorCallback( e.toString() ); }
	}
	
	public void GCMStop()
	{
		try
		{
			// Exceptions are ignored here.
			GCMRegistrar.onDestroy( LoaderActivity.m_Activity );
		} catch (Exception e ){ }
	}
	
	public native void OnUnregisteredCallback( String regId );
	public native void OnRecoverableErrorCallback( String errorDescription );
	public native void OnErrorCallback( String errorDescription );
	public native void OnRegisteredCallback( String regId );
	
}
