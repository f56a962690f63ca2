package com.cyterex.apocalypse;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Replaces Robolectric's own shadow, which fails to load on SDK 35. Our wallpaper is the active
 * one, with its info built as the system builds it, unless another package is named.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
	static boolean active = true;
	static String otherPackage;

	@Implementation
	protected WallpaperInfo getWallpaperInfo() throws Exception {
		if (!active)
			return null;
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager()
				.queryIntentServices(intent, PackageManager.GET_META_DATA).get(0);
		if (otherPackage != null) {
			info.serviceInfo = new ServiceInfo(info.serviceInfo);
			info.serviceInfo.packageName = otherPackage;
		}
		return new WallpaperInfo(context, info);
	}

	@Resetter
	public static void reset() {
		active = true;
		otherPackage = null;
	}
}
