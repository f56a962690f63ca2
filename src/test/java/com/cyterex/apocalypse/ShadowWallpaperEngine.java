package com.cyterex.apocalypse;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** An engine from onCreateEngine() is not attached, so the host's isPreview() would throw. */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	static boolean preview;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}

	@Resetter
	public static void reset() {
		preview = false;
	}
}
