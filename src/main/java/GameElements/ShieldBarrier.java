/*
 * A full-width barrier that starts just above the lower play limit and moves along increasing y
 * each frame during a game. Every block it overlaps explodes, and it marks itself for removal once
 * its top edge passes a height set by the Shield booster level.
 */
package GameElements;

import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;

import ElveVik.Tx;

import NorleTix.BoosterType;
import NorleTix.GMSound;

import Menus.MainMenu;

public class ShieldBarrier extends AGDynamicElement 
{
    public ShieldBarrier()
    {
        super(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, MainMenu.ref.limitInferior + (MainMenu.ref.gameRatioCalculated*60f)),MainMenu.ref.gameRatioCalculated);
        MainMenu.ref.toMoveUp = MainMenu.ref.gameRatioCalculated*20f;
        // The width runs from the left play limit to the right one, so the barrier spans the whole
        // play area. Its height is six scaled units.
        this.shape.size.width  = MainMenu.ref.limitDerecho-MainMenu.ref.limitIzquierdo;
        this.shape.size.height = MainMenu.ref.gameRatioCalculated*6f;
        this.setMovementSpeed(100f);
        GMSound.playBoosterEnabled();
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    @Override public void update(double lapsedTime)
    {
        if(MainMenu.ref.inGame())
        {
            int totalAnalize = 10;
            float extraLimit;
            Block e;
            // Each of the 10 passes moves a tenth of the frame step and then tests every block, so a
            // frame moves the barrier 1 step.
            for(int i=0;i<totalAnalize;i++)
            {
                // Example: lapsedTime 0.016, speed 100 and ratio 1 give 1.6 per frame, or 0.16 per
                // pass, so a long frame cannot carry the six-unit-high barrier past a block in one
                // jump.
                moveCenterAndObjective(0f, (float)lapsedTime * this.movementSpeed * MainMenu.ref.gameRatioCalculated / totalAnalize);
                for(int j=0;j<MainMenu.ref.blockArray.size();j++)
                {
                    e = (Block)MainMenu.ref.blockArray.get(j);
                    if(GarraRel_2.collision_ElementVsElement(this, e))
                       e.explosion(true); 
                }
                // Example: with the lower limit at 200 and the upper limit at 1000 the span is
                // 800. At Shield level 1 only half of it, 400, is used, so removal happens when
                // the top edge reaches y 600.
                extraLimit = (MainMenu.ref.limitSuperior-MainMenu.ref.limitInferior) * (BoosterType.get(BoosterType.Constants.Shield).levelUpgrade.get()==1?0.5f:1f);
                if(this.shape.center.y + 0.5f * this.shape.size.height >= MainMenu.ref.limitInferior + extraLimit)
                {
                   // Setting eliminat ends the passes, and the break leaves the rest of this
                   // frame's step unmoved.
                   this.eliminat = true;
                   break;
                }
            }
        }
    }
}
