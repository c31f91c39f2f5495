/*
 * Shows the image whose address arrives in the "img" intent extra, loaded into the view by Glide,
 * and closes when the button is tapped.
 */
package com.zenronix.nexabankemployee

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zenronix.nexabankemployee.databinding.ActivityImageViewBinding

class ImageViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityImageViewBinding;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.button.setOnClickListener {
            finish()
        }

        // A missing "img" extra makes the !! throw before Glide starts.
        Glide.with(this).load(intent.getStringExtra("img")!!).into(binding.imageView)

    }
}
