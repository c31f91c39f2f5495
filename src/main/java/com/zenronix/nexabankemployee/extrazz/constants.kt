/*
 * Holds the API base URL and the app version string as compile-time constants.
 */
package com.zenronix.nexabankemployee.extrazz

object constants {
    const val site_url = "https://api.example/employee/api/"
    const val app_version = "5"
}
