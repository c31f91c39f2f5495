/*
 * Carries one employee record as eighteen plain string fields, with no parsing or validation. As a
 * data class, it gets equality and copy behaviour built from all of these fields.
 */
package com.zenronix.nexabankemployee.modals

data class EmployeeModal(
    val acc_name: String,
    val acc_number: String,
    val address: String,
    val advance_limit: String,
    val ban_employee: String,
    val dob: String,
    val email: String,
    val firstName: String,
    val gender: String,
    val id: String,
    val ifsc_code: String,
    val lastName: String,
    val loan_collection: String,
    val loan_review: String,
    val password: String,
    val phone: String,
    val registered_date: String,
    val status: String,
)
