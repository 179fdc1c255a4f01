package com.qq.tools.encrypt;

/**
 * The holder of the user's lifetime ad revenue, which the ad managers create.
 */
public class Util_LifetimeRevenue {
}
