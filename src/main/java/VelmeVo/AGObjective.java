/*
 * Defines the engine's catalogue of objectives: one shared AGObjective per Constants entry, stored
 * in engineObjectives and fetched by get, each identified by its enum ordinal. An element running
 * an act calls activityObjective, which switches on the objective's own constant and applies the
 * act's parameters either to the element or to engine-wide managers such as menus, sound,
 * currency, store, ads, social login and email. isFinished then tells the caller whether that act
 * is done. Most constants finish at once; position, size, rotation, colour, text size,
 * DeleteElement and Wait finish only when the element or the act's counters reach their targets.
 * logAct prints a short trace for many constants. The array and the enum must stay in the same
 * order, because each lookup indexes one by the other's ordinal.
 */
package VelmeVo;

import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;

import AGConstants.AGConstants;

import RalvaRia.RalvaRia_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import AGMissions.AGMission;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;

import PeldaVex.PeldaVex_2;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import AGTreasureChest.AGTreasureChest_2;

import QuataVio.AGViewManaged;

import EltaTia.ObjectStore;

import GameManager.GM;

import PlayFab.PlayFab;

import Yodo1.AGYodo1Manager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The class adds no instance fields of its own. Everything that varies between uses (targets,
 * timers, strings, references) lives on the AGActBasic passed in, and several cases write back
 * into that act, so one shared instance can serve many elements.
 */
public class AGObjective extends AGBasicObjective {

	public static final String TAG = "AGObjective";
	
	//Lista estática de todos los engineObjectives.
	public static AGObjective[] engineObjectives = new AGObjective[]{
			
			new AGObjective(Constants.Null.value, false),
			
			new AGObjective(Constants.Center.value, false), //Constantes de posición.
			new AGObjective(Constants.CenterAndObjective.value, false),
			new AGObjective(Constants.CenterAdder.value, false), //Suma las coordenadas a la posición actual.
			new AGObjective(Constants.MoveCenter.value, false), //Constantes de posición movida.
			new AGObjective(Constants.MoveObjectiveCenter.value, false),
			new AGObjective(Constants.MoveCenterAndObjective.value, false),
			
			new AGObjective(Constants.SizeValues.value, false),
			new AGObjective(Constants.Size.value, false),
			new AGObjective(Constants.SizeReferenced.value, false),
			
			new AGObjective(Constants.Rotation.value, false),
			new AGObjective(Constants.RotationAndObjective.value, false),
			new AGObjective(Constants.StopRotation.value, false),
			
			new AGObjective(Constants.ColorRatio.value, false),
			new AGObjective(Constants.Hide.value, false),
			new AGObjective(Constants.Show.value, false),
			new AGObjective(Constants.HideUnhide.value, false),
			new AGObjective(Constants.Color.value, false),
			new AGObjective(Constants.ColorObjective.value, false),
			new AGObjective(Constants.ColorAndObjective.value, false),
			new AGObjective(Constants.AddColor.value, false),
			new AGObjective(Constants.AddColorObjectives.value, false),
			
			new AGObjective(Constants.TextSize.value, false),
			new AGObjective(Constants.TextSizeObjective.value, false),
			new AGObjective(Constants.TextSizeAndObjective.value, false),
			
			new AGObjective(Constants.ChangeUpdateIfMenuSuperiorEnabled.value, false),
			new AGObjective(Constants.HideElementOfArray.value, false),
			new AGObjective(Constants.DeleteElement.value, false),
			new AGObjective(Constants.DeleteElements.value, false),
			new AGObjective(Constants.AddElements.value, false),
			new AGObjective(Constants.ChangeTexture.value, false),
			new AGObjective(Constants.SetUpdateSpeed.value, false),
			new AGObjective(Constants.SFX_Explosion.value, false),
			new AGObjective(Constants.RemoveLateralButton.value, false),
			new AGObjective(Constants.UpdateLateralButtons.value, false),
			
			new AGObjective(Constants.OpenMenu.value, false),
			new AGObjective(Constants.CloseMenu.value, false),
			new AGObjective(Constants.RemoveAllMenus.value, true),
			new AGObjective(Constants.RemoveCurrentMenu.value, true),
			new AGObjective(Constants.ShowMenuBlackBackground.value, false),
			new AGObjective(Constants.HideMenuBlackBackground.value, false),
			new AGObjective(Constants.GoToMenu.value, false),
			new AGObjective(Constants.SoundSFXStatus.value, false),
			new AGObjective(Constants.SoundMusicStatus.value, false),
			new AGObjective(Constants.SetMusic.value, false),
			new AGObjective(Constants.PlaySound.value, false),
			new AGObjective(Constants.PlaySoundMusic.value, false),
			new AGObjective(Constants.StopMusic.value, false),
			
			new AGObjective(Constants.InterchangeRotation.value, false),
			new AGObjective(Constants.AddEffect.value, false),
			new AGObjective(Constants.RemoveEffects.value, false),
			
			new AGObjective(Constants.EnableButton.value, false),
			new AGObjective(Constants.UnableButton.value, false),
			new AGObjective(Constants.ChangeActivity.value, true),
			new AGObjective(Constants.ChangeActivityInverse.value, true),
			new AGObjective(Constants.ChangeText.value, false),
			new AGObjective(Constants.GenerateSubView.value, true),
			new AGObjective(Constants.Next.value, false),
			new AGObjective(Constants.Previous.value, false),
			
			new AGObjective(Constants.PauseEngineUpdate.value, false),
			new AGObjective(Constants.UnpauseEngineUpdate.value, false),
			
			new AGObjective(Constants.FacebookLoginLogout.value, false),
			new AGObjective(Constants.FacebookLoginCheckingConnection.value, false),
			new AGObjective(Constants.FacebookLogin.value, false),
			new AGObjective(Constants.FacebookLogout.value, false),
			new AGObjective(Constants.FacebookInviteFriends.value, false),
			new AGObjective(Constants.FacebookLoadLocalUser.value, false),
			new AGObjective(Constants.FacebookAskLoginPermissions.value, false),
			new AGObjective(Constants.FacebookAskPublishPermissions.value, false),
			new AGObjective(Constants.FacebookStartServerCheckPublishPermissions.value, false),
			new AGObjective(Constants.FacebookShareContent.value, false),
			new AGObjective(Constants.FacebookSendRequest.value, false),
			new AGObjective(Constants.FacebookAskForOpenGraph.value, false),
			new AGObjective(Constants.FacebookSendOpenGraph.value, false),
			
			new AGObjective(Constants.Comprar.value, false),
			new AGObjective(Constants.RestorePurchases.value, false),
			new AGObjective(Constants.CancelPurchases.value, false),
			new AGObjective(Constants.SetContextOfInAppPurchase.value, false),
			new AGObjective(Constants.GivePurchase.value, false),
			
			new AGObjective(Constants.OpenLivesStore.value, false),
			new AGObjective(Constants.ReplenishLives.value, false),
			new AGObjective(Constants.SpendLive.value, false),
			new AGObjective(Constants.AddLive.value, false),
			
			new AGObjective(Constants.AddCurrency.value, false),
			new AGObjective(Constants.SpendCurrency.value, false),
			new AGObjective(Constants.UpdateCurrency.value, false),
			new AGObjective(Constants.OpenMenuForNeededCurrency.value, false),
			new AGObjective(Constants.AddCurrencyToAddInUpdate.value, false),
			new AGObjective(Constants.GiveCurrencyNormalOrVisual.value, false),
			
			new AGObjective(Constants.Wait.value, false),
			new AGObjective(Constants.SaveValue.value, false),
			new AGObjective(Constants.RateGame.value, false),
			new AGObjective(Constants.PlayMusic.value, false),
			new AGObjective(Constants.AceptarDailyReward.value, false),
			new AGObjective(Constants.CancelarCompra.value, false),
			new AGObjective(Constants.Reset.value, false),
			new AGObjective(Constants.CallToAGMethod.value, false),
			new AGObjective(Constants.SetLanguage.value, false),
			new AGObjective(Constants.ShowRewardedVideoAd.value, false),
			new AGObjective(Constants.RemoveNormalBanners.value, false),
			new AGObjective(Constants.CreateNormalBanners.value, false),
			new AGObjective(Constants.RemoveMediumRectangleBanners.value, false),
			new AGObjective(Constants.CreateMediumRectangleBanners.value, false),

			new AGObjective(Constants.MultiFriendSelectorSelectUnselectAll.value, false),
			new AGObjective(Constants.MultiFriendSelectorManageMenu.value, false),
			new AGObjective(Constants.MultiFriendSelectorActiveUsersSelection.value, false),
			new AGObjective(Constants.MultiFriendSelectorActiveNonUsersSelection.value, false),
			new AGObjective(Constants.FacebookUserActiveInactiveUser.value, false),
			new AGObjective(Constants.FacebookUserActiveInactiveNonUser.value, false),
			new AGObjective(Constants.RequestsAcceptRequests.value, false),
			new AGObjective(Constants.RequestsCheckAcceptedRequests.value, false),
			new AGObjective(Constants.RequestsSelectUnselectAll.value, false),
			new AGObjective(Constants.RequestsCheckAcceptPeticionesButton.value, false),
			new AGObjective(Constants.RequestsActiveUnactiveRequest.value, false),

			new AGObjective(Constants.OpenCurrencyStore.value, false),
			new AGObjective(Constants.ShowInterstitial.value, false),
			new AGObjective(Constants.ClearAppInfoRefs.value, false),
			new AGObjective(Constants.OpenPromotionsMenu.value, false),

			new AGObjective(Constants.InterstitialOfInAppPurchase.value, false),
			new AGObjective(Constants.AGCompletionHandler.value, false),

			new AGObjective(Constants.EditText.value, false),
			new AGObjective(Constants.CloseTextField.value, false),
			new AGObjective(Constants.FinishTextEditing.value, false),
			new AGObjective(Constants.OpenURL.value, false),

			new AGObjective(Constants.OpenTreasure.value, false),
			new AGObjective(Constants.OpenTreasureForced.value, false),

			new AGObjective(Constants.EnmarcadoBoton.value, false),
			new AGObjective(Constants.EnmarcadoSinBoton.value, false),
			new AGObjective(Constants.EnmarcaOnUpdate.value, false),

			new AGObjective(Constants.OpenGameCenter.value, false),
			new AGObjective(Constants.OpenGameCenterLeaderBoard.value, false),
			new AGObjective(Constants.OpenGameCenterAchievements.value, false),
			new AGObjective(Constants.MoreGames.value, false),
			new AGObjective(Constants.ShareScreenShot.value, false),

			new AGObjective(Constants.ChangeInteger.value, false),
			new AGObjective(Constants.TakeImageFromGallery.value, false),
			new AGObjective(Constants.TakeImageFromCamera.value, false),

			new AGObjective(Constants.SendMail.value, false),

			new AGObjective(Constants.BlockTouches.value, false),
			new AGObjective(Constants.UnblockTouches.value, false),
			new AGObjective(Constants.PrileRel_SendCustomLog.value, false),
			new AGObjective(Constants.MissionTakeReward.value, false),

			new AGObjective(Constants.DownloadAGlocalPromotionsSelected.value, false),
			new AGObjective(Constants.EnablePrivacyData.value, false),
			new AGObjective(Constants.DisablePrivacyData.value, false),

			new AGObjective(Constants.NotificationsStatus.value, false),
			new AGObjective(Constants.OpenOfferwall.value, false),
			new AGObjective(Constants.ShowDynamicInfo.value, false),

			new AGObjective(Constants.KTPlay_Community_Open.value, false),
			new AGObjective(Constants.GiveMegaCofre.value, false),
			new AGObjective(Constants.SetMegaCofreButtonAvailability.value, false),

			new AGObjective(Constants.ContactUsOpenMenu.value, false),
			new AGObjective(Constants.ContactUsComposeEmail.value, false),

			new AGObjective(Constants.CloseApplication.value, false)

	};

