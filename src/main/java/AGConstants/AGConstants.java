package AGConstants;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;

/**
 * The engine's shared table: rects on the buttons atlas (buttons.png, 1024 x 1024) for its
 * buttons, icons, currencies, tutorial hand and frames, plus its local notification codes. The
 * rects sit where ElveVik.Tx has none and keep off pixel (0,0); the white ones are tinted by
 * their callers.
 */
public class AGConstants
{
	/**
	 * A zero rect: elements built on it get their size from their caller and draw nothing.
	 */
	public static final AG2DRectTexture textureNull = AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,1024,1024);

	public static final AG2DRectTexture agLogo = AG2DRectTexture.AG2DRectTextureMake(547,2,240,110,1024,1024);
	public static final AG2DRectTexture textureIconLoading = AG2DRectTexture.AG2DRectTextureMake(287,168,64,64,1024,1024);
	public static final AG2DRectTexture textureAppIcon = AG2DRectTexture.AG2DRectTextureMake(2,85,90,90,1024,1024);
	public static final AG2DRectTexture textureButtonMenu = AG2DRectTexture.AG2DRectTextureMake(96,150,90,90,1024,1024);
	public static final AG2DRectTexture textureButtonBlueRelieve = AG2DRectTexture.AG2DRectTextureMake(353,2,160,70,1024,1024);
	public static final AG2DRectTexture textureButtonRedRelieve = AG2DRectTexture.AG2DRectTextureMake(791,2,160,70,1024,1024);
	public static final AG2DRectTexture textureRectanguloGrisOvalado = AG2DRectTexture.AG2DRectTextureMake(547,116,200,50,1024,1024);
	public static final AG2DRectTexture textureArrowWhite = AG2DRectTexture.AG2DRectTextureMake(420,353,40,60,1024,1024);
	public static final AG2DRectTexture textureIconArrow = AG2DRectTexture.AG2DRectTextureMake(947,365,40,40,1024,1024);
	public static final AG2DRectTexture textureIconArrowGrey = AG2DRectTexture.AG2DRectTextureMake(96,85,30,40,1024,1024);
	public static final AG2DRectTexture textureEsferaTubularOptionButton = AG2DRectTexture.AG2DRectTextureMake(355,168,64,64,1024,1024);
	public static final AG2DRectTexture textureIconAchievements = AG2DRectTexture.AG2DRectTextureMake(538,170,60,60,1024,1024);
	public static final AG2DRectTexture textureIconTrofeo = AG2DRectTexture.AG2DRectTextureMake(2,301,57,57,1024,1024);
	public static final AG2DRectTexture textureIconCandadoCerrado = AG2DRectTexture.AG2DRectTextureMake(464,353,40,55,1024,1024);
	public static final AG2DRectTexture textureIconLlaves = AG2DRectTexture.AG2DRectTextureMake(599,234,50,50,1024,1024);
	public static final AG2DRectTexture textureIconContactUs = AG2DRectTexture.AG2DRectTextureMake(666,170,57,57,1024,1024);
	public static final AG2DRectTexture textureIconMoreGames = AG2DRectTexture.AG2DRectTextureMake(2,179,57,57,1024,1024);
	public static final AG2DRectTexture textureIconRestoreSquare = AG2DRectTexture.AG2DRectTextureMake(124,244,57,57,1024,1024);
	public static final AG2DRectTexture textureIconSelectLanguage = AG2DRectTexture.AG2DRectTextureMake(538,295,57,57,1024,1024);
	public static final AG2DRectTexture textureIconQuestion = AG2DRectTexture.AG2DRectTextureMake(2,240,57,57,1024,1024);
	public static final AG2DRectTexture textureIconQuestionSquare = AG2DRectTexture.AG2DRectTextureMake(63,244,57,57,1024,1024);
	public static final AG2DRectTexture textureIconOptions = AG2DRectTexture.AG2DRectTextureMake(538,234,57,57,1024,1024);
	public static final AG2DRectTexture textureIconMusic = AG2DRectTexture.AG2DRectTextureMake(666,231,57,57,1024,1024);
	public static final AG2DRectTexture textureIconSFX = AG2DRectTexture.AG2DRectTextureMake(185,275,57,57,1024,1024);
	public static final AG2DRectTexture textureIconNegativeRed = AG2DRectTexture.AG2DRectTextureMake(727,231,57,57,1024,1024);
	public static final AG2DRectTexture textureIconCross = AG2DRectTexture.AG2DRectTextureMake(282,2,50,50,1024,1024);
	public static final AG2DRectTexture textureIconNoInternet = AG2DRectTexture.AG2DRectTextureMake(602,170,60,60,1024,1024);
	public static final AG2DRectTexture textureIconFacebook = AG2DRectTexture.AG2DRectTextureMake(955,70,50,50,1024,1024);
	public static final AG2DRectTexture textureIconFacebookSquare = AG2DRectTexture.AG2DRectTextureMake(727,170,57,57,1024,1024);
	public static final AG2DRectTexture texturePromotionsIcon = AG2DRectTexture.AG2DRectTextureMake(63,305,57,57,1024,1024);
	public static final AG2DRectTexture textureIconPlus = AG2DRectTexture.AG2DRectTextureMake(56,366,40,40,1024,1024);
	public static final AG2DRectTexture textureIconVideo = AG2DRectTexture.AG2DRectTextureMake(2,362,50,38,1024,1024);
	public static final AG2DRectTexture iconVideoGreenStroke = AG2DRectTexture.AG2DRectTextureMake(885,76,56,44,1024,1024);
	public static final AG2DRectTexture texturePrimaryCurrency = AG2DRectTexture.AG2DRectTextureMake(899,365,44,41,1024,1024);
	public static final AG2DRectTexture textureSecondaryCurrency = AG2DRectTexture.AG2DRectTextureMake(564,356,44,44,1024,1024);
	public static final AG2DRectTexture textureVipPointCorona = AG2DRectTexture.AG2DRectTextureMake(508,356,52,40,1024,1024);
	public static final AG2DRectTexture textureYellowStar = AG2DRectTexture.AG2DRectTextureMake(100,369,40,40,1024,1024);
	public static final AG2DRectTexture ballBlack = AG2DRectTexture.AG2DRectTextureMake(517,31,24,24,1024,1024);

	// White art, tinted by the callers.
	public static final AG2DRectTexture whiteSquare_25x25px = AG2DRectTexture.AG2DRectTextureMake(517,2,25,25,1024,1024);
	public static final AG2DRectTexture textureCircleWhite = AG2DRectTexture.AG2DRectTextureMake(751,116,30,30,1024,1024);
	public static final AG2DRectTexture circleClick = AG2DRectTexture.AG2DRectTextureMake(955,2,64,64,1024,1024);
	public static final AG2DRectTexture brilloBlanco = AG2DRectTexture.AG2DRectTextureMake(248,2,30,150,1024,1024);
	public static final AG2DRectTexture romboColorPeque = AG2DRectTexture.AG2DRectTextureMake(173,2,20,20,1024,1024);

	/**
	 * The tutorial hand: the base, then the pointing finger drawn over it in five frames, each at
	 * its displaceDedo offset from the hand's center (unscaled pixels, x mirrored with the hand).
	 * textureMano is the whole hand for menus.
	 */
	public static final AG2DRectTexture textureBaseMano = AG2DRectTexture.AG2DRectTextureMake(133,26,90,120,1024,1024);
	public static final AG2DRectTexture textureMano = AG2DRectTexture.AG2DRectTextureMake(791,76,90,120,1024,1024);
	public static final AG2DRectTexture[] textureDedo = new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(4,2,44,60,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(124,305,44,60,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(172,336,44,60,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(220,336,44,60,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268,343,44,60,1024,1024)
	};
	public static final AG2DPoint[] displaceDedo = new AG2DPoint[]{
		AG2DPoint.AG2DPointMake(-18, 50),
		AG2DPoint.AG2DPointMake(-18, 46),
		AG2DPoint.AG2DPointMake(-18, 42),
		AG2DPoint.AG2DPointMake(-18, 46),
		AG2DPoint.AG2DPointMake(-18, 50)
	};

	/**
	 * Frame sets of four tiles, index = column * 2 + row: the rounded corner, the vertical edge,
	 * the horizontal edge and the fill. The first two sets are white, the last translucent black.
	 */
	public static final AG2DRectTexturesArray textureCircleWhiteArray = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4, new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(517,59,18,18,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(517,77,18,4,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(535,59,4,18,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(535,77,4,4,1024,1024)
	});
	public static final AG2DRectTexturesArray textureSquareRoundedWhiteVIP = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4, new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(282,56,24,24,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(282,80,24,4,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(306,56,4,24,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(306,80,4,4,1024,1024)
	});
	public static final AG2DRectTexturesArray textureSquareRoundedBlackTransparentVIP = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4, new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(197,2,12,12,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(197,14,12,4,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(209,2,4,12,1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(209,14,4,4,1024,1024)
	});

	/**
	 * The same rects as AGConstantMenus's.
	 */
	public static final AG2DRectTexture baseInferiorBotonesDerecha = AGConstantMenus.baseInferiorBotonesDerecha;
	public static final AG2DRectTexture baseInferiorBotonesIzquierda = AGConstantMenus.baseInferiorBotonesIzquierda;
	public static final AG2DRectTexture baseInferiorBotonesCentro = AGConstantMenus.baseInferiorBotonesCentro;

	/**
	 * Request codes of the local notifications; scheduling a code again replaces its earlier
	 * alarm. ElveVik's codes continue the block from 1006 and AppDelegate's request codes lie
	 * outside it.
	 */
	public static final int localNotification7DaysInactive_reward = 1001;
	public static final int localNotification14DaysInactive_reward = 1002;
	public static final int localNotificationComeBackCode = 1003;
	public static final int localNotificationCymeToCode = 1004;
	public static final int localNotificationRalvaRiaCode = 1005;

	/**
	 * The amount of the selected currency one rewarded video pays.
	 */
	public static int videoReward()
	{
		return 10;
	}
}
