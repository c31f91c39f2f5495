/*
 * Shows an employee's dashboard by chaining HTTP requests through Volley and filling the view
 * binding from the responses. onCreateView inflates the layout, opens the "Bank" preferences, then
 * starts the employee-details and pending-users requests. The employee-details response supplies
 * the id that getDashboard needs, so the dashboard request only starts after that response parses.
 * Each request builds its own queue and stops it in both callbacks. A network error or a malformed
 * employee response shows a toast and finishes the host activity.
 */
package com.zenronix.nexabankemployee.ui.dashboard

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.zenronix.nexabankemployee.PendingUserActivity
import com.zenronix.nexabankemployee.ReportsActivity
import com.zenronix.nexabankemployee.databinding.FragmentDashboardBinding
import com.zenronix.nexabankemployee.extrazz.constants

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

import org.json.JSONException
import org.json.JSONObject

class DashboardFragment : Fragment() {

    /**
     * Set in onCreateView before any request starts, because the response callbacks write to it.
     */
    private lateinit var _binding: FragmentDashboardBinding
    /**
     * Host activity cached in onCreateView. It serves as the Volley and preferences context, owns
     * the dialog, and is the activity finished on errors.
     */
    lateinit var context: FragmentActivity

    /**
     * Shared "Bank" preferences: read for the stored phone, and written through myEdit with the
     * employee id and full name.
     */
    lateinit var savedata: SharedPreferences
    lateinit var myEdit: SharedPreferences.Editor



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        context = requireActivity()

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: View = _binding.root
        savedata = context.getSharedPreferences("Bank", Context.MODE_PRIVATE)
        myEdit = savedata.edit()

        // These two requests are independent, so their responses may arrive in either order. The
        // dashboard request starts from getEmployeeDetails once the id is known.
        getEmployeeDetails()
        getPendingUsers()

