package AGModifiers;

import TormeNex.AGArrayList;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;
import VelmeVo.AGIdioma;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.RenlaLioState;

import DallaTix.DallaTixUser;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGMoneyManager.AGCurrency;

import AGCompletionHandler.AGCompletionHandler;

import AGObject.AGObject_2;

import AGRelations.AGRelationPosition;

import MidaVel.AGNumber;

import QualeLin.AGBasicString;

import TeltaTo.TeltaTo_2;

import EltaTia.ObjectStore;

/**
 * An act: one objective (an AGObjective or GMObjective entry) applied to an element, with the
 * parameters the objective reads. Its target is the element given with setElement, or else the
 * element it is applied to.
 *
 * An element runs a queued act by calling applyModifier, update and isFinished every frame until
 * it is finished. The objective is applied once per run: while isFinished last reported the run
 * unfinished, further calls only apply again objectives that count frames (Wait, DeleteElement).
 * A button applies its act once per press and calls update every frame.
 */
public class AGActBasic extends AGObject_2
{
	public AGBasicObjective objective;
	public AGSound soundID;
	public boolean boolForUse, boolForUse2, boolForUse3;
	public float floatForUse, floatForUse2, floatForUse3;
	public AGBasicString stringForUse, stringForUse2;
	public AGBasicString requestTitle, requestMessage, data;
	public TorlaNix_2 elemForRef;
	public TorlaNix_2 elemMemoryManaged;
	public AGArrayList<TorlaNix_2> references;
	public AG2DPoint pointRef;
	public AG2DRectTexture tex;
	public AGCurrency currency;
	public AGNumber<Integer> integerRef;
	public DallaTixUser usr;
	public AGBasicOpenGraph og;
	public AGArrayList<AGBasicString> usersTo;
	public AGFBActionType actionType;
	public AGActBasic videoRewardActivity;

	TorlaNix_2 element;
	float value, value2;
	/**
	 * False makes the act finished as soon as it is applied, without waiting for the objective.
	 */
	boolean waitToFinish;
	AGActBasic actForUse;
	boolean applied;
	boolean seenUnfinished;

	public AGActBasic(AGBasicObjective objective)
	{
		this.objective = objective;
		this.soundID = AGSound.get(AGSound.Constants.Null);
		this.stringForUse = new AGBasicString("");
		this.stringForUse2 = new AGBasicString("");
		// The referenced elements belong to their menus.
		this.references = new AGArrayList<TorlaNix_2>();
		this.references.justPointers = true;
		this.waitToFinish = true;
		this.applied = false;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(this.stringForUse);
		AGTemplateFunctions.Delete(this.stringForUse2);
		AGTemplateFunctions.Delete(this.references);
		super.release();
	}

	@Override
	public AGActBasic copy()
	{
		AGActBasic retValue = new AGActBasic(this.objective);
		retValue.init(this);
		return retValue;
	}

	/**
	 * Elements, points, numbers and menus are shared with the original; strings and the reward
	 * act are copied.
	 */
	public void init(AGActBasic o)
	{
		super.init(o);
		this.objective = o.objective;
		this.soundID = o.soundID;
		this.boolForUse = o.boolForUse;
		this.boolForUse2 = o.boolForUse2;
		this.boolForUse3 = o.boolForUse3;
		this.floatForUse = o.floatForUse;
		this.floatForUse2 = o.floatForUse2;
		this.floatForUse3 = o.floatForUse3;
		this.stringForUse.set(o.stringForUse.get());
		this.stringForUse2.set(o.stringForUse2.get());
		this.requestTitle = (o.requestTitle != null) ? o.requestTitle.copy() : null;
		this.requestMessage = (o.requestMessage != null) ? o.requestMessage.copy() : null;
		this.data = (o.data != null) ? o.data.copy() : null;
		this.elemForRef = o.elemForRef;
		this.elemMemoryManaged = o.elemMemoryManaged;
		this.references.addObjects(o.references);
		this.pointRef = o.pointRef;
		this.tex = o.tex;
		this.currency = o.currency;
		this.integerRef = o.integerRef;
		this.usr = o.usr;
		this.og = o.og;
		this.usersTo = o.usersTo;
		this.actionType = o.actionType;
		this.videoRewardActivity = (o.videoRewardActivity != null) ? o.videoRewardActivity.copy() : null;
		this.element = o.element;
		this.value = o.value;
		this.value2 = o.value2;
		this.waitToFinish = o.waitToFinish;
		this.actForUse = (o.actForUse != null) ? o.actForUse.copy() : null;
	}

