/*
 * Maps each of four block color keys to a fixed RGBA color through a static table indexed by the
 * key's ordinal, and turns a random number into one of those keys.
 */
package NorleTix;

import VelmeVo.AGEnumBase;

import QuasaRix.QuasaRix_2;

import BrabeRix.AGColor;

public class BlockColor extends AGEnumBase 
{
    //global
        //v
    public static enum Constants
    {
            Red,
            Green,
            Blue,
            Yellow,
            LIMIT;
        
        /**
         * Equals the ordinal, so Red is 0 through Yellow at 3, and LIMIT is 4, the count of real
         * colors.
         */
        public int value = this.ordinal();
    }

    public static AGColor red = AGColor.AGColorMake(226,66,88,255);
    public static AGColor green = AGColor.AGColorMake(144,186,82,255);
    public static AGColor blue = AGColor.AGColorMake(79,138,212,255);
    public static AGColor yellow = AGColor.AGColorMake(243,202,82,255);

    public static final int limit = Constants.LIMIT.value;

    /**
     * Entries must follow enum order because get indexes by ordinal; the color fields are declared
     * above so they are set before this array is built, otherwise it would hold nulls.
     */
    public static BlockColor[] blockColors = {
    new BlockColor(Constants.Red,red),
    new BlockColor(Constants.Green, green),
    new BlockColor(Constants.Blue, blue),
    new BlockColor(Constants.Yellow, yellow)
    };

    //local
    public AGColor color;

    //public
        //c&d
    public BlockColor(Constants aKey, AGColor aColor)
    {
        super(aKey.value);
        color = aColor;
    }

    @Override
    public void release()
    {
        super.release();
    }

        //m
    public static BlockColor get(Constants aKey)
    {
        return blockColors[aKey.value];
    }

    public static BlockColor getByNum(int number)
    {
        return blockColors[number];
    }

    public static Constants randomColor()
    {
        int num = QuasaRix_2.random(0, 3);
        // Any value other than 0, 1 or 2 falls through to Yellow.
        return num == 0 ? Constants.Red : num == 1 ? Constants.Green : num == 2 ? Constants.Blue : Constants.Yellow;
    }
}
