package com.sk.Ad;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_top_bottom = 2130771980;
        public static int item_animation_from_bottom = 2130772000;

        private anim() {
        }
    }

    public static final class color {
        public static int ads_bg = 2131099675;
        public static int app_background = 2131099679;
        public static int black = 2131099713;
        public static int white = 2131100639;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_button_bg = 2131230866;
        public static int ad_button_bg1 = 2131230867;
        public static int ads_bg = 2131230871;
        public static int app_dialog_bg = 2131230876;
        public static int ic_google = 2131231234;

        private drawable() {
        }
    }

    public static final class font {
        public static int proxima_nova_bold = 2131296260;
        public static int proxima_nova_semibold = 2131296261;

        private font() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131361882;
        public static int ad_app_icon = 2131361883;
        public static int ad_body = 2131361884;
        public static int ad_call_to_action = 2131361885;
        public static int ad_headline = 2131361891;
        public static int ad_media = 2131361893;
        public static int ad_price = 2131361896;
        public static int ad_stars = 2131361897;
        public static int ad_store = 2131361898;
        public static int ad_unit_content = 2131361901;
        public static int constraintLayout3 = 2131362145;
        public static int layout_details = 2131362662;
        public static int layout_icon = 2131362663;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base = 2131558431;
        public static int ad_unified_facebook_fullscreen = 2131558477;
        public static int custom_native_ads = 2131558666;
        public static int custom_native_ads1 = 2131558667;
        public static int custom_native_ads_adapter1 = 2131558668;
        public static int custom_native_ads_adpater = 2131558669;
        public static int custom_native_ads_facebook = 2131558670;
        public static int custom_native_ads_facebook1 = 2131558671;

        private layout() {
        }
    }

    public static final class raw {
        public static int no_internet = 2131886089;

        private raw() {
        }
    }

    public static final class style {
        public static int AppTheme_AdAttribution = 2132017167;
        public static int AppTheme_AdAttribution1 = 2132017168;
        public static int Base_Theme_Contact = 2132017249;
        public static int ExitDialogAnimation = 2132017465;
        public static int Theme_Contact = 2132017799;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148231;

        private xml() {
        }
    }
}
