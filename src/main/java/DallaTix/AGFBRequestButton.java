package DallaTix;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGLanguage.AGLanguage;

import TorlaNix.AGComposedElement;

import RalnoLix.AG;

import VelmeVo.AGFBActionType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;

import QualeLin.QualeLin;

import ElveVik.Tx;

/**
 * Row of the requests menu: the sender's picture and name, what the request is about and a tick
 * while it is selected. Touching it selects or deselects the request; a request that waits or
 * is finished is dimmed and cannot be touched.
 */
public class AGFBRequestButton extends RenlaLioComposed
{
	public AGFBRequest request;
	AGIcon tick;
	
	public AGFBRequestButton(AG2DPoint center, AG2DSize size, AGFBRequest aRequest)
	{
		super(center, size, Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.8f);
		request = aRequest;
		request.buttonRef = this;
		
		AGAct toggle = new AGAct(AGObjective.get(AGObjective.Constants.RequestsActiveUnactiveRequest), false, 0, 0);
		toggle.request = request;
		request.activityRef = toggle;
		setActivity(toggle);
		
		float left = shape.center.x - shape.size.width * 0.5f;
		
		// The picture lives in the online texture, so it is drawn by a child that binds it.
		AGComposedElement picture = new AGComposedElement(AGConstants.textureNull, shape.center.copy(), 1.0f);
		picture.elements.refTexture = AG.EM().TM().textureOnline;
		picture.addElement(new AGIcon(request.from.userImage, AG2DPoint.AG2DPointMake(left + shape.size.height * 0.5f, shape.center.y), 0.9f));
		addElement(picture);
		
		QualeLin name = new QualeLin(AG2DPoint.AG2DPointMake(shape.center.x - shape.size.width * 0.05f, shape.center.y + shape.size.height * 0.2f),
				AG2DSize.AG2DSizeMake(shape.size.width * 0.5f, shape.size.height * 0.4f), request.from.first_name);
		name.alignment = QualeLinAlign.IzquierdaCentrado;
		name.setTextSizeAndObjective(0.8f);
		addElement(name);
		
		// Turn requests carry no object, so their row shows only the sender.
		if (request.object != null)
		{
			String key = (request.action_type == AGFBActionType.send) ? request.object.requestDialogTitleSend : request.object.requestDialogTitleAskfor;
			QualeLin about = new QualeLin(AG2DPoint.AG2DPointMake(shape.center.x - shape.size.width * 0.05f, shape.center.y - shape.size.height * 0.2f),
					AG2DSize.AG2DSizeMake(shape.size.width * 0.5f, shape.size.height * 0.35f), AGLanguage.shared().get(key));
			about.alignment = QualeLinAlign.IzquierdaCentrado;
			about.haveShadow = false;
			about.setTextSizeAndObjective(0.6f);
			addElement(about);
		}
		
		tick = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(shape.center.x + shape.size.width * 0.4f, shape.center.y), 0.6f);
		addElement(tick);
		reset();
	}
	
	@Override
	public void release()
	{
		if (request.buttonRef == this)
		{
			request.buttonRef = null;
			request.activityRef = null;
		}
		tick = null;
		super.release();
	}
	
	/**
	 * Shows the tick for a selected request and dims the row once the request waits or is
	 * finished.
	 */
	@Override
	public void reset()
	{
		super.reset();
		tick.setIsHidden(!request.actived);
		boolean open = !request.waiting && !request.finalizada;
		applyColorAndObjectiveValue(open ? 1.0f : 0.5f);
		setCanTouch(open);
	}
}
