package nl.quavinia.feature_flightplan;

public final class R {

    public static final class array {
        public static final int risk_seekbar_colors = 2130903045;

        private array() {
        }
    }

    public static final class color {
        public static final int add_document_icon_bg = 2131099675;
        public static final int airspace_stick = 2131099676;
        public static final int chip_bg_selector = 2131099703;
        public static final int chip_border_selector = 2131099704;
        public static final int chip_selected_bg_color = 2131099705;
        public static final int chip_selected_border_color = 2131099706;
        public static final int chip_selected_text_color = 2131099707;
        public static final int chip_text_selector = 2131099708;
        public static final int chip_unselected_bg_color = 2131099709;
        public static final int chip_unselected_border_color = 2131099710;
        public static final int chip_unselected_text_color = 2131099711;
        public static final int core_warning_100 = 2131099773;
        public static final int incident_followup_bg = 2131099835;
        public static final int incident_followup_border = 2131099836;

        private color() {
        }
    }

    public static final class dimen {
        public static final int flightplan_listItem_arrow_width = 2131165439;
        public static final int flightplan_listItem_icon_size = 2131165440;
        public static final int flightplan_listItem_margin_std = 2131165441;
        public static final int flightplan_listItem_padding_std = 2131165442;
        public static final int flightplan_listItem_size_std = 2131165443;
        public static final int flightplan_map_controlsSize = 2131165444;
        public static final int flightplan_mission_listItem_height = 2131165445;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int activity_followup_document_drawable = 2131231083;
        public static final int add_document_compound_drawable = 2131231084;
        public static final int bg_add_document_round = 2131231121;
        public static final int bg_shimmer_mission = 2131231123;
        public static final int core_ic_secure = 2131231184;
        public static final int flightplan_analytics_bg = 2131231278;
        public static final int flightplan_bg_danger = 2131231279;
        public static final int flightplan_bg_dialog_loader = 2131231280;
        public static final int flightplan_bg_label = 2131231281;
        public static final int flightplan_bg_notes = 2131231282;
        public static final int flightplan_bg_rounded_bottom = 2131231283;
        public static final int flightplan_bg_rounded_left = 2131231284;
        public static final int flightplan_bg_rounded_right = 2131231285;
        public static final int flightplan_bg_rounded_top = 2131231286;
        public static final int flightplan_bg_square = 2131231287;
        public static final int flightplan_bg_status_danger = 2131231288;
        public static final int flightplan_bg_status_draft = 2131231289;
        public static final int flightplan_bg_status_progress = 2131231290;
        public static final int flightplan_bg_status_ready = 2131231291;
        public static final int flightplan_bg_status_success = 2131231292;
        public static final int flightplan_bg_status_warning = 2131231293;
        public static final int flightplan_bg_success = 2131231294;
        public static final int flightplan_bg_tab_selected = 2131231295;
        public static final int flightplan_bg_tabs = 2131231296;
        public static final int flightplan_bg_upgrade = 2131231297;
        public static final int flightplan_bg_warning = 2131231298;
        public static final int flightplan_bg_workflow = 2131231299;
        public static final int flightplan_ic_altitude = 2131231300;
        public static final int flightplan_ic_approvals = 2131231301;
        public static final int flightplan_ic_back = 2131231302;
        public static final int flightplan_ic_calendar = 2131231303;
        public static final int flightplan_ic_cockpit = 2131231304;
        public static final int flightplan_ic_duplicate = 2131231305;
        public static final int flightplan_ic_flight_type = 2131231306;
        public static final int flightplan_ic_location = 2131231307;
        public static final int flightplan_ic_lock = 2131231308;
        public static final int flightplan_ic_next = 2131231309;
        public static final int flightplan_ic_plus = 2131231310;
        public static final int flightplan_ic_template = 2131231311;
        public static final int flightplan_ic_time_end = 2131231312;
        public static final int flightplan_ic_time_start = 2131231313;
        public static final int flightplan_ic_timer = 2131231314;
        public static final int flightplan_ic_visibility = 2131231315;
        public static final int flightplan_ic_warning = 2131231316;
        public static final int flightplan_ic_workflow_pilot = 2131231317;
        public static final int flightplan_image_controller_serial = 2131231318;
        public static final int flightplan_placeholder_missions = 2131231319;
        public static final int flightplan_status = 2131231320;
        public static final int ic_chevron_right = 2131231329;
        public static final int ic_document = 2131231334;
        public static final int ic_followup = 2131231335;
        public static final int incident_followup_card_fg = 2131231351;
        public static final int incident_info_tab_rc_divider = 2131231352;
        public static final int map_ic_poi = 2131231402;
        public static final int shape_stick = 2131231495;
        public static final int timeline_line_bg = 2131231499;
        public static final int timeline_node_gray_bg = 2131231500;
        public static final int timeline_node_yellow_bg = 2131231501;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_airspaceFragment_to_flightplanFragment = 2131361844;
        public static final int action_airspaceFragment_to_timerFragment = 2131361845;
        public static final int action_flightplanFragment_to_incidentDetailsFragment = 2131361870;
        public static final int action_flightplanFragment_to_timerFragment = 2131361871;
        public static final int airspaceFragment = 2131361900;
        public static final int bottomSheet = 2131361930;
        public static final int btnAbort = 2131361934;
        public static final int btnAbortAll = 2131361935;
        public static final int btnAdd = 2131361936;
        public static final int btnAllow = 2131361937;
        public static final int btnBack = 2131361938;
        public static final int btnCancel = 2131361939;
        public static final int btnCircle = 2131361941;
        public static final int btnClear = 2131361942;
        public static final int btnClose = 2131361943;
        public static final int btnComplete = 2131361944;
        public static final int btnCompleteAll = 2131361945;
        public static final int btnConfirm = 2131361946;
        public static final int btnContinue = 2131361948;
        public static final int btnDeny = 2131361950;
        public static final int btnFlyHere = 2131361953;
        public static final int btnFlyzone = 2131361954;
        public static final int btnLayers = 2131361956;
        public static final int btnLocation = 2131361958;
        public static final int btnLog = 2131361960;
        public static final int btnMenu = 2131361962;
        public static final int btnMove = 2131361964;
        public static final int btnPlans = 2131361967;
        public static final int btnPoi = 2131361968;
        public static final int btnRedo = 2131361972;
        public static final int btnRestore = 2131361976;
        public static final int btnSave = 2131361978;
        public static final int btnStart = 2131361981;
        public static final int btnUndo = 2131361985;
        public static final int btnUpgrade = 2131361987;
        public static final int btnWaypoints = 2131361988;
        public static final int btnWeather = 2131361989;
        public static final int cgAnonymousReport = 2131362007;
        public static final int cgFlightPhase = 2131362008;
        public static final int cgHazardCausedIncident = 2131362009;
        public static final int cgStatus = 2131362010;
        public static final int cgTypes = 2131362011;
        public static final int clCockpit = 2131362021;
        public static final int clContent = 2131362022;
        public static final int clPilot = 2131362023;
        public static final int clRoot = 2131362024;
        public static final int clTimer = 2131362026;
        public static final int contentLayout = 2131362045;
        public static final int coordinator = 2131362049;
        public static final int cvFollowUp = 2131362056;
        public static final int etConsequences = 2131362113;
        public static final int etDesc = 2131362114;
        public static final int etDescription = 2131362115;
        public static final int etInput = 2131362118;
        public static final int etInvestigator = 2131362119;
        public static final int etMeasures = 2131362121;
        public static final int etSerial = 2131362126;
        public static final int etTitle = 2131362127;
        public static final int flLoading = 2131362145;
        public static final int flSecure = 2131362146;
        public static final int flTopbar = 2131362150;
        public static final int flightplanFragment = 2131362152;
        public static final int glMeasures = 2131362167;
        public static final int guideline = 2131362173;
        public static final int incidentDetailsFragment = 2131362199;
        public static final int includeAdvisories = 2131362200;
        public static final int includeInputName = 2131362202;
        public static final int includeInputNameLandscape = 2131362203;
        public static final int includeProbability = 2131362205;
        public static final int includeProbabilityFinal = 2131362206;
        public static final int includeSearch = 2131362207;
        public static final int includeSeverity = 2131362208;
        public static final int includeSeverityFinal = 2131362209;
        public static final int ivArrow = 2131362225;
        public static final int ivDocPreview = 2131362232;
        public static final int ivIcon = 2131362236;
        public static final int ivStatus = 2131362247;
        public static final int ivTimerIcon = 2131362251;
        public static final int lTimeline = 2131362258;
        public static final int layoutContent = 2131362263;
        public static final int layoutSerial = 2131362268;
        public static final int llContent = 2131362280;
        public static final int llDrawControls = 2131362282;
        public static final int llHazardInfo = 2131362283;
        public static final int llMapControls = 2131362285;
        public static final int llMeasures = 2131362286;
        public static final int llName = 2131362288;
        public static final int llPlaceholder = 2131362290;
        public static final int llRestore = 2131362291;
        public static final int llRoot = 2131362292;
        public static final int llUndoRedo = 2131362295;
        public static final int mapView = 2131362303;
        public static final int measuresLayout = 2131362328;
        public static final int missionsFragment = 2131362334;
        public static final int nav_airspace = 2131362369;
        public static final int nav_missions = 2131362377;
        public static final int pbLoader = 2131362413;
        public static final int rvChecklists = 2131362443;
        public static final int rvDocuments = 2131362444;
        public static final int rvItems = 2131362446;
        public static final int sbValue = 2131362451;
        public static final int sheetContainer = 2131362492;
        public static final int shimmer = 2131362493;
        public static final int switchValue = 2131362537;
        public static final int tabs = 2131362539;
        public static final int tagChipGroup = 2131362540;
        public static final int tagInputView = 2131362541;
        public static final int tilConsequences = 2131362576;
        public static final int tilDesc = 2131362577;
        public static final int tilMeasures = 2131362578;
        public static final int timerFragment = 2131362580;
        public static final int titleLayout = 2131362583;
        public static final int tlIncidentInfo = 2131362585;
        public static final int topBarSpace = 2131362588;
        public static final int tvActivityFollowUpStatusTitle = 2131362601;
        public static final int tvActivityStatusItem = 2131362602;
        public static final int tvAddDocument = 2131362603;
        public static final int tvChecklistsTitle = 2131362609;
        public static final int tvCockpitDesc = 2131362610;
        public static final int tvCockpitTitle = 2131362611;
        public static final int tvDate = 2131362615;
        public static final int tvDesc = 2131362616;
        public static final int tvDetails = 2131362618;
        public static final int tvDocName = 2131362621;
        public static final int tvDocSize = 2131362622;
        public static final int tvDuration = 2131362623;
        public static final int tvDurationTitle = 2131362624;
        public static final int tvFileName = 2131362626;
        public static final int tvFlightPhaseError = 2131362628;
        public static final int tvFollowUp = 2131362629;
        public static final int tvHeader = 2131362631;
        public static final int tvIncidentTitle = 2131362632;
        public static final int tvMapError = 2131362638;
        public static final int tvName = 2131362639;
        public static final int tvNoData = 2131362640;
        public static final int tvPilotDesc = 2131362642;
        public static final int tvPilotTitle = 2131362643;
        public static final int tvPlaceholderDesc = 2131362645;
        public static final int tvPlaceholderTitle = 2131362646;
        public static final int tvProbability = 2131362647;
        public static final int tvProbabilityFinal = 2131362648;
        public static final int tvRiskDesc = 2131362650;
        public static final int tvRiskMeasures = 2131362651;
        public static final int tvRiskTitle = 2131362652;
        public static final int tvScore = 2131362653;
        public static final int tvScoreFinal = 2131362654;
        public static final int tvSeverity = 2131362659;
        public static final int tvSeverityFinal = 2131362660;
        public static final int tvStatusError = 2131362662;
        public static final int tvSubtitle = 2131362663;
        public static final int tvTime = 2131362669;
        public static final int tvTimerDesc = 2131362672;
        public static final int tvTimerTitle = 2131362673;
        public static final int tvTitle = 2131362674;
        public static final int tvTypeError = 2131362675;
        public static final int tvValue = 2131362678;
        public static final int vBgMask = 2131362686;
        public static final int vGuideline = 2131362688;
        public static final int vLineBelow = 2131362689;
        public static final int vMask = 2131362690;
        public static final int vStick = 2131362692;
        public static final int vTimelineNode = 2131362693;
        public static final int vWeatherStatus = 2131362694;
        public static final int vpIncidentDetails = 2131362702;

