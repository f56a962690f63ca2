/*
 * Runs a Unity scene as an OpenGL live wallpaper and keeps it in step with the user's settings.
 * onCreate builds one UnityPlayer, the renderer that draws it and the gesture listener, then
 * subscribes to the shared preferences file. Each engine from onCreateEngine installs that
 * renderer and a gesture detector, then loads the settings. getInitPref turns each stored setting
 * into messages to the Unity object "MAIN", both at engine start and after every preference
 * change. Visibility and surface callbacks pause or resume the player, and home-screen offsets and
 * touches are forwarded to it.
 */
package com.cyterex.apocalypse;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class ApocalypseD extends GLWallpaperService implements
SharedPreferences.OnSharedPreferenceChangeListener {
	
	
/**
 * Preferences file name shared with the settings activity, which binds its screen to the same file
 * so edits made there reach this service's listener.
 */
public final static String SHARED_PREFS_NAME = "MyLWSettings";
    
    private SharedPreferences pPrefs;
    
    /**
     * Cached copies of the stored settings; getInitPref overwrites all of them, so these initial
     * values only hold until the first engine is built.
     */
    private boolean enableDoubleTap = false;
    private boolean swipeEmul = false;
    /**
     * Static, so it is the one flag read by every engine's offset handler; when true, home-screen
     * scrolling no longer moves the camera.
     */
    public static boolean movecam = false;
    private String camera = "1";
    private String bg = "1";
    private String env = "1";
    private boolean fire = false;
    private boolean smoke = false;
    private boolean ashes = false;
    private boolean rain = false;
    private boolean water = false;
	
    private GLES20Unity renderer;
	private GestureDetector gd;
	private GestureLstr simulateSwipe;
    private UnityPlayer player;
    
    @Override
    public void onCreate() {
	super.onCreate();

    // Create the instance of UnityPlayer to play the unity content
    player = new UnityPlayer(this);
    // gles_mode falls back to 2 when the player's settings lack it; the player must exist first
    // because the renderer is built around it.
    int glesMode = player.getSettings().getInt("gles_mode", 2);
    renderer = new GLES20Unity(player, glesMode);
    simulateSwipe = new GestureLstr();
    
    pPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
    // Any later edit to the file reruns getInitPref, so the scene follows settings changes while
    // it is running.
    pPrefs.registerOnSharedPreferenceChangeListener(ApocalypseD.this);
    }

    @Override
    public void onDestroy() {
    	// Unsubscribing before quitting the player keeps a late preference change from sending
    	// messages to a player that has shut down.
    	pPrefs.unregisterOnSharedPreferenceChangeListener(this);
    	player.quit();
    	player = null;
    	super.onDestroy();
    }
   
    @Override
    public WallpaperService.Engine onCreateEngine() {
    	return new WallpaperEngine(this);
    }

	/**
	 * Engine that renders continuously with the service's single renderer, so every engine draws
	 * the same player.
	 */
	class WallpaperEngine extends GLEngine {
		

        public WallpaperEngine(GLWallpaperService wallpaperService) {
			super(wallpaperService);
        	setEGLContextFactory(new ContextFactory()); 
        	setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
		    this.setRenderer(renderer);
		    this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		    setTouchEventsEnabled(true); // the host sends no touches otherwise
		    // gd is a field of the service, so each new engine replaces the detector used by
		    // earlier ones; double taps are routed to the listener below.
		    gd = new GestureDetector(wallpaperService, simulateSwipe);
		    gd.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					// opens the settings menu if enabled
					if (enableDoubleTap){
							StartActivity();
					}
					return false;
				}
				@Override
				public boolean onDoubleTapEvent(MotionEvent e) {
					return false;
				}
				@Override
				public boolean onSingleTapConfirmed(MotionEvent e) {
					return false;
				}
           	
           	});
		    // Loading settings here pushes the current values to the scene every time a wallpaper
		    // engine starts, before any preference has changed.
		    getInitPref();
        }
				


		public void onVisibilityChanged(boolean visible) {
            
			// Resuming when shown and pausing when hidden stops the scene from running off screen;
			// the player is told before the base class handles visibility.
			if (visible) {
                player.resume();
            }
            else { 
            	player.pause();
            }
        	
            super.onVisibilityChanged(visible);
        }
		
public void onSurfaceCreated(SurfaceHolder holder) {

        	// A new surface may arrive while hidden, so the player state follows isVisible rather
        	// than assuming the wallpaper is shown.
        	if (isVisible()) {
                player.resume();
            }
            else {
            	player.pause();
            }

            super.onSurfaceCreated(holder);
        }	


