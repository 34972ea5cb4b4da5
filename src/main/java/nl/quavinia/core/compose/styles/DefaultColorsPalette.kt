/*
 * Defines the default colour set for the Compose styles as a single data class. Base tones and
 * their translucent variants come first, and UI role colours default to those tones. A caller who
 * overrides a base tone in the constructor also changes every role whose default refers to it,
 * unless that role is passed explicitly.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.ui.graphics.Color

/**
 * A role default such as button = primary may only refer to a parameter declared above it, so keep
 * base tones above the roles that use them. Suffixed entries repeat their base colour's last six
 * hex digits with a smaller leading byte, which Compose reads as alpha. The var roles take part in
 * equals, hashCode and copy, so changing one after construction changes equality and hashing.
 * textInputStrokeColor repeats dark20's literal rather than referring to it, so overriding dark20
 * leaves it unchanged.
 */
data class DefaultColorsPalette(
    val primary: Color = Color(0xff2bb1d0),
    val primary10: Color = Color(0x1a2bb1d0),
    val primary20: Color = Color(0x332bb1d0),
    val primaryVariant: Color = Color(0xFF00574B),

    val secondary: Color = Color(0xFF2bb1d0),
    val secondaryVariant: Color = Color(0xFF00574B),

    val brand: Color = Color(0xff052230),
    val black: Color = Color.Black,
    val light: Color = Color.White,
    val light5: Color = Color(0x0dffffff),
    val light10: Color = Color(0x1affffff),
    val light20: Color = Color(0x33ffffff),
    val light60: Color = Color(0x99ffffff),
    val light80: Color = Color(0xccffffff),
    val dark: Color = Color(0xff001020),
    val dark4: Color = Color(0x0a001020),
    val dark5: Color = Color(0x0d001020),
    val dark10: Color = Color(0x1a001020),
    val dark20: Color = Color(0x33001020),
    val dark60: Color = Color(0x99001020),
    val dark80: Color = Color(0xcc001020),
    val dark95: Color = Color(0xf2001020),
    val grey: Color = Color(0xffCCCFD2),
    val transparent: Color = Color(0x00000000),

    //General
    val success: Color = Color(0xff83be45), // Green
    val success10: Color = Color(0x1a83be45),
    val success20: Color = Color(0x3383be45),
    val warning: Color = Color(0xfff5a623), // Orange
    val warning10: Color = Color(0x1af5a623),
    val warning20: Color = Color(0x33f5a623),
    val danger: Color = Color(0xffe47470), // Red
    val danger10: Color = Color(0x1ae47470),
    val danger20: Color = Color(0x33e47470),
    val support: Color = Color(0xfff0c808),
    val support10: Color = Color(0x1af0c808),

    val neutral: Color = Color(0xff5d7785), // Blue 
    val neutral10: Color = Color(0x1a5d7785),

    // ui elements
    var button: Color = primary,
    var buttonInvertStroke: Color = dark20,
    var buttonMenu: Color = dark80,
    var buttonBack: Color = dark60,

    var windowBg: Color = light,
    var navBarBg: Color = Color(0xffdddddd),
    var selectBg: Color = dark5,
    var text: Color = dark,

    var textBrand: Color = brand,
    var textOverline: Color = dark80,
    var textSection: Color = dark60,
    var textHint: Color = dark20,

    val inputBox: Color = primary,
    var avatarStroke: Color = dark20,
    var avatarInner: Color = dark60,

    var draft: Color = dark10,
    var shimmerStart: Color = dark20,
    var shimmerEnd: Color = dark5,
    var drager: Color = dark80,
    var divider: Color = dark10,
    var itemMission: Color = Color(0xFFF8F4F4),
    val sheetMask: Color = dark60,
    var iconTint: Color = black,
    var switchTrackColor: Color = dark20,
    var textInputStrokeColor: Color = Color(0x33001020),
)
