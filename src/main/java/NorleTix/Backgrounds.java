/*
 * Holds a fixed table of nine selectable backgrounds, each with a full texture, a mini preview,
 * drawing flags and two colours, all bought with secondary currency. The static selected index
 * names the current background and starts at PurpleMountains. upgradeAttribute handles choosing an
 * entry: an unowned one goes through a BoosterInfo menu that calls the superclass upgrade, while
 * an owned one is applied through MainMenu.ref.setBackground. The buttons of the new and previous
 * selections are then refreshed.
 */
package NorleTix;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

public class Backgrounds extends EnumUpgradable{
	
	
	/**
	 * Ordinals are the indexes into backgrounds, and LIMIT (9) is a count sentinel.
	 */
	public enum Constants{
		Day,Night,City,PurpleMountains,
		MoonLight, Sea, PuestaSol,
		Gris,Azul,
		LIMIT;
		public int value;
		Constants(){
			value = ordinal();
		}
	}
	
	public AGColor color;
	public AGColor colorJuego;
	
	
	public static final int limit = Constants.LIMIT.value;
	/**
	 * Index into backgrounds read by getSelected.
	 */
	public static int selected = Constants.PurpleMountains.value;
	
	public boolean haveImage;
	public boolean isLight;
	public boolean dayButtons;
	public boolean dayGameAreaColored;
	public boolean greyDrawDirection;
	public AG2DRectTexture textureMini;
	
	/**
	 * Day, Night and City start at level 1, so they are owned from the start; the rest start at 0
	 * and must be bought. Day, Night, Gris and Azul set haveImage to false.
	 */
	public static Backgrounds[] backgrounds = new Backgrounds[]{
		new Backgrounds(Constants.Day, "Day", Tx.moonlight,false, Tx.dayMini, true, 1, "background_image", 10, 0, "background_image", "background_image", false,true,true,true,true,AGColor.AGColorMake(56, 34, 34, 255),AGColor.AGColorMake(237, 225, 225, 255)),
		new Backgrounds(Constants.Night, "Night", Tx.moonlight, false, Tx.nightMini, true, 1, "background_image", 10, 0, "background_image", "background_image", false,false,false,false,false,AGColor.AGColorMake(28, 28, 28, 255),AGColor.AGColorMake(0, 0, 0, 255)),
		new Backgrounds(Constants.City, "CityBackground", Tx.cityBackground, true, Tx.cityBackgroundMini, true, 1, "background_image", 10, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(28, 28, 28, 255),AGColor.AGColorMake(0, 0, 0, 255)),
		new Backgrounds(Constants.PurpleMountains, "PurpleMountains", Tx.purpleMountains, true, Tx.purpleMountainsMini, true,0, "background_image", 15, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(28, 28, 28, 255),AGColor.AGColorMake(0, 0, 0, 255)),
		new Backgrounds(Constants.MoonLight, "MoonLight", Tx.moonlight, true, Tx.moonlightMini, true,0, "background_image", 15, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(28, 28, 28, 255),AGColor.AGColorMake(0, 0, 0, 255)),
		new Backgrounds(Constants.Sea, "SeaBackground", Tx.seaBackground, true, Tx.seaBackgroundMini, true, 0, "background_image", 15, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(28, 28, 28, 255),AGColor.AGColorMake(0, 0, 0, 255)),
		new Backgrounds(Constants.PuestaSol, "PuestaSol", Tx.puestaSol, true, Tx.puestaSolMini, true, 0, "background_image", 20, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(28, 28, 28, 255),AGColor.AGColorMake(0, 0, 0, 255)),
		new Backgrounds(Constants.Gris, "Gris", Tx.moonlight, false, Tx.grisMini, true, 0, "background_image", 20, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(77, 81, 100, 255),AGColor.AGColorMake(44, 47, 60, 255)),
		new Backgrounds(Constants.Azul, "Azul", Tx.moonlight, false, Tx.azulMini, true, 0, "background_image", 20, 0, "background_image", "background_image", false,false,false,true,false,AGColor.AGColorMake(40, 94, 145, 255),AGColor.AGColorMake(26, 66, 105, 255))


	};
	
	
	public static Backgrounds getSelected(){
		return (Backgrounds) backgrounds[Backgrounds.selected];
	}
	
	
	

