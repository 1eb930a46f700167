/*
 * Holds a fixed table of nine cannon entries, each at the array slot equal to its Constants
 * ordinal, plus a static index of the chosen one. upgradeAttribute selects a cannon: for a cannon
 * whose upgrade level is zero or less, it first routes through the BoosterInfo menu to buy it.
 * After a purchase, or straight away for a cannon already owned, it hands the index to
 * MainMenu.ref.setCannon. It then refreshes the buttons of both the new and the previous cannon.
 */
package NorleTix;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;

import BrabeRix.AG2DRectTexture;

import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

public class Cannons extends EnumUpgradable {

    /**
     * Ordinals serve as indices into cannons; LIMIT is a count sentinel rather than an entry, so
     * limit is 9, matching the array length.
     */
    public static enum Constants {

        Basic,
        Bullet1_5faster,
        Bullet2_5power,
        Ovalated_10faster,
        Arma_10power,
        Bullet3_15faster,
        Pincho_25power,
        Beam_25faster,
        Laser_Double,
        LIMIT;
        public int value = ordinal();
    }
    public static final int limit = Constants.LIMIT.value;
    /**
     * Order must follow Constants, since get and getByNum index directly. The last two arguments
     * become extraType and extraMultiplier, e.g. Pincho_25power has type 2 and 1.25f, while Basic
     * and Laser_Double use 0 with 1.0f; only Basic has activationLevel 1.
     */
    public static Cannons[] cannons = new Cannons[]{
        new Cannons(Constants.Basic,
        "BasicCannon",
        Tx.bulletNormal,
        true,
        1,
        "basic",
        20,
        0,
        "basic",
        "basic_cannon_description",
        false,
        0,
        1.0f),
        new Cannons(Constants.Bullet1_5faster,
        "Bullet1_5faster",
        Tx.bullet1,
        true,
        0,
        "speed",
        50,
        0,
        "speed",
        "speed_medal_description",
        false,
        1,
        1.05f),
        new Cannons(Constants.Bullet2_5power,
        "Bullet2_5power",
        Tx.bullet2,
        true,
        0,
        "power",
        50,
        0,
        "power",
        "power_medal_description",
        false,
        2,
        1.05f),
        new Cannons(Constants.Ovalated_10faster,
        "Ovalated_10faster",
        Tx.bulletOvalated,
        true,
        0,
        "speed",
        250,
        0,
        "speed",
        "speed_medal_description",
        false,
        1,
        1.1f),
        new Cannons(Constants.Arma_10power,
        "Arma_10power",
        Tx.bulletArma,
        true,
        0,
        "power",
        250,
        0,
        "power",
        "power_medal_description",
        false,
        2,
        1.1f),
        new Cannons(Constants.Bullet3_15faster,
        "Bullet3_15faster",
        Tx.bullet3,
        true,
        0,
        "speed",
        500,
        0,
        "speed",
        "speed_medal_description",
        false,
        1,
        1.15f),
        new Cannons(Constants.Pincho_25power,
        "Pincho_25power",
        Tx.bulletPincho,
        true,
        0,
        "power",
        1000,
        0,
        "power",
        "power_medal_description",
        false,
        2,
        1.25f),
        new Cannons(Constants.Beam_25faster,
        "Beam_25faster",
        Tx.bulletHorizontalBeam,
        true,
        0,
        "speed",
        1000,
        0,
        "speed",
        "speed_medal_description",
        false,
        1,
        1.25f),
        new Cannons(Constants.Laser_Double,
        "Laser_Double",
        Tx.bulletVerticalBeam,
        true,
        0,
        "double",
        3000,
        0,
        "double",
        "double_bullet_description",
        false,
        0,
        1.0f)
    };
    /**
     * Stores an index, not an object; getSelected resolves it through getByNum.
     */
    public static int selected = Cannons.Constants.Basic.value;

    public static Cannons getSelected() {
        return Cannons.getByNum(Cannons.selected);
    }

    public Cannons(Cannons.Constants c, String tag, AG2DRectTexture textureRegion, boolean isBlocked, int activationLevel, String upgradeNameKey, int upgradeBasePrice, int startUpgradeLevel,
            String attributeName, String descriptionNameKey, boolean locked, int typeBooster, float mult) {
        super(c.value, tag, textureRegion, isBlocked, activationLevel, 1, upgradeNameKey, upgradeBasePrice, startUpgradeLevel, attributeName, descriptionNameKey, locked);
        // Assigned after super returns, so every cannon holds SecondaryCurrency as its currency
        // type.
        this.currencyType = AGObjectStoreType.SecondaryCurrency;
        extraType = typeBooster;
        extraMultiplier = mult;
    }

    public void release() {
        super.release();
    }

    public int getLevelUpgrade() {
        return this.levelUpgrade.get();
    }

    public void upgradeAttribute(boolean animated) {

        // A level of zero or less means not yet bought; nothing happens unless a menu is currently
        // showing.
        if (this.getLevelUpgrade() <= 0) {
            if (!AG.EM().MM().isShowingMenu) {
                return;
            }
            // On the first call, records this cannon in EnumUpgradable.selected with
            // selectedEsCannon set to 2, opens BoosterInfo and stops; a later call made while
            // BoosterInfo is the shown menu attempts the purchase.
            if (AG.EM().MM().actualMenuShowed() != GMMenu.Constants.BoosterInfo.value) {
                EnumUpgradable.selected = Cannons.getByNum(value);
                EnumUpgradable.selectedEsCannon = 2;
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfo), true);
                return;
            }
            super.upgradeAttribute(animated);
            // If the level is still zero or less after super's attempt, the purchase did not go
            // through, so selection is skipped and the menu stays open.
            if (this.getLevelUpgrade() <= 0) {
                return;
            }
            AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
        }
        // Saved before setCannon so the previously chosen cannon's button can also be refreshed;
        // if it is the same cannon, that button is refreshed twice.
        final int lastCannon = Cannons.selected;
        MainMenu.ref.setCannon(value);
        if (refButton != null) {
            ((UpgradeEnumButton) refButton).initButton(false);
        }
        if ((Cannons.getByNum(lastCannon)).refButton != null) {
            ((UpgradeEnumButton) (Cannons.getByNum(lastCannon)).refButton).initButton(false);
        }
    }

    public static Cannons get(Cannons.Constants c) {
        return Cannons.cannons[c.value];
    }

    /**
     * No bounds check: an index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public static Cannons getByNum(int index) {
        return Cannons.cannons[index];
    }

    /**
     * Performs the same direct lookup as getByNum.
     */
    public static Cannons getByBlockColor(int index) {
        return Cannons.cannons[index];
    }
}
