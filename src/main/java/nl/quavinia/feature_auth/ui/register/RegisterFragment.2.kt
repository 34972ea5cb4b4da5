package nl.quavinia.feature_auth.ui.register

private const val BUTTON_ROW_LANDSCAPE_WIDTH = 290
