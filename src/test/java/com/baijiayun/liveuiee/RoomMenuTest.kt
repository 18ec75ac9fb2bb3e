/*
 * Robolectric tests for the room's more menu. Each test enters the room at ROOM_URL through
 * enterRoom, then opens the menu with chooseFromMenu: it clicks the more icon, runs the main
 * looper, and clicks an entry by its text in the newest dialog. The result is checked on the
 * LiveRoom stub, the fragment manager, the clipboard or the latest toast. JUnit builds a new
 * instance for each test method, so every test gets its own activity and room from the field
 * initializers.
 */
package com.baijiayun.liveuiee

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baijiayun.liveuibase.widgets.dialog.QRcodeDialog
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingCameraFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingNavigationFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RoomMenuTest {
    private val activity = enterRoom()
    /**
     * This is the room object the activity works on, so its flags, such as isCloudRecording, show
     * what the menu did.
     */
    private val room = activity.routerViewModel.liveRoom

    private fun clickInLatestDialog(textId: Int) {
        // Searches the decor view of the most recently shown dialog for a view whose text equals
        // the string exactly. The !! turns a missing dialog or entry into a test failure, and idle
        // then runs whatever the click posted.
        ShadowDialog.getLatestDialog().window!!.decorView.findText(activity.getString(textId))!!.performClick()
        idle()
    }

    private fun chooseFromMenu(textId: Int) {
        activity.findViewById<View>(R.id.more_item_iv).performClick()
        // Runs posted work so the menu dialog is showing before clickInLatestDialog looks up the
        // latest dialog.
        idle()
        clickInLatestDialog(textId)
    }

    @Test
    fun shareShowsAQRCodeOfTheRoomUrl() {
        chooseFromMenu(R.string.live_share_window_title)
        val dialog = activity.supportFragmentManager.findFragmentByTag("share") as QRcodeDialog
        assertEquals(ROOM_URL, dialog.requireArguments().getString("url"))
        val qrCode = dialog.requireView().findViewById<ImageView>(R.id.ivQRcode)
        // The image may be set after the dialog opens, so this loop polls. Each pass sleeps 20 ms
        // of real time and advances the main looper by 20 ms. Under Robolectric the looper clock
        // drives SystemClock, so the 5000 ms deadline allows about 250 passes. If no image comes,
        // the cast below fails.
        val deadline = SystemClock.elapsedRealtime() + 5000
        while (qrCode.drawable == null && SystemClock.elapsedRealtime() < deadline) {
            Thread.sleep(20)
            idle(20)
        }
        // Decodes the image instead of only checking that one exists. Pixels are read as ARGB
        // ints, HybridBinarizer turns their luminance into black and white, and QRCodeReader
        // throws if it finds no code, so the test fails on an unreadable image as well as on a
        // wrong URL.
        val bitmap = (qrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(ROOM_URL, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        // Closing through the dialog's own close icon must detach the fragment once the looper
        // runs.
        dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun settingsNavigateCopyTheRoomIdAndClose() {
        chooseFromMenu(R.string.bjy_base_setting_title)
        val container = activity.findViewById<android.view.ViewGroup>(R.id.menu_window_container)
        val fragmentManager = activity.supportFragmentManager
        assertTrue(fragmentManager.findFragmentById(R.id.fl_setting_container) is SettingNavigationFragment)
        listOf(R.string.bjy_base_setting_type_camera, R.string.bjy_base_setting_type_mic,
            R.string.bjy_base_setting_type_room_control, R.string.bjy_base_setting_type_courseware_related,
            R.string.bjy_base_setting_type_room_beauty, R.string.bjy_base_setting_type_other)
            .forEach { assertNotNull(container.findText(activity.getString(it))) }
        container.findText(activity.getString(R.string.bjy_base_setting_type_camera))!!.performClick()
        idle()
        assertTrue(fragmentManager.findFragmentById(R.id.fl_setting_container) is SettingCameraFragment)
        // The camera label is still found after the switch, so it stays on screen on the camera
        // page too.
        assertNotNull(container.findText(activity.getString(R.string.bjy_base_setting_type_camera)))
        val back = container.findViewById<View>(R.id.iv_complex_window_back)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        idle()
        assertTrue(fragmentManager.findFragmentById(R.id.fl_setting_container) is SettingNavigationFragment)
        assertEquals(View.GONE, back.visibility)
        // 1001 is the room_id in ROOM_URL. The copy button must put this whole formatted string,
        // not the bare id, on the clipboard.
        val roomIdText = activity.getString(R.string.bjy_base_setting_class_id, "1001")
        assertEquals(roomIdText, container.findViewById<TextView>(R.id.bjy_base_setting_room_id_textview).text.toString())
        container.findViewById<View>(R.id.bjy_base_setting_copy_room_id).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(roomIdText, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.bjy_base_setting_copy_class_id), ShadowToast.getTextOfLatestToast())
        // Checked without idle, so the exit click has to empty the container right away.
        container.findViewById<View>(R.id.iv_complex_window_exit).performClick()
        assertEquals(0, container.childCount)
    }

    @Test
    fun cloudRecordStartsAndStopsOnlyWhenConfirmed() {
        // Starting needs no confirmation. Once recording, the entry shows the recording label, and
        // stopping goes through a confirm dialog whose cancel leaves recording on.
        chooseFromMenu(R.string.bjy_base_cloud_record)
        assertTrue(room.isCloudRecording)
        chooseFromMenu(R.string.bjy_base_cloud_recording)
        clickInLatestDialog(R.string.base_cancel)
        assertTrue(room.isCloudRecording)
        chooseFromMenu(R.string.bjy_base_cloud_recording)
        clickInLatestDialog(R.string.bjy_base_stop_cloud_record)
        assertFalse(room.isCloudRecording)
    }

    @Test
    fun exitFromTheMenuOrTheBackButtonFinishes() {
        chooseFromMenu(R.string.bjy_base_window_loading_exit)
        assertTrue(activity.isFinishing)
        // A second room is entered because the first activity is already finishing, so the back
        // icon is checked on a fresh one.
        val other = enterRoom()
        other.findViewById<View>(R.id.room_back_iv).performClick()
        idle()
        assertTrue(other.isFinishing)
    }
}
