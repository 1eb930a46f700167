/*
 * Registers the game's two looping music tracks, with values that continue after AGMusic.limit.
 * get and getByValue subtract that limit to index gameMusic, so the array order must match the
 * Constants order.
 */
package NorleTix;

import VelmeVo.AGMusic;

import net.ZalveRia.BubbleWar.R;

public class GMMusic extends AGMusic{
    
    public static final int limit = Constants.LIMIT.value - AGMusic.limit;
    
    public static GMMusic[] gameMusic = new GMMusic[]{
        new GMMusic(Constants.MB_GameMusic.value,"mb_game_music",true,R.raw.mb_game_music),
        new GMMusic(Constants.MB_MenuMusic.value,"mb_menu_music",true,R.raw.mb_menu_music),
    };
    
    
    public static GMMusic get(Constants es){
        return gameMusic[es.value - AGMusic.limit];
    }
    
    public static GMMusic getByValue(int num){
        return gameMusic[num - AGMusic.limit];
    }
    
    
    public enum Constants{
        
        MB_GameMusic,
        MB_MenuMusic,
        LIMIT;
        
        public int value;
        
        Constants(){
           // Offsetting by AGMusic.limit keeps these values apart from those in the base class.
           this.value = this.ordinal()+AGMusic.limit;
        } 
    }
    
    
    public GMMusic(int value, String key, boolean loop, int music_res){
        super(value, key, loop, music_res);
    }
    
}
