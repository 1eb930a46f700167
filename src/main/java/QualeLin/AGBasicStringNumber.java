/*
 * Turns a number into display text. The value comes from a referenced AGNumber or, without one,
 * from numero; it may count down by the seconds elapsed since creationTime, and getNumericValue()
 * scales it and can round it. get() then picks one rendering (infinity for unlimited numbers, the
 * base string once a countdown reaches zero, a time string, or a plain number with decimals or a
 * letter suffix) and wraps it in preText and append. update() drives activityWhen0 on each tick
 * while the value is at or below zero.
 */
package QualeLin;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import QuasaRix.QuasaRix_2;

import AGModifiers.AGActBasic;

import BrataTo.BrataTo_2;

public class AGBasicStringNumber<T extends Number> extends  AGBasicString
{
    /**
     * Shared, not owned: copy() passes the same reference, and release() only drops it.
     */
    AGNumber<T> refNumber;
    public float valueMultiplier;
    public boolean rounded;
    public double numero;
    public boolean isTimeNumber;
    public boolean changeWhenTimeIs0;
    public int decimals;
    public boolean twoValues;
    public boolean letters;
    public boolean reduceWithLetters;
    public int minuteLetters;
    public AGBasicString append;
    public AGBasicString preText;
    public AGBasicString stringWhenValueIs0;
    public boolean isAffectedByTime;
    public AGActBasic activityWhen0;

    public AGBasicStringNumber(AGNumber<T> _refNumber)
    {
        super(null);

        refNumber = _refNumber;
        valueMultiplier = 1;
        rounded = false;
        numero = 0;
        isTimeNumber = false;
        changeWhenTimeIs0 = false;
        decimals = 0;
        twoValues = false;
        letters = false;
        reduceWithLetters = false;
        minuteLetters = 3;
        append = new AGBasicString(null);
        preText = new AGBasicString(null);
        stringWhenValueIs0 = new AGBasicString(null);
        isAffectedByTime = false;
        activityWhen0 = null;
    }

    @Override
    public void release()
    {
        refNumber = null;

        // The three strings and activityWhen0 are owned and deleted here.
        AGTemplateFunctions.Delete(append);
        AGTemplateFunctions.Delete(preText);
        AGTemplateFunctions.Delete(stringWhenValueIs0);

        if (activityWhen0 != null)
            AGTemplateFunctions.Delete(activityWhen0);

        super.release();
    }

    @Override
    public AGBasicStringNumber<T> copy()
    {
        AGBasicStringNumber<T> tempString = new AGBasicStringNumber<>(refNumber);

        tempString.init(this);

        return tempString;
    }

    public void init(AGBasicStringNumber<T> value)
    {
        super.init(value);

        this.valueMultiplier = value.valueMultiplier;
        this.rounded = value.rounded;
        this.numero = value.numero;
        this.isTimeNumber = value.isTimeNumber;
        this.changeWhenTimeIs0 = value.changeWhenTimeIs0;
        this.decimals = value.decimals;
        this.twoValues = value.twoValues;
        this.letters = value.letters;
        this.reduceWithLetters = value.reduceWithLetters;
        this.minuteLetters = value.minuteLetters;
        // Strings are copied by text, so the copy's string objects stay independent of the source.
        this.append.set(value.append.get());
        this.preText.set(value.preText.get());
        this.stringWhenValueIs0.set(value.stringWhenValueIs0.get());
        this.isAffectedByTime = value.isAffectedByTime;

        // activityWhen0 is duplicated with copy() rather than shared.
        if (value.activityWhen0 != null)
            this.activityWhen0 = value.activityWhen0.copy();
        else
            this.activityWhen0 = null;
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);

