/*
 * Empty type; ActivityFragment creates these only to set its row count.
 */
package com.telrorix.draw.ui.bean;

public class ActivityBean {
}
