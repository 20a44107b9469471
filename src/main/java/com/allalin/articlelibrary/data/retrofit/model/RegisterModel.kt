package com.allalin.articlelibrary.data.retrofit.model

/**
 * The platform's answer to registering a test device or a push token.
 */
class RegisterModel {
    var success: Boolean = false
    var message: String? = null
}
