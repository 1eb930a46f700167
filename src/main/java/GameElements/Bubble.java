/*
 * A fired bubble that travels in a straight line, bounces off the side limits, and explodes on
 * striking a block or leaving the top of the canvas. update moves the bubble in five sub-steps,
 * checking the walls after each, then tests the bubble against every block in
 * MainMenu.ref.blockArray and hands the first hit to Block.collision. createExplosion runs once
 * per bubble: it marks the bubble eliminated and spawns two coloured particles.
 */
package GameElements;

import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import ElveVik.Tx;

import NorleTix.Backgrounds;
import NorleTix.BlockColor;

import Menus.MainMenu;

public class Bubble extends AGDynamicElement{

	
	public boolean isMulticolor;
	public float vx, vy;
	public BlockColor blockColor;
	public int shootedCannon;
	public float power;
	public boolean onlyOneBounce;

	public Bubble(AG2DRectTexture t,AG2DPoint c,float size,float velX, float velY,BlockColor color, int cannonIndex,float potencia, boolean multicolor){
		super(t, c, size);
		// A bubble becomes multicolour if the cannon's multicolour timer is still running, even
		// when the caller passed false.
		isMulticolor= MainMenu.ref.cannon.timeMulticolorBalls > 0 || multicolor;
		shape.collisionShape=AG2DShape.Constants.Ellipse;
		// The velocity is scaled by size, so bigger bubbles travel proportionally faster.
		vx=velX*size;
		vy=velY*size;
		blockColor=color;
		if(!isMulticolor)
			setColorAndObjective(blockColor.color);
		else if( Backgrounds.selected == Backgrounds.Constants.Day.value )
			setColorAndObjective(AGColor.AGColorGrey);
		shootedCannon=cannonIndex;
		power=potencia;
		setMovementSpeed(1250);
		onlyOneBounce=false;
		
		orientate();
	}
	
	@Override
	public void release(){
		blockColor=null;
		
		super.release();
	}
	
	
	@Override
	public void update(double deltaTime) {
		
		if(MainMenu.ref.inGame())
		{
			boolean check = eliminat;
			
			for(int j=0;j<5;++j)
			{

				if(!check)
				{
					// Each of the five sub-steps covers a fifth of the frame's movement, which
					// limits how far the bubble can pass a wall between checks.
					moveCenterAndObjective( (float)(vx * deltaTime * movementSpeed * (1f/5f)), (float)(vy * deltaTime * movementSpeed * (1f/5f)));

					if(shape.center.x-shape.size.width*0.5f<=MainMenu.ref.limitIzquierdo)
					{
						final float newX=MainMenu.ref.limitIzquierdo+shape.size.width*0.5f;
						// The bubble is moved back onto the wall along its path: timeSpeed is the
						// x distance divided by vx, and y is shifted by vy times that amount.
						final float timeSpeed = ((newX-shape.center.x)/vx);
						setCenterAndObjective(newX, shape.center.y+vy*timeSpeed);
						vx=-vx;
	
						orientate();
						// A bubble marked for a single bounce explodes as soon as it touches a
						// side wall.
						if(onlyOneBounce)
							createExplosion();
					}
					if(shape.center.x+shape.size.width*0.5f>=MainMenu.ref.limitDerecho)
					{
						final float newX = MainMenu.ref.limitDerecho-shape.size.width*0.5f;
						final float timeSpeed = ((shape.center.x-newX)/vx);
						setCenterAndObjective(newX,shape.center.y-vy*timeSpeed);
						vx=-vx;
						orientate();
	
						if(onlyOneBounce)
							createExplosion();
					}
	
					// Bubbles whose top edge reaches the canvas height are exploded.
					if(shape.center.y+shape.size.height*0.5f>=AG.EM().SCM().canvasHeight())
						createExplosion();
						
				}
			}
			
			if(!check)
			{
				// Only blocks whose bottom edge is below the canvas height are tested, and check
				// stops the scan after the first hit.
				for(int i = 0; i < MainMenu.ref.blockArray.size();++i)
				{
					if(!check)
					{
						final Block b=(Block)MainMenu.ref.blockArray.get(i);
			
						if(	b.shape.center.y-b.shape.size.height*0.5f < AG.EM().SCM().canvasHeight() 
								&& GarraRel_2.collision_ElementVsElement(this, b))
						{
							b.collision(this);
							createExplosion();
							check=true;
						}
					}
				}
			}
			

		}
		
		
	}
	
	public void createExplosion()
	{
		if(!eliminat)
		{
			eliminat = true;
			
			// This sets lastExplosionTime to 1/40 only when it is zero; a value that is already
			// running is left unchanged.
			if(MainMenu.ref.lastExplosionTime == 0)
				MainMenu.ref.lastExplosionTime = 1F/40F;
			
			for(int i=0;i<2;++i)
			{
				final AG2DPoint origin= 
						AG2DPoint.AG2DPointMake(QuasaRix_2.random(MainMenu.ref.gameRatioCalculated*-100,MainMenu.ref.gameRatioCalculated*100), 
							QuasaRix_2.random(MainMenu.ref.gameRatioCalculated*-100,MainMenu.ref.gameRatioCalculated*100));
				
				final BubbleExplosionParticle p= new BubbleExplosionParticle(
						shape.center.copy(), Tx.blockCircleWhite, origin, 0.5f*MainMenu.ref.gameRatioCalculated);
				
				p.setColorAndObjective(color);
				
				MainMenu.ref.specialEffects.add(p);
			}
		}
	}
	
	public void orientate()
	{
		setRotationAndObjective((float)(90-QuasaRix_2.angleOfVectorInAngles(vx, vy)));
	}
}
