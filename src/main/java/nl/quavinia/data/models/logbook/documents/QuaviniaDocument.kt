/*
 * A mutable document record that can be parcelled and used as a library entity, with empty-string
 * and zero defaults. copyFrom overwrites the content fields in place from another document. The
 * CREATOR companion rebuilds an instance by reading values in the same order writeToParcel wrote
 * them.
 */
package nl.quavinia.data.models.logbook.documents

import android.os.Parcel
import android.os.Parcelable
import nl.quavinia.data.models.library.LibraryEntity

open class QuaviniaDocument(
    override var id: String? = null,
    var parent: String? = null,
    override var name: String = "",
    var url: String = "",
    var size: Int = 0,
    var mimeType: String = "",
) : Parcelable, LibraryEntity {
    /**
     * Copies name, url, size and mimeType but leaves id and parent unchanged, and returns this so
     * the call can be chained.
     */
    fun copyFrom(document: QuaviniaDocument): QuaviniaDocument {
        name = document.name
        url = document.url
        size = document.size
        mimeType = document.mimeType
        return this
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly. A subclass
        // parcels only these base fields and is read back as a plain QuaviniaDocument.
        parcel.writeString(id)
        parcel.writeString(parent)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(size)
        parcel.writeString(mimeType)
    }

    companion object CREATOR : Parcelable.Creator<QuaviniaDocument> {
        override fun createFromParcel(parcel: Parcel): QuaviniaDocument {
            // The non-null assertions hold because name, url and mimeType are non-nullable and so
            // are always written as real strings.
            return QuaviniaDocument(
                parcel.readString(), parcel.readString(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuaviniaDocument?> {
            return arrayOfNulls(size)
        }
    }
}
