/*
 * Shows the bjy_base_layout_pk layout in a bare AppCompat activity with no further setup.
 */
package com.baijiayun.liveuiee

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TestActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bjy_base_layout_pk)
    }
}
