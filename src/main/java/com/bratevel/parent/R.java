package com.bratevel.parent;

public final class R {

    private R() {}

    public static final class color {
        
        public static final int black = 0x7f060028;
        
        public static final int button_yellow = 0x7f060041;
        
        public static final int font_black = 0x7f0600b7;
        
        public static final int font_gray = 0x7f0600b8;
        
        public static final int gray = 0x7f0600be;
        
        public static final int header_color = 0x7f0600c1;
        
        public static final int purple_200 = 0x7f060169;
        
        public static final int purple_500 = 0x7f06016a;
        
        public static final int purple_700 = 0x7f06016b;
        
        public static final int teal_200 = 0x7f060187;
        
        public static final int teal_700 = 0x7f060188;
        
        public static final int theme_bg = 0x7f06018f;
        
        public static final int top_bar_color = 0x7f060199;
        
        public static final int top_found_color = 0x7f06019a;
        
        public static final int white = 0x7f0601bf;
        
        public static final int yellow = 0x7f060213;
        
        private color() {}
    }
    
    public static final class dimen {
        
        public static final int fab_margin = 0x7f070137;
        
        private dimen() {}
    }
    
    public static final class drawable {
        
        public static final int bg_login = 0x7f080077;
        
        public static final int ic_launcher = 0x7f0800e9;
        
        public static final int ic_launcher_background = 0x7f0800ea;
        
        public static final int ic_launcher_round = 0x7f0800ec;
        
        public static final int ic_camera = 0x7f0800e2;
        
        public static final int ic_logo_red_background = 0x7f0800ed;
        
        public static final int ic_switch_camera = 0x7f0800f2;
        
        public static final int login_bg = 0x7f0800fe;
        
        public static final int nav_icon_back_black = 0x7f080125;
        
        public static final int radio_green = 0x7f08017d;
        
        public static final int shape_button_yellow = 0x7f0801c7;
        
        public static final int shape_radius_yellow = 0x7f0801dd;
        
        public static final int shape_radius_theme = 0x7f0801dc;
        
        public static final int shape_radius_gray = 0x7f0801db;
        
        public static final int shape_radius_border_yellow = 0x7f0801da;
        
        public static final int shape_radius_border_gray = 0x7f0801d9;
        
        public static final int shape_radius_black = 0x7f0801d8;
        
        public static final int shape_card_yellow = 0x7f0801cb;
        
        public static final int shape_card_white = 0x7f0801ca;
        
        public static final int shape_card_theme = 0x7f0801c9;
        
        public static final int shape_card_large_white = 0x7f0801c8;
        
        public static final int shape_border_gray = 0x7f0801c6;
        
        public static final int shape_login_button = 0x7f0801d3;
        
        public static final int shape_login_container = 0x7f0801d4;
        
        public static final int shape_login_iniput = 0x7f0801d5;
        
        public static final int shape_round_yellow = 0x7f0801df;
        
        public static final int shape_round_red = 0x7f0801de;
        
        public static final int shape_search_view = 0x7f0801e0;
        
        public static final int shape_sms_input_gray = 0x7f0801e1;
        
        public static final int shape_sms_input_green = 0x7f0801e2;
        
        public static final int login_title = 0x7f080100;
        
        public static final int login_img = 0x7f0800ff;
        
        public static final int ic_launcher_foreground = 0x7f0800eb;
        
        public static final int selector_tab_baby_icon = 0x7f0801bf;
        
        public static final int selector_tab_development_icon = 0x7f0801c0;
        
        public static final int selector_tab_find_icon = 0x7f0801c1;
        
        public static final int selector_tab_home_icon = 0x7f0801c2;
        
        public static final int selector_tab_mine_icon = 0x7f0801c3;
        
        public static final int selector_action_button = 0x7f0801ae;
        
        public static final int selector_radio_check = 0x7f0801bc;
        
        public static final int selector_sms_input = 0x7f0801bd;
        
