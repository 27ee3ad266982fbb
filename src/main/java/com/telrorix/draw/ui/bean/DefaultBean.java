package com.telrorix.draw.ui.bean;

/**
 * 通用返回
 * data is the new id after an insert, or null when the server sends none.
 */
public class DefaultBean extends BaseBean<Integer> {
}
