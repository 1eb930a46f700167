/*
 * Builds the contents of the game's menus. gameMenus holds one GMMenu prototype for each Constants
 * entry before LIMIT, in enum order, and each prototype carries its layout flags and two sizes.
 * getMenuArray maps the value of the menu being built back to its Constants entry and calls the
 * matching builder. Each builder places labels, icons and buttons at offsets from a reference
 * element's center, wires taps to chains of objectives, rewarded videos, purchases and menu open
 * or close actions, and returns the list. Some builders also change shared game state as they
 * build (streaks, high scores, badges, currency grants, the selected currency), and the static
 * helpers at the end supply decoration, close buttons, text styles and extra close actions.
 */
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

import QuavaNo.QuavaNo_2;
import RenlaLio.RenlaLio_2;
import AGConstants.AGConstants;
import TorlaNix.AGComposedElement;
import VelmeVo.AGSound;
import AGLanguage.AGLanguage;
import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import AGDrawableColorElements.AGDrawableSquare;
import TorlaNix.AGDynamicElement;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;
import PrileRel.PrileRel_2;
import QuasaRix.QuasaRix_2;
import BrabeRix.AG2DRectTexturesArray;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActChangeTexture;
import QuataVio.AGProgressBar;
import ZalvoRia.ZalvoRia_2;
import ElveVik.ElveVik;
import AGDrawableColorElements.AGDrawableEllipse;
import QuataVio.AGViewElement;
import AGMoneyManager.AGCurrency;
import AGConstants.AGConstantMenus;
import GarraRel.GarraRel_2;
import static BrabeRix.AG2DPoint.AG2DPointMake;
import static BrabeRix.AG2DSize.AG2DSizeMake;
import VelmeVo.RenlaLioState;
import BrabeRix.AG2DRect;
import AGModifiers.AGActMenuManager;
import AGRelations.AGRelationPosition;
import QuataVio.AGViewManaged;

/**
 * Class that groups the elements, actions and events of the game's menus.
 */
