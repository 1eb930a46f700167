/*
 * Defines seven persistent bonus types, each with an icon, a description key and a percentage
 * step, and tracks per type how many times it is enabled and whether it is currently offered for
 * selection. Both values are loaded from AGInformationManager in the constructor and written back
 * whenever they change, under the type's key plus a suffix. selectBonificationsToImprove clears
 * every offer flag and then marks three distinct random types as selectable, while the static
 * helpers sum or scan the table.
 */
package NorleTix;

import VelmeVo.AGEnumBaseWithKey;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import ElveVik.Tx;

public class Bonifications extends AGEnumBaseWithKey 
{
    public static enum Constants
    {
        PrestigeMultiplier,
        CannonsSpeed10,
        CannonsPower10,
        Discount5,
        Stars10,
        Orbs10,
        MachineGun10,
        LIMIT;
        
        public int value = ordinal();
    }
    //global
    public static final int levelToNextBonification = 20;
    public static final int limit = Constants.LIMIT.value;
    //v
    public static Bonifications[] bonificaciones = {
    new Bonifications(Constants.PrestigeMultiplier,"PrestigeMultiplier",Tx.stormIcon,"prestige_multiplier_description",10),
    new Bonifications(Constants.CannonsSpeed10,"CannonsSpeed10",Tx.fasterLaunchIcon,"speed_quality_description",10),
    new Bonifications(Constants.CannonsPower10,"CannonsPower10",Tx.cannonPowerIcon,"power_quality_description",10),
    new Bonifications(Constants.Discount5,"Discount5", Tx.dollarIcon,"discount_explanation",5),
    new Bonifications(Constants.Stars10,"Stars10",Tx.starsQuality,"stars_quality_description",10),
    new Bonifications(Constants.Orbs10,"Orbs10",Tx.autoCannonWhiteOrb,"orbs_quality_explanation",10),
    new Bonifications(Constants.MachineGun10,"MachineGun10",Tx.machineGunMulticolor,"machine_gun_quality_explanation",10)
    };

    //local
    public AG2DRectTexture texture;
    public String descriptionKey;
    public int enabledBonifications;
    public int percentageExtra;
    public boolean canSelectBonification;

    //public
        //c&d
    public Bonifications(Constants aKey,String aKeyName,AG2DRectTexture aTexture,String aDescriptionKey,int anPercentageExtra)
    {
        super(aKey.value,aKeyName);
        texture = aTexture;
        descriptionKey = aDescriptionKey;
        // Restores the stored count under the key plus "_enabled_cantity", with 0 passed as the
        // fallback; the offer flag below is read the same way with false.
        enabledBonifications = AGInformationManager.getInt(AGBasicString.concatenate(key.get(),"_enabled_cantity"),0);
        percentageExtra = anPercentageExtra;
        canSelectBonification  =AGInformationManager.getBoolean(AGBasicString.concatenate(key.get(),"_enabled_for_select"),false);
    }

    @Override
    public void release()
    {
        super.release();
    }

        //m
    public void restartBonification()
    {
        enabledBonifications = 0;
        // Saving right away keeps the stored count in step with the field, so the next constructor
        // load also sees 0.
        AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_enabled_cantity"), enabledBonifications);
    }

    public float percentageEnabled()
    {
        // Example: CannonsSpeed10 enabled 3 times gives 10 * 3 * 0.01 = 0.3, and Discount5 enabled
        // twice gives 5 * 2 * 0.01 = 0.1.
        return percentageExtra * enabledBonifications * 0.01f;
    }

    public static int totalEnabledNotifications()
    {
        int accum = 0;
        for (int i = 0; i < limit; i++) 
        {
            accum += getByNum(i).enabledBonifications;
        }
        return accum;
    }

    public static boolean hasSelectedBonificationsToImprove()
    {
        boolean ret = false;

        for (int i = 0; i < limit; i++) 
        {
            // Keeps scanning after a match, so the result is true if any of the limit entries is
            // offered.
            if(getByNum(i).canSelectBonification)
                ret = true;
        }

        return ret;
    }

    public static void selectBonificationsToImprove()
    {
        for (int i = 0; i < limit; i++) 
        {
            Bonifications bon = getByNum(i);
            bon.canSelectBonification = false;
            AGInformationManager.saveBoolean(AGBasicString.concatenate(bon.key.get(), "_enabled_for_select"), false);
        }

        // Starts at -1, a value no index takes, so unfilled slots never count as a duplicate.
        int[] selected = {-1,-1,-1};
        for (int i = 0; i < 3; i++) 
        {
            boolean cantAdd = true;
            // Redraws until the number is neither already picked nor Discount5 once that type has
            // been enabled 9 or more times, which is 45 percent at 5 each.
            while (cantAdd) 
            {
                int ran = QuasaRix_2.random(0, limit - 1);
                boolean hasIt = false;
                for (int j = 0; j < 3; j++) 
                {
                    if(ran == selected[j])
                        hasIt = true;
                }
                if(ran == Constants.Discount5.value)
                    if(get(Constants.Discount5).enabledBonifications >= 9)
                        hasIt = true;

                if(!hasIt)
                {
                    cantAdd = false;
                    selected[i] = ran;
                }
            }
        }

        // Flags and persists the three picked types, each distinct from the others.
        for (int i = 0; i < 3; i++) 
        {
            Bonifications bon = getByNum(selected[i]);
            bon.canSelectBonification = true;
            AGInformationManager.saveBoolean(AGBasicString.concatenate(bon.key.get(), "_enabled_for_select"), true);

        }
    }

    public static Bonifications get(Constants aKey)
    {
        return bonificaciones[aKey.value];
    }

    public static Bonifications getByNum(int number)
    {
        return bonificaciones[number];
    }

    public static boolean canEnableNewBonification()
    {
        return false;
    }

    public void enableBonification()
    {
    }
}
