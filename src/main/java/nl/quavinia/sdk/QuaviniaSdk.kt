/*
 * Wraps one BasedClient connection and exposes a set of typed repositories built on top of it.
 * Both public constructors turn their arguments into an org, project and env triple and hand it to
 * init. init connects a new client, wraps it in a single BasedRepository and gives that same
 * wrapper to every repository property. The recreateBased overloads run the same init again, so
 * the client, the wrapper and every repository are replaced together. The function and file calls
 * bypass the repositories and go straight to whichever client init assigned last.
 */
package nl.quavinia.sdk

import com.google.gson.GsonBuilder
import com.torvatec.based.BasedClient
import com.torvatec.based.model.FileUploadOptions
import nl.quavinia.geojson.gson.withGeoJson
import nl.quavinia.sdk.repository.QuaviniaIconsRepository
import nl.quavinia.sdk.repository.AirspaceRepository
import nl.quavinia.sdk.repository.AlternativeLoginUserRepository
import nl.quavinia.sdk.repository.ApiKeysRepository
import nl.quavinia.sdk.repository.BatteriesRepository
import nl.quavinia.sdk.repository.CapabilitiesTemplatesRepository
import nl.quavinia.sdk.repository.CertificatesRepository
import nl.quavinia.sdk.repository.ChecklistItemsRepository
import nl.quavinia.sdk.repository.ChecklistsRepository
import nl.quavinia.sdk.repository.CommandsRepository
import nl.quavinia.sdk.repository.CompletionsRepository
import nl.quavinia.sdk.repository.DjiImportRepository
import nl.quavinia.sdk.repository.DocumentsRepository
import nl.quavinia.sdk.repository.DronesRepository
import nl.quavinia.sdk.repository.EquipmentRepository
import nl.quavinia.sdk.repository.ErrorsRepository
import nl.quavinia.sdk.repository.ExecutedChecklistItemsRepository
import nl.quavinia.sdk.repository.ExecutedChecklistsRepository
import nl.quavinia.sdk.repository.FilesRepository
import nl.quavinia.sdk.repository.FlightTemplatesRepository
import nl.quavinia.sdk.repository.FlightsRepository
import nl.quavinia.sdk.repository.GeocodingRepository
import nl.quavinia.sdk.repository.GroundStationsRepository
import nl.quavinia.sdk.repository.IncidentFollowupsRepository
import nl.quavinia.sdk.repository.IncidentsRepository
import nl.quavinia.sdk.repository.InternalFlightApprovalsRepository
import nl.quavinia.sdk.repository.LiveSessionLinksRepository
import nl.quavinia.sdk.repository.LiveSessionMessagesRepository
import nl.quavinia.sdk.repository.LiveSessionsRepository
import nl.quavinia.sdk.repository.LivestreamsRepository
import nl.quavinia.sdk.repository.MaintenanceRepository
import nl.quavinia.sdk.repository.MapSourcesRepository
import nl.quavinia.sdk.repository.MapStylesRepository
import nl.quavinia.sdk.repository.MediaRepository
import nl.quavinia.sdk.repository.NotificationsRepository
import nl.quavinia.sdk.repository.OneTimeVisibleKeyRepository
import nl.quavinia.sdk.repository.OrganizationMemberNonUserInviteRepository
import nl.quavinia.sdk.repository.OrganizationMembersRepository
import nl.quavinia.sdk.repository.OrganizationsRepository
import nl.quavinia.sdk.repository.PushTokensRepository
import nl.quavinia.sdk.repository.RolesRepository
import nl.quavinia.sdk.repository.SubscriptionsRepository
import nl.quavinia.sdk.repository.TagsRepository
import nl.quavinia.sdk.repository.TeamMembersRepository
import nl.quavinia.sdk.repository.TeamsRepository
import nl.quavinia.sdk.repository.TelemetryRepository
import nl.quavinia.sdk.repository.TrainingCompletionRequestsRepository
import nl.quavinia.sdk.repository.TrainingCompletionsRepository
import nl.quavinia.sdk.repository.TrainingsRepository
import nl.quavinia.sdk.repository.UserOrganizationsRepository
import nl.quavinia.sdk.repository.UserToursRepository
import nl.quavinia.sdk.repository.UsersRepository
import nl.quavinia.sdk.repository.WeatherRepository
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The no-argument primary constructor is private, so the only way to build an instance is through
 * a secondary constructor. Each secondary constructor calls init before returning, so every
 * lateinit property is assigned before a caller can read it, unless init throws.
 */
