/*
 * Gathers static helpers used across the engine: platform queries and intents (store pages, URLs,
 * sharing, notifications, device details), one-step value easing, 2D collision tests, OpenGL
 * clear, viewport and scissor state, and builders that assemble composite elements such as framed
 * panels, a spinning waiter, a circular options menu and a top bar. Most methods are independent
 * of each other. The shared mutable state is the static clearColor, viewPort, scissorOn and rects
 * fields; the scissor methods treat rects as a stack that must be pushed and popped in matching
 * pairs. Easing functions move a value one step toward a target per call and return the target
 * exactly once a step would pass it. Builders either return the new container or append what they
 * create to a list the caller supplies.
 */
package GarraRel;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.AG2DShape;
import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import AGInformationManager.AGInformationManager;

import AGLView.AGLView_2;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

import QualeLin.AGBasicString;

import ElveVik.ElveVik;
import ElveVik.Tx;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;

import net.ZalveRia.androidengine.AppDelegate;
import net.ZalveRia.androidengine.NotificationPublisher;

/**
 * Holds no instance state; every member other than the constructor and release is static, so
 * callers use the class name directly.
 */
public class GarraRel_2
{
    public GarraRel_2(){
        super();
    }

    //ANDROID
    public static int APIVersion(){
        int versionAndroid = Build.VERSION.SDK_INT;
        return versionAndroid;
    }

    //STORE
    public static boolean isAppInstalled(String packageId) {
        // The package lookup itself is the test: getPackageInfo either succeeds or throws
        // NameNotFoundException, and the catch turns that exception into false instead of letting
        // it escape.
        PackageManager pm = AG.context.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    public static String appStoreURL(String appId, boolean reviewing){
        String url;
        // Builds the web details link by plain concatenation, so appId is inserted as given
        // without any escaping.
        url = "http://play.google.com/store/apps/details?id="+appId;
        return url;
    }
    public static void openAppInStore(String appId, boolean reviewing){
        // The market: scheme is tried first so an installed store app can open the page directly;
        // when no activity handles it, the ActivityNotFoundException is caught and the web details
        // URL is launched instead.
        Uri storeURI = Uri.parse("market://details?id=" + appId);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, storeURI);
        try {
            AG.mainActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }

    }
    public static void openURL(String url){
        // The log comes before the launch, so the URL is recorded even when startActivity fails;
        // unlike openAppInStore, no ActivityNotFoundException is caught here, so that case reaches
        // the caller.
        AG.log("GarraRel","openURL: "+url);
        Intent internet;
        internet = new Intent("android.intent.action.VIEW", Uri.parse(url));
        AG.mainActivity.startActivity(internet);
    }

    //FUNCIONES MATEMÁTICAS APLICADAS A TIEMPO
    public static float constante(float valor,float finalValue,double time){
        //AUMENTO CONSTANTE
        float direction = 1.0f;
        // Direction is +1 unless the target lies below the current value, and each call moves by
        // exactly time units. Example: valor 2, finalValue 5, time 0.5 gives 2.5.
        if(finalValue < valor){
            direction = -1f;
        }
        float increment;
        increment = (float)(time * direction);
        // Overshoot snaps to the target. Example: valor 4.8, target 5, time 0.5 would give 5.3,
        // which passes 5, so valor becomes 5 and the increment 0, returning exactly 5.
        if(direction > 0f && valor + increment > finalValue){
            valor = finalValue;
            increment = 0f;
        }
        else
        if(direction < 0f && valor + increment < finalValue){
            valor = finalValue;
            increment = 0f;
        }
        return (valor + increment);
    }
    /**
     * Steps by a fraction of the remaining distance, so moves are large at first and shrink near
     * the target. Example: valor 0, target 10, time 0.1 gives a step of 1; from 9 the step is only
     * 0.1.
     */
    public static float fastToSlow(float valor,float finalValue,double time){
        //PASA RÁPIDO AL PRINCIPIO Y LUEGO DISMINUYENDO LA VELOCIDAD
        float direction = 1.0f;
        if(finalValue < valor){
            direction = -1f;
        }
        float increment;
        increment = (float)((finalValue - valor) * time);
        // A minimum step of 0.01 in the direction of travel keeps the value from approaching the
        // target forever. Example: from 9.95 toward 10 with time 0.1 the raw step 0.005 is raised
        // to 0.01, giving 9.96; from 9.995 the 0.01 step would reach 10.005, so the clamp below
        // returns 10.
        if(direction == 1.0f && increment < 0.01f){
            increment = 0.01f;
        }
        if(direction == -1.0f && increment > -0.01f){
            increment = -0.01f;
        }
        if(direction > 0f && valor + increment > finalValue){
            valor = finalValue;
            increment = 0f;
        }
        else
        if(direction < 0f && valor + increment < finalValue){
            valor = finalValue;
            increment = 0f;
        }
        return (valor + increment);
    }
    public static float slowToFast(float valor,float finalValue,double time){
        //SIN IMPLEMENTAR: DEVUELVE SIEMPRE 0
        return 0.0f;
    }

    /**
     * Runs one easing step chosen by movementStyle. When the value already equals the target, or
     * the style has no case in the switch, valorActual is returned unchanged, so no step function
     * is called for a zero distance.
     */
    public static float aproximaValores(float valorActual,float valorFinal,double time,AGMovementStyle movementStyle){
        float resultado = valorActual;
        if(valorActual != valorFinal){
            switch (movementStyle){
                case Constant:
                    resultado = constante(valorActual,valorFinal,time);
                    break;
                case FastToSlow:
                    resultado = fastToSlow(valorActual,valorFinal,time);
                    break;
                case SlowToFast:
                    resultado = slowToFast(valorActual,valorFinal,time);
                    break;
            }
        }
        return resultado;
    }
    public static float aproximaValorVectorTest(float valorActual,float valorFinal,double time){
        // Math.sqrt of the square is the absolute value, so the step handed to constante is time
        // times the magnitude of valorActual. Example: valorActual -4 and time 0.1 give a step of
        // 0.4 toward valorFinal.
        double velocity = time * Math.sqrt(valorActual * valorActual);
        return constante(valorActual,valorFinal,velocity);
    }
    /**
     * Steps along one axis by vectorUnitari times time and clamps at valorFinal. The sign of the
     * component, not a comparison with the target, picks the overshoot test, and a zero component
     * leaves the value unchanged. Example: value 0, target 3, component 0.6, time 2 gives 1.2.
     */
    public static float aproximaValorVector(float valorActual,float valorFinal,float vectorUnitari,double time){
        float increment;
        increment = (float)(vectorUnitari * time);
        if(vectorUnitari > 0f && valorActual + increment > valorFinal){
            valorActual = valorFinal;
            increment = 0f;
        }
        else
        if(vectorUnitari < 0f && valorActual + increment < valorFinal){
            valorActual = valorFinal;
            increment = 0f;
        }
        return valorActual + increment;
    }
    /**
     * Advances punt toward puntFinal along the vector from AG2DPoint.vectorUnitari, clamping each
     * axis separately. The returned point is that same vector object with its x and y overwritten
     * by the new position; punt is only read here.
     */
    public static AG2DPoint aproximaVector(AG2DPoint punt,AG2DPoint puntFinal,double time){
        AG2DPoint vectorUnitari;
        vectorUnitari = AG2DPoint.vectorUnitari(punt,puntFinal);
        vectorUnitari.x = aproximaValorVector(punt.x,puntFinal.x,vectorUnitari.x,time);
        vectorUnitari.y = aproximaValorVector(punt.y,puntFinal.y,vectorUnitari.y,time);
        return vectorUnitari;
    }

