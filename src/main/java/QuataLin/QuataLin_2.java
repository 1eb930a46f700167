package QuataLin;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import AGInAppPurchases.AGObjectStore;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import QualeLin.AGBasicString;

import QuataVio.AGViewManaged;

/**
 * The menu manager. An open menu is an AGViewManaged panel in AG.EM().AM().buttonsMenuSuperior
 * whose ID is the menu's value; the last one is on top and takes the touches. Menus added direct
 * are created on the next update, on top of the others; the rest wait until no menu is showing,
 * one at a time. A panel is removed by flagging it eliminat, and its array drops it.
 */
public class QuataLin_2
{
	public boolean isShowingMenu;
	/**
	 * The flag is negative: false draws the black background under the top menu.
	 */
	public boolean noBlackBackground;
	/**
	 * A pop-up drawn above everything and touched first, or null.
	 */
	public TorlaNix_2 popUpMenuActual;
	/**
	 * The product the store menus show.
	 */
	public AGObjectStore selectedProduct;

	AGArrayList<AGMenu> menusToCreate;
	AGArrayList<AGMenu> menusWaiting;

	public QuataLin_2()
	{
		this.isShowingMenu = false;
		this.noBlackBackground = false;
		this.popUpMenuActual = null;
		this.selectedProduct = null;
		// The menus belong to their tables and callers.
		this.menusToCreate = new AGArrayList<AGMenu>();
		this.menusToCreate.justPointers = true;
		this.menusWaiting = new AGArrayList<AGMenu>();
		this.menusWaiting.justPointers = true;
	}

	public synchronized void addMenu(AGMenu menu, boolean direct)
	{
		if (direct)
		{
			this.menusToCreate.add(menu);
		}
		else
		{
			this.menusWaiting.add(menu);
		}
	}

	public void addMenuDirectNoAddToArray(AGMenu menu)
	{
		this.addMenu(menu, true);
	}

	/**
	 * Creates the menu now instead of on the next update.
	 */
	public synchronized void addMenuInstantly(AGMenu menu)
	{
		this.createMenu(menu);
	}

	/**
	 * A menu already open is created again only when it has recreate set; the old panel goes.
	 * Otherwise the new one waits until no menu shows, as two rewards of one kind do.
	 */
	void createMenu(AGMenu menu)
	{
		AGViewManaged open = this.panelOf(menu.value);
		if (open != null)
		{
			if (!menu.recreate)
			{
				this.menusWaiting.add(menu);
				return;
			}
			open.eliminat = true;
		}
		AGMenus.createMenu(menu);
		this.isShowingMenu = true;
	}

	AGGameArray panels()
	{
		return AG.EM().AM().buttonsMenuSuperior;
	}

	AGViewManaged topPanel()
	{
		for (int i = this.panels().size() - 1; i >= 0; i--)
		{
			TorlaNix_2 p = this.panels().get(i);
			if (p instanceof AGViewManaged && !p.eliminat)
			{
				return (AGViewManaged) p;
			}
		}
		return null;
	}

	AGViewManaged panelOf(int menuValue)
	{
		for (int i = 0; i < this.panels().size(); i++)
		{
			TorlaNix_2 p = this.panels().get(i);
			if (p instanceof AGViewManaged && !p.eliminat && AGBasicString.intValueOfString(p.getID()) == menuValue)
			{
				return (AGViewManaged) p;
			}
		}
		return null;
	}

	public synchronized void update(double dt)
	{
		this.isShowingMenu = this.topPanel() != null;
		while (this.menusToCreate.size() > 0)
		{
			AGMenu menu = this.menusToCreate.get(0);
			this.menusToCreate.removePointer(0);
			this.createMenu(menu);
		}
		if (!this.isShowingMenu && this.menusWaiting.size() > 0)
		{
			AGMenu menu = this.menusWaiting.get(0);
			this.menusWaiting.removePointer(0);
			this.createMenu(menu);
		}

		if (this.popUpMenuActual != null)
		{
			this.popUpMenuActual.update(dt);
			if (this.popUpMenuActual.eliminat)
			{
				AGTemplateFunctions.Delete(this.popUpMenuActual);
				this.popUpMenuActual = null;
			}
		}
	}

