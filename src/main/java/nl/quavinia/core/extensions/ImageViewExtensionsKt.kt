/*
 * Loads images into an ImageView with Picasso, either from an image id that ImageService resolves
 * to a URI or from a plain URL with an optional placeholder, and sets a drawable background the
 * view is clipped to.
 */
package nl.quavinia.core.extensions

import android.graphics.drawable.Drawable
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import nl.quavinia.core.utils.ImageService

fun ImageView.loadImage(imageId: String?,
                        imageService: ImageService,
                        defaultDrawable: Drawable?) {
    val imageView = this

    // A null id and a null URI from the service both show defaultDrawable instead; otherwise
    // Picasso fits and center-crops the image into the view.
    MainScope().launch {
        if (imageId == null) {
            this@loadImage.setImageDrawable(defaultDrawable)
            return@launch
        }

        val uri = imageService.getURI(imageId).data
        if (uri == null) {
            this@loadImage.setImageDrawable(defaultDrawable)
            return@launch
        }

        Picasso.get().load(uri).fit().centerCrop().into(imageView)
    }
}

/**
 * The builder gets the request before into(), so callers can add options; the default passes it on
 * unchanged.
 */
inline fun ImageView.loadImageAsync(url: String, @DrawableRes placeholderRes: Int? = null, builder: (RequestCreator) -> RequestCreator = { it }) {
    placeholderRes?.let {
        this.setImageResource(placeholderRes)
    }
    builder(Picasso.get().load(url)).into(this)
}

fun ImageView.loadImage(url: String, @DrawableRes placeholderRes: Int?, @DrawableRes bgRes: Int? = null) {
    placeholderRes?.let {
        this.setImageResource(placeholderRes)
    }
    // With an empty URL, only the placeholder, if any, is shown.
    if (url.isNotEmpty()) {
        setPadding(0, 0, 0, 0)
        Picasso.get().load(url).fit().centerCrop().into(this, object: Callback {
            // Only a successful load sets the background and clears the drawable's tint; an error
            // keeps the placeholder.
            override fun onSuccess() {
                setBackground(bgRes)
                drawable.setTintList(null)
            }

            override fun onError(ex: Exception?) {
            }

        })
    }
}

fun ImageView.setBackground(@DrawableRes bgSrc: Int?) {
    bgSrc ?: return

    clipToOutline = true

    // clipToOutline was just set, so this check always passes and the outline follows the
    // background.
    if (clipToOutline) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
    }
    setBackgroundResource(bgSrc)
}
