/*
 * Source-retained IntDef that restricts annotated parameters to the three TASK_STATUS_ constants,
 * checked by lint only.
 */
package com.zenvovia.tt.bean

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
@IntDef(
    TASK_STATUS_PENDING,
    TASK_STATUS_FINISHED,
    TASK_STATUS_REWARD_RECEIVED,
)
annotation class TaskStatus
