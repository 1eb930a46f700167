/*
 * Builds a fixed table of rectangle descriptors as static fields, each made by one call to
 * AG2DRectTexture.AG2DRectTextureMake with four varying values followed by the pair 1024, 1024,
 * which every call in the class repeats. Single rectangles come first. After them, groups of tile
 * rectangles are collected into arrays and handed, with a count, to
 * AG2DRectTexturesArray.AG2DRectTexturesArrayMake, which yields one object per group. Java runs
 * all of these initializers once, top to bottom, on the first active use of Tx, so every rectangle
 * exists before any caller reads one. No field is final, so an assignment anywhere replaces that
 * rectangle for every later reader.
 */
package ElveVik;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance carries
 * nothing because every member is static and is reached as Tx.name.
 */
public class Tx {

	/**
	 * Both fields pass the same six arguments, with zero in each of the first four places, so they
	 * are built alike. They are still two separate calls, so editing one leaves the other as it
	 * is.
	 */
	public static AG2DRectTexture textureIconLives5 = AG2DRectTexture.AG2DRectTextureMake(0.0f,0.0f,0.0f,0.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconLives8 = AG2DRectTexture.AG2DRectTextureMake(0.0f,0.0f,0.0f,0.0f,1024.0f,1024.0f);
	
	
	/**
	 * The first three currency pieces share the second value 695 and sit end to end: 121 + 92 =
	 * 213 starts medium, and 213 + 44 = 257 starts big. The huge piece sits elsewhere, at 225,
	 * 654.
	 */
	public static AG2DRectTexture texturePrimary_currency_little = AG2DRectTexture.AG2DRectTextureMake(121.0f,695.0f,92.0f,41.0f ,1024.0f,1024.0f);
	public static AG2DRectTexture texturePrimary_currency_medium = AG2DRectTexture.AG2DRectTextureMake(213.0f,695.0f,44.0f,41.0f ,1024.0f,1024.0f);
	public static AG2DRectTexture texturePrimary_currency_big = AG2DRectTexture.AG2DRectTextureMake(257.0f,695.0f,69.0f,41.0f ,1024.0f,1024.0f);
	public static AG2DRectTexture texturePrimary_currency_huge = AG2DRectTexture.AG2DRectTextureMake(225.0f,654.0f,64.0f,40.0f ,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureParticleStandard = AG2DRectTexture.AG2DRectTextureMake(150.0f,0.0f,21.0f,21.0f,1024.0f,1024.0f);
	
	/**
	 * Both star rectangles share the first value 439 and the width 97. The second value of the
	 * hollow one, 259, is 166 + 93, so it begins exactly where this one's fourth value ends.
	 */
	public static AG2DRectTexture textureIconStarCenter = AG2DRectTexture.AG2DRectTextureMake(439.0f,166.0f,97.0f,93.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconStarCenterHueca = AG2DRectTexture.AG2DRectTextureMake(439.0f,259.0f,97.0f,92.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconLiveBroken = AG2DRectTexture.AG2DRectTextureMake(625.0f,509.0f,89.0f,99.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureIconPositive = AG2DRectTexture.AG2DRectTextureMake(440.0f,242.0f,86.0f,65.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconNegative = AG2DRectTexture.AG2DRectTextureMake(491.0f,619.0f,62.0f,62.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureIconCandado = AG2DRectTexture.AG2DRectTextureMake(625.0f,549.0f,40.0f,61.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconCarroCompra = AG2DRectTexture.AG2DRectTextureMake(621.0f,346.0f,64.0f,54.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconSpecialOffer = AG2DRectTexture.AG2DRectTextureMake(924.0f,522.0f,100.0f,99.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconSobre = AG2DRectTexture.AG2DRectTextureMake(806.0f,530.0f,61.0f,65.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureIconMegacofre = AG2DRectTexture.AG2DRectTextureMake(541.0f,765.0f,63.0f,71.0f,1024.0f,1024.0f);
	
	/**
	 * Its fourth value of 1 is the smallest fourth value anywhere in the class, so this rectangle
	 * is a single unit deep.
	 */
	public static AG2DRectTexture textureLine = AG2DRectTexture.AG2DRectTextureMake(216.0f,23.0f,30.0f,1.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureCircle = AG2DRectTexture.AG2DRectTextureMake(280.0f,420.0f,90.0f,92.0f,1024.0f,1024.0f);
	public static AG2DRectTexture missionsBook = AG2DRectTexture.AG2DRectTextureMake(330.0f,540.0f,59.0f,63.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureMenuSuperior = AG2DRectTexture.AG2DRectTextureMake(285.0f,106.0f,260.0f,60.0f,1024.0f,1024.0f);
	
	/**
	 * Starts at the same 50, 0 as the first tile of textureButtonComplexBlueWhite further down,
	 * and its width of 81 equals that group's three column widths added up. The two are built by
	 * separate calls, so moving one does not move the other.
	 */
	public static AG2DRectTexture textureButtonBlue = AG2DRectTexture.AG2DRectTextureMake(50.0f,0.0f,81.0f,83.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureButtonArrow = AG2DRectTexture.AG2DRectTextureMake(335.0f,269.0f,83.0f,117.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureButtonBooster = AG2DRectTexture.AG2DRectTextureMake(96.0f,542.0f,84.0f,84.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureMarcoGris = AG2DRectTexture.AG2DRectTextureMake(268.0f,274.0f,67.0f,67.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureBallBlack = AG2DRectTexture.AG2DRectTextureMake(617.0f,874.0f,50.0f,50.0f,1024.0f,1024.0f); 
	public static AG2DRectTexture textureTimeExtraString = AG2DRectTexture.AG2DRectTextureMake(567.0f,924.0f,50.0f,50.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureStarRounded = AG2DRectTexture.AG2DRectTextureMake(857.0f,874.0f,34.0f,33.0f,1024.0f,1024.0f);
	
	/**
	 * Several particle rectangles end exactly at the 1024 repeated in the last two arguments: fog
	 * 983 + 41, smoke 967 + 57, sand 968 + 56, lava 1003 + 21 and Destello4 995 + 29 all reach
	 * 1024.
	 */
	public static AG2DRectTexture textureParticleFog = AG2DRectTexture.AG2DRectTextureMake(1.0f,983.0f,40.0f,41.0f,1024.0f,1024.0f);
	
	/**
	 * 42.5 is a fractional value. The float literals keep the half unit, so this rectangle's edges
	 * fall between the whole numbers used almost everywhere else.
	 */
	public static AG2DRectTexture textureParticleHeiser = AG2DRectTexture.AG2DRectTextureMake(0.0f,933.0f,42.5f,42.5f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleSmoke   = AG2DRectTexture.AG2DRectTextureMake(57.0f,967.0f,57.0f,57.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleSand   = AG2DRectTexture.AG2DRectTextureMake(123.0f,968.0f,47.0f,56.0f,1024.0f,1024.0f);
	/**
	 * The first two arguments are the int literals 975 and 190. They widen implicitly to the
	 * floating parameter type that the other calls feed with float literals, so the result is the
	 * same as writing 975.0f and 190.0f.
	 */
	public static AG2DRectTexture textureParticleSand2   = AG2DRectTexture.AG2DRectTextureMake(975,190,47.0f,56.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleLava   = AG2DRectTexture.AG2DRectTextureMake(0.0f,1003.0f,21.0f,21.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleDestello4   = AG2DRectTexture.AG2DRectTextureMake(24.0f,995.0f,28.0f,29.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleDestello8   = AG2DRectTexture.AG2DRectTextureMake(53.0f,935.0f,27.0f,29.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleLlama   = AG2DRectTexture.AG2DRectTextureMake(180.0f,965.0f,25.0f,25.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleEspurna   = AG2DRectTexture.AG2DRectTextureMake(1.0f,975.0f,14.0f,13.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleChispaAmarilla   = AG2DRectTexture.AG2DRectTextureMake(5.0f,992.0f,5.0f,5.0f,1024.0f,1024.0f); 

	public static AG2DRectTexture textureIndicadorNivel   = AG2DRectTexture.AG2DRectTextureMake(0.0f,816.0f,42.0f,43.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureResplandorLive   = AG2DRectTexture.AG2DRectTextureMake(923.0f,757.0f,100.0f,109.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureCoinDR1 = AG2DRectTexture.AG2DRectTextureMake(668.0f,310.0f,46.0f,36.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureCoinDR2 = AG2DRectTexture.AG2DRectTextureMake(621.0f,290.0f,48.0f,48.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture textureParticleCopoNieve = AG2DRectTexture.AG2DRectTextureMake(975.0f,971.0f,48.0f,52.0f,1024.0f,1024.0f);
	public static AG2DRectTexture textureParticleCopoNieve2 = AG2DRectTexture.AG2DRectTextureMake(934.0f,980.0f,40.0f,40.0f,1024.0f,1024.0f);
	
	/**
	 * The five large panels are all 324 by 510. Their first values step by 328 (2, 330, 658), and
	 * the second row starts at 513 = 1 + 510 + 2, so neighbouring panels are two units apart.
	 */
	public static AG2DRectTexture moonlight = AG2DRectTexture.AG2DRectTextureMake(2.0f,1.0f,324.0f,510.0f,1024.0f,1024.0f);
	public static AG2DRectTexture purpleMountains = AG2DRectTexture.AG2DRectTextureMake(330.0f,1.0f,324.0f,510.0f,1024.0f,1024.0f);
	public static AG2DRectTexture cityBackground = AG2DRectTexture.AG2DRectTextureMake(658.0f,1.0f,324.0f,510.0f,1024.0f,1024.0f);
	public static AG2DRectTexture seaBackground = AG2DRectTexture.AG2DRectTextureMake(2.0f,513.0f,324.0f,510.0f,1024.0f,1024.0f);
	public static AG2DRectTexture puestaSol = AG2DRectTexture.AG2DRectTextureMake(330.0f,513.0f,324.0f,510.0f,1024.0f,1024.0f);
	
	/**
	 * The nine mini fields fill a three-by-three grid of 110 by 133 cells. The first values are
	 * 693, 803 and 913 (a step of 110), the second values are 622, 756 and 890 (a step of 134),
	 * and each of the nine pairs is used exactly once.
	 */
	public static AG2DRectTexture moonlightMini = AG2DRectTexture.AG2DRectTextureMake(913.0f,890.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture purpleMountainsMini = AG2DRectTexture.AG2DRectTextureMake(803.0f,890.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture cityBackgroundMini = AG2DRectTexture.AG2DRectTextureMake(913.0f,756.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture seaBackgroundMini = AG2DRectTexture.AG2DRectTextureMake(803.0f,756.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture dayMini = AG2DRectTexture.AG2DRectTextureMake(803.0f,622.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture nightMini = AG2DRectTexture.AG2DRectTextureMake(913.0f,622.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture puestaSolMini = AG2DRectTexture.AG2DRectTextureMake(693.0f,756.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture grisMini = AG2DRectTexture.AG2DRectTextureMake(693.0f,622.0f,110.0f,133.0f,1024.0f,1024.0f);
	public static AG2DRectTexture azulMini = AG2DRectTexture.AG2DRectTextureMake(693.0f,890.0f,110.0f,133.0f,1024.0f,1024.0f);
	
	/**
	 * The medal rectangles lie on the 42-unit cell grid used by many icons in this class: each
	 * first value is 42 times a whole number, e.g. speed_medal_3 at 630 = 15 × 42 and
	 * power_medal_3 at 504 = 12 × 42.
	 */
	public static AG2DRectTexture speed_medal_3 = AG2DRectTexture.AG2DRectTextureMake(630.0f,794.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture speed_medal_7 = AG2DRectTexture.AG2DRectTextureMake(672.0f,794.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture speed_medal_10 = AG2DRectTexture.AG2DRectTextureMake(714.0f,794.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture power_medal_3 = AG2DRectTexture.AG2DRectTextureMake(504.0f,794.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture power_medal_7 = AG2DRectTexture.AG2DRectTextureMake(546.0f,794.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture power_medal_10 = AG2DRectTexture.AG2DRectTextureMake(588.0f,794.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	/**
	 * iconTrophy starts at 968 with width 56, and 968 + 56 = 1024, so it ends at the value
	 * repeated in the last two arguments.
	 */
	public static AG2DRectTexture starIconWhite = AG2DRectTexture.AG2DRectTextureMake(537.0f,977.0f,50.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture coinIconWhite = AG2DRectTexture.AG2DRectTextureMake(254.0f,929.0f,48.0f,47.0f,1024.0f,1024.0f); 
	public static AG2DRectTexture iconTrophy = AG2DRectTexture.AG2DRectTextureMake(968.0f,977.0f,56.0f,47.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture iconRemoveADS = AG2DRectTexture.AG2DRectTextureMake(0.0f,901.0f,71.0f,71.0f,1024.0f,1024.0f);
	/**
	 * iconMenu, iconPlus and iconPause are 47 wide and chain along the second value 977: 827 + 47
	 * = 874, 874 + 47 = 921, and 921 + 47 = 968, where iconTrophy begins.
	 */
	public static AG2DRectTexture iconPlus = AG2DRectTexture.AG2DRectTextureMake(874.0f,977.0f,47.0f,47.0f,1024.0f,1024.0f); 
	public static AG2DRectTexture iconMenu = AG2DRectTexture.AG2DRectTextureMake(827.0f,977.0f,47.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture iconPause = AG2DRectTexture.AG2DRectTextureMake(921.0f,977.0f,47.0f,47.0f,1024.0f,1024.0f);
	
	/**
	 * videoIcon and the fields after it share the second value 976 and the height 48 and sit end
	 * to end: 588 + 53 = 641, 641 + 66 = 707, 707 + 53 = 760, and 760 + 67 = 827, where iconMenu
	 * starts.
	 */
	public static AG2DRectTexture videoIcon = AG2DRectTexture.AG2DRectTextureMake(760.0f,976.0f,67.0f,48.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture playIcon = AG2DRectTexture.AG2DRectTextureMake(982.0f,885.0f,42.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture heartIcon = AG2DRectTexture.AG2DRectTextureMake(707.0f,976.0f,53.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture upgradeIcon = AG2DRectTexture.AG2DRectTextureMake(926.0f,926.0f,42.0f,51.0f,1024.0f,1024.0f);
	public static AG2DRectTexture moreGamesIcon = AG2DRectTexture.AG2DRectTextureMake(641.0f,976.0f,66.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture treasureIcon = AG2DRectTexture.AG2DRectTextureMake(588.0f,976.0f,53.0f,48.0f,1024.0f,1024.0f);
	
	/**
	 * These icons continue the same row toward lower first values. bossIcon runs 206 + 45 = 251,
	 * restartIcon 251 + 55 = 306, homeIcon 306 + 47 = 353, dianaIcon 353 + 58 = 411, shareIcon 411
	 * + 37 = 448, sunIcon 448 + 48 = 496, and moonIcon 496 + 41 = 537, where starIconWhite sits.
	 */
	public static AG2DRectTexture sunIcon = AG2DRectTexture.AG2DRectTextureMake(448.0f,976.0f,48.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture moonIcon = AG2DRectTexture.AG2DRectTextureMake(496.0f,976.0f,41.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture shareIcon = AG2DRectTexture.AG2DRectTextureMake(411.0f,976.0f,37.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture dianaIcon = AG2DRectTexture.AG2DRectTextureMake(353.0f,976.0f,58.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture homeIcon = AG2DRectTexture.AG2DRectTextureMake(306.0f,976.0f,47.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture restartIcon = AG2DRectTexture.AG2DRectTextureMake(251.0f,976.0f,55.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bossIcon = AG2DRectTexture.AG2DRectTextureMake(206.0f,976.0f,45.0f,48.0f,1024.0f,1024.0f);
	
	/**
	 * candadoIcon and candadoAbiertoIcon share 169, 37 and 48 and differ only in the second value,
	 * 976 against 929, which is 47 apart. The similarly named textureIconCandado, candadoCerrado
	 * and candadoAbierto are separate rectangles, so choose by field, not by name.
	 */
	public static AG2DRectTexture candadoIcon = AG2DRectTexture.AG2DRectTextureMake(169.0f,976.0f,37.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture candadoAbiertoIcon = AG2DRectTexture.AG2DRectTextureMake(169.0f,929.0f,37.0f,48.0f,1024.0f,1024.0f);
	public static AG2DRectTexture newIcon = AG2DRectTexture.AG2DRectTextureMake(842.0f,936.0f,84.0f,40.0f,1024.0f,1024.0f);
	public static AG2DRectTexture iconCorona = AG2DRectTexture.AG2DRectTextureMake(969.0f,932.0f,55.0f,45.0f,1024.0f,1024.0f);
	/**
	 * Along the second value 929, temporalBoosterIcon starts at 206, where candadoAbiertoIcon ends
	 * (169 + 37), and coinIconWhite begins at 206 + 48 = 254.
	 */
	public static AG2DRectTexture temporalBoosterIcon = AG2DRectTexture.AG2DRectTextureMake(206.0f,929.0f,48.0f,47.0f,1024.0f,1024.0f);
	/**
	 * backgroundIcon ends at 679 + 57 = 736, where cannonIcon starts, and cannonIcon ends at 736 +
	 * 59 = 795, where starsFactoryIconWhite starts.
	 */
	public static AG2DRectTexture cannonIcon = AG2DRectTexture.AG2DRectTextureMake(736.0f,929.0f,59.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture backgroundIcon = AG2DRectTexture.AG2DRectTextureMake(679.0f,929.0f,57.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture iconInfinito = AG2DRectTexture.AG2DRectTextureMake(843.0f,900.0f,68.0f,35.0f,1024.0f,1024.0f);
	public static AG2DRectTexture iconSkull = AG2DRectTexture.AG2DRectTextureMake(998.0f,716.0f,26.0f,24.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture baseBullets = AG2DRectTexture.AG2DRectTextureMake(546.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	/**
	 * The bullet pieces share the second value 757 and the height 37 and abut without gaps.
	 * Starting at 533, the widths 14, 20, 18, 55, 15, 18, 20, 37 and 26 reach 756 after
	 * bulletPincho.
	 */
	public static AG2DRectTexture bullet1  = AG2DRectTexture.AG2DRectTextureMake(533.0f,757.0f,14.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bullet2 = AG2DRectTexture.AG2DRectTextureMake(547.0f,757.0f,20.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bullet3 = AG2DRectTexture.AG2DRectTextureMake(567.0f,757.0f,18.0f,37.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture bulletHorizontalBeam = AG2DRectTexture.AG2DRectTextureMake(585.0f,757.0f,55.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bulletVerticalBeam = AG2DRectTexture.AG2DRectTextureMake(640.0f,757.0f,15.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bulletArma = AG2DRectTexture.AG2DRectTextureMake(655.0f,757.0f,18.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bulletOvalated = AG2DRectTexture.AG2DRectTextureMake(673.0f,757.0f,20.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bulletNormal = AG2DRectTexture.AG2DRectTextureMake(693.0f,757.0f,37.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bulletPincho = AG2DRectTexture.AG2DRectTextureMake(730.0f,757.0f,26.0f,37.0f,1024.0f,1024.0f);
	
	/**
	 * baseCannonGris ends at 985 + 39 = 1024, and bocaCannonGris ends at 972 + 11 = 983. The
	 * double mouth ends at 1009 + 15 = 1024, and the triple mouth ends at 994 + 15 = 1009,
	 * directly above it.
	 */
	public static AG2DRectTexture baseCannonGris = AG2DRectTexture.AG2DRectTextureMake(0.0f,985.0f,72.0f,39.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bocaCannonGris = AG2DRectTexture.AG2DRectTextureMake(0.0f,972.0f,27.0f,11.0f,1024.0f,1024.0f);

	public static AG2DRectTexture bocaDoubleCannonGris = AG2DRectTexture.AG2DRectTextureMake(73.0f,1009.0f,40.0f,15.0f,1024.0f,1024.0f);

	public static AG2DRectTexture bocaTripleCannonGris = AG2DRectTexture.AG2DRectTextureMake(73.0f,994.0f,42.0f,15.0f,1024.0f,1024.0f);

	public static AG2DRectTexture bocaCuadrupleCannonGris = AG2DRectTexture.AG2DRectTextureMake(80.0f,946.0f,62.0f,27.0f,1024.0f,1024.0f); 
	
	/**
	 * sombraCannon runs 947 + 77 = 1024, ending at the repeated last-argument value.
	 */
	public static AG2DRectTexture sombraCannon = AG2DRectTexture.AG2DRectTextureMake(947.0f,740.0f,77.0f,16.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bubbleWhite = AG2DRectTexture.AG2DRectTextureMake(0.0f,628.0f,27.0f,27.0f,1024.0f,1024.0f);
	/**
	 * The inner square is blockSquareWhite shrunk by 10 on every side: 0 + 10 = 10, 655 + 10 =
	 * 665, 91 − 20 = 71 and 90 − 20 = 70.
	 */
	public static AG2DRectTexture blockSquareWhiteInside = AG2DRectTexture.AG2DRectTextureMake(10.0f,665.0f,71.0f,70.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture blockSquareWhite = AG2DRectTexture.AG2DRectTextureMake(0.0f,655.0f,91.0f,90.0f,1024.0f,1024.0f);
	public static AG2DRectTexture blockCircleWhite = AG2DRectTexture.AG2DRectTextureMake(91.0f,655.0f,91.0f,90.0f,1024.0f,1024.0f);
	/**
	 * The half circle ends at 137 + 45 = 182, which is also where blockCircleWhite ends (91 + 91).
	 * Its second value, 657, and height, 87, lie inside that block's 655 to 745.
	 */
	public static AG2DRectTexture blockCircleWhiteMitad = AG2DRectTexture.AG2DRectTextureMake(137.0f,657.0f,45.0f,87.0f,1024.0f,1024.0f);
	
	/**
	 * The Marco pair starts at the second value 745 = 655 + 90, directly under the two plain
	 * blocks, and keeps their first values 0 and 91.
	 */
	public static AG2DRectTexture blockSquareWhiteMarco = AG2DRectTexture.AG2DRectTextureMake(0.0f,745.0f,91.0f,90.0f,1024.0f,1024.0f);
	public static AG2DRectTexture blockCircleWhiteMarco = AG2DRectTexture.AG2DRectTextureMake(91.0f,745.0f,91.0f,90.0f,1024.0f,1024.0f);
	
	/**
	 * Each booster icon is a 42 by 42 cell whose first value is the cell index times 42, e.g.
	 * bombIcon 462 = 11 × 42. cuadrupleCannonIcon and quintupleCannonIcon use the next row down,
	 * at 878 = 836 + 42.
	 */
	public static AG2DRectTexture fasterLaunchIcon = AG2DRectTexture.AG2DRectTextureMake(0.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture cannonPowerIcon = AG2DRectTexture.AG2DRectTextureMake(378.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture doubleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(42.0f, 836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture tripleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(84.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture cuadrupleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(126.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture quintupleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(84.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture timeFreezerIcon = AG2DRectTexture.AG2DRectTextureMake(126.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture powerBallsIcon = AG2DRectTexture.AG2DRectTextureMake(168.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture multicolorBallsIcon = AG2DRectTexture.AG2DRectTextureMake(420.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bombIcon = AG2DRectTexture.AG2DRectTextureMake(462.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture slowIcon = AG2DRectTexture.AG2DRectTextureMake(546.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture shieldIcon = AG2DRectTexture.AG2DRectTextureMake(504.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture starsMultiplierIcon = AG2DRectTexture.AG2DRectTextureMake(588.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture starsFactoryIcon = AG2DRectTexture.AG2DRectTextureMake(630.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture stormIcon = AG2DRectTexture.AG2DRectTextureMake(672.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture starsFactoryIconWhite = AG2DRectTexture.AG2DRectTextureMake(795.0f,929.0f,47.0f,47.0f,1024.0f,1024.0f);
	
	/**
	 * The four coloured auto cannons occupy cells 5 to 8 (210 to 336) on row 836. The matching Orb
	 * fields below use the same first values on row 878.
	 */
	public static AG2DRectTexture autoCannonRed = AG2DRectTexture.AG2DRectTextureMake(210.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonGreen = AG2DRectTexture.AG2DRectTextureMake(252.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonBlue = AG2DRectTexture.AG2DRectTextureMake(294.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonYellow = AG2DRectTexture.AG2DRectTextureMake(336.0f,836.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture autoCannonRailGunDerecho = AG2DRectTexture.AG2DRectTextureMake(504.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonRailGunIzquierdo = AG2DRectTexture.AG2DRectTextureMake(462.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture autoCannonRedOrb = AG2DRectTexture.AG2DRectTextureMake(210.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonGreenOrb = AG2DRectTexture.AG2DRectTextureMake(252.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonBlueOrb = AG2DRectTexture.AG2DRectTextureMake(294.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture autoCannonYellowOrb = AG2DRectTexture.AG2DRectTextureMake(336.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture lockedBoosterIcon = AG2DRectTexture.AG2DRectTextureMake(420.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture laserOrbWhite = AG2DRectTexture.AG2DRectTextureMake(182.0f,736.0f,10.0f,27.0f,1024.0f,1024.0f);
	
	/**
	 * orbTopWhite ends at 701 + 25 = 726, the second value of orbWhite, and laserOrbWhite ends at
	 * 182 + 10 = 192, orbWhite's first value.
	 */
	public static AG2DRectTexture orbWhite = AG2DRectTexture.AG2DRectTextureMake(192.0f,726.0f,37.0f,37.0f,1024.0f,1024.0f);
	public static AG2DRectTexture orbTopWhite = AG2DRectTexture.AG2DRectTextureMake(192.0f,701.0f,37.0f,25.0f,1024.0f,1024.0f);
	
	/**
	 * Shares 91, 655 and the width 91 with blockCircleWhite, but with 40 in place of 90 it spans
	 * only part of that block.
	 */
	public static AG2DRectTexture baseAutoCannon = AG2DRectTexture.AG2DRectTextureMake(91.0f,655.0f,91.0f,40.0f,1024.0f,1024.0f);
	public static AG2DRectTexture bocaAutoCannon = AG2DRectTexture.AG2DRectTextureMake(115.0f,990.0f,25.0f,34.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture railgun = AG2DRectTexture.AG2DRectTextureMake(971.0f,785.0f,53.0f,45.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture loseLine = AG2DRectTexture.AG2DRectTextureMake(142.0f,973.0f,13.0f,50.0f,1024.0f,1024.0f);
	
	
	/**
	 * eyes_boss1 runs 999 + 25 = 1024, and mouth_boss1 runs 985 + 39 = 1024. mouth_boss1 starts at
	 * 644 = 623 + 21, where eyes_boss1 ends.
	 */
	public static AG2DRectTexture eyes_boss1 = AG2DRectTexture.AG2DRectTextureMake(999.0f,623.0f,25.0f,21.0f,1024.0f,1024.0f);
	public static AG2DRectTexture eyes_boss2 = AG2DRectTexture.AG2DRectTextureMake(980.0f,623.0f,19.0f,19.0f,1024.0f,1024.0f);
	public static AG2DRectTexture mouth_boss1 = AG2DRectTexture.AG2DRectTextureMake(985.0f,644.0f,39.0f,13.0f,1024.0f,1024.0f);
	
	
	/**
	 * The three Azul strips abut: Izquierda runs 182 + 22 = 204, Centro runs 204 + 3 = 207, and
	 * Derecha starts there. The Gris pair below splits at 182 + 25 = 207 in the same way.
	 */
	public static AG2DRectTexture stormAzulIzquierda = AG2DRectTexture.AG2DRectTextureMake(182.0f, 763.0f,22.0f,33.0f,1024.0f,1024.0f);
	public static AG2DRectTexture stormAzulCentro = AG2DRectTexture.AG2DRectTextureMake(204.0f, 763.0f,3.0f,33.0f,1024.0f,1024.0f);
	public static AG2DRectTexture stormAzulDerecha = AG2DRectTexture.AG2DRectTextureMake(207.0f, 763.0f,13.0f,33.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture stormGrisIzquierda = AG2DRectTexture.AG2DRectTextureMake(182.0f, 796.0f,25.0f,40.0f,1024.0f,1024.0f);
	public static AG2DRectTexture stormGrisCentro = AG2DRectTexture.AG2DRectTextureMake(207.0f, 796.0f,10.0f,40.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture giftBox = AG2DRectTexture.AG2DRectTextureMake(807.0f, 595.0f,63.0f,71.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture evolutionIcon_1 = AG2DRectTexture.AG2DRectTextureMake(679.0f, 695.0f,35.0f,62.0f,1024.0f,1024.0f);
	
	/**
	 * The mb_ pieces abut along the second value 929: 303 + 48 = 351, 351 + 26 = 377, and 377 + 47
	 * = 424, where mb_beatport begins.
	 */
	public static AG2DRectTexture mb_instagram = AG2DRectTexture.AG2DRectTextureMake(303.0f, 929.0f,48.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture mb_facebook = AG2DRectTexture.AG2DRectTextureMake(351.0f, 929.0f,26.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture mb_spotify = AG2DRectTexture.AG2DRectTextureMake(377.0f, 929.0f,47.0f,47.0f,1024.0f,1024.0f);
	public static AG2DRectTexture mb_beatport = AG2DRectTexture.AG2DRectTextureMake(424.0f, 929.0f,75.0f,47.0f,1024.0f,1024.0f);
	
	//Ruleta
	public static AG2DRectTexture mediaEsferaRuleta = AG2DRectTexture.AG2DRectTextureMake(180.0f, 539.0f,168.0f,85.0f,1024.0f,1024.0f);
	/**
	 * Begins at 348 = 180 + 168, immediately after mediaEsferaRuleta, on the same second value
	 * 539.
	 */
	public static AG2DRectTexture manetaRuleta = AG2DRectTexture.AG2DRectTextureMake(348.0f, 539.0f,35.0f,64.0f,1024.0f,1024.0f);
	
	
	/**
	 * starsQuality, giftBoxCard and giftBoxTime are consecutive 42 cells on row 878: 588 = 14 ×
	 * 42, 630 = 15 × 42 and 672 = 16 × 42.
	 */
	public static AG2DRectTexture starsQuality = AG2DRectTexture.AG2DRectTextureMake(588.0f, 878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture giftBoxCard = AG2DRectTexture.AG2DRectTextureMake(630.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture giftBoxTime = AG2DRectTexture.AG2DRectTextureMake(672.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	public static AG2DRectTexture autoCannonWhiteOrb = AG2DRectTexture.AG2DRectTextureMake(378.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	public static AG2DRectTexture machineGunMulticolor = AG2DRectTexture.AG2DRectTextureMake(924.0f,878.0f,42.0f,42.0f,1024.0f,1024.0f);
	
	/**
	 * Passes exactly the same six arguments as shieldIcon, written as int literals that widen like
	 * the float ones. The two fields come from separate calls, so editing one leaves the other
	 * unchanged.
	 */
	public static AG2DRectTexture dollarIcon = AG2DRectTexture.AG2DRectTextureMake(504,836,42,42,1024,1024);
	
	public static AG2DRectTexture cartaInterrogante =  AG2DRectTexture.AG2DRectTextureMake(532, 530, 64, 79, 1024,1024);
	
	//Base Cannons
	public static AG2DRectTexture baseCannonsRed = AG2DRectTexture.AG2DRectTextureMake(756,836,42,42,1024,1024);
	/**
	 * The five base cannon cells step by 42 from 756 = 18 × 42 to 924 = 22 × 42 on row 836. The
	 * machine gun and missile launcher groups reuse these first values on rows 878 and 709.
	 */
	public static AG2DRectTexture baseCannonsGreen = AG2DRectTexture.AG2DRectTextureMake(798,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsBlue = AG2DRectTexture.AG2DRectTextureMake(840,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsYellow = AG2DRectTexture.AG2DRectTextureMake(882,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsMulticolor = AG2DRectTexture.AG2DRectTextureMake(924,836,42,42,1024,1024);
	
	
	//Misc
	public static AG2DRectTexture relampago = AG2DRectTexture.AG2DRectTextureMake(946, 622,33,45,1024,1024);
	/**
	 * candadoAbierto runs 687 + 35 = 722, which is candadoCerrado's second value, so the two sit
	 * one above the other in the same 24-wide column at 966.
	 */
	public static AG2DRectTexture optionsIconBackground = AG2DRectTexture.AG2DRectTextureMake(230,648,61,61,1024,1024);
	public static AG2DRectTexture candadoCerrado = AG2DRectTexture.AG2DRectTextureMake(966,722,24,31,1024,1024);
	public static AG2DRectTexture candadoAbierto = AG2DRectTexture.AG2DRectTextureMake(966,687,24,35,1024,1024);
	
	//Machine guns
	public static AG2DRectTexture machineGunRed = AG2DRectTexture.AG2DRectTextureMake(756,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunGreen = AG2DRectTexture.AG2DRectTextureMake(798,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunBlue = AG2DRectTexture.AG2DRectTextureMake(840,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunYellow = AG2DRectTexture.AG2DRectTextureMake(882,878,42,42,1024,1024);
	/**
	 * autoCannonWhite is cell 17 (714 = 17 × 42) on row 836, directly left of baseCannonsRed at
	 * 756, even though it is listed among the machine guns.
	 */
	public static AG2DRectTexture autoCannonWhite = AG2DRectTexture.AG2DRectTextureMake(714,836,42,42,1024,1024);
	
	//Missile launchers
	public static AG2DRectTexture missileLauncherRed = AG2DRectTexture.AG2DRectTextureMake(756,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherGreen = AG2DRectTexture.AG2DRectTextureMake(798,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherBlue = AG2DRectTexture.AG2DRectTextureMake(840,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherYellow = AG2DRectTexture.AG2DRectTextureMake(882,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherMulticolor = AG2DRectTexture.AG2DRectTextureMake(924,709,42,42,1024,1024);
	/**
	 * missilePod sits one cell above missileLauncherMulticolor, at 667 = 709 − 42. missilePodGame
	 * on the next line is 24 by 14 and is not on that grid.
	 */
	public static AG2DRectTexture missilePod = AG2DRectTexture.AG2DRectTextureMake(924,667,42,42,1024,1024);
	public static AG2DRectTexture missilePodGame = AG2DRectTexture.AG2DRectTextureMake(0,887,24,14,1024,1024);
	
	/**
	 * Runs 994 + 30 = 1024, ending at the repeated last-argument value.
	 */
	public static AG2DRectTexture iconPlusWhiteBlue = AG2DRectTexture.AG2DRectTextureMake(994,728,30,30,1024,1024);

	
	
	
	
	//MODULARS: tile pieces of sliced textures, listed column by column -------------------------------------------------------

	//*BUTTON COMPLEX BLUE*------------------
	static AG2DRectTexture[] textureButtonComplexBlueTiles  = new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(201,189,39,39,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(201,228,39,6,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(201,234,39,39,1024,1024),
																						
																						AG2DRectTexture.AG2DRectTextureMake(240,189,6,39,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(240,228,6,6,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(240,234,6,39,1024,1024),
																						
																						
																						AG2DRectTexture.AG2DRectTextureMake(246,189,39,39,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(246,228,39,6,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(246,234,39,39,1024,1024)
																																								};
	/**
	 * The count 9 equals the tile array's length, and every group in this class keeps that match,
	 * so change both together. Tiles 0 to 2 share the first value 201, tiles 3 to 5 share 240, and
	 * tiles 6 to 8 share 246. The columns abut because 201 + 39 = 240 and 240 + 6 = 246, and down
	 * each column 189 + 39 = 228 and 228 + 6 = 234.
	 */
	public static AG2DRectTexturesArray textureButtonComplexBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,textureButtonComplexBlueTiles);
	
	
	//*TEXTURE MARCO COMPLEX*------------------
	 static AG2DRectTexture[] textureMarcoComplexTiles  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(313,58,18,6,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(313,64,18,28,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(313,92,18,6,1024,1024),
																						
																						AG2DRectTexture.AG2DRectTextureMake(331,58,2,6,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(331,64,2,28,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(331,92,2,6,1024,1024),
																						
																						
																						AG2DRectTexture.AG2DRectTextureMake(333,58,18,6,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(333,64,18,28,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(333,92,18,6,1024,1024) };
																				
	/**
	 * The middle column is only 2 wide: 313 + 18 = 331, and 331 + 2 = 333. The rows run 58 + 6 =
	 * 64 and 64 + 28 = 92, so the whole group covers 18 + 2 + 18 = 38 by 6 + 28 + 6 = 40.
	 */
	public static AG2DRectTexturesArray textureMarcoComplex = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,textureMarcoComplexTiles);
	
	
	//*TEXTURE BUTTON COMPLEX BLUE WHITE ---------------------------------
	 static AG2DRectTexture[] textureButtonComplexBlueWhiteTiles  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(50,0,37,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(50,37,37,4,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(50,41,37,41,1024,1024),
																									
																									AG2DRectTexture.AG2DRectTextureMake(87,0,6,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(87,37,6,4,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(87,41,6,41,1024,1024),
																									
																									
																									AG2DRectTexture.AG2DRectTextureMake(93,0,38,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(93,37,38,4,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(93,41,38,41,1024,1024)
																																											};
	/**
	 * Its columns start at 50, 87 and 93, with widths 37, 6 and 38 that add to 81, the same span
	 * as textureButtonBlue's third value from the same origin 50, 0. The rows step 0, 37 and 41
	 * with heights 37, 4 and 41.
	 */
	public static AG2DRectTexturesArray textureButtonComplexBlueWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,textureButtonComplexBlueWhiteTiles);
	
	
	 //*TEXTURE BUTTON COMPLEX GAME1
	 static AG2DRectTexture[] textureButtonComplexGame1Tiles  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(268,407,13,12,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(268,419,13,4,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(268,423,13,6,1024,1024),
																						
																						AG2DRectTexture.AG2DRectTextureMake(281,407,7,12,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(281,419,7,4,1024,1024),
																						AG2DRectTexture.AG2DRectTextureMake(281,423,7,6,1024,1024)
																							  };
																				
	/**
	 * Six tiles give two columns of three, so the count is 6. The first values are 268 and 281
	 * (268 + 13), and the right column is 7 wide. The second values run 407, 419 and 423, adding
	 * 12 and then 4.
	 */
	public static AG2DRectTexturesArray textureButtonComplexGame1 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6,textureButtonComplexGame1Tiles);
	
	
	//*TEXTURE BUTTON COMPLEX GAME2
	 static AG2DRectTexture[] textureButtonComplexGame2Tiles  = new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(268,429,13,6,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(268,435,13,11,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(268,446,13,6,1024,1024),
																							
																							AG2DRectTexture.AG2DRectTextureMake(281,429,7,6,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(281,435,7,11,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(281,446,7,6,1024,1024)
																							  																  };
																				
		/**
		 * Continues the same two columns below the first game group: its top row starts at 429 =
		 * 423 + 6, where that group's last row ends, and its middle row is 11 tall.
		 */
		public static AG2DRectTexturesArray textureButtonComplexGame2 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6,textureButtonComplexGame2Tiles);
		
		 //*TEXTURE BUTTON COMPLEX GAME3- - - - -
		 static AG2DRectTexture[] textureButtonComplexGame3Tiles  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(268,452,13,5,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(268,457,13,5,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(268,462,13,12,1024,1024),
																							
																							AG2DRectTexture.AG2DRectTextureMake(281,452,7,5,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(281,457,7,5,1024,1024),
																							AG2DRectTexture.AG2DRectTextureMake(281,462,7,12,1024,1024)
																							  																  };
																				
			/**
			 * Starts at 452 = 446 + 6, right under the second game group, so the three game groups
			 * stack in the 268 to 288 band. Its rows are 5, 5 and 12 tall.
			 */
			public static AG2DRectTexturesArray textureButtonComplexGame3 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6,textureButtonComplexGame3Tiles);
			
			
			//*TEXTURE MENU BLUE
			 public static AG2DRectTexture[] tx22  	= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(897,125,44,37,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(897,162,44,5,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(897,167,44,37,1024,1024),
																							
																								AG2DRectTexture.AG2DRectTextureMake(941,125,4,37,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(941,162,4,5,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(941,167,4,37,1024,1024),
																							
																							
																								AG2DRectTexture.AG2DRectTextureMake(945,125,44,37,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(945,162,44,5,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(945,167,44,37,1024,1024)
																																														  };
			/**
			 * The tile array tx22 is public, unlike the earlier tile arrays, so code outside
			 * ElveVik can reach these tiles directly as well as through this wrapper. Its columns
			 * start at 897, 941 and 945 (widths 44, 4 and 44), and its rows at 125, 162 and 167.
			 */
			public static AG2DRectTexturesArray textureMenuBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx22);
			
			
			//*TEXTURE MENU BLACK
			 public static AG2DRectTexture[] tx23  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(897,204,44,38,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(897,242,44,4,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(897,246,44,38,1024,1024),
																								
																									AG2DRectTexture.AG2DRectTextureMake(941,204,4,38,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(941,242,4,4,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(941,246,4,38,1024,1024),
																								
																								
																									AG2DRectTexture.AG2DRectTextureMake(945,204,44,38,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(945,242,44,4,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(945,246,44,38,1024,1024)
																																															  };
			/**
			 * Uses the same columns as tx22. Its rows start at 204 = 167 + 37, where tx22's last
			 * row ends, with heights 38, 4 and 38.
			 */
			public static AG2DRectTexturesArray textureMenuBlack = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx23);
			
			
			//*TEXTURE MENU WHITE
			 public static AG2DRectTexture[] tx24  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(897,284,44,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(897,321,44,5,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(897,326,44,37,1024,1024),
																								
																									AG2DRectTexture.AG2DRectTextureMake(941,284,4,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(941,321,4,5,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(941,326,4,37,1024,1024),
																								
																								
																									AG2DRectTexture.AG2DRectTextureMake(945,284,44,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(945,321,44,5,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(945,326,44,37,1024,1024)
																																															  };
			/**
			 * Continues the same column stack. Its rows start at 284 = 246 + 38, below tx23's last
			 * row, and use tx22's heights of 37, 5 and 37.
			 */
			public static AG2DRectTexturesArray textureMenuWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx24);
			
			
			//*TEXTURE MENU RED
			 public static AG2DRectTexture[] tx26  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(897,443,44,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(897,480,44,5,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(897,485,44,37,1024,1024),
																								
																									AG2DRectTexture.AG2DRectTextureMake(941,443,4,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(941,480,4,5,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(941,485,4,37,1024,1024),
																								
																								
																									AG2DRectTexture.AG2DRectTextureMake(945,443,44,37,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(945,480,44,5,1024,1024),
																									AG2DRectTexture.AG2DRectTextureMake(945,485,44,37,1024,1024)
																																															  };
			/**
			 * Same 44, 4 and 44 columns at 897, 941 and 945. Its rows are 443, 480 and 485 (443 +
			 * 37, then 480 + 5), covering 92 by 79 in all.
			 */
			public static AG2DRectTexturesArray textureMenuRed = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx26);
			
			
			
			//*TEXTURE MENU CYAN
			 public static AG2DRectTexture[] tx27  	= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(805,211,44,38,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(805,249,44,4,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(805,254,44,36,1024,1024),
																							
																								AG2DRectTexture.AG2DRectTextureMake(849,211,4,38,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(849,249,4,4,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(849,254,4,36,1024,1024),
																							
																							
																								AG2DRectTexture.AG2DRectTextureMake(853,211,44,38,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(853,249,44,4,1024,1024),
																								AG2DRectTexture.AG2DRectTextureMake(853,254,44,36,1024,1024)
																																														  };
			/**
			 * Its columns sit left of the 897 stack: 805 + 44 = 849, 849 + 4 = 853, and 853 + 44 =
			 * 897, so its right column ends where tx22's left column begins. The row heights are
			 * 38, 4 and 36.
			 */
			public static AG2DRectTexturesArray textureMenuCyan = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx27);
			
			
			//*TEXTURE MENU BLUE GRADIENT
			 public static AG2DRectTexture[] tx28  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(805,291,44,37,1024,1024),
																											AG2DRectTexture.AG2DRectTextureMake(805,328,44,45,1024,1024),
																											AG2DRectTexture.AG2DRectTextureMake(805,373,44,37,1024,1024),
																										
																											AG2DRectTexture.AG2DRectTextureMake(849,291,4,37,1024,1024),
																											AG2DRectTexture.AG2DRectTextureMake(849,328,4,45,1024,1024),
																											AG2DRectTexture.AG2DRectTextureMake(849,373,4,37,1024,1024),
																										
																										
																											AG2DRectTexture.AG2DRectTextureMake(853,291,44,37,1024,1024),
																											AG2DRectTexture.AG2DRectTextureMake(853,328,44,45,1024,1024),
																											AG2DRectTexture.AG2DRectTextureMake(853,373,44,37,1024,1024)
																																																		  };
			/**
			 * Its middle row is 45 tall rather than 4 or 5. The rows start at 291, then 291 + 37 =
			 * 328, then 328 + 45 = 373, for a total of 37 + 45 + 37 = 119.
			 */
			public static AG2DRectTexturesArray textureMenuBlueGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx28);
			
			 //*TEXTURE MENU BLUE MID GRADIENT
			 public static AG2DRectTexture[] tx29  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(805,410,44,37,1024,1024),
																												AG2DRectTexture.AG2DRectTextureMake(805,447,44,45,1024,1024),
																												AG2DRectTexture.AG2DRectTextureMake(805,492,44,37,1024,1024),
																											
																												AG2DRectTexture.AG2DRectTextureMake(849,410,4,37,1024,1024),
																												AG2DRectTexture.AG2DRectTextureMake(849,447,4,45,1024,1024),
																												AG2DRectTexture.AG2DRectTextureMake(849,492,4,37,1024,1024),
																											
																											
																												AG2DRectTexture.AG2DRectTextureMake(853,410,44,37,1024,1024),
																												AG2DRectTexture.AG2DRectTextureMake(853,447,44,45,1024,1024),
																												AG2DRectTexture.AG2DRectTextureMake(853,492,44,37,1024,1024)
																																																		  };
			/**
			 * Same shape as tx28 in the same columns. It starts at 410 = 373 + 37, just below
			 * tx28, with rows at 410, 447 and 492.
			 */
			public static AG2DRectTexturesArray textureMenuBlueMidGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx29);
			
			//*TEXTURE MENU GREEN BUTTON GRADIENT
			public static  AG2DRectTexture[] tx30  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(714,290,44,38,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(714,328,44,4,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(714,332,44,38,1024,1024),
																												
																													AG2DRectTexture.AG2DRectTextureMake(758,290,4,38,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(758,328,4,4,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(758,332,4,38,1024,1024),
																												
																												
																													AG2DRectTexture.AG2DRectTextureMake(762,290,44,38,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(762,328,44,4,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(762,332,44,38,1024,1024)
																																																			  };
				/**
				 * Columns at 714, 758 and 762, whose last one ends at 762 + 44 = 806. The rows are
				 * 290, 328 and 332, from heights 38 and 4.
				 */
				public static AG2DRectTexturesArray textureMenuGreenButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx30);
			
				//*TEXTURE MENU CYAN DARK
				public static  AG2DRectTexture[] tx31  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(714,370,44,38,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(714,408,44,4,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(714,412,44,38,1024,1024),
																												
																													AG2DRectTexture.AG2DRectTextureMake(758,370,4,38,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(758,408,4,4,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(758,412,4,38,1024,1024),
																												
																												
																													AG2DRectTexture.AG2DRectTextureMake(762,370,44,38,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(762,408,44,4,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(762,412,44,38,1024,1024)
																																																			  };
				/**
				 * Same columns as tx30. Its rows start at 370 = 332 + 38, where tx30's bottom row
				 * ends, and follow the same 38, 4 and 38 heights.
				 */
				public static AG2DRectTexturesArray textureMenuCyanDark = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx31);
				
				
				//*TEXTURE MENU BLUE BASE
				public static  AG2DRectTexture[] tx32  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(745,450,34,34,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(745,484,34,20,1024,1024),
																													
																												
																													AG2DRectTexture.AG2DRectTextureMake(779,450,23,34,1024,1024),
																													AG2DRectTexture.AG2DRectTextureMake(779,484,23,20,1024,1024)
																																																			  };
				/**
				 * Four tiles form two columns of two, so the count is 4. The first values are 745
				 * and 779 (745 + 34), and the second values are 450 and 484 (450 + 34). The whole
				 * group covers 34 + 23 = 57 by 34 + 20 = 54.
				 */
				public static AG2DRectTexturesArray textureMenuBlueBase = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4,tx32);
			 
				//*TEXTURE MENU BLUE BUTTON GRADIENT
				public static  AG2DRectTexture[] tx33  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(714,506,44,37,1024,1024),
																														AG2DRectTexture.AG2DRectTextureMake(714,543,44,5,1024,1024),
																														AG2DRectTexture.AG2DRectTextureMake(714,548,44,37,1024,1024),
																													
																														AG2DRectTexture.AG2DRectTextureMake(758,506,4,37,1024,1024),
																														AG2DRectTexture.AG2DRectTextureMake(758,543,4,5,1024,1024),
																														AG2DRectTexture.AG2DRectTextureMake(758,548,4,37,1024,1024),
																													
																													
																														AG2DRectTexture.AG2DRectTextureMake(762,506,44,37,1024,1024),
																														AG2DRectTexture.AG2DRectTextureMake(762,543,44,5,1024,1024),
																														AG2DRectTexture.AG2DRectTextureMake(762,548,44,37,1024,1024)
																																																				  };
					/**
					 * Same 714, 758 and 762 columns as tx30. The rows run 506, 506 + 37 = 543 and
					 * 543 + 5 = 548.
					 */
					public static AG2DRectTexturesArray textureMenuBlueButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx33);
				
					//*TEXTURE MENU BLUE TOP WHITE BODY
					public static  AG2DRectTexture[] tx34  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(596,530,13,35,1024,1024),
																															AG2DRectTexture.AG2DRectTextureMake(596,567,13,2,1024,1024),
																															AG2DRectTexture.AG2DRectTextureMake(596,569,13,13,1024,1024),
																														
																															AG2DRectTexture.AG2DRectTextureMake(609,530,3,35,1024,1024),
																															AG2DRectTexture.AG2DRectTextureMake(609,567,3,2,1024,1024),
																															AG2DRectTexture.AG2DRectTextureMake(609,569,3,13,1024,1024),
																														
																														
																															AG2DRectTexture.AG2DRectTextureMake(612,530,13,35,1024,1024),
																															AG2DRectTexture.AG2DRectTextureMake(612,567,13,2,1024,1024),
																															AG2DRectTexture.AG2DRectTextureMake(612,569,13,13,1024,1024)
																																																					  };
						/**
						 * A narrow group: its columns start at 596, 609 and 612, with widths 13, 3
						 * and 13. The row heights are 35, 2 and 13, starting at 530, 567 and 569.
						 */
						public static AG2DRectTexturesArray textureMenuBlueTopWhiteBody = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx34);
					
						//*TEXTURE MENU BS3 BLUE
						public static  AG2DRectTexture[] tx35  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(679,673,11,23,1024,1024),
																																AG2DRectTexture.AG2DRectTextureMake(679,696,11,20,1024,1024),
																																AG2DRectTexture.AG2DRectTextureMake(679,716,11,12,1024,1024),
																															
																																AG2DRectTexture.AG2DRectTextureMake(690,673,4,23,1024,1024),
																																AG2DRectTexture.AG2DRectTextureMake(690,696,4,20,1024,1024),
																																AG2DRectTexture.AG2DRectTextureMake(690,716,4,12,1024,1024),
																															
																																
																																AG2DRectTexture.AG2DRectTextureMake(694,673,12,23,1024,1024),
																																AG2DRectTexture.AG2DRectTextureMake(694,696,12,20,1024,1024),
																																AG2DRectTexture.AG2DRectTextureMake(694,716,12,12,1024,1024)
																																																						  };
							/**
							 * Columns at 679, 690 and 694 with widths 11, 4 and 12, and rows at
							 * 673, 696 and 716 with heights 23, 20 and 12. The three columns are
							 * not equal in width.
							 */
							public static AG2DRectTexturesArray textureMenuBS3Blue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx35);
						
							
							
							///*TEXTURE BUTTON REDONDEADO SUPERIOR BLANCO
							public static  AG2DRectTexture[] tx36  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(958,756,22,21,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(958,777,22,3,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(958,780,22,3,1024,1024),
																																				
																																					AG2DRectTexture.AG2DRectTextureMake(980,756,22,21,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(980,777,22,3,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(980,780,22,3,1024,1024),
																																				
																																					
																																					AG2DRectTexture.AG2DRectTextureMake(1002,756,22,21,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(1002,777,22,3,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(1002,780,22,3,1024,1024)
																																																															  };
							/**
							 * All three columns are 22 wide, at 958, 980 and 1002, and the last
							 * ends at 1002 + 22 = 1024. The rows are 756, 777 and 780, with
							 * heights 21, 3 and 3.
							 */
							public static AG2DRectTexturesArray textureButtonRedondeadoSuperiorBlanco = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx36);
						
						
							///*TEXTURE MENU CYAN DARK NO BORDE INFERIOR
							public static  AG2DRectTexture[] tx37  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(714,705,22,22,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(714,727,22,8,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(714,735,22,22,1024,1024),
																																				
																																					AG2DRectTexture.AG2DRectTextureMake(736,705,12,22,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(736,727,12,8,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(736,735,12,22,1024,1024),
																																				
																																					
																																					AG2DRectTexture.AG2DRectTextureMake(748,705,22,22,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(748,727,22,8,1024,1024),
																																					AG2DRectTexture.AG2DRectTextureMake(748,735,22,22,1024,1024)
																																																															  };
							/**
							 * Columns at 714, 736 and 748 with widths 22, 12 and 22, and rows at
							 * 705, 727 and 735 with heights 22, 8 and 22, so the four corner tiles
							 * are all 22 by 22.
							 */
							public static AG2DRectTexturesArray textureMenuCyanDarkNoBordeInferior = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx37);
						
							///*TEXTURE MENU GREY BUTTON
							public static  AG2DRectTexture[] tx38  		= new AG2DRectTexture[] { 	AG2DRectTexture.AG2DRectTextureMake(714,587,44,37,1024,1024),
																																	AG2DRectTexture.AG2DRectTextureMake(714,624,44,5,1024,1024),
																																	AG2DRectTexture.AG2DRectTextureMake(714,629,44,37,1024,1024),
																																
																																	AG2DRectTexture.AG2DRectTextureMake(758,587,4,37,1024,1024),
																																	AG2DRectTexture.AG2DRectTextureMake(758,624,4,5,1024,1024),
																																	AG2DRectTexture.AG2DRectTextureMake(758,629,4,37,1024,1024),
																																
																																	
																																	AG2DRectTexture.AG2DRectTextureMake(762,587,44,37,1024,1024),
																																	AG2DRectTexture.AG2DRectTextureMake(762,624,44,5,1024,1024),
																																	AG2DRectTexture.AG2DRectTextureMake(762,629,44,37,1024,1024)
																																																							  };
								/**
								 * Uses the same 714, 758 and 762 columns as tx30 and tx33, and the
								 * 37, 5 and 37 heights of tx33. The rows start at 587, 587 + 37 =
								 * 624 and 624 + 5 = 629.
								 */
								public static AG2DRectTexturesArray textureMenuGreyButton = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9,tx38);
							
	
	
}