	/**
	 * Every background uses SecondaryCurrency regardless of arguments, and the superclass receives
	 * 1 where AutoCannon passes 10000.
	 */
	public Backgrounds(Constants val,String identifier, AG2DRectTexture _texture,boolean haveImage,AG2DRectTexture textureMini,boolean unlocked,int levelUpgrade,String title_upgradable,int maxGrade,int increasePriceEachUpgrade,String completeNameID,String description,boolean showLeveInMenus,boolean isLight,boolean dayButtons,boolean dayGameAreaColored,boolean greyDrawDirection,AGColor color,AGColor colorJuego){
		super(val.value, identifier, _texture, unlocked, levelUpgrade, 1, title_upgradable, maxGrade, increasePriceEachUpgrade, completeNameID, description, showLeveInMenus);
		this.textureMini=textureMini;
		this.haveImage=haveImage;
		this.isLight=isLight;
		this.currencyType=AGObjectStoreType.SecondaryCurrency;
		this.dayButtons=dayButtons;
		this.dayGameAreaColored=dayGameAreaColored;
		this.greyDrawDirection=greyDrawDirection;
		this.color=color;
		this.colorJuego=colorJuego;
		
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	

	/**
	 * With level 0 it does nothing unless a menu is showing. If that menu is not BoosterInfo, it
	 * stores this entry as EnumUpgradable.selected with selectedEsCannon 3, opens BoosterInfo and
	 * returns. If BoosterInfo is already open, it runs the superclass upgrade, stops if the level
	 * is still 0, and otherwise closes BoosterInfo and applies the background. onlyVisual is used
	 * only by the superclass call.
	 */
	@Override
	public void upgradeAttribute(boolean onlyVisual) {
		if(getLevelUpgrade()<=0) {
			if ((AG.EM().MM().isShowingMenu == false)) {
				return;
			}
			if((AG.EM().MM().actualMenuShowed() != GMMenu.Constants.BoosterInfo.value)) {
				EnumUpgradable.selected = (EnumUpgradable)backgrounds[value];
				EnumUpgradable.selectedEsCannon = 3;
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfo),true);
				return;
			} else {
				super.upgradeAttribute(onlyVisual);
				if(getLevelUpgrade()<=0) {
					return;
				}
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
			}
		}
		// Saved before setBackground so the previously selected entry's button can be
		// re-initialised afterward.
		int antiguoselected = selected;
		MainMenu.ref.setBackground(value);
		
		if (refButton != null) {
			UpgradeEnumButton uButton = (UpgradeEnumButton)refButton;
			uButton.initButton(false);
		}
		if (Backgrounds.getByNum(antiguoselected).refButton != null) {
			UpgradeEnumButton uButtonAntiguo = (UpgradeEnumButton)Backgrounds.getByNum(antiguoselected).refButton;
			uButtonAntiguo.initButton(false);
		}
	}
	
	
	/**
	 * Stored level only, with no VIP bonus, unlike AutoCannon.
	 */
	@Override
	public int getLevelUpgrade() {
		return levelUpgrade.get();
	}

	
	public static Backgrounds get(Constants background) {
		return (Backgrounds) backgrounds[background.value];
	}
	/**
	 * value must be 0 to limit-1; getByBlockColor indexes the same array the same way.
	 */
	public static Backgrounds getByNum(int value) {
		return (Backgrounds) backgrounds[value];
	}

	public static Backgrounds getByBlockColor(int value) {
		return (Backgrounds) backgrounds[value];
	}

	
}
