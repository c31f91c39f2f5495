/*
 * Holds one loan row's name, number and amount text views and its profile image, looked up once
 * when the holder is created.
 */
package com.zenronix.nexabankemployee.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenronix.nexabankemployee.R

class MyLoanViewHolder(list: View): RecyclerView.ViewHolder(list) {
    val ac_name: TextView = list.findViewById(R.id.ac_name)
    val loan_no: TextView = list.findViewById(R.id.loan_no)
    val loan_amount: TextView = list.findViewById(R.id.loan_amount)
    val iv_profile: ImageView = list.findViewById(R.id.iv_profile)
}
