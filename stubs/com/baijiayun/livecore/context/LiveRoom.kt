// Stand-in for the live-room core library's room, which talks to the live-class server. This one is local: it is
// entered from its URL (query parameters room_id, title, role=teacher|assistant|student, cdn = line count), keeps
// the room's state, and what the server would push is raised by its own methods below.
package com.baijiayun.livecore.context

import android.net.Uri
import com.baijiayun.livecore.models.LPBranchHallInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LiveRoom(val enterUrl: String) {
    private val uri = Uri.parse(enterUrl)
    val roomInfo = RoomInfo(uri.getQueryParameter("room_id")?.toLongOrNull() ?: 0L, uri.getQueryParameter("title") ?: enterUrl)
    val currentUser = User(LPConstants.LPUserType.values().find { it.name.equals(uri.getQueryParameter("role"), true) } ?: LPConstants.LPUserType.Student)
    val player = Player(uri.getQueryParameter("cdn")?.toIntOrNull() ?: 2)
    val speakQueueVM = SpeakQueueVM()
    val chatVM = ChatVM()
    val branchHalls = mutableListOf<LPBranchHallInfo>()

    var isClassStarted = false
        private set
    private val classStart = PublishSubject.create<Int>()
    private val classEnd = PublishSubject.create<Int>()
    private val realStartTime = PublishSubject.create<Long>()
    val observableOfClassStart: Observable<Int> = classStart
    val observableOfClassEnd: Observable<Int> = classEnd
    val observableOfRealStartTime: Observable<Long> = realStartTime

    var isCloudRecording = false
        private set
    var isDrawingAuth = false
        private set
    private val drawingAuth = PublishSubject.create<Boolean>()
    private val h5PPTAuth = PublishSubject.create<Boolean>()
    private val lottery = PublishSubject.create<Int>()
    private val commandLottery = PublishSubject.create<CommandLottery>()
    val observableOfDrawingAuth: Observable<Boolean> = drawingAuth
    val observableOfH5PPTAuth: Observable<Boolean> = h5PPTAuth
    val observableOfLottery: Observable<Int> = lottery
    val observableOfCommandLottery: Observable<CommandLottery> = commandLottery

    fun startClass(startTime: Long = System.currentTimeMillis()) {
        isClassStarted = true
        classStart.onNext(0)
        realStartTime.onNext(startTime)
    }

    fun endClass() {
        isClassStarted = false
        classEnd.onNext(0)
    }

    fun requestCloudRecord(start: Boolean) {
        isCloudRecording = start
    }

    fun switchDrawingAuth(granted: Boolean) {
        isDrawingAuth = granted
        drawingAuth.onNext(granted)
    }

    fun switchH5PPTAuth(granted: Boolean) = h5PPTAuth.onNext(granted)

    fun startLottery() = lottery.onNext(0)

    fun startCommandLottery(command: String, seconds: Int) = commandLottery.onNext(CommandLottery(command, seconds))

    class RoomInfo(val roomId: Long, val title: String)

    class User(val type: LPConstants.LPUserType)

    class CommandLottery(val command: String, val seconds: Int)

    class Player(val cdnCount: Int) {
        var cdnIndex = 0
            private set

        fun switchCDNOfMixStream(index: Int): Boolean {
            if (index !in 0 until cdnCount) {
                return false
            }
            cdnIndex = index
            return true
        }
    }

    class ChatVM {
        val messages = mutableListOf<String>()

        fun sendMessage(text: String) {
            messages.add(text)
        }
    }

    class SpeakQueueVM {
        private var warmingUpVideo = false
        private val warmingUpVideoSubject = PublishSubject.create<Boolean>()
        private val presenterVideo = PublishSubject.create<Boolean>()
        val observableOfEnableWarmingUpVideo: Observable<Boolean> = warmingUpVideoSubject
        val observableOfPresenterVideo: Observable<Boolean> = presenterVideo
        var presenterName = ""
            private set

        fun enableWarmingUpVideo() = warmingUpVideo

        fun playWarmingUpVideo() {
            warmingUpVideo = true
            warmingUpVideoSubject.onNext(true)
        }

        fun openPresenterVideo(name: String) {
            presenterName = name
            presenterVideo.onNext(true)
        }

        fun closePresenterVideo() = presenterVideo.onNext(false)
    }
}
