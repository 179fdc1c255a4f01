/*
 * Source-retained IntDef that lets lint check that a parameter annotated with it receives one of
 * the six TASK_ID_ constants. It has no effect at run time.
 */
package com.zenvovia.tt.bean

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
@IntDef(
    TASK_ID_DAILY_LOGIN,
    TASK_ID_APP_SHARE,
    TASK_ID_AD_PERIOD,
    TASK_ID_EPISODE_5,
    TASK_ID_EPISODE_10,
    TASK_ID_EPISODE_30,
)
annotation class TaskId