	TorlaNix_2 target(TorlaNix_2 e)
	{
		return (this.element != null) ? this.element : e;
	}

	/**
	 * Applies the objective to the target; e may be null for objectives that need no element.
	 * Returns false when nothing was applied because the run applied before is still unfinished,
	 * as isFinished last reported.
	 */
	public boolean applyModifier(TorlaNix_2 e)
	{
		boolean continuing = this.applied && this.seenUnfinished;
		if (continuing && this.objective.value != AGObjective.Constants.Wait.value && this.objective.value != AGObjective.Constants.DeleteElement.value)
		{
			return false;
		}
		if (!continuing)
		{
			this.applied = true;
			this.seenUnfinished = false;
			if (this.soundID.value != AGSound.Constants.Null.value)
			{
				this.soundID.playSound();
			}
		}
		this.objective.activityObjective(this, this.target(e));
		return true;
	}

	/**
	 * Applies the act on the next frame, from the game loop, for callers on other threads.
	 */
	public void applyModifierExtern(TorlaNix_2 e)
	{
		if (e != null)
		{
			this.element = e;
		}
		AGActComposed.addExtern(this);
	}

	public boolean isFinished(TorlaNix_2 e)
	{
		boolean finished = !this.waitToFinish || this.objective.isFinished(this, this.target(e));
		this.seenUnfinished = !finished;
		return finished;
	}

	public boolean isLoopAct()
	{
		return false;
	}

	public void update(double dt)
	{
	}

	public void setElement(TorlaNix_2 t)
	{
		this.element = t;
	}

	public void setSound(AGSound s)
	{
		this.soundID = s;
	}

	public float value()
	{
		return this.value;
	}

	public float value2()
	{
		return this.value2;
	}

	public void setValue(float v)
	{
		this.value = v;
	}

	public void setValue2(float v)
	{
		this.value2 = v;
	}

	public void setVideoRewardActivity(AGActBasic a)
	{
		this.videoRewardActivity = a;
	}

	public AGActBasic getVideoRewardActivity()
	{
		return this.videoRewardActivity;
	}

	/**
	 * The act of the accept button of an Information menu, or the effect that AddEffect adds.
	 */
	public AGActBasic getActForUse()
	{
		return this.actForUse;
	}

	public void saveValues()
	{
	}

	public void customAct()
	{
	}

	// Values of the specialised acts; the base act has none.

	public AGColor getColor()
	{
		return null;
	}

	public AG2DSize getSize()
	{
		return null;
	}

	public AGBasicString getString()
	{
		return null;
	}

	public void setString(AGBasicString s)
	{
	}

	public AGBasicString getInterchangeString()
	{
		return null;
	}

	public void setInterchangeString(AGBasicString s)
	{
	}

	/**
	 * The texture of ChangeTexture, or the image of an Information menu.
	 */
	public AG2DRectTexture getTexCoords()
	{
		return this.tex;
	}

	public TeltaTo_2 getView()
	{
		return null;
	}

	public AGIdioma getIdioma()
	{
		return null;
	}

	public AGCompletionHandler getHandler()
	{
		return null;
	}

	public AGMenu getMenu()
	{
		return null;
	}

	public boolean getDirect()
	{
		return false;
	}

	public AGRelationPosition getMoveDirection()
	{
		return null;
	}

	public RenlaLioState buttonState()
	{
		return null;
	}

	public AGObject_2 getNewActivity()
	{
		return null;
	}

	public AGArrayList<TorlaNix_2> getElementsToAdd()
	{
		return null;
	}

	public AGBasicString getLink()
	{
		return null;
	}

	public AGBasicString getName()
	{
		return null;
	}

	public AGBasicString getCaption()
	{
		return null;
	}

	public AGBasicString getDescription()
	{
		return null;
	}

	public AGBasicString getPictureURL()
	{
		return null;
	}

	public AGBasicString getKeyReward()
	{
		return null;
	}

	public int getCoinsReward()
	{
		return 0;
	}

	public AGActBasic getSucceedShareAct()
	{
		return null;
	}

	public AGActBasic getCancelledShareAct()
	{
		return null;
	}

