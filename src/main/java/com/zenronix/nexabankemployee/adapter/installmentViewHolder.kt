/*
 * Looks up an installment row's seven text views once, when the holder is built, so binding code
 * can reuse them. Each id must exist in the inflated layout, or that field holds null.
 */
package com.zenronix.nexabankemployee.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenronix.nexabankemployee.R

class installmentViewHolder(list: View) : RecyclerView.ViewHolder(list) {
    val title = list.findViewById<TextView>(R.id.title)
    val date = list.findViewById<TextView>(R.id.date)
    val totalAmount = list.findViewById<TextView>(R.id.amount)
    val amountDetails = list.findViewById<TextView>(R.id.amount_details)
    val status = list.findViewById<TextView>(R.id.status)
    val note = list.findViewById<TextView>(R.id.note)
    val noteView = list.findViewById<TextView>(R.id.textVie5)
}
