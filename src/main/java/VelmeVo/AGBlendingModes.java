package VelmeVo;

import AGLView.AGLView_2;

import javax.microedition.khronos.opengles.GL10;

/**
 * How drawn pixels mix with what is already on screen.
 */
public enum AGBlendingModes
{
	/**
	 * Ordinary transparency: the source covers the destination by its alpha.
	 */
	Normal;

	public void apply()
	{
		AGLView_2.GLES10.glEnable(GL10.GL_BLEND);
		AGLView_2.GLES10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
}
