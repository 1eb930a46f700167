/*
 * Keeps three timed boosters, each with a duration and a remaining time that AGInformationManager
 * stores under the booster's key. Construction loads the stored remaining time, enable resets it
 * to the full duration and saves it at once, and saveActualTimeBoosters writes every booster's
 * current value back.
 */
package NorleTix;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBaseWithKey;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import ElveVik.Tx;

public class TemporalBooster extends AGEnumBaseWithKey {

    public float secondsActive;
    public AGNumber<Double> tiempoRestante;

    //<editor-fold defaultstate="collapsed" desc="Constants">
    public enum Constants {
        StarsX2, Power_50, Speed_50, LIMIT;

        public int value = this.ordinal();
    }//Constants
    //</editor-fold>

    public TemporalBooster(Constants _value, String _key, float _secondsActive
            , AG2DRectTexture _texture, String _nameKey) {
        super(_value.value, _key);

        secondsActive = _secondsActive;
        // Starts from the value saved under this booster's key, or 0 when none is stored, so the
        // remaining time carries over between runs; key comes from the super constructor, which
        // runs first.
        tiempoRestante = new AGNumber<>(AGInformationManager.getDouble(key.get(), 0d));
        // A negative stored value is clamped to 0, so tiempoRestante is never below 0 after
        // construction.
        if (tiempoRestante.get() <= 0d) {
            tiempoRestante.set(0d);
        }

        texture = _texture;
        nameKey = new AGBasicString(_nameKey);
    }

    public void release() {
        AGTemplateFunctions.Delete(nameKey);
        super.release();
    }

    public boolean isEnabled() {
        return false;
    }

    public void enable() {
        // This restarts rather than extends the timer: any remaining time is replaced by the full
        // duration, for example 900 seconds for the table's 15 * 60 entries, and saved
        // immediately.
        tiempoRestante.set((double) secondsActive);
        AGInformationManager.saveDouble(key.get(), tiempoRestante.get());
    }

    public static void updateTemporalBoosters(float deltaTime) {

    }

    //<editor-fold defaultstate="collapsed" desc="Members">
    public AG2DRectTexture texture;
    public AGBasicString nameKey;

    //</editor-fold>
    public String getName() {
        // These three tests match every entry in temporals, so each booster's localized,
        // capitalized name gets the " +50%" suffix.
        if (value == Constants.StarsX2.value || value == Constants.Power_50.value
                || value == Constants.Speed_50.value) {
            return AGBasicString.concatenate(
                    AGBasicString.capitalize(AGLanguage.shared().get(nameKey.get())), " +50%");
        }
        return AGBasicString.capitalize(AGLanguage.shared().get(nameKey.get()));
    }

    //<editor-fold defaultstate="collapsed" desc="static getter">
    public static final int limit = Constants.LIMIT.value;
    /**
     * Entries follow Constants order, so get and getByNum return the matching booster; limit is 3.
     */
    public static TemporalBooster[] temporals = {
        new TemporalBooster(Constants.StarsX2, "Temporal_StarsX2", 15 * 60, //15 minutes
                Tx.starsMultiplierIcon, "currency1"),
        new TemporalBooster(Constants.Power_50, "Temporal_Power_50", 15 * 60, //15 minutes
                Tx.cannonPowerIcon, "power"),
        new TemporalBooster(Constants.Speed_50, "Temporal_Speed_50", 15 * 60, //15 minutes
                Tx.fasterLaunchIcon, "speed")
    };

    public static TemporalBooster get(Constants _value) {
        return temporals[_value.value];
    }

    public static TemporalBooster getByNum(int num) {
        return temporals[num];
    }

    public static void saveActualTimeBoosters() {
        for (int i = 0; i < TemporalBooster.limit; i++) {
            TemporalBooster temporal = TemporalBooster.getByNum(i);
            AGInformationManager.saveDouble(temporal.key.get(), temporal.tiempoRestante.get());
        }
    }

    /**
     * The loop does not stop at the first disabled booster; the result is true only when isEnabled
     * returns true for all limit entries.
     */
    public static boolean allBoostersEnabled() {
        boolean enabled = true;

        for (int i = 0; i < TemporalBooster.limit; i++) {

            TemporalBooster temporal = TemporalBooster.getByNum(i);
            if (!temporal.isEnabled()) {
                enabled = false;
            }
        }

        return enabled;
    }
    //</editor-fold>
}
