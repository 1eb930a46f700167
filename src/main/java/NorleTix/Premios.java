/*
 * Holds a fixed table of 230 reward rows and pays out what a chosen point in that table adds up
 * to. Each row pairs a block threshold with an amount and a reward kind. Row k is built with
 * constant Premio k, so get and getByNum can read rows back by ordinal. The static field selected
 * marks a row count: givePremios walks every row below selected.value and sums the amounts per
 * kind. It then hands currencies to the reward managers, stores the badge count on MainMenu and
 * opens information menus for storms and bombs, while getTexture maps a row's kind to its icon.
 */
package NorleTix;

import AGConstants.AGConstants;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenus;

import AGModifiers.AGAct;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Each instance is one reward row. The class also owns the shared table and the selection marker,
 * so all of its state is static apart from the three row fields.
 */
public class Premios extends AGEnumBase{
	/**
	 * One constant per table row plus a closing LIMIT. Because value is the ordinal, Premio000 to
	 * Premio229 map to 0 to 229 and LIMIT maps to 230, the number of rows in premios. A new row
	 * needs a new constant inserted before LIMIT, or the table and get fall out of step.
	 */
	public enum Constants
	{
		Premio000,
		Premio001,
		Premio002,
		Premio003,
		Premio004,
		Premio005,
		Premio006,
		Premio007,
		Premio008,
		Premio009,
		Premio010,
		Premio011,
		Premio012,
		Premio013,
		Premio014,
		Premio015,
		Premio016,
		Premio017,
		Premio018,
		Premio019,
		Premio020,
		Premio021,
		Premio022,
		Premio023,
		Premio024,
		Premio025,
		Premio026,
		Premio027,
		Premio028,
		Premio029,
		Premio030,
		Premio031,
		Premio032,
		Premio033,
		Premio034,
		Premio035,
		Premio036,
		Premio037,
		Premio038,
		Premio039,
		Premio040,
		Premio041,
		Premio042,
		Premio043,
		Premio044,
		Premio045,
		Premio046,
		Premio047,
		Premio048,
		Premio049,
		Premio050,
		Premio051,
		Premio052,
		Premio053,
		Premio054,
		Premio055,
		Premio056,
		Premio057,
		Premio058,
		Premio059,
		Premio060,
		Premio061,
		Premio062,
		Premio063,
		Premio064,
		Premio065,
		Premio066,
		Premio067,
		Premio068,
		Premio069,
		Premio070,
		Premio071,
		Premio072,
		Premio073,
		Premio074,
		Premio075,
		Premio076,
		Premio077,
		Premio078,
		Premio079,
		Premio080,
		Premio081,
		Premio082,
		Premio083,
		Premio084,
		Premio085,
		Premio086,
		Premio087,
		Premio088,
		Premio089,
		Premio090,
		Premio091,
		Premio092,
		Premio093,
		Premio094,
		Premio095,
		Premio096,
		Premio097,
		Premio098,
		Premio099,
		Premio100,
		Premio101,
		Premio102,
		Premio103,
		Premio104,
		Premio105,
		Premio106,
		Premio107,
		Premio108,
		Premio109,
		Premio110,
		Premio111,
		Premio112,
		Premio113,
		Premio114,
		Premio115,
		Premio116,
		Premio117,
		Premio118,
		Premio119,
		Premio120,
		Premio121,
		Premio122,
		Premio123,
		Premio124,
		Premio125,
		Premio126,
		Premio127,
		Premio128,
		Premio129,
		Premio130,
		Premio131,
		Premio132,
		Premio133,
		Premio134,
		Premio135,
		Premio136,
		Premio137,
		Premio138,
		Premio139,
		Premio140,
		Premio141,
		Premio142,
		Premio143,
		Premio144,
		Premio145,
		Premio146,
		Premio147,
		Premio148,
		Premio149,
		Premio150,
		Premio151,
		Premio152,
		Premio153,
		Premio154,
		Premio155,
		Premio156,
		Premio157,
		Premio158,
		Premio159,
		Premio160,
		Premio161,
		Premio162,
		Premio163,
		Premio164,
		Premio165,
		Premio166,
		Premio167,
		Premio168,
		Premio169,
		Premio170,
		Premio171,
		Premio172,
		Premio173,
		Premio174,
		Premio175,
		Premio176,
		Premio177,
		Premio178,
		Premio179,
		Premio180,
		Premio181,
		Premio182,
		Premio183,
		Premio184,
		Premio185,
		Premio186,
		Premio187,
		Premio188,
		Premio189,
		Premio190,
		Premio191,
		Premio192,
		Premio193,
		Premio194,
		Premio195,
		Premio196,
		Premio197,
		Premio198,
		Premio199,
		Premio200,
		Premio201,
		Premio202,
		Premio203,
		Premio204,
		Premio205,
		Premio206,
		Premio207,
		Premio208,
		Premio209,
		Premio210,
		Premio211,
		Premio212,
		Premio213,
		Premio214,
		Premio215,
		Premio216,
		Premio217,
		Premio218,
		Premio219,
		Premio220,
		Premio221,
		Premio222,
		Premio223,
		Premio224,
		Premio225,
		Premio226,
		Premio227,
		Premio228,
		Premio229,
		/**
		 * LIMIT is not a reward row; it only counts the constants declared before it, and its
		 * value is read into limit.
		 */
		LIMIT;

