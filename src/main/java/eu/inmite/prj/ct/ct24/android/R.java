package eu.inmite.prj.ct.ct24.android;

public final class R {

    public static final class bool {
        public static int isTablet = 2131034118;

        private bool() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int accent_20 = 2131099674;
        public static int appBackground = 2131099679;
        public static int black = 2131099684;
        public static int default_background = 2131099731;
        public static int ic_launcher_bg = 2131099827;
        public static int inactiveIconTint = 2131099828;
        public static int lighterText = 2131099829;
        public static int normalText = 2131100673;
        public static int onBgSecondary = 2131100677;
        public static int primary = 2131100679;
        public static int purple_200 = 2131100688;
        public static int purple_500 = 2131100689;
        public static int purple_700 = 2131100690;
        public static int statusBar = 2131100697;
        public static int surface = 2131100698;
        public static int teal_200 = 2131100705;
        public static int teal_700 = 2131100706;
        public static int white = 2131100715;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_about_app_1 = 2131231054;
        public static int ic_about_app_2 = 2131231055;
        public static int ic_about_app_3 = 2131231056;
        public static int ic_about_app_4 = 2131231057;
        public static int ic_about_app_5 = 2131231058;
        public static int ic_about_app_notifications = 2131231059;
        public static int ic_app_logo = 2131231060;
        public static int ic_arrow_left = 2131231062;
        public static int ic_arrow_up_small = 2131231063;
        public static int ic_audio_only = 2131231064;
        public static int ic_bookmark = 2131231067;
        public static int ic_bookmark_outline = 2131231068;
        public static int ic_camera = 2131231075;
        public static int ic_caption_style_dark = 2131231076;
        public static int ic_caption_style_light = 2131231077;
        public static int ic_check_mark = 2131231078;
        public static int ic_chevron_down = 2131231080;
        public static int ic_chevron_left = 2131231081;
        public static int ic_chevron_right = 2131231082;
        public static int ic_chevron_up = 2131231083;
        public static int ic_close = 2131231087;
        public static int ic_connection_offline = 2131231088;
        public static int ic_ct24_logo_color = 2131231089;
        public static int ic_ct24_logo_white = 2131231090;
        public static int ic_download = 2131231093;
        public static int ic_download_filled = 2131231094;
        public static int ic_exclamation_mark = 2131231095;
        public static int ic_file = 2131231098;
        public static int ic_flash = 2131231099;
        public static int ic_font_size = 2131231100;
        public static int ic_font_size_thin = 2131231101;
        public static int ic_headphones = 2131231136;
        public static int ic_home = 2131231137;
        public static int ic_home_filled = 2131231138;
        public static int ic_icon_forceupdate_dark = 2131231139;
        public static int ic_icon_forceupdate_light = 2131231140;
        public static int ic_kebab = 2131231143;
        public static int ic_launcher_background = 2131231145;
        public static int ic_launcher_foreground = 2131231146;
        public static int ic_logo_only_24 = 2131231148;
        public static int ic_news = 2131231295;
        public static int ic_pinned_small = 2131231297;
        public static int ic_play = 2131231298;
        public static int ic_play_badge = 2131231299;
        public static int ic_play_badge_red = 2131231300;
        public static int ic_play_restricted = 2131231301;
        public static int ic_profile_circle = 2131231305;
        public static int ic_refresh = 2131231306;
        public static int ic_reorder = 2131231307;
        public static int ic_report_error = 2131231308;
        public static int ic_settings = 2131231312;
        public static int ic_share = 2131231313;
        public static int ic_square_and_pencil = 2131231314;
        public static int ic_success_round = 2131231315;
        public static int ic_television_play = 2131231316;
        public static int ic_timeshift = 2131231317;
        public static int img_article_temp = 2131231328;
        public static int img_opener_placeholder = 2131231329;
        public static int img_opener_temp = 2131231330;
        public static int img_placeholder_article = 2131231331;
        public static int opener_tablet_land = 2131231512;
        public static int opener_tablet_port = 2131231513;
        public static int placeholder_dark = 2131231515;
        public static int placeholder_light = 2131231516;
        public static int widget_preview_live = 2131231564;
        public static int widget_preview_news = 2131231565;
        public static int ic_button_arrow_back = 2131231608;
        public static int ic_close_main = 2131231609;
        public static int ic_menu = 2131231610;
        public static int ic_play_video_black = 2131231611;
        public static int unfold = 2131231612;

