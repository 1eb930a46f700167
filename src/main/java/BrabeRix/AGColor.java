/*
 * AGColor keeps a colour as four float components on a 0..255 scale, with a private multiplier
 * that records how much r, g and b are already scaled. Every shared colour below is a distinct
 * instance built once at class load through AGColorMake, so its multiplier starts at 1. set copies
 * the components together with that multiplier, add changes them with clamping, and
 * applyColorMultiplier rescales them relative to the recorded multiplier. compare and log read
 * only the four components.
 */
package BrabeRix;

import RalnoLix.AG;

/**
 * An RGBA colour with every component stored as 0..255, plus the engine's shared colours. The
 * shared instances are mutable, so callers copy them (setColor, set) instead of writing to them.
 */
public class AGColor
{

/**
 * The text, stroke and shadow combinations that QualeLin.colorizeWithValues applies.
 */
public enum Constants
{
    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering entries changes
     * what ordinal() and values() return for the ones after it.
     */
    CleanWhite,
    CleanBlack,
    CleanGrey_109_137_153,
    CleanGrey_93_101_111,
    NoStrokeYellow_Brown,
    NoStrokeWhiteBlue_DarkBlue,
    NoStrokeWhite_Green,
    NoStrokeWhite_StrongGreen,
    NoStrokeWhite_DarkOrange,
    NoStrokeWhite_MidDarkBlue,
    NoStrokeWhite_DarkRed,
    NoStrokeWhite_Yellow,
    NoStrokeWhite_Grey,
    White_DarkBlue,
    Blue,
    StrongBlue,
    Cyan,
    Red,
    StrongRed,
    Green,
    StrongGreen,
    Yellow,
    White_Brown,
    Grey,
    Lilac,
    Yellow_Brown
}

/**
 * Opaque colours with alpha 255; where a name ends in three numbers, those are its r, g and b
 * values.
 */
public static AGColor AGColorWhite = AGColorMake(255, 255, 255, 255);
public static AGColor AGColorBlack = AGColorMake(0, 0, 0, 255);
public static AGColor AGColorGrey = AGColorMake(128, 128, 128, 255);
public static AGColor AGColorGrey2 = AGColorMake(200, 200, 200, 255);
public static AGColor AGColorGreyLight = AGColorMake(211, 211, 211, 255);
public static AGColor AGColorDarkGrey = AGColorMake(64, 64, 64, 255);
public static AGColor AGColorRed = AGColorMake(255, 0, 0, 255);
public static AGColor AGColorDarkRed = AGColorMake(139, 0, 0, 255);
public static AGColor AGColorRedMidDark = AGColorMake(190, 30, 30, 255);
public static AGColor AGColorGreen = AGColorMake(0, 200, 0, 255);
public static AGColor AGColorGreenLight = AGColorMake(144, 238, 144, 255);
public static AGColor AGColorYellow = AGColorMake(255, 220, 0, 255);
public static AGColor AGColorCyan = AGColorMake(0, 255, 255, 255);
public static AGColor AGColorBlueText = AGColorMake(33, 87, 140, 255);
public static AGColor AGColorTextBase = AGColorMake(60, 72, 88, 255);
public static AGColor AGColorBlue_4_107_137 = AGColorMake(4, 107, 137, 255);
public static AGColor AGColorBlue_120_181_226 = AGColorMake(120, 181, 226, 255);
public static AGColor AGColorRed_187_29_58 = AGColorMake(187, 29, 58, 255);
public static AGColor AGColorGreen_82_116_11 = AGColorMake(82, 116, 11, 255);
public static AGColor AGColorGrey_93_101_111 = AGColorMake(93, 101, 111, 255);
public static AGColor AGColorGrey_109_137_153 = AGColorMake(109, 137, 153, 255);
public static AGColor AGColorGrey_50_63_74 = AGColorMake(50, 63, 74, 255);
/**
 * The dark layer drawn behind the top menu.
 */
public static AGColor AGColorBlackTransparent = AGColorMake(0, 0, 0, 127.5F);
/**
 * Black at the percentage of 255 the name gives: 12 is 12.5 percent (31.875), 25 is 63.75 and 62_5
 * is 159.375, while the unsuffixed one above is half (127.5).
 */
public static AGColor AGColorBlackTransparent12 = AGColorMake(0, 0, 0, 31.875F);
public static AGColor AGColorBlackTransparent25 = AGColorMake(0, 0, 0, 63.75F);
public static AGColor AGColorBlackTransparent62_5 = AGColorMake(0, 0, 0, 159.375F);
/**
 * White at the alpha the name gives in percent: 06 is 6.25, 12 is 12.5 and 37 is 37.5.
 */
public static AGColor AGColorTransparent0 = AGColorMake(255, 255, 255, 0);
public static AGColor AGColorTransparent06 = AGColorMake(255, 255, 255, 15.9375F);
public static AGColor AGColorTransparent12 = AGColorMake(255, 255, 255, 31.875F);
public static AGColor AGColorTransparent25 = AGColorMake(255, 255, 255, 63.75F);
public static AGColor AGColorTransparent37 = AGColorMake(255, 255, 255, 95.625F);
public static AGColor AGColorTransparent50 = AGColorMake(255, 255, 255, 127.5F);
public static AGColor AGColorTransparent75 = AGColorMake(255, 255, 255, 191.25F);
public static AGColor AGColorCentralGradientChangeView = AGColorMake(40, 110, 170, 255);
public static AGColor AGColorBorderGradientChangeView = AGColorMake(10, 40, 80, 255);
public static AGColor color_bara_megacofre_on = AGColorMake(120, 200, 40, 255);
public static AGColor color_bara_megacofre_off = AGColorMake(60, 60, 60, 255);

/**
 * Each font combination gives a text fill, a stroke and a shadow colour under the same name stem;
 * the NoStroke entries further down define no stroke colour.
 */
public static AGColor fontBlueCombinationText = AGColorMake(220, 240, 255, 255);
public static AGColor fontBlueCombinationStroke = AGColorMake(30, 110, 190, 255);
public static AGColor fontBlueCombinationShadow = AGColorMake(15, 60, 120, 255);
public static AGColor fontStrongBlueCombinationText = AGColorMake(200, 230, 255, 255);
public static AGColor fontStrongBlueCombinationStroke = AGColorMake(10, 70, 160, 255);
public static AGColor fontStrongBlueCombinationShadow = AGColorMake(5, 40, 100, 255);
public static AGColor fontCyanCombinationText = AGColorMake(220, 255, 255, 255);
public static AGColor fontCyanCombinationStroke = AGColorMake(0, 150, 180, 255);
public static AGColor fontCyanCombinationShadow = AGColorMake(0, 90, 110, 255);
public static AGColor fontRedCombinationText = AGColorMake(255, 235, 235, 255);
public static AGColor fontRedCombinationStroke = AGColorMake(200, 40, 50, 255);
public static AGColor fontRedCombinationShadow = AGColorMake(120, 20, 30, 255);
public static AGColor fontStrongRedCombinationText = AGColorMake(255, 220, 220, 255);
public static AGColor fontStrongRedCombinationStroke = AGColorMake(160, 10, 20, 255);
public static AGColor fontStrongRedCombinationShadow = AGColorMake(90, 0, 10, 255);
public static AGColor fontGreenCombinationText = AGColorMake(240, 255, 220, 255);
public static AGColor fontGreenCombinationStroke = AGColorMake(82, 150, 30, 255);
public static AGColor fontGreenCombinationShadow = AGColorMake(40, 90, 10, 255);
public static AGColor fontStrongGreenCombinationText = AGColorMake(230, 255, 200, 255);
public static AGColor fontStrongGreenCombinationStroke = AGColorMake(50, 110, 10, 255);
public static AGColor fontStrongGreenCombinationShadow = AGColorMake(25, 70, 5, 255);
public static AGColor fontYellowCombinationText = AGColorMake(255, 250, 200, 255);
public static AGColor fontYellowCombinationStroke = AGColorMake(220, 160, 20, 255);
public static AGColor fontYellowCombinationShadow = AGColorMake(140, 90, 10, 255);
public static AGColor fontWhite_BrownCombinationText = AGColorMake(255, 255, 255, 255);
public static AGColor fontWhite_BrownCombinationStroke = AGColorMake(120, 70, 30, 255);
public static AGColor fontWhite_BrownCombinationShadow = AGColorMake(80, 45, 15, 255);
public static AGColor fontGreyCombinationText = AGColorMake(240, 240, 240, 255);
public static AGColor fontGreyCombinationStroke = AGColorMake(110, 120, 130, 255);
public static AGColor fontGreyCombinationShadow = AGColorMake(60, 65, 75, 255);
public static AGColor fontLilacCombinationText = AGColorMake(245, 230, 255, 255);
public static AGColor fontLilacCombinationStroke = AGColorMake(150, 90, 200, 255);
public static AGColor fontLilacCombinationShadow = AGColorMake(90, 50, 130, 255);
public static AGColor fontNoStrokeYellow_BrownCombinationText = AGColorMake(255, 214, 80, 255);
public static AGColor fontNoStrokeYellow_BrownCombinationShadow = AGColorMake(120, 70, 20, 255);
public static AGColor fontNoStrokeWhiteBlue_DarkBlueCombinationShadow = AGColorMake(20, 50, 110, 255);
public static AGColor fontNoStrokeWhite_DarkOrangeShadow = AGColorMake(190, 90, 10, 255);
public static AGColor fontNoStrokeWhite_MidDarkBlue = AGColorMake(35, 75, 140, 255);

/**
 * Stored as floats, so fractional values such as an alpha of 127.5 are kept exactly; the
 * constructor, set and setAlpha store values unchanged, and only add clamps them.
 */
public float r;
public float g;
public float b;
public float a;
/**
 * The multiplier last given to applyColorMultiplier; r, g and b hold the colour already scaled by
 * it.
 */
private float multiplier;