		public int value;
		/**
		 * Copies the ordinal into value at construction, so value always equals the declaration
		 * position, and reordering constants renumbers every row lookup.
		 */
		private Constants() {this.value = this.ordinal();}
	}

	public static final int extraNum = 125;
	/**
	 * Evaluates to 230 when the class initializes, which is the row count of premios and one past
	 * the highest valid index.
	 */
	public static final int limit = Constants.LIMIT.value;

	/**
	 * Reward kind, compared against the PREMIO_ constants; every row in the table uses one of the
	 * values 0 to 4.
	 */
	public int type_premio;
	/**
	 * Block threshold of the row; in the table it rises from 150 in row 0 to 42125 in row 229.
	 */
	public int bloquesParaPremio;
	/**
	 * Amount granted by the row and summed per kind in givePremios; kind 0 rows carry 10 to 420,
	 * rows of the other kinds 1 to 4.
	 */
	public int cantidadPremio;

	/**
	 * Row k must be built with constant Premio k, because get and getByNum index this array by
	 * position. Arguments are constant, block threshold, amount and kind; for example, row 0
	 * grants 10 of kind 0 at 150 blocks, and row 1 grants 1 of kind 1 at 155.
	 */
	public static Premios[] premios = {
			new Premios(Constants.Premio000, 150	,	10	,	0),
			new Premios(Constants.Premio001, 155	,	1	,	1),
			new Premios(Constants.Premio002, 160	,	1	,	2),
			new Premios(Constants.Premio003, 165	,	10	,	0),
			new Premios(Constants.Premio004, 170	,	1	,	3),
			new Premios(Constants.Premio005, 175	,	1	,	1),
			new Premios(Constants.Premio006, 180	,	1	,	4),
			new Premios(Constants.Premio007, 185	,	20	,	0),
			new Premios(Constants.Premio008, 190	,	1	,	3),
			new Premios(Constants.Premio009, 195	,	1	,	2),
			new Premios(Constants.Premio010, 200	,	30	,	0),
			new Premios(Constants.Premio011, 205	,	1	,	1),
			new Premios(Constants.Premio012, 210	,	1	,	4),
			new Premios(Constants.Premio013, 215	,	40	,	0),
			new Premios(Constants.Premio014, 220	,	1	,	2),
			new Premios(Constants.Premio015, 225	,	1	,	1),
			new Premios(Constants.Premio016, 235	,	1	,	3),
			new Premios(Constants.Premio017, 245	,	50	,	0),
			new Premios(Constants.Premio018, 255	,	1	,	2),
			new Premios(Constants.Premio019, 265	,	1	,	4),
			new Premios(Constants.Premio020, 275	,	60	,	0),
			new Premios(Constants.Premio021, 285	,	1	,	1),
			new Premios(Constants.Premio022, 295	,	1	,	4),
			new Premios(Constants.Premio023, 305	,	70	,	0),
			new Premios(Constants.Premio024, 315	,	1	,	2),
			new Premios(Constants.Premio025, 325	,	1	,	1),
			new Premios(Constants.Premio026, 335	,	1	,	3),
			new Premios(Constants.Premio027, 345	,	80	,	0),
			new Premios(Constants.Premio028, 355	,	1	,	2),
			new Premios(Constants.Premio029, 365	,	1	,	4),
			new Premios(Constants.Premio030, 375	,	90	,	0),
			new Premios(Constants.Premio031, 385	,	1	,	1),
			new Premios(Constants.Premio032, 395	,	1	,	4),
			new Premios(Constants.Premio033, 405	,	100	,	0),
			new Premios(Constants.Premio034, 415	,	1	,	2),
			new Premios(Constants.Premio035, 425	,	1	,	1),
			new Premios(Constants.Premio036, 435	,	1	,	3),
			new Premios(Constants.Premio037, 445	,	100	,	0),
			new Premios(Constants.Premio038, 455	,	1	,	2),
			new Premios(Constants.Premio039, 465	,	1	,	4),
			new Premios(Constants.Premio040, 475	,	100	,	0),
			new Premios(Constants.Premio041, 485	,	1	,	1),
			new Premios(Constants.Premio042, 495	,	1	,	4),
			new Premios(Constants.Premio043, 505	,	100	,	0),
			new Premios(Constants.Premio044, 515	,	1	,	2),
			new Premios(Constants.Premio045, 525	,	1	,	1),
			new Premios(Constants.Premio046, 535	,	1	,	3),
			new Premios(Constants.Premio047, 545	,	100	,	0),
			new Premios(Constants.Premio048, 555	,	1	,	2),
			new Premios(Constants.Premio049, 565	,	1	,	4),
			new Premios(Constants.Premio050, 575	,	110	,	0),
			new Premios(Constants.Premio051, 585	,	1	,	1),
			new Premios(Constants.Premio052, 605	,	1	,	4),
			new Premios(Constants.Premio053, 615	,	120	,	0),
			new Premios(Constants.Premio054, 625	,	1	,	2),
			new Premios(Constants.Premio055, 635	,	1	,	1),
			new Premios(Constants.Premio056, 645	,	1	,	3),
			new Premios(Constants.Premio057, 655	,	120	,	0),
			new Premios(Constants.Premio058, 665	,	2	,	2),
			new Premios(Constants.Premio059, 675	,	1	,	4),
			new Premios(Constants.Premio060, 685	,	130	,	0),
			new Premios(Constants.Premio061, 695	,	1	,	1),
			new Premios(Constants.Premio062, 705	,	1	,	4),
			new Premios(Constants.Premio063, 715	,	130	,	0),
			new Premios(Constants.Premio064, 725	,	1	,	2),
			new Premios(Constants.Premio065, 735	,	1	,	1),
			new Premios(Constants.Premio066, 745	,	1	,	3),
			new Premios(Constants.Premio067, 765	,	140	,	0),
			new Premios(Constants.Premio068, 785	,	1	,	2),
			new Premios(Constants.Premio069, 805	,	1	,	4),
			new Premios(Constants.Premio070, 825	,	150	,	0),
			new Premios(Constants.Premio071, 845	,	1	,	1),
			new Premios(Constants.Premio072, 865	,	1	,	4),
			new Premios(Constants.Premio073, 905	,	160	,	0),
			new Premios(Constants.Premio074, 925	,	1	,	2),
			new Premios(Constants.Premio075, 945	,	1	,	1),
			new Premios(Constants.Premio076, 965	,	1	,	3),
			new Premios(Constants.Premio077, 985	,	175	,	0),
			new Premios(Constants.Premio078, 1005	,	1	,	2),
			new Premios(Constants.Premio079, 1025	,	1	,	4),
			new Premios(Constants.Premio080, 1045	,	190	,	0),
			new Premios(Constants.Premio081, 1065	,	1	,	1),
			new Premios(Constants.Premio082, 1085	,	1	,	4),
			new Premios(Constants.Premio083, 1105	,	200	,	0),
			new Premios(Constants.Premio084, 1125	,	1	,	2),
			new Premios(Constants.Premio085, 1150	,	1	,	1),
			new Premios(Constants.Premio086, 1175	,	1	,	3),
			new Premios(Constants.Premio087, 1200	,	200	,	0),
			new Premios(Constants.Premio088, 1225	,	1	,	2),
			new Premios(Constants.Premio089, 1250	,	1	,	4),
			new Premios(Constants.Premio090, 1275	,	210	,	0),
			new Premios(Constants.Premio091, 1300	,	1	,	1),
			new Premios(Constants.Premio092, 1325	,	1	,	4),
			new Premios(Constants.Premio093, 1350	,	220	,	0),
			new Premios(Constants.Premio094, 1375	,	2	,	2),
			new Premios(Constants.Premio095, 1400	,	1	,	1),
			new Premios(Constants.Premio096, 1425	,	1	,	3),
			new Premios(Constants.Premio097, 1450	,	230	,	0),
			new Premios(Constants.Premio098, 1475	,	1	,	2),
			new Premios(Constants.Premio099, 1500	,	1	,	4),
			new Premios(Constants.Premio100, 1525	,	240	,	0),
			new Premios(Constants.Premio101, 1575	,	1	,	1),
			new Premios(Constants.Premio102, 1625	,	1	,	4),
			new Premios(Constants.Premio103, 1675	,	250	,	0),
			new Premios(Constants.Premio104, 1725	,	1	,	2),
			new Premios(Constants.Premio105, 1775	,	2	,	1),
			new Premios(Constants.Premio106, 1825	,	1	,	3),
			new Premios(Constants.Premio107, 1875	,	250	,	0),
			new Premios(Constants.Premio108, 1925	,	1	,	2),
			new Premios(Constants.Premio109, 1975	,	1	,	4),
			new Premios(Constants.Premio110, 2025	,	260	,	0),
			new Premios(Constants.Premio111, 2075	,	2	,	1),
			new Premios(Constants.Premio112, 2125	,	1	,	4),
			new Premios(Constants.Premio113, 2175	,	260	,	0),
			new Premios(Constants.Premio114, 2225	,	1	,	2),
			new Premios(Constants.Premio115, 2275	,	2	,	1),
			new Premios(Constants.Premio116, 2325	,	1	,	3),
			new Premios(Constants.Premio117, 2375	,	270	,	0),
			new Premios(Constants.Premio118, 2425	,	1	,	2),
			new Premios(Constants.Premio119, 2475	,	1	,	4),
			new Premios(Constants.Premio120, 2525	,	270	,	0),
			new Premios(Constants.Premio121, 2575	,	2	,	1),
			new Premios(Constants.Premio122, 2625	,	1	,	4),
			new Premios(Constants.Premio123, 2725	,	280	,	0),
			new Premios(Constants.Premio124, 2825	,	2	,	2),
			new Premios(Constants.Premio125, 2925	,	2	,	1),
			new Premios(Constants.Premio126, 3025	,	1	,	3),
			new Premios(Constants.Premio127, 3125	,	280	,	0),
			new Premios(Constants.Premio128, 3225	,	1	,	2),
			new Premios(Constants.Premio129, 3325	,	1	,	4),
			new Premios(Constants.Premio130, 3425	,	290	,	0),
			new Premios(Constants.Premio131, 3525	,	2	,	1),
			new Premios(Constants.Premio132, 3625	,	1	,	4),
			new Premios(Constants.Premio133, 3725	,	290	,	0),
			new Premios(Constants.Premio134, 3825	,	1	,	2),
			new Premios(Constants.Premio135, 3925	,	2	,	1),
			new Premios(Constants.Premio136, 4025	,	1	,	3),
			new Premios(Constants.Premio137, 4125	,	300	,	0),
			new Premios(Constants.Premio138, 4225	,	1	,	2),
			new Premios(Constants.Premio139, 4325	,	1	,	4),
			new Premios(Constants.Premio140, 4425	,	300	,	0),
			new Premios(Constants.Premio141, 4525	,	2	,	1),
			new Premios(Constants.Premio142, 4625	,	1	,	4),
			new Premios(Constants.Premio143, 4725	,	310	,	0),
			new Premios(Constants.Premio144, 4825	,	1	,	2),
			new Premios(Constants.Premio145, 4925	,	2	,	1),
			new Premios(Constants.Premio146, 5025	,	1	,	3),
			new Premios(Constants.Premio147, 5125	,	310	,	0),
			new Premios(Constants.Premio148, 5325	,	1	,	2),
			new Premios(Constants.Premio149, 5525	,	1	,	4),
			new Premios(Constants.Premio150, 5725	,	320	,	0),
			new Premios(Constants.Premio151, 5925	,	2	,	1),
			new Premios(Constants.Premio152, 6125	,	1	,	4),
			new Premios(Constants.Premio153, 6325	,	320	,	0),
			new Premios(Constants.Premio154, 6525	,	2	,	2),
			new Premios(Constants.Premio155, 6925	,	2	,	1),
			new Premios(Constants.Premio156, 7125	,	1	,	3),
			new Premios(Constants.Premio157, 7325	,	320	,	0),
			new Premios(Constants.Premio158, 7525	,	1	,	2),
			new Premios(Constants.Premio159, 7725	,	1	,	4),
			new Premios(Constants.Premio160, 7925	,	330	,	0),
			new Premios(Constants.Premio161, 8125	,	2	,	1),
			new Premios(Constants.Premio162, 8325	,	1	,	4),
			new Premios(Constants.Premio163, 8525	,	330	,	0),
			new Premios(Constants.Premio164, 8725	,	1	,	2),
			new Premios(Constants.Premio165, 8925	,	3	,	1),
			new Premios(Constants.Premio166, 9125	,	1	,	3),
			new Premios(Constants.Premio167, 9325	,	330	,	0),
			new Premios(Constants.Premio168, 9525	,	1	,	2),
			new Premios(Constants.Premio169, 9725	,	1	,	4),
			new Premios(Constants.Premio170, 9925	,	340	,	0),
			new Premios(Constants.Premio171, 10125	,	3	,	1),
			new Premios(Constants.Premio172, 10325	,	2	,	4),
			new Premios(Constants.Premio173, 10525	,	340	,	0),
			new Premios(Constants.Premio174, 10725	,	1	,	2),
			new Premios(Constants.Premio175, 10925	,	3	,	1),
			new Premios(Constants.Premio176, 11125	,	1	,	3),
			new Premios(Constants.Premio177, 11325	,	340	,	0),
			new Premios(Constants.Premio178, 11525	,	1	,	2),
			new Premios(Constants.Premio179, 11725	,	2	,	4),
			new Premios(Constants.Premio180, 11925	,	350	,	0),
			new Premios(Constants.Premio181, 12125	,	3	,	1),
			new Premios(Constants.Premio182, 12525	,	2	,	4),
			new Premios(Constants.Premio183, 12925	,	350	,	0),
			new Premios(Constants.Premio184, 13325	,	1	,	2),
			new Premios(Constants.Premio185, 13725	,	3	,	1),
			new Premios(Constants.Premio186, 14125	,	1	,	3),
			new Premios(Constants.Premio187, 14525	,	360	,	0),
			new Premios(Constants.Premio188, 14925	,	1	,	2),
			new Premios(Constants.Premio189, 15325	,	2	,	4),
			new Premios(Constants.Premio190, 15725	,	360	,	0),
			new Premios(Constants.Premio191, 16125	,	3	,	1),
			new Premios(Constants.Premio192, 16525	,	2	,	4),
			new Premios(Constants.Premio193, 16925	,	370	,	0),
			new Premios(Constants.Premio194, 17325	,	1	,	2),
			new Premios(Constants.Premio195, 17725	,	3	,	1),
			new Premios(Constants.Premio196, 18125	,	2	,	3),
			new Premios(Constants.Premio197, 18525	,	370	,	0),
			new Premios(Constants.Premio198, 18925	,	2	,	2),
			new Premios(Constants.Premio199, 19325	,	2	,	4),
			new Premios(Constants.Premio200, 19725	,	380	,	0),
			new Premios(Constants.Premio201, 20125	,	3	,	1),
			new Premios(Constants.Premio202, 20525	,	2	,	4),
			new Premios(Constants.Premio203, 20925	,	380	,	0),
			new Premios(Constants.Premio204, 21325	,	2	,	2),
			new Premios(Constants.Premio205, 21725	,	3	,	1),
			new Premios(Constants.Premio206, 22125	,	2	,	3),
			new Premios(Constants.Premio207, 22525	,	390	,	0),
			new Premios(Constants.Premio208, 22925	,	2	,	2),
			new Premios(Constants.Premio209, 23325	,	2	,	4),
			new Premios(Constants.Premio210, 23725	,	390	,	0),
			new Premios(Constants.Premio211, 24125	,	4	,	1),
			new Premios(Constants.Premio212, 25125	,	2	,	4),
			new Premios(Constants.Premio213, 26125	,	400	,	0),
			new Premios(Constants.Premio214, 27125	,	2	,	2),
			new Premios(Constants.Premio215, 28125	,	4	,	1),
			new Premios(Constants.Premio216, 29125	,	2	,	3),
			new Premios(Constants.Premio217, 30125	,	400	,	0),
			new Premios(Constants.Premio218, 31125	,	2	,	2),
			new Premios(Constants.Premio219, 32125	,	2	,	4),
			new Premios(Constants.Premio220, 33125	,	410	,	0),
			new Premios(Constants.Premio221, 34125	,	4	,	1),
			new Premios(Constants.Premio222, 35125	,	2	,	4),
			new Premios(Constants.Premio223, 36125	,	410	,	0),
			new Premios(Constants.Premio224, 37125	,	2	,	2),
			new Premios(Constants.Premio225, 38125	,	4	,	1),
			new Premios(Constants.Premio226, 39125	,	2	,	3),
			new Premios(Constants.Premio227, 40125	,	420	,	0),
			new Premios(Constants.Premio228, 41125	,	2	,	2),
			new Premios(Constants.Premio229, 42125	,	2	,	4)
	};

