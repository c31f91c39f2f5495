/*
 * Holds one pending user's record as an immutable value with every field typed as String, so
 * values such as balance or dob stay unparsed.
 */
package com.zenronix.nexabankemployee.modals

/**
 * All 25 properties are non-null and have no defaults, so every value must be supplied, and
 * data-class equality compares all of them.
 */
data class PendingUsersModal(
    val aadhaar_back: String,
    val aadhaar_front: String,
    val acc_name: String,
    val acc_number: String,
    val address: String,
    val balance: String,
    val banuser: String,
    val credit_score: String,
    val dob: String,
    val email: String,
    val fname: String,
    val gender: String,
    val id: String,
    val ifsc_code: String,
    val lname: String,
    val loan_limit: String,
    val pan_front: String,
    val password: String,
    val phone: String,
    val photo: String,
    val registered_date: String,
    val shop_image: String,
    val status: String,
    val voter_back: String,
    val voter_front: String
)
