package nl.quavinia.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903041;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903042;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int clickable = 2130968777;
        public static final int isLoading = 2130969134;
        public static final int useFab = 2130969841;

        private attr() {
        }
    }

    public static final class color {
        public static final int bw_icon_tint = 2131099696;
        public static final int core_avatar_inner = 2131099712;
        public static final int core_avatar_stroke = 2131099713;
        public static final int core_black = 2131099714;
        public static final int core_buttons = 2131099716;
        public static final int core_buttonsInvert_stroke = 2131099717;
        public static final int core_clickable_text = 2131099718;
        public static final int core_danger10 = 2131099720;
        public static final int core_danger20 = 2131099721;
        public static final int core_dark10 = 2131099723;
        public static final int core_dark20 = 2131099725;
        public static final int core_dark4 = 2131099726;
        public static final int core_dark5 = 2131099727;
        public static final int core_dark60 = 2131099728;
        public static final int core_dark80 = 2131099729;
        public static final int core_dark95 = 2131099730;
        public static final int core_divider = 2131099731;
        public static final int core_dragger = 2131099733;
        public static final int core_grey = 2131099734;
        public static final int core_hint = 2131099735;
        public static final int core_inputLayoutBox = 2131099736;
        public static final int core_item_mission = 2131099737;
        public static final int core_light10 = 2131099738;
        public static final int core_light20 = 2131099740;
        public static final int core_light5 = 2131099741;
        public static final int core_light60 = 2131099742;
        public static final int core_menuBtn = 2131099744;
        public static final int core_navBar = 2131099745;
        public static final int core_neutral_10 = 2131099747;
        public static final int core_primary10 = 2131099749;
        public static final int core_primary20 = 2131099750;
        public static final int core_primaryVariant = 2131099751;
        public static final int core_secondary = 2131099752;
        public static final int core_secondaryVariant = 2131099753;
        public static final int core_selectBg = 2131099754;
        public static final int core_sheet_mask = 2131099756;
        public static final int core_shimmer = 2131099757;
        public static final int core_success10 = 2131099759;
        public static final int core_success20 = 2131099760;
        public static final int core_support = 2131099761;
        public static final int core_support10 = 2131099762;
        public static final int core_textBrand = 2131099764;
        public static final int core_text_inverted = 2131099768;
        public static final int core_textHint = 2131099765;
        public static final int core_textOverline = 2131099766;
        public static final int core_warning10 = 2131099771;
        public static final int core_warning20 = 2131099772;
        public static final int mtrl_textinput_default_box_stroke_color = 2131100357;
        public static final int core_primary = 2131099748;
        public static final int core_text = 2131099763;
        public static final int core_windowBg = 2131099774;
        public static final int core_textSection = 2131099767;
        public static final int core_brand = 2131099715;
        public static final int core_neutral = 2131099746;
        public static final int core_success = 2131099758;
        public static final int core_warning = 2131099770;
        public static final int core_danger = 2131099719;
        public static final int core_draft = 2131099732;
        public static final int core_transparent = 2131099769;
        public static final int core_dark100 = 2131099724;
        public static final int core_danger_100 = 2131099722;
        public static final int core_light100 = 2131099739;
        public static final int core_light80 = 2131099743;

        private color() {
        }
    }

    public static final class dimen {
        public static final int core_arrowDown_height = 2131165295;
        public static final int core_arrowDown_width = 2131165296;
        public static final int core_arrowRight_height = 2131165297;
        public static final int core_arrowRight_width = 2131165298;
        public static final int core_btnClose_marginStart = 2131165299;
        public static final int core_btnClose_marginTop = 2131165300;
        public static final int core_btnClose_padding = 2131165301;
        public static final int core_btnClose_size = 2131165302;
        public static final int core_btnConfirm_overlapping = 2131165303;

        public static final int core_btnCornerLarge_width = 2131165304;
        public static final int core_btnCorner_width = 2131165305;
        public static final int core_btnDone_marginEnd = 2131165306;
        public static final int core_btnDone_padding = 2131165307;
        public static final int core_btn_height = 2131165308;
        public static final int core_btn_height_s = 2131165309;
        public static final int core_btn_height_xs = 2131165310;
        public static final int core_btn_width = 2131165311;
        public static final int core_btn_width_s = 2131165312;
        public static final int core_checkable_size = 2131165313;
        public static final int core_completeProfile_input_margin = 2131165314;
        public static final int core_corners_default = 2131165315;

        public static final int core_corners_std = 2131165316;
        public static final int core_corners_xxs = 2131165317;
        public static final int core_dialog_width = 2131165318;
        public static final int core_dragger_height = 2131165319;
        public static final int core_dragger_width = 2131165320;
        public static final int core_iconStd_padding = 2131165321;
        public static final int core_iconStd_size = 2131165322;
        public static final int core_icon_margin = 2131165323;
        public static final int core_icon_size_large = 2131165324;
        public static final int core_icon_size_large_inner = 2131165325;
        public static final int core_input_height = 2131165326;
        public static final int core_input_width = 2131165327;
        public static final int core_item_size_l = 2131165328;
        public static final int core_list_item_icon_padding = 2131165329;
        public static final int core_list_item_icon_size = 2131165330;
        public static final int core_margin_default = 2131165331;
        public static final int core_margin_l = 2131165332;
        public static final int core_margin_max = 2131165333;
        public static final int core_margin_s = 2131165334;
        public static final int core_margin_screenHorizontal = 2131165335;
        public static final int core_margin_screenVertical = 2131165336;
        public static final int core_margin_screenVertical_l = 2131165337;
        public static final int core_margin_xl = 2131165338;
        public static final int core_margin_xs = 2131165339;
        public static final int core_margin_xxl = 2131165340;
        public static final int core_margin_xxs = 2131165341;
        public static final int core_margin_xxxl = 2131165342;
        public static final int core_margin_xxxs = 2131165343;
        public static final int core_margin_xxxxxl = 2131165344;
        public static final int core_notes_height = 2131165345;
        public static final int core_placeholder_size = 2131165346;
        public static final int core_screenTitle_marginTop = 2131165347;
        public static final int core_sheet_default_height = 2131165348;
        public static final int core_sheet_default_margin_horizontal = 2131165349;
        public static final int core_sheet_default_margin_top = 2131165350;
        public static final int core_sheet_default_width = 2131165351;
        public static final int core_shimmer_size_item = 2131165352;
        public static final int core_size_l = 2131165353;
        public static final int core_size_max = 2131165354;
        public static final int core_size_min = 2131165355;
        public static final int core_size_s = 2131165356;
        public static final int core_size_std = 2131165357;
        public static final int core_size_xl = 2131165358;
        public static final int core_size_xs = 2131165359;
        public static final int core_size_xxl = 2131165360;
        public static final int core_size_xxs = 2131165361;
        public static final int core_size_xxxl = 2131165362;
        public static final int core_size_xxxs = 2131165363;
        public static final int core_size_xxxxl = 2131165364;
        public static final int core_size_xxxxxl = 2131165365;
        public static final int core_textSize_status = 2131165366;
        public static final int core_title_marginStart_relativeToClose = 2131165367;
        public static final int switch_height_small = 2131166026;
        public static final int switch_width_small = 2131166027;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_shimmer_round = 2131231124;
        public static final int bg_shimmer_std = 2131231125;
        public static final int core_bg_avatar = 2131231134;
        public static final int core_bg_avatar_rounded_small = 2131231136;
        public static final int core_bg_block = 2131231137;
        public static final int core_bg_bottom_sheet = 2131231138;
        public static final int core_bg_checkable_active = 2131231139;
        public static final int core_bg_confirm_btn = 2131231140;
        public static final int core_bg_confirm_btn_invert = 2131231141;
        public static final int core_bg_dialog = 2131231142;
        public static final int core_bg_mission_item = 2131231143;
        public static final int core_bg_notes = 2131231145;
        public static final int core_bg_oval_primary = 2131231146;

        public static final int core_bg_rounded_invert = 2131231147;
        public static final int core_bg_rounded_l_primary = 2131231148;
        public static final int core_bg_rounded_s = 2131231149;
        public static final int core_bg_rounded_xs = 2131231150;
        public static final int core_bg_status_warning = 2131231153;
        public static final int core_ic_assets = 2131231162;
        public static final int core_ic_assets_filled = 2131231163;
        public static final int core_ic_close = 2131231168;
        public static final int core_ic_incident = 2131231174;
        public static final int core_ic_library = 2131231175;
        public static final int core_ic_logout = 2131231178;
        public static final int core_ic_menu = 2131231179;
        public static final int core_ic_save = 2131231182;
        public static final int core_ic_search = 2131231183;
        public static final int core_ic_team_workspace = 2131231185;
        public static final int core_placeholder_subscription = 2131231187;
        public static final int core_progress_loader = 2131231188;
        public static final int core_selector_assets = 2131231189;
        public static final int core_selector_input_hint = 2131231190;
        public static final int core_selector_library = 2131231191;
        public static final int core_switch_thumb = 2131231192;
        public static final int core_switch_track = 2131231193;
        public static final int core_track_tint_selector = 2131231194;
        public static final int core_view_dragger = 2131231195;
        public static final int icon = 2131231350;

        public static final int core_bg_status_danger = 2131231151;
        public static final int core_bg_status_success = 2131231152;
        public static final int core_checkable_active = 2131231155;
        public static final int core_checkable_inactive = 2131231156;

        public static final int core_ic_quavinia = 2131231157;
        public static final int core_ic_archive = 2131231158;
        public static final int core_ic_arrow_down = 2131231159;
        public static final int core_ic_arrow_right = 2131231160;
        public static final int core_ic_arrow_up = 2131231161;
        public static final int ic_warning_question_mark = 2131231348;
        public static final int core_bg_avatar_oval = 2131231135;
        public static final int core_bg_neutral = 2131231144;

        public static final int core_ic_back = 2131231164;
        public static final int core_ic_batteries = 2131231165;
        public static final int core_ic_checklists = 2131231166;
        public static final int core_ic_checkmark = 2131231167;
        public static final int core_ic_edit = 2131231172;
        public static final int core_ic_equipment = 2131231173;
        public static final int core_ic_library_filled = 2131231176;
        public static final int core_ic_loader = 2131231177;
        public static final int core_ic_plus = 2131231180;
        public static final int core_ic_team_workspace_filled = 2131231186;
        public static final int ic_reopen = 2131231346;
        public static final int core_ic_delete = 2131231169;
        public static final int core_ic_profile = 2131231181;
        public static final int core_ic_documents = 2131231170;
        public static final int core_ic_drone = 2131231171;
        public static final int ic_checkmark_blue = 2131231328;
        public static final int ic_delete = 2131231332;
        public static final int core_bg_transparent = 2131231154;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_bold = 2131296256;
        public static final int poppins_bold_ttf = 2131296257;
        public static final int poppins_light = 2131296258;
        public static final int poppins_light_ttf = 2131296259;
        public static final int poppins_medium = 2131296260;
        public static final int poppins_medium_ttf = 2131296261;
        public static final int poppins_regular_ttf = 2131296263;
        public static final int poppins_semi_bold_ttf = 2131296265;
        public static final int poppins_regular = 2131296262;
        public static final int poppins_semi_bold = 2131296264;

        private font() {
        }
    }

    public static final class id {
        public static final int btn = 2131361933;
        public static final int btnAdd = 2131361936;
        public static final int btnBack = 2131361938;
        public static final int btnCancel = 2131361939;
        public static final int btnClose = 2131361943;
        public static final int btnConfirm = 2131361946;
        public static final int btnContact = 2131361947;
        public static final int btnMenu = 2131361962;
        public static final int btnDone = 2131361952;
        public static final int chipGroup = 2131362018;
        public static final int clContent = 2131362022;
        public static final int optionsSheetContainer = 2131362398;
        public static final int clUser = 2131362028;
        public static final int dpSpinner = 2131362083;
        public static final int etInput = 2131362118;
        public static final int etSearch = 2131362125;
        public static final int flLoading = 2131362145;
        public static final int gDate = 2131362161;
        public static final int gTime = 2131362162;
        public static final int inputLayout = 2131362218;
        public static final int ivArrow = 2131362225;
        public static final int ivCheck = 2131362229;
        public static final int ivContent = 2131362230;
        public static final int ivDocument = 2131362233;
        public static final int ivIcon = 2131362236;
        public static final int ivPlaceholder = 2131362243;
        public static final int ivUserContent = 2131362253;
        public static final int ivUserPlaceholder = 2131362254;
        public static final int layoutContent = 2131362263;
        public static final int llAbort = 2131362277;
        public static final int llCancel = 2131362279;
        public static final int llLog = 2131362284;
        public static final int llRoot = 2131362292;
        public static final int pbLoader = 2131362413;
        public static final int picker = 2131362416;
        public static final int progressLayout = 2131362424;
        public static final int rvItems = 2131362446;
        public static final int searchLayout = 2131362459;
        public static final int switchValue = 2131362537;
        public static final int textInputEditText = 2131362559;
        public static final int textInputLayout = 2131362560;
        public static final int tpSpinner = 2131362592;
        public static final int tvBlockTitle = 2131362607;
        public static final int tvDesc = 2131362616;
        public static final int tvFileName = 2131362626;
        public static final int tvLeft = 2131362635;
        public static final int tvRight = 2131362649;
        public static final int tvSelectDate = 2131362656;
        public static final int tvSelectTime = 2131362657;
        public static final int tvTitle = 2131362674;
        public static final int tvValue = 2131362678;
        public static final int vBgMask = 2131362686;
        public static final int vDivider = 2131362687;
        public static final int rvImages = 2131362445;
        public static final int btnSave = 2131361978;
        public static final int vMask = 2131362690;

        private id() {
        }
    }

    public static final class layout {
        public static final int core_block_list_item = 2131558434;

        public static final int core_bottom_sheet_search_recycler = 2131558435;
        public static final int core_button = 2131558436;
        public static final int core_checkable_list_item = 2131558437;
        public static final int core_checkable_with_desc_list_item = 2131558438;
        public static final int core_datetime_picker_sheet = 2131558439;
        public static final int core_desc_list_item = 2131558440;
        public static final int core_dialog_abort = 2131558441;
        public static final int core_dialog_confirm = 2131558442;
        public static final int core_dialog_subscription = 2131558443;
        public static final int core_dual_text_list_item = 2131558444;
        public static final int core_icon_list_item = 2131558445;
        public static final int core_include_item_input = 2131558446;
        public static final int core_include_item_title_clickable = 2131558447;
        public static final int core_sheet_input = 2131558448;
        public static final int core_sheet_list = 2131558449;
        public static final int core_sheet_picker = 2131558450;
        public static final int core_sheet_search = 2131558451;
        public static final int core_status_list_item = 2131558452;
        public static final int core_subscription_feature_list_item = 2131558453;
        public static final int core_switch_list_item = 2131558454;
        public static final int core_value_list_item = 2131558455;
        public static final int fragment_avatar = 2131558521;
        public static final int flightplan_pdf_page_list_item = 2131558506;
        public static final int shimmer_icon_desc_round = 2131558644;
        public static final int tag_input_layout = 2131558648;
        public static final int tag_input_layout_chip_item = 2131558649;

        public static final int fragment_avatar_deprecated = 2131558522;
        public static final int fragment_document = 2131558532;

        private layout() {
        }
    }

    public static final class string {
        public static final int core_abort_btn = 2132017833;
        public static final int core_abort_continue = 2132017834;
        public static final int core_abort_log = 2132017835;
        public static final int core_aborted = 2132017836;
        public static final int core_airworthy = 2132017837;
        public static final int core_app_name = 2132017838;
        public static final int core_archive = 2132017839;
        public static final int core_cancel = 2132017840;
        public static final int core_checklist_last_update = 2132017841;
        public static final int core_complete = 2132017842;
        public static final int core_confirm = 2132017843;
        public static final int core_continue = 2132017844;
        public static final int core_delete = 2132017845;
        public static final int core_description = 2132017846;
        public static final int core_documents_delete_dialog_confirm_text = 2132017847;
        public static final int core_documents_dialog_delete_file_description = 2132017848;
        public static final int core_documents_dialog_delete_file_text = 2132017849;
        public static final int core_documents_menuItem_delete = 2132017850;
        public static final int core_documents_menuItem_edit = 2132017851;
        public static final int core_documents_menuItem_pickFile = 2132017852;
        public static final int core_done = 2132017853;
        public static final int core_download_app_url = 2132017854;
        public static final int core_edit = 2132017855;
        public static final int core_enterFirstName = 2132017857;
        public static final int core_enterLastName = 2132017858;
        public static final int core_error_doubleClick = 2132017859;
        public static final int core_error_emailInvalid = 2132017860;
        public static final int core_error_emptyFirstName = 2132017861;
        public static final int core_error_emptyLastName = 2132017862;
        public static final int core_error_passwordLength = 2132017863;
        public static final int core_incidents = 2132017864;
        public static final int core_invalid_waypoint_draw_error = 2132017865;
        public static final int core_itemHint_tags = 2132017866;
        public static final int core_month_april = 2132017867;
        public static final int core_month_august = 2132017868;
        public static final int core_month_december = 2132017869;
        public static final int core_month_february = 2132017870;
        public static final int core_month_january = 2132017871;
        public static final int core_month_july = 2132017872;
        public static final int core_month_june = 2132017873;
        public static final int core_month_march = 2132017874;
        public static final int core_month_may = 2132017875;
        public static final int core_month_november = 2132017876;
        public static final int core_month_october = 2132017877;
        public static final int core_month_september = 2132017878;
        public static final int core_na = 2132017879;
        public static final int core_new_file_default_name = 2132017880;
        public static final int core_next = 2132017881;
        public static final int core_notAirworthy = 2132017882;
        public static final int core_ok = 2132017883;
        public static final int core_pick_a_time = 2132017884;
        public static final int core_plus = 2132017885;
        public static final int core_privacy_url = 2132017886;
        public static final int core_requiredField = 2132017887;
        public static final int core_save = 2132017888;
        public static final int core_searchSomething = 2132017889;
        public static final int core_select_date = 2132017890;
        public static final int core_sso_logout_url = 2132017891;
        public static final int core_subscription_dialog_contact = 2132017892;
        public static final int core_subscription_dialog_desc = 2132017893;
        public static final int core_subscription_dialog_item_planning = 2132017894;
        public static final int core_subscription_dialog_item_secure = 2132017895;
        public static final int core_subscription_dialog_item_streaming = 2132017896;
        public static final int core_subscription_dialog_title = 2132017897;
        public static final int core_subscription_mail_body = 2132017898;
        public static final int core_subscription_mail_error = 2132017899;
        public static final int core_subscription_mail_subject = 2132017900;
        public static final int core_subscription_mail_to = 2132017901;
        public static final int core_telemetry_rtk_warning = 2132017902;
        public static final int core_terms_url = 2132017903;
        public static final int core_unit_degrees = 2132017904;
        public static final int core_unit_distance_feet = 2132017905;
        public static final int core_unit_distance_inches = 2132017906;
        public static final int core_unit_distance_km = 2132017907;
        public static final int core_unit_distance_m = 2132017908;
        public static final int core_unit_distance_miles = 2132017909;
        public static final int core_unit_distance_mm = 2132017910;
        public static final int core_unit_percentage = 2132017911;
        public static final int core_unit_speed_kmh = 2132017912;
        public static final int core_unit_speed_miph = 2132017913;
        public static final int core_unit_speed_mps = 2132017914;
        public static final int core_unit_temperature_celsius = 2132017915;
        public static final int core_unit_temperature_fahrenheit = 2132017916;
        public static final int core_unit_weight_kg = 2132017917;
        public static final int core_unit_weight_lb = 2132017918;
        public static final int djiConnect_deeplink = 2132018032;
        public static final int documents_error_could_not_download_pdf = 2132019741;
        public static final int documents_error_could_not_save = 2132019742;
        public static final int flightplan_deeplink = 2132021121;
        public static final int logbook_deeplink = 2132029907;

        private string() {
        }
    }

    public static final class style {
        public static final int QuaviniaButton = 2132082689;
        public static final int QuaviniaButtonSSO = 2132082694;
        public static final int QuaviniaButtonSSO_Invert = 2132082695;
        public static final int QuaviniaButton_Confirm = 2132082690;
        public static final int QuaviniaButton_Confirm_Invert = 2132082691;
        public static final int QuaviniaButton_Invert = 2132082692;
        public static final int QuaviniaButton_Round = 2132082693;
        public static final int QuaviniaHint = 2132082697;
        public static final int QuaviniaInputLayout = 2132082698;
        public static final int QuaviniaSearch = 2132082699;
        public static final int QuaviniaSwitchCompat = 2132082700;
        public static final int QuaviniaTextInput = 2132082701;
        public static final int AppTheme_Picker = 2132082711;
        public static final int BtnBack = 2132082985;
        public static final int BtnClose = 2132082986;
        public static final int BtnDone = 2132082987;
        public static final int FabRound = 2132082992;
        public static final int Text = 2132083101;
        public static final int Text_Body = 2132083102;
        public static final int Text_Body2 = 2132083103;
        public static final int Text_Button = 2132083104;
        public static final int Text_Desc = 2132083105;
        public static final int Text_H1 = 2132083106;
        public static final int Text_H4 = 2132083107;
        public static final int Text_H5 = 2132083108;
        public static final int Text_H6 = 2132083109;
        public static final int Text_H6_Light = 2132083110;
        public static final int Text_Indicator = 2132083111;
        public static final int Text_Overline = 2132083112;
        public static final int Text_Sub1 = 2132083113;
        public static final int Text_Sub2 = 2132083114;
        public static final int TransparentBottomSheetDialogTheme = 2132083452;
        public static final int TransparentBottomSheetStyle = 2132083453;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] QuaviniaButton = {
                android.R.attr.text,
                R.attr.isLoading,
        };

        public static final int QuaviniaButton_android_text = 0;
        public static final int QuaviniaButton_isLoading = 1;

        public static final int[] Avatar = {
                R.attr.clickable,
                R.attr.useFab,
        };

        public static final int Avatar_clickable = 0;
        public static final int Avatar_useFab = 1;

        private styleable() {
        }
    }
}
