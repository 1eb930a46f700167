/*
 * Registers the game's sound effects as GMSound entries whose values continue after AGSound.limit;
 * gameSounds is indexed by value minus that limit, so its entries must follow the Constants order.
 * The static play helpers choose between plain effects and combo steps according to the selected
 * MusicStyle. update is a per-frame tick that plays queued sounds from arrayExplosionBlocks one at
 * a time, spacing them by timeToReproduceBlockPop, and empties the queue when
 * needsClearArraySounds is set.
 */
package NorleTix;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import VelmeVo.AGSound;

import Menus.MainMenu;

import android.util.Log;

public class GMSound extends AGSound{
    
    public static int block_pop_counter = 0;
    public static int block_pop_counter_objective = 5;
    
    /**
     * Queue of sound values, not array indexes, which update passes to getByNum; the head is
     * played first.
     */
    public static AGArrayList<AGNumber<Integer>> arrayExplosionBlocks = new AGArrayList<>();
    public static boolean needsClearArraySounds = false;
    /**
     * Countdown before the next queued sound may play, measured in the same units as update's
     * delta.
     */
    public static float timeToReproduceBlockPop = 0;
    
    /**
     * Count of sounds declared here, which is also the length gameSounds must have.
     */
    public static final int limit = Constants.LIMIT.value - AGSound.limit;
    
    /**
     * The third argument is the voice count passed to AGSound.
     */
    public static GMSound[] gameSounds = new GMSound[]{
        
        new GMSound(Constants.BoosterEnabled.value,"DoubleLight",5),
        new GMSound(Constants.BombExplosion.value,"bomb_explode",5),
        new GMSound(Constants.CannonShoot.value,"short_shoot_2",12),
        new GMSound(Constants.BlockPop.value,"block_pop",14),
        new GMSound(Constants.GetStar.value,"get_star",5),
        
        new GMSound(Constants.BoosterEnabledMB.value,"DoubleLight",5),
        new GMSound(Constants.BombExplosionMB.value,"bomb_explode",5),
        new GMSound(Constants.CannonShootMB.value,"short_shoot_2",12),
        
        new GMSound(Constants.BlockPopMB.value,"block_pop",14),
        
        new GMSound(Constants.GetStarMB.value,"mb_little_star2",5),
        
        new GMSound(Constants.WinGameSound.value,"end_game_win_1",2),
        new GMSound(Constants.LoseGameSound.value,"end_game_lose",2),
       
        new GMSound(Constants.SI.value,"SI",4),
        new GMSound(Constants.DO.value,"DO",4),
        new GMSound(Constants.RE.value,"RE",4),
        new GMSound(Constants.MI.value,"MI",4),
        new GMSound(Constants.FA.value,"FA",4),
        new GMSound(Constants.SOL.value,"SOL",4),
        new GMSound(Constants.LA.value,"LA",4),
        new GMSound(Constants.SI1.value,"SI2",4),
        new GMSound(Constants.DO1.value,"DO2",4),
        new GMSound(Constants.RE1.value,"RE2",4),
        new GMSound(Constants.MI1.value,"MI2",4),
        new GMSound(Constants.FA1.value,"FA2",4),
        new GMSound(Constants.SOL1.value,"SOL2",4),
        new GMSound(Constants.LA1.value,"LA2",4),
        new GMSound(Constants.SI2.value,"SI3",4),
        new GMSound(Constants.DO2.value,"DO3",4),
        new GMSound(Constants.RE2.value,"RE3",4),
        new GMSound(Constants.MI2.value,"MI3",4),
        new GMSound(Constants.FA2.value,"FA3",4),
        new GMSound(Constants.SOL2.value,"SOL3",4),
        new GMSound(Constants.LA2.value,"LA3",4),
        new GMSound(Constants.SI3.value,"SI3",4),
        new GMSound(Constants.DO3.value,"DO3",4),
        new GMSound(Constants.RE3.value,"RE3",4),
        new GMSound(Constants.MI3.value,"MI3",4),
        new GMSound(Constants.FA3.value,"FA3",4),
        new GMSound(Constants.SOL3.value,"SOL3",4),
        new GMSound(Constants.LA3.value,"LA3",4),
        
    };
    
    public GMSound(int val, String key, int voices){
        super(val,key,voices);
        
        if(Constants.SI.value == val){
            Log.e("Test","GMSound.Constants.SI.value: " + (GMSound.Constants.SI.value));
        }
        
    }
    
   
    @Override
    public void release(){
        super.release();
    }
 
    /**
     * Passing Constants.LIMIT gives an index equal to the array length and throws.
     */
    public static GMSound get(Constants esSound){
       return gameSounds[esSound.value - AGSound.limit];
    }
   
