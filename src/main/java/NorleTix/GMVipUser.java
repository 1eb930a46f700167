/*
 * Defines four VIP rewards that extend the reward set of ZalvoRia_2, each kept as one shared
 * instance in rewards. Their values are numbered after the base limit, and get and getByValue
 * subtract that limit again to find a reward's array slot. For a VIP level,
 * rewardMultiplierForLevel works out the reward amount. The two text methods then build display
 * strings from that amount and from localized keys, and every method branches on the instance's
 * value.
 */
package NorleTix;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import QualeLin.AGBasicString;

import ZalvoRia.ZalvoRia_2;

public class GMVipUser extends ZalvoRia_2
{
	/**
	 * Equals the number of entries in upgradePoints, which has one threshold per VIP level.
	 */
	public static final int maxVipLevel = 16;
	public enum Constants
	{
		ReduceBoostersPrice,
	    LevelExtraAutoCannons,
	    LevelExtraPowerCannon,
	    LevelExtraSpeedCannon,
		LIMIT;
		
		public int value;
		Constants()
		{
			// Numbering continues after ZalvoRia.limit so these rewards follow the base ones; get
			// and getByValue subtract it back out to index rewards.
			value = ordinal()+ZalvoRia_2.limit;
		}
	};
	/**
	 * Counts only the rewards added here: four, since LIMIT sits four places past the base limit.
	 */
	public static final int limit = Constants.LIMIT.value-ZalvoRia_2.limit;
	/**
	 * Order must match Constants, because get and getByValue index this array by value minus
	 * ZalvoRia.limit.
	 */
	public static GMVipUser[] rewards = {new GMVipUser(Constants.ReduceBoostersPrice.value,"ReduceBoostersPrice_stat",1),
										 new GMVipUser(Constants.LevelExtraAutoCannons.value,"LevelExtraAutoCannons_stat",2),
										 new GMVipUser(Constants.LevelExtraPowerCannon.value,"LevelExtraPowerCannon_stat",3),
										 new GMVipUser(Constants.LevelExtraSpeedCannon.value,"LevelExtraSpeedCannon_stat",4)};
	
	/**
	 * Sixteen ascending point thresholds, one per VIP level up to maxVipLevel.
	 */
	public static long[] upgradePoints = {5,
										  30,
										  50,
										  100,
										  200,
										  350,
										  550,
										  800,
										  1200,
										  1600,
										  2000,
										  2500,
										  3500,
										  5000,
										  7500,
										  15000};
	
	public GMVipUser(int _val,String _stat_name_key, int _level_necessary)
	{
		super(_val,_stat_name_key,_level_necessary);
	}
	/************************************  GET MULTIPLICADOR CORRESPONDIENTE AL VIP LEVEL ************************************/
	@Override
	public float rewardMultiplierForLevel(int _vip_level)
	{
		int local_vip_level;
		float res = 1.0f;
		// The first three cannon branches return a count of extra levels, not a multiplier: 2 for
		// each VIP level past an offset, with the offset capped at 20, so the count is at most 40.
		if (value == GMVipUser.Constants.LevelExtraAutoCannons.value)
		{
			// The offset starts one level earlier than for power and speed, so VIP level 5 gives
			// 2*4 = 8 here and 2*3 = 6 for the other two.
			local_vip_level = _vip_level-1;
			if (local_vip_level > 20)	local_vip_level = 20;
			// Levels below the offset clamp to zero, so VIP level 1 gives 0 extra auto-cannon
			// levels.
			if (local_vip_level < 0)	local_vip_level = 0;
			res = 2*local_vip_level;
		}
		if (value == GMVipUser.Constants.LevelExtraPowerCannon.value)
		{
			local_vip_level = _vip_level-2;
			if (local_vip_level > 20)	local_vip_level = 20;
			if (local_vip_level < 0)	local_vip_level = 0;
			res = 2*local_vip_level;
		}
		if (value == GMVipUser.Constants.LevelExtraSpeedCannon.value)
		{
			local_vip_level = _vip_level-2;
			if (local_vip_level > 20)	local_vip_level = 20;
			if (local_vip_level < 0)	local_vip_level = 0;
			res = 2*local_vip_level;
		}
		if (value == GMVipUser.Constants.ReduceBoostersPrice.value)
		{
			// Capped at level 20, so the factor tops out at 1 + 20*0.025 = 1.5; level 4 gives 1.1.
			if (_vip_level > 20)	_vip_level = 20;
			res = 1+_vip_level*0.025f;
		}
		return res;
	}
	