        private drawable() {}
    }
    
    public static final class id {
        
        public static final int FirstFragment = 0x7f0a0014;
        
        public static final int SecondFragment = 0x7f0a002c;
        
        public static final int about_app = 0x7f0a0033;
        
        public static final int action_FirstFragment_to_SecondFragment = 0x7f0a0059;
        
        public static final int action_SecondFragment_to_FirstFragment = 0x7f0a005a;
        
        public static final int action_bar = 0x7f0a005b;
        
        public static final int action_button = 0x7f0a0062;
        
        public static final int action_success_icon = 0x7f0a006d;
        
        public static final int action_success_text = 0x7f0a006e;
        
        public static final int agreement1 = 0x7f0a0093;
        
        public static final int agreement2 = 0x7f0a0094;
        
        public static final int agreement3 = 0x7f0a0095;
        
        public static final int agreement4 = 0x7f0a0096;
        
        public static final int agreement5 = 0x7f0a0097;
        
        public static final int agreement6 = 0x7f0a0098;
        
        public static final int agreement = 0x7f0a0092;
        
        public static final int arc_loading = 0x7f0a00b7;
        
        public static final int baby_list = 0x7f0a00c4;
        
        public static final int baby_not_bind = 0x7f0a00c5;
        
        public static final int baby_bind = 0x7f0a00c3;
        
        public static final int baby_switch = 0x7f0a00c6;
        
        public static final int bindBabyNow = 0x7f0a00f0;
        
        public static final int bind_baby = 0x7f0a00f1;
        
        public static final int bind_baby_button = 0x7f0a00f2;
        
        public static final int bind_other = 0x7f0a00f3;
        
        public static final int bottom_nav_container = 0x7f0a0100;
        
        public static final int cancel_button = 0x7f0a0156;
        
        public static final int cancel_capture = 0x7f0a0157;
        
        public static final int cancel_image = 0x7f0a0158;
        
        public static final int cancel_user = 0x7f0a0159;
        
        public static final int check_agreement1 = 0x7f0a0168;
        
        public static final int check_agreement2 = 0x7f0a0169;
        
        public static final int check_button = 0x7f0a016a;
        
        public static final int child_age = 0x7f0a016e;
        
        public static final int child_header_pic1 = 0x7f0a0170;
        
        public static final int child_header_pic = 0x7f0a016f;
        
        public static final int child_name = 0x7f0a0171;
        
        public static final int class_list = 0x7f0a017f;
        
        public static final int class_name = 0x7f0a0180;
        
        public static final int clear_cache = 0x7f0a0182;
        
        public static final int cloud_disk_state = 0x7f0a0189;
        
        public static final int cloud_disk1 = 0x7f0a0188;
        
        public static final int comments_num = 0x7f0a018c;
        
        public static final int comments_tag = 0x7f0a018d;
        
        public static final int confirm_button = 0x7f0a018f;
        
        public static final int container_scroll_view = 0x7f0a0193;
        
        public static final int container_webview = 0x7f0a0194;
        
        public static final int container_app = 0x7f0a0192;
        
        public static final int cover = 0x7f0a01a6;
        
        public static final int crop_image_view = 0x7f0a01c0;
        
        public static final int cust_server = 0x7f0a01c3;
        
        public static final int delete_keyword = 0x7f0a01d3;
        
        public static final int exit_login = 0x7f0a0225;
        
        public static final int found_container = 0x7f0a0248;
        
        public static final int fragment_layout = 0x7f0a024f;
        
        public static final int frame_of_nav = 0x7f0a0250;
        
        public static final int go_back = 0x7f0a025b;
        
        public static final int good_friends = 0x7f0a025d;
        
        public static final int grade_list = 0x7f0a025e;
        
        public static final int home_bottom = 0x7f0a027b;
        
        public static final int home_menu10 = 0x7f0a02e0;
        
        public static final int home_menu11 = 0x7f0a02e1;
        
