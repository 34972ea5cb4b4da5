/*
 * Wires the library feature into Koin: sixteen view models get view-model definitions and
 * LocalLibraryStorage gets one shared singleton. Koin builds each class from its constructor
 * reference and fills every parameter from other known definitions. Nothing here takes effect
 * until the module is loaded into a Koin application.
 */
package nl.quavinia.feature_library.di

import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.assets.AssetsViewModel
import nl.quavinia.feature_library.ui.batteries.details.BatteryDetailsViewModel
import nl.quavinia.feature_library.ui.batteries.list.BatteriesListViewModel
import nl.quavinia.feature_library.ui.batteries.update.BatteryUpdateViewModel
import nl.quavinia.feature_library.ui.checklists.details.ChecklistDetailsViewModel
import nl.quavinia.feature_library.ui.checklists.list.ChecklistListViewModel
import nl.quavinia.feature_library.ui.documents.DocumentListViewModel
import nl.quavinia.feature_library.ui.drones.details.DroneDetailsViewModel
import nl.quavinia.feature_library.ui.drones.list.DroneListViewModel
import nl.quavinia.feature_library.ui.drones.update.DroneUpdateViewModel
import nl.quavinia.feature_library.ui.equipment.details.EquipmentDetailsViewModel
import nl.quavinia.feature_library.ui.equipment.list.EquipmentListViewModel
import nl.quavinia.feature_library.ui.equipment.update.EquipmentUpdateViewModel
import nl.quavinia.feature_library.ui.library.LibraryViewModel
import nl.quavinia.feature_library.ui.sheets.checklist.CreateChecklistViewModel
import nl.quavinia.feature_library.ui.sheets.checklist_item.CreateChecklistItemViewModel

import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Definitions are resolved lazily, so the order of the lines below does not matter.
 */
val libraryKoinModule = module {
    // Constructor parameters are looked up when the view model is first requested, so an unbound
    // parameter type fails at that point, not when the module loads.
    viewModelOf(::DroneListViewModel)
    viewModelOf(::DroneDetailsViewModel)
    viewModelOf(::DroneUpdateViewModel)
    viewModelOf(::EquipmentListViewModel)
    viewModelOf(::EquipmentDetailsViewModel)
    viewModelOf(::EquipmentUpdateViewModel)
    viewModelOf(::BatteriesListViewModel)
    viewModelOf(::BatteryDetailsViewModel)
    viewModelOf(::BatteryUpdateViewModel)
    viewModelOf(::AssetsViewModel)
    viewModelOf(::LibraryViewModel)
    viewModelOf(::ChecklistListViewModel)
    viewModelOf(::CreateChecklistViewModel)
    viewModelOf(::ChecklistDetailsViewModel)
    viewModelOf(::CreateChecklistItemViewModel)
    viewModelOf(::DocumentListViewModel)
    // singleOf keeps one LocalLibraryStorage per Koin container, so everything that resolves it
    // shares the same instance and its state.
    singleOf(::LocalLibraryStorage)
}