        private id() {
        }
    }

    public static final class layout {
        public static final int bottom_sheet_analytics_consent = 2131558432;
        public static final int bottom_sheet_flightplan = 2131558433;
        public static final int flightplan_approval_reason_list_item = 2131558488;
        public static final int flightplan_approval_spacer_list_item = 2131558489;
        public static final int flightplan_approval_value_list_item = 2131558490;
        public static final int flightplan_desc_list_item = 2131558491;
        public static final int flightplan_dialog_manual_setup = 2131558492;
        public static final int flightplan_dialog_open_dji = 2131558493;
        public static final int flightplan_dialog_restore_flight = 2131558494;
        public static final int flightplan_divider_list_item = 2131558495;
        public static final int flightplan_document_item = 2131558496;
        public static final int flightplan_icon_list_item = 2131558497;
        public static final int flightplan_incident_activity_doc_item = 2131558498;
        public static final int flightplan_incident_activity_follow_up_item = 2131558499;
        public static final int flightplan_incident_activity_status_item = 2131558500;
        public static final int flightplan_incident_documents_item = 2131558501;
        public static final int flightplan_incidents_activity_tab = 2131558502;
        public static final int flightplan_incidents_documents_tab = 2131558503;
        public static final int flightplan_incidents_info_tab = 2131558504;
        public static final int flightplan_notes_list_item = 2131558505;
        public static final int flightplan_restore_flight_list_item = 2131558507;
        public static final int flightplan_risk_seekbar = 2131558508;
        public static final int flightplan_section_list_item = 2131558509;
        public static final int flightplan_sheet_add_edit_incident = 2131558510;
        public static final int flightplan_sheet_add_risk = 2131558511;
        public static final int flightplan_sheet_approval_internal = 2131558512;
        public static final int flightplan_sheet_view_incident = 2131558513;
        public static final int flightplan_sheet_view_risk = 2131558514;
        public static final int flightplan_sheet_workflow = 2131558515;
        public static final int flightplan_status_list_item = 2131558516;
        public static final int flightplan_tag_chip_group_layout = 2131558517;
        public static final int flightplan_tag_input_layout = 2131558518;
        public static final int flightplan_value_list_item = 2131558519;
        public static final int fragment_airspace = 2131558520;
        public static final int fragment_flightplan = 2131558533;
        public static final int fragment_incident = 2131558535;
        public static final int fragment_missions = 2131558543;
        public static final int fragment_timer = 2131558546;
        public static final int incident_header_details_list_item = 2131558555;
        public static final int incident_sheet_add_edit_followup = 2131558556;
        public static final int missions_date_list_item = 2131558599;
        public static final int missions_list_item = 2131558600;
        public static final int missions_upgrade_list_item = 2131558601;
        public static final int shimmer_date = 2131558643;
        public static final int shimmer_mission = 2131558645;
        public static final int timeline_node_layout = 2131558650;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_document_placeholder = 2131755011;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_airspace = 2131820544;
        public static final int nav_missions = 2131820550;

