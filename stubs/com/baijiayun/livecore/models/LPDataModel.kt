// Stand-in for the live-room core library's base data model.
package com.baijiayun.livecore.models

open class LPDataModel
