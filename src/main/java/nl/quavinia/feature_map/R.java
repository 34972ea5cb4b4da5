package nl.quavinia.feature_map;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int map_cell_height = 2131165757;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_map_style = 2131231122;

    public static final int map_bg_waypoint = 2131231376;

    public static final int map_ic_circle = 2131231377;

    public static final int map_ic_clear_day = 2131231378;

    public static final int map_ic_cloudy = 2131231379;

    public static final int map_ic_delete = 2131231380;

    public static final int map_ic_drone = 2131231381;

    public static final int map_ic_flyzone = 2131231382;

    public static final int map_ic_gimbal = 2131231383;

    public static final int map_ic_gust = 2131231384;

    public static final int map_ic_humidity = 2131231385;

    public static final int map_ic_kp = 2131231386;

    public static final int map_ic_land = 2131231387;

    public static final int map_ic_layer_bridge = 2131231388;

    public static final int map_ic_layer_municipality = 2131231389;

    public static final int map_ic_layer_powerlines = 2131231390;

    public static final int map_ic_layer_railroads = 2131231391;

    public static final int map_ic_layer_road = 2131231392;

    public static final int map_ic_layer_turbine = 2131231393;

    public static final int map_ic_layer_waterways = 2131231394;

    public static final int map_ic_layers = 2131231395;

    public static final int map_ic_location_compass = 2131231396;

    public static final int map_ic_location_free = 2131231397;

    public static final int map_ic_location_user = 2131231398;

    public static final int map_ic_mapmarker = 2131231399;

    public static final int map_ic_move = 2131231400;

    public static final int map_ic_no_warnings = 2131231401;

    public static final int map_ic_pressure = 2131231403;

    public static final int map_ic_rain = 2131231404;

    public static final int map_ic_redo = 2131231405;

    public static final int map_ic_sun_down = 2131231406;

    public static final int map_ic_sun_up = 2131231407;

    public static final int map_ic_take_off = 2131231408;

    public static final int map_ic_temperature = 2131231409;

    public static final int map_ic_undo = 2131231410;

    public static final int map_ic_visibilty = 2131231411;

    public static final int map_ic_warning = 2131231412;

    public static final int map_ic_waypoints = 2131231413;

    public static final int map_ic_wind = 2131231414;

    public static final int map_satellite = 2131231415;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btnClose = 2131361943;

    public static final int cellClouds = 2131361993;

    public static final int cellGust = 2131361994;

    public static final int cellHumidity = 2131361995;

    public static final int cellKpIndex = 2131361996;

    public static final int cellPressure = 2131361997;

    public static final int cellRain = 2131361998;

    public static final int cellTemperature = 2131361999;

    public static final int cellVisibility = 2131362000;

    public static final int cellWind = 2131362001;

    public static final int headerClouds = 2131362175;

    public static final int headerGust = 2131362176;

    public static final int headerHumidity = 2131362177;

    public static final int headerKpIndex = 2131362178;

    public static final int headerPressure = 2131362179;

    public static final int headerRain = 2131362180;

    public static final int headerTemperature = 2131362181;

    public static final int headerVisibility = 2131362182;

    public static final int headerWind = 2131362183;

    public static final int headers = 2131362185;

    public static final int ivArrow = 2131362225;

    public static final int ivBg = 2131362227;

    public static final int ivContent = 2131362230;

    public static final int ivDark = 2131362231;

    public static final int ivIcon = 2131362236;

    public static final int ivImage = 2131362237;

    public static final int ivLight = 2131362239;

    public static final int ivSatellite = 2131362245;

    public static final int ivStatus = 2131362247;

    public static final int ivSunrise = 2131362248;

    public static final int ivSunset = 2131362249;

    public static final int ivTimeUntilSunset = 2131362250;

    public static final int ivTopo = 2131362252;

    public static final int ivWarning = 2131362255;

    public static final int layoutContent = 2131362263;

    public static final int llStyles = 2131362293;

    public static final int llWarning = 2131362296;

    public static final int mapView = 2131362303;

    public static final int rvItems = 2131362446;

    public static final int sv = 2131362535;

    public static final int tvAddress = 2131362604;

    public static final int tvAdv = 2131362605;

    public static final int tvContent = 2131362612;

    public static final int tvCoords = 2131362613;

    public static final int tvCount = 2131362614;

    public static final int tvDesc = 2131362616;

    public static final int tvHeader = 2131362631;

    public static final int tvName = 2131362639;

    public static final int tvSunrise = 2131362664;

    public static final int tvSunset = 2131362665;

    public static final int tvTime = 2131362669;

    public static final int tvTimeUntilSunset = 2131362670;

    public static final int tvTitle = 2131362674;

    public static final int tvWarning = 2131362679;

    public static final int vBgMask = 2131362686;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_map = 2131558542;

    public static final int map_advisories = 2131558569;

    public static final int map_advisories_list_item = 2131558570;

    public static final int map_advisory_detail_list_item = 2131558571;

    public static final int map_bottom_sheet_style = 2131558572;

    public static final int map_poi_layout = 2131558573;

    public static final int map_search = 2131558574;

    public static final int map_sheet_advisory = 2131558575;

    public static final int map_sheet_weather = 2131558576;

    public static final int map_waypoint_layout = 2131558577;

    public static final int map_weather_cell = 2131558578;

    public static final int map_weather_header = 2131558579;

    public static final int map_weather_headers = 2131558580;

    public static final int map_weather_list_item = 2131558581;

    private layout() {
    }
  }

  public static final class string {
    public static final int map_address_unknown = 2132029979;

    public static final int map_advisories_noWarnings = 2132029980;

    public static final int map_advisories_oneWarnings = 2132029981;

    public static final int map_advisories_warnings = 2132029982;

    public static final int map_advisory_noFlyZone = 2132029983;

    public static final int map_error_noLocation = 2132029989;

    public static final int map_search_address = 2132030023;

    public static final int map_search_locationUnknown = 2132030024;

    public static final int map_style_dataLayers = 2132030028;

    public static final int map_style_mapStyle = 2132030029;

    public static final int map_weather_advisories_desc = 2132030030;

    public static final int map_weather_header_clouds = 2132030031;

    public static final int map_weather_header_gust = 2132030032;

    public static final int map_weather_header_humidity = 2132030033;

    public static final int map_weather_header_kpIndex = 2132030034;

    public static final int map_weather_header_pressure = 2132030035;

    public static final int map_weather_header_rain = 2132030036;

    public static final int map_weather_header_temperature = 2132030037;

    public static final int map_weather_header_visibility = 2132030038;

    public static final int map_weather_header_wind = 2132030039;

    private string() {
    }
  }
}