        public static final int home_menu12 = 0x7f0a02e2;
        
        public static final int home_menu13 = 0x7f0a02e3;
        
        public static final int home_menu1 = 0x7f0a02df;
        
        public static final int home_menu2 = 0x7f0a02e4;
        
        public static final int home_menu3 = 0x7f0a02e5;
        
        public static final int home_menu4 = 0x7f0a02e6;
        
        public static final int home_menu5 = 0x7f0a02e7;
        
        public static final int home_menu6 = 0x7f0a02e8;
        
        public static final int home_menu7 = 0x7f0a02e9;
        
        public static final int home_menu8 = 0x7f0a02ea;
        
        public static final int home_menu9 = 0x7f0a02eb;
        
        public static final int item_name = 0x7f0a037a;
        
        public static final int login = 0x7f0a0431;
        
        public static final int login_by_phone = 0x7f0a0432;
        
        public static final int login_content = 0x7f0a0433;
        
        public static final int login_img = 0x7f0a0434;
        
        public static final int login_phone = 0x7f0a0435;
        
        public static final int login_title = 0x7f0a0436;
        
        public static final int login_type = 0x7f0a0437;
        
        public static final int mainContainer = 0x7f0a043b;
        
        public static final int main_container = 0x7f0a043c;
        
        public static final int main_root = 0x7f0a043d;
        
        public static final int master_message1 = 0x7f0a043f;
        
        public static final int master_message2 = 0x7f0a0440;
        
        public static final int menu_list_1 = 0x7f0a0467;
        
        public static final int menu_list_2 = 0x7f0a0468;
        
        public static final int menu_list_3 = 0x7f0a0469;
        
        public static final int menu_list_4 = 0x7f0a046a;
        
        public static final int message_push = 0x7f0a046d;
        
        public static final int moment_num = 0x7f0a0475;
        
        public static final int more_app = 0x7f0a047e;
        
        public static final int nav_container = 0x7f0a049d;
        
        public static final int nav_graph = 0x7f0a049f;
        
        public static final int nav_graph2 = 0x7f0a04a0;
        
        public static final int new_dynamic_count = 0x7f0a04aa;
        
        public static final int new_version_found = 0x7f0a04ab;
        
        public static final int new_vesion_not_found = 0x7f0a04ac;
        
        public static final int next_step = 0x7f0a04ad;
        
        public static final int no_button = 0x7f0a04b0;
        
        public static final int notice_info = 0x7f0a04b7;
        
        public static final int on_doing = 0x7f0a04c3;
        
        public static final int opr_btn = 0x7f0a04c4;
        
        public static final int org_name = 0x7f0a04c9;
        
        public static final int parise_tag = 0x7f0a04d5;
        
        public static final int photo_taked = 0x7f0a04f5;
        
        public static final int photo_view = 0x7f0a04f6;
        
        public static final int praise_num = 0x7f0a04fd;
        
        public static final int progress_container = 0x7f0a0503;
        
        public static final int progress_text = 0x7f0a0505;
        
        public static final int progress_value = 0x7f0a0506;
        
        public static final int qinyouquan_num = 0x7f0a0517;
        
        public static final int reGetCode = 0x7f0a052b;
        
        public static final int relation_type = 0x7f0a0533;
        
        public static final int save_image = 0x7f0a0561;
        
        public static final int scanCode = 0x7f0a0569;
        
        public static final int scanQRCode = 0x7f0a056a;
        
        public static final int search_icon = 0x7f0a0582;
        
        public static final int search_list = 0x7f0a0584;
        
        public static final int search_view = 0x7f0a058c;
        
        public static final int setting_action1 = 0x7f0a0596;
        
        public static final int setting_action2 = 0x7f0a0597;
        
        public static final int sms_cod1 = 0x7f0a05ab;
        
        public static final int sms_cod2 = 0x7f0a05ac;
        
        public static final int sms_cod3 = 0x7f0a05ad;
        
        public static final int sms_cod4 = 0x7f0a05ae;
        
