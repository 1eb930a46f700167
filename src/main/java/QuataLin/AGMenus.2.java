package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;

import DallaTix.AGFB;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManager;

import AGRelations.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

/**
 * Builds the Facebook-related menus. Each method returns a new list of elements positioned around
 * the centre of reference, and scaled by mainView's ratio where that is applied.
 */
public class AGMenus extends AGMenu{

    //                             DallaTix Menus
    //
    //---------------------------------------------------------------------------------------------------------------------
    public AGArrayList<TorlaNix_2> menuFacebook(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>    menu = new AGArrayList<>();
                   // Adding main title
                           menu.add(createTitle(reference , mainView , "Facebook"));
        // The description sits 23.25% of the reference height above its centre. For a height of
        // 800 that is 186 units up.
        AG2DPoint center                    = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y+ reference.shape.size.height*0.2325f);
        AG2DSize size;
        QualeLin description;
        String descriptionK;
        // The connection state is read again at each branch below. All four checks must see the
        // same state, or the description, label, icons and button actions will disagree with each
        // other.
        if (AGFB.sharedFB().isConnected() == false) {
            // Both states use the same 522x80 text box; only the localized key differs.
            descriptionK                    = AGLanguage.shared().get("ConnectFB");
            size                            = AG2DSize.AG2DSizeMake(522 , 80);
        }
        else {
            descriptionK                    = AGLanguage.shared().get("LogoutFB");
            size                            = AG2DSize.AG2DSizeMake(522 , 80);
        } 
                           description = new QualeLin(center , size , descriptionK);
                           description.haveShadow = false;
        AGFontStyle fontStyle               = AGFontStyle.get(GMFont.Constants.Helvetica);
                           description.fontStyle = fontStyle;
                           description.setColorAndObjective(AGColor.AGColorTextBase);
                           description.setTextSizeAndObjective(1.0f);
                           menu.add(description);
                   // The login/logout button sits 37.25% of the reference height below centre. For
                   // a height of 800 that is 298 units down.
                   center                   = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-reference.shape.size.height *0.3725f);
                   size                     = AG2DSize.AG2DSizeMake(400 , 92);
        AG2DRectTexturesArray texture       = Tx.textureMenuBlueButtonGradient;
        AGColor color                       = AGColor.AGColorWhite;
        float alpha                         = 1.0f;
        RenlaLioComposed button             = new RenlaLioComposed(center , size , texture , color , alpha);
        // Facebook login or logout
        QualeLin text;
        String key;
        if (!AGFB.sharedFB().isConnected()) {
            key       = AGLanguage.shared().get("Connect");
                           // The label is pushed 20 right of the button centre to leave room for
                           // the Facebook icon on the left. For a 400x92 button the label box is
                           // 264x55.2.
                           center           = AG2DPoint.AG2DPointMake(button.shape.center.x+20 , button.shape.center.y);
                           size             = AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f , button.shape.size.height*0.6f);
                           text             = new QualeLin(center , size , key);
        }
        else {
            key       = AGLanguage.shared().get("Logout");
                           center           = AG2DPoint.AG2DPointMake(button.shape.center.x+20 , button.shape.center.y);
                           size             = AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f , button.shape.size.height*0.6f);
                           text             = new QualeLin(center , size , key);
            
        }
                           text.setTextSizeAndObjective(1.05f);
                           GMMenu.configureTextForMenu(text);
                           button.addElement(text);
        // Ading the Facebook Icon
        AG2DRectTexture textureIcon         = AGConstants.textureIconFacebookSquare;
                   // The icon sits 40% of the button width left of centre, 160 units for a
                   // 400-wide button.
                   center                   = AG2DPoint.AG2DPointMake(button.shape.center.x-button.shape.size.width*0.4f , button.shape.center.y); 
        float scaleIcon                     = 0.92f;
        AGDynamicElement icon1              = new AGDynamicElement(textureIcon , center , scaleIcon);
                           // The icon is tilted 10 degrees, on top of the label inside the button.
                           icon1.setRotationAndObjective(-10);
                           button.addElement(icon1);
        if (!AGFB.sharedFB().isConnected()) {
                textureIcon                 = AGConstants.textureIconFacebookSquare;
            // The two status icons sit 80 units left and right of centre, multiplied by the view
            // ratio. A ratio of 1.5 gives 120 each way.
            AG2DPoint center2               = AG2DPoint.AG2DPointMake(reference.shape.center.x-80.0f*mainView.shape.size.ratio , reference.shape.center.y-6.0f*mainView.shape.size.ratio); 
            float scaleIcon2                = 1.8f;
            AGIcon icon2                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon2);
                   textureIcon              = Tx.textureIconPositive;
                   center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x+80.0f*mainView.shape.size.ratio , reference.shape.center.y-6.0f*mainView.shape.size.ratio); 
                           scaleIcon2       = 1.8f;
            AGIcon icon3                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon3);
                   // The reward line sits 25% of the reference height below centre, between the
                   // icons and the button.
                   center                   = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-reference.shape.size.height *0.25f);
                   size                     = AG2DSize.AG2DSizeMake(420 , 64);
                   // The label is the capitalized "get" text followed by the literal amount 5.
                   // Changing the amount means changing this argument.
                   key             = AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("get")),5);
        QualeLin  stringGems                = new QualeLin(center , size , key);
                  stringGems.haveShadow     = false;
                  stringGems.setColorAndObjective(AGColor.AGColorTextBase);
                  stringGems.setTextSizeAndObjective(0.75f);
                  menu.add(stringGems);
            // The icon texture comes from the primary currency, so it follows whatever texture
            // that object currently holds.
            textureIcon              = AG.EM().MMC().primary.texture;
            // The gem icon starts at the right end of the text, half the text width times the view
            // ratio, before the re-centring below.
            center2                  = AG2DPoint.AG2DPointMake(stringGems.shape.center.x + stringGems.getWidth()*0.5f*mainView.shape.size.ratio , stringGems.shape.center.y); 
            float scaleIcon3         = 0.45f;
            AGIcon icon4             = new AGIcon(textureIcon , center2 , scaleIcon3);
                   menu.add(icon4);
            // The gem label and its icon are shifted in opposite directions by half the gap so the
            // pair stays centred. With an icon 60 wide and ratio 1, deltaX is (30 + 6) * 0.5 = 18.
            // The icon moves 18 right and the text 18 left. This needs icon4's shape, so it must
            // come after icon4 is built.
            float  deltaX                   = (icon4.shape.size.width*0.5f + 6) *mainView.shape.size.ratio;
                           deltaX           *= 0.5f;
                           icon4.moveCenterAndObjective(deltaX, 0);
                           stringGems.moveCenterAndObjective(-deltaX, 0);
        }
        else {
                textureIcon                 = AGConstants.textureIconFacebookSquare;
            // Connected layout: the icons sit 24 units below centre rather than 6, since no gem
            // reward line is shown under them.
            AG2DPoint center2               = AG2DPoint.AG2DPointMake(reference.shape.center.x-80.0f*mainView.shape.size.ratio , reference.shape.center.y-24.0f*mainView.shape.size.ratio); 
            float scaleIcon2                = 1.8f;
            AGIcon icon2                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon2);
                   textureIcon              = Tx.textureIconNegative;
                   center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x+80.0f*mainView.shape.size.ratio , reference.shape.center.y-24.0f*mainView.shape.size.ratio); 
                   scaleIcon2               = 1.8f;
            AGIcon icon3                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon3);
        }
        // When disconnected, the button runs the login objective, and its inverse activity deletes
        // mainView. When connected, it runs logout, and the inverse depends on the state of the
        // managed view.
        if (!AGFB.sharedFB().isConnected()) {
            // Objective
                AGObjective objective               = AGObjective.get(AGObjective.Constants.DeleteElement);
                AGActBasic actInverse               = new AGActBasic(objective);
                          actInverse.setElement(mainView);
                objective                           = AGObjective.get(AGObjective.Constants.FacebookLogin);
            AGActBasic act                          = new AGActBasic(objective);
                           button.setActivity(act);
                           button.setActivityInverse(actInverse);
        }
        else {
                AGObjective objective               = AGObjective.get(AGObjective.Constants.FacebookLogout);
                AGActBasic act                      = new AGActBasic(objective);
                           button.setActivity(act);
                           // Only an AGViewManaged exposes actualState. For any other mainView the
                           // logout button gets no inverse activity at all.
                           if (mainView instanceof AGViewManaged) {
                               // A closed view returns to previousMenu through closeMenuFunction.
                               // Any other state opens the Options menu from the left instead.
                               if (((AGViewManaged) mainView).actualState == RenlaLioState.Close) {
                                         AGActComposed actInverse = closeMenuFunction(previousMenu , mainView);
                                         button.setActivityInverse(actInverse);
                               }
                               else {
                                         // Options is looked up through the inherited get, and is
                                         // opened with the view in the Close state from the left
                                         // side.
                                         AGMenu optionsMenu = get(Constants.Options);
                                         AGActMenuManager actMenu = new AGActMenuManager(optionsMenu , mainView , RenlaLioState.Close , AGRelationPosition.get(AGRelationPosition.Constants.Left) , false);
                                         button.setActivityInverse(actMenu);
                               }
                           }
        }
        
        
        // The button is added last, and applySize runs only after it. Anything added to the list
        // after applySize would not get the view ratio.
        menu.add(button);
        // Using ratio for size
        applySize(menu, mainView.shape.size.ratio);
        // Returning Menu
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>  menuNoFacebookSession(TorlaNix_2 reference , TorlaNix_2 mainView)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>    menu = new AGArrayList<>();
                   // Adding main title
        String titleText                    = AGLanguage.shared().get("NoFBSessionTitle");
                           menu.add(createTitle(reference , mainView , titleText));
        // Adding text
        AG2DPoint center                    = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-40.0f);
        AG2DSize  size                      = AG2DSize.AG2DSizeMake(480.0f, 130.0f);
        String key                    = AGLanguage.shared().get("NoFBSessionText");
        QualeLin    text                    = new QualeLin(center , size , key);
                    text.fontStyle          = AGFontStyle.get(GMFont.Constants.Helvetica);
                    text.setTextSizeAndObjective(1.0f);
                    text.haveShadow         = false;
                    menu.add(text);
        
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>         menuFBConnectionLost(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>    menu = new AGArrayList<>();
                   // Adding main title
        String     titleText                = AGLanguage.shared().get("NoConnected");
                           menu.add(createTitle(reference , mainView , titleText));
        // Adding icons
                AG2DRectTexture textureIcon     = AGConstants.textureIconFacebookSquare;
        // Facebook and negative icons sit 100 units either side of centre, 84 above it. These
        // offsets are not multiplied by the view ratio.
        AG2DPoint center                        = AG2DPoint.AG2DPointMake(reference.shape.center.x-100.0f , reference.shape.center.y+84.0f);
        float                   scaleIcon       = 1.8f;
        AGIcon                  icon            = new AGIcon(textureIcon , center , scaleIcon);
                menu.add(icon);
                textureIcon                     = Tx.textureIconNegative;
                center                          = AG2DPoint.AG2DPointMake(reference.shape.center.x+100.0f , reference.shape.center.y+84.0f);
                scaleIcon                       = 1.8f;
                        icon                    = new AGIcon(textureIcon , center , scaleIcon);
        
                menu.add(icon);
        // Message in a rounded container
                    AG2DPoint   centerContainer = AG2DPoint.AG2DPointMake(reference.shape.center.x, reference.shape.center.y-82);
                    // The container starts with the null texture and is then given the composed
                    // blue base at 480x120. Its own element list is passed in, so the base pieces
                    // belong to this container.
                    AGComposedElement elemento          = new AGComposedElement(AGConstants.textureNull , centerContainer , 1.0f);
                    elemento.initWithComposedTexture(Tx.textureMenuBlueBase, elemento.elements, 480, 120 , AGColor.AGColorWhite , 0.9f);
                    menu.add(elemento);
        // Adding text in the middle
                    center                      = elemento.shape.center.copy();
                    AG2DSize size                     = AG2DSize.AG2DSizeMake(440, 130);
        String     key                       = AGLanguage.shared().get("NoConnectedText");
        AGFontStyle fontStyle                   = AGFontStyle.get(GMFont.Constants.Helvetica);
        QualeLin    text                        = new QualeLin(center , size , key);
                    text.fontStyle              = fontStyle;
                    text.setTextSizeAndObjective(1.0f);
                    text.haveShadow             = false;
                    text.setColorAndObjective(AGColor.AGColorBlueText);
                    menu.add(text);
        
        // Adding the OK button
                          AG2DPoint center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-204.0f);
                          AG2DSize size2                     = AG2DSize.AG2DSizeMake(360 , 92);
        AG2DRectTexturesArray texture2           = Tx.textureMenuGreenButtonGradient;
        AGColor      color2                 = AGColor.AGColorWhite;
        float               alpha2                 = 0.85f;
        RenlaLioComposed    button                 = new RenlaLioComposed(center2 , size2 , texture2 , color2 ,alpha2);
                            // OK only returns to previousMenu; nothing else is triggered.
                            button.setActivity(closeMenuFunction(previousMenu , mainView));
                            menu.add(button);
                            button.applyBright();
        // The label box is 80% by 66% of the button. For 360x92 that is 288 by about 60.7.
        QualeLin                text3                  = new QualeLin(button.shape.center.copy() , AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f , button.shape.size.height*0.66f) , AGLanguage.shared().get("Ok"));
                                text3.setTextSizeAndObjective(1.15f);
                                GMMenu.configureTextForMenu2(text3);
                                button.addElement(text3);
        
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>         menuFBConnectionOK(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu  previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2> menu = new AGArrayList<>();
                   // Adding main title
        String     titleText                = AGLanguage.shared().get("Connected");
                           menu.add(createTitle(reference , mainView , titleText));
        // Adding icons
                AG2DRectTexture textureIcon       = AGConstants.textureIconFacebookSquare;
                AG2DPoint center                  = AG2DPoint.AG2DPointMake(reference.shape.center.x-100.0f , reference.shape.center.y+84.0f);
                float                   scaleIcon       = 1.8f;
                AGIcon                  icon            = new AGIcon(textureIcon , center , scaleIcon);
                menu.add(icon);
                textureIcon                     = Tx.textureIconPositive;
                center                          = AG2DPoint.AG2DPointMake(reference.shape.center.x+100.0f , reference.shape.center.y+84.0f);
                scaleIcon                       = 1.8f;
                icon                            = new AGIcon(textureIcon , center , scaleIcon);
                menu.add(icon);
        // Message in a rounded container
                    AG2DPoint centerContainer          = AG2DPoint.AG2DPointMake(reference.shape.center.x, reference.shape.center.y-94);
                    AGComposedElement elemento         = new AGComposedElement(AGConstants.textureNull , centerContainer , 1.0f);
                    elemento.initWithComposedTexture(Tx.textureMenuBlueBase, elemento.elements, 480, 150 , AGColor.AGColorWhite , 0.9f);
                    menu.add(elemento);
        // Adding text in the middle
                    center                      = elemento.shape.center.copy();
                    // The text box follows the container size at 95% by 78%. For 480x150 that is
                    // 456x117.
                    AG2DSize  size                    = AG2DSize.AG2DSizeMake(elemento.shape.size.width*0.95f, elemento.shape.size.height*0.78f);
        String     key                       = AGLanguage.shared().get("ConnectedTextNoSync");
        AGFontStyle fontStyle                   = AGFontStyle.get(GMFont.Constants.Helvetica);
        QualeLin    text                        = new QualeLin(center , size , key);
                    text.fontStyle              = fontStyle;
                    text.setTextSizeAndObjective(1.0f);
                    text.haveShadow             = false;
                    text.setColorAndObjective(AGColor.AGColorBlueText);
                    menu.add(text);
        // Adding the button OK
                          AG2DPoint center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-225.0f);
                          AG2DSize size2                     = AG2DSize.AG2DSizeMake(360 , 92);
        AG2DRectTexturesArray texture2           = Tx.textureMenuGreenButtonGradient;
        AGColor      color2                 = AGColor.AGColorWhite;
        float               alpha2                 = 0.85f;
        RenlaLioComposed    button                 = new RenlaLioComposed(center2 , size2 , texture2 , color2 ,alpha2);
                            button.setActivity(closeMenuFunction(previousMenu , mainView));
                            menu.add(button);
                            button.applyBright();
        QualeLin            text0                  = new QualeLin(button.shape.center.copy() , AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f , button.shape.size.height*0.66f) , AGLanguage.shared().get("Ok"));
                            text0.setTextSizeAndObjective(1.15f);
                            GMMenu.configureTextForMenu2(text0);
                            button.addElement(text0);
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public    AGArrayList<TorlaNix_2>         menuFBConnectionInProcess(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>         menu = new AGArrayList<>();
                   // Adding main title
                    String titleText = AGLanguage.shared().get("Connecting");
                            menu.add(createTitle(reference , mainView , titleText));
                    // Adding waiter
                    AG2DPoint               centerWaiter    = AG2DPoint.AG2DPointMake(reference.shape.center.x ,reference.shape.center.y+18);
                    float                         scl              = 1.05f;
                    AG2DRectTexture         tex             = AGConstants.ballBlack;
                    // The spinner element is built by the engine helper from the black ball
                    // texture at scale 1.05.
                    TorlaNix_2               element         = GarraRel_2.generateWaiter(centerWaiter , scl, tex);
                    menu.add(element);
                    
                    AG2DPoint center             = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y+18.f);
                    AG2DRectTexture texture      = AGConstants.textureIconFacebookSquare;
                    float scal                   = 1.f;
                    AGIcon element3               = new AGIcon(texture , center , scal);
                    element3.setRotationAndObjective(-15);
                    menu.add(element3);

        // Message in a rounded container
                    AG2DPoint centerContainer          = AG2DPoint.AG2DPointMake(reference.shape.center.x, reference.shape.center.y-190);
                    AGComposedElement elemento2         = new AGComposedElement(AGConstants.textureNull , centerContainer , 1.0f);
                    elemento2.initWithComposedTexture(Tx.textureMenuBlueBase, elemento2.elements, 480, 120 , AGColor.AGColorWhite , 0.9f);
                    menu.add(elemento2);
                    AG2DPoint               center2          = elemento2.shape.center.copy();
                    AG2DSize                size2            = AG2DSize.AG2DSizeMake(440 , 130);
        String                text2            = AGLanguage.shared().get("ConnectingText");
                    AGFontStyle             fontStyle2       = AGFontStyle.get(GMFont.Constants.Helvetica);
                    QualeLin                string2          = new QualeLin(center2 , size2 , text2);
                    string2.fontStyle                        = fontStyle2;
                    string2.setTextSizeAndObjective(1.0f);
                    string2.haveShadow                       = false;
                    string2.setColorAndObjective(AGColor.AGColorBlueText);
                    menu.add(string2);
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>                 menuFBConnectionInvite(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        return new AGArrayList<TorlaNix_2>();
    }
    //---------------------------------------------------------------------------------------------------------------------
    public AGArrayList<TorlaNix_2>                  menuFBRequestLoginPermissionsExplanation(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu , boolean publishPermissionsLevel)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>         menu = new AGArrayList<>();
                    // Adding main title
                    String titleText = AGLanguage.shared().get("fb_permissions_title");
                    menu.add(createTitle(reference , mainView , titleText));
                            // Adding the text
                            AG2DPoint   center     = AG2DPoint.AG2DPointMake(reference.shape.center.x,reference.shape.center.y + 0.f);
                            AG2DSize    size       = AG2DSize.AG2DSizeMake(480, 200);
                            String    text       = AGLanguage.shared().get("fb_permissions_text");
                            QualeLin    stringT    = new QualeLin(center , size , text);
                            stringT.fontStyle      = AGFontStyle.get(GMFont.Constants.Helvetica);
                            stringT.setTextSizeAndObjective(1.f);
                            stringT.haveShadow     = false;
                            stringT.setColorAndObjective(AGColor.AGColorTextBase);
                    menu.add(stringT);
                            // Adding the accept button
                            AG2DPoint center2                = AG2DPoint.AG2DPointMake(reference.shape.center.x+132.0f,reference.shape.center.y-225.0f);
                            AG2DSize size2                   = AG2DSize.AG2DSizeMake(254 , 92);
                            AG2DRectTexturesArray texture2   = Tx.textureMenuGreenButtonGradient;
                            AGColor      color2              = AGColor.AGColorWhite;
                            float               alpha2       = 0.85f;
                            RenlaLioComposed    button       = new RenlaLioComposed(center2 , size2 , texture2 , color2 ,alpha2);
                            AGActComposed       action       = new AGActComposed(false);
                            // The permission request is added before the close step, so the
                            // request objective comes first in the composed action.
                            if (publishPermissionsLevel == true) {
                                AGObjective    obj = AGObjective.get(AGObjective.Constants.FacebookAskPublishPermissions);
                                AGActBasic      act = new AGActBasic(obj);
                                            action.addObjective(act);
                            }
                            else {
                                AGObjective    obj = AGObjective.get(AGObjective.Constants.FacebookAskLoginPermissions);
                                AGActBasic     act = new AGActBasic(obj);
                                            action.addObjective(act);
                            }
                            // Accepting always closes the explanation and goes back to
                            // previousMenu, whichever permission level was requested.
                            action.addObjective(closeMenuFunction(previousMenu , mainView));
                            button.setActivity(action);
                            
        menu.add(button);
                            button.applyBright();
                            // The accept label uses the "Ok" key, not a separate accept text.
                            QualeLin            text3     = new QualeLin(button.shape.center.copy() , AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f , button.shape.size.height*0.66f) , AGLanguage.shared().get("Ok"));
                            text3.setTextSizeAndObjective(1.15f);
                            GMMenu.configureTextForMenu2(text3);
                            button.addElement(text3);
                            // Adding the cancel button
                            AG2DPoint center3                = AG2DPoint.AG2DPointMake(reference.shape.center.x-132.0f,reference.shape.center.y-225.0f);
                            AG2DSize size3                   = AG2DSize.AG2DSizeMake(254 , 92);
                            // Cancel uses the red texture and configureTextForMenu3, while the
                            // green buttons use configureTextForMenu2.
                            AG2DRectTexturesArray texture3   = Tx.textureMenuRed;
                            AGColor      color3             = AGColor.AGColorWhite;
                            float               alpha3       = 0.85f;
                            RenlaLioComposed    button2      = new RenlaLioComposed(center3 , size3 , texture3 , color3 ,alpha3);
                           // The cancel button gets a fresh composed action, so it shares no
                           // objectives with accept. At login level it also starts the server
                           // check for publish permissions. At publish level it only closes the
                           // menu.
                           action                            = new AGActComposed(false);
                           if (publishPermissionsLevel == false) {
                               AGObjective obj              = AGObjective.get(AGObjective.Constants.FacebookStartServerCheckPublishPermissions);
                               AGActBasic act               = new AGActBasic(obj);
                               action.addObjective(act);
                            }
                            action.addObjective(closeMenuFunction(previousMenu , mainView));
                            button2.setActivity(action);
        menu.add(button2);
        
        button2.applyBright();
                            QualeLin            text2     = new QualeLin(button2.shape.center.copy() , AG2DSize.AG2DSizeMake(button2.shape.size.width*0.8f , button2.shape.size.height*0.66f) , AGLanguage.shared().get("Cancel"));
                            text2.setTextSizeAndObjective(1.15f);
                            GMMenu.configureTextForMenu3(text2);
                            button2.addElement(text2);
        
        return menu;
    }
}
