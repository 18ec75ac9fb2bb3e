package com.baijiayun.liveuiee

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of the start (see README): opens the room of -Durl (TestActivity without it), lets it settle and
 * writes a PNG of the window to -Dshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w900dp-h540dp")
class Launcher {
    @Test
    fun launch() {
        val url = System.getProperty("url").orEmpty()
        // Without -Durl, TestActivity is shown instead of a room.
        val activity = if (url.isNotEmpty()) enterRoom(url) else startTestActivity()
        // Gives layout and delayed posts a second to run before capture.
        idle(1000)
        val decorView = activity.window.decorView
        // Needs a laid-out window; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        File(System.getProperty("shot", "target/screenshot.png")).outputStream().use {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
