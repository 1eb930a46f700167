/*
 * Keeps the renderer's textures, which are a list of named textures plus a button atlas, an
 * optional background, a promotions sheet and an online texture, and forwards textured quads to
 * the draw manager. After construction, initialLoad queues the file loads for the fixed textures,
 * and update(gl) is then called with the GL handle so each texture can do its pending work.
 * reloadBasicTextures and reloadTexturesArray split the reloading between the fixed textures and
 * the list. Every draw helper turns its arguments into a top-left x, y, width and height and hands
 * them to basicAdd or basicAddRotationDescomposed.
 */
package AGTextureManager;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

import ElveVik.ElveVik;

import javax.microedition.khronos.opengles.GL10;

public class AGTextureManager {
	/**
	 * Named textures that getTexture searches by texName. Only reloadTexturesArray reloads them;
	 * reloadBasicTextures does not.
	 */
	public AGArrayList<AGTexture> texturesArray = new AGArrayList<>();
	/**
	 * backgroundTexture stays null when no background name is configured, so every method that
	 * touches it checks for null first.
	 */
	public AGTexture backgroundTexture, localPromotions;
	public AGTextureOnline textureOnline;
	public AGTexture atlasButtonsTexture = new AGTexture();
	/**
	 * Set only by initialUpdateLoad. Its sole effect is to enable the log line in
	 * reloadBasicTextures.
	 */
	boolean initialUpdateLoaded;
	
	public AGTextureManager()
	{
		// The background name is read once, here. If the name is set later, the manager still has
		// no background texture.
		if (ElveVik.backgroundTextureName != null) {
		 backgroundTexture = new AGTexture();
		} else {
		 backgroundTexture = null;
		}
		localPromotions = new AGTexture();
		textureOnline = new AGTextureOnline(50.0f);
		initialUpdateLoaded = false;
	}
	
	public void release()
	{
		// Frees the list, the atlas, the promotions sheet, the online texture and, when present,
		// the background. The font texture is left alone, although update and reloadBasicTextures
		// use it.
		AGTemplateFunctions.Delete(texturesArray);
		AGTemplateFunctions.Delete(atlasButtonsTexture);
		if (backgroundTexture != null)
		 AGTemplateFunctions.Delete(backgroundTexture);
		AGTemplateFunctions.Delete(localPromotions);
		AGTemplateFunctions.Delete(textureOnline);
	}
	/**
	 * The font texture is updated first, then the fixed textures and the online one, then every
	 * texture in texturesArray in list order.
	 */
	public void update(GL10 gl)
	{
		AG.EM().FONT().fontTexture.update(gl);
		
		atlasButtonsTexture.update(gl);
		
		if (backgroundTexture != null)
		 backgroundTexture.update(gl);
		
		localPromotions.update(gl);
		
		textureOnline.update(gl);
		
		for (int i = 0; i < texturesArray.size(); i++)
		{
			texturesArray.get(i).update(gl);
		}
	}
	/**
	 * Must run before the fixed textures have content. The font texture and the textures in
	 * texturesArray are not loaded here. The online texture gets initTexture with a name rather
	 * than loadTexture with a file.
	 */
	public void initialLoad()
	{
		atlasButtonsTexture.loadTexture("buttons.png");
		
		if (backgroundTexture != null)
		 backgroundTexture.loadTexture(ElveVik.backgroundTextureName);
		
		localPromotions.loadTexture("promotions.png");
		
		textureOnline.initTexture("OnlineTexture");
	}
	public void initialUpdateLoad()
	{
		initialUpdateLoaded = true;
	}
	/**
	 * Reloads the font texture and the fixed textures, passing true to each one. Call
	 * reloadTexturesArray as well to cover the named list.
	 */
	public void reloadBasicTextures()
	{
		AG.EM().FONT().fontTexture.reloadTexture(true);
		
		atlasButtonsTexture.reloadTexture(true);
		
		if (backgroundTexture != null)
		 backgroundTexture.reloadTexture(true);
		
		localPromotions.reloadTexture(true);
		
		textureOnline.reloadTexture(true);
		
		// The log line is written only after initialUpdateLoad has run.
		if (initialUpdateLoaded)
		 AGBasicString.log("Reloading texutres");
	}
	public void reloadTexturesArray()
	{
		for (int i = 0; i < texturesArray.size(); i++)
		{
			texturesArray.get(i).reloadTexture(true);
		}
	}
	/**
	 * x and y are the top-left corner. u, v, tWidth and tHeight go through unchanged as the
	 * texture region, with no rotation and no flip.
	 */
	public void drawInRectWithTexture(float x, float y, float width, float height, float r, float g, float b, float a, float u, float v, float tWidth, float tHeight)
	{
		AG.EM().DM().basicAdd(x, y, width, height, r, g, b, a, u, v, tWidth, tHeight, AGRotation.AGRotation0, true, false, false);
	}
	public void drawInRectWithClip1(AG2DRect rect, AG2DRectTexture tRect)
	{
		// Takes its colour from AGColorWhite. The Clip3 and Clip4 variants below pass the literal
		// 255 for every channel instead.
		AG.EM().DM().basicAdd(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, AGColor.AGColorWhite.r, AGColor.AGColorWhite.g, AGColor.AGColorWhite.b, AGColor.AGColorWhite.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, false, false);
	}
	public void drawInRectWithClip2(AG2DPoint origin, AG2DSize size, AG2DRectTexture tRect)
	{
		AG.EM().DM().basicAdd(origin.x, origin.y, size.width, size.height, AGColor.AGColorWhite.r, AGColor.AGColorWhite.g, AGColor.AGColorWhite.b, AGColor.AGColorWhite.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, false, false);
	}
	public void drawInRectWithClip3(float x, float y, float width, float height, AG2DRectTexture tRect)
	{
		AG.EM().DM().basicAdd(x, y, width, height, 255.0f, 255.0f, 255.0f, 255.0f, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, false, false);
	}
	
