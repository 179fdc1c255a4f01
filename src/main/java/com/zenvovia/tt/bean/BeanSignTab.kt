package com.zenvovia.tt.bean

/** The sign-in state shown on the rewards page. */
class BeanSignTab(val signInDayCount: Int, val signInList: List<BeanSign>)
