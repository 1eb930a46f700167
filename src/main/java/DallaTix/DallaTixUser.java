/*
 * Holds one user's profile data (ids, names, email, picture link and texture), selection and
 * activation flags for two tick markers, and per-level scores. The constructor registers a profile
 * texture with the online texture manager and creates two AGMethod callbacks, built with this
 * object and the names correctLoadFunction and errorLoadFunction. onlineLoad sends a GET request
 * to the Graph API with those callbacks. On success the response updates the first name and the
 * picture link, and the texture manager entry keyed by fb_id is then updated as well. release
 * deletes the owned callbacks and score containers before the superclass release runs.
 */
package DallaTix;

import TormeNex.AGArrayList;

import MidaVel.AGMethod;
import MidaVel.AGNumber;

import AGCompletionHandler.AGCompletionHandler;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;
import EvroZo.AGJSON;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class DallaTixUser extends AGCompletionHandler
{
    //Identificador numerico del usuario
    public long num_id;

    /**
     * Token for business del usuario
     */

    public String token_for_business;

    /**
     * Id del usuario de facebook
     */

    public String fb_id;

    /**
     * primer nombre del usuario
     */

    public String first_name;

    /**
     * Apellido del usuario
     */

    public String last_name;

    /**
     * Email del usuario
     */

    public String email;

    public long activeScore;

    /**
     * Cadena con la liga de descarga de la imagen de perfil de del usuario.
     */

    public String pictureProfileLink;

    /**
     * Textura de la imagen de perfil del usuario
     */

    public AG2DRectTexture userImage;

    public long userScore;

    public boolean app_user;

    public boolean selectedUser; //Indica si el usuario fue seleccionado o no

    public boolean activedUser; //Indica si el usuario fue activado o no

    public TorlaNix_2 refTickUser;

    public boolean selectedNonUser;

    public boolean activedNonUser;

    public TorlaNix_2 refTickNonUser;

    AGMethod correctFunction;
    AGMethod errorFunction;

    public boolean canPublish;

    public AGBasicString levelsScoresString;

    public int actualLevel;

    public long actualScore;

    public AGArrayList<AGNumber<Long>> levelsScoresArray;

    public TorlaNix_2 refElement;

    /**
     * Inicializa los datos del usuario en el plano local.
     * @param fb_id Id del usuario de facebook
     * @param first_name primer nombre del usuario
     * @param pictureProfileLink Liga de la imagen de perfil
     * @param isLocal Define si la imagen se registra con la fuente local
     */

    public DallaTixUser(String fb_id,String first_name, String pictureProfileLink, boolean isLocal)
    {
        num_id=0;
        token_for_business=null;
        this.fb_id = fb_id;
        this.first_name = first_name;
        last_name=null;
        email=null;
        activeScore =0;
        this.pictureProfileLink = pictureProfileLink;

        // Source key passed to addImage: "fb" by default, "fb_local" when isLocal is set.
        String source="fb";

        if (isLocal)
            source="fb_local";
        // With no link, the texture is registered under fb_id with false as the second argument;
        // with a link, it is registered under the link with true.
        if (pictureProfileLink == null)
            userImage = AG.EM().TM().textureOnline.addImage(this.fb_id,false,source);
        else
            userImage = AG.EM().TM().textureOnline.addImage(pictureProfileLink, true,source);
        userScore = 0;
        app_user = false;
        selectedUser = false;
        activedUser = false;
        refTickUser = null;
        selectedNonUser = false;
        activedNonUser = false;
        refTickNonUser = null;
        // Both callbacks are created once here and reused by every onlineLoad call. This object
        // owns them, and release deletes them.
        correctFunction = new AGMethod(this,"correctLoadFunction",AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook));
        errorFunction = new AGMethod(this,"errorLoadFunction",AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook));
        canPublish = false;
        levelsScoresString = new AGBasicString("");
        actualLevel = 0;
        actualScore = 0;
        levelsScoresArray = new AGArrayList<AGNumber<Long>>();

        refElement = null;


        // These defaults are applied only after addImage has run, so addImage receives the
        // arguments as given. From here until release, these three strings are never null.
        if (this.fb_id == null)
            this.fb_id = "";
        if (this.first_name == null)
            this.first_name = "";
        if (this.pictureProfileLink == null)
            this.pictureProfileLink = "";

    }

    @Override
    public void release()
    {
        token_for_business = null;
        fb_id=null;
        first_name = null;
        last_name = null;
        email = null;
        pictureProfileLink = null;
        userImage = null;
        refTickUser = null;
        refTickNonUser=null;
        // Only objects this class created are deleted; the tick and element references are just
        // cleared because they are not created here.
        AGTemplateFunctions.Delete(correctFunction);
        AGTemplateFunctions.Delete(errorFunction);
        AGTemplateFunctions.Delete(levelsScoresString);
        AGTemplateFunctions.Delete(levelsScoresArray);

        refElement = null;

        // The superclass release runs last, after this class has cleared and deleted its own
        // fields.
        super.release();
    }

    /**
     * Actualiza el primer nombre del usuario dependiendo del estado de la cadena
     *
     * @param fn primer nombre del usuario
     */

    public void setFirstName(String fn)
    {
        // A null argument is stored as an empty string, so first_name stays non-null for code that
        // reads it.
        first_name = fn;

        if (first_name==null)
            first_name = "";
    }

    /**
     * Actualiza la imagen del usuario dependiendo del estado de la cadena
     *
     * @param link String de la imagen del usuario
     */

    public void setPicture(String link)
    {
        pictureProfileLink = link;
        if (pictureProfileLink == null)
            pictureProfileLink ="";

        // The texture manager entry is looked up by fb_id, not by the old link, so the same
        // texture gets the new link. A null link is passed on as "".
        AG.EM().TM().textureOnline.updateImageLink(fb_id,pictureProfileLink);
    }

    public void onlineLoad()
    {
        // For example, fb_id "123" gives the path "/me/friends/123".
        String path = AGBasicString.concatenate("/me/friends/",fb_id);
        // The %@ placeholder is filled with the picture URL format from AGFB, so the request asks
        // for id, first_name and the picture fields.
        String format = AGBasicString.format("id, first_name, %@",AGFB.graphAPIpictureUrlFormat());
        AGConnectionStatics.connectGraphApi(path,format,"fields",AGConnectionType.get(AGConnectionType.Constants.GET),correctFunction,errorFunction);

    }

    /**
     * Runs through correctFunction when the request succeeds. It changes the user only when "data"
     * holds exactly one entry; an empty array or several entries leave the user unchanged.
     */
    public void correctLoadFunction(GraphResponse response)
    {
        JSONObject responseObject = response.getJSONObject();
        JSONArray data_array = AGJSON.arrayOfJSONObject(responseObject,"data");
        if (data_array.length() == 1)
        {
            JSONObject user = AGJSON.JSONObjectOfArray(data_array,0);
            if (user != null)
            {
                String firstName = AGJSON.stringOfJSONObject(user,"first_name");
                setFirstName(firstName);

                // Get facebook data from the object
                JSONObject picture = AGJSON.JSONObjectofJSONObject(user, "picture");
                // The URL is read from the path picture.data.url, two objects deep, and passed to
                // setPicture.
                JSONObject data = AGJSON.JSONObjectofJSONObject(picture, "data");
                String link = AGJSON.stringOfJSONObject(data,"url");
                setPicture(link);
            }
        }
    }

    public void errorLoadFunction(GraphResponse response)
    {

    }

    /**
     * Fills the fields the constructor leaves null and maps each null argument to an empty string.
     */
    public void initLocalUser(String token,String last_name,String email)
    {
        token_for_business = token;
        this.last_name = last_name;
        this.email = email;

        if (token_for_business==null)
            token_for_business = "";
        if (this.last_name==null)
            this.last_name = "";
        if (this.email==null)
            this.email = "";

    }

    /**
     * Flips the flag and keeps the tick hidden exactly when the non-user is inactive. With no tick
     * attached, only the flag changes.
     */
    public void activeInactiveNonUser()
    {
        activedNonUser = !activedNonUser;
        if (refTickNonUser != null)
            refTickNonUser.setIsHidden(!activedNonUser);
    }

    public void setActiveStateNonUser(boolean state)
    {
        activedNonUser = state;
        if (refTickNonUser != null)
            refTickNonUser.setIsHidden(!activedNonUser);
    }

    /**
     * Same rule as for the non-user, but uses activedUser and refTickUser.
     */
    public void activeInactiveUser()
    {
        activedUser = !activedUser;
        if (refTickUser != null)
            refTickUser.setIsHidden(!activedUser);
    }

    public void setActiveStateUser(boolean state)
    {
        activedUser = state;
        if (refTickUser != null)
            refTickUser.setIsHidden(!activedUser);
    }

    /**
     * Stores the raw string, then rebuilds levelsScoresArray from scratch, keeping only entries
     * that parse to a value above zero. For example, "120,0,45" yields [120, 45] and actualLevel
     * 2. actualLevel is therefore the count of scores kept, not the number of comma-separated
     * fields.
     */
    public void processScoresString(String str)
    {
        levelsScoresString.set(str);

        levelsScoresArray.clear();

        AGArrayList<AGBasicString> scores = AGBasicString.split(str,",");
        for(int index = 0; index < scores.size(); index++)
        {
            long actualLevelScore = AGBasicString.longValueOfString(scores.get(index).get());
            if (actualLevelScore > 0)
            {
                AGNumber<Long> l_obj = new AGNumber<Long>(actualLevelScore);
                levelsScoresArray.add(l_obj);
            }
        }

        actualLevel = levelsScoresArray.size();

        // The split result is deleted because each kept value has already been copied into its own
        // AGNumber.
        AGTemplateFunctions.Delete(scores);
    }

}
