package GameElements;

import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import TorlaNix.TorlaNix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.Tx;

import NorleTix.Enhancers;
import NorleTix.GMObjective;

/**
 * Button of one enhancer on the technologies map, at the enhancer's map position. Touching it
 * selects the enhancer; initButton redraws it from the enhancer's state.
 */
public class MapButton extends RenlaLio_2
{
	public Enhancers enhancer;
	
	public MapButton(Enhancers anEnhancer)
	{
		super(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(anEnhancer.x, anEnhancer.y));
		enhancer = anEnhancer;
		enhancer.mapButtonRef = this;
		setActivity(new AGAct(GMObjective.get(GMObjective.Constants.SelectEnhancer), false, enhancer.value, 0));
		initButton();
	}
	
	/**
	 * The enhancer's reference is cleared only while it still points here, since a newer map may
	 * already have replaced it.
	 */
	@Override
	public void release()
	{
		if (enhancer.mapButtonRef == this)
			enhancer.mapButtonRef = null;
		super.release();
	}
	
	/**
	 * Frame in the enhancer's colour and its icon. A node that cannot be unlocked yet has a grey
	 * icon; a node with a level shows level/max below its centre.
	 */
	public void initButton()
	{
		this.elements.deleteElements();
		
		AGIcon frame = new AGIcon(Tx.blockCircleWhiteMarco, shape.center.copy(), 1);
		frame.setColorAndObjective(enhancer.colorOfCurrency());
		addElement(frame);
		
		TorlaNix_2 icon = enhancer.enhancerIcon(shape.center.x, shape.center.y, 1);
		addElement(icon);
		
		if (!enhancer.canBeUnlocked())
		{
			icon.setColorAndObjective(AGColor.AGColorGrey);
		}
		else if (enhancer.isEnabled())
		{
			QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y - 56), AG2DSize.AG2DSizeMake(90, 30),
					AGBasicString.format("%d/%d", enhancer.level, Enhancers.maxLevel));
			label.setTextSizeAndObjective(0.6f);
			addElement(label);
		}
	}
}
