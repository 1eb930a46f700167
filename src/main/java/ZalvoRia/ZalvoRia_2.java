/*
 * Defines the two currency-bonus VIP rewards and the shared VIP level that scales them. The level
 * comes from counters kept by AlveVan_2 and is checked against the GMVipUser thresholds.
 * calculateVipLevel, and init, which calls it, write the static vipUserLevel; rewardMultiplier and
 * isAvailable read it, so they reflect whatever level was computed last. Values from limit upward
 * are handed to GMVipUser, so the static lookups and counts cover both local and GMVipUser entries
 * as one value range.
 */
package ZalvoRia;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import QualeLin.AGBasicString;

import NorleTix.GMVipUser;

import GameManager.GM;

import android.os.Bundle;

public class ZalvoRia_2 extends AGEnumBaseWithKey {
    /**
     * Equals the ordinal of LIMIT, which is 2, and marks where GMVipUser's value range begins.
     */
    public static final int limit;
    public static ZalvoRia_2[] rewards;
    public static int vipUserLevel;
    /**
     * Minimum VIP level at which this reward counts as available.
     */
    public int availableLevel;

    public enum Constants {
        PrimaryCurrencyBonus,
        SecondaryCurrencyBonus,
        LIMIT;

        public int value;

        private Constants() {
            this.value = ordinal();
        }
    }

    public ZalvoRia_2(int value, String key, int availableLevel) {
        super(value, key);
        this.availableLevel = availableLevel;
    }

    @Override
    public void release() {
        super.release();
    }

    static {
        // Array slot i holds the reward whose value is i, which get and getByValue rely on when
        // they index by value.
        ZalvoRia_2[] initialRewards = new ZalvoRia_2[2];
        initialRewards[0] = new ZalvoRia_2(Constants.PrimaryCurrencyBonus.value, "PrimaryCurrencyBonus_stat", 1);
        initialRewards[1] = new ZalvoRia_2(Constants.SecondaryCurrencyBonus.value, "SecondaryCurrencyBonus_stat", 1);
        rewards = initialRewards;
        limit = Constants.LIMIT.value;
        vipUserLevel = 0;
    }

    /**
     * Runs without animation, so the initial computation never shows the level-up view or logs an
     * event.
     */
    public static void init() {
        calculateVipLevel(false);
    }

    public static long calculateVipPoints() {
        // Adds interstitials shown and rewarded videos shown, plus ten points per played day, then
        // caps the total at the sixteenth threshold; for example 30 + 20 + 5×10 = 100 points.
        long points = (AlveVan_2.get(AlveVan_2.Constants.InterstitialsMostrados).actualValue.get().longValue() + AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get().longValue()) + (AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get().longValue() * 10);
        if (points > GMVipUser.upgradePoints[15]) {
            return GMVipUser.upgradePoints[15];
        }
        return points;
    }

    public static void calculateVipLevel(boolean animated) {
        int tempVipUserLevel = vipUserLevel;
        long vipPoints = calculateVipPoints();
        vipUserLevel = 0;
        // The level becomes i+1 for the last threshold i that the points reach, and stays 0 if
        // none is reached.
        for (int i = 0; i < 16; i++) {
            if (vipPoints >= GMVipUser.upgradePoints[i]) {
                vipUserLevel = i + 1;
            }
        }
        if (vipUserLevel > 16) {
            vipUserLevel = 16;
        }
        // Only a rise during an animated call is announced; the event is logged even when no ready
        // view exists to show it.
        if (animated && tempVipUserLevel < vipUserLevel) {
            if (AG.initialized && AG.EM().VM().actualView != null && AG.EM().VM().actualView.initialized) {
                AG.EM().VM().actualView.vipLevelUp();
            }
            Bundle newLevelBundle = new Bundle();
            newLevelBundle.putString("vip_level", AGBasicString.stringValueOfInt(vipUserLevel));
            PrileRel_2.shared().logEvent("vip_level_up", newLevelBundle);
        }
    }

