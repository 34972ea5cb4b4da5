/*
 * Mutable library record for general equipment, where manufacturer, model and serial may be null,
 * unlike on drones, and imageId mirrors avatarPath.
 */
package nl.quavinia.data.models.library

import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import org.joda.time.DateTime

class QuaviniaEquipment : LibraryEntity, HasImage {
	override var id: String? = null
	override var name: String = ""
	var manufacturer: String? = null
	var model: String? = null
	var serial: String? = null
	/**
	 * New equipment counts as Airworthy until its status is changed.
	 */
	var status: QuaviniaTargetStatus = QuaviniaTargetStatus.Airworthy
	var weight: Double? = null
	var type: String? = null
	var purchaseDate: DateTime? = null
	var firmwareVersion: String? = null
	var hardwareVersion: String? = null
	/**
	 * Computed on each read from avatarPath and never stored separately.
	 */
	override val imageId get() = avatarPath
	var avatarPath: String? = null
	var stats: QuaviniaStats? = null
	var owner: Owner? = null

	/**
	 * Null manufacturer, model or serial print as the text "null".
	 */
	override fun toString(): String {
		return "Equipment={id=$id, name=$name, manufacturer=$manufacturer, model=$model, serial=$serial"
	}
}
