/*
 * Stand-in for the Unity engine's player, which can't be had here. It renders nothing: each call
 * only logs what it was given under the tag "Unity", so a run can read what the scene was told.
 */
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

public class UnityPlayer {
	public static final String TAG = "Unity";

	private final Bundle settings = new Bundle();

	public UnityPlayer(Context context) {
		Log.i(TAG, "UnityPlayer " + context.getClass().getName());
	}

	public Bundle getSettings() {
		return settings;
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public boolean onTouchEvent(MotionEvent event) {
		Log.i(TAG, "onTouchEvent " + MotionEvent.actionToString(event.getActionMasked()));
		return true;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
	}
}
