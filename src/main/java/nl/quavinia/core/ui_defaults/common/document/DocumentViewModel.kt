/*
 * Drives a screen that previews, names, saves and deletes a single document, either an existing
 * QuaviniaDocument or a file the user picks. init must run first: it stores the document and
 * callbacks, and it either starts loading a preview or asks the UI to open a file picker. Picked
 * files arrive through onDocumentPicked and are shown as a bitmap or as PDF pages rendered one by
 * one into screenState. The UI collects the state flows and the events channel. Save, update and
 * delete results go back to the owner through the callbacks passed to init.
 */
package nl.quavinia.core.ui_defaults.common.document

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.ui_defaults.common.document.model.DocumentEvent
import nl.quavinia.core.ui_defaults.common.document.model.DocumentMenu
import nl.quavinia.core.ui_defaults.common.document.model.DocumentUI
import nl.quavinia.core.ui_defaults.common.document.model.PdfPageItem
import nl.quavinia.core.ui_defaults.common.document.model.ScreenState
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.documents.LocalDocument
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.data.utils.files.toUriFileUploadOptions
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Implements CoroutineScope itself, so every bare launch below uses the context built from
 * viewModelScope and not viewModelScope directly.
 */
class DocumentViewModel(
    private val applicationContext: Context,
    private val contentResolver: ContentResolver,
    private val resourceProvider: ResourceProvider,
    private val documentsRepository: DocumentRepository
) : ViewModel(), CoroutineScope {

    /**
     * Set at the end of init, so later init calls, for example from a recreated view, are ignored.
     */
    private var hasInitFinished = false
    private var ownerId: String? = null
    private var document: QuaviniaDocument? = null
    /**
     * Set by onDocumentPicked. It is read by onSaveButtonClicked to upload the picked file and by
     * handleQuaviniaDocument to decode a local image.
     */
    private var uri: Uri? = null

    private var onDocumentSelected: (
        fileName: String,
        uriFileUploadOptions: UriFileUploadOptions,
        uri: Uri
    ) -> Unit = { _, _, _ -> }
    private var onDocumentDeleted: (quaviniaDocument: QuaviniaDocument) -> Unit = { }
    private var onDocumentUpdated: (quaviniaDocument: QuaviniaDocument) -> Unit = { }

    /**
     * Logs uncaught failures from coroutines launched in this scope instead of letting them crash
     * the app.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d("DocumentViewModel error: $exception")
        }
    }

    /**
     * Keeps viewModelScope's Job, so coroutines are cancelled when the ViewModel is cleared, but
     * moves work onto Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default + coroutineExceptionHandler

    fun init(
        document: QuaviniaDocument?,
        ownerId: String?,
        initOnDocumentSaved: (
            fileName: String,
            uriFileUploadOptions: UriFileUploadOptions,
            uri: Uri
        ) -> Unit,
        initOnDocumentUpdated: (quaviniaDocument: QuaviniaDocument) -> Unit,
        initOnDocumentDeleted: (quaviniaDocument: QuaviniaDocument) -> Unit
    ) {
        if (hasInitFinished) return

        this.document = document
        this.ownerId = ownerId

        // Both branches only launch coroutines or update flows. Assigning the callbacks after them
        // is still in time for any result that uses them.
        if (document != null) handleQuaviniaDocument(document)
        else pickFile()

        onDocumentSelected = initOnDocumentSaved
        onDocumentUpdated = initOnDocumentUpdated
        onDocumentDeleted = initOnDocumentDeleted

        hasInitFinished = true
    }

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.InitialState)
    val screenState = _screenState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val loading = _isLoading.asStateFlow()

    /**
     * The document is still null when this runs, so the name starts empty until
     * handleQuaviniaDocument sets it.
     */
    private val _fileName = MutableStateFlow(document?.name ?: "")
    val fileName = _fileName.asStateFlow()

    private val _isSafeButtonHidden = MutableStateFlow(false)
    val isSafeButtonHidden = _isSafeButtonHidden.asStateFlow()

    /**
     * Buffered, so send suspends only once the buffer is full. With receiveAsFlow, each event
     * reaches one collector only.
     */
    private val _events = Channel<DocumentEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    fun onMenuButtonClicked() {
        launch {
            // Both flags depend only on whether a document was passed to init, so they are always
            // opposite values.
            val hasFileSelected = document == null
            val isExistingFile = document != null

            _events.send(
                DocumentEvent.OpenMenu(
                    DocumentMenu.buildMenu(
                        resourceProvider,
                        hasFileSelected,
                        isExistingFile
                    )
                )
            )
        }
    }

    /**
     * Loading is cleared right away for the synchronous branches and on job completion for the
     * remote update.
     */
    fun onSaveButtonClicked() {
        _isLoading.value = true

        // A blank name falls back to the default string resource. The no-document branch reads its
        // own name in selectPickedFile instead.
        val fileName = _fileName.value.ifBlank { resourceProvider.getString(R.string.core_new_file_default_name) }

        when {
            document == null -> {
                uri?.let { selectPickedFile(it) }
            }
            document is LocalDocument -> {
                (document as LocalDocument).name = fileName
                onDocumentUpdated(document as LocalDocument)
                // Uses viewModelScope directly, so this send runs on its Main dispatcher rather
                // than Default.
                viewModelScope.launch { _events.send(DocumentEvent.PopBack) }
            }
            else -> launch {
                // Sends only the id and the new name. The saved document is then fetched again by
                // the id the update returns and handed to onDocumentUpdated.
                val updatableDocument = QuaviniaDocument(id = document?.id, name = fileName)
                val response = documentsRepository.update(updatableDocument)

                if (!response.isSuccess) {
                    Timber.d("updating document error: ${response.error}")
                    _events.send(DocumentEvent.Message(R.string.documents_error_could_not_save))
                    return@launch
                }

                val documentId = response.data.orEmpty()
                val documentResponse = documentsRepository.getId(documentId)
                val savedDocument = documentResponse.data

                Timber.d("updating document success: $savedDocument")
                savedDocument?.let { onDocumentUpdated(it) }
                _events.send(DocumentEvent.PopBack)
            }.invokeOnCompletion { _isLoading.value = false }
        }

        if (document == null || document is LocalDocument) _isLoading.value = false
    }

    fun onMenuItemSelected(menu: DocumentMenu) {
        when (menu) {
            // Prefills the edit sheet with the stored document's name, or with the typed name when
            // there is no document.
            DocumentMenu.EDIT -> launch {
                _events.send(DocumentEvent.OpenEditSheet(document?.name ?: _fileName.value))
            }
            DocumentMenu.PICK_FILE -> pickFile()
            DocumentMenu.DELETE -> launch { _events.send(DocumentEvent.OpenDeleteSheet) }
            else -> Unit
        }
    }

    fun onFileNameChanged(fileName: String) {
        // Skips duplicate updates, for example the edit field echoing back the current value.
        if (_fileName.value == fileName) return

        launch {
            _fileName.update { fileName }
            // With no document, document?.name is null, so any new name makes the save button
            // visible.
            if (document?.name != fileName) {
                _isSafeButtonHidden.update { false }
            }
        }
    }

    fun onDeleteClicked() {
        launch {
            _isLoading.value = true

            // Only documents with an id are deleted on the server. Otherwise the callback gets the
            // document, or an empty QuaviniaDocument when there is none, and the owner handles
            // removal.
            if (document?.id != null) {
                val response = documentsRepository.delete(document?.id.orEmpty())

                if (!response.isSuccess) {
                    val message = ResponseCodeUtils.toError(response)
                    Timber.e("${DocumentViewModel::class.java.name} :: ${response.error}")
                    // On failure the screen still closes, after showing the mapped error message.
                    _events.send(DocumentEvent.Message(message))
                    _events.send(DocumentEvent.PopBack)
                    _isLoading.value = false
                    return@launch
                }

                // Waits 300 ms after a successful delete before notifying the owner.
                delay(300)
                onDocumentDeleted(document!!)
            } else {
                onDocumentDeleted(document ?: QuaviniaDocument())
            }

            _events.send(DocumentEvent.PopBack)
            _isLoading.value = false
        }
    }

    fun onBackButtonPressed() {
        launch {
            _events.send(DocumentEvent.PopBack)
        }
    }

    fun onDocumentPicked(uri: Uri) {
        // Runs on the caller's thread: the type lookup, the stream open and the PDF copy below all
        // happen before any coroutine starts.
        val mimeType  = contentResolver.getType(uri)
        val inputStream = contentResolver.openInputStream(uri)
        setFileNameFromUri(uri)

        when {
            // A null stream leaves screenState unchanged, but the name and uri are still recorded.
            inputStream == null -> Unit
            mimeType  == "application/pdf" -> {
                // PdfRenderer needs a seekable file descriptor, so the stream is first copied to a
                // cache file.
                val pdfFile = buildFileFromStream(inputStream)
                launch { renderPdf(pdfFile) }
            }
            else -> {
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                _screenState.update { ScreenState.Success(DocumentUI.Image(bitmap)) }
            }
        }

        this.uri = uri
    }

    fun onPickingFileFailure(result: String) {
        Timber.d("Picking file $result")
        launch { _events.send(DocumentEvent.PopBack) }
    }

    private fun setFileNameFromUri(uri: Uri) {
        val nameFromUri = uri.toString()
        var nameFromIndex: String? = null
        var cursor: Cursor? = null

        try {
            when {
                nameFromUri.startsWith("content://") -> {
                    cursor = contentResolver.query(uri, null, null, null, null)
                    val column = OpenableColumns.DISPLAY_NAME

                    // getColumnIndexOrThrow throws if the provider has no display-name column. The
                    // finally block still closes the cursor.
                    if (cursor?.moveToFirst() == true) nameFromIndex = cursor.getString(cursor.getColumnIndexOrThrow(column))
                }
                nameFromUri.startsWith("file://") -> nameFromIndex = File(nameFromUri).name
                else -> nameFromIndex = "New file"
            }

            _fileName.update { nameFromIndex ?: "New file" }
        } finally {
            cursor?.close()
        }
    }

    private fun selectPickedFile(uri: Uri) {
        launch {
            val selectedFileName = _fileName.value.ifBlank { "New file" }
            // The owner id is interpolated as text, so a null ownerId produces "parent=null".
            val uriFileUploadOptions = uri.toUriFileUploadOptions(contentResolver, parent = "parent=$ownerId")

            onDocumentSelected(
                selectedFileName,
                uriFileUploadOptions,
                uri
            )

            _events.send(DocumentEvent.PopBack)
        }
    }

    private fun buildFileFromStream(inputStream: InputStream): File {
        // The cache file gets a random UUID name with no extension, so repeated picks never
        // collide.
        return File(applicationContext.externalCacheDir, UUID.randomUUID().toString())
            .also { file ->
                inputStream.use { input ->
                    SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use {
                        input.copyTo(it)
                        input.close()
                    }
                }
            }
    }

    private fun handleQuaviniaDocument(quaviNiaDocument: QuaviniaDocument) {
        // Hides the save button for existing documents until onFileNameChanged sees a different
        // name.
        _isSafeButtonHidden.update { true }

        if (quaviNiaDocument.isPdf()) {
            launch {
                val downloadedPdf = downloadPdf(quaviNiaDocument)

                downloadedPdf.onSuccess {
                    renderPdf(it)
                }.onFailure {
                    Timber.d("downloadPdf error: $it")
                    _events.send(DocumentEvent.Message(R.string.documents_error_could_not_download_pdf))
                }
            }
        } else {
            _screenState.update {
                // When reached from init before any pick, uri is null, so the image is loaded
                // remotely from the document url.
                val state = uri?.let { uri ->
                    DocumentUI.Image(BitmapFactory.decodeStream(contentResolver.openInputStream(uri)))
                } ?: DocumentUI.RemoteImage(document?.url.orEmpty())
                ScreenState.Success(state)
            }
        }
        _fileName.value = quaviNiaDocument.name
    }

    private suspend fun renderPdf(pdfFile: File) {
        // Resets to an empty page list first, so pages from an earlier PDF are dropped.
        _screenState.update { ScreenState.Success(DocumentUI.Pdf(listOf())) }

        createPagesFromPdf(pdfFile).collect { pdfPageItem ->
            _screenState.update { currentState ->
                (currentState as? ScreenState.Success)
                    ?.let {
                        val pdf = it.document as DocumentUI.Pdf
                        ScreenState.Success(pdf.copy(pages = pdf.pages + pdfPageItem))
                    }
                    ?: currentState
            }
        }
    }

    private suspend fun downloadPdf(document: QuaviniaDocument): Result<File> = try {
        // The extension is the text after the url's last dot, so ".../files/report.pdf" gives a
        // UUID-named ".pdf" file.
        val localFile = File(applicationContext.externalCacheDir, "${UUID.randomUUID()}.${document.getFileExtension()}")

        Request.Builder().url(document.url).build().let { request ->
            OkHttpClient().newCall(request).execute().use { response ->
                Timber.d("download:: file download ${response.code}")

                when {
                    response.isSuccessful -> {
                        response.body?.bytes()?.let(localFile::writeBytes)
                        Timber.d("download:: bytes written to $localFile")
                        Result.success(localFile)
                    }
                    else -> Result.failure(Throwable(response.message))
                }
            }
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private fun pickFile() = launch { _events.send(DocumentEvent.PickFile) }

    private fun createPagesFromPdf(file: File): Flow<BaseListItem> {
        // The renderer is opened when the flow is built and closed when its collection ends, so
        // the flow must be collected, and only once.
        val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        return flow {
            try {
                for (i in 0 until renderer.pageCount) {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next one is opened.
                    val page = renderer.openPage(i)
                    // The bitmap matches the page's reported width and height, and render fills it
                    // in place after it is placed in the item.
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    val pdfPageItem = PdfPageItem(i, bitmap)

                    try {
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    } finally {
                        page.close()
                    }
                    emit(pdfPageItem)
                }
            } finally {
                renderer.close()
            }
        }
    }

    /**
     * Matches the MIME type exactly, so variants such as ones carrying parameters count as images.
     */
    private fun QuaviniaDocument.isPdf(): Boolean = mimeType == "application/pdf"

    private fun QuaviniaDocument.getFileExtension(): String = url.substringAfterLast(".")
}
