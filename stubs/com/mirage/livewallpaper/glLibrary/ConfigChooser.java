/*
 * Stand-in for the GL rendering library's config chooser, which can't be had here. It keeps the
 * sizes it is given and chooses nothing, as there is no EGL device.
 */
package com.mirage.livewallpaper.glLibrary;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import android.opengl.GLSurfaceView;

public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
	protected final int red, green, blue, alpha, depth, stencil;

	public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
		this.depth = depth;
		this.stencil = stencil;
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		return null;
	}
}
