package nl.quavinia.sdk.model

/**
 * Role list query payload
 *
 */
class ListRolesPayload