	/************************************  RELLENAR DE TEXTO NUMERO DE MEJORA ************************************/
	@Override
	public String firstTextDescription(int val)
	{
		String _cadena_descripcion_val = null;
		if (value == GMVipUser.Constants.LevelExtraAutoCannons.value ||
			value == GMVipUser.Constants.LevelExtraPowerCannon.value ||
			value == GMVipUser.Constants.LevelExtraSpeedCannon.value)
		{
			// Rounds the extra-level count to a whole number for display, so 8.0 shows as "8".
			_cadena_descripcion_val = AGBasicString.stringValueOfInt(QuasaRix_2.roundd(rewardMultiplierForLevel(val)));
		}
		if (value == GMVipUser.Constants.ReduceBoostersPrice.value)
		{
			// Shows the discount as a percent from percentageForLevel in the base class, followed
			// by a "%" sign.
			_cadena_descripcion_val = AGBasicString.concatenate(AGBasicString.stringValueOfInt(percentageForLevel(val)),"%");
		}
		return _cadena_descripcion_val;
	}
	
	/************************************  RELLENAR TEXTO DEL NOMBRE DE LA MEJORA ************************************/
	@Override
	public String secondTextDescription(int val)
	{
		String _string_name_reward = null;
		if (value == GMVipUser.Constants.LevelExtraAutoCannons.value)
		{
			String _extra_text = AGLanguage.shared().get("level");
			// Uses the plural "levels" when the count is above one.
			if (rewardMultiplierForLevel(val) > 1.0f)	_extra_text = AGLanguage.shared().get("levels");
			_string_name_reward = AGBasicString.format("%@ %@ %@ %@.",_extra_text,AGLanguage.shared().get("extra"),AGLanguage.shared().get("for"),AGLanguage.shared().get("cannon"));
		}
		if (value == GMVipUser.Constants.LevelExtraPowerCannon.value)
		{
			String _extra_text = AGLanguage.shared().get("level");
			if (rewardMultiplierForLevel(val) > 1.0f)	_extra_text = AGLanguage.shared().get("levels");
			_string_name_reward = AGBasicString.format("%@ %@ %@ %@.",_extra_text,AGLanguage.shared().get("extra"),AGLanguage.shared().get("for"),AGBasicString.capitalize(AGLanguage.shared().get(BoosterType.get(BoosterType.Constants.CannonPower).nameKey.get())));
		}
		if (value == GMVipUser.Constants.LevelExtraSpeedCannon.value)
		{
			String _extra_text = AGLanguage.shared().get("level");
			if (rewardMultiplierForLevel(val) > 1.0f)	_extra_text = AGLanguage.shared().get("levels");
			_string_name_reward =AGBasicString.format("%@ %@ %@ %@.",_extra_text,AGLanguage.shared().get("extra"),AGLanguage.shared().get("for"),AGBasicString.capitalize(AGLanguage.shared().get(BoosterType.get(BoosterType.Constants.FasterLaunch).nameKey.get())));
		}
		if (value == GMVipUser.Constants.ReduceBoostersPrice.value)
		{
			// The localized "discount_vip_reward" text is the format pattern, and the capitalized
			// "improvements" word fills it.
			_string_name_reward = AGBasicString.format(AGLanguage.shared().get("discount_vip_reward"),AGBasicString.capitalize(AGLanguage.shared().get("improvements")));
			
		}
		return _string_name_reward;
	} 
	
	public static GMVipUser get(Constants n)
	{
		// Maps the value back to a slot: LevelExtraPowerCannon is base limit + 2, so it returns
		// rewards[2].
		return rewards[n.value-ZalvoRia_2.limit];
	}
	public static GMVipUser getByValue(int val)
	{
		return rewards[val-ZalvoRia_2.limit];
	}
};