	/**
	 * The value of the top menu, or -1 when none is showing.
	 */
	public int actualMenuShowed()
	{
		AGViewManaged top = this.topPanel();
		return (top != null) ? AGBasicString.intValueOfString(top.getID()) : -1;
	}

	public boolean menuShowingOrToCreate()
	{
		return this.isShowingMenu || this.menusToCreate.size() > 0 || this.menusWaiting.size() > 0;
	}

	/**
	 * Removes the menu with this value, open or still to be created. Returns whether there was
	 * one.
	 */
	public synchronized boolean removeMenu(int menuValue)
	{
		boolean removed = false;
		AGViewManaged open = this.panelOf(menuValue);
		while (open != null)
		{
			open.eliminat = true;
			removed = true;
			open = this.panelOf(menuValue);
		}
		removed = this.removeFrom(this.menusToCreate, menuValue) || removed;
		removed = this.removeFrom(this.menusWaiting, menuValue) || removed;
		this.isShowingMenu = this.topPanel() != null;
		return removed;
	}

	boolean removeFrom(AGArrayList<AGMenu> menus, int menuValue)
	{
		boolean removed = false;
		for (int i = 0; i < menus.size(); i++)
		{
			if (menus.get(i).value == menuValue)
			{
				menus.removePointer(i--);
				removed = true;
			}
		}
		return removed;
	}

	public void removeMenuByNumber(int menuValue)
	{
		this.removeMenu(menuValue);
	}

	/**
	 * The back button: runs the top menu's close or back button. A menu without one stays, but
	 * the press still counts as handled. False when no menu is showing.
	 */
	public synchronized boolean removeLast()
	{
		AGViewManaged top = this.topPanel();
		if (top == null)
		{
			return false;
		}
		top.doManagedActivity();
		return true;
	}

	/**
	 * Removes the top menu, whether it can be closed or not.
	 */
	public synchronized void removeLastForced()
	{
		AGViewManaged top = this.topPanel();
		if (top != null)
		{
			top.eliminat = true;
		}
		this.isShowingMenu = this.topPanel() != null;
	}

	/**
	 * Removes the open menus and the ones still to be created.
	 */
	public synchronized void removeAllMenus()
	{
		for (int i = 0; i < this.panels().size(); i++)
		{
			if (this.panels().get(i) instanceof AGViewManaged)
			{
				this.panels().get(i).eliminat = true;
			}
		}
		this.menusToCreate.clearPointers();
		this.menusWaiting.clearPointers();
		this.isShowingMenu = false;
	}

	/**
	 * Shows popUp at the top center of the canvas: it slides down from above the edge, stays 3
	 * seconds and slides back out, then it is deleted. It replaces the pop-up shown before.
	 */
	public void addDynamicPopUpMenu(TorlaNix_2 popUp)
	{
		AGTemplateFunctions.Delete(this.popUpMenuActual);
		float x = AG.EM().SCM().canvasWidth() * 0.5f;
		float hidden = AG.EM().SCM().canvasHeight() + popUp.shape.size.height * 0.5f;
		popUp.setCenterAndObjective(x, hidden);
		// Moves one canvas height per second.
		popUp.setUpdateSpeed(AG.EM().SCM().canvasHeight());
		popUp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, x, AG.EM().SCM().canvasHeight() * 0.8f));
		popUp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, 3));
		popUp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, x, hidden));
		popUp.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		this.popUpMenuActual = popUp;
	}

	/**
	 * Called last when the arrays draw, so the pop-up is on top.
	 */
	public void drawPopUpMenu()
	{
		if (this.popUpMenuActual != null)
		{
			AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
			this.popUpMenuActual.draw();
			this.popUpMenuActual.drawText();
		}
	}
}
