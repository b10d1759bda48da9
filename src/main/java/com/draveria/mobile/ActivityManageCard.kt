/*
 * Screen that only inflates its view-binding layout and shows it, with no further logic.
 */
package com.draveria.mobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draveria.mobile.databinding.ActivityManageCardBinding

class ActivityManageCard : AppCompatActivity() {
  private lateinit var binding: ActivityManageCardBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must be assigned before setContentView reads its root.
    binding = ActivityManageCardBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

}
