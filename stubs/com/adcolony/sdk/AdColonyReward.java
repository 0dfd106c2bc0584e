// Stand-in for the AdColony SDK: the reward for one completed view of an ad of a zone.
package com.adcolony.sdk;

public class AdColonyReward
{
	private final String m_Name;
	private final int m_Amount;

	AdColonyReward(String name, int amount)
	{
		m_Name = name;
		m_Amount = amount;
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
		return true;
	}
}