class QuaviniaSdk private constructor() {
    /**
     * Used only by init, which logs once when it starts and once when it finishes.
     */
    private val logger: Logger = LoggerFactory.getLogger(this::class.java)
    private val gson = GsonBuilder().withGeoJson().enableComplexMapKeySerialization().create()
    companion object {
        val API_VERSION = 10
    }

    /**
     * The getter and setter are both public. The repositories are built from the basedRepository
     * that init created from this client, so assigning a different client here does not change
     * which client the repositories use.
     */
    lateinit var based: BasedClient
    /**
     * Holds one wrapper per init call, shared by every repository built in that call; it is
     * rebuilt only together with based.
     */
    private lateinit var basedRepository: BasedRepository

    /********************/
    /* BASED REPOSITORIES */
    /********************/
    lateinit var quaviniaIcons: QuaviniaIconsRepository
        /**
         * The private setters mean only init assigns these properties. Each init call replaces
         * every one of them with a new instance tied to the new basedRepository. A repository
         * reference that a caller kept from before recreateBased still refers to the instance
         * built for the earlier client.
         */
        private set
    lateinit var airspace: AirspaceRepository
        private set
    lateinit var alternativeLoginUser: AlternativeLoginUserRepository
        private set
    lateinit var apiKeys: ApiKeysRepository
        private set
    lateinit var batteries: BatteriesRepository
        private set
    lateinit var capabilitiesTemplates: CapabilitiesTemplatesRepository
        private set
    lateinit var certificates: CertificatesRepository
        private set
    lateinit var checklistItems: ChecklistItemsRepository
        private set
    lateinit var checklists: ChecklistsRepository
        private set
    lateinit var commands: CommandsRepository
        private set
    lateinit var completions: CompletionsRepository
        private set
    lateinit var djiImport: DjiImportRepository
        private set
    lateinit var documents: DocumentsRepository
        private set
    lateinit var drones: DronesRepository
        private set
    lateinit var equipment: EquipmentRepository
        private set
    lateinit var errors: ErrorsRepository
        private set
    lateinit var executedChecklistItems: ExecutedChecklistItemsRepository
        private set
    lateinit var executedChecklists: ExecutedChecklistsRepository
        private set
    lateinit var files: FilesRepository
        private set
    lateinit var flightTemplates: FlightTemplatesRepository
        private set
    lateinit var flights: FlightsRepository
        private set
    lateinit var geocoding: GeocodingRepository
        private set
    lateinit var groundStations: GroundStationsRepository
        private set
    lateinit var incidentFollowups: IncidentFollowupsRepository
        private set
    lateinit var incidents: IncidentsRepository
        private set
    lateinit var internalFlightApprovals: InternalFlightApprovalsRepository
        private set
    lateinit var liveSessionLinks: LiveSessionLinksRepository
        private set
    lateinit var liveSessionMessages: LiveSessionMessagesRepository
        private set
    lateinit var liveSessions: LiveSessionsRepository
        private set
    lateinit var livestreams: LivestreamsRepository
        private set
    lateinit var maintenance: MaintenanceRepository
        private set
    lateinit var mapSources: MapSourcesRepository
        private set
    lateinit var mapStyles: MapStylesRepository
        private set
    lateinit var media: MediaRepository
        private set
    lateinit var notifications: NotificationsRepository
        private set
    lateinit var oneTimeVisibleKey: OneTimeVisibleKeyRepository
        private set
    lateinit var organizationMemberNonUserInvite: OrganizationMemberNonUserInviteRepository
        private set
    lateinit var organizationMembers: OrganizationMembersRepository
        private set
    lateinit var organizations: OrganizationsRepository
        private set
    lateinit var pushTokens: PushTokensRepository
        private set
    lateinit var roles: RolesRepository
        private set
    lateinit var subscriptions: SubscriptionsRepository
        private set
    lateinit var tags: TagsRepository
        private set
    lateinit var teamMembers: TeamMembersRepository
        private set
    lateinit var teams: TeamsRepository
        private set
    lateinit var telemetry: TelemetryRepository
        private set
    lateinit var trainingCompletionRequests: TrainingCompletionRequestsRepository
        private set
    lateinit var trainingCompletions: TrainingCompletionsRepository
        private set
    lateinit var trainings: TrainingsRepository
        private set
    lateinit var userOrganizations: UserOrganizationsRepository
        private set
    lateinit var userTours: UserToursRepository
        private set
    lateinit var users: UsersRepository
        private set
    lateinit var weather: WeatherRepository
        private set