	/**
	 * Same as drawInRectWithClip3, but the caller picks the flipX and flipY flags.
	 */
	public void drawInRectWithClip4(float x, float y, float width, float height, AG2DRectTexture tRect, boolean flipX, boolean flipY)
	{
		AG.EM().DM().basicAdd(x, y, width, height, 255.0f, 255.0f, 255.0f, 255.0f, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, flipX, flipY);
	}
	public void drawInCenterRectWithClipSimple(float x, float y, AG2DSize size, AG2DRectTexture tRect, boolean flipX)
	{
		// Converts a centre to a corner. For x = 100 and size.width = 40, the quad starts at 80.
		AG.EM().DM().basicAdd(x-(size.width*0.5f), y-(size.height*0.5f), size.width, size.height, 255.0f, 255.0f, 255.0f, 255.0f, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, flipX, false);
	}
	public void drawInCenterRectWithClipSimple2(float x, float y, AG2DSize size, AG2DRectTexture tRect, AGColor color, boolean flipX, boolean flipY)
	{
		AG.EM().DM().basicAdd(x-(size.width*0.5f), y-(size.height*0.5f), size.width, size.height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, flipX, flipY);
	}
	public void drawInCenterRectWithClipSimple3(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color, boolean flipX, boolean flipY)
	{
		AG.EM().DM().basicAdd(x-(width*0.5f), y-(height*0.5f), width, height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, flipX, flipY);
	}
	public void drawCharacter1(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color)
	{
		AG.EM().DM().basicAdd(x, y, width, height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, false, false);
	}
	public void drawCharacter2(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color, AGRotation rotation)
	{
		AG.EM().DM().basicAdd(x, y, width, height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, false, false);
	}
	public void drawInCenterWithClipDescomposed(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color, float rotation, boolean flipX, boolean flipY)
	{
		// Takes rotation as a free float rather than an AGRotation constant, so it goes to
		// basicAddRotationDescomposed.
		AG.EM().DM().basicAddRotationDescomposed(x-(width*0.5f), y-(height*0.5f), width, height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, flipX, flipY);
	}
	public void drawInCenterWithClip(float x, float y, float width, float height, AG2DRectTexture tRect)
	{
		AG.EM().DM().basicAdd(x-(width*0.5f), y-(height*0.5f), width, height, 255.0f, 255.0f, 255.0f, 255.0f, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, AGRotation.AGRotation0, true, false, false);
	}
	public void drawInCenterWithClipWithColor(AG2DPoint origin, AG2DSize size, AG2DRectTexture tRect, AGColor color, AGRotation rotation, boolean flipX, boolean flipY)
	{
		// Same centring as the float variants, but it reads the centre from origin and the extent
		// from size.
		AG.EM().DM().basicAdd(origin.x-(size.width*0.5f), origin.y-(size.height*0.5f), size.width, size.height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, flipX, flipY);
	}
	
	public void drawInCenterWithClipWithColor1(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color, AGRotation rotation)
	{
		AG.EM().DM().basicAdd(x-(width*0.5f), y-(height*0.5f), width, height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, false, false);
	}
	
	public void drawInCenterWithClipWithColor2(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color, AGRotation rotation, boolean flipX, boolean flipY)
	{
		AG.EM().DM().basicAdd(x-(width*0.5f), y-(height*0.5f), width, height, color.r, color.g, color.b, color.a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, flipX, flipY);
	}
	
	
	public void drawInCenterWithClipWithColorWithAlpha(float x, float y, float width, float height, AG2DRectTexture tRect, AGColor color, AGRotation rotation, float alpha)
	{
		// alpha replaces color.a, and the rgb channels still come from color.
		AG.EM().DM().basicAdd(x-(width*0.5f), y-(height*0.5f), width, height, color.r, color.g, color.b, alpha, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, false, false);
	}
	
