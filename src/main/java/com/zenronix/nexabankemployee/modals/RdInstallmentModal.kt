/*
 * Carries one installment of an RD, with all amounts, dates and status kept as Strings.
 */
package com.zenronix.nexabankemployee.modals

data class RdInstallmentModal(
    val due_amount: String,
    val fine_amount: String,
    val holiday: String,
    val id: String,
    val installment_date: String,
    val installment_number: String,
    val notes: String,
    val outstanding_amount: String,
    val paid_amount: String,
    val paid_by: String,
    val rd_id: String,
    val status: String
)