    /**
     * enableTLS and discoveryUrl are passed to init unchanged; only the environment is translated.
     * For example, Test yields org quavinia-dev, project quavinia-dev, env develop.
     */
    constructor(
        environment: QuaviniaEnvironment,
        enableTLS: Boolean = false,
        discoveryUrl: String = ""
    ) : this() {
        // Test is the only environment with its own org and project. Staging, Prod and Telia share
        // org and project "quavinia" and differ only in env. The same table is repeated in
        // recreateBased and must be kept in step.
        val (org, project, env) = when (environment) {
            QuaviniaEnvironment.Test -> Triple("quavinia-dev", "quavinia-dev", "develop")
            QuaviniaEnvironment.Staging -> Triple("quavinia", "quavinia", "staging")
            QuaviniaEnvironment.Prod -> Triple("quavinia", "quavinia", "production")
            QuaviniaEnvironment.Telia -> Triple("quavinia", "quavinia", "telia")
        }
        // All arguments are passed by name, so init's own default values for org and project are
        // never used here.
        init(org = org, project = project, env = env, enableTLS = enableTLS, discoveryUrl = discoveryUrl)
    }

    /**
     * Here org has a default but project and environment do not. Callers that want the default org
     * must pass project and environment by name, for example QuaviniaSdk(project = "quavinia",
     * environment = "staging").
     */
    constructor(
        org: String = "quavinia",
        project: String,
        environment: String,
        enableTLS: Boolean = false,
        discoveryUrl: String = ""
    ) : this() {
        // org is passed explicitly here, so when the caller leaves it out, the constructor's
        // default decides it, not init's.
        init(org = org, project = project, env = environment, enableTLS = enableTLS, discoveryUrl = discoveryUrl)
    }

    /**
     * The steps run in a fixed order: log, disconnect any existing client, create and connect a
     * new client, wrap it, then build the repositories. Each repository constructor needs
     * basedRepository, so the repositories must come after the wrapper is assigned.
     */
    private fun init(
        org: String = "quavinia",
        project: String = "quavinia",
        env: String,
        enableTLS: Boolean,
        discoveryUrl: String,
    ) {
        // Only env is logged, so two setups that differ only in org or project produce the same
        // message.
        logger.info("Init to $env")
        // Every call to init builds a new BasedClient and connects it. This includes each
        // recreateBased call. The previous client, if any, is disconnected before it is replaced.
        if (this::based.isInitialized) {
            // If disconnect throws, init stops here. The old client and all the old repositories
            // stay assigned, and the completion message is never logged.
            based.disconnect()
        }
        // The apply block runs connect before based is assigned. If connect throws, based still
        // refers to the previous client, which has already been disconnected, and the repositories
        // are not rebuilt.
        based = BasedClient(enableTLS).apply {
            // The first argument is the literal "production" for every environment. The
            // environment the caller chose reaches connect only through env, alongside org and
            // project.
            connect("production", org, project, env, discoveryUrl = discoveryUrl)
        }
        // One wrapper is built per connected client and shared by every repository assigned below.
        basedRepository = BasedRepository(based)

        /********************/
        /* BASED REPOSITORIES */
        /********************/
        quaviniaIcons = QuaviniaIconsRepository(basedRepository)
        // Assignments here follow a different order from the declarations above. Each constructor
        // receives only basedRepository, so as far as this class shows, their relative order has
        // no effect.
        airspace = AirspaceRepository(basedRepository)
        apiKeys = ApiKeysRepository(basedRepository)
        batteries = BatteriesRepository(basedRepository)
        capabilitiesTemplates = CapabilitiesTemplatesRepository(basedRepository)
        certificates = CertificatesRepository(basedRepository)
        checklists = ChecklistsRepository(basedRepository)
        djiImport = DjiImportRepository(basedRepository)
        documents = DocumentsRepository(basedRepository)
        drones = DronesRepository(basedRepository)
        equipment = EquipmentRepository(basedRepository)
        errors = ErrorsRepository(basedRepository)
        executedChecklists = ExecutedChecklistsRepository(basedRepository)
        files = FilesRepository(basedRepository)
        flights = FlightsRepository(basedRepository)
        flightTemplates = FlightTemplatesRepository(basedRepository)
        geocoding = GeocodingRepository(basedRepository)
        groundStations = GroundStationsRepository(basedRepository)
        incidents = IncidentsRepository(basedRepository)
        liveSessions = LiveSessionsRepository(basedRepository)
        livestreams = LivestreamsRepository(basedRepository)
        maintenance = MaintenanceRepository(basedRepository)
        media = MediaRepository(basedRepository)
        notifications = NotificationsRepository(basedRepository)
        oneTimeVisibleKey = OneTimeVisibleKeyRepository(basedRepository)
        organizations = OrganizationsRepository(basedRepository)
        pushTokens = PushTokensRepository(basedRepository)
        roles = RolesRepository(basedRepository)
        subscriptions = SubscriptionsRepository(basedRepository)
        tags = TagsRepository(basedRepository)
        teams = TeamsRepository(basedRepository)
        trainings = TrainingsRepository(basedRepository)
        users = UsersRepository(basedRepository)
        weather = WeatherRepository(basedRepository)
        mapSources = MapSourcesRepository(basedRepository)
        mapStyles = MapStylesRepository(basedRepository)
        telemetry = TelemetryRepository(basedRepository)
        checklistItems = ChecklistItemsRepository(basedRepository)
        executedChecklistItems = ExecutedChecklistItemsRepository(basedRepository)
        internalFlightApprovals = InternalFlightApprovalsRepository(basedRepository)
        commands = CommandsRepository(basedRepository)
        incidentFollowups = IncidentFollowupsRepository(basedRepository)
        liveSessionLinks = LiveSessionLinksRepository(basedRepository)
        liveSessionMessages = LiveSessionMessagesRepository(basedRepository)
        completions = CompletionsRepository(basedRepository)
        organizationMembers = OrganizationMembersRepository(basedRepository)
        teamMembers = TeamMembersRepository(basedRepository)
        trainingCompletionRequests = TrainingCompletionRequestsRepository(basedRepository)
        trainingCompletions = TrainingCompletionsRepository(basedRepository)
        alternativeLoginUser = AlternativeLoginUserRepository(basedRepository)
        userOrganizations = UserOrganizationsRepository(basedRepository)
        userTours = UserToursRepository(basedRepository)
        // Each repository property declared above needs an assignment in this block. A property
        // declared but not assigned here throws UninitializedPropertyAccessException on its first
        // read, even after init succeeds.
        organizationMemberNonUserInvite = OrganizationMemberNonUserInviteRepository(basedRepository)

        // This line is reached only if connect and every repository constructor returned without
        // throwing.
        logger.info("Init completed!")
    }

