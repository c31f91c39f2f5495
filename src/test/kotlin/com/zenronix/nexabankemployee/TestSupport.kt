package com.zenronix.nexabankemployee

import android.content.Context
import android.content.Intent
import android.os.Looper
import java.net.URL
import java.time.Duration
import java.net.URLEncoder
import java.util.Base64
import org.json.JSONArray
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: Volley and Glide answer from their own threads. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.nanoTime() + 20_000_000_000
    while (!done()) {
        check(System.nanoTime() < end) { "Timed out waiting for $what" }
        idle()
        Thread.sleep(10)
    }
}

/** Asks the bank API stub directly, encoding each value as the app does. */
fun stub(path: String, vararg params: Pair<String, String>): String {
    val query = params.joinToString("&") { (key, value) ->
        key + "=" + URLEncoder.encode(Base64.getEncoder().encodeToString(value.toByteArray()), "UTF-8")
    }
    val base = if (path.startsWith("/")) "https://bank-api.example" else "https://bank-api.example/employee/api/"
    return URL("$base$path?$query").readText()
}

fun stubArray(path: String, vararg params: Pair<String, String>) = JSONArray(stub(path, *params))

val app: Context get() = RuntimeEnvironment.getApplication()

/** Saves a session as a login does, and the employee id the dashboard saves. */
fun signIn(phone: String = "9000000001", id: String = "7") {
    app.getSharedPreferences("Bank", Context.MODE_PRIVATE).edit()
        .putString("phone", phone).putString("status", "login").putString("id", id).commit()
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Runs what the main looper has due in the next frames, layout passes among them. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
