package AGConstants;

import BrabeRix.AG2DRectTexture;

/**
 * Rects on the buttons atlas for the menus: the white end caps and centre strip under the cost
 * of the bottom buttons, tinted by their callers.
 */
public class AGConstantMenus
{
	public static final AG2DRectTexture baseInferiorBotonesDerecha = AG2DRectTexture.AG2DRectTextureMake(133,2,10,16,1024,1024);
	public static final AG2DRectTexture baseInferiorBotonesIzquierda = AG2DRectTexture.AG2DRectTextureMake(217,2,10,16,1024,1024);
	public static final AG2DRectTexture baseInferiorBotonesCentro = AG2DRectTexture.AG2DRectTextureMake(231,2,4,16,1024,1024);
}