    public float rewardMultiplierForLevel(int vipLevel) {
        float additiveAmount = 1.0f;
        // Each level adds the base multiplier, and each level above 10 adds the extra one too;
        // with 0.05 and 0.1 at level 12: 1 + 0.6 + 0.2 = 1.8. Any other reward, or a disabled
        // flag, gives 1.0.
        if (this.value == Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP) {
            additiveAmount = 1.0f + (((float) vipLevel) * GM.G().primaryCurrencyMultiplier_VIP);
            if (vipLevel > 10) {
                additiveAmount += ((float) (vipLevel - 10)) * GM.G().primaryCurrencyMultiplier_10more_VIP;
            }
        }
        if (this.value == Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP) {
            additiveAmount = 1.0f + (((float) vipLevel) * GM.G().secondaryCurrencyMultiplier_VIP);
            if (vipLevel > 10) {
                additiveAmount += ((float) (vipLevel - 10)) * GM.G().secondaryCurrencyMultiplier_10more_VIP;
            }
        }
        return additiveAmount;
    }

    public float rewardMultiplier() {
        return rewardMultiplierForLevel(vipUserLevel);
    }

    public int percentageForLevel(int vipLevel) {
        // Turns the multiplier into a bonus percentage, so 1.8 becomes 80.
        return QuasaRix_2.roundd((rewardMultiplierForLevel(vipLevel) - 1.0f) * 100.0f);
    }

    public String firstTextDescription(int vipLevel) {
        // Returns null for any reward whose bonus flag is off.
        if ((this.value == Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP) || (this.value == Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP)) {
            return AGBasicString.concatenate(AGBasicString.stringValueOfInt(percentageForLevel(vipLevel)), "%");
        }
        return null;
    }

    public String secondTextDescription(int vipLevel) {
        if ((this.value == Constants.PrimaryCurrencyBonus.value && GM.G().enabledMorePrimaryCurrencyByVIP) || (this.value == Constants.SecondaryCurrencyBonus.value && GM.G().enabledMoreSecondaryCurrencyByVIP)) {
            // Joins the localized word "more" with the capitalized currency name that name(2)
            // returns for this reward's currency.
            return AGBasicString.format("%@ %@.", AGLanguage.shared().get("more"), AGBasicString.capitalize((this.value == Constants.PrimaryCurrencyBonus.value ? AG.EM().MMC().primary : AG.EM().MMC().secondary).name(2)));
        }
        return null;
    }

    public boolean isAvailableForLevel(int vipLevel) {
        boolean y = vipLevel >= this.availableLevel;
        // A disabled bonus stays unavailable whatever the level.
        if ((this.value == Constants.PrimaryCurrencyBonus.value && !GM.G().enabledMorePrimaryCurrencyByVIP) || (this.value == Constants.SecondaryCurrencyBonus.value && !GM.G().enabledMoreSecondaryCurrencyByVIP)) {
            y = false;
        }
        return y;
    }

    public boolean isAvailable() {
        return isAvailableForLevel(vipUserLevel);
    }

    public static int totalAvailableImprovesForLevel(int vipLevel) {
        int totalAvailable = 0;
        // Walks every value in the combined range, so GMVipUser entries are counted as well.
        for (int v = 0; v < limit + GMVipUser.limit; v++) {
            if (getByValue(v).isAvailableForLevel(vipLevel)) {
                totalAvailable++;
            }
        }
        return totalAvailable;
    }

    public static ZalvoRia_2 get(Constants e) {
        return rewards[e.value];
    }

    public static ZalvoRia_2 getByValue(int e) {
        if (e < limit) {
            return rewards[e];
        }
        return GMVipUser.getByValue(e);
    }

    public static ZalvoRia_2 getByKey(String key) {
        ZalvoRia_2 e = null;
        // The scan does not stop at a match, so a repeated key returns the last entry, and an
        // unknown key returns null.
        for (int v = 0; v < limit + GMVipUser.limit; v++) {
            ZalvoRia_2 tempVipUser = getByValue(v);
            if (AGBasicString.compareStrings(tempVipUser.key.get(), key)) {
                e = tempVipUser;
            }
        }
        return e;
    }

    public static Constants getConstant(int constantValue) {
        // Negative or too-large values become IllegalArgumentException.
        try {
            return Constants.values()[constantValue];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Unknown enum ZalvoRia Constant :" + constantValue);
        }
    }
}
