/*
 * Builds a scrollable, zoomable technology-tree screen. It has a top bar with a close button and a
 * skill-point balance panel, a faint circle pattern across the map, connector lines from each
 * enhancer to its parent or to the map center, and one MapButton per enhancer. initArrays creates
 * the two drawing arrays before the base setup runs, initialize fills them, and Render draws them.
 * Selecting an enhancer builds a bottom info panel that slides up, and deselecting slides it down
 * and deletes it. release clears the static ref together with the selected enhancer and its panel.
 */
package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActMenuManagerBasic;

import AGMoneyManager.AGCurrency;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import ElveVik.Tx;

import GameElements.MapButton;

import NorleTix.Enhancers;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

public class TechnologiesMenu extends TeltaTo_2
{
	public static final String TAG 		= "MainMenu";
	
	/**
	 * Points at the instance that most recently ran initialize; release sets it back to null.
	 */
	public static TechnologiesMenu ref = null;
		
	/**
	 * Map size in world units. Half of each value, 1337 and 1760, is the map center used for the
	 * root connection lines, the central frame and the initial camera position. The full size
	 * bounds scrolling in initBasicParameters.
	 */
	public static final float mapHeight = 3520;
	public static final float mapWidth = 2674;
	
	/**
	 * Holds the faint background circles, the connection segments and the central frame, all
	 * created in initialize.
	 */
	public AGGameArray mapDecorationInferior;
	/**
	 * Holds one MapButton per enhancer.
	 */
	public AGGameArray buttonsBackground;
	/**
	 * The enhancer whose info panel is shown, or null when none is. selectedEnhancerMenu is the
	 * panel built for it, and that field is set to null whenever the panel is replaced or sent
	 * away.
	 */
	public Enhancers selectedEnhancer;
	public AGComposedElement selectedEnhancerMenu;
	
	/**
	 * Unscaled panel size. generateSelectedEnhancerMenu shrinks the panel when the canvas is
	 * narrower than 600 / 0.96 = 625. The height, negated to -150, is also the off-screen y the
	 * panel slides in from and back to.
	 */
	public static final float menuSelectedEnhancerWidth = 600f;
	public static final float menuSelectedEnhancerHeight = 150f;
	public static final float posYMenuSelectedEnhancer = 78f;
	
	/**
	 * Resolved when the instance is constructed, from entry 2 of the currency list; the top bar
	 * shows and buys this currency.
	 */
	public AGCurrency skillPointsCurrency = AG.EM().MMC().currencies.get(2);
	/**
	 * Height of the top bar: 0.18 times base, so the topSpace(350) call in initialize gives 63.
	 */
	public float topSpace(float base){
		return base * 0.09f * 2;
	}
	
	public TechnologiesMenu() {
		super("TechnologiesMenu");
	}
	

	/**
	 * Clears the static and selection references only if initialize ran, then hands the rest of
	 * teardown to the base class.
	 */
	@Override
	public void release() {
		if (initialized) {
			ref = null;
			selectedEnhancer = null;
			selectedEnhancerMenu = null;
		}
		
		super.release();
	}
	
	/**
	 * Builds a fresh instance and copies base state into it through init, which only delegates to
	 * the base init.
	 */
	@Override
	public TechnologiesMenu copy() {
		TechnologiesMenu copia = new TechnologiesMenu();
		copia.init(this);
		return copia;
	}
	
