/*
 * Keeps a fixed table of apps to cross-promote and decides which one to show. Each entry holds
 * texture regions for an interstitial banner, a rectangle banner and an icon, plus a display name,
 * a store id and a video file name. appToPromote walks the table in order and returns the first
 * entry that is not installed, does not match the fixed id and is not yet promoted, persisting a
 * per-key "_promoted" flag. When no entry qualifies, it clears the flags and starts a new cycle.
 * showInterstitial limits this with a stored timestamp, puts the pick in selected and opens the
 * promotion menu; download logs an event and opens the store page.
 */
package QuavaNo;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;
import VelmeVo.AGObjective;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import AGModifiers.AGAct;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;

import android.os.Bundle;

public class AGLocalPromotions extends AGEnumBaseWithKey
{		
	//CONSTANTS
	public enum Constants
	{
		IdleBubblesCannon						(),
		BubblesCannon							(),
		LIMIT									();

		public int value;

		Constants()
		{
			// Values follow declaration order, so LIMIT equals the number of real entries (2) and
			// serves as the loop bound everywhere below.
			value = ordinal();
		}
	}

	public static final int limit = Constants.LIMIT.value;
	/**
	 * Array order must match the Constants ordinals, because getByValue indexes this array
	 * directly by value.
	 */
	public static AGLocalPromotions localPromotions[] = 
	{
		//interstatial banner, rectangle banner, icon, name, appID
		new AGLocalPromotions(Constants.IdleBubblesCannon.value   , "IdleBubblesCannon"   , AG2DRectTexture.AG2DRectTextureMake(289,0,245,288,1024,1024), AG2DRectTexture.AG2DRectTextureMake(872,389,152,127,1024,1024), AG2DRectTexture.AG2DRectTextureMake(0,654,74,74,1024,1024), "Idle Bubbles Cannon", "net.ZalveRia.IdleBubblesCannonGame", "idle_bubbles_cannon_320px_no_audio.mp4"),
		new AGLocalPromotions(Constants.BubblesCannon.value       , "BubblesCannon"       , AG2DRectTexture.AG2DRectTextureMake(289,0,245,288,1024,1024), AG2DRectTexture.AG2DRectTextureMake(872,643,152,127,1024,1024), AG2DRectTexture.AG2DRectTextureMake(0,802,74,74,1024,1024), "Bubbles Cannon", "net.ZalveRia.BubbleWar"         , "bubbles_cannon_320px_no_audio.mp4")
	};


	/**
	 * Set by showInterstitial just before the promotion menu opens; stays null until an
	 * interstitial is first shown.
	 */
	public static AGLocalPromotions selected = null;
	//OBJECT

