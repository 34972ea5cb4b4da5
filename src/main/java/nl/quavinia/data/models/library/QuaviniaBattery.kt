/*
 * Mutable library record for one battery, holding identity, wear, charge and status data, where
 * toString prints only the identity fields.
 */
package nl.quavinia.data.models.library

import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import org.joda.time.DateTime

class QuaviniaBattery : LibraryEntity {
	override var id: String? = null
	override var name: String = ""
	var manufacturer: String = ""
	var model: String = ""
	var serial: String = ""
	var cycles: Int? = null
	var weight: Double? = null
	var stats: QuaviniaStats? = null
	/**
	 * Holds a start and end value, both of which may be null.
	 */
	var charge: QuaviniaBatteryCharge? = null
	var health: Int? = null
	var lastCharged: DateTime? = null
	/**
	 * A new battery counts as Airworthy until its status is changed.
	 */
	var status: QuaviniaTargetStatus = QuaviniaTargetStatus.Airworthy
	var firmwareVersion: String? = null
	var owner: Owner? = null


	/**
	 * Null fields such as id print as the text "null".
	 */
	override fun toString(): String {
		return "Battery={id=$id, name=$name, manufacturer=$manufacturer, model=$model, serial=$serial"
	}
}
