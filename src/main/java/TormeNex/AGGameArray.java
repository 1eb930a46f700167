package TormeNex;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;

import AGDrawManager.AGDrawManager;

import AGTextureManager.AGTexture;

/**
 * A list of elements drawn from one texture, updated and touched together. TormeNex keeps the
 * view's arrays and every composed element holds one for its children.
 */
public class AGGameArray extends AGArrayList<TorlaNix_2>
{
	/**
	 * Bound while the elements draw. Null keeps the texture that is bound already, as the children
	 * of a composed element do.
	 */
	public AGTexture refTexture;
	public boolean drawsText;
	public boolean updates;

	public boolean initiated = false;
	public boolean touchable;
	public boolean affectedByScrolling;
	public boolean affectedByZoom;
	public boolean drawable;
	public boolean affectedByBanner;
	public boolean affectedByOrientation;
	/**
	 * Touches reach this array in zoomed map coordinates (SCM().pointZoom) instead of screen ones.
	 */
	public boolean isAffectedByZoom;

	public AGGameArray(AGTexture _refTexture, boolean _drawsText, boolean _updates)
	{
		super();
		refTexture = _refTexture;
		drawsText = _drawsText;
		updates = _updates;
	}

	public void init(boolean _touchable, boolean _affectedByScrolling, boolean _affectedByZoom, boolean _drawable, boolean _affectedByBanner, boolean _affectedByOrientation, boolean _isAffectedByZoom)
	{
		touchable = _touchable;
		affectedByScrolling = _affectedByScrolling;
		affectedByZoom = _affectedByZoom;
		drawable = _drawable;
		affectedByBanner = _affectedByBanner;
		affectedByOrientation = _affectedByOrientation;
		isAffectedByZoom = _isAffectedByZoom;
		initiated = true;
	}

	@Override
	public void update(double dt)
	{
		if (updates)
		{
			super.update(dt);
		}
	}

	/**
	 * Draws every element, then every element's text, so texts sit above all the graphics.
	 */
	public void draw()
	{
		drawLimited(0, size());
	}

	/**
	 * Draws the elements in [from, to), graphics first and then texts. An array that scrolls or
	 * zooms with the view draws through the view's camera and any other one straight on screen,
	 * matching the points its touches use.
	 */
	public void drawLimited(int from, int to)
	{
		if (drawable)
		{
			// Changing the camera ends the batch, so a new one is started on this array's texture
			// (the bound one when refTexture is null).
			AG.EM().SCM().applyCamera(affectedByScrolling || affectedByZoom);
			AG.EM().DM().drawWithTexture(refTexture);
			drawRange(true, from, to);
			if (drawsText)
			{
				drawRange(false, from, to);
			}
		}
	}

	/**
	 * One pass over all elements: true draws their graphics, false their texts. A composed element
	 * calls it for its children inside its own passes, under the camera its own array set.
	 */
	public void drawArray(boolean graphicsPass)
	{
		if (drawable && (graphicsPass || drawsText))
		{
			drawRange(graphicsPass, 0, size());
		}
	}

	/**
	 * The texture bound before a graphics pass is bound again after it, so an array with its own
	 * refTexture does not change what the elements drawn after it use.
	 */
	void drawRange(boolean graphicsPass, int from, int to)
	{
		AGTexture previous = AGDrawManager.refTexture;
		if (graphicsPass && refTexture != null)
		{
			AG.EM().DM().drawWithTexture(refTexture);
		}
		for (int i = from; i < to && i < size(); i++)
		{
			if (graphicsPass)
			{
				get(i).draw();
			}
			else
			{
				get(i).drawText();
			}
		}
		if (graphicsPass && refTexture != null && previous != null && previous != refTexture)
		{
			AG.EM().DM().drawWithTexture(previous);
		}
	}

	/**
	 * Offers the touch to the elements from the top (the last drawn) down. Once one takes it, the
	 * ones below are untouched. Returns whether an element took it. An element's act may empty the
	 * array (a button that rebuilds its view), so indices past the end are skipped.
	 */
	public boolean touch(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended)
	{
		boolean taken = false;
		if (touchable)
		{
			for (int i = size() - 1; i >= 0; i--)
			{
				if (i >= size())
				{
					continue;
				}
				if (taken)
				{
					get(i).untouchElement(point, previousPoint, began, moved, ended);
				}
				else
				{
					taken = get(i).touchesElement(point, previousPoint, began, moved, ended);
				}
			}
		}
		return taken;
	}

	public void untouch(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended)
	{
		for (int i = 0; i < size(); i++)
		{
			get(i).untouchElement(point, previousPoint, began, moved, ended);
		}
	}

	/**
	 * Releases and removes every element, even in a list of pointers.
	 */
	public void deleteElements()
	{
		for (int i = 0; i < size(); i++)
		{
			AGTemplateFunctions.Delete(get(i));
		}
		clearPointers();
	}

	public void reset()
	{
		for (int i = 0; i < size(); i++)
		{
			get(i).reset();
		}
	}

	public void fixArrayPositionsByBanner(boolean bannerOnOffPrevious, boolean bannerOnTop)
	{
		if (affectedByBanner)
		{
			for (int i = 0; i < size(); i++)
			{
				get(i).fixPositionByBanner(bannerOnOffPrevious, bannerOnTop);
			}
		}
	}

	public void fixArrayPositionsByOrientationChange(float previousWidth, float previousHeight, float currentWidth, float currentHeight)
	{
		if (affectedByOrientation)
		{
			for (int i = 0; i < size(); i++)
			{
				get(i).fixPositionByOrientationChange(previousWidth, previousHeight, currentWidth, currentHeight);
			}
		}
	}

	/**
	 * An array that does not scroll moves its elements by the given offset, so they keep their
	 * place on screen while the view scrolls under them.
	 */
	public void fixArrayPositionsByScrollingChange(float scrollingX, float scrollingY)
	{
		if (!affectedByScrolling)
		{
			for (int i = 0; i < size(); i++)
			{
				get(i).moveCenterAndObjective(scrollingX, scrollingY);
			}
		}
	}

	/**
	 * Tells each element whether it scrolls with the view, which isInScreen takes into account.
	 */
	public void adjustScrollings()
	{
		for (int i = 0; i < size(); i++)
		{
			get(i).isAffectedByScrolling = affectedByScrolling;
		}
	}
}
