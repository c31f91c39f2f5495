package com.zenronix.nexabankemployee.modals

/**
 * One installment of a loan. Amounts and dates are Strings; status is "0" pending, "1" overdue,
 * "2" paid.
 */
data class InstallmentModal(
    val id: String,
    val loan_id: String,
    val installment_number: String,
    val installment_charge: String,
    val installment_date: String,
    val paid_by: String,
    val due_amount: String,
    val fine_amount: String,
    val paid_amount: String,
    val outstanding_amount: String,
    val notes: String,
    val status: String,
    val holiday: String,
    val phone: String,
    val notification_id: String
)
