/*
 * Tests documents in the library tab through a DefaultActivity built with an ActivityController,
 * so that one test can recreate it. openDocuments signs in, records the owner, dismisses the
 * analytics prompt and opens Documents. openPicker then taps add and returns the intent started
 * for a result, which the tests answer with a picked file or a cancel. rename edits a name through
 * the menu and confirm, documentScreen finds the document screen by its class-name tag, and
 * backend reads the owner's stored documents.
 */
package nl.quavinia.feature_library.ui.documents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvatec.based.model.FileFileUploadOptions
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.core.ui_defaults.common.document.DocumentFragment
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.SetDocumentPayload
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Documents: a picked file is named and saved, then opened, renamed and deleted from the library tab. */
class DocumentsTest : AppTest() {
    private lateinit var activity: DefaultActivity
    /**
     * Kept so aNameTypedBeforeARotationIsSaved can call recreate(). After that, activity must be
     * read again from the controller.
     */
    private lateinit var controller: ActivityController<DefaultActivity>

    private fun backend(owner: String): List<QuaviniaDocument> =
        runBlocking { TestApp.koin<DocumentRepository>().getAll(owner).data!! }

    /**
     * Returns null when no document screen is open among the current fragment's children. The
     * tests use this to tell the list from an open document.
     */
    private fun documentScreen() = TestApp.currentFragment(activity)!!.childFragmentManager
        .findFragmentByTag(DocumentFragment::class.java.name) as DocumentFragment?

    private fun rename(name: String) {
        // Opens the menu, picks edit, types the name and confirms. The new name is stored only
        // when btnSave is clicked afterwards.
        activity.findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        TestApp.tap(activity, activity.getString(R.string.core_documents_menuItem_edit))
        (TestApp.views(activity).first { it.id == R.id.etInput } as EditText).setText(name)
        TestApp.views(activity).first { it.id == R.id.btnConfirm }.performClick()
        TestApp.idle()
    }

    private fun openPicker(): Intent {
        openDocuments()
        TestApp.tap(activity, activity.getString(R.string.library_add))
        // Returns the intent the add tap started for a result, which the test answers through
        // receiveResult.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun openDocuments() {
        app
        owner = TestApp.signIn().id!!
        // setup() takes the activity through create, start and resume. The controller is kept for
        // recreate().
        controller = Robolectric.buildActivity(DefaultActivity::class.java).setup()
        activity = controller.get()
        TestApp.idle()
        // the new user answers the analytics question the main screen asks first
        activity.findViewById<View>(R.id.btnDeny).performClick()
        TestApp.idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_library
        TestApp.idle()
        TestApp.tap(activity, "Documents")
    }

    /**
     * Filled by openDocuments. backend and the upload options in the tests read it.
     */
    private var owner = ""

