/*
 * Mutable library record for one drone, where imageId reads through to avatarPath and fillTemplate
 * derives the manufacturer and name.
 */
package nl.quavinia.data.models.library

import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.util.QuaviniaTargetStatus

class QuaviniaDrone : LibraryEntity, HasImage {
	override var id: String? = null
	override var name: String = ""
	var manufacturer: String = ""
	var model: String = ""
	var serial: String = ""
	var registration: String = ""
	var weight: Double? = null
	/**
	 * Computed on each read, so changing avatarPath changes imageId too.
	 */
	override val imageId get() = avatarPath
	var avatarPath: String? = null
	var stats: QuaviniaStats? = null
	var status: QuaviniaTargetStatus = QuaviniaTargetStatus.Airworthy
	var firmwareVersion: String? = null
	var owner: Owner? = null


	override fun toString(): String {
		return "Drone={id=$id, name=$name, manufacturer=$manufacturer, model=$model, serial=$serial"
	}

	/**
	 * Sets some helpful template values
	 */
	fun fillTemplate() {
		// Overwrites any manufacturer already set.
		manufacturer = "DJI"
		// Runs after manufacturer is set, so model "X" gives name "DJI X", which means model
		// should be filled before the call.
		name = "$manufacturer $model"
	}
}
