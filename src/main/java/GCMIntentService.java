/*
 * Forwards each registration outcome the GCM library hands this service (a new id, an
 * unregistration, an error or a recoverable error) to the same-named callback on
 * s3eGCM.m_Instance, after logging it under the s3eGCM tag.
 */
import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * The app's service that GCM answers through. Each answer goes to native code through the s3eGCM
 * that GCMStart ran on.
 */
public class GCMIntentService extends GCMBaseIntentService
{
	private static final String TAG = "s3eGCM";

	@Override
	protected void onRegistered(Context context, String regId)
	{
		Log.v(TAG, "GCMIntentService onRegistered " + regId);
		// m_Instance is read only when the answer arrives, so GCMStart must already have run, or
		// this throws a NullPointerException.
		s3eGCM.m_Instance.OnRegisteredCallback(regId);
	}

	@Override
	protected void onUnregistered(Context context, String regId)
	{
		Log.v(TAG, "GCMIntentService onUnregistered " + regId);
		s3eGCM.m_Instance.OnUnregisteredCallback(regId);
	}

	@Override
	protected void onError(Context context, String errorId)
	{
		Log.v(TAG, "GCMIntentService onError " + errorId);
		s3eGCM.m_Instance.OnErrorCallback(errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId)
	{
		Log.v(TAG, "GCMIntentService onRecoverableError " + errorId);
		s3eGCM.m_Instance.OnRecoverableErrorCallback(errorId);
		return true;
	}
}
