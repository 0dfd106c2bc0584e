// Stand-in for Google's GCM client library: the base of the app's GCMIntentService. It keeps a
// new registration id and calls onRegistered, or hands on an unregistration or an error.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService
{
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";
	static final String EXTRA_ERROR = "error";
	private static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

	protected GCMBaseIntentService()
	{
		super("GCMIntentService");
	}

	@Override
	protected final void onHandleIntent(Intent intent)
	{
		// Only registration intents are handled here; the real library also hands received
		// messages to onMessage.
		if (!ACTION_REGISTRATION.equals(intent.getAction()))
		{
			return;
		}
		String error = intent.getStringExtra(EXTRA_ERROR);
		String unregistered = intent.getStringExtra(EXTRA_UNREGISTERED);
		String regId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
		if (ERROR_SERVICE_NOT_AVAILABLE.equals(error))
		{
			// The returned retry flag is ignored here; the real library retries when it is true.
			onRecoverableError(this, error);
		}
		else if (error != null)
		{
			onError(this, error);
		}
		else if (unregistered != null)
		{
			GCMRegistrar.setRegistrationId(this, "");
			onUnregistered(this, unregistered);
		}
		else if (regId != null)
		{
			GCMRegistrar.setRegistrationId(this, regId);
			onRegistered(this, regId);
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onError(Context context, String errorId);

	protected abstract boolean onRecoverableError(Context context, String errorId);
}
