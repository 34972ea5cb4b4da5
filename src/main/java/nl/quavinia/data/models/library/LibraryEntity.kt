/*
 * Lets library entities be handled through a shared name and id.
 */
package nl.quavinia.data.models.library

import nl.quavinia.data.models.core.HasId
import nl.quavinia.data.models.core.HasName

interface LibraryEntity : HasName, HasId
