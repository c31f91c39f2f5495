/*
 * Lists the employee's loans in a searchable vertical list. The list is fetched once, when the
 * view is created, from a backend endpoint keyed by the id stored in the "Bank" preferences. While
 * the request runs, a shimmer placeholder animates. When the reply arrives, each JSON object
 * becomes a LoansModal in transarray, the shimmer is hidden and the adapter is filled. Every
 * keystroke in the search field filters transarray into a fresh list for the adapter, leaving the
 * full list intact.
 */
package com.zenronix.nexabankemployee.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenronix.nexabankemployee.adapter.loansAdapter
import com.zenronix.nexabankemployee.databinding.FragmentLoansBinding
import com.zenronix.nexabankemployee.modals.LoansModal

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Base64

class LoansFragment : Fragment() {

    /**
     * Set in onCreateView and read again inside the Volley callbacks, so it must be assigned
     * before getLoans runs.
     */
    private lateinit var _binding: FragmentLoansBinding

    /**
     * Assigned after getLoans starts the request. The response listener reads it later on the main
     * thread, once onCreateView has returned.
     */
    lateinit var shimmerViewContainer: ShimmerFrameLayout

    /**
     * The full, unfiltered result of the last fetch; searchItem always filters from this list,
     * never from what the adapter shows.
     */
    var transarray = ArrayList<LoansModal>()

    /**
     * The only adapter; both the fetch and the search replace its contents through updateTrans.
     */
    val adapter = loansAdapter(ArrayList<LoansModal>())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLoansBinding.inflate(inflater, container, false)
        val root: View = _binding.root

        // Must follow the inflate above, because getLoans attaches the adapter to loanRV through
        // _binding.
        getLoans()

        shimmerViewContainer = _binding.shimmerViewContainer

        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(1500) // how long the shimmering animation takes to do one full sweep
            .setBaseAlpha(0.7f) //the alpha of the underlying children
            .setHighlightAlpha(0.9f) // the shimmer alpha amount
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .build()

        shimmerViewContainer.setShimmer(shimmer)

        shimmerViewContainer.startShimmer()

        _binding.searchEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Filters on every change, so each typed or deleted character rebuilds the shown list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()
                searchItem(searchText)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        return root
    }

    /**
     * Keeps loans whose fname, lname or loan_number contains the text, ignoring case. For example,
     * "ab" matches a first name "Abby". An empty string matches every loan, so clearing the field
     * shows the whole list again.
     */
    private fun searchItem(text: String) {
        val tempArray = ArrayList<LoansModal>()

        for (loan in transarray) {
            if (loan.fname.contains(text, ignoreCase = true)
                || loan.lname.contains(text, ignoreCase = true) || loan.loan_number.contains(text, ignoreCase = true)) {
                tempArray.add(loan)
            }
        }

        // Only the adapter gets the filtered copy; transarray is unchanged, so later searches
        // still see every loan.
        adapter.updateTrans(tempArray)


    }

    private fun getLoans() {
        val savedata = requireActivity().getSharedPreferences("Bank", Context.MODE_PRIVATE)
        _binding.loanRV.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        _binding.loanRV.adapter = adapter

        // Without a saved id, the fixed default is sent instead.
        val id = savedata.getString("id", "123456")!!

        val encoder = Base64.getEncoder()
        // The id is Base64-encoded first and then URL-encoded, since Base64 output may contain
        // '+', '/' or '=' padding that is not safe raw in a query string.
        val encodedId = encoder.encodeToString(id.toByteArray())

        // URL-encode the Base64-encoded id
        val finalId = URLEncoder.encode(encodedId, StandardCharsets.UTF_8.toString())


        val url = "https://bank-backend.example/employee/api/get_loans.php?id=$finalId"

        // A new queue is built per call and stopped in both listeners after the single reply.
        val requestQueue = Volley.newRequestQueue(requireActivity())

        val jsonObjectRequest = object : JsonArrayRequest(
            Method.GET, url, null,
            Response.Listener { response ->
                requestQueue.stop()

                shimmerViewContainer.stopShimmer()

                // Hide the shimmer view
                shimmerViewContainer.visibility = View.GONE

                // Show the RecyclerView
                _binding.loanRV.visibility = View.VISIBLE

                // Cleared before refilling, so a repeated fetch does not duplicate loans.
                transarray.clear()

                if (response.length() >0) {
                    // looping through all the elements in json array.
                    for (i in 0 until response.length()) {
                        // creating a new json object and
                        // getting each object from our json array.
                        val dataObject = response.getJSONObject(i)


                        // getString throws if any of these keys is missing from an object.
                        val id= dataObject.getString("loan_id")
                        val fName = dataObject.getString("fname")
                        val lName = dataObject.getString("lname")
                        val employeeId = dataObject.getString("employee_id")
                        val userId = dataObject.getString("user_id")
                        val loanNumber = dataObject.getString("loan_number")
                        val principalAmount = dataObject.getString("principal_amount")
                        val installmentAmount = dataObject.getString("installment_amount")
                        val totalInstallment = dataObject.getString("total_installment")
                        val time = dataObject.getString("time")
                        val interest = dataObject.getString("interest")
                        val totalInterest = dataObject.getString("total_interest")
                        val totalAmount = dataObject.getString("total_amount")
                        val startDate = dataObject.getString("date")
                        val lastDate = dataObject.getString("end_date")
                        val status = dataObject.getString("status")
                        val user_picture = dataObject.getString("user_picture")


                        // The arguments are positional, so their order must follow the LoansModal
                        // constructor. The JSON key "date" becomes startDate and "end_date"
                        // becomes lastDate.
                        val loanPlan = LoansModal(
                            startDate,
                            employeeId,
                            lastDate,
                            fName,
                            id,
                            installmentAmount,
                            interest,
                            lName,
                            loanNumber,
                            principalAmount,
                            status,
                            time,
                            totalAmount,
                            totalInstallment,
                            totalInterest,
                            userId,
                            user_picture
                        )

                        transarray.add(loanPlan)

                    }

                    // The adapter receives transarray itself here, unlike searchItem, which passes
                    // a separate copy.
                    adapter.updateTrans(transarray)
                } else {
                    // No loans returned, show the empty-state animation
                    _binding.lottieAnimationView.visibility = View.VISIBLE
                }

                // Hidden on every successful reply, whether or not any loans came back.
                _binding.loader.visibility = View.GONE

            },
            Response.ErrorListener { error ->
                requestQueue.stop()
                // A fragment that the user has already left has no activity to close.
                val activity = activity ?: return@ErrorListener
                // we are displaying a toast message
                // when we get any error from API call.
                Toast.makeText(activity, "Internet Slow", Toast.LENGTH_LONG).show()
                // Any request error closes the hosting activity after the toast.
                activity.finish()
            }) {

        }

        requestQueue.add(jsonObjectRequest)
    }


}
