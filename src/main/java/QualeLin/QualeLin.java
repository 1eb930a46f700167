/*
 * Draws a text string through the FONT() helper and moves its text size, shadow colour and stroke
 * colour toward target values on each update. It can also open an Android EditText overlay so the
 * user can edit the string. The constructor sets a fixed box size, and setTextSizeAndObjective
 * caps the text size at the value FONT().calculateTextSize reports. editString builds the EditText
 * on the UI thread, stores it in the static textFieldRef and adds the TextInput menu.
 * finishEditing, reached from the editor action listener or the back key, filters the typed text,
 * stores it, saves it when saveKey is set, and closes the field through closeTextField.
 */
package QualeLin;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLio_2;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGMovementStyle;
import VelmeVo.QualeLinAlign;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import ElveVik.ElveVik;

import NorleTix.GMFont;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QualeLin extends RenlaLio_2
{
    public static final String TAG = "QualeLin";

    /**
     * Static, so every instance shares one EditText slot. editString sets it, finishEditing reads
     * it, and closeTextField sets it back to null.
     */
    public static EditText textFieldRef;
    
    /**
     * Owned by this object. release and setBasicString delete it, and each update calls
     * text.update with the frame time.
     */
    public AGBasicString text;
    public AGColor placeHolderColor;
    public AGBasicString placeHolder;
    /**
     * Only prepareForEdit sets this to true.
     */
    public boolean isEditable;
    /**
     * A negative value (the constructor default is -1) adds no LengthFilter in editString. The
     * value is also passed to filteredString. A value of 0 installs a LengthFilter(0), which
     * blocks all input.
     */
    public int maxLength;

    /**
     * Holds null unless prepareForEdit supplies a key. finishEditing saves the text only when this
     * returns a non-null string.
     */
    public AGBasicString saveKey;
    /**
     * Passed to filteredString in the input filter and again in finishEditing.
     */
    public AGBasicString excludedCharacters;
    /**
     * The current text size, which update moves toward textSizeObjective.
     */
    private float textSize;
    /**
     * The target size. setTextSizeAndObjective sets it equal to textSize, so a later
     * setTextSizeObjective is what starts the animation.
     */
    private float textSizeObjective;
    public AGFontStyle fontStyle;
    public QualeLinAlign alignment;

    /**
     * The shadow colour drawn now. update moves it channel by channel toward shadowColorObjective,
     * but only while haveShadow is true.
     */
    private AGColor shadowColor;
    private AGColor shadowColorObjective;

    /**
     * When this is 0 or less, update stops animating the stroke colour.
     */
    public float strokeSize;
    private AGColor strokeColor;
    private AGColor strokeColorObjective;


    /**
     * Builds a non-touchable text object whose box size is copied from textureSize. textureSize is
     * deleted here, so the caller must not use it after this call. Shadow is on with offset (2,
     * -1.5), stroke size is 0, and the text size is capped by calculateTextSize.
     */
    public QualeLin(AG2DPoint center, AG2DSize textureSize ,String text)
    {
        super(AGConstants.textureNull,center);
        setCanTouch(false);
        setSizeToAdd(0);

        this.text = new AGBasicString(text);
        placeHolderColor = AGColor.AGColorDarkGrey;
        placeHolder = new AGBasicString("");
        isEditable = false;
        maxLength = -1;
        saveKey = new AGBasicString(null);
        excludedCharacters = new AGBasicString("");
        // The size is copied into the shape before textureSize is deleted on the next line.
        // Reversing these two lines would read a deleted object.
        shape.size.set(textureSize);
        AGTemplateFunctions.Delete(textureSize);
        this.textSize = 1.0f;
        this.textSizeObjective = 1.0f;

        // Assigned before calculateTextSize runs, because that call hands this whole object to the
        // FONT() size calculation. Alignment is assigned only after it.
        fontStyle = AGFontStyle.get(GMFont.Constants.Foo);
        calculateTextSize();
        alignment = QualeLinAlign.Center;

        shadowColor = AGColor.AGColorMake(0, 0, 0, 255);
        shadowColorObjective = AGColor.AGColorMake(0, 0, 0, 255);

        shadowOffset.setValues(2.0f, -1.5f);
        shadowExtraSize = 0;
        haveShadow = true;

        strokeSize = 0;
        strokeColor = AGColor.AGColorMake(0, 0, 0, 255);
        strokeColorObjective = AGColor.AGColorMake(0, 0, 0, 255);
    }

    @Override
    public void release()
    {
        // Deletes the four owned strings before the base release. After this call none of them may
        // be used.
        AGTemplateFunctions.Delete(text);
        AGTemplateFunctions.Delete(placeHolder);
        AGTemplateFunctions.Delete(saveKey);
        AGTemplateFunctions.Delete(excludedCharacters);
        super.release();
    }

    @Override
    public QualeLin copy()
    {
        // Passes fresh copies of the center and size, because the constructor deletes the size
        // object it receives. init then copies the remaining state.
        QualeLin newObject = new QualeLin(shape.center.copy(), shape.size.copy(), text.get());
        newObject.init(this);
        return newObject;
    }

    /**
     * Copies size, text, shadow, stroke, font and alignment state from the argument. Colours are
     * copied into this object's own instances through set. fontStyle and alignment are assigned by
     * reference. placeHolder, maxLength, saveKey, isEditable and excludedCharacters are not
     * copied, so a copy keeps the constructor values for them.
     */
    public void init(QualeLin newObject)
    {
        super.init(newObject);

        this.textSize = newObject.textSize;
        this.textSizeObjective = newObject.textSizeObjective;
        this.text.set(newObject.text.get());

        this.shadowColor.set(newObject.shadowColor);
        this.shadowColorObjective.set(newObject.shadowColorObjective);

        this.shadowOffset.set(newObject.shadowOffset);
        this.shadowExtraSize = newObject.shadowExtraSize;
        this.haveShadow = newObject.haveShadow;

        this.strokeSize = newObject.strokeSize;
        this.strokeColor.set(newObject.strokeColor);
        this.strokeColorObjective.set(newObject.strokeColorObjective);

        this.fontStyle = newObject.fontStyle;
        this.alignment = newObject.alignment;
    }

    @Override
    public boolean doActivity()
    {
        // Each call runs the base activity and then editString, which posts the creation of a new
        // edit field to the UI thread.
        super.doActivity();
        editString();
        return true;
    }

    /**
     * Empty. The drawing for this object happens in drawText.
     */
    @Override
    public void draw()
    {

    }

    @Override
    public void drawText()
    {
        // Draws nothing while text is null, while the object is hidden, or while it is off screen.
        // drawBase runs before drawTextInRect, so the text is drawn over the base.
        if(text!=null && !isHidden && isInScreen())
        {
            drawBase();

            AG.EM().FONT().drawTextInRect(this);
        }
    }

    @Override
    public void update(double deltaTime)
    {
        super.update(deltaTime);

        text.update(deltaTime);

        // Skips the step when the size has already reached its target. The step is sizeSpeed *
        // deltaTime * updateSpeed with a constant movement style.
        if(textSize!=textSizeObjective)
        {
            textSize = GarraRel_2.aproximaValores(textSize, textSizeObjective, sizeSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
        }

        if (haveShadow)
        {
            // Each channel, alpha included, is recomputed by aproximaValores from its current
            // value, its objective and the same step. For example, colorSpeed 2, deltaTime 0.016
            // and updateSpeed 1 give a step of 0.032 for this frame.
            shadowColor.r = GarraRel_2.aproximaValores(shadowColor.r, shadowColorObjective.r, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
            shadowColor.g = GarraRel_2.aproximaValores(shadowColor.g, shadowColorObjective.g, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
            shadowColor.b = GarraRel_2.aproximaValores(shadowColor.b, shadowColorObjective.b, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
            shadowColor.setAlpha(GarraRel_2.aproximaValores(shadowColor.getAlpha(), shadowColorObjective.getAlpha(), colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant));
        }

        // The stroke colour is stepped like the shadow colour, but only while a stroke is drawn. A
        // stroke of size 0 keeps its colour as it was.
        if(strokeSize > 0)
        {
            strokeColor.r = GarraRel_2.aproximaValores(strokeColor.r, strokeColorObjective.r, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
            strokeColor.g = GarraRel_2.aproximaValores(strokeColor.g, strokeColorObjective.g, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
            strokeColor.b = GarraRel_2.aproximaValores(strokeColor.b, strokeColorObjective.b, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
            strokeColor.setAlpha(GarraRel_2.aproximaValores(strokeColor.getAlpha(), strokeColorObjective.getAlpha(), deltaTime * colorSpeed * updateSpeed, AGMovementStyle.Constant));
        }
    }

    @Override
    public void applyColorAndObjectiveValue(float multiplier)
    {
        // Scales the current and objective shadow colours. The stroke colours are not scaled here.
        super.applyColorAndObjectiveValue(multiplier);
        shadowColor.applyColorMultiplier(multiplier);
        shadowColorObjective.applyColorMultiplier(multiplier);
    }

    @Override
    public void addColors(float r, float g, float b, float alpha)
    {
        super.addColors(r,g,b,alpha);

        // Adds the same offsets to the current stroke and shadow colours, on top of the base
        // colour change.
        strokeColor.add(r,g,b,alpha);
        shadowColor.add(r,g,b,alpha);
    }

    @Override
    public void addColorsObjectives(float r, float g, float b, float alpha)
    {
        super.addColorsObjectives(r,g,b,alpha);

        // Adds the offsets to the stroke and shadow objectives only, so update then moves the
        // current colours toward the shifted targets.
        strokeColorObjective.add(r,g,b,alpha);
        shadowColorObjective.add(r,g,b,alpha);
    }

    //---------------------------------shadow color---------------------------------------------------------------

    public AGColor getShadowColor()
    {
        // Returns the live object, not a copy, so changing it changes the drawn shadow at once.
        return shadowColor;
    }

    public void setShadowColor(AGColor shadowColor)
    {
        // Copies the values into the existing colour, so the caller keeps ownership of the
        // argument.
        this.shadowColor.set(shadowColor);
    }

    public void setShadowColorObjective(AGColor shadowColorObjective)
    {
        this.shadowColorObjective.set(shadowColorObjective);
    }

    /**
     * Setting the current colour and the objective to the same value stops any shadow colour
     * animation in progress.
     */
    public void setShadowColorAndObjective(AGColor shadowColor)
    {
        this.setShadowColor(shadowColor);
        this.setShadowColorObjective(shadowColor);
    }

    //---------------------------------stroke color---------------------------------------------------------------

    public AGColor getStrokeColor()
    {
        return strokeColor;
    }

    public void setStrokeColor(AGColor strokeColor)
    {
        this.strokeColor.set(strokeColor);
    }

    public void setStrokeColorObjective(AGColor strokeColorObjective)
    {
        this.strokeColorObjective.set(strokeColorObjective);
    }

    /**
     * Sets the current stroke colour and its objective to the same value, so update has nothing
     * left to animate.
     */
    public void setStrokeColorAndObjective(AGColor strokeColor)
    {
        this.setStrokeColor(strokeColor);
        this.setStrokeColorObjective(strokeColor);
    }

    public AGBasicString getAGBasicString()
    {
        return text;
    }

    /**
     * Deletes the current string and takes ownership of the one passed in. The new string is
     * deleted later by release or by the next call to this method.
     */
    public void setBasicString(AGBasicString basicString)
    {
        if(text!=null)
        {
            AGTemplateFunctions.Delete(text);
            text = null;
        }
        text = basicString;
    }

    public String getText()
    {
        return text.get();
    }

    @Override
    public void setText(String text)
    {
        // After the text changes, the current size goes back through setTextSizeAndObjective, so
        // it is capped again for the new string.
        this.text.set(text);
        this.setTextSizeAndObjective(textSize);
    }

    /**
     * Does nothing while the string is null. Otherwise the size the FONT() helper reports is
     * passed to setTextSizeAndObjective, which asks the helper again with that size set.
     */
    public void calculateTextSize()
    {
        if(text.get() != null)
        {
            float rectPrevWidth = AG.EM().FONT().calculateTextSize(this);
            setTextSizeAndObjective(rectPrevWidth);
        }
    }

    /**
     * Scales the style's font size by textSize and by the box ratio over the screen ratio. For
     * example, fontSize 20, textSize 1, ratio 1.5 and screenRatio 1 give 30. editString uses the
     * result as the EditText text size.
     */
    public float fontEditSize()
    {
        float fontSize = fontStyle.fontSize * textSize*shape.size.ratio/ AG.EM().SCM().screenRatio;
        return fontSize;
    }
    
    @Override
    public float getTextSize()
    {
        return textSize;
    }

    /**
     * Switches the shared font texture to this object's style to measure, then restores the
     * previous selection. Without the restore, later drawing would use this font.
     */
    public float getWidth()
    {
        AGFontStyle backupFontStyle = AG.EM().FONT().fontTexture.getSelectedFont();
        AG.EM().FONT().fontTexture.selectFont(fontStyle);
        float width = AG.EM().FONT().getTextWidthForQualeLin(this);
        AG.EM().FONT().fontTexture.selectFont(backupFontStyle);
        return width;
    }

    /**
     * Restores the font selection the same way as getWidth. The row count returned by
     * getParamOfQualeLin is then rounded through roundd.
     */
    public int getRows()
    {
        AGFontStyle backupFontStyle = AG.EM().FONT().fontTexture.getSelectedFont();
        AG.EM().FONT().fontTexture.selectFont(fontStyle);
        float rows = AG.EM().FONT().getParamOfQualeLin(this, false, true);
        AG.EM().FONT().fontTexture.selectFont(backupFontStyle);
        return QuasaRix_2.roundd(rows);
    }

    @Override
    public void setTextSize(float textSize)
    {
        this.textSize = textSize;
    }

    @Override
    public void setTextSizeObjective(float textSizeObjective)
    {
        this.textSizeObjective = textSizeObjective;
    }

    /**
     * First sets textSize to the requested value, then asks the FONT() helper for a size with that
     * value in place. If the reported size is smaller, it is used instead. For example, a request
     * of 1.0 with a reported 0.8 gives 0.8, and a reported 1.2 keeps 1.0. The objective is then
     * set equal, so no animation follows.
     */
    @Override
    public void setTextSizeAndObjective(float textSizeAndObjective)
    {
        this.textSize = textSizeAndObjective;
        float rectPrevWidth = AG.EM().FONT().calculateTextSize(this);
        if (rectPrevWidth < textSizeAndObjective)
        {
            this.textSize = rectPrevWidth;
        }
        this.textSizeObjective = this.textSize;
    }

    /**
     * Posted to the UI thread because it changes views. It hides the soft keyboard only when a
     * field exists. It always empties the text layout, clears textFieldRef and unhides banners.
     */
    public static void closeTextField()
    {
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(textFieldRef!=null)
                {
                    textFieldRef.clearFocus();
                    InputMethodManager inputManager = (InputMethodManager) AG.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_IMPLICIT_ONLY asks the input method to hide the keyboard only if it was
                    // not explicitly shown.
                    inputManager.hideSoftInputFromWindow(textFieldRef.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                ViewGroup layout = (ViewGroup) AG.mainActivity.getWindow().findViewById(ElveVik.textLayoutId);
                layout.removeAllViews();
                textFieldRef = null;
                QuavaNo_2.shared().unhideBanners();
            }
        });
    }

    /**
     * Needs textFieldRef to be non-null. It runs after editString has installed the field and
     * before closeTextField has cleared it.
     */
    public void finishEditing()
    {
        String inputText = textFieldRef.getText().toString();
        if (inputText == null)
        {
            inputText = "";
        }
        // Runs the typed text through the same filteredString rules as the input filter, then
        // calls setText, which also caps the size again.
        setText(AG.EM().FONT().filteredString(inputText, maxLength, excludedCharacters.get()));

        if(saveKey.get() != null)
        {
            AGInformationManager.saveString(saveKey.get(), getText());
        }

        
        // The field is closed and then the TextInput menu that editString added is removed.
        QualeLin.closeTextField();
        
        AG.EM().MM().removeMenu(AGMenus.Constants.TextInput.value);
    }

    /**
     * Builds the edit overlay on the UI thread. Until the posted runnable has run, textFieldRef
     * still holds its previous value.
     */
    public void editString()
    {
        final QualeLin self = this;
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                QuavaNo_2.shared().hideBanners();

                //Creamos un EditText
                EditText editText = new ExtendedEditText(AG.context,self);

                // Filtros de texto
                InputFilter filter = new InputFilter()
                {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
                    {
                        String sourceString = source.toString();
                        // Under the Android InputFilter contract, returning null accepts the typed
                        // source as it is. Returning the replaced part of dest keeps the old text
                        // and drops the edit. Which case applies depends on whether compareStrings
                        // matches the filtered text against the raw source.
                        String recievedString = AG.EM().FONT().filteredString(sourceString, self.maxLength, self.excludedCharacters.get());
                        boolean wasInputIgnored = AGBasicString.compareStrings(recievedString, sourceString);
                        if (wasInputIgnored)
                        {
                            return null;
                        }
                        else
                        {
                            return dest.subSequence(dstart, dend);
                        }
                    }
                };

                // A negative maxLength gives one filter. Zero or more gives two, the second being
                // the platform LengthFilter. For example, maxLength 10 adds LengthFilter(10).
                InputFilter[] filters = new InputFilter[self.maxLength >= 0 ? 2 : 1];
                filters[0] = filter;
                if (self.maxLength >= 0)
                {
                    filters[1] = new InputFilter.LengthFilter(self.maxLength);
                }

                editText.setFilters(filters);
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
                {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                    {
                        // Treats a hardware Enter key-down as a finish action, as well as the
                        // Search and Done IME actions. Returning false lets the platform handle
                        // the action as well.
                        boolean isEnter = (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || isEnter)
                        {
                            self.finishEditing();
                        }
                        return false;
                    }
                });

                editText.setBackgroundColor(Color.WHITE);
                editText.setTextColor(Color.BLACK);
                editText.setHintTextColor(Color.GRAY);
                editText.setGravity(Gravity.CENTER); // Centramos el texto
                editText.setSingleLine(true); // Con una sola linea
                editText.setTypeface(AG.EM().FONT().fontTexture.fonts.get(self.fontStyle.value));

                float textWithSize = self.fontEditSize();
                // The field width is 70% of the shorter device side. For example, 1080 by 1920
                // gives 756.
                float size = QuasaRix_2.minFloat(AG.EM().SCM().deviceWidth(), AG.EM().SCM().deviceHeight()) * 0.7f;

                // The height is twice the font edit size, scaled by screen density and ratio. For
                // example, 30 * 2 * 3 * 1 gives 180.
                float height = 2*textWithSize*AG.EM().SCM().screenDensity * AG.EM().SCM().screenRatio;

                editText.setTextSize(textWithSize);

                // A null string is replaced with an empty one before it is copied into the field,
                // so editing always starts from text that exists.
                if(self.text.text == null)
                {
                    self.text.set("");
                }
                editText.setText(self.text.get());
                editText.setHint(self.placeHolder.get());

                RelativeLayout layout = (RelativeLayout) AG.mainActivity.findViewById(ElveVik.textLayoutId);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)size, (int)height);
                // Centres the field in the text layout. The layout takes ownership of the view
                // until closeTextField removes all views.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                layout.addView(editText, params);
                editText.setFocusableInTouchMode(true);

                // Focus is requested before showSoftInput, since the input method is shown for the
                // focused view.
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) AG.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                // The static reference and the menu's stringRef are set only after the view is
                // attached. Finishing before this point would find no field.
                textFieldRef = editText;
                AGMenus.stringRef = self;
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.TextInput),true);
            }
        });
    }

    public void prepareForEdit(String placeHolder, int maxLength, String saveKey)
    {
        // Enabling touch together with the edit settings lets the object react to input. A null
        // saveKey turns off saving in finishEditing.
        isEditable = true;
        setCanTouch(true);
        this.placeHolder.set(placeHolder);
        this.maxLength = maxLength;
        this.saveKey.set(saveKey);
    }

    /**
     * The stroke size and shadow offset are applied first, and some cases then override them.
     * Clean cases turn off the shadow and the stroke. NoStroke cases zero the stroke and the x
     * offset but keep the y offset. The other cases keep the values passed in. haveShadow is never
     * set back to true here, and default leaves all colours unchanged.
     */
    public void colorizeWithValues(AGColor.Constants colorEnum, float strokeSize, float shadowOffsetX, float shadowOffsetY)
    {
        this.strokeSize = strokeSize;
        shadowOffset.setValues(shadowOffsetX, shadowOffsetY);

        switch (colorEnum)
        {
            //Without Stroke
            case CleanWhite:
            {
                this.haveShadow = false;
                this.strokeSize = 0;

                setColorAndObjective(AGColor.AGColorWhite);
            }
            break;
            case CleanBlack:
            {
                this.haveShadow = false;
                this.strokeSize = 0;

                setColorAndObjective(AGColor.AGColorBlack);
            }
            break;
            case CleanGrey_109_137_153:
            {
                this.haveShadow = false;
                this.strokeSize = 0;

                setColorAndObjective(AGColor.AGColorGrey_109_137_153);
            }
            break;
            case CleanGrey_93_101_111:
            {
                this.haveShadow = false;
                this.strokeSize = 0;

                setColorAndObjective(AGColor.AGColorGrey_93_101_111);
            }
            break;

            //Combination fonts, shadows but without stroke
            case NoStrokeYellow_Brown:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
                setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
            }
            break;
            case NoStrokeWhiteBlue_DarkBlue:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.fontBlueCombinationText);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
            }
            break;
            case NoStrokeWhite_Green:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontGreenCombinationShadow);
            }
            break;
            case NoStrokeWhite_StrongGreen:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontStrongGreenCombinationShadow);
            }
            break;
            case NoStrokeWhite_DarkOrange:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhite_DarkOrangeShadow);
            }
            break;
            case NoStrokeWhite_MidDarkBlue:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhite_MidDarkBlue);
            }
            break;
            case NoStrokeWhite_DarkRed:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.AGColorDarkRed);
            }
            break;
            case NoStrokeWhite_Yellow:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
            }
            break;
            case NoStrokeWhite_Grey:
            {
                this.strokeSize = 0;
                this.shadowOffset.x=0;

                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.AGColorGrey_50_63_74);
            }
            break;

            //Combination fonts, shadows and stroke

            case White_DarkBlue:
            {
                setColorAndObjective(AGColor.AGColorWhite);
                setStrokeColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
            }
            break;
            case Blue:
            {
                setColorAndObjective(AGColor.fontBlueCombinationText);
                setStrokeColorAndObjective(AGColor.fontBlueCombinationStroke);
                setShadowColorAndObjective(AGColor.fontBlueCombinationShadow);
            }
            break;
            case StrongBlue:
            {
                setColorAndObjective(AGColor.fontStrongBlueCombinationText);
                setStrokeColorAndObjective(AGColor.fontStrongBlueCombinationStroke);
                setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
            }
            break;
            case Cyan:
            {
                setColorAndObjective(AGColor.fontCyanCombinationText);
                setStrokeColorAndObjective(AGColor.fontCyanCombinationStroke);
                setShadowColorAndObjective(AGColor.fontCyanCombinationShadow);
            }
            break;
            case Red:
            {
                setColorAndObjective(AGColor.fontRedCombinationText);
                setStrokeColorAndObjective(AGColor.fontRedCombinationStroke);
                setShadowColorAndObjective(AGColor.fontRedCombinationShadow);
            }
            break;
            case StrongRed:
            {
                setColorAndObjective(AGColor.fontStrongRedCombinationText);
                setStrokeColorAndObjective(AGColor.fontStrongRedCombinationStroke);
                setShadowColorAndObjective(AGColor.fontStrongRedCombinationShadow);
            }
            break;
            case Green:
            {
                setColorAndObjective(AGColor.fontGreenCombinationText);
                setStrokeColorAndObjective(AGColor.fontGreenCombinationStroke);
                setShadowColorAndObjective(AGColor.fontGreenCombinationShadow);
            }
            break;
            case StrongGreen:
            {
                setColorAndObjective(AGColor.fontStrongGreenCombinationText);
                setStrokeColorAndObjective(AGColor.fontStrongGreenCombinationStroke);
                setShadowColorAndObjective(AGColor.fontStrongGreenCombinationShadow);
            }
            break;
            case Yellow:
            {
                setColorAndObjective(AGColor.fontYellowCombinationText);
                setStrokeColorAndObjective(AGColor.fontYellowCombinationStroke);
                setShadowColorAndObjective(AGColor.fontYellowCombinationShadow);

            }
            break;
            case White_Brown:
            {
                setColorAndObjective(AGColor.fontWhite_BrownCombinationText);
                setStrokeColorAndObjective(AGColor.fontWhite_BrownCombinationStroke);
                setShadowColorAndObjective(AGColor.fontWhite_BrownCombinationShadow);
            }
            break;
            case Grey:
            {
                setColorAndObjective(AGColor.fontGreyCombinationText);
                setStrokeColorAndObjective(AGColor.fontGreyCombinationStroke);
                setShadowColorAndObjective(AGColor.fontGreyCombinationShadow);
            }
            break;
            case Lilac:
            {
                setColorAndObjective(AGColor.fontLilacCombinationText);
                setStrokeColorAndObjective(AGColor.fontLilacCombinationStroke);
                setShadowColorAndObjective(AGColor.fontLilacCombinationShadow);
            }
            break;
            case Yellow_Brown:
            {
                setColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
                setStrokeColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
                setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
            }
            break;
            default:
                break;
        }
    }

    public void colorize(AGColor.Constants colorEnum)
    {
        // Uses stroke size 1 and shadow offset (2, -3) for the preset.
        colorizeWithValues(colorEnum, 1.0f, 2, -3);
    }
        
    /**
     * An inner EditText that routes the back key to finishEditing on the QualeLin that created it.
     */
    public class ExtendedEditText extends EditText
    {
        QualeLin stringRef;

        public ExtendedEditText(Context context, QualeLin stringToUse)
        {
            super(context);
            stringRef = stringToUse;
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event)
        {
            // Matches any event with the back key code, whatever its action. The event is
            // dispatched before finishEditing runs, and returning false leaves it to normal
            // handling.
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                dispatchKeyEvent(event);
                stringRef.finishEditing();
                return false;
            }
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
