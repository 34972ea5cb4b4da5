/*
 * Lists the library's documents and opens a document sheet for adding or viewing one. initViews
 * sets the title, add button and empty-list placeholder. bindViews collects the view model's
 * document events, and each Add or View event builds a DocumentFragment with the document and
 * owner id as arguments. A save in that sheet goes to the view model's createDocument, while the
 * update and delete callbacks do nothing.
 */
package nl.quavinia.feature_library.ui.documents

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.common.document.DocumentFragment
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentListFragment : LibraryListFragment<QuaviniaDocument>() {
    override val layoutRes = R.layout.fragment_library_list
    override val viewModel: DocumentListViewModel by viewModel()

    override fun initViews() {
        super.initViews()
        binding.tvTitle.text = getString(R.string.library_documents)
        // The click only asks the view model, and the sheet opens when the resulting Add event
        // reaches the collector in bindViews.
        binding.btnAdd.setOnClickListener { viewModel.navigateToAddDocument() }

        binding.ivPlaceholder.setImageResource(R.drawable.library_placeholder_checklist)
        binding.tvPlaceholder.setText(R.string.library_empty_documents)
    }

    override fun bindViews() {
        super.bindViews()

        // Any DocumentUIEvent other than Documents.Add or Documents.View falls to the empty else
        // branch and is ignored.
        viewModel.documentEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is DocumentUIEvent.Documents.Add -> openAddDocument(event.ownerId)
                is DocumentUIEvent.Documents.View -> openDocumentFragment(event.document, event.ownerId)
                else -> {}
            }
        }
    }

    private fun openAddDocument(ownerId: String?) = openDocumentFragment(ownerId = ownerId)

    private fun openDocumentFragment(document: QuaviniaDocument? = null, ownerId: String?) {
        DocumentFragment.newInstance(
            onDocumentSaved = viewModel::createDocument,
            onDocumentUpdated = {  },
            onDocumentDeleted = {  }
        ).let {
            // A null document opens the sheet for adding, since openAddDocument passes only the
            // owner; ownerId is null when no owner is selected.
            it.arguments = bundleOf("document" to document, "ownerId" to ownerId)
            // The sheet replaces whatever is in sheetContainer and goes on the back stack under
            // the DocumentFragment class name, so Back removes it and shows the list again.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    nl.quavinia.R.anim.fade_in,
                    nl.quavinia.R.anim.fade_out,
                    nl.quavinia.R.anim.fade_in,
                    nl.quavinia.R.anim.fade_out
                )
                .replace(R.id.sheetContainer, it, DocumentFragment::class.java.name)
                .addToBackStack(DocumentFragment::class.java.name)
                .commit()
        }
    }

    // Intentionally empty for this screen
    override fun navigateCreate() {}
    override fun navigateOpen(itemId: String) {}
}
