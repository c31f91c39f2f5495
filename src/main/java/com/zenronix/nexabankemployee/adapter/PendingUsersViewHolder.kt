/*
 * Caches the name, date and address text views of one pending-user row, which PendingUserAdapter
 * fills in onBindViewHolder.
 */
package com.zenronix.nexabankemployee.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenronix.nexabankemployee.R

class PendingUsersViewHolder(list: View): RecyclerView.ViewHolder(list) {
    val name: TextView = list.findViewById(R.id.ac_name)
    val date: TextView = list.findViewById(R.id.date)
    val address: TextView = list.findViewById(R.id.address)
}