	/**
	 * limit equals the number of real objectives because LIMIT is declared last. engineObjectives
	 * must list one entry per constant, from Null to CloseApplication, in exactly the enum's
	 * order. get reads engineObjectives[c.value], so an entry inserted or dropped out of place
	 * makes every later lookup return the wrong objective. Only RemoveAllMenus, RemoveCurrentMenu,
	 * ChangeActivity, ChangeActivityInverse and GenerateSubView pass true as the second
	 * constructor argument.
	 */
	public static final int limit = Constants.LIMIT.value;
	//Para que coja el último.
	
	public static enum Constants{
		/**
		 * Declaration order is the numbering. Each constant's value is its ordinal, which is also
		 * its index in engineObjectives and the id passed to the constructor. A new constant must
		 * therefore go before LIMIT and get a matching array entry at the same position.
		 */
		Null,
		Center,
		CenterAndObjective,
		CenterAdder,
		MoveCenter,
		MoveObjectiveCenter,
		MoveCenterAndObjective,
		SizeValues,
		Size,
		SizeReferenced,
		Rotation,
		RotationAndObjective,
		StopRotation,
		ColorRatio,
		Hide,
		Show,
		HideUnhide,
		Color,
		ColorObjective,
		ColorAndObjective,
		AddColor,
		AddColorObjectives,
		TextSize,
		TextSizeObjective,
		TextSizeAndObjective,
		ChangeUpdateIfMenuSuperiorEnabled,	
		HideElementOfArray,
		DeleteElement,
		DeleteElements,
		AddElements,
		ChangeTexture,
		SetUpdateSpeed,
		SFX_Explosion,
		RemoveLateralButton,
		UpdateLateralButtons,
		OpenMenu,
		CloseMenu,
		RemoveAllMenus,
		RemoveCurrentMenu,
		ShowMenuBlackBackground,
		HideMenuBlackBackground,
		GoToMenu,
		SoundSFXStatus,
		SoundMusicStatus,
		SetMusic,
		PlaySound,
		PlaySoundMusic,
		StopMusic,
		InterchangeRotation,
		AddEffect,
		RemoveEffects,
		EnableButton,
		UnableButton,
		ChangeActivity,
		ChangeActivityInverse,
		ChangeText,
		GenerateSubView,
		Next,
		Previous,
		PauseEngineUpdate,
		UnpauseEngineUpdate,
		FacebookLoginLogout,
		FacebookLoginCheckingConnection,
		FacebookLogin,
		FacebookLogout,
		FacebookInviteFriends,
		FacebookLoadLocalUser,
		FacebookAskLoginPermissions,
		FacebookAskPublishPermissions,
		FacebookStartServerCheckPublishPermissions,
		FacebookShareContent,
		FacebookSendRequest,
		FacebookAskForOpenGraph,
		FacebookSendOpenGraph,
		Comprar,
		RestorePurchases,
		CancelPurchases,
		SetContextOfInAppPurchase,
		GivePurchase,
		OpenLivesStore,
		ReplenishLives,
		SpendLive,
		AddLive,
		AddCurrency,
		SpendCurrency,
		UpdateCurrency,
		OpenMenuForNeededCurrency,
		AddCurrencyToAddInUpdate,
		GiveCurrencyNormalOrVisual,
		Wait,
		SaveValue,
		RateGame,
		PlayMusic,
		AceptarDailyReward,
		CancelarCompra,
		Reset,
		CallToAGMethod,
		SetLanguage,
		ShowRewardedVideoAd,
		RemoveNormalBanners,
		CreateNormalBanners,
		RemoveMediumRectangleBanners,
		CreateMediumRectangleBanners,
		MultiFriendSelectorSelectUnselectAll,
		MultiFriendSelectorManageMenu,
		MultiFriendSelectorActiveUsersSelection,
		MultiFriendSelectorActiveNonUsersSelection,
		FacebookUserActiveInactiveUser,
		FacebookUserActiveInactiveNonUser,
		RequestsAcceptRequests,
		RequestsCheckAcceptedRequests,
		RequestsSelectUnselectAll,
		RequestsCheckAcceptPeticionesButton,
		RequestsActiveUnactiveRequest,
		OpenCurrencyStore,
		ShowInterstitial,
		ClearAppInfoRefs,
		OpenPromotionsMenu,
		InterstitialOfInAppPurchase,
		AGCompletionHandler,
		EditText,
		CloseTextField,
		FinishTextEditing,
		OpenURL,
		OpenTreasure,
		OpenTreasureForced,
		EnmarcadoBoton,
		EnmarcadoSinBoton,
		EnmarcaOnUpdate,
		OpenGameCenter,
		OpenGameCenterLeaderBoard,
		OpenGameCenterAchievements,
		MoreGames,
		ShareScreenShot,
		ChangeInteger,
		TakeImageFromGallery,
		TakeImageFromCamera,
		SendMail,

		BlockTouches,
		UnblockTouches,
		PrileRel_SendCustomLog,
		MissionTakeReward,
		DownloadAGlocalPromotionsSelected,
		EnablePrivacyData,
		DisablePrivacyData,
		NotificationsStatus,
		OpenOfferwall,
		ShowDynamicInfo,

		KTPlay_Community_Open,
		GiveMegaCofre,
		SetMegaCofreButtonAvailability,
		ContactUsOpenMenu,
		ContactUsComposeEmail,

		CloseApplication,

		/**
		 * LIMIT is a sentinel with no objective behind it. get(Constants.LIMIT) would index one
		 * past the last array entry and throw, while getConstant(limit) returns LIMIT, which every
		 * switch here handles in its default branch.
		 */
		LIMIT;

