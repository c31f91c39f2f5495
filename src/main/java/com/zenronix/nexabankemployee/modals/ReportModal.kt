/*
 * Holds a named report entry with loan and rd values, all as Strings.
 */
package com.zenronix.nexabankemployee.modals

data class ReportModal(
    val loan: String,
    val name: String,
    val rd: String
)
