package nl.quavinia.data;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int data_altitudeAngel_apiKey = 2132017931;

        public static final int data_apiBaseUrl = 2132017932;

        public static final int data_baseUrl = 2132017933;

        public static final int data_checklist_type_in_flight = 2132017934;

        public static final int data_checklist_type_maintenance = 2132017935;

        public static final int data_checklist_type_post_flight = 2132017936;

        public static final int data_checklist_type_pre_flight = 2132017937;

        public static final int data_dashboard_incidentsUrl = 2132017938;

        public static final int data_dashboard_maintenanceUrl = 2132017939;

        public static final int data_dashboard_trainingsUrl = 2132017940;

        public static final int data_dji_package_quavinia = 2132017941;

        public static final int data_error_deletion_permissions_missing = 2132017942;

        public static final int data_error_emailInUse = 2132017943;

        public static final int data_error_invalidPassword = 2132017944;

        public static final int data_error_orgDoesNotExist = 2132017945;

        public static final int data_error_ownerNull = 2132017946;

        public static final int data_error_passwordNotStrong = 2132017947;

        public static final int data_error_serial_exists_battery = 2132017948;

        public static final int data_error_serial_exists_drone = 2132017949;

        public static final int data_error_serial_exists_equipment = 2132017950;

        public static final int data_error_unknown = 2132017951;

        public static final int data_error_unknownUser = 2132017952;

        public static final int data_error_userNotVerified = 2132017953;

        public static final int data_error_validation = 2132017954;

        public static final int data_incident_flight_phase_approach = 2132017955;

        public static final int data_incident_flight_phase_climb = 2132017956;

        public static final int data_incident_flight_phase_descent = 2132017957;

        public static final int data_incident_flight_phase_en_route = 2132017958;

        public static final int data_incident_flight_phase_landing = 2132017959;

        public static final int data_incident_flight_phase_parked = 2132017960;

        public static final int data_incident_flight_phase_take_off = 2132017961;

        public static final int data_incident_status_completed = 2132017962;

        public static final int data_incident_status_under_review = 2132017963;

        public static final int data_riskScore_acceptable = 2132017972;

        public static final int data_riskScore_almost_certain = 2132017973;

        public static final int data_riskScore_catastrophic = 2132017974;

        public static final int data_riskScore_insignificant = 2132017975;

        public static final int data_riskScore_likely = 2132017976;

        public static final int data_riskScore_minor = 2132017977;

        public static final int data_riskScore_moderate = 2132017978;

        public static final int data_riskScore_possible = 2132017979;

        public static final int data_riskScore_rare = 2132017980;

        public static final int data_riskScore_severe = 2132017981;

        public static final int data_riskScore_unacceptable = 2132017982;

        public static final int data_riskScore_unlikely = 2132017983;

        public static final int incident_type_accident_label = 2132029448;

        public static final int incident_type_hazard_label = 2132029449;

        public static final int incident_type_incident_label = 2132029450;

        public static final int unsupported_preference_value_error = 2132035132;

    }
}