        private drawable() {
        }
    }

    public static final class font {
        public static int sourcesanspro_black = 2131296257;
        public static int sourcesanspro_blackitalic = 2131296258;
        public static int sourcesanspro_bold = 2131296259;
        public static int sourcesanspro_bolditalic = 2131296260;
        public static int sourcesanspro_extralight = 2131296261;
        public static int sourcesanspro_extralightitalic = 2131296262;
        public static int sourcesanspro_italic = 2131296263;
        public static int sourcesanspro_light = 2131296264;
        public static int sourcesanspro_lightitalic = 2131296265;
        public static int sourcesanspro_regular = 2131296266;
        public static int sourcesanspro_semibold = 2131296267;
        public static int sourcesanspro_semibolditalic = 2131296268;
        public static int tvsansscreen_bold = 2131296269;
        public static int tvsansscreen_medium = 2131296270;
        public static int tvsansscreen_regular = 2131296271;
        public static int tvslab_bold = 2131296272;
        public static int tvslab_light = 2131296273;
        public static int tvslab_medium = 2131296274;
        public static int tvslab_regular = 2131296275;

        private font() {
        }
    }

    public static final class id {
        public static int nav_flash = 2131362909;
        public static int nav_my = 2131362910;
        public static int nav_news = 2131362911;
        public static int nav_podcasts = 2131362912;
        public static int nav_tv = 2131362913;
        public static int widget_button = 2131363168;
        public static int widget_text = 2131363170;
        public static int nav_host_fragment = 2131363433;

        private id() {
        }
    }

    public static final class layout {
        public static int widget_layout = 2131559720;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class menu {
        public static int bottom_nav = 2131689472;

        private menu() {
        }
    }

