/*
 * Drives the game's Facebook integration as a lazily created singleton, which the activity
 * lifecycle and the game loop feed. Facebook SDK callbacks only set flags or call
 * sessionStateChanged, and update() acts on those flags in a fixed order on each frame. Login
 * moves through a chain of steps: read-permission login, a permission list update, a Graph request
 * for the local user, a permission check, and then the queued initial server connections one at a
 * time until finishLoginCorrecto. The static loginStatus records which request is pending, so one
 * shared SDK callback can send each result to the right next step. The file also keeps the friends
 * list, its counts, invite rewards, the multi-friend selector state, scores, Open Graph posts and
 * share dialogs.
 */
package DallaTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import MidaVel.AGMethod;

import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGCompletionHandler.AGCompletionHandler;

import EvroZo.AGConnectionBase;
import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;
import EvroZo.AGConnectionWithVoids;
import EvroZo.EvroZo_2;
import EvroZo.AGJSON;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;

import AGObject.AGObject_2;

import QualeLin.AGBasicString;

import AGTextureManager.AGTexture;

import GMConnections.GMConnections;

import ElveVik.ElveVik;
import ElveVik.Tx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AGFB extends AGCompletionHandler
{
	
		/**
		 * Compile-time switch that gates the optional log calls in this class; logs written
		 * without the "if (log)" guard are always emitted.
		 */
		private static final boolean log=true;
		
		//Estados de log de FB
		enum LoginStatus
		{
			/**
			 * Each value names the request that is waiting on the shared LoginManager callback.
			 * sessionStateChanged branches on it, so it must be set before every LoginManager
			 * login call.
			 */
			Login, AskingNewPublishPermissions,CheckReadPermissionsAndAsk,AskLoginDeniedPermissions
		}
	
		
		
		/**
		 * Static and shared by every instance. It starts as Login and is overwritten just before
		 * each LoginManager call.
		 */
		private static  LoginStatus loginStatus=LoginStatus.Login;
		
		/**
		 * Kept current by the token tracker built in onCreate. isConnected does not use it; it
		 * reads the SDK's current token directly.
		 */
		public static AccessToken accessToken;
		/**
		 * Created in onCreate and stopped in onDestroy.
		 */
		public static AccessTokenTracker accessTokenTracker;
		/**
		 * Null until onCreate runs. onActivityResult and shareContent both use it, so onCreate
		 * must come first.
		 */
		public static 	CallbackManager callbackManager;
	
		
	
		
		
		
	//private variables
		private static AGFB fb=null;
		/**
		 * Set together with fb. shutDown resets both so that the next sharedFB call builds a fresh
		 * instance.
		 */
		private static boolean initialized=false;
		private static final String TAG = "AGFB";
		private static RenlaLio_2 fbButtonRef=null;
		//changes
		private boolean isResumed=false;
		/**
		 * Set by loginWithMenus and consumed by update(), which then calls loginFB(true) on the
		 * next frame.
		 */
		private boolean updateLogin=false; 
		/**
		 * Set by onResume or the token tracker when a valid token exists but the login chain has
		 * not finished. update() consumes it by rebuilding permissions from the current token.
		 */
		public boolean updateLoginOnResume=false; //flag que nos indica si se tiene que hacer un cambio de estado de la conexion a facebook
		public boolean updateAskLoginPermissions=false; //Pide los permisos de lectura que se le denegaron anteriormente
		/**
		 * Set by correctLoadLocalUser on the first of every two attempts. update() consumes it and
		 * either continues to the server connections or shows the missing-permissions menu.
		 */
		private boolean updateCheckLoginPermisions=false; //Chequea que en los permisos de login, estan todos conceditos
		/**
		 * When it is set and a valid token exists, update() requests publish_actions with audience
		 * EVERYONE and sets loginStatus to AskingNewPublishPermissions.
		 */
		public boolean updateAskPublishPermissions=false; //flag que nos indica si se tienen que pedir permisos de publicacion
		public boolean isLoggingOnResume=false; //nos indica si estamos en proceso de loggin al hacer resume
		public boolean isLogging=false; //nos indica si estamos en proceso de loggin
		
		/**
		 * Stored by loginWithMenus. manageFacebookUI runs it once and drops it when a connected
		 * state replaces a status menu.
		 */
		private AGActBasic loginAct=null; //accion a efectuar cuando hacemos loguin en el juego, la puede ejecutar un boton, o cualquier otro método
		
		//login
		private AGArrayList<AGConnectionBase> initialConnections = GMConnections.getInitialFBConnections();
		/**
		 * True from startServerConnectionsAndCheckPublishPermissions until every initial
		 * connection succeeds or a required one fails.
		 */
		private boolean loginConnectionsInProcess=false;
		/**
		 * Index into initialConnections of the connection update() is currently waiting on. It
		 * only ever grows while a login is in process.
		 */
		private int activeLoginProcess=0;
		private boolean fetchingUserInfo=false;
		/**
		 * True only after finishLoginCorrecto. Many paths need it (sendScore, invite rewards,
		 * friend refresh on resume, canSyncWithBBDD); a valid token alone is not enough.
		 */
		public  boolean completelyConnected=false;	
		
		//amigos
		public DallaTixUser localUser=null;
		/**
		 * Rebuilt by updatePermissions from the SDK's permission names, then read by
		 * checkLoginPermissions, askLoginDeniedPermissions and checkAskPublishPermissions.
		 */
		public AGArrayList<AGBasicString> permissions= new AGArrayList<AGBasicString>();
		public boolean localUserChanged=false;
		public boolean isFirstLogin=false;
		/**
		 * Read once when the instance is built. finishLoginCorrecto sets it and also saves it
		 * under the same key that previousConnected reads.
		 */
		public boolean previousLogued=AGInformationManager.getBoolean("PreviousLoguedFBDevice",false);
		/**
		 * Filled by processFriends and addUser through addFriend, which keeps friendsUsers and
		 * friendsNonUsers in step with the list.
		 */
		public AGArrayList<DallaTixUser> friends= new AGArrayList<DallaTixUser>();
		public int friendsUsers=0;
		public int friendsNonUsers=0;
		/**
		 * Created with the instance and deleted in release.
		 */
		public AGFBRequestsManager RM= new AGFBRequestsManager();
		
		/**
		 * Cleared by closeRequestDialog. Dialogs queued in pendentRequestDialogs are shown one at
		 * a time, first in first out.
		 */
		public boolean isShowingRequestDialog=false;
		public AGArrayList<AGFBRequestDialogManager> pendentRequestDialogs= new AGArrayList<AGFBRequestDialogManager>();
		
		//actualizacion de las conexions en segundo plano
		public AGArrayList<AGConnectionBase> updateConnections=new AGArrayList<AGConnectionBase>();
		
		//Multi Friend Selector
		public boolean nonUsersSelection=true; //selector de usuarios o no usuarios
		
		//logger
		 public AppEventsLogger logger = AppEventsLogger.newLogger(AG.mainActivity);
		 

		/**
		 * Logs one Base64 SHA digest for each signing certificate of the installed package, which
		 * is the key hash form the Facebook app settings use. Any failure is only printed, so
		 * nothing is logged in that case.
		 */
		public void getSHA() {  
		    try {  
		        PackageInfo info = AG.context.getPackageManager().getPackageInfo(AG.context.getPackageName(), PackageManager.GET_SIGNATURES);  
		        for (Signature signature : info.signatures) {  
		            MessageDigest md = MessageDigest.getInstance("SHA");  
		            md.update(signature.toByteArray());  
		            AG.log("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));  
		        }  
		    } catch (PackageManager.NameNotFoundException e) {  
		        e.printStackTrace();
		    } catch(Exception e) {  
		        e.printStackTrace();
		    }  
		}  

	
		
		//root methods
		public static AGFB sharedFB()
		{
			// Lazy creation. The constructor's field initializers read AG.mainActivity and stored
			// settings, so the first call must come after those are ready.
			if (!initialized && fb==null)
			{
				fb=new AGFB();
				initialized=true;
			}
			return fb;
		}
		
		/**
		 * Deletes the singleton and resets the guard, so a later sharedFB call builds a new
		 * instance with fresh state.
		 */
		public static void shutDown()
		{
			if (fb!=null)
			{
				AGTemplateFunctions.Delete(fb);
				fb=null;
				initialized=false;
			}
		}
		
		/**
		 * Deletes the collections and objects this instance owns. loginAct and the static button
		 * reference are only dropped, because other code owns them. The friends list is cleared
		 * before it is deleted.
		 */
		@Override
		public void release()
		{
			loginAct=null;
			AGTemplateFunctions.Delete(initialConnections);
			if (localUser!=null)
				AGTemplateFunctions.Delete(localUser);
			AGTemplateFunctions.Delete(permissions);
			friends.clear();
			AGTemplateFunctions.Delete(friends);
			AGTemplateFunctions.Delete(RM);
			AGTemplateFunctions.Delete(pendentRequestDialogs);
			AGTemplateFunctions.Delete(updateConnections);
			fbButtonRef=null;
		}
		
		/**
		 * Returns a new, empty menu-texture button at the origin. It is not registered as the
		 * managed button; setManagedButton must be called for that.
		 */
		public RenlaLio_2 createUIButton()
		{
			RenlaLio_2 A=new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0,0));
			return A;
		}
		
		//engine methods (root, inicialization, save, line, update, paint, interaction, back  etc...)
		
		public void update()
		{				
			// Runs once per frame. The flag checks run in order, so a resume login, a pending
			// login, re-asking permissions and asking for publish permission can all start within
			// the same frame. This call throws if no current token exists, so the flag must only
			// be set while a token is present.
			if (updateLoginOnResume)
			{
				updateLoginOnResume=false;
				isLoggingOnResume=true;
				updatePermissions(new ArrayList(AccessToken.getCurrentAccessToken().getPermissions()), true); //inicializo estado de loggin para el resume si hubiera que loggear
			}
			
			if (updateLogin)
			{
				updateLogin=false;
				loginFB(true);
			}		
			
			// Both permission requests wait for a valid token, so the flag stays set and is
			// retried on each frame until login completes.
			if (updateAskLoginPermissions && isConnected())
			{
				updateAskLoginPermissions=false;
				askLoginDeniedPermissions();
			}		
			
			if (updateAskPublishPermissions && isConnected())
			{
				updateAskPublishPermissions=false;
				ArrayList A= new ArrayList();
				A.add("publish_actions");
				LoginManager.getInstance().setDefaultAudience(DefaultAudience.EVERYONE);
				loginStatus=LoginStatus.AskingNewPublishPermissions;
				LoginManager.getInstance().logInWithPublishPermissions(AG.mainActivity, A);
			}	
			
			// Background refresh queue, handled head first, one connection per frame: a finished
			// head is removed, an unstarted head is started, and a running head is left alone.
			// Example: three queued friend requests take at least three frames each to drain.
			if (updateConnections.size()>0)
			{
				AGConnectionBase C=(AGConnectionBase) updateConnections.get(0);
				if (C.receivedResponse)
				{
					updateConnections.remove(0);
				}else
				if (!C.connectionStarted)
				{
					C.connect();
				}
			}
			// This is an else-if chain, so on a frame that runs the permission check the
			// initial-connections step waits until the next frame.
			if (updateCheckLoginPermisions)
			{
				updateCheckLoginPermisions=false;
				if (checkLoginPermissions())
				{
					AG.log(TAG, "All Permissions Conceded");
					startServerConnectionsAndCheckPublishPermissions();
				}else
				{	
					AG.log(TAG, "Faltan permisos");
					AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FBRequestLoginPermissionsExplanation), true);
				}
			}else
			if (loginConnectionsInProcess)
			{
				// Steps through the initial connections in order. Once activeLoginProcess reaches
				// the list size, every connection has answered without a blocking failure and the
				// login is finalized.
				if (initialConnections.size()>activeLoginProcess)
				{
					AGConnectionBase conn=(AGConnectionBase) initialConnections.get(activeLoginProcess);
					if (conn.receivedResponse)
					{
						
						// The flag is cleared before the index moves on. A failure only aborts the
						// login when the connection is not marked canBeIncorrect; tolerated
						// failures simply advance.
						conn.receivedResponse=false;
						activeLoginProcess++;
						if(!conn.isCorrectResponse && !conn.canBeIncorrect)
						{
							AG.log(TAG, "Conexion a "+conn.link_graphPath.get()+" ha sido icorrecta, por tanto el loguin de FB ha sido incorrecto");
							loginConnectionsInProcess=false;
							logoutFB(); //Deslogueamos self
							userLoggedOut();									
						}
					} else
					{
						// No response yet, so connect() is called again on this pass. The
						// connection object decides whether it is already running.
						AGConnectionBase C=(AGConnectionBase) initialConnections.get(activeLoginProcess);
						C.connect();
					}
				}else
				{
					finishLoginCorrecto(); //Hemos realizado todas las conexiones con exito
				}
			}
		}
		
		/**
		 * Must run before any login or share. It creates the callback manager, routes every
		 * LoginManager result into sessionStateChanged, and starts a token tracker.
		 */
		public void onCreate(Activity activity, Bundle savedInstanceState)
		{

			 
			callbackManager = CallbackManager.Factory.create();

			   // Cancel and error both reach sessionStateChanged with a null result. What happens
			   // then depends on loginStatus; in the Login state it shows the logged-out UI.
			   LoginManager.getInstance().registerCallback(callbackManager,
			        new FacebookCallback<LoginResult>() {
			            @Override
			            public void onSuccess(LoginResult loginResult) {
			            	AGBasicString.log("AGFB - Login on Success");
			            	AGFB.sharedFB().sessionStateChanged(loginResult, null);
			            }
			            
			            @Override
			            public void onCancel() {
			            	AGBasicString.log("AGFB - Login on Cancel");
			            	AGFB.sharedFB().sessionStateChanged(null, null);
			            }
			            
			            @Override
			            public void onError(FacebookException e) {
			            	AGBasicString.log("AGFB - Login on Error");
			            	AGFB.sharedFB().sessionStateChanged(null, e);
			            }
			    });
			   
			   
			   // The SDK starts tracking when the tracker is constructed. The tracker only mirrors
			   // the token and raises a flag, and update() does the actual work later in the game
			   // loop.
			   accessTokenTracker = new AccessTokenTracker() {
		            @Override
		            protected void onCurrentAccessTokenChanged(
		                    AccessToken oldAccessToken,
		                    AccessToken currentAccessToken) {
		                // Set the access token using 
		                // currentAccessToken when it's loaded or set.
		            	accessToken=currentAccessToken;
		            	
		            	// Skipped when the login chain has already finished or a resume login is
		            	// already running, so a token refresh does not restart the chain.
		            	if (accessToken!=null && !sharedFB().completelyConnected && !sharedFB().isLoggingOnResume)
						{
		            		AGBasicString.log("AGFB - onCurrentAccessTokenChanged, connecting to FB");
							sharedFB().updateLoginOnResume=true;
						}
		            	
		            }
		    };
		    
		    accessToken=AccessToken.getCurrentAccessToken();
			
		}
		
		
		public void onStop()
		{
			
		}
		
		/**
		 * The check and the flag match the token tracker's, so either path can trigger the resume
		 * login, but only one does, because update() sets isLoggingOnResume.
		 */
		public void onResume()
		{
			isResumed=true;
			
			if (isConnected())
			{
				AGBasicString.log("AGFB - onResume is Connected");
				if (!completelyConnected && !isLoggingOnResume)
				{
					updateLoginOnResume=true;
				}
			}else
			{
				AGBasicString.log("AGFB - onResume no Connected");
			}
			
			
			if (completelyConnected)
			{
				// Asks for up to 500 friends with the "installed" field, with this object as
				// handler. The answer arrives in handleConnectionFB, which compares its count with
				// friendsUsers.
				AGConnectionStatics.connectGraphApiWithHandler("/me/friends?limit=500", "installed", "fields", AGConnectionType.get(AGConnectionType.Constants.GET), this);
			}
			

			
			
		}
		
		public void onActivityResult (int requestCode, int resultCode, Intent data)
		{
			
			// Passes login and share dialog results to the SDK, which then calls the callbacks
			// registered in onCreate and shareContent.
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
		
		public void onPause()
		{
			isResumed=false;

		}
		
		public void onSaveInstanceState(Bundle A)
		{
			
		}
		

		/**
		 * Stops the tracker from onCreate. If onCreate never ran, accessTokenTracker is null here.
		 */
		public void onDestroy()
		{
			accessTokenTracker.stopTracking();
		}
		
		
		
		
		/**
		 * Exactly one of the three flags is expected to be true. It updates the logging flags,
		 * swaps the status menu, and rebuilds the managed Facebook button for that state.
		 */
		public void manageFacebookUI(boolean connected, boolean connecting, boolean disconnected)
		{
			isLogging=connecting;
			
			// Only a finished state (connected or disconnected) ends the resume login. A
			// connecting call leaves it running.
			if (connected || disconnected)
			{
				isLoggingOnResume=false;
			}
			
			if (AG.initialized)
			if (AG.EM().thingsThatNeedOpenGLEnabledInitialized)
			{
				// All three status menus are removed first. A new one is added only if one of them
				// was showing, so this replaces a visible status menu and never opens one on its
				// own.
				boolean B1=AG.EM().MM().removeMenu(AGMenus.Constants.FBConnectionInProcess.value);
				boolean B2=AG.EM().MM().removeMenu(AGMenus.Constants.FBConnectionOK.value);
				boolean B3=AG.EM().MM().removeMenu(AGMenus.Constants.FBConnectionLost.value);
				
				if (B1 || B2 || B3)
				{
					if (connected)
					{
						// The stored login action fires here, once, when a visible status menu
						// turns to connected. If no status menu was showing, loginAct is kept for
						// later.
						if (loginAct!=null)
						{
							loginAct.applyModifier(null);
							loginAct=null;
						}
						if (log) AG.log(TAG, "Creating: FBConnectionOK");
						AG.EM().MM().addMenuDirectNoAddToArray(AGMenus.get(AGMenus.Constants.FBConnectionOK));
					}else
					if (connecting)
					{
						if (log) AG.log(TAG, "Creating: FBConnectionInProcess");
						AG.EM().MM().addMenuDirectNoAddToArray(AGMenus.get(AGMenus.Constants.FBConnectionInProcess));
					}else
					if (disconnected)
					{
						if (log) AG.log(TAG, "Creating: FBConnectionLost");
						AG.EM().MM().addMenuDirectNoAddToArray(AGMenus.get(AGMenus.Constants.FBConnectionLost));
					}
				}
			}
			
			if (fbButtonRef!=null)
			{
				AGArrayList<TorlaNix_2> elements=fbButtonRef.getElements();
				if (elements!=null)
				{
					// The button's contents are rebuilt for each state. Clearing first stops icons
					// from piling up across repeated calls.
					elements.clear();
					
					if (connected)
					{
						if (log) AG.log(TAG, "loggedIn fbButtonRef");
						AGComposedElement newElement=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0,0), 1f);
						newElement.elements.refTexture=AG.EM().TM().textureOnline;
						// The connected state needs localUser to exist, because its image becomes
						// the avatar. The circle is drawn a little above the button centre at 1.4
						// times the button's size ratio.
						AGIcon icon=new AGIcon(localUser.userImage, AG2DPoint.AG2DPointMake(fbButtonRef.shape.center.x, fbButtonRef.shape.center.y+1.0f), fbButtonRef.shape.size.ratio*1.4f);
						icon.setAsEllipse(360,0,30);
						newElement.addElement(icon);
						elements.add(newElement);
						fbButtonRef.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.FBInviteFriends), true));
						
						// A requests button is added to the current view's right-side buttons. The
						// disconnected branch removes it again by the same ID.
						RenlaLio_2 peticionesButton=new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0,0));
						peticionesButton.addElement(new AGIcon(Tx.textureIconSobre, AG2DPoint.AG2DPointMake(peticionesButton.shape.center.x+1, peticionesButton.shape.center.y+2.0f), 1.0f));
						peticionesButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.PeticionesMenu),true));
						peticionesButton.setID("fbPetitionsButton");
						AG.EM().VM().actualView.addButtonDerecha(peticionesButton);

					}else
					if (connecting)
					{
						if (log) AG.log(TAG, "logging fbButtonRef");
						// While connecting, the button shows a smaller Facebook icon and a waiting
						// spinner. It has no activity, so taps do nothing.
						elements.add(new AGIcon(AGConstants.textureIconFacebookSquare, fbButtonRef.shape.center.copy(), fbButtonRef.shape.size.ratio*0.56f));
						elements.add(GarraRel_2.generateWaiter(fbButtonRef.shape.center.copy(), fbButtonRef.shape.size.ratio*0.35f, AGConstants.ballBlack));
						fbButtonRef.setActivity(null);
					}else
					if (disconnected)
					{
						if (log) AG.log(TAG, "logging fbButtonRef");
						elements.add(new AGIcon(AGConstants.textureIconFacebook, fbButtonRef.shape.center.copy(), fbButtonRef.shape.size.ratio*1f));
						fbButtonRef.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Facebook), true));
						
						// Matches the ID set on the requests button in the connected branch.
						AG.EM().VM().actualView.removeButtonDerecha("fbPetitionsButton");
					}
				}
			}
		}
		
		public void userLoggedOut()
		{
			if (log) AG.log(TAG, "userLoggedOut()");
			manageFacebookUI(false, false, true);
		}
	
		public void userIsLogging()
		{
			if (log) AG.log(TAG, "userIsLogging()");
			manageFacebookUI(false, true, false);
		}
		
		public void userLoggedIn()
		{
			if (log) AG.log(TAG, "userLoggedIn()");
			manageFacebookUI(true, false, false);
		}
		
		
		/**
		 * Receives every LoginManager result and chooses the next step from loginStatus. A null
		 * session means cancel or error.
		 */
		public void sessionStateChanged(LoginResult session, FacebookException exception) {
			// A first login passes only the newly granted permissions, and true, so
			// updatePermissions goes on to load the local user.
			if (loginStatus==LoginStatus.Login)
			{					
				if (session!=null)
				{
					AGBasicString.log("AGFB - Session State Changed login correcto");
					sharedFB().updatePermissions(new ArrayList(session.getRecentlyGrantedPermissions()), true); 
				}
				else
				{
					sharedFB().userLoggedOut();
				}
			}else
			if (loginStatus==LoginStatus.AskingNewPublishPermissions)
			{
				// A cancelled or failed publish request is ignored here. Granted permissions
				// update canPublish without reloading the user.
				if (session!=null)
				{
					if (log) AG.log(TAG, "response requestNewPublishPermissions in checkAskPublishPermissions()");
					sharedFB().updatePermissions(new ArrayList(session.getRecentlyGrantedPermissions()), false); 
				}
			}else
			if (loginStatus==LoginStatus.CheckReadPermissionsAndAsk)
			{
				// Runs whether or not the user granted the re-asked permissions. The local user is
				// reloaded in both cases.
				if (log) AG.log(TAG, "Login permissions reasked response");
				sharedFB().loadLocalUser();
			}else
			if (loginStatus==LoginStatus.AskLoginDeniedPermissions)
			{
				// Runs whether or not the re-ask succeeded. The server connections then start with
				// the current permissions.
				if (log) AG.log(TAG, "sessionStateChanged from requestNewReadPermissions in UpdatePermissions()");
				sharedFB().startServerConnectionsAndCheckPublishPermissions();
			}
		}
		
		
		//Login methods (check, login, logout, prevLogued, revert to defaultsF)
		
		public boolean isConnected()
		{
		
			// True only when the SDK holds a current token that has not expired. The local name
			// holds the opposite of its meaning, hence the negation on return.
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			boolean isLoggedIn = accessToken == null || accessToken.isExpired();
			return !isLoggedIn;
		}
		
		/**
		 * Shows the given menu when there is no valid token, for example to offer a login, and
		 * still returns the result.
		 */
		public boolean isConnectedWithMenus(AGMenu menuOfLogin)
		{
			boolean Value=isConnected();
			if (!Value)
			{
				AG.EM().MM().addMenu(menuOfLogin, true);
			}
			return Value;
		}
		
		/**
		 * Reads the flag that finishLoginCorrecto saves after a full login. It stays true across
		 * later logouts.
		 */
		public boolean previousConnected()
		{
			return AGInformationManager.getBoolean("PreviousLoguedFBDevice", false);
		}

		/**
		 * Does nothing while a valid token exists. Otherwise it resets login state and opens the
		 * read-permission login.
		 */
		public void loginFB(boolean restarLastLoguinValue) 
		{
			
			if (!isConnected())
			{
				if (log) AG.log(TAG, "loginFB()");
				
				userIsLogging();

				// A fresh connection list is needed because update() marks the old connections as
				// answered and steps past them.
				AGTemplateFunctions.Delete(initialConnections);
				initialConnections = GMConnections.getInitialFBConnections();
				AG.EM().TM().textureOnline.clearImagesArray("fb");
				AG.EM().TM().textureOnline.clearImagesArray("fb_local");
				resetFriends();
				fetchingUserInfo=false;
				isResumed= false;
				// Must be set before the LoginManager call, so that the result reaches the Login
				// branch of sessionStateChanged.
				loginStatus=LoginStatus.Login;	
				LoginManager.getInstance().logInWithReadPermissions(AG.mainActivity, ElveVik.loginPermissions);

			}
		}
		
		/**
		 * The action is cast to AGActBasic, so a non-null argument of any other type throws
		 * ClassCastException.
		 */
		public void loginWithMenus(AGObject_2 act)
		{
			
			if (act!=null)
			{
				loginAct=(AGActBasic) act;
			}else
			{
				loginAct=null;
			}
			
			// The login starts on the next update() frame through updateLogin, not here. The
			// in-process menu is shown at once, so manageFacebookUI later finds a status menu to
			// replace.
			if (haveInternetWithMenu() && !isConnected())
			{
				userIsLogging();
				AG.EM().MM().addMenuInstantly(AGMenus.get(AGMenus.Constants.FBConnectionInProcess));
				updateLogin=true;
			}
		}
		
		/**
		 * Runs once, when update() reaches the end of initialConnections. It marks the session
		 * complete, saves the previously-logged flag, updates the UI, and then runs the post-login
		 * tasks.
		 */
		public void finishLoginCorrecto()
		{
				if (log) AG.log(TAG, "finishLoginCorrecto()");
				completelyConnected=true;
				previousLogued=true;
				AGInformationManager.saveBoolean("PreviousLoguedFBDevice", true);
				loginConnectionsInProcess=false;
				
				if (QuavaNo_2.shared().agAds!=null)
				{
					QuavaNo_2.shared().agAds.updatePromotionsCounter(); //actualizamos los contadores del Cross promotion
				}
				
				// The UI is set to connected before checkFirstLogin and checkInviteFriendsPrizes,
				// so any reward they give comes after the status change.
				userLoggedIn();
				GMConnections.finishConnections();
				
				// Invite rewards are checked at login, and again after processFriends loads app
				// users, because both depend on friendsUsers and completelyConnected.
				checkFirstLogin();
				RM.checkRequestsWithBadOG();
				RM.showRequestsMenu(false, true,false);
				GMConnections.finishLoginCorrecto();
				if (QuavaNo_2.shared().agAds!=null)
					QuavaNo_2.shared().agAds.syncCrossPromotion("net.ZalveRia.BubbleWar");
				checkInviteFriendsPrizes();

				
				
				//Hay que ver si las vistas necesitan llamar a algo del login
				if (AG.initialized)
					if (AG.EM().thingsThatNeedOpenGLEnabledInitialized)
						if (AG.EM().VM().actualView!=null)
							if (AG.EM().VM().actualView.initialized)
								AG.EM().VM().actualView.fbUserLoggedIn();
		}

		/**
		 * Does nothing without a valid token. Otherwise it ends the SDK session, clears
		 * completelyConnected, and updates the UI and current view. Many callers then call
		 * userLoggedOut again.
		 */
		public void logoutFB()

		{
			if (isConnected())
			{
				if (log) AG.log(TAG, "logoutFB()");
				LoginManager.getInstance().logOut(); //cerramos la sesion de FB

				completelyConnected=false;
				
				userLoggedOut();
				//Hay que ver si las vistas necesitan llamar a algo del logout
				if (AG.initialized)
					if (AG.EM().thingsThatNeedOpenGLEnabledInitialized)
						if (AG.EM().VM().actualView!=null)
							if (AG.EM().VM().actualView.initialized)
								AG.EM().VM().actualView.fbUserLoggedOut();
				
			}
		}

		/**
		 * Requires both a network and a finished login chain. A valid token alone returns false.
		 */
		public static boolean canSyncWithBBDD()
		{
			return (haveInternet() && sharedFB().completelyConnected );
		}
		
		public static boolean haveInternet()
		{
			//comprueba directamente si hay red
			ConnectivityManager conn = (ConnectivityManager)AG.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    // No active network, or one that is not connected, counts as offline.
		    NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		    if(networkInfo == null || !networkInfo.isConnected()) return false;
		    return true;
		}
		
		/**
		 * Same check as haveInternet, but also shows the no-internet menu on failure.
		 */
		public boolean haveInternetWithMenu()
		{
			boolean Value=haveInternet();
			if (!Value)
			{
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NoInternet), true);
			}
			return Value;
		}
		
		//Profile methods (getIndividualInfo from facebook)
		
		public boolean getUserInfo()
		{
			// The request is only sent with both a valid token and a network; otherwise false is
			// returned and nothing is requested.
			if (sharedFB().isConnected() && haveInternet() )
			{
				// The picture size is 100 with high-resolution textures and 50 without, in both
				// height and width. graphAPIpictureUrlFormat computes the same value.
				int dim = (AGTexture.useHighTexture()?2:1)*50;
				// Success and failure handlers are named here as strings, so they must keep
				// matching correctLoadLocalUser and errorLoadLocalUser.
				AGConnectionWithVoids.callGraphApi(null, "/me", AGBasicString.format("id, first_name, last_name, gender, email, token_for_business, picture.height(%d).width(%d), locale, age_range",dim , dim), "fields", AGConnectionType.get(AGConnectionType.Constants.GET), new AGMethod(this,"correctLoadLocalUser", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)), new AGMethod(this,"errorLoadLocalUser", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
				return true;
			}
			return false;
		}
		
		public void  checkFirstLogin()
		{
			//check first login
			isFirstLogin=AGInformationManager.getBoolean("isFirstLoginFBLocal", true);
			// The stored flag defaults to true and is cleared at once. The prize is given only on
			// the first completed login while that stored value exists.
			AGInformationManager.saveBoolean("isFirstLoginFBLocal", false);
			if (isFirstLogin)
			{
				givePrize();

			}
		}
		
		public void givePrize()
		{
			// A fixed reward of 5 units of the primary currency, with a localized message built
			// from the same amount.
			AG.EM().MMC().primary.giveReward
			(
				5, 
				AGBasicString.format
				(
					"%@, %@ %d %@!", 
					AGLanguage.shared().get("first_login_explanation_prize"),
					AGLanguage.shared().get("earned"),
					5, 
					AG.EM().MMC().primary.name(5)
				), 
				"Facebook", 
				"First Login Prize",
				false
			);
		}
		
		/**
		 * A failed start of the user request (no token or no network) logs out and shows the
		 * logged-out UI. Otherwise the chain goes on in the Graph callbacks.
		 */
		public void loadLocalUser()
		{
			// Records whether the request was sent. It does not mean that a user was received.
			fetchingUserInfo=getUserInfo();
			if (!fetchingUserInfo)
			{
				logoutFB();
				userLoggedOut();
			}
		}
		
		public void correctLoadLocalUser(GraphResponse response)
		{
			String userImageLink=null;
			if (log) AG.log(TAG, "Local user created correctly response from correct: "+response);
			JSONObject graphObject = response.getJSONObject();
			
			
			//pictureJSON
			JSONObject pictureJSON=AGJSON.JSONObjectofJSONObject(graphObject,"picture");
			JSONObject dataPicJSON=AGJSON.JSONObjectofJSONObject(pictureJSON,"data");
			userImageLink=AGJSON.stringOfJSONObject(dataPicJSON, "url");

			// The old local user is deleted before the new one is built, so a response with no id
			// leaves localUser null.
			if (sharedFB().localUser!=null)
			{
				AGTemplateFunctions.Delete(sharedFB().localUser);
				sharedFB().localUser=null;
			}
			
			
			if (AGJSON.stringOfJSONObject(graphObject, "id")!=null)
			{
				
				sharedFB().localUser= new DallaTixUser(AGJSON.stringOfJSONObject(graphObject, "id"),AGJSON.stringOfJSONObject(graphObject, "first_name"),userImageLink,true);
				sharedFB().localUser.initLocalUser(AGJSON.stringOfJSONObject(graphObject, "token_for_business"), AGJSON.stringOfJSONObject(graphObject, "last_name"), AGJSON.stringOfJSONObject(graphObject, "email"));
						
				// The stored ID defaults to the current token_for_business, so a first run
				// compares equal and counts as the same user. Only a different stored value marks
				// the user as changed.
				sharedFB().localUserChanged=false;
				if (AGBasicString.compareStrings(AGInformationManager.getString("LastFBUserID", sharedFB().localUser.token_for_business), sharedFB().localUser.token_for_business)==false)
				{
					sharedFB().localUserChanged=true;
					if (log) AG.log(TAG,"El usuario local ha cambiado, por tanto es necesario resetear todos los valores, aunk sea el primer loguin, ya que si pasa por aqui es que habia un usuario logueado angteriormente y no le pasaremos sus valores de partida");
				}else
				{
					if (log) AG.log(TAG,"El usuario local es el mismo, por tanto hay que actualizar todos sus datos y dejar los mejores de internet y los mejores de local");
				}
				AGInformationManager.saveString("LastFBUserID", sharedFB().localUser.token_for_business);
				
				// The stored counter alternates between 0 and 1. On 0 the permission check runs
				// (and may show the explanation menu); on 1 the server connections start directly.
				// Example: first login saves 1, second saves 0 because 2 is not below 2.
				int intento=AGInformationManager.getInt("intentoReadPermissions", 0);
				if (intento==0)
				{
					sharedFB().updateCheckLoginPermisions=true; //comprobar los permisos de login
				}else
				{
					sharedFB().startServerConnectionsAndCheckPublishPermissions();
				}
				
				if (log) AG.log(TAG,"intento read permissions: "+intento);
				int nuevoIntento=intento+1;
				AGInformationManager.saveInt("intentoReadPermissions", (nuevoIntento<2)?nuevoIntento:0);


			}else
			{
				sharedFB().logoutFB();
			}
		}
		
		public void startServerConnectionsAndCheckPublishPermissions()
		{
			// Guarded so that a second trigger, for example from both the permission check and a
			// re-ask callback, cannot restart a running or finished connection sequence.
			if (!sharedFB().loginConnectionsInProcess && !sharedFB().completelyConnected) 
			{
				sharedFB().loginConnectionsInProcess=true;
				sharedFB().activeLoginProcess=0;
				sharedFB().checkAskPublishPermissions();
			}
		}
		
		/**
		 * Any failure while loading the user ends the session and shows the logged-out UI.
		 */
		public void errorLoadLocalUser(GraphResponse response)
		{
			AG.log(TAG,  "Error loading local user");
			sharedFB().logoutFB();
			sharedFB().userLoggedOut();
		}
	
	
		//user methods (random order)
		public void processScores(GraphResponse response)
		{
			// Each entry holds a score string and a nested user id. Scores for IDs that are
			// neither the local user nor a known friend are dropped.
			JSONObject graphObject = response.getJSONObject();
			JSONArray jsonArray= AGJSON.arrayOfJSONObject(graphObject, "data");
			for (int a=0; a<jsonArray.length();a++)
			{
				JSONObject userScoreJSON=AGJSON.JSONObjectOfArray(jsonArray, a);
				long User_score=AGBasicString.longValueOfString(AGJSON.stringOfJSONObject(userScoreJSON, "score"));
				
				JSONObject userDataJson=AGJSON.JSONObjectofJSONObject(userScoreJSON, "user");
				String idFB=AGJSON.stringOfJSONObject(userDataJson, "id");
				
				
				DallaTixUser user=userExistsByFbId(idFB, true);
				if (user!=null)
				{
					user.userScore=User_score;
				}
			}
			
			// bubble sort by score, highest first
			for (int a=0; a<friends.size()-1; a++)
			{
				// Bubble sort, highest score first. It swaps only on a strictly lower score, so
				// ties keep their order. Example: scores 10, 30, 20 become 30, 20, 10 after two
				// passes.
				for (int b=1; b<friends.size()-a; b++)
				{
					DallaTixUser friend1=friends.get(b-1);
					DallaTixUser friend2=friends.get(b);
					if (friend1.userScore<friend2.userScore)
						{
							friends.interchangePosition(b-1, b);
						}
				}
			}
		}
		
		/**
		 * Requires a finished login, a local user, and publish permission. Without permission, the
		 * explanation menu appears only when showMenu is true.
		 */
		public void sendScore(long score, boolean showMenu)
		{
			if (completelyConnected)
			if (localUser!=null)
			{
				if (localUser.canPublish)
				{
					// The stored local score only ever rises, but the given score is posted even
					// when it is lower.
					if (localUser.userScore<score)
					{
						localUser.userScore=score;
					}
					
					AGConnectionWithVoids.callGraphApi(null, "/me/scores", AGBasicString.stringValueOfLong(score), "score", AGConnectionType.get(AGConnectionType.Constants.POST), null, null);
				}else
				{
					if (showMenu) AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FBRequestPublishPermissionsExplanation), true);
				}
			}
		}
		
		/**
		 * Replaces the list with a new one and zeroes both counters, so the counts stay equal to
		 * the split of the list.
		 */
		public void resetFriends()
		{
			AGTemplateFunctions.Delete(friends);
			friends=new AGArrayList<DallaTixUser>();
			friendsNonUsers=0;
			friendsUsers=0;
		}
		
		/**
		 * Each friend counts toward exactly one counter, chosen by app_user when it is added.
		 * Changing app_user later does not update the counts.
		 */
		public void addFriend(DallaTixUser newFriend)
		{
			friends.add(newFriend);
			if (newFriend.app_user)
			{
				friendsUsers++;
			}else
			{
				friendsNonUsers++;
			}
		}
		
		/**
		 * Adds friends from the "data" array, skipping any ID already known. appUsers marks every
		 * friend in this response as a user or a non-user.
		 */
		public void processFriends(GraphResponse response, boolean appUsers)
		{
			JSONObject graphObject = response.getJSONObject();
			JSONArray jsonArray= AGJSON.arrayOfJSONObject(graphObject, "data");
			
			// The cap applies to the whole friends list, not to this response. Example: with 180
			// app users already held, a non-user pass adds at most 170 more before reaching 350.
			int limit=(appUsers)?200:350;
			for (int a=0; a<jsonArray.length(); a++)
			{
				if (friends.size()<limit)
				{
					JSONObject employee=AGJSON.JSONObjectOfArray(jsonArray, a);
					
					if (userExistsByFbId(AGJSON.stringOfJSONObject(employee, "id"), true)==null)
					{
						
						String imagePictureLink=null;
	
						//pictureJSON
						JSONObject pictureJSON=AGJSON.JSONObjectofJSONObject(employee,"picture");
						JSONObject dataPicJSON=AGJSON.JSONObjectofJSONObject(pictureJSON,"data");
						imagePictureLink=AGJSON.stringOfJSONObject(dataPicJSON, "url");
						
						DallaTixUser friend=new DallaTixUser(AGJSON.stringOfJSONObject(employee, "id"), AGJSON.stringOfJSONObject(employee, "first_name"), imagePictureLink, false);
						friend.app_user=appUsers;
						addFriend(friend);
					}
					
				}
			}
			
			if (appUsers) checkInviteFriendsPrizes();
		}
		
		/**
		 * Returns the known user with this ID, or adds an app-user friend loaded online. Returns
		 * null when the user is unknown and no online image slots remain.
		 */
		public DallaTixUser addUser(String fbUserID)
		{
			DallaTixUser localFriend=userExistsByFbId(fbUserID, true);
			if (localFriend==null && AG.EM().TM().textureOnline.imagesLeftToAdd()>0)
			{
				localFriend=new DallaTixUser(fbUserID, null, null, false);
				localFriend.app_user=true;
				localFriend.onlineLoad();
				addFriend(localFriend);
			}
			return localFriend; //devolvemos el amigo o null si ha habido algun error
		}
		
		public DallaTixUser userExistsByFbId(String fbUserID, boolean appUsers)
		{
			// The local user matches only when appUsers is true. A friend search follows when
			// there is no local match.
			DallaTixUser user=localUser;
			if (user!=null)
			if (AGBasicString.compareStrings(fbUserID, user.fb_id)&& appUsers)
			{
				return user;
			}else
			{
				user=null;
			}
			
			// There is no break, so with duplicate IDs the last matching friend is returned.
			if (user==null)
			for (int a=0;a<friends.size();a++)
			{
				DallaTixUser userAux=friends.get(a); //user to compare
				if (AGBasicString.compareStrings(fbUserID, userAux.fb_id))
				{
					user=userAux; //set the user who matches
				}
			}
			return user;
		}
		
		public AGArrayList<DallaTixUser> userExistsByPictureLink(String pictureLink)
		{
			AGArrayList<DallaTixUser> users=new AGArrayList<DallaTixUser>();
			

				
			// localUser must not be null here. Every user whose profile link matches is returned,
			// local user first, then friends in list order.
			if (AGBasicString.compareStrings(pictureLink, localUser.pictureProfileLink))
		
			{
				DallaTixUser user=localUser; //set the user who matches
				users.add(user);
			}

			for (int a=0;a<friends.size();a++)
			{
				DallaTixUser userAux=friends.get(a); //user to compare
				if (AGBasicString.compareStrings(pictureLink, userAux.pictureProfileLink))
				{
					
					users.add(userAux);
				}			
			}

			return users;
		}
		
		public DallaTixUser userExistsByNumId(long num_id, boolean appUser)
		{
			// localUser must not be null. The local user matches only when appUser is true;
			// otherwise the last friend with the same numeric ID is returned.
			DallaTixUser user=(num_id==localUser.num_id && appUser)?localUser:null;
			
			if (user==null)
			for (int a=0;a<friends.size();a++)
			{
				DallaTixUser userAux=friends.get(a); //user to compare
				if (userAux.num_id==num_id)
				{
					user=userAux; //set the user who matches
				}
			}
			return user;
		}
		
	    /**
	     * Builds a ranking for one level: at most 49 app-user friends who are past that level and
	     * have a score stored for it. The local user is optionally added, and the list is sorted
	     * by that score, highest first.
	     */
	    AGArrayList<DallaTixUser> orderFriendsForLevel(int level, boolean userAdd)
		{
			
			AGArrayList<DallaTixUser> friendsAux=new AGArrayList<DallaTixUser>(); 
			friendsAux.justPointers=true;

			for (int a=0;a<sharedFB().friends.size();a++)
			{
				DallaTixUser Friend=sharedFB().friends.get(a);
				
				// actualScore is overwritten on each chosen friend, so it holds the score for the
				// level of the latest call.
				if (Friend.app_user && friendsAux.size()<49)
					if (Friend.actualLevel>level)
					if (Friend.levelsScoresArray.size()>level)
					{

						Friend.actualScore=Friend.levelsScoresArray.get(level).get();

						friendsAux.add(Friend);
					}
			}
			
			// The local user is always added when asked, with score 0 if they have not passed the
			// level or have no score stored for it.
			if (userAdd)
			{
				if (localUser.actualLevel>level && localUser.levelsScoresArray.size()>level)
				{
					localUser.actualScore=localUser.levelsScoresArray.get(level).get();
				}
				else
				{
					localUser.actualScore=0;
				}
				
				friendsAux.add(localUser);
			}

			
			//bubble sort
			for (int a=0; a<friendsAux.size()-1; a++)
			{
				// Same descending bubble sort as processScores, using actualScore. Ties keep their
				// insertion order, so the local user stays after tied friends.
				for (int b=1; b<friendsAux.size()-a; b++)
				{
					DallaTixUser user1=(DallaTixUser) friendsAux.get(b-1);
					DallaTixUser user2=(DallaTixUser) friendsAux.get(b);
					if (user1.actualScore<user2.actualScore)
					{
						friendsAux.interchangePosition(b-1, b);
					}
				}
			}
					

			return friendsAux;
		}

		//Requests
		public void inviteFriends()
		{
			// The invite menu opens only with network and a valid token.
			if (haveInternet() && sharedFB().isConnected())
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FBInviteFriends), true);
		}
		
		/**
		 * Gives every invite prize now earned, one per loop pass. Each pass saves its reward flag,
		 * so the next pass moves to the next prize. Example: with no flags saved and 11 app-user
		 * friends, prizes 1 (5 friends, 100) and 2 (10 friends, 120) are given and the loop stops
		 * at prize 3 (15 friends).
		 */
		public void checkInviteFriendsPrizes()
		{
			if (completelyConnected)
			{
				boolean rewarded=false;
				boolean finishedRewarding=false;
				
				while (finishedRewarding==false)
				{
					int currentPrizeID=friendsToInvitePrizeCounter();
					int friendsNeeded=friendsToInviteToReceivePrize(currentPrizeID);
					if (friendsUsers>=friendsNeeded)
					{
						int prizeAmount=friendsToInvitePrizeAmount(currentPrizeID);
						AG.EM().MMC().primary.giveReward(prizeAmount, AGBasicString.format("%@! %@ %d %@ %@ %@, %@ %d %@!",AGBasicString.capitalize(AGLanguage.shared().get("congratulations")), AGBasicString.capitalize(AGLanguage.shared().get("you_have")), friendsNeeded,AGLanguage.shared().get("friends"),AGLanguage.shared().get("playing"),"Bubbles Cannon",AGLanguage.shared().get("earned"), prizeAmount, AG.EM().MMC().primary.name(prizeAmount)), "Facebook", AGBasicString.format("Invited %d Facebook Friends",friendsNeeded), false);
						AGInformationManager.saveBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", currentPrizeID,"Reward"), true);
						
						QuavaNo_2.shared().agAds.addReward(AGBasicString.format("%@%d", "FacebookFriends", currentPrizeID));
						rewarded=true;		
					}else
					{
						// Rewards are synced once, after the last prize in this call, and only if
						// at least one was given.
						if (rewarded)
						{
							QuavaNo_2.shared().agAds.syncRewards();
						}
						finishedRewarding=true;
						
					}
				}
			}
		}
		
		/**
		 * Returns the lowest prize ID, from 1 upward, whose reward flag is not saved. Example:
		 * flags for 1 and 2 saved gives 3.
		 */
		public int friendsToInvitePrizeCounter()
		{
			boolean actual=false;
			int counter=1;
			while (actual==false)
			{
				if (AGInformationManager.getBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", counter,"Reward"), false)==false)
				{
					actual=true;
				}else
				{
					counter ++;
				}			
			}
			return counter;
		}
		
		public int friendsToInvitePrizeAmount(int prizeID)
		{
			// Prize ID n pays 80 + 20n, so prize 1 pays 100 and prize 3 pays 140.
			return 80+((prizeID)*(20));
		}
		
		/**
		 * Prize ID n needs 5n app-user friends, for example 15 for prize 3.
		 */
		public int friendsToInviteToReceivePrize(int prizeID)
		{
			return prizeID*5;
		}

		/**
		 * Handles the friends request sent from onResume. When the number returned differs from
		 * friendsUsers, the friend list is dropped and refill connections are queued for update()
		 * to run.
		 */
		@Override
		public void handleConnectionFB(GraphResponse response)
		{
			
			
			JSONObject data=AGConnectionResponse.checkFacebook(response);
			if (data!=null)
			{
				JSONArray jsonArray= AGJSON.arrayOfJSONObject(response.getJSONObject(), "data");
				// Only the count is compared, so a changed friend set of the same size is not
				// refreshed.
				if (jsonArray.length()==friendsUsers)
				{
					AGBasicString.log("Misma cantidad de amigos, no necesita realizar ninguna accion");
				}else
				{
					//actualizamos los amigos
					AG.EM().TM().textureOnline.clearImagesArray("fb");
					resetFriends();
					EvroZo_2.getFriendsConnections(updateConnections);
				}
			}
		}
		
		//sets, gets and checks

		public static void setManagedButton(RenlaLio_2 bRef)
		{
			// Registers the button that manageFacebookUI rebuilds, and applies the current state
			// right away: connected after full login, connecting with a valid token but an
			// unfinished chain, otherwise logged out.
			if (log) AG.log(TAG, "setManagedButton()");
			fbButtonRef=bRef;
			if (sharedFB().completelyConnected)
			{
				sharedFB().userLoggedIn();
			}else
			if (!sharedFB().completelyConnected && sharedFB().isConnected())
			{
				sharedFB().userIsLogging();
			}else
			{
				sharedFB().userLoggedOut();
			}
		}
		
		/**
		 * Fixed cap of 50.
		 */
		public static int limitReceptorsOfRequest()
		{
				return 50;
		}
	
		
		//fbRequests
		public void closeRequestDialog(boolean cancelled, FacebookException error)
		{
			// A cancel discards all queued dialogs. Any other close shows the oldest queued dialog
			// and then removes it from the queue.
			isShowingRequestDialog=false;
			
			if (cancelled)
			{
				pendentRequestDialogs.clear();
			}else
			{
				if ( pendentRequestDialogs.size()>0)
				{
					pendentRequestDialogs.get(0).show();
					pendentRequestDialogs.remove(0);
				}
			}
		}
	
		//Multi FriendSelector
		public AGArrayList<AGBasicString> requestFBMultiFriendSelectorUsersString()
		{
			// Collects the IDs of friends both selected and active in the current mode;
			// nonUsersSelection picks which pair of flags to read.
			AGArrayList<AGBasicString> requestMultiFriendSelectorUsers=new AGArrayList<AGBasicString>();
			for (int a=0; a<sharedFB().friends.size(); a++)
			{
				DallaTixUser fBUAux=sharedFB().friends.get(a);
				if (nonUsersSelection)
				{
					if (fBUAux.selectedNonUser && fBUAux.activedNonUser)
					{
						requestMultiFriendSelectorUsers.add(new AGBasicString(fBUAux.fb_id));
					}
				}else
				{
					if (fBUAux.selectedUser && fBUAux.activedUser)
					{
						requestMultiFriendSelectorUsers.add(new AGBasicString(fBUAux.fb_id));
					}
				}
			}
			return requestMultiFriendSelectorUsers;
		}
		
		public void fbRequestWithMultiFriendSelectorUsers(AGBasicOpenGraph openGraphAction, String title, String message, AGArrayList<AGBasicString> requestMultiFriendSelectorUsers, AGFBActionType actionType, String data) 
		{
			// With an Open Graph object, the passed title and message are replaced by localized
			// ask-for texts, or by the send texts for a send action.
			if (openGraphAction!=null)
			{
				title=AGLanguage.shared().get(openGraphAction.requestDialogTitleAskfor);
				message=AGLanguage.shared().get(openGraphAction.requestDialogMessageAskfor);
				
				if (actionType==AGFBActionType.send)
				{
					title=AGLanguage.shared().get(openGraphAction.requestDialogTitleSend);
					message=AGLanguage.shared().get(openGraphAction.requestDialogMessageSend);
				}
			}
			
			boolean justLocalUserArrayCreated=false;
			// With no list given, one is built from the selector and deleted after the dialog
			// call. Lists passed in by the caller are not deleted here.
			if (requestMultiFriendSelectorUsers==null)
			{
				requestMultiFriendSelectorUsers = requestFBMultiFriendSelectorUsersString();
				justLocalUserArrayCreated=true;
			}
			
			AGConnectionStatics.requestsDialog(title, message, requestMultiFriendSelectorUsers, actionType, (openGraphAction!=null)?openGraphAction.object_id:null, data, null, null);
			if (justLocalUserArrayCreated)
			{
				AGTemplateFunctions.Delete(requestMultiFriendSelectorUsers);
			}
			
		}

		/**
		 * Ask-for requests carry the object's data. sendOpenGraph below passes none.
		 */
		public void askForOpenGraph(AGBasicOpenGraph openGraph)
		{
			fbRequestWithMultiFriendSelectorUsers(openGraph, null, null, null, AGFBActionType.askfor, openGraph.getData());
		}
		
		public void sendOpenGraph(AGBasicOpenGraph openGraph)
		{
			fbRequestWithMultiFriendSelectorUsers(openGraph, null, null, null, AGFBActionType.send, null);
		}
		
		/**
		 * Returns for example "picture.height(100).width(100)" with high textures, or 50 for both
		 * sizes otherwise.
		 */
		public static String graphAPIpictureUrlFormat()
		{
			int pictureSize=(AGTexture.useHighTexture()?2:1)*50;
			return AGBasicString.format("picture.height(%d).width(%d)", pictureSize, pictureSize);
		}
		
		/**
		 * Counts with the same mode and flag test as requestFBMultiFriendSelectorUsersString, so
		 * the count matches the number of IDs that would be sent.
		 */
		public int numberSelectedFBMultiFriendSelector()
		{
			int num=0;
			for (int a=0; a<sharedFB().friends.size(); a++)
			{
				DallaTixUser fBUAux=sharedFB().friends.get(a);
				if (nonUsersSelection)
				{
					if (fBUAux.selectedNonUser && fBUAux.activedNonUser)
					{
						num++;
					}
				}else
				{
					if (fBUAux.selectedUser && fBUAux.activedUser)
					{
						num++;
					}
				}
			}
			return num;
		}
		
		public boolean allSelectedFBMultiFriendSelector()
		{
			boolean allSelection=true;
			for (int a=0; a<sharedFB().friends.size(); a++)
			{
				DallaTixUser fBUAux=sharedFB().friends.get(a);
				// All counts as selected when no selected friend in the current mode is inactive.
				// An empty list, or one with no selected friends, also returns true.
				if (nonUsersSelection?(fBUAux.selectedNonUser && !fBUAux.activedNonUser):(fBUAux.selectedUser && !fBUAux.activedUser))
				{
					allSelection=false;
				}
			}
			return allSelection;
		}
		
		/**
		 * Switches to non-user mode, makes every selected non-user active, and refreshes the
		 * selector controls.
		 */
		public void activeNonUsersSelection()
		{
			nonUsersSelection=true;
			for (int a=0; a<sharedFB().friends.size(); a++)
			{
				DallaTixUser fBUAux=sharedFB().friends.get(a);
				if (fBUAux.selectedNonUser)
				{
					fBUAux.setActiveStateNonUser(true);
				}
			}
			manageFBMultiFriendSelector();
		}
		
		/**
		 * Same as activeNonUsersSelection for app users.
		 */
		public void activeUsersSelection()
		{
			nonUsersSelection=false;
			for (int a=0; a<sharedFB().friends.size(); a++)
			{
				DallaTixUser fBUAux=sharedFB().friends.get(a);
				if (fBUAux.selectedUser)
				{
					fBUAux.setActiveStateUser(true);
				}
			}
			manageFBMultiFriendSelector();
		}
		
		public void manageFBMultiFriendSelector()
		{
			// Does nothing unless the selector menu has set both static controls.
			if (AGMenu.selectAllTickIconFBMultiFriendSelector!=null && AGMenu.sendButtonFBMultiFriendSelector!=null)
			{
				int selectedMembers=numberSelectedFBMultiFriendSelector();
				boolean allSelected=allSelectedFBMultiFriendSelector();
				
				AGMenu.selectAllTickIconFBMultiFriendSelector.setIsHidden(!allSelected);
				// The send button is full strength and touchable only with at least one active
				// selection; otherwise it is drawn at half strength and ignores touches.
				if (selectedMembers>0)
				{
					AGMenu.sendButtonFBMultiFriendSelector.applyColorAndObjectiveValue(1);
					AGMenu.sendButtonFBMultiFriendSelector.setCanTouch(true);
				}else
				{
					AGMenu.sendButtonFBMultiFriendSelector.applyColorAndObjectiveValue(0.5f);
					AGMenu.sendButtonFBMultiFriendSelector.setCanTouch(false);
				}
			}
		}
		
		public void selectUnselectAllFBMultiFriendSelector()
		{
			boolean allSelected=allSelectedFBMultiFriendSelector();
			// Toggles: if every selected friend is active, all are made inactive; otherwise all
			// are made active. The selector controls are not refreshed here.
			boolean selectionValue=(allSelected)?false:true;
			
			for (int a=0; a<sharedFB().friends.size(); a++)
			{
				DallaTixUser fBUAux=sharedFB().friends.get(a);
				if (nonUsersSelection)
				{
					if (fBUAux.selectedNonUser)
					{
						fBUAux.setActiveStateNonUser(selectionValue);
					}
				}else
				{
					if (fBUAux.selectedUser)
					{
						fBUAux.setActiveStateUser(selectionValue);
					}
				}
			}
		}
		
		//ask for more read permissions
		
		public void checkReadPermissionsAndAsk(GraphResponse response)
		{
			// Reads permissions.data entries with "permission" and "status". A required permission
			// not listed in the response is not re-asked.
			JSONArray jsonArray= AGJSON.arrayOfJSONObject(AGJSON.JSONObjectofJSONObject(response.getJSONObject(), "permissions"), "data");
			ArrayList newPermissionsArray=new ArrayList();
			
			boolean allCorrectOK=true;
			
			for (int a=0; a<ElveVik.loginPermissions.size(); a++)
			{
				String permissionTitleImportant=(String) ElveVik.loginPermissions.get(a);
				for (int b=0; b<jsonArray.length(); b++)
				{
					JSONObject object=AGJSON.JSONObjectOfArray(jsonArray, b);
					String permissionTitle=AGJSON.stringOfJSONObject(object, "permission");
					String permissionValue=AGJSON.stringOfJSONObject(object, "status");
					
					if (AGBasicString.compareStrings(permissionTitle, permissionTitleImportant))
					{
						if (log) AG.log(TAG,  ""+object);
						// Any status other than "granted", such as "declined", marks the
						// permission for re-asking.
						if (!AGBasicString.compareStrings(permissionValue, "granted"))
						{
							newPermissionsArray.add(permissionTitleImportant);
							allCorrectOK=false;
						}
					}
				}
			}
			
			// Either path ends in loadLocalUser: now, or through the CheckReadPermissionsAndAsk
			// branch of sessionStateChanged once the re-ask dialog returns.
			if (allCorrectOK)
			{
				if (log) AG.log(TAG,  "All login permissions ready");
				sharedFB().loadLocalUser();
			}else
			{
				loginStatus=LoginStatus.CheckReadPermissionsAndAsk;
				LoginManager.getInstance().logInWithReadPermissions(AG.mainActivity, newPermissionsArray);
			
			}
		}
		
		/**
		 * A failed permission query does not block login; the chain goes on to the local user.
		 */
		public void checkReadPermissionsError(GraphResponse response)
		{
			sharedFB().loadLocalUser();
		}
		
		/**
		 * Replaces the stored permission list, updates canPublish, and saves the names joined by
		 * commas.
		 */
		public void updatePermissions(List<String> newPermissions, boolean registerDate)
		{
			permissions.clear();
			String permissionString="";
			boolean canPublish=false;
			for (int a=0; a<newPermissions.size(); a++)
			{
				String permission=(String) newPermissions.get(a);
				permissions.add(new AGBasicString(permission));
				if (AGBasicString.compareStrings("publish_actions", permission))
				{
					canPublish=true;
				}
				
				// Commas are added only between items, so ["public_profile","email"] is saved as
				// "public_profile,email" and an empty list as "".
				permissionString=AGBasicString.concatenate(permissionString,permissions.get(a).get());
				if (a<newPermissions.size()-1)
				{
					permissionString=AGBasicString.concatenate(permissionString,",");
				}
			}
			
			// Before the local user exists this has no effect; checkAskPublishPermissions applies
			// canPublish again when the server connections start.
			setUserPublishPermission(canPublish);
			
			AGInformationManager.saveString("FacebookSessionPermissions", permissionString);
			if (log) AG.log(TAG,  "Update permissos: "+permissionString);
			
			if (registerDate)
				loadLocalUser();
		}
		
		/**
		 * True only if every required login permission appears in the stored list. With no
		 * required permissions it is true.
		 */
		public boolean checkLoginPermissions()
		{
			boolean returnValue=true;
			for (int a=0; a<ElveVik.loginPermissions.size(); a++)
			{
				String permissionToCheck=(String) ElveVik.loginPermissions.get(a);
				//busco el permiso, si no esta lo pido
				boolean permissionFound=false;
				for (int b=0; b<permissions.size(); b++)
				{
					if (AGBasicString.compareStrings(permissionToCheck, permissions.get(b).get()))
					{
						permissionFound=true;
					}
				}
				if (!permissionFound)
				{
					returnValue=false;
				}
			}
			return returnValue;
		}

		/**
		 * Re-asks only the required permissions missing from the stored list, and sets loginStatus
		 * so that the callback goes on to the server connections.
		 */
		public void askLoginDeniedPermissions()
		{
			
				ArrayList<String>permissionsToReask=new ArrayList<String>();
				
				for (int a=0; a<ElveVik.loginPermissions.size(); a++)
				{
					String permissionToCheck=(String) ElveVik.loginPermissions.get(a);
					//busco el permiso, si no esta lo pido
					boolean permissionFound=false;
					for (int b=0; b<permissions.size(); b++)
					{
						if (AGBasicString.compareStrings(permissionToCheck, permissions.get(b).get()))
						{
							permissionFound=true;
						}
					}
					if (!permissionFound)
					{
						permissionsToReask.add(permissionToCheck);
					}
				}
	
				if (log) AG.log(TAG,  "Asking for read permissions: "+permissionsToReask);
				
				loginStatus=LoginStatus.AskLoginDeniedPermissions;
				LoginManager.getInstance().logInWithReadPermissions(AG.mainActivity, permissionsToReask);
		}
		
		//Publish Actions
	
		public void checkAskPublishPermissions()
		{
			// Only reads the stored list to set canPublish. The actual publish request is made in
			// update() through updateAskPublishPermissions.
			boolean gotPublishPermission=false;
			for (int a=0; a<permissions.size();a++)
			{
				String permission=permissions.get(a).get();
				if (AGBasicString.compareStrings(permission, "publish_actions"))
				{
					gotPublishPermission=true;
				}
			}
			
			setUserPublishPermission(gotPublishPermission);
		}
		
		public void setUserPublishPermission(boolean gotPublishPermission)
		{
			// With no local user the value is dropped, not stored.
			if (sharedFB().localUser!=null)
			{
				sharedFB().localUser.canPublish=gotPublishPermission;
				
				if (gotPublishPermission)
				{
					if (log) AG.log(TAG,  "Publish actions granted");
				}else
				{
					if (log) AG.log(TAG,  "Publish actions not granted");
				}
			}
		}
		
		/**
		 * Posts an Open Graph action when there is a local user, a valid token, a network, Open
		 * Graph is enabled and publishing is allowed. Otherwise it only logs.
		 */
		public void enviarOG(String url, String tipoFoto,String nombreFoto,String textoFoto) 
		{
			if(localUser!=null)
			{
				if (isConnected() && haveInternet() && ElveVik.openGraphEnabled && localUser.canPublish)
				{
				
				Bundle params = new Bundle();
				
				String completeURL;
				// The object URL is built from the localized language code followed by textoFoto
				// and nombreFoto; tipoFoto is used as the parameter name.
				completeURL = "https://studio.example/Games/BubblesWar/og/" + AGLanguage.shared().get("idioma") + "/" + textoFoto + nombreFoto + ".html";
	
				params.putString(tipoFoto, completeURL);
			
				if (log) AG.log(TAG, "Open Graph Story url: "+completeURL); 

				// The request is only built here. Its callback only logs success or the SDK error
				// message.
				GraphRequest postOGRequest = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "me/:" + url,
                    params,
                    HttpMethod.POST,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(
                                GraphResponse graphResponse) {
                            FacebookRequestError error =
                                    graphResponse.getError();
                            if (error != null) 
                            {
                                if (log) AG.log("Facebook . ", "Posting to Facebook failed: " + error.getErrorMessage());

                            }else
                            {
                            	if (log) AG.log("Facebook . ", "OG action ID ");
                            }
                                
                                
                        }
                    });

				// The batch is started from the UI thread, and the call returns before the post
				// completes.
				AG.mainActivity.runOnUiThread(new Runnable() {
			        @Override
			        public void run() {
			        	
			        	GraphRequest.executeBatchAsync(postOGRequest);
			        }
			    });
				
				
				}else
				{
					if (log) AG.log("DallaTix -- ", "No es possible enviar el open graph, no hay conexion a red o conexiona FB o estan desactivados");
				}
			}
		}
		

		/**
		 * Exactly one outcome runs: an error or a cancel runs the cancel action, and success pays
		 * any positive reward, saves the flag, and runs the completed action. Both actions are
		 * deleted afterwards in every case.
		 */
		public void finishShareDialogWithResults(Sharer.Result result, boolean cancelledAction, FacebookException e, int rewardValue, String saveBooleanKey, AGActBasic completedAction, AGActBasic cancelledShareAction)
		{
			if (e != null) 
				{
					AGBasicString.log("Error publishing story.");
					if (cancelledShareAction!=null)
						cancelledShareAction.applyModifierExtern(null);
								
				}else if (cancelledAction) 
				{
					
					AGBasicString.log("User canceled story publishing.");
					if (cancelledShareAction!=null)
						cancelledShareAction.applyModifierExtern(null);
						
				} else 
				{
					// A reward of zero or less pays nothing and saves no flag.
					if (rewardValue>0)
					{
						AG.EM().MMC().primary.addCurrency(rewardValue,true,true,false,"Facebook","Published Facebook Story");
						
						if (saveBooleanKey!=null)
						{
							AGInformationManager.saveBoolean(saveBooleanKey, true);
						}
					}
					
					if (completedAction!=null)
					{
						AGBasicString.log("Apply Share Completed Act");
						completedAction.applyModifierExtern(null);
					}else
					{
						AGBasicString.log("Share Completed Act is null");
					}
				}
				
				// Deleted in every case, so callers must not reuse either action after the share
				// finishes.
				if (completedAction!=null) 
								AGTemplateFunctions.Delete(completedAction);
				if (cancelledShareAction!=null) 
								AGTemplateFunctions.Delete(cancelledShareAction);	
			
		}
		
		
		/**
		 * Opens a link share with contentLink and description as the quote. The result goes to
		 * finishShareDialogWithResults, which receives the reward settings and both actions.
		 */
		public void shareContent(String contentLink, String description, String title, String caption,String pictureLink,final int rewardValue, final String saveBooleanKey, final AGActBasic completedAction, final AGActBasic cancelledShareAction)
		{
			
			ShareLinkContent content = new ShareLinkContent.Builder()
		    .setContentUrl(Uri.parse(contentLink))
		    .setQuote(description)
		    .build();
			
			ShareDialog dialog = new ShareDialog(AG.mainActivity);
			// The callback is registered on the shared callbackManager, so the result only arrives
			// if onActivityResult passes it through.
			dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
			    @Override
			    public void onSuccess(Sharer.Result result) {
			    	AGFB.sharedFB().finishShareDialogWithResults(result, false, null, rewardValue, saveBooleanKey, completedAction,cancelledShareAction);
			    }
			
			    @Override
			    public void onCancel() {
			    	AGFB.sharedFB().finishShareDialogWithResults(null, true, null, rewardValue, saveBooleanKey, completedAction,cancelledShareAction);
			     }
			
			    @Override
			    public void onError(FacebookException error) {
			    	AGFB.sharedFB().finishShareDialogWithResults(null, false, error, rewardValue, saveBooleanKey, completedAction,cancelledShareAction);
			    }
			});

			// AUTOMATIC mode lets the SDK choose how the dialog is shown.
			dialog.show(content, ShareDialog.Mode.AUTOMATIC);
		}
		
}
