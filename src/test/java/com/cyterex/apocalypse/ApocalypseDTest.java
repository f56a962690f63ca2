package com.cyterex.apocalypse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayer;

/** The wallpaper service as the host starts it; what the scene was told is read from the Unity stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class ApocalypseDTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(ApocalypseD.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Static so start() can hand the service to later checks here and in ApocalypseDSettingsTest.
	 */
	static ApocalypseD service;

	/** Starts the service and one engine, then forgets what was logged so far. */
	static WallpaperService.Engine start() {
		service = Robolectric.setupService(ApocalypseD.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// Drops the startup messages, so each test sees only what its own steps cause.
		ShadowLog.clear();
		return engine;
	}

	/** What the player was told since the last clear, one "method value" line each. */
	static List<String> told() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG))
			lines.add(item.msg.replace("UnitySendMessage MAIN ", ""));
		return lines;
	}

	static String last(String method) {
		String value = null;
		// Keeps the last match, so "SetFireVisible true" then "SetFireVisible false" gives
		// "false"; null means the method was never told; the trailing space stops one name
		// matching a longer one.
		for (String line : told())
			if (line.startsWith(method + " "))
				value = line.substring(method.length() + 1);
		return value;
	}

	static MotionEvent touch(long time, int action, float x) {
		// downTime equals eventTime and y is fixed at 200, so only x and the action vary between
		// events.
		return MotionEvent.obtain(time, time, action, x, 200, 0);
	}

	@Test
	public void startSendsDefaultsThenStoredSettings() {
		service = Robolectric.setupService(ApocalypseD.class);
		// Cleared before onCreateEngine, unlike start(), so the full startup sequence is captured,
		// with SetFireVisible sent twice.
		ShadowLog.clear();
		service.onCreateEngine();
		assertEquals(List.of("SetAutoMovement false", "SwitchCamera 1", "SetFireVisible true",
				"SetSmokeVisible true", "SetAshVisible true", "SetFireVisible true", "SetRainVisible false",
				"ChangeSceneBackground 1", "ChangeEnv 1", "ChangeWater false"), told());

		prefs.edit().putString("camera", "4").putString("bg", "2").putString("env", "2")
				.putBoolean("smoke", false).putBoolean("water", true).putBoolean("movecam", true).commit();
		ShadowLog.clear();
		// A second engine on the same service reads the values just stored.
		service.onCreateEngine();
		assertEquals("4", last("SwitchCamera"));
		assertEquals("2", last("ChangeSceneBackground"));
		assertEquals("2", last("ChangeEnv"));
		assertEquals("false", last("SetSmokeVisible"));
		assertEquals("true", last("ChangeWater"));
		assertEquals("true", last("SetAutoMovement"));
	}

	@Test
	public void settingsChangeResendsTheSetAndRainHidesFire() {
		start();
		prefs.edit().putBoolean("rain", true).commit();
		// Ten lines, as many as at startup, so one change resends the whole set, with fire hidden
		// because rain is on.
		assertEquals(10, told().size());
		assertEquals("true", last("SetRainVisible"));
		assertEquals("false", last("SetFireVisible"));
	}

	@Test
	public void visibilityAndNewSurfaceDriveThePlayer() {
		WallpaperService.Engine engine = start();
		engine.onVisibilityChanged(true);
		engine.onVisibilityChanged(false);
		// Creating a surface also pauses the player, giving the third entry.
		engine.onSurfaceCreated(null);
		assertEquals(List.of("resume", "pause", "pause"), told());
	}

	@Test
	public void offsetsMoveTheCameraOnlyOnTheHomeScreen() {
		WallpaperService.Engine engine = start();
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		// An xOffset of 0.5 times 10 gives "5.0", the same scale GestureLstr uses.
		assertEquals(List.of("SetCameraPosition 5.0"), told());

		ShadowLog.clear();
		// Preview, simswipe and movecam each suppress the camera position; each flag is reset
		// before the next case.
		ShadowWallpaperEngine.preview = true;
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		ShadowWallpaperEngine.preview = false;
		prefs.edit().putBoolean("simswipe", true).commit();
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		prefs.edit().putBoolean("simswipe", false).putBoolean("movecam", true).commit();
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		assertNull(last("SetCameraPosition"));
	}

	@Test
	public void touchReachesThePlayer() {
		WallpaperService.Engine engine = start();
		engine.onTouchEvent(touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100));
		assertEquals(List.of("onTouchEvent ACTION_DOWN"), told());
	}

	static void doubleTap(WallpaperService.Engine engine) {
		// Presses of 20 ms with taps 120 ms apart, well within the platform's default double-tap
		// timeout.
		long t = SystemClock.uptimeMillis();
		engine.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100));
		engine.onTouchEvent(touch(t + 20, MotionEvent.ACTION_UP, 100));
		engine.onTouchEvent(touch(t + 120, MotionEvent.ACTION_DOWN, 100));
		engine.onTouchEvent(touch(t + 140, MotionEvent.ACTION_UP, 100));
	}

	@Test
	public void doubleTapOpensTheSettingsScreen() {
		doubleTap(start());
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(new ComponentName(service, ApocalypseDSettings.class), intent.getComponent());
		// The intent comes from a service context, so it must carry FLAG_ACTIVITY_NEW_TASK.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// Three cases must start nothing: no active wallpaper, another package's wallpaper, and
		// doubleTap off; the first intent was already taken, so one null check covers them.
		ShadowWallpaperManager.active = false;
		doubleTap(start());
		ShadowWallpaperManager.active = true;
		ShadowWallpaperManager.otherPackage = "org.example.other";
		doubleTap(start());
		ShadowWallpaperManager.otherPackage = null;
		prefs.edit().putBoolean("doubleTap", false).commit();
		doubleTap(start());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void swipeEmulationMovesTheCameraWithTheDrag() {
		WallpaperService.Engine engine = start();
		// With width 4q, a drag from q to 0 gives distanceX q and xOffset 0.25, sent as "2.5"; the
		// drag to 4q gives distanceX of minus 4q, clamped to 0, sent as "0.0".
		float quarter = Resources.getSystem().getDisplayMetrics().widthPixels / 4f;
		long t = SystemClock.uptimeMillis();
		engine.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 2 * quarter));
		engine.onTouchEvent(touch(t + 10, MotionEvent.ACTION_MOVE, quarter));
		// With simswipe still off the first drag sends nothing and leaves xOffset at 0.
		assertNull(last("SetCameraPosition"));

		prefs.edit().putBoolean("simswipe", true).commit();
		engine.onTouchEvent(touch(t + 20, MotionEvent.ACTION_MOVE, 0));
		assertEquals("2.5", last("SetCameraPosition"));
		engine.onTouchEvent(touch(t + 30, MotionEvent.ACTION_MOVE, 4 * quarter));
		assertEquals("0.0", last("SetCameraPosition"));

		ShadowLog.clear();
		prefs.edit().putBoolean("movecam", true).commit();
		engine.onTouchEvent(touch(t + 40, MotionEvent.ACTION_MOVE, 0));
		// Automatic camera movement blocks the emulated swipe.
		assertNull(last("SetCameraPosition"));
	}

	@Test
	public void destroyQuitsThePlayerAndStopsForwarding() {
		WallpaperService.Engine engine = start();
		service.onDestroy();
		prefs.edit().putBoolean("rain", true).commit();
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		engine.onTouchEvent(touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100));
		// After onDestroy only "quit" appears; the later preference change, offsets and touch
		// reach nothing.
		assertEquals(List.of("quit"), told());
	}
}