    public static final class string {
        public static int about_app_button_decide_later = 2131951659;
        public static int about_app_button_enable_notifications = 2131951660;
        public static int about_app_button_show_more = 2131951661;
        public static int about_app_button_skip = 2131951662;
        public static int about_app_content_description_1 = 2131951663;
        public static int about_app_content_description_2 = 2131951664;
        public static int about_app_content_description_3 = 2131951665;
        public static int about_app_content_description_4 = 2131951666;
        public static int about_app_content_description_5 = 2131951667;
        public static int about_app_content_title_1 = 2131951668;
        public static int about_app_content_title_2 = 2131951669;
        public static int about_app_content_title_3 = 2131951670;
        public static int about_app_content_title_4 = 2131951671;
        public static int about_app_content_title_5 = 2131951672;
        public static int about_app_title = 2131951673;
        public static int about_app_welcome_description = 2131951674;
        public static int about_app_welcome_title = 2131951675;
        public static int accessibility_article_authors = 2131951676;
        public static int accessibility_article_detail_close_text_resize = 2131951677;
        public static int accessibility_article_detail_tag = 2131951678;
        public static int accessibility_article_detail_updated_x_hours_ago = 2131951679;
        public static int accessibility_article_detail_updated_x_min_ago = 2131951680;
        public static int accessibility_article_published = 2131951681;
        public static int accessibility_article_updated = 2131951682;
        public static int accessibility_authors = 2131951683;
        public static int accessibility_gallery_item_sum = 2131951684;
        public static int accessibility_image = 2131951685;
        public static int accessibility_link = 2131951686;
        public static int accessibility_my_drag_handle = 2131951687;
        public static int accessibility_not_selected = 2131951688;
        public static int accessibility_play_video = 2131951689;
        public static int accessibility_published = 2131951690;
        public static int accessibility_quote = 2131951691;
        public static int accessibility_remove_from_favorites = 2131951692;
        public static int accessibility_save_to_favorites = 2131951693;
        public static int accessibility_section = 2131951694;
        public static int accessibility_section_settings = 2131951695;
        public static int accessibility_selected = 2131951696;
        public static int accessibility_show_more = 2131951697;
        public static int accessibility_show_more_actions = 2131951698;
        public static int accessibility_tv_play_audio_only = 2131951699;
        public static int accessibility_tv_play_from_start = 2131951700;
        public static int accessibility_tv_play_live = 2131951701;
        public static int accessibility_updated = 2131951702;
        public static int accessibility_video_play = 2131951703;
        public static int app_name = 2131951708;
        public static int article_detail_accessibility_article = 2131951710;
        public static int article_detail_article_removed_from_my = 2131951711;
        public static int article_detail_article_saved_to_my = 2131951712;
        public static int article_detail_gallery = 2131951713;
        public static int article_detail_header = 2131951714;
        public static int article_detail_image_description_with_source = 2131951715;
        public static int article_detail_link = 2131951716;
        public static int article_detail_main_news_ct24 = 2131951717;
        public static int article_detail_news_from_section = 2131951718;
        public static int article_detail_published_under = 2131951719;
        public static int article_detail_share_message = 2131951720;
        public static int article_detail_source = 2131951721;
        public static int article_detail_updated_now = 2131951722;
        public static int article_detail_updated_today_at = 2131951723;
        public static int article_detail_updated_x_hours_ago = 2131951724;
        public static int article_detail_updated_x_min_ago = 2131951725;
        public static int article_detail_updated_yesterday = 2131951726;
        public static int article_detail_updated_yesterday_at = 2131951727;
        public static int bottom_sheet_change_font_size = 2131951729;
        public static int bottom_sheet_share_article = 2131951730;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951794;
        public static int com_google_firebase_crashlytics_version_control_info = 2131951795;
        public static int component_gallery_more_photos_4under = 2131951820;
        public static int component_gallery_more_photos_5more = 2131951821;
        public static int component_quote_source = 2131951822;
        public static int cookies_active = 2131951833;
        public static int cookies_active_always = 2131951834;
        public static int cookies_analytics_description = 2131951835;
        public static int cookies_analytics_title = 2131951836;
        public static int cookies_button_agree = 2131951837;
        public static int cookies_button_decline_all = 2131951838;
        public static int cookies_button_settings = 2131951839;
        public static int cookies_consent_id = 2131951840;
        public static int cookies_description_part1 = 2131951841;
        public static int cookies_description_part2 = 2131951842;
        public static int cookies_description_part3_link = 2131951843;
        public static int cookies_marketing_description = 2131951844;
        public static int cookies_marketing_title = 2131951845;
        public static int cookies_not_active = 2131951846;
        public static int cookies_preferences_description = 2131951847;
        public static int cookies_preferences_title = 2131951848;
        public static int cookies_sdk_list = 2131951849;
        public static int cookies_technical_description = 2131951850;
        public static int cookies_technical_title = 2131951851;
        public static int cookies_title = 2131951852;
        public static int debug_Screen_specification = 2131951853;
        public static int debug_screen_delete = 2131951854;
        public static int debug_screen_show = 2131951855;
        public static int debug_screen_title = 2131951856;
        public static int default_web_client_id = 2131951860;
        public static int error_common_error_fallback_message = 2131951864;
        public static int error_server_error_message = 2131951883;
        public static int error_server_error_title = 2131951884;
        public static int error_server_unreachable_message = 2131951885;
        public static int error_server_unreachable_title = 2131951886;
        public static int firebase_database_url = 2131951943;
        public static int flash_news_header_long = 2131951944;
        public static int flash_news_refresh_button_1_message = 2131951945;
        public static int flash_news_refresh_button_2_to_4_messages = 2131951946;
        public static int flash_news_refresh_button_5_and_more_messages = 2131951947;
        public static int force_update_button_update = 2131951948;
        public static int force_update_error_opening_store = 2131951949;
        public static int force_update_fallback_message = 2131951950;
        public static int force_update_fallback_title = 2131951951;
        public static int force_update_header = 2131951952;
        public static int gcm_defaultSenderId = 2131951953;
        public static int general_add_article_to_my = 2131951954;
        public static int general_back = 2131951955;
        public static int general_cancel = 2131951956;
        public static int general_close = 2131951957;
        public static int general_continue = 2131951958;
        public static int general_disabled = 2131951959;
        public static int general_download = 2131951960;
        public static int general_download_again = 2131951961;
        public static int general_less = 2131951962;
        public static int general_live = 2131951963;
        public static int general_more = 2131951964;
        public static int general_next = 2131951965;
        public static int general_no = 2131951966;
        public static int general_ok = 2131951967;
        public static int general_open = 2131951968;
        public static int general_remove = 2131951969;
        public static int general_remove_article_from_my = 2131951970;
        public static int general_select = 2131951971;
        public static int general_share_article = 2131951972;
        public static int general_to_download = 2131951973;
        public static int general_today = 2131951974;
        public static int general_try_again = 2131951975;
        public static int general_understand = 2131951976;
        public static int general_webpage = 2131951977;
        public static int general_yes = 2131951978;
        public static int google_api_key = 2131951982;
        public static int google_app_id = 2131951983;
        public static int google_crash_reporting_api_key = 2131951984;
        public static int google_storage_bucket = 2131951985;
        public static int live_widget_error = 2131951993;
        public static int live_widget_play = 2131951994;
        public static int livestream_ct24 = 2131951995;
        public static int my_section_add_article_to_my = 2131952212;
        public static int my_section_remove_article_from_my = 2131952213;
        public static int nav_flash_news = 2131952216;
        public static int nav_my = 2131952217;
        public static int nav_news = 2131952218;
        public static int nav_podcasts = 2131952219;
        public static int nav_tv = 2131952222;
        public static int news_filtered_flash_news_title = 2131952224;
        public static int news_new_data_disclaimer_header = 2131952225;
        public static int news_old_data_disclaimer_body = 2131952226;
        public static int news_old_data_disclaimer_header = 2131952227;
        public static int news_widget_empty = 2131952228;
        public static int news_widget_error = 2131952229;
        public static int news_widget_main_news = 2131952230;
        public static int player_settings_audio_track = 2131952238;
        public static int player_settings_autoplay = 2131952239;
        public static int player_settings_playback_speed = 2131952240;
        public static int player_settings_playback_speed_0_25x = 2131952241;
        public static int player_settings_playback_speed_1_25x = 2131952242;
        public static int player_settings_playback_speed_1_5x = 2131952243;
        public static int player_settings_playback_speed_1x = 2131952244;
        public static int player_settings_playback_speed_1x_selected = 2131952245;
        public static int player_settings_playback_speed_2x = 2131952246;
        public static int player_settings_report_error = 2131952247;
        public static int player_settings_sign_language = 2131952248;
        public static int player_settings_subtitles = 2131952249;
        public static int player_settings_subtitles_appearance = 2131952250;
        public static int player_settings_subtitles_appearance_big = 2131952251;
        public static int player_settings_subtitles_appearance_medium = 2131952252;
        public static int player_settings_subtitles_appearance_small = 2131952253;
        public static int player_settings_video_quality = 2131952254;
        public static int player_settings_wifi_dialog_description = 2131952255;
        public static int player_settings_wifi_dialog_not_now = 2131952256;
        public static int player_settings_wifi_dialog_play = 2131952257;
        public static int player_settings_wifi_dialog_title = 2131952258;
        public static int potemkin_livestream_ct24 = 2131952259;
        public static int potemkin_message_fallback = 2131952260;
        public static int potemkin_play_live = 2131952261;
        public static int potemkin_title_fallback = 2131952262;
        public static int potemkin_try_again = 2131952263;
        public static int project_id = 2131952264;
        public static int queue_choose_subsection_fallback = 2131952265;
        public static int queue_opener_more_about_topic_fallback = 2131952266;
        public static int settings_accessibility_item_button = 2131952274;
        public static int settings_accessibility_item_description = 2131952275;
        public static int settings_autoplay = 2131952276;
        public static int settings_autoplay_off = 2131952277;
        public static int settings_autoplay_on = 2131952278;
        public static int settings_dark_mode_dark = 2131952279;
        public static int settings_dark_mode_light = 2131952280;
        public static int settings_dark_mode_system = 2131952281;
        public static int settings_dark_mode_title = 2131952282;
        public static int settings_header = 2131952283;
        public static int settings_menu_order_header = 2131952284;
        public static int settings_menu_order_instruction = 2131952285;
        public static int settings_menu_order_reset = 2131952286;
        public static int settings_no_browser_found = 2131952287;
        public static int settings_notifications_all = 2131952288;
        public static int settings_notifications_breaking = 2131952289;
        public static int settings_notifications_breaking_description = 2131952290;
        public static int settings_notifications_breaking_title = 2131952291;
        public static int settings_notifications_daily_summary_description = 2131952292;
        public static int settings_notifications_daily_summary_title = 2131952293;
        public static int settings_notifications_description = 2131952294;
        public static int settings_notifications_other_description = 2131952295;
        public static int settings_notifications_other_title = 2131952296;
        public static int settings_notifications_permission_dialog_go_to_settings = 2131952297;
        public static int settings_notifications_permission_dialog_header = 2131952298;
        public static int settings_notifications_permission_dialog_text = 2131952299;
        public static int settings_notifications_section_important_title = 2131952300;
        public static int settings_notifications_section_overview_title = 2131952301;
        public static int settings_notifications_title = 2131952302;
        public static int settings_playback_video_quality_highest = 2131952303;
        public static int settings_playback_video_quality_highest_short = 2131952304;
        public static int settings_playback_video_quality_low = 2131952305;
        public static int settings_playback_video_quality_low_short = 2131952306;
        public static int settings_playback_video_quality_lowest = 2131952307;
        public static int settings_playback_video_quality_lowest_short = 2131952308;
        public static int settings_playback_video_quality_medium = 2131952309;
        public static int settings_playback_video_quality_medium_short = 2131952310;
        public static int settings_playback_video_quality_mobile_settings_title = 2131952311;
        public static int settings_playback_video_quality_title = 2131952312;
        public static int settings_playback_video_quality_wifi = 2131952313;
        public static int settings_playback_video_quality_wifi_only_subtitle = 2131952314;
        public static int settings_playback_video_quality_wifi_only_title = 2131952315;
        public static int settings_privacy_title = 2131952316;
        public static int settings_report_error = 2131952317;
        public static int settings_saved_articles_empty_message = 2131952318;
        public static int settings_saved_articles_empty_title = 2131952319;
        public static int settings_saved_articles_loading_error = 2131952320;
        public static int settings_saved_articles_title = 2131952321;
        public static int settings_saved_articles_title_with_number = 2131952322;
        public static int settings_sections_subtitle = 2131952323;
        public static int settings_sections_title = 2131952324;
        public static int settings_text_size_example_big = 2131952325;
        public static int settings_text_size_example_medium = 2131952326;
        public static int settings_text_size_example_small = 2131952327;
        public static int settings_text_size_title = 2131952328;
        public static int settings_version_version_number = 2131952329;
        public static int temp_audio_track = 2131952342;
        public static int temp_subtitles = 2131952343;
        public static int temp_video_quality = 2131952344;
        public static int text_stream_loading_not_successful = 2131952346;
        public static int text_stream_message_pinned = 2131952347;
        public static int tv_section_buttom_audio_only = 2131952350;
        public static int tv_section_buttom_from_start = 2131952351;
        public static int tv_section_button_live = 2131952352;
        public static int tv_section_coming_next = 2131952353;
        public static int tv_section_extra_streams = 2131952354;
        public static int tv_section_now_streaming = 2131952355;
        public static int tv_section_refresh_not_successful = 2131952356;
        public static int video_general_expire_in = 2131952357;
        public static int video_general_no_licence = 2131952358;
        public static int video_play = 2131952359;
        public static int videogrid_screen_general_error = 2131952360;
        public static int whats_new_description = 2131952361;
        public static int whats_new_title = 2131952362;
        public static int widget_error_try_again_later = 2131952363;
        public static int article_detail_related_articles = 2131952364;
        public static int button_play = 2131952365;
        public static int categories_show_all = 2131952366;
        public static int chooser_cancel = 2131952367;
        public static int chooser_select = 2131952368;
        public static int continue_play_on_data_confirm = 2131952369;
        public static int continue_play_on_data_dismiss = 2131952370;
        public static int continue_play_on_data_text = 2131952371;
        public static int continue_play_on_data_title = 2131952372;
        public static int generic_close = 2131952373;
        public static int news_menu_settings = 2131952374;

        private string() {
        }
    }

    public static final class style {
        public static int ThemeOverlay_App_BottomNavigationView = 2132017949;
        public static int ThemeOverlay_App_NavigationRailView = 2132017950;
        public static int Theme_CT24 = 2132017860;
        public static int Widget_App_BottomNavigationView = 2132018073;
        public static int Widget_App_NavigationRailView = 2132018074;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int live_widget_info = 2132148226;
        public static int news_widget_info = 2132148231;

        private xml() {
        }
    }

    private R() {
    }
}
