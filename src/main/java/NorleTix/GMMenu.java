package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import GameManager.GM;

import Menus.MainMenu;

public class GMMenu extends AGMenu 
	{
    public static final String TAG = "GMMenu";
	public static TorlaNix_2 baseToCopy;
	public static final float heightMenuRegionCut = 482f;
	public static final float multiplierHeightMenuRegionCut = 0.0815f;
	public static final float widthMenuRegionCut = 520f;
	/**
	 * Number of game menus: the values between the engine's menus and LIMIT.
	 */
	public static final int limit = Constants.LIMIT.value-AGMenus.limit-1;
	/**
	 * One entry per Constants value, in declaration order. The index is value-AGMenus.limit-1, so
	 * adding a constant means adding its entry at the same position. The Null entry is the only
	 * one built with isGameMenu true.
	 */
	public static GMMenu[] gameMenus =
		{
		new GMMenu(Constants.Null.value, true, false, false, true, 560f, 580f, false, true),
		new GMMenu(Constants.UpgradesMenu.value, true, false, false, false, 560f, 780f, false, true),
		new GMMenu(Constants.CannonsMenu.value, true, false, false, false, 560f, 780f, false, true),
		new GMMenu(Constants.BackgroundsMenu.value, true, false, false, false, 560f, 780f, false, true),
		new GMMenu(Constants.TemporalUpgrades.value, true, false, false, false, 560f, 580f, false, true),
		new GMMenu(Constants.ContinueGame.value, true, false, false, false, 580f, 820f, false, false),
		new GMMenu(Constants.Results.value, true, false, false, false, 560f, 724f, false, false),
		new GMMenu(Constants.Offers.value, true, false, false, false, 560f, 780f, false, true),
		new GMMenu(Constants.BoosterInfo.value, true, false, false, false, 560f, 780f, false, true),
		new GMMenu(Constants.LoseMission.value, true, false, false, false, 560f, 644f, false, false),
		new GMMenu(Constants.WinMission.value, true, false, false, false, 560f, 644f, false, false),
		new GMMenu(Constants.InitMission.value, true, false, false, false, 560f, 644f, false, true),
		new GMMenu(Constants.MissionsBlocked.value, true, false, false, false, 560f, 644f, false, false),
		new GMMenu(Constants.LockedCannon.value, true, false, false, false, 560f, 580f, false, false),
		new GMMenu(Constants.RewardedVideosPrizes.value, true, false, false, false, 560f, 660f, false, true),
		new GMMenu(Constants.CoinsByVideo.value, true, false, false, false, 560f, 660f, false, true),
		new GMMenu(Constants.StarsFactoryCollect.value, true, false, false, false, 684f, 800f, false, true),
		new GMMenu(Constants.Ofertas.value, true, false, false, false, 560f, 660f, false, true),
		new GMMenu(Constants.GiftBox.value, true, false, false, false, 560f, 580f, false, true),
		new GMMenu(Constants.BuyBombs.value, true, false, false, false, 560f, 580f, false, true),
		new GMMenu(Constants.BuyStorms.value, true, false, false, false, 560f, 580f, false, true),
		new GMMenu(Constants.DesafioPreviousStart.value, true, false, false, false, 620f, 940f, false, true),
		new GMMenu(Constants.DesafioStart.value, true, false, false, false, 620f, 940f, false, true),
		new GMMenu(Constants.DesafioIniciado.value, true, false, false, false, 620f, 940f, false, true),
		new GMMenu(Constants.DesafioEndPreviousTime.value, true, false, false, false, 620f, 940f, false, true),
		new GMMenu(Constants.DesafioEndResultados.value, true, false, false, false, 620f, 940f, false, true),
		new GMMenu(Constants.InsigniasDesafio.value, true, false, false, false, 620f, 940f, false, false),
		new GMMenu(Constants.DesafioNoActivable.value, true, false, false, false, 560f, 580f, false, false),
		new GMMenu(Constants.PromoMiguelBastidaMusicStyle.value, true, false, false, false, 560f, 760f, false, true),
		new GMMenu(Constants.MusicStyleSelect.value, true, false, false, false, 560f, 760f, false, true),
		new GMMenu(Constants.OptionsGameMenu.value, true, false, false, false, 560f, 680f, false, true),
		new GMMenu(Constants.Cofres.value, true, false, false, false, 560f, 630f, false, false),
		new GMMenu(Constants.BuySkillPoints.value, true, false, false, false, 620f, 900f, false, true),
		new GMMenu(Constants.BuySkillPointsNeedCurrency.value, true, false, false, false, 620f, 1020f, false, true),
		new GMMenu(Constants.TechnologiesMenuWelcome.value, true, false, false, false, 560f, 680f, false, false),
		new GMMenu(Constants.BoosterInfoCards.value, true, false, false, false, 780f, 480f, false, true)
		};
	public GMMenu(int valor, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float alt, float ancho, boolean recreate, boolean haveCloseButton)
		{
		super(valor, freeDistribution, isHorizontal, isInfinite, isGameMenu, alt, ancho, recreate, haveCloseButton);
		}
	@Override
	public void release ()
		{
		super.release();
		}
	@Override
	public GMMenu copy()
		{
		// Rebuilds from the same flags and sizes, then init copies the remaining state from this
		// model.
		GMMenu mCopy = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		mCopy.init(this);
		return mCopy;
		}
	public void init(GMMenu mModel)
		{
		super.init(mModel);
		}
	public static GMMenu get(Constants nameEnum)
		 {
		 // Menu values continue after the engine's own menus, so value AGMenus.limit+1 maps to
		 // index 0. The order of gameMenus must match the declaration order of Constants, or this
		 // returns the wrong menu. An out-of-range value throws ArrayIndexOutOfBoundsException.
		 return gameMenus[nameEnum.value-AGMenus.limit-1];
		 }
	public static GMMenu getByNum(int valMenu)
		{
		return gameMenus[valMenu-AGMenus.limit-1];
		}
	public static Constants getConstant(int valMenu) throws IllegalArgumentException
		{
		try
			{
			// Uses the same offset as get(), but looks the value up in Constants declaration
			// order. This is why gameMenus and Constants must stay in the same order.
			return Constants.values()[valMenu-AGMenus.limit-1];
			}
		catch (ArrayIndexOutOfBoundsException e)
			{
			// Rethrown as IllegalArgumentException, so a value outside the game menus fails with a
			// message that names it.
			throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + valMenu);
			}
		}
	@Override
	public AGArrayList<TorlaNix_2> getMenuArray (TorlaNix_2 elementoRef, TorlaNix_2 escena, AGMenu mNuevo)
		{
		AGArrayList<TorlaNix_2> arrayM = null;
		// Throws IllegalArgumentException when mNuevo is not a game menu.
		Constants enumM = getConstant(mNuevo.value);
		switch (enumM)
			{
			case UpgradesMenu:
				{
				arrayM = menuUpgradesMenu(elementoRef, escena, mNuevo, true, false, false);
				}
				break;
			case CannonsMenu:
				{
				arrayM = menuUpgradesMenu(elementoRef, escena, mNuevo, false, true, false);
				}
				break;
			case BackgroundsMenu:
				{
				arrayM = menuUpgradesMenu(elementoRef, escena, mNuevo, false, false, true);
				}
				break;
			case TemporalUpgrades:
				{
				arrayM = menuTemporalUpgrades(elementoRef, escena, mNuevo);
				}
				break;
			case ContinueGame:
				{
				arrayM = menuContinueGame(elementoRef, escena, mNuevo);
				}
				break;
			case Results:
				{
				arrayM = menuResults(elementoRef, escena, mNuevo);
				}
				break;
			case Offers:
				{
				arrayM = menuOffers(elementoRef, escena, mNuevo);
				}
				break;
			case BoosterInfo:
				{
				arrayM = menuBoosterInfo(elementoRef, escena, mNuevo);
				}
				break;
			case LoseMission:
				{
				arrayM = menuLoseMission(elementoRef, escena, mNuevo);
				}
				break;
			case WinMission:
				{
				arrayM = menuWinMission(elementoRef, escena, mNuevo);
				}
				break;
			case InitMission:
				{
				arrayM = menuInitMission(elementoRef, escena, mNuevo);
				}
				break;
			case MissionsBlocked:
				{
				arrayM = menuMissionsBlocked(elementoRef, escena, mNuevo);
				}
				break;
			case LockedCannon:
				{
				arrayM = menuLockedCannon(elementoRef, escena, mNuevo);
				}
				break;
			case RewardedVideosPrizes:
				{
				arrayM = menuRewardedVideosPrizes(elementoRef, escena, mNuevo);
				}
				break;
			case CoinsByVideo:
				{
				arrayM = menuCoinsByVideo(elementoRef, escena, mNuevo);
				}
				break;
			case StarsFactoryCollect:
				{
				arrayM = menuStarsFactoryCollect(elementoRef, escena, mNuevo);
				}
				break;
			case Ofertas:
				{
				arrayM = menuOfertas(elementoRef, escena, mNuevo);
				}
				break;
			case GiftBox:
				{
				arrayM = menuGiftBox(elementoRef, escena, mNuevo);
				}
				break;
			case BuyBombs:
				{
				arrayM = menuBuyBombs(elementoRef, escena, mNuevo);
				}
				break;
			case BuyStorms:
				{
				arrayM = menuBuyStorms(elementoRef, escena, mNuevo);
				}
				break;
			case DesafioPreviousStart:
				{
				arrayM = menuDesafioPreviousStart(elementoRef, escena, mNuevo);
				}
				break;
			case DesafioStart:
				{
				arrayM = menuDesafioStart(elementoRef, escena, mNuevo);
				}
				break;
			case DesafioIniciado:
				{
				arrayM = menuDesafioIniciado(elementoRef, escena, mNuevo);
				}
				break;
			case DesafioEndPreviousTime:
				{
				arrayM = menuDesafioEndPreviousTime(elementoRef, escena, mNuevo);
				}
				break;
			case DesafioEndResultados:
				{
				arrayM = menuDesafioEndResultados(elementoRef, escena, mNuevo);
				}
				break;
			case InsigniasDesafio:
				{
				arrayM = menuInsigniasDesafio(elementoRef, escena, mNuevo);
				}
				break;
			case DesafioNoActivable:
				{
				arrayM = menuDesafioNoActivable(elementoRef, escena, mNuevo);
				}
				break;
			case PromoMiguelBastidaMusicStyle:
				{
				// Once "promo_mb_completa" is stored as true, this entry shows the music style
				// selection instead of the promo.
				if (!AGInformationManager.getBoolean("promo_mb_completa", false))
					{
					arrayM = menuPromoMiguelBastidaMusicStyle(elementoRef, escena, mNuevo);
					}
				else
					{
					arrayM = menuMusicStyleSelect(elementoRef, escena, mNuevo);
					}
				}
				break;
			case MusicStyleSelect:
				{
				arrayM = menuMusicStyleSelect(elementoRef, escena, mNuevo);
				}
				break;
			case OptionsGameMenu:
				{
				arrayM = menuOptionsGameMenu(elementoRef, escena, mNuevo);
				}
				break;
			case Cofres:
				{
				arrayM = menuCofres(elementoRef, escena, mNuevo);
				}
				break;
			case BuySkillPoints:
				{
				// Both skill point menus use the currency at index 2 and the primary currency.
				// Only the last flag differs, and it is true for the need-currency variant.
				arrayM = menuBuySkillPoints(elementoRef, escena, mNuevo, AG.EM().MMC().currencies.get(2) , AG.EM().MMC().primary, false);
				}
				break;
			case BuySkillPointsNeedCurrency:
				{
				arrayM = menuBuySkillPoints(elementoRef, escena, mNuevo, AG.EM().MMC().currencies.get(2) , AG.EM().MMC().primary, true);
				}
				break;
			case TechnologiesMenuWelcome:
				{
				arrayM = menuTechnologiesMenuWelcome(elementoRef, escena, mNuevo);
				}
				break;
			case BoosterInfoCards:
				{
				arrayM = menuBoosterInfoCards(elementoRef, escena, mNuevo);
				}
				break;
			default:
				break;
			}
		// Stays null for Null and for any constant without a case.
		return arrayM;
		}
	@Override
	public float height()
		{
		float heightM = super.height();
		{
		// Boss levels in random mode need extra room in the results menu
		if (value == Constants.Results.value)
			{
			if (MainMenu.ref.selectedGameMode == 2)
				{
				if (MainMenu.ref.randomLevelCompleted)
					{
					// Checks the level before the current gameLevel(), and only for the Results
					// menu.
					if (MainMenu.ref.isBossRandomLevel(AlveVan_2.gameLevel()-1L))
						{
						heightM = heightM + 100f;
						}
					}
				}
			}
		}
		return heightM;
		}
	@Override
	public float width()
		{
		float widthM = super.width();
		return widthM;
		}
	/**
	 * Exactly one of upgrades, cannons or backgrounds is expected to be true. If more than one is
	 * set, the content follows the first true flag in that order, while every tab whose flag is
	 * set is drawn bright.
	 */
	AGArrayList<TorlaNix_2> menuUpgradesMenu (TorlaNix_2 elementoRef, TorlaNix_2 escena, AGMenu mNuevo, boolean upgrades, boolean cannons, boolean backgrounds)
		{
		AGArrayList<TorlaNix_2> arrayM = new AGArrayList<>();
		{
		// Dark strip behind the tabs, 3 units narrower than the menu.
		AGIcon icon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(elementoRef.shape.center.x, elementoRef.shape.center.y+246f), 1f);
		icon.shape.size.width = elementoRef.shape.size.width-3f;
		icon.shape.size.height = 90f;
		icon.setColorAndObjective(AGColor.AGColorMake(56, 69, 85, 255));
		arrayM.add(icon);
		icon = null;
		}
		{
		MainMenu mainMenu = MainMenu.ref;
		// Primary currency at +71 and secondary at -132 from the center, both 340 above it.
		arrayM.add(mainMenu.generateCurrencyButton(elementoRef.shape.center.x+71f, elementoRef.shape.center.y+340f, false, AG.EM().MMC().primary));
		arrayM.add(MainMenu.ref.generateCurrencyButton(elementoRef.shape.center.x-132f, elementoRef.shape.center.y+340f, false, AG.EM().MMC().secondary));
		// Tabs for the upgrades, cannons and backgrounds menus
		for (int i = 0; i < 3; i++)
			{
			RenlaLioComposed bMenu;
			AGActComposed aMenu = new AGActComposed(false);
			// Inactive tabs are dimmed to 0.65; the tab of the current menu is drawn at full
			// value.
			float cMult = 0.65f;
			AG2DRectTexture tMenu;
			if (i == 0)
				{
				if (upgrades)
					{
					cMult = 1f;
					}
				aMenu.addObjective(new AGActMenuManagerBasic(get(Constants.UpgradesMenu), true));
				tMenu = Tx.upgradeIcon;
				}
			else if (i == 1)
				{
				if (cannons)
					{
					cMult = 1f;
					}
				aMenu.addObjective(new AGActMenuManagerBasic(get(Constants.CannonsMenu), true));
				tMenu = Tx.cannonIcon;
				}
			else
				{
				if (backgrounds)
					{
					cMult = 1f;
					}
				aMenu.addObjective(new AGActMenuManagerBasic(get(Constants.BackgroundsMenu), true));
				tMenu = Tx.backgroundIcon;
				}
			// Added after the open action, so each tab opens its menu and then closes the current
			// one.
			aMenu.addObjective(AGMenus.closeMenuFunction(mNuevo, escena));
			AGColor cMenu = AGColor.AGColorMake(72, 86, 104, 255);
			// Tabs sit at x offsets of (i-1)*170, giving -170, 0 and +170. Each is 160 wide, which
			// leaves a 10-unit gap.
			bMenu = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elementoRef.shape.center.x+((i-1)*170), elementoRef.shape.center.y+237f), AG2DSize.AG2DSizeMake(160f, 72f), Tx.textureButtonRedondeadoSuperiorBlanco, cMenu, 1f);
			arrayM.add(bMenu);
			bMenu.sizeToAdd = 0f;
			bMenu.setActivity(aMenu);
			{
			AGIcon icon = new AGIcon(tMenu, AG2DPoint.AG2DPointMake(bMenu.shape.center.x, bMenu.shape.center.y), 0.8f);
			bMenu.addElement(icon);
			icon = null;
			}
			bMenu.applyColorAndObjectiveValue(cMult);
			bMenu = null;
			aMenu = null;
			}
		}
		// Holds the last button whose item can be upgraded by video now. A later match, including
		// an AutoCannon one, replaces an earlier one.
		TorlaNix_2 eUpgrade = null;
			{
			boolean unUpgrade = false;
			AGArrayList<TorlaNix_2> arrayTemp = new AGArrayList<>();
			if (upgrades)
				{
				for (int i = 0; (i < BoosterType.limit); i++)
					{
					// Upgrades are listed in upgrades-menu order, not in BoosterType value order.
					BoosterType pMenu = BoosterType.getByUpgradesMenuOrder(i);
					// Runs before availableForUpgrade is read, so every listed button is built
					// after its price is recalculated.
					pMenu.calculateCurrentPrice(true);
					if (pMenu.availableForUpgrade)
						{
						TorlaNix_2 eMenuU = new UpgradeEnumButton(pMenu, 0, false, false);
						// Highlight the suggested upgrade during the first games
						if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() == 2)
							{
							if (AG.EM().MMC().primary.canSpend(10l))
								{
								if (pMenu.value == BoosterType.Constants.CannonPower.value)
									{
									if (pMenu.levelUpgrade.get().intValue() == 1)
										{
										eMenuU.enmarca();
										}
									}
								}
							}
						// In the first game, DoubleCannon at level 0 is framed if 5 primary can be
						// spent. In the second game, CannonPower at level 1 is framed if 10 can be
						// spent.
						if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() == 1)
							{
							if (AG.EM().MMC().primary.canSpend(5l))
								{
								if (pMenu.value == BoosterType.Constants.DoubleCannon.value)
									{
									if (pMenu.levelUpgrade.get().intValue() == 0)
										{
										eMenuU.enmarca();
										}
									}
								}
							}
						arrayTemp.add(eMenuU);
						if (pMenu.upgradeByVideoNow)
							{
							eUpgrade = eMenuU;
							unUpgrade = true;
							}
						}
					}
				for (int i = 0; (i < AutoCannon.limit); i++)
					{
					AutoCannon cMenu = AutoCannon.getByNum(i);
					cMenu.calculateCurrentPrice(true);
					if (cMenu.availableForUpgrade)
						{
						// The second argument differs per source list: 0 boosters, 1 auto cannons,
						// 2 cannons, 3 backgrounds.
						TorlaNix_2 eMenuU = new UpgradeEnumButton(cMenu, 1, false, false);
						arrayTemp.add(eMenuU);
						if (cMenu.upgradeByVideoNow)
							{
							eUpgrade = eMenuU;
							unUpgrade = true;
							}
						}
					cMenu = null;
					}
				}
			else if (cannons)
				{
				for (int i = 0; i < Cannons.limit; i++)
					{
					Cannons cMenu = Cannons.getByNum(i);
					cMenu.calculateCurrentPrice(true);
					if (cMenu.availableForUpgrade)
						{
						arrayTemp.add(new UpgradeEnumButton(cMenu, 2, false, false));
						}
					cMenu = null;
					}
				}
			else if (backgrounds)
				{
				for (int i = 0; i < Backgrounds.limit; i++)
					{
					Backgrounds cMenu = Backgrounds.getByNum(i);
					cMenu.calculateCurrentPrice(true);
					if (cMenu.availableForUpgrade)
						{
						arrayTemp.add(new UpgradeEnumButton(cMenu, 3, false, false));
						}
					cMenu = null;
					}
				}
			// The view is shifted down by 30 plus 8.15% of the menu height. For a 780-tall menu
			// that is 30+63.57 = 93.57 below the center, and the view is 520 x 588.
			AGViewScrollingElement scrollUpgrades = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elementoRef.shape.center.x, elementoRef.shape.center.y-30f-(elementoRef.shape.size.height*multiplierHeightMenuRegionCut)), AG2DSize.AG2DSizeMake(widthMenuRegionCut, 588f), GM.G().margenMenusConScrollingView);
			scrollUpgrades.addArray(arrayTemp, false, false, false, 2f);
			arrayM.add(scrollUpgrades);
			// Center the upgrade that is available by video
			if (upgrades && unUpgrade)
				{
				// Moves the element's center to mid-canvas. For example, a canvas height of 1280
				// with center.y 300 scrolls by 340. unUpgrade guarantees eUpgrade is set here.
				scrollUpgrades.scrollElements(0f, AG.EM().SCM().canvasHeight()*0.5f-eUpgrade.shape.center.y);
				}
			}
		return arrayM;
		}
	}