	/**
	 * Shared marker read by givePremios; it starts null, and while it is null or its value is 0,
	 * givePremios grants nothing.
	 */
	public static Premios selected = null;

	/**
	 * Passes the constant's ordinal up to AGEnumBase and keeps the three table values; givePremios
	 * uses the inherited value field of selected as a count of rows to sum.
	 */
	public Premios(Constants value, int bloquesParaPremio, int cantidadPremio, int type_premio) {
		super(value.value);
		this.bloquesParaPremio = bloquesParaPremio;
		this.cantidadPremio = cantidadPremio;
		this.type_premio = type_premio;
	}

	@Override
	public void release()
	{
		super.release();
	}

	/**
	 * Picks the icon for the row's kind: 0 and 1 give the two currency textures, 2 the
	 * achievements icon, 3 the bomb icon and 4 the storm icon. Any other kind falls back to the
	 * primary currency texture instead of having no branch at all.
	 */
	public AG2DRectTexture getTexture()
	{
		if (this.type_premio==Premios.PREMIO_PRIMARY_CURRENCY)
			return AGConstants.texturePrimaryCurrency;
		else if (this.type_premio==Premios.PREMIO_SECONDARY_CURRENCY)
			return AGConstants.textureSecondaryCurrency;
		else if (this.type_premio==Premios.PREMIO_BADGE)
			return AGConstants.textureIconAchievements;
		else if (this.type_premio==Premios.PREMIO_BOMB)
			return Tx.bombIcon;
		else if (this.type_premio==Premios.PREMIO_STORM)
			return Tx.stormIcon;
		else
			return AGConstants.texturePrimaryCurrency;
	}