    /****************/
    /* BASED METHODS */
    /****************/
    suspend fun function(name: String, payload: String): String? {
        return based.function(name = name, payload = payload)
    }

    /**
     * Like function, this forwards to whichever client is current at call time and returns its
     * nullable result unchanged.
     */
    suspend fun file(fileUploadOptions: FileUploadOptions): String? {
        return based.file(fileUploadOptions = fileUploadOptions)
    }

    /**************************/
    /* RECREATE BASED METHODS */
    /**************************/
    // Recreate connection to backend
    fun recreateBased(environment: QuaviniaEnvironment, enableTLS: Boolean = false, discoveryUrl: String = "") {
        // This mapping must stay identical to the one in the QuaviniaEnvironment constructor, so
        // that recreating against an environment reaches the same backend as constructing with it.
        val (org, project, env) = when (environment) {
            QuaviniaEnvironment.Test -> Triple("quavinia-dev", "quavinia-dev", "develop")
            QuaviniaEnvironment.Staging -> Triple("quavinia", "quavinia", "staging")
            QuaviniaEnvironment.Prod -> Triple("quavinia", "quavinia", "production")
            QuaviniaEnvironment.Telia -> Triple("quavinia", "quavinia", "telia")
        }
        // Reconnecting also rebuilds every repository property, so callers must read them again
        // from this instance to pick up the ones tied to the new client.
        init(org = org, project = project, env = env, enableTLS = enableTLS, discoveryUrl = discoveryUrl)
    }

    /**
     * Unlike the string constructor, this overload gives org no default, so the caller must supply
     * all three of org, project and env.
     */
    fun recreateBased(
        org: String,
        project: String,
        env: String,
        enableTLS: Boolean = false,
        discoveryUrl: String = ""
    ) {
        // All values are passed by name, so init's defaults for org and project do not apply here
        // either.
        init(org = org, project = project, env = env, enableTLS = enableTLS, discoveryUrl = discoveryUrl)
    }
}
