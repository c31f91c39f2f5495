/*
 * Shows the name and phone saved in the "Bank" preferences. Tapping the my_loans card logs out by
 * erasing those preferences, opening LoginActivity and finishing the current activity, so back
 * does not return here.
 */
package com.zenronix.nexabankemployee.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.card.MaterialCardView
import com.zenronix.nexabankemployee.LoginActivity
import com.zenronix.nexabankemployee.R

class MeFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view: View = inflater.inflate(R.layout.fragment_me, container, false);
        val savedata = requireActivity().getSharedPreferences("Bank", Context.MODE_PRIVATE)
        val myEdit = savedata.edit()
        val logout = view.findViewById<MaterialCardView>(R.id.my_loans)
        val name = view.findViewById<TextView>(R.id.name)
        val phone = view.findViewById<TextView>(R.id.phone)
        // Missing keys show as empty text.
        name.text = savedata.getString("name", "")
        phone.text = savedata.getString("phone", "")

        logout.setOnClickListener {
            // clear removes every key in "Bank", including the id LoansFragment sends. apply
            // writes in the background, so the clear is queued before LoginActivity starts.
            myEdit.clear().apply()
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
            requireActivity().finish()
        }

        return view;
    }


}
