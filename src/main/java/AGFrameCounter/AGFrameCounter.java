package AGFrameCounter;

public class AGFrameCounter {

    int frames=0;

    double timeToSecond;

    /**
     * Tiempo que paso un frame
     * Este toma en cuenta el time speed modificado por el usuario.
     */

    public double timeThisFrame=0.0;

    /**
     * Tiempo que paso un frame sin tomar en cuenta el time scale.
     */

    public double timeThisFrameNoModified=0.0;


    double previousTime;

    /**
     * Contiene los frames que se han actualizado.
     */

    public long totalFrameCounter;

    /**
     * Escala de tiempo aplicada a timeThisFrame.
     */

    public float timeSpeed;

    /**
     * AGFrameCounter constructor
     * @param prevTime tiempo de referencia
     */

    public AGFrameCounter(double prevTime)
    {
        previousTime = prevTime;
        totalFrameCounter=0;
        timeSpeed = 1;

    }

    public void update(double systTime)
    {
        // The delta is measured in the units of systTime. The first call measures from the
        // prevTime given to the constructor.
        timeThisFrame = systTime - previousTime;
        previousTime = systTime;

        // The delta is clamped to [0.005, 0.12] before scaling. A 0.5 hitch counts as 0.12; with
        // timeSpeed 0.5 that becomes 0.06.
        if (timeThisFrame > 0.12f)
            timeThisFrame = 0.12f;

        if (timeThisFrame < 0.005f)
            timeThisFrame = 0.005f;

        timeThisFrameNoModified = timeThisFrame;

        timeThisFrame*=timeSpeed;

        totalFrameCounter++;
    }


    public void changeTimeSpeed(float newScale)
    {
        timeSpeed = newScale;
    }

}
