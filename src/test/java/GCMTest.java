/*
 * Tests s3eGCM.GCMStart under Robolectric. The registrar keeps the registration id in shared
 * preferences and answers a registration by starting GCMIntentService, which each test runs itself
 * through HostExample.runStartedService.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gcm.GCMRegistrar;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GCMTest
{
	private final s3eGCM m_GCM = HostExample.gcm();
	private LoaderActivity m_Activity;

	@Before
	public void setUp()
	{
		m_Activity = HostExample.startActivity();
	}

	@Test
	public void storedIdIsReportedAtOnce()
	{
		m_GCM.GCMStart("42");
		HostExample.runStartedService();
		HostExample.s_Calls.clear();

		// With an id already stored, the second GCMStart is expected to report it at once and to
		// start no service.
		m_GCM.GCMStart("42");
		assertEquals(Arrays.asList("OnRegisteredCallback " + GCMRegistrar.getRegistrationId(m_Activity)), HostExample.s_Calls);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void freshRegistrationReachesNativeAndIsKept()
	{
		m_GCM.GCMStart("42");
		assertTrue(HostExample.s_Calls.isEmpty());
		HostExample.runStartedService();
		String regId = GCMRegistrar.getRegistrationId(m_Activity);
		// A fresh id begins with the sender id and a colon, and nothing reaches native code before
		// the service has run.
		assertTrue(regId.startsWith("42:"));
		assertEquals(Arrays.asList("OnRegisteredCallback " + regId), HostExample.s_Calls);
	}

	@Test
	public void emptySenderIsAnError()
	{
		m_GCM.GCMStart("");
		HostExample.runStartedService();
		assertEquals(Arrays.asList("OnErrorCallback INVALID_SENDER"), HostExample.s_Calls);
		// The error is reported and the stored id stays empty.
		assertEquals("", GCMRegistrar.getRegistrationId(m_Activity));
	}
}
