package AGLivesManager;

import TorlaNix.AGComposedElement;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DSize;

import BrataTo.BrataTo_2;

/**
 * The player's lives: up to 5, or 8 with the charm of life. A missing life comes back every 30
 * minutes, or every 15 once the half time purchase is owned. Everything is stored, and the time
 * spent away counts too.
 */
public class AGLivesManager_2
{
	public static final int		maxLives			= 5;
	public static final int		maxLivesWithCharm	= 8;
	public static final double	secondsToReplenish	= 30 * 60;

	int							lives;
	/**
	 * Device time in seconds when the next life comes back, 0 while lives are full.
	 */
	double						nextLiveTime;
	public boolean				charmOfLive;
	boolean						halfTime;
	/**
	 * How many lives the last replenishLives gave, shown by the LivesAdded menu.
	 */
	public int					livesAdded			= 0;

	public AGLivesManager_2()
	{
		charmOfLive = AGInformationManager.getBoolean("LivesCharm", false);
		halfTime = AGInformationManager.getBoolean("LivesHalfTime", false);
		lives = AGInformationManager.getInt("Lives", getMaxLives());
		nextLiveTime = AGInformationManager.getDouble("LivesNextTime", 0);
		updateLives();
	}

	int getMaxLives()
	{
		return charmOfLive ? maxLivesWithCharm : maxLives;
	}

	double replenishTime()
	{
		return halfTime ? secondsToReplenish * 0.5 : secondsToReplenish;
	}

	public int getLives()
	{
		return lives;
	}

	/**
	 * Keeps the count between 0 and the maximum. The countdown starts when a life goes missing and
	 * stops when lives are full.
	 */
	public void setLives(int value)
	{
		lives = Math.max(0, Math.min(value, getMaxLives()));
		if (lives >= getMaxLives()) nextLiveTime = 0;
		else if (nextLiveTime == 0) nextLiveTime = BrataTo_2.currentSecondsTimeDevice() + replenishTime();
		save();
	}

	public int getLivesToBuy()
	{
		return getMaxLives() - lives;
	}

	public boolean haveCharmOfLive()
	{
		return charmOfLive;
	}

	public void replenishLives()
	{
		livesAdded = getLivesToBuy();
		setLives(getMaxLives());
	}

	/**
	 * The charm raises the maximum to 8. A new purchase also fills every life; one restored from
	 * the store queue only gives the charm back.
	 */
	public void expandLives(boolean fromStoreQueue)
	{
		charmOfLive = true;
		AGInformationManager.saveBoolean("LivesCharm", true);
		if (fromStoreQueue) setLives(lives);
		else replenishLives();
	}

	/**
	 * Lives after the one already on its way come back in half the time.
	 */
	public void halfTimeToReplenish()
	{
		halfTime = true;
		AGInformationManager.saveBoolean("LivesHalfTime", true);
	}

	public void update(double dt)
	{
		updateLives();
	}

	public void onResume()
	{
		updateLives();
	}

	/**
	 * This game shows no lives piece in the top menu.
	 */
	public AGComposedElement topMenuPiece(AG2DSize size)
	{
		return null;
	}

	/**
	 * Gives back every life whose time has come. For example, 65 minutes after two lives went
	 * missing at the 30-minute pace, both are back.
	 */
	void updateLives()
	{
		boolean changed = false;
		while (nextLiveTime > 0 && BrataTo_2.currentSecondsTimeDevice() >= nextLiveTime)
		{
			lives++;
			nextLiveTime = (lives < getMaxLives()) ? nextLiveTime + replenishTime() : 0;
			changed = true;
		}
		if (changed) save();
	}

	void save()
	{
		AGInformationManager.saveInt("Lives", lives);
		AGInformationManager.saveDouble("LivesNextTime", nextLiveTime);
	}
}
