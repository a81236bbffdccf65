package la.bfl.saphir.app1;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int cdv_splashscreen_background = 2131099700;
        public static int cdv_splashscreen_icon_background_color = 2131099701;
        public static int ic_launcher_background = 2131099766;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_cdv_splashscreen = 2131230894;
        public static int ic_launcher_background = 2131230900;
        public static int ic_launcher_foreground = 2131230901;
        public static int splash = 2131230987;
        public static int splashscreen = 2131230988;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492893;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131820572;
        public static int custom_url_scheme = 2131820614;
        public static int gcm_defaultSenderId = 2131820637;
        public static int google_api_key = 2131820641;
        public static int google_app_id = 2131820642;
        public static int google_crash_reporting_api_key = 2131820643;
        public static int google_storage_bucket = 2131820644;
        public static int package_name = 2131820826;
        public static int project_id = 2131820832;
        public static int title_activity_main = 2131820853;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131886091;
        public static int AppTheme_NoActionBar = 2131886093;
        public static int AppTheme_NoActionBarLaunch = 2131886094;
    }

    public static final class xml {
        private xml() {}

        public static int config = 2132017152;
        public static int file_paths = 2132017154;
    }
}