		/**
		 * Cached from ordinal() when each constant is created, so it tracks the declaration order.
		 * get and getConstant both rely on value and ordinal being equal.
		 */
		public int value = ordinal();
	}
	
	/**
	 * objID is expected to be a Constants value. super receives it together with a fixed true and
	 * informReleaseOfObjective. activityObjective, isFinished and logAct later turn the inherited
	 * value back into a constant through getConstant.
	 */
	public AGObjective(int objID, boolean informReleaseOfObjective){
		super(objID, true, informReleaseOfObjective);
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	/** Obtiene el AGObjective enumerado.*/
	public static AGObjective get(Constants objectiveEnumer){
		// A constant-time lookup by ordinal that returns the shared instance, so every act using
		// the same constant refers to the same AGObjective.
		return engineObjectives[objectiveEnumer.value];
	}
	
	/** Obtiene el objetivo con su respectiva constante.*/
	public static Constants getConstant(int num) {
		// Maps an int back to its constant through Constants.values(), which builds a new array on
		// each call. Any num outside 0..LIMIT, negatives included, raises
		// ArrayIndexOutOfBoundsException, which is rethrown as IllegalArgumentException with the
		// number in the message. A num equal to LIMIT's ordinal is accepted and returns LIMIT.
		try {
			Constants targetEnumerator = Constants.values()[num];
			return targetEnumerator;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Unknown enum AGObjective Constant :" + num);
		}
	}
	
	/**
	 * Performs one step of this objective on element, using the parameters carried by act. The
	 * base class's activityObjective runs first, then the switch on this objective's constant.
	 * Cases such as Size, Rotation and TextSizeObjective only set a target here, and isFinished
	 * compares the element against it; one-shot cases act immediately. SizeReferenced,
	 * InterchangeRotation, ChangeText, DeleteElement and Wait also change act itself, so the next
	 * call or the completion check sees the new state.
	 */
	@Override
	public void activityObjective(AGActBasic act, TorlaNix_2 element) {		
		super.activityObjective(act, element);
        // acti is never assigned, so its only role is the null passed for a missing
        // cancelled-share act in FacebookShareContent.
        AGActBasic acti = null;
		switch (getConstant(value)) {
			case Center:
				element.setObjectiveCenter(act.value(), act.value2());
				break;
			case CenterAndObjective:
				element.setCenterAndObjective(act.value(), act.value2());
				break;
			case CenterAdder:
				// The offset is added to the element's current centre, not to its objective
				// centre, and the sum becomes the new objective; isFinished then waits for the
				// centre to reach it. Example: centre (100, 200) with value 10 and value2 -5
				// targets (110, 195).
				element.setObjectiveCenter(element.shape.center.x + act.value(), element.shape.center.y + act.value2());
				break;
			case MoveCenter:
				element.moveCenter(act.value(), act.value2());
				break;
			case MoveObjectiveCenter:
				element.moveObjectiveCenter(act.value(), act.value2());
				break;
			case MoveCenterAndObjective:
				element.moveCenterAndObjective(act.value(), act.value2());
				break;
			case SizeValues:
				// Writes width and height straight into the shape with no objective, so this case
				// finishes immediately through the default branch of isFinished.
				element.shape.size.width = act.value();
				element.shape.size.height = act.value2();
				break;
			case Size:
				element.setObjectiveSize(act.value());
				break;
			case SizeReferenced:
				// The target ratio is the act's size ratio times value. The same product is stored
				// in value2 because isFinished compares the element's ratio with value2. Example:
				// a size ratio of 0.5 and a value of 3 give a target, and a value2, of 1.5.
				element.setObjectiveSize(act.getSize().ratio * act.value());
				act.setValue2((act.getSize().ratio * act.value()));
				break;
			case Rotation:
				element.setObjectiveRotationAngle(act.value());
				break;
			case RotationAndObjective:
				element.setRotationAndObjective(act.value());
				break;
			case StopRotation:
				// Sets both the angle and its objective to the angle the element has now,
				// replacing whatever objective angle was set before.
				element.setRotationAndObjective(element.getRotationAngle());
				break;
			case ColorRatio:
				element.applyColorAndObjectiveValue(act.value());
				break;
			case Hide:
				element.setIsHidden(true);
				break;
			case Show:
				element.setIsHidden(false);
				break;
			case HideUnhide:
				element.setIsHidden(!element.getIsHidden());
				break;
			case Color:
				element.setColor(act.getColor());
				break;
			case ColorObjective:
				element.setObjectiveColor(act.getColor());
				break;
			case ColorAndObjective:
				element.setColorAndObjective(act.getColor());
				break;
			case AddColor:
				// The act colour's r, g, b and alpha are passed to addColors. AddColor changes the
				// current colour and finishes at once. AddColorObjectives changes the objective
				// colour, and isFinished then waits until the current colour compares equal to it.
				element.addColors(act.getColor().r, act.getColor().g, act.getColor().b, act.getColor().getAlpha());
				break;
			case AddColorObjectives:
				element.addColorsObjectives(act.getColor().r, act.getColor().g, act.getColor().b, act.getColor().getAlpha());
				break;
			case TextSize:
				element.setTextSize(act.value());
				break;
			case TextSizeObjective:
				element.setTextSizeObjective(act.value());
				break;
			case TextSizeAndObjective:
				element.setTextSizeAndObjective(act.value());
				break;
			case ChangeUpdateIfMenuSuperiorEnabled:
				// Works on act.elemForRef, not on element, so the act must carry that reference;
				// the element running the objective is left unchanged.
				act.elemForRef.setCanUpdateIfSuperiorMenuEnabled(act.boolForUse);
				break;
			case HideElementOfArray:
				// value is used as a child index, truncated by the int cast, and that child's
				// hidden flag is toggled. A value at or past the child count does nothing.
				// Example: value 2.7 with five children toggles child 2.
				if (act.value() < element.getElements().size()) {
					element.getElements().get((int) act.value()).setIsHidden(!element.getElements().get((int) act.value()).getIsHidden());
				}
				break;
			case DeleteElement: {
				// floatForUse is a countdown in the units of timeThisFrame. Each call subtracts
				// the frame time, and the element is flagged eliminat once the countdown is at or
				// below zero, which is also the isFinished condition. Example: 1.0 with frames of
				// 0.25 flags the element on the fourth call; a starting value of 0 flags it on the
				// first.
				act.floatForUse -= AG.EM().FM().timeThisFrame;
				if (act.floatForUse <= 0) {
					element.eliminat = true;
				}
			}
				break;
			case DeleteElements:
				element.getElements().clear();
				break;
			case AddElements: {
				element.getElements().addObjects(act.getElementsToAdd());
			}
				break;
			case ChangeTexture: {
				element.setTexCoords(act.getTexCoords());
			}
				break;
			case SetUpdateSpeed: {
				element.setUpdateSpeed(act.value());
			}
				break;
			case SFX_Explosion: {
				// The position comes from value and value2, with act.tex and floatForUse passed as
				// the remaining arguments; nothing on element is read.
				PeldaVex_2.sfx_explosion(act.value(), act.value2(), act.tex, act.floatForUse);
				break;
			}
			case RemoveLateralButton: {
				// Uses act.elemForRef to find the lateral button on the view manager's actual
				// view; element itself plays no part.
				AG.EM().VM().actualView.removeButtonLateralByElem(act.elemForRef);
				break;
			}
			case UpdateLateralButtons: {
				AG.EM().VM().actualView.updateButtonsLaterales(act.boolForUse);
				break;
			}
			
			case OpenMenu: {
				// The Information menu is built from the act's fields rather than added by
				// constant. The managed element is copied when present and null otherwise, and the
				// texture coordinates, three strings, three flags, video reward activity and act
				// for use are passed along. Every other menu goes through addMenu with the act's
				// direct flag.
				if (act.getMenu().value == AGMenus.Constants.Information.value){
					AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(
							   act.elemMemoryManaged != null ? act.elemMemoryManaged.copy(): null,
							   act.getTexCoords(),
							   act.stringForUse.get(),
							   act.requestTitle.get(),
							   act.requestMessage.get(),
							   act.boolForUse, act.boolForUse2, act.boolForUse3, act.getVideoRewardActivity(), act.getActForUse());
				}else{
					AG.EM().MM().addMenu(act.getMenu(), act.getDirect());
				}
			}
				break;
				
			case CloseMenu: {
				AG.EM().MM().removeMenuByNumber(act.getMenu().value);
			}
				break;
				
			case RemoveAllMenus: {
				AG.EM().MM().removeAllMenus();
			}
				break;
				
			case RemoveCurrentMenu: {
				AG.EM().MM().removeLastForced();
			}
				break;
				
			case ShowMenuBlackBackground: {
				// noBlackBackground is a negative flag: showing the background clears it, and
				// HideMenuBlackBackground sets it.
				AG.EM().MM().noBlackBackground = false;
			}
				break;
				
			case HideMenuBlackBackground: {
				AG.EM().MM().noBlackBackground = true;
			}
				break;
				
			case GoToMenu: {
				// Changes the view through VM with act.getView(), whereas OpenMenu adds a menu
				// through MM.
				AG.EM().VM().changeView(act.getView());
			}
				break;
				
			case SoundSFXStatus: {
				AG.EM().SM().soundSfxStatus();
			}
				break;
				
			case SoundMusicStatus: {
				AG.EM().SM().soundMusicStatus();
			}
				break;
				
			case SetMusic:{
				// The music id is value rounded to an int with QuasaRix.roundd.
				AG.EM().SM().setMusic(AGMusic.getByValue(QuasaRix_2.roundd(act.value())));
			}
				break;
			
			case PlaySound: {
				act.soundID.playSound();
			}
				break;
				
			case PlaySoundMusic:{
				act.soundID.playSoundMusic();
			}
				break;
				
			case StopMusic: {
				AG.EM().SM().stopMusic();
			}
				break;
				
			case InterchangeRotation: {
				// Targets value, then swaps value and value2 on the act, so each later run targets
				// the other angle. Example: value 0 and value2 90 target 0 now, 90 on the next
				// run, then 0 again.
				element.setObjectiveRotationAngle(act.value());
				float x = act.value();
				act.setValue(act.value2());
				act.setValue2(x);
			}
                break;
                
			case AddEffect: {
				element.addEffect(act.getActForUse().copy());
			}
			   break;
			   
			case RemoveEffects: {
				element.clearEffects();
			}
			   break;
			
			case EnableButton: {
				element.setCanTouch(true);
			}
			   break;
			
			case UnableButton: {
				element.setCanTouch(false);
			}
			   break;
			   
			case ChangeActivity:{
				element.setActivity(act.getNewActivity());
			}
			    break;
			    
			case ChangeActivityInverse:{
				element.setActivityInverse(act.getNewActivity());
			}
			    break;
			    
			case ChangeText:{
				// Shows the act's current string. When an interchange string exists, the two are
				// then swapped on the act, so the next run shows the other one. Example: with "On"
				// and "Off", the first run shows "On" and the second "Off".
				element.setText(act.getString().get());
				if (act.getInterchangeString() != null){
					AGBasicString previousString = act.getString();
					act.setString(act.getInterchangeString());
					act.setInterchangeString(previousString);
				}
			}
			    break;
			    
			// element must be an AGViewManaged, or the cast throws ClassCastException. The subview
			// is built from the act's menu, move direction, button state and boolForUse.
			case GenerateSubView:{
				((AGViewManaged)element).generateSubview(act.getMenu(), act.getMoveDirection(), act.buttonState(), act.boolForUse);
			}
			    break;
			    
			case Next: {
				element.next();
			}
			    break;
			    
			case Previous:{
				element.previous();
			}
			    break;
			
			case PauseEngineUpdate:{
				// Only sets pauseUpdateOfArrayOfArrays on AM, and UnpauseEngineUpdate clears it,
				// so each pause needs a matching unpause act.
				AG.EM().AM().pauseUpdateOfArrayOfArrays = true;
			}
			    break;
			    
			case UnpauseEngineUpdate:{
				AG.EM().AM().pauseUpdateOfArrayOfArrays = false;
			}
			    break;
			    
			case FacebookLoginLogout:{
				// A toggle on the shared AGFB instance: it logs out when connected and otherwise
				// logs in with a null follow-up activity. FacebookLoginCheckingConnection keeps
				// only the login half, and FacebookLogin passes the element's inverse activity
				// instead of null.
				if (AGFB.sharedFB().isConnected()){
					AGFB.sharedFB().logoutFB();
				}else{
					AGFB.sharedFB().loginWithMenus(null);
				}
			}
			    break;
			    
			case FacebookLoginCheckingConnection:{
				if (!AGFB.sharedFB().isConnected()){
					AGFB.sharedFB().loginWithMenus(null);
				}
			}
			    break;
			    
			case FacebookLogin:{
				AGFB.sharedFB().loginWithMenus(element.getActivityInverse());
			}
			    break;
			    
			case FacebookLogout:{
				AGFB.sharedFB().logoutFB();
				// The element's inverse activity runs right after logoutFB returns, within the
				// same call.
				element.doActivityInverse();
			}
			    break;
			    
			case FacebookInviteFriends:{
				AGFB.sharedFB().inviteFriends();
			}
			    break;
			    
			case FacebookLoadLocalUser:{
				AGFB.sharedFB().loadLocalUser();
			}
			    break;
			    
			case FacebookAskLoginPermissions:{
				// This case and the next only raise flags on the shared instance; the permission
				// requests themselves are left to whatever reads updateAskLoginPermissions and
				// updateAskPublishPermissions.
				AGFB.sharedFB().updateAskLoginPermissions = true;
			}
				break;
				
			case FacebookAskPublishPermissions:{
				AGFB.sharedFB().updateAskPublishPermissions = true;
			}
				break;
				
			case FacebookStartServerCheckPublishPermissions:{
				AGFB.sharedFB().startServerConnectionsAndCheckPublishPermissions();
			}
				break;
				
			case FacebookShareContent:{
				// Every string field is read with get(), so the link, name, caption, description,
				// picture URL and key reward must be non-null. Only the succeed and cancelled acts
				// are optional, and each is copied when present.
				AGFB.sharedFB().shareContent(
						act.getLink().get(),
						act.getName().get(),
						act.getCaption().get(),
						act.getDescription().get(),
						act.getPictureURL().get(), 
						act.getCoinsReward(),
						act.getKeyReward().get(),
						act.getSucceedShareAct() != null ? act.getSucceedShareAct().copy() : null,
						act.getCancelledShareAct() != null ? act.getCancelledShareAct().copy() : acti); 
			}
				break;
				
			case FacebookSendRequest:{
				// Unlike sharing, the title, message and data may be null here; each null is
				// passed through as null.
				AGFB.sharedFB().fbRequestWithMultiFriendSelectorUsers(
						act.og, act.requestTitle != null ? act.requestTitle.get() : null, act.requestMessage != null ? act.requestMessage.get() : null, act.usersTo, act.actionType, act.data != null ? act.data.get() : null);
			}
				break;
				
			case FacebookAskForOpenGraph:{
				AGFB.sharedFB().askForOpenGraph(act.og);
			}
				break;
				
			case FacebookSendOpenGraph:{
				AGFB.sharedFB().sendOpenGraph(act.og);
			}
				break;
			
			case Comprar: {
				// value, rounded with roundd, names the product. The selected currency's products
				// are searched first, and because the loop has no break, the last product whose
				// value matches wins. If none matches, a value in 0..ObjectStore.limit-1 falls
				// back to the global ObjectStore entry; any other value leaves objeto false and
				// nothing happens. Example: value 3.0 gives 3, and if no selected product has
				// value 3 and limit is 10, ObjectStore entry 3 is used.
				boolean objeto = false;
				AGObjectStore obs = null;
				for (int i = 0; i < AG.EM().MMC().selected.products.size(); i++){
					if (QuasaRix_2.roundd(act.value()) == AG.EM().MMC().selected.products.get(i).value){
						obs = AG.EM().MMC().selected.products.get(i);
						objeto = true;
					}
				}
				
				if (!objeto && (QuasaRix_2.roundd(act.value()) >= 0 && QuasaRix_2.roundd(act.value()) < ObjectStore.limit)){
					obs = ObjectStore.get(ObjectStore.getConstant(QuasaRix_2.roundd(act.value())));
					objeto = true;
				}
				
				if (objeto){
				   // Rewarded-video products never reach buy. When timeToEnableVideoAgain is 0 the
				   // explanation menu opens; otherwise a daily-limit information menu opens,
				   // formatted with the selected currency's name(2). Custom-interstitial products
				   // open their menu only if the player was never connected before, or if there is
				   // internet and a session.
				   if(obs.rewardedVideoAd){
					   if (QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() == 0){
						    AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdExplanation), true);
					   }else{
						   AGMenus.createInformationMenuWithAcceptActAndClose(null, AGLanguage.shared().get("daily_limit_reached"), AGBasicString.format(AGLanguage.shared().get("advantage_offer"), AG.EM().MMC().selected.name(2)), null, true, true, false, null, null);
					   }
				   }else if (obs.customInterstitialRewarded){
					   if (!AGFB.sharedFB().previousConnected() || (AGFB.sharedFB().haveInternetWithMenu() && AGFB.sharedFB().isConnectedWithMenus(AGMenus.get(AGMenus.Constants.NoFacebookSession)))){
					       AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
				       }
				   }else{
					   // A non-empty stringForUse is recorded as the offer context before buy is
					   // called. An empty one skips setContextOffer, so no context is set here.
					   if (act.stringForUse.lengt() > 0) {
						   AG.EM().ST().setContextOffer(act.stringForUse.get());
					   }

					   AG.EM().ST().buy(obs);
				   }
				}
			}
                break;
                
			case RestorePurchases: {
				AG.EM().ST().restorePurchase();
			}
                break;
                
			case CancelPurchases: {
				AG.EM().ST().cancelPurchases();
			}
                break;
                
		    case SetContextOfInAppPurchase: {
		    	AG.EM().ST().setContextOffer(act.stringForUse.get());
		    }
		        break;
		        
			case GivePurchase: {
				// Passes the product id in stringForUse straight to procesarCompra, with
				// boolForUse and a fixed true, without going through buy.
				AG.EM().ST().procesarCompra(act.stringForUse.get(), act.boolForUse, true);
			}
                break;
                
			case OpenLivesStore:{
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.LivesStore), false);
			}
			    break;
			
			case ReplenishLives: {
				replenishLives(act, element);
			}
                break;
                
			case SpendLive: {
				// Decrements the lives by one through getLives and setLives, and AddLive does the
				// same upward; neither case checks a range here.
				AG.EM().LM().setLives(AG.EM().LM().getLives() - 1);
			}
                break;
                
			case AddLive: {
				AG.EM().LM().setLives(AG.EM().LM().getLives() + 1);
			}
                break;

			case AddCurrency: {
				// value becomes a long through roundl before being passed to addCurrency along
				// with boolForUse and both strings.
				act.currency.addCurrency(QuasaRix_2.roundl(act.value()), true, true, act.boolForUse, act.stringForUse.get(), act.stringForUse2.get());
			}
                break;
                
			case SpendCurrency: {
				// For hard currency, a Gem_Sink event is logged first, with stringForUse2 under
				// the product key. The spend itself then follows for every currency, with value
				// rounded to a long, whatever the outcome of the event.
				if (act.currency.isHardCurrency){
					Map<String, Object> sinkData = new HashMap<>();
					sinkData.put("product", act.stringForUse2.get());
			
					AGYodo1Manager.shared().logEventWithParameters("Gem_Sink", sinkData);
				}

				act.currency.spendCurrency(QuasaRix_2.roundl(act.value()), true, true, act.stringForUse.get(), act.stringForUse2.get());
			}
                break;
                
			case UpdateCurrency:{//1-> moneyref, 2-> valor a sumar
				// value selects the currency and value2 is the signed amount added to its current
				// value, both rounded with QuasaRix.roundd. Example: currency 1 at 100 with value2
				// 25 becomes 125, and with value2 -20 it becomes 80.
				AG.EM().MMC().currencyByNum(QuasaRix_2.roundd(act.value())).setCurrency(
						AG.EM().MMC().currencyByNum(QuasaRix_2.roundd(act.value())).value.get().longValue() + 
						QuasaRix_2.roundd(act.value2()), true, true, false, true);
			}
                break;
                
			case OpenMenuForNeededCurrency:{//1-> moneyRef, 2->neededCurrencyToCreateTheBuyMenu
				// value picks the currency, and value2, rounded, is the amount the buy menu is
				// created for; stringForUse is passed along with it.
				AG.EM().MMC().currencyByNum(QuasaRix_2.roundd(act.value())).createMenuBuyForCantity(QuasaRix_2.roundd(act.value2()), act.stringForUse.get());
			}
                break;
                
            case AddCurrencyToAddInUpdate:{//1-> moneyRef, 2-> cantidad
            	AG.EM().MMC().currencyByNum(QuasaRix_2.roundd(act.value())).addCurrencyPendingToAdd(QuasaRix_2.roundl(act.value2()), act.boolForUse, act.stringForUse.get(), act.stringForUse2.get());
        	}
			    break;
            
            case GiveCurrencyNormalOrVisual:{//1-> moneyRef, 2-> cantidad
            	// The screen position comes from pointRef when it is set, and otherwise from
            	// floatForUse and floatForUse2; floatForUse3 is passed as the next argument.
            	// Example: with pointRef null, floatForUse 120 and floatForUse2 300, the position
            	// is (120, 300).
            	AG.EM().MMC().currencyByNum(QuasaRix_2.roundd(act.value())).giveCurrencyNormalOrVisual(QuasaRix_2.roundl(act.value2()), act.boolForUse, act.pointRef != null ? act.pointRef.x : act.floatForUse, act.pointRef != null ? act.pointRef.y : act.floatForUse2, act.floatForUse3, act.stringForUse.get(), act.stringForUse2.get());
        	}
			    break;
			
			case Wait:{//0 -> tiempo actual en segundos, 1-> tiempo a esperar, en segundos.
				// A finished timer is reset to 0 before the frame time is added, so the same act
				// can run again. Example: value2 3 with frames of 0.5 reaches 3.0 after six calls,
				// and isFinished turns true; a seventh call restarts from 0 and leaves 0.5.
				if (act.value() >= act.value2()){
					act.setValue(0);
				}
				act.setValue(act.value() + (float)AG.EM().FM().timeThisFrame);
			}
			    break;
			    
			case SaveValue:{
				act.saveValues();
			}
			    break;
			    
			case RateGame:{
				GarraRel_2.openAppInStore("net.examplestudio.game", true);
			}
			    break;
			    
			case PlayMusic:{
				AG.EM().SM().playMusic();
			}
			    break;
			    
			case AceptarDailyReward:{
				RalvaRia_2.giveGift();
			}
			    break;
			    
			case CancelarCompra:{
				AG.EM().ST().cancelarCompra();
			}
			    break;
			    
			case Reset:{
				element.reset();
			}
			    break;
			    
			case CallToAGMethod:{
				 // All behaviour comes from the act's customAct, so any custom code is supplied by
				 // the act rather than by this class.
				 act.customAct();
			}
			    break;
			    
            case SetLanguage:{
				AGLanguage.shared().setLanguage(act.getIdioma());
			}
                break;
                
            case ShowRewardedVideoAd:{
            	QuavaNo_2.shared().showRewardedVideoAdAdaptable(act.videoRewardActivity, act.stringForUse.get(), act.stringForUse2.get(), act.boolForUse);
            }
			    break;

            case RemoveNormalBanners:{
            	QuavaNo_2.shared().RemoveBanners();
			}
			    break;

			case CreateNormalBanners:{
				// Needs AG.mainActivity, unlike the other three banner cases, which take no
				// arguments.
				QuavaNo_2.shared().CreateBanners(AG.mainActivity);
			}
                break;

            case RemoveMediumRectangleBanners:{
            	QuavaNo_2.shared().RemoveMediumRectangleBanners();
			}
			    break;

			case CreateMediumRectangleBanners:{
				QuavaNo_2.shared().CreateMediumRectangleBanners();
			}
                break;
                
            case MultiFriendSelectorSelectUnselectAll:{
            	AGFB.sharedFB().selectUnselectAllFBMultiFriendSelector();
            }
			    break;
			    
            case MultiFriendSelectorManageMenu:{
            	AGFB.sharedFB().manageFBMultiFriendSelector();
			}
			    break;

			case MultiFriendSelectorActiveUsersSelection:{
				AGFB.sharedFB().activeUsersSelection();
			}
			 	break;

			case MultiFriendSelectorActiveNonUsersSelection:{
				AGFB.sharedFB().activeNonUsersSelection();
			}
				break;
			    
			case FacebookUserActiveInactiveUser:{
				// A null user skips the toggle silently; logAct reports the same case as USER
				// NULL.
				if (act.usr != null){
					act.usr.activeInactiveUser();
				}
			}
			    break;
			    
			case FacebookUserActiveInactiveNonUser:{
				if (act.usr != null){
					act.usr.activeInactiveNonUser();
				}
			}
			    break;
			
			case RequestsAcceptRequests:{
				AGFB.sharedFB().RM.acceptRequests();
			}
			    break;
			    
			case RequestsCheckAcceptedRequests:{
				AGFB.sharedFB().RM.checkAcceptedRequests();
			}
			    break;
			    
			case RequestsSelectUnselectAll:{
				AGFB.sharedFB().RM.selectUnselectAll();
			}
			    break;
			    
			case RequestsCheckAcceptPeticionesButton:{
				AGFB.sharedFB().RM.checkAcceptPeticionesButton();
			}
			    break;
			    
			case RequestsActiveUnactiveRequest:{
				// Only an AGAct carries a request, so other AGActBasic types are ignored, and so
				// are null requests.
				if (act instanceof AGAct){
					AGAct requestAct = (AGAct)act;
					if (requestAct.request != null){
						requestAct.request.activeUnactive(); 
					} 
				}
			}
			    break;
			    
			case OpenCurrencyStore:{
				act.currency.openCurrencyStore();
			}
			    break;
			    
			case ShowInterstitial:{
				QuavaNo_2.shared().showInterstitial(false, act.stringForUse.get(), act.stringForUse2.get());
			}
			    break;
			    
			case ClearAppInfoRefs:{
				// Clears explanation, actionText and activityButton on every promoted app while
				// leaving the entries in the list; the dropped objects can then be collected once
				// nothing else refers to them.
				for (int i = 0; i < QuavaNo_2.shared().agAds.getAppsToPromote().size(); i++){
					QuavaNo_2.shared().agAds.getAppsToPromote().get(i).explanation = null;
					QuavaNo_2.shared().agAds.getAppsToPromote().get(i).actionText = null;
					QuavaNo_2.shared().agAds.getAppsToPromote().get(i).activityButton = null;
				}
			}
			    break;
				
			case OpenPromotionsMenu:{
			    // Makes the primary currency the selected one before opening the menu, and the
			    // earlier selection is not restored afterwards.
			    AG.EM().MMC().selected = AG.EM().MMC().primary;
			    AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
		    }
				break;
				
			case InterstitialOfInAppPurchase:{
				// Unlike Comprar, this looks the product up only in the global ObjectStore, by
				// rounded value, and then calls promotePurchase with true and stringForUse.
				ObjectStore obs = ObjectStore.getByNum(QuasaRix_2.roundd(act.value()));
				obs.promotePurchase(true, act.stringForUse.get());
		    }
				break;
				
			case AGCompletionHandler:{
				// A null handler is skipped, so the act may carry none.
				if (act.getHandler() != null){
					act.getHandler().handleActivity();			
				}
			}
			    break;

			// The element must be an QualeLin; any other element throws ClassCastException on the
			// cast.
			case EditText:{
				((QualeLin)element).editString();
			}
			    break;
			    
			case CloseTextField:{
				QualeLin.closeTextField();
			}
			    break;
			    
			case FinishTextEditing:{
				// Works on the static AGMenus.stringRef rather than on element, so it affects
				// whichever field that reference points to at the time.
				AGMenus.stringRef.finishEditing();
			}
			    break;
							
			case OpenURL:{
				// stringForUse is parsed as a URI and opened with an ACTION_VIEW intent started
				// from AG.mainActivity, so Android picks the app that handles it.
				AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.stringForUse.get())));
			}
			    break;
			    
			case OpenTreasure:{
				// value picks the chest. OpenTreasure passes false and OpenTreasureForced passes
				// true to openTreasure; that is the only difference between the two cases.
				AGTreasureChest_2 tc = AGTreasureChest_2.getByValue(QuasaRix_2.roundd(act.value()));
				tc.openTreasure(false);
			}
			    break;
			
			case OpenTreasureForced:{
				AGTreasureChest_2 tc = AGTreasureChest_2.getByValue(QuasaRix_2.roundd(act.value()));
				tc.openTreasure(true);
			}
			    break;
			  
			case EnmarcadoBoton:{
				// Both framing cases call enmarcaElemento on element, with true for EnmarcadoBoton
				// and false for EnmarcadoSinBoton. EnmarcaOnUpdate instead sets enmarcaOnUpdate on
				// the element and copies boolForUse into checksMenuWhenEnmarca.
				AG.EM().AM().enmarcaElemento(element, true);
			}
			    break;
			    
			case EnmarcadoSinBoton :{
				AG.EM().AM().enmarcaElemento(element, false);
			}
			    break;
			    
			case EnmarcaOnUpdate:{
				element.enmarcaOnUpdate = true;
				element.checksMenuWhenEnmarca = act.boolForUse;
			}
			    break;
			    
			case OpenGameCenter:{
				GM.G().openGameCenter();
			}
			    break;
			    
			case OpenGameCenterLeaderBoard:{
				// An empty stringForUse opens the general leaderboard; any other string is passed
				// as a specific leaderboard id.
				if (act.stringForUse.get().length() > 0){
					GM.G().showSpecificGameCenterLeaderBoard(act.stringForUse.get());	
				}else{
					GM.G().showGameCenterLeaderBoard();
				}
			}
			    break;
			    
			case OpenGameCenterAchievements:{
				GM.G().showGameCenterAchievements();
			}
			    break;
			case MoreGames:{
				// Logs open_more_games with no parameters before opening the fixed store URL.
				PrileRel_2.shared().logEvent("open_more_games", null);
				GarraRel_2.openURL("https://play.google.com/store/apps/developer?id=Example+Developer");
			}
			    break;
			    
			case ChangeInteger:{
				// value, rounded, is stored in integerRef. A missing reference only logs an error
				// and changes nothing.
				if (act.integerRef != null){
					act.integerRef.set(QuasaRix_2.roundd(act.value()));
				}else{
					AGBasicString.log("ERROR - Referencia NULL a la hora de cambiar un AGNumber referenciado desde AGObjective.ChangeInteger.");
				}
			}
			    break;
			    
			case TakeImageFromGallery:{
				  AG.EM().PHOTO().takeImageFromGallery();
			}
			    break;
			    
			case TakeImageFromCamera:{
				  AG.EM().PHOTO().takeImageFromCamera();
			}
			    break;
			    
			case SendMail: {
				AG.EM().EMAIL().sendEmailTo(act.stringForUse.get(), act.stringForUse2.get());
			}
                break;

			case BlockTouches:{
				// Sets the engine-wide blockTouches flag. UnblockTouches clears it, and nothing in
				// this class clears it on its own.
				AG.EM().blockTouches = true;
			}
			    break;

			case UnblockTouches:{
				AG.EM().blockTouches = false;
			}
			    break;

			case PrileRel_SendCustomLog:{
				// stringForUse is the event name. An attribute bundle is attached only when
				// stringForUse2 is non-empty; otherwise null parameters are sent.
				if (act.stringForUse2.lengt() > 0) {
					Bundle info = new Bundle();
					info.putString("attribute", act.stringForUse2.get());
					PrileRel_2.shared().logEvent(act.stringForUse.get(), info);
				}
				else{
					PrileRel_2.shared().logEvent(act.stringForUse.get(), null);
				}
			}
			    break;

			case MissionTakeReward:{
				AGMission.get(QuasaRix_2.roundd(act.value())).completeAndTakeReward();
			}
			    break;

			case DownloadAGlocalPromotionsSelected:{
				AGLocalPromotions.getByValue(QuasaRix_2.roundd(act.value())).download();
			}
			    break;

			case EnablePrivacyData:{
				AGAdsPrivacy.shared().setConsent(true);
			}
			    break;

			case DisablePrivacyData:{
				AGAdsPrivacy.shared().setConsent(false);
			}
			    break;

			case NotificationsStatus:{
				// Flips the stored Notifications_Status flag, which reads as true when it was
				// never saved. Notifications are cleared only when the flag was true, that is,
				// when this call turns them off. Example: the first use reads true, saves false
				// and clears notifications; the next use saves true and clears nothing.
				boolean status = AGInformationManager.getBoolean("Notifications_Status", true);
				AGInformationManager.saveBoolean("Notifications_Status", !status);

				if (status) {
					GarraRel_2.clearNotifications();
				}
			}
			    break;

			case OpenOfferwall:{
				// An empty stringForUse falls back to the DefaultOfferWall placement name.
				if (act.stringForUse.lengt() > 0){
					QuavaNo_2.shared().openOfferwall(act.stringForUse.get());
				}else{
					QuavaNo_2.shared().openOfferwall("DefaultOfferWall");
				}
			}
			    break;

			case ShowDynamicInfo:{
				// Any earlier element with the id dinamyc_information in arrayElementosSuperiores
				// is flagged eliminat first, so repeated calls do not stack panels. The id here
				// must match the setID call below exactly.
				for (int i = 0; i < AG.EM().AM().arrayElementosSuperiores.size(); i++){
					if (AGBasicString.compareStrings(AG.EM().AM().arrayElementosSuperiores.get(i).getID(), "dinamyc_information")){
						AG.EM().AM().arrayElementosSuperiores.get(i).eliminat = true;
					}
				}

				// The panel spans the canvas width, is 15% of that width tall, and is centred at
				// half the width and three quarters of the height; the text box is 8 less in
				// height. Example: a 1000 by 2000 canvas gives a panel centred at (500, 1500),
				// sized 1000 by 150, with a text area of 1000 by 142.
				AGComposedElement infoElement = new AGComposedElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.75f), 1.0f);
				infoElement.setUpdateSpeed(35);
				infoElement.shape.size.width = AG.EM().SCM().canvasWidth();
				infoElement.shape.size.height = AG.EM().SCM().canvasWidth() * 0.15f;
				infoElement.setColorAndObjective(AGColor.AGColorBlackTransparent62_5);
				QualeLin stringText = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.75f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 1.0f, infoElement.shape.size.height - (8)), act.stringForUse.get());
				stringText.setTextSizeAndObjective(0.75f);
				infoElement.addElement(stringText);
				infoElement.setID("dinamyc_information");
				// The panel starts at size ratio 0.5. It then gets three queued acts: Size with
				// 1.0, Wait with 0.0 and 3.0, and DeleteElement. Its removal is therefore driven
				// by this class's own Wait and DeleteElement cases.
				infoElement.setSizeAndObjective(0.5f);
				infoElement.addObjective(new AGAct(AGObjective.get(Constants.Size), true, 1.0f, 0));
				infoElement.addObjective(new AGAct(AGObjective.get(Constants.Wait), true, 0.0f, 3.0f));
				infoElement.addObjective(new AGActBasic(AGObjective.get(Constants.DeleteElement)));

				AG.EM().AM().arrayElementosSuperiores.add(infoElement);
			}
			    break;

            case KTPlay_Community_Open:{
				AGYodo1Manager.shared().openCommunity();
			}
			    break;

			case GiveMegaCofre:{
				GM.G().giveMegaCofre();
			}
			    break;

			case SetMegaCofreButtonAvailability:{
				GM.G().disableButtonAvisoMegacofre = act.boolForUse;
			}
			    break;

			case ContactUsOpenMenu:{
				// The menu opens only when the email helper reports that mail can be sent;
				// otherwise nothing is added.
				if (AG.EM().EMAIL().canSendEmailWithMenu()){
					AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.ContactUs), true);
				}
			}
			    break;

			case ContactUsComposeEmail:{
				// act.references must hold, in this order, the subject, sender and description
				// text fields, followed by the three elements revealed when each of them is
				// invalid. A shorter list, or other types, throws on get or on the casts.
				QualeLin subject = (QualeLin)act.references.get(0);
				QualeLin emailFrom = (QualeLin)act.references.get(1);
				QualeLin description = (QualeLin)act.references.get(2);
				TorlaNix_2 rNombre = (TorlaNix_2)act.references.get(3);
				TorlaNix_2 rEmail = (TorlaNix_2)act.references.get(4);
				TorlaNix_2 rTexto = (TorlaNix_2)act.references.get(5);

				// All three checks run before any decision, so every invalid field shows its hint
				// at once. The description must be longer than 30 characters. Example: an empty
				// sender and a 25-character description reveal rEmail and rTexto together, and
				// nothing is sent.
				boolean nombre = true;
				boolean email = true;
				boolean texto = true;

				if (subject.text.lengt() <= 0){
					rNombre.setIsHidden(false);
					nombre = false;
				}

				if (emailFrom.text.lengt() <= 0){
					rEmail.setIsHidden(false);
					email = false;
				}

				if (description.text.lengt() <= 30){
					rTexto.setIsHidden(false);
					texto = false;
				}

				if (nombre && email && texto) {
					String version = "";
					// A failed package lookup leaves version as the empty string and only prints
					// the stack trace, so the mail is still composed.
					try {
						PackageInfo packageInfo = AG.context.getPackageManager().getPackageInfo(AG.context.getPackageName(), 0);
						version = packageInfo.versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}

					// The %@ placeholders are filled in order: the description, the localised
					// dont_modify and name labels, the subject text, a fixed app name, the
					// version, the Android release and the device model.
					String body = AGBasicString.format("%@ \n \n \n %@: \n - \n %@: %@ \n ID: %@ \n Version: %@ \n OS: Android, %@ \n Device: %@", description.getText(), AGBasicString.capitalize(AGLanguage.shared().get("dont_modify")), AGBasicString.capitalize(AGLanguage.shared().get("name")), subject.getText(), "Bubbles Cannon", version, Build.VERSION.RELEASE, Build.MODEL);

					// The business token line and the player id line are each appended only when
					// their session exists, and a closing dash line always ends the body.
					if (AGFB.sharedFB().isConnected()) {
						body = AGBasicString.format("%@ \n FB-id: %@", body, AGFB.sharedFB().localUser.token_for_business);
					}

					if (PlayFab.shared().isLoggedIn){
						body = AGBasicString.format("%@ \n User-id: %@", body, PlayFab.shared().playerID.get());
					}

					body = AGBasicString.format("%@ \n -", body);

					AG.EM().EMAIL().sendEmailToWithBody("suggest@studio.example", emailFrom.getText(), body);

					// The ContactUs menu is removed only on the path where all three checks
					// passed, so invalid input leaves the form open with its hints visible.
					AG.EM().MM().removeMenu(AGMenus.Constants.ContactUs.value);
				}
			}
			    break;

			case CloseApplication:{
				AG.mainActivity.closeApp();
			}
			    break;

			default:
				break;
		}
	}
	
	@Override
	public boolean isFinished(AGActBasic act, TorlaNix_2 element) {
		// Tells the caller whether the act is complete after activityObjective. Constants not
		// listed, including every one-shot action, return true at once. Listed cases compare
		// floats with ==, so they finish only when the element lands exactly on the target.
		// CenterAdder and MoveObjectiveCenter compare the centre with the objective centre,
		// SizeReferenced compares with the value2 written by activityObjective, and DeleteElement
		// and Wait check the act's own counters.
		switch (getConstant(value)) {
			case Null:
				return true;
	
			case Center:
				return( (element.shape.center.x == act.value() && element.shape.center.y == act.value2()) );
	
			case CenterAdder:
				return ((element.shape.center.x == element.getObjectiveCenter().x && element.shape.center.y == element.getObjectiveCenter().y));
	
			case MoveObjectiveCenter:
				return ((element.shape.center.x == element.getObjectiveCenter().x && element.shape.center.y == element.getObjectiveCenter().y));
	
			case Size:
				return ((element.shape.size.ratio == act.value()));
	
			case SizeReferenced:
				return ((element.shape.size.ratio == act.value2()));
	
			case Rotation:
				return ((element.getRotationAngle() == act.value()));
	
			case RotationAndObjective:
				return ((element.getRotationAngle() == act.value()));
	
			// Finishes when the current colour, as a whole, compares equal to the objective
			// colour.
			case AddColorObjectives:
				return ((element.getColor().compare(element.getObjectiveColor())));
	
			case TextSizeObjective:
				return ((element.getTextSize() == act.value()));
	
			case DeleteElement:
				return act.floatForUse <= 0;
			
			case Wait:
				return act.value() >= act.value2();
	
			default:
				return true;
		}
	}
	
	/**
	 * Called from the ReplenishLives case. Buying is allowed if the player was never connected
	 * before, or if there is internet and a session; fbSession records that second path and is
	 * passed to spendCurrency. If the primary currency can pay the Pack_Lives cost, it is spent,
	 * lives are refilled and two objectives are queued: the LivesAdded menu, then DeleteElement.
	 * Otherwise a buy menu for that cost opens. When the gate fails, nothing happens.
	 */
	public void replenishLives(AGActBasic act, TorlaNix_2 element){
		boolean flag = true;
		boolean fbSession = false;
		if (!AGFB.sharedFB().previousConnected()){
			flag = true;
		}else{
			if (AGFB.sharedFB().haveInternetWithMenu() && AGFB.sharedFB().isConnectedWithMenus(AGMenus.get(AGMenus.Constants.NoFacebookSession))){
				flag = true;
				fbSession = true;
			}else{
				flag = false;
			}
		}
		
		if (flag){
			if (AG.EM().MMC().primary.canSpend(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated())){
				AG.EM().MMC().primary.spendCurrency(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated(), true, fbSession, "Lives Menu", "Replenish Lives");
				AG.EM().LM().replenishLives();
				element.setCanTouch(false);
				// With touches disabled, the element cannot trigger this purchase again while the
				// two queued objectives run.
				element.addObjective(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.LivesAdded), true));
				element.addObjective(new AGActBasic(AGObjective.get(Constants.DeleteElement)));
			}else{
				AG.EM().MMC().primary.createMenuBuyForCantity(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated(), "Replenish Lives");
			}
		}
	}
	
	@Override
	public void logAct(AGActBasic act, TorlaNix_2 element) {
		// Writes a one-line trace per constant through AGBasicString.log. Constants without a
		// case, such as Null, CenterAndObjective, MoveCenter and every currency case except
		// UpdateCurrency, print nothing. The colour cases follow the name with the colour's own
		// log.
		switch (getConstant(value)) {
			case Center:
				AGBasicString.log("Center-. X: %f, Y: %f", act.value(), act.value2());
				break;
	
			case CenterAdder:
				// Logs the offset, the current centre and their sum, which is the same sum
				// activityObjective sets as the objective centre.
				AGBasicString.log("Center Adder-. Add X: %f, Add Y: %f, Center X: %f, Center Y: %f, Result X: %f, Result Y: %f", act.value(), act.value2(), element.shape.center.x, element.shape.center.y, element.shape.center.x + act.value(), element.shape.center.y + act.value2());
				break;
	
			case Size:
				AGBasicString.log("Size-. %f", act.value());
				break;
	
			case SizeReferenced:
				AGBasicString.log("SizeReferenced");
				break;
	
			case RotationAndObjective:
				AGBasicString.log("RotationAndObjective-. %f", act.value());
				break;
	
			case Rotation:
				AGBasicString.log("Rotation-. %f", act.value());
				break;
	
			case ColorRatio:
				AGBasicString.log("ColorRatio-. %f", act.value());
				break;
	
			case Hide:
				AGBasicString.log("Hide-.");
				break;
	
			case Show:
				AGBasicString.log("Show-.");
				break;
	
			case HideUnhide:
				AGBasicString.log("HideUnhide-.");
				break;
	
			case Color:
				AGBasicString.log("Color");
				act.getColor().log();
				break;
	
			case ColorObjective:
				AGBasicString.log("ColorObjective");
				act.getColor().log();
				break;
	
			case ColorAndObjective:
				AGBasicString.log("ColorAndObjective");
				act.getColor().log();
				break;
	
			case AddColor:
				AGBasicString.log("AddColor");
				act.getColor().log();
				break;
	
			case AddColorObjectives:
				AGBasicString.log("AddColorObjectives");
				act.getColor().log();
				break;
	
			case TextSize:
				AGBasicString.log("TextSize-. %f", act.value());
				break;
	
			case TextSizeObjective:
				AGBasicString.log("TextSizeObjective-. %f", act.value());
				break;
	
			case TextSizeAndObjective:
				AGBasicString.log("TextSizeAndObjective-. %f", act.value());
				break;
	
			case HideElementOfArray:
				AGBasicString.log("HideElementOfArray");
				break;
	
			case DeleteElement:
				AGBasicString.log("DeleteElement");
				break;
	
			case DeleteElements:
				AGBasicString.log("DeleteElements");
				break;
	
			case AddElements:
				AGBasicString.log("AddElements");
				break;
	
			case ChangeTexture:
				AGBasicString.log("ChangeTexture");
				break;
	
			case SetUpdateSpeed:
				AGBasicString.log("SetUpdateSpeed");
				break;
			
			case OpenMenu:
				AGBasicString.log("OpenMenu");
				break;
	
			case CloseMenu:
				AGBasicString.log("CloseMenu");
				break;
			
			case RemoveAllMenus:
				AGBasicString.log("RemoveAllMenus");
				break;
			
			case GoToMenu:
				AGBasicString.log("GoToMenu");
				break;

			case SoundSFXStatus:
				AGBasicString.log("SoundSFXStatus");
				break;
	
			case SoundMusicStatus:
				AGBasicString.log("SoundMusicStatus");
				break;
	
			case InterchangeRotation:
				AGBasicString.log("InterchangeRotation");
				break;
	
			case AddEffect:
				AGBasicString.log("AddEffect");
				break;
	
			case RemoveEffects:
				AGBasicString.log("RemoveEffects");
				break;
	
			case EnableButton:
				AGBasicString.log("EnableButton");
				break;
	
			case UnableButton:
				AGBasicString.log("UnableButton");
				break;
				
			case ChangeActivity:
				AGBasicString.log("ChangeActivity");
				break;
				
			case ChangeActivityInverse:
				AGBasicString.log("ChangeActivityInverse");
				break;
				
			case ChangeText:
				AGBasicString.log("ChangeText-. text: %@", act.getString().get());
				break;	
	
			case GenerateSubView:
				AGBasicString.log("GenerateSubView");
				break;
	
			case Next:
				AGBasicString.log("Next");
				break;
	
			case Previous:
				AGBasicString.log("Previous");
				break;
	
			case FacebookLogin:
				AGBasicString.log("FacebookLogin");
				break;
			    
			case FacebookLogout:
				AGBasicString.log("FacebookLogout");
				break;
	
			case FacebookInviteFriends:
				AGBasicString.log("FacebookInviteFriends");
				break;
				
			case FacebookLoadLocalUser:
				AGBasicString.log("FacebookLoadLocalUser");
				break;
				
			case FacebookAskLoginPermissions:
				AGBasicString.log("FacebookAskLoginPermissions");
				break;
				
			case FacebookStartServerCheckPublishPermissions:
				AGBasicString.log("FacebookStartServerCheckPublishPermissions");
				break;
				
			case FacebookShareContent:
				AGBasicString.log("FacebookShareContent");
				break;
				
			case FacebookSendRequest:
				AGBasicString.log("FacebookSendRequest");
				break;
				
			case FacebookAskForOpenGraph:
				AGBasicString.log("FacebookAskForOpenGraph");
				break;
				
			case FacebookSendOpenGraph:
				AGBasicString.log("FacebookSendOpenGraph");
				break;
				
			case Comprar:
				AGBasicString.log("Comprar");
				break;
				
			case RestorePurchases:
				AGBasicString.log("RestorePurchases");
				break;
			    
			case CancelPurchases:
				AGBasicString.log("CancelPurchases");
				break;
	
			case OpenLivesStore:
				AGBasicString.log("OpenLivesStore");
				break;
			
			case ReplenishLives:
				AGBasicString.log("ReplenishLives");
				break;
			
			case SpendLive:
				AGBasicString.log("SpendLive");
				break;
				
			case AddLive:
				AGBasicString.log("AddLive");
				break;
			    		
			case UpdateCurrency:
				// Logs the rounded currency number and amount exactly as the UpdateCurrency case
				// applies them.
				AGBasicString.log("UpdateCurrency %d with value %d", QuasaRix_2.roundd(act.value()), QuasaRix_2.roundd(act.value2()));
				break;
			
			case SaveValue:
				AGBasicString.log("SaveValue");
				break;
	
			case RateGame:
				AGBasicString.log("RateGame");
				break;
				
			case PlayMusic:
				AGBasicString.log("PlayMusic");
				break;
				
			case AceptarDailyReward:
				AGBasicString.log("AceptarDailyReward");
				break;
				
			case CancelarCompra:
				AGBasicString.log("CancelarCompra");
				break;
				
			case Wait:
				AGBasicString.log("Wait");
				break;
				
			case Reset:
				AGBasicString.log("Reset");
				break;
				
			case CallToAGMethod:
				AGBasicString.log("CallToAGMethod");
				break;
			    
			case SetLanguage:
				AGBasicString.log("SetLanguage");
				break;
			    
			case ShowRewardedVideoAd:
				AGBasicString.log("ShowRewardedVideoAd");
				break;
			    
			case RemoveNormalBanners:
				AGBasicString.log("RemoveNormalBanners");
				break;
			    
			case CreateNormalBanners:
				AGBasicString.log("CreateNormalBanners");
				break;
			    
			case RemoveMediumRectangleBanners:
				AGBasicString.log("RemoveMediumRectangleBanners");
				break;
			    
			case CreateMediumRectangleBanners:
				AGBasicString.log("CreateMediumRectangleBanners");
				break;
			    
			case MultiFriendSelectorSelectUnselectAll:
				AGBasicString.log("MultiFriendSelectorSelectUnselectAll");
				break;
			    			    
			case MultiFriendSelectorManageMenu:
				AGBasicString.log("MultiFriendSelectorManageMenu");
				break;
			    
			case MultiFriendSelectorActiveUsersSelection:
				AGBasicString.log("MultiFriendSelectorActiveUsersSelection");
				break;
			    
			case MultiFriendSelectorActiveNonUsersSelection:
				AGBasicString.log("MultiFriendSelectorActiveNonUsersSelection");
				break;
			    
			case FacebookUserActiveInactiveUser:{
				if (act.usr != null){
					AGBasicString.log("FacebookUserActiveInactiveUser");
				}else{
					AGBasicString.log("USER NULL! FacebookUserActiveInactiveUser");
				}
			}
				break;
			    
			case FacebookUserActiveInactiveNonUser:{
				if (act.usr != null){
					AGBasicString.log("FacebookUserActiveInactiveNonUser");
				}else{
					AGBasicString.log("USER NULL! FacebookUserActiveInactiveNonUser");
				}
			}
				break;
				
			case RequestsAcceptRequests:{
				AGBasicString.log("RequestsAcceptRequests");
			}
				break;
			
			case RequestsCheckAcceptedRequests:{
				AGBasicString.log("RequestsCheckAcceptedRequests");
			}
				break;
			    
			case RequestsSelectUnselectAll:{
				AGBasicString.log("RequestsSelectUnselectAll");
			}
				break;
			    
			case RequestsCheckAcceptPeticionesButton:{
				AGBasicString.log("RequestsCheckAcceptPeticionesButton");
			}
			    break;
			    
			case RequestsActiveUnactiveRequest:{
				AGBasicString.log("RequestsActiveUnactiveRequest");
			}
			    break;
			    
		    default:
		    	break;
		}
	}
}
