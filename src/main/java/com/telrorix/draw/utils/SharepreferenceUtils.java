/*
 * Static helpers that read and write single values in three private SharedPreferences files.
 * "string" holds strings and ints and is the file removeKey and clearKey act on. "data" holds the
 * putInfo1/getInfo1 strings, and "brightness" holds booleans. Every write uses commit, which
 * writes to disk synchronously on the calling thread. A key must be read from the same file it was
 * written to.
 */
package com.telrorix.draw.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharepreferenceUtils {
	
	
	
	public static void putInfo(Context context,String key,String value){
		SharedPreferences sp = context.getSharedPreferences("string", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString(key, value);
		// commit blocks until the write is done, and its boolean result is dropped here.
		e.commit();
	}
	
	public static void putInfo1(Context context,String key,String value){
		SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString(key, value);
		e.commit();
	}
	
	public static String getInfo1(String key,Context context){
		SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		// Returns an empty string when the key is absent, so a missing key looks the same as a
		// stored empty value.
		return sp.getString(key, "");
	}
	
	
	public static String getInfo(String key,Context context){
		SharedPreferences sp = context.getSharedPreferences("string", Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}
	
	public static void putInt(Context context,String key,int value){
		SharedPreferences sp = context.getSharedPreferences("string", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putInt(key, value);
		
		e.commit();

	}
	
	public static int getInt(String key,Context context){
		SharedPreferences sp = context.getSharedPreferences("string",Context.MODE_PRIVATE);
		// Returns -1 when the key is absent, so a stored -1 cannot be told apart from no value.
		return sp.getInt(key, -1);
	}

	//默认返回true
	public static boolean getAdPush(String key,Context context){
		SharedPreferences sp = context.getSharedPreferences("brightness",Context.MODE_PRIVATE);
		// Reads from the "brightness" file, the same one putBoolean writes to.
		return sp.getBoolean(key, true);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences sp = context.getSharedPreferences("brightness", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean(key, value);
		e.commit();
	}
	
	/**
	 * 删除指定键的键值对
	 * @return 总是返回true
	 */
	public static boolean removeKey(String key,Context context){
		SharedPreferences sp = context.getSharedPreferences("string",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor sEditor = sp.edit();
		// Only the "string" file is touched; keys in "data" or "brightness" stay.
		sEditor.remove(key);
		sEditor.commit();
		return true;
	}

	/**
	 * 清除所有键值对
	 * 
	 * @return 总是返回true
	 */
	public static boolean clearKey(Context context) {
		SharedPreferences sp = context.getSharedPreferences("string",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		// Wipes every key in the "string" file, ints from putInt included, but leaves the other
		// two files as they are.
		e.clear();
		e.commit();
		return true;
	}
	
	}