        public static final int sms_content = 0x7f0a05af;
        
        public static final int sms_count_container = 0x7f0a05b0;
        
        public static final int sms_exp_count = 0x7f0a05b1;
        
        public static final int sms_phone = 0x7f0a05b2;
        
        public static final int summary_agreement = 0x7f0a05f2;
        
        public static final int switch_baby = 0x7f0a05f9;
        
        public static final int switch_baby_layout = 0x7f0a05fa;
        
        public static final int switch_child_btn = 0x7f0a05fb;
        
        public static final int take_photo1 = 0x7f0a060e;
        
        public static final int take_photo2 = 0x7f0a060f;
        
        public static final int title = 0x7f0a062d;
        
        public static final int top = 0x7f0a063d;
        
        public static final int top_nav = 0x7f0a0641;
        
        public static final int version_name = 0x7f0a06db;
        
        public static final int video_loading = 0x7f0a06ec;
        
        public static final int video_play = 0x7f0a06ed;
        
        public static final int vip = 0x7f0a073f;
        
        public static final int vip_container = 0x7f0a074b;
        
        public static final int vip_stauts = 0x7f0a075f;
        
        public static final int web_container = 0x7f0a0762;
        
        public static final int woundful_tag = 0x7f0a0768;
        
        public static final int wx_chat = 0x7f0a0770;
        
        public static final int wx_cycle = 0x7f0a0771;
        
        public static final int yes_button = 0x7f0a0777;
        
        public static final int yue5g_container = 0x7f0a0778;
        
        private id() {}
    }
    
    public static final class layout {
        
        public static final int activity_about_app = 0x7f0d001c;
        
        public static final int activity_bind_child = 0x7f0d001f;
        
        public static final int activity_camera_xactivity = 0x7f0d0021;
        
        public static final int activity_header_picture_change = 0x7f0d0025;
        
        public static final int activity_login_register_activy = 0x7f0d0027;
        
        public static final int activity_login = 0x7f0d0026;
        
        public static final int activity_main = 0x7f0d0028;
        
        public static final int activity_more_app = 0x7f0d0029;
        
        public static final int activity_search_item = 0x7f0d0032;
        
        public static final int activity_setting = 0x7f0d0033;
        
        public static final int activity_smscode = 0x7f0d0034;
        
        public static final int activity_startup = 0x7f0d0035;
        
        public static final int activity_switch_child = 0x7f0d0036;
        
        public static final int activity_video_play = 0x7f0d0037;
        
        public static final int activity_web_main = 0x7f0d003a;
        
        public static final int dialog_agreement_item_layout = 0x7f0d0059;
        
        public static final int dialog_class_list = 0x7f0d005a;
        
        public static final int dialog_notice_layout = 0x7f0d005f;
        
        public static final int fragment_found = 0x7f0d0070;
        
        public static final int fragment_home = 0x7f0d0072;
        
        public static final int fragment_mine = 0x7f0d0073;
        
        public static final int fragment_other_phone_login = 0x7f0d0075;
        
        public static final int fragment_quick_login = 0x7f0d0076;
        
        public static final int fragment_web_page = 0x7f0d0080;
        
        public static final int home_body_layout = 0x7f0d0084;
        
        public static final int home_bottom_layout = 0x7f0d0085;
        
        public static final int home_header_layout = 0x7f0d0086;
        
        public static final int home_wonderful_layout = 0x7f0d00e4;
        
        public static final int list_item_layout = 0x7f0d012c;
        
        public static final int mine_header_layout = 0x7f0d013e;
        
        public static final int progress_info_layout = 0x7f0d0170;
        
        public static final int search_item_layout = 0x7f0d018a;
        
        public static final int switch_baby_item_layout = 0x7f0d0191;
        
        public static final int switch_child_top_layout = 0x7f0d0192;
        
        public static final int top_nav_layout = 0x7f0d01a3;
        
