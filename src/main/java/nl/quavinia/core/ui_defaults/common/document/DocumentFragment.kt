/*
 * Shows one document, either a local bitmap, an image loaded from a URL or a list of PDF pages,
 * and sends every user action to DocumentViewModel. The factory stores the editable flag and three
 * document callbacks in fields, and initViews passes those callbacks, together with the "document"
 * and "ownerId" arguments, to the view model. From then on the view model's flows drive the views,
 * and its one-off events open the system file picker, the menu, rename or delete sheets, show
 * toasts, or pop the back stack. Only isEditable is written to the saved instance state.
 */
package nl.quavinia.core.ui_defaults.common.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.R
import nl.quavinia.core.databinding.FragmentDocumentBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.loadImageAsync
import nl.quavinia.core.sheets.input.InputSheetFragment
import nl.quavinia.core.sheets.search.SearchSheetBuilder
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.ui_defaults.common.document.adapter.PdfAdapter
import nl.quavinia.core.ui_defaults.common.document.model.DocumentEvent
import nl.quavinia.core.ui_defaults.common.document.model.DocumentMenu
import nl.quavinia.core.ui_defaults.common.document.model.DocumentUI
import nl.quavinia.core.ui_defaults.common.document.model.ScreenState
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.utils.files.UriFileUploadOptions

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class DocumentFragment : BaseFragment() {

    private val viewBinding by viewBinding(FragmentDocumentBinding::bind)
    internal val viewModel: DocumentViewModel by viewModel()
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    /**
     * Holds the callbacks from newInstance until initViews passes them to viewModel.init; they
     * stay as no-op lambdas when the fragment is built any other way.
     */
    private var initOnDocumentSaved: (
        length: String,
        options: UriFileUploadOptions?,
        callback: Uri?,
    ) -> Unit = { _, _, _ -> }
    private var initOnDocumentUpdated: (document: QuaviniaDocument) -> Unit = {}
    private var initOnDocumentDeleted: (document: QuaviniaDocument) -> Unit = {}
    /**
     * Read in initViews to show or hide the menu button. It is restored from the saved state in
     * onViewCreated, before initViews runs.
     */
    private var isEditable: Boolean = true

    /**
     * The ResultLauncher is responsible for picking the new document.
     */

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data?.data

            // A pick counts as successful only with RESULT_OK and a non-null Uri. Cancelling the
            // picker returns RESULT_CANCELED (0), so the failure handler receives the string "0".
            // The launcher is created as a field initializer because activity result launchers
            // must be registered before the fragment is started.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                Timber.d("DocumentFragment:: Document picked")
                viewModel.onDocumentPicked(data)
            } else {
                Timber.d("DocumentFragment:: Document pick failure")
                viewModel.onPickingFileFailure(result.resultCode.toString())
            }
        }

    companion object {
        /**
         * Sets only fields and no arguments bundle, so the caller must still set arguments,
         * because initViews reads them with requireArguments.
         */
        fun newInstance(
            isEditable: Boolean = true,
            onDocumentSaved: (
                length: String,
                options: UriFileUploadOptions?,
                callback: Uri?,
            ) -> Unit,
            onDocumentUpdated: (document: QuaviniaDocument) -> Unit,
            onDocumentDeleted: (document: QuaviniaDocument) -> Unit,
        ) =
            DocumentFragment().apply {
                this.isEditable = isEditable
                this.initOnDocumentSaved = onDocumentSaved
                this.initOnDocumentUpdated = onDocumentUpdated
                this.initOnDocumentDeleted = onDocumentDeleted
            }
    }

    override val layoutRes = R.layout.fragment_document

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onViewCreated.
        outState.putBoolean("isEditable", isEditable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the current field value as the default when the key is missing from the bundle.
        savedInstanceState?.let { isEditable = it.getBoolean("isEditable", isEditable) }
        val adapter = PdfAdapter()
        initViews(viewBinding, adapter)
        bindViews(viewBinding, adapter)
        // The system back press goes to the same view model handler as btnBack, so one place
        // decides whether the screen pops. It is tied to the view's lifecycle, so it ends with
        // this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onBackButtonPressed()
        }
    }

    private fun initViews(binding: FragmentDocumentBinding, adapter: PdfAdapter) {
        Timber.d("DocumentFragment:: init views")
        // requireArguments throws IllegalStateException if no arguments bundle was set.
        val arguments = requireArguments()
        // Runs on every onViewCreated, so the view model is initialized again whenever the view is
        // recreated, for example after returning from the back stack.
        viewModel.init(
            document = arguments.getParcelable("document"),
            ownerId = arguments.getString("ownerId"),
            initOnDocumentSaved = initOnDocumentSaved ,
            initOnDocumentUpdated = initOnDocumentUpdated,
            initOnDocumentDeleted = initOnDocumentDeleted
        )

        // Only hides the button; its click listener is still registered below.
        binding.btnMenu.isVisible = isEditable

        binding.btnBack.setOnClickListener { viewModel.onBackButtonPressed() }
        binding.btnMenu.setOnClickListener { viewModel.onMenuButtonClicked() }
        binding.rvImages.adapter = adapter
        binding.btnSave.setOnClickListener { viewModel.onSaveButtonClicked() }
    }

    private fun bindViews(binding: FragmentDocumentBinding, adapter: PdfAdapter) {

        viewModel.fileName.collectWithLifecycle(this) { fileName ->
            binding.tvFileName.text = fileName
        }

        // The flow carries a hidden flag, so true hides the save button and false shows it.
        viewModel.isSafeButtonHidden.collectWithLifecycle(this) { isSafeButtonHidden ->
            binding.btnSave.isVisible = !isSafeButtonHidden
        }

        // Only Success changes the views. Error and InitialState leave whatever is already shown;
        // errors reach the user through DocumentEvent.Error instead.
        viewModel.screenState.collectWithLifecycle(this) { state ->
            when (state) {
                is ScreenState.Success -> {
                    renderSuccessState(binding, state.document, adapter)
                }
                is ScreenState.Error -> {}
                is ScreenState.InitialState -> {}
            }
        }

        viewModel.loading.collectWithLifecycle(this) { isLoading ->
            binding.progressLayout.isVisible = isLoading
            // Makes the menu button unclickable while loading, so the menu sheet cannot be opened
            // in the middle of an operation.
            binding.btnMenu.isClickable = isLoading.not()
        }

        viewModel.events.collectWithLifecycle(this) { event ->
            when (event) {
                is DocumentEvent.PickFile -> {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    val mimeTypes = arrayOf("application/pdf", "image/*")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    resultLauncher.launch(intent)
                }
                is DocumentEvent.OpenMenu -> {
                    // The chosen menu item goes to onMenuItemSelected, and the sheet closes on
                    // click. Search is turned off, so the whole list is shown.
                    val sheetFragment = SearchSheetBuilder<DocumentMenu>()
                        .items(event.menuItems)
                        .onClickListener(viewModel::onMenuItemSelected)
                        .enableSearch(false)
                        .dismissOnClick(true)
                        .showDoneButton(true)
                        .build()

                    defaultViewModel.showSheet(
                        sheetFragment = sheetFragment,
                        container = R.id.optionsSheetContainer,
                    )
                }
                is DocumentEvent.OpenEditSheet -> {
                    // Fills the input with the current file name; the confirmed text is passed to
                    // onFileNameChanged.
                    val sheetFragment = InputSheetFragment.Builder()
                        .title(getString(R.string.core_edit))
                        .inputText(event.fileName)
                        .confirmTextRes(R.string.core_save)
                        .confirmCallback(viewModel::onFileNameChanged)
                        .build()

                    defaultViewModel.showSheet(
                        sheetFragment = sheetFragment,
                        container = R.id.optionsSheetContainer,
                    )
                }
                is DocumentEvent.OpenDeleteSheet -> {
                    // A confirmation sheet with no input field. The confirm lambda ignores any
                    // value the sheet passes and just calls onDeleteClicked.
                    val sheetFragment = InputSheetFragment.Builder()
                        .title(getString(R.string.core_documents_dialog_delete_file_text))
                        .desc(getString(R.string.core_documents_dialog_delete_file_description))
                        .hasInputField(false)
                        .confirmTextRes(R.string.core_documents_delete_dialog_confirm_text)
                        .confirmColorRes(R.color.core_danger)
                        .confirmCallback { viewModel.onDeleteClicked() }
                        .build()

                    defaultViewModel.showSheet(
                        sheetFragment = sheetFragment,
                        container = R.id.optionsSheetContainer,
                    )
                }
                is DocumentEvent.Error -> {
                    // The error text comes straight from the event, while Message events carry a
                    // string resource id.
                    showToast(event.errorText)
                }
                is DocumentEvent.PopBack -> parentFragmentManager.popBackStack()
                is DocumentEvent.Message -> showToast(event.resId)
            }
        }
    }

    /**
     * Exactly one of ivDocument and rvImages is visible after this call. For example, a Pdf state
     * hides ivDocument, shows rvImages and gives its pages to the adapter; Image and RemoteImage
     * do the opposite.
     */
    private fun renderSuccessState(
        binding: FragmentDocumentBinding,
        documentUI: DocumentUI,
        adapter: PdfAdapter,
    ) {
        val showImage = when (documentUI) {
            is DocumentUI.Image, is DocumentUI.RemoteImage -> true
            else -> false
        }

        binding.ivDocument.isVisible = showImage
        binding.rvImages.isVisible = !showImage

        when (documentUI) {
            is DocumentUI.Image -> {
                // A local bitmap is set synchronously, whereas RemoteImage loads its URL
                // asynchronously into the same view.
                binding.ivDocument.setImageBitmap(documentUI.bitmap)
            }
            is DocumentUI.Pdf -> {
                adapter.setItems(documentUI.pages)
            }
            is DocumentUI.RemoteImage -> {
                binding.ivDocument.loadImageAsync(url = documentUI.imageUrl)
            }
        }
    }
}
