// Stand-in for the AdColony SDK: the reward for one view of an ad of a zone.
package com.adcolony.sdk;

public class AdColonyReward
{
	private final String m_Name;
	private final int m_Amount;
	private final boolean m_Success;

	AdColonyReward(String name, int amount, boolean success)
	{
		m_Name = name;
		m_Amount = amount;
		m_Success = success;
	}

	public String getRewardName()
	{
		return m_Name;
	}

	public int getRewardAmount()
	{
		return m_Amount;
	}

	public boolean success()
	{
		return m_Success;
	}
}