    /**
     * A multiplier of 1 marks r, g and b as unscaled, so the first applyColorMultiplier(m) scales
     * them by m / 1.
     */
    public AGColor(float r, float g, float b, float a)
    {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        this.multiplier = 1.0F;
    }
    
    /**
     * Each call returns a new instance, so no two shared colours are the same object.
     */
    public static AGColor AGColorMake(float r, float g, float b, float a)
    {
        return new AGColor(r, g, b, a);
    }
    
    public float getAlpha()
    {
        return this.a;
    }
    
    /**
     * Stored as given, with no clamping, unlike add.
     */
    public void setAlpha(float a)
    {
        this.a = a;
    }
    
    /**
     * Copying the multiplier too means a later applyColorMultiplier on this colour scales from the
     * same base as the source. Copying a shared colour this way gives a separate instance that can
     * be changed without touching the shared one.
     */
    public void set(AGColor c)
    {
        this.r = c.r;
        this.g = c.g;
        this.b = c.b;
        this.a = c.a;
        this.multiplier = c.multiplier;
    }
    
    /**
     * Adds the deltas and keeps every component within 0..255, so adding -255 to the alpha fades
     * any colour out completely.
     */
    public void add(float r, float g, float b, float a)
    {
        // Each sum is clamped on its own: r of 200 plus 100 becomes 255, while the other
        // components are unaffected.
        this.r = clamp(this.r + r);
        this.g = clamp(this.g + g);
        this.b = clamp(this.b + b);
        this.a = clamp(this.a + a);
    }
    
