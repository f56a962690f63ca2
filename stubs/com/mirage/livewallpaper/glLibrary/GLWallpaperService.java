/*
 * Stand-in for the GL rendering library's wallpaper service, which can't be had here. Its engine
 * only keeps what it is given: no GL thread, no EGL, nothing is drawn.
 */
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {
		protected GLSurfaceView.EGLContextFactory contextFactory;
		protected GLSurfaceView.EGLConfigChooser configChooser;
		protected GLSurfaceView.Renderer renderer;
		protected int renderMode;

		public GLEngine(GLWallpaperService wallpaperService) {
		}

		public void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory) {
			contextFactory = factory;
		}

		public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
			configChooser = chooser;
		}

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			this.renderer = renderer;
		}

		public void setRenderMode(int renderMode) {
			this.renderMode = renderMode;
		}
	}
}