    /**
     * Bounds test against an unrotated rectangle whose origin is recX, recY. The comparisons are
     * inclusive, so a point lying exactly on an edge or corner counts as a hit.
     */
    public static  boolean collision_PointVsRectangleNoAngle(float px,float py,float recX,float recY,float recWidth,float recHeight){
        boolean collide = false;

        if(px >= recX && px <= recX + recWidth){

            if(py >= recY && py <= recY + recHeight){
                collide = true;
            }
        }
        return collide;
    }
    /**
     * sizeCollision is compared directly with the distance between centres, so the caller passes
     * the sum of both radii. The comparison is strict, so circles that only touch do not collide.
     */
    public static boolean collision_CircleVsCircle(float circle1Ox,float circle1Oy,float circle2Ox,float circle2Oy,float sizeCollision){
        boolean collide = false;
        if(sizeCollision > AG2DPoint.distanceBetweenPointsFloats(circle1Ox,circle1Oy,circle2Ox,circle2Oy)){
            collide = true;
        }
        return collide;
    }
    public static boolean circlesCollide(AG2DPoint axis1,AG2DPoint axis2,float sizeCollision){
        boolean collide = false;
        float distance;
        // Same test as collision_CircleVsCircle but taking points: centres 3 apart with
        // sizeCollision 3 give false, and with 3.01 give true.
        distance = AG2DPoint.getDistanceBetweenPoints(axis1,axis2);
        if(sizeCollision > distance){
            collide = true;
        }
        return collide;
    }
    public static boolean collision_PointVsTriangle(float px,float py,float tx1,float ty1,float tx2,float ty2,float tx3,float ty3){
        boolean collide = false;
        
        // Each expression is a cross product whose absolute value is twice the area of a triangle;
        // the factor of two is shared by all four, so it cancels in the comparison below.
        float triangleArea = (float)Math.abs((tx1 - tx3)*(ty2 - ty3)-(tx2 - tx3)*(ty1 - ty3));
        float subtriangleArea1 = (float)Math.abs((px - tx3)*(ty1 - ty3)-(tx1 - tx3)*(py - ty3));
        float subtriangleArea2 = (float)Math.abs((tx1 - px)*(ty2 - py)- (tx2 - px)*(ty1 - py));
        float subtriangleArea3 = (float)Math.abs((tx2 - tx3)*(py - ty3)-(px - tx3)*(ty2 - ty3));
        
        // A point inside splits the triangle into three parts whose areas add up to the whole,
        // while a point outside gives a larger sum. Example: triangle (0,0),(2,0),(0,2) has
        // doubled area 4; point (0.5,0.5) gives 1 + 1 + 2 = 4, so it collides. The test uses exact
        // float equality.
        if(subtriangleArea1 + subtriangleArea2 + subtriangleArea3 == triangleArea){
            collide = true;
        }
        
        return collide;
    }
    public static  boolean collision_CircleVsRectangleNoAngle(float cx,float cy,float circleRadius,float rx,float ry,float rWidth,float rHeight){
        float dx,dy;
        // Clamps the circle centre into the rectangle on each axis with maxFloat of the lower edge
        // and minFloat of the upper edge, then takes the offset from that nearest point. A centre
        // inside the rectangle gives dx and dy of 0.
        dx = (float)(cx - QuasaRix_2.maxFloat(rx,QuasaRix_2.minFloat(cx,rx + rWidth)));
        dy = (float)(cy - QuasaRix_2.maxFloat(ry,QuasaRix_2.minFloat(cy,ry + rHeight)));
        // Squared distances avoid a square root. Example: rectangle (0,0,10,10) and a circle at
        // (13,5) with radius 4 give dx 3 and dy 0, and 9 < 16, so they collide; the strict
        // comparison means touching alone does not.
        return (dx*dx + dy*dy < circleRadius * circleRadius);
    }

