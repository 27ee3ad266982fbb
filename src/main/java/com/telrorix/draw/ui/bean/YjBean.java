package com.telrorix.draw.ui.bean;

/**
 * 反馈返回
 */
public class YjBean extends BaseBean<String> {
}
