package com.qq.tools.obtainconfig.configBean;

/**
 * One entry of the config's selectModule list; nothing reads its fields.
 */
public class SelectMoudleList {
}