    /**
     * Takes a raw value that includes the AGSound.limit offset, as stored in arrayExplosionBlocks.
     */
    public static GMSound getByNum(int num){
       return gameSounds[num - AGSound.limit];
    }
    
    
    /**
     * Under the one MusicStyle compared here, one combo step is taken whatever comboBomb is; under
     * any other style the BlockPop sound plays.
     */
    public static void playBlockPop(boolean comboBomb){
        if(MusicStyle.selected.value == MusicStyle.Constants.MiguelBastida1.value){
            if(comboBomb)ComboBombos.nextStepComboBombo();
            else ComboBombos.nextStepComboBombo();
        }
        else{
            GMSound.get(GMSound.Constants.BlockPop).playSound();
        }
    }
    
    
    /**
     * Under that same style three combo steps are taken; comboBomb is not read.
     */
    public static void playBigBlockPop(boolean comboBomb){
        if(MusicStyle.selected.value == MusicStyle.Constants.MiguelBastida1.value){
            for(int i = 0; i < 3;i++)ComboBombos.nextStepComboBombo();
        }
        else{
            GMSound.get(GMSound.Constants.BlockPop).playSound();
        }
    }
    
    /**
     * This helper and the three below it play only when that style is not selected, and are silent
     * when it is.
     */
    public static void playBoosterEnabled(){
        if(MusicStyle.selected.value != MusicStyle.Constants.MiguelBastida1.value) GMSound.get(GMSound.Constants.BoosterEnabled).playSound();
    }
    
    public static void playBombExplosion(){
        if(MusicStyle.selected.value != MusicStyle.Constants.MiguelBastida1.value) GMSound.get(GMSound.Constants.BombExplosion).playSound();
    }
    
    public static void playEarnStar(){
        if(MusicStyle.selected.value != MusicStyle.Constants.MiguelBastida1.value) GMSound.get(GMSound.Constants.GetStar).playSound();
    }
    
    public static void playMainCannonShoot(){
        if(MusicStyle.selected.value != MusicStyle.Constants.MiguelBastida1.value) GMSound.get(GMSound.Constants.CannonShoot).playSound();
    }
    
    /**
     * The reverse holds here: end-of-level sounds play only under that style.
     */
    public static void playEndLevel(boolean win){
        if(MusicStyle.selected.value == MusicStyle.Constants.MiguelBastida1.value){
            if(win){
                GMSound.get(GMSound.Constants.WinGameSound).playSound();
            }else{
               GMSound.get(GMSound.Constants.LoseGameSound).playSound();
            }
        }
    }
    
    
    
    public static void update(float delta){
        
        // Outside a game, time runs 1.8 times faster, so queued sounds play sooner; MainMenu.ref
        // must be non-null here.
        if(MainMenu.ref.inGame() == false){
            delta = delta * 1.8f;
        }
        
        if(timeToReproduceBlockPop > 0){
            timeToReproduceBlockPop -= delta;
        }
            
        // A pending clear takes priority, so no queued sound plays on that tick.
        if(needsClearArraySounds){
            needsClearArraySounds = false;
            arrayExplosionBlocks.clear();
        }
        else if(arrayExplosionBlocks.size() > 0 && timeToReproduceBlockPop <= 0){
            
            // The head plays, then the gap resets: at a delta of 0.016, the 0.32 gap lasts 20
            // ticks in a game, or about 12 ticks outside one, where delta is scaled to 0.0288.
            GMSound.getByNum(arrayExplosionBlocks.get(0).get()).playSound();
            
            arrayExplosionBlocks.remove(0);
            timeToReproduceBlockPop = 0.32f;
        }
        
    }
    
    
    /**
     * Each value is the ordinal plus AGSound.limit; LIMIT marks the end and has no entry in
     * gameSounds.
     */
    public enum Constants{
        
        BoosterEnabled,
        BombExplosion,
        CannonShoot,
        BlockPop,
        GetStar,
        
        BoosterEnabledMB,
        BombExplosionMB,
        CannonShootMB,
        
        BlockPopMB,
        
        GetStarMB,
        
        WinGameSound,
        LoseGameSound,
        
        SI,
        DO,
        RE,
        MI,
        FA,
        SOL,
        LA,
        
        SI1,
        DO1,
        RE1,
        MI1,
        FA1,
        SOL1,
        LA1,
        
        SI2,
        DO2,
        RE2,
        MI2,
        FA2,
        SOL2,
        LA2,
        
        SI3,
        DO3,
        RE3,
        MI3,
        FA3,
        SOL3,
        LA3,
        
        LIMIT;
        
        public int value;
        
        Constants(){
           this.value = this.ordinal()+AGSound.limit;
        } 
    }
    
}