    public static boolean collision_CircleVsRectangleRotated(float cx,float cy,float cRadius,float rx,float ry,float rWidth,float rHeight,float rAngle){
        // rx and ry are the rectangle's centre, not its corner, and rAngle is converted by
        // QuasaRix_2.angleToRadians before the sine and cosine are taken.
        double rotationAngle = QuasaRix_2.angleToRadians(rAngle);

        float rX1,rY1;
        // Corner of the unrotated rectangle, derived from its centre by half the size on each
        // axis.
        rX1 = rx - rWidth/2;
        rY1 = ry - rHeight/2;

        //Centro del círculo girado al sistema del rectángulo
        double testX,testY;
        // Rotates the circle centre about the rectangle centre by rotationAngle, so the rectangle
        // can then be tested as axis-aligned in its own frame. Rotating only the single point is
        // enough because distances are preserved.
        testX = QuasaRix_2.cosd(rotationAngle) * (double)(cx - rx) - QuasaRix_2.sind(rotationAngle) * (double)(cy - ry) + (double)rx;
        testY = QuasaRix_2.sind(rotationAngle) * (double)(cx - rx) + QuasaRix_2.cosd(rotationAngle) * (double)(cy - ry) + (double)ry;

        //Punto del rectángulo más cercano
        double closestX,closestY;
        // Clamps each axis into the rectangle's span to get the rectangle point nearest the
        // rotated centre; a centre inside the rectangle is its own closest point, which gives
        // distance 0.
        if(testX < rX1){
            closestX = rX1;
        }
        else
        if(testX > rX1 + rWidth){
            closestX = rX1 + rWidth;
        }
        else{
            closestX = testX;
        }

        if(testY < rY1){
            closestY = rY1;
        }
        else
        if(testY > rY1 + rHeight){
            closestY = rY1 + rHeight;
        }
        else{
            closestY = testY;
        }

        double distance;
        distance = AG2DPoint.distanceBetweenPointsDoubles(testX,testY,closestX,closestY);
        // The comparison is strict, so a circle exactly touching an edge does not collide.
        return (distance < cRadius);
    }
    public static boolean collision_RectangleVsRectangleNoAngle(float Ox, float Oy,
                                                               float RX, float RY,
                                                               float AOx, float AOy,
                                                               float RRX, float RRY){
        // Overlap test on top-left origins and sizes with strict comparisons, so rectangles
        // sharing only an edge return false. Example: Ox 0 with RX 10 against AOx 10 fails the
        // second condition.
        return (Ox < AOx + RRX &&
                Ox + RX > AOx &&
                Oy < AOy + RRY &&
                Oy + RY > AOy);
    }
    public static boolean collision_ElementVsElement(TorlaNix_2 element1,TorlaNix_2 element2){
        // Dispatches on the pair of collisionShape values; any pair without a computing branch
        // leaves colisionar false.
        boolean colisionar = false;
        //Square Vs
        if(element1.shape.collisionShape == AG2DShape.Constants.Square){
            //Square Vs Square
            if(element2.shape.collisionShape == AG2DShape.Constants.Square){
                // Shapes store centres, so half of each size is subtracted to get the top-left
                // corner the rectangle test expects. Rotation is not applied for square against
                // square.
                colisionar = collision_RectangleVsRectangleNoAngle(element1.shape.center.x - element1.shape.size.width * 0.5f,element1.shape.center.y - element1.shape.size.height * 0.5f,
                                                       element1.shape.size.width,element1.shape.size.height,
                                                       element2.shape.center.x - element2.shape.size.width * 0.5f,element2.shape.center.y - element2.shape.size.height * 0.5f,
                                                       element2.shape.size.width,element2.shape.size.height);
            }
            else
            //Square Vs Triangle
            if(element2.shape.collisionShape == AG2DShape.Constants.Triangle){
                //TODO
            }
            else
            //Square Vs Ellipse
            if(element2.shape.collisionShape == AG2DShape.Constants.Ellipse || element2.shape.collisionShape == AG2DShape.Constants.EllipseTubular){
                // Ellipse and EllipseTubular are both tested as circles whose radius is half their
                // width, and the square's rotation angle is taken into account.
                colisionar = collision_CircleVsRectangleRotated(element2.shape.center.x,element2.shape.center.y,element2.shape.size.width * 0.5f,
                                                    element1.shape.center.x,element1.shape.center.y,
                                                    element1.shape.size.width,element1.shape.size.height,element1.getRotationAngle());
            }
        }
        else
        //Triangle Vs
        if(element1.shape.collisionShape == AG2DShape.Constants.Triangle){
            //Triangle Vs Triangle
            if(element2.shape.collisionShape == AG2DShape.Constants.Triangle){
                //TODO
            }
            else
            //Triangle Vs Square
            if(element2.shape.collisionShape == AG2DShape.Constants.Square){
                //TODO
            }
            else
            //Triangle Vs Ellipse or EllipseTubular
            if(element2.shape.collisionShape == AG2DShape.Constants.Ellipse || element2.shape.collisionShape == AG2DShape.Constants.EllipseTubular){
                //TODO
            }
        }
        else
        //Ellipse or EllipseTubular Vs
        if(element1.shape.collisionShape == AG2DShape.Constants.Ellipse || element1.shape.collisionShape == AG2DShape.Constants.EllipseTubular){
            //Ellipse or EllipseTubular Vs Square
            if(element2.shape.collisionShape == AG2DShape.Constants.Square){
                // Mirrors the square-first branch with the roles swapped, so this shape pair gives
                // the same answer in either argument order.
                colisionar = collision_CircleVsRectangleRotated(element1.shape.center.x,element1.shape.center.y,element1.shape.size.width * 0.5f,
                                                    element2.shape.center.x,element2.shape.center.y,
                                                    element2.shape.size.width,element2.shape.size.height,element2.getRotationAngle());
            }
            else
            //Ellipse or EllipseTubular Vs Triangle
            if(element2.shape.collisionShape == AG2DShape.Constants.Triangle){

            }
            else
            //Ellipse or EllipseTubular vs Ellipse or EllipseTubular
            if(element2.shape.collisionShape == AG2DShape.Constants.Ellipse || element2.shape.collisionShape == AG2DShape.Constants.EllipseTubular){
                // The contact distance is the sum of the two half-widths. Example: widths 20 and
                // 30 collide when the centres are closer than 25.
                colisionar = collision_CircleVsCircle(element1.shape.center.x,element1.shape.center.y,
                                          element2.shape.center.x,element2.shape.center.y,
                                          element1.shape.size.width * 0.5f + element2.shape.size.width * 0.5f);
            }
        }

        return colisionar;
    }

    public static boolean isIphoneX(){

        boolean resultat = false;
        return resultat;
    }

    public static int iphoneXTopMargin(){
        int resultat = 0;

        // The 44 top margin and the 34 bottom margin apply only when isIphoneX() is true; since
        // isIphoneX returns false here, both margins evaluate to 0.
        if(isIphoneX() == true){
            resultat = 44;
        }
        return resultat;
    }
    public static int iphoneXBottomMargin(){
        int resultat = 0;
        if(isIphoneX() == true){
            resultat = 34;
        }
        return resultat;
    }

    //GL
    public static AGColor clearColor = AGColor.AGColorMake(0,0,0,255);

    /**
     * Records the colour and forwards it to GL, dividing each 0–255 component by 255 to fit GL's
     * 0–1 range; for example 128 becomes about 0.502. Until this is called, clearColor holds
     * AGColorMake(0,0,0,255).
     */
    public static void setClearColor(AGColor color){
        clearColor = color;
        AGLView_2.GLES10.glClearColor(color.r/255.0f,color.g/255.0f,color.b/255.0f,color.getAlpha()/255.0f);
    }
    
    /**
     * Holds the last viewport in floats; setGLViewPort writes into this same object rather than
     * replacing it, so anything holding the reference sees the new values.
     */
    public static AG2DRect viewPort = AG2DRect.AG2DRectMake(0,0,0,0);
    
    public static void setGLViewPort(float x,float y,float width,float height){
        
        AG2DRect.setValuesInRect(x, y, width, height, viewPort);
        // GL takes integers, so fractions are truncated: a width of 1079.6 reaches GL as 1079,
        // while viewPort keeps 1079.6.
        AGLView_2.GLES10.glViewport((int)x,(int)y,(int)width,(int)height);
        
    }
    
