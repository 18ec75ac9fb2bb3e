package com.baijiayun.liveuiee

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity

class TestActivity: AppCompatActivity() {
    /**
     * This overload runs only for activities declared to persist across reboots; the plain
     * onCreate does not call it.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContentView(R.layout.bjy_base_layout_pk)
    }
}
