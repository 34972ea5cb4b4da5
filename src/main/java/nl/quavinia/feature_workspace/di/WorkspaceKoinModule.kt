/*
 * Registers the workspace feature's Koin definitions: one factory for InboxMapper, which gives a
 * new instance on every request, and nine viewModel definitions, each scoped to whoever requests
 * it. Every get() must find its type in some loaded module, or building that view model fails.
 */
package nl.quavinia.feature_workspace.di

import nl.quavinia.feature_workspace.ui.edit_profile.EditProfileViewModel
import nl.quavinia.feature_workspace.ui.inbox.InboxViewModel
import nl.quavinia.feature_workspace.ui.inbox.list.InboxMapper
import nl.quavinia.feature_workspace.ui.info.InfoViewModel
import nl.quavinia.feature_workspace.ui.profile.ProfileViewModel
import nl.quavinia.feature_workspace.ui.profile.change_email.ChangeEmailViewModel
import nl.quavinia.feature_workspace.ui.profile.change_password.ChangePasswordViewModel
import nl.quavinia.feature_workspace.ui.profile.deactivate.DeactivateViewModel
import nl.quavinia.feature_workspace.ui.settings.SettingsViewModel
import nl.quavinia.feature_workspace.ui.workspace.WorkspaceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The workspace tab's view models; each get() resolves a constructor parameter by its type when
 * the view model is first requested.
 */
val workspaceKoinModule = module {
    factory { InboxMapper() }
    // Five arguments, resolved by type in constructor order: the user, owner, team and inbox
    // services, then the resource provider.
    viewModel { WorkspaceViewModel(get(), get(), get(), get(), get()) }
    viewModel { InboxViewModel(get(), get(), get()) }
    viewModel { ProfileViewModel(get(), get()) }
    viewModel { EditProfileViewModel(get(), get()) }
    viewModel { SettingsViewModel(get(), get(), get(), get()) }
    viewModel { InfoViewModel(get()) }
    viewModel { ChangeEmailViewModel(get()) }
    viewModel { ChangePasswordViewModel(get()) }
    viewModel { DeactivateViewModel(get()) }
}
