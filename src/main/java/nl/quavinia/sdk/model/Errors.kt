/*
 * Maps error message strings to named constants when Gson reads JSON into this enum. Gson matches
 * a value only against the exact text in each SerializedName, so any change in wording, casing or
 * prefix on either side stops that constant from being recognised, and Gson then yields null for
 * the field rather than failing. Writing a constant back to JSON emits the same full text.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class Errors {
    /**
     * Some texts carry a leading name and colon, as below, and others, like this one, are the bare
     * message; each must be copied exactly.
     */
    @SerializedName("You are not authorized to make this request")
    Unauthorized,
    @SerializedName("This object is archived")
    Archived,
    @SerializedName("You need to be a organization admin to perform this function")
    AdminRequired,
    @SerializedName("Incorrect update payload, id or parent and valid type expected")
    IncorrectUpdatePayload,
    @SerializedName("PasswordNotStrongEnough: Password needs a capital and small letter, a number, a special character and be at least 8 characters long")
    PasswordNotStrongEnough,
    @SerializedName("UserNotVerified: User has not yet confirmed their email")
    UserNotVerified,
    @SerializedName("UserDoesNotExist: No user found with those credentials")
    UserDoesNotExist,
    @SerializedName("OrganizationDoesNotExist: No organization found with those credentials")
    OrganizationDoesNotExist,
    @SerializedName("WrongLoginCredentials: Wrong login credentials")
    WrongLoginCredentials,
    @SerializedName("UserAlreadyExists: A user with this email already exists")
    UserAlreadyExists,
    @SerializedName("TokenNotValid: The token is not valid")
    TokenNotValid,
    @SerializedName("ConfirmationNotFound: Confirmation not found, maybe the account is already confirmed")
    ConfirmationNotFound,
    @SerializedName("TokenExpired: Token is expired")
    TokenExpired,
    @SerializedName("PasswordChangeNotFound: Password change not found, maybe the password is already changed")
    PasswordChangeNotFound,
    @SerializedName("NoGenericDelete: This object type cannot be deleted via generic delete")
    NoGenericDelete,
    @SerializedName("ItemDoesNotExist: The requested item does not exist")
    ItemDoesNotExist,
    /**
     * Here the prefix starts lowercase while the constant is capitalised; only the serialized text
     * matters for matching.
     */
    @SerializedName("actionNotAllowed: This action is not allowed in the current state")
    ActionNotAllowed,
    @SerializedName("KMLImportConvertingFail: The KML import failed when trying to convert the KML data into a QuaviNia mission")
    KMLImportConvertingFail,
    @SerializedName("Storage limit has been exceeded")
    StorageLimitExceeded,
    /**
     * The serialized text is just the constant's own name, with no message.
     */
    @SerializedName("StripeError")
    StripeError,
    @SerializedName("Item with this serial already exists")
    DuplicateSerial,
    @SerializedName("User is already a part of the organization")
    UserAlreadyInOrganization,
    @SerializedName("OnlyAllowedForBasedLoginMethod: This functionality is only allowed for users using Based login method")
    OnlyAllowedForBasedLoginMethod
}
