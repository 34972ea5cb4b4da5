package dji.sdk.wpmz.value.mission

import org.junit.Assert.assertEquals
import org.junit.Test

/** The wayline action parameters written to bytes and read back through the given classes. */
class ActionParamBytesTest {
    @Test
    fun paramsSurviveTheByteRoundTrip() {
        val focus = ActionSetFocusTypeParam(
            70_000,
            listOf(CameraLensType.UNKNOWN, CameraLensType.UNKNOWN),
            WaylineActionCameraFocusType.UNKNOWN,
        )
        val bytes = focus.toBytes()
        assertEquals(focus.serializedLength(), bytes.size)
        val focusBack = ActionSetFocusTypeParam()
        assertEquals(bytes.size, focusBack.fromBytes(bytes, 0))
        assertEquals(focus, focusBack)

        // Two params one after the other in one container: each reads back from its own position.
        val open = ActionSprayOpenParam(-3)
        val close = ActionSprayCloseParam(258)
        val container = ByteArray(open.serializedLength() + close.serializedLength())
        val end = close.toBytes(container, open.toBytes(container, 0))
        assertEquals(container.size, end)
        val openBack = ActionSprayOpenParam()
        val closeBack = ActionSprayCloseParam()
        assertEquals(container.size, closeBack.fromBytes(container, openBack.fromBytes(container, 0)))
        assertEquals(open, openBack)
        assertEquals(close, closeBack)
    }
}