	/**
	 * Totals the rewards of every row whose index is below selected.value and pays them out
	 * grouped by kind. Example: with value 11, rows 0 to 10 sum to 70 primary (10+10+20+30), 2
	 * secondary, 2 badges, 2 bombs and 1 storm. selected.value must not exceed limit, or getByNum
	 * reads past the table and throws.
	 */
	public static void givePremios(boolean withMessage)
	{
		// Both checks are needed: a null selected would throw on the value read, and a value of 0
		// leaves nothing to sum. In that case no reward or menu is produced and
		// MainMenu.totalInsigniasRegalar keeps whatever it held before.
		if (Premios.selected!=null && Premios.selected.value>0) {
			// Running totals per kind, each starting at 0, so a kind with no rows in range stays
			// at 0 and its payout block below is skipped.
			int primary = 0;
			int secondary = 0;
			int badges = 0;
			
			int storms = 0;
			int bombs = 0;
			
			// The bound k < value excludes the row at index value itself; a value of 1 sums only
			// row 0.
			for (int k= 0; k < Premios.selected.value; k++)
			{
				// Rows are read by index rather than by constant, which relies on each row's array
				// position matching its constant's ordinal.
				Premios premioGet = Premios.getByNum(k);
				// A kind outside 0 to 4 matches no branch and adds to none of the totals.
				if (premioGet.type_premio == PREMIO_PRIMARY_CURRENCY) {
					primary += premioGet.cantidadPremio;
				} else if (premioGet.type_premio==PREMIO_SECONDARY_CURRENCY) {
					secondary += premioGet.cantidadPremio;
				} else if (premioGet.type_premio==PREMIO_BOMB) {
					bombs += premioGet.cantidadPremio;
				} else if (premioGet.type_premio==PREMIO_STORM) {
					storms += premioGet.cantidadPremio;
				} else if (premioGet.type_premio == PREMIO_BADGE) {
					badges += premioGet.cantidadPremio;
				}
			}
			if (primary > 0) {
				// The whole primary sum goes out in one call, captioned with the localized,
				// capitalized "well_done_challenge" text; the remaining string and flag arguments
				// are passed exactly as written.
				AG.EM().MMC().primary.giveReward(primary, AGBasicString.capitalize(AGLanguage.shared().get("well_done_challenge")), "desafio", "desafio_fin", false);
			}
			if (secondary > 0) {
				// Same call on the secondary manager, made only when at least one kind 1 row fell
				// inside the range.
				AG.EM().MMC().secondary.giveReward(secondary, AGBasicString.capitalize(AGLanguage.shared().get("well_done_challenge")), "desafio", "desafio_fin", false);
			}

			// Written before the check, so a run with no badge rows resets the count to 0 instead
			// of keeping an earlier total. It is also set before the badge menu is added, so the
			// count is already in place when that menu is queued.
			MainMenu.totalInsigniasRegalar = badges;
			if (badges > 0) {
				// The InsigniasDesafio menu is fetched from GMMenu and added only when badges is
				// positive.
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.InsigniasDesafio), true);
			}