public class GMMenu extends AGMenu 
	{
    public static final String TAG = "GMMenu";
	/**
	 * Static, so all GMMenu instances share one slot. menuResults writes it through
	 * this.baseToCopy, because its own parameter of the same name hides the field inside that
	 * method.
	 */
	public static TorlaNix_2 baseToCopy;
	/**
	 * Same 482 that menuTemporalUpgrades writes as a literal for its scrolling view height; the
	 * two are separate, so changing this field does not resize that view.
	 */
	public static final float heightMenuRegionCut = 482f;
	/**
	 * Fraction of the reference element's height by which the scrolling views sit below its
	 * center. Example: for a reference 780 high, 0.0815 x 780 = 63.6, and menuUpgradesMenu
	 * subtracts a further 30, placing its list 93.6 below center.
	 */
	public static final float multiplierHeightMenuRegionCut = 0.0815f;
	/**
	 * Width of the upgrades scrolling view; menuTemporalUpgrades repeats 520 as a literal rather
	 * than reading this field.
	 */
	public static final float widthMenuRegionCut = 520f;
	/**
	 * Number of GMMenu entries, derived from the LIMIT sentinel. Each Constants value is ordinal +
	 * AGMenus.limit + 1, so subtracting AGMenus.limit + 1 leaves LIMIT's ordinal, 36, which equals
	 * the number of rows in gameMenus.
	 */
	public static final int limit = Constants.LIMIT.value-AGMenus.limit-1;
	/**
	 * Row i belongs to the constant with ordinal i; get, getByNum and copy rely on that, so a new
	 * menu needs an enum entry before LIMIT and a row at the same position here. Arguments follow
	 * the constructor: value, freeDistribution, isHorizontal, isInfinite, isGameMenu (true only
	 * for Null), the two float sizes, recreate, and haveCloseButton, which is false for
	 * ContinueGame, Results, the mission menus and others whose builders add their own exit.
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
	/**
	 * Hands every argument to AGMenu unchanged; alt and ancho receive the two float sizes from the
	 * gameMenus table.
	 */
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
		// Creates a separate GMMenu from this menu's value, flags, widthMenu, heightMenu, recreate
		// and haveCloseButton, then init(this) lets AGMenu.init copy the remaining state from this
		// model.
		GMMenu mCopy = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		mCopy.init(this);
		return mCopy;
		}
	public void init(GMMenu mModel)
		{
		// Only forwards to AGMenu.init; GMMenu declares no instance fields of its own that would
		// need copying.
		super.init(mModel);
		}
	public static GMMenu get(Constants nameEnum)
		 {
		 // Turns a constant into its prototype: value - AGMenus.limit - 1 is the ordinal, which is
		 // the constant's index in gameMenus. Example: Results has ordinal 6, so its value is
		 // AGMenus.limit + 7 and the index comes back to 6. Passing LIMIT indexes past the 36 rows
		 // and throws ArrayIndexOutOfBoundsException.
		 return gameMenus[nameEnum.value-AGMenus.limit-1];
		 }
	public static GMMenu getByNum(int valMenu)
		{
		// Same offset as get but from a raw menu value such as AGMenu.value; a value outside the
		// GMMenu range throws ArrayIndexOutOfBoundsException, since nothing here catches it.
		return gameMenus[valMenu-AGMenus.limit-1];
		}
	public static Constants getConstant(int valMenu) throws IllegalArgumentException
		{
		try
			{
			// values() also contains LIMIT, so LIMIT's value returns LIMIT instead of failing, and
			// getMenuArray then falls to its default branch. Only values below this enum's range
			// or past LIMIT reach the catch below.
			return Constants.values()[valMenu-AGMenus.limit-1];
			}
		catch (ArrayIndexOutOfBoundsException e)
			{
			// Rethrown as IllegalArgumentException so the message carries the unknown menu value
			// instead of a bare array index.
			throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + valMenu);
			}
		}
	@Override
	public AGArrayList<TorlaNix_2> getMenuArray (TorlaNix_2 elementoRef, TorlaNix_2 escena, AGMenu mNuevo)
		{
		// Stays null when no case matches; Null and LIMIT both reach the default branch, so
		// getMenuArray returns null for them.
		AGArrayList<TorlaNix_2> arrayM = null;
		// The builder is chosen from mNuevo.value, the menu being built, not from this instance's
		// value; an unknown value throws IllegalArgumentException from getConstant.
		Constants enumM = getConstant(mNuevo.value);
		switch (enumM)
			{
			case UpgradesMenu:
				{
				// The three tab menus share one builder; the three booleans mark which tab is
				// active and which list fills the scrolling view, and each case sets exactly one
				// of them.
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
				// Persistent flag read with a default of false: until it is stored as true, this
				// constant shows the promo screen, and afterwards the same constant shows the
				// music style selector.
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
				// Both skill point menus pass currencies.get(2) as the currency being bought and
				// primary as the second currency; the last argument, true only for
				// BuySkillPointsNeedCurrency, adds the not-enough message and moves the rows down.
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
		return arrayM;
		}
	@Override
	public float height()
		{
		// Starts from AGMenu's height; only the Results menu can add to it below, every other menu
		// keeps this value.
		float heightM = super.height();
		{
		// Boss levels in random mode need extra room in the results menu
		if (value == Constants.Results.value)
			{
			if (MainMenu.ref.selectedGameMode == 2)
				{
				if (MainMenu.ref.randomLevelCompleted)
					{
					// Uses gameLevel() - 1, the same level index menuResults passes to
					// isBossRandomLevel. The four nested checks match menuResults' couldPlusReward
					// (mode 2, boss level, completed), so the extra 100 appears exactly when that
					// method builds its taller roulette layout.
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
		// No menu changes its width; the override returns AGMenu's value as is.
		float widthM = super.width();
		return widthM;
		}
	/**
	 * Builds the shared layout of the upgrades, cannons and backgrounds menus: a dark band holding
	 * three tabs, the primary and secondary currency buttons above it, and a scrolling list of
	 * UpgradeEnumButton rows. The list is chosen by an if / else-if chain, so if more than one
	 * flag were true the upgrades branch would win; the tabs only read the flags for their
	 * brightness.
	 */
	AGArrayList<TorlaNix_2> menuUpgradesMenu (TorlaNix_2 elementoRef, TorlaNix_2 escena, AGMenu mNuevo, boolean upgrades, boolean cannons, boolean backgrounds)
		{
		AGArrayList<TorlaNix_2> arrayM = new AGArrayList<>();
		{
		// Band behind the tabs, 246 above center and 3 narrower than the reference so the panel
		// edge still shows. Its 90 height and the 72-high tabs at 237 share a lower edge: 246 - 45
		// = 201 and 237 - 36 = 201, so the tabs rest on the band's bottom.
		AGIcon icon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(elementoRef.shape.center.x, elementoRef.shape.center.y+246f), 1f);
		icon.shape.size.width = elementoRef.shape.size.width-3f;
		icon.shape.size.height = 90f;
		icon.setColorAndObjective(AGColor.AGColorMake(56, 69, 85, 255));
		arrayM.add(icon);
		icon = null;
		}
		{
		MainMenu mainMenu = MainMenu.ref;
		// Currency buttons sit 340 above center, above the tab band: primary at +71 and secondary
		// at -132 from the reference center.
		arrayM.add(mainMenu.generateCurrencyButton(elementoRef.shape.center.x+71f, elementoRef.shape.center.y+340f, false, AG.EM().MMC().primary));
		arrayM.add(MainMenu.ref.generateCurrencyButton(elementoRef.shape.center.x-132f, elementoRef.shape.center.y+340f, false, AG.EM().MMC().secondary));
		// Tabs for the upgrades, cannons and backgrounds menus
		for (int i = 0; i < 3; i++)
			{
			RenlaLioComposed bMenu;
			AGActComposed aMenu = new AGActComposed(false);
			// Inactive tabs keep 0.65 of their color value; the active tab's multiplier is raised
			// to 1 below, which is how the current tab stands out.
			float cMult = 0.65f;
			AG2DRectTexture tMenu;
			if (i == 0)
				{
				if (upgrades)
					{
					cMult = 1f;
					}
				// Each tab first opens its own menu and then, after the if chain, closes the
				// current one, so tapping the tab that is already active reopens the same menu and
				// rebuilds its list.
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
			aMenu.addObjective(AGMenus.closeMenuFunction(mNuevo, escena));
			AGColor cMenu = AGColor.AGColorMake(72, 86, 104, 255);
			// (i - 1) x 170 puts the 160-wide tabs at -170, 0 and +170, leaving 10 between
			// neighbours; all three sit 237 above the reference center.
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
		// Holds the row whose item can be upgraded by video right now; a later match overwrites an
		// earlier one, so with several such rows the scroll below centers the last one found.
		TorlaNix_2 eUpgrade = null;
			{
			// Set together with eUpgrade; the scroll step below needs both this flag and the
			// upgrades flag, so it never runs for the cannons or backgrounds tabs.
			boolean unUpgrade = false;
			AGArrayList<TorlaNix_2> arrayTemp = new AGArrayList<>();
			if (upgrades)
				{
				for (int i = 0; (i < BoosterType.limit); i++)
					{
					// Boosters are listed in their upgrades-menu order, not their enum number, and
					// each price is recalculated before availableForUpgrade is read, so the list
					// follows current levels every time the menu is built.
					BoosterType pMenu = BoosterType.getByUpgradesMenuOrder(i);
					pMenu.calculateCurrentPrice(true);
					if (pMenu.availableForUpgrade)
						{
						// The second argument is a kind code: 0 for these BoosterType rows, 1 for
						// AutoCannon, 2 for Cannons and 3 for Backgrounds below, and 4 for the
						// card in menuBoosterInfoCards.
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
						// First game only: when canSpend(5) holds and DoubleCannon is still at
						// level 0, its row is framed; the block above does the same in the second
						// game for CannonPower at level 1 with canSpend(10).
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
				// Auto cannons are appended after the boosters in the same list, with kind code 1,
				// and their rows can also become the video row that the view scrolls to.
				for (int i = 0; (i < AutoCannon.limit); i++)
					{
					AutoCannon cMenu = AutoCannon.getByNum(i);
					cMenu.calculateCurrentPrice(true);
					if (cMenu.availableForUpgrade)
						{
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
				// Cannons and backgrounds follow enum order and never set eUpgrade, so those two
				// tabs open at their default scroll position.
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
			// View 520 wide and 588 tall, centered 30 plus 8.15% of the reference height below the
			// reference center; GM.G().margenMenusConScrollingView is passed as its third
			// argument, as in menuTemporalUpgrades.
			AGViewScrollingElement scrollUpgrades = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elementoRef.shape.center.x, elementoRef.shape.center.y-30f-(elementoRef.shape.size.height*multiplierHeightMenuRegionCut)), AG2DSize.AG2DSizeMake(widthMenuRegionCut, 588f), GM.G().margenMenusConScrollingView);
			// The final 2f fills the same slot that menuTemporalUpgrades fills with its space of
			// 6, so upgrade rows are packed closer than temporal booster rows.
			scrollUpgrades.addArray(arrayTemp, false, false, false, 2f);
			arrayM.add(scrollUpgrades);
			// Center the upgrade that is available by video
			if (upgrades && unUpgrade)
				{
				// Shifts the content by half the canvas height minus the row's center y, which
				// brings that row to the vertical middle of the canvas. Example: canvas 1280 high
				// and row at y 300 gives a shift of 640 - 300 = 340.
				scrollUpgrades.scrollElements(0f, AG.EM().SCM().canvasHeight()*0.5f-eUpgrade.shape.center.y);
				}
			}
		return arrayM;
		}

    /**
     * Builds one row per TemporalBooster inside a scrolling view: a running booster shows its
     * remaining time, any other shows a video button that enables it. The parameter names differ
     * from getMenuArray's: array is the reference element for positions, me is the scene element
     * used for the title, closing and the final scale.
     */
    AGArrayList<TorlaNix_2> menuTemporalUpgrades(TorlaNix_2 array, TorlaNix_2 me, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        TorlaNix_2 one = createTitle(array, me, AGBasicString.capitalize(AGLanguage.shared().get("temporal_improvements")));
        elements.add(one);
        
        AGArrayList<TorlaNix_2> elementsSmall = new AGArrayList<>();
        for (int i = 0; i < TemporalBooster.limit; i++)
        {
            TemporalBooster t = TemporalBooster.getByNum(i);
            
            // Row container with a null texture of its own; initWithComposedTexture then draws a
            // 430x88 cyan panel into its elements, which sets the row size used by the offsets
            // below.
            AGComposedElement small = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
            small.initWithComposedTexture(Tx.textureMenuCyanDark, small.elements, 430, 88, AGColor.AGColorWhite, 0.5f);
            
            // Name label starts 24 left of the row center and is then nudged 17 right, ending 7
            // left of center, which leaves the left part of the row for the icon.
            QualeLin democion = new QualeLin(AG2DPoint.AG2DPointMake(small.shape.center.x - 24, small.shape.center.y), AG2DSize.AG2DSizeMake(220, 70), t.getName());
            democion.setCenterAndObjective(democion.shape.center.x + 17, democion.shape.center.y);
            democion.setTextSizeAndObjective(0.7f);
            democion.colorize(GM.G().optionsMenuButtonTextColor);
            small.addElement(democion);
            
            AGIcon tAz = new AGIcon(t.texture, AG2DPoint.AG2DPointMake(0, 0), 1);
            float tAzDistance = 9;
            // Provisional x built from the question-mark icon's width plus a 9 gap; the x is
            // replaced below once the booster icon has its final size, only the y from here is
            // kept.
            tAz.setCenterAndObjective(small.shape.center.x - (small.shape.size.width * 0.5f) + (AGConstants.textureIconQuestionSquare.original.size.width * 0.5f) + tAzDistance, small.shape.center.y);
            
            // Fit the icon into a 57x57 box
            AG2DRectTexture p = tAz.getTexCoords();
            // The four checks run in order on the size left by the previous one, so a later check
            // can undo an earlier one. If the scale applies to the original texture size, a 40x30
            // icon goes to 57 wide (57/40), then 57 high and 76 wide (57/30), then 57 wide again
            // (57/40), ending at 57x42.75.
            if(tAz.shape.size.width < 57)
                tAz.setSizeAndObjective(57/p.original.size.width);
            if(tAz.shape.size.height < 57)
                tAz.setSizeAndObjective(57/p.original.size.height);
            if(tAz.shape.size.width > 57)
                tAz.setSizeAndObjective(57/p.original.size.width);
            if(tAz.shape.size.height > 57)
                tAz.setSizeAndObjective(57/p.original.size.height);
            
            float diferenceSize = 0;
            // For an icon taller than wide, half the gap between height and width moves it right,
            // so it centers in the same slot as a square icon. Example on the 430 row: a 57-wide
            // icon centers at -198.9 + 28.5 = -170.4, and a 40x57 icon at -198.9 + 20 + 8.5 =
            // -170.4 as well.
            if(tAz.shape.size.width < tAz.shape.size.height)
                diferenceSize = (tAz.shape.size.height - tAz.shape.size.width) * 0.5f;
            tAz.setCenterAndObjective(small.shape.center.x - (small.shape.size.width * 0.4625f) + (tAz.shape.size.width * 0.5f) + diferenceSize, tAz.shape.center.y);
            small.addElement(tAz);
            
            // A booster whose isEnabled() is true gets a countdown instead of the video button, so
            // this menu offers no way to enable it again while it runs.
            if(t.isEnabled())
            {
                // Moves the name 24 right and 15 up to make room for the countdown placed 34 below
                // it.
                democion.moveCenterAndObjective(24, 15);
                
                QualeLin time = new QualeLin(AG2DPoint.AG2DPointMake(democion.shape.center.x, democion.shape.center.y - 34), AG2DSize.AG2DSizeMake(220, 70), null);
                // Wraps the booster's tiempoRestante holder itself rather than a copied number,
                // with isTimeNumber and letters set, so the label tracks the holder while the menu
                // is open.
                AGBasicStringNumber num = new AGBasicStringNumber<>(t.tiempoRestante);
                num.isTimeNumber = true;
                num.letters = true;
                time.setBasicString(num);
                time.setTextSizeAndObjective(0.60f);
                time.colorize(GM.G().optionsMenuButtonTextColor);
                small.addElement(time);
            }
            else
            {
                AG2DSize sizeButton = AG2DSize.AG2DSizeMake(70, 70);
                // 70x70 button at the row's right end: 215 - 35 - 8 = 172 right of the row center,
                // 8 inside the edge and 1 above the middle.
                RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(small.shape.center.x + (small.shape.size.width * 0.5f) - (sizeButton.width * 0.5f) - 8, small.shape.center.y + 1), sizeButton, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
                button.canTouchByRewardedVideo = true;
                small.addElement(button);
                
                // Analytics names for the video; the second one embeds the booster's key through
                // the %@ placeholder.
                AGActBasic activity = AGActBasic.showRewardedVideo("Enable Temporal Booster", AGBasicString.format("Temporal %@", t.key.get()));
                button.setActivity(activity);
                
                AGActComposed video = new AGActComposed(false);
                // After the video: enable this booster by its value, reopen TemporalUpgrades, then
                // close the current menu, so the list is rebuilt and the row shows its countdown
                // instead of the button.
                video.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.EnableTemporalBooster), false, t.value, 0.0f));
                video.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.TemporalUpgrades), true));
                video.addObjective(AGMenus.closeMenuFunction(menu, me));
                activity.setVideoRewardActivity(video);
                
                AGIcon icon = new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), 1);
                button.addElement(icon);
            }
            
            // Rows are scaled to 85% of the options button size after every child is placed, so
            // all offsets above are in unscaled row units.
            small.setSizeAndObjective(GM.G().optionsMenuButtonSize * 0.85f);
            elementsSmall.add(small);
        }
        
        float space = 6;
        
        //COMPOSED
        AGViewScrollingElement composed = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - (array.shape.size.height * 0.0815f)), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);
        // space of 6 is passed as the last addArray argument, the same slot menuUpgradesMenu fills
        // with 2.
        composed.addArray(elementsSmall, false, false, false, space);
        elements.add(composed);
        
        // Scales the whole returned list by the scene's size ratio; no other builder in this class
        // calls applySize.
        AGMenus.applySize(elements, me.shape.size.ratio);
        return elements;
    }
    
    /**
     * Builds the continue prompt: a big red circle that, after a rewarded video, continues the
     * level or the game, a countdown inside it, and a wide invisible area below that declines. Its
     * gameMenus row has no close button, and createMenuDecoration gives it a screen-covering
     * darkener instead of a panel.
     */
    AGArrayList<TorlaNix_2> menuContinueGame(TorlaNix_2 array, TorlaNix_2 me, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        //Creo :D
        QualeLin title = new QualeLin(AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y + 210), AG2DSize.AG2DSizeMake(400, 80), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("ContinueClose")), "?"));
        title.haveShadow = false;
        title.setTextSizeAndObjective(1.5f);
        elements.add(title);
        
        //Creo :D2
        RenlaLio_2 continuar = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - 16));
        AGColor color = AGColor.AGColorMake(197, 50, 40, 255);
        continuar.setColorAndObjective(color);
        elements.add(continuar);
        
        //Objectives
        AGActComposed objectives = new AGActComposed(false);
        // The tap first stops the continue countdown, then starts the video; both come from the
        // same composed action on the circle.
        objectives.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StopContinueTime)));
        
        //Video
        String nombre = (Levels.selected != null) ? "Continue Level" : "Continue Game";
        AGActBasic activity = AGActBasic.showRewardedVideo(nombre, "Continue");
        activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        
        //Ahora, las acciones que ocurrirán cuando el video se vea :D
        AGActComposed video = new AGActComposed(false);
        // Reward chain: VideoVistoOutsideMenu first, then ContinueGameLevel or ContinueGame,
        // chosen by the same Levels.selected test as the analytics name.
        video.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.VideoVistoOutsideMenu)));
        video.addObjective(new AGActBasic(GMObjective.get((Levels.selected != null) ? GMObjective.Constants.ContinueGameLevel : GMObjective.Constants.ContinueGame)));
        activity.setVideoRewardActivity(video);
        
        objectives.addObjective(activity); //Ahora meto todo al continuar :D
        continuar.setActivity(objectives);
        
        //Ahora, icono
        AGIcon icono = new AGIcon(Tx.blockCircleWhite, continuar.shape.center.copy(), 0.95f);
        icono.setColorAndObjective(AGColor.AGColorMake(246, 238, 183, 255));
        continuar.addElement(icono);
        
        // The circle and its disc are scaled by 2.6; the labels and icons added after this are
        // sized and placed from continuar's shape at this point.
        continuar.setSizeAndObjective(2.6f);
        
        //Label con el tiempo final
        QualeLin tiempoFinal = new QualeLin(AG2DPoint.AG2DPointMake(continuar.shape.center.x, continuar.shape.center.y + 34), AG2DSize.AG2DSizeMake(continuar.shape.size.width * 0.95f, continuar.shape.size.width * 0.85f), null);
        tiempoFinal.haveShadow = false;
        tiempoFinal.setColorAndObjective(color);
        tiempoFinal.setTextSizeAndObjective(2.25f);
        tiempoFinal.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.timeToContinue));
        continuar.addElement(tiempoFinal);
        
        //Ahora, un bonito VIDEO DE TERCIOPELO
        float size = 45;
        float size2 = 0.9f;
        // Three icons 45 below center: the video icon (play icon when free videos are available)
        // at -45, a small play icon at +2 and a heart at +45, all tinted red.
        AGIcon videoIcon = new AGIcon((QuavaNo_2.haveFreeVideos()) ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(continuar.shape.center.x - size, continuar.shape.center.y - size), size2);
        videoIcon.setColorAndObjective(color);
        continuar.addElement(videoIcon);
        
        //PLAY
        AGIcon play = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(continuar.shape.center.x + 2, continuar.shape.center.y - size), 0.5f);
        play.setColorAndObjective(color);
        continuar.addElement(play);
        
        //Corazon
        AGIcon vida = new AGIcon(Tx.heartIcon, AG2DPoint.AG2DPointMake(continuar.shape.center.x + size, continuar.shape.center.y - size), size2);
        vida.setColorAndObjective(color);
        continuar.addElement(vida);
        
        // Invisible 560x270 area 272 below center whose tap runs NoContinueGame; it adds no
        // closeMenuFunction of its own, and its tap_to_continue label is drawn inside it.
        RenlaLio_2 no = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - 272));
        no.shape.size.width = 560;
        no.shape.size.height = 270;
        no.sizeToAdd = 0;
        AGActBasic one = new AGActBasic(GMObjective.get(GMObjective.Constants.NoContinueGame));
        no.setActivity(one);
        elements.add(no);
        
        QualeLin toe = new QualeLin(AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - 280), AG2DSize.AG2DSizeMake(480, 120), AGBasicString.capitalize(AGLanguage.shared().get("tap_to_continue")));
        toe.haveShadow = false;
        toe.setTextSizeAndObjective(1.0f);
        no.addElement(toe);
        
        return elements;
    }

  /**
   * Builds the end-of-game results screen. In game mode 2 it logs the level, updates the win
   * streak and shows a reward progress bar (normal level completed), a roulette (boss level
   * completed) or the score and level (failed); other modes show score and high score. Rewards are
   * queued on the continue button, and video buttons offer extra stars, reward unlocks or a
   * roulette spin.
   */
  AGArrayList<TorlaNix_2> menuResults(TorlaNix_2 baseToCopy, TorlaNix_2 container, AGMenu menu){
    AGArrayList<TorlaNix_2> screen = new AGArrayList<>();
    // boss and couldPlusReward are fixed here and steer the rest; couldPlusReward, a completed
    // boss level, replaces the normal layout with the roulette at the end.
    boolean boss = false;
    boolean couldPlusReward = false;
    if(MainMenu.ref.selectedGameMode == 2 && MainMenu.ref.isBossRandomLevel(AlveVan_2.gameLevel() - 1)){
      boss = true;
      if(MainMenu.ref.randomLevelCompleted)couldPlusReward = true;

    }
    // Writes the static field through this, because the parameter of the same name hides it in
    // this method.
    this.baseToCopy = baseToCopy;
    Rewards reward = null;
    // Shared vertical shift for the rewards area: the header, the stars row and the coins row all
    // sit 30 lower than their literal offsets.
    float offsetYZoneRewards = -30;
    if(MainMenu.ref.selectedGameMode == 2){
      // Pads the level to three digits: level 7 is logged as RandomLevel_007, 42 as
      // RandomLevel_042 and 123 as RandomLevel_123. The level is gameLevel() - 1, the index this
      // method uses for the level being reported.
      PrileRel_2.shared().logLevelEnd(AGBasicString.format("RandomLevel_%@%ld", ((AlveVan_2.gameLevel() - 1) < 100 ? ((AlveVan_2.gameLevel() - 1) < 10 ? "00" : "0") : ""), (AlveVan_2.gameLevel() - 1)), MainMenu.ref.randomLevelCompleted);
      if(AlveVan_2.gameLevel() >= 0){
        // Streak step sizes: below 2 both are 1; 2 to 7 wins add 2 and losses take 1; 8 to 14
        // gives 3 and 2; 15 to 24 gives 4 and 3; 25 to 49 gives 5 and 4; 50 or more gives 6 and 4.
        // The 2-4 and 5-7 branches set the same values.
        int deltaLoser = 1, deltaWinner = 1;
        if(AlveVan_2.rachaVictorias() < 2){ }
        else if((AlveVan_2.rachaVictorias() >= 2 && AlveVan_2.rachaVictorias() < 5)){
          deltaWinner = 2;
          deltaLoser = 1;
        }
        else if((AlveVan_2.rachaVictorias() >= 5 && AlveVan_2.rachaVictorias() < 8)){
          deltaWinner = 2;
          deltaLoser = 1;
        }
        else if(AlveVan_2.rachaVictorias() >= 8 && AlveVan_2.rachaVictorias() < 11 || AlveVan_2.rachaVictorias() >= 11 && AlveVan_2.rachaVictorias() < 15){
          deltaWinner = 3;
          deltaLoser = 2;
        }
        else if(AlveVan_2.rachaVictorias() >= 15 && AlveVan_2.rachaVictorias() < 25){
          deltaWinner = 4;
          deltaLoser = 3;
        }
        else if(AlveVan_2.rachaVictorias() >= 25 && AlveVan_2.rachaVictorias() < 50){
          deltaWinner = 5;
          deltaLoser = 4;
        }else {
          deltaWinner = 6;
          deltaLoser = 4;
        }
        // Adds the win step or subtracts the loss step. Example: streak 9 and a loss gives 9 - 2 =
        // 7; streak 16 and a win gives 16 + 4 = 20.
        AlveVan_2.get(AlveVan_2.Constants.RachaVictorias).addValue(!MainMenu.ref.randomLevelCompleted ? -deltaLoser : deltaWinner);
        // Clamps at zero: a streak of 0 with a loss of step 1 would be -1 and is stored as 0.
        if(AlveVan_2.rachaVictorias() < 0){
          AlveVan_2.get(AlveVan_2.Constants.RachaVictorias).setValue(0);
        }
      }
      // Title key: boss_defeated for a completed boss level, LevelCompleted for any other
      // completed level, LevelFailed when the level was not completed.
      String title = AGLanguage.shared().get(MainMenu.ref.randomLevelCompleted ? (MainMenu.ref.isBossRandomLevel(AlveVan_2.gameLevel() - 1) ? "boss_defeated" : "LevelCompleted") : "LevelFailed");
      TorlaNix_2 element = createTitle(baseToCopy, container, AGBasicString.capitalize(title));
      screen.add(element);
      if(!boss && MainMenu.ref.randomLevelCompleted){
        long objetive = AlveVan_2.gameLevel() - 1;
        int minValue = 0;
        // Finds the first Rewards entry whose levelToReward is at or above the level just
        // reported; the reward == null test stops later entries from replacing it, and minValue
        // takes the previous entry's level, or stays 0 for the first entry. If no entry qualifies,
        // reward stays null and no bar is drawn.
        for(int i=0; i<Rewards.limit; i++){
          Rewards reward2 = Rewards.getByNum(i);
          if(reward2.levelToReward >= objetive && reward == null){
            if(i > 0){
              minValue = Rewards.getByNum(i-1).levelToReward;
            }
            reward = reward2;
          }
        }

        if(reward != null){
          // Progress through the current reward span in percent. Example: previous reward at level
          // 10, next at 20, level 15 reported: max 10, now 5, so objectiveProgressReward is 50 and
          // progressReward starts at (5 - 1) / 10 x 100 = 40. The - 1 always applies because this
          // block only runs for completed levels.
          float maxValue = reward.levelToReward - minValue;
          float valueNow = objetive - minValue;
          MainMenu.ref.objectiveProgressReward = valueNow / maxValue * 100;
          MainMenu.ref.progressReward.set((valueNow - (MainMenu.ref.randomLevelCompleted ? 1 : 0)) / maxValue * 100);
          element = AGMenus.createBrilloWithColor(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 110, AGColor.AGColorTransparent25);
          screen.add(element);
          AG2DRectTexture texture = reward.getTexture();
          AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 115);
          // Reward icon at scale 2.5, dimmed to half; the progress bar below holds a full-color
          // icon of the same texture at the same point, so the two overlap exactly.
          AGIcon rewardIcon = new AGIcon(texture, center, 2.5f);
          rewardIcon.applyColorAndObjectiveValue(0.5f);
          screen.add(rewardIcon);
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 115);
          // The bar starts at the icon's size divided by 2.5 and is then scaled by 2.5, which
          // brings it back to the drawn icon's size.
          AG2DSize size = AG2DSize.AG2DSizeMake(rewardIcon.shape.size.width / 2.5f, rewardIcon.shape.size.height / 2.5f);
          // Bound to MainMenu.ref.progressReward over the range 0 to 100, with verticalDirection
          // set so it fills along the vertical axis.
          AGProgressBar progressBar = new AGProgressBar(center, size, MainMenu.ref.progressReward, null, 0.f, 100.f, 0.f);
          progressBar.setSizeAndObjective(2.5f);
          progressBar.verticalDirection = true;
          texture = reward.getTexture();
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 115);
          progressBar.addElement(new AGIcon(texture, center, 2.5f));
          screen.add(progressBar);

          //Label Progress Reward
          center = AG2DPoint.AG2DPointMake(rewardIcon.shape.center.x, rewardIcon.shape.center.y - rewardIcon.shape.size.height * 0.85f);
          size = AG2DSize.AG2DSizeMake(90, 40);
          // Percent label 0.85 icon heights below the icon center, showing progressReward followed
          // by the % appended below.
          QualeLin progressText = new QualeLin(center, size, null);
          AGBasicStringNumber string = new AGBasicStringNumber(MainMenu.ref.progressReward);
          string.append.set("%");
          progressText.setBasicString(string);
          progressText.setTextSizeAndObjective(0.85f);
          progressText.colorize(ElveVik.titleColor);
          screen.add(progressText);
        }
      }
    }else{
      TorlaNix_2 element;
      // Modes other than 2 get only this generic title: no streak change, no level log and no
      // reward bar.
      element = createTitle(baseToCopy, container, AGBasicString.capitalize(AGLanguage.shared().get("well_done")));
      screen.add(element);
    }

    if(MainMenu.ref.selectedGameMode == 2){
      // A failed mode-2 level shows the score and level number here; a completed one shows
      // neither, its reward bar or roulette occupying the upper area instead.
      if(!MainMenu.ref.randomLevelCompleted){
        AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 142);
        AG2DSize size = AG2DSize.AG2DSizeMake(360, 80);
        String text = AGBasicString.stringValueOfLong(MainMenu.ref.score.get().longValue());
        QualeLin lblScore = new QualeLin(center, size, text);
        lblScore.colorize(ElveVik.titleColor);
        lblScore.setTextSizeAndObjective(1.9f);
        screen.add(lblScore);

        center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 80);
        size = AG2DSize.AG2DSizeMake(400, 60);
        // Inside this branch randomLevelCompleted is false, so the subtraction is always 0 and the
        // stored GameLevel is shown unchanged.
        text = AGBasicString.format("%@ %ld", AGBasicString.capitalize(AGLanguage.shared().get("Level")), AlveVan_2.get(AlveVan_2.Constants.GameLevel).actualValue.get().longValue() - (MainMenu.ref.randomLevelCompleted ? 1 : 0));
        QualeLin lblLevel = new QualeLin(center, size, text);
        lblLevel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        lblLevel.haveShadow = false;
        lblLevel.setTextSizeAndObjective(1.1f);
        screen.add(lblLevel);

      }
    }else{
      AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 142);
      AG2DSize size = AG2DSize.AG2DSizeMake(360, 80);
      String text = AGBasicString.stringValueOfLong(MainMenu.ref.score.get().longValue());
      QualeLin lblScore = new QualeLin(center, size, text);
      lblScore.colorize(ElveVik.titleColor);
      lblScore.setTextSizeAndObjective(1.9f);
      screen.add(lblScore);

      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 80);
      size = AG2DSize.AG2DSizeMake(400, 60);
      text = AGBasicString.stringValueOfLong(MainMenu.ref.highScore);
      QualeLin lblScoreMax = new QualeLin(center, size, text);
      lblScoreMax.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
      lblScoreMax.haveShadow = false;
      lblScoreMax.setTextSizeAndObjective(1.1f);
      screen.add(lblScoreMax);

      AG2DRectTexture texture = Tx.iconTrophy;
      center = AG2DPoint.AG2DPointMake(lblScoreMax.shape.center.x, lblScoreMax.shape.center.y + 1);
      // Trophy beside the high score: the icon moves left by half the text width + 6 and the label
      // right by half the icon width + 6, which centers the pair with a 12 gap between them.
      AGIcon iconCopaMax = new AGIcon(texture, center, 0.475f);
      screen.add(iconCopaMax);
      iconCopaMax.moveCenterAndObjective(-lblScoreMax.getWidth() * 0.5f - 6, 0);
      lblScoreMax.moveCenterAndObjective(iconCopaMax.shape.size.width * 0.5f + 6, 0);
    }

    // Rewards header 64 below center: -34 plus the -30 zone offset; the divider is drawn 21 below
    // it.
    BrabeRix.AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 34 + offsetYZoneRewards * 1);
    BrabeRix.AG2DSize size = AG2DSize.AG2DSizeMake(400, 60);
    QualeLin lblRewards = new QualeLin(center, size, AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
    lblRewards.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
    lblRewards.haveShadow = false;
    lblRewards.setTextSizeAndObjective(1.05f);

    screen.add(lblRewards);
    center = BrabeRix.AG2DPoint.AG2DPointMake(lblRewards.shape.center.x, lblRewards.shape.center.y - 21);
    size = BrabeRix.AG2DSize.AG2DSizeMake(400, 2);
    AGColor color = AGColor.AGColorBlackTransparent12;
    AGDrawableSquare rectDivisor = new AGDrawableSquare(center, size, color);
    screen.add(rectDivisor);

    //Rewards
    int cantEstrellas = 0, cantCoins = 0;
    // Mode 2 completed gives 5 stars and 1 coin below level 5; from level 5 coins are roundd(level
    // / 10) + 1, capped at 5, and stars 5 + roundd(level / 5) x 5, capped at 100, so level 20
    // gives 3 coins and 25 stars. StarsCompleteLevel then adds 5 per upgrade level on a win, or 2
    // per level on a loss, which starts at 5 stars and no coins. Other modes give nothing.
    if(MainMenu.ref.selectedGameMode == 2){
      if(MainMenu.ref.randomLevelCompleted){
        cantEstrellas = 5;
        if (AlveVan_2.gameLevel() >= 5) {
          cantCoins = QuasaRix_2.roundd(AlveVan_2.gameLevel() / 10) + 1;
          if (cantCoins > 5) cantCoins = 5;
          cantEstrellas += QuasaRix_2.roundd(AlveVan_2.gameLevel() / 5) * 5;
          if (cantEstrellas > 5 + 95) cantEstrellas = 5 + 95;

        } else {
          cantEstrellas = 5;
          cantCoins = 1;
        }

        cantEstrellas += (BoosterType.get(BoosterType.Constants.StarsCompleteLevel).getLevelUpgrade() * 5);

      }else {
        cantEstrellas = 5;
        cantEstrellas += BoosterType.get(BoosterType.Constants.StarsCompleteLevel).getLevelUpgrade() * 2;
      }
    }
    // cantStars keeps the level reward; cantEstrellas is reused below for the video offer, and
    // only cantStars is paid through the continue button.
    int cantStars = cantEstrellas;
    center = BrabeRix.AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 112 + offsetYZoneRewards * 1);
    size = BrabeRix.AG2DSize.AG2DSizeMake(360, 80);
    String text = AGBasicString.stringValueOfInt(cantEstrellas);
    QualeLin lblCantStars = new QualeLin(center, size, text);
    lblCantStars.colorize(ElveVik.titleColor);
    lblCantStars.setTextSizeAndObjective(1.45f);
    screen.add(lblCantStars);
    AG2DRectTexture texture = AG.EM().MMC().primary.texture;
    float multiplicador = 0.615f;
    center = AG2DPoint.AG2DPointMake(lblCantStars.shape.center.x, lblCantStars.shape.center.y + 2);
    AGIcon iconCantStars = new AGIcon(texture, center, multiplicador);
    screen.add(iconCantStars);
    // Puts the star icon right of the number and the number left, centered with a 14 gap, then
    // moves both 62 right to leave room for the coins pair on the left.
    iconCantStars.moveCenterAndObjective((lblCantStars.getWidth() * 0.5f) + 7, 0);
    lblCantStars.moveCenterAndObjective(-((iconCantStars.shape.size.width * 0.5f) + 7), 0);
    iconCantStars.moveCenterAndObjective(62, 0);
    lblCantStars.moveCenterAndObjective(62, 0);

    //Popic Video Icon
    int plusForClic = 0;
    // The extra-stars video button is built only while a rewarded video is available; without one,
    // plusForClic stays 0 and no button is added.
    if (QuavaNo_2.shared().rewardedVideoAdAvailable()) {
      float valuePrincipalCurrency = 1;
      QuasaRix_2.random(0, 10);
      // The offer is the larger of 20 x bonus and the stars earned this game, capped at 120 x
      // bonus. Example with a bonus multiplier of 1: 45 stars earned gives 45, 300 gives 120 and 5
      // gives 20.
      cantEstrellas = QuasaRix_2.roundd((valuePrincipalCurrency) * (20) * ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier());
      plusForClic = QuasaRix_2.roundd(valuePrincipalCurrency * (120) * ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier());
      if (valuePrincipalCurrency * (MainMenu.ref.totalStarsThisGame) > cantEstrellas) {
        cantEstrellas = QuasaRix_2.roundd(valuePrincipalCurrency * (MainMenu.ref.totalStarsThisGame));
      }
      if (cantEstrellas <= plusForClic) plusForClic = cantEstrellas;

      if (MainMenu.ref.selectedGameMode == 2) {
        // Mode 2 adds a quarter of the level, at most 50: level 40 adds 10, level 300 would add 75
        // and is held to 50.
        int extra = QuasaRix_2.roundd(AlveVan_2.gameLevel() * 0.25f);
        plusForClic += (extra > 50 ? 50 : extra);
      }

      // Video button 148 right of center on the same row as the stars number.
      center = BrabeRix.AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x + 148, lblCantStars.shape.center.y);
      size = BrabeRix.AG2DSize.AG2DSizeMake(182.6f, 68.200005f);
      AG2DRectTexturesArray texturePopic = Tx.textureMenuGreenButtonGradient;
      AGColor color2 = AGColor.AGColorWhite;
      RenlaLioComposed popic = new RenlaLioComposed(center, size, texturePopic, color2, 0.85f * 1.0f);
      screen.add(popic);
      popic.applyBright();

      center = popic.shape.center.copy();
      size = AG2DSize.AG2DSizeMake(popic.shape.size.width * 0.9f, popic.shape.size.height * 0.86f);
      QualeLin plusStars = new QualeLin(center, size, "+");
      plusStars.setTextSizeAndObjective(0.8f);
      // Contents are placed from the button center: + at -67, the amount at -35, the currency icon
      // 40 right of the amount, a divider at +62 and the video icon at +92.
      plusStars.moveCenterAndObjective(-67, -1);
      configureTextForMenu2(plusStars);
      popic.addElement(plusStars);

      center = popic.shape.center.copy();
      size = AG2DSize.AG2DSizeMake(popic.shape.size.width * 0.75f, popic.shape.size.height * 0.86f);
      text = AGBasicString.stringValueOfInt(plusForClic);
      QualeLin lblAmountPopic = new QualeLin(center, size, text);
      lblAmountPopic.setTextSizeAndObjective(0.8f);
      lblAmountPopic.moveCenterAndObjective(-35, -1);
      configureTextForMenu2(lblAmountPopic);
      popic.addElement(lblAmountPopic);

      texture = AGConstants.texturePrimaryCurrency;
      multiplicador = 0.475f;
      center = AG2DPoint.AG2DPointMake(lblAmountPopic.shape.center.x + 40, lblAmountPopic.shape.center.y + 2);
      AGIcon iconCantStars2 = new AGIcon(texture, center, multiplicador);
      popic.addElement(iconCantStars2);

      center = AG2DPoint.AG2DPointMake(lblAmountPopic.shape.center.x + 62, lblAmountPopic.shape.center.y + 1);
      size = AG2DSize.AG2DSizeMake(2, popic.shape.size.height * 0.95f);
      color = AGColor.AGColorBlackTransparent25;
      AGDrawableSquare divider = new AGDrawableSquare(center, size, color);
      popic.addElement(divider);

      texture = QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon;
      multiplicador = 0.5f * 1.3f;
      center = AG2DPoint.AG2DPointMake(lblAmountPopic.shape.center.x + 92, lblAmountPopic.shape.center.y + 1);
      iconCantStars2 = new AGIcon(texture, center, multiplicador);
      iconCantStars2.setUpdateSpeed(10000);
      iconCantStars2.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
      popic.addElement(iconCantStars2);

      AGActBasic actVideo = AGActBasic.showRewardedVideo("Extra Stars Menu Results", "Stars");
      actVideo.setSound(AGSound.get(AGSound.Constants.PopupClick));
      AGActComposed activity2 = new AGActComposed(false);
      GMObjective gmObjetive = GMObjective.get(GMObjective.Constants.VideoVistoOutsideMenu);
      activity2.addObjective(new AGActBasic(gmObjetive));
      // Reward chain: VideoVistoOutsideMenu, pay plusForClic primary currency from the button
      // center, swap the video icon to the positive icon, whiten it, size it to 40% of that
      // texture, then disable the button, so the offer can be taken once.
      activity2.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(plusForClic, AGObjectStoreType.PrimaryCurrency, false, popic.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "Menu Results", "Double Stars"));
      AGActChangeTexture changeTexture = new AGActChangeTexture(Tx.textureIconPositive);
      changeTexture.setElement(iconCantStars2);
      activity2.addObjective(changeTexture);
      AGActChangeColor changeColor = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorAndObjective), false, AGColor.AGColorWhite);
      changeColor.setElement(iconCantStars2);
      activity2.addObjective(changeColor);
      AGAct changeSize = new AGAct(AGObjective.get(AGObjective.Constants.SizeValues),false, Tx.textureIconPositive.original.size.width * 0.4f, Tx.textureIconPositive.original.size.height * 0.4f);
      changeSize.setElement(iconCantStars2);
      activity2.addObjective(changeSize);

      AGActBasic unableButton = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
      unableButton.setElement(popic);
      activity2.addObjective(unableButton);

      actVideo.setVideoRewardActivity(activity2);
      popic.setActivity(actVideo);
      // The button is left hidden after its reward chain is attached.
      popic.setIsHidden(true);

    }

    // A completed boss level always pays 5 coins, overriding the level formula above.
    if(couldPlusReward)cantCoins = 5;
    AG2DRectTexture texture1 = AG.EM().MMC().secondary.texture;
    multiplicador = 0.65f;
    // Coins icon 60 left of the stars number's left edge; its number is placed a further 37 left
    // plus half its own width.
    center = AG2DPoint.AG2DPointMake(lblCantStars.shape.center.x - lblCantStars.getWidth() * 0.5f - 60, lblCantStars.shape.center.y + 2);
    AGIcon iconCantCoins = new AGIcon(texture1, center, multiplicador);
    screen.add(iconCantCoins);

    center = AG2DPoint.AG2DPointMake(iconCantCoins.shape.center.x, lblCantStars.shape.center.y);
    size = AG2DSize.AG2DSizeMake(80, 80);
    text = AGBasicString.stringValueOfInt(cantCoins);
    QualeLin lblCantCoins = new QualeLin(center, size, text);
    lblCantCoins.moveCenterAndObjective(-(lblCantCoins.getWidth() * 0.5f) - 37, 0);
    lblCantCoins.colorize(ElveVik.titleColor);
    lblCantCoins.setTextSizeAndObjective(1.45f);
    screen.add(lblCantCoins);

    //Continue Button
    center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 280);
    // 396 wide and 102 high, 20 higher for the roulette layout, where the button also carries the
    // video icons and the prize text.
    size = AG2DSize.AG2DSizeMake(6.6f * 60, 1.7f * 60 + (couldPlusReward ? 20 : 0));
    AG2DRectTexturesArray texturesButton = Tx.textureMenuGreenButtonGradient;
    color = AGColor.AGColorWhite;
    RenlaLioComposed btnContinue = new RenlaLioComposed(center, size, texturesButton, color, 0.85f * 1.0f);
    screen.add(btnContinue);
    // Set only in the roulette layout, where the spin action is attached to this button.
    btnContinue.activityOnTouchesBegan = (couldPlusReward);
    btnContinue.applyBright();
    center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y + 1);
    size = AG2DSize.AG2DSizeMake(btnContinue.shape.size.width * 0.8f, btnContinue.shape.size.height * 0.8f);
    text = AGLanguage.shared().get(MainMenu.ref.randomLevelCompleted ? "next" : "Retry");
    text = AGBasicString.capitalize(text);
    QualeLin lblContinueButton = new QualeLin(center, size, text);
    configureTextForMenu2(lblContinueButton);
    btnContinue.addElement(lblContinueButton);

    //Continue Button Activity
    btnContinue.setActivity(AGMenus.closeMenuFunction(menu, container));
    // The default tap action closes the menu; the branches below may replace it. Objectives added
    // with addObjective form the button's own queue, run in the order added, which is how btnSkip
    // and btnBoss appear after their Wait: a 0.25 wait, then coins and stars fly from their icons.
    AGObjective objetive;
    if (cantCoins > 0 || cantStars > 0) {
      objetive = AGObjective.get(AGObjective.Constants.Wait);
      btnContinue.addObjective(new AGAct(objetive, true, 0, 0.25f));
    }
    // Coins are paid in secondary currency and stars in primary, each from its own icon position
    // with its own analytics label.
    if(cantCoins > 0){
      btnContinue.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(cantCoins, AGObjectStoreType.SecondaryCurrency, false, iconCantCoins.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "results_menu", "coins_reward"));
    }
    if(cantStars > 0){
      btnContinue.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(cantStars, AGObjectStoreType.PrimaryCurrency, false, iconCantStars.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "results_menu", "stars_reward"));
    }

    // Normal level completed: the button starts hidden and shows after a further 2 second wait;
    // when a reward was found, its details are added in between.
    if(!boss && MainMenu.ref.randomLevelCompleted){
      btnContinue.setIsHidden(true);
      objetive = AGObjective.get(AGObjective.Constants.Wait);
      btnContinue.addObjective(new AGAct(objetive, true, 0, 2));
      if(reward != null){
        // A reward whose getBoosterLevel() is 0 or less is marked with a new icon tilted -29, 34
        // left of center and 169 above.
        if(reward.getBoosterLevel() <= 0) {
          texture = Tx.newIcon;
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x - 34, baseToCopy.shape.center.y + 169);
          AGIcon newIcon = new AGIcon(texture, center, 1.1f);
          newIcon.fixRotationCenter = true;
          newIcon.setRotationAndObjective(-29f);
          screen.add(newIcon);
        }
        if(reward.rewardCantity > 1){
          center = BrabeRix.AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x + 84, baseToCopy.shape.center.y + 114);
          size = BrabeRix.AG2DSize.AG2DSizeMake(100, 50);
          text = AGBasicString.format("x%d", reward.rewardCantity);
          QualeLin lblCantReward = new QualeLin(center, size, text);
          lblCantReward.setTextSizeAndObjective(1.3f);
          screen.add(lblCantReward);
        }

        texture = Tx.blockCircleWhiteMarco;
        center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x - 144, baseToCopy.shape.center.y + 114);
        // Info button 144 left of the reward icon; its tap selects the reward's booster by
        // idReward and typeReward, then opens BoosterInfo on top.
        RenlaLio_2 btnInfoReward = new RenlaLio_2(texture, center);
        btnInfoReward.setSizeAndObjective(0.525f);
        screen.add(btnInfoReward);
        AGActComposed activity = new AGActComposed(false);
        GMObjective gmObjetive = GMObjective.get(GMObjective.Constants.SelectBooster);
        activity.addObjective(new AGAct(gmObjetive, false, reward.idReward, reward.typeReward));
        GMMenu menuInfoReward = GMMenu.get(Constants.BoosterInfo);
        activity.addObjective(new AGActMenuManagerBasic(menuInfoReward, true));
        btnInfoReward.setActivity(activity);

        center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x - 144, baseToCopy.shape.center.y + 113);
        size = AG2DSize.AG2DSizeMake(50, 50);
        QualeLin lblInfo = new QualeLin(center, size, "i");
        lblInfo.colorize(AGColor.Constants.CleanWhite);
        btnInfoReward.addElement(lblInfo);
        // When the reward's level is the one just reported, the button moves up 140 and reads
        // get_it. Past level 3 it unlocks the reward through a rewarded video; at level 3 or below
        // giveReward runs at once, while the screen is built.
        if(reward.levelToReward == AlveVan_2.gameLevel() - 1){
          btnContinue.moveCenterAndObjective(0, 120 + 20);
          lblContinueButton.setText(AGLanguage.shared().get("get_it"));
          if(AlveVan_2.gameLevel() > 3){
            lblContinueButton.moveCenterAndObjective(24, 0);
            texture = Tx.playIcon;
            center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y - 2);
            AGIcon iconPlay = new AGIcon(texture, center, 1.175f * 1.0f);
            iconPlay.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            iconPlay.setTexCoords(Tx.videoIcon);
            iconPlay.moveCenterAndObjective(-132, 1);
            iconPlay.setSizeAndObjective(1.3f);

            btnContinue.addElement(iconPlay);

            texture = Tx.playIcon;
            center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y);
            iconPlay = new AGIcon(texture, center, 1.15f * 1.0f);
            iconPlay.setTexCoords(Tx.videoIcon);
            iconPlay.moveCenterAndObjective(-132, 1);
            iconPlay.setSizeAndObjective(1.3f);
            btnContinue.addElement(iconPlay);

            // Replaces the close action, so this button plays the video and runs
            // GiveRewardOfMenuResults; closing is then left to the skip button below.
            AGActBasic actVideo = AGActBasic.showRewardedVideo("results_menu", "unlock_reward");
            gmObjetive = GMObjective.get(GMObjective.Constants.GiveRewardOfMenuResults);
            actVideo.setVideoRewardActivity(new AGActBasic(gmObjetive));
            btnContinue.setActivity(actVideo);
          }else{
            reward.giveReward();
          }

          // Six hides queued after the 2 second wait remove the coins and stars rows, the rewards
          // header and the divider, leaving the screen to the reward.
          objetive = AGObjective.get(AGObjective.Constants.Hide);
          AGActBasic hideAct = new AGActBasic(objetive);
          hideAct.setElement(iconCantCoins);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(iconCantStars);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(lblCantStars);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(lblCantCoins);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(lblRewards);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(rectDivisor);
          btnContinue.addObjective(hideAct);

          texture = AGConstants.whiteSquare_25x25px;
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 280);
          // Invisible 360-wide skip area at the continue button's original spot, kept hidden for
          // 4.25 seconds and then shown by its own queue.
          RenlaLio_2 btnSkip = new RenlaLio_2(texture, center);
          btnSkip.shape.size.width = 12 * 30.f;
          btnSkip.shape.size.height = 0;
          btnSkip.isHiddenElementOnly = true;
          btnSkip.setIsHidden(true);
          screen.add(btnSkip);

          center = AG2DPoint.AG2DPointMake(btnSkip.shape.center.x, btnSkip.shape.center.y);
          size = AG2DSize.AG2DSizeMake(btnSkip.shape.size.width * 0.9f, btnSkip.shape.size.height * 0.9f);
          text = AGBasicString.capitalize(AGLanguage.shared().get("skip"));
          QualeLin lblSkip = new QualeLin(center, size, text);
          lblSkip.colorize(AGColor.Constants.CleanWhite);
          lblSkip.setColorAndObjective(AGColor.AGColorTransparent75);
          btnSkip.addElement(lblSkip);
          objetive = AGObjective.get(AGObjective.Constants.Wait);
          btnSkip.addObjective(new AGAct(objetive, true, 0, 4.25f));
          objetive = AGObjective.get(AGObjective.Constants.Show);
          btnSkip.addObjective(new AGActBasic(objetive));
          // Past level 3 skipping shows an interstitial before closing, the same threshold as the
          // video gate above.
          AGActComposed activity3 = new AGActComposed(false);
          if(AlveVan_2.gameLevel() > 3){
            objetive = AGObjective.get(AGObjective.Constants.ShowInterstitial);
            activity3.addObjective(new AGActBasic(objetive));
          }
          activity3.addObjective(AGMenus.closeMenuFunction(menu, container));
          btnSkip.setActivity(activity3);
        }

      }

      // Last step of the continue button's queue in this branch: show it after the waits and
      // hides.
      objetive = AGObjective.get(AGObjective.Constants.Show);
      btnContinue.addObjective(new AGActBasic(objetive));
    }

    // Roulette layout for a completed boss level: the stars row and continue label are hidden, the
    // coins row moves up 292 and grows 1.5x, and the continue button moves up 36 and becomes a
    // video button whose prize is shown as +20 coins.
    if(couldPlusReward){
      lblContinueButton.setIsHidden(true);
      rectDivisor.setIsHidden(true);
      lblCantStars.setIsHidden(true);
      iconCantStars.setIsHidden(true);
      lblRewards.moveCenterAndObjective(0, 294);
      iconCantCoins.moveCenterAndObjective(84, 292);
      lblCantCoins.moveCenterAndObjective(54, 292);
      lblCantCoins.setTextSizeAndObjective(lblCantCoins.getTextSize() * 1.5f);
      iconCantCoins.setSizeAndObjective(iconCantCoins.shape.size.ratio * 1.5f);
      // 80 - 10 - 34 = 36 units up from the button's original place.
      btnContinue.moveCenterAndObjective(0, 80 - 10 - 34);

      texture = Tx.playIcon;
      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y - 2);
      AGIcon iconPlay = new AGIcon(texture, center, 1.175f * 1.0f);
      iconPlay.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
      iconPlay.setTexCoords(Tx.videoIcon);
      iconPlay.moveCenterAndObjective(-132, 1);
      iconPlay.setSizeAndObjective(1.3f);
      btnContinue.addElement(iconPlay);

      texture = Tx.playIcon;
      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y);
      iconPlay = new AGIcon(texture, center, 1.15f * 1.0f);
      iconPlay.setTexCoords(Tx.videoIcon);
      iconPlay.moveCenterAndObjective(-132, 1);
      iconPlay.setSizeAndObjective(1.3f);
      btnContinue.addElement(iconPlay);

      // Wheel background 24 below center at 2.2; the three tubular ellipses 120 below center start
      // hidden and are handed to the roulette action as references.
      texture = Tx.mediaEsferaRuleta;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 24);
      AGIcon wheelBackGround = new AGIcon(texture, center, 2.2f);
      screen.add(wheelBackGround);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 120);
      AGDynamicElement wheelProg = new AGDynamicElement(texture, center, 1.0f);
      wheelProg.setAsEllipseTubular(368, 368, 77, 95, 24, 56);
      wheelProg.setColorAndObjective(AGColor.AGColorTransparent75);
      wheelProg.setIsHidden(true);
      screen.add(wheelProg);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 120);
      AGDynamicElement wheelProg2 = new AGDynamicElement(texture, center, 1.0f);
      wheelProg2.setAsEllipseTubular(368, 368, 38, 57, 24, 56);
      wheelProg2.setColorAndObjective(AGColor.AGColorTransparent75);
      wheelProg2.setIsHidden(true);
      screen.add(wheelProg2);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 120);
      AGDynamicElement wheelProg3 = new AGDynamicElement(texture, center, 1.0f);
      wheelProg3.setAsEllipseTubular(368, 368, 49, 8, 24, 56);
      wheelProg3.setColorAndObjective(AGColor.AGColorTransparent75);
      wheelProg3.setIsHidden(true);
      screen.add(wheelProg3);

      texture = Tx.manetaRuleta;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 84);
      AGDynamicElement backRotationGear = new AGDynamicElement(texture, center, 2.0f);
      // The handle turns around a point 31 below its own center, starting at -86, with
      // fixRotationCenter keeping that point.
      backRotationGear.setRotationCenter(backRotationGear.shape.center.x, backRotationGear.shape.center.y - 31);
      backRotationGear.fixRotationCenter = true;
      backRotationGear.setRotationAndObjective(-86f);
      backRotationGear.setUpdateSpeed(250);
      screen.add(backRotationGear);

      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x + 8, btnContinue.shape.center.y);
      size = AG2DSize.AG2DSizeMake(140, 60);
      // Right-aligned prize text beside a coin icon 130 right of the button center; it starts at
      // +20 and is rewritten by the swing actions.
      QualeLin lblPlus = new QualeLin(center, size, "+20");
      lblPlus.alignment = QualeLinAlign.DerechaCentrado;
      lblPlus.shadowOffset.x = 1;
      lblPlus.shadowOffset.y = -1;
      lblPlus.setShadowColorAndObjective(AGColor.AGColorGreen_82_116_11);
      lblPlus.setTextSizeAndObjective(1.6f);
      btnContinue.addElement(lblPlus);

      texture = AGConstants.textureSecondaryCurrency;
      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x + 130, btnContinue.shape.center.y);
      AGIcon iconCoin = new AGIcon(texture, center, 0.9f);
      btnContinue.addElement(iconCoin);

      // Roulette swing: the shown prize changes as the handle rotates
      AGActComposed activity = new AGActComposed(true);
      float timeToRot = 0.f;
      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot1 = new AGAct(objetive, true, -6, timeToRot);
      activity.addObjective(rot1);
      AGActChangeText changeText = new AGActChangeText("+25");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot2 = new AGAct(objetive, true, 35, timeToRot);
      activity.addObjective(rot2);
      changeText = new AGActChangeText("+15");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot3 = new AGAct(objetive, true, 50 + 36, timeToRot - 0);
      activity.addObjective(rot3);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot4 = new AGAct(objetive, true, 35, timeToRot - 0);
      activity.addObjective(rot4);
      changeText = new AGActChangeText("+25");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot5 = new AGAct(objetive, true, -6, timeToRot);
      activity.addObjective(rot5);
      changeText = new AGActChangeText("+10");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot6 = new AGAct(objetive, true, -86, timeToRot - 0);
      activity.addObjective(rot6);

      backRotationGear.addEffect(activity);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 360);
      // Invisible 400x80 area 360 below center, shown after 2.5 seconds; its tap shows an
      // interstitial and closes the menu.
      RenlaLio_2 btnBoss = new RenlaLio_2(texture, center);
      btnBoss.isHiddenElementOnly = true;
      btnBoss.shape.size.width = 400;
      btnBoss.shape.size.height = 80;
      activity = new AGActComposed(false);
      objetive = AGObjective.get(AGObjective.Constants.ShowInterstitial);
      activity.addObjective(new AGActBasic(objetive));
      activity.addObjective(AGMenus.closeMenuFunction(menu, container));
      btnBoss.setActivity(activity);
      screen.add(btnBoss);

      center = AG2DPoint.AG2DPointMake(btnBoss.shape.center.x, btnBoss.shape.center.y);
      size = AG2DSize.AG2DSizeMake(btnBoss.shape.size.width * 0.9f, btnBoss.shape.size.height * 0.9f);
      text = AGLanguage.shared().get("ContinueClose");
      QualeLin lblBoss = new QualeLin(center, size, text);
      lblBoss.colorize(AGColor.Constants.CleanWhite);
      lblBoss.setColorAndObjective(AGColor.AGColorTransparent75);
      btnBoss.addElement(lblBoss);
      btnBoss.setIsHidden(true);
      objetive = AGObjective.get(AGObjective.Constants.Wait);
      btnBoss.addObjective(new AGAct(objetive, true, 0, 2.5f));
      objetive = AGObjective.get(AGObjective.Constants.Show);
      btnBoss.addObjective(new AGActBasic(objetive));
      activity = new AGActComposed(false);
      // Tap sequence: disable both buttons, stop the handle and remove its swing, then play a
      // rewarded video whose reward runs AccionRuletaJefe.
      activity.todoSeguido = true;
      objetive = AGObjective.get(AGObjective.Constants.UnableButton);
      AGActBasic basicAct = new AGActBasic(objetive);
      basicAct.setElement(btnContinue);
      activity.addObjective(basicAct);
      objetive = AGObjective.get(AGObjective.Constants.UnableButton);
      basicAct = new AGActBasic(objetive);
      basicAct.setElement(btnBoss);
      activity.addObjective(basicAct);

      objetive = AGObjective.get(AGObjective.Constants.StopRotation);
      basicAct = new AGActBasic(objetive);
      basicAct.setElement(backRotationGear);
      activity.addObjective(basicAct);

      objetive = AGObjective.get(AGObjective.Constants.RemoveEffects);
      basicAct = new AGActBasic(objetive);
      basicAct.setElement(backRotationGear);
      activity.addObjective(basicAct);

      GMObjective gmObjetive = GMObjective.get(GMObjective.Constants.AccionRuletaJefe);
      AGActBasic ruletaAct = new AGActBasic(gmObjetive);
      // References in this order: handle, the three ellipses, wheel background, continue button,
      // boss button; elemForRef is the coins label. AccionRuletaJefe receives them only through
      // these fields, so keep the order when editing.
      ruletaAct.references.add(backRotationGear);
      ruletaAct.references.add(wheelProg);
      ruletaAct.references.add(wheelProg2);
      ruletaAct.references.add(wheelProg3);
      ruletaAct.references.add(wheelBackGround);
      ruletaAct.references.add(btnContinue);
      ruletaAct.references.add(btnBoss);
      ruletaAct.elemForRef = lblCantCoins;

      AGActBasic actVideo = AGActBasic.showRewardedVideo("menu_results", "boss_roulette");
      actVideo.setVideoRewardActivity(ruletaAct);
      activity.addObjective(actVideo);
      btnContinue.setActivity(activity);
      btnContinue.canTouchByRewardedVideo = true;
    }

    return screen;
  }

    /**
     * Shows StarsMultiplier as an offer: the title and explanation name the next level, and the
     * button buys it with UpgradeAttribute, or shows MAX and gets no action once the booster
     * reaches maxLevel.
     */
    AGArrayList<TorlaNix_2> menuOffers(TorlaNix_2 menuBase, TorlaNix_2 basePos, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        // 1 while another level can be bought and 0 at maxLevel, so the texts show the next level,
        // or the current one at max.
        int vAddForNextLevel = 1;
        if(BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.StarsMultiplier).maxLevel)
            vAddForNextLevel = 0;

        elements.add(
                createTitle(menuBase, basePos,
                        AGBasicString.capitalize(AGBasicString.format(
                                AGLanguage.shared().get(BoosterType.get(BoosterType.Constants.StarsMultiplier).nameKey.get()),
                                BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() + vAddForNextLevel
                        ))
                )
        );

        elements.add(AGMenus.createBrillo(menuBase.shape.center.x, menuBase.shape.center.y + 100));
        AGColor color = AGColor.AGColorMake(246, 134, 63, 255);
        // Orange disc of 36 sides, 121.55 across (110.5 x 1.1), behind the currency icon 100 above
        // center.
        AGDrawableEllipse ellipse = new AGDrawableEllipse(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 100),
                AG2DSize.AG2DSizeMake(110.5f * 1.1f, 110.5f * 1.1f),
                color);
        ellipse.shape.lados = 36;
        elements.add(ellipse);
        elements.add(new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 100), 1.2155f));

        //base
        float widthForBase = 464;
        float heightForBase = 144;
        // Blue text panel 464x144, 150 below center, holding the explanation.
        AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 140.0f - 10.0f), 1.0f);
        base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, widthForBase, heightForBase, AGColor.AGColorWhite, 0.9f);
        elements.add(base);

        QualeLin scoresScreen = new QualeLin(base.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130),
                AGBasicString.format(AGLanguage.shared().get("multiply_stars_explanation"),
                        (BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() + vAddForNextLevel)
                ));
        scoresScreen.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        scoresScreen.setTextSizeAndObjective(0.925f);
        scoresScreen.haveShadow = false;
        scoresScreen.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(scoresScreen);
        /////
        ///Botón de compra
        /////
        RenlaLioComposed buyButton = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 274.0f - 32.0f),
                AG2DSize.AG2DSizeMake(460 + 4, 100),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton);

        buyButton.applyBright();
        // Price from priceTotal, or MAX when vAddForNextLevel is 0.
        QualeLin scoreTitle = new QualeLin(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8f, buyButton.shape.size.height * 0.66f),
                vAddForNextLevel == 0? "MAX" : AGBasicString.stringValueOfInt(BoosterType.get(BoosterType.Constants.StarsMultiplier).priceTotal.get()));
        scoreTitle.setTextSizeAndObjective(1.275f);
        scoreTitle.moveCenterAndObjective(0, -1);
        configureTextForMenu2(scoreTitle);
        buyButton.addElement(scoreTitle);

        if(vAddForNextLevel != 0)
        {
            AGIcon scoreT = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(scoreTitle.shape.center.x, scoreTitle.shape.center.y + 2.5f),
                    0.58f);
            buyButton.addElement(scoreT);
            // Icon left and price right, centered with a 12 gap, the same rule as the other price
            // buttons.
            scoreT.moveCenterAndObjective(- scoreTitle.getWidth()/2.0f - 6, 0);
            scoreTitle.moveCenterAndObjective(scoreT.shape.size.width/2.0f + 6, 0);

            AGActComposed act = new AGActComposed(false);
            // Upgrades StarsMultiplier by its value, with 0 in the slot where menuBoosterInfo
            // passes selectedEsCannon.
            act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, BoosterType.Constants.StarsMultiplier.value, 0));
            buyButton.setActivity(act);
        }
        return elements;
    }

    /**
     * Details of EnumUpgradable.selected: title with any bonus percentages, a large icon or a
     * background preview, a description and a buy button. selectedEsCannon picks the layout: 3
     * draws a Backgrounds preview, 2 a cannon on a bullet base, any other value a plain icon.
     */
    AGArrayList<TorlaNix_2> menuBoosterInfo(TorlaNix_2 menuBase, TorlaNix_2 basePos, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        String str = AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.nameKey.get()));
        // Medals append their bonus: (level + 1) x 5 percent, or level x 5 at maxLevel. Example:
        // SpeedMedal at level 3 below max gives +20%.
        if(
                AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get())
                        ||
                        AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get())
                ){
            int ladd = 1;
            // Each max check also tests the selected key, so one medal at max does not change the
            // other's percentage.
            if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.SpeedMedal).maxLevel && AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get()))
                ladd = 0;
            if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.PowerMedal).maxLevel && AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get()))
                ladd = 0;
            str = AGBasicString.concatenate(str, AGBasicString.format(" +%d%%", (int)((EnumUpgradable.selected.levelUpgrade.get() + ladd)*5)));
        }

        // Items with a non-zero extraType append a second bonus of round((extraMultiplier - 1) x
        // 100) percent, so 1.25 gives +25%, after any medal bonus.
        elements.add(
                createTitle(menuBase, basePos,
                        AGBasicString.capitalize((EnumUpgradable.selected.extraType != 0)?
                                AGBasicString.concatenate(
                                        str,
                                        AGBasicString.format(" +%d%%", QuasaRix_2.roundd((EnumUpgradable.selected.extraMultiplier - 1.0f) * 100.0f)))
                                : str
                        )
                )
        );

        if(EnumUpgradable.selectedEsCannon != 3)
        {
            elements.add(AGMenus.createBrillo(menuBase.shape.center.x, menuBase.shape.center.y + 100));
        }

        // Medals change picture by level: level 1 uses the _7 texture and 2 or more the _10 one; a
        // locked item shows the locked icon, tested last so it wins.
        AG2DRectTexture textureSelected = EnumUpgradable.selected.texture;
        if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() == 1 && AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.power_medal_7;
        }
        if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= 2 && AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.power_medal_10;
        }

        if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() == 1 && AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.speed_medal_7;
        }
        if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= 2 && AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.speed_medal_10;
        }

        if(EnumUpgradable.selected.isLocked())
        {
            textureSelected = Tx.lockedBoosterIcon;
        }

        if(EnumUpgradable.selectedEsCannon != 3)//NORMAL BOOSTER AND CANNON
        {
            if(EnumUpgradable.selectedEsCannon == 2)
            {
                // Cannons sit on a bullet base drawn at 3 behind them, the cannon at 1.8 and 1
                // unit right; other items use 2.75.
                elements.add(new AGIcon(Tx.baseBullets,
                        AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 100),
                        3.0f));
            }
            elements.add(new AGIcon(textureSelected,
                    AG2DPoint.AG2DPointMake(menuBase.shape.center.x + ((EnumUpgradable.selectedEsCannon == 2)? 1:0), menuBase.shape.center.y + 100), (EnumUpgradable.selectedEsCannon == 2)? 1.8f:2.75f));
        }
        else//BACKGROUNDS
        {
            AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 14), 1.0f);
            // The background preview uses MainMenu.ref.background as its texture source.
            base.elements.refTexture = MainMenu.ref.background;

            elements.add(base);
            // Crops 130 off the region's origin y and 156 off its height, in a 1024x1024 texture.
            // Example: a 1024-high region becomes 868 high, starting 130 rows in.
            AG2DRectTexture cropedTextureSelected = AG2DRectTexture.AG2DRectTextureMake(
                    textureSelected.original.origin.x, textureSelected.original.origin.y + 130, textureSelected.original.size.width, textureSelected.original.size.height - 156,
                    1024, 1024);
            AGIcon icon = new AGIcon(cropedTextureSelected,
                    AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 14), 1.425f);
            base.addElement(icon);

            // Backgrounds without an image hide the preview and draw two flat squares at its size:
            // color over the whole area, then colorJuego 160 shorter on top.
            if(!((Backgrounds)EnumUpgradable.selected).haveImage)
            {
                base.setIsHidden(true);
                elements.add(new AGDrawableSquare(icon.shape.center.copy(), icon.shape.size.copy(), ((Backgrounds)EnumUpgradable.selected).color));
                elements.add(new AGDrawableSquare(icon.shape.center.copy(), AG2DSize.AG2DSizeMake(icon.shape.size.width, icon.shape.size.height - 160), ((Backgrounds)EnumUpgradable.selected).colorJuego));
            }
        }

        if(EnumUpgradable.selectedEsCannon != 3)//NORMAL BOOSTER AND CANNON
        {
            float widthForBase = 464;
            float heightForBase = 144;
            AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 140.0f - 10.0f), 1.0f);
            base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, widthForBase, heightForBase, AGColor.AGColorWhite, 0.9f);
            elements.add(base);

            String finalText = "";
            // Descriptions take different format arguments per key: StarsFactory gets stars per
            // hour, the currency name for that number and the maximum; StarsCompleteLevel gets
            // level x 5; medals the same percentage as the title; others the extra percentage or
            // no argument.
            if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory"))
            {
                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),
                        BoosterType.starsPerHour(), AG.EM().MMC().primary.name(BoosterType.starsPerHour()), BoosterType.maxStars());
            }
            else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsCompleteLevel"))
            {
                int starsPerLevel = BoosterType.get(BoosterType.Constants.StarsCompleteLevel).levelUpgrade.get();
                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), starsPerLevel*5);
            }
            else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "SpeedMedal"))
            {
                int ladd = 1;
                if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.SpeedMedal).maxLevel)
                    ladd = 0;

                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (int)((EnumUpgradable.selected.levelUpgrade.get() + ladd)*5));
            }
            else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "PowerMedal"))
            {
                int ladd = 1;
                if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.PowerMedal).maxLevel)
                    ladd = 0;

                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (int)((EnumUpgradable.selected.levelUpgrade.get() + ladd)*5));
            }
            else {
                if(EnumUpgradable.selected.extraType != 0)
                {
                    finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),
                            QuasaRix_2.roundd((EnumUpgradable.selected.extraMultiplier - 1.0f) * 100.0f));
                }
                else
                {
                    finalText = AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get());
                }
            }

            QualeLin scoresScreen = new QualeLin(base.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130),
                    finalText);
            scoresScreen.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            scoresScreen.setTextSizeAndObjective(0.925f);
            scoresScreen.haveShadow = false;
            scoresScreen.setColorAndObjective(AGColor.AGColorBlueText);
            elements.add(scoresScreen);
        }
        /////
        ///Botón de compra
        /////
        RenlaLioComposed buyButton = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 274.0f - 32.0f),
                AG2DSize.AG2DSizeMake(460 + 4, 100),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton);
        buyButton.applyBright();
        QualeLin scoreTitle = new QualeLin(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8f, buyButton.shape.size.height * 0.66f),
                AGBasicString.stringValueOfInt(EnumUpgradable.selected.priceTotal.get()));
        scoreTitle.setTextSizeAndObjective(1.275f);
        scoreTitle.moveCenterAndObjective(0, -1);
        configureTextForMenu2(scoreTitle);
        buyButton.addElement(scoreTitle);

        AGIcon scoreT = new AGIcon(EnumUpgradable.selected.currencyTypeToPurchase().texture, AG2DPoint.AG2DPointMake(scoreTitle.shape.center.x, scoreTitle.shape.center.y + 2.5f),
                0.58f);
        buyButton.addElement(scoreT);

        scoreT.moveCenterAndObjective(- scoreTitle.getWidth()/2.0f - 6, 0);
        scoreTitle.moveCenterAndObjective(scoreT.shape.size.width/2.0f + 6, 0);

        // Upgrades the selected item by value with selectedEsCannon as the kind, so one button
        // serves boosters, cannons and backgrounds.
        AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, EnumUpgradable.selected.value, EnumUpgradable.selectedEsCannon);
        buyButton.setActivity(act);
        // At maxLevel the currency icon is hidden, the price is moved back to center, reads MAX
        // and the button takes no touches; the action stays set but cannot fire.
        if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
        {
            scoreT.setIsHidden(true);
            scoreTitle.moveCenterAndObjective(-scoreT.shape.size.width/2.0f - 6, 0);
            scoreTitle.setText("MAX");
            buyButton.setCanTouch(false);
        }

        return elements;
    }

    /**
     * Failed challenge screen. Each call adds 1 to the lost-level counter and logs a failed level
     * end, so building it again counts again.
     */
    AGArrayList<TorlaNix_2> menuLoseMission(TorlaNix_2 menuBase, TorlaNix_2 basePos, AGMenu menu)
    {
        Levels.variateLosedLevels(1);
        {
            // Logs the zero-based value padded to three digits while the title shows value + 1:
            // value 4 is logged as Level_004 and titled challenge 5.
            PrileRel_2.shared().logLevelEnd(AGBasicString.format("Level_%@%d", (Levels.selected.value<100)?(Levels.selected.value<10)?"00":"0":"",
                    Levels.selected.value), false);
        }
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        elements.add(
                createTitle(menuBase, basePos, AGBasicString.format("%@ %d",
                        AGBasicString.capitalize(AGLanguage.shared().get("challenge")), Levels.selected.value + 1))
        );

        QualeLin scoreTitle = new QualeLin(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 104),
                AG2DSize.AG2DSizeMake(360, 80),
                AGBasicString.capitalize(AGLanguage.shared().get("failed")));
        scoreTitle.colorize(ElveVik.titleColor);
        scoreTitle.setTextSizeAndObjective(1.65f);
        elements.add(scoreTitle);

        AGDrawableSquare ds = new AGDrawableSquare(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 22),
                AG2DSize.AG2DSizeMake(400, 2.0f), AGColor.AGColorBlackTransparent12);
        elements.add(ds);

        QualeLin description = new QualeLin(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 70),
                AG2DSize.AG2DSizeMake(420, 142),
                Levels.selected.gameObjective.getDescription());
        description.colorize(ElveVik.titleColor);
        description.setTextSizeAndObjective(0.85f);
        elements.add(description);

        //home button
        RenlaLioComposed buyButton = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x - (69 + 118), menuBase.shape.center.y - 236),
                AG2DSize.AG2DSizeMake(102, 102),
                Tx.textureMenuBlueButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        // Home button 187 left of center (69 + 118) and 236 below it, 102 square; the restart
        // button is 69 right and 340 wide.
        elements.add(buyButton);
        buyButton.applyBright();

        AGIcon icon = new AGIcon(Tx.homeIcon, AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y + 2), 1.125f);
        buyButton.addElement(icon);

        AGActComposed act = new AGActComposed(false);
        // Returns to the missions menu first, then closes this menu.
        act.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionAndGoBackToMissionsMenu)));
        act.addObjective(AGMenus.closeMenuFunction(menu, basePos));
        buyButton.setActivity(act);

        //restart button
        RenlaLioComposed buyButton2 = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x + (69), menuBase.shape.center.y - 236),
                AG2DSize.AG2DSizeMake((340), 102),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton2);
        buyButton2.applyBright();

        AGIcon icon2 = new AGIcon(Tx.restartIcon, AG2DPoint.AG2DPointMake(buyButton2.shape.center.x, buyButton2.shape.center.y), 1.150f);
        buyButton2.addElement(icon2);

        AGActComposed act2 = new AGActComposed(false);
        // Cleans the game menu, starts the same level again by value, then closes.
        act2.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CleanGameMenu)));
        act2.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.StartLevel), false, Levels.selected.value, 0));
        act2.addObjective(AGMenus.closeMenuFunction(menu, basePos));
        buyButton2.setActivity(act2);

        return elements;
    }

	/**
	 * Challenge completed screen. On the first completion, a stored high score of 0, it saves the
	 * score, grants the secondary reward at once and the stars visually, and may offer double
	 * stars by video; later completions show only a tick.
	 */
	AGArrayList<TorlaNix_2> menuWinMission(TorlaNix_2 background, TorlaNix_2 container, AGMenu menu)
	{
		// Lowers the lost-level counter by 1 when it is 0 or less, by 2 for 1 to 5 and by 3 above
		// 5.
		Levels.variateLosedLevels(Levels.losedLevels > 0 && Levels.losedLevels <= 5 ? -2
				: Levels.losedLevels > 5 ? -3 : -1);
		// Level number is zero-padded to three digits for analytics
		PrileRel_2.shared()
				.logLevelEnd(AGBasicString.format("Level_%@%d",
				Levels.selected.value < 100 ? Levels.selected.value < 10 ? "00" : "0" : "", Levels.selected.value),
				true);
		AGArrayList<TorlaNix_2> list = new AGArrayList<>();
		int alreadyCompleted;
		// The score is saved only on the first completion; later completions leave the stored high
		// score as it is.
		if (Levels.selected.getHighScore() == 0L)
		{
			Levels.selected.saveHighScore(MainMenu.ref.score.get().longValue(), false);
			alreadyCompleted = 0;
		}
		else
		{
			alreadyCompleted = 1;
		}
		list.add(createTitle(background, container,
				AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("challenge")),
				Levels.selected.value + 1)));
		QualeLin completedText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y + 104.0F), AG2DSize.AG2DSizeMake(360.0F, 80.0F),
				AGBasicString.capitalize(AGLanguage.shared().get("AchievementCompleted")));
		completedText.colorize(ElveVik.titleColor);
		completedText.setTextSizeAndObjective(1.65F);
		list.add(completedText);
		list.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 22.0F),
				AG2DSize.AG2DSizeMake(400.0F, 2.0F), AGColor.AGColorBlackTransparent12));
		QualeLin rewardsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(400.0F, 60.0F),
				AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		rewardsText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		rewardsText.haveShadow = false;
		rewardsText.setTextSizeAndObjective(1.05F);
		list.add(rewardsText);
		if (alreadyCompleted == 0)
		{
			QualeLin starsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
					background.shape.center.y - 105.0F), AG2DSize.AG2DSizeMake(360.0F, 80.0F),
					AGBasicString.stringValueOfInt(Levels.selected.getStarsReward()));
			starsText.colorize(ElveVik.titleColor);
			starsText.setTextSizeAndObjective(1.45F);
			list.add(starsText);
			AGIcon starsIcon = new AGIcon(AG.EM().MMC().primary.texture,
					AG2DPoint.AG2DPointMake(starsText.shape.center.x, starsText.shape.center.y + 2.0F), 0.615F);
			list.add(starsIcon);
			starsIcon.moveCenterAndObjective(starsText.getWidth() * 0.5F + 7.0F, 0.0F);
			starsText.moveCenterAndObjective(-(starsIcon.shape.size.width * 0.5F) - 7.0F, 0.0F);
			// Offer doubling the stars reward through a rewarded video
			if (QuavaNo_2.shared().rewardedVideoAdAvailable())
			{
				starsIcon.moveCenterAndObjective(-28.0F, 0.0F);
				starsText.moveCenterAndObjective(-28.0F, 0.0F);
				// The video pays twice the star reward on top of the normal reward, which is
				// granted further down in this same branch.
				int doubledReward = Levels.selected.getStarsReward() * 2;
				RenlaLioComposed videoButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x
						+ 148.0F, starsText.shape.center.y), AG2DSize.AG2DSizeMake(182.6F, 68.200005F),
						Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
				list.add(videoButton);
				videoButton.applyBright();
				QualeLin plusText = new QualeLin(videoButton.shape.center.copy(),
						AG2DSize.AG2DSizeMake(videoButton.shape.size.width * 0.9F, videoButton.shape.size.height * 0.86F),
						"+");
				plusText.setTextSizeAndObjective(1.0F);
				plusText.moveCenterAndObjective(-67.0F, -1.0F);
				configureTextForMenu2(plusText);
				videoButton.addElement(plusText);
				QualeLin amountText = new QualeLin(videoButton.shape.center.copy(),
						AG2DSize.AG2DSizeMake(videoButton.shape.size.width * 0.9F, videoButton.shape.size.height * 0.86F),
						AGBasicString.stringValueOfInt(doubledReward));
				amountText.setTextSizeAndObjective(1.0F);
				amountText.moveCenterAndObjective(-35.0F, -1.0F);
				configureTextForMenu2(amountText);
				videoButton.addElement(amountText);
				videoButton.addElement(new AGIcon(AGConstants.texturePrimaryCurrency,
						AG2DPoint.AG2DPointMake(amountText.shape.center.x + 40.0F, amountText.shape.center.y + 2.0F),
						0.475F));
				videoButton.addElement(new AGDrawableSquare(AG2DPoint.AG2DPointMake(amountText.shape.center.x + 62.0F,
						amountText.shape.center.y + 1.0F),
						AG2DSize.AG2DSizeMake(2.0F, videoButton.shape.size.height * 0.95F),
						AGColor.AGColorBlackTransparent25));
				AGIcon videoIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon,
						AG2DPoint.AG2DPointMake(amountText.shape.center.x + 92.0F, amountText.shape.center.y + 1.0F), 0.65F);
				videoIcon.setUpdateSpeed(10000.0F);
				videoIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
				videoButton.addElement(videoIcon);
				AGActBasic rewardedVideoAct = AGActBasic.showRewardedVideo("Extra Stars Menu Win Level", "Stars");
				rewardedVideoAct.setSound(AGSound.get(AGSound.Constants.PopupClick));
				// Run after the video: give the stars, mark the icon as done and disable the button
				AGActComposed rewardActs = new AGActComposed(false);
				rewardActs.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(doubledReward,
						AGObjectStoreType.PrimaryCurrency, false, videoButton.shape.center,
						AG.EM().SCM().canvasWidth() * 0.15F, "Menu Win Level", "Stars"));
				AGActChangeTexture changeTextureAct = new AGActChangeTexture(Tx.textureIconPositive);
				changeTextureAct.setElement(videoIcon);
				rewardActs.addObjective(changeTextureAct);
				AGActChangeColor changeColorAct = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorAndObjective),
						false, AGColor.AGColorWhite);
				changeColorAct.setElement(videoIcon);
				rewardActs.addObjective(changeColorAct);
				AGAct resizeAct = new AGAct(AGObjective.get(AGObjective.Constants.SizeValues), false,
						Tx.textureIconPositive.original.size.width * 0.4F,
						Tx.textureIconPositive.original.size.height * 0.4F);
				resizeAct.setElement(videoIcon);
				rewardActs.addObjective(resizeAct);
				AGActBasic disableButtonAct = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
				disableButtonAct.setElement(videoButton);
				rewardActs.addObjective(disableButtonAct);
				rewardedVideoAct.setVideoRewardActivity(rewardActs);
				videoButton.setActivity(rewardedVideoAct);
			}
			// Secondary currency reward grows with the level number
			int secondaryReward;
			// Tiers by zero-based level value: under 10 gives 1, 10-24 gives 2, 25-49 gives 3,
			// 50-74 gives 4, 75-124 gives 5, 125-179 gives 6, 180-299 gives 7 and 300 or more
			// gives 8.
			if (Levels.selected.value < 10)
			{
				secondaryReward = 1;
			}
			else if (Levels.selected.value >= 10 && Levels.selected.value < 25)
			{
				secondaryReward = 2;
			}
			else if (Levels.selected.value >= 25 && Levels.selected.value < 50)
			{
				secondaryReward = 3;
			}
			else if (Levels.selected.value >= 50 && Levels.selected.value < 75)
			{
				secondaryReward = 4;
			}
			else if (Levels.selected.value >= 75 && Levels.selected.value < 125)
			{
				secondaryReward = 5;
			}
			else if (Levels.selected.value >= 125 && Levels.selected.value < 180)
			{
				secondaryReward = 6;
			}
			else if (Levels.selected.value >= 180 && Levels.selected.value < 300)
			{
				secondaryReward = 7;
			}
			else
			{
				secondaryReward = 8;
			}
			AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture,
					AG2DPoint.AG2DPointMake(starsText.shape.center.x - starsText.getWidth() * 0.5F - 62.0F,
					starsText.shape.center.y + 2.0F), 0.615F);
			list.add(secondaryIcon);
			QualeLin secondaryText = new QualeLin(AG2DPoint.AG2DPointMake(secondaryIcon.shape.center.x, starsText.shape.center.y),
					AG2DSize.AG2DSizeMake(80.0F, 80.0F), AGBasicString.stringValueOfInt(secondaryReward));
			secondaryText.moveCenterAndObjective(-(secondaryText.getWidth() * 0.5F) - 37.0F, 0.0F);
			secondaryText.colorize(ElveVik.titleColor);
			secondaryText.setTextSizeAndObjective(1.45F);
			list.add(secondaryText);
			if (secondaryReward > 0)
			{
				// Granted while the screen is built, not on a tap, together with the stars below.
				AG.EM().MMC().secondary.addCurrency(secondaryReward, true, true, false, "End Level", "End Level");
			}
			// Stars fly from the star icon's position, with canvas width x 0.15 as the spread
			// argument used by the other currency grants here.
			AG.EM().MMC().primary
					.giveCurrencyNormalOrVisual(Levels.selected.getStarsReward(), false, starsIcon.shape.center.x,
					starsIcon.shape.center.y, AG.EM().SCM().canvasWidth() * 0.15F, "Menu Win Level", "Level Reward");
		}
		else
		{
			list.add(new AGIcon(Tx.textureIconPositive,
					AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 105.0F), 0.8F));
		}
		RenlaLioComposed homeButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x - 187.0F,
				background.shape.center.y - 236.0F), AG2DSize.AG2DSizeMake(102.0F, 102.0F),
				Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 0.85F);
		list.add(homeButton);
		homeButton.applyBright();
		homeButton.addElement(new AGIcon(Tx.homeIcon,
				AG2DPoint.AG2DPointMake(homeButton.shape.center.x, homeButton.shape.center.y + 2.0F), 1.125F));
		AGActComposed homeActs = new AGActComposed(false);
		homeActs.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionAndGoBackToMissionsMenu)));
		homeActs.addObjective(AGMenus.closeMenuFunction(menu, container));
		homeButton.setActivity(homeActs);
		RenlaLioComposed playButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x + 69.0F,
				background.shape.center.y - 236.0F), AG2DSize.AG2DSizeMake(340.0F, 102.0F),
				Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
		list.add(playButton);
		playButton.applyBright();
		playButton.addElement(new AGIcon(Tx.playIcon,
				AG2DPoint.AG2DPointMake(playButton.shape.center.x, playButton.shape.center.y), 1.15F));
		AGActComposed playActs = new AGActComposed(false);
		// The play button runs the same two actions as home: back to the missions menu, then
		// close.
		playActs.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionAndGoBackToMissionsMenu)));
		playActs.addObjective(AGMenus.closeMenuFunction(menu, container));
		playButton.setActivity(playActs);
		return list;
	}

	/**
	 * Challenge intro: objective text, rewards (a tick if already completed, otherwise 1 secondary
	 * and the star reward side by side) and a play button that starts the level.
	 */
	AGArrayList<TorlaNix_2> menuInitMission(TorlaNix_2 background, TorlaNix_2 container, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> list = new AGArrayList<>();
		int alreadyCompleted = Levels.selected.getHighScore() == 0L ? 0 : 1;
		list.add(createTitle(background, container,
				AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("challenge")),
				Levels.selected.value + 1)));
		QualeLin descriptionText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y + 114.0F), AG2DSize.AG2DSizeMake(420.0F, 142.0F),
				Levels.selected.gameObjective.getDescription());
		descriptionText.colorize(ElveVik.titleColor);
		descriptionText.setTextSizeAndObjective(0.85F);
		list.add(descriptionText);
		list.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 22.0F),
				AG2DSize.AG2DSizeMake(400.0F, 2.0F), AGColor.AGColorBlackTransparent12));
		QualeLin rewardsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(400.0F, 60.0F),
				AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		rewardsText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		rewardsText.haveShadow = false;
		rewardsText.setTextSizeAndObjective(1.05F);
		list.add(rewardsText);
		if (alreadyCompleted != 0)
		{
			list.add(new AGIcon(Tx.textureIconPositive,
					AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 105.0F), 0.8F));
		}
		else
		{
			QualeLin secondaryText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
					background.shape.center.y - 105.0F), AG2DSize.AG2DSizeMake(140.0F, 80.0F), "1");
			secondaryText.colorize(ElveVik.titleColor);
			secondaryText.setTextSizeAndObjective(1.45F);
			list.add(secondaryText);
			AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture,
					AG2DPoint.AG2DPointMake(secondaryText.shape.center.x, secondaryText.shape.center.y + 2.0F), 0.615F);
			list.add(secondaryIcon);
			// Each pair centers icon and number with a 14 gap; the moves below then separate the
			// two pairs, 80 to the left and 80 to the right.
			secondaryIcon.moveCenterAndObjective(secondaryText.getWidth() * 0.5F + 7.0F, 0.0F);
			secondaryText.moveCenterAndObjective(-(secondaryIcon.shape.size.width * 0.5F) - 7.0F, 0.0F);
			QualeLin starsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
					background.shape.center.y - 105.0F), AG2DSize.AG2DSizeMake(140.0F, 80.0F),
					AGBasicString.stringValueOfInt(Levels.selected.getStarsReward()));
			starsText.colorize(ElveVik.titleColor);
			starsText.setTextSizeAndObjective(1.45F);
			list.add(starsText);
			AGIcon starsIcon = new AGIcon(AG.EM().MMC().primary.texture,
					AG2DPoint.AG2DPointMake(starsText.shape.center.x, starsText.shape.center.y + 2.0F), 0.615F);
			list.add(starsIcon);
			starsIcon.moveCenterAndObjective(starsText.getWidth() * 0.5F + 7.0F, 0.0F);
			starsText.moveCenterAndObjective(-(starsIcon.shape.size.width * 0.5F) - 7.0F, 0.0F);
			// Place both rewards side by side
			secondaryIcon.moveCenterAndObjective(-80.0F, 0.0F);
			secondaryText.moveCenterAndObjective(-80.0F, 0.0F);
			starsIcon.moveCenterAndObjective(80.0F, 0.0F);
			starsText.moveCenterAndObjective(80.0F, 0.0F);
		}
		RenlaLioComposed playButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y - 236.0F), AG2DSize.AG2DSizeMake(340.0F, 102.0F),
				Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
		list.add(playButton);
		playButton.applyBright();
		playButton.addElement(new AGIcon(Tx.playIcon,
				AG2DPoint.AG2DPointMake(playButton.shape.center.x, playButton.shape.center.y), 1.15F));
		AGActComposed playActs = new AGActComposed(false);
		playActs.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.StartLevel), false,
				Levels.selected.value, 0.0F));
		playActs.addObjective(AGMenus.closeMenuFunction(menu, container));
		playButton.setActivity(playActs);
		return list;
	}

	/**
	 * Locked challenges screen: a lock, a bar filling with the high score toward 500, and a play
	 * button that only closes the menu.
	 */
	AGArrayList<TorlaNix_2> menuMissionsBlocked(TorlaNix_2 background, TorlaNix_2 container, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> list = new AGArrayList<>();
		list.add(createTitle(background, container, AGBasicString.capitalize(AGLanguage.shared().get("challenges"))));
		AG2DRectTexture candadoIcon = Tx.candadoIcon;
		AG2DPoint lockCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 83.0F);
		list.add(new AGIcon(candadoIcon, lockCenter, 2.25F));
		AG2DPoint barCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 74.0F);
		AG2DSize barSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
		AG2DRectTexturesArray textureMarcoComplex = Tx.textureMarcoComplex;
		AGColor barColor = AGColor.AGColorWhite;
		RenlaLioComposed progressBar = new RenlaLioComposed(barCenter, barSize, textureMarcoComplex, barColor, 1.35F);
		progressBar.setCanTouch(false);
		progressBar.fullArea = true;
		list.add(progressBar);
		// Width of the filled part: high score out of 500 over the 320 wide bar
		float fillWidth = QuasaRix_2.rounddf(MainMenu.ref.highScore) / QuasaRix_2.rounddf(500.0F) * 320.0F;
		// Keeps the fill's left edge on the bar's left edge, 160 left of center. Example: a high
		// score of 250 gives width 160, centered at -160 + 80 = -80.
		AG2DPoint fillCenter = AG2DPoint.AG2DPointMake(background.shape.center.x - 160.0F + 0.5F * fillWidth,
				background.shape.center.y - 74.0F);
		AG2DSize fillSize = AG2DSize.AG2DSizeMake(fillWidth, 56.0F);
		AGViewElement fillArea = new AGViewElement(fillCenter, fillSize);
		fillArea.showBase = false;
		list.add(fillArea);
		// Two green frames and a light green one, each the full 320x56 bar, go inside the fill
		// view, which is only fillWidth wide.
		for (int i = 0; i < 2; i++)
		{
			AG2DPoint fillFrameCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 74.0F);
			AG2DSize fillFrameSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
			AG2DRectTexturesArray fillFrameTexture = Tx.textureMarcoComplex;
			AGColor fillFrameColor = AGColor.AGColorGreen;
			RenlaLioComposed fillFrame = new RenlaLioComposed(fillFrameCenter, fillFrameSize, fillFrameTexture, fillFrameColor, 1.35F);
			fillFrame.setCanTouch(false);
			fillFrame.fullArea = true;
			fillArea.addElement(fillFrame);
		}
		AG2DPoint highlightCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 74.0F);
		AG2DSize highlightSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
		AG2DRectTexturesArray highlightTexture = Tx.textureMarcoComplex;
		AGColor highlightColor = AGColor.AGColorGreenLight;
		RenlaLioComposed highlightFrame = new RenlaLioComposed(highlightCenter, highlightSize, highlightTexture, highlightColor, 1.35F);
		highlightFrame.setCanTouch(false);
		highlightFrame.fullArea = true;
		fillArea.addElement(highlightFrame);
		AG2DRectTexture closedLockIcon = Tx.candadoIcon;
		// Closed lock 36 beyond the bar's left end and open lock 36 beyond its right end.
		AG2DPoint closedLockCenter = AG2DPoint.AG2DPointMake(background.shape.center.x - 160.0F - 36.0F, progressBar.shape.center.y);
		list.add(new AGIcon(closedLockIcon, closedLockCenter, 1.0F));
		AG2DRectTexture candadoAbiertoIcon = Tx.candadoAbiertoIcon;
		AG2DPoint openLockCenter = AG2DPoint.AG2DPointMake(background.shape.center.x + 160.0F + 36.0F, progressBar.shape.center.y);
		list.add(new AGIcon(candadoAbiertoIcon, openLockCenter, 1.0F));
		AG2DPoint progressTextCenter = AG2DPoint.AG2DPointMake(progressBar.shape.center.x, progressBar.shape.center.y - 2.0F);
		AG2DSize progressTextSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
		String progressValue = AGBasicString.format("%ld / %ld", MainMenu.ref.highScore, 500L);
		QualeLin progressText = new QualeLin(progressTextCenter, progressTextSize, progressValue);
		progressText.haveShadow = false;
		progressText.setTextSizeAndObjective(0.75F);
		list.add(progressText);
		AG2DPoint playCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 236.0F);
		AG2DSize playSize = AG2DSize.AG2DSizeMake(340.0F, 102.0F);
		AG2DRectTexturesArray textureMenuGreenButtonGradient = Tx.textureMenuGreenButtonGradient;
		AGColor playColor = AGColor.AGColorWhite;
		RenlaLioComposed playButton = new RenlaLioComposed(playCenter, playSize, textureMenuGreenButtonGradient, playColor, 0.85F);
		list.add(playButton);
		playButton.applyBright();
		AG2DRectTexture playIcon = Tx.playIcon;
		AG2DPoint playIconCenter = AG2DPoint.AG2DPointMake(playButton.shape.center.x, playButton.shape.center.y);
		playButton.addElement(new AGIcon(playIcon, playIconCenter, 1.15F));
		playButton.setActivity(AGMenus.closeMenuFunction(menu, container));
		return list;
	}

    AGArrayList<TorlaNix_2> menuLockedCannon(TorlaNix_2 centeringObject, TorlaNix_2 touchZoneObject, AGMenu menu){
        AGArrayList<TorlaNix_2> menuContents = new AGArrayList<>();

        String title = AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("item")), AGBasicString.capitalize(AGLanguage.shared().get("locked")));
        TorlaNix_2 menuHeader = createTitle(centeringObject, touchZoneObject, title);
        menuContents.add(menuHeader);

        menuContents.add(new AGIcon(Tx.candadoIcon, AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y + 94), 1.75f));

        AG2DPoint textPoint = AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 60);
        AG2DSize textDims = AG2DSize.AG2DSizeMake(420, 142);
        QualeLin menuSubtitle;

        // The unlock hint is formatted with menu.useValue, a value carried on the menu being
        // built.
        String subtitle = AGBasicString.format(AGBasicString.capitalize(AGLanguage.shared().get("how_unlock_cannons")), menu.useValue);
        menuSubtitle = new QualeLin(textPoint, textDims, subtitle);
        menuSubtitle.colorize(ElveVik.titleColor);
        menuSubtitle.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        menuSubtitle.setTextSizeAndObjective(0.85f);
        menuContents.add(menuSubtitle);

        RenlaLioComposed dismissAction = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 210), AG2DSize.AG2DSizeMake(289, 86.700005f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        menuContents.add(dismissAction);
        dismissAction.applyBright();

        QualeLin buttonText = new QualeLin(dismissAction.shape.center.copy(), AG2DSize.AG2DSizeMake(dismissAction.shape.size.width * 0.8f, dismissAction.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        buttonText.setTextSizeAndObjective(1.15f);
        configureTextForMenu2(buttonText);
        dismissAction.addElement(buttonText);

        dismissAction.setActivity(AGMenus.closeMenuFunction(menu, touchZoneObject));

        return menuContents;
    }

    public AGArrayList<TorlaNix_2> menuRewardedVideosPrizes(TorlaNix_2 centeringObject, TorlaNix_2 touchZoneObject, AGMenu menu){
        AGArrayList<TorlaNix_2> menuContents = new AGArrayList<>();

        // Sets the shared selected currency to primary; the promo builder reads MMC().selected for
        // its reward icon.
        AG.EM().MMC().selected = AG.EM().MMC().primary;

        // While videos remain (videosTillReward above 0) the button pays the per-video reward; at
        // 0 or below it pays extraByVideosPrize.
        int reward = QuasaRix_2.roundd(ElveVik.videosTillReward.get() > 0 ? QuasaRix_2.roundd(AGConstants.videoReward()) : ElveVik.extraByVideosPrize());

        TorlaNix_2 menuHeader = createTitle(centeringObject, touchZoneObject, AGBasicString.capitalize(AG.EM().MMC().primary.name(2)));
        menuContents.add(menuHeader);

        QualeLin menuSubtitle = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y + 150), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        menuSubtitle.colorize(ElveVik.titleColor);
        menuSubtitle.setTextSizeAndObjective(1);
        menuContents.add(menuSubtitle);

        AGDrawableSquare separator = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 34), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        menuContents.add(separator);

        // The amount under the header always shows extraByVideosPrize, whatever the button pays
        // this time.
        QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 105), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt(ElveVik.extraByVideosPrize()));
        amount.colorize(ElveVik.titleColor);
        amount.setTextSizeAndObjective(1.65f);
        menuContents.add(amount);

        AGIcon primaryIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 102), 0.9f);
        menuContents.add(primaryIcon);
        primaryIcon.moveCenterAndObjective(amount.getWidth() * 0.5f + 9, 0);
        amount.moveCenterAndObjective(-primaryIcon.shape.size.width * 0.5f - 9, 0);

        AG2DPoint videosLabelPos = AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 90);
        // Label text: collect_reward at 0 videos left; above 0 a live count with watch before it
        // and videos to earn the reward after it; a negative count gets neither.
        QualeLin videosLabel = new QualeLin(videosLabelPos, AG2DSize.AG2DSizeMake(420, 180), ElveVik.videosTillReward.get() == 0 ? AGLanguage.shared().get("collect_reward") : null);
        videosLabel.haveShadow = false;
        if(ElveVik.videosTillReward.get() > 0){
            AGBasicStringNumber annotatedText = new AGBasicStringNumber<>(ElveVik.videosTillReward);
            annotatedText.preText.set(AGBasicString.format("%@ ", AGBasicString.capitalize(AGLanguage.shared().get("watch"))));
            annotatedText.append.set(AGBasicString.format(" %@ %@ %@", AGLanguage.shared().get("videos"), AGLanguage.shared().get("to_earn_the"), AGLanguage.shared().get("reward")));
            videosLabel.setBasicString(annotatedText);

            videosLabel.setIsHidden(QuavaNo_2.haveFreeVideos());
        }
        videosLabel.setTextSizeAndObjective(0.775f);
        menuContents.add(videosLabel);

        final RenlaLioComposed widgetButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 232), AG2DSize.AG2DSizeMake(420, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        menuContents.add(widgetButton);
        widgetButton.applyBright();

        QualeLin plusButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), "+");
        plusButtonText.setTextSizeAndObjective(1.5f);
        plusButtonText.moveCenterAndObjective(-26, -1);
        configureTextForMenu2(plusButtonText);
        widgetButton.addElement(plusButtonText);

        QualeLin middleButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), AGBasicString.stringValueOfInt(reward));
        middleButtonText.setTextSizeAndObjective(1.5f);
        middleButtonText.moveCenterAndObjective(28, -1);
        configureTextForMenu2(middleButtonText);
        widgetButton.addElement(middleButtonText);

        AGIcon currencyIcon = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(middleButtonText.shape.center.x + 76, middleButtonText.shape.center.y + 2), 0.75f);
        widgetButton.addElement(currencyIcon);

        widgetButton.canTouchByRewardedVideo = true;
        AGDrawableSquare delimiterLine = new AGDrawableSquare(AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 90, widgetButton.shape.center.y + 1), AG2DSize.AG2DSizeMake(2, widgetButton.shape.size.height * 0.95f), AGColor.AGColorBlackTransparent25);
        widgetButton.addElement(delimiterLine);

        AGIcon videoPlayIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 148, widgetButton.shape.center.y + 1), 1.2f);
        videoPlayIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
        widgetButton.addElement(videoPlayIcon);

        final AGActBasic videoAction = AGActBasic.showRewardedVideo("Stars from Extra Reward By Video", "Stars");

        videoAction.setSound(AGSound.get(AGSound.Constants.PopupClick));

        AGActComposed videoResponse = new AGActComposed(false);
        // Pays reward from the currency icon, marks the video watched, then closes the menu.
        videoResponse.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(reward,
                AGObjectStoreType.PrimaryCurrency, false, currencyIcon.shape.center, AG.EM().SCM().canvasWidth() * 0.15f,
                "Menu Extra Reward By Video", "Reward"));
        videoResponse.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.VideoVisto)));
        videoResponse.addObjective(AGMenus.closeMenuFunction(menu, touchZoneObject));
        videoAction.setVideoRewardActivity(videoResponse);

        widgetButton.setActivity(videoAction);

        // With free videos the hint text is hidden, so the reward summary moves down
        if(QuavaNo_2.haveFreeVideos()){  menuSubtitle.moveCenterAndObjective(0, -64);
            separator.moveCenterAndObjective(0, -64);
            amount.moveCenterAndObjective(0, -64);
            primaryIcon.moveCenterAndObjective(0, -64);
        }

        return menuContents;
    }

    public AGArrayList<TorlaNix_2> menuCoinsByVideo(TorlaNix_2 centeringObject, TorlaNix_2 touchZoneObject, AGMenu menu){
        AGArrayList<TorlaNix_2> menuContents = new AGArrayList<>();

        // Switches the shared selected currency to secondary, which the title and amount icon
        // below read.
        AG.EM().MMC().selected = AG.EM().MMC().secondary;

        // Drawn once per build, so each build can show a different amount; the button pays the
        // same number that is shown.
        int reward = QuasaRix_2.random(3, 5);

        TorlaNix_2 menuHeader = createTitle(centeringObject, touchZoneObject, AGBasicString.capitalize(AG.EM().MMC().selected.name(2)));
        menuContents.add(menuHeader);

        QualeLin menuSubtitle = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y + 150), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        menuSubtitle.colorize(ElveVik.titleColor);
        menuSubtitle.setTextSizeAndObjective(1);
        menuContents.add(menuSubtitle);

        AGDrawableSquare separator = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 34), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        menuContents.add(separator);

        QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 105), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt(reward));
        amount.colorize(ElveVik.titleColor);
        amount.setTextSizeAndObjective(1.65f);
        menuContents.add(amount);

        AGIcon amountIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 102), 0.9f);
        menuContents.add(amountIcon);
        amountIcon.moveCenterAndObjective(amount.getWidth() * 0.5f + 9, 0);
        amount.moveCenterAndObjective(-amountIcon.shape.size.width * 0.5f - 9, 0);

        AG2DPoint videosLabelPos = AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 90);
        QualeLin videosLabel = new QualeLin(videosLabelPos, AG2DSize.AG2DSizeMake(420, 180), AGBasicString.format("%@ 1 %@ %@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")),
                AGLanguage.shared().get("video"), AGLanguage.shared().get("to_earn_the"), AGLanguage.shared().get("reward")));
        videosLabel.haveShadow = false;
        videosLabel.setTextSizeAndObjective(0.775f);
        videosLabel.setIsHidden(QuavaNo_2.haveFreeVideos());
        menuContents.add(videosLabel);

        final RenlaLioComposed widgetButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 232), AG2DSize.AG2DSizeMake(420, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        menuContents.add(widgetButton);
        widgetButton.applyBright();

        QualeLin plusButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), "+");
        plusButtonText.setTextSizeAndObjective(1.5f);
        plusButtonText.moveCenterAndObjective(-16, -1);
        configureTextForMenu2(plusButtonText);
        widgetButton.addElement(plusButtonText);

        QualeLin middleButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), AGBasicString.stringValueOfInt(reward));
        middleButtonText.setTextSizeAndObjective(1.5f);
        middleButtonText.moveCenterAndObjective(28, -1);
        configureTextForMenu2(middleButtonText);
        widgetButton.addElement(middleButtonText);

        AGIcon currencyIcon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(middleButtonText.shape.center.x + 66, middleButtonText.shape.center.y + 2), 0.75f);
        widgetButton.addElement(currencyIcon);

        widgetButton.canTouchByRewardedVideo = true;
        AGDrawableSquare delimiterLine = new AGDrawableSquare(AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 90, widgetButton.shape.center.y + 1), AG2DSize.AG2DSizeMake(2, widgetButton.shape.size.height * 0.95f), AGColor.AGColorBlackTransparent25);
        widgetButton.addElement(delimiterLine);

        AGIcon videoPlayIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 148, widgetButton.shape.center.y + 1), 1.2f);
        videoPlayIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
        widgetButton.addElement(videoPlayIcon);

        final AGActBasic videoAction = AGActBasic.showRewardedVideo("Coins from Coins By Video", "Coins");
        videoAction.setSound(AGSound.get(AGSound.Constants.PopupClick));

        AGActComposed videoResponse = new AGActComposed(false);

        videoResponse.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(reward,
                AGObjectStoreType.SecondaryCurrency, false, currencyIcon.shape.center, AG.EM().SCM().canvasWidth() * 0.15f,
                "Menu Coins by Video", "Coins"));

        // After paying, HideCoinsByVideo runs; this chain has no closeMenuFunction.
        GMObjective actHide = GMObjective.get(GMObjective.Constants.HideCoinsByVideo);

        videoResponse.addObjective(new AGActBasic(actHide));

        videoAction.setVideoRewardActivity(videoResponse);

        widgetButton.setActivity(videoAction);

        // With free videos the hint text is hidden, so the reward summary moves down
        if(QuavaNo_2.haveFreeVideos()){  menuSubtitle.moveCenterAndObjective(0, -64);
            separator.moveCenterAndObjective(0, -64);
            amount.moveCenterAndObjective(0, -64);
            amountIcon.moveCenterAndObjective(0, -64);
        }

        return menuContents;
    }

	public AGArrayList<TorlaNix_2> menuStarsFactoryCollect(TorlaNix_2 frame, TorlaNix_2 objectId, AGMenu menu) 
	{
		final AGArrayList<TorlaNix_2> output = new AGArrayList<TorlaNix_2>();
		
		// Stars produced so far; the video offer is 1.5x that, but at least 25 more. Example: 40
		// gives 65, 100 gives 150 and 0 gives 25.
		int produccionUnitaria = BoosterType.producedStars();
		int estrellasSegunVideo = QuasaRix_2.roundd(produccionUnitaria*1.5f);
		if(estrellasSegunVideo < produccionUnitaria+25)
			estrellasSegunVideo = produccionUnitaria+25;
				
		output.add(createTitle(frame, objectId, AGBasicString.capitalize(AGLanguage.shared().get("stars_factory"))));
		
		/// Icono.
		{
			final AG2DRectTexture auxT = Tx.starsFactoryIcon;
			final AG2DPoint auxPt = AG2DPoint.AG2DPointMake(frame.shape.center.x - 178f,frame.shape.center.y + 186f);
			final AGIcon estrellaPPTiempo = new AGIcon(auxT,auxPt,2.9f);
			output.add(estrellaPPTiempo);
			
			/// Estadisticas por tiempo.
			{
				final AG2DPoint auxPt2 = AG2DPoint.AG2DPointMake(frame.shape.center.x + 14f,estrellaPPTiempo.shape.center.y + 32f);
				final AG2DSize auxSz2 = AG2DSize.AG2DSizeMake(100f, 64f);
				final String stringEstrellasHora = AGBasicString.stringValueOfInt(BoosterType.starsPerHour());
				final QualeLin estadisticaEstrellasPorHora = new QualeLin(auxPt2, auxSz2, stringEstrellasHora);
				estadisticaEstrellasPorHora.setTextSizeAndObjective(1.25f);
				estadisticaEstrellasPorHora.alignment = QualeLinAlign.IzquierdaCentrado;
				estadisticaEstrellasPorHora.colorize(ElveVik.titleColor);
				output.add(estadisticaEstrellasPorHora);
				
				/// Icono de estrella.
				{
					final AG2DRectTexture auxT2 = AG.EM().MMC().primary.texture;
					// Puts the star icon right after the text: the left edge of the 100-wide box
					// plus the text width, then half the icon width + 11 further.
					final AG2DPoint auxPt3 = AG2DPoint.AG2DPointMake(estadisticaEstrellasPorHora.shape.center.x - estadisticaEstrellasPorHora.shape.size.width*0.5f + estadisticaEstrellasPorHora.getWidth(),estadisticaEstrellasPorHora.shape.center.y);
					final AGIcon iconoEstrella = new AGIcon(auxT2,auxPt3,0.6f);
					iconoEstrella.moveCenterAndObjective(iconoEstrella.shape.size.width*0.5f + 11f,0f);
					output.add(iconoEstrella);
					
					final AG2DPoint auxPt4 = AG2DPoint.AG2DPointMake(iconoEstrella.shape.center.x + 116f,estrellaPPTiempo.shape.center.y + 32f);
					final AG2DSize auxSz3 = AG2DSize.AG2DSizeMake(180f, 64f);
					final String stringPorHora = AGBasicString.format("/ %@",AGLanguage.shared().get("hour"));
					final QualeLin estadisticaEstrellasPorHora2 = new QualeLin(auxPt4, auxSz3, stringPorHora);
					estadisticaEstrellasPorHora2.setTextSizeAndObjective(1.25f);
					estadisticaEstrellasPorHora2.alignment = QualeLinAlign.IzquierdaCentrado;
					estadisticaEstrellasPorHora2.colorize(ElveVik.titleColor);
					output.add(estadisticaEstrellasPorHora2);
				}
				
			}	
			
			/// Estadisticas por Máximo.
			{
				final AG2DPoint auxPt2 = AG2DPoint.AG2DPointMake(frame.shape.center.x + 14f,estrellaPPTiempo.shape.center.y - 32f);
				final AG2DSize auxSz2 = AG2DSize.AG2DSizeMake(100f, 64f);
				final String stringMaximoEstrellas = AGBasicString.stringValueOfInt(BoosterType.maxStars());
				final QualeLin estadisticaMaximoLlenado = new QualeLin(auxPt2, auxSz2, stringMaximoEstrellas);
				estadisticaMaximoLlenado.setTextSizeAndObjective(1.25f);
				estadisticaMaximoLlenado.alignment = QualeLinAlign.IzquierdaCentrado;
				estadisticaMaximoLlenado.colorize(ElveVik.titleColor);
				output.add(estadisticaMaximoLlenado);
				
				/// Icono de estrella.
				{
					final AG2DRectTexture auxT2 = AG.EM().MMC().primary.texture;
					final AG2DPoint auxPt3 = AG2DPoint.AG2DPointMake(estadisticaMaximoLlenado.shape.center.x - estadisticaMaximoLlenado.shape.size.width*0.5f + estadisticaMaximoLlenado.getWidth(),estadisticaMaximoLlenado.shape.center.y);
					final AGIcon iconoEstrella = new AGIcon(auxT2,auxPt3,0.6f);
					iconoEstrella.moveCenterAndObjective(iconoEstrella.shape.size.width*0.5f + 11f,0f);
					output.add(iconoEstrella);
					
					final AG2DPoint auxPt4 = AG2DPoint.AG2DPointMake(iconoEstrella.shape.center.x + 118f,estrellaPPTiempo.shape.center.y - 32f);
					final AG2DSize auxSz3 = AG2DSize.AG2DSizeMake(180f, 64f);
					final String stringPorHora = "max";
					final QualeLin estadisticaEstrellasPorHora2 = new QualeLin(auxPt4, auxSz3, stringPorHora);
					estadisticaEstrellasPorHora2.setTextSizeAndObjective(1.25f);
					estadisticaEstrellasPorHora2.alignment = QualeLinAlign.IzquierdaCentrado;
					estadisticaEstrellasPorHora2.colorize(ElveVik.titleColor);
					output.add(estadisticaEstrellasPorHora2);
				}
				
			}	
		}
		
		/// Progreso.
		{
			final AG2DSize barraOriginalSz = AG2DSize.AG2DSizeMake(420f, 80f);
			final AG2DPoint barraOriginalPt = AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 14f);
			final RenlaLioComposed barraOriginal = new RenlaLioComposed(barraOriginalPt,barraOriginalSz,Tx.textureMarcoComplex,AGColor.AGColorWhite,1.95f);
			barraOriginal.setCanTouch(false);
			barraOriginal.fullArea = true;
			output.add(barraOriginal);
			
			/// Progreso.
			{
				// Fill ratio produced / maximum over the 420 bar: 300 of 600 stars fill 210.
				final float escalaLlenado = QuasaRix_2.rounddf((float) produccionUnitaria)/QuasaRix_2.rounddf(BoosterType.maxStars());
				
				final float progresoFinalWidth = barraOriginalSz.width*escalaLlenado;
				
				/// Marco de fondo de la barra.
				{
					final float anchoEfectivo = progresoFinalWidth;
					// Left edge pinned to the bar's left edge, 210 left of center, for any fill
					// width.
					final AG2DPoint contenedorPt = AG2DPoint.AG2DPointMake(frame.shape.center.x - barraOriginalSz.width*0.5f + anchoEfectivo*0.5f,frame.shape.center.y - 14f);
					final AG2DSize contenedorSz = AG2DSize.AG2DSizeMake(anchoEfectivo,barraOriginalSz.height);
					final AGViewElement contenedorProgreso = new AGViewElement(contenedorPt,contenedorSz);
					contenedorProgreso.showBase = false;
					output.add(contenedorProgreso);
					
					/// Brillo verde.
					{
						final int maximo = 2;
						for(int i=0;i<maximo;i++)
						{
							final AG2DPoint barraBrillanteAtrasPt = AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 14f);
							final AG2DSize barraBrillanteAtrasSz = AG2DSize.AG2DSizeMake(420f, 80f);
							final RenlaLioComposed barraBrillanteAtras = new RenlaLioComposed(barraBrillanteAtrasPt,barraBrillanteAtrasSz,Tx.textureMarcoComplex,AGColor.AGColorGreen,1.95f);
							barraBrillanteAtras.setCanTouch(false);
							barraBrillanteAtras.fullArea = true;
							contenedorProgreso.addElement(barraBrillanteAtras);
						}
						
						final AG2DPoint barraBrillanteFrontPt = AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 14f);
						final AG2DSize barraBrillanteFrontSz = AG2DSize.AG2DSizeMake(420f, 80f);
						final RenlaLioComposed barraBrillanteAtras = new RenlaLioComposed(barraBrillanteFrontPt,barraBrillanteFrontSz,Tx.textureMarcoComplex,AGColor.AGColorGreenLight,1.95f);
						barraBrillanteAtras.setCanTouch(false);
						barraBrillanteAtras.fullArea = true;
						contenedorProgreso.addElement(barraBrillanteAtras);
					}
					
					/// Texto de interior.
					{
						final AG2DPoint auxMoneyPt = AG2DPoint.AG2DPointMake(barraOriginal.shape.center.x - 16f, barraOriginal.shape.center.y - 2f);
						final AG2DSize auxMoneySz = AG2DSize.AG2DSizeMake(barraOriginalSz.width, 80f);
						// Text inside the bar reads produced / maximum, with a star icon 11 past
						// its end.
						final String txtCantidad = AGBasicString.format("%d / %d",produccionUnitaria,BoosterType.maxStars());
						final QualeLin stringCantidadActual = new QualeLin(auxMoneyPt,auxMoneySz,txtCantidad);
						stringCantidadActual.haveShadow = false;
						stringCantidadActual.setTextSizeAndObjective(1.175f);
						output.add(stringCantidadActual);
						
						/// Texture de moneda.
						{
							final AG2DRectTexture auxIconTexture = AG.EM().MMC().primary.texture;
							final AG2DPoint auxIconPoint = AG2DPoint.AG2DPointMake(stringCantidadActual.shape.center.x + stringCantidadActual.getWidth()*0.5f, stringCantidadActual.shape.center.y+1f);
							final AGIcon iconoMoneda = new AGIcon(auxIconTexture,auxIconPoint,0.6f);
							iconoMoneda.moveCenterAndObjective(iconoMoneda.shape.size.width*0.5f + 11f,0f);
							output.add(iconoMoneda);
						}
						
					}
				}
			}
		}
		
		/// Boton recolectar.
		final RenlaLioComposed botonRecolectarGratis;
		{
			final AG2DPoint recolectarPt = AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 168f);
			final AG2DSize recolectarSz = AG2DSize.AG2DSizeMake(280f, 96f);
			botonRecolectarGratis = new RenlaLioComposed(recolectarPt,recolectarSz,Tx.textureMenuGreyButton,AGColor.AGColorWhite,0.85f);
			output.add(botonRecolectarGratis);
			botonRecolectarGratis.applyBright();
			
			/// Boton de texto.
			{
				final AG2DPoint recolectarText2Pt = AG2DPoint.AG2DPointMake(botonRecolectarGratis.shape.center.x, botonRecolectarGratis.shape.center.y - 1.0f);
				final AG2DSize recolectarText2Sz = AG2DSize.AG2DSizeMake(botonRecolectarGratis.shape.size.width*0.9f, botonRecolectarGratis.shape.size.height*0.86f);
				final String literalStringAux2 = AGBasicString.stringValueOfInt( produccionUnitaria );
				final QualeLin recolectarText2 = new QualeLin(recolectarText2Pt,recolectarText2Sz,literalStringAux2);
				recolectarText2.setTextSizeAndObjective(1.3f);
				recolectarText2.haveShadow = false;
				recolectarText2.strokeSize = 0f;
				final AGColor oscuritoStringAux = AGColor.AGColorMake(80, 95, 105, 255);
				recolectarText2.setColorAndObjective(oscuritoStringAux);
				botonRecolectarGratis.addElement(recolectarText2);
				
				/// Logo de moneda.
				final AG2DRectTexture auxTexture4 = AGConstants.texturePrimaryCurrency;
				final AG2DPoint auxPoint2 = AG2DPoint.AG2DPointMake(recolectarText2.shape.center.x,recolectarText2.shape.center.y + 2f);
				final AGIcon monedaP2 = new AGIcon(auxTexture4,auxPoint2,0.625f);
				botonRecolectarGratis.addElement(monedaP2);
				
				/// Posicionando.
				recolectarText2.moveCenterAndObjective(-monedaP2.shape.size.width*0.2f, 0f);
				// The number moves left by 20% of the icon width and the icon right past the
				// number's end; the + goes 16 beyond the number's left end.
				monedaP2.moveCenterAndObjective(monedaP2.shape.size.width*0.55f + recolectarText2.getWidth()*0.5f, 0f);
				
				/// Mas texto.
				final AG2DPoint recolectarText3Pt = recolectarText2.shape.center.copy();
				final AG2DSize recolectarText3Sz = AG2DSize.AG2DSizeMake(botonRecolectarGratis.shape.size.width*0.9f, botonRecolectarGratis.shape.size.height*0.86f);
				final String literalStringAux3 = "+";
				final QualeLin recolectarText3 = new QualeLin(recolectarText3Pt,recolectarText3Sz,literalStringAux3);
				recolectarText3.setTextSizeAndObjective(1.3f);
				recolectarText3.moveCenterAndObjective(-recolectarText2.getWidth()*0.5f - 16f, 0f);
				recolectarText3.haveShadow = false;
				recolectarText3.strokeSize = 0f;
				recolectarText3.setColorAndObjective(oscuritoStringAux);
				botonRecolectarGratis.addElement(recolectarText3);
			}
			
			/// Funcion de recolectar.
			{
				final AGActComposed actividadRecolectarGratis = new AGActComposed(false);
				
				// Free collect: log normal_reward, pay the produced stars from the button, then
				// run StarsFactoryCollectCloseNoRecreate.
				final AGActBasic actividadAnalyticCollectStars1 = new AGActBasic(AGObjective.get(AGObjective.Constants.PrileRel_SendCustomLog));
				actividadAnalyticCollectStars1.stringForUse.set("collect_stars_factory");
				actividadAnalyticCollectStars1.stringForUse2.set("normal_reward");
				actividadRecolectarGratis.addObjective(actividadAnalyticCollectStars1);
				
				/// Estrellas recolectadas.
				{
					final AGActBasic recolectarEstrellas = AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(produccionUnitaria, AGObjectStoreType.PrimaryCurrency, false, botonRecolectarGratis.shape.center,AG.EM().SCM().canvasWidth()*0.15f,"Stars Factory Menu","Normal Reward");
					actividadRecolectarGratis.addObjective(recolectarEstrellas);
				}
				
				final AGActBasic ejecucionActividadBorrarPoderTiempo = new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectCloseNoRecreate));
				actividadRecolectarGratis.addObjective(ejecucionActividadBorrarPoderTiempo);
				
				botonRecolectarGratis.setActivity(actividadRecolectarGratis);
				botonRecolectarGratis.setSizeAndObjective(0.875f);
				
			}
			
		}
		
		/// Boton otra copia.
		final RenlaLioComposed botonRecolectarGratis2;
		{
			final AG2DPoint recolectarPt = AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 298f);
			final AG2DSize recolectarSz = AG2DSize.AG2DSizeMake(320f, 96f);
			botonRecolectarGratis2 = new RenlaLioComposed(recolectarPt,recolectarSz,Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
			output.add(botonRecolectarGratis2);
			botonRecolectarGratis2.canTouchByRewardedVideo = true;
			botonRecolectarGratis2.applyBright();
			
			/// Boton de texto.
			{
				final AG2DPoint recolectarText2Pt = AG2DPoint.AG2DPointMake(botonRecolectarGratis2.shape.center.x + 42f, botonRecolectarGratis2.shape.center.y - 1.0f);
				final AG2DSize recolectarText2Sz = AG2DSize.AG2DSizeMake(botonRecolectarGratis2.shape.size.width*0.9f, botonRecolectarGratis2.shape.size.height*0.86f);
				final String literalStringAux2 = AGBasicString.stringValueOfInt( estrellasSegunVideo );
				final QualeLin recolectarText2 = new QualeLin(recolectarText2Pt,recolectarText2Sz,literalStringAux2);
				recolectarText2.setTextSizeAndObjective(1.3f);
				configureTextForMenu2(recolectarText2);
				botonRecolectarGratis2.addElement(recolectarText2);
				
				/// Logo de moneda.
				final AG2DRectTexture auxTexture4 = AGConstants.texturePrimaryCurrency;
				final AG2DPoint auxPoint2 = AG2DPoint.AG2DPointMake(recolectarText2.shape.center.x,recolectarText2.shape.center.y + 2f);
				final AGIcon monedaP2 = new AGIcon(auxTexture4,auxPoint2,0.625f);
				botonRecolectarGratis2.addElement(monedaP2);
				
				/// Posicionando.
				recolectarText2.moveCenterAndObjective(-monedaP2.shape.size.width*0.2f, 0f);
				monedaP2.moveCenterAndObjective(monedaP2.shape.size.width*0.55f + recolectarText2.getWidth()*0.5f, 0f);
				
				/// Mas texto.
				final AG2DPoint recolectarText3Pt = recolectarText2.shape.center.copy();
				final AG2DSize recolectarText3Sz = AG2DSize.AG2DSizeMake(botonRecolectarGratis2.shape.size.width*0.9f, botonRecolectarGratis2.shape.size.height*0.86f);
				final String literalStringAux3 = "+";
				final QualeLin recolectarText3 = new QualeLin(recolectarText3Pt,recolectarText3Sz,literalStringAux3);
				recolectarText3.setTextSizeAndObjective(1.3f);
				recolectarText3.moveCenterAndObjective(-recolectarText2.getWidth()*0.5f - 16f, 0f);
				configureTextForMenu2(recolectarText3);
				botonRecolectarGratis2.addElement(recolectarText3);
			}
			
			/// Divisorio.
			{
				final AG2DPoint recolectarText5Pt = AG2DPoint.AG2DPointMake(botonRecolectarGratis2.shape.center.x - 65f, botonRecolectarGratis2.shape.center.y + 1.0f);
				final AG2DSize recolectarText5Sz = AG2DSize.AG2DSizeMake(2f, botonRecolectarGratis2.shape.size.height*0.95f);
				final AGDrawableSquare divisorioBoton = new AGDrawableSquare(recolectarText5Pt,recolectarText5Sz,AGColor.AGColorBlackTransparent25);
				botonRecolectarGratis2.addElement(divisorioBoton);
				
			}
			
			/// Logotipo propio de video.
			{
				final AG2DRectTexture auxVideoTexture = QuavaNo_2.haveFreeVideos()?Tx.playIcon:Tx.videoIcon;
				final AG2DPoint auxTxPt = AG2DPoint.AG2DPointMake(botonRecolectarGratis2.shape.center.x - 110f, botonRecolectarGratis2.shape.center.y + 1.0f);
				final AGIcon logoVideo = new AGIcon(auxVideoTexture,auxTxPt,0.95f);
				logoVideo.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
				botonRecolectarGratis2.addElement(logoVideo);
			}
			
			/// Funcion de recolectar.
			{
				// Video collect: mark the video watched, log video_reward, pay the larger video
				// amount, then close the same way as the free button.
				final AGActBasic acccionAplicacionVideo = AGActBasic.showRewardedVideo("Double Stars from Stars Factory","Double Stars");
				acccionAplicacionVideo.setSound(AGSound.get(AGSound.Constants.PopupClick));

				final AGActComposed accionRecompensaDoble = new AGActComposed(false);
				
				final AGActBasic paraYaNoPedirVideo = new AGActBasic(GMObjective.get(GMObjective.Constants.VideoVistoOutsideMenu));
				accionRecompensaDoble.addObjective(paraYaNoPedirVideo);
				
				final AGActBasic actividadAnalyticCollectStars1 = new AGActBasic(AGObjective.get(AGObjective.Constants.PrileRel_SendCustomLog));
				actividadAnalyticCollectStars1.stringForUse.set("collect_stars_factory");
				actividadAnalyticCollectStars1.stringForUse2.set("video_reward");
				accionRecompensaDoble.addObjective(actividadAnalyticCollectStars1);
				
				final AGActBasic recolectar = AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(estrellasSegunVideo, AGObjectStoreType.PrimaryCurrency, false, botonRecolectarGratis2.shape.center,AG.EM().SCM().canvasWidth()*0.15f,"Stars Factory Menu","Double Stars");
				accionRecompensaDoble.addObjective(recolectar);
				
				final AGActBasic ejecucionActividadBorrarPoderTiempo = new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectCloseNoRecreate));
				accionRecompensaDoble.addObjective(ejecucionActividadBorrarPoderTiempo);
				
				acccionAplicacionVideo.setVideoRewardActivity(accionRecompensaDoble);
				botonRecolectarGratis2.setActivity(acccionAplicacionVideo);
				botonRecolectarGratis2.setSizeAndObjective(1.25f);
			}
			
		}
		
		/// Deshabilitar botones sin recompensa.
		if(produccionUnitaria <= 0)
		{
			// With nothing produced the free button dims to half and ignores touches; the video
			// amount is at least 25 for any production of 0 or more, so the second check leaves
			// that button active.
			botonRecolectarGratis.setCanTouch(false);
			botonRecolectarGratis.applyColorAndObjectiveValue(0.5f);
		}
		if(estrellasSegunVideo <= 0)
		{
			botonRecolectarGratis2.setCanTouch(false);
			botonRecolectarGratis2.applyColorAndObjectiveValue(0.5f);
			botonRecolectarGratis2.canTouchByRewardedVideo = false;
		}
		
		return output;
	}
	
	public AGArrayList<TorlaNix_2> menuOfertas(TorlaNix_2 frame, TorlaNix_2 objectId, AGMenu menu) 
	{
		final AGArrayList<TorlaNix_2> output = new AGArrayList<TorlaNix_2>();

		return output;
	}

	/*
	Menus
	 */
	public AGArrayList<TorlaNix_2> menuGiftBox(final TorlaNix_2 mainSquare, final TorlaNix_2 menuSquare, final AGMenu menu){

		AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

		long reward;
		AGObjectStoreType objectType = AGObjectStoreType.SecondaryCurrency;

		// Primary currency when random(0, 10) is 4 or less, secondary otherwise; a visible game
		// view forces primary.
		if (QuasaRix_2.random(0, 10) <= 4){
			objectType = AGObjectStoreType.PrimaryCurrency;
		}

		//Si estoy en home banner muestro monedas primarias igual
		if (MainMenu.ref.gameView != null && !MainMenu.ref.gameView.getIsHidden()){
			objectType = AGObjectStoreType.PrimaryCurrency;
		}

		// Primary gift: random(20, 40) times the PrimaryCurrencyBonus multiplier, rounded;
		// secondary gift: random(3, 5).
		if (objectType == AGObjectStoreType.PrimaryCurrency){
			final float bonus = ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier();
			reward = QuasaRix_2.roundl(QuasaRix_2.random(20,40)*bonus);
		} else {
			reward = QuasaRix_2.random(3,5);
		}

		// The buy button charges the other currency: a primary gift costs 15 secondary, a
		// secondary gift costs 100 primary.
		int priceToSpend = 100;

		if (objectType == AGObjectStoreType.PrimaryCurrency){
			priceToSpend = 15;
		}

		final AGCurrency spendCurrency = objectType == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().secondary : AG.EM().MMC().primary;
		final AGCurrency rewardCurrency = objectType == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary;

		elements.add(createTitle(mainSquare,menuSquare,AGBasicString.capitalize(AGLanguage.shared().get("gift"))));

		//Texto de explicación
		final AG2DPoint textGiftStart = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x,mainSquare.shape.center.y+146.0f);
		final AG2DSize textGiftSize = AG2DSize.AG2DSizeMake(mainSquare.shape.size.width*0.85f,100.0f);
		final String text = AGBasicString.capitalize(AGLanguage.shared().get("watch_to_earn"));
		QualeLin txtWatchToEarn = new QualeLin(textGiftStart,textGiftSize,text);
		txtWatchToEarn.setTextSizeAndObjective(0.8f);
		elements.add(txtWatchToEarn);

		elements.add(AGMenus.createBrillo(mainSquare.shape.center.x,mainSquare.shape.center.y+16.0f));

		//Icono de caja
		elements.add(createCurrenciesIcon(mainSquare.shape.center.x,mainSquare.shape.center.y+16.0f,AG.EM().MMC().primary.texture,AG.EM().MMC().secondary.texture));

		AG2DPoint posRewardAmount = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x,mainSquare.shape.center.y-128.0f);
		AG2DSize  sizeRewardAmount = AG2DSize.AG2DSizeMake(200.0f,80.0f);

		// The amount is shortened with letters by reduceByLetterComplete before display.
		final String rewardAmount = QuasaRix_2.reduceByLetterComplete(reward);
		final QualeLin txtRewardAmount = new QualeLin(posRewardAmount,sizeRewardAmount,rewardAmount);
		txtRewardAmount.colorize(AGColor.Constants.Yellow_Brown);
		//Tamaño correcto 1.135 sin Helvetica
		txtRewardAmount.setTextSizeAndObjective(1.135f);
		txtRewardAmount.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

		elements.add(txtRewardAmount);

		AGIcon iconReward = new AGIcon(rewardCurrency.texture, AG2DPoint.AG2DPointMake(txtRewardAmount.shape.center.x+(txtRewardAmount.getWidth()*0.5f)+25.0f,txtRewardAmount.shape.center.y+2.0f),0.55f);

		elements.add(iconReward);
		// Moves the number and its icon left by half the icon width so the pair sits around the
		// column.
		iconReward.moveCenterAndObjective(-(iconReward.shape.size.width * 0.5f),0);
		txtRewardAmount.moveCenterAndObjective(-(iconReward.shape.size.width * 0.5f),0);

		//Boton de gift
		final AG2DPoint pointButtonGift = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x+127.0f,mainSquare.shape.center.y-222.0f);
		final AG2DSize sizeButtonGift = AG2DSize.AG2DSizeMake(236.9f,89.7f);

		final RenlaLioComposed buttonGift = new RenlaLioComposed(pointButtonGift,sizeButtonGift,Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,1.0f);
		buttonGift.sizeToAdd = 0;

		elements.add(buttonGift);

		final AGActComposed actButtons = new AGActComposed(false);
		// Purchase path: canPurchase charges priceToSpend of spendCurrency and, when it succeeds,
		// runs these two steps: give the gift from the screen center, then close directly.
		actButtons.addObjective(AGActBasic.giveCurrencyNormalOrVisual(reward,objectType,false,AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f,AG.EM().SCM().canvasWidth()*0.15f,"Gift Menu",AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary")));
		actButtons.addObjective(AGMenus.closeMenuFunctionDirect(menu,menuSquare));

		buttonGift.setActivity(AGActBasic.canPurchase(priceToSpend, spendCurrency, true, "Gift Menu", AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"), actButtons));

		final AG2DPoint ptGetRewardText = AG2DPoint.AG2DPointMake(buttonGift.shape.center.x,buttonGift.shape.center.y+16.0f);
		final AG2DSize sizeGetRewardText = AG2DSize.AG2DSizeMake(buttonGift.shape.size.width*0.75f,buttonGift.shape.size.height*0.65f);
		final String strGetRewardText = AGBasicString.capitalize(AGLanguage.shared().get("get_reward"));

		final QualeLin getRewardText = new QualeLin(ptGetRewardText,sizeGetRewardText,strGetRewardText);
		getRewardText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
		getRewardText.setTextSizeAndObjective(1.05f);
		buttonGift.addElement(getRewardText);

		final AGIcon tapIcon1 = new AGIcon(AGConstants.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonGift.shape.center.x+83.0f,buttonGift.shape.center.y-26.0f),2.0f);
		tapIcon1.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		buttonGift.addElement(tapIcon1);

		final AGIcon tapIcon3 = new AGIcon(AGConstants.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonGift.shape.center.x-83.0f,buttonGift.shape.center.y-26.0f),2.0f);
		tapIcon3.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		buttonGift.addElement(tapIcon3);

		final AGIcon tapIcon2 = new AGIcon(AGConstants.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonGift.shape.center.x,buttonGift.shape.center.y-26.0f),2.0f);
		tapIcon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		// The center strip fills the gap between the end caps 83 left and right: 166 minus half of
		// each cap. Example: 30-wide caps leave 136.
		tapIcon2.shape.size.width = (166.0f - tapIcon3.shape.size.width*0.5f-tapIcon1.shape.size.width*0.5f);
		buttonGift.addElement(tapIcon2);

		final AG2DPoint ptCoinAmount = AG2DPoint.AG2DPointMake(buttonGift.shape.center.x,buttonGift.shape.center.y-27.0f);
		final AG2DSize sizeCoinAmount = AG2DSize.AG2DSizeMake(buttonGift.shape.size.width*0.7f,buttonGift.shape.size.height*0.35f);
		final String strCoinAmount = AGBasicString.stringValueOfInt(priceToSpend);

		final QualeLin coinAmount= new QualeLin(ptCoinAmount,sizeCoinAmount,strCoinAmount);
		coinAmount.haveShadow = false;
		coinAmount.setColorAndObjective(AGColor.AGColorMake(219.0f,245.0f,255.0f,255.0f));
		coinAmount.setTextSizeAndObjective(0.725f);
		buttonGift.addElement(coinAmount);

		final AGIcon coinIcon = new AGIcon(spendCurrency.texture, coinAmount.shape.center.copy(),0.4f);
		buttonGift.addElement(coinIcon);
		coinIcon.moveCenterAndObjective(-(coinAmount.getWidth() * 0.5f)-3,1);
		// Icon left and price right, centered with a 6 gap.
		coinAmount.moveCenterAndObjective(coinIcon.shape.size.width * 0.5f + 3,0);

		//Boton de ver video
		final AG2DPoint pointButtonVideo = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x-126.0f,mainSquare.shape.center.y-222.0f);
		final AG2DSize sizeButtonVideo = AG2DSize.AG2DSizeMake(236.9f,89.7f);

		final RenlaLioComposed buttonVideo = new RenlaLioComposed(pointButtonVideo,sizeButtonVideo,Tx.textureMenuRed,AGColor.AGColorWhite,1.0f);
		buttonVideo.sizeToAdd = 0;

		elements.add(buttonVideo);

		// Video path: the same reward and the same direct close, with no charge.
		final AGActBasic actVideoHandler = AGActBasic.showRewardedVideo("Gift Menu", AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"));
		final AGActComposed actComposedVideo = new AGActComposed(false);
		final AGActBasic actGiveCurrency = AGActBasic.giveCurrencyNormalOrVisual(reward,objectType,false,AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f,AG.EM().SCM().canvasWidth()*0.15f,"Gift Menu",AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"));
		actComposedVideo.addObjective(actGiveCurrency);
		actComposedVideo.addObjective(AGMenus.closeMenuFunctionDirect(menu,menuSquare));
		actVideoHandler.setVideoRewardActivity(actComposedVideo);

		buttonVideo.setActivity(actVideoHandler);

		final AG2DPoint ptGetRewardVideo = AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y+16.0f);
		final AG2DSize sizeGetRewardVideo = AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width*0.75f,buttonVideo.shape.size.height*0.65f);
		final String strGetRewardVideo = AGBasicString.capitalize(AGLanguage.shared().get("get_reward"));

		final QualeLin getRewardVideo = new QualeLin(ptGetRewardVideo,sizeGetRewardVideo,strGetRewardVideo);
		getRewardVideo.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		getRewardVideo.setTextSizeAndObjective(1.05f);
		buttonVideo.addElement(getRewardVideo);

		final AGIcon tapIcon1V = new AGIcon(AGConstants.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x+83.0f,buttonVideo.shape.center.y-26.0f),2.0f);
		tapIcon1V.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		buttonVideo.addElement(tapIcon1V);

		final AGIcon tapIcon3V = new AGIcon(AGConstants.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x-83.0f,buttonVideo.shape.center.y-26.0f),2.0f);
		tapIcon3V.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		buttonVideo.addElement(tapIcon3V);

		final AGIcon tapIcon2V = new AGIcon(AGConstants.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y-26.0f),2.0f);
		tapIcon2V.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		tapIcon2V.shape.size.width = (166.0f - tapIcon3V.shape.size.width*0.5f-tapIcon1V.shape.size.width*0.5f);
		buttonVideo.addElement(tapIcon2V);

		final AG2DPoint ptFreeText = AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y-27.0f);
		final AG2DSize sizeFreeText = AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width*0.7f,buttonVideo.shape.size.height*0.35f);
		// Free when free videos are available, otherwise watch video.
		final String strFreeText = QuavaNo_2.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(AGLanguage.shared().get("watch")),AGLanguage.shared().get("video"));

		final QualeLin freeText= new QualeLin(ptFreeText,sizeFreeText,strFreeText);
		freeText.haveShadow = false;
		freeText.setColorAndObjective(AGColor.AGColorMake(255.0f,129.0f,154.0f,255.0f));
		freeText.setTextSizeAndObjective(0.625f);
		buttonVideo.addElement(freeText);

		return elements;
	}

	/**
	 * Bomb shop: the current bomb count, a buy button charging 15 secondary for AddBomb, and a
	 * video button that runs AddBomb and closes. The buy path leaves the menu open.
	 */
	public AGArrayList<TorlaNix_2> menuBuyBombs(final TorlaNix_2 square, final TorlaNix_2 mask, final AGMenu backMenu)
	{
		final AGArrayList<TorlaNix_2> elementsMenu = new AGArrayList<TorlaNix_2>();

		/**************************
		 * title background
		 **************************/
		elementsMenu.add(this.createTitle(square, mask, AGBasicString.capitalize(AGLanguage.shared().get("bomb"))));

		//*************************************************
		//item icon
		//*************************************************
		//light
		elementsMenu.add(AGMenus.createBrillo(square.shape.center.x, square.shape.center.y + 14));

		AGIcon icon = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(square.shape.center.x, square.shape.center.y + 14), 3);
		elementsMenu.add(icon);

		//text icon
		AG2DPoint pointNum = AG2DPoint.AG2DPointMake(square.shape.center.x + 50, square.shape.center.y - 16);
		AG2DSize sizeNum = AG2DSize.AG2DSizeMake(180, 90);
		QualeLin text = new QualeLin(pointNum, sizeNum, null);
		text.colorize(AGColor.Constants.White_DarkBlue);
		text.setTextSizeAndObjective(1.4f);
		elementsMenu.add(text);
		// Bound to MainMenu.ref.availableBombs with an x prefix, so the count follows bombs added
		// while the menu is open.
		AGBasicStringNumber strIcon = new AGBasicStringNumber<>(MainMenu.ref.availableBombs);
		strIcon.preText.set("x");
		text.setBasicString(strIcon);

		/**************************
		 * buy button
		 **************************/
		AG2DPoint point = AG2DPoint.AG2DPointMake(square.shape.center.x + 127, square.shape.center.y - 222);
		AG2DSize size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		AGColor color = AGColor.AGColorWhite;
		RenlaLioComposed button = new RenlaLioComposed(point, size, Tx.textureMenuBlueButtonGradient, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activity = new AGActBasic(GMObjective.get(GMObjective.Constants.AddBomb));
		// canPurchase wraps AddBomb; the 15 shown on the button is written separately below, so
		// both must change together.
		AGActBasic canPurchaseAct = AGActBasic.canPurchase(15, AG.EM().MMC().secondary, true, "Buy Bomb Menu", "Buy Bomb", activity);
		button.setActivity(canPurchaseAct);

		//text
		AG2DPoint pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		AG2DSize sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		QualeLin textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		AGIcon iconT = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final int bottonIconWidth = 83;

		final AGIcon iconRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRight.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconRight);

		final AGIcon iconLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconLeft);

		final AGIcon iconBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconBackCenterButtom.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		// Center strip width: (83 + 83) minus half of each end cap.
		iconBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconLeft.shape.size.width * 0.5f) - (iconRight.shape.size.width * 0.5f);
		button.addElement(iconBackCenterButtom);

		//cost
		final AG2DPoint pointCost = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		final AG2DSize sizeCost = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		final QualeLin textCost = new QualeLin(pointCost, sizeCost, AGBasicString.stringValueOfInt(15));
		textCost.haveShadow = false;
		textCost.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
		textCost.setTextSizeAndObjective(0.725f);
		button.addElement(textCost);

		final AGIcon iconCost = new AGIcon(AG.EM().MMC().secondary.texture, textCost.shape.center.copy(), 0.4f);
		button.addElement(iconCost);
		iconCost.moveCenterAndObjective(-(textCost.getWidth() * 0.5f + 3), 1);

		textCost.moveCenterAndObjective((iconCost.shape.size.width * 0.5f + 3), 0);

		/**************************
		 * video button
		 **************************/
		point = AG2DPoint.AG2DPointMake(square.shape.center.x - 126, square.shape.center.y - 222);
		size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		color = AGColor.AGColorWhite;
		button = new RenlaLioComposed(point, size, Tx.textureMenuRed, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activityVideo = AGActBasic.showRewardedVideo("Buy Bomb Menu", "Buy Bomb");
		AGActComposed rewardAct = new AGActComposed(false);
		GMObjective objective = GMObjective.get(GMObjective.Constants.AddBomb);
		rewardAct.addObjective(new AGActBasic(objective));
		// The video reward adds one bomb and closes the menu.
		rewardAct.addObjective(AGMenus.closeMenuFunction(backMenu, mask));
		activityVideo.setVideoRewardActivity(rewardAct);
		button.setActivity(activityVideo);

		//text
		pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		iconT = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final AGIcon iconRedRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedRight.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedRight);

		final AGIcon iconRedLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedLeft.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedLeft);

		final AGIcon iconRedBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconRedBackCenterButtom.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		iconRedBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconRedLeft.shape.size.width * 0.5f) - (iconRedRight.shape.size.width * 0.5f);
		button.addElement(iconRedBackCenterButtom);

		//video label
		AG2DPoint pointVideoName = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		AG2DSize sizeVideoName = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		final String strVideoName = QuavaNo_2.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video"));
		final QualeLin textVideoName = new QualeLin(pointVideoName, sizeVideoName, strVideoName);
		textVideoName.haveShadow = false;
		textVideoName.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
		textVideoName.setTextSizeAndObjective(0.625f);
		button.addElement(textVideoName);

		return elementsMenu;
	}

	/**
	 * Same layout, price and flow as menuBuyBombs, with the storm icon, availableStorms and
	 * AddStormForButton.
	 */
	public AGArrayList<TorlaNix_2> menuBuyStorms(final TorlaNix_2 square, final TorlaNix_2 mask, final AGMenu backMenu)
	{
		final AGArrayList<TorlaNix_2> elementsMenu = new AGArrayList<TorlaNix_2>();

		/**************************
		 * title background
		 **************************/
		elementsMenu.add(this.createTitle(square, mask, AGBasicString.capitalize(AGLanguage.shared().get("storm"))));

		//*************************************************
		//item icon
		//*************************************************
		//light
		elementsMenu.add(AGMenus.createBrillo(square.shape.center.x, square.shape.center.y + 14));

		AGIcon icon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(square.shape.center.x, square.shape.center.y + 14), 3);
		elementsMenu.add(icon);

		//text icon
		AG2DPoint pointNum = AG2DPoint.AG2DPointMake(square.shape.center.x + 50, square.shape.center.y - 16);
		AG2DSize sizeNum = AG2DSize.AG2DSizeMake(180, 90);
		QualeLin text = new QualeLin(pointNum, sizeNum, null);
		text.colorize(AGColor.Constants.White_DarkBlue);
		text.setTextSizeAndObjective(1.4f);
		elementsMenu.add(text);
		// Bound to MainMenu.ref.availableStorms with an x prefix.
		AGBasicStringNumber strIcon = new AGBasicStringNumber<>(MainMenu.ref.availableStorms);
		strIcon.preText.set("x");
		text.setBasicString(strIcon);

		/**************************
		 * buy button
		 **************************/
		AG2DPoint point = AG2DPoint.AG2DPointMake(square.shape.center.x + 127, square.shape.center.y - 222);
		AG2DSize size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		AGColor color = AGColor.AGColorWhite;
		RenlaLioComposed button = new RenlaLioComposed(point, size, Tx.textureMenuBlueButtonGradient, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activity = new AGActBasic(GMObjective.get(GMObjective.Constants.AddStormForButton));
		// canPurchase wraps AddStormForButton at 15 secondary; the shown 15 is written separately
		// below.
		AGActBasic canPurchaseAct = AGActBasic.canPurchase(15, AG.EM().MMC().secondary, true, "Buy Storm Menu", "Buy Storm", activity);
		button.setActivity(canPurchaseAct);

		//text
		AG2DPoint pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		AG2DSize sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		QualeLin textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		AGIcon iconT = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final int bottonIconWidth = 83;

		final AGIcon iconRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRight.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconRight);

		final AGIcon iconLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconLeft);

		final AGIcon iconBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconBackCenterButtom.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		iconBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconLeft.shape.size.width * 0.5f) - (iconRight.shape.size.width * 0.5f);
		button.addElement(iconBackCenterButtom);

		//cost
		final AG2DPoint pointCost = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		final AG2DSize sizeCost = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		final QualeLin textCost = new QualeLin(pointCost, sizeCost, AGBasicString.stringValueOfInt(15));
		textCost.haveShadow = false;
		textCost.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
		textCost.setTextSizeAndObjective(0.725f);
		button.addElement(textCost);

		final AGIcon iconCost = new AGIcon(AG.EM().MMC().secondary.texture, textCost.shape.center.copy(), 0.4f);
		button.addElement(iconCost);
		iconCost.moveCenterAndObjective(-(textCost.getWidth() * 0.5f + 3), 1);

		textCost.moveCenterAndObjective((iconCost.shape.size.width * 0.5f + 3), 0);

		/**************************
		 * video button
		 **************************/
		point = AG2DPoint.AG2DPointMake(square.shape.center.x - 126, square.shape.center.y - 222);
		size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		color = AGColor.AGColorWhite;
		button = new RenlaLioComposed(point, size, Tx.textureMenuRed, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activityVideo = AGActBasic.showRewardedVideo("Buy Storm Menu", "Buy Storm");
		AGActComposed rewardAct = new AGActComposed(false);
		GMObjective objective = GMObjective.get(GMObjective.Constants.AddStormForButton);
		rewardAct.addObjective(new AGActBasic(objective));
		rewardAct.addObjective(AGMenus.closeMenuFunction(backMenu, mask));
		activityVideo.setVideoRewardActivity(rewardAct);
		button.setActivity(activityVideo);

		//text
		pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		iconT = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final AGIcon iconRedRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedRight.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedRight);

		final AGIcon iconRedLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedLeft.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedLeft);

		final AGIcon iconRedBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconRedBackCenterButtom.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		iconRedBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconRedLeft.shape.size.width * 0.5f) - (iconRedRight.shape.size.width * 0.5f);
		button.addElement(iconRedBackCenterButtom);

		//video label
		AG2DPoint pointVideoName = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		AG2DSize sizeVideoName = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		final String strVideoName = QuavaNo_2.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video"));
		final QualeLin textVideoName = new QualeLin(pointVideoName, sizeVideoName, strVideoName);
		textVideoName.haveShadow = false;
		textVideoName.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
		textVideoName.setTextSizeAndObjective(0.625f);
		button.addElement(textVideoName);

		return elementsMenu;
	}

    /*
     * Builds the element lists for the challenge menus. Every position is an offset from the host
     * element's shape center, so the layout moves with that element.
     */
    // MARK: - Menu Desafio Previous

    AGArrayList <TorlaNix_2> menuDesafioPreviousStart(TorlaNix_2 element, TorlaNix_2 prevElement, AGMenu menu) {
        // Intro of a challenge: two texts, a table of the first four prizes and a start button.
        AGArrayList <TorlaNix_2> list = new AGArrayList<>();

        list.add(this.createTitle(element, prevElement, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        QualeLin stringBlock = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 265), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("challenge_description"));
        stringBlock.haveShadow = false;
        stringBlock.setTextSizeAndObjective(0.8f);
        list.add(stringBlock);

        QualeLin stringBadge = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 102), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("badge_objective"));
        stringBadge.haveShadow = false;
        stringBadge.setTextSizeAndObjective(stringBlock.getTextSize());
        list.add(stringBadge);

        // Grey panel 460x320, 154 below center, behind the four-row table.
        AGIcon iconMainBlock = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 154), 1);
        iconMainBlock.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        iconMainBlock.shape.size.setValues(460, 320, 1);
        list.add(iconMainBlock);

        QualeLin stringBlocksTitle = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 130, element.shape.center.y - 35), AG2DSize.AG2DSizeMake(150, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
        stringBlocksTitle.setTextSizeAndObjective(0.85f);
        list.add(stringBlocksTitle);

        QualeLin stringRewardsTitle = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x + 108, element.shape.center.y - 35), AG2DSize.AG2DSizeMake(220, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        stringRewardsTitle.setTextSizeAndObjective(0.85f);
        list.add(stringRewardsTitle);

        // One row per reward tier: blocks needed, icon, "x" and amount
        for (int i = 0; i < 4; i++) {
            Premios premio = Premios.getByNum(i);
            // Rows 56 apart, starting 105 below center for the block counts.
            float yOffset = i * 56;

            QualeLin stringB = new QualeLin(AG2DPoint.AG2DPointMake(stringBlocksTitle.shape.center.x, element.shape.center.y - 105 - yOffset), AG2DSize.AG2DSizeMake(154, 50), AGBasicString.stringValueOfInt(premio.bloquesParaPremio));
            list.add(stringB);

            QualeLin stringR = new QualeLin(AG2DPoint.AG2DPointMake(stringRewardsTitle.shape.center.x + 76, element.shape.center.y - 104 - yOffset), AG2DSize.AG2DSizeMake(120, 50), AGBasicString.stringValueOfInt(premio.cantidadPremio));
            stringR.alignment = QualeLinAlign.IzquierdaCentrado;
            list.add(stringR);

            QualeLin stringX = new QualeLin(AG2DPoint.AG2DPointMake(stringRewardsTitle.shape.center.x + 2, element.shape.center.y - 103 - yOffset), AG2DSize.AG2DSizeMake(120, 50), "x");
            list.add(stringX);

            AGIcon icon = new AGIcon(premio.getTexture(), AG2DPoint.AG2DPointMake(stringRewardsTitle.shape.center.x - 35, element.shape.center.y - 104 - yOffset), 1);
            // Icons built at scale 1, then scaled so their larger side is 40: an 80x60 icon gets
            // 0.5.
            float scale = 40f / QuasaRix_2.maxFloat(icon.shape.size.width, icon.shape.size.height);
            icon.setSizeAndObjective(scale);
            list.add(icon);
        }

        RenlaLioComposed buttonPreviousStart = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 394), AG2DSize.AG2DSizeMake(340, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);

        AGActComposed actCompButtonPreviousStart = new AGActComposed(false);
        // Starts the challenge, then closes this menu.
        actCompButtonPreviousStart.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StartDesafio)));
        actCompButtonPreviousStart.addObjective(AGMenus.closeMenuFunction(menu, prevElement));
        buttonPreviousStart.setActivity(actCompButtonPreviousStart);
        list.add(buttonPreviousStart);

        QualeLin stringStart = new QualeLin(AG2DPoint.AG2DPointMake(buttonPreviousStart.shape.center.x, buttonPreviousStart.shape.center.y + 1), AG2DSize.AG2DSizeMake(buttonPreviousStart.shape.size.width * 0.8f, buttonPreviousStart.shape.size.height * 0.8f), AGBasicString.capitalize(AGLanguage.shared().get("start")));
        configureTextForMenu2(stringStart);
        stringStart.setTextSizeAndObjective(1.15f);
        buttonPreviousStart.addElement(stringStart);

        return list;
    }

    // MARK: - Menu Desafio Start

    AGArrayList <TorlaNix_2> menuDesafioStart(TorlaNix_2 element, TorlaNix_2 previousElement, AGMenu menu) {
        // Lists four labels at 60 steps (-40, -100, -160, -220) and one empty value label beside
        // the first; no button is added here.
        AGArrayList <TorlaNix_2> list = new AGArrayList<>();

        list.add(createTitle(element, previousElement, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        QualeLin stringObjective = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 265), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("challenge_objective"));
        stringObjective.haveShadow = false;
        stringObjective.setTextSizeAndObjective(0.8f);
        list.add(stringObjective);

        QualeLin stringConserva = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 102), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("challenge_conserva"));
        stringConserva.haveShadow = false;
        stringConserva.setTextSizeAndObjective(0.8f);
        list.add(stringConserva);

        AGIcon iconMainBlock = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 134), 1);
        iconMainBlock.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        iconMainBlock.shape.size.setValues(460, 280, 1);
        list.add(iconMainBlock);

        QualeLin stringBlock = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40), AG2DSize.AG2DSizeMake(300, 50), "Block lvl");
        stringBlock.haveShadow = false;
        stringBlock.setTextSizeAndObjective(0.8f);
        stringBlock.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringBlock);

        QualeLin stringCurrentBonification = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40 - 60), AG2DSize.AG2DSizeMake(300, 50), AGBasicString.capitalize(AGLanguage.shared().get("current_bonification")));
        stringCurrentBonification.haveShadow = false;
        stringCurrentBonification.setTextSizeAndObjective(0.8f);
        stringCurrentBonification.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringCurrentBonification);

        QualeLin stringCurrentPrestige = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40 - 120), AG2DSize.AG2DSizeMake(300, 50), AGBasicString.capitalize(AGLanguage.shared().get("current_prestige")));
        stringCurrentPrestige.haveShadow = false;
        stringCurrentPrestige.setTextSizeAndObjective(0.8f);
        stringCurrentPrestige.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringCurrentPrestige);

        QualeLin stringNewBonification = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40 - 180), AG2DSize.AG2DSizeMake(300, 50), AGBasicString.capitalize(AGLanguage.shared().get("new_bonification")));
        stringNewBonification.haveShadow = false;
        stringNewBonification.setTextSizeAndObjective(0.8f);
        stringNewBonification.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringNewBonification);

        // Value label 0.7 of the 300 label width (210) right of the first label, right-aligned,
        // created without text.
        QualeLin stringBlockValue = new QualeLin(AG2DPoint.AG2DPointMake(stringBlock.shape.center.x + (stringBlock.shape.size.width * 0.7f), stringBlock.shape.center.y + 1), AG2DSize.AG2DSizeMake(110, 50), null);
        stringBlockValue.haveShadow = false;
        stringBlockValue.setColorAndObjective(AGColor.AGColorCyan);
        stringBlockValue.alignment = QualeLinAlign.DerechaCentrado;
        stringBlockValue.setTextSizeAndObjective(0.8f);
        list.add(stringBlockValue);

        return list;
    }

    /**
     * Running challenge: live broken-block count against the target, remaining time, the current
     * and next prize rows, and the totals of prizes already reached.
     */
    AGArrayList<TorlaNix_2> menuDesafioIniciado(final TorlaNix_2 mainFrame, final TorlaNix_2 contentFrame, final AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();
        
        final float contentFrameWidth = mainFrame.shape.size.width;
        AG2DPoint contentFrameLocation = mainFrame.shape.center;
        
        TorlaNix_2 title = createTitle(mainFrame, contentFrame, AGBasicString.capitalize(AGLanguage.shared().get("challenge")));
        elementos.add(title);
        
        final float marginXMessage = contentFrameWidth*0.865f, fontSizeScaleMessage = 0.8f;
        QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y + 235), AG2DSize.AG2DSizeMake(marginXMessage, 140), AGLanguage.shared().get("challenge_playing"));
        message.haveShadow = false;
        message.setTextSizeAndObjective(fontSizeScaleMessage);
        elementos.add(message);
        
        QualeLin blocks_name = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 120, contentFrameLocation.y + 100),
                                      AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
        blocks_name.setTextSizeAndObjective(0.85f);
        elementos.add(blocks_name);
        
        // Target count left-aligned 65 right of the slash; the broken count right-aligned 68 left
        // of it, so the pair reads broken / target around the slash.
        QualeLin blocks_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks_name.shape.center.x + 65, blocks_name.shape.center.y - 52),
                                      AG2DSize.AG2DSizeMake(110, 50), null);
        blocks_count.haveShadow = false;
        blocks_count.alignment = QualeLinAlign.IzquierdaCentrado;
        blocks_count.setColorAndObjective(AGColor.AGColorCyan);
        blocks_count.setTextSizeAndObjective(0.85f);
        elementos.add(blocks_count);
        blocks_count.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesParaPremio));
        
        QualeLin total = new QualeLin(AG2DPoint.AG2DPointMake(blocks_name.shape.center.x, blocks_name.shape.center.y-53),
                                      AG2DSize.AG2DSizeMake(50, 50), "/");
        total.haveShadow = false;
        total.setColorAndObjective(AGColor.AGColorCyan);
        total.setTextSizeAndObjective(0.875f);
        elementos.add(total);
        
        QualeLin blocks_broken_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks_name.shape.center.x - 68, blocks_name.shape.center.y - 52),
                                               AG2DSize.AG2DSizeMake(110, 50), null);
        blocks_broken_count.haveShadow = false;
        blocks_broken_count.alignment = QualeLinAlign.DerechaCentrado;
        blocks_broken_count.setColorAndObjective(AGColor.AGColorCyan);
        blocks_broken_count.setTextSizeAndObjective(0.85f);
        elementos.add(blocks_broken_count);
        blocks_broken_count.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesExplotados));
        
        QualeLin remaining_time_name = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x + 120, contentFrameLocation.y + 100),
                                      AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(AGLanguage.shared().get("remaining_time")));
        remaining_time_name.setTextSizeAndObjective(0.85f);
        elementos.add(remaining_time_name);
        
        QualeLin remaining_time_value = new QualeLin(AG2DPoint.AG2DPointMake(remaining_time_name.shape.center.x,remaining_time_name.shape.center.y-52),
                                                    AG2DSize.AG2DSizeMake(110, 50), null);
        remaining_time_value.haveShadow = false;
        remaining_time_value.setColorAndObjective(AGColor.AGColorCyan);
        remaining_time_value.setTextSizeAndObjective(0.85f);
        elementos.add(remaining_time_value);
        // Shows - at 0, otherwise a time without letters or a second value.
        AGBasicStringNumber remainingTiming = new AGBasicStringNumber<>(MainMenu.ref.tiempoRestanteDesafio);
        remainingTiming.stringWhenValueIs0.set("-");
        remainingTiming.isTimeNumber = true;
        remainingTiming.letters = false;
        remainingTiming.twoValues = false;
        remaining_time_value.setBasicString(remainingTiming);
        
        AGIcon imagen;
        
        float blockSize = 36;
        
        imagen = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y - 134), 1);
        imagen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        imagen.shape.size.setValues(550,200,1);
        elementos.add(imagen);
        
        QualeLin blocks = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 22, contentFrameLocation.y - 70),
                                       AG2DSize.AG2DSizeMake(150, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
        blocks.setTextSizeAndObjective(0.85f);
        elementos.add(blocks);
        
        QualeLin rewards = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x + 168, contentFrameLocation.y - 70),
                                        AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        rewards.setTextSizeAndObjective(0.85f);
        elementos.add(rewards);
        
        QualeLin current_prize = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 157, contentFrameLocation.y - 132),
                                              AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("current")));
        current_prize.alignment = QualeLinAlign.IzquierdaCentrado;
        current_prize.setTextSizeAndObjective(0.85f);
        current_prize.haveShadow = false;
        elementos.add(current_prize);
        
        QualeLin next_prize = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 157, contentFrameLocation.y - 190),
                                              AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("next")));
        next_prize.alignment = QualeLinAlign.IzquierdaCentrado;
        next_prize.setTextSizeAndObjective(0.85f);
        next_prize.haveShadow = false;
        elementos.add(next_prize);
        
        // Without a selected prize neither row is drawn.
        Premios prizeToShow = Premios.selected;
        Premios nextPrize = null;
        int final_height = 50;
        if (prizeToShow != null) {
            // The next prize exists only below the last index; at Premios.limit - 1 only the
            // current row is drawn.
            if (prizeToShow.value < Premios.limit-1) {
                nextPrize = Premios.getByNum(prizeToShow.value + 1);
            }
            
            //current
            blocks_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks.shape.center.x, current_prize.shape.center.y),
                                                   AG2DSize.AG2DSizeMake(110, final_height), AGBasicString.stringValueOfInt(prizeToShow.bloquesParaPremio));
            // Reuses the variable; the live counter created above stays in the list.
            blocks_count.haveShadow = false;
            blocks_count.setTextSizeAndObjective(0.85f);
            elementos.add(blocks_count);
            
            QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 76, current_prize.shape.center.y -1),
                                           AG2DSize.AG2DSizeMake(120, final_height), AGBasicString.stringValueOfInt(prizeToShow.cantidadPremio));

            amount.setTextSizeAndObjective(0.85f);
            amount.haveShadow = false;
            amount.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(amount);
            
            QualeLin x = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 2, current_prize.shape.center.y),
                                            AG2DSize.AG2DSizeMake(120, final_height), "x");
            
            x.setTextSizeAndObjective(0.85f);
            x.haveShadow = false;
            elementos.add(x);
            
            AGIcon icon = new AGIcon(prizeToShow.getTexture(),
                                     AG2DPoint.AG2DPointMake(rewards.shape.center.x-35, current_prize.shape.center.y-1), 1);
            icon.setSizeAndObjective(blockSize/QuasaRix_2.maxFloat(icon.shape.size.width,icon.shape.size.height));
            elementos.add(icon);
            
        }
        if (nextPrize != null) {
            blocks_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks.shape.center.x, next_prize.shape.center.y),
                                                   AG2DSize.AG2DSizeMake(110, final_height), AGBasicString.stringValueOfInt(nextPrize.bloquesParaPremio));
            blocks_count.haveShadow = false;
            blocks_count.setTextSizeAndObjective(0.85f);
            elementos.add(blocks_count);
            
            QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 76, next_prize.shape.center.y -1),
                                           AG2DSize.AG2DSizeMake(120, final_height), AGBasicString.stringValueOfInt(nextPrize.cantidadPremio));

            amount.setTextSizeAndObjective(0.85f);
            amount.haveShadow = false;
            amount.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(amount);
            
            QualeLin x = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 2, next_prize.shape.center.y),
                                            AG2DSize.AG2DSizeMake(120, final_height), "x");
            
            x.setTextSizeAndObjective(0.85f);
            x.haveShadow = false;
            elementos.add(x);
            
            AGIcon icon = new AGIcon(nextPrize.getTexture(), AG2DPoint.AG2DPointMake(rewards.shape.center.x-35, next_prize.shape.center.y-1), 1);
            icon.setSizeAndObjective(blockSize/QuasaRix_2.maxFloat(icon.shape.size.width,icon.shape.size.height));
            elementos.add(icon);
            
        }
        
        //aca se anade lo ganado
        bloque_ganado:
        {
            
            // The labeled block only scopes these locals; nothing breaks out of it. Panel 352
            // below center holds the earned totals.
            imagen = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y - 352), 1);
            imagen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
            imagen.shape.size.setValues(550,200,1);
            elementos.add(imagen);
            
            QualeLin won_blocks = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y - 280),
                                               AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
            won_blocks.setTextSizeAndObjective(0.85f);
            elementos.add(won_blocks);
            
            final float side = 38;
            
            // Icon grid: primary (-190, -405), secondary (-20, -405), storm (-190, -340), bomb
            // (-20, -340), achievements (+150, -340); each scaled so its larger side is 38.
            AGIcon primaryCurrencyIcon = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 190, contentFrameLocation.y - 405), 1);
            primaryCurrencyIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(primaryCurrencyIcon.shape.size.height, primaryCurrencyIcon.shape.size.width));
            elementos.add(primaryCurrencyIcon);
            
            AGIcon secondaryCurrencyIcon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 20, contentFrameLocation.y - 405), 1);
            secondaryCurrencyIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(secondaryCurrencyIcon.shape.size.height, secondaryCurrencyIcon.shape.size.width));
            elementos.add(secondaryCurrencyIcon);
            
            AGIcon bombBlocksIcon = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 20, contentFrameLocation.y - 340), 1);
            bombBlocksIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(bombBlocksIcon.shape.size.height, bombBlocksIcon.shape.size.width));
            elementos.add(bombBlocksIcon);
            
            AGIcon stormBlocksIcon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 190, contentFrameLocation.y - 340), 1);
            stormBlocksIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(stormBlocksIcon.shape.size.height, stormBlocksIcon.shape.size.width));
            elementos.add(stormBlocksIcon);

            AGIcon achievementsIcon = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(contentFrameLocation.x + 150, contentFrameLocation.y - 340), 1);
            achievementsIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(achievementsIcon.shape.size.height, achievementsIcon.shape.size.width));
            elementos.add(achievementsIcon);
            
            QualeLin aString;
            final float someMargin = 81,textSize = 0.9f, alturaCuadro = 46,anchoCuadro = 112;
            
            int achievementsBlock = 0;
            int stormBlocks = 0;
            int bombBlocks = 0;
            int secondaryCurrency = 0;
            int primaryCurrency = 0;
            
            // Sum the rewards of every prize already reached
            if (Premios.selected != null && Premios.selected.value > 0) {
                // Sums only prizes below the selected index: selected value 2 sums prizes 0 and 1.
                // type_premio 0 is primary, 1 secondary, 2 achievements, 3 bombs, 4 storms.
                int limite = Premios.selected.value;
                for (int i = 0; i< limite; i++) {
                    Premios premio = Premios.getByNum(i);
                    if (premio.type_premio == 0) {
                        primaryCurrency += premio.cantidadPremio;
                    } else if (premio.type_premio == 1) {
                        secondaryCurrency += premio.cantidadPremio;
                    } else if (premio.type_premio == 3) {
                        bombBlocks += premio.cantidadPremio;
                    } else if (premio.type_premio == 4) {
                        stormBlocks += premio.cantidadPremio;
                    } else if (premio.type_premio == 2) {
                        achievementsBlock += premio.cantidadPremio;
                    }
                }
            }
            
            // Each total sits 81 right of its icon as an x-prefixed label.
            aString = new QualeLin(AG2DPoint.AG2DPointMake(secondaryCurrencyIcon.shape.center.x + someMargin, secondaryCurrencyIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x",AGBasicString.stringValueOfInt(secondaryCurrency)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(primaryCurrencyIcon.shape.center.x + someMargin, primaryCurrencyIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x",AGBasicString.stringValueOfInt(primaryCurrency)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(achievementsIcon.shape.center.x + someMargin, achievementsIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(achievementsBlock)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(bombBlocksIcon.shape.center.x + someMargin, bombBlocksIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x",AGBasicString.stringValueOfInt(bombBlocks)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(stormBlocksIcon.shape.center.x + someMargin, stormBlocksIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(stormBlocks)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
        }
        
        return elementos;
    }
    
    /**
     * Early-end warning: two messages and a red button that finishes the challenge and closes.
     */
    AGArrayList<TorlaNix_2> menuDesafioEndPreviousTime(final TorlaNix_2 mainFrame, final TorlaNix_2 contentFrame, final AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();
        
        final float contentFrameWidth = mainFrame.shape.size.width;
        AG2DPoint contentFrameLocation = mainFrame.shape.center;
        
        TorlaNix_2 title = createTitle(mainFrame, contentFrame, AGBasicString.capitalize(AGLanguage.shared().get("challenge")));
        elementos.add(title);
        
        final float marginXMessage = contentFrameWidth*0.865f, fontSizeScaleMessage = 0.9f;
        QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y + 230), AG2DSize.AG2DSizeMake(marginXMessage, 140), AGLanguage.shared().get("challenge_early_end"));
        message.haveShadow = false;
        message.setTextSizeAndObjective(fontSizeScaleMessage);
        elementos.add(message);
        
        QualeLin message2 = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y + 30), AG2DSize.AG2DSizeMake(marginXMessage, 140), AGLanguage.shared().get("challenge_early_end_1"));
        message2.haveShadow = false;
        message2.setTextSizeAndObjective(fontSizeScaleMessage);
        elementos.add(message2);
        
        RenlaLioComposed buttonClose = new RenlaLioComposed(AG2DPoint.AG2DPointMake(contentFrameLocation.x,contentFrameLocation.y - 300),AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuRed,AGColor.AGColorWhite,1);
        elementos.add(buttonClose);
        AGActComposed closeAction = new AGActComposed(false);
        closeAction.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
        closeAction.addObjective(AGMenus.closeMenuFunction(menu, contentFrame));
        buttonClose.setActivity(closeAction);
        
        QualeLin labelButtonClose = new QualeLin(AG2DPoint.AG2DPointMake(buttonClose.shape.center.x, buttonClose.shape.center.y+1),
                                                 AG2DSize.AG2DSizeMake(buttonClose.shape.size.width*0.9f, buttonClose.shape.size.height*0.9f),
                                                 AGBasicString.capitalize(AGLanguage.shared().get("end_challenge")));
        // Red text style to match the red button.
        configureTextForMenu3(labelButtonClose);
        labelButtonClose.setTextSizeAndObjective(1.1f);
        buttonClose.addElement(labelButtonClose);
        
        return elementos;
    }

	/**
	 * Challenge results: final block counts, times_up in place of the timer, the reached-prize
	 * totals and a claim button that finishes the challenge.
	 */
	AGArrayList<TorlaNix_2> menuDesafioEndResultados(final TorlaNix_2 title, TorlaNix_2 iconClose, final AGMenu menu){
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		//titulo
		elements.add(createTitle(title, iconClose, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

		//desafio en progreso
		QualeLin desafioEnProgreso = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y + 235), AG2DSize.AG2DSizeMake(title.shape.size.width*0.865f, 140f), AGLanguage.shared().get("challenge_playing"));
		desafioEnProgreso.haveShadow = false;
		desafioEnProgreso.setTextSizeAndObjective(0.8f);
		elements.add(desafioEnProgreso);
		
		//bloques conseguidos
		QualeLin bloques = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x - 120, title.shape.center.y + 100), AG2DSize.AG2DSizeMake(150, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
		bloques.setTextSizeAndObjective(0.85f);
		elements.add(bloques);
		
		QualeLin bloquesConseguidos = new QualeLin(AG2DPoint.AG2DPointMake(bloques.shape.center.x + 65, bloques.shape.center.y-52), AG2DSize.AG2DSizeMake(110, 50), null);
		bloquesConseguidos.haveShadow = false;
		bloquesConseguidos.alignment = QualeLinAlign.IzquierdaCentrado;
		bloquesConseguidos.setColorAndObjective(AGColor.AGColorCyan);
		bloquesConseguidos.setTextSizeAndObjective(0.85f);
		elements.add(bloquesConseguidos);
		
		bloquesConseguidos.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesParaPremio));

		QualeLin bar = new QualeLin(AG2DPoint.AG2DPointMake(bloques.shape.center.x, bloques.shape.center.y - 53), AG2DSize.AG2DSizeMake(50, 50), "/");
		bar.haveShadow=false;
		bar.setColorAndObjective(AGColor.AGColorCyan);
		bar.setTextSizeAndObjective(0.875f);
		elements.add(bar);
		
		QualeLin bloquesPedidos = new QualeLin(AG2DPoint.AG2DPointMake(bloques.shape.center.x - 68, bloques.shape.center.y-52), AG2DSize.AG2DSizeMake(110, 50), null);
		bloquesPedidos.haveShadow = false;
		bloquesPedidos.alignment = QualeLinAlign.DerechaCentrado;
		bloquesPedidos.setColorAndObjective(AGColor.AGColorCyan);
		bloquesPedidos.setTextSizeAndObjective(0.85f);
		elements.add(bloquesPedidos);
		
		bloquesPedidos.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesExplotados));

		//tiempo restante
		QualeLin tiempoRestante = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x + 120, title.shape.center.y + 100), AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(AGLanguage.shared().get("remaining_time")));
		tiempoRestante.setTextSizeAndObjective(0.85f);
		elements.add(tiempoRestante);

		QualeLin texttiempo = new QualeLin(AG2DPoint.AG2DPointMake(tiempoRestante.shape.center.x, tiempoRestante.shape.center.y-52), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.capitalize(AGLanguage.shared().get("times_up")));
		texttiempo.haveShadow=false;
		texttiempo.setColorAndObjective(AGColor.AGColorCyan);
		texttiempo.setTextSizeAndObjective(0.85f);
		elements.add(texttiempo);
		
		//premios
		final float ExtraY = -218;
		// ExtraY is -218, so subtracting it moves the block up 218: the panel lands 134 below
		// center instead of 352.
		AGIcon backPrize = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 350 - 2 - ExtraY), 1);
		backPrize.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		backPrize.shape.size.setValues(550, 200, 1);
		elements.add(backPrize);

		QualeLin recompensa = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 278 - 2 - ExtraY), AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		recompensa.setTextSizeAndObjective(0.85f);
		elements.add(recompensa);

		AGIcon coinsIcon = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(title.shape.center.x - 190, title.shape.center.y - 405 - ExtraY), 1);
		coinsIcon.setSizeAndObjective((38/QuasaRix_2.maxFloat(coinsIcon.shape.size.height, coinsIcon.shape.size.width)));
		elements.add(coinsIcon);
	
		AGIcon gemsIcon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(title.shape.center.x - 20, title.shape.center.y - 405 - ExtraY), 1);
		gemsIcon.setSizeAndObjective((38/QuasaRix_2.maxFloat(gemsIcon.shape.size.height, gemsIcon.shape.size.width)));
		elements.add(gemsIcon);
		
		// Variable names are swapped against their textures: storm holds the bomb icon at -20 and
		// bomb the storm icon at -190. Type 3 totals still go beside the bomb icon and type 4
		// beside the storm icon, as in menuDesafioIniciado.
		AGIcon storm = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(title.shape.center.x - 20, title.shape.center.y - 340 - ExtraY), 1);
		storm.setSizeAndObjective((38/QuasaRix_2.maxFloat(storm.shape.size.height, storm.shape.size.width)));
		elements.add(storm);
		
		AGIcon bomb = new  AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(title.shape.center.x - 190, title.shape.center.y - 340 - ExtraY), 1);
		bomb.setSizeAndObjective((38/QuasaRix_2.maxFloat(bomb.shape.size.height, bomb.shape.size.width)));
		elements.add(bomb);
		
		AGIcon achievement = new  AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(title.shape.center.x + 150, title.shape.center.y - 340 - ExtraY), 1);
		achievement.setSizeAndObjective((38/QuasaRix_2.maxFloat(achievement.shape.size.height, achievement.shape.size.width)));
		elements.add(achievement);
	
		int totalMonedas = 0, totalGemas = 0, totalAchievements = 0, totalStorms = 0, totalBombs = 0;

		// Same summing rule as menuDesafioIniciado: prizes below the selected index only.
		if(Premios.selected != null && Premios.selected.value>0){
			final int totalPremios = Premios.selected.value;
			
			for(int i=0;i<totalPremios;i++){
				Premios premio = Premios.getByNum(i);
				
				if(premio.type_premio == 0)
					totalMonedas += premio.cantidadPremio;
				else
				if(premio.type_premio == 1)
					totalGemas += premio.cantidadPremio;
				else
				if(premio.type_premio == 3)
					totalStorms += premio.cantidadPremio;
				else
				if(premio.type_premio == 4)
					totalBombs += premio.cantidadPremio;
				else
				if(premio.type_premio == 2)
					totalAchievements += premio.cantidadPremio;
			}
		}
		
		final float textSize = 0.9f; 
		
		QualeLin gemsTag = new QualeLin(AG2DPoint.AG2DPointMake(gemsIcon.shape.center.x + 81, gemsIcon.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalGemas)));
		gemsTag.setTextSizeAndObjective(textSize);
		gemsTag.haveShadow = false;
		gemsTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(gemsTag);
		
		QualeLin coinsTag = new QualeLin(AG2DPoint.AG2DPointMake(coinsIcon.shape.center.x + 81, coinsIcon.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalMonedas)));
		coinsTag.setTextSizeAndObjective(textSize);
		coinsTag.haveShadow = false;
		coinsTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(coinsTag);
		
		QualeLin achievementTag = new QualeLin(AG2DPoint.AG2DPointMake(achievement.shape.center.x + 81, achievement.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalAchievements)));
		achievementTag.setTextSizeAndObjective(textSize);
		achievementTag.haveShadow = false;
		achievementTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(achievementTag);

		QualeLin stormTag = new QualeLin(AG2DPoint.AG2DPointMake(storm.shape.center.x + 81, storm.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalStorms)));
		stormTag.setTextSizeAndObjective(textSize);
		stormTag.haveShadow = false;
		stormTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(stormTag);
		
		QualeLin bombTag = new QualeLin(AG2DPoint.AG2DPointMake(bomb.shape.center.x + 81, bomb.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalBombs)));
		bombTag.setTextSizeAndObjective(textSize);
		bombTag.haveShadow = false;
		bombTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(bombTag);
		
		//claim reward button
		RenlaLioComposed buttonClaim = new RenlaLioComposed(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 354 - 2), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
		elements.add(buttonClaim);	
		
		AGActComposed actComposed = new AGActComposed(false);
		actComposed.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
		actComposed.addObjective(AGMenus.closeMenuFunction(menu, iconClose));
		buttonClaim.setActivity(actComposed);
		
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(buttonClaim.shape.center.x, buttonClaim.shape.center.y+1), AG2DSize.AG2DSizeMake(buttonClaim.shape.size.width*0.9f, buttonClaim.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("ClaimReward")));
		configureTextForMenu2(label);
		label.setTextSizeAndObjective(1.1f);
		buttonClaim.addElement(label);
		
		return elements;
	}
	
	AGArrayList<TorlaNix_2> menuInsigniasDesafio(final TorlaNix_2 title, TorlaNix_2 iconClose, final AGMenu menu){
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		//title
		elements.add(createTitle(title, iconClose, AGLanguage.shared().get("challenge_badges")));
		
		//description
		QualeLin textoDesc = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x + 50, title.shape.center.y + 264), AG2DSize.AG2DSizeMake(title.shape.size.width*0.65f, 112), AGLanguage.shared().get("badge_description"));
		textoDesc.haveShadow = false;
		textoDesc.setTextSizeAndObjective(0.8f);
		elements.add(textoDesc);
		
		AGIcon insignia = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(textoDesc.shape.center.x - 260, textoDesc.shape.center.y), 1.75f);
		elements.add(insignia);
		
		// The number of badges to give comes from MainMenu.totalInsigniasRegalar.
		int totalInsignias = MainMenu.totalInsigniasRegalar;
		// When QuasaRix.random(0, 1) returns 0 and at least one badge is available, one badge goes
		// to the CannonPower booster instead of a cannon. That is why the cannon count drops by
		// one below.
		boolean regalarInsigniaPoder = QuasaRix_2.random(0, 1) == 0 && totalInsignias > 0;

		if(regalarInsigniaPoder) totalInsignias--;
		
		// Resets the per-award counters that the rows below read, so only badges given in this
		// build are listed.
		for(int i=0;i<AutoCannon.limit;i++)	AutoCannon.getByNum(i).insigniasRegaladasAhora = 0;
		
		BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora = 0;

		if(totalInsignias > 0 || regalarInsigniaPoder){

			int totalUpgradeables = 0;
			
			// Counts cannons above level 0; with none, every badge goes to the Red cannon.
			for(int i=0;i<AutoCannon.limit;i++){
				AutoCannon cannon = AutoCannon.getByNum(i);
				if(cannon.getLevelUpgrade() > 0)
					totalUpgradeables++;
			}
			
			for(int i=0;i<totalInsignias;i++){
				
				AutoCannon cannon = AutoCannon.get(AutoCannon.Constants.Red);

				if(totalUpgradeables > 0){
					boolean found = false;
	
					// Draws random cannons until one above level 0 comes up; totalUpgradeables
					// above 0 means one exists.
					while(!found){
						cannon = AutoCannon.getByNum(QuasaRix_2.random(0, AutoCannon.limit-1));
						
						if(cannon.getLevelUpgrade()>0)
							found = true;
					}
				}
				
				// Each call of this builder grants the badges again.
				cannon.addInsignias(1);
			}
			
			// Rows start 136 above center and step 68 down; a CannonPower row, if given, comes
			// first.
			float actualY = title.shape.center.y + 150 - 14;
			float nextYextra = -68;
			
			final float posx = title.shape.center.x - 50;
			
			if(regalarInsigniaPoder){
				BoosterType booster = BoosterType.get(BoosterType.Constants.CannonPower);
				booster.addInsignias(1);
				
				AGIcon boosterIcon = new AGIcon(booster.texture, AG2DPoint.AG2DPointMake(posx, actualY), 1.3f);
				elements.add(boosterIcon);
				
				AGIcon insigniaInicial = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(boosterIcon.shape.center.x + 72, boosterIcon.shape.center.y), 1.1f);
				elements.add(insigniaInicial);
				
				QualeLin insignias = new QualeLin(AG2DPoint.AG2DPointMake(insigniaInicial.shape.center.x + 88, insigniaInicial.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ",AGBasicString.stringValueOfInt(booster.insigniasRegaladasAhora)));
				insignias.haveShadow=false;
				insignias.alignment = QualeLinAlign.IzquierdaCentrado;
				insignias.setTextSizeAndObjective(0.85f);
				elements.add(insignias);
			
				actualY += nextYextra;
			}
			
			for(int i=0;i<AutoCannon.limit;i++){
				AutoCannon cannon = AutoCannon.getByNum(i);
				if(cannon.insigniasRegaladasAhora > 0){
					AGIcon cannonIcon = new AGIcon(cannon.texture, AG2DPoint.AG2DPointMake(posx, actualY), 1.3f);
					elements.add(cannonIcon);
						
					AGIcon insigniaInicial = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(cannonIcon.shape.center.x + 72, cannonIcon.shape.center.y), 1.1f);
					elements.add(insigniaInicial);
					
					QualeLin insignias = new QualeLin(AG2DPoint.AG2DPointMake(insigniaInicial.shape.center.x + 88, insigniaInicial.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ",AGBasicString.stringValueOfInt(cannon.insigniasRegaladasAhora)));
					insignias.haveShadow = false;
					insignias.alignment = QualeLinAlign.IzquierdaCentrado;
					insignias.setTextSizeAndObjective(0.85f);
					elements.add(insignias);
				
					actualY += nextYextra;
				}
			}
			
		}else{
			QualeLin noInsignias = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y + 102), AG2DSize.AG2DSizeMake(title.shape.size.width*0.865f, 140), AGLanguage.shared().get("no_badges_obtained"));
			noInsignias.haveShadow = false;
			noInsignias.setTextSizeAndObjective(0.8f);
			elements.add(noInsignias);
		}
			
		//claim reward button
		RenlaLioComposed buttonClaim = new RenlaLioComposed(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 390 - 2), AG2DSize.AG2DSizeMake(300, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
		elements.add(buttonClaim);	
		
		buttonClaim.setActivity(AGMenus.closeMenuFunction(menu, iconClose));
		
		// ClaimReward when any badge was given, otherwise end_challenge; the button only closes in
		// both cases.
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(buttonClaim.shape.center.x, buttonClaim.shape.center.y+1), AG2DSize.AG2DSizeMake(buttonClaim.shape.size.width*0.9f, buttonClaim.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get(totalInsignias > 0 || regalarInsigniaPoder ? "ClaimReward" : "end_challenge")));
		configureTextForMenu2(label);
		label.setTextSizeAndObjective(0.875f);
		buttonClaim.addElement(label);
		
		return elements;
	}
	
	AGArrayList<TorlaNix_2> menuDesafioNoActivable(final TorlaNix_2 title, TorlaNix_2 iconClose, final AGMenu menu){
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		//titulo
		elements.add(createTitle(title, iconClose, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));
	
		//mensaje siguiente desafio en fecha
		QualeLin nextChallengeIn = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y + 60), AG2DSize.AG2DSizeMake(title.shape.size.width*0.65f, 112), AGLanguage.shared().get("next_challenge_in"));
		nextChallengeIn.haveShadow = false;
		nextChallengeIn.setTextSizeAndObjective(0.8f);
		elements.add(nextChallengeIn);
		
		//tiempo hasta siguiente desafio
		QualeLin challengeDate = new QualeLin(AG2DPoint.AG2DPointMake(nextChallengeIn.shape.center.x, nextChallengeIn.shape.center.y - 90), AG2DSize.AG2DSizeMake(240, 50), null);
		challengeDate.haveShadow = false;
		challengeDate.setColorAndObjective(AGColor.AGColorCyan);
		challengeDate.setTextSizeAndObjective(0.85f);
		elements.add(challengeDate);
		
		// Countdown bound to MainMenu.ref.tiempoHastaSiguienteDesafio, shown as - at 0 and with
		// letters.
		AGBasicStringNumber number = new AGBasicStringNumber<>(MainMenu.ref.tiempoHastaSiguienteDesafio);
		number.stringWhenValueIs0.set("-");
		number.isTimeNumber = true;
		number.letters = true;
		number.twoValues = false;
		challengeDate.setBasicString(number);

		//ok button
		RenlaLioComposed buttonClaim = new RenlaLioComposed(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y-178-6), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
		elements.add(buttonClaim);	
		buttonClaim.setActivity(AGMenus.closeMenuFunction(menu, iconClose));
		
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(buttonClaim.shape.center.x, buttonClaim.shape.center.y+1), AG2DSize.AG2DSizeMake(buttonClaim.shape.size.width*0.9f, buttonClaim.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
		configureTextForMenu2(label);
		label.setTextSizeAndObjective(1.1f);
		buttonClaim.addElement(label);
		
		return elements;
	}

	/**
	 * Promo screen shown until the promo flag is stored: describes 250 of the selected currency
	 * plus 1 music item, and a button that runs the promo objective.
	 */
	AGArrayList<TorlaNix_2> menuPromoMiguelBastidaMusicStyle(TorlaNix_2 centeredElement, TorlaNix_2 tag, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();

		{
			array.add(createTitle(centeredElement, tag, AGBasicString.capitalize(AGLanguage.shared().get("music"))));
		}
		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 188), AG2DSize.AG2DSizeMake(440, 120), AGLanguage.shared().get("unlock_music_promo"));
			str.haveShadow = false;
			str.setTextSizeAndObjective(.8f);
			array.add(str);

		}

		QualeLin rewardsStr = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 50), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		rewardsStr.colorize(ElveVik.titleColor);
		rewardsStr.setTextSizeAndObjective(1);
		array.add(rewardsStr);

		AGDrawableSquare rect = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, rewardsStr.shape.center.y - 34), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
		array.add(rect);

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, rewardsStr.shape.center.y - 105), AG2DSize.AG2DSizeMake(200, 80), AGBasicString.stringValueOfInt(250));

			str.colorize(ElveVik.titleColor);
			str.setTextSizeAndObjective(1.4849999f);
			array.add(str);

			// The icon uses MMC().selected, the currency last selected elsewhere (the video prize
			// menus set it), not a fixed one.
			AGIcon candy = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, rewardsStr.shape.center.y - 102), 0.80999994f);
			array.add(candy);

			// Centers the number and icon pair 99 left of center (35 - 134), the icon 3 further
			// left.
			candy.moveCenterAndObjective(str.getWidth() * .5f + 9 - 134 - 3 + 35, 0);
			str.moveCenterAndObjective(-candy.shape.size.width * .5f - 9 - 134 + 35, 0);

			AGIcon simbol = new AGIcon(AGConstants.textureIconPlus, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 35, candy.shape.center.y), 1);
			array.add(simbol);

			QualeLin candyNumber = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 60 + 35, candy.shape.center.y), AG2DSize.AG2DSizeMake(200, 80), "1");

			candyNumber.colorize(ElveVik.titleColor);
			candyNumber.setTextSizeAndObjective(1.4849999f);
			array.add(candyNumber);

			AGIcon stars = new AGIcon(AGConstants.textureIconMusic, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 106 + 35, candy.shape.center.y), 1);
			array.add(stars);

		}
		{
			RenlaLioComposed favorite = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y - 276), AG2DSize.AG2DSizeMake(440, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
			array.add(favorite);
			{
				// The only action here is the promo GMObjective; the button does not close the
				// menu.
				favorite.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.OpenPromoMiguel)));

			}

			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(favorite.shape.center.x, favorite.shape.center.y + 1), AG2DSize.AG2DSizeMake(favorite.shape.size.width * .9f, favorite.shape.size.height * .9f), AGBasicString.capitalize(AGLanguage.shared().get("follow")));
			configureTextForMenu2(str);
			str.setTextSizeAndObjective(1);
			favorite.addElement(str);

			QualeLin followStr = new QualeLin(AG2DPoint.AG2DPointMake(favorite.shape.center.x, favorite.shape.center.y + 82), AG2DSize.AG2DSizeMake(460, 50), AGLanguage.shared().get("follow_mb_spotify"));
			followStr.haveShadow = false;
			followStr.setTextSizeAndObjective(.7f);
			array.add(followStr);
		}

		return array;
	}

	/**
	 * Two music styles, each with a row label and a 102 play button at +190; a tap moves the arrow
	 * to that row and selects the style. Four link buttons below open fixed addresses through
	 * OpenURL.
	 */
	AGArrayList<TorlaNix_2> menuMusicStyleSelect(TorlaNix_2 centeredElement, TorlaNix_2 tag, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();

		array.add(createTitle(centeredElement, tag, AGBasicString.capitalize(AGLanguage.shared().get("music"))));

		////CLASSIC

		QualeLin classicStr = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y + 214), AG2DSize.AG2DSizeMake(340, 60), "CLASSIC");
		classicStr.colorize(AGColor.Constants.Yellow_Brown);
		classicStr.alignment = QualeLinAlign.IzquierdaCentrado;
		classicStr.setTextSizeAndObjective(1);
		array.add(classicStr);

		RenlaLioComposed classicButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 190, centeredElement.shape.center.y + 182), AG2DSize.AG2DSizeMake(102, 102), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		array.add(classicButton);

		AGIcon classicIcon = new AGIcon(Tx.playIcon, classicButton.shape.center.copy(), .90f);
		classicButton.addElement(classicIcon);

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y + 214 - 60), AG2DSize.AG2DSizeMake(310, 60), AGBasicString.concatenate("· ", AGBasicString.capitalize(AGLanguage.shared().get("no_music"))));

			str.alignment = QualeLinAlign.IzquierdaCentrado;
			str.setTextSizeAndObjective(.7f);
			array.add(str);
		}

		array.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 82), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent25));

		////MIGUEL BASTIDA

		QualeLin miguelStr = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y + 15), AG2DSize.AG2DSizeMake(340, 60), "MIGUEL BASTIDA");
		miguelStr.colorize(AGColor.Constants.Yellow_Brown);
		miguelStr.alignment = QualeLinAlign.IzquierdaCentrado;
		miguelStr.setTextSizeAndObjective(1);
		array.add(miguelStr);

		RenlaLioComposed miguelButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 190, centeredElement.shape.center.y - 23), AG2DSize.AG2DSizeMake(102, 102), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		array.add(miguelButton);

		AGIcon miguelIcon = new AGIcon(Tx.playIcon, miguelButton.shape.center.copy(), .90f);
		miguelButton.addElement(miguelIcon);

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y - 23 - 36), AG2DSize.AG2DSizeMake(310, 120), AGBasicString.concatenate("· ", AGBasicString.capitalize(AGLanguage.shared().get("compose_music"))));

			str.alignment = QualeLinAlign.IzquierdaCentrado;
			str.setTextSizeAndObjective(.7f);
			array.add(str);
		}

		// The arrow starts next to the currently selected music style
		AGComposedElement arrow = new AGComposedElement(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 240, MusicStyle.selected.value == MusicStyle.Constants.MiguelBastida1.value?miguelStr.shape.center.y:classicStr.shape.center.y), .9f);
		arrow.setUpdateSpeed(650);
		array.add(arrow);

		{
			AGActComposed classicActivity = new AGActComposed(false);
			{
				// Center action on the arrow: keeps its x and moves it to the row's y; pointRef_X
				// and pointRef_Y point at live shape centers rather than the numbers passed.
				AGAct cAc = new AGAct(AGObjective.get(AGObjective.Constants.Center), false, arrow.shape.center.x, classicStr.shape.center.y);
				cAc.pointRef_X = arrow.shape.center;
				cAc.pointRef_Y = classicStr.shape.center;
				cAc.setElement(arrow);

				classicActivity.addObjective(cAc);
			}
			classicActivity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectMusicStyle), false, MusicStyle.Constants.Classic.value, 0));
			classicButton.setActivity(classicActivity);

			AGActComposed miguelActivity = new AGActComposed(false);
			{
				AGAct cAc = new AGAct(AGObjective.get(AGObjective.Constants.Center), false, arrow.shape.center.x, miguelStr.shape.center.y);
				cAc.pointRef_X = arrow.shape.center;
				cAc.pointRef_Y = miguelStr.shape.center;
				cAc.setElement(arrow);

				miguelActivity.addObjective(cAc);
			}
			miguelActivity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectMusicStyle), false, MusicStyle.Constants.MiguelBastida1.value, 0));

			miguelButton.setActivity(miguelActivity);
		}

		////SOCIAL NETWORKS

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y - 198), AG2DSize.AG2DSizeMake(420, 120), AGLanguage.shared().get("follow_mb"));
			str.setTextSizeAndObjective(.8f);
			array.add(str);
		}

		{
			// Four 94x94 link buttons at -184, -62, +62 and +184, 294 below center, each setting
			// stringForUse for OpenURL.
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 184, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);

			AGIcon icon = new AGIcon(Tx.mb_spotify, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1.1f);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://open.spotify.com/artist/5wHxSZdr7rIyqlFJxH1gCM");
			button.setActivity(activity);

			array.add(button);
		}

		{
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 62, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuRed, AGColor.AGColorWhite, 1);

			AGIcon icon = new AGIcon(Tx.mb_instagram, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1.1f);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://www.instagram.com/miguel_bastida");
			button.setActivity(activity);

			array.add(button);
		}

		{
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 62, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, .9f);

			AGIcon icon = new AGIcon(Tx.mb_beatport, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://www.beatport.com/artist/miguel-bastida/82999");
			button.setActivity(activity);

			array.add(button);
		}

		{
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 184, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, .9f);

			AGIcon icon = new AGIcon(Tx.mb_facebook, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://www.facebook.com/MiguelBastidafanpage");
			button.setActivity(activity);

			array.add(button);
		}

		return array;
	}

	/**
	 * Difficulty picker: one button per GameDifficulty, 114 apart from 8 below center, and an
	 * arrow at -228 that follows the choice.
	 */
	public AGArrayList<TorlaNix_2> menuOptionsGameMenu(TorlaNix_2 centeredElement, TorlaNix_2 tag, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();
		array.add(createTitle(centeredElement, tag, AGBasicString.capitalize(AGLanguage.shared().get("options"))));

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 164), AG2DSize.AG2DSizeMake(460, 80), AGLanguage.shared().get("select_game_difficulty"));
			str.haveShadow = false;
			str.setTextSizeAndObjective(.8f);
			array.add(str);
		}

		{

			AGDrawableSquare rect = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 84), AG2DSize.AG2DSizeMake(420, 2), AGColor.AGColorBlackTransparent25);
			array.add(rect);
		}

		AGComposedElement arrow = new AGComposedElement(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 228, centeredElement.shape.center.y - 8), 1.1f);
		arrow.setUpdateSpeed(650);
		array.add(arrow);

		for (int i = 0; i<GameDifficulty.limit; i++)
		{
			GameDifficulty dif = GameDifficulty.getByNum(i);

			// Row i sits at -8 - 114i: rows 0, 1, 2 at -8, -122, -236.
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 12, centeredElement.shape.center.y - 8 - i * 114), AG2DSize.AG2DSizeMake(388.49997f, 101.2f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, .85f);
			array.add(button);

			AGIcon icon = new AGIcon(dif.iconTexture, AG2DPoint.AG2DPointMake(button.shape.center.x - 142, button.shape.center.y), .650f);
			icon.setColorAndObjective(dif.colorDificultad);
			button.addElement(icon);

			{
				QualeLin str2 = new QualeLin(AG2DPoint.AG2DPointMake(button.shape.center.x + 30, button.shape.center.y), AG2DSize.AG2DSizeMake(260, 72), AGBasicString.capitalize(AGLanguage.shared().get(dif.key_difficulty_name)));
				button.addElement(str2);
			}

			AGActComposed activity = new AGActComposed(false);
			{
				// Moves the arrow to this row, then selects the difficulty by value.
				AGAct cAc = new AGAct(AGObjective.get(AGObjective.Constants.Center), false, arrow.shape.center.x, button.shape.center.y);
				cAc.pointRef_X = arrow.shape.center;
				cAc.pointRef_Y = button.shape.center;
				cAc.setElement(arrow);

				activity.addObjective(cAc);
			}
			activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectGameDifficulty), false, dif.value, 0));
			button.setActivity(activity);

			// Place the arrow next to the currently selected difficulty
			if (dif.value == GameDifficulty.selected.value)
			{
				arrow.setCenterAndObjective(arrow.shape.center.x, button.shape.center.y);
			}
		}

		return array;
	}

    /**
     * Three gift boxes hide a primary prize, a secondary prize and a booster prize in random
     * order. The first box tapped is free: it reveals its prize, disables all boxes and swaps the
     * other two for twins with open-by-video buttons; a twin or its button plays a rewarded video
     * and reveals that box's prize.
     */
    public AGArrayList<TorlaNix_2> menuCofres(TorlaNix_2 panel, TorlaNix_2 owner, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        elements.add(createTitle(panel, owner, AGBasicString.capitalize(AGLanguage.shared().get("rewards"))));

        for (int j = 0; j < 2; j++)
        {
            // Vertical dividers 100 left and right of center, between the three boxes.
            AGIcon separator = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(panel.shape.center.x - 100.0f + (j == 1 ? 200 : 0), panel.shape.center.y - 33.0f), 1.0f);
            separator.shape.size.width = 2.0f;
            separator.shape.size.height = 300.0f;
            separator.setColorAndObjective(AGColor.AGColorTransparent25);
            elements.add(separator);
        }

        QualeLin subTitle = new QualeLin(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 168.0f), AG2DSize.AG2DSizeMake(480.0f, 90.0f), AGLanguage.shared().get("open_all_presents"));
        subTitle.colorize(AGColor.Constants.CleanWhite);
        subTitle.setTextSizeAndObjective(0.85f);
        elements.add(subTitle);

        // Close area hidden until the first box is opened.
        RenlaLio_2 closeButton = new RenlaLio_2(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 250.0f));
        closeButton.isHiddenElementOnly = true;
        closeButton.shape.size.width = 420.0f;
        closeButton.shape.size.height = 90.0f;
        closeButton.setActivity(AGMenus.closeMenuFunction(menu, owner));
        elements.add(closeButton);

        QualeLin closeTitle = new QualeLin(AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y), AG2DSize.AG2DSizeMake(closeButton.shape.size.width * 0.9f, closeButton.shape.size.height * 0.9f), AGLanguage.shared().get("ContinueClose"));
        closeTitle.colorize(AGColor.Constants.CleanWhite);
        closeTitle.setColorAndObjective(AGColor.AGColorTransparent75);
        closeButton.addElement(closeTitle);

        closeButton.setIsHidden(true);

        // Shuffle which reward (0 primary currency, 1 secondary currency, 2 booster) lies behind each box
        int order[] = new int[]{0, 1, 2};
        // The six branches cover all six orders of 0, 1, 2; order[i] is the prize type in box i.
        int randomOrder = QuasaRix_2.random(0, 5);
        if (randomOrder == 0)
        {
            order[0] = 0;
            order[1] = 1;
            order[2] = 2;
        }
        if (randomOrder == 1)
        {
            order[0] = 1;
            order[1] = 2;
            order[2] = 0;
        }
        if (randomOrder == 2)
        {
            order[0] = 2;
            order[1] = 0;
            order[2] = 1;
        }
        if (randomOrder == 3)
        {
            order[0] = 0;
            order[1] = 2;
            order[2] = 1;
        }
        if (randomOrder == 4)
        {
            order[0] = 1;
            order[1] = 0;
            order[2] = 2;
        }
        if (randomOrder == 5)
        {
            order[0] = 2;
            order[1] = 1;
            order[2] = 0;
        }

        // The booster prize uses BoosterType.getSpecial(), chosen once per build.
        BoosterType special = BoosterType.getSpecial();

        // Boxes at -188, 0 and +188, 20 below center.
        RenlaLio_2 cofres[] = new RenlaLio_2[]
        {
            new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + 0.0f, panel.shape.center.y - 20.0f)),
            new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + 188.0f, panel.shape.center.y - 20.0f)),
            new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + 376.0f, panel.shape.center.y - 20.0f)),
        };

        // Hidden twins of the boxes, shown after the first pick and opened through a rewarded video
        RenlaLio_2 cofresVieja[] = new RenlaLio_2[]
                {
                        new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x- 188.0f + 0.0f, panel.shape.center.y - 20.0f)),
                        new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x- 188.0f +  188.0f, panel.shape.center.y - 20.0f)),
                        new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x- 188.0f + 376.0f, panel.shape.center.y - 20.0f)),
                };

        // Open-by-video buttons 102 below each box, hidden until the free pick.
        RenlaLioComposed cofresVieja2[] = new RenlaLioComposed[]
                {
                        new RenlaLioComposed(AG2DPoint.AG2DPointMake(cofres[0].shape.center.x, cofres[0].shape.center.y - 102.0f), AG2DSize.AG2DSizeMake(148.0f, 60.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f),
                        new RenlaLioComposed(AG2DPoint.AG2DPointMake(cofres[1].shape.center.x, cofres[1].shape.center.y - 102.0f), AG2DSize.AG2DSizeMake(148.0f, 60.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f),
                        new RenlaLioComposed(AG2DPoint.AG2DPointMake(cofres[2].shape.center.x, cofres[2].shape.center.y - 102.0f), AG2DSize.AG2DSizeMake(148.0f, 60.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f),
                };

        for (int i = 0; i < 3; i++)
        {
            int type = order[i];

            // Primary prize random(100, 150), secondary random(10, 15); a booster prize is 1 to 3
            // upgrades of the special booster instead.
            int minValue, maxValue;
            if (type == 0)
            {
                minValue = 100;
                maxValue = 150;
            }
            else
            {
                minValue = 10;
                maxValue = 15;
            };
            int howMuch = QuasaRix_2.random(minValue, maxValue);

            AG2DRectTexture cofreCurrencyTexture = type == 0 ? AGConstants.texturePrimaryCurrency : AGConstants.textureSecondaryCurrency;

            if (type == 2)
            {
                cofreCurrencyTexture = special.texture;
                howMuch = QuasaRix_2.random(1, 3);
            }

            // Prize display at the box's spot, scaled 0.6 and hidden until opened: glow, prize
            // icon (3.0 for a booster, 2.1 for currency), a rounded plate 104 below and the amount
            // 107 below.
            AGComposedElement premioElement = new AGComposedElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + (i * 188), panel.shape.center.y - 20.0f), 1.0f);
            premioElement.isHiddenElementOnly = true;

            premioElement.addElement(AGMenus.createBrilloWithColor(premioElement.shape.center.x, premioElement.shape.center.y, AGColor.AGColorTransparent25));

            AGIcon coins = new AGIcon(cofreCurrencyTexture, AG2DPoint.AG2DPointMake(premioElement.shape.center.x, premioElement.shape.center.y), type == 2 ? 3.0f : 2.1f);
            premioElement.addElement(coins);

            GarraRel_2.composeWithTexture(coins.shape.center.x, coins.shape.center.y - 104.0f, AGConstants.textureSquareRoundedWhiteVIP, premioElement.elements, 120.0f, 56.0f, AGColor.AGColorWhite, 3.0f);

            QualeLin premioLabel = new QualeLin(AG2DPoint.AG2DPointMake(coins.shape.center.x, coins.shape.center.y - 107.0f), AG2DSize.AG2DSizeMake(110.0f, 48.0f), AGBasicString.stringValueOfInt(howMuch));
            premioLabel.colorize(AGColor.Constants.CleanBlack);
            premioLabel.setTextSizeAndObjective(1.1f);
            premioElement.addElement(premioLabel);

            premioElement.setSizeAndObjective(0.6f);
            premioElement.setIsHidden(true);
            elements.add(premioElement);

            RenlaLioComposed freeOpen = cofresVieja2[i];
            freeOpen.setIsHidden(true);
            elements.add(freeOpen);

            QualeLin openLabel = new QualeLin(AG2DPoint.AG2DPointMake(freeOpen.shape.center.x + 20.0f, freeOpen.shape.center.y), AG2DSize.AG2DSizeMake(86.0f, 40.0f), AGBasicString.capitalize(AGLanguage.shared().get("open")));
            openLabel.setTextSizeAndObjective(0.8f);
            openLabel.setShadowColorAndObjective(AGColor.AGColorGreen_82_116_11);
            freeOpen.addElement(openLabel);

            AGIcon playIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(freeOpen.shape.center.x - 46.0f, freeOpen.shape.center.y - 1.0f), 0.65f);
            playIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            freeOpen.addElement(playIcon);

            AGIcon playIcon2 = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(freeOpen.shape.center.x - 46.0f, freeOpen.shape.center.y + 1.0f), 0.65f);
            freeOpen.addElement(playIcon2);

            RenlaLio_2 cofreActual = cofres[i];
            RenlaLio_2 cofreOld = cofresVieja[i];

            // Twin box path. Type and amount are fixed at build time, so the free pick and both
            // video paths of one box pay the same prize.
            AGActBasic showVideoEasyEarn = AGActBasic.showRewardedVideo("best_rewards_menu", "open_treasure");
            AGActComposed rewardEasyCoins = new AGActComposed(false);
            rewardEasyCoins.todoSeguido = true;
            AGActBasic showComposed = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showComposed.setElement(premioElement);
            rewardEasyCoins.addObjective(showComposed);

            if (type == 0 || type == 1)
                rewardEasyCoins.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(howMuch, type == 0 ? AGObjectStoreType.PrimaryCurrency : AGObjectStoreType.SecondaryCurrency, false, cofreActual.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "best_rewards_menu", "open_treasure"));
            else if (type == 2)
            {
                // A booster prize is paid as howMuch separate UpgradeAttributeWithVideo steps.
                for (int j = 0; j < howMuch; j++)
                    rewardEasyCoins.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo), false, special.value, 0.0f));
            }

            AGActBasic hideOldChest = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideOldChest.setElement(cofreOld);
            rewardEasyCoins.addObjective(hideOldChest);

            AGActBasic hideAllFreeGifts = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideAllFreeGifts.setElement(freeOpen);
            rewardEasyCoins.addObjective(hideAllFreeGifts);

            showVideoEasyEarn.setVideoRewardActivity(rewardEasyCoins);
            cofreOld.setActivity(showVideoEasyEarn);

            // Open button path: same reward and hides as the twin box path.
            AGActBasic showVideoFreeReward = AGActBasic.showRewardedVideo("best_rewards_menu", "open_treasure");
            AGActComposed rwComposed = new AGActComposed(false);
            rwComposed.todoSeguido = true;
            AGActBasic showComposed2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showComposed2.setElement(premioElement);
            rwComposed.addObjective(showComposed2);

            if (type == 0 || type == 1)
                rwComposed.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(howMuch, type == 0 ? AGObjectStoreType.PrimaryCurrency : AGObjectStoreType.SecondaryCurrency, false, cofreActual.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "best_rewards_menu", "open_treasure"));
            else if (type == 2)
            {
                for (int j = 0; j < howMuch; j++)
                    rwComposed.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo), false, special.value, 0.0f));
            }

            AGActBasic hideOldChest2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideOldChest2.setElement(cofreOld);
            rwComposed.addObjective(hideOldChest2);

            AGActBasic hideAllBoosterFreeGifts = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideAllBoosterFreeGifts.setElement(freeOpen);
            rwComposed.addObjective(hideAllBoosterFreeGifts);

            showVideoFreeReward.setVideoRewardActivity(rwComposed);
            freeOpen.setActivity(showVideoFreeReward);

            cofreActual.setSizeAndObjective(1.6f);
            cofreOld.setSizeAndObjective(1.6f);

            // Free pick path for this box.
            AGActComposed actionEasyEarnReward = new AGActComposed(false);
            actionEasyEarnReward.todoSeguido = true;

            AGActBasic showTitleAndCloseButton = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showTitleAndCloseButton.setElement(closeButton);
            actionEasyEarnReward.addObjective(showTitleAndCloseButton);

            AGActBasic showComposed3 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showComposed3.setElement(premioElement);
            actionEasyEarnReward.addObjective(showComposed3);

            if (type == 0 || type == 1)
                actionEasyEarnReward.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(howMuch, type == 0 ? AGObjectStoreType.PrimaryCurrency : AGObjectStoreType.SecondaryCurrency, false, cofreActual.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "best_rewards_menu", "open_treasure"));
            else if (type == 2)
            {
                for (int j = 0; j < howMuch; j++)
                    actionEasyEarnReward.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo), false, special.value, 0.0f));
            }

            // Disables all three boxes, so only one free pick is possible.
            for (int j = 0; j < 3; j++)
            {
                AGActBasic disableButtons = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
                disableButtons.setElement(cofres[j]);
                actionEasyEarnReward.addObjective(disableButtons);
            }

            // For the other two boxes: show the open button, hide the box and show its hidden twin
            // in the same place.
            for (int j = 0; j < 3; j++)
            {
                if (j != i)
                {
                    AGActBasic changeChests2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
                    changeChests2.setElement(cofresVieja2[j]);
                    actionEasyEarnReward.addObjective(changeChests2);

                    AGActBasic changeChests = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
                    changeChests.setElement(cofres[j]);
                    actionEasyEarnReward.addObjective(changeChests);

                    AGActBasic showBottomVideoButton = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
                    showBottomVideoButton.setElement(cofresVieja[j]);
                    actionEasyEarnReward.addObjective(showBottomVideoButton);
                }
            }
            AGActBasic desactivarSonido = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            actionEasyEarnReward.addObjective(desactivarSonido);
            cofreActual.setActivity(actionEasyEarnReward);

            elements.add(cofreActual);

            cofreOld.setIsHidden(true);
            elements.add(cofreOld);
        }
        return elements;
    }

	/**
	 * Shop for campaignCurrency: balances of three currencies at the top, then rows buying 1 or 10
	 * units for 10 or 100 secondary currency and a free offerwall row. needsMore adds a message
	 * and moves everything down.
	 */
	public AGArrayList<TorlaNix_2> menuBuySkillPoints(TorlaNix_2 backgr,TorlaNix_2 tab,AGMenu menu,AGCurrency campaignCurrency,AGCurrency premiumCurrency,boolean needsMore) {
		AGCurrency currency = campaignCurrency;
		AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
		
		QualeLin t = createTitle(backgr,tab,AGBasicString.capitalize( AGLanguage.shared().get(currency.name_plural.get())));
		elements.add(t);
		
		for(int i=0; i<3; i++){
			// Balances in order: the campaign currency at -190, primary at 0 (30 wider), secondary
			// at +190.
			AGCurrency c = i==1 ? AG.EM().MMC().primary : currency;
			if(i==2) c = AG.EM().MMC().secondary;
			
			// 266 above center (70 + 196), or 192 with needsMore.
			AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPointMake(backgr.shape.center.x -190 +i*190, backgr.shape.center.y +70+196 +(needsMore?-74:0) ),1);
			float baseSize = 156.0f 
					+ (i==1 ?30:0);
			base.initWithComposedTexture(Tx.textureMenuBlack, base.elements, baseSize , 48, AGColor.AGColorWhite,1);
			elements.add(base);
			
			AGIcon icon = new AGIcon(c.texture, AG2DPointMake(base.shape.center.x +base.shape.size.width*0.5f -30 +12, base.shape.center.y ),1);
			// Scaled so the icon is 48 high.
			icon.setSizeAndObjective(48/icon.shape.size.height);
			
			elements.add(icon);
			
			QualeLin string = new QualeLin(AG2DPointMake(icon.shape.center.x, base.shape.center.y +1), AG2DSizeMake(base.shape.size.width*0.5f, base.shape.size.height), null);
			// Number box half the base width, moved so its right edge ends 6 left of the icon;
			// right-aligned and bound to c.value with letter shortening.
			string.moveCenterAndObjective(-string.shape.size.width*0.5f -icon.shape.size.width*0.5f-6, 0);
			AGBasicStringNumber number = new AGBasicStringNumber<>(c.value);
			number.reduceWithLetters=true;
			string.setBasicString(number);
			string.setSizeAndObjective(0.85f);
			string.alignment = QualeLinAlign.DerechaCentrado;
			elements.add(string);
		}
		
		if (needsMore) {
			String t1 = AGBasicString.format("%@ %@ %@ %@!", AGLanguage.shared().get("needCurrencyText1"),AGLanguage.shared().get(currency.name_plural.get()),AGLanguage.shared().get("needCurrencyText2"),AGLanguage.shared().get(currency.name_plural.get()));
			QualeLin string = new QualeLin(AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y +250 +70), AG2DSizeMake(480, 130), t1);
			
			string.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			string.setTextSizeAndObjective(1);
			string.haveShadow=false;
			string.setColorAndObjective(AGColor.AGColorTextBase);
			elements.add(string);
		}
		
		// Shifts every row 70 up; with needsMore the rows move 60 down again.
		float yToAdd = 10*7;
		
		// Row 1 at 87 above center (17 + 70): shows 10 campaign units plus 250 secondary and takes
		// no touches itself.
		RenlaLioComposed button1 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y +17 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 190), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button1.setSizeToAdd(0);
		button1.setCanTouch(false);
		button1.canModifyColor=false;
		elements.add(button1);
		
		AGIcon image1 =new AGIcon(currency.texture, AG2DPointMake(button1.shape.center.x-button1.shape.size.width*0.4f, button1.shape.center.y -30), 1.65f);
		elements.add(image1);
		
		QualeLin text = new QualeLin(AG2DPointMake(image1.shape.center.x +46, button1.shape.center.y -10 -30), AG2DSizeMake(80,80), "x10");
		text.alignment = QualeLinAlign.IzquierdaCentrado;
		text.setTextSizeAndObjective(1.25f);
		text.colorize(AGColor.Constants.Yellow_Brown);
		
		elements.add(text);
		
		AGIcon miniCross1 = new AGIcon(AGConstants.textureIconPlus, AG2DPointMake(image1.shape.center.x +107, button1.shape.center.y -30), .8f);
		elements.add(miniCross1);
		
		AGIcon image2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(image1.shape.center.x +173 , button1.shape.center.y -30), 1);
		image2.setSizeAndObjective(image1.shape.size.height/image2.shape.size.height);
		elements.add(image2);
		QualeLin text3 = new QualeLin(AG2DPointMake(image2.shape.center.x +78, button1.shape.center.y -10 -30), AG2DSizeMake(120,80), "x250");
		text3.alignment = QualeLinAlign.IzquierdaCentrado;
		text3.setTextSizeAndObjective(1.25f);
		text3.colorize(AGColor.Constants.StrongBlue);
		elements.add(text3);
		
		RenlaLioComposed buy1 = new RenlaLioComposed(AG2DPointMake(button1.shape.center.x +button1.shape.size.width*0.5f -72 - 35, button1.shape.center.y +1), AG2DSizeMake(158.40001f, 85.14001f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		elements.add(buy1);
		
		RenlaLioComposed button2 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -160 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 120), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button2.setSizeToAdd(0);
		button2.setCanTouch(false);
		button2.canModifyColor=false;
		elements.add(button2);
		
		AGIcon image3 =new AGIcon(currency.texture, AG2DPointMake(button2.shape.center.x-button2.shape.size.width*0.3f +40, button2.shape.center.y -0), 1.65f);
		elements.add(image3);
		QualeLin text4 = new QualeLin(AG2DPointMake(image3.shape.center.x+46, button2.shape.center.y -10), AG2DSizeMake(80,80), "x1");
		text4.alignment = QualeLinAlign.IzquierdaCentrado;
		text4.setTextSizeAndObjective(1.25f);
		text4.colorize(AGColor.Constants.Yellow_Brown);
		elements.add(text4);
		
		RenlaLioComposed buy2 = new RenlaLioComposed(AG2DPointMake(button2.shape.center.x +button2.shape.size.width*0.5f -72 -22 -40, button2.shape.center.y+1), AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		elements.add(buy2);
		
		// 10 secondary for 1 unit; row 3 charges 100 for 10, the same rate.
		buy2.setActivity(AGActBasic.canPurchase(10, AG.EM().MMC().secondary,true,"skill_points_menu","buy_1_skill",AGActBasic.addCurrency(1, currency,true,"skill_points_menu","buy_1_skill")));
		
		QualeLin text1 = new QualeLin(AG2DPointMake(buy2.shape.center.x-16, buy2.shape.center.y), AG2DSizeMake(buy2.shape.size.width*0.9f, buy2.shape.size.height*0.8f), AGBasicString.stringValueOfInt((int) (10)));
		configureTextForMenu2(text1);
		text1.setTextSizeAndObjective(1.025f);
		buy2.addElement(text1);
		
		AGIcon img = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(buy2.shape.center.x +6+21, buy2.shape.center.y+1), .75f*0.62f);
		buy2.addElement(img);
		
		RenlaLioComposed button3 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -300 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 120), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button3.setSizeToAdd(0);
		button3.setCanTouch(false);
		button3.canModifyColor=false;
		elements.add(button3);
		
		AGIcon image5 =new AGIcon(currency.texture, AG2DPointMake(button3.shape.center.x-button3.shape.size.width*0.3f +40, button3.shape.center.y -0), 1.65f);
		elements.add(image5);
		
		RenlaLioComposed buy3 = new RenlaLioComposed(AG2DPointMake(button3.shape.center.x +button3.shape.size.width*0.5f -72 -22 -40, button3.shape.center.y+1), AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		elements.add(buy3);
		
		buy3.setActivity(AGActBasic.canPurchase(100, AG.EM().MMC().secondary,true,"skill_points_menu","buy_10_skill",AGActBasic.addCurrency(10,currency,true,"skill_points_menu","buy_10_skill")));
		
		QualeLin text21 = new QualeLin(AG2DPointMake(buy3.shape.center.x-16, buy3.shape.center.y), AG2DSizeMake(buy3.shape.size.width*0.9f, buy3.shape.size.height*0.8f), AGBasicString.stringValueOfInt((int) (100)));
		configureTextForMenu2(text21);
		text21.setTextSizeAndObjective(1.025f);
		buy3.addElement(text21);
		
		AGIcon img21 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(buy3.shape.center.x +37, buy3.shape.center.y+1), .75f*0.62f);
		buy3.addElement(img21);
		
		QualeLin text5 = new QualeLin(AG2DPointMake(image5.shape.center.x+46, button3.shape.center.y -10), AG2DSizeMake(80,80), "x10");
		text5.alignment = QualeLinAlign.IzquierdaCentrado;
		text5.setTextSizeAndObjective(1.25f);
		text5.colorize(AGColor.Constants.Yellow_Brown);
		elements.add(text5);
		
		// prices of the next ten enhancer levels; the results are not used
		for(int i=1; i<=10; i++){
			Enhancers.enhancerPriceByLevel(currency.currencyEarned.get().intValue() +i);
		}
		
		RenlaLioComposed button4 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -440 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 120), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button4.setSizeToAdd(0);
		button4.setCanTouch(false);
		button4.canModifyColor=false;
		elements.add(button4);
		
		RenlaLioComposed buy4 = new RenlaLioComposed(AG2DPointMake(button4.shape.center.x +button4.shape.size.width*0.5f -72 -22 -40, button4.shape.center.y+1), AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		// Row 4 opens the offerwall, with x? as its amount.
		buy4.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall)));
		elements.add(buy4);
		
		QualeLin text6 = new QualeLin(AG2DPointMake(buy4.shape.center.x, buy4.shape.center.y), AG2DSizeMake(buy4.shape.size.width*0.9f, buy4.shape.size.height*0.8f), AGBasicString.capitalize(AGLanguage.shared().get("Free")));
		configureTextForMenu2(text6);
		text6.setTextSizeAndObjective(1.025f);
		buy4.addElement(text6);
		
		AGIcon image7 =new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(button4.shape.center.x-button4.shape.size.width*0.3f +40, button4.shape.center.y -0), 1.15f);
		elements.add(image7);
		
		QualeLin text7 = new QualeLin(AG2DPointMake(image7.shape.center.x+60, button4.shape.center.y -10), AG2DSizeMake(80,80), "x?");
		text7.alignment = QualeLinAlign.IzquierdaCentrado;
		text7.setTextSizeAndObjective(1.25f);
		text7.colorize(AGColor.Constants.Yellow_Brown);
		elements.add(text7);
		
		return elements;
	}

	AGArrayList<TorlaNix_2> menuTechnologiesMenuWelcome(TorlaNix_2 backgr,TorlaNix_2 tab,AGMenu menu){
		AGArrayList<TorlaNix_2> elements=new AGArrayList<>();
		QualeLin t = createTitle(backgr,tab,AGBasicString.capitalize( AGLanguage.shared().get("technologies")));
		elements.add(t);
		
		QualeLin text = new QualeLin(AG2DPointMake(backgr.shape.center.x-0, backgr.shape.center.y +36+36 +36), AG2DSizeMake(460, 180),AGLanguage.shared().get("tech_welcome"));
		text.setTextSizeAndObjective(0.8f);
		elements.add(text);
		
		text = new QualeLin(AG2DPointMake(backgr.shape.center.x-0, backgr.shape.center.y-42), AG2DSizeMake(460, 120-40), AGLanguage.shared().get("here_gift"));
		text.setTextSizeAndObjective(0.8f);
		elements.add(text);
		
		AGIcon icon = new AGIcon(Tx.relampago, AG2DPointMake(backgr.shape.center.x-50-8, backgr.shape.center.y -134), 1.35f);
		elements.add(icon);
		
		text = new QualeLin(AG2DPointMake(backgr.shape.center.x+20, backgr.shape.center.y -134), AG2DSizeMake(160, 60),"+10");
		text.setTextSizeAndObjective(1.65f);
		elements.add(text);
		
		RenlaLioComposed button1 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -130*2), AG2DSizeMake(394.40002f, 95.0f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
		elements.add(button1);
		button1.applyBright();
		
		text = new QualeLin(button1.shape.center.copy(), AG2DSizeMake(button1.shape.size.width*0.8f, button1.shape.size.height*0.66f), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
		text.setTextSizeAndObjective(1.275f);
		text.moveCenterAndObjective(0,-1);
		configureTextForMenu2(text);
		button1.addElement(text);
		
		AGActComposed act = new AGActComposed(false);
		// Gives 10 of CurrencyIdx2 from the button center, then closes.
		act.addObjective(AGActBasic.giveCurrencyNormalOrVisual(10, AGObjectStoreType.CurrencyIdx2, true, button1.shape.center.x,button1.shape.center.y, AG.EM().SCM().canvasWidth()*0.135f, "technologies_menu","initial_gift"));
		act.addObjective(AGMenus.closeMenuFunction(menu, tab));
		button1.setActivity(act);
		
		return elements;
	}

    //#mark - Create menus
    AGArrayList<TorlaNix_2> menuBoosterInfoCards(TorlaNix_2 baseElement, TorlaNix_2 parent, AGMenu menuManagerForCreate) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // The card index comes from menu.useValue, cast to int.
        Cards card = Cards.getByNum((int) menuManagerForCreate.useValue);

        elements.add(createTitle(baseElement, parent, AGBasicString.capitalize(AGLanguage.shared().get(card.completeNameKey.get()))));

        // On the first copy of a level-1 card, a new_card_discovered text with the hide/unhide
        // effect is added to the parent as an external element; parent must be an AGViewManaged or
        // the cast throws.
        if (card.levelUpgrade.get() == 1 && card.currentCardsCount.get() == 1) {
            AG2DPoint pos = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + baseElement.shape.size.height * 0.625f);
            AG2DSize sze = AG2DSize.AG2DSizeMake(baseElement.shape.size.width * 0.9f,
                baseElement.shape.size.height * 0.15f);
            String txt = AGLanguage.shared().get("new_card_discovered");
            QualeLin text = new QualeLin(pos, sze, txt);
            text.setTextSizeAndObjective(1.35f);
            text.applyHideUnhideEffect();
            text.setUpdateSpeed(150.0f);
            ((AGViewManaged)parent).addExternalElement(text);
        }

        //Card
        UpgradeEnumButton cardIcon = new UpgradeEnumButton(card, 4, false, false);
        cardIcon.setSizeAndObjective(1.30f);
        cardIcon.setCenterAndObjective(baseElement.shape.center.x - 250.0f, baseElement.shape.center.y - 33.0f);
        cardIcon.setCanTouch(false);
        elements.add(cardIcon);
        //Nombre Tipo de carta
        AG2DPoint pos = AG2DPoint.AG2DPointMake(cardIcon.shape.center.x, cardIcon.shape.center.y -
        cardIcon.shape.size.height * 0.5f - 28.0f);
        AG2DSize sze = AG2DSize.AG2DSizeMake(220.0f,40.0f);
        String txt = AGBasicString.capitalize(AGLanguage.shared().get(card.getCardType().nameKey));
        QualeLin title = new QualeLin(pos,sze, txt);
        title.haveShadow = false;

        title.setTextSizeAndObjective(0.9f);
        title.setColorAndObjective(card.getCardType().topColor);

        elements.add(title);

        //Descripcion
        txt = AGBasicString.format(AGLanguage.shared().get(card.descriptionKey.get()),card.getPercentageReward());
        pos = AG2DPoint.AG2DPointMake(baseElement.shape.center.x + 125.0f, baseElement.shape.center.y + 52.0f);
        sze = AG2DSize.AG2DSizeMake(474.0f,90.0f);

        QualeLin description = new QualeLin(pos, sze, txt);
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.alignment = QualeLinAlign.Izquierda;
        description.setTextSizeAndObjective(0.95f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(description);

        // Five level rows 40 apart; the row matching levelUpgrade - 1 uses highlight colors, so
        // card.cardValues needs at least 5 entries.
        for (int t = 0 ; t < 5 ; t++) {
            //Level
            pos = AG2DPoint.AG2DPointMake(baseElement.shape.center.x - 45.0f, baseElement.shape.center.y - 4.0f - (t * 40));
            sze = AG2DSize.AG2DSizeMake(134.0f,35.0f);
            txt = AGBasicString.capitalize(AGLanguage.shared().get("level"));
            txt = AGBasicString.format("%@ - %d",txt, t+1);
            QualeLin level = new QualeLin(pos,sze,txt);
            level.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            level.alignment = QualeLinAlign.IzquierdaCentrado;
            level.setTextSizeAndObjective(0.9f);
            level.haveShadow = false;
            level.setColorAndObjective((card.levelUpgrade.get() - 1 == t ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey));
            elements.add(level);

            //Reward
            pos  = AG2DPoint.AG2DPointMake(baseElement.shape.center.x + 85.0f, baseElement.shape.center.y - 4.0f - (t * 40));
            sze = AG2DSize.AG2DSizeMake(114.0f, 35.0f);
            txt = AGBasicString.stringValueOfInt(card.cardValues[t]);
            txt = AGBasicString.concatenate(txt,"%");
            QualeLin cardValue = new QualeLin(pos,sze, txt);
            cardValue.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            cardValue.alignment = QualeLinAlign.DerechaCentrado;
            cardValue.setTextSizeAndObjective(0.9f);
            cardValue.haveShadow = false;
            cardValue.setColorAndObjective((card.levelUpgrade.get() - 1 == t ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey));
            elements.add(cardValue);
        }

        return elements;
    }

    //#mark - Create menu stuff

    public AGComposedElement createCurrenciesIcon(float positionX, float positionY, AG2DRectTexture texture1, AG2DRectTexture texture2) {
        // Coin pile for the gift menu: three small texture2 icons added first, then five texture1
        // icons including a 2.3 main one; menuGiftBox passes primary as texture1 and secondary as
        // texture2.
        AGComposedElement container = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(positionX, positionY), 1.0f);

        //Monedas en orden por profundidad (Zindex)

        AGIcon icon = new AGIcon(texture2, AG2DPoint.AG2DPointMake(container.shape.center.x - 65.0f, container.shape.center.y + 52.0f), 0.765f);
        icon.setRotationAndObjective(7.0f);
        container.addElement(icon);

        icon = new AGIcon(texture2, AG2DPoint.AG2DPointMake(container.shape.center.x + 78.0f, container.shape.center.y + 64.0f), 0.600f);
        icon.setRotationAndObjective(-28.0f);
        container.addElement(icon);
        icon = new AGIcon(texture2, AG2DPoint.AG2DPointMake(container.shape.center.x - 74.0f, container.shape.center.y - 52.0f), 0.65f);
        icon.setRotationAndObjective(-17.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x - 6.0f, container.shape.center.y + 18.0f), 2.30f);
        icon.setRotationAndObjective(-13.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x + 84.0f, container.shape.center.y + 15.0f), 0.75f);
        icon.setRotationAndObjective(-14.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x + 39.0f, container.shape.center.y - 35.0f), 1.50f);
        icon.setRotationAndObjective(16.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x - 40.0f, container.shape.center.y - 45.0f), 1.10f);
        icon.setRotationAndObjective(-4.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x - 83.0f, container.shape.center.y - 10.0f), 0.75f);
        icon.setRotationAndObjective(6.0f);
        container.addElement(icon);

        return container;
    }

    public static AG2DPoint createMenuDecoration(AGViewManaged manager, AGMenu menu){
        // Always returns (0.80, 0); the result does not depend on the menu.
        AG2DPoint result = AG2DPoint.AG2DPointMake(0.80f,0.0f);
        if (!(menu.value == GMMenu.Constants.ContinueGame.value)) {
            float decorationHeight = menu.height();
            float decorationWidth = menu.width();

            // Panel of the menu's width and height.
            manager.initWithComposedTexture(Tx.textureMenuBlueGradient, manager.decorationElements, decorationWidth, decorationHeight, AGColor.AGColorWhite, 1.0f);

            if (!(menu.value == GMMenu.Constants.UpgradesMenu.value) &&
                !(menu.value == GMMenu.Constants.CannonsMenu.value) &&
                !(menu.value == GMMenu.Constants.BackgroundsMenu.value)) {
                //Title decoration
                decorationHeight = decorationHeight - 96.0f;
                // Band 96 shorter than the panel, centered half its height above Y1: for a 580
                // high menu, 484 high centered 242 above Y1.
                AGComposedElement title = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(manager.shape.center.x, manager.getArea().Y1() + 0.5f * decorationHeight), 1.0f);

                AGColor topColor = AGColor.AGColorMake(62.0f, 75.0f, 91.0f, 255.0f);
                title.initWithComposedTexture(Tx.textureMenuBlueMidGradient, title.elements, decorationWidth, decorationHeight, topColor, 0.92f);
                manager.addDecorationElement(title);
            }
        }
        else {
            // ContinueGame gets no panel: a dark square three canvases wide and high covering the
            // screen.
            AGIcon darkener = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1.0f);
            darkener.setColorAndObjective(AGColor.AGColorBlackTransparent);
            darkener.shape.size.width = AG.EM().SCM().canvasWidth() * 3.0f;
            darkener.shape.size.height = AG.EM().SCM().canvasHeight() * 3.0f;

            manager.addDecorationElement(darkener);
        }
        return result;
    }

    public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 baseElement, AG2DRectTexture icon, AGActBasic action,String language) {
        // Fixes the last four arguments of AGMenus.createOptionsMenuButton: 0.50, 0.75, false and
        // 0.
        return AGMenus.createOptionsMenuButton(baseElement, icon, action, language, 0.50f, 0.75f, false, 0.0f);
    }

    public static void createCloseButton(AG2DRect baseArea, AGRelationPosition position, float scale, TorlaNix_2 parentElement, AGMenu menuManaged) {
        // Button position from the relation, moved 20 x scale toward the lower left.
        AG2DPoint padding = position.positionOfSquare(baseArea);

        padding.x -= 20.0f * scale;
        padding.y -= 20.0f * scale;

        RenlaLio_2 button = new RenlaLio_2(AGConstants.textureButtonRedRelieve, padding);
        button.addElement(new AGIcon(Tx.textureIconNegative, button.shape.center.copy(), 0.55f));
        button.setActivity(AGMenus.closeMenuFunction(menuManaged, parentElement));
        button.setSizeAndObjective(scale);

        // Second button at the same spot: a reversed arrow opening the Options menu to the left.
        // The close button is registered for the Close state and the arrow for Previous;
        // parentElement must be an AGViewManaged.
        RenlaLio_2 button2 = new RenlaLio_2(AGConstants.textureButtonBlueRelieve, button.shape.center.copy());
        AGIcon arrow = new AGIcon(AGConstants.textureIconArrow, AG2DPoint.AG2DPointMake(button2.shape.center.x - 0.280f, button2.shape.center.y + 0.050f), 0.75f);
        arrow.invertedH = true;
        button2.addElement(arrow);
        button2.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), parentElement, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
        button2.setSizeAndObjective(scale);

        ((AGViewManaged)parentElement).addManagedButtonState(RenlaLioState.Close, button, true);
        ((AGViewManaged)parentElement).addManagedButtonState(RenlaLioState.Previous, button2, false);
    }

    public static void configureTextForMenu(QualeLin text) {
        text.haveShadow = false;
        text.strokeSize = 0.0f;
        text.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    }

    /**
     * Green style used for labels on green buttons; configureTextForMenu uses blue and
     * configureTextForMenu3 red, each without shadow or stroke.
     */
    public static void configureTextForMenu2(QualeLin text) {
        text.haveShadow = false;
        text.strokeSize = 0.0f;
        text.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
    }

    public static void configureTextForMenu3(QualeLin text) {
        text.haveShadow = false;
        text.strokeSize = 0.0f;
        text.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    }

    //MARK:CLOSE MENU FUNCS
    public static AGActComposed closeMenuFunction(AGActComposed result, AGMenu menu, TorlaNix_2 anchor) {
        // Results: appends opening RewardedVideosPrizes when this is not a firstTime game and the
        // game count hits the period or no videos remain. firstTime holds while StarsMultiplier is
        // below max and the count is a multiple of 14 or exactly 7.
        if (menu.value == Constants.Results.value) {
            boolean firstTime = BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() < BoosterType.get(BoosterType.Constants.StarsMultiplier).maxLevel && (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() % 14 == 0 || AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() == 7);
            // Period 10 with free videos, else 8 beyond 100 games, else 7. Example: 21 games
            // without free videos: 21 % 7 is 0 and 21 is neither 7 nor a multiple of 14, so the
            // prizes menu opens; at 28 games firstTime blocks it while StarsMultiplier is below
            // max.
            int games = QuavaNo_2.haveFreeVideos() ? 10 : (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() > 100 ? 8 : 7);
            if (!(firstTime) && (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() % games == 0 ||
                ElveVik.videosTillReward.get() <= 0)) {
                AGActMenuManagerBasic action = new AGActMenuManagerBasic(get(GMMenu.Constants.RewardedVideosPrizes), false);
                result.addObjective(action);
            }
        }
        else if (menu.value == GMMenu.Constants.StarsFactoryCollect.value) {
            // StarsFactoryCollect: closing pays the produced stars from the screen center with the
            // normal_reward log and runs the no-recreate close, like the free collect button.
            int currency = BoosterType.producedStars();
            AGActComposed reward = new AGActComposed(false);

            AGActBasic collectRewardAn = new AGActBasic(AGObjective.get(AGObjective.Constants.PrileRel_SendCustomLog));
            collectRewardAn.stringForUse.set("collect_stars_factory");
            collectRewardAn.stringForUse2.set("normal_reward");
            reward.addObjective(collectRewardAn);

            reward.addObjective(AGActBasic.giveCurrencyNormalOrVisual(currency, AGObjectStoreType.PrimaryCurrency, false, AG.EM().SCM().canvasWidth() * 0.50f, AG.EM().SCM().canvasHeight() * 0.50f, AG.EM().SCM().canvasWidth() * 0.15f, "Stars Factory Menu","Normal Reward"));
            reward.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectCloseNoRecreate)));

            result.addObjective(reward);
        }
        return result;
    }

    /**
     * Adds a primary icon and an x-count from ElveVik.giftsArray[level].first, cast to Integer;
     * level must be a valid index.
     */
    public static void createIconDailyReward(int level, AGArrayList<TorlaNix_2> elements, float positionX, float positionY) {
        elements.add(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(positionX - 4.0f, positionY - 23.0f), 1.15f));
        QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(positionX + 35.0f, positionY - 25.0f - 16.0f),
                AG2DSize.AG2DSizeMake(60.0f, 50.0f),
                AGBasicString.concatenate("x", AGBasicString.stringValueOfInt((Integer) ElveVik.giftsArray[level].first)));
        amount.colorize(AGColor.Constants.White_Brown);
        amount.setTextSizeAndObjective(1.75f);
        elements.add(amount);
    }

    //#mark menu how to play
    public static void menuHowPlayMainMenu(AGArrayList<TorlaNix_2> elements, TorlaNix_2 parent, TorlaNix_2 superParent) {
    }

    //MARK: ENUMS
    public enum Constants {
        Null,
        UpgradesMenu,
        CannonsMenu,
        BackgroundsMenu,
        TemporalUpgrades,
        ContinueGame,
        Results,
        Offers,
        BoosterInfo,
        LoseMission,
        WinMission,
        InitMission,
        MissionsBlocked,
        LockedCannon,
        RewardedVideosPrizes,
        CoinsByVideo,
        StarsFactoryCollect,
        Ofertas,
        GiftBox,
        BuyBombs,
        BuyStorms,
        DesafioPreviousStart,
        DesafioStart,
        DesafioIniciado,
        DesafioEndPreviousTime,
        DesafioEndResultados,
        InsigniasDesafio,
        DesafioNoActivable,
        PromoMiguelBastidaMusicStyle,
        MusicStyleSelect,
        OptionsGameMenu,
        Cofres,
        BuySkillPoints,
        BuySkillPointsNeedCurrency,
        TechnologiesMenuWelcome,
        BoosterInfoCards,
        /**
         * Sentinel with no row in gameMenus; GMMenu.limit is derived from it.
         */
        LIMIT;

        /**
         * Values start right after AGMenus.limit: ordinal + AGMenus.limit + 1, and get subtracts
         * the same offset to index gameMenus. Example: with AGMenus.limit 20, Null is 21 and
         * Results 27.
         */
        public int value = ordinal() + AGMenus.limit + 1;
    }
	}
