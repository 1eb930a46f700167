/*
 * Defines five card rarity tiers, each pairing a base color, a top color, an info-button color and
 * a name key. Entries sit in card_types at their ordinal, so get and getByNum are plain array
 * reads.
 */
package NorleTix;

import VelmeVo.AGEnumBase;

import BrabeRix.AGColor;

public class CardType extends AGEnumBase {

    /**
     * Base color per tier, with components in the order red, green, blue, alpha; every tier is
     * fully opaque.
     */
    public static AGColor commonColor = AGColor.AGColorMake(134, 151, 171, 255);// entre 0 y 255
    public static AGColor rareColor = AGColor.AGColorMake(64, 165, 82, 255);// entre 0 y 255
    public static AGColor rarerareColor = AGColor.AGColorMake(0, 88, 170, 255);// entre 0 y 255
    public static AGColor epicColor = AGColor.AGColorMake(134, 44, 214, 255);// entre 0 y 255
    public static AGColor legendaryColor = AGColor.AGColorMake(252, 121, 39, 255);// entre 0 y 255

    /**
     * Top colors have no component lower than the matching base color; Common's is white.
     */
    public static AGColor commonColorTop = AGColor.AGColorMake(255, 255, 255, 255);// entre 0 y 255
    public static AGColor rareColorTop = AGColor.AGColorMake(82, 200, 95, 255);// entre 0 y 255
    public static AGColor rarerareColorTop = AGColor.AGColorMake(0, 175, 255, 255);// entre 0 y 255
    public static AGColor epicColorTop = AGColor.AGColorMake(183, 100, 245, 255);// entre 0 y 255
    public static AGColor legendaryColorTop = AGColor.AGColorMake(252, 172, 91, 255);// entre 0 y 255

    static public enum Constants {

        Common,
        Rare,
        RareRare,
        Epic,
        Legendary,
        LIMIT;
        public int value = ordinal();
    }
    public static final int limit = Constants.LIMIT.value;
    /**
     * Common takes AGColorGreyLight for its info button while other tiers reuse their top color.
     * Name keys are offset from the constant names: Rare uses "uncommon" and RareRare uses "rare".
     */
    public static CardType[] card_types = new CardType[]{
        new CardType(Constants.Common, commonColor, commonColorTop, AGColor.AGColorGreyLight, "common"),
        new CardType(Constants.Rare, rareColor, rareColorTop, rareColorTop, "uncommon"),
        new CardType(Constants.RareRare, rarerareColor, rarerareColorTop, rarerareColorTop, "rare"),
        new CardType(Constants.Epic, epicColor, epicColorTop, epicColorTop, "epic"),
        new CardType(Constants.Legendary, legendaryColor, legendaryColorTop, legendaryColorTop, "legendary")
    };
    public AGColor color;
    public AGColor topColor;
    public String nameKey;
    public AGColor infoButtonColor;

    /**
     * Argument order is base color, top color, then info-button color, which differs from the
     * field declaration order.
     */
    public CardType(CardType.Constants c, AGColor cl, AGColor topC, AGColor iBC, String name) {
        super(c.value);
        color = cl;
        topColor = topC;
        infoButtonColor = iBC;
        nameKey = name;
    }

    public void release() {
        super.release();
    }

    public static CardType get(CardType.Constants c) {
        return CardType.card_types[c.value];
    }

    /**
     * Indices must lie in 0 to 4; passing limit (5) throws ArrayIndexOutOfBoundsException.
     */
    public static CardType getByNum(int index) {
         return CardType.card_types[index];
    }
}