			// Storms are not added through a reward manager. The count is wrapped in an AGAct on
			// the AddStorms objective and passed as the accept act of an information menu. That
			// menu shows the storm icon and "x" plus the count; for example, storms of 3 gives
			// "x3".
			if (storms > 0) {
				// The integer amount goes into the AGAct together with a 0.0f float, unchanged
				// from the sum.
				AGAct addStorms = new AGAct(GMObjective.get(GMObjective.Constants.AddStorms), false, storms, 0.0f);
				AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(null, Tx.stormIcon,
						AGBasicString.capitalize(AGLanguage.shared().get("storm")),
						AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(storms)),
						AGBasicString.capitalize(AGLanguage.shared().get("well_done_challenge")), true, false, false, null,
						addStorms);
			}
			// Same pattern for bombs, with the AddBombs objective and the bomb icon. When both
			// kinds are present, two information menus are created, the storm one first.
			if (bombs > 0) {
				AGAct addBombs = new AGAct(GMObjective.get(GMObjective.Constants.AddBombs), false, bombs, 0.0f);
				AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(null, Tx.bombIcon,
						AGBasicString.capitalize(AGLanguage.shared().get("bomb")),
						AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(bombs)),
						AGBasicString.capitalize(AGLanguage.shared().get("well_done_challenge")), true, false, false, null,
						addBombs);
			}
		}
	}


	//CONSTANTES ESTATICAS PARA EL TIPO DE PREMIO
	public static final int PREMIO_PRIMARY_CURRENCY = 0;
	/**
	 * These kind codes are stored in type_premio, and both getTexture and givePremios branch on
	 * them.
	 */
	public static final int PREMIO_SECONDARY_CURRENCY = 1;
	public static final int PREMIO_BADGE = 2;

	/**
	 * Kinds 3 and 4 are paid through objective actions attached to menus in givePremios, not
	 * through the currency managers used for kinds 0 and 1.
	 */
	public static final int PREMIO_BOMB = 3;
	public static final int PREMIO_STORM = 4;

	/**
	 * Looks up a constant's row by its ordinal, which is correct only while row order matches
	 * constant order. Calling it with Constants.LIMIT asks for index 230 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Premios get(Constants enumValue)
	{
		return premios[enumValue.value];
	}

	/**
	 * Same lookup by raw index: num must be 0 to 229, that is limit minus one, or the array access
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static Premios getByNum(int num)
	{
		return premios[(int)num];
	}
}
