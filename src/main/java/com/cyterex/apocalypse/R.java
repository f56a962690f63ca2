package com.cyterex.apocalypse;

public final class R {
    public static final class array {
        public static final int bgnames=0x7f060004;
        public static final int bgprefix=0x7f060005;
        public static final int cameranames=0x7f060002;
        public static final int cameraprefix=0x7f060003;
        public static final int envnames=0x7f060006;
        public static final int envprefix=0x7f060007;
        public static final int langnames=0x7f060000;
        public static final int langprefix=0x7f060001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int facebook=0x7f020000;
        public static final int googl=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int twitter=0x7f020003;
        public static final int vkontakte=0x7f020004;
    }
    public static final class id {
        public static final int fbbutton=0x7f080001;
        public static final int gbutton=0x7f080003;
        public static final int twbutton=0x7f080002;
        public static final int vkbutton=0x7f080000;
    }
    public static final class layout {
        public static final int contacts=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int ashes_title=0x7f050009;
        public static final int bg_summary=0x7f050006;
        public static final int bg_title=0x7f050005;
        public static final int camera_title=0x7f050003;
        public static final int demo_title=0x7f050013;
        public static final int doubleTapSummary=0x7f05000e;
        public static final int doubleTapTitle=0x7f05000d;
        public static final int env_title=0x7f050007;
        public static final int fire_title=0x7f05000b;
        public static final int get_title=0x7f050014;
        public static final int lang_title=0x7f050002;
        public static final int movecam_title=0x7f050004;
        public static final int other_title=0x7f050011;
        public static final int rain_title=0x7f050008;
        public static final int rate_title=0x7f050010;
        public static final int simswipe_title=0x7f05000f;
        public static final int smoke_title=0x7f05000a;
        public static final int visit_title=0x7f050012;
        public static final int wallpaper_settings=0x7f050001;
        public static final int water_title=0x7f05000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
