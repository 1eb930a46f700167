/*
 * Holds eighteen fixed integer sequences, one for each Constants entry except LIMIT, each tagged
 * with a level from 0 to 9, and plays the selected sequence one value per call. nextStepComboBombo
 * appends the next value of ComboBombos.selected to GMSound.arrayExplosionBlocks, advancing
 * GMSound.block_pop_counter. After the last value it resets that counter and asks
 * randomComboBombos for a replacement. randomComboBombos keeps comboBomboLevel and repeticionCombo
 * as static state, so two sequences are drawn at each level before moving up, wrapping from 9 back
 * to 0. selected must be set before the first non-Classic call, because it is dereferenced without
 * a check.
 */
package NorleTix;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import VelmeVo.AGEnumBase;

import QuasaRix.QuasaRix_2;

public class ComboBombos extends AGEnumBase
{

	/**
	 * Sequence of note values filled once by the constructor and read by nextStepComboBombo in
	 * index order; 16 entries for most constants, 32 for Bombos_7, 8, 9 and their _1 variants.
	 */
	public AGArrayList<Integer> arrayCombinacion;

	
	/**
	 * Level tag compared against comboBomboLevel in randomComboBombos; levels 0 to 4 belong to the
	 * base constants and 5 to 9 to the _1 variants.
	 */
	int nivel;
	/**
	 * Picks the sequence by comparing the inherited value with each constant's ordinal. The checks
	 * are separate ifs, not else-if, but ordinals are distinct, so at most one block runs; a value
	 * matching none, such as LIMIT, leaves the list empty.
	 */
	public ComboBombos(Constants inInternalValue, int _nivel) 
	{
		super(inInternalValue.value);
		nivel = _nivel;
		arrayCombinacion = new AGArrayList<Integer>();
		
		
		if(this.value == Constants.Bombos_1.value) 
		{
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(LA);
		}
		if(this.value == Constants.Bombos_2.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA);
		}
		if(this.value == Constants.Bombos_3.value) 
		{
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA);
		}
		
		
		if(this.value == Constants.Bombos_4.value) 
		{
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(LA1);
		}
		if(this.value == Constants.Bombos_5.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA2);
		}
		
		if(this.value == Constants.Bombos_6.value) 
		{
			arrayCombinacion.add(LA);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(LA1);
		}
		
		// Bombos_7, Bombos_8 and Bombos_9 hold 32 values, so they take twice as many
		// nextStepComboBombo calls as the 16-value sequences before a new one is drawn.
		if(this.value == Constants.Bombos_7.value) 
		{
			arrayCombinacion.add(MI);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE2);
		}
		
		if(this.value == Constants.Bombos_8.value) 
		{
			arrayCombinacion.add(LA);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(RE1);
		}
		if(this.value == Constants.Bombos_9.value) 
		{
			arrayCombinacion.add(LA);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(SOL);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(FA);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(MI1);
		}
		
		// Each _1 sequence repeats its base sequence with every value moved one group up, i.e.
		// raised by 7; for example Bombos_1 starts LA, SI (21, 15) and Bombos_1_1 starts LA1, SI1
		// (28, 22).
		if(this.value == Constants.Bombos_1_1.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA1);
		}
		if(this.value == Constants.Bombos_2_1.value) 
		{
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
		}
		
		if(this.value == Constants.Bombos_3_1.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO3);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL3);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI3);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA3);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
		}
		
		if(this.value == Constants.Bombos_4_1.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA2);
		}
		
		if(this.value == Constants.Bombos_5_1.value) 
		{
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI3);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE3);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA3);
			arrayCombinacion.add(SOL3);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE3);
			arrayCombinacion.add(MI3);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA3);
		}
		
		if(this.value == Constants.Bombos_6_1.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
		}
		if(this.value == Constants.Bombos_7_1.value) 
		{
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(FA3);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(SI3);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE3);
			arrayCombinacion.add(MI3);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(SOL3);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(MI3);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(DO3);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(RE3);
		}
		
		if(this.value == Constants.Bombos_8_1.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(SOL3);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(FA3);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(MI3);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(RE3);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(DO3);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(SI3);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SI3);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(DO3);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(RE3);
			arrayCombinacion.add(RE2);
		}
		
		if(this.value == Constants.Bombos_9_1.value) 
		{
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(SI1);
			arrayCombinacion.add(SI2);
			arrayCombinacion.add(SI3);
			arrayCombinacion.add(DO1);
			arrayCombinacion.add(DO2);
			arrayCombinacion.add(DO3);
			arrayCombinacion.add(RE1);
			arrayCombinacion.add(RE2);
			arrayCombinacion.add(RE3);
			arrayCombinacion.add(MI1);
			arrayCombinacion.add(MI2);
			arrayCombinacion.add(MI3);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(FA3);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(SOL3);
			arrayCombinacion.add(LA3);
			arrayCombinacion.add(LA2);
			arrayCombinacion.add(LA1);
			arrayCombinacion.add(SOL3);
			arrayCombinacion.add(SOL2);
			arrayCombinacion.add(SOL1);
			arrayCombinacion.add(FA3);
			arrayCombinacion.add(FA2);
			arrayCombinacion.add(FA1);
			arrayCombinacion.add(MI3);
			arrayCombinacion.add(MI2);
		}
	}
	
	/**
	 * Note values come in four groups of seven consecutive integers from 15 to 42, with the SI
	 * name being the lowest of each group and each group sitting 7 above the previous one.
	 */
	private final static int DO = 16;
	private final static int RE = 17;
	private final static int MI = 18;
	private final static int FA = 19;
	private final static int SOL = 20;
	private final static int LA = 21;
	private final static int SI = 15;
	
	private final static int DO1 = 23;
	private final static int RE1 = 24;
	private final static int MI1 = 25;
	private final static int FA1 = 26;
	private final static int SOL1 = 27;
	private final static int LA1 = 28;
	private final static int SI1 = 22;
	
	private final static int DO2 = 30;
	private final static int RE2 = 31;
	private final static int MI2 = 32;
	private final static int FA2 = 33;
	private final static int SOL2 = 34;
	private final static int LA2 = 35;
	private final static int SI2 = 29;
	
	private final static int DO3 = 37;
	private final static int RE3 = 38;
	private final static int MI3 = 39;
	private final static int FA3 = 40;
	private final static int SOL3 = 41;
	private final static int LA3 = 42;
	private final static int SI3 = 36;
	
	/**
	 * Built during class initialization; the note values are compile-time constants, so they are
	 * already set here. Each entry's position must equal its Constants ordinal, because get
	 * indexes this array by ordinal. Levels pair up except 4 and 9, which hold only Bombos_9 and
	 * Bombos_9_1.
	 */
	public static ComboBombos[] combinaciones = new ComboBombos[]
	{
		new ComboBombos(Constants.Bombos_1, 0),
		new ComboBombos(Constants.Bombos_2, 0),
		new ComboBombos(Constants.Bombos_3, 1),
		new ComboBombos(Constants.Bombos_4, 1),
		new ComboBombos(Constants.Bombos_5, 2),
		new ComboBombos(Constants.Bombos_6, 2),
		new ComboBombos(Constants.Bombos_7, 3),
		new ComboBombos(Constants.Bombos_8, 3),
		new ComboBombos(Constants.Bombos_9, 4),
		new ComboBombos(Constants.Bombos_1_1, 5),
		new ComboBombos(Constants.Bombos_2_1, 5),
		new ComboBombos(Constants.Bombos_3_1, 6),
		new ComboBombos(Constants.Bombos_4_1, 6),
		new ComboBombos(Constants.Bombos_5_1, 7),
		new ComboBombos(Constants.Bombos_6_1, 7),
		new ComboBombos(Constants.Bombos_7_1, 8),
		new ComboBombos(Constants.Bombos_8_1, 8),
		new ComboBombos(Constants.Bombos_9_1, 9)
	};
	
	/**
	 * Sequence being played by nextStepComboBombo; it is replaced there by randomComboBombos once
	 * its last value has been used.
	 */
	public static ComboBombos selected;
	
	/**
	 * Equals the LIMIT ordinal, 18, which is the number of entries in combinaciones.
	 */
	public final static int limit = Constants.LIMIT.value;
	
	/**
	 * Works only because combinaciones is ordered by ordinal; passing LIMIT indexes one past the
	 * end and throws ArrayIndexOutOfBoundsException.
	 */
	public static ComboBombos get(Constants type)
	{
		return combinaciones[type.value];
	}
	
	/**
	 * No range check; number must lie in 0 to limit - 1.
	 */
	public static ComboBombos getByNum(int number)
	{
		return combinaciones[number];
	}
	
	/**
	 * Level that randomComboBombos draws from next; it moves up by one after two draws and wraps
	 * from 9 to 0.
	 */
	public static int comboBomboLevel = 0;
	/**
	 * Counts draws at the current level; reset to 0 whenever the level advances.
	 */
	public static int repeticionCombo = 0;
	
	/**
	 * Draws random indices and rejects any whose nivel differs from comboBomboLevel, so the loop
	 * ends only once the random call yields an index at that level. Example: level 3 with one draw
	 * already made; index 10 (level 5) is rejected, index 7 (Bombos_8, level 3) is accepted, the
	 * counter reaches 2, resets to 0 and the level becomes 4.
	 */
	public static ComboBombos randomComboBombos()
	{
		ComboBombos selectedComboBombos = null;
		
		// Replaced inside the loop before it can exit, so this initial value is never returned.
		selectedComboBombos = ComboBombos.getByNum(0);
		
		boolean continueSelection = true;
		
		while(continueSelection)
		{
			int selection = QuasaRix_2.random(0, ComboBombos.limit - 1);
			
			if(ComboBombos.getByNum(selection).nivel == comboBomboLevel)
			{
				continueSelection = false;
				
				selectedComboBombos = ComboBombos.getByNum(selection);
				
				repeticionCombo++;
				
				// Two accepted draws per level; at levels 4 and 9 both draws return the single
				// sequence there.
				if(repeticionCombo >= 2)
				{
					repeticionCombo = 0;
					
					comboBomboLevel++;
					
					// Wraps after the highest level used in combinaciones, so the cycle runs
					// through levels 0 to 9 and repeats.
					if(comboBomboLevel > 9)
					{
						comboBomboLevel = 0;
					}
				}
			}
			
		}
		
		return selectedComboBombos;
	}
	
	/**
	 * Does nothing in the Classic style. Otherwise each call appends exactly one value. With a
	 * 16-value sequence, counters 0 to 14 add entries 0 to 14 and advance; at counter 15 the last
	 * entry is added, the counter returns to 0 and a new sequence is drawn.
	 */
	public static void nextStepComboBombo()
	{
		if (MusicStyle.selected.value != MusicStyle.Constants.Classic.value)
		{
			// Counting against size - 1 keeps the last entry for the else branch, so the switch to
			// a new sequence happens on the same call that plays it. Any counter at or beyond the
			// last index also goes to the else branch.
			if(GMSound.block_pop_counter < ComboBombos.selected.arrayCombinacion.size() -1)
			{
				GMSound.arrayExplosionBlocks.add(new AGNumber(ComboBombos.selected.arrayCombinacion.get(GMSound.block_pop_counter)));
				GMSound.block_pop_counter++;
			}
			else
			{
				// Always appends the last entry, whatever the counter is, so a counter left over
				// from a longer sequence cannot index past the end.
				GMSound.arrayExplosionBlocks.add(new AGNumber(ComboBombos.selected.arrayCombinacion.get(ComboBombos.selected.arrayCombinacion.size()-1)));
				// Reset before the new sequence is drawn so that playback starts at its first
				// value on the next call.
				GMSound.block_pop_counter = 0;
				ComboBombos.selected = ComboBombos.randomComboBombos();
			}
		}
	}
	
	//========================================================== Sound Block Constants
	public enum Constants
	{
		Bombos_1,
		Bombos_2,
		Bombos_3,
		Bombos_4,
		Bombos_5,
		Bombos_6,
		Bombos_7,
		Bombos_8,
		Bombos_9,
		Bombos_1_1,
		Bombos_2_1,
		Bombos_3_1,
		Bombos_4_1,
		Bombos_5_1,
		Bombos_6_1,
		Bombos_7_1,
		Bombos_8_1,
		Bombos_9_1,
		/**
		 * Not a sequence; its ordinal gives the number of entries before it and feeds limit. The
		 * constructor adds nothing for it.
		 */
		LIMIT;
		
		/**
		 * Mirrors ordinal() as a public field; combinaciones and the constructor's comparisons
		 * both rely on it matching declaration order.
		 */
		public int value = ordinal();
	}
	
	/**
	 * Adds no cleanup of its own; arrayCombinacion and the static state are left untouched.
	 */
	@Override
	public void release()
	{
		super.release();
	}
	//==========================================================
}