	public void drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed(float x, float y, float width, float height, AG2DRectTexture tRect, int r, int g, int b, int a, float rotation)
	{
		// The int colour channels are passed straight to the float parameters, so they widen
		// implicitly.
		AG.EM().DM().basicAddRotationDescomposed(x-(width*0.5f), y-(height*0.5f), width, height, r, g, b, a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, false, false);
	}
	
	public void drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(float x, float y, float width, float height, AG2DRectTexture tRect, int r, int g, int b, int a, float rotation, boolean flipX, boolean flipY)
	{
		AG.EM().DM().basicAddRotationDescomposed(x-(width*0.5f), y-(height*0.5f), width, height, r, g, b, a, tRect.origin.x, tRect.origin.y, tRect.size.width, tRect.size.height, rotation, true, flipX, flipY);
	}
	
	public void drawInCenterWithClipTextureDescomposedWithColor(float x, float y, float width, float height, float u, float v, float tWidth, float tHeight, AGColor color)
	{
		AG.EM().DM().basicAdd(x-(width*0.5f), y-(height*0.5f), width, height, color.r, color.g, color.b, color.a, u, v, tWidth, tHeight, AGRotation.AGRotation0, true, false, false);
	}
	
	/*------------------------------------------DRAW METHODS------------------------------------------*/
	public void drawEllipseTubularWithTexture(float centerX, float centerY, float radioX, float radioY, float size, AGColor color, AGColor color2, float angle, float offsetAngle, int lados, AG2DRectTexture tRect, boolean flipX, boolean flipY)
	{
		// Draws nothing for arcs under one degree.
		if (angle < 1)
			return;
		if (angle/lados < 4) // fewer than 4 degrees per side: let the draw manager pick the side count
			lados = AG.EM().DM().ladosPorAngulo(angle);
		// gordor is the ring thickness. The inner radii are the outer radii minus twice this
		// value.
		float gordor = size;
		// Only the X radius is clamped. For radioX = 10 and size = 6, 10 - 12 is negative, so
		// gordor becomes 5 and radioInX becomes 0.
		if ((radioX-(gordor *2))<=0)
			gordor = radioX*0.5f;
		// ladoGrados is the angle covered by each side, in the same units as angle.
		float ladoGrados = angle/lados;
		// lados is reused as the length of each coordinate array. It holds
		// round(angle/ladoGrados)+1 vertices with an x and a y each. For angle 90 and 10 sides,
		// the step is 9, giving 11 vertices and 22 floats.
		lados = (QuasaRix_2.roundd(angle/ladoGrados)+1)*2;
		
		float[] outer = new float[lados];
		float[] inner = new float[lados];
		
		int i, g;
		double angleStep;
		g = i = 0;
		float radioInX = radioX-(gordor*2);
		float radioInY = radioY-(gordor *2);
		// The extra 0.1 lets the last vertex at offsetAngle+angle still be produced despite float
		// drift in the running sum. Each step writes matching outer and inner points.
		for (angleStep = offsetAngle; angleStep <= (angle+offsetAngle+0.1f); angleStep += ladoGrados)
		{
			outer[i++] = (float)(radioX*Math.cos(AGRotation.degreesToRadian(angleStep)))+centerX;
			outer[i++] = (float)(radioY*Math.sin(AGRotation.degreesToRadian(angleStep)))+centerY;
			
			inner[g++] = (float)(Math.cos(AGRotation.degreesToRadian(angleStep))*radioInX)+centerX;
			inner[g++] = (float)(Math.sin(AGRotation.degreesToRadian(angleStep))*radioInY)+centerY;
		}
		
		// Each pass joins vertex h to the next one, so stopping at i-2 keeps h+3 inside the filled
		// part. The corners go in the order inner, outer, next outer, next inner.
		for (int h = 0; h < (i-2); h+=2)
		{
			AG.EM().DM().drawSquareFreeWithTexture(inner[h], inner[h+1], outer[h], outer[h+1], outer[h+2], outer[h+3], inner[h+2], inner[h+3], tRect, color, color2, flipX, flipY);
		}
	}
	/*----------------------------------------DRAW METHODS END----------------------------------------*/
	
	public AGTexture getTexture(String name)
	{
		// The whole list is scanned and later matches overwrite earlier ones, so a duplicate name
		// yields the last entry. An absent name returns null.
		AGTexture temp = null;
		for (int i = 0; i < texturesArray.size(); i++)
		{
			if (AGBasicString.compareStrings(name, texturesArray.get(i).texName.get()))
			 temp = texturesArray.get(i);
		}
		
		return temp;
	}
}
