/*
 * Supplies the app's named text styles for Compose. Each public function picks one of four base
 * styles from DefaultStyles, which pair a Poppins family from Fonts with a matching weight, then
 * copies it with a new size and sometimes a new color. Every base style and function is composable
 * and reads AppTheme.colors when called, so styles must be obtained during composition and follow
 * the active theme rather than being stored once.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.quavinia.core.R

/**
 * Fields not passed to copy keep their base values, so every style here ends up with 0.sp letter
 * spacing and a 24.sp line height; for example h1 is W700 bold Poppins at 96.sp with a 24.sp line
 * height.
 */
object TextStyles {
    @Composable
    fun body1(): TextStyle {
        val defaultStyle = DefaultStyles.regularStyle
        return defaultStyle.copy(fontSize = 16.sp)
    }

    @Composable
    fun body2(): TextStyle {
        val defaultStyle = DefaultStyles.lightStyle
        return defaultStyle.copy(fontSize = 14.sp)
    }

    @Composable
    fun h1(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        return defaultStyle.copy(fontSize = 96.sp)
    }

    @Composable
    fun h4(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        return defaultStyle.copy(fontSize = 32.sp)
    }

    @Composable
    fun h5(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        return defaultStyle.copy(fontSize = 24.sp)
    }

    @Composable
    fun h6(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        return defaultStyle.copy(fontSize = 20.sp)
    }

    @Composable
    fun h6Light(): TextStyle {
        val defaultLightStyle = DefaultStyles.lightStyle
        return defaultLightStyle.copy(fontSize = 20.sp)
    }

    @Composable
    fun sub1(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        return defaultStyle.copy(fontSize = 14.sp)
    }

    @Composable
    fun sub2(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        return defaultStyle.copy(fontSize = 16.sp)
    }

    @Composable
    fun overline(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        // overline and indicator replace the base text color with textOverline from the theme, and
        // clickable uses primary instead; every other style keeps the base text color.
        return defaultStyle.copy(color = AppTheme.colors.textOverline, fontSize = 10.sp)
    }

    @Composable
    fun indicator(): TextStyle {
        val defaultStyle = DefaultStyles.lightStyle
        return defaultStyle.copy(color = AppTheme.colors.textOverline, fontSize = 4.sp)
    }

    @Composable
    fun desc(): TextStyle {
        val defaultStyle = DefaultStyles.lightStyle
        return defaultStyle.copy(fontSize = 12.sp)
    }

    @Composable
    fun clickable(): TextStyle {
        val defaultStyle = DefaultStyles.semiBoldStyle
        return defaultStyle.copy(color = AppTheme.colors.primary, fontSize = 16.sp)
    }

    @Composable
    fun buttonLabel(): TextStyle {
        val defaultStyle = DefaultStyles.boldStyle
        // Besides the size, this swaps the base family for one built from the bold font resource
        // without a weight argument, while fontWeight stays W700 from boldStyle; letterSpacing and
        // lineHeight are restated with the values the base already has.
        return defaultStyle.copy(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold)),
            letterSpacing = 0.sp,
            lineHeight = 24.sp
        )
    }

    /**
     * Default styles
     */
    private object DefaultStyles {
        /**
         * A getter rather than a stored value: each read builds a new TextStyle, so the color
         * reflects AppTheme.colors at that moment, which is also why the getter is marked
         * composable.
         */
        val lightStyle: TextStyle
            @Composable
            get() {
                // fontWeight W300 matches the weight tagged on the only font in POPPINS_LIGHT, so
                // the family resolves to that font.
                return TextStyle(
                    fontWeight = FontWeight.W300,
                    fontFamily = Fonts.POPPINS_LIGHT,
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp,
                    color = AppTheme.colors.text,
                )
            }

        val regularStyle: TextStyle
            @Composable
            get() {
                // The regular Font is given no weight, which Compose treats as normal weight, the
                // same W400 requested here.
                return TextStyle(
                    fontWeight = FontWeight.W400,
                    fontFamily = Fonts.POPPINS_REGULAR,
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp,
                    color = AppTheme.colors.text,
                )
            }

        val semiBoldStyle: TextStyle
            @Composable
            get() {
                return TextStyle(
                    fontWeight = FontWeight.W600,
                    fontFamily = Fonts.POPPINS_SEMI_BOLD,
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp,
                    color = AppTheme.colors.text,
                )
            }

        val boldStyle: TextStyle
            @Composable
            get() {
                return TextStyle(
                    fontWeight = FontWeight.W700,
                    fontFamily = Fonts.POPPINS_BOLD,
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp,
                    color = AppTheme.colors.text,
                )
            }
    }

    /**
     * Each family wraps a single font resource; the families are created once, when the object is
     * first accessed, and are shared by all the base styles.
     */
    private object Fonts {
        val POPPINS_LIGHT = FontFamily(Font(R.font.poppins_light, FontWeight.W300))
        val POPPINS_REGULAR = FontFamily(Font(R.font.poppins_regular))
        val POPPINS_MEDIUM = FontFamily(Font(R.font.poppins_regular))
        val POPPINS_SEMI_BOLD = FontFamily(Font(R.font.poppins_semi_bold, FontWeight.W600))
        val POPPINS_BOLD = FontFamily(Font(R.font.poppins_bold, FontWeight.W700))
    }
}