    /**
     * True while at least one scissor rect is pushed. rects is the stack of applied rects, with
     * the active one at the end.
     */
    public static boolean scissorOn = false;
    static ArrayList<AG2DRect> rects = new ArrayList<>();
    
    /**
     * Pushes onto the stack without touching GL; applyScissorStateHandlingPrevious calls it after
     * any intersection has been applied.
     */
    public static void saveScissorState(AG2DRect rect){
        rects.add(rect);
    }
        
    /**
     * Sends rect to GL, truncating origin and size to ints. It does not enable the scissor test,
     * so callers must enable it themselves.
     */
    public static void basicScissor(AG2DRect rect){
        AGLView_2.GLES10.glScissor((int)rect.origin.x,(int)rect.origin.y,(int)(rect.size.width),(int)(rect.size.height));
    }

    /**
     * Pops one level. With more than one entry, the new top is reapplied; with exactly one, the
     * test is disabled and scissorOn is cleared; with none, nothing happens. Each call should pair
     * with an earlier apply, or an outer clip is popped too early.
     */
    public static void restoreScissorState(){
        
        if(rects.size()>1){
            
            rects.remove(rects.size()-1);
            basicScissor(rects.get(rects.size()-1));
            
        }else if(rects.size()==1){
            
            AGLView_2.GLES10.glDisable(GLES10.GL_SCISSOR_TEST);
            
            scissorOn = false;
            
            rects.remove(rects.size()-1);
            
        }
        
    }
    
    public static void applyScissorStateHandlingPrevious(AG2DRect rect){
        
        // When a clip is already active, the new rect is intersected with the current top, so a
        // nested clip never reaches outside its parent. The intersection, not the argument, is
        // what gets pushed and applied.
        if(scissorOn){
            rect = AG2DRect.AG2DRectIntersection(rect,rects.get(rects.size()-1));
        }
        
        saveScissorState(rect);
        
        // The flag and the GL enable are set on every push, so the first push also switches on the
        // scissor test.
        scissorOn = true;
                        
        AGLView_2.GLES10.glEnable(GLES10.GL_SCISSOR_TEST);
        basicScissor(rect);
        
    }

