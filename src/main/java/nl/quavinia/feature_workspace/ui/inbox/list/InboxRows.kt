/*
 * Draws the rows of an inbox list with Jetpack Compose. The filled row shows a tinted icon beside
 * a title and a description. The placeholder row shows shimmer-brush blocks in the same layout.
 * InboxRow passes the icon resource and the item's sentiment to InboxIcon, which picks the
 * background and tint colors from the theme. For team invites only, InboxRow adds Decline and
 * Accept buttons that report the choice through one boolean callback.
 */
package nl.quavinia.feature_workspace.ui.inbox.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.quavinia.core.compose.ButtonConstants
import nl.quavinia.core.compose.ListConstants
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.components.SecondaryButton
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.BorderStrokes
import nl.quavinia.core.compose.styles.Brushes
import nl.quavinia.core.compose.styles.Shapes
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.data.models.user.NotificationSentiment
import nl.quavinia.data.models.user.NotificationType

/**
 * Reads icon, title and desc from data, plus the sentiment and type of data.item.
 * onAcceptOptionClick receives false from Decline and true from Accept. Because the buttons are
 * composed only for TeamInvite, the callback can never fire for any other notification type.
 */
@Composable
fun InboxRow(
    modifier: Modifier = Modifier,
    data: InboxListItemData,
    onAcceptOptionClick: (accepted: Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header row has a fixed list-item height and centers the icon and the text column
        // vertically within it.
        Row(
            modifier = Modifier.height(ListConstants.LIST_ITEM_HEIGHT_DEFAULT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            InboxIcon(data.icon, data.item.sentiment)

            // weight(1f) gives the text column all the width left after the 40dp icon. The padding
            // keeps a screen-margin gap on both sides of the text.
            Column(
                modifier = Modifier
                    .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL)
                    .weight(1f)
            ) {
                Text(
                    text = data.title,
                    style = TextStyles.sub1(),
                )

                Text(
                    text = data.desc,
                    style = TextStyles.body2(),
                )
            }
        }

        // Other notification types end after the header, so their rows are shorter than invite
        // rows.
        if (data.item.type == NotificationType.TeamInvite) {

            // The buttons are indented by a fixed 88dp, measured inside the outer column's
            // horizontal margin.
            Row(
                modifier = Modifier
                    .padding(start = 88.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                SecondaryButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(ButtonConstants.INBOX_BTN_HEIGHT),
                    onClick = { onAcceptOptionClick.invoke(false) },
                    borderStroke = BorderStrokes.secondaryButtonBorderStroke(),
                ) {
                    Text(text = "Decline")
                }

                // The 4dp start padding spaces Accept away from Decline. It sits in the same
                // modifier chain as the fixed button height.
                PrimaryButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(ButtonConstants.INBOX_BTN_HEIGHT)
                        .padding(start = 4.dp),
                    onClick = { onAcceptOptionClick.invoke(true) }
                ) {
                    Text(text = "Accept")
                }
            }
        }
    }
}

/**
 * Takes no data. Its header row has the same fixed height as InboxRow's, so a placeholder matches
 * a filled row without buttons. Unlike InboxRow, it pads only at the start edge.
 */
@Composable
fun ShimmerInboxRow(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.height(ListConstants.LIST_ITEM_HEIGHT_DEFAULT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 40dp square matches the size of the icon box drawn by InboxIcon.
            Spacer(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        Brushes.shimmerBrush(),
                        Shapes.shimmerBox
                    )
                    .padding(7.dp),
            )

            Column(
                modifier = Modifier
                    .padding(start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL)
                    .weight(1f)
            ) {

                // The text is empty, so the block's height comes from the sub1 line height, as a
                // title line's would. fillMaxWidth stretches the block across the column.
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brushes.shimmerBrush(),
                            Shapes.shimmerBox
                        ),
                    style = TextStyles.sub1(),
                )

                // A 2dp gap separates the two shimmer lines.
                Spacer(
                    modifier = Modifier
                        .height(2.dp)
                )

                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brushes.shimmerBrush(),
                            Shapes.shimmerBox
                        ),
                    style = TextStyles.body2(),
                )
            }
        }
    }
}

/**
 * The when covers all four sentiments and assigns both vals exactly once in each branch. Neutral
 * and Positive share the textSection tint and differ only in background. For example, Warning
 * gives a warning10 box with a warning-colored icon.
 */
@Composable
fun InboxIcon(icon: Int, sentiment: NotificationSentiment) {

    val background: Color
    val foreground: Color

    when (sentiment) {
        NotificationSentiment.Neutral -> {
            background = AppTheme.colors.neutral10
            foreground = AppTheme.colors.textSection
        }

        NotificationSentiment.Positive -> {
            background = AppTheme.colors.success10
            foreground = AppTheme.colors.textSection
        }

        NotificationSentiment.Warning -> {
            background = AppTheme.colors.warning10
            foreground = AppTheme.colors.warning
        }

        NotificationSentiment.Negative -> {
            background = AppTheme.colors.danger10
            foreground = AppTheme.colors.danger
        }
    }

    // The null content description leaves the icon without a spoken label. The background fills
    // the full 40dp box before the 7dp padding, so the painted glyph gets 40 − 2×7 = 26dp.
    Icon(
        painter = painterResource(icon),
        null,
        modifier = Modifier
            .size(40.dp)
            .background(
                background,
                RoundedCornerShape(4.dp)
            )
            .padding(7.dp),
        tint = foreground
    )
}
