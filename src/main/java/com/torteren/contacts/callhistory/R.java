package com.torteren.contacts.callhistory;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int announcer_color_sub = 2131099678;

        public static int app_background = 2131099679;

        public static int app_color = 2131099680;

        public static int app_color_light = 2131099681;

        public static int app_color_transparent_new = 2131099682;

        public static int bar1 = 2131099708;

        public static int bar2 = 2131099709;

        public static int bar3 = 2131099710;

        public static int bar4 = 2131099711;

        public static int bar5 = 2131099712;

        public static int black = 2131099713;

        public static int bottom_bar = 2131099715;

        public static int bottom_bar1 = 2131099716;

        public static int call_back_bg_block = 2131099729;

        public static int call_back_bg_call = 2131099730;

        public static int call_back_bg_info = 2131099731;

        public static int call_back_bg_message = 2131099732;

        public static int call_back_bg_wtsp = 2131099733;

        public static int call_back_block = 2131099734;

        public static int call_back_call = 2131099735;

        public static int call_back_info = 2131099736;

        public static int call_back_message = 2131099737;

        public static int call_back_wtsp = 2131099738;

        public static int call_log_sub_title = 2131099739;

        public static int call_screen_option_activated = 2131099742;

        public static int checkbox_color = 2131099747;

        public static int decline_color_trans = 2131099784;

        public static int desc_intro = 2131099785;

        public static int dial_pad_back_button = 2131099824;

        public static int dial_pad_button = 2131099825;

        public static int email = 2131099830;

        public static int fake_call_caller_bg = 2131099833;

        public static int gray = 2131099846;

        public static int gray_speed_dial = 2131099847;

        public static int hint = 2131099850;

        public static int hold = 2131099851;

        public static int ic_launcher_background = 2131099852;

        public static int ic_launcher_new_background = 2131099853;

        public static int incoming_call_color = 2131099854;

        public static int key_pad_sub_color = 2131099855;

        public static int language_divider = 2131099856;

        public static int md_gray = 2131100517;

        public static int message = 2131100518;

        public static int missed_call_color = 2131100519;

        public static int ongoing_color = 2131100578;

        public static int outgoing_call_color = 2131100579;

        public static int person_tint = 2131100580;

        public static int setting_icon_bg = 2131100598;

        public static int still_black = 2131100601;

        public static int still_white = 2131100602;

        public static int tab_normal = 2131100610;

        public static int top_bar = 2131100615;

        public static int transparent = 2131100616;

        public static int transparent_white = 2131100617;

        public static int tt_transparent = 2131100633;

        public static int tt_white = 2131100634;

        public static int video = 2131100637;

        public static int whats_app = 2131100638;

        public static int white = 2131100639;

        public static int you_dialog_background_color = 2131100641;
    }

    public static final class array {
        private array() {}

        public static int thumb_color = 2130903041;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_margin = 2131165925;

        public static int call_notification_button_size = 2131165941;

        public static int call_status_text_size = 2131165942;

        public static int caller_name_text_size = 2131165943;

        public static int dial_button = 2131166021;

        public static int dial_large_text = 2131166022;

        public static int dial_small_text = 2131166023;

        public static int dialpad_button_size = 2131166024;

        public static int dialpad_button_size_small = 2131166025;

        public static int dialpad_letters_text_size = 2131166026;

        public static int dialpad_text_size = 2131166027;

        public static int incoming_call_arrow_size = 2131166060;

        public static int incoming_call_avatar_size = 2131166061;

        public static int incoming_call_button_size = 2131166062;
    }

    public static final class drawable {
        private drawable() {}

        public static int ads_close = 2131230873;

        public static int border_bg = 2131231075;

        public static int circle_bg = 2131231084;

        public static int contact_switch = 2131231127;

        public static int custom_seek_progress = 2131231128;

        public static int custom_seek_thumb = 2131231129;

        public static int dialog_preview_1 = 2131231135;

        public static int dialog_you_background = 2131231136;

        public static int english_flag_icon = 2131231138;

        public static int flag_es = 2131231139;

        public static int flag_ru = 2131231140;

        public static int flag_zh = 2131231141;

        public static int free_edit_btn_bg = 2131231142;

        public static int french_flag_icon = 2131231143;

        public static int german_flag_icon = 2131231144;

        public static int gradient_bg_dialog = 2131231149;

        public static int hand_gif = 2131231150;

        public static int ic_about_us = 2131231151;

        public static int ic_add = 2131231152;

        public static int ic_add_block = 2131231153;

        public static int ic_add_call = 2131231154;

        public static int ic_analytics__last_contacted = 2131231155;

        public static int ic_analytics_call_response_rate = 2131231156;

        public static int ic_analytics_call_the_most = 2131231157;

        public static int ic_analytics_contact_reachability = 2131231158;

        public static int ic_analytics_menu_call = 2131231159;

        public static int ic_analytics_menu_rate = 2131231160;

        public static int ic_analytics_menu_time = 2131231161;

        public static int ic_analytics_menu_user = 2131231162;

        public static int ic_analytics_menu_user_book = 2131231163;

        public static int ic_analytics_menu_user_reach = 2131231164;

        public static int ic_analytics_missed_call = 2131231165;

        public static int ic_analytics_new_contact = 2131231166;

        public static int ic_analytics_total_call = 2131231167;

        public static int ic_arrow_down = 2131231169;

        public static int ic_arrow_up = 2131231170;

        public static int ic_back = 2131231171;

        public static int ic_bg_splash = 2131231172;

        public static int ic_block = 2131231173;

        public static int ic_call = 2131231174;

        public static int ic_call_bg_default = 2131231179;

        public static int ic_call_big = 2131231180;

        public static int ic_call_default_option_bg = 2131231183;

        public static int ic_call_dial_pad = 2131231184;

        public static int ic_call_end = 2131231185;

        public static int ic_call_log_incoming = 2131231186;

        public static int ic_call_log_missed = 2131231187;

        public static int ic_call_log_out_giong = 2131231188;

        public static int ic_call_merge_vector = 2131231189;

        public static int ic_call_mute = 2131231190;

        public static int ic_call_new = 2131231191;

        public static int ic_call_option_active = 2131231192;

        public static int ic_call_quick_response = 2131231193;

        public static int ic_call_remind_me = 2131231194;

        public static int ic_call_speaker = 2131231195;

        public static int ic_call_swap_vector = 2131231196;

        public static int ic_close = 2131231199;

        public static int ic_contact_info_bg = 2131231200;

        public static int ic_contact_into_top_bar = 2131231201;

        public static int ic_contacts = 2131231202;

        public static int ic_create_contact = 2131231203;

        public static int ic_decline_button_bg = 2131231204;

        public static int ic_default_contact_bg = 2131231205;

        public static int ic_delete = 2131231206;

        public static int ic_detail_whatsaap = 2131231207;

        public static int ic_download = 2131231209;

        public static int ic_drawer_menu = 2131231210;

        public static int ic_edit = 2131231211;

        public static int ic_edit_time = 2131231212;

        public static int ic_email = 2131231213;

        public static int ic_fake_call_edit = 2131231221;

        public static int ic_fake_call_info = 2131231222;

        public static int ic_fake_call_person = 2131231223;

        public static int ic_fake_call_ringtone = 2131231224;

        public static int ic_fake_call_schedule = 2131231225;

        public static int ic_favorite = 2131231226;

        public static int ic_feedback = 2131231227;

        public static int ic_general_accessibility = 2131231228;

        public static int ic_general_call_back = 2131231229;

        public static int ic_general_default_launch = 2131231230;

        public static int ic_general_dtmf = 2131231231;

        public static int ic_general_photo = 2131231232;

        public static int ic_general_sim = 2131231233;

        public static int ic_history = 2131231235;

        public static int ic_image = 2131231236;

        public static int ic_info = 2131231238;

        public static int ic_intro1 = 2131231240;

        public static int ic_intro2 = 2131231241;

        public static int ic_intro3 = 2131231242;

        public static int ic_intro4 = 2131231243;

        public static int ic_intro_1 = 2131231244;

        public static int ic_intro_2 = 2131231245;

        public static int ic_intro_3 = 2131231246;

        public static int ic_key_pad = 2131231247;

        public static int ic_language_intro_bg = 2131231249;

        public static int ic_language_intro_bg_dark = 2131231250;

        public static int ic_language_normal = 2131231251;

        public static int ic_language_selected = 2131231252;

        public static int ic_launcher_background = 2131231253;

        public static int ic_launcher_foreground = 2131231254;

        public static int ic_local_english = 2131231255;

        public static int ic_local_france = 2131231256;

        public static int ic_local_german = 2131231257;

        public static int ic_local_hindi = 2131231258;

        public static int ic_local_porugues = 2131231259;

        public static int ic_local_russian = 2131231260;

        public static int ic_local_spanish = 2131231261;

        public static int ic_local_turkish = 2131231262;

        public static int ic_local_vietnamese = 2131231263;

        public static int ic_mail = 2131231267;

        public static int ic_manage_call = 2131231268;

        public static int ic_message = 2131231269;

        public static int ic_mode_dark = 2131231270;

        public static int ic_mode_light = 2131231271;

        public static int ic_mode_system = 2131231272;

        public static int ic_more = 2131231273;

        public static int ic_next = 2131231278;

        public static int ic_no_contact = 2131231279;

        public static int ic_no_favorite_contact = 2131231280;

        public static int ic_pause_vector = 2131231281;

        public static int ic_person_default = 2131231282;

        public static int ic_pointer_1 = 2131231283;

        public static int ic_pointer_2 = 2131231284;

        public static int ic_pointer_3 = 2131231285;

        public static int ic_policy_close = 2131231286;

        public static int ic_privacy = 2131231287;

        public static int ic_rate_us = 2131231288;

        public static int ic_remind_me = 2131231291;

        public static int ic_remove_number = 2131231292;

        public static int ic_search = 2131231293;

        public static int ic_select = 2131231295;

        public static int ic_selected = 2131231296;

        public static int ic_selected_tab = 2131231297;

        public static int ic_selected_tab_10 = 2131231298;

        public static int ic_setting_arrow = 2131231299;

        public static int ic_setting_call_blocker = 2131231300;

        public static int ic_setting_call_log_analytics = 2131231301;

        public static int ic_setting_call_on_flash = 2131231302;

        public static int ic_setting_dark_mode = 2131231303;

        public static int ic_setting_fake_call = 2131231304;

        public static int ic_setting_general = 2131231305;

        public static int ic_setting_help = 2131231306;

        public static int ic_setting_language = 2131231307;

        public static int ic_setting_manage_speed_dial = 2131231308;

        public static int ic_setting_privacy_policy = 2131231309;

        public static int ic_setting_quick_response = 2131231310;

        public static int ic_setting_rate_us = 2131231311;

        public static int ic_setting_ringtone = 2131231312;

        public static int ic_setting_sound_and_vibration = 2131231313;

        public static int ic_setting_voice_mail = 2131231314;

        public static int ic_setting_wallpaper = 2131231315;

        public static int ic_settings = 2131231316;

        public static int ic_settings_call_announcer = 2131231317;

        public static int ic_settings_call_button = 2131231318;

        public static int ic_settings_divider = 2131231319;

        public static int ic_settings_premium_bg = 2131231320;

        public static int ic_share = 2131231321;

        public static int ic_sheet_bg = 2131231322;

        public static int ic_sim = 2131231323;

        public static int ic_single_arrow = 2131231324;

        public static int ic_switch_active = 2131231327;

        public static int ic_switch_inactive = 2131231328;

        public static int ic_switch_thumb = 2131231329;

        public static int ic_switch_thumb_main = 2131231330;

        public static int ic_tab = 2131231331;

        public static int ic_tab_caller = 2131231332;

        public static int ic_tab_contact = 2131231333;

        public static int ic_tab_favorite = 2131231334;

        public static int ic_tab_key_pad = 2131231335;

        public static int ic_tab_recent = 2131231336;

        public static int ic_temp_call_bg = 2131231337;

        public static int ic_true = 2131231338;

        public static int ic_unblock = 2131231339;

        public static int ic_video = 2131231340;

        public static int ic_wallpaper_app_default = 2131231341;

        public static int ic_wallpaper_gallery = 2131231342;

        public static int ic_wallpaper_system = 2131231343;

        public static int ic_whatsapp = 2131231346;

        public static int india_flag_icon = 2131231348;

        public static int indonesian_flag_icon = 2131231349;

        public static int japanese_flag_icon = 2131231350;

        public static int korean_flag_icon = 2131231351;

        public static int portuguese_flag_icon = 2131231589;

        public static int sms_bubble_received = 2131231603;

        public static int sms_bubble_sent = 2131231604;

        public static int splash_bg = 2131231605;

        public static int splash_icon = 2131231606;

        public static int vietnamese_flag_icon = 2131231705;

        public static int white_btn_bg = 2131231706;

        public static int white_btn_gray_border_bg = 2131231707;

        public static int white_btn_selected_bg = 2131231708;
    }

    public static final class raw {
        private raw() {}

        public static int guide_animation = 2131886085;

        public static int languge_intro = 2131886087;

        public static int loader = 2131886088;
    }

    public static final class id {
        private id() {}

        public static int AnnounceCallerName = 2131361793;

        public static int FlashOnCall = 2131361803;

        public static int adLayout = 2131361881;

        public static int ad_advertiser = 2131361882;

        public static int ad_app_icon = 2131361883;

        public static int ad_body = 2131361884;

        public static int ad_call_to_action = 2131361885;

        public static int ad_container = 2131361888;

        public static int ad_headline = 2131361891;

        public static int ad_stars = 2131361897;

        public static int animation_view = 2131361915;

        public static int appbar = 2131361920;

        public static int barChart = 2131361951;

        public static int barrier_app_icon = 2131361953;

        public static int blureSwitch = 2131362014;

        public static int btn0 = 2131362028;

        public static int btn1 = 2131362029;

        public static int btn2 = 2131362030;

        public static int btn3 = 2131362031;

        public static int btn4 = 2131362032;

        public static int btn5 = 2131362033;

        public static int btn6 = 2131362034;

        public static int btn7 = 2131362035;

        public static int btn8 = 2131362036;

        public static int btn9 = 2131362037;

        public static int btnAdsClose = 2131362038;

        public static int btnBack = 2131362039;

        public static int btnCall = 2131362040;

        public static int btnClose = 2131362042;

        public static int btnContinue = 2131362043;

        public static int btnEditTime = 2131362044;

        public static int btnEmail = 2131362045;

        public static int btnEnable = 2131362046;

        public static int btnErase = 2131362047;

        public static int btnHash = 2131362049;

        public static int btnHideKeyPad = 2131362050;

        public static int btnMessage = 2131362051;

        public static int btnSetAsDefault = 2131362053;

        public static int btnSkip = 2131362054;

        public static int btnStar = 2131362055;

        public static int btnVideo = 2131362056;

        public static int btnViewFullReport = 2131362057;

        public static int callDeatilsLayout = 2131362069;

        public static int call_add = 2131362071;

        public static int call_dialpad = 2131362072;

        public static int call_dialpad_outgoing = 2131362073;

        public static int call_manage = 2131362074;

        public static int call_merge = 2131362075;

        public static int call_swap = 2131362076;

        public static int call_toggle_hold = 2131362077;

        public static int call_toggle_microphone = 2131362078;

        public static int call_toggle_microphone_outgoing = 2131362079;

        public static int call_toggle_speaker = 2131362080;

        public static int call_toggle_speaker_outgoing = 2131362081;

        public static int callerThemeDefault = 2131362082;

        public static int cardBottom = 2131362086;

        public static int cardContactInfo = 2131362087;

        public static int cardDefault = 2131362088;

        public static int cardEdtName = 2131362089;

        public static int cardEdtNumber = 2131362090;

        public static int cardEmail = 2131362091;

        public static int cardImport = 2131362092;

        public static int cardOption = 2131362093;

        public static int cardPhone = 2131362094;

        public static int cardRingtone = 2131362095;

        public static int cardTop = 2131362096;

        public static int cardView = 2131362097;

        public static int cardView2 = 2131362098;

        public static int checkBox = 2131362108;

        public static int checkBoxText = 2131362109;

        public static int clCommonOption = 2131362114;

        public static int clNoContact = 2131362115;

        public static int collapsingToolbarLayout = 2131362126;

        public static int collapsing_toolbar = 2131362127;

        public static int constraintLayout = 2131362143;

        public static int constraintLayout2 = 2131362144;

        public static int constraintLayout3 = 2131362145;

        public static int constraintLayout4 = 2131362146;

        public static int constraintLayout5 = 2131362147;

        public static int contactHomePager = 2131362149;

        public static int container = 2131362150;

        public static int contentView = 2131362153;

        public static int controls_single_call = 2131362157;

        public static int controls_two_calls = 2131362158;

        public static int coordinatorLayout = 2131362160;

        public static int ctAccountDetails = 2131362164;

        public static int cvChart = 2131362169;

        public static int dialPadLayout = 2131362184;

        public static int dotsIndicator = 2131362196;

        public static int drawerLayout = 2131362206;

        public static int edtContactName = 2131362215;

        public static int edtContactNumber = 2131362216;

        public static int edtMessage = 2131362217;

        public static int edtNumber = 2131362218;

        public static int edtSearchContact = 2131362219;

        public static int flAds = 2131362245;

        public static int flBannerView = 2131362246;

        public static int flashSettingLayout = 2131362250;

        public static int guideline = 2131362273;

        public static int icAnswer = 2131362286;

        public static int icDecline = 2131362287;

        public static int idDivider1 = 2131362294;

        public static int idDivider2 = 2131362295;

        public static int idDivider3 = 2131362296;

        public static int imageView = 2131362301;

        public static int imageView2 = 2131362302;

        public static int imageView3 = 2131362303;

        public static int imageView4 = 2131362304;

        public static int imgArrowAccess = 2131362306;

        public static int imgArrowDefault = 2131362307;

        public static int imgArrowSimPref = 2131362308;

        public static int incommingCallLayout = 2131362318;

        public static int introBg = 2131362529;

        public static int ivAddBlock = 2131362536;

        public static int ivAnswer = 2131362537;

        public static int ivAnswerCall = 2131362538;

        public static int ivAnswerCustom = 2131362539;

        public static int ivAppDefault = 2131362540;

        public static int ivBack = 2131362541;

        public static int ivCall = 2131362542;

        public static int ivCallBackground = 2131362543;

        public static int ivCallBackgroundVideo = 2131362544;

        public static int ivCallType = 2131362545;

        public static int ivClose = 2131362546;

        public static int ivClose1 = 2131362547;

        public static int ivContact = 2131362548;

        public static int ivContactPhoto = 2131362549;

        public static int ivContactPhotoDefault = 2131362550;

        public static int ivContactSelected = 2131362551;

        public static int ivCreateContact = 2131362552;

        public static int ivDecline = 2131362553;

        public static int ivDeclineCustom = 2131362554;

        public static int ivDefault = 2131362555;

        public static int ivDefaultSelected = 2131362556;

        public static int ivDelete = 2131362557;

        public static int ivDialPad = 2131362558;

        public static int ivDialPadSelected = 2131362559;

        public static int ivDialer = 2131362560;

        public static int ivDivider = 2131362561;

        public static int ivDone = 2131362562;

        public static int ivDownload = 2131362563;

        public static int ivDrawer = 2131362564;

        public static int ivEmail = 2131362565;

        public static int ivEndCall = 2131362566;

        public static int ivFavorite = 2131362567;

        public static int ivFavoriteSelected = 2131362568;

        public static int ivFilterPopup = 2131362569;

        public static int ivGallery = 2131362570;

        public static int ivGallerySelected = 2131362571;

        public static int ivHand = 2131362572;

        public static int ivHistory = 2131362573;

        public static int ivHistorySelected = 2131362574;

        public static int ivHoldCall = 2131362575;

        public static int ivHoldLogo = 2131362576;

        public static int ivHoldThumbImage = 2131362577;

        public static int ivIcon = 2131362578;

        public static int ivIcon1 = 2131362579;

        public static int ivIcon2 = 2131362580;

        public static int ivIcon3 = 2131362581;

        public static int ivIcon4 = 2131362582;

        public static int ivIcon5 = 2131362583;

        public static int ivIcon6 = 2131362584;

        public static int ivIntroIcon = 2131362585;

        public static int ivIntroIcon1 = 2131362586;

        public static int ivIntroSelect = 2131362587;

        public static int ivLogo = 2131362588;

        public static int ivMessage = 2131362589;

        public static int ivMore = 2131362590;

        public static int ivNext = 2131362591;

        public static int ivPointer = 2131362592;

        public static int ivPopup = 2131362593;

        public static int ivRemindMeAndDisconnect = 2131362594;

        public static int ivRingtone = 2131362595;

        public static int ivRoot = 2131362596;

        public static int ivSelect = 2131362597;

        public static int ivSelected = 2131362598;

        public static int ivSelectedWallpaper = 2131362599;

        public static int ivSelectedWallpaperVideo = 2131362600;

        public static int ivSendMessageAndDecline = 2131362601;

        public static int ivSettings = 2131362602;

        public static int ivSettingsSelected = 2131362603;

        public static int ivSms = 2131362604;

        public static int ivSubData1 = 2131362605;

        public static int ivSubData2 = 2131362606;

        public static int ivSystem = 2131362607;

        public static int ivSystemSelected = 2131362608;

        public static int ivThumbImage = 2131362609;

        public static int ivThumbImageDefault = 2131362610;

        public static int ivVideoCall = 2131362611;

        public static int ivWallpaper = 2131362612;

        public static int ivcreateContact = 2131362619;

        public static int layoutAccessibility = 2131362625;

        public static int layoutAd = 2131362626;

        public static int layoutAds = 2131362627;

        public static int layoutAnnounceInSilent = 2131362628;

        public static int layoutAnnounceInVibrate = 2131362629;

        public static int layoutAnnounceLanguage = 2131362630;

        public static int layoutAnnounceRepeateDelay = 2131362631;

        public static int layoutAnnounceRepeateTime = 2131362632;

        public static int layoutAppDefault = 2131362633;

        public static int layoutBottom = 2131362634;

        public static int layoutCallInfo = 2131362635;

        public static int layoutContent = 2131362636;

        public static int layoutCustomButtons = 2131362637;

        public static int layoutDefaultLaunchScreen = 2131362638;

        public static int layoutDialpad = 2131362639;

        public static int layoutDtmf = 2131362640;

        public static int layoutFlashOnCall = 2131362641;

        public static int layoutGallery = 2131362642;

        public static int layoutHold = 2131362643;

        public static int layoutOption = 2131362644;

        public static int layoutOutGoing = 2131362645;

        public static int layoutPitch = 2131362646;

        public static int layoutSayBefore = 2131362647;

        public static int layoutScheduleCall = 2131362648;

        public static int layoutSelectedAccount = 2131362649;

        public static int layoutSelectionOption = 2131362650;

        public static int layoutSetAsDefault = 2131362651;

        public static int layoutSetRingtone = 2131362652;

        public static int layoutSpeakCallerName = 2131362653;

        public static int layoutSpeakUnknownNumber = 2131362654;

        public static int layoutSpeechRate = 2131362655;

        public static int layoutSystem = 2131362656;

        public static int layoutTestAnnounce = 2131362657;

        public static int layoutUserDetails = 2131362658;

        public static int layoutsayAfter = 2131362665;

        public static int llFilter = 2131362681;

        public static int llIntoMain = 2131362682;

        public static int llIntro = 2131362683;

        public static int llMain = 2131362684;

        public static int llMain1 = 2131362685;

        public static int llSelectOption = 2131362686;

        public static int llSubData2 = 2131362687;

        public static int ll_star = 2131362690;

        public static int lytBottom = 2131362695;

        public static int main = 2131362697;

        public static int mainLayout = 2131362698;

        public static int native_ad_media_container = 2131362956;

        public static int notification_accept_call = 2131362986;

        public static int notification_actions_holder = 2131362987;

        public static int notification_call_status = 2131362989;

        public static int notification_caller_name = 2131362990;

        public static int notification_decline_call = 2131362991;

        public static int notification_holder = 2131362992;

        public static int notification_thumbnail = 2131362995;

        public static int numberLayout = 2131362996;

        public static int ongoing_call_holder = 2131363003;

        public static int optionMenu = 2131363019;

        public static int pagerIntro = 2131363025;

        public static int pbLoading = 2131363034;

        public static int pointer = 2131363038;

        public static int radioGroup = 2131363050;

        public static int radioOption1 = 2131363051;

        public static int radioOption2 = 2131363052;

        public static int rcvAccountList = 2131363054;

        public static int rcvAfterCallOption = 2131363055;

        public static int rcvAllContacts = 2131363056;

        public static int rcvBlockList = 2131363057;

        public static int rcvCallButtons = 2131363058;

        public static int rcvCallList = 2131363059;

        public static int rcvDefault = 2131363060;

        public static int rcvEmails = 2131363061;

        public static int rcvFavoriteContacts = 2131363062;

        public static int rcvHelp = 2131363063;

        public static int rcvHistory = 2131363064;

        public static int rcvLanguage = 2131363065;

        public static int rcvListOfSim = 2131363066;

        public static int rcvNavigationMenu = 2131363067;

        public static int rcvOptions = 2131363068;

        public static int rcvPermissionList = 2131363069;

        public static int rcvPhoneNumbers = 2131363070;

        public static int rcvQuickResponse = 2131363071;

        public static int rcvRemindMe = 2131363072;

        public static int rcvRingtones = 2131363073;

        public static int rcvSettings = 2131363074;

        public static int rcvSystemRingtone = 2131363075;

        public static int rcvThemes = 2131363076;

        public static int rcvWallpaper = 2131363077;

        public static int rvAnalytics = 2131363096;

        public static int rvLanguage = 2131363097;

        public static int seekLightOffTime = 2131363119;

        public static int seekLightOnTime = 2131363120;

        public static int shimmer_container_native = 2131363127;

        public static int smsTextView = 2131363141;

        public static int switchAnnounceInSilent = 2131363179;

        public static int switchAnnounceInVibrate = 2131363180;

        public static int switchAnnounceLanguage = 2131363181;

        public static int switchAnnounceRepeateDelay = 2131363182;

        public static int switchAnnounceRepeateTime = 2131363183;

        public static int switchCallbackScreen = 2131363184;

        public static int switchDTMF = 2131363185;

        public static int switchPhotoOnCall = 2131363186;

        public static int switchPitch = 2131363187;

        public static int switchSpeakUnknownNumber = 2131363188;

        public static int switchSpeechRate = 2131363189;

        public static int switchTestAnnounce = 2131363190;

        public static int tabContact = 2131363191;

        public static int tabDialPad = 2131363192;

        public static int tabFavorite = 2131363193;

        public static int tabHistory = 2131363194;

        public static int tabSettings = 2131363196;

        public static int textView = 2131363220;

        public static int textView2 = 2131363221;

        public static int textView3 = 2131363222;

        public static int textView4 = 2131363223;

        public static int textView5 = 2131363224;

        public static int titleBar = 2131363236;

        public static int toolbar = 2131363240;

        public static int topBarLayout = 2131363242;

        public static int tv0 = 2131363257;

        public static int tv0Abc = 2131363258;

        public static int tv2 = 2131363259;

        public static int tv3 = 2131363260;

        public static int tv3Abc = 2131363261;

        public static int tv4 = 2131363262;

        public static int tv4Abc = 2131363263;

        public static int tv5 = 2131363264;

        public static int tv5Abc = 2131363265;

        public static int tv6 = 2131363266;

        public static int tv6Abc = 2131363267;

        public static int tv7 = 2131363268;

        public static int tv7Abc = 2131363269;

        public static int tv8 = 2131363270;

        public static int tv8Abc = 2131363271;

        public static int tv9 = 2131363272;

        public static int tv9Abc = 2131363273;

        public static int tvAbc = 2131363274;

        public static int tvAccessibility = 2131363275;

        public static int tvAccountName = 2131363276;

        public static int tvAccountType = 2131363277;

        public static int tvAdd = 2131363278;

        public static int tvAnnounceCallerName = 2131363279;

        public static int tvAnnounceInSilent = 2131363280;

        public static int tvAnnounceInVibrate = 2131363281;

        public static int tvAnnounceLanguage = 2131363282;

        public static int tvAnnounceLanguageLable = 2131363283;

        public static int tvAnnounceRepeateDelay = 2131363284;

        public static int tvAnnounceRepeateDelayLable = 2131363285;

        public static int tvAnnounceRepeateTime = 2131363286;

        public static int tvAnnounceRepeateTimeLable = 2131363287;

        public static int tvAppDefault = 2131363288;

        public static int tvCAll = 2131363289;

        public static int tvCallInfo = 2131363290;

        public static int tvCancel = 2131363291;

        public static int tvContact = 2131363292;

        public static int tvContactName = 2131363293;

        public static int tvContactNameTitle = 2131363294;

        public static int tvContactNumber = 2131363295;

        public static int tvContinue = 2131363296;

        public static int tvCurrentDate = 2131363298;

        public static int tvCurrentMonth = 2131363299;

        public static int tvDateFilter = 2131363300;

        public static int tvDefaultLaunchScreen = 2131363301;

        public static int tvDesc = 2131363302;

        public static int tvDialPad = 2131363303;

        public static int tvDtmf = 2131363304;

        public static int tvEmail = 2131363305;

        public static int tvEmailsHeading = 2131363306;

        public static int tvFavorite = 2131363307;

        public static int tvFirstLetter = 2131363308;

        public static int tvFlashOnCall = 2131363309;

        public static int tvGallery = 2131363310;

        public static int tvHeader = 2131363311;

        public static int tvHeading = 2131363312;

        public static int tvHistory = 2131363313;

        public static int tvHoldFirstLetter = 2131363314;

        public static int tvHoldSimNo = 2131363315;

        public static int tvHoldStaus = 2131363316;

        public static int tvHoldTimeAndType = 2131363317;

        public static int tvHoldTitle = 2131363318;

        public static int tvIntroName = 2131363319;

        public static int tvLast6Month = 2131363320;

        public static int tvLast7Days = 2131363321;

        public static int tvLastMonth = 2131363322;

        public static int tvName = 2131363323;

        public static int tvNext = 2131363324;

        public static int tvNext1 = 2131363325;

        public static int tvNoContact = 2131363326;

        public static int tvNumbersHeading = 2131363327;

        public static int tvOptionHeading = 2131363328;

        public static int tvOr = 2131363329;

        public static int tvOthers = 2131363330;

        public static int tvPhoneNumber = 2131363331;

        public static int tvPhoneStatus = 2131363332;

        public static int tvPitch = 2131363333;

        public static int tvPitchLable = 2131363334;

        public static int tvPlayRingtone = 2131363335;

        public static int tvPolicy = 2131363336;

        public static int tvProfile = 2131363337;

        public static int tvReasonToAsk = 2131363338;

        public static int tvRemovePhoto = 2131363339;

        public static int tvResume = 2131363340;

        public static int tvSave = 2131363341;

        public static int tvSayBefore = 2131363342;

        public static int tvSayBeforeLable = 2131363343;

        public static int tvSelectedAccount = 2131363344;

        public static int tvSelectedLabel = 2131363345;

        public static int tvSetRingtone = 2131363346;

        public static int tvSettings = 2131363347;

        public static int tvSimNo = 2131363348;

        public static int tvSkip = 2131363349;

        public static int tvSms = 2131363350;

        public static int tvSpeakUnknownNumber = 2131363351;

        public static int tvSpeechRate = 2131363352;

        public static int tvSpeechRateLable = 2131363353;

        public static int tvStatus = 2131363354;

        public static int tvSubData1 = 2131363355;

        public static int tvSubData2 = 2131363356;

        public static int tvSubTitle = 2131363357;

        public static int tvSuggestion = 2131363358;

        public static int tvSystem = 2131363359;

        public static int tvTest = 2131363360;

        public static int tvTestAnnounce = 2131363361;

        public static int tvTestAnnounceLable = 2131363362;

        public static int tvTime = 2131363363;

        public static int tvTimeAndType = 2131363364;

        public static int tvTitle = 2131363365;

        public static int tvToday = 2131363366;

        public static int tvTotalContact = 2131363367;

        public static int tvType = 2131363368;

        public static int tvVideo = 2131363369;

        public static int tvYesterday = 2131363370;

        public static int tvsayAfter = 2131363376;

        public static int tvsayAfterLable = 2131363377;

        public static int txt_ad = 2131363391;

        public static int viewPager = 2131363402;

        public static int viewSelectedAccount = 2131363403;

        public static int view_app_icon_height = 2131363404;
    }

    public static final class layout {
        private layout() {}

        public static int activity_add_call = 2131558428;

        public static int activity_after_call_screen = 2131558429;

        public static int activity_app_language = 2131558430;

        public static int activity_call = 2131558432;

        public static int activity_call_analytics = 2131558433;

        public static int activity_call_announce_count = 2131558434;

        public static int activity_call_announce_languages = 2131558435;

        public static int activity_call_announcer = 2131558436;

        public static int activity_call_announcer_repeat = 2131558437;

        public static int activity_call_back = 2131558438;

        public static int activity_call_blocker = 2131558439;

        public static int activity_call_button = 2131558440;

        public static int activity_call_screen_preview = 2131558441;

        public static int activity_contact_details = 2131558442;

        public static int activity_defaul_laucnh_setting = 2131558443;

        public static int activity_dial_pad = 2131558444;

        public static int activity_dialog_report = 2131558445;

        public static int activity_fake_call_caller_info = 2131558446;

        public static int activity_fake_call_ringtone = 2131558447;

        public static int activity_fake_call_schedule = 2131558448;

        public static int activity_fake_call_screen = 2131558449;

        public static int activity_fake_call_settings = 2131558450;

        public static int activity_fake_call_system_rintone_list = 2131558451;

        public static int activity_flash_on_call = 2131558452;

        public static int activity_general_settings = 2131558453;

        public static int activity_help = 2131558454;

        public static int activity_intro = 2131558456;

        public static int activity_language = 2131558457;

        public static int activity_language2 = 2131558458;

        public static int activity_main = 2131558459;

        public static int activity_manage_speed_dial = 2131558460;

        public static int activity_new_intro = 2131558462;

        public static int activity_permission = 2131558463;

        public static int activity_privacy_policy = 2131558464;

        public static int activity_privacy_policy2 = 2131558465;

        public static int activity_quick_response = 2131558466;

        public static int activity_ringtone = 2131558467;

        public static int activity_selected_contact_history = 2131558468;

        public static int activity_set_as_default = 2131558469;

        public static int activity_setting_wallpaper = 2131558470;

        public static int activity_splash = 2131558471;

        public static int activity_splash2 = 2131558472;

        public static int activity_terms1 = 2131558473;

        public static int activity_terms2 = 2131558474;

        public static int activity_theme = 2131558475;

        public static int add_call_contact_fragment = 2131558478;

        public static int ad_native_big = 2131558476;

        public static int base_fragment_layout = 2131558482;

        public static int call_log_fragment = 2131558648;

        public static int call_notification = 2131558649;

        public static int caller_fragment = 2131558650;

        public static int caller_screen_theme_default = 2131558651;

        public static int contact_fragment = 2131558657;

        public static int dial_pad_fragment = 2131558690;

        public static int dialog_account = 2131558691;

        public static int dialog_add_quick_response = 2131558692;

        public static int dialog_call_messag_and_decline = 2131558693;

        public static int dialog_call_reject_and_remind = 2131558694;

        public static int dialog_enable_call_analytics = 2131558695;

        public static int dialog_privacy_policy = 2131558700;

        public static int dialog_progress = 2131558701;

        public static int dialog_ringtone = 2131558704;

        public static int dialog_select_sim = 2131558705;

        public static int favorite_fragment = 2131558710;

        public static int fragment_five = 2131558713;

        public static int fragment_four = 2131558714;

        public static int fragment_one = 2131558715;

        public static int fragment_settings = 2131558716;

        public static int fragment_three = 2131558717;

        public static int fragment_two = 2131558718;

        public static int item_account_list = 2131558721;

        public static int item_after_call = 2131558722;

        public static int item_app_language = 2131558723;

        public static int item_block_numbers = 2131558724;

        public static int item_call_analytics = 2131558725;

        public static int item_call_button_default = 2131558726;

        public static int item_call_buttons = 2131558727;

        public static int item_call_log = 2131558728;

        public static int item_call_log_heading = 2131558729;

        public static int item_call_log_selected = 2131558730;

        public static int item_contact = 2131558731;

        public static int item_contact_email = 2131558732;

        public static int item_contact_header = 2131558733;

        public static int item_contact_options = 2131558734;

        public static int item_favorite_contact = 2131558735;

        public static int item_help = 2131558736;

        public static int item_help_answer = 2131558737;

        public static int item_intro = 2131558738;

        public static int item_manage_call = 2131558739;

        public static int item_navigation_menu = 2131558740;

        public static int item_nnounce_language = 2131558741;

        public static int item_permission_list = 2131558742;

        public static int item_phone_number = 2131558743;

        public static int item_quick_response_after_call = 2131558745;

        public static int item_quick_response = 2131558744;

        public static int item_quick_response_call = 2131558746;

        public static int item_ringtone = 2131558747;

        public static int item_setting_ads = 2131558748;

        public static int item_settings = 2131558749;

        public static int item_settings_heading = 2131558750;

        public static int item_settings_premium = 2131558751;

        public static int item_sim_list = 2131558752;

        public static int item_sms_received = 2131558753;

        public static int item_sms_sent = 2131558754;

        public static int item_sticky_header = 2131558755;

        public static int item_theme = 2131558756;

        public static int item_wallpaper = 2131558757;

        public static int layout_dialpad_in_call = 2131558759;

        public static int layout_language = 2131558761;

        public static int navigation_layout = 2131558901;

        public static int photo_wallpaper_fragment = 2131558918;

        public static int popup_filter_menu = 2131558919;

        public static int popup_menu = 2131558920;

        public static int shimmer_ad_banner = 2131558928;

        public static int shimmer_ad_native_big = 2131558929;

        public static int sheet_contact_list = 2131558926;

        public static int sheet_manage_call = 2131558927;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;

        public static int ic_launcher_foreground = 2131755009;

        public static int ic_launcher_round = 2131755010;
    }

    public static final class style {
        private style() {}

        public static int AddCallScreenTheme = 2132017152;

        public static int AppTheme_FullScreen = 2132017170;

        public static int Base_Theme_Contact = 2132017249;

        public static int CallScreenTheme = 2132017451;

        public static int CollapsedAppBar = 2132017455;

        public static int CustomCheckBox = 2132017456;

        public static int CustomSeekBar = 2132017457;

        public static int CustomSwitch = 2132017458;

        public static int ExpandAppBar = 2132017466;

        public static int FullScreenTheme = 2132017469;

        public static int TransparentTheme = 2132018000;

        public static int Theme_Contact = 2132017799;

        public static int _Contact_Tab_Text = 2132018385;

        public static int _Contact_dialog = 2132018386;

        public static int _contact_text_bold = 2132018387;

        public static int _contact_text_medium = 2132018388;

        public static int _contact_text_semi_bold = 2132018389;
    }

    public static final class font {
        private font() {}

        public static int poppins_bold = 2131296256;

        public static int poppins_medium = 2131296257;

        public static int poppins_regular = 2131296258;

        public static int poppins_semi_bold = 2131296259;
    }

    public static final class string {
        private string() {}

        public static int _10_seconds = 2131951617;

        public static int _15_minutes = 2131951618;

        public static int _1_minute = 2131951619;

        public static int _1_seconds = 2131951620;

        public static int _30_minutes = 2131951621;

        public static int _30_seconds = 2131951622;

        public static int _5_minutes = 2131951623;

        public static int about_us = 2131951651;

        public static int accessibility = 2131951653;

        public static int ad_app_id = 2131951655;

        public static int add = 2131951656;

        public static int add_quick_response = 2131951657;

        public static int add_to_contact = 2131951658;

        public static int after_setting_speed_dial_long_click_on_number_to_use_speed_dial_in_dialer_keypad_screen = 2131951661;

        public static int allow_permission = 2131951662;

        public static int allow_permission_for_make_calls_andmodified_contacts = 2131951663;

        public static int an_error_occurred_while_trying_to_send_the_message = 2131951664;

        public static int announce_duration = 2131951666;

        public static int announce_in_silent_mode = 2131951667;

        public static int announce_in_vibrate_mode = 2131951668;

        public static int announce_times = 2131951669;

        public static int announcer_not_supported_in_your_device = 2131951670;

        public static int answer = 2131951671;

        public static int app_default = 2131951672;

        public static int app_language = 2131951673;

        public static int app_name = 2131951674;

        public static int are_you_sure_you_want_to_bloc_this_number = 2131951689;

        public static int are_you_sure_you_want_to_deleted_selected_history_of = 2131951690;

        public static int block = 2131951743;

        public static int bluetooth = 2131951744;

        public static int blur = 2131951745;

        public static int call = 2131951753;

        public static int call_announcer = 2131951754;

        public static int call_announcer_language = 2131951755;

        public static int call_back_screen = 2131951756;

        public static int call_blocker = 2131951757;

        public static int call_buttons = 2131951758;

        public static int call_ended = 2131951759;

        public static int call_ending = 2131951760;

        public static int call_info = 2131951761;

        public static int call_logs = 2131951762;

        public static int call_screen_faq_1 = 2131951770;

        public static int call_screen_faq_1_answer_1 = 2131951771;

        public static int call_screen_faq_1_answer_2 = 2131951772;

        public static int call_screen_faq_2 = 2131951773;

        public static int call_screen_faq_2_answer_1 = 2131951774;

        public static int call_screen_faq_3 = 2131951775;

        public static int call_screen_faq_3_answer_1 = 2131951776;

        public static int call_screen_faq_3_answer_2 = 2131951777;

        public static int call_screen_faq_4 = 2131951778;

        public static int call_screen_faq_4_answer_1 = 2131951779;

        public static int call_screen_faq_4_answer_2 = 2131951780;

        public static int call_time_scheduled = 2131951781;

        public static int call_tool = 2131951782;

        public static int caller_found = 2131951783;

        public static int caller_screen = 2131951784;

        public static int can_not_delete_default_message = 2131951788;

        public static int can_t_talk_now_call_me_later = 2131951789;

        public static int can_t_talk_right_now = 2131951790;

        public static int cancel = 2131951791;

        public static int cencel = 2131951792;

        public static int check_box_text = 2131951796;

        public static int choose_from_gallery = 2131951797;

        public static int choose_language = 2131951798;

        public static int choose_ringtone_from_files = 2131951799;

        public static int click_on_number_to_add_speed_dial = 2131951801;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951805;

        public static int conference = 2131951847;

        public static int contact = 2131951848;

        public static int contact_added_into_block_list = 2131951849;

        public static int contact_has_no_phone_number = 2131951850;

        public static int contact_not_saved_in_phone_book = 2131951851;

        public static int contact_photo_on_call = 2131951852;

        public static int contact_remove_from_block_list = 2131951853;

        public static int contacts = 2131951854;

        public static int dark = 2131951858;

        public static int dark_mode = 2131951859;

        public static int decline = 2131951860;

        public static int default_launch_screen = 2131951862;

        public static int delay_between_announcement = 2131951865;

        public static int delete_confirm = 2131951866;

        public static int delete_contact = 2131951867;

        public static int delete_history = 2131951868;

        public static int delete_history_all = 2131951869;

        public static int delete_photo = 2131951870;

        public static int dialing = 2131951880;

        public static int edit = 2131951899;

        public static int edit_contact = 2131951900;

        public static int email = 2131951901;

        public static int enable_dtmf_tone = 2131951902;

        public static int english_united_states = 2131951903;

        public static int entertaiment = 2131951904;

        public static int fake_call = 2131951912;

        public static int fake_call_setting = 2131951913;

        public static int favorite = 2131951917;

        public static int feedback = 2131951920;

        public static int flash_on_call = 2131951921;

        public static int gcm_defaultSenderId = 2131951922;

        public static int general = 2131951923;

        public static int general_setting = 2131951924;

        public static int go_premium = 2131951926;

        public static int google_api_key = 2131951927;

        public static int google_app_id = 2131951928;

        public static int google_crash_reporting_api_key = 2131951929;

        public static int google_storage_bucket = 2131951930;

        public static int help = 2131951931;

        public static int help_us_to_identify_incoming_call_status = 2131951932;

        public static int hide_keypad = 2131951934;

        public static int history = 2131951935;

        public static int i_am_busy = 2131951936;

        public static int i_ii_call_you_later = 2131951937;

        public static int i_m_on_my_way = 2131951938;

        public static int import_from_contact = 2131951940;

        public static int info = 2131951943;

        public static int intro1_desc = 2131951948;

        public static int intro1_title = 2131951949;

        public static int intro2_desc = 2131951950;

        public static int intro2_title = 2131951951;

        public static int intro3_desc = 2131951952;

        public static int intro3_title = 2131951953;

        public static int intro4_desc = 2131951954;

        public static int intro4_title = 2131951955;

        public static int intro_desc_1 = 2131951956;

        public static int intro_desc_2 = 2131951957;

        public static int intro_desc_3 = 2131951958;

        public static int intro_title_1 = 2131951959;

        public static int intro_title_2 = 2131951960;

        public static int intro_title_3 = 2131951961;

        public static int is_calling = 2131951962;

        public static int keyboard = 2131951964;

        public static int lang_Arabic = 2131951965;

        public static int lang_French = 2131951966;

        public static int lang_German = 2131951967;

        public static int lang_Indian = 2131951968;

        public static int lang_Indonesia = 2131951969;

        public static int lang_Japanese = 2131951970;

        public static int lang_Korean = 2131951971;

        public static int lang_Russian = 2131951972;

        public static int lang_Spanish = 2131951973;

        public static int lang_Vietnamese = 2131951974;

        public static int lang_chinese = 2131951975;

        public static int lang_english = 2131951976;

        public static int lang_portugal = 2131951977;

        public static int lang_turkish = 2131951978;

        public static int light = 2131951979;

        public static int light_off_time = 2131951980;

        public static int light_on_time = 2131951981;

        public static int make_contact_as_your_default_caller_id_spam_app_by_clicking_below_button = 2131952063;

        public static int manage_speed_dial = 2131952064;

        public static int message = 2131952130;

        public static int name = 2131952194;

        public static int no = 2131952201;

        public static int no_contact_found_in_this_account = 2131952202;

        public static int no_email_found_in_this_contact = 2131952203;

        public static int not_supported_in_your_device = 2131952205;

        public static int number_of_time_to_announce = 2131952209;

        public static int ok = 2131952220;

        public static int older = 2131952221;

        public static int on_hold = 2131952222;

        public static int ongoing_call = 2131952223;

        public static int options = 2131952224;

        public static int or = 2131952225;

        public static int other = 2131952226;

        public static int others = 2131952227;

        public static int overlay = 2131952228;

        public static int personalization = 2131952234;

        public static int phone = 2131952235;

        public static int phone_numbers = 2131952236;

        public static int phone_status = 2131952237;

        public static int pitch = 2131952238;

        public static int play_ringtone = 2131952239;

        public static int please_add_contact_name = 2131952240;

        public static int please_add_contact_number = 2131952241;

        public static int please_enter_message = 2131952242;

        public static int please_enter_mobile_number = 2131952243;

        public static int please_read_and_accept_our_privacy_policy_before_other_action = 2131952245;

        public static int pp = 2131952246;

        public static int privacy_policy = 2131952247;

        public static int private_number = 2131952248;

        public static int project_id = 2131952249;

        public static int quick_response = 2131952250;

        public static int rate_on_google_play = 2131952253;

        public static int rate_us = 2131952255;

        public static int reject = 2131952257;

        public static int remind_me = 2131952258;

        public static int resume = 2131952261;

        public static int ringtone_set_successfully = 2131952262;

        public static int ringtones = 2131952263;

        public static int save = 2131952271;

        public static int say_after = 2131952272;

        public static int say_before = 2131952273;

        public static int schedule_call = 2131952274;

        public static int search_contacts = 2131952275;

        public static int search_here = 2131952276;

        public static int select_account = 2131952281;

        public static int select_contact = 2131952282;

        public static int select_language = 2131952283;

        public static int select_sim = 2131952284;

        public static int selected_account = 2131952286;

        public static int set_as_default = 2131952287;

        public static int set_ringtone = 2131952288;

        public static int settings = 2131952289;

        public static int share = 2131952290;

        public static int share_contact = 2131952291;

        public static int share_via = 2131952292;

        public static int sim_preference = 2131952295;

        public static int slide_to_answer = 2131952296;

        public static int sound_vibration = 2131952298;

        public static int speak_language = 2131952299;

        public static int speak_unknown_number = 2131952300;

        public static int speake_caller_name = 2131952301;

        public static int speaker = 2131952302;

        public static int speech_rate = 2131952303;

        public static int speed_dial = 2131952304;

        public static int speed_dial_added = 2131952305;

        public static int speed_dial_not_set_on_this_number = 2131952306;

        public static int splash_desc = 2131952307;

        public static int string_today = 2131952312;

        public static int string_yesterday = 2131952313;

        public static int system_default = 2131952316;

        public static int system_wallpaper = 2131952317;

        public static int test = 2131952320;

        public static int test_off = 2131952321;

        public static int test_on = 2131952322;

        public static int test_text = 2131952323;

        public static int to_reading_call_logs_for_user = 2131952328;

        public static int to_reading_contacts_for_user = 2131952329;

        public static int to_show_content_over_the_another_app = 2131952330;

        public static int tools = 2131952331;

        public static int tt_txt_skip = 2131952449;

        public static int txt_analytics_call_response_rate = 2131952458;

        public static int txt_analytics_call_the_most = 2131952459;

        public static int txt_analytics_contact_reachability = 2131952460;

        public static int txt_analytics_last_connected = 2131952461;

        public static int txt_analytics_missed_call = 2131952462;

        public static int txt_analytics_new_contact = 2131952463;

        public static int txt_analytics_total_phone_call = 2131952464;

        public static int txt_call_analytics = 2131952465;

        public static int txt_call_analytics_dialog_title = 2131952466;

        public static int txt_calling_customization = 2131952467;

        public static int txt_chart = 2131952468;

        public static int txt_continue = 2131952469;

        public static int txt_data = 2131952470;

        public static int txt_enable = 2131952471;

        public static int txt_format = 2131952472;

        public static int txt_icontact = 2131952473;

        public static int txt_loading_please_wait = 2131952474;

        public static int txt_next = 2131952475;

        public static int txt_no_call_history = 2131952476;

        public static int txt_privacy_policy = 2131952477;

        public static int txt_start = 2131952478;

        public static int txt_submit = 2131952479;

        public static int txt_swipe_to_next = 2131952480;

        public static int txt_this_action = 2131952481;

        public static int txt_view_full_report = 2131952482;

        public static int txt_your_call_log_today = 2131952483;

        public static int type_custom = 2131952484;

        public static int unblock = 2131952486;

        public static int unknown = 2131952488;

        public static int unknown_caller = 2131952489;

        public static int upgrade_to_premium_package = 2131952490;

        public static int use_default_ringtone = 2131952491;

        public static int video = 2131952492;

        public static int voicemail = 2131952493;

        public static int wallpapers = 2131952496;

        public static int whatsapp = 2131952502;

        public static int whatsapp_is_not_installed_on_this_device = 2131952503;

        public static int yes = 2131952504;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132148227;

        public static int data_extraction_rules = 2132148229;

        public static int provider_paths = 2132148232;
    }
}
