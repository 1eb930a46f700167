package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DallaTix.AGFB;
import DallaTix.AGFBRequest;
import DallaTix.AGFBRequestButton;
import DallaTix.AGFBRequestsManager;
import DallaTix.DallaTixUser;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import QualeLin.QualeLin;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

public class AGMenus extends AGMenu
{
	/**
	 * Builds a scrolling list of Facebook friends whose app_user equals user, with one toggle
	 * button per friend. The viewport is 400 high minus twice |offset|, and its center moves by
	 * offset. For example, offset -30 gives height 340, centered 30 lower. An empty friends list
	 * yields an empty scroller.
	 */
	public static AGViewScrollingElement createUsersScrollingMenu(TorlaNix_2 ref, boolean user, float offset)
	{
		AGViewScrollingElement arrayToReturn = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.05f + offset), AG2DSize.AG2DSizeMake(576.0f, 400.0f - ((offset < 0) ? -offset : offset) * 2.0f), AG2DRect.AG2DRectNull);
		
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();
		
		for (int i = 0; i < AGFB.sharedFB().friends.size(); i++)
		{
			DallaTixUser userToCreate = AGFB.sharedFB().friends.get(i);
			// These resets run for every friend, even those filtered out below. The user-side
			// flags are only touched for friends that are shown.
			userToCreate.selectedNonUser = false;
			userToCreate.activedNonUser = false;
			
			if (userToCreate.app_user == user)
			{
				// Shown friends start selected and active, so every listed entry begins ticked.
				if (user)
				{
					userToCreate.selectedUser = true;
					userToCreate.activedUser = true;

					userToCreate.refTickUser = null;
				}
				else
				{
					userToCreate.selectedNonUser = true;
					userToCreate.activedNonUser = true;

					userToCreate.refTickNonUser = null;
				}

				RenlaLioComposed buttonUser = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(270.0f, 76.0f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.8f);
				arrayToSet.add(buttonUser);

				// The icon's x position depends on the width of the friend's picture, so wider
				// pictures push it right. The picture and the tick are later centered on copies of
				// the positions worked out here.
				AGDrawableElement facebookIcon = new AGDrawableElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake((buttonUser.shape.center.x - buttonUser.shape.size.width * 0.5f) + (userToCreate.userImage.original.size.width * 0.5f) * 0.9f + buttonUser.shape.size.width * 0.25f, 0.0f), 0.8f);
				buttonUser.addElement(facebookIcon);

				AGComposedElement compositedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f);
				compositedElement.elements.refTexture = AG.EM().TM().textureOnline;

				buttonUser.addElement(compositedElement);
				compositedElement.addElement(new AGIcon(userToCreate.userImage, facebookIcon.shape.center.copy(), 0.9f));

				AGDrawableElement otherCompositedElement = new AGDrawableElement(AGConstants.textureRectanguloGrisOvalado, AG2DPoint.AG2DPointMake((buttonUser.shape.center.x - buttonUser.shape.size.width * 0.5f) + 22.5f + buttonUser.shape.size.width * 0.05f, 0.0f), 0.55f);
				otherCompositedElement.shape.size.width *= 0.9f;
				buttonUser.addElement(otherCompositedElement);

				AGIcon pic = new AGIcon(Tx.textureIconPositive, otherCompositedElement.shape.center.copy(), 0.6f);
				buttonUser.addElement(pic);

				// The tick icon is stored on the friend so the toggle objective can reach the icon
				// of this button.
				if (user)
				{
					userToCreate.refTickUser = pic;
				}
				else
				{
					userToCreate.refTickNonUser = pic;
				}

				AGActComposed buttonActivity = new AGActComposed(false);

				if (user)
				{
					// The toggle objective gets the friend through usr. It is added before
					// MultiFriendSelectorManageMenu, so the menu update sees the toggled state.
					AGActBasic activeDeactiveSelected = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveUser));
					activeDeactiveSelected.usr = userToCreate;
					buttonActivity.addObjective(activeDeactiveSelected);
				}
				else
				{
					AGActBasic activeDeactiveSelected = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveNonUser));
					activeDeactiveSelected.usr = userToCreate;
					buttonActivity.addObjective(activeDeactiveSelected);
				}

				buttonActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));

				buttonUser.setActivity(buttonActivity);

				QualeLin name = new QualeLin(AG2DPoint.AG2DPointMake(buttonUser.shape.center.x + buttonUser.shape.size.width * 0.22f, buttonUser.shape.center.y), AG2DSize.AG2DSizeMake(buttonUser.shape.size.width * 0.53f, buttonUser.shape.size.height * 0.8f), userToCreate.first_name);
				name.alignment = QualeLinAlign.IzquierdaCentrado;
				name.setTextSizeAndObjective(0.8f);

				buttonUser.addElement(name);
			}
		}
		
		arrayToReturn.addArray(arrayToSet, false, false, false, 0.0f);
		
		return arrayToReturn;
	}

	/**
	 * Builds a title plus one message, placed 16% of ref's height below its center and 86% of its
	 * width wide.
	 */
	public AGArrayList<TorlaNix_2> menuAllFullMessagesFB(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("all_full"));

		arrayToSet.add(title);

		QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.16f), AG2DSize.AG2DSizeMake(ref.shape.size.width * 0.86f, ref.shape.size.height * 0.5f), AGLanguage.shared().get("all_full_message"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1.0f);
		message.haveShadow = false;

		arrayToSet.add(message);

		return arrayToSet;
	}

	/**
	 * Lists pending requests with accept and select-all controls. When there are none, it shows a
	 * notice and an invite-friends button instead.
	 */
	public AGArrayList<TorlaNix_2> menuPeticionesMenu(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("PeticionesTitle"));
		arrayToSet.add(title);

		if ( AGFB.sharedFB().RM.haveRequests())
		{
			AGArrayList<TorlaNix_2> buttonsElements = new AGArrayList<TorlaNix_2>();

			for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++)
			{
				// References from any earlier build of this menu are cleared before a new button
				// is made from the same request.
				AGFBRequest petition = AGFB.sharedFB().RM.requests.get(i);
				petition.activityRef = null;
				petition.buttonRef = null;

				AGFBRequestButton button = new AGFBRequestButton(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(500.0f, 115.0f), petition);
				buttonsElements.add(button);
			}

			// Both names refer to the same scroller. Request buttons are stacked with 6 units
			// between them.
			AGViewScrollingElement newContainer;
			AGViewScrollingElement container = newContainer = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + ref.shape.size.height * 0.01f), AG2DSize.AG2DSizeMake(520.0f, 480.0f), AG2DRect.AG2DRectNull);

			container.addArray(buttonsElements, false, false, false, 6.0f);

			arrayToSet.add(newContainer);

			RenlaLioComposed acceptButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x - 100.0f, ref.shape.center.y - 285.0f), AG2DSize.AG2DSizeMake(300.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

			QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(acceptButton.shape.center.x, acceptButton.shape.center.y), AG2DSize.AG2DSizeMake(acceptButton.shape.size.width * 0.75f, acceptButton.shape.size.height * 0.75f), AGLanguage.shared().get("accept"));
			text.haveShadow = false;
			text.alignment = QualeLinAlign.Center;
			text.setTextSizeAndObjective(1.15f);
			text.strokeSize = 1.0f;
			text.setColorAndObjective(AGColor.AGColorWhite);

			acceptButton.addElement(text);

			acceptButton.applyColorAndObjectiveValue(0.5f);
			// The accept button starts dimmed to 0.5 and untouchable. It is registered in a static
			// field so that checkAcceptPeticionesButton at the end of this branch can enable it.
			// The field must be set before that call.
			acceptButton.setCanTouch(false);

			AGFBRequestsManager.acceptPeticionesButtonRef = acceptButton;
			AGActComposed buttonActivity = new AGActComposed(false);
			buttonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
			// Requests are accepted first, then the menu closes.
			buttonActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsAcceptRequests)));
			buttonActivity.addObjective(closeMenuFunction(menu, drawable));
			acceptButton.setActivity(buttonActivity);

			arrayToSet.add(acceptButton);

			RenlaLioComposed selectAllButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 286.0f), AG2DSize.AG2DSizeMake(200.0f, 88.0f), null, AGColor.AGColorWhite, 1.0f);
			arrayToSet.add(selectAllButton);

			QualeLin selALL = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 310.0f), AG2DSize.AG2DSizeMake(190.0f, 54.0f), AGLanguage.shared().get("SelectAll"));
			selALL.haveShadow = false;
			selALL.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			selALL.setTextSizeAndObjective(0.9f);

			arrayToSet.add(selALL);

			RenlaLioComposed tickButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 264.0f), AG2DSize.AG2DSizeMake(45.0f, 45.0f), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
			selectAllButton.addElement(tickButton);
			// Touches on the tick square are turned off so they land on the select-all button
			// around it.
			tickButton.setCanTouch(false);

			AGIcon tick = new AGIcon(Tx.textureIconPositive, tickButton.shape.center.copy(), 0.6f);
			selectAllButton.addElement(tick);
			// The request manager keeps this tick so it can hide or show it when select-all is
			// toggled.
			AGFBRequestsManager.tickToHide = tick;

			AGActComposed actSelectAll = new AGActComposed(false);
			actSelectAll.setSound(AGSound.get(AGSound.Constants.PopupClick));
			actSelectAll.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsSelectUnselectAll)));
			selectAllButton.setActivity(actSelectAll);

			// Runs last, after the accept button and tick are registered, so the accept button's
			// initial state matches the current selection.
			AGFB.sharedFB().RM.checkAcceptPeticionesButton();
		}
		else
		{
			// With no requests, a notice and an invite-friends button take the place of the list
			// and the accept and select-all controls.
			QualeLin aviso = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + 40.0f), AG2DSize.AG2DSizeMake(ref.shape.size.width - 192.0f, 80.0f), AGLanguage.shared().get("textNoMsg"));
			aviso.setTextSizeAndObjective(1.4f);
			aviso.strokeSize = 1.0f;
			aviso.shadowOffset.setValues(2.0f, -3.0f);

			arrayToSet.add(aviso);

			RenlaLioComposed inviteFriendsButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 120.0f), AG2DSize.AG2DSizeMake(380.0f, 90.0f), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);

			QualeLin ifText = new QualeLin(AG2DPoint.AG2DPointMake(inviteFriendsButton.shape.center.x + 25.0f, inviteFriendsButton.shape.center.y), AG2DSize.AG2DSizeMake(inviteFriendsButton.shape.size.width * 0.7f, inviteFriendsButton.shape.size.height * 0.64f), AGLanguage.shared().get("InviteFriends"));
			ifText.setTextSizeAndObjective(1.1f);
			GMMenu.configureTextForMenu(ifText);

			inviteFriendsButton.addElement(ifText);

			AGDynamicElement ifIcon = new AGDynamicElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(inviteFriendsButton.shape.center.x - 148.0f, inviteFriendsButton.shape.center.y), 1.05f);
			ifIcon.setRotationAndObjective(-10.0f);

			inviteFriendsButton.addElement(ifIcon);
			inviteFriendsButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookInviteFriends)));

			arrayToSet.add(inviteFriendsButton);
		}

		return arrayToSet;
	}

	/**
	 * Builds the restore-purchases explanation and button.
	 */
	public AGArrayList<TorlaNix_2> menuRestorePurchases(TorlaNix_2 ref, TorlaNix_2 drawable)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + ref.shape.size.height * 0.0275f), AG2DSize.AG2DSizeMake(526.0f, 180.0f), AGLanguage.shared().get("RestoreWording"));
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.setColorAndObjective(AGColor.AGColorTextBase);
		text.haveShadow = false;

		arrayToSet.add(text);

		RenlaLioComposed restoreButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.32f), AG2DSize.AG2DSizeMake(390.0f, 90.0f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);

		QualeLin restoreText = new QualeLin(restoreButton.shape.center.copy(), restoreButton.shape.size.copy(), AGLanguage.shared().get("Restore"));
		restoreText.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(restoreText);

		restoreButton.addElement(restoreText);

		restoreButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RestorePurchases)));

		arrayToSet.add(restoreButton);

		// Rescales the text and button by the drawable's ratio. The title is added after this
		// call, so that call does not change it.
		applySize(arrayToSet, drawable.shape.size.ratio);

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("RestorePurchases"));
		arrayToSet.add(title);

		return arrayToSet;
	}

	/**
	 * A title and a spinning waiter 40 below ref's center. It has no button, so it has no way to
	 * close itself.
	 */
	public AGArrayList<TorlaNix_2> menuWaiting(TorlaNix_2 ref, TorlaNix_2 drawable)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("Waiting"));
		arrayToSet.add(title);

		TorlaNix_2 waiter = GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 40.0f), 1.2f, AGConstants.ballBlack);

		arrayToSet.add(waiter);

		return arrayToSet;
	}

	/**
	 * Builds a failure popup with the store icon, a message and an OK button.
	 */
	public AGArrayList<TorlaNix_2> menuFailedPurchaseItem(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("FailedGoldBuy"));
		
		arrayToSet.add(title);

		// The glow and the store icon share one center, 86 above the middle of ref.
		arrayToSet.add(createBrillo(ref.shape.center.x, ref.shape.center.y + 86.0f));
		
		arrayToSet.add(AG.EM().ST().getRef().icon(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + 86.0f), 150.0f, 150.0f, 180.0f, 180.0f));

		AGComposedElement containerComposed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 140.0f), 1.0f);
		// Blue base panel 464 by 120, 140 below center. The message inside it is centered on the
		// same point.
		containerComposed.initWithComposedTexture(Tx.textureMenuBlueBase, containerComposed.elements, 464.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
		arrayToSet.add(containerComposed);

		QualeLin message = new QualeLin(containerComposed.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGLanguage.shared().get("FailedPurchase"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1.0f);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		arrayToSet.add(message);

		// One full-width confirm button. Its only activity is closing this menu.
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 274.0f), AG2DSize.AG2DSizeMake(464.0f, 100.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		button.setActivity(closeMenuFunction(menu, drawable));

		arrayToSet.add(button);

		// Brightened after being added to the list and before its label is attached.
		button.applyBright();
		
		QualeLin ok = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		ok.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(ok);
		
		button.addElement(ok);

		return arrayToSet;
	}

	/**
	 * Builds a success popup that shows the purchased element, a message and an OK button.
	 */
	public AGArrayList<TorlaNix_2> menuPurchasedItem(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("SuccessfulPurchase"));

		arrayToSet.add(title);

		arrayToSet.add(createBrillo(ref.shape.center.x, ref.shape.center.y + 86.0f));

		// Needs menu.useElement to be set. A copy of it is placed 86 above center, on top of the
		// glow.
		TorlaNix_2 item = menu.useElement.copy();
		item.setCenterAndObjective(ref.shape.center.x, ref.shape.center.y + 86.0f);

		arrayToSet.add(item);

		AGComposedElement containerComposed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 140.0f), 1.0f);
		containerComposed.initWithComposedTexture(Tx.textureMenuBlueBase, containerComposed.elements, 464.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
		arrayToSet.add(containerComposed);

		// Same panel layout as the failed-purchase menu. Only the wording and a slightly smaller
		// text size (0.95) differ.
		QualeLin message = new QualeLin(containerComposed.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGLanguage.shared().get("PurchaseCompleted"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(0.95f);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		arrayToSet.add(message);

		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 274.0f), AG2DSize.AG2DSizeMake(464.0f, 100.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		button.setActivity(closeMenuFunction(menu, drawable));

		arrayToSet.add(button);

		button.applyBright();
				
		QualeLin ok = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		ok.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(ok);
		
		button.addElement(ok);

		return arrayToSet;
	}
	

}
