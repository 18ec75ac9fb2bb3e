/*
 * The slot an item currently holds; a new VideoItem starts at None.
 */
package com.baijiayun.liveuibase.speaklist

enum class SwitchableStatus { MainVideo, MaxScreen, SpeakList, None }
