package com.zenronix.nexabankemployee.modals

/**
 * Every field, amounts included, is a String.
 */
data class LoansModal(
    val date: String,
    val employee_id: String,
    val end_date: String,
    val fname: String,
    val id: String,
    val installment_amount: String,
    val interest: String,
    val lname: String,
    val loan_number: String,
    val principal_amount: String,
    val status: String,
    val time: String,
    val total_amount: String,
    val total_installment: String,
    val total_interest: String,
    val user_id: String,
    val user_picture: String
)
{

    companion object {
        /**
         * The loan whose details are open; set by loansAdapter before LoanDetails starts.
         */
        lateinit var currentLoanModel : LoansModal
    }
}
