// Stand-in for Google's GCM client library and push service (no network): the registration id
// is kept in the app's SharedPreferences, and register answers as the service would, by
// starting the app's GCMIntentService with a registration intent.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class GCMRegistrar
{
	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	public static String getRegistrationId(Context context)
	{
		return preferences(context).getString(PROPERTY_REG_ID, "");
	}

	static void setRegistrationId(Context context, String regId)
	{
		preferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
	}

	// The new id names the senders and is unique to this registration.
	public static void register(Context context, String... senderIds)
	{
		String senders = TextUtils.join(",", senderIds);
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
		intent.setClassName(context, "GCMIntentService");
		if (senders.isEmpty())
		{
			intent.putExtra(GCMBaseIntentService.EXTRA_ERROR, "INVALID_SENDER");
		}
		else
		{
			intent.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, senders + ":" + UUID.randomUUID());
		}
		context.startService(intent);
	}

	public static void onDestroy(Context context)
	{
	}

	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
