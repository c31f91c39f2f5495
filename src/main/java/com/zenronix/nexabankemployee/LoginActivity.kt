/*
 * Serves as both the splash screen and the login screen. A fade-in on the logo runs first. When it
 * ends, the "status" entry in the "Bank" preferences decides the path: empty shows the login form,
 * anything else goes straight to MainActivity. Tapping the card sends the trimmed phone and
 * password to the login endpoint as a form POST. A successful reply writes that same "status"
 * entry, so later launches skip the form.
 */
package com.zenronix.nexabankemployee

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zenronix.nexabankemployee.databinding.ActivityLoginBinding
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status check waits for the animation to end, so the splash shows for the animation's
        // full length.
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                val savedata = getSharedPreferences("Bank", MODE_PRIVATE)
                // A missing entry yields the "" default, so a fresh install also lands on the
                // form.
                val status = savedata.getString("status", "")
                if(status == "")
                {
                    binding.logInForm.visibility = View.VISIBLE;
                    binding.splashSc.visibility = View.GONE;
                }else{
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.logo.startAnimation(animation)
        binding.lcardView.setOnClickListener {
            val phone_number: String = binding.phoneEditText.text.toString().trim()
            val password: String = binding.passEditText.text.toString().trim()
            // Both fields need text after trimming, so input made only of spaces counts as empty.
            if (phone_number.isNotEmpty() && password.isNotEmpty()) {
                loginAccount(phone_number, password)
            } else {
                Toast.makeText(
                    this,
                    "Please fill in all the fields",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun loginAccount(
        phone_number: String,
        password: String
    )
    {

        // Shown here and hidden again in both listeners.
        binding.loginProgress.visibility = View.VISIBLE
        val URL: String = "https://bank-api.example/employee/api/login.php";

        val queue = Volley.newRequestQueue(this)
        val stringRequest: StringRequest = object : StringRequest(Method.POST, URL,
            Response.Listener { response: String ->
                queue.stop()
                // A reply that is not JSON, or has no status, is a failed login that shows the reply.
                val jsonResponse = try { JSONObject(response) } catch (e: JSONException) { JSONObject() }
                binding.loginProgress.visibility = View.GONE
                val status = jsonResponse.optString("status", "failed")
                val message = jsonResponse.optString("message", response)
                // Any status other than "failed" is treated as success.
                if(status == "failed")
                {
                    Toast.makeText(this, "Login failed: $message", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(this, "Login successful", Toast.LENGTH_SHORT).show()
                    // This is the same "Bank" file the splash check reads.
                    val savedata = getSharedPreferences("Bank", MODE_PRIVATE)
                    val myEdit = savedata.edit()

                    myEdit.putString("phone", phone_number)
                    // The "login" value only has to be non-empty for the splash check to skip the
                    // form.
                    myEdit.putString("status", "login")
                    // apply() updates the in-memory preferences at once and writes the file in the
                    // background.
                    myEdit.apply()

                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    // finish() removes this screen, so Back from MainActivity does not return to
                    // it.
                    finish()

                }
            },
            Response.ErrorListener { error ->
                queue.stop()
                // The error goes to standard output; the user only sees the toast.
                System.out.println("Error: ${error.message}")
                binding.loginProgress.visibility = View.GONE
                Toast.makeText(this, "Internet Slow", Toast.LENGTH_SHORT).show()
            })
        {
            // Volley calls this when it builds the POST body. Each value is Base64-encoded and
            // then URL-encoded; for example the phone "12" becomes "MTI=" and then "MTI%3D".
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                val phone = Base64.getEncoder().encodeToString(phone_number.toByteArray())
                val password = Base64.getEncoder().encodeToString(password.toByteArray())
                val final_phone: String = URLEncoder.encode(phone, StandardCharsets.UTF_8.toString());
                val final_pass: String = URLEncoder.encode(password, StandardCharsets.UTF_8.toString());

                params["phone"] = final_phone
                params["password"] = final_pass
                return params
            }
        }
        queue.add(stringRequest)
    }
}
