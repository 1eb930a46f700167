/*
 * Builds a circle or ring shape on RenlaLio_2 and can run it as a countdown dial. The constructor
 * makes either a filled ellipse scaled to the requested diameter or a tubular ellipse with the
 * given stroke width. After setTimer arms the countdown, each update shrinks shape.angulo until it
 * reaches zero and then applies endTimerAct to the element. The element owns the end action:
 * setTimerEndActivity deletes the old one when replacing it, and release deletes it.
 */
package TorlaNix;

import RenlaLio.RenlaLio_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import AGModifiers.AGActBasic;

import AGObject.AGObject_2;

public class AGCircleElement extends RenlaLio_2 {
    public float radio;
    public boolean isTubular;
    public float tubeWidth;
    public boolean isTimer;
    public float timeCompleteCircle;
    public double timeCalculatedForUpdate;
    public AGActBasic endTimerAct;

    public AGCircleElement(AG2DRectTexture texCoords, AG2DPoint center, float radio, boolean tubular, float tubeWidth) {
        super(texCoords, center);

        this.radio = radio;

        this.isTubular = tubular;
        this.tubeWidth = tubeWidth;

        this.isTimer = false;
        this.timeCompleteCircle = 0.0f;
        this.timeCalculatedForUpdate = 0.0;

        this.endTimerAct = new AGActBasic(AGObjective.get(AGObjective.Constants.Null));

        if (this.isTubular) {
            float diameter = this.radio * 2.0f;
            this.setAsEllipseTubular(diameter, diameter, 360.0f, 90.0f, 36, this.tubeWidth);
        } else {
            this.setAsEllipse(360.0f, 90.0f, 36);
            // The ellipse is built first and then scaled so its larger side equals the diameter.
            // For example, radio 10 on a 40 by 20 shape gives a factor of 20 / 40 = 0.5.
            this.setSizeAndObjective((this.radio * 2.0f) / QuasaRix_2.maxFloat(this.shape.size.width, this.shape.size.height));
        }
    }

    @Override
    public void release() {
        if (this.endTimerAct != null) {
            AGTemplateFunctions.Delete(this.endTimerAct);
        }

        super.release();
    }

    @Override
    public AGCircleElement copy() {
        AGCircleElement aux = new AGCircleElement(this.texCoords, this.shape.center.copy(), this.radio, this.isTubular, this.tubeWidth);
        aux.init(this);
        return aux;
    }

    public void init(AGCircleElement original) {
        super.init(original);
        this.setTimerEndActivity(original.endTimerAct.copy());
    }

    @Override
    public void update(double dTime) {
        super.update(dTime);

        if (this.endTimerAct != null) {
            this.endTimerAct.update(dTime);
        }

        if (this.isTimer) {
            // The angle > 0 guard makes the end action fire once, because after the clamp to 0
            // later updates skip the countdown.
            if (this.shape.angulo > 0) {
                this.shape.angulo -= (this.timeCalculatedForUpdate * dTime);

                if (this.shape.angulo <= 0) {
                    this.shape.angulo = 0;
                    if (this.endTimerAct != null) {
                        this.endTimerAct.applyModifier(this);
                    }
                }
            }
        }
    }

    public void setTimer(float seconds, AGObject_2 timerEnd) {
        this.isTimer = true;
        if (timerEnd != null) {
            this.setTimerEndActivity(timerEnd);
        }
        this.timeCompleteCircle = seconds;
        // The rate is in angle units per unit of dTime. For example, seconds 4 gives (360 / 4) * 2
        // = 180.
        this.timeCalculatedForUpdate = (360.0f / seconds) * 2.0f;
    }

    public void setTimerEndActivity(AGObject_2 timerEnd) {
        if (this.endTimerAct != null) {
            AGTemplateFunctions.Delete(this.endTimerAct);
        }

        if (timerEnd != null) {
            // The cast throws ClassCastException for any object that is not an AGActBasic.
            this.endTimerAct = (AGActBasic) timerEnd;
        }

        if (this.endTimerAct != null) {
            // An action with no sound gets the popup click sound by default.
            if (this.endTimerAct.soundID.value == AGSound.Constants.Null.value) {
                this.endTimerAct.soundID = AGSound.get(AGSound.Constants.PopupClick);
            }
        }
    }
}