        public static final int wechat_share_item_layout = 0x7f0d01bf;
        
        private layout() {}
    }
    
    public static final class mipmap {
        
        public static final int agreen_box = 0x7f0f0002;
        
        public static final int arrow_icon_right_grey = 0x7f0f0008;
        
        public static final int baoming = 0x7f0f0009;
        
        public static final int cover_contours_line = 0x7f0f002f;
        
        public static final int home_img_flower = 0x7f0f0041;
        
        public static final int ic_app_logo = 0x7f0f004b;
        
        public static final int ic_launcher = 0x7f0f0055;
        
        public static final int ic_launcher_round = 0x7f0f0056;
        
        public static final int ic_new_app_logo1 = 0x7f0f0057;
        
        public static final int ic_new_app_logo10 = 0x7f0f0058;
        
        public static final int ic_new_app_logo11 = 0x7f0f0059;
        
        public static final int ic_new_app_logo12 = 0x7f0f005a;
        
        public static final int ic_new_app_logo13 = 0x7f0f005b;
        
        public static final int ic_new_app_logo14 = 0x7f0f005c;
        
        public static final int ic_new_app_logo2 = 0x7f0f005d;
        
        public static final int ic_new_app_logo3 = 0x7f0f005e;
        
        public static final int ic_new_app_logo4 = 0x7f0f005f;
        
        public static final int ic_new_app_logo5 = 0x7f0f0060;
        
        public static final int ic_new_app_logo6 = 0x7f0f0061;
        
        public static final int ic_new_app_logo7 = 0x7f0f0062;
        
        public static final int ic_new_app_logo8 = 0x7f0f0063;
        
        public static final int ic_new_app_logo9 = 0x7f0f0064;
        
        public static final int ic_share_moment = 0x7f0f006b;
        
        public static final int ic_share_wechat = 0x7f0f006c;
        
        public static final int icon_arrow_right_yellow = 0x7f0f007f;
        
        public static final int icon_cam = 0x7f0f0088;
        
        public static final int icon_change_black = 0x7f0f0089;
        
        public static final int icon_change_yellow = 0x7f0f008a;
        
        public static final int icon_home_h1 = 0x7f0f009d;
        
        public static final int icon_home_h10 = 0x7f0f009e;
        
        public static final int icon_home_h2 = 0x7f0f009f;
        
        public static final int icon_home_h3 = 0x7f0f00a0;
        
        public static final int icon_home_h4 = 0x7f0f00a1;
        
        public static final int icon_home_h5 = 0x7f0f00a2;
        
        public static final int icon_home_h6 = 0x7f0f00a3;
        
        public static final int icon_home_h7 = 0x7f0f00a4;
        
        public static final int icon_home_h8 = 0x7f0f00a5;
        
        public static final int icon_home_h9 = 0x7f0f00a6;
        
        public static final int icon_mine1 = 0x7f0f00ae;
        
        public static final int icon_mine2 = 0x7f0f00af;
        
        public static final int icon_mine3 = 0x7f0f00b0;
        
        public static final int icon_mine4 = 0x7f0f00b1;
        
        public static final int icon_mine_vip = 0x7f0f00b2;
        
        public static final int icon_nav_scanqr = 0x7f0f00b4;
        
        public static final int icon_select_yellow = 0x7f0f00bd;
        
        public static final int icon_un_select = 0x7f0f00c2;
        
        public static final int icon_vip_status = 0x7f0f00e3;
        
        public static final int icon_vip_text = 0x7f0f00e4;
        
        public static final int img_card_bg = 0x7f0f00eb;
        
        public static final int jiaofeiguanli = 0x7f0f00f7;
        
        public static final int jiaoxuejihua = 0x7f0f00f8;
        
        public static final int login_bg = 0x7f0f00f9;
        
        public static final int login_box = 0x7f0f00fa;
        
        public static final int login_btn = 0x7f0f00fb;
        
        public static final int login_img_background = 0x7f0f00fd;
        
