package com.cyterex.apocalypse;

import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

/**
 * Emulates home-screen scrolling for launchers that report no offsets: while enabled, horizontal
 * drags move an xOffset from 0 to 1 and send it to the scene as onOffsetsChanged does.
 */
public class GestureLstr extends GestureDetector.SimpleOnGestureListener {

	private boolean enabled = false;
	private float xOffset = 0;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Automatic camera movement wins, as it does over the launcher's offsets.
		if (!enabled || ApocalypseD.movecam || Math.abs(distanceX) < Math.abs(distanceY))
			return false;
		// A drag to the left gives a positive distanceX and moves right, as a launcher does.
		int width = Resources.getSystem().getDisplayMetrics().widthPixels;
		xOffset = Math.max(0, Math.min(1, xOffset + distanceX / width));
		UnityPlayer.UnitySendMessage("MAIN", "SetCameraPosition", String.valueOf(xOffset*10));
		return true;
	}
}
