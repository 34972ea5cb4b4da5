package nl.quavinia.feature_dji;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int core_settings_section_header=0x7f06006b;
    public static final int dji_focus=0x7f0600a9;
    public static final int dji_focus20=0x7f0600aa;
    public static final int dji_settings_block_item_background_color=0x7f0600ab;
    public static final int dji_settings_container_background_color=0x7f0600ac;
    public static final int dji_settings_divider_color=0x7f0600ad;
    public static final int dji_settings_dropdown_popup_background_color=0x7f0600ae;
    public static final int dji_settings_item_subtitle_text_color=0x7f0600af;
    public static final int dji_settings_outside_container_background_color=0x7f0600b0;
    public static final int dji_settings_progress_layout_background_color=0x7f0600b1;
    public static final int dji_settings_select_list_item_background_color=0x7f0600b2;
    public static final int dji_settings_select_list_item_background_color_ripple=0x7f0600b3;
    public static final int dji_settings_tab_selected_background_color=0x7f0600b4;

    private color() {
    }
  }

  public static final class dimen {
    public static final int dji_widgetBattery_icon_height=0x7f0700ec;
    public static final int dji_widgetBattery_icon_width=0x7f0700ed;
    public static final int dji_widgetMap_height=0x7f0700ee;
    public static final int dji_widgetMap_width=0x7f0700ef;
    public static final int dji_widgetTopBar_size=0x7f0700f0;
    public static final int dji_widget_margin_l=0x7f0700f1;
    public static final int dji_widget_margin_std=0x7f0700f2;
    public static final int dji_widget_margin_xl=0x7f0700f3;
    public static final int dji_widget_padding=0x7f0700f4;
    public static final int dji_widget_size_std=0x7f0700f5;
    public static final int dji_widget_size_xxl=0x7f0700f6;
    public static final int dji_widget_size_xxs=0x7f0700f7;
    public static final int dji_widget_switch_height=0x7f0700f8;
    public static final int dji_widget_switch_icon_margin=0x7f0700f9;
    public static final int dji_widget_switch_icon_marginParent=0x7f0700fa;
    public static final int dji_window_padding=0x7f0700fb;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int dialog_background=0x7f0801e1;
    public static final int dji_bg_checklist=0x7f0801e2;
    public static final int dji_bg_dialog_confirm=0x7f0801e3;
    public static final int dji_bg_icon_enabled=0x7f0801e4;
    public static final int dji_bg_select_item=0x7f0801e5;
    public static final int dji_bg_settings_block=0x7f0801e6;
    public static final int dji_bg_settings_dropdown_popup=0x7f0801e7;
    public static final int dji_bg_settings_tab=0x7f0801e8;
    public static final int dji_bg_status_neutral=0x7f0801e9;
    public static final int dji_bg_status_success=0x7f0801ea;
    public static final int dji_bg_widget_disabled=0x7f0801eb;
    public static final int dji_bg_widget_enabled=0x7f0801ec;
    public static final int dji_bg_widget_switch=0x7f0801ed;
    public static final int dji_calibration_progress_indicator=0x7f0801ee;
    public static final int dji_figure_calibration_compass_horizontal=0x7f0801ef;
    public static final int dji_figure_calibration_compass_vertical=0x7f0801f0;
    public static final int dji_figure_calibration_imu_bottom_down=0x7f0801f1;
    public static final int dji_figure_calibration_imu_left_down=0x7f0801f2;
    public static final int dji_figure_calibration_imu_no_orientation=0x7f0801f3;
    public static final int dji_figure_calibration_imu_nose_down=0x7f0801f4;
    public static final int dji_figure_calibration_imu_right_down=0x7f0801f5;
    public static final int dji_figure_calibration_imu_tail_down=0x7f0801f6;
    public static final int dji_figure_calibration_imu_top_down=0x7f0801f7;
    public static final int dji_focus_point=0x7f0801f8;
    public static final int dji_ic_battery_0=0x7f0801f9;
    public static final int dji_ic_battery_10=0x7f0801fa;
    public static final int dji_ic_battery_100=0x7f0801fb;
    public static final int dji_ic_battery_20=0x7f0801fc;
    public static final int dji_ic_battery_30=0x7f0801fd;
    public static final int dji_ic_battery_40=0x7f0801fe;
    public static final int dji_ic_battery_50=0x7f0801ff;
    public static final int dji_ic_battery_60=0x7f080200;
    public static final int dji_ic_battery_70=0x7f080201;
    public static final int dji_ic_battery_80=0x7f080202;
    public static final int dji_ic_battery_90=0x7f080203;
    public static final int dji_ic_camera=0x7f080204;
    public static final int dji_ic_camera_mode_default=0x7f080205;
    public static final int dji_ic_clock=0x7f080206;
    public static final int dji_ic_controller=0x7f080207;
    public static final int dji_ic_gps=0x7f080208;
    public static final int dji_ic_info=0x7f080209;
    public static final int dji_ic_land=0x7f08020a;
    public static final int dji_ic_light_controls=0x7f08020b;
    public static final int dji_ic_logo=0x7f08020c;
    public static final int dji_ic_lte=0x7f08020d;
    public static final int dji_ic_menu=0x7f08020e;
    public static final int dji_ic_menu_drone=0x7f08020f;
    public static final int dji_ic_menu_equipment=0x7f080210;
    public static final int dji_ic_menu_follow_terrain=0x7f080211;
    public static final int dji_ic_menu_gimbal=0x7f080212;
    public static final int dji_ic_menu_settings=0x7f080213;
    public static final int dji_ic_menu_streaming=0x7f080214;
    public static final int dji_ic_mode_photo=0x7f080215;
    public static final int dji_ic_mode_video=0x7f080216;
    public static final int dji_ic_pause_mission=0x7f080217;
    public static final int dji_ic_quality_0=0x7f080218;
    public static final int dji_ic_quality_1=0x7f080219;
    public static final int dji_ic_quality_2=0x7f08021a;
    public static final int dji_ic_quality_3=0x7f08021b;
    public static final int dji_ic_quality_4=0x7f08021c;
    public static final int dji_ic_quality_5=0x7f08021d;
    public static final int dji_ic_rc=0x7f08021e;
    public static final int dji_ic_record=0x7f08021f;
    public static final int dji_ic_recording=0x7f080220;
    public static final int dji_ic_rth=0x7f080221;
    public static final int dji_ic_seekbar_thumb=0x7f080222;
    public static final int dji_ic_select_arrow=0x7f080223;
    public static final int dji_ic_start_mission=0x7f080224;
    public static final int dji_ic_stop=0x7f080225;
    public static final int dji_ic_stop_mission=0x7f080226;
    public static final int dji_ic_streaming=0x7f080227;
    public static final int dji_ic_take_off=0x7f080228;
    public static final int dji_ic_video_mode=0x7f080229;
    public static final int dji_ic_warning=0x7f08022a;
    public static final int dji_seekbar_bg=0x7f08022b;
    public static final int dji_thumb_focus=0x7f08022c;
    public static final int ic_dji_thermal_pointer=0x7f080265;
    public static final int levels_battery=0x7f08027a;
    public static final int levels_signal=0x7f08027b;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_connectFragment_to_flightFragment=0x7f0a0044;
    public static final int altitude_value=0x7f0a0071;
    public static final int barrier=0x7f0a0080;
    public static final int btnBack=0x7f0a0092;
    public static final int btnChecklists=0x7f0a0094;
    public static final int btnClose=0x7f0a0097;
    public static final int btnComplete=0x7f0a0098;
    public static final int btnContinue=0x7f0a009c;
    public static final int btnLight=0x7f0a00a5;
    public static final int btnMenu=0x7f0a00aa;
    public static final int btnMode=0x7f0a00ab;
    public static final int btnPause=0x7f0a00ae;
    public static final int btnProgress=0x7f0a00b2;
    public static final int btnRc=0x7f0a00b3;
    public static final int btnRestart=0x7f0a00b7;
    public static final int btnResume=0x7f0a00b9;
    public static final int btnSecond=0x7f0a00bb;
    public static final int btnSpeaker=0x7f0a00bc;
    public static final int btnStart=0x7f0a00bd;
    public static final int btnStop=0x7f0a00be;
    public static final int btnStreaming=0x7f0a00bf;
    public static final int btnThermalSpot=0x7f0a00c0;
    public static final int buttonsContainer=0x7f0a00c7;
    public static final int clContent=0x7f0a00e6;
    public static final int clRoot=0x7f0a00e8;
    public static final int clTopBar=0x7f0a00eb;
    public static final int compose_view=0x7f0a00f4;
    public static final int connectFragment=0x7f0a00f9;
    public static final int controllerTab=0x7f0a0100;
    public static final int distance_value=0x7f0a0120;
    public static final int droneTab=0x7f0a012c;
    public static final int elevation_value=0x7f0a0135;
    public static final int flFPVInteraction=0x7f0a015f;
    public static final int flLightControls=0x7f0a0160;
    public static final int flTelemetryError=0x7f0a0163;
    public static final int flTemperature=0x7f0a0164;
    public static final int flThermalTemperature=0x7f0a0165;
    public static final int flightFragment=0x7f0a0167;
    public static final int followTerrainTab=0x7f0a016b;
    public static final int fragmentContainer=0x7f0a016e;
    public static final int gimbalTab=0x7f0a0175;
    public static final int glLightControls=0x7f0a0176;
    public static final int hSpeed_value=0x7f0a017e;
    public static final int includeWidgetFocus=0x7f0a01a3;
    public static final int ivCalibration=0x7f0a01b4;
    public static final int ivFirstIcon=0x7f0a01ba;
    public static final int ivFocus=0x7f0a01bb;
    public static final int ivIcon=0x7f0a01bc;
    public static final int ivIndicator=0x7f0a01be;
    public static final int ivOption1=0x7f0a01c1;
    public static final int ivOption2=0x7f0a01c2;
    public static final int ivPointer=0x7f0a01c4;
    public static final int ivSecondIcon=0x7f0a01c6;
    public static final int ivStatus=0x7f0a01c7;
    public static final int llCamera=0x7f0a01e6;
    public static final int llControls=0x7f0a01e9;
    public static final int llMedia=0x7f0a01ef;
    public static final int llPhotoVideo=0x7f0a01f1;
    public static final int map=0x7f0a01fd;
    public static final int mapCard=0x7f0a01fe;
    public static final int mapView=0x7f0a01ff;
    public static final int msFrontLights=0x7f0a0226;
    public static final int msIndicationLights=0x7f0a0227;
    public static final int msNavLights=0x7f0a0228;
    public static final int nav_dji=0x7f0a0245;
    public static final int outsideView=0x7f0a0260;
    public static final int pbLoader=0x7f0a026d;
    public static final int progressIndicator=0x7f0a0277;
    public static final int progressLayout=0x7f0a0278;
    public static final int rvItems=0x7f0a028e;
    public static final int sbConfirm=0x7f0a0292;
    public static final int sbValue=0x7f0a0293;
    public static final int selectContainer=0x7f0a02b4;
    public static final int settingsTab=0x7f0a02ba;
    public static final int settingsTabLayout=0x7f0a02bb;
    public static final int streamingTab=0x7f0a02e2;
    public static final int surface=0x7f0a02e6;
    public static final int switchButton=0x7f0a02e8;
    public static final int telemetryLayout=0x7f0a02fb;
    public static final int thermalWidget=0x7f0a030f;
    public static final int tvAltitudeTitle=0x7f0a032e;
    public static final int tvBlockTitle=0x7f0a032f;
    public static final int tvButton=0x7f0a0330;
    public static final int tvCount=0x7f0a0336;
    public static final int tvDesc=0x7f0a0338;
    public static final int tvDescription=0x7f0a0339;
    public static final int tvDistanceTitle=0x7f0a033b;
    public static final int tvDivider=0x7f0a033c;
    public static final int tvElevationTitle=0x7f0a0341;
    public static final int tvFirstValue=0x7f0a0343;
    public static final int tvHSpeedTitle=0x7f0a0346;
    public static final int tvLabel=0x7f0a0349;
    public static final int tvLastUpdate=0x7f0a034a;
    public static final int tvLoadingSubText=0x7f0a034c;
    public static final int tvLoadingText=0x7f0a034d;
    public static final int tvMapError=0x7f0a034e;
    public static final int tvSecondValue=0x7f0a035f;
    public static final int tvSelectTitle=0x7f0a0362;
    public static final int tvStatus=0x7f0a0365;
    public static final int tvSubtitle=0x7f0a0367;
    public static final int tvTelemetryError=0x7f0a036a;
    public static final int tvTemperature=0x7f0a036b;
    public static final int tvTimer=0x7f0a036f;
    public static final int tvTitle=0x7f0a0372;
    public static final int tvVPSTitle=0x7f0a0374;
    public static final int tvVSpeedTitle=0x7f0a0375;
    public static final int tvValue=0x7f0a0376;
    public static final int vMask=0x7f0a0382;
    public static final int vSpeed_value=0x7f0a0383;
    public static final int vps_value=0x7f0a038f;
    public static final int widgetBattery=0x7f0a0392;
    public static final int widgetCamera=0x7f0a0393;
    public static final int widgetFPV=0x7f0a0394;
    public static final int widgetFlightTime=0x7f0a0395;
    public static final int widgetGps=0x7f0a0396;
    public static final int widgetLightsControl=0x7f0a0397;
    public static final int widgetLte=0x7f0a0398;
    public static final int widgetRTH=0x7f0a0399;
    public static final int widgetRc=0x7f0a039a;
    public static final int widgetShoot=0x7f0a039b;
    public static final int widgetSwitchPhotoVideo=0x7f0a039c;
    public static final int widgetTakeOff=0x7f0a039d;
    public static final int widgetTelemetry=0x7f0a039e;

    private id() {
    }
  }

  public static final class layout {
    public static final int dji_dialog_confirm_action=0x7f0d004b;
    public static final int dji_lights_widget_item=0x7f0d004d;
    public static final int dji_settings_action_list_item=0x7f0d004e;
    public static final int dji_settings_block_list_item=0x7f0d004f;
    public static final int dji_settings_section_list_item=0x7f0d0050;
    public static final int dji_settings_select_list_item=0x7f0d0051;
    public static final int dji_settings_switch_list_item=0x7f0d0052;
    public static final int dji_settings_tab_layout=0x7f0d0053;
    public static final int dji_settings_value_list_item=0x7f0d0054;
    public static final int dji_status_list_item=0x7f0d0055;
    public static final int dji_warning_list_item=0x7f0d0056;
    public static final int fragment_connect=0x7f0d007c;
    public static final int fragment_dialog_calibration=0x7f0d007d;
    public static final int fragment_dji_checklist=0x7f0d007e;
    public static final int fragment_dji_checklists=0x7f0d007f;
    public static final int fragment_dji_flight=0x7f0d0080;
    public static final int fragment_dji_map=0x7f0d0081;
    public static final int fragment_dji_settings=0x7f0d0082;
    public static final int fragment_dji_warnings=0x7f0d0083;
    public static final int widget_battery=0x7f0d00fb;
    public static final int widget_focus=0x7f0d00fc;
    public static final int widget_fpv=0x7f0d00fd;
    public static final int widget_icon_text=0x7f0d00fe;
    public static final int widget_lights_control=0x7f0d00ff;
    public static final int widget_signal=0x7f0d0100;
    public static final int widget_std=0x7f0d0101;
    public static final int widget_std_labeled=0x7f0d0102;
    public static final int widget_switch=0x7f0d0103;
    public static final int widget_telemetry=0x7f0d0104;
    public static final int widget_thermal_temperature=0x7f0d0105;
    public static final int widget_timer=0x7f0d0106;

    private layout() {
    }
  }

  public static final class menu {
    public static final int dji_settings_menu=0x7f0f0000;

    private menu() {
    }
  }

  public static final class navigation {
    public static final int nav_dji=0x7f110003;

    private navigation() {
    }
  }

  public static final class string {
    public static final int button_title_calibrate=0x7f1401a5;
    public static final int button_title_reset=0x7f1401a6;
    public static final int dji_aircraft_status=0x7f140371;
    public static final int dji_altitude=0x7f140372;
    public static final int dji_block_header_5d_buttons=0x7f140373;
    public static final int dji_block_header_c_buttons=0x7f140374;
    public static final int dji_block_header_controller=0x7f140375;
    public static final int dji_block_header_drone=0x7f140376;
    public static final int dji_block_header_gimbal=0x7f140377;
    public static final int dji_block_header_livestreaming=0x7f140378;
    public static final int dji_block_header_obstacle_avoidance=0x7f140379;
    public static final int dji_block_header_rtk=0x7f14037a;
    public static final int dji_block_header_sensors=0x7f14037b;
    public static final int dji_c1_button=0x7f14037c;
    public static final int dji_c2_button=0x7f14037d;
    public static final int dji_c3_button=0x7f14037e;
    public static final int dji_calibration_button_text_ok=0x7f14037f;
    public static final int dji_calibration_button_text_start=0x7f140380;
    public static final int dji_calibration_button_text_stop=0x7f140381;
    public static final int dji_camera_mode_default=0x7f140382;
    public static final int dji_camera_mode_infrared=0x7f140383;
    public static final int dji_camera_mode_msg=0x7f140384;
    public static final int dji_camera_mode_msnir=0x7f140385;
    public static final int dji_camera_mode_msr=0x7f140386;
    public static final int dji_camera_mode_msre=0x7f140387;
    public static final int dji_camera_mode_ndvi=0x7f140388;
    public static final int dji_camera_mode_point_cloud=0x7f140389;
    public static final int dji_camera_mode_rgb=0x7f14038a;
    public static final int dji_camera_mode_unknown=0x7f14038b;
    public static final int dji_camera_mode_vision=0x7f14038c;
    public static final int dji_camera_mode_wide=0x7f14038d;
    public static final int dji_camera_mode_zoom=0x7f14038e;
    public static final int dji_camera_type_aggregation=0x7f14038f;
    public static final int dji_camera_type_fpv=0x7f140390;
    public static final int dji_camera_type_main=0x7f140391;
    public static final int dji_camera_type_right=0x7f140392;
    public static final int dji_camera_type_unknown=0x7f140393;
    public static final int dji_camera_type_up=0x7f140394;
    public static final int dji_camera_type_up_type_c=0x7f140395;
    public static final int dji_charging_mode=0x7f140396;
    public static final int dji_checklist_completed=0x7f1404cb;
    public static final int dji_checklist_open=0x7f1404cc;
    public static final int dji_checklists=0x7f1404cd;
    public static final int dji_compass=0x7f1404ce;
    public static final int dji_compass_calibration_failure_description=0x7f1404cf;
    public static final int dji_compass_calibration_horizontal_description=0x7f1404d0;
    public static final int dji_compass_calibration_start_description=0x7f1404d1;
    public static final int dji_compass_calibration_success_description=0x7f1404d2;
    public static final int dji_compass_calibration_vertical_description=0x7f1404d3;
    public static final int dji_confirmAction_desc=0x7f1404d4;
    public static final int dji_confirmAction_landing=0x7f1404d5;
    public static final int dji_confirmAction_rth=0x7f1404d6;
    public static final int dji_confirmAction_startMission=0x7f1404d7;
    public static final int dji_confirmAction_take_off=0x7f1404d8;
    public static final int dji_controller=0x7f1404d9;
    public static final int dji_controller_setting_channel_error=0x7f1404da;
    public static final int dji_custom_action_camera_focus_af=0x7f1404db;
    public static final int dji_custom_action_camera_focus_afc=0x7f1404dc;
    public static final int dji_custom_action_camera_focus_afcasdf=0x7f1404dd;
    public static final int dji_custom_action_camera_focus_manual=0x7f1404de;
    public static final int dji_custom_action_camera_lens_default=0x7f1404df;
    public static final int dji_custom_action_camera_lens_multi_spectral_g=0x7f1404e0;
    public static final int dji_custom_action_camera_lens_multi_spectral_ndvi=0x7f1404e1;
    public static final int dji_custom_action_camera_lens_multi_spectral_nir=0x7f1404e2;
    public static final int dji_custom_action_camera_lens_multi_spectral_r=0x7f1404e3;
    public static final int dji_custom_action_camera_lens_multi_spectral_re=0x7f1404e4;
    public static final int dji_custom_action_camera_lens_multi_spectral_rgb=0x7f1404e5;
    public static final int dji_custom_action_camera_lens_thermal=0x7f1404e6;
    public static final int dji_custom_action_camera_lens_wide=0x7f1404e7;
    public static final int dji_custom_action_camera_lens_zoom=0x7f1404e8;
    public static final int dji_custom_action_camera_type_h20_dual_light=0x7f1404e9;
    public static final int dji_custom_action_camera_type_h20t_triple_light=0x7f1404ea;
    public static final int dji_custom_action_camera_type_m30_dual_light=0x7f1404eb;
    public static final int dji_custom_action_camera_type_m30t_triple_light=0x7f1404ec;
    public static final int dji_custom_action_camera_type_m3_multi_spectral=0x7f1404ed;
    public static final int dji_custom_action_camera_type_m3e_dual_light=0x7f1404ee;
    public static final int dji_custom_action_camera_type_m3t_triple_light=0x7f1404ef;
    public static final int dji_custom_action_camera_type_zenmuse_l1=0x7f1404f0;
    public static final int dji_custom_action_camera_type_zenmuse_l2=0x7f1404f1;
    public static final int dji_custom_action_camera_type_zenmuse_p1=0x7f1404f2;
    public static final int dji_custom_action_gimbal_mode_follow=0x7f1404f3;
    public static final int dji_custom_action_gimbal_mode_fpv=0x7f1404f4;
    public static final int dji_custom_action_gimbal_mode_free=0x7f1404f5;
    public static final int dji_custom_action_gimbal_reset_only_pitch=0x7f1404f6;
    public static final int dji_custom_action_gimbal_reset_only_roll=0x7f1404f7;
    public static final int dji_custom_action_gimbal_reset_only_yaw=0x7f1404f8;
    public static final int dji_custom_action_gimbal_reset_pitch_up_or_down=0x7f1404f9;
    public static final int dji_custom_action_gimbal_reset_pitch_up_or_down_with_yaw_center=0x7f1404fa;
    public static final int dji_custom_action_gimbal_reset_pitch_yaw=0x7f1404fb;
    public static final int dji_custom_action_multi_spectral_display_mode_ndvi_only=0x7f1404fc;
    public static final int dji_custom_action_multi_spectral_display_mode_pip=0x7f1404fd;
    public static final int dji_custom_action_physical_device_default=0x7f1404fe;
    public static final int dji_custom_action_physical_device_nose=0x7f1404ff;
    public static final int dji_custom_action_physical_device_portside=0x7f140500;
    public static final int dji_custom_action_physical_device_starboard=0x7f140501;
    public static final int dji_custom_action_physical_device_upside=0x7f140502;
    public static final int dji_distance=0x7f140503;
    public static final int dji_distance_limit=0x7f140504;
    public static final int dji_down=0x7f140505;
    public static final int dji_down_vision_positioning=0x7f140506;
    public static final int dji_elevation=0x7f140507;
    public static final int dji_error_download_waypoint_mission=0x7f140508;
    public static final int dji_error_kmz_upload_failure=0x7f140509;
    public static final int dji_error_livestream=0x7f14050a;
    public static final int dji_error_no_available_sd_space=0x7f14050b;
    public static final int dji_error_photo=0x7f14050c;
    public static final int dji_error_rtk_enable_accuracy_positioning_failed=0x7f14050d;
    public static final int dji_error_rtk_enable_failed=0x7f14050e;
    public static final int dji_error_switch_mode=0x7f14050f;
    public static final int dji_error_videoStart=0x7f140510;
    public static final int dji_error_videoStop=0x7f140511;
    public static final int dji_error_video_start_already_recording=0x7f140512;
    public static final int dji_flightSaved=0x7f140513;
    public static final int dji_flight_save_error_dialog_cancel=0x7f140514;
    public static final int dji_flight_save_error_dialog_confirm=0x7f140515;
    public static final int dji_flight_save_error_dialog_desc=0x7f140516;
    public static final int dji_flight_save_error_dialog_title=0x7f140517;
    public static final int dji_gimbal_calibrate=0x7f140518;
    public static final int dji_gimbal_calibration_failure_description=0x7f140519;
    public static final int dji_gimbal_calibration_idle_description=0x7f14051a;
    public static final int dji_gimbal_calibration_progress_description=0x7f14051b;
    public static final int dji_gimbal_mode=0x7f14051c;
    public static final int dji_hSpeed=0x7f14051d;
    public static final int dji_imu=0x7f14051e;
    public static final int dji_imu_calibration_bottom_down_orientation_description=0x7f14051f;
    public static final int dji_imu_calibration_failure_description=0x7f140520;
    public static final int dji_imu_calibration_idle_description=0x7f140521;
    public static final int dji_imu_calibration_left_down_orientation_description=0x7f140522;
    public static final int dji_imu_calibration_no_orientation_description=0x7f140523;
    public static final int dji_imu_calibration_nose_down_orientation_description=0x7f140524;
    public static final int dji_imu_calibration_progress_description=0x7f140525;
    public static final int dji_imu_calibration_right_down_orientation_description=0x7f140526;
    public static final int dji_imu_calibration_success_description=0x7f140527;
    public static final int dji_imu_calibration_tail_down_orientation_description=0x7f140528;
    public static final int dji_imu_calibration_top_down_orientation_description=0x7f140529;
    public static final int dji_landDialog_cancel=0x7f14052a;
    public static final int dji_landDialog_confirm=0x7f14052b;
    public static final int dji_landDialog_desc=0x7f14052c;
    public static final int dji_landDialog_title=0x7f14052d;
    public static final int dji_left=0x7f14052e;
    public static final int dji_lights_control_set_error=0x7f14052f;
    public static final int dji_livestream_on_startup=0x7f140530;
    public static final int dji_loader_subtext=0x7f140531;
    public static final int dji_loader_text=0x7f140532;
    public static final int dji_max_altitude=0x7f140533;
    public static final int dji_max_altitude_subtitle=0x7f140534;
    public static final int dji_maximum_distance=0x7f140535;
    public static final int dji_maximum_distance_subtitle=0x7f140536;
    public static final int dji_obstacle_avoidance_behavior=0x7f1405e6;
    public static final int dji_obstacle_avoidance_downward=0x7f1405e7;
    public static final int dji_obstacle_avoidance_horizontal=0x7f1405e8;
    public static final int dji_obstacle_avoidance_upward=0x7f1405e9;
    public static final int dji_rc_on_startup=0x7f1405ec;
    public static final int dji_rc_signal_lost=0x7f1405ed;
    public static final int dji_remote_na_dialog_desc=0x7f1405ee;
    public static final int dji_remote_na_dialog_title=0x7f1405ef;
    public static final int dji_reset_gimbal=0x7f1405f0;
    public static final int dji_return_to_home_action=0x7f1405f1;
    public static final int dji_return_to_home_altitude=0x7f1405f2;
    public static final int dji_return_to_home_altitude_subtitle=0x7f1405f3;
    public static final int dji_right=0x7f1405f4;
    public static final int dji_rtk_account_hint=0x7f1405f5;
    public static final int dji_rtk_account_label=0x7f1405f6;
    public static final int dji_rtk_aircraft_section_header=0x7f1405f7;
    public static final int dji_rtk_connect=0x7f1405f8;
    public static final int dji_rtk_connection_failure_error=0x7f1405f9;
    public static final int dji_rtk_connection_success=0x7f1405fa;
    public static final int dji_rtk_custom_network_status_account_error=0x7f1405fb;
    public static final int dji_rtk_custom_network_status_account_expired=0x7f1405fc;
    public static final int dji_rtk_custom_network_status_aircraft_disconnected=0x7f1405fd;
    public static final int dji_rtk_custom_network_status_connecting=0x7f1405fe;
    public static final int dji_rtk_custom_network_status_disabled=0x7f1405ff;
    public static final int dji_rtk_custom_network_status_disconnected=0x7f140600;
    public static final int dji_rtk_custom_network_status_invalid_request=0x7f140601;
    public static final int dji_rtk_custom_network_status_login_failure=0x7f140602;
    public static final int dji_rtk_custom_network_status_network_not_reachable=0x7f140603;
    public static final int dji_rtk_custom_network_status_ready=0x7f140604;
    public static final int dji_rtk_custom_network_status_rtcm_activated_failed=0x7f140605;
    public static final int dji_rtk_custom_network_status_rtcm_auth_failed=0x7f140606;
    public static final int dji_rtk_custom_network_status_rtcm_connected=0x7f140607;
    public static final int dji_rtk_custom_network_status_rtcm_connecting=0x7f140608;
    public static final int dji_rtk_custom_network_status_rtcm_illegal_utc_time=0x7f140609;
    public static final int dji_rtk_custom_network_status_rtcm_normal=0x7f14060a;
    public static final int dji_rtk_custom_network_status_rtcm_set_coordinate_failure=0x7f14060b;
    public static final int dji_rtk_custom_network_status_rtcm_use_default_mount_point=0x7f14060c;
    public static final int dji_rtk_custom_network_status_rtcm_user_account_expires_soon=0x7f14060d;
    public static final int dji_rtk_custom_network_status_rtcm_user_has_activate=0x7f14060e;
    public static final int dji_rtk_custom_network_status_rtcm_user_not_activated=0x7f14060f;
    public static final int dji_rtk_custom_network_status_rtcm_user_not_bounded=0x7f140610;
    public static final int dji_rtk_custom_network_status_rtk_start_processing=0x7f140611;
    public static final int dji_rtk_custom_network_status_send_gga_no_valid_base=0x7f140612;
    public static final int dji_rtk_custom_network_status_server_not_reachable=0x7f140613;
    public static final int dji_rtk_custom_network_status_service_suspension=0x7f140614;
    public static final int dji_rtk_custom_network_status_transmitting=0x7f140615;
    public static final int dji_rtk_edit_rtk_settings_dialog_title=0x7f140616;
    public static final int dji_rtk_gnss_signal_excellent=0x7f140617;
    public static final int dji_rtk_gnss_signal_moderate=0x7f140618;
    public static final int dji_rtk_gnss_signal_no_signal=0x7f140619;
    public static final int dji_rtk_gnss_signal_normal=0x7f14061a;
    public static final int dji_rtk_gnss_signal_strong=0x7f14061b;
    public static final int dji_rtk_gnss_signal_weak=0x7f14061c;
    public static final int dji_rtk_maintain_accuracy=0x7f14061d;
    public static final int dji_rtk_mount_point_hint=0x7f14061e;
    public static final int dji_rtk_mount_point_label=0x7f14061f;
    public static final int dji_rtk_ntrip_address_hint=0x7f140620;
    public static final int dji_rtk_ntrip_address_label=0x7f140621;
    public static final int dji_rtk_password_hint=0x7f140622;
    public static final int dji_rtk_password_label=0x7f140623;
    public static final int dji_rtk_port_hint=0x7f140624;
    public static final int dji_rtk_port_label=0x7f140625;
    public static final int dji_rtk_positioning_enabled=0x7f140626;
    public static final int dji_rtk_settings_ellipsoidal_height=0x7f140627;
    public static final int dji_rtk_settings_glonass=0x7f140628;
    public static final int dji_rtk_settings_gnss_satellite_count=0x7f140629;
    public static final int dji_rtk_settings_gps=0x7f14062a;
    public static final int dji_rtk_settings_gps_signal_strength=0x7f14062b;
    public static final int dji_rtk_settings_latitude=0x7f14062c;
    public static final int dji_rtk_settings_longitude=0x7f14062d;
    public static final int dji_rtk_settings_signal=0x7f14062e;
    public static final int dji_rtk_settings_status=0x7f14062f;
    public static final int dji_rtk_start_asl_mission_error=0x7f140630;
    public static final int dji_select=0x7f140631;
    public static final int dji_setup_finished_dialog_cancel=0x7f140632;
    public static final int dji_setup_finished_dialog_confirm=0x7f140633;
    public static final int dji_setup_finished_dialog_desc=0x7f140634;
    public static final int dji_setup_finished_dialog_title=0x7f140635;
    public static final int dji_smart_return_to_home=0x7f140636;
    public static final int dji_streaming_quality=0x7f140637;
    public static final int dji_up=0x7f14063a;
    public static final int dji_vSpeed=0x7f14063b;
    public static final int dji_vps=0x7f14063c;
    public static final int dji_waypoints_missions_button_restart=0x7f14063d;
    public static final int dji_waypoints_missions_button_start=0x7f14063e;
    public static final int flight_rtk_not_supported_error=0x7f140f5d;
    public static final int light_control_front=0x7f1430b1;
    public static final int light_control_navigation=0x7f1430b2;
    public static final int light_control_rear=0x7f1430b3;
    public static final int light_control_status_indicator=0x7f1430b4;

    private string() {
    }
  }

  public static final class style {
    public static final int PopUpTheme=0x7f150156;
    public static final int ThemeDialogTransparent=0x7f15028c;

    private style() {
    }
  }
}
