package com.qq.tools.obtainconfig.configBean;

/**
 * One entry of the config's tools list; nothing reads its fields.
 */
public class ToolsList {
}
