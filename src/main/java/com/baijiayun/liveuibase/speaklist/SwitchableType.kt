/*
 * The kinds of switchable item; VideoItem defaults to MainItem, and LocalItem uses SpeakItem.
 */
package com.baijiayun.liveuibase.speaklist

enum class SwitchableType { MainItem, PPTItem, SpeakItem }