        private navigation() {
        }
    }

    public static final class string {
        public static final int add_document_icon_content_desc = 2132017243;
        public static final int add_incident_or_follow_up_button_content_desc = 2132017244;
        public static final int core_enterDescription = 2132017856;
        public static final int core_value_not_available_error = 2132017919;
        public static final int flightplan_addDocument = 2132021088;
        public static final int flightplan_analytics_bg_content_desc = 2132021089;
        public static final int flightplan_analytics_consent_allow = 2132021090;
        public static final int flightplan_analytics_consent_deny = 2132021091;
        public static final int flightplan_analytics_consent_failed = 2132021092;
        public static final int flightplan_approval_by = 2132021093;
        public static final int flightplan_approval_date = 2132021094;
        public static final int flightplan_approval_email = 2132021095;
        public static final int flightplan_approval_external = 2132021096;
        public static final int flightplan_approval_internal = 2132021097;
        public static final int flightplan_approval_overrule_confirmBtn = 2132021098;
        public static final int flightplan_approval_overrule_desc = 2132021099;
        public static final int flightplan_approval_overrule_hint = 2132021100;
        public static final int flightplan_approval_overrule_title = 2132021101;
        public static final int flightplan_approval_reason = 2132021102;
        public static final int flightplan_approval_status = 2132021103;
        public static final int flightplan_approval_status_approved = 2132021104;
        public static final int flightplan_approval_status_notRequired = 2132021105;
        public static final int flightplan_approval_status_overruled = 2132021106;
        public static final int flightplan_approval_status_rejected = 2132021107;
        public static final int flightplan_approval_status_submitted = 2132021108;
        public static final int flightplan_archive_desc = 2132021109;
        public static final int flightplan_archive_title = 2132021110;
        public static final int flightplan_batteryCharges = 2132021111;
        public static final int flightplan_btn_continue = 2132021112;
        public static final int flightplan_btn_overrule = 2132021113;
        public static final int flightplan_btn_review = 2132021114;
        public static final int flightplan_btn_save = 2132021115;
        public static final int flightplan_btn_start = 2132021116;
        public static final int flightplan_checklist_state_completed = 2132021117;
        public static final int flightplan_checklist_state_not_completed = 2132021118;
        public static final int flightplan_create_doc_error = 2132021119;
        public static final int flightplan_crew_personal_workspace = 2132021120;
        public static final int flightplan_dialog_manual_setup_desc = 2132021122;
        public static final int flightplan_dialog_manual_setup_error_serial = 2132021123;
        public static final int flightplan_dialog_manual_setup_hint = 2132021124;
        public static final int flightplan_dialog_manual_setup_title = 2132021125;
        public static final int flightplan_dialog_setup_cancel = 2132021126;
        public static final int flightplan_dialog_setup_desc = 2132021127;
        public static final int flightplan_dialog_setup_title = 2132021128;
        public static final int flightplan_error_cannot_upgrade = 2132021129;
        public static final int flightplan_error_couldNotArchive = 2132021130;
        public static final int flightplan_error_couldNotCreateFlight = 2132021131;
        public static final int flightplan_error_couldNotDuplicate = 2132021132;
        public static final int flightplan_error_couldNotLoadBatteries = 2132021133;
        public static final int flightplan_error_couldNotLoadChecklists = 2132021134;
        public static final int flightplan_error_couldNotLoadDocuments = 2132021135;
        public static final int flightplan_error_couldNotLoadDrones = 2132021136;
        public static final int flightplan_error_couldNotLoadEquip = 2132021137;
        public static final int flightplan_error_couldNotLoadFlight = 2132021138;
        public static final int flightplan_error_couldNotLoadIncident = 2132021139;
        public static final int flightplan_error_couldNotSaveFlight = 2132021140;
        public static final int flightplan_error_could_not_create_template = 2132021141;
        public static final int flightplan_error_delete_document_failed = 2132021142;
        public static final int flightplan_error_droneRequired = 2132021143;
        public static final int flightplan_error_flightIsNull = 2132021144;
        public static final int flightplan_error_flighttime_in_past = 2132021145;
        public static final int flightplan_error_flyzone = 2132021146;
        public static final int flightplan_error_nameEmpty = 2132021147;
        public static final int flightplan_error_overruling_disabled = 2132021148;
        public static final int flightplan_error_risk_measuresEmpty = 2132021149;
        public static final int flightplan_error_risk_titleEmpty = 2132021150;
        public static final int flightplan_flyHere = 2132021151;
        public static final int flightplan_incident_add_document = 2132021152;
        public static final int flightplan_incident_anonymousReportHeader = 2132021153;
        public static final int flightplan_incident_consequences = 2132021154;
        public static final int flightplan_incident_consequences_error = 2132021155;
        public static final int flightplan_incident_documentsHeader = 2132021156;
        public static final int flightplan_incident_flightPhaseHeader = 2132021157;
        public static final int flightplan_incident_flight_phase_error = 2132021158;
        public static final int flightplan_incident_hazard_info_header = 2132021159;
        public static final int flightplan_incident_investigator = 2132021160;
        public static final int flightplan_incident_measures = 2132021161;
        public static final int flightplan_incident_measures_error = 2132021162;
        public static final int flightplan_incident_statusHeader = 2132021163;
        public static final int flightplan_incident_status_error = 2132021164;
        public static final int flightplan_incident_titleOfIncident = 2132021165;
        public static final int flightplan_incident_title_error = 2132021166;
        public static final int flightplan_incident_typeHeader = 2132021167;
        public static final int flightplan_incident_type_error = 2132021168;
        public static final int flightplan_incident_view_activity_header = 2132021169;
        public static final int flightplan_incident_view_consequences = 2132021170;
        public static final int flightplan_incident_view_documents_header = 2132021171;
        public static final int flightplan_incident_view_info_header = 2132021172;
        public static final int flightplan_incident_view_measures = 2132021173;
        public static final int flightplan_itemHint_tags = 2132021174;
        public static final int flightplan_itemTitle_addChecklist = 2132021175;
        public static final int flightplan_itemTitle_addEquipment = 2132021176;
        public static final int flightplan_itemTitle_addMember = 2132021177;
        public static final int flightplan_itemTitle_addRisk = 2132021178;
        public static final int flightplan_itemTitle_add_incident = 2132021179;
        public static final int flightplan_itemTitle_confidential = 2132021180;
        public static final int flightplan_itemTitle_flightAlt = 2132021181;
        public static final int flightplan_itemTitle_flightDate = 2132021182;
        public static final int flightplan_itemTitle_flightEnd = 2132021183;
        public static final int flightplan_itemTitle_flightStart = 2132021184;
        public static final int flightplan_itemTitle_flightStatus = 2132021185;
        public static final int flightplan_itemTitle_flightType = 2132021186;
        public static final int flightplan_itemTitle_flightWeather = 2132021187;
        public static final int flightplan_itemTitle_selectBatteries = 2132021188;
        public static final int flightplan_itemTitle_selectChecklists = 2132021189;
        public static final int flightplan_itemTitle_selectDrone = 2132021190;
        public static final int flightplan_itemTitle_selectEquipment = 2132021191;
        public static final int flightplan_itemTitle_selectHeight = 2132021192;
        public static final int flightplan_itemTitle_selectLoS = 2132021193;
        public static final int flightplan_itemTitle_selectMember = 2132021194;
        public static final int flightplan_itemTitle_selectObservers = 2132021195;
        public static final int flightplan_itemTitle_selectOperators = 2132021196;
        public static final int flightplan_itemTitle_selectPayload = 2132021197;
        public static final int flightplan_itemTitle_selectPilot = 2132021198;
        public static final int flightplan_location_header = 2132021199;
        public static final int flightplan_menuItem_archive = 2132021200;
        public static final int flightplan_menuItem_duplicate = 2132021201;
        public static final int flightplan_menuItem_edit = 2132021202;
        public static final int flightplan_menuItem_savePlanning = 2132021203;
        public static final int flightplan_menuItem_saveTemplate = 2132021204;
        public static final int flightplan_message_template_created = 2132021205;
        public static final int flightplan_missions_calendar = 2132021206;
        public static final int flightplan_missions_drafts = 2132021207;
        public static final int flightplan_missions_loading_flights_error = 2132021208;
        public static final int flightplan_missions_placeholder_calendar_desc = 2132021209;
        public static final int flightplan_missions_placeholder_calendar_title = 2132021210;
        public static final int flightplan_missions_placeholder_drafts_desc = 2132021211;
        public static final int flightplan_missions_placeholder_drafts_title = 2132021212;
        public static final int flightplan_missions_placeholder_templates_desc = 2132021213;
        public static final int flightplan_missions_placeholder_templates_title = 2132021214;
        public static final int flightplan_missions_templates = 2132021215;
        public static final int flightplan_missions_upgrade_btn = 2132021216;
        public static final int flightplan_missions_upgrade_desc = 2132021217;
        public static final int flightplan_missions_upgrade_plans = 2132021218;
        public static final int flightplan_missions_upgrade_title = 2132021219;
        public static final int flightplan_payloadBatteries = 2132021220;
        public static final int flightplan_payloadDrone = 2132021221;
        public static final int flightplan_payloadEquipment = 2132021222;
        public static final int flightplan_plans_url = 2132021223;
        public static final int flightplan_reported_by_header = 2132021224;
        public static final int flightplan_reported_on_header = 2132021225;
        public static final int flightplan_restore_abort = 2132021226;
        public static final int flightplan_restore_abort_all = 2132021227;
        public static final int flightplan_restore_complete = 2132021228;
        public static final int flightplan_restore_complete_all = 2132021229;
        public static final int flightplan_restore_continue = 2132021230;
        public static final int flightplan_restore_notification = 2132021231;
        public static final int flightplan_restore_notification_show = 2132021232;
        public static final int flightplan_restore_title = 2132021233;
        public static final int flightplan_riskAnalysis_measures = 2132021234;
        public static final int flightplan_riskAnalysis_probability = 2132021235;
        public static final int flightplan_riskAnalysis_probabilityFinal = 2132021236;
        public static final int flightplan_riskAnalysis_score = 2132021237;
        public static final int flightplan_riskAnalysis_severity = 2132021238;
        public static final int flightplan_riskAnalysis_severityFinal = 2132021239;
        public static final int flightplan_riskAnalysis_titleOfRisk = 2132021240;
        public static final int flightplan_riskAnalysis_view_probability = 2132021241;
        public static final int flightplan_riskAnalysis_view_probabilityFinal = 2132021242;
        public static final int flightplan_riskAnalysis_view_score = 2132021243;
        public static final int flightplan_riskAnalysis_view_scoreFinal = 2132021244;
        public static final int flightplan_riskAnalysis_view_severity = 2132021245;
        public static final int flightplan_riskAnalysis_view_severityFinal = 2132021246;
        public static final int flightplan_roleObserver = 2132021247;
        public static final int flightplan_roleOperator = 2132021248;
        public static final int flightplan_rolePilot = 2132021249;
        public static final int flightplan_section_approvals = 2132021250;
        public static final int flightplan_section_checklists = 2132021251;
        public static final int flightplan_section_crew = 2132021252;
        public static final int flightplan_section_documents = 2132021253;
        public static final int flightplan_section_equipment = 2132021254;
        public static final int flightplan_section_flight = 2132021255;
        public static final int flightplan_section_incidents = 2132021256;
        public static final int flightplan_section_notes = 2132021257;
        public static final int flightplan_section_risk = 2132021258;
        public static final int flightplan_section_tags = 2132021259;
        public static final int flightplan_section_workspace = 2132021260;
        public static final int flightplan_selectEnv_cockpit_desc = 2132021261;
        public static final int flightplan_selectEnv_cockpit_title = 2132021262;
        public static final int flightplan_selectEnv_pilot_desc = 2132021263;
        public static final int flightplan_selectEnv_pilot_title = 2132021264;
        public static final int flightplan_selectEnv_timer_desc = 2132021265;
        public static final int flightplan_selectEnv_timer_title = 2132021266;
        public static final int flightplan_selectEnv_title = 2132021267;
        public static final int flightplan_status_aborted = 2132021268;
        public static final int flightplan_status_canceled = 2132021269;
        public static final int flightplan_status_completed = 2132021270;
        public static final int flightplan_status_draft = 2132021271;
        public static final int flightplan_status_failed = 2132021272;
        public static final int flightplan_status_inProgress = 2132021273;
        public static final int flightplan_status_inReview = 2132021274;
        public static final int flightplan_status_ready = 2132021275;
        public static final int flightplan_status_rejected = 2132021276;
        public static final int flightplan_timer_completed = 2132021277;
        public static final int flightplan_timer_duration = 2132021278;
        public static final int flightplan_timer_log = 2132021279;
        public static final int flightplan_timer_openDji = 2132021280;
        public static final int flightplan_timer_openDji_intent_failed_error = 2132021281;
        public static final int flightplan_timer_saved = 2132021282;
        public static final int flightplan_timer_select_app = 2132021283;
        public static final int flightplan_tour_analytics_desc = 2132021284;
        public static final int flightplan_tour_analytics_title = 2132021285;
        public static final int flightplan_value_unknown = 2132021286;
        public static final int follow_up_incident_reported_by = 2132021407;
        public static final int incident_activity_followup_added_by_template = 2132029433;
        public static final int incident_creation_failed_error = 2132029434;
        public static final int incident_delete_desc = 2132029435;
        public static final int incident_delete_title = 2132029436;
        public static final int incident_deletion_error = 2132029437;
        public static final int incident_documents_no_data_text = 2132029438;
        public static final int incident_failed_to_update_status_error = 2132029439;
        public static final int incident_followup__delete_title = 2132029440;
        public static final int incident_followup_creation_error = 2132029441;
        public static final int incident_followup_delete_desc = 2132029442;
        public static final int incident_followup_deletion_error = 2132029443;
        public static final int incident_followup_empty_desc_error = 2132029444;
        public static final int incident_followup_update_error = 2132029445;
        public static final int incident_missing_incident_owner_id_error = 2132029446;
        public static final int incident_no_related_incident_found_error = 2132029447;
        public static final int incident_update_failed_error = 2132029451;
        public static final int incidents_add_extras_add_document_list_item_title = 2132029452;
        public static final int incidents_add_extras_add_follow_up_list_item_title = 2132029453;
        public static final int incidents_menuItem_delete = 2132029454;
        public static final int incidents_menuItem_mark_completed = 2132029455;
        public static final int incidents_menuItem_reopen_incident = 2132029456;
        public static final int view_document_content_desc = 2132035482;

        private string() {
        }
    }

    public static final class style {
        public static final int QuaviniaFollowUpCard = 2132082696;
        public static final int FlightplanChipStyle = 2132082993;
        public static final int Text_Tab = 2132083115;

        private style() {
        }
    }

    private R() {
    }
}
