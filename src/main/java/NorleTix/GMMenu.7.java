package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableSquare;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewElement;

import ElveVik.ElveVik;
import ElveVik.Tx;

/**
 * Class that groups the elements, actions and events of the game's menus.
 */
public class GMMenu extends AGMenu
{
	/**
	 * Builds the stars factory menu: a title, the per-hour and maximum stats, a progress bar for
	 * the current production, a normal collect button, and a rewarded-video collect button.
	 * Nothing is added to frame here; the elements are returned in drawing order for the caller.
	 */
	public AGArrayList<TorlaNix_2> menuStarsFactoryCollect(TorlaNix_2 frame, TorlaNix_2 objectId, AGMenu menu) 
	{
		final AGArrayList<TorlaNix_2> output = new AGArrayList<TorlaNix_2>();
		
		int produccionUnitaria = BoosterType.producedStars();
		// The video reward is the production times 1.5, rounded, but never less than the
		// production plus 25. For example, 40 gives 60, which is raised to 65, while 100 gives
		// 150, which stays. A production of 0 still gives 25 here.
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
					// This is the left edge of the text box plus the rendered width of the text.
					// The icon is then moved half its width plus 11 further right, so it starts 11
					// after the last digit.
					final AG2DPoint auxPt3 = AG2DPoint.AG2DPointMake(estadisticaEstrellasPorHora.shape.center.x - estadisticaEstrellasPorHora.shape.size.width*0.5f + estadisticaEstrellasPorHora.getWidth(),estadisticaEstrellasPorHora.shape.center.y);
					final AGIcon iconoEstrella = new AGIcon(auxT2,auxPt3,0.6f);
					iconoEstrella.moveCenterAndObjective(iconoEstrella.shape.size.width*0.5f + 11f,0f);
					output.add(iconoEstrella);
					
					final AG2DPoint auxPt4 = AG2DPoint.AG2DPointMake(iconoEstrella.shape.center.x + 116f,estrellaPPTiempo.shape.center.y + 32f);
					final AG2DSize auxSz3 = AG2DSize.AG2DSizeMake(180f, 64f);
					// %@ is replaced by the localized word for hour, giving "/ <hour>".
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
					// This uses the same placement as the per-hour row: the star icon starts 11
					// after the rendered maximum value.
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
			// The frame bar is decorative, so touches are turned off.
			barraOriginal.setCanTouch(false);
			barraOriginal.fullArea = true;
			output.add(barraOriginal);
			
			/// Progreso.
			{
				// The fill ratio is the production over the maximum. For example, 30 of 120 gives
				// 0.25, which becomes 105 of the 420 bar width at line 142.
				final float escalaLlenado = QuasaRix_2.rounddf((float) produccionUnitaria)/QuasaRix_2.rounddf(BoosterType.maxStars());
				
				final float progresoFinalWidth = barraOriginalSz.width*escalaLlenado;
				
				/// Marco de fondo de la barra.
				{
					final float anchoEfectivo = progresoFinalWidth;
					// The container's center is set to the bar's left edge plus half the fill
					// width, so the fill grows from the left. With a fill of 105, the center is
					// frame x - 210 + 52.5.
					final AG2DPoint contenedorPt = AG2DPoint.AG2DPointMake(frame.shape.center.x - barraOriginalSz.width*0.5f + anchoEfectivo*0.5f,frame.shape.center.y - 14f);
					final AG2DSize contenedorSz = AG2DSize.AG2DSizeMake(anchoEfectivo,barraOriginalSz.height);
					// Only this container's width follows the progress. The green bars added
					// inside it are always the full 420 x 80 size at the bar's center.
					final AGViewElement contenedorProgreso = new AGViewElement(contenedorPt,contenedorSz);
					contenedorProgreso.showBase = false;
					output.add(contenedorProgreso);
					
					/// Brillo verde.
					{
						// Two identical green layers are stacked, and then a light green layer is
						// added on top of them.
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
						// This shows the current production against the maximum, for example "30 /
						// 120".
						final String txtCantidad = AGBasicString.format("%d / %d",produccionUnitaria,BoosterType.maxStars());
						final QualeLin stringCantidadActual = new QualeLin(auxMoneyPt,auxMoneySz,txtCantidad);
						stringCantidadActual.haveShadow = false;
						stringCantidadActual.setTextSizeAndObjective(1.175f);
						output.add(stringCantidadActual);
						
						
						/// Texture de moneda.
						{
							final AG2DRectTexture auxIconTexture = AG.EM().MMC().primary.texture;
							// The right edge of the centered count text is its center plus half
							// its rendered width. The coin then starts 11 to the right of it.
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
				// This dark grey replaces the default color on both the number and the "+" of the
				// normal button.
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
				
				final AGActBasic actividadAnalyticCollectStars1 = new AGActBasic(AGObjective.get(AGObjective.Constants.PrileRel_SendCustomLog));
				actividadAnalyticCollectStars1.stringForUse.set("collect_stars_factory");
				actividadAnalyticCollectStars1.stringForUse2.set("normal_reward");
				// The steps run in the order they are added: log, give the stars, then close the
				// factory with StarsFactoryCollectCloseNoRecreate.
				actividadRecolectarGratis.addObjective(actividadAnalyticCollectStars1);
				
				/// Estrellas recolectadas.
				{
					// The amount given must match the number printed on this button at line 213.
					// Both come from produccionUnitaria.
					final AGActBasic recolectarEstrellas = AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(produccionUnitaria, AGObjectStoreType.PrimaryCurrency, false, botonRecolectarGratis.shape.center,AG.EM().SCM().canvasWidth()*0.15f,"Stars Factory Menu","Normal Reward");
					actividadRecolectarGratis.addObjective(recolectarEstrellas);
				}
				
				final AGActBasic ejecucionActividadBorrarPoderTiempo = new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectCloseNoRecreate));
				actividadRecolectarGratis.addObjective(ejecucionActividadBorrarPoderTiempo);
				
				botonRecolectarGratis.setActivity(actividadRecolectarGratis);
				// The scale is applied after the children and the activity are set, so the whole
				// composed button is scaled together.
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
			// This flag is cleared again at line 368 when there is nothing to collect, together
			// with touch.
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
				// The icon is chosen once, when the menu is built, from whether free videos are
				// available at that moment.
				final AG2DRectTexture auxVideoTexture = QuavaNo_2.haveFreeVideos()?Tx.playIcon:Tx.videoIcon;
				final AG2DPoint auxTxPt = AG2DPoint.AG2DPointMake(botonRecolectarGratis2.shape.center.x - 110f, botonRecolectarGratis2.shape.center.y + 1.0f);
				final AGIcon logoVideo = new AGIcon(auxVideoTexture,auxTxPt,0.95f);
				logoVideo.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
				botonRecolectarGratis2.addElement(logoVideo);
			}
			
			/// Funcion de recolectar.
			{
				final AGActBasic acccionAplicacionVideo = AGActBasic.showRewardedVideo("Double Stars from Stars Factory","Double Stars");
				acccionAplicacionVideo.setSound(AGSound.get(AGSound.Constants.PopupClick));

				final AGActComposed accionRecompensaDoble = new AGActComposed(false);
				
				final AGActBasic paraYaNoPedirVideo = new AGActBasic(GMObjective.get(GMObjective.Constants.VideoVistoOutsideMenu));
				accionRecompensaDoble.addObjective(paraYaNoPedirVideo);
				
				final AGActBasic actividadAnalyticCollectStars1 = new AGActBasic(AGObjective.get(AGObjective.Constants.PrileRel_SendCustomLog));
				actividadAnalyticCollectStars1.stringForUse.set("collect_stars_factory");
				actividadAnalyticCollectStars1.stringForUse2.set("video_reward");
				accionRecompensaDoble.addObjective(actividadAnalyticCollectStars1);
				
				// The amount given must match the number printed on this button at line 285. Both
				// come from estrellasSegunVideo.
				final AGActBasic recolectar = AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(estrellasSegunVideo, AGObjectStoreType.PrimaryCurrency, false, botonRecolectarGratis2.shape.center,AG.EM().SCM().canvasWidth()*0.15f,"Stars Factory Menu","Double Stars");
				accionRecompensaDoble.addObjective(recolectar);
				
				final AGActBasic ejecucionActividadBorrarPoderTiempo = new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectCloseNoRecreate));
				accionRecompensaDoble.addObjective(ejecucionActividadBorrarPoderTiempo);
				
				// The reward steps run only as the rewarded-video activity, not on the tap itself.
				// Their order is: mark the video as watched, log, give the stars, then close the
				// factory.
				acccionAplicacionVideo.setVideoRewardActivity(accionRecompensaDoble);
				botonRecolectarGratis2.setActivity(acccionAplicacionVideo);
				// The video button is scaled larger than the normal button, to 1.25 against 0.875.
				botonRecolectarGratis2.setSizeAndObjective(1.25f);
			}
			
		}
		
		/// Deshabilitar botones sin recompensa.
		if(produccionUnitaria <= 0)
		{
			botonRecolectarGratis.setCanTouch(false);
			botonRecolectarGratis.applyColorAndObjectiveValue(0.5f);
		}
		// Because of the floor of production plus 25, this only fires when the production is below
		// -25. With a production of 0, the video button stays enabled even though the normal
		// button is disabled.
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

	
}
