/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.telrorix.draw.ui.bean;

public class EditChooseBean {
}