        public static final int login_img = 0x7f0f00fc;
        
        public static final int login_title = 0x7f0f00fe;
        
        public static final int logon_image_boy = 0x7f0f00ff;
        
        public static final int logon_image_girl = 0x7f0f0100;
        
        public static final int logon_image_man = 0x7f0f0101;
        
        public static final int logon_image_woman = 0x7f0f0102;
        
        public static final int mine_bg_cover = 0x7f0f0103;
        
        public static final int more_app = 0x7f0f0104;
        
        public static final int nav_icon_back_black = 0x7f0f0105;
        
        public static final int personal_icon_men = 0x7f0f0107;
        
        public static final int personal_icon_women = 0x7f0f0108;
        
        public static final int qiandao = 0x7f0f013a;
        
        public static final int radio_gray = 0x7f0f013e;
        
        public static final int radio_green = 0x7f0f013f;
        
        public static final int radio_yellow = 0x7f0f0140;
        
        public static final int search_icon_default = 0x7f0f014a;
        
        public static final int search_icon_delete = 0x7f0f014d;
        
        public static final int tab_icon_baby_n = 0x7f0f0151;
        
        public static final int tab_icon_baby_s = 0x7f0f0152;
        
        public static final int tab_icon_development_gray = 0x7f0f0153;
        
        public static final int tab_icon_development_n = 0x7f0f0154;
        
        public static final int tab_icon_development_s = 0x7f0f0155;
        
        public static final int tab_icon_find_gray = 0x7f0f0156;
        
        public static final int tab_icon_find_n = 0x7f0f0157;
        
        public static final int tab_icon_find_s = 0x7f0f0158;
        
        public static final int tab_icon_home_gray = 0x7f0f0159;
        
        public static final int tab_icon_home_green = 0x7f0f015a;
        
        public static final int tab_icon_home_n = 0x7f0f015b;
        
        public static final int tab_icon_home_yellow = 0x7f0f015c;
        
        public static final int tab_icon_mine_gray = 0x7f0f015d;
        
        public static final int tab_icon_mine_n = 0x7f0f015e;
        
        public static final int tab_icon_mine_s = 0x7f0f015f;
        
        public static final int toast_icon_success = 0x7f0f0163;
        
        private mipmap() {}
    }
    
    public static final class navigation {
        
        public static final int nav_graph = 0x7f100000;
        
        public static final int nav_graph2 = 0x7f100001;
        
        private navigation() {}
    }
    
    public static final class string {
        
        public static final int app_name = 0x7f13005f;
        
        public static final int first_fragment_label = 0x7f130072;
        
        public static final int hello_blank_fragment = 0x7f130073;
        
        public static final int hello_first_fragment = 0x7f130074;
        
        public static final int hello_second_fragment = 0x7f130075;
        
        public static final int next = 0x7f1300bc;
        
        public static final int previous = 0x7f1300d2;
        
        public static final int second_fragment_label = 0x7f13012b;
        
        public static final int title_activity_camera_xactivity = 0x7f13014b;
        
        public static final int title_activity_startup = 0x7f13014c;
        
        public static final int USER_AGREEMENT = 0x7f130031;
        
        public static final int PRIVACY_AGREEMEN = 0x7f13002e;
        
        public static final int MOBILE_AUTH_SERVICE = 0x7f13002a;
        
        public static final int SUMMARY_PRIVACY_POLICY = 0x7f13002f;
        
        public static final int ACCOUNT_CANCELLATION = 0x7f130001;
        
        public static final int KV1 = 0x7f130011;
        
        public static final int KV2 = 0x7f130012;
        
        public static final int KV3 = 0x7f130013;
        
        public static final int KV4 = 0x7f130014;
        
        public static final int WONDERFUL_MOMENTS = 0x7f130032;
        
        public static final int CLASS_DYNAMIC = 0x7f130007;
        
        public static final int FRIENDS_CIRCLE = 0x7f130010;
        
