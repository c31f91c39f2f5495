/*
 * Caches a report row's three text views. Each id must exist in the row view, or construction
 * fails on the null lookup.
 */
package com.zenronix.nexabankemployee.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenronix.nexabankemployee.R

class MyReportViewHolder(list: View): RecyclerView.ViewHolder(list) {
    val ac_name: TextView = list.findViewById(R.id.name)
    val loanAmount: TextView = list.findViewById(R.id.loanAmount)
    val rdAmount: TextView = list.findViewById(R.id.rdAmount)

}
