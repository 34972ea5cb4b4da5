package nl.quavinia.feature_workspace;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_workspace_info = 2131231349;

    public static final int workspace_bg_inbox_danger = 2131231504;

    public static final int workspace_bg_inbox_neutral = 2131231505;

    public static final int workspace_bg_inbox_success = 2131231506;

    public static final int workspace_bg_inbox_warning = 2131231507;

    public static final int workspace_bg_notification = 2131231508;

    public static final int workspace_bg_select = 2131231509;

    public static final int workspace_div_inbox = 2131231510;

    public static final int workspace_ic_analytics = 2131231511;

    public static final int workspace_ic_bell = 2131231512;

    public static final int workspace_ic_change_email = 2131231513;

    public static final int workspace_ic_change_password = 2131231514;

    public static final int workspace_ic_change_profile = 2131231515;

    public static final int workspace_ic_crosshair = 2131231516;

    public static final int workspace_ic_deactivate = 2131231517;

    public static final int workspace_ic_documents = 2131231518;

    public static final int workspace_ic_feedback = 2131231519;

    public static final int workspace_ic_incident = 2131231520;

    public static final int workspace_ic_logout = 2131231521;

    public static final int workspace_ic_maintenance = 2131231522;

    public static final int workspace_ic_maintenance2 = 2131231523;

    public static final int workspace_ic_medical = 2131231524;

    public static final int workspace_ic_notification = 2131231525;

    public static final int workspace_ic_school = 2131231526;

    public static final int workspace_ic_secure = 2131231527;

    public static final int workspace_ic_settings = 2131231528;

    public static final int workspace_ic_team = 2131231529;

    public static final int workspace_ic_training = 2131231530;

    private drawable() {}
  }

  public static final class id {
    public static final int action_profileFragment_to_editProfileFragment = 2131361884;

    public static final int action_profileFragment_to_infoFragment = 2131361885;

    public static final int action_profileFragment_to_settingsFragment = 2131361886;

    public static final int action_workspaceFragment_to_inboxFragment = 2131361895;

    public static final int action_workspaceFragment_to_profileFragment = 2131361896;

    public static final int btnBack = 2131361938;

    public static final int btnCancel = 2131361939;

    public static final int btnConfirm = 2131361946;

    public static final int btnInbox = 2131361955;

    public static final int btnProfile = 2131361969;

    public static final int btnSave = 2131361978;

    public static final int clSelect = 2131362025;

    public static final int editProfileFragment = 2131362098;

    public static final int etConfirmPassword = 2131362112;

    public static final int etEmail = 2131362116;

    public static final int etNewPassword = 2131362122;

    public static final int etOldPassword = 2131362123;

    public static final int etPassword = 2131362124;

    public static final int includeFeedback = 2131362201;

    public static final int includeMaintenance = 2131362204;

    public static final int includeTraining = 2131362210;

    public static final int inboxFragment = 2131362198;

    public static final int infoFragment = 2131362215;

    public static final int ivArrow = 2131362225;

    public static final int ivAvatar = 2131362226;

    public static final int layoutConfirmPassword = 2131362262;

    public static final int layoutEmail = 2131362264;

    public static final int layoutNewPassword = 2131362265;

    public static final int layoutOldPassword = 2131362266;

    public static final int layoutPassword = 2131362267;

    public static final int nav_workspace = 2131362378;

    public static final int profileFragment = 2131362422;

    public static final int rvItems = 2131362446;

    public static final int settingsFragment = 2131362489;

    public static final int sheetContainer = 2131362492;

    public static final int tvName = 2131362639;

    public static final int tvNotificationsCount = 2131362641;

    public static final int tvTitle = 2131362674;

    public static final int workspaceFragment = 2131362722;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_change_email = 2131558472;

    public static final int dialog_change_password = 2131558473;

    public static final int dialog_deactivate = 2131558474;

    public static final int fragment_info = 2131558536;

    public static final int fragment_workspace = 2131558554;

    private layout() {}
  }

  public static final class navigation {
    public static final int nav_workspace = 2131820551;

    private navigation() {}
  }

  public static final class string {
    public static final int info_privacy_policy = 2132029463;

    public static final int info_terms_and_conditions = 2132029464;

    public static final int workspace_changeEmail = 2132035646;

    public static final int workspace_changePassword = 2132035647;

    public static final int workspace_changeProfile = 2132035648;

    public static final int workspace_change_email_email = 2132035649;

    public static final int workspace_change_email_error_email = 2132035650;

    public static final int workspace_change_email_error_password = 2132035651;

    public static final int workspace_change_email_password = 2132035652;

    public static final int workspace_change_email_success = 2132035653;

    public static final int workspace_change_email_title = 2132035654;

    public static final int workspace_change_password_confirm = 2132035655;

    public static final int workspace_change_password_error_confirm = 2132035656;

    public static final int workspace_change_password_error_new = 2132035657;

    public static final int workspace_change_password_error_old = 2132035658;

    public static final int workspace_change_password_new = 2132035659;

    public static final int workspace_change_password_old = 2132035660;

    public static final int workspace_change_password_success = 2132035661;

    public static final int workspace_change_password_title = 2132035662;

    public static final int workspace_change_password_user_error = 2132035663;

    public static final int workspace_deactivate = 2132035664;

    public static final int workspace_deactivate_desc = 2132035665;

    public static final int workspace_deactivate_hint = 2132035666;

    public static final int workspace_deactivate_title = 2132035667;

    public static final int workspace_editProfile_failed = 2132035668;

    public static final int workspace_editProfile_updated = 2132035669;

    public static final int workspace_error_inbox_cannot_load = 2132035670;

    public static final int workspace_feedback = 2132035671;

    public static final int workspace_inbox = 2132035672;

    public static final int workspace_inbox_error_inviteResponse = 2132035673;

    public static final int workspace_inbox_invitation_accept = 2132035674;

    public static final int workspace_inbox_invitation_decline = 2132035675;

    public static final int workspace_inbox_invite_accepted = 2132035676;

    public static final int workspace_inbox_invite_declined = 2132035677;

    public static final int workspace_info = 2132035678;

    public static final int workspace_info_title = 2132035679;

    public static final int workspace_link_feedback = 2132035680;

    public static final int workspace_link_incidents = 2132035681;

    public static final int workspace_link_maintenance = 2132035682;

    public static final int workspace_link_training = 2132035683;

    public static final int workspace_logout = 2132035684;

    public static final int workspace_maintenance = 2132035685;

    public static final int workspace_personal = 2132035686;

    public static final int workspace_profile = 2132035687;

    public static final int workspace_requesting_user_while_not_logged_in_error = 2132035688;

    public static final int workspace_selectWorkspace = 2132035689;

    public static final int workspace_settings_analytics = 2132035690;

    public static final int workspace_settings_deactivateSecure = 2132035691;

    public static final int workspace_settings_secureData = 2132035692;

    public static final int workspace_settings_send_logs = 2132035693;

    public static final int workspace_settings_title = 2132035694;

    public static final int workspace_settings_units = 2132035695;

    public static final int workspace_settings_units_imperial = 2132035696;

    public static final int workspace_settings_units_metric = 2132035697;

    public static final int workspace_teams_empty = 2132035698;

    public static final int workspace_title = 2132035699;

    public static final int workspace_training = 2132035700;

    private string() {}
  }
}
