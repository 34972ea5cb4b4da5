/*
 * Shows an avatar image over a placeholder and lets the user pick a new image from the device
 * gallery. Layout attributes read in onInflate decide whether the add button shows and whether
 * tapping the image also opens the picker, and onViewCreated applies them. A pick passes through
 * the permission check, the activity-result launcher and processImageChoice into AvatarViewModel.
 * The view model's uri LiveData then drives setImageSource. Images shown through showImageId go
 * straight into the view and skip the view model, so getUri reports only gallery picks.
 */
package nl.quavinia.core.custom_views.avatar_deprecated

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.quavinia.R
import nl.quavinia.core.databinding.FragmentAvatarDeprecatedBinding
import nl.quavinia.core.extensions.onResponse
import nl.quavinia.core.ui_defaults.DeprecatedBaseFragment
import nl.quavinia.core.utils.ImageService
import nl.quavinia.data.models.core.Response
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("unused")
class AvatarFragment : DeprecatedBaseFragment() {

    /**
     * Public and lateinit, so it exists only after onCreateView; setPlaceholder checks
     * isInitialized for this reason.
     */
    lateinit var binding: FragmentAvatarDeprecatedBinding

    private val viewModel: AvatarViewModel by viewModel()
    private val imageService: ImageService by inject()

    private var useFab: Boolean = true
    private var clickable: Boolean = true
    /**
     * Kept in a field so that a placeholder set before the view exists is still applied in
     * onViewCreated.
     */
    private var placeholderRes: Int = R.drawable.core_ic_profile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvatarDeprecatedBinding.inflate(inflater, container, false)
        binding.model = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!useFab) {
            binding.btnAdd.visibility = View.GONE
        }
        // Clips the image to the view's outline, so the picture follows the shape of its
        // background.
        binding.ivContent.setClipToOutline(true)
        binding.btnAdd.setOnClickListener { chooseImage() }
        // This flag only controls the listener on the image itself; the add button always gets its
        // listener, even when it is hidden.
        if (clickable) {
            viewModel.setClickable(clickable)
            binding.ivContent.setOnClickListener { chooseImage() }
        }
        viewModel.uri.onResponse(this) { setImageSource(it) }

        // Applies any URI the view model already holds, for example one picked before the view was
        // re-created.
        viewModel.uri.value?.data?.let {
            setImageSource(it)
        }

        binding.ivPlaceholder.setImageResource(placeholderRes)
    }

    private fun chooseImage() {
        // Android 13 (TIRAMISU) replaced READ_EXTERNAL_STORAGE with per-media permissions, so the
        // list depends on the OS version.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // The picker opens only when requestPermissions returns false; otherwise
        // onRequestPermissionsResult calls chooseImage again once permission is granted.
        if (requestPermissions(permissions).not()) {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            }
            chooseImageLauncher.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val chooseImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                processImageChoice(result.data)
            }
        }
    private fun processImageChoice(data: Intent?) {
        // A null result Intent or an Intent without a data URI is ignored.
        data?.data?.let { viewModel.setUri(it) }
    }

    /**
     * Loads the image as a square of core_icon_size_large and center-crops it. The placeholder is
     * hidden only on success, so after an error it stays visible.
     */
    private fun setImageSource(uri:Uri) {
        com.squareup.picasso.Picasso.get()
            .load(uri)
            .resizeDimen(R.dimen.core_icon_size_large, R.dimen.core_icon_size_large)
            .centerCrop()
            .into(binding.ivContent, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    binding.ivContent.visibility = View.VISIBLE
                    binding.ivPlaceholder.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked, so on Android 13+ the result of the
        // second media permission does not matter.
        if (requestCode == this.getPermissionsRequestCode() && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
            chooseImage()
                }
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        // Reads the attributes through the activity, so when none is attached both flags keep
        // their default of true. The TypedArray is recycled after reading.
        activity?.obtainStyledAttributes(
            attrs,
            R.styleable.Avatar
        )?.apply {
            useFab = getBoolean(R.styleable.Avatar_useFab, true)
            clickable = getBoolean(R.styleable.Avatar_clickable, true)
        }?.recycle()
    }

    fun getUri(): Uri? {
        return viewModel.uri.value?.data
    }

    /**
     * A null or empty id does nothing. Otherwise ImageService resolves the id in a coroutine, and
     * fit() sizes the image to the view instead of a fixed dimension.
     */
    fun showImageId(imageId: String?) {
        if (imageId.isNullOrEmpty().not()) {
            lifecycleScope.launch {
                imageService
                    .getURI(imageId!!)
                    .data?.let {
                        com.squareup.picasso.Picasso.get()
                            .load(it)
                            .fit()
                            .centerCrop()
                            .into(binding.ivContent, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {
                                    binding.ivContent.visibility = View.VISIBLE
                                    binding.ivPlaceholder.visibility = View.GONE
                                }

                                override fun onError(e: Exception) {
                                }
                            })
                    }
            }
        }
    }

    /**
     * Can be called before or after the view is created.
     */
    fun setPlaceholder(@DrawableRes imageRes: Int) {
        placeholderRes = imageRes
        if (this::binding.isInitialized) {
            binding.ivPlaceholder.setImageResource(imageRes)
        }
    }
}