    /**
     * Builds a resizable frame of width by height around a centre from corner, edge and fill
     * textures, appending each piece to elements. Every piece rotates about the frame centre. The
     * texture count selects the layout: with 4, texs[0] is the single corner mirrored into all
     * four, texs[1] the side, texs[2] the top and bottom edge, and texs[3] the fill; more than 6
     * gives each corner and side its own texture. Null textures adds nothing.
     */
    public static void composeWithTexture(float centerX,float centerY,AG2DRectTexturesArray textures,AGArrayList<TorlaNix_2> elements,
                                      float width,float height,AGColor color,float scale){

        if(textures != null){

            // Caps scale so the texs[0] corner is at most half the frame on each axis. Example:
            // width 100 with an 80-wide corner gives 50/80, so scale drops from 1 to 0.625.
            if(textures.texs[0].original.size.width > width * 0.5f){
                if(scale > (width * 0.5f)/textures.texs[0].original.size.width){
                    scale = (width * 0.5f)/textures.texs[0].original.size.width ;
                }
            }
            if(textures.texs[0].original.size.height > height * 0.5f){
                if(scale > (height * 0.5f)/textures.texs[0].original.size.height){
                    scale = (height * 0.5f)/textures.texs[0].original.size.height ;
                }
            }

            //Arriba Izquierda
            AG2DRectTexture texArribaIzquierda = textures.texs[2];
            // With more than 6 textures the top-right corner has its own texture at index 8; with
            // exactly 4 it reuses texs[0] and is mirrored later; otherwise it reuses texs[2]
            // mirrored.
            if(textures.length > 6){
                texArribaIzquierda = textures.texs[8];
            }
            else
            if(textures.length == 4){
                texArribaIzquierda = textures.texs[0];
            }
            //Arriba
            AG2DRectTexture texArriba = textures.texs[0];
            if(textures.length > 6){
                texArriba = textures.texs[6];
            }
            //Comprobación de que las partes llenan todo el alto del elemento
            if((texArriba.original.size.height + texArribaIzquierda.original.size.height) > height){
                if(scale > (height - 2)/(texArriba.original.size.height + texArribaIzquierda.original.size.height)){
                    scale = (height - 2)/(texArriba.original.size.height + texArribaIzquierda.original.size.height);
                }
            }
            //Arriba Derecha

            AGDynamicElement partA = new AGDynamicElement(texArribaIzquierda,AG2DPoint.AG2DPointMake(centerX,centerY),scale);
            partA.setColorAndObjective(color);
            // Moves partA from the frame centre to the top-right corner: half the frame width
            // right, half the frame height toward negative y, each pulled back by half the piece's
            // own size so the piece sits inside the frame.
            partA.setCenterAndObjective(partA.shape.center.x + (width) * 0.5f - partA.shape.size.width * 0.5f,partA.shape.center.y - (height) * 0.5f + partA.shape.size.height * 0.5f);
            partA.setRotationCenter(centerX,centerY);
            // With 6 or fewer textures, the right-side pieces reuse left-side textures flipped
            // horizontally; with exactly 4, top pieces also reuse bottom textures flipped
            // vertically.
            if(textures.length <= 6){
                partA.invertedH = true;
            }
            if(textures.length == 4){
                partA.invertedV = true;
            }
            elements.add(partA);

            //Arriba Izquierda
            AG2DRectTexture tex = textures.texs[2];

            if(textures.length == 4){
                tex = textures.texs[0];
            }
            // partB is the top-left corner and takes the texs[2] texture without a horizontal
            // flip; with 4 textures it uses texs[0] flipped vertically.
            AGDynamicElement partB = new AGDynamicElement(tex,AG2DPoint.AG2DPointMake(centerX,centerY),scale);
            partB.setColorAndObjective(color);
            partB.setCenterAndObjective(partB.shape.center.x - (width) * 0.5f + partB.shape.size.width * 0.5f,partB.shape.center.y - (height) * 0.5f + partB.shape.size.height * 0.5f);
            partB.setRotationCenter(centerX,centerY);

            if(textures.length == 4){
                partB.invertedV = true;
            }
            elements.add(partB);

            //Abajo Derecha

            tex = textures.texs[0];
            if(textures.length > 6){
                tex = textures.texs[6];
            }
            // partC is the bottom-right corner, and partD below is the bottom-left one; partD
            // always uses texs[0] unflipped.
            AGDynamicElement partC = new AGDynamicElement(tex,AG2DPoint.AG2DPointMake(centerX,centerY),scale);
            partC.setColorAndObjective(color);
            partC.setCenterAndObjective(partC.shape.center.x + (width) * 0.5f - partC.shape.size.width * 0.5f,partC.shape.center.y + (height) * 0.5f - partC.shape.size.height * 0.5f);
            partC.setRotationCenter(centerX,centerY);
            if(textures.length <= 6){
                partC.invertedH = true;
            }
            elements.add(partC);

            //Abajo izquierda
            AGDynamicElement partD = new AGDynamicElement(textures.texs[0],AG2DPoint.AG2DPointMake(centerX,centerY),scale);
            partD.setColorAndObjective(color);
            partD.setCenterAndObjective(partD.shape.center.x - (width) * 0.5f + partD.shape.size.width * 0.5f,partD.shape.center.y + (height) * 0.5f - partD.shape.size.height * 0.5f);
            partD.setRotationCenter(centerX,centerY);
            elements.add(partD);

            // Side strips are created only when the frame is taller than the two top corners. Each
            // strip fills the gap between its column's corners. Example: height 200 with partA 40
            // tall and partC 30 tall gives a 130-high strip whose centre is moved by (40 − 30) / 2
            // = 5 in y.
            if(height > (partB.shape.size.height + partA.shape.size.height)){
                //Estiramiento izquierda

                tex = textures.texs[1];
                if(textures.length > 6){
                    tex = textures.texs[7];
                }
                AGDynamicElement stretch = new AGDynamicElement(tex,AG2DPoint.AG2DPointMake(centerX,centerY),scale);
                stretch.setColorAndObjective(color);
                stretch.setCenterAndObjective(stretch.shape.center.x + (width) * 0.5f - stretch.shape.size.width * 0.5f,stretch.shape.center.y + (partA.shape.size.height - partC.shape.size.height) * 0.5f);
                stretch.setRotationCenter(centerX,centerY);
                // Height is set after placement, directly on the shape, so the stretched size
                // replaces the texture's scaled height while the centre computed above stays.
                stretch.shape.size.height = height - (partA.shape.size.height + partC.shape.size.height);
                if(textures.length <= 6){
                    stretch.invertedH = true;
                }
                elements.add(stretch);

                //Estiramiento Derecha
                stretch = new AGDynamicElement(textures.texs[1],AG2DPoint.AG2DPointMake(centerX,centerY),scale);
                stretch.setColorAndObjective(color);
                stretch.setCenterAndObjective(stretch.shape.center.x - (width) * 0.5f + stretch.shape.size.width * 0.5f,stretch.shape.center.y + (partB.shape.size.height - partD.shape.size.height) * 0.5f);
                stretch.setRotationCenter(centerX,centerY);
                stretch.shape.size.height = height - (partB.shape.size.height + partD.shape.size.height);
                elements.add(stretch);
            }

            // Top and bottom edges are created only when the frame is wider than the two top
            // corners. Each edge spans width minus those corner widths, and its centre is moved by
            // half the difference between the left and right corner widths.
            if(width > (partB.shape.size.width + partA.shape.size.width)){
                //Estiramiento Abajo

                tex = textures.texs[3];
                if(textures.length == 4){
                    tex = textures.texs[2];
                }
                AGDynamicElement stretch = new AGDynamicElement(tex,AG2DPoint.AG2DPointMake(centerX,centerY),scale);
                stretch.setColorAndObjective(color);
                stretch.setCenterAndObjective(stretch.shape.center.x + (partB.shape.size.width - partA.shape.size.width) * 0.5f,stretch.shape.center.y + (height) * 0.5f - stretch.shape.size.height * 0.5f);
                stretch.setRotationCenter(centerX,centerY);
                stretch.shape.size.width = width - (partB.shape.size.width + partA.shape.size.width);
                elements.add(stretch);
                //Estiramiento Arriba

                tex = textures.texs[5];
                if(textures.length == 4){
                    tex = textures.texs[2];
                }
                stretch = new AGDynamicElement(tex,AG2DPoint.AG2DPointMake(centerX,centerY),scale);
                stretch.setColorAndObjective(color);
                stretch.setCenterAndObjective(stretch.shape.center.x + (partB.shape.size.width - partA.shape.size.width) * 0.5f,stretch.shape.center.y - (height) * 0.5f + stretch.shape.size.height * 0.5f);
                stretch.setRotationCenter(centerX,centerY);
                stretch.shape.size.width = width - (partB.shape.size.width + partA.shape.size.width);
                // With 4 textures the top edge reuses the bottom edge's texs[2], flipped
                // vertically.
                if(textures.length == 4){
                    stretch.invertedV = true;
                }
                elements.add(stretch);
            }
            //Relleno o fondo

            if(width > (partB.shape.size.width + partA.shape.size.width) && height > (partB.shape.size.height + partA.shape.size.height)){
                // The fill needs both gaps. It is built at scale 1, and its width and height are
                // then set to the interior left between the corners, with the same half-difference
                // centre shifts as the strips.
                tex = textures.texs[4];
                if(textures.length == 4){
                    tex = textures.texs[3];
                }
                AGDynamicElement fill = new AGDynamicElement(tex,AG2DPoint.AG2DPointMake(centerX,centerY),1);
                fill.setColorAndObjective(color);
                fill.setCenterAndObjective(fill.shape.center.x + (partB.shape.size.width - partA.shape.size.width) * 0.5f,fill.shape.center.y + (partB.shape.size.height - partD.shape.size.height) * 0.5f);
                fill.setRotationCenter(centerX,centerY);
                fill.shape.size.height = height - (partB.shape.size.height + partD.shape.size.height);
                fill.shape.size.width = width - (partB.shape.size.width + partA.shape.size.width);
                elements.add(fill);
            }


        }//textures != null

    }
    /**
     * Builds a loading indicator: a container with no texture of its own at the given point,
     * holding eight copies of texture arranged around its centre, all rotating about that centre.
     */
    public static AGComposedElement generateWaiter(AG2DPoint at,float size,AG2DRectTexture texture){
        AGComposedElement waiter = new AGComposedElement(AGConstants.textureNull,at,1);
        waiter.fixRotationCenter = true;
        waiter.setRotationSpeed(5);

        // size scales both the ring of offsets below and each copy's base scale.
        float planePSize = size * 1;

        // The eight offsets lie roughly on a circle: for example (0,−88), (55,−66) and (−58,67)
        // are about 88, 86 and 89 units from the centre before size is applied. The copies' scale
        // factors run from 0.6 to 1.3.
        TorlaNix_2 eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x,waiter.shape.center.y - 88 * size),planePSize);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x + 55 * size,waiter.shape.center.y - 66 * size),planePSize * 0.9f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x + 86 * size,waiter.shape.center.y - 16 * size),planePSize * 0.8f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x - 60 * size,waiter.shape.center.y - 62 * size),planePSize * 1.1f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x - 86 * size,waiter.shape.center.y + 1 * size),planePSize * 1.2f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x - 58 * size,waiter.shape.center.y + 67 * size),planePSize * 1.3f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x + 68 * size,waiter.shape.center.y + 49 * size),planePSize * 0.7f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        eDefault = new AGDynamicElement(texture,AG2DPoint.AG2DPointMake(waiter.shape.center.x + 19 * size,waiter.shape.center.y + 85 * size),planePSize * 0.6f);
        eDefault.setRotationCenter(waiter.shape.center.x,waiter.shape.center.y);
        waiter.addElement(eDefault);

        // The composed activity combines a Rotation objective with the value 360 and a
        // RotationAndObjective objective, and is attached to the container through addEffect.
        AGActComposed activity = new AGActComposed(true);

        AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,360,0);
        activity.addObjective(act);
        act = new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective),true,0,0);
        activity.addObjective(act);
        waiter.addEffect(activity);

        return waiter;

    }

    //CONSTRUCTORES
    public static RenlaLio_2 circularMenu(TorlaNix_2 autoElement,float openX,float openY,AGArrayList<TorlaNix_2> animatables,AGIcon userIcon,AGActBasic leftAct,TorlaNix_2 userElement,AGActBasic rightAct,boolean skipMenu,float size){
        /* FUNCIÓN PARA CONTROLAR LA CREACIÓN DE UN MENÚ CIRCULAR */
        return circularMenuWithButtonTexture(AGConstants.textureButtonMenu,autoElement,openX,openY,animatables,userIcon,leftAct,userElement,rightAct,skipMenu,size);
    }
    /**
     * Creates the round button that the caller places at openX, openY and, unless skipMenu is set,
     * a rotating quarter-ring menu of option buttons around the origin. The menu is added to
     * animatables first and the button last, and the button is returned. With skipMenu, the button
     * simply runs rightAct, and leftAct, userIcon and userElement are not used.
     */
    public static RenlaLio_2 circularMenuWithButtonTexture(AG2DRectTexture textureButtonOpenCloseMenu,TorlaNix_2 autoElement,float openX,float openY,AGArrayList<TorlaNix_2> animatables,final AGIcon userIcon,final AGActBasic leftAct,final TorlaNix_2 userElement,final AGActBasic rightAct,boolean skipMenu,float size) {

         /* FUNCIÓN PARA CONTROLAR LA CREACIÓN DE UN MENÚ CIRCULAR */

        RenlaLio_2 button =  new RenlaLio_2(textureButtonOpenCloseMenu,AG2DPoint.AG2DPointMake(openX,openY));
        button.addElement(autoElement);
        button.setSizeAndObjective(size);

        if(skipMenu == false){

            // The menu container sits at (0,0), and every option button below sets its rotation
            // centre there, so all of them turn together with it.
            final AGComposedElement menu = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(0,0),1);
            animatables.add(menu);

            AGDynamicElement ring = new AGDynamicElement(AGConstants.textureEsferaTubularOptionButton,AG2DPoint.AG2DPointMake(0,0),1);
            ring.setAsEllipseTubular(396,396,90,0,20,32);

            /*Botón SFX*/
            RenlaLio_2 botonSFX = new RenlaLio_2(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(30,161));
            // The option buttons sit at (30,161), (90,136), (136,90) and (161,30), all about 163
            // units from the origin, forming an arc across one quadrant.
            AGIcon iconON = new AGIcon(AGConstants.textureIconSFX,botonSFX.shape.center.copy(),1);
            botonSFX.addElement(iconON);
            AGIcon iconOFF = new AGIcon(AGConstants.textureIconNegativeRed,botonSFX.shape.center.copy(),1);
            // Each toggle button carries an "on" icon plus a red "off" icon; the off icon starts
            // hidden when the matching sound status is on, and the HideElementOfArray objective
            // toggles it when pressed.
            if(AG.EM().SM().sfxStatus){
                iconOFF.isHidden = true;
            }
            botonSFX.addElement(iconOFF);
            botonSFX.setSizeAndObjective(0.7f);
            botonSFX.setRotationCenter(0,0);
            //Activity
            AGActComposed activityB = new AGActComposed(false);
            AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray),false,1,0);
            activityB.addObjective(act);
            AGActBasic actBasic = new AGActBasic(AGObjective.get(AGObjective.Constants.SoundSFXStatus));
            actBasic.setSound(AGSound.get(AGSound.Constants.PopupClick));
            activityB.addObjective(actBasic);
            botonSFX.setActivity(activityB);

            /*Botón Música*/
            RenlaLio_2 botonMusica = null;
            // The music button exists only when ElveVik.musicEnabled is true, and it is added to
            // the menu only in that case.
            if(ElveVik.musicEnabled == true){
                botonMusica = new RenlaLio_2(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(90,136));
                iconON = new AGIcon(AGConstants.textureIconMusic,botonMusica.shape.center.copy(),1);
                botonMusica.addElement(iconON);
                iconOFF = new AGIcon(AGConstants.textureIconNegativeRed,botonMusica.shape.center.copy(),1);
                if(AG.EM().SM().musicStatus){
                    iconOFF.isHidden = true;
                }
                botonMusica.addElement(iconOFF);
                botonMusica.setSizeAndObjective(0.7f);
                botonMusica.setRotationCenter(0,0);
                //Activity
                activityB = new AGActComposed(false);
                act = new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray),false,1,0);
                activityB.addObjective(act);
                activityB.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.SoundMusicStatus)));
                botonMusica.setActivity(activityB);

            }
            /*Botón central (configurable)*/
            RenlaLio_2 botonActivo1 = null;
            // The third button exists only when leftAct is given; it shows userIcon moved to the
            // button centre, or a question-mark icon when userIcon is null.
            if(leftAct != null){
                botonActivo1 = new RenlaLio_2(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(136,90));
                if(userIcon != null){
                    userIcon.setCenterAndObjective(botonActivo1.shape.center.x,botonActivo1.shape.center.y);
                    botonActivo1.addElement(userIcon);
                }
                else{
                    iconON = new AGIcon(AGConstants.textureIconQuestion,botonActivo1.shape.center.copy(),1);
                    botonActivo1.addElement(iconON);
                }
                botonActivo1.setSizeAndObjective(0.7f);
                botonActivo1.setRotationCenter(0,0);
                botonActivo1.setActivity(leftAct);
            }
            /*Botón final (configurable)*/
            RenlaLio_2 botonActivo2 = null;
            // The fourth button exists only when rightAct is given, and userElement is optional
            // inside it.
            if(rightAct != null){
                botonActivo2 = new RenlaLio_2(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(161,30));
                if(userElement != null){
                    botonActivo2.addElement(userElement);
                }
                botonActivo2.setActivity(rightAct);
                botonActivo2.setSizeAndObjective(0.7f);
                botonActivo2.setRotationCenter(0,0);
            }

            button.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Left));
            button.setCanRotate(false);
            button.setRotationSpeed(18);
            // Both the button and the menu start at rotation −90 with speed 18.
            button.setRotationAndObjective(-90);

            AGActComposed actButton = new AGActComposed(false);
            AGAct beActButton = new AGAct(AGObjective.get(AGObjective.Constants.InterchangeRotation),false,0,-90);
            actButton.addObjective(beActButton);

            // The button's activity holds two InterchangeRotation objectives with values 0 and
            // −90: one for the button itself, and one bound to menu through setElement, so a press
            // acts on both together.
            AGAct menuActOpen = new AGAct(AGObjective.get(AGObjective.Constants.InterchangeRotation),false,0,-90);
            menuActOpen.setElement(menu);

            actButton.addObjective(menuActOpen);

            button.setActivity(actButton);

            menu.addElement(ring);
            menu.addElement(botonSFX);

            if(botonMusica != null){
                menu.addElement(botonMusica);
            }
            if(botonActivo1 != null){
                menu.addElement(botonActivo1);
            }
            if(botonActivo2 != null){
                menu.addElement(botonActivo2);
            }
            menu.setRotationSpeed(18);
            menu.setRotationAndObjective(-90);

        }
        else{
            // With skipMenu, the button runs rightAct directly and no menu is built.
            button.setActivity(rightAct);
        }
        animatables.add(button);

        return button;
    }
    /**
     * Builds the top bar: an optional background made of two mirrored halves of topMenuTexture,
     * then a level piece (when the level manager provides one) and two currency pieces spaced
     * evenly across a 640-wide layout, scaled and placed near the top of the canvas.
     */
    public static AGComposedElement topMenu(final AG2DRectTexture topMenuTexture){

        float w = 0;
        float h = 1;

        // w and h are used as fixed numbers: w as the y coordinate of the pieces, and h * 2 as the
        // 2-unit inward shift of each background half.
        AGComposedElement menu = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f,w),1);
        menu.fullArea = true;
        menu.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.TopCenteredWidth));
        menu.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MenuSuperior));

        if(topMenuTexture != null) {

            // The container is sized to two texture widths for the two halves below.
            menu.shape.size.width = topMenuTexture.original.size.width * 2;
            menu.shape.size.height = topMenuTexture.original.size.height;

            AGDrawableElement partB = new AGDrawableElement(topMenuTexture,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f,w),1);
            partB.invertedH = true;
            // Each half is moved half a texture width outward and then 2 units back, so they
            // overlap by 4 units at the centre seam. Example: with texture width 100, partA spans
            // cx−98 to cx+2 and partB spans cx−2 to cx+98.
            partB.setCenterAndObjective(partB.shape.center.x + topMenuTexture.original.size.width * 0.5f - h * 2,partB.shape.center.y);
            menu.addElement(partB);
            AGDrawableElement partA = new AGDrawableElement(topMenuTexture,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f,w),1);
            partA.setCenterAndObjective(partA.shape.center.x - topMenuTexture.original.size.width * 0.5f + h * 2,partA.shape.center.y);
            menu.addElement(partA);

        }

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        AGComposedElement nivel = AG.EM().LM().topMenuPiece(AG2DSize.AG2DSizeMake(174,48));
        if( nivel != null){
            elements.add(nivel);
        }
        AGComposedElement moneyA = AG.EM().MMC().primary.topMenuPiece(AG2DSize.AG2DSizeMake(174,48));
        elements.add(moneyA);
        AGComposedElement moneyB = AG.EM().MMC().secondary.topMenuPiece(AG2DSize.AG2DSizeMake(174,48));
        elements.add(moneyB);

        float canvasWidth = AG.EM().SCM().canvasWidth();

        float screenSizeInv,desplazamiento;
        // Layout uses a 640-wide reference. On narrower canvases screenSizeInv stretches slot
        // spacing to match. On wider ones spacing stays at 640 and desplazamiento shifts the group
        // so it stays centred.
        screenSizeInv = 640f/canvasWidth;
        desplazamiento = 0;
        if(canvasWidth > 640) {
            screenSizeInv = 1f;
            desplazamiento = canvasWidth - 640f;
            canvasWidth = 640.0f;

        }

        for(int i = 0;i < elements.size();i++){

            TorlaNix_2 elementB = elements.get(i);
            float slotDistance = canvasWidth * screenSizeInv/(float)(elements.size() + 1);
            // Example with three pieces: a 480 canvas gives slots of 160 and an offset of −80, so
            // x is 80, 240 and 400; an 800 canvas gives slots of 160 and +80, so x is 240, 400 and
            // 560. In both cases the middle piece sits at the canvas centre.
            elementB.setCenterAndObjective((slotDistance * (i + 1)) - (screenSizeInv - 1) * 0.5f * canvasWidth + desplazamiento * 0.5f,-2);
            menu.addElement(elementB);

        }
        // The pieces now belong to menu; the temporary list is cleared with clearPointers before
        // it goes to AGTemplateFunctions.Delete.
        elements.clearPointers();
        AGTemplateFunctions.Delete(elements);

        float multiplier = 0.45f;

        float marginScaleMultiplier = 1f;

        // Without a background texture, a wider 1.1 margin goes into the scale and a larger 0.65
        // vertical factor goes into the placement below.
        if(topMenuTexture == null){
            marginScaleMultiplier = 1.1f;
        }

        // The area is read before scaling, so both the scale and the vertical offset below are
        // computed from unscaled sizes.
        AG2DRect areaDeLaMenu = menu.getArea();

        if(topMenuTexture == null){
            menu.shape.size.width = areaDeLaMenu.size.width;
            menu.shape.size.height = areaDeLaMenu.size.height;
            multiplier = 0.65f;
        }


        // Fits the bar's width into the shorter canvas side, capped at 1.15. Example: shorter side
        // 480 and area width 400 give 1.2, so 1.15 is used.
        float scaleMenu = QuasaRix_2.minFloat(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight())/(areaDeLaMenu.size.width * marginScaleMultiplier);
        if(scaleMenu > 1.15f){
            scaleMenu = 1.15f;
        }
        menu.setSizeAndObjective(scaleMenu);
        // Places the centre below the canvas's top y by the scaled height times multiplier.
        menu.setCenterAndObjective(menu.shape.center.x,AG.EM().SCM().canvasHeight() - areaDeLaMenu.size.height * scaleMenu * multiplier);

        return menu;
    }
    public static String UDID(){
        // Returns the platform's Settings.Secure ANDROID_ID.
        return Settings.Secure.getString(AG.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    public static void addGeneralNotification(float horas,String mensaje,String device,int uid){
        // Scheduling happens only when the stored Notifications_Status flag is on (default true)
        // and the device is at API 30 or lower; otherwise the method does nothing.
        if (AGInformationManager.getBoolean("Notifications_Status",true)&& Build.VERSION.SDK_INT <= 30) {
            // Delays are floored at a quarter hour, which is 900 seconds.
            if (horas < 0.25f) {
                horas = 0.25f;
            }

            NotificationManager notificationManager = (NotificationManager) AG.context.getSystemService(Context.NOTIFICATION_SERVICE);

            String NOTIFICATION_CHANNEL_ID = "Bubbles Cannon CHANNEL";

            // Channels exist only from API 26; creating one with an id that already exists does
            // not add a duplicate, so repeating this on every call is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Bubbles Cannon", NotificationManager.IMPORTANCE_HIGH);

                // Configure the notification channel.
                if (notificationManager != null) {
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    notificationChannel.enableVibration(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

            }

            NotificationCompat.Builder nb = new NotificationCompat.Builder(AG.mainActivity, NOTIFICATION_CHANNEL_ID);
            nb
                    .setAutoCancel(true)
                    .setSmallIcon(ElveVik.imageLocalNotification)
                    .setContentTitle("Bubbles Cannon")
                    .setContentText(mensaje)
                    .setDefaults(Notification.DEFAULT_ALL);

            float segundos = horas * 3600f;
            // The notification's displayed time is set to the future moment it is due; for example
            // horas 2 gives 7200 seconds, so 7,200,000 ms ahead.
            nb.setWhen(System.currentTimeMillis() + (long)(1000f * segundos)).setShowWhen(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nb.setChannelId(NOTIFICATION_CHANNEL_ID);
            } else{
                nb.setPriority(Notification.PRIORITY_HIGH);
            }

            Intent intent = new Intent(AG.context, AppDelegate.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(AG.mainActivity);
            stackBuilder.addNextIntentWithParentStack(intent);
            // Tapping the notification opens AppDelegate through a back stack built by
            // TaskStackBuilder. Request code 0 with FLAG_UPDATE_CURRENT means every notification
            // shares this one content PendingIntent.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            nb.setContentIntent(resultPendingIntent);

            Calendar calendar = Calendar.getInstance();
            // The alarm time is the current time plus the delay rounded to whole seconds.
            calendar.add(Calendar.SECOND, QuasaRix_2.roundd(segundos));


            Intent notificationIntent = new Intent(AG.context, NotificationPublisher.class);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, uid);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, nb.build());

            // uid serves as both the notification id and the broadcast request code, so scheduling
            // again with the same uid replaces the earlier pending alarm and its extras instead of
            // adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(AG.context, uid, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
            AlarmManager alarmManager = (AlarmManager) AG.context.getSystemService(Context.ALARM_SERVICE);

            if (alarmManager != null) {
                // RTC_WAKEUP with setExact fires at the wall-clock time even if the device is
                // asleep; NotificationPublisher then receives the built notification in the intent
                // extras.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

            AG.log("Local Notifications", "Added local notification in " + segundos + " seconds.");

        }

    }
    /**
     * cancelAll removes notifications that are already posted; alarms set by
     * addGeneralNotification are separate AlarmManager registrations.
     */
    public static void clearNotifications(){
        NotificationManager notificationManager = (NotificationManager) AG.context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationManager != null){
            AG.log("Local Notifications","Clear notifications");
            notificationManager.cancelAll();
        }
    }

    public static String getUserCountryCode(){
        String countryIso2 = AG.context.getResources().getConfiguration().locale.getCountry();
        return countryIso2;
    }
    public static String getAppVersion(){
        // "1.0" is what the method returns if the package lookup throws.
        String versionName = "1.0";
        try {
            PackageManager pm = AG.context.getPackageManager();
            PackageInfo pinfo;
            pinfo = pm.getPackageInfo(AG.context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    public static void shareContent(String subject,String downloadLink){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Bubbles Cannon");
        // Message layout: a blank line, the subject, a blank line, the localized "free_download"
        // text and a colon, a blank line, then the link followed by two line breaks. The
        // EXTRA_SUBJECT set above is a fixed string.
        String mensaje = "\n"+subject+"\n\n";
        mensaje = mensaje + AGLanguage.shared().get("free_download") + ":\n\n";
        mensaje = mensaje + downloadLink + "\n\n";
        share.putExtra(Intent.EXTRA_TEXT,mensaje);

        // The chooser title is the localized "choose" text, capitalized.
        AG.mainActivity.startActivity(Intent.createChooser(share,AGBasicString.capitalize(AGLanguage.shared().get("choose"))));
    }

    public static long freeMemoryUntilOOMinMb() {
        final Runtime runtime = Runtime.getRuntime();
        // Heap in use is total minus free, converted to MB with integer division, so each value is
        // truncated. Example: max 256 MB and 70 MB used give 186.
        final long usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        final long maxHeapSizeInMB = runtime.maxMemory() / 1048576L;
        return maxHeapSizeInMB - usedMemInMB;
    }

    public static String deviceName(){
        return Build.MODEL;
    }
    public static String deviceOSVersion(){
        // Example output for API level 30: "Android OS API-30".
        return "Android OS " + "API-" + Build.VERSION.SDK_INT;
    }


    /**
     * Does nothing; every resource in the class is held in static fields.
     */
    public void  release(){}

    /**
     * Treats posX and posY as the element's centre and returns true when any part of its box
     * overlaps the canvas. Edges are strict, so a box that only touches the border is not drawn.
     * Example: posX −10 with width 30 reaches 5, which is past 0, so it passes horizontally.
     */
    public static boolean canDraw(float posX,float posY,float aWidth,float aHeight,float canvasWidth,float canvasHeight){
        boolean canDraw = false;
        if(posX + aWidth * 0.5f > 0 && posX - aWidth * 0.5f < canvasWidth){
            if(posY + aHeight * 0.5f > 0 && posY - aHeight * 0.5f < canvasHeight){
                canDraw = true;
            }
        }
        return canDraw;
    }
}