	// Acts built from parameters. The fields set are the ones the objective's case reads; a null
	// string leaves the field empty.

	static AGActBasic make(AGObjective.Constants c, float value, float value2, String string, String string2)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(c));
		act.value = value;
		act.value2 = value2;
		if (string != null)
		{
			act.stringForUse.set(string);
		}
		if (string2 != null)
		{
			act.stringForUse2.set(string2);
		}
		return act;
	}

	/**
	 * Shows a rewarded video; the act set with setVideoRewardActivity runs when it is watched.
	 */
	public static AGActBasic showRewardedVideo(String context, String which)
	{
		return make(AGObjective.Constants.ShowRewardedVideoAd, 0, 0, context, which);
	}

	/**
	 * Spends price from currency and runs onSuccess; without enough currency it opens the menu
	 * to buy more instead.
	 */
	public static AGActBasic canPurchase(long price, AGCurrency currency, boolean saveOnline, String context, String which, AGActBasic onSuccess)
	{
		return new CanPurchase(price, currency, saveOnline, context, which, onSuccess);
	}

	public static AGActBasic addCurrency(long amount, AGCurrency currency, boolean isBought, String context, String which)
	{
		AGActBasic act = make(AGObjective.Constants.AddCurrency, amount, 0, context, which);
		act.currency = currency;
		act.boolForUse = isBought;
		return act;
	}

	public static AGActBasic addCurrencyToAddInUpdate(long amount, AGObjectStoreType type, boolean isBought, String context, String which)
	{
		AGActBasic act = make(AGObjective.Constants.AddCurrencyToAddInUpdate, type.value, amount, context, which);
		act.boolForUse = isBought;
		return act;
	}

	/**
	 * Gives amount of the type's currency; the coins fly from (x, y) with the given size.
	 */
	public static AGActBasic giveCurrencyNormalOrVisual(long amount, AGObjectStoreType type, boolean isBought, float x, float y, float size, String context, String which)
	{
		AGActBasic act = make(AGObjective.Constants.GiveCurrencyNormalOrVisual, type.value, amount, context, which);
		act.boolForUse = isBought;
		act.floatForUse = x;
		act.floatForUse2 = y;
		act.floatForUse3 = size;
		return act;
	}

	/**
	 * As giveCurrencyNormalOrVisual, from the point itself (not a copy), read when the act runs.
	 */
	public static AGActBasic giveCurrencyNormalOrVisualReferencedPoint(long amount, AGObjectStoreType type, boolean isBought, AG2DPoint from, float size, String context, String which)
	{
		AGActBasic act = giveCurrencyNormalOrVisual(amount, type, isBought, 0, 0, size, context, which);
		act.pointRef = from;
		return act;
	}

	public static AGActBasic givePurchasedItem(String idItemStore, boolean fromStoreQueue)
	{
		AGActBasic act = make(AGObjective.Constants.GivePurchase, 0, 0, idItemStore, null);
		act.boolForUse = fromStoreQueue;
		return act;
	}

	public static AGActBasic compraInAppPurchase(ObjectStore.Constants item, String context)
	{
		return compraInAppPurchaseByNum(item.value, context);
	}

	public static AGActBasic compraInAppPurchaseByNum(int objectStoreValue, String context)
	{
		return make(AGObjective.Constants.Comprar, objectStoreValue, 0, context, null);
	}

	public static AGActBasic showInterstitialOfInAppPurchase(int objectStoreValue, String context)
	{
		return make(AGObjective.Constants.InterstitialOfInAppPurchase, objectStoreValue, 0, context, null);
	}

	/**
	 * Opens an Information menu; closeAct is added to its close activity and acceptAct is the
	 * accept button's act.
	 */
	public static AGActBasic showInformationMenu(TorlaNix_2 element, AG2DRectTexture image, String menuTitle, String informationTitle, String informationDescription, boolean okButtonVariable, boolean show, boolean haveCloseButton, AGActBasic closeAct, AGActBasic acceptAct)
	{
		AGActBasic act = new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Information), show);
		act.elemMemoryManaged = element;
		act.tex = image;
		act.stringForUse.set(menuTitle);
		act.requestTitle = new AGBasicString(informationTitle);
		act.requestMessage = new AGBasicString(informationDescription);
		act.boolForUse = okButtonVariable;
		act.boolForUse2 = show;
		act.boolForUse3 = haveCloseButton;
		act.videoRewardActivity = closeAct;
		act.actForUse = acceptAct;
		return act;
	}

	public static AGActBasic sendRequestFB(AGBasicOpenGraph og, String title, String message, AGArrayList<AGBasicString> usersTo, AGFBActionType type, String data)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookSendRequest));
		act.og = og;
		act.requestTitle = (title != null) ? new AGBasicString(title) : null;
		act.requestMessage = (message != null) ? new AGBasicString(message) : null;
		act.usersTo = usersTo;
		act.actionType = type;
		act.data = (data != null) ? new AGBasicString(data) : null;
		return act;
	}

	public static AGActBasic askforOpenGraph(AGBasicOpenGraph og)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskForOpenGraph));
		act.og = og;
		return act;
	}

	public static AGActBasic sendOpenGraph(AGBasicOpenGraph og)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookSendOpenGraph));
		act.og = og;
		return act;
	}

	/**
	 * A null placement is stored empty, which opens the default offerwall.
	 */
	public static AGActBasic openIronSourceOfferwall(String placement)
	{
		return make(AGObjective.Constants.OpenOfferwall, 0, 0, (placement != null) ? placement : "", null);
	}

	public static AGActBasic sfx_Explosion(float x, float y, float size, AG2DRectTexture tex)
	{
		AGActBasic act = make(AGObjective.Constants.SFX_Explosion, x, y, null, null);
		act.floatForUse = size;
		act.tex = tex;
		return act;
	}

	/**
	 * value counts the elapsed seconds up to value2.
	 */
	public static AGActBasic wait(float seconds)
	{
		return make(AGObjective.Constants.Wait, 0, seconds, null, null);
	}

	public static AGActBasic removeLateralButton(TorlaNix_2 button)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveLateralButton));
		act.elemForRef = button;
		return act;
	}

	public static AGActBasic updateLateralButtons(boolean right)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.UpdateLateralButtons));
		act.boolForUse = right;
		return act;
	}

	public static AGActBasic changeUpdateIfMenuSuperiorEnabled(TorlaNix_2 element, boolean enabled)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.ChangeUpdateIfMenuSuperiorEnabled));
		act.elemForRef = element;
		act.boolForUse = enabled;
		return act;
	}

	/**
	 * Frames the element on a later update; with checksMenu it waits until no menu is showing.
	 */
	public static AGActBasic enmarcaElement(TorlaNix_2 element, boolean checksMenu)
	{
		AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcaOnUpdate));
		act.setElement(element);
		act.boolForUse = checksMenu;
		return act;
	}

	/**
	 * The act of canPurchase. value is the price and actForUse the act bought.
	 */
	static class CanPurchase extends AGActBasic
	{
		CanPurchase(long price, AGCurrency currency, boolean saveOnline, String context, String which, AGActBasic onSuccess)
		{
			super(AGObjective.get(AGObjective.Constants.SpendCurrency));
			this.value = price;
			this.currency = currency;
			this.boolForUse = saveOnline;
			this.stringForUse.set(context);
			this.stringForUse2.set(which);
			this.actForUse = onSuccess;
		}

		@Override
		public CanPurchase copy()
		{
			CanPurchase retValue = new CanPurchase((long) this.value, this.currency, this.boolForUse, null, null, null);
			retValue.init(this);
			return retValue;
		}

		@Override
		public boolean applyModifier(TorlaNix_2 e)
		{
			if (this.applied && this.seenUnfinished)
			{
				return false;
			}
			this.applied = true;
			this.seenUnfinished = false;
			if (this.soundID.value != AGSound.Constants.Null.value)
			{
				this.soundID.playSound();
			}
			long price = (long) this.value;
			if (this.currency.canSpend(price))
			{
				this.currency.spendCurrency(price, true, this.boolForUse, this.stringForUse.get(), this.stringForUse2.get());
				return this.actForUse.applyModifier(this.target(e));
			}
			this.currency.createMenuBuyForCantity(price, this.stringForUse.get());
			return false;
		}

		@Override
		public boolean isFinished(TorlaNix_2 e)
		{
			this.seenUnfinished = !this.actForUse.isFinished(this.target(e));
			return !this.seenUnfinished;
		}

		@Override
		public void update(double dt)
		{
			this.actForUse.update(dt);
		}
	}
}