    /**
     * Scales r, g and b (not the alpha) to m times the unscaled colour, not m times the current
     * values: 0.5 then 1.0 gives back the colour from before. A colour scaled to 0 stays black.
     */
    public void applyColorMultiplier(float m)
    {
        // Traced: multiplier 1 and r 200; m 0.5 gives a factor of 0.5 and r 100; a following m 1.0
        // gives a factor of 1.0 / 0.5 = 2 and r 200 again. The zero check stops a division by a
        // multiplier of 0.
        float factor = this.multiplier != 0 ? m / this.multiplier : 0;
        this.r *= factor;
        this.g *= factor;
        this.b *= factor;
        // Recording m is what makes the next call's factor relative to the unscaled colour rather
        // than to the current values.
        this.multiplier = m;
    }
    
    public boolean compare(AGColor c)
    {
        // The multiplier is not compared, and the floats must match exactly, so 127.5 and
        // 127.50001 differ.
        return this.r == c.r && this.g == c.g && this.b == c.b && this.a == c.a;
    }
    
    public void log()
    {
        // Sent through AG.log with the tag AGColor; the multiplier is not printed.
        AG.log("AGColor", "R: " + this.r + ", G: " + this.g + ", B: " + this.b + ", A: " + this.a);
    }
    
    private static float clamp(float v)
    {
        // The bounds are inclusive: 0 and 255 pass unchanged, -3 becomes 0 and 300 becomes 255.
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
