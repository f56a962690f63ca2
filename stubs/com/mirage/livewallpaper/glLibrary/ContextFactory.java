/*
 * Stand-in for the GL rendering library's context factory, which can't be had here. There is no
 * EGL device, so it makes no context.
 */
package com.mirage.livewallpaper.glLibrary;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import android.opengl.GLSurfaceView;

public class ContextFactory implements GLSurfaceView.EGLContextFactory {
	@Override
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
		return EGL10.EGL_NO_CONTEXT;
	}

	@Override
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
	}
}
