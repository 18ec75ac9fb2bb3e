// Stand-in for the live-room core library's branch hall model.
package com.baijiayun.livecore.models

class LPBranchHallInfo(val name: String, val enterUrl: String) : LPDataModel()
