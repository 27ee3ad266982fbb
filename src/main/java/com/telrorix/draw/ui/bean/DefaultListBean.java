package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 搜索结果
 * data holds the names of the square activities that matched.
 */
public class DefaultListBean extends BaseBean<List<String>> {
}