	public void init(TechnologiesMenu wOriginal) {
		super.init(wOriginal);
	}
	
	
	/**
	 * Builds the whole screen. It sets ref and resets the selection, then adds the top bar,
	 * background circles, connection lines, central frame and enhancer buttons, in that order.
	 * Last, it centers the camera and may queue the welcome menu.
	 */
	@Override
	public void initialize() {
		super.initialize();
		ref = this;
		
		selectedEnhancer = null;
		selectedEnhancerMenu = null;
		
		//Cargar el boton para regresar
		{
			// With base 350, space is 63 and halfSpace is 31.5; every top bar size derives from
			// these two values.
			float space = topSpace(350);
			float halfSpace = space * 0.5f;
			
			//Square
			{
				// The center sits halfSpace plus half the top margin below canvasHeight, and the
				// height is space plus the margin. So the black strip's upper edge lands exactly
				// on canvasHeight: canvasHeight - 31.5 - m/2 + (63 + m)/2.
				AG2DPoint center = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() - halfSpace - GarraRel_2.iphoneXTopMargin() * 0.5f);
				AG2DSize size = AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), space + GarraRel_2.iphoneXTopMargin());
				AGDrawableSquare marcoColor = new AGDrawableSquare(center, size, AGColor.AGColorBlack);
				this.buttonsMenu.add(marcoColor);
			}
			
			//Close
			{
				AG2DRectTexture texturaBoton = AGConstants.textureButtonRedRelieve;
				// Placed 63 * 0.425 = 26.775 in from the right edge, on the bar's vertical center
				// below the margin.
				AG2DPoint center = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() - space * 0.425f, AG.EM().SCM().canvasHeight() - halfSpace - GarraRel_2.iphoneXTopMargin());
				RenlaLio_2 botonRegresar = new RenlaLio_2(texturaBoton, center);
				
				//Ajustar contenido
				{
					AGIcon icono = new AGIcon(Tx.textureIconNegative, botonRegresar.shape.center.copy(), 1.1f / 2);
					botonRegresar.addElement(icono);
				}
				// Pressing close switches the view to a new MainMenu instance.
				MainMenu map = new MainMenu();
				AGActChangeView call = new AGActChangeView(map);
				botonRegresar.setActivity(call);
				
				// Scales the button so its height becomes 0.7 * space = 44.1.
				botonRegresar.setSizeAndObjective((space * 0.7f) / botonRegresar.shape.size.height);
				this.buttonsMenu.add(botonRegresar);
			}
			//Credits
			{
				// Shifted 20 left of center. The panel is 44.1 high and four times that, 176.4,
				// wide, with a frame width of 44.1 * 0.0235.
				AG2DPoint center = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 20, AG.EM().SCM().canvasHeight() - halfSpace - GarraRel_2.iphoneXTopMargin());
				
				AG2DSize size  = AG2DSize.AG2DSizeMake(space * 0.7f * 4, space * 0.7f);
				
				RenlaLioComposed menu = new RenlaLioComposed(center, size, Tx.textureMarcoComplex, AGColor.AGColorWhite, space * 0.7f * 0.0235f);
				menu.fullArea = true;
				menu.sizeToAdd = 0;
				this.buttonsMenu.add(menu);
				
				{
					// The currency's reference point is set to the panel center. Its dynamic size
					// is 90% of the panel's area height relative to the currency texture height.
					// Tapping the panel opens the BuySkillPoints menu.
					skillPointsCurrency.refObjective = menu.shape.center;
					skillPointsCurrency.size_dynamicAdd = menu.getArea().size.height / skillPointsCurrency.texture.original.size.height * 0.9f;
					GMMenu menuSkillPurchase = GMMenu.get(GMMenu.Constants.BuySkillPoints);
					AGActMenuManagerBasic activity = new AGActMenuManagerBasic(menuSkillPurchase, true);
					menu.setActivity(activity);
				}
				AGIcon icono;
				//Icon Currency
				{
					float factor = 1.f;
					AG2DRectTexture textura = skillPointsCurrency.texture;
					// The icon starts on the panel's left edge and is resized to a height of 63 *
					// 0.475 = 29.925. It then moves right by 35% of its own width, so most of it
					// sits inside the panel.
					AG2DPoint p = AG2DPoint.AG2DPointMake(menu.shape.center.x - menu.shape.size.width * 0.5f, menu.shape.center.y);
					icono = new AGIcon(textura, p, factor);
					icono.setSizeAndObjective((space * (0.95f / 2)) / icono.shape.size.height);
					icono.moveCenterAndObjective(icono.shape.size.width * 0.35f, 0);
					menu.addElement(icono);
				}
				//Label
				{
					// The label takes 63.5% of the panel width, shifted right by 6% of it. It
					// shows the currency value with reduceWithLetters enabled.
					AG2DPoint pAG2DPointMake = AG2DPoint.AG2DPointMake(menu.shape.center.x + menu.shape.size.width * 0.06f, menu.shape.center.y + 1);
					AG2DSize sAG2DSizeMake = AG2DSize.AG2DSizeMake(menu.shape.size.width * 0.635f, menu.shape.size.height - 12);
					QualeLin moneyLabel = new QualeLin(pAG2DPointMake, sAG2DSizeMake, null);
					moneyLabel.haveShadow = false;
					moneyLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
					
					AGBasicStringNumber cadena = new AGBasicStringNumber(skillPointsCurrency.value);
					cadena.reduceWithLetters = true;
					moneyLabel.setBasicString(cadena);
					
					// Text size is 63 * 0.7 * 0.02 = 0.882, and the plus icon below reuses it as
					// its scale.
					float sizeText = space * 0.7f * 0.02f;
					moneyLabel.setTextSizeAndObjective(sizeText);
					moneyLabel.setCenterAndObjective(moneyLabel.shape.center.x - 4, moneyLabel.shape.center.y - 2);
					menu.addElement(moneyLabel);
					
					//Plus icon
					AG2DPoint p2 = AG2DPoint.AG2DPointMake(menu.shape.center.x + menu.shape.size.width * 0.5f, menu.shape.center.y);
					icono = new AGIcon(Tx.iconPlusWhiteBlue, p2, sizeText);
					icono.moveCenterAndObjective(- icono.shape.size.width * (0.6f / 2), 0);
					menu.addElement(icono);
				}
			}
		}
		
		//Background decoration
		{
			// A 17 x 17 grid of 289 cells, each holding six circles, for 1734 icons. Cell origins
			// run x = 56..2552 in steps of 156 and y = 150..3510 in steps of 210, spanning the
			// 2674 x 3520 map.
			float spaceForIcons = 156;
			float spaceHeightForIcons = 210;
			int iconsX = 17;
			int iconsY = 17;
			for (int i = 0; i < iconsY; i++) {
				for (int j = 0; j < iconsX; j++) {
					 
					float x =  j * spaceForIcons + 56;
					float y =  i * spaceHeightForIcons + 150;
					
					//Big circle
					{
						float size = 1.5f;
						AG2DRectTexture textura = Tx.optionsIconBackground;
						AG2DPoint p = AG2DPoint.AG2DPointMake(x, y);
						AGIcon bigCircle = new AGIcon(textura, p, size);
						// Alpha 6 is set on both color and objectiveColor so the two match and the
						// circles stay faint.
						bigCircle.color.setAlpha(6);
						bigCircle.objectiveColor.setAlpha(6);
						this.mapDecorationInferior.add(bigCircle);
					}
					//Small circle
					{
						float size = 0.9f;
						AG2DRectTexture textura = Tx.optionsIconBackground;
						AG2DPoint p = AG2DPoint.AG2DPointMake(x + 72, y + 26);
						AGIcon smallCircle = new AGIcon(textura, p, size);
						smallCircle.color.setAlpha(6);
						smallCircle.objectiveColor.setAlpha(6);
						this.mapDecorationInferior.add(smallCircle);
					}
					//Small homologous circle
					{
						float size = 0.7f;
						AG2DRectTexture textura = Tx.optionsIconBackground;
						AG2DPoint p = AG2DPoint.AG2DPointMake(x + 72, y - 26);
						AGIcon smallCircle = new AGIcon(textura, p,  size);
						smallCircle.color.setAlpha(6);
						smallCircle.objectiveColor.setAlpha(6);
						this.mapDecorationInferior.add(smallCircle);		
					}
					//Big circle copy
					{
						
						// The second trio mirrors the first. It is offset (62, -100) from the cell
						// origin, and its small circles sit 72 to the left instead of to the
						// right.
						float size = 1.5f;
						AG2DRectTexture textura = Tx.optionsIconBackground;
						AG2DPoint p = AG2DPoint.AG2DPointMake(x + 62, y - 100);
						AGIcon bigCircle = new AGIcon(textura, p, size);
						bigCircle.color.setAlpha(6);
						bigCircle.objectiveColor.setAlpha(6);
						this.mapDecorationInferior.add(bigCircle);		
					}
					
					//Small circle
					{
						float size = 0.9f;
						AG2DRectTexture textura = Tx.optionsIconBackground;
						AG2DPoint p = AG2DPoint.AG2DPointMake(x + 62 - 72, y - 100 + 26);
						AGIcon smallCircle = new AGIcon(textura, p, size);
						smallCircle.color.setAlpha(6);
						smallCircle.objectiveColor.setAlpha(6);
						this.mapDecorationInferior.add(smallCircle);
					}
					//Small homologous circle
					{
						float size = 0.7f;
						AG2DRectTexture textura = Tx.optionsIconBackground;
						AG2DPoint p = AG2DPoint.AG2DPointMake(x + 62 - 72, y - 100 - 26);
						AGIcon smallCircle = new AGIcon(textura, p,  size);
						smallCircle.color.setAlpha(6);
						smallCircle.objectiveColor.setAlpha(6);
						this.mapDecorationInferior.add(smallCircle);		
					}
				}
			}
		}
		
		
		//Generar lineas de conexion entre tecnologias
		for (int i = 0; i < Enhancers.limit; i++) {
			// Every enhancer's connectionsArray is emptied first, so running initialize again does
			// not keep pieces from the previous build. Each segment below is then appended to the
			// enhancer it leads into.
			Enhancers.getByNum(i).connectionsArray.clearPointers();
		}
		for (int i = 0; i < Enhancers.limit; i++) {
			Enhancers enhancer = Enhancers.getByNum(i);
			
			//Generar conecion linea horizontal o vertical desde el centro
			if(enhancer.previousConnectionID == -1){
				if(enhancer.x == 1337){
					// The bar is 6 wide and |y - 1760| high, centered halfway between the two
					// points. For an enhancer at (1337, 2160): height 400, center y 1960, spanning
					// 1760 to 2160.
					float height = enhancer.y - 1760;
					AGIcon parteSuperior = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancer.x, enhancer.y - height * 0.5f), 1);
					parteSuperior.shape.size.setValues(6, height < 0 ? -height : height, 1);
					parteSuperior.setColorAndObjective(enhancer.colorOfCurrency());
					this.mapDecorationInferior.add(parteSuperior);
					
					//Connection
					enhancer.connectionsArray.add(parteSuperior);
				}
				if(enhancer.y == 1760){
					float width = enhancer.x - 1337;
					AGIcon parteSuperior = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancer.x - width * 0.5f, enhancer.y), 1);
					parteSuperior.shape.size.setValues(width < 0 ? -width : width, 6, 1);
					parteSuperior.setColorAndObjective(enhancer.colorOfCurrency());
					this.mapDecorationInferior.add(parteSuperior);
					
					//Connection
					enhancer.connectionsArray.add(parteSuperior);
				}
			}
			
			//Generar conexion entre las tecnologias
			{
				// Parent ids outside 0..limit-1, including -1, add no link. Every segment is
				// tinted with the child's currency color.
				if(enhancer.previousConnectionID >= 0 && enhancer.previousConnectionID < Enhancers.limit){
					Enhancers enhancerParent = Enhancers.getByNum(enhancer.previousConnectionID);
					//Connection vertical
					if(enhancer.x == enhancerParent.x){
						float height = (enhancer.y - enhancerParent.y);
						AGIcon parteSuperior = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancer.x, enhancer.y - height * 0.5f), 1);
						parteSuperior.shape.size.setValues(6, height < 0 ? -height : height, 1);
						parteSuperior.setColorAndObjective(enhancer.colorOfCurrency());
						this.mapDecorationInferior.add(parteSuperior);
						
						//Connection
						enhancer.connectionsArray.add(parteSuperior);
					}
					//Connection horizontal
					else if(enhancer.y == enhancerParent.y){
						float width = (enhancer.x - enhancerParent.x);
						AGIcon parteSuperior = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancer.x - width * 0.5f, enhancer.y), 1);
						parteSuperior.shape.size.setValues(width < 0 ? -width : width, 6, 1);
						parteSuperior.setColorAndObjective(enhancer.colorOfCurrency());
						this.mapDecorationInferior.add(parteSuperior);
						
						//Connection
						enhancer.connectionsArray.add(parteSuperior);
					}
					else{
						// Elbow link: vertical from the parent to the midway height, horizontal
						// across, then vertical into the child. Heights grow by 1.5 and widths by
						// 3 so the pieces overlap at the bends. Parent (1000,1000) and child
						// (1200,1400) give height 201.5 and width 203. The first piece covers y
						// 1000..1201.5, the horizontal covers x 997..1200 at y 1201.5, and the
						// last covers y 1198.5..1400.
						float height = (enhancer.y - enhancerParent.y) * 0.5f;
						float width = (enhancer.x - enhancerParent.x);
						float overlap = 1.5f;
						
						height = (height < 0) ? height - overlap : height + overlap;
						
						overlap = 3f;
						width = (width < 0) ? width - overlap : width + overlap;
						
						AGIcon parteSuperior = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancerParent.x, enhancerParent.y + height * 0.5f), 1);
						parteSuperior.shape.size.setValues(6, height < 0 ? -height : height, 1);
						parteSuperior.setColorAndObjective(enhancer.colorOfCurrency());
						this.mapDecorationInferior.add(parteSuperior);
						
						//Connection
						enhancer.connectionsArray.add(parteSuperior);
							
							
						// The overlap added to the width is taken back off the center. So the
						// horizontal piece extends 3 past the parent side and ends exactly at the
						// child's x.
						AGIcon parteCuadrada = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancerParent.x + width * 0.5f + ((width < 0) ? overlap : -overlap), enhancerParent.y + height), 1);
						parteCuadrada.shape.size.setValues(width < 0 ? -width : width, 6, 1);
						parteCuadrada.setColorAndObjective(enhancer.colorOfCurrency());
						this.mapDecorationInferior.add(parteCuadrada);
																			
						//Connection
						enhancer.connectionsArray.add(parteCuadrada);
						
							
						AGIcon parteFinal = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(enhancer.x, enhancer.y - height * 0.5f), 1);
						parteFinal.shape.size.setValues(6, height < 0 ? -height : height, 1);
						parteFinal.setColorAndObjective(enhancer.colorOfCurrency());
						this.mapDecorationInferior.add(parteFinal);						
						//Connection
						enhancer.connectionsArray.add(parteFinal);
					}
				}
			}
		}
		//Generar marco central
		{
			//Square
			{
				// Three layers at the map center: a white disc, a frame tinted with the skill
				// point currency color, and an icon offset by one unit.
				AGIcon square = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(1337, 1760), 1.125f);
				this.mapDecorationInferior.add(square);
			}
			
			//Texture
			{
				AGIcon parteSuperior = new AGIcon(Tx.blockCircleWhiteMarco, AG2DPoint.AG2DPointMake(1337, 1760), 1.1f);
				parteSuperior.setColorAndObjective(Enhancers.skill_point_currency_color);
				this.mapDecorationInferior.add(parteSuperior);
			}
			
			//Icon
			{
				AGIcon parteSuperior = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(1338, 1759), 0.95f);
				this.mapDecorationInferior.add(parteSuperior);
			}
		}
		
		//Generar menu buttons
		for (int i = 0; i < Enhancers.limit; i++) {
			Enhancers enhancer = Enhancers.getByNum(i);
			
			MapButton button = new MapButton(enhancer);
			this.buttonsBackground.add(button);
		}
		
		//check if display bonus
		{
			// The camera is centered on the map center every time. The welcome menu opens only
			// while the saved flag is false, and the flag is saved as true before the menu is
			// queued, so the menu appears once per stored data.
			AG.EM().SCM().centerMapTo(1337f, 1760f, 0);
			if(!AGInformationManager.getBoolean("initial_gift_technologies_check", false)){
				AGInformationManager.saveBoolean("initial_gift_technologies_check", true);
				GMMenu menuGiftRewardTutorial = GMMenu.get(GMMenu.Constants.TechnologiesMenuWelcome);
				AG.EM().MM().addMenu(menuGiftRewardTutorial, true);
			}			
		}
		
		
	}
	
	@Override
	public void initBasicParameters() {
		super.initBasicParameters();
		// Zoom has a minimum of 1, and scrolling is limited to the rectangle from (0,0) to the map
		// size.
		GarraRel_2.setClearColor(AGColor.AGColorDarkGrey);
		{
			float minScale = 1;
			AG.EM().SCM().enableZoom(minScale, true, true);
			AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0, 0, mapWidth, mapHeight));
		}
	}
	
	@Override
	public void initArrays() {
		// Both arrays are created and registered before the base initArrays runs. initialize calls
		// add on them, so they must exist by then.
		this.mapDecorationInferior = new AGGameArray(AG.EM().TM().atlasButtonsTexture, false, true);
		this.mapDecorationInferior.init(false, true, true, true, false, false, true);
		AG.EM().AM().addArray(this.mapDecorationInferior);
		
		this.buttonsBackground = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		this.buttonsBackground.init(true, true, true, true, false, false, true);
		AG.EM().AM().addArray(this.buttonsBackground);
		
		
		super.initArrays();
	}
	@Override
	public void initTextures() {
		super.initTextures();
	}
	
	@Override
	public void Update() {
		super.Update();
	}
	
	@Override
	public void Render() {
		// Draws the base content first, then all registered arrays.
		super.Render();
		
		AG.EM().AM().drawArrays();
	}
	
	//Basic Engine methods
	@Override
	public void touchesBegan() {
		//Hide the enhancer menu unless the touch falls on its bottom area
		if (AG.EM().AM().touchesArrayManager(true, false, false) == false) {
			// Runs only when touchesArrayManager returns false. With a selection, a touch in the
			// lowest 17% of the canvas (below y 170 on a 1000-high canvas) keeps the panel, and
			// any other touch deselects. With no selection, deselectEnhancer does nothing.
			boolean showEnhancer = this.selectedEnhancer != null;
			boolean clickInIcon = AG.EM().SCM().point.y < (AG.EM().SCM().canvasHeight() * 0.170f);
			if(showEnhancer){
				if(!clickInIcon){
					this.deselectEnhancer();
				}
			}else{
				this.deselectEnhancer();
			}
		}
	}
	
	//Custom methods
	public void selectEnhancer(int num){
		// When a panel already exists, it is rebuilt at its resting height. Otherwise it is built
		// below the screen and slides up.
		if(this.selectedEnhancer != null){
			this.selectedEnhancer = Enhancers.getByNum(num);
			this.updateSelectedEnhancer();
		}else{
			this.selectedEnhancer = Enhancers.getByNum(num);
			this.generateSelectedEnhancerMenu(true);
		}
		
	}
	/**
	 * The panel gets two queued objectives, a move to y -150 and then a delete. The field is
	 * cleared at once, so a new selection builds a fresh panel while the old one leaves.
	 */
	public void deselectEnhancer(){
		if(this.selectedEnhancer != null){
			this.selectedEnhancer = null;
			if(this.selectedEnhancerMenu != null){
				//Bajar menu
				{
					//bottom
					{
						AGAct actChangeY = new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.selectedEnhancerMenu.shape.center.x, -menuSelectedEnhancerHeight);
						this.selectedEnhancerMenu.addObjective(actChangeY);
						
					}
					//delete
					{
						AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
						this.selectedEnhancerMenu.addObjective(act);
					}
				}
				this.selectedEnhancerMenu = null;
			}
		}
	}
	/**
	 * Rebuilds the panel without the slide-in, and does nothing when no enhancer is selected.
	 */
	public void updateSelectedEnhancer(){
		if(this.selectedEnhancer != null){
			this.generateSelectedEnhancerMenu(false);
		}
	}
	/**
	 * Requires selectedEnhancer to be non-null. With log true the panel starts at y -150 and gets
	 * a move to the resting y; with log false it is built at the resting y. Any previous panel is
	 * flagged eliminat and dropped.
	 */
	public void generateSelectedEnhancerMenu(boolean log){
		if(this.selectedEnhancerMenu != null){
			this.selectedEnhancerMenu.eliminat = true;
			this.selectedEnhancerMenu = null;
		}
		{
			//Scale to size for iphone small.
			float scale = ((AG.EM().SCM().canvasWidth() * 0.96f) < menuSelectedEnhancerWidth ? ((AG.EM().SCM().canvasWidth() * 0.96f) / menuSelectedEnhancerWidth) : 1);
			
			AG2DRectTexture textura = AGConstants.textureNull;
			
			float pokedexButtonY = GarraRel_2.iphoneXBottomMargin() * 0.5f + posYMenuSelectedEnhancer * scale;
			
			float y = log ? -menuSelectedEnhancerHeight : pokedexButtonY;
			
			this.selectedEnhancerMenu = new AGComposedElement(textura, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, y), 1.0f);
			this.selectedEnhancerMenu.setUpdateSpeed(650);
			
			// With log false the center already equals the target, so no move is added.
			if(log || this.selectedEnhancerMenu.shape.center.y != pokedexButtonY){
				AGAct actMoveY = new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.selectedEnhancerMenu.shape.center.x, pokedexButtonY);
				this.selectedEnhancerMenu.addObjective(actMoveY);
			}
			
			this.buttonsMenu.add(this.selectedEnhancerMenu);
			
			// Fills the panel's elements with a 600 x 150 background built from the texture. The
			// width is then set to 600 to match.
			GarraRel_2.composeWithTexture(this.selectedEnhancerMenu.shape.center.x, this.selectedEnhancerMenu.shape.center.y, Tx.textureMenuCyanDark, this.selectedEnhancerMenu.elements, menuSelectedEnhancerWidth, menuSelectedEnhancerHeight, AGColor.AGColorWhite, 1.0f);
			
			this.selectedEnhancerMenu.shape.size.width = menuSelectedEnhancerWidth;
			//Marco, texture
			{
				// The frame sits 230 left of the panel center (40% of 600, less 10) and 14 above
				// it. The square, icon and status bar are placed on the frame's center.
				AGComposedElement marco = new AGComposedElement(Tx.blockCircleWhiteMarco, AG2DPoint.AG2DPointMake(this.selectedEnhancerMenu.shape.center.x - this.selectedEnhancerMenu.shape.size.width * 0.4f + 10, this.selectedEnhancerMenu.shape.center.y + 14), 1);
				this.selectedEnhancerMenu.addElement(marco);
				
				marco.setColorAndObjective(this.selectedEnhancer.colorOfCurrencyConfigurable(false));
				
				//Square
				{
					AGIcon square = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(marco.shape.center.x, marco.shape.center.y), 1.0f);
					square.setSizeAndObjective(0.9f);
					this.selectedEnhancerMenu.addElement(square);
				}
				
				//Icon
				{
					TorlaNix_2 icon = this.selectedEnhancer.enhancerIcon(marco.shape.center.x, marco.shape.center.y, 1);
					this.selectedEnhancerMenu.addElement(icon);
				}
				
				//Estatus
				{
					float height = 34.f;
					float statusY = marco.shape.center.y - 52;
					
					GarraRel_2.composeWithTexture(marco.shape.center.x, statusY, Tx.textureMenuWhite, this.selectedEnhancerMenu.elements, marco.shape.size.width * 1.15f, height, AGColor.AGColorWhite, 1.0f);
					
					//STATUS STRING
					{
						QualeLin stringEstado = new QualeLin(AG2DPoint.AG2DPointMake(marco.shape.center.x, statusY), AG2DSize.AG2DSizeMake(marco.shape.size.width * 1.1f, height), this.selectedEnhancer.stringByStatus());
						
						stringEstado.setTextSizeAndObjective(0.55f);
						
						this.selectedEnhancerMenu.addElement(stringEstado);
					}
				}
			}
			//Descripcion
			if(this.selectedEnhancer.canBeUnlocked() && !this.selectedEnhancer.maxReached()){
				QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(this.selectedEnhancerMenu.shape.center.x + 66 - 75 , this.selectedEnhancerMenu.shape.center.y + 6), AG2DSize.AG2DSizeMake(305, 75), this.selectedEnhancer.description());
				text.colorize(AGColor.Constants.CleanWhite);
				text.alignment = QualeLinAlign.IzquierdaCentrado;
				
				text.setTextSizeAndObjective(0.625f);
				this.selectedEnhancerMenu.addElement(text);
				
				// For an enabled enhancer the description shrinks by 40 and moves up 16 to make
				// room for a green line. That line shows the value at level + 1, with one decimal
				// when attributeValueIsFloat, else rounded to an integer, followed by a percent
				// sign.
				if(this.selectedEnhancer.isEnabled()){
					text.shape.size.height -= 40;
					text.moveCenterAndObjective(0, 16);
					
					String valueConverted = null;
					//Si el valor es flotante mostrar 1 decimal en lugar de valor entero
					if(this.selectedEnhancer.attributeValueIsFloat){
						valueConverted = AGBasicString.format("%@ %@ %.01f%%", AGBasicString.capitalize(AGLanguage.shared().get("next")), AGLanguage.shared().get("level"), this.selectedEnhancer.applyValueCalculatedByLevel(true,this.selectedEnhancer.level + 1));
					}else{
						valueConverted = AGBasicString.format("%@ %@ %d%%", AGBasicString.capitalize(AGLanguage.shared().get("next")), AGLanguage.shared().get("level"), QuasaRix_2.roundd(this.selectedEnhancer.applyValueCalculatedByLevel(true,this.selectedEnhancer.level + 1)));
					}
					
					QualeLin newValue = new QualeLin(AG2DPoint.AG2DPointMake(text.shape.center.x,text.shape.center.y - 57), AG2DSize.AG2DSizeMake(text.shape.size.width, 30), valueConverted);
					
					newValue.haveShadow = false;
					newValue.strokeSize = 0;
					newValue.setColorAndObjective(AGColor.AGColorGreenLight);
					newValue.alignment = QualeLinAlign.IzquierdaCentrado;
					
					newValue.setTextSizeAndObjective(0.625f);
					
					this.selectedEnhancerMenu.addElement(newValue);
				}
			}
			//Upgrade level
			if(this.selectedEnhancer.canBeUnlocked() && !this.selectedEnhancer.maxReached()){
				// Same condition as above. The heading uses the level_up key when the enhancer is
				// enabled and unlock otherwise.
				QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(this.selectedEnhancerMenu.shape.center.x + 222 , this.selectedEnhancerMenu.shape.center.y + 28), AG2DSize.AG2DSizeMake(122, 32), AGBasicString.capitalize(AGLanguage.shared().get((this.selectedEnhancer.isEnabled() ? "level_up" : "unlock"))));
				
				text.setTextSizeAndObjective(0.5f);
				
				this.selectedEnhancerMenu.addElement(text);
				
				{
					RenlaLioComposed botonComprar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(text.shape.center.x, text.shape.center.y - 38), AG2DSize.AG2DSizeMake(122, 50), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
					this.selectedEnhancerMenu.addElement(botonComprar);
					
					//CALCULAR ELEMENTO
					QualeLin price = new QualeLin(AG2DPoint.AG2DPointMake(botonComprar.shape.center.x, botonComprar.shape.center.y), AG2DSize.AG2DSizeMake(botonComprar.shape.size.width * 0.8f, botonComprar.shape.size.height * 0.7f), AGBasicString.stringValueOfInt(this.selectedEnhancer.upgradePrice()));
					price.setTextSizeAndObjective(0.8f);
					
					AGIcon icono;
					
					
					GMMenu.configureTextForMenu2(price);
					

					botonComprar.addElement(price);
					
					{
						AGCurrency currency = AG.EM().MMC().currencies.get(this.selectedEnhancer.indexCurrency);
						//Icono moneda
						{
							// The icon starts left of the price by half the price width. The price
							// then moves right by half the icon width plus 3, and the icon moves
							// left by 3, so the two sit side by side.
							icono = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(botonComprar.shape.center.x - (price.getWidth() * 0.5f), botonComprar.shape.center.y), 0.65f);
							botonComprar.addElement(icono);
						}
					
						price.moveCenterAndObjective(icono.shape.size.width * 0.5f + 3, 0);
						
						icono.moveCenterAndObjective(-3, 0);
						
						//activity
						{
							// The purchase activity checks the upgrade price against the
							// enhancer's currency. It carries an UpgradeSelectedEnhancer objective
							// with the enhancer's value.
							AGActBasic actionButton  = AGActBasic.canPurchase(this.selectedEnhancer.upgradePrice(), currency, true, "upgrade_enhancer", "upgrade_enhancer", new AGAct(GMObjective.get(GMObjective.Constants.UpgradeSelectedEnhancer), false, this.selectedEnhancer.value, 0));
							botonComprar.setActivity(actionButton);
						}
					}
				}
			}else{
				// Locked or maxed enhancers get only a wider description, 405 x 112.5.
				QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(this.selectedEnhancerMenu.shape.center.x + 60 , this.selectedEnhancerMenu.shape.center.y + 2), AG2DSize.AG2DSizeMake(405, 225 * 0.5f), this.selectedEnhancer.description());
				
				text.setTextSizeAndObjective(0.65f);
				
				text.colorize(AGColor.Constants.CleanWhite);
				
				this.selectedEnhancerMenu.addElement(text);
			}
			
			// Applies the small-screen scale to the whole panel after all elements are added.
			this.selectedEnhancerMenu.setSizeAndObjective(scale);
		}
	}
	
	
	@Override
	public void menuOptions(AGArrayList<TorlaNix_2> options, TorlaNix_2 host, TorlaNix_2 son, AGMenu menu) {
		
	}

}