@Override
public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
			xPixelOffset, yPixelOffset);		
	// The camera follows scrolling only outside the preview, with swipe emulation and automatic
	// movement both off; xOffset runs from 0 to 1, so an offset of 0.5 sends "5.0".
	if (player != null)
		if (!isPreview())
			if (!swipeEmul)
				if (!movecam)
					UnityPlayer.UnitySendMessage("MAIN", "SetCameraPosition", String.valueOf(xOffset*10));

}

@Override
public void onTouchEvent(MotionEvent event) {
	// The player sees every touch first, then the gesture detector drives swipe emulation and
	// double-tap handling.
	if(player!= null)
		player.onTouchEvent(event);
	gd.onTouchEvent(event);
}

	}

	/**
	 * The changed key is ignored: every setting is reread and resent whatever changed.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		getInitPref();
	}

	/**
	 * Reads each setting with its default (double tap on and rain off when unset, for instance),
	 * sends each as a string to the Unity object "MAIN", and finally switches the swipe emulation
	 * listener on or off.
	 */
	public void getInitPref() {
			enableDoubleTap = pPrefs.getBoolean("doubleTap", true);
			swipeEmul = pPrefs.getBoolean("simswipe", false);
			camera = pPrefs.getString("camera", "1");
			bg = pPrefs.getString("bg", "1");
			env = pPrefs.getString("env", "1");
			fire = pPrefs.getBoolean("fire", true);
			smoke = pPrefs.getBoolean("smoke", true);
			ashes = pPrefs.getBoolean("ashes", true);
			rain = pPrefs.getBoolean("rain", false);
			water = pPrefs.getBoolean("water", false);
			movecam = pPrefs.getBoolean("movecam", false);
			UnityPlayer.UnitySendMessage("MAIN", "SetAutoMovement", Boolean.toString(movecam)); // sets flag indicating that autonomous movement of the camera is allowed 
			UnityPlayer.UnitySendMessage("MAIN", "SwitchCamera", camera); // change camera based on user preference
			UnityPlayer.UnitySendMessage("MAIN", "SetFireVisible", Boolean.toString(fire));  // turn on/off fire scene
			UnityPlayer.UnitySendMessage("MAIN", "SetSmokeVisible", Boolean.toString(smoke));// turn on/off smoke scene
			UnityPlayer.UnitySendMessage("MAIN", "SetAshVisible", Boolean.toString(ashes));// turn on/of ashes scene

			// Fire visibility is sent a second time so that rain wins: with fire and rain both
			// true, the earlier message says "true" and this one says "false".
			if (rain) {
				UnityPlayer.UnitySendMessage("MAIN", "SetFireVisible", "false"); // hides fire scene while rain is shown
			} else {
				UnityPlayer.UnitySendMessage("MAIN", "SetFireVisible", Boolean.toString(fire));  // turn on/off fire scene
			}
			UnityPlayer.UnitySendMessage("MAIN", "SetRainVisible", Boolean.toString(rain)); // turn on/off rain scene
			UnityPlayer.UnitySendMessage("MAIN", "ChangeSceneBackground", bg);  // change background scene based on user preference
			UnityPlayer.UnitySendMessage("MAIN", "ChangeEnv", env);  // select environment scene based on user preference
			UnityPlayer.UnitySendMessage("MAIN", "ChangeWater", Boolean.toString(water)); // turn on/off water scene
			simulateSwipe.setEnabled(swipeEmul);
	}
	
	/**
	 * getWallpaperInfo gives null unless a live wallpaper is active, that wallpaper may be another
	 * app's, and the settings activity may be undeclared. In each case nothing opens. NEW_TASK is
	 * needed because this starts from a service, not an activity.
	 */
	public void StartActivity(){
        WallpaperManager wpManager = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
        WallpaperInfo wpInfo= wpManager.getWallpaperInfo();
        if (wpInfo!=null && getPackageName().equals(wpInfo.getPackageName())){
        String wallpaperInfoName = wpInfo.getSettingsActivity();
        if (wallpaperInfoName != null) {
                String packageName = wpInfo.getPackageName();
                Intent settings = new Intent();
                // The activity is addressed by the wallpaper's own package and its declared
                // settings class name rather than by an action.
                ComponentName component = new ComponentName(packageName, wallpaperInfoName);
                settings.setComponent(component);
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(settings);
        }
        }
	}
 
    
}
