/*
 * Shows pending users in a RecyclerView and opens a details screen for the one tapped. Rows are
 * inflated from pending_user_item into PendingUsersViewHolder and filled from the adapter's list
 * at bind time. Each row's click listener copies that user's fields into Intent extras for
 * PendingUserDetailsActivity. The list is shared with whoever built the adapter, because
 * updateTrans replaces its contents in place and keeps the same reference.
 */
package com.zenronix.nexabankemployee.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenronix.nexabankemployee.PendingUserDetailsActivity
import com.zenronix.nexabankemployee.R
import com.zenronix.nexabankemployee.modals.PendingUsersModal

class PendingUserAdapter(private val list: ArrayList<PendingUsersModal>) :
    RecyclerView.Adapter<PendingUsersViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingUsersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pending_user_item, parent, false)
        return PendingUsersViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PendingUsersViewHolder, position: Int) {
        // The row's model is read once here and captured by the click listener below. Rebinding
        // this holder replaces the listener with one for the new item.
        val currentPosition = list[position]
        val context = holder.itemView.context

        holder.address.text = currentPosition.address
        holder.date.text = currentPosition.registered_date
        // First and last name are joined with one space, so fname "A" and lname "B" show "A B".
        holder.name.text = "${currentPosition.fname} ${currentPosition.lname}"

        holder.itemView.setOnClickListener {
            // Each extra key matches the model field it carries, so the details screen must read
            // the same keys to get the values back.
            val intent = Intent(context, PendingUserDetailsActivity::class.java)
            intent.putExtra("aadhaar_back", currentPosition.aadhaar_back)
            intent.putExtra("aadhaar_front", currentPosition.aadhaar_front)
            intent.putExtra("acc_name", currentPosition.acc_name)
            intent.putExtra("acc_number", currentPosition.acc_number)
            intent.putExtra("address", currentPosition.address)
            intent.putExtra("balance", currentPosition.balance)
            intent.putExtra("banuser", currentPosition.banuser)
            intent.putExtra("credit_score", currentPosition.credit_score)
            intent.putExtra("dob", currentPosition.dob)
            intent.putExtra("email", currentPosition.email)
            intent.putExtra("fname", currentPosition.fname)
            intent.putExtra("gender", currentPosition.gender)
            intent.putExtra("id", currentPosition.id)
            intent.putExtra("ifsc_code", currentPosition.ifsc_code)
            intent.putExtra("lname", currentPosition.lname)
            intent.putExtra("loan_limit", currentPosition.loan_limit)
            intent.putExtra("pan_front", currentPosition.pan_front)
            intent.putExtra("password", currentPosition.password)
            intent.putExtra("phone", currentPosition.phone)
            intent.putExtra("photo", currentPosition.photo)
            intent.putExtra("registered_date", currentPosition.registered_date)
            intent.putExtra("shop_image", currentPosition.shop_image)
            intent.putExtra("status", currentPosition.status)
            intent.putExtra("voter_back", currentPosition.voter_back)
            intent.putExtra("voter_front", currentPosition.voter_front)
            context.startActivity(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTrans(updateTrans: ArrayList<PendingUsersModal>) {
        this.list.clear()
        this.list.addAll(updateTrans)
        notifyDataSetChanged()
    }


}
