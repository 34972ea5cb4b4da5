/*
 * Registers the flight plan feature's Koin definitions, mostly view models that are created per
 * screen owner and get their constructor arguments from the container by type. The checklist
 * handler is a factory, so every consumer gets its own instance. The repository is a single
 * instance, so every view model that takes it shares its state.
 */
package nl.quavinia.feature_flightplan.di

import nl.quavinia.core.compose.bottom_sheets.complete_checklist.CompleteChecklistViewModel
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightViewModel
import nl.quavinia.feature_flightplan.ui.airspace.AirspaceViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics.AnalyticsConsentViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.ApprovalViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident.AddEditIncidentViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up.AddEditIncidentFollowUpViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.add_risk.AddRiskViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.view_risk.ViewRiskViewModel
import nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow.WorkflowViewModel
import nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup.ManualControllerSetupViewModel
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.RestoreFlightViewModel
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanViewModel
import nl.quavinia.feature_flightplan.ui.flightplan.handlers.FlightplanChecklistHandlerImpl
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentViewModel
import nl.quavinia.feature_flightplan.ui.missions.MissionsViewModel
import nl.quavinia.feature_flightplan.ui.timer.TimerViewModel
import nl.quavinia.feature_flightplan.ui.timer.open_dji.OpenDjiViewModel
import nl.quavinia.feature_map.bottom_sheets.advisory.AdvisoryViewModel
import nl.quavinia.feature_map.bottom_sheets.search.SearchAddressViewModel
import nl.quavinia.feature_map.bottom_sheets.weather.WeatherViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin resolves these definitions only when they are injected, so their order in this block
 * doesn't matter. The FlightplanViewModel below must be requested with parametersOf carrying the
 * mode, because params.get() throws when no matching parameter was passed.
 */
val flightplanModule = module {
  // Built with explicit lambdas rather than constructor references. The flight plan mode comes
  // from the fragment's parameters; everything else from the container.
  viewModel { params ->
    FlightplanViewModel(
      params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
      get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
    )
  }
  // A factory builds a new handler each time one is injected, so two view models never share
  // checklist handler state.
  factoryOf(::FlightplanChecklistHandlerImpl)
  // viewModelOf resolves every constructor argument by type, so each argument type needs a
  // definition in some loaded module, or creation fails at runtime.
  viewModelOf(::AirspaceViewModel)
  // androidContext() only works when Koin was started with an Android context; the remaining seven
  // arguments come from the container.
  viewModel { MissionsViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
  viewModelOf(::TimerViewModel)
  viewModelOf(::AbortFlightViewModel)
  viewModel { ApprovalViewModel(get()) }
  viewModelOf(::OpenDjiViewModel)
  viewModelOf(::CompleteChecklistViewModel)
  viewModelOf(::RestoreFlightViewModel)
  viewModelOf(::WorkflowViewModel)
  viewModelOf(::ViewRiskViewModel)
  viewModelOf(::AddRiskViewModel)
  viewModelOf(::WeatherViewModel)
  viewModelOf(::SearchAddressViewModel)
  viewModelOf(::AdvisoryViewModel)
  viewModelOf(::ManualControllerSetupViewModel)
  // One repository instance lives as long as the container and is shared by every view model that
  // requests it.
  singleOf(::FlightplanRepository)
  viewModelOf(::AddEditIncidentViewModel)
  viewModelOf(::ViewIncidentViewModel)
  viewModelOf(::AddEditIncidentFollowUpViewModel)
  viewModelOf(::AnalyticsConsentViewModel)
}
