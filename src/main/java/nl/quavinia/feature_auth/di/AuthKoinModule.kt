/*
 * Registers the auth feature's view models with Koin, and the container builds each one with its
 * constructor arguments looked up by type.
 */
package nl.quavinia.feature_auth.di

import nl.quavinia.feature_auth.ui.AuthViewModel
import nl.quavinia.feature_auth.ui.complete_profile.CompleteProfileViewModel
import nl.quavinia.feature_auth.ui.forgot_password.ForgotPasswordViewModel
import nl.quavinia.feature_auth.ui.login.LoginViewModel
import nl.quavinia.feature_auth.ui.register.RegisterViewModel
import nl.quavinia.feature_auth.ui.sso_login.SSOLoginViewModel
import nl.quavinia.feature_auth.ui.tour.TourViewModel
import nl.quavinia.feature_auth.views.confirm_email.ConfirmEmailViewModel
import nl.quavinia.feature_auth.views.update_app.UpdateAppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by the parameter's type, so a matching definition must be in a loaded
 * module, or creation fails at runtime.
 */
val authKoinModule = module {
    viewModel { TourViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    viewModel { AuthViewModel(get()) }
    viewModel { CompleteProfileViewModel(get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    // These two view models take no constructor arguments.
    viewModel { ConfirmEmailViewModel() }
    viewModel { UpdateAppViewModel() }
    // Four separate lookups, one for each constructor parameter.
    viewModel { SSOLoginViewModel(get(), get(), get(), get()) }
}