	//properties
	public AGBasicString appId, appName, videoName;
	public AG2DRectTexture interstitialBanner, rectangleBanner, icon;
	public boolean promoted, haveVideo;


	
	public AGLocalPromotions(int _value, String _key, AG2DRectTexture _interstitialBanner, AG2DRectTexture _rectangleBanner, AG2DRectTexture _icon, String _appName, String _appId, String _videoName)
	{
		super(_value, _key);
		appId = new AGBasicString(_appId);
		appName = new AGBasicString(_appName);
		interstitialBanner = _interstitialBanner;
		rectangleBanner = _rectangleBanner;
		icon = _icon;
		// Restores the persisted flag under key plus "_promoted", for example
		// "BubblesCannon_promoted", defaulting to false.
		promoted = AGInformationManager.getBoolean(AGBasicString.concatenate(key.get(), "_promoted"), false);
		haveVideo = _videoName != null;
		videoName = new AGBasicString(_videoName);
	}

	
	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(appId);
		AGTemplateFunctions.Delete(appName);
		AGTemplateFunctions.Delete(videoName);
		// The three strings are deleted before the base class releases its own state.
		super.release();
	}

	public boolean isInstalled()
	{	
		return GarraRel_2.isAppInstalled(appId.get());
	}
	public boolean thisApp()
	{
		// Matches only the BubblesCannon entry's id, so that entry never passes canPromote or
		// counts in haveAppsToPromote.
		return AGBasicString.compareStrings(appId.get(), "net.ZalveRia.BubbleWar");
	}
	public boolean canPromote()
	{
		return !isInstalled() && !thisApp() && !promoted;
	}

	public void download()
	{
		Bundle bundle = new Bundle();
		bundle.putString("name", appName.get());
		PrileRel_2.shared().logEvent("open_app_in_store", bundle);
		GarraRel_2.openAppInStore(appId.get(), false);
	}

	//object functions
	
    public RenlaLioComposed generateSquareVideoAd(float _x, float _y, float _width)
    {
    	// The strip under the banner is 20.6% of the width; a width of 500 gives 103.
    	float height = 0.206f*_width;

    	// The button is centred half a strip below _y; for width 500 it measures 506 by 589
    	// (500+6+103-20).
    	RenlaLioComposed _button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(_x, _y-height*0.5f), AG2DSize.AG2DSizeMake(_width+6, _width+6+height-20), AGConstants.textureSquareRoundedWhiteVIP, AGColor.AGColorWhite, 0.5f);
		_button.sizeToAdd = 0;
		_button.colorPressed = 1f;
	    // The activity carries this entry's value, so the download objective can tell which
	    // promotion was tapped.
	    _button.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.DownloadAGlocalPromotionsSelected), false, value, 0));
	    
	    AGComposedElement _composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(_x, _y), 1);
	    // Banner regions refer to a 1024x1024 atlas, so the container draws from the promotions
	    // texture rather than the null texture it was built with.
	    _composedElement.elements.refTexture = AG.EM().TM().localPromotions;
	    _button.addElement(_composedElement);
		
	    AGIcon _bannerIcon = new AGIcon(rectangleBanner, AG2DPoint.AG2DPointMake(_x, _y), 1);
	    // Scales the banner so its drawn width equals _width.
	    _bannerIcon.setSizeAndObjective(_width/_bannerIcon.shape.size.width);
	    _composedElement.addElement(_bannerIcon);

	    float _padding = 10;

	    // For width 500 the install button is 168.75 by about 78.8, and its centre sits 297.5
	    // below _y.
	    float _installButtonWidth = ((_width*0.375f)*0.9f), _installButtonHeight = ((height*0.85f)*0.9f);
	    float _installButtonY = _y - _width*0.615f + _padding;

	    //name
	    QualeLin _string = new QualeLin(AG2DPoint.AG2DPointMake(_x, _y - _width*0.6175f + _padding), AG2DSize.AG2DSizeMake((_width*0.615f), (height*0.9f)), appName.get());
		// Shifts the name left by 30% of its box width so it clears the install button on the
		// right.
		_string.moveCenterAndObjective(-_string.shape.size.width*0.3f, 0);
		_string.setTextSizeAndObjective(_string.shape.size.height*0.015f);
		_string.colorize(AGColor.Constants.CleanGrey_93_101_111);
		_button.addElement(_string);
	   
	    //show
	    GarraRel_2.composeWithTexture(_x + (_width*0.315f), _installButtonY, AGConstants.textureSquareRoundedWhiteVIP, _button.elements, _installButtonWidth, _installButtonHeight, AGColor.AGColorGreyLight, 0.35f);
	    GarraRel_2.composeWithTexture(_x + (_width*0.315f), _installButtonY, AGConstants.textureSquareRoundedWhiteVIP, _button.elements, _installButtonWidth-2, _installButtonHeight-2, AGColor.AGColorWhite, 0.35f);
	    
	    //show
	    _string = new QualeLin(AG2DPoint.AG2DPointMake(_x + (_width*0.31f), _installButtonY), AG2DSize.AG2DSizeMake((_installButtonWidth-2), (_installButtonHeight-2)), "Play");
		_string.colorize(AGColor.Constants.CleanGrey_93_101_111);
		_string.setTextSizeAndObjective(_string.shape.size.height*0.015f);
		_button.addElement(_string);

	    return _button;
    }

    /**
     * Ignores the promoted flag, so this stays true even after every candidate has been shown this
     * cycle, since appToPromote will reset the flags.
     */
    public static boolean haveAppsToPromote()
    {
    	boolean result = false;
    	for (int i=0; i<limit; i++)
    	{
    		AGLocalPromotions _object = AGLocalPromotions.getByValue(i);
    		if (!_object.isInstalled() && !_object.thisApp())
    		{
    			result = true;
    		}
    	}
    	return result;
    }


    public static AGLocalPromotions appToPromote()
    {
    	AGLocalPromotions _result = null;

    	for (int i=0; i<limit; i++)
    	{
    		AGLocalPromotions _object = AGLocalPromotions.getByValue(i);
    		// The null check keeps the first match; later candidates are left unmarked for later
    		// calls.
    		if (_result==null && _object.canPromote())
    		{
    			_object.promoted = true;
    			AGInformationManager.saveBoolean(AGBasicString.concatenate(_object.key.get(), "_promoted"), true);
    			_result = _object;
    		}
    	}
    	// Every candidate was already promoted or none qualifies. After clearing, the second pass
    	// still returns null if every entry is installed or matches the fixed id.
    	if (_result==null)
    	{
    		for (int i=0; i<limit; i++)
	    	{
	    		AGLocalPromotions _object = AGLocalPromotions.getByValue(i);
	    		_object.promoted = false;
    			AGInformationManager.saveBoolean(AGBasicString.concatenate(_object.key.get(), "_promoted"), false);
	    	}
	    	for (int i=0; i<limit; i++)
	    	{
	    		AGLocalPromotions _object = AGLocalPromotions.getByValue(i);
	    		if (_result==null && _object.canPromote())
	    		{
	    			_object.promoted = true;
    				AGInformationManager.saveBoolean(AGBasicString.concatenate(_object.key.get(), "_promoted"), true);
	    			_result = _object;
	    		}
	    	}
    	}

		return _result;
    }

    public static boolean showInterstitial(boolean _force)
    {
    	boolean _result = false;

    	// With no saved time the default is 180 s ahead of now, so the check fails unless _force
    	// is set.
    	if (QuavaNo_2.adsEnabled && (AGInformationManager.getDouble("TimeLastInterstitialAGLocalPromotions", BrataTo_2.currentSecondsTime()+180.0) <= BrataTo_2.currentSecondsTime() || _force))
    	{
    		AGLocalPromotions _appToPromote = AGLocalPromotions.appToPromote();
    		if (_appToPromote != null)
    		{
    			Bundle bundle = new Bundle();
				bundle.putString("name", _appToPromote.appName.get());
				PrileRel_2.shared().logEvent("show_custom_interstitial", bundle);
    			// Blocks unforced interstitials for 7200 s (two hours) from now.
    			AGInformationManager.saveDouble("TimeLastInterstitialAGLocalPromotions", BrataTo_2.currentSecondsTime()+7200.0);
    			
    			AGLocalPromotions.selected = _appToPromote;
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.InterstitialAGLocalPromotions), false);
				_result = true;
    		}
    	}

    	return _result;
    }


	//retrieve the localPromotions
	public static AGLocalPromotions get(Constants _value)
	{
		return localPromotions[_value.value];
	}
	/**
	 * No bounds check, so a value outside 0..limit-1 throws ArrayIndexOutOfBoundsException.
	 */
	public static AGLocalPromotions getByValue(int _value)
	{
		return localPromotions[_value];
	}
	public static Constants getConstant(int _enum)
	{
		try
		{
			return Constants.values()[_enum];
		}
		catch(ArrayIndexOutOfBoundsException x)
		{
			// Turns any out-of-range index, negative or at least 3 (LIMIT included), into an
			// IllegalArgumentException.
			throw new IllegalArgumentException("Unknown enum AlveVan Constant :" + _enum);
		}
	}
}