        _binding.pendingCard.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), PendingUserActivity::class.java))
        }

        _binding.report.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), ReportsActivity::class.java))
        }

        return root
    }

    private fun getDashboard(id: String){
        // Base64 output may contain '+', '/' and '=', so it is URL-encoded before going into the
        // query. For example, "1" becomes "MQ==" and then "MQ%3D%3D".
        val base64encoded = Base64.getEncoder().encodeToString(id.toByteArray())
        val finalId = URLEncoder.encode(base64encoded, StandardCharsets.UTF_8.toString())

        val url = "https://lender.example/employee/api/get_dashboard.php?id=$finalId"

        val requestQueue = Volley.newRequestQueue(context)
        val jsonObjectRequest = object : StringRequest(Method.GET,
            url,
            Response.Listener { response ->
                requestQueue.stop()

                // Response is a comma-separated list of dashboard values
                val resArr = response.split(",")

                // Positions are fixed. Items 0 and 1 are today's pending and collected amounts, 2
                // and 3 are the lifetime ones, and 4 to 6 are the active, completed and settled
                // counts.
                _binding.todayPending.setText("Rs. ${resArr[0]}")
                _binding.todayCollected.setText("Rs. ${resArr[1]}")
                _binding.lifetimePending.setText("Rs. ${resArr[2]}")
                _binding.lifetimeCollected.setText("Rs. ${resArr[3]}")
                _binding.active.setText(resArr[4])
                _binding.completed.setText(resArr[5])
                _binding.settled.setText(resArr[6])

                // The four amounts are parsed again as Int for the charts. They must be whole
                // numbers, or toInt throws NumberFormatException inside the listener.
                val totalTasksToday = resArr[0].toInt() + resArr[1].toInt()
                val totalTasksLifetime = resArr[2].toInt() + resArr[3].toInt()

                // Each slice is its share of the pair as a percentage. Pending 300 and collected
                // 100 give a total of 400, so the slices are 75 and 25.
                val tPending = (resArr[0].toInt().toFloat() / totalTasksToday.toFloat()) * 100
                val tCompleted = (resArr[1].toInt().toFloat() / totalTasksToday.toFloat()) * 100
                val lPending = (resArr[2].toInt().toFloat() / totalTasksLifetime.toFloat()) * 100
                val lCompleted = (resArr[3].toInt().toFloat() / totalTasksLifetime.toFloat()) * 100

                val tArray = arrayOf(
                    PieEntry(tPending, "Pending"),
                    PieEntry(tCompleted, "Collected")
                )

                val lArray = arrayOf(
                    PieEntry(lPending, "Pending"),
                    PieEntry(lCompleted, "Collected")
                )

                val tDataSet = PieDataSet(tArray.toList(), "Today")
                val gray = Color.GRAY
                val green = Color.GREEN

                // Colours pair with entries by position, so pending is gray and collected is
                // green.
                tDataSet.colors = mutableListOf(gray, green)

                val tData = PieData(tDataSet)
                // Entry labels and the description text are hidden. animateY runs for 1000 ms, and
                // invalidate forces a redraw with the new data.
                _binding.tPendingChart.description.isEnabled = false
                _binding.tPendingChart.setDrawEntryLabels(false)
                _binding.tPendingChart.data = tData
                _binding.tPendingChart.animateY(1000)
                _binding.tPendingChart.invalidate()

                // Same setup as the today chart, fed with the lifetime percentages.
                val lDataSet = PieDataSet(lArray.toList(), "Lifetime")
                lDataSet.colors = mutableListOf(gray, green)
                val lData = PieData(lDataSet)
                _binding.lPendingChart.description.isEnabled = false
                _binding.lPendingChart.setDrawEntryLabels(false)
                _binding.lPendingChart.data = lData
                _binding.lPendingChart.animateY(1000)
                _binding.lPendingChart.invalidate()

                // The last value is the latest app version published by the server
                val latestVersion = resArr.last().toInt()
                // The server's final value and the local version are compared as integers. The
                // dialog appears only when the server's number is higher, and it cannot be
                // cancelled, so Update is the only way out of it.
                if (latestVersion > constants.app_version.toInt()){
                    AlertDialog.Builder(context)
                        .setTitle("Update Required")
                        .setMessage("A new version of the app is available. Please update to continue.")
                        .setCancelable(false)
                        .setPositiveButton("Update") { _, _ ->
                            // Open the download link of the latest build
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://lender.example/Employee_App.apk"))
                            // Launches whichever app handles ACTION_VIEW for the download address.
                            startActivity(intent)
                        }
                        .show()
                }


            }, { error ->
                requestQueue.stop()
                // context keeps the activity, which a fragment the user has left no longer has.
                Toast.makeText(context, "Internet Slow", Toast.LENGTH_LONG).show()
                // Finishing the activity closes the whole screen, not just this fragment.
                context.finish()
            }){}
        requestQueue.add(jsonObjectRequest)
    }

    private fun getPendingUsers(){
        val url = "https://lender.example/employee/api/get_pending_users.php"

        val requestQueue = Volley.newRequestQueue(context)
        val jsonObjectRequest = object : JsonArrayRequest(Method.GET,
            url,
            null,
            Response.Listener { response ->
                requestQueue.stop()

               // Only the array's length is used, shown as the count of pending users.
               _binding.pendingLoans.setText(response.length().toString())

            }, { error ->
                requestQueue.stop()
                Toast.makeText(context, "Internet Slow", Toast.LENGTH_LONG).show()
                context.finish()
            }){}
        requestQueue.add(jsonObjectRequest)
    }

    private fun getEmployeeDetails(){
        // Falls back to a fixed phone string when none is stored. The phone is encoded the same
        // way as the id in getDashboard.
        val base64encoded = Base64.getEncoder().encodeToString(savedata.getString("phone", "123456")!!.toByteArray())
        val finalPhone = URLEncoder.encode(base64encoded, StandardCharsets.UTF_8.toString())

        val url = "https://lender.example/employee/api/get_employee_value.php?phone=$finalPhone"

        val requestQueue = Volley.newRequestQueue(context)
        val stringRequest = object : StringRequest(Request.Method.GET,
            url,
            Response.Listener { response ->
                requestQueue.stop()

                // getString throws JSONException for a missing key, so every field read below must
                // be present or the catch branch runs.
                try {
                    // Parse the response string into a JSON object
                    val jsonResponse = JSONObject(response)

                    // Extract employee details from the JSON object
                    val id = jsonResponse.getString("id")
                    val firstName = jsonResponse.getString("firstName")
                    val lastName = jsonResponse.getString("lastName")
                    val gender = jsonResponse.getString("gender")
                    val dob = jsonResponse.getString("dob")
                    val email = jsonResponse.getString("email")
                    val phone = jsonResponse.getString("phone")
                    val registeredDate = jsonResponse.getString("registered_date")
                    val address = jsonResponse.getString("address")
                    val acName = jsonResponse.getString("acc_name")
                    val acNumber = jsonResponse.getString("acc_number")
                    val ifscCode = jsonResponse.getString("ifsc_code")
                    val password = jsonResponse.getString("password")
                    val advanceLimit = jsonResponse.getString("advance_limit")
                    val loan_collection = jsonResponse.getString("loan_collection")
                    val loan_review = jsonResponse.getString("loan_review")
                    val status = jsonResponse.getString("status")

                    // apply writes asynchronously. The id is passed straight to getDashboard
                    // instead of being read back from preferences.
                    myEdit.putString("id", id)
                    myEdit.putString("name", "$firstName $lastName")
                    myEdit.apply()

                    // The dashboard request is queued before the ban check below, so it has
                    // already been sent when a banned account finishes the activity.
                    getDashboard(id)

                    // A loan_collection value of "0" shows the banned toast and finishes the
                    // activity. The rest of this listener still runs afterwards.
                    if (loan_collection == "0"){
                        Toast.makeText(context, "Account is Banned", Toast.LENGTH_LONG).show()
                        context.finish()
                    }

                    _binding.acName.setText("$firstName $lastName")

                    // This runs after the name is set, so a status of "0" replaces the name with
                    // the paused notice.
                    if (status == "0"){
                        _binding.acName.setText("Account Paused !")
                    }

                    // The pending card is made visible only here. Any other value leaves it as the
                    // layout defines it.
                    if (loan_review == "1"){
                        _binding.pendingCard.visibility = View.VISIBLE
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Handle JSON parsing error
                    Toast.makeText(context, response, Toast.LENGTH_LONG).show()
                    context.finish()
                }

            }, { error ->
                requestQueue.stop()
                Toast.makeText(context, "Internet Slow or Something Went Wrong", Toast.LENGTH_LONG).show()
                context.finish()
            }){ }
        requestQueue.add(stringRequest)
    }
}
