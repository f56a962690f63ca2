/*
 * Stand-in for the GL rendering library's renderer of a Unity player, which can't be had here.
 * It keeps the player and the GLES mode it is given and draws nothing.
 */
package com.mirage.livewallpaper.glLibrary;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

import com.unity3d.player.UnityPlayer;

public class GLES20Unity implements GLSurfaceView.Renderer {
	protected final UnityPlayer player;
	protected final int glesMode;

	public GLES20Unity(UnityPlayer player, int glesMode) {
		this.player = player;
		this.glesMode = glesMode;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
