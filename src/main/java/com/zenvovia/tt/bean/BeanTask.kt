/*
 * Defines the task id and task status constants and the BeanTask record that combines them with a
 * description, call-to-action text, coin reward and qualifyNum. equals and hashCode cover all six
 * fields, including the two mutable ones.
 */
package com.zenvovia.tt.bean

/**
 * The episode-watching tasks use their episode count as the id (5, 10, 30), so ids are not
 * contiguous and 4 is unused.
 */
const val TASK_ID_DAILY_LOGIN = 1 // 每日登录
const val TASK_ID_APP_SHARE = 2 // App 分享
const val TASK_ID_AD_PERIOD = 3 // 广告时间段
const val TASK_ID_EPISODE_5 = 5 // 观看 5 集
const val TASK_ID_EPISODE_10 = 10 // 观看 10 集
const val TASK_ID_EPISODE_30 = 30 // 观看 30 集


/**
 * Status values rise in step order: pending, then finished, then reward received.
 */
const val TASK_STATUS_PENDING = 1 // 待完成
const val TASK_STATUS_FINISHED = 2 // 已完成
const val TASK_STATUS_REWARD_RECEIVED = 3 // 已领取奖励
/**
 * qualifyNum and status are var and are read by equals and hashCode. Changing either while the
 * instance is in a hash set or used as a map key leaves it under its old hash.
 */
class BeanTask(
    val desc: String, val cta: String, val taskId:Int, val coinNum: Int , var qualifyNum:Int, var status: Int
) {

    override fun toString(): String {
        return "BeanTask(taskId=$taskId, coinNum=$coinNum, desc=$desc, qualifyNum=$qualifyNum, cta=$cta, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanTask) return false

        if (taskId != other.taskId) return false
        if (coinNum != other.coinNum) return false
        if (desc != other.desc) return false
        if (qualifyNum != other.qualifyNum) return false
        if (cta != other.cta) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskId
        result = 31 * result + coinNum
        result = 31 * result + desc.hashCode()
        result = 31 * result + qualifyNum
        result = 31 * result + cta.hashCode()
        result = 31 * result + status
        return result
    }


}