        public static final int PARENT_CHILD_TASK = 0x7f13002c;
        
        public static final int ENJOY5G_SHARING = 0x7f13000e;
        
        public static final int BABY_ATTENDANCE = 0x7f130004;
        
        public static final int COOKBOOK_OF_WEEK = 0x7f130009;
        
        public static final int TEACHER_PLAN = 0x7f130030;
        
        public static final int CHILDREN_PRIVACY = 0x7f130006;
        
        public static final int EPIDEMIC_P_CLOCK = 0x7f13000f;
        
        public static final int PAY_MANAGE = 0x7f13002d;
        
        public static final int BABY_HOME = 0x7f130005;
        
        public static final int NOTICE_OF_HOME = 0x7f13002b;
        
        public static final int ALLERGY_RECORD = 0x7f130002;
        
        public static final int COURSE_SIGNIN = 0x7f13000a;
        
        public static final int COURSE_SIGNUP = 0x7f13000b;
        
        public static final int DATA_SHARE_LIST = 0x7f13000d;
        
        public static final int APPLY_TAKE_MEDICINE = 0x7f130003;
        
        public static final int DATA_COLLECT_LIST = 0x7f13000c;
        
        public static final int CLASS_PHOTO = 0x7f130008;
        
        public static final int ABSENCE_OF_REQUEST = 0x7f130000;
        
        public static final int LOG_HOME = 0x7f130020;
        
        public static final int LOG_TAKE_MEDICINE_APPLY = 0x7f130027;
        
        public static final int LOG_ALLERGY_RECORD = 0x7f130015;
        
        public static final int LOG_DYNAMIC = 0x7f13001b;
        
        public static final int LOG_HOME_NOTICE = 0x7f130021;
        
        public static final int LOG_PAYMENT_MANAGEMENT = 0x7f130025;
        
        public static final int LOG_BABY_ATTEND = 0x7f130016;
        
        public static final int LOG_MINE = 0x7f130023;
        
        public static final int LOG_COURSE_REGISTRATION = 0x7f130019;
        
        public static final int LOG_COURSE_SIGN_IN = 0x7f13001a;
        
        public static final int LOG_EPIDEMIC = 0x7f13001d;
        
        public static final int LOG_VACATION = 0x7f130029;
        
        public static final int LOG_PARENT_CHILD_TASK = 0x7f130024;
        
        public static final int LOG_GROWTH = 0x7f13001f;
        
        public static final int LOG_CLASS_CIRCLE = 0x7f130018;
        
        public static final int LOG_RECIPE_OF_THE_WEEK = 0x7f130026;
        
        public static final int LOG_CLASS_ALBUM = 0x7f130017;
        
        public static final int LOG_FOUND = 0x7f13001e;
        
        public static final int LOG_TEACHING_PLAN = 0x7f130028;
        
        public static final int LOG_HOME_VIDEO = 0x7f130022;
        
        public static final int LOG_ENROLLMENT_REGISTRATION = 0x7f13001c;
        
        private string() {}
    }
    
    public static final class style {
        
        public static final int Agreement_Button_Style = 0x7f140003;
        
        public static final int Theme_TeacherAndroid = 0x7f14025b;
        
        public static final int Theme_TeacherAndroid_AppBarOverlay = 0x7f14025c;
        
        public static final int Theme_TeacherAndroid_NoActionBar = 0x7f14025d;
        
        public static final int Theme_TeacherAndroid_PopupOverlay = 0x7f14025e;
        
        public static final int Login_Button_Container_Style = 0x7f140131;
        
        public static final int Login_Button_Style = 0x7f140132;
        
        public static final int ShareDialogStyle = 0x7f140195;
        
        public static final int NormalDialogStyle = 0x7f140148;
        
        private style() {}
    }
    
    public static final class xml {
        
        public static final int file_provider = 0x7f160000;
        
        public static final int network_security_config = 0x7f160001;
        
        private xml() {}
    }
}
