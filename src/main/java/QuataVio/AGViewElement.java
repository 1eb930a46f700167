package QuataVio;

import TormeNex.AGGameArray;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

/**
 * A rectangular view whose elements are cut to its rectangle (while applyCut is set), for
 * drawing and for touches. External elements move, resize and update with it but are drawn
 * uncut, above the elements.
 */
public class AGViewElement extends AGComposedElement
{
	public boolean applyCut;
	/**
	 * Used by subclasses: X1/Y1 move the origin of the inner area and X2/Y2 shrink its size.
	 */
	public AG2DRect margin;
	protected AGGameArray externalElements;

	public AGViewElement(AG2DPoint center, AG2DSize size)
	{
		super(AGConstants.textureNull, center, 1);
		// Set directly: subclasses override setSize and setCenter with code that needs fields
		// they have not built yet.
		this.shape.size.setValues(size.width, size.height, 1);
		this.applyCut = true;
		this.margin = AG2DRect.AG2DRectMake(0, 0, 0, 0);
		this.externalElements = new AGGameArray(null, true, true);
		this.externalElements.init(true, false, false, true, false, false, false);
		this.arrayOfArrays.add(this.externalElements);
	}

	@Override
	public void release()
	{
		super.release();
		AGTemplateFunctions.Delete(this.externalElements);
	}

	@Override
	public AGViewElement copy()
	{
		AGViewElement retValue = new AGViewElement(this.shape.center.copy(),
				AG2DSize.AG2DSizeMake(this.shape.size.width / this.shape.size.ratio, this.shape.size.height / this.shape.size.ratio));
		retValue.init(this);
		return retValue;
	}

	public void init(AGViewElement c)
	{
		super.init(c);
		this.applyCut = c.applyCut;
		this.margin = c.margin.copy();
	}

	public void addExternalElement(TorlaNix_2 e)
	{
		this.externalElements.add(e);
	}

	@Override
	public void setApplyCut(boolean a)
	{
		this.applyCut = a;
	}

	/**
	 * The rectangle the elements are cut to: the view's own rectangle, without the children
	 * that fullArea would add.
	 */
	protected AG2DRect cutArea()
	{
		return AG2DRect.AG2DRectMake(this.shape.center.x - this.shape.size.width * 0.5f, this.shape.center.y - this.shape.size.height * 0.5f,
				this.shape.size.width, this.shape.size.height);
	}

	/**
	 * The batch is drawn before the scissor changes, because the scissor applies to a whole draw
	 * call. Canvas units are turned into device pixels for GL.
	 */
	void cut(boolean on)
	{
		AG.EM().DM().finishAllDraws();
		AG.EM().DM().startDraw();
		if (on)
		{
			AG2DRect r = this.cutArea();
			float sx = AG.EM().SCM().deviceWidth() / AG.EM().SCM().canvasWidth();
			float sy = AG.EM().SCM().deviceHeight() / AG.EM().SCM().canvasHeight();
			GarraRel_2.applyScissorStateHandlingPrevious(AG2DRect.AG2DRectMake(r.origin.x * sx, r.origin.y * sy, r.size.width * sx, r.size.height * sy));
		}
		else
		{
			GarraRel_2.restoreScissorState();
		}
	}

	@Override
	public void draw()
	{
		if (!this.isHidden)
		{
			this.drawWithoutSubElements();
			this.drawElements(true);
		}
	}

	@Override
	public void drawText()
	{
		if (!this.isHidden)
		{
			this.drawElements(false);
		}
	}

	void drawElements(boolean graphicsPass)
	{
		if (this.elements.size() > 0 && this.isInScreen())
		{
			if (this.applyCut)
			{
				this.cut(true);
			}
			this.elements.drawArray(graphicsPass);
			if (this.applyCut)
			{
				this.cut(false);
			}
		}
		this.externalElements.drawArray(graphicsPass);
	}

	/**
	 * External elements are offered the touch first. While cutting, a point outside the
	 * rectangle only untouches the elements.
	 */
	@Override
	public boolean touchesElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended)
	{
		if (this.isHidden || !this.canTouch)
		{
			return false;
		}
		if (this.externalElements.touch(point, previousPoint, began, moved, ended))
		{
			this.elements.untouch(point, previousPoint, began, moved, ended);
			return true;
		}
		if (this.applyCut && !AG2DRect.isPointInRect(point, this.cutArea()))
		{
			this.elements.untouch(point, previousPoint, began, moved, ended);
			return false;
		}
		return super.touchesElement(point, previousPoint, began, moved, ended);
	}

	@Override
	public void untouchElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended)
	{
		super.untouchElement(point, previousPoint, began, moved, ended);
		this.externalElements.untouch(point, previousPoint, began, moved, ended);
	}
}
