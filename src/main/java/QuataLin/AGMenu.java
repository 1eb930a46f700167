package QuataLin;

import TormeNex.AGArrayList;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;

import AGModifiers.AGActBasic;

import AGMoneyManager.AGCurrency;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.ElveVik;

/**
 * The description of a menu (pop-up): its table values (size and flags), the parameters of one
 * showing (the use and information fields, set on a copy of the table entry), and the builder
 * of its elements, getMenuArray, which AGMenus and GMMenu implement.
 */
public class AGMenu extends AGEnumBase
{
	/**
	 * The tick of "select all" and the send button of the open friend selector, or null.
	 */
	public static TorlaNix_2 selectAllTickIconFBMultiFriendSelector = null;
	public static TorlaNix_2 sendButtonFBMultiFriendSelector = null;

	public boolean freeDistribution, isHorizontal, isInfinite, isGameMenu, recreate, haveCloseButton;
	public float widthMenu, heightMenu;

	public long useValue;
	public AGBasicString useString, useString2, useString3;
	public boolean useBoolean;
	public AG2DRectTexture useTexture;
	public TorlaNix_2 useElement;
	boolean useElementOwned;
	public boolean duplicateByVideo;
	public AGCurrency selectedCurrency;

	public TorlaNix_2 informationImageElement;
	public AG2DRectTexture informationImage;
	public AGBasicString informationTitleKey, informationDescriptionKey, informationMenuTitle;
	public boolean okButtonVariable, informationHaveCloseButton;
	public AGActBasic actInAcceptButton, actToAddInCloseActivity;

	public AGMenu(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float widthMenu, float heightMenu, boolean recreate, boolean haveCloseButton)
	{
		super(value);
		this.freeDistribution = freeDistribution;
		this.isHorizontal = isHorizontal;
		this.isInfinite = isInfinite;
		this.isGameMenu = isGameMenu;
		this.widthMenu = widthMenu;
		this.heightMenu = heightMenu;
		this.recreate = recreate;
		this.haveCloseButton = haveCloseButton;
		this.useString = new AGBasicString(null);
		this.useString2 = new AGBasicString(null);
		this.useString3 = new AGBasicString(null);
		this.informationTitleKey = new AGBasicString(null);
		this.informationDescriptionKey = new AGBasicString(null);
		this.informationMenuTitle = new AGBasicString(null);
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(this.useString);
		AGTemplateFunctions.Delete(this.useString2);
		AGTemplateFunctions.Delete(this.useString3);
		AGTemplateFunctions.Delete(this.informationTitleKey);
		AGTemplateFunctions.Delete(this.informationDescriptionKey);
		AGTemplateFunctions.Delete(this.informationMenuTitle);
		if (this.useElementOwned)
		{
			AGTemplateFunctions.Delete(this.useElement);
		}
		super.release();
	}

	@Override
	public AGMenu copy()
	{
		AGMenu retValue = new AGMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		retValue.init(this);
		return retValue;
	}

	/**
	 * Copies the parameters of a showing. Elements and acts are shared, not copied.
	 */
	public void init(AGMenu other)
	{
		super.init(other);
		this.useValue = other.useValue;
		this.useString.set(other.useString.get());
		this.useString2.set(other.useString2.get());
		this.useString3.set(other.useString3.get());
		this.useBoolean = other.useBoolean;
		this.useTexture = other.useTexture;
		this.useElement = other.useElement;
		this.duplicateByVideo = other.duplicateByVideo;
		this.selectedCurrency = other.selectedCurrency;
		this.informationImageElement = other.informationImageElement;
		this.informationImage = other.informationImage;
		this.informationTitleKey.set(other.informationTitleKey.get());
		this.informationDescriptionKey.set(other.informationDescriptionKey.get());
		this.informationMenuTitle.set(other.informationMenuTitle.get());
		this.okButtonVariable = other.okButtonVariable;
		this.informationHaveCloseButton = other.informationHaveCloseButton;
		this.actInAcceptButton = other.actInAcceptButton;
		this.actToAddInCloseActivity = other.actToAddInCloseActivity;
	}

	public float width()
	{
		return this.widthMenu;
	}

	public float height()
	{
		return this.heightMenu;
	}

	/**
	 * Builds the elements of the menu ref. anchor has the panel's natural size and center, and
	 * menuBackground is the panel. Null here: the subclasses build their menus.
	 */
	public AGArrayList<TorlaNix_2> getMenuArray(TorlaNix_2 anchor, TorlaNix_2 menuBackground, AGMenu ref)
	{
		return null;
	}

	/**
	 * The title label, centered in the top band (96 high) of the anchor, leaving room for the
	 * close button at the right.
	 */
	public QualeLin createTitle(TorlaNix_2 anchor, TorlaNix_2 panel, String text)
	{
		QualeLin title = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + anchor.shape.size.height * 0.5f - 48.0f),
				AG2DSize.AG2DSizeMake(anchor.shape.size.width - 160.0f, 70.0f), text);
		title.colorize(ElveVik.titleColor);
		return title;
	}

	/**
	 * With owned set, the menu deletes the element when it is released.
	 */
	public void setUseElement(TorlaNix_2 element, boolean owned)
	{
		this.useElement = element;
		this.useElementOwned = owned;
	}
}