    @Test
    fun pickNameSaveOpenRenameAndDeleteADocument() {
        val request = openPicker()
        // the system file picker answers with an image
        val picked = File.createTempFile("permit", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The add tap must have started ACTION_OPEN_DOCUMENT. The result then carries the temp
        // file's Uri, and the file's name shows until it is renamed.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestApp.idle(20)
        assertTrue(picked.name in TestApp.texts(activity))
        assertTrue(activity.findViewById<View>(R.id.ivDocument).isShown)

        rename("Permit")
        activity.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle(30)
        assertEquals(null, documentScreen())
        assertTrue("Permit" in TestApp.texts(activity))
        val stored = backend(owner).single()
        assertEquals("Permit", stored.name)
        // The stored url is read back and must hold exactly the 64 bytes written to the picked
        // file.
        assertEquals(64, java.net.URL(stored.url).readBytes().size)

        TestApp.tap(activity, "Permit")
        assertTrue(documentScreen() != null)
        // A saved document opens without btnSave showing.
        assertFalse(activity.findViewById<View>(R.id.btnSave).isShown)
        rename("Permit 2026")
        activity.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle(30)
        assertEquals(listOf("Permit 2026"), backend(owner).map { it.name })
        assertTrue("Permit 2026" in TestApp.texts(activity))

        TestApp.tap(activity, "Permit 2026")
        activity.findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        TestApp.tap(activity, activity.getString(R.string.core_documents_menuItem_delete))
        TestApp.views(activity).first { it.id == R.id.btnConfirm }.performClick()
        TestApp.idle(40)
        assertEquals(null, documentScreen())
        assertEquals(emptyList<QuaviniaDocument>(), backend(owner))
        assertTrue("Permit 2026" !in TestApp.texts(activity))

        // Back on the list, after documents were viewed, leaves the list
        assertTrue(TestApp.currentFragment(activity) is DocumentListFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
        assertFalse(TestApp.currentFragment(activity) is DocumentListFragment)
    }

    @Test
    fun aCancelledPickOrAFailedRenameStoresNothing() {
        val request = openPicker()
        // A cancelled pick opens no document screen and stores nothing.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        TestApp.idle(20)
        assertEquals(null, documentScreen())
        assertEquals(emptyList<QuaviniaDocument>(), backend(owner))

        // a document removed elsewhere can't be renamed: the screen says so and stays
        val repository = TestApp.koin<DocumentRepository>()
        // Creates a document directly through the repository with an empty temp file. It is
        // deleted after its screen has opened, so the rename's save runs against a missing
        // document.
        val file = UriFileUploadOptions(app.contentResolver, Uri.fromFile(File.createTempFile("gone", ".png")), "parent=$owner")
        val id = runBlocking { repository.createDocument(QuaviniaDocument(name = "Gone"), owner, file).data!!.id!! }
        TestApp.idle(20)
        TestApp.tap(activity, "Gone")
        runBlocking { repository.delete(id) }
        rename("Renamed")
        activity.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle(30)
        // The failed save shows the could-not-save toast, keeps the document screen open and
        // leaves the storage empty.
        assertEquals(activity.getString(R.string.documents_error_could_not_save), ShadowToast.getTextOfLatestToast())
        assertTrue(documentScreen() != null)
        assertEquals(emptyList<QuaviniaDocument>(), backend(owner))
    }

    /** A name typed into the rename sheet before a rotation is the one the document is saved with. */
    @Test
    fun aNameTypedBeforeARotationIsSaved() {
        val request = openPicker()
        val picked = File.createTempFile("permit", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestApp.idle(20)
        activity.findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        TestApp.tap(activity, activity.getString(R.string.core_documents_menuItem_edit))
        (TestApp.views(activity).first { it.id == R.id.etInput } as EditText).setText("Permit")
        // recreate() rebuilds the activity as a rotation would. The old reference no longer points
        // to the shown activity, so it is read again before the next clicks.
        controller.recreate()
        activity = controller.get()
        TestApp.idle(20)
        TestApp.views(activity).first { it.id == R.id.btnConfirm }.performClick()
        TestApp.idle()
        // The confirmed name showing in tvFileName shows that the text typed before the rebuild
        // survived it.
        assertEquals("Permit", activity.findViewById<android.widget.TextView>(R.id.tvFileName).text.toString())
        // the rebuilt screen still saves through the list that opened it
        activity.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle(30)
        assertEquals(listOf("Permit"), backend(owner).map { it.name })
    }

    /** A saved PDF document is fetched again from its stored address when it is opened. */
    @Test
    fun aSavedPdfIsDownloadedWhenOpened() {
        openDocuments()
        // stored as the web app stores a PDF: the file, then the document under the owner
        val bytes = "%PDF-1.4\n%%EOF\n".toByteArray()
        val pdf = File.createTempFile("permit", ".pdf").apply { writeBytes(bytes) }
        runBlocking {
            // Stores the PDF through the SDK's documents API instead of DocumentRepository, as the
            // comment above describes.
            TestApp.koin<QuaviniaSdk>().documents
                .setDocument(SetDocumentPayload(parent = owner, name = "Permit"), FileFileUploadOptions(null, "application/pdf", file = pdf))
        }
        TestApp.idle(20)
        TestApp.tap(activity, "Permit")
        TestApp.idle(20)
        assertTrue(documentScreen() != null)
        // Opening the document must write a .pdf with the same bytes into the external cache, and
        // must not show the download error toast.
        assertTrue(activity.externalCacheDir!!.listFiles()!!.any { it.name.endsWith(".pdf") && it.readBytes().contentEquals(bytes) })
        assertFalse(activity.getString(R.string.documents_error_could_not_download_pdf) == ShadowToast.getTextOfLatestToast())
    }
}