        if (activityWhen0 != null)
        {
            double value = getNumericValue();

            // Fires on every update while the value stays at or below zero and the number is not
            // unlimited, applying the modifier and advancing it by dt.
            if (!getIsUnlimited() && (value <= 0))
            {
                activityWhen0.applyModifier(null);
                activityWhen0.update(dt);
            }
        }
    }

    public void setChangeWhenTimeIs0(String s0)
    {
        // The given text becomes the base string that get() returns once the value drops to zero
        // or below.
        this.changeWhenTimeIs0 = true;
        set(s0);
    }

    double getNumericValue()
    {
        double numeroprevio = 0;

        // The referenced value takes precedence over numero whenever refNumber is set.
        if (refNumber != null)
            numeroprevio = refNumber.get().doubleValue();
        else
            numeroprevio = numero;

        double timeBeforev = 0;
        // Counts down in seconds: numero 60 with creationTime 15 s ago gives 45, and a
        // valueMultiplier of 2 then makes 90.
        if (isAffectedByTime)
        {
            timeBeforev = numeroprevio - (BrataTo_2.currentSecondsTime() - creationTime);
        }
        else
        {
            timeBeforev = numeroprevio;
        }

        double timeBefore = timeBeforev * valueMultiplier;

        if (rounded)
        {
            // Rounding goes through float, so precision beyond float is lost before rounding.
            timeBefore = QuasaRix_2.rounddf((float)timeBefore);
        }

        return timeBefore;
    }

    public boolean getIsUnlimited()
    {
        return (refNumber != null && refNumber.isUnlimited);
    }

    @Override
    public String get()
    {
        double timeBefore = getNumericValue();

        String strResult = null;

        if (getIsUnlimited())
        {
            strResult = "\u221e";
        }
        else
        {
            // The changeWhenTimeIs0 text takes priority over time and number formatting.
            if (changeWhenTimeIs0 && timeBefore <= 0)
            {
                strResult = super.get();
            }
            else if (isTimeNumber)
            {
                // Time strings use the value rounded to whole seconds.
                strResult = BrataTo_2.convertSecondsInTimeStringVariableDefineMinuteLength(QuasaRix_2.roundl(timeBefore), twoValues, letters, minuteLetters);
            }
            else
            {
                String strLetters = null;

                // Letter reduction splits the value into a suffix and a reduced number, then snaps
                // it to an integer when it is within 0.01 of one; 1.995 becomes 2 and shows no
                // decimals, while 1.5 keeps two decimals.
                if (reduceWithLetters)
                {
                    strLetters = QuasaRix_2.reduceByLetterLetter(timeBefore);
                    timeBefore = QuasaRix_2.reduceByLetterNumber(timeBefore);

                    if ((timeBefore - QuasaRix_2.rounddBaja(timeBefore) < 0.01f) || (timeBefore - QuasaRix_2.rounddBaja(timeBefore) > 0.99f))
                    {
                        timeBefore = Math.round(timeBefore);
                    }

                    if (timeBefore - QuasaRix_2.rounddBaja(timeBefore) > 0)
                    {
                        // This overwrites the decimals field itself, so the choice stays on the
                        // object for later calls.
                        decimals = 2;
                    }
                    else
                    {
                        decimals = 0;
                    }
                }

                if (decimals > 0)
                {
                    strResult = AGBasicString.stringValueOfFloatWithDecimals((float) timeBefore, decimals);
                }
                else
                {
                    strResult =  AGBasicString.stringValueOfLong((long) timeBefore);
                }

                if (strLetters != null)
                    strResult = AGBasicString.concatenate(strResult, strLetters);
            }

            // Only an exact 0 (after any reduction) triggers this replacement, and it overrides
            // every branch above.
            if (stringWhenValueIs0.get() != null && timeBefore == 0)
            {
                strResult = stringWhenValueIs0.get();
            }
        }

        // preText and append wrap whatever was chosen, including the infinity sign.
        if (preText.get() != null)
            strResult = AGBasicString.concatenate(preText.get(), strResult);


        if (append.get() != null)
            strResult = AGBasicString.concatenate(strResult, append.get());

        return strResult;
    }
};
