/*
 * Defines the app's light and dark custom palettes and derives a Material Colors set from each, so
 * Material components and the custom colours agree. In both Material sets, background and surface
 * share windowBg and error uses danger. All three on-colours that are given use text.
 * localCustomColorsPalette carries the active custom palette down the composition.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.material.darkColors as materialDarkColors
import androidx.compose.material.lightColors as materialLightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Read through AppTheme.colors; outside AppTheme it falls back to the light palette.
 */
val localCustomColorsPalette = staticCompositionLocalOf { DefaultColorsPalette() }

/**
 * The light palette is the constructor's defaults, with nothing overridden.
 */
val onLightColorsPalette = DefaultColorsPalette()

// Dark variant: light text and lines on the brand's dark background; the status colours stay.
val onDarkColorsPalette = DefaultColorsPalette(
    windowBg = Color(0xff001020),
    navBarBg = Color(0xff052230),
    selectBg = Color(0x0dffffff),
    text = Color.White,
    textBrand = Color.White,
    textOverline = Color(0xccffffff),
    textSection = Color(0x99ffffff),
    textHint = Color(0x33ffffff),
    buttonInvertStroke = Color(0x33ffffff),
    buttonMenu = Color(0xccffffff),
    buttonBack = Color(0x99ffffff),
    avatarStroke = Color(0x33ffffff),
    avatarInner = Color(0x99ffffff),
    draft = Color(0x1affffff),
    divider = Color(0x1affffff),
    drager = Color(0xccffffff),
    itemMission = Color(0xff0a2a3a),
    iconTint = Color.White,
    switchTrackColor = Color(0x33ffffff),
    textInputStrokeColor = Color(0x33ffffff),
)

/**
 * Material slots not passed here, such as onSecondary and onError, keep the lightColors defaults.
 */
val lightColors = materialLightColors(
    primary = onLightColorsPalette.primary,
    primaryVariant = onLightColorsPalette.primaryVariant,
    secondary = onLightColorsPalette.secondary,
    secondaryVariant = onLightColorsPalette.secondaryVariant,
    background = onLightColorsPalette.windowBg,
    surface = onLightColorsPalette.windowBg,
    error = onLightColorsPalette.danger,
    onPrimary = onLightColorsPalette.text,
    onBackground = onLightColorsPalette.text,
    onSurface = onLightColorsPalette.text,
)

/**
 * primary and secondary come from onDarkColorsPalette, which leaves them at the constructor
 * defaults, so the dark Material set shares them with the light one.
 */
val darkColors = materialDarkColors(
    primary = onDarkColorsPalette.primary,
    primaryVariant = onDarkColorsPalette.primaryVariant,
    secondary = onDarkColorsPalette.secondary,
    secondaryVariant = onDarkColorsPalette.secondaryVariant,
    background = onDarkColorsPalette.windowBg,
    surface = onDarkColorsPalette.windowBg,
    error = onDarkColorsPalette.danger,
    onPrimary = onDarkColorsPalette.text,
    onBackground = onDarkColorsPalette.text,
    onSurface = onDarkColorsPalette.text,
)
