/*
 * Caches the four text views of one installment row that RdInstallmentsAdapter fills. totalAmount
 * is bound to the view with id amount.
 */
package com.zenronix.nexabankemployee.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenronix.nexabankemployee.R

class RdinstallmentViewHolder(list: View): RecyclerView.ViewHolder(list) {
    val title: TextView = list.findViewById(R.id.title)
    val date: TextView = list.findViewById(R.id.date)
    val paid: TextView = list.findViewById(R.id.paid)
    val totalAmount: TextView = list.findViewById(R.id.amount)
}
