package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;

import ZalvoRia.ZalvoRia_2;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMVipUser;

import GameManager.GM;

/**
 * Builds the element lists for menu screens; this class holds the VIP benefits screen.
 */
public class AGMenus extends AGMenu{
	
	/**
	 * Returns the VIP screen elements in draw order. When isHiddenMenu is true, the progress bar
	 * and its labels are built but hidden, and a "new VIP level" text is added. The level row
	 * always reads ZalvoRia.vipUserLevel and upgradePoints, so the upgradePoints array needs at
	 * least 16 entries.
	 */
	public AGArrayList<TorlaNix_2> menuVipUser(TorlaNix_2 centerElement, TorlaNix_2 parent, AGMenu menu, boolean isHiddenMenu){
		
		AGArrayList<TorlaNix_2>elements=new AGArrayList<>();
		
		{
			TorlaNix_2 title=createTitle(centerElement,parent, AGLanguage.shared().get("vip_benefits"));
			elements.add(title);
		}
		
		long vipPointCount=ZalvoRia_2.calculateVipPoints();
		
		//A partir del nivel 16 se usan los puntos del ultimo nivel
		boolean vipLevelIsMax=(ZalvoRia_2.vipUserLevel>=16);
		// The threshold for the next level is upgradePoints[level], so level 3 compares against
		// upgradePoints[3]. From level 16 on, index 15 is reused to stay inside the 16 entries.
		long pointsNextVipLevel=(vipLevelIsMax)?GMVipUser.upgradePoints[15]:GMVipUser.upgradePoints[ZalvoRia_2.vipUserLevel];
		
		// At level 0 the screen shows how many points are left to reach level 1 (upgradePoints[0]
		// minus current points) instead of a level badge.
		if(ZalvoRia_2.vipUserLevel<=0 && isHiddenMenu==false){
			
			{
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+214.0f);
				AG2DSize size=AG2DSize.AG2DSizeMake(180.0f,44.0f);
				String text=AGBasicString.format("%@ %ld",AGBasicString.capitalize(AGLanguage.shared().get("just")),GMVipUser.upgradePoints[0]-vipPointCount);
				QualeLin aux=new QualeLin(center,size,text);
				aux.setTextSizeAndObjective(0.85f);
				aux.setColorAndObjective(AGColor.AGColorTextBase);
				
				{
					AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
					// The icon is anchored on the right edge of the first text, then pushed out by
					// half its own width plus an 8 gap.
					AG2DPoint center2=AG2DPoint.AG2DPointMake(aux.shape.center.x+aux.getWidth()*0.5f,aux.shape.center.y);
					AGIcon icon=new AGIcon(rectTexture,center2,1.0f);
					icon.moveCenterAndObjective(icon.shape.size.width*0.5f+8.0f,2.0f);
					
					{
						// The 130 is half of the 260 text width. With left alignment, the second
						// text therefore starts 14 past the icon's right edge.
						AG2DPoint center3=AG2DPoint.AG2DPointMake(icon.shape.center.x+icon.shape.size.width*0.5f+130.0f+14.0f,aux.shape.center.y+2.0f);
						AG2DSize size3=AG2DSize.AG2DSizeMake(260.0f,44.0f);
						String text3=AGLanguage.shared().get("animos_vip");
						QualeLin aux3=new QualeLin(center3,size3,text3);
						aux3.alignment=QualeLinAlign.IzquierdaCentrado;
						aux3.setTextSizeAndObjective(0.85f);
						aux3.setColorAndObjective(AGColor.AGColorTextBase);
						// The block width adds both texts, the icon and 20 of gaps, and is used
						// for centering and for the background.
						float widthMenu=aux.getWidth()+aux3.getWidth()+icon.shape.size.width+20.0f;
						//Centra el texto, el icono y el segundo texto como un solo bloque
						float difference=(centerElement.shape.center.x-widthMenu*0.5f)-(aux.shape.center.x-aux.getWidth()*0.5f);
						// The difference moves the block's left edge to centerX - width/2. For
						// example, with centerX 512, width 400 and a current left edge of 400, the
						// shift is 312 - 400 = -88.
						aux.moveCenterAndObjective(difference,0.0f);
						aux3.moveCenterAndObjective(difference,0.0f);
						icon.moveCenterAndObjective(difference,0.0f);
						{
							AG2DRectTexture textureAux=AGConstants.textureNull;
							AG2DPoint centerAux=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,aux.shape.center.y+1.0f);
							AGComposedElement element=new AGComposedElement(textureAux,centerAux,1.0f);
							element.setColorAndObjective(AGColor.AGColorMake(255.0f,255.0f,255.0f,20.0f));
							// The background is 84 wider than the block, giving 42 of padding per
							// side.
							element.initWithSquareRounded(element.elements,widthMenu+84.0f,88.0f,0.05f);
							elements.add(element);
							elements.add(aux);
							elements.add(icon);
							elements.add(aux3);
						}
					}
				}
			}
			
		}else{
			AGComposedElement element;
			AGIcon icon;
			QualeLin vipText;
			QualeLin levelText;
			{
				AG2DRectTexture rectTexture=AGConstants.textureNull;
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+214.0f);
				element=new AGComposedElement(rectTexture,center,1.0f);
				element.setColorAndObjective(AGColor.AGColorMake(255.0f,255.0f,255.0f,20.0f));
				element.initWithSquareRounded(element.elements,320.0f,88.0f,0.05f);
				elements.add(element);
			}{
				AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x-84.0f+18.0f,element.shape.center.y);
				icon=new AGIcon(rectTexture,center,1.4f);
				elements.add(icon);
			}{
				{
					AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x+18.0f,icon.shape.center.y-3.0f);
					AG2DSize size=AG2DSize.AG2DSizeMake(120.0f,64.0f);
					vipText=new QualeLin(center,size,"VIP");
					vipText.colorize(AGColor.Constants.White_DarkBlue);
					vipText.setTextSizeAndObjective(1.1f);
					elements.add(vipText);
				}{
					AG2DPoint center=AG2DPoint.AG2DPointMake(vipText.shape.center.x+vipText.getWidth()*0.5f,vipText.shape.center.y);
					AG2DSize size=AG2DSize.AG2DSizeMake(120.0f,64.0f);
					levelText=new QualeLin(center,size,AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel));
					levelText.moveCenterAndObjective(levelText.getWidth()*0.5f+14.0f,0.0f);
					levelText.colorize(AGColor.Constants.White_DarkBlue);
					levelText.setTextSizeAndObjective(1.1f);
					elements.add(levelText);
				}
				// Two-digit levels make the number wider, so the whole badge shifts a few units
				// left to stay centered.
				if(ZalvoRia_2.vipUserLevel>9){
					icon.moveCenterAndObjective(-4.0f,0.0f);
					vipText.moveCenterAndObjective(-5.0f,0.0f);
					levelText.moveCenterAndObjective(-5.0f,0.0f);
				}
				
			}{
				if(isHiddenMenu){
					{
						AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+240.0f);
						AG2DSize size=AG2DSize.AG2DSizeMake(450.0f,64.0f);
						String text=AGBasicString.capitalize(AGLanguage.shared().get("new_vip_level"));
						QualeLin newLevelText=new QualeLin(center,size,text);
						newLevelText.colorize(AGColor.Constants.White_DarkBlue);
						newLevelText.setTextSizeAndObjective(1.1f);
						newLevelText.applyHideUnhideEffect();
						elements.add(newLevelText);
					}
					
					//Sube el bloque del nivel VIP para dejar sitio al texto de nuevo nivel
					element.moveCenterAndObjective(0.0f,-68.0f);
					icon.moveCenterAndObjective(0.0f,-68.0f);
					vipText.moveCenterAndObjective(0.0f,-68.0f);
					levelText.moveCenterAndObjective(0.0f,-68.0f);
					
				}
			}
		}
		
		RenlaLioComposed barBase;
		{
			AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+86.0f);
			AG2DSize size=AG2DSize.AG2DSizeMake(492.0f,40.0f);
			barBase=new RenlaLioComposed(center,size,AGConstants.textureSquareRoundedBlackTransparentVIP,AGColor.AGColorWhite,0.375f);
			barBase.setCanTouch(false);
			barBase.fullArea=true;
			// The bar and its labels are created even when hidden, so the element order is the
			// same in both modes.
			barBase.setIsHidden(isHiddenMenu);
			elements.add(barBase);
		}{
			{
				//Barra de progreso hacia el siguiente nivel VIP
				float realPoints=QuasaRix_2.rounddf(vipPointCount)/QuasaRix_2.rounddf(pointsNextVipLevel);
				float size=492.0f*realPoints;
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x-246.0f+size*0.5f, barBase.shape.center.y);
				AG2DSize size2=AG2DSize.AG2DSizeMake(size, 40.0f);
				// Only this container's width follows progress. The inner bar added below is
				// always the full 488 wide.
				AGViewElement element=new AGViewElement(center,size2);
				element.showBase=false;
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
				
				{
					AG2DPoint center2=AG2DPoint.AG2DPointMake(centerElement.shape.center.x, barBase.shape.center.y);
					AG2DSize size2_2=AG2DSize.AG2DSizeMake(488.0f, 36.0f);
					RenlaLioComposed element2=new RenlaLioComposed(center2,size2_2,AGConstants.textureSquareRoundedWhiteVIP,AGColor.AGColorBlue_120_181_226,0.375f);
					element2.setCanTouch(false);
					element2.fullArea=true;
					element.addElement(element2);
				}
			}{
				AG2DPoint center2=AG2DPoint.AG2DPointMake(barBase.shape.center.x,barBase.shape.center.y-1.0f);
				AG2DSize size2=AG2DSize.AG2DSizeMake(492.0f,40.0f);
				QualeLin element=new QualeLin(center2,size2,AGBasicString.format("%ld / %ld",vipPointCount,pointsNextVipLevel));
				element.colorize(AGColor.Constants.White_DarkBlue);
				element.setTextSizeAndObjective(0.75f);
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
				
				{
					AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
					AG2DPoint center3=AG2DPoint.AG2DPointMake(element.shape.center.x+element.getWidth()*0.5f,element.shape.center.y+1.0f);
					AGIcon icon=new AGIcon(rectTexture,center3,0.835f);
					icon.moveCenterAndObjective(icon.shape.size.width*0.5f+12.0f,0.0f);
					icon.setIsHidden(isHiddenMenu);
					elements.add(icon);
				}
			}{
				AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.shape.center.x-barBase.shape.size.width*0.5f,barBase.shape.center.y+barBase.shape.size.height*0.5f+18.0f);
				AG2DSize size2=AG2DSize.AG2DSizeMake(60.0f,40.0f);
				QualeLin element=new QualeLin(center,size2,AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel)));
				// Shifting by half its own width makes this label start at the bar's left end.
				element.moveCenterAndObjective(element.getWidth()*0.5f, 0.0f);
				element.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
				element.setTextSizeAndObjective(0.9f);
				element.haveShadow=false;
				element.setColorAndObjective(AGColor.AGColorTextBase);
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
			}{
				AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.shape.center.x+barBase.shape.size.width*0.5f,barBase.shape.center.y+barBase.shape.size.height*0.5f+18.0f);
				AG2DSize size2=AG2DSize.AG2DSizeMake(60.0f,40.0f);
				// From level 16 on there is no next level, so the right label reads MAX.
				String text=(vipLevelIsMax)?"MAX":AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel+1));
				QualeLin element=new QualeLin(center,size2,text);
				// Shifting by minus half its width makes this label end at the bar's right end.
				element.moveCenterAndObjective(-element.getWidth()*0.5f, 0.0f);
				element.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
				element.setTextSizeAndObjective(0.9f);
				element.haveShadow=false;
				element.setColorAndObjective(AGColor.AGColorTextBase);
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
			}{
				QualeLin explanation;
				AGIcon explanationIcon;
				{
					AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.shape.center.x-41.0f, barBase.shape.center.y-54.0f);
					AG2DSize size=AG2DSize.AG2DSizeMake(408.0f,24.0f);
					String text=AGLanguage.shared().get("explanation_how_get_vip_points");
					explanation=new QualeLin(center,size,text);
					explanation.alignment=QualeLinAlign.IzquierdaCentrado;
					explanation.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
					explanation.setTextSizeAndObjective(0.675f);
					GM.G().configureSubtitleInformationMenu(explanation);
					elements.add(explanation);
				}{
					AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
					// X1 plus width is the right edge of the explanation text, so the icon trails
					// it by half its width plus 10.
					AG2DPoint center=AG2DPoint.AG2DPointMake(explanation.getArea().X1()+explanation.getWidth(),explanation.shape.center.y);
					float size=explanation.getTextSize()*1.05f;
					explanationIcon=new AGIcon(rectTexture,center,size);
					explanationIcon.moveCenterAndObjective(explanationIcon.shape.size.width*0.5f+10.0f,0.0f);
					elements.add(explanationIcon);
				}{
					AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.getArea().X2(), explanationIcon.shape.center.y);
					AG2DSize size=AG2DSize.AG2DSizeMake(38.0f,38.0f);
					RenlaLioComposed element=new RenlaLioComposed(center,size,Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,0.5f);
					// The button is pulled inward by half its width plus 2, so its right edge sits
					// 2 inside the bar's right end.
					element.moveCenterAndObjective(-element.shape.size.width*0.5f-2.0f,0.0f);
					elements.add(element);
					
					// The "?" button opens the VIP points explanation menu.
					AGMenu newMenu=AGMenus.get(AGMenus.Constants.VipPointsExplanation);
					AGActMenuManagerBasic activity=new AGActMenuManagerBasic(newMenu,true);
					element.setActivity(activity);
					
					{
						AG2DPoint center2=AG2DPoint.AG2DPointMake(element.shape.center.x,element.shape.center.y);
						AG2DSize size2=element.shape.size.copy();
						QualeLin aux=new QualeLin(center2,size2,"?");
						aux.colorize(AGColor.Constants.White_DarkBlue);
						aux.setTextSizeAndObjective(0.7f);
						element.addElement(aux);
					}
				}{
					AG2DRect rect=AG2DRect.AG2DRectMake(0.0f,0.0f,0.0f,0.0f);
					AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y-179.0f);
					AG2DSize size=AG2DSize.AG2DSizeMake(centerElement.shape.size.width,350.0f);
					AGViewScrollingElement element=new AGViewScrollingElement(center,size,rect);
					elements.add(element);
					element.showIndexPoints=true;
					element.autoAdjustToCenter=true;
					element.pointsCenterDisplace.setValues(0.0f, -192.0f);
					element.pointsSeparation.setValues(26.0f,0.0f);

					//Una pagina con las ventajas de cada nivel VIP
					AGArrayList<TorlaNix_2> elementsAux=new AGArrayList<>();
					// There is one page per VIP level, 16 in all, spaced 512 apart horizontally.
					// Here l is 0-based, so page l describes level l+1.
					for (int l=0; l<16; l++) {
						
						AG2DRectTexture rectTexture=AGConstants.textureNull;
						AG2DPoint center2=AG2DPoint.AG2DPointMake(centerElement.shape.center.x+l*512,element.shape.center.y);
						AGComposedElement element2=new AGComposedElement(rectTexture,center2,1.0f);
						element2.fullArea=true;
						elementsAux.add(element2);
						element2.checksIfIsInScreen=true;

						AGComposedElement header;
						{
							AG2DRectTexture rectTexture2=AGConstants.textureNull;
							// The header sits 140 above the page center. The 280-high body below
							// hangs from the header's lower edge.
							AG2DPoint center3=AG2DPoint.AG2DPointMake(element2.shape.center.x,element2.shape.center.y+140.0f);
							header=new AGComposedElement(rectTexture2,center3,1.0f);
							header.setColorAndObjective(AGColor.AGColorMake(33.0f,36.0f,49.0f,150.0f));
							header.initWithSquareRoundedBordeInferiorRecto(header.elements,492.0f,52.0f,0.035f);
							element2.addElement(header);
						}{
							AG2DRectTexture rectTexture2=AGConstants.textureNull;
							// Subtracting half the header height and half the body height (140)
							// makes the body touch the header with no gap.
							AG2DPoint center3=AG2DPoint.AG2DPointMake(element2.shape.center.x,header.shape.center.y-header.shape.size.height*0.5f-140.0f);
							AGComposedElement element3=new AGComposedElement(rectTexture2,center3,1.0f);
							element3.setColorAndObjective(AGColor.AGColorMake(87.0f,98.0f,120.0f,150.0f));
							element3.initWithSquareRoundedBordeSuperiorRecto(element3.elements,492.0f,280.0f,0.035f);
							element2.addElement(element3);
							{
								AG2DRect rectAux=element3.getArea();
								{
									AG2DPoint center4=AG2DPoint.AG2DPointMake(header.shape.center.x,header.shape.center.y-2.0f);
									AG2DSize size4=AG2DSize.AG2DSizeMake(header.shape.size.width*0.75f,header.shape.size.height*0.90f);
									String text=AGBasicString.format(AGLanguage.shared().get("vip_benefits_number"),(l+1));
									QualeLin aux=new QualeLin(center4,size4,text);
									aux.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
									aux.setTextSizeAndObjective(1.0f);
									aux.colorize(AGColor.Constants.NoStrokeWhite_Grey);
									element2.addElement(aux);
								}
								ZalvoRia_2.totalAvailableImprovesForLevel(l+1);
								int index=0;
								// Every benefit entry is tested, and only those available at this
								// level get a row. Each row is 34 lower than the previous,
								// starting 29 from the body's top edge, so index counts shown
								// rows, not loop steps.
								for(int i=0;i<ZalvoRia_2.limit+GMVipUser.limit;i++){
									ZalvoRia_2 vipUser=ZalvoRia_2.getByValue(i);
									if(vipUser.isAvailableForLevel(l+1)){
										AG2DRectTexture rectTexture2_2=AGConstants.romboColorPeque;
										AG2DPoint center2_2=AG2DPoint.AG2DPointMake(rectAux.X1()+18.0f,rectAux.Y2()-29.0f-index*34);
										AGIcon icon=new AGIcon(rectTexture2_2,center2_2,1.225f);
										element2.addElement(icon);
										QualeLin firstText;
										{
											AG2DPoint center5=AG2DPoint.AG2DPointMake(icon.shape.center.x+icon.shape.size.width*0.5f+8.0f,icon.shape.center.y+2.0f);
											AG2DSize size5=AG2DSize.AG2DSizeMake(60.0f,30.0f);
											firstText=new QualeLin(center5,size5,vipUser.firstTextDescription(l+1));
											firstText.moveCenterAndObjective(firstText.shape.size.width*0.5f, 0.0f);
											firstText.alignment=QualeLinAlign.IzquierdaCentrado;
											firstText.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
											firstText.setTextSizeAndObjective(0.735f);
											firstText.colorize(AGColor.Constants.Yellow_Brown);
											element2.addElement(firstText);
										}{
											// The second text starts 8 after the end of the first
											// text, whatever the first text's width.
											AG2DPoint center5=AG2DPoint.AG2DPointMake(firstText.getArea().X1()+firstText.getWidth()+8.0f,icon.shape.center.y+2.0f);
											AG2DSize size5=AG2DSize.AG2DSizeMake(380.0f,30.0f);
											QualeLin aux=new QualeLin(center5,size5,vipUser.secondTextDescription(l+1));
											aux.moveCenterAndObjective(aux.shape.size.width*0.5f, 0.0f);
											aux.alignment=QualeLinAlign.IzquierdaCentrado;
											aux.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
											aux.setTextSizeAndObjective(0.735f);
											aux.colorize(AGColor.Constants.NoStrokeWhite_Grey);
											element2.addElement(aux);
										}
										index++;
									}
								}
							}
						}
						
						// The page's size is set to the area its children cover, so the scrolling
						// view measures each page by its content.
						AG2DRect rectAux=element2.getArea();
						element2.shape.size.width=rectAux.size.width;
						element2.shape.size.height=rectAux.size.height;
					}
					
					element.addArray(elementsAux,false,true,true, 0);

					{
						AGColor color=AGColor.AGColorMake(208.0f,222.0f,246.0f,255.0f);
						{
							AG2DRectTexture rectTexture=AGConstants.textureArrowWhite;
							AG2DPoint center2=AG2DPoint.AG2DPointMake(element.getArea().X1()+72.0f, element.getArea().Y2()-35.0f);
							RenlaLio_2 element2=new RenlaLio_2(rectTexture,center2);
							element2.setSizeAndObjective(0.75f);
							element2.setColorAndObjective(color);
							// The same arrow texture is mirrored horizontally for the Previous
							// button.
							element2.invertedH=true;
							element.addExternalElement(element2);
							
							AGObjective objective=AGObjective.get(AGObjective.Constants.Previous);
							AGActBasic activity=new AGActBasic(objective);
							// Both arrows drive this scrolling view, not the menu.
							activity.setElement(element);
							element2.setActivity(activity);
						}{
							AG2DRectTexture rectTexture=AGConstants.textureArrowWhite;
							AG2DPoint center2=AG2DPoint.AG2DPointMake(element.getArea().X2()-72.0f, element.getArea().Y2()-35.0f);
							RenlaLio_2 element2=new RenlaLio_2(rectTexture,center2);
							element2.setSizeAndObjective(0.75f);
							element2.setColorAndObjective(color);
							element.addExternalElement(element2);
							
							AGObjective objective=AGObjective.get(AGObjective.Constants.Next);
							AGActBasic activity=new AGActBasic(objective);
							activity.setElement(element);
							element2.setActivity(activity);
						}
					}
					
					//Muestra la pagina del nivel VIP actual
					if(ZalvoRia_2.vipUserLevel>1){
						// This jumps to the page of the current level, 512 per page. For example,
						// level 5 scrolls by -2048. Levels 0 and 1 stay on the first page.
						element.scrollElements((512)*-(ZalvoRia_2.vipUserLevel-1),0.0f);
					}
				}
			}
			
		}

		return elements;
	}
	
}
