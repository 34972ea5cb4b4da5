package nl.quavinia.feature_library;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int library_avatarUpdate_margin = 2131165456;
    public static final int library_avatarUpdate_size = 2131165457;
    public static final int library_create_checklist_height = 2131165458;
    public static final int library_horizontal_margin = 2131165459;
    public static final int library_list_searchMargin = 2131165460;
    public static final int library_placeholder_height = 2131165461;
    public static final int library_placeholder_width = 2131165462;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int library_bg_add_avatar = 2131231356;

    public static final int library_ic_movable_item = 2131231357;

    public static final int library_ic_plus = 2131231358;

    public static final int library_placeholder_battery = 2131231359;

    public static final int library_placeholder_checklist = 2131231360;

    public static final int library_placeholder_drone = 2131231361;

    public static final int library_placeholder_equipment = 2131231362;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_assetsFragment_to_batteriesListFragment = 2131361846;

    public static final int action_assetsFragment_to_droneListFragment = 2131361847;

    public static final int action_assetsFragment_to_equipmentListFragment = 2131361848;

    public static final int action_batteriesListFragment_to_batteryDetailsFragment = 2131361856;

    public static final int action_batteriesListFragment_to_batteryUpdateFragment = 2131361857;

    public static final int action_batteryDetailsFragment_to_batteryUpdateFragment = 2131361858;

    public static final int action_checklistListFragment_to_checklistDetailsFragment = 2131361859;

    public static final int action_droneDetailsFragment_to_droneUpdateFragment = 2131361864;

    public static final int action_droneListFragment_to_droneDetailsFragment = 2131361865;

    public static final int action_droneListFragment_to_droneUpdateFragment = 2131361866;

    public static final int action_equipmentDetailsFragment_to_equipmentUpdateFragment = 2131361867;

    public static final int action_equipmentListFragment_to_equipmentDetailsFragment = 2131361868;

    public static final int action_equipmentListFragment_to_equipmentUpdateFragment = 2131361869;

    public static final int action_libraryFragment_to_checklistListFragment = 2131361873;

    public static final int action_libraryFragment_to_documentListFragment = 2131361874;

    public static final int assetsFragment = 2131361913;

    public static final int avatar = 2131361919;

    public static final int batteriesListFragment = 2131361922;

    public static final int batteryDetailsFragment = 2131361923;

    public static final int batteryUpdateFragment = 2131361924;

    public static final int btnAdd = 2131361936;

    public static final int btnBack = 2131361938;

    public static final int btnClose = 2131361943;

    public static final int btnMenu = 2131361962;

    public static final int btnRemove = 2131361973;

    public static final int btnSave = 2131361978;

    public static final int checklistDetailsFragment = 2131362016;

    public static final int checklistListFragment = 2131362017;

    public static final int documentListFragment = 2131362081;

    public static final int droneDetailsFragment = 2131362090;

    public static final int droneListFragment = 2131362091;

    public static final int droneUpdateFragment = 2131362093;

    public static final int equipmentDetailsFragment = 2131362108;

    public static final int equipmentListFragment = 2131362109;

    public static final int equipmentUpdateFragment = 2131362110;

    public static final int etInput = 2131362118;

    public static final int etSearch = 2131362125;

    public static final int inputLayout = 2131362218;

    public static final int ivAvatar = 2131362226;

    public static final int ivPlaceholder = 2131362243;

    public static final int layout = 2131362261;

    public static final int layoutContent = 2131362263;

    public static final int libraryFragment = 2131362271;

    public static final int llPlaceholder = 2131362290;

    public static final int menu_archive = 2131362329;

    public static final int menu_edit = 2131362330;

    public static final int nav_assets = 2131362370;

    public static final int nav_library = 2131362375;

    public static final int rvItems = 2131362446;

    public static final int searchLayout = 2131362459;

    public static final int sheetContainer = 2131362492;

    public static final int shimmer = 2131362493;

    public static final int spinner = 2131362510;

    public static final int tvPlaceholder = 2131362644;

    public static final int tvTitle = 2131362674;

    public static final int tvValue = 2131362678;

    public static final int vBgMask = 2131362686;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_library = 2131558537;

    public static final int fragment_library_checklist_details = 2131558538;

    public static final int fragment_library_details = 2131558539;

    public static final int fragment_library_list = 2131558540;

    public static final int fragment_library_update = 2131558541;

    public static final int library_details_list_item = 2131558557;

    public static final int library_details_status_list_item = 2131558558;

    public static final int library_input_large_list_item = 2131558559;

    public static final int library_input_list_item = 2131558560;

    public static final int library_sheet_checklist_create = 2131558561;

    public static final int library_spinner_list_item = 2131558562;

    public static final int library_update_list_item = 2131558563;

    private layout() {
    }
  }

  public static final class menu {
    public static final int entity_menu = 2131689473;

    private menu() {
    }
  }

  public static final class navigation {
    public static final int nav_assets = 2131820545;

    public static final int nav_library = 2131820548;

    private navigation() {
    }
  }

  public static final class string {
    public static final int assets_title = 2132017443;

    public static final int library_archive_desc = 2132029537;

    public static final int library_archive_title = 2132029538;

    public static final int library_batteries = 2132029539;

    public static final int library_battery = 2132029540;

    public static final int library_checklist = 2132029541;

    public static final int library_checklist_error_could_not_create = 2132029542;

    public static final int library_checklist_error_name_empty = 2132029543;

    public static final int library_checklist_error_purpose_empty = 2132029544;

    public static final int library_checklist_hint_name = 2132029545;

    public static final int library_checklist_hint_purpose = 2132029546;

    public static final int library_checklist_hint_type = 2132029547;

    public static final int library_checklist_item_error_could_not_create = 2132029548;

    public static final int library_checklist_item_hint_desc = 2132029549;

    public static final int library_checklist_item_hint_title = 2132029550;

    public static final int library_checklists = 2132029551;

    public static final int library_details_cycles = 2132029552;

    public static final int library_details_firmware = 2132029553;

    public static final int library_details_manufacturer = 2132029554;

    public static final int library_details_model = 2132029555;

    public static final int library_details_purchase = 2132029556;

    public static final int library_details_reg = 2132029557;

    public static final int library_details_serial = 2132029558;

    public static final int library_details_status = 2132029559;

    public static final int library_details_weight = 2132029560;

    public static final int library_documents = 2132029561;

    public static final int library_drone = 2132029562;

    public static final int library_drones = 2132029563;

    public static final int library_emptyList_battery = 2132029564;

    public static final int library_emptyList_drone = 2132029565;

    public static final int library_emptyList_equipment = 2132029566;

    public static final int library_empty_checklist_items = 2132029567;

    public static final int library_empty_checklists = 2132029568;

    public static final int library_empty_documents = 2132029569;

    public static final int library_equipment = 2132029570;

    public static final int library_error_openBattery = 2132029571;

    public static final int library_error_openDrone = 2132029572;

    public static final int library_error_openEquipment = 2132029573;

    public static final int library_error_openMenu = 2132029574;

    public static final int library_incidents = 2132029575;

    public static final int library_title = 2132029576;

    public static final int library_update_input_cycles = 2132029577;

    public static final int library_update_input_firmware = 2132029578;

    public static final int library_update_input_manufacturer = 2132029579;

    public static final int library_update_input_model = 2132029580;

    public static final int library_update_input_model_required = 2132029581;

    public static final int library_update_input_name = 2132029582;

    public static final int library_update_input_name_required = 2132029583;

    public static final int library_update_input_reg = 2132029584;

    public static final int library_update_input_serial = 2132029585;

    public static final int library_update_input_serial_required = 2132029586;

    public static final int library_update_input_weight_kg = 2132029587;

    public static final int library_update_input_weight_lb = 2132029588;

    private string() {
    }
  }
}
