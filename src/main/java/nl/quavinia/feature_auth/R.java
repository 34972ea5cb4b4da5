package nl.quavinia.feature_auth;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int auth_splash_bg = 2131099682;

        public static final int auth_splash_tint = 2131099683;

    }

    public static final class dimen {
        private dimen() {
        }

        public static final int auth_forgotPassword_title_margin = 2131165272;

        public static final int auth_sign_in_title_margin = 2131165273;

        public static final int auth_splash_status_marginHorizontal = 2131165274;

        public static final int auth_splash_status_marginTop = 2131165275;

        public static final int auth_tour_indicator_margin = 2131165276;

        public static final int auth_tour_page_desc_marginTop = 2131165277;

        public static final int auth_tour_page_margin = 2131165278;

        public static final int auth_tour_page_paddingHorizontal = 2131165279;

        public static final int auth_tour_page_title_marginTop = 2131165280;

        public static final int auth_tour_placeholder_height = 2131165281;

        public static final int auth_tour_placeholder_margin = 2131165282;

        public static final int auth_tour_placeholder_width = 2131165283;

    }

    public static final class drawable {
        private drawable() {
        }

        public static final int auth_bg_splash = 2131231107;

        public static final int auth_bg_telia_splash = 2131231108;

        public static final int auth_ic_telia_icon = 2131231109;

        public static final int auth_microsoft_logo = 2131231110;

        public static final int auth_placeholder_confirm_email = 2131231111;

        public static final int auth_placeholder_drone = 2131231112;

        public static final int auth_placeholder_logbook = 2131231113;

        public static final int auth_placeholder_plan = 2131231114;

        public static final int auth_placeholder_rules = 2131231115;

        public static final int auth_placeholder_update = 2131231116;

        public static final int auth_placeholder_welcome = 2131231117;

        public static final int auth_placeholder_welcome_pilot = 2131231118;

    }

    public static final class id {
        private id() {
        }

        public static final int action_loginFragment_to_forgotPasswordFragment = 2131361875;

        public static final int action_loginFragment_to_registerFragment = 2131361876;

        public static final int action_loginFragment_to_ssoLoginFragment = 2131361877;

        public static final int action_loginFragment_to_welcomePilotFragment = 2131361878;

        public static final int action_registerFragment_to_welcomePilotFragment = 2131361887;

        public static final int action_splashScreenFragment_to_loginFragment = 2131361888;

        public static final int action_splashScreenFragment_to_tourFragment = 2131361889;

        public static final int action_splashScreenFragment_to_updateFragment = 2131361890;

        public static final int action_ssoLoginFragment_to_welcomePilotFragment = 2131361891;

        public static final int action_tourFragment_to_loginFragment = 2131361893;

        public static final int action_welcomePilotFragment_to_completeProfileFragment = 2131361894;

        public static final int avatar = 2131361919;

        public static final int btnBack = 2131361938;

        public static final int btnClose = 2131361943;

        public static final int btnComplete = 2131361944;

        public static final int btnContinue = 2131361948;

        public static final int btnCreateAccount = 2131361949;

        public static final int btnDismiss = 2131361951;

        public static final int btnLocationPermission = 2131361959;

        public static final int btnLogin = 2131361961;

        public static final int btnNext = 2131361965;

        public static final int btnResend = 2131361974;

        public static final int btnUpdate = 2131361986;

        public static final int clContent = 2131362022;

        public static final int completeProfileFragment = 2131362035;

        public static final int confirmLayout = 2131362039;

        public static final int emailLayout = 2131362102;

        public static final int etConfirm = 2131362111;

        public static final int etEmail = 2131362116;

        public static final int etFirstName = 2131362117;

        public static final int etLastName = 2131362120;

        public static final int etPassword = 2131362124;

        public static final int firstNameLayout = 2131362136;

        public static final int forgotPasswordFragment = 2131362157;

        public static final int fragmentContainer = 2131362158;

        public static final int indicator = 2131362213;

        public static final int ivLogo = 2131362240;

        public static final int ivPlaceholder = 2131362243;

        public static final int lastNameLayout = 2131362260;

        public static final int llText = 2131362294;

        public static final int loginFragment = 2131362298;

        public static final int nav_auth = 2131362371;

        public static final int pager = 2131362403;

        public static final int passwordLayout = 2131362409;

        public static final int registerFragment = 2131362431;

        public static final int sheetContainer = 2131362492;

        public static final int splashScreenFragment = 2131362511;

        public static final int ssoLoginFragment = 2131362521;

        public static final int tourFragment = 2131362591;

        public static final int tvDesc = 2131362616;

        public static final int tvName = 2131362639;

        public static final int tvStatus = 2131362661;

        public static final int tvTerms = 2131362668;

        public static final int tvTitle = 2131362674;

        public static final int updateFragment = 2131362684;

        public static final int vBgMask = 2131362686;

        public static final int welcomePilotFragment = 2131362705;

    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_auth = 2131558428;

        public static final int auth_sheet_confirm_email = 2131558430;

        public static final int auth_sheet_update_app = 2131558431;

        public static final int fragment_complete_profile = 2131558523;

        public static final int fragment_forgot_password = 2131558534;

        public static final int fragment_register = 2131558544;

        public static final int fragment_splash = 2131558545;

        public static final int fragment_tour = 2131558547;

        public static final int fragment_tour_drone = 2131558548;

        public static final int fragment_tour_logbook = 2131558549;

        public static final int fragment_tour_plan = 2131558550;

        public static final int fragment_tour_rules = 2131558551;

        public static final int fragment_update = 2131558552;

        public static final int fragment_welcome_pilot = 2131558553;

    }

    public static final class navigation {
        private navigation() {
        }

        public static final int nav_auth = 2131820546;

    }

    public static final class string {
        private string() {
        }

        public static final int auth_completeProfile_title = 2132017445;

        public static final int auth_confirmEmail_desc = 2132017446;

        public static final int auth_confirmEmail_resend = 2132017447;

        public static final int auth_confirmEmail_title = 2132017448;

        public static final int auth_createAccount = 2132017449;

        public static final int auth_forgotPassword_btn = 2132017450;

        public static final int auth_forgotPassword_desc = 2132017451;

        public static final int auth_forgotPassword_title = 2132017452;

        public static final int auth_forgotPassword_toast = 2132017453;

        public static final int auth_logIn = 2132017454;

        public static final int auth_loginTitle = 2132017455;

        public static final int auth_login_confirmationSent = 2132017456;

        public static final int auth_login_emailHint = 2132017457;

        public static final int auth_login_forgotPassword = 2132017458;

        public static final int auth_login_passwordHint = 2132017459;

        public static final int auth_login_shortNameHint = 2132017460;

        public static final int auth_microsoft_authentication_failed_error = 2132017461;

        public static final int auth_microsoft_sso_login_failed = 2132017462;

        public static final int auth_microsoft_sso_token_failure = 2132017463;

        public static final int auth_register_confirmHint = 2132017464;

        public static final int auth_register_desc = 2132017465;

        public static final int auth_register_error_passwordsMismatch = 2132017466;

        public static final int auth_register_passwordStrength = 2132017467;

        public static final int auth_register_privacy = 2132017468;

        public static final int auth_register_terms = 2132017469;

        public static final int auth_register_termsAndPrivacy = 2132017470;

        public static final int auth_register_title = 2132017471;

        public static final int auth_splash_noConnection = 2132017472;

        public static final int auth_ssoLoginDesc = 2132017473;

        public static final int auth_ssoLoginTitle = 2132017474;

        public static final int auth_sso_login_email_invalid = 2132017475;

        public static final int auth_sso_sign_in = 2132017476;

        public static final int auth_tour_locationGranted = 2132017477;

        public static final int auth_tour_pageDrone_desc = 2132017478;

        public static final int auth_tour_pageDrone_title = 2132017479;

        public static final int auth_tour_pageLogbook_desc = 2132017480;

        public static final int auth_tour_pageLogbook_title = 2132017481;

        public static final int auth_tour_pagePlan_desc = 2132017482;

        public static final int auth_tour_pagePlan_title = 2132017483;

        public static final int auth_tour_pageRules_btn = 2132017484;

        public static final int auth_tour_pageRules_desc = 2132017485;

        public static final int auth_tour_pageRules_title = 2132017486;

        public static final int auth_update_btn = 2132017487;

        public static final int auth_update_desc = 2132017488;

        public static final int auth_update_dismiss = 2132017489;

        public static final int auth_update_title = 2132017490;

        public static final int auth_welcomePilot_desc = 2132017491;

        public static final int auth_welcomePilot_title = 2132017492;

    }
}
