/*
 * Fills a new instance of a class from a JSONObject by reflection, matching each declared field's
 * name to a JSON key. parseObject creates the instance and passes it to fillFields. fillFields
 * walks the superclass chain first, then sends each field down one path by its type: primitives
 * and wrappers go through setFieldValue and parseValue, string-like fields through String.valueOf,
 * ArrayList-like fields through parseList, and anything else back through parseObject. Exceptions
 * are printed, not thrown, so callers get null or a partly filled object.
 */
package com.dalsalor.common.json;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * Turns text into the wrapper value for a primitive or wrapper type, and returns the text
	 * unchanged for any other type. The number parsers throw NumberFormatException on text like
	 * "12a" or "3.9" for an int. A char takes only the first character. Boolean.valueOf gives true
	 * only for "true" in any case and false for anything else.
	 */
	private final static Object parseValue(Class<?> type, String value){
		Object result = value;
		if (int.class == type || Integer.class == type) {
			result = Integer.parseInt(value);
		}
		else if (long.class == type || Long.class == type) {
			result = Long.parseLong(value);
		}
		else if (short.class == type || Short.class == type) {
			result = Short.parseShort(value);
		}
		else if (char.class == type || Character.class == type) {
			result = value.charAt(0);
		}
		else if (byte.class == type || Byte.class == type) {
			result = Byte.valueOf(value);
		}
		else if (float.class == type || Float.class == type) {
			result = Float.parseFloat(value);
		}
		else if (double.class == type || Double.class == type) {
			result = Double.parseDouble(value);
		}
		else if(boolean.class == type || Boolean.class == type){
			result = Boolean.valueOf(value);
		}
		else {
			result = value;
		}
		return result;
	}

	public static Object parseObject(JSONObject jo, Class<?> clazz) {
		Object object = null;
		try {
			// Needs an accessible no-argument constructor; otherwise the exception is caught below
			// and null is returned.
			object = clazz.newInstance();
			fillFields(object, jo, clazz);
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If fillFields throws partway, the fields set before the failure keep their values.
		// Nested parseObject calls catch their own errors, so a bad nested object leaves only that
		// field null.
		return object;
	}
	
	/**
	 * 解析列表字段：数组元素可能是对象，<br>
	 * 也可能是字符串等简单值<br>
	 * 
	 * @param field
	 * @param key
	 * @param obj
	 * @param jo
	 * @return
	 * @throws JSONException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	private static ArrayList<Object> parseList(Field field, String key, Object obj, JSONObject jo) throws JSONException,
			IllegalArgumentException, IllegalAccessException {
		ArrayList<Object> list = new ArrayList<Object>();
		Class<?> clazz;
		// The element class comes from the field's declared type argument, so ArrayList<String>
		// gives String. A raw ArrayList or a wildcard argument skips the block, and the field is
		// not set.
		Type genericType = field.getGenericType();
		if (genericType instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) genericType;
			if (pt.getActualTypeArguments()[0] instanceof Class) {
				clazz = (Class<?>) pt.getActualTypeArguments()[0];
				if (jo.get(key) instanceof JSONArray) {
					JSONArray array = jo.getJSONArray(key);
					for (int i = 0; i < array.length(); i++) {
						if (array.get(i) instanceof JSONObject) {// 数组元素为对象
							Object item = parseObject(array.getJSONObject(i), clazz);
							list.add(item);
						} else if (clazz.isAssignableFrom(array.get(i).getClass())) {// 数组元素为简单值, 如 ["甲组", "乙组"]
							list.add(array.get(i));
						}
					}
				}
				// Runs even when the key is not an array, so the field then gets an empty list.
				field.set(obj, list);
			}
		}
		return list;
	}

	/**
	 * 递归填充类及其父类中声明的字段
	 * 
	 * @param obj
	 * @param jo
	 * @param clazz
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws JSONException
	 * @throws InstantiationException
	 */
	private static void fillFields(Object obj, JSONObject jo, Class<?> clazz) throws IllegalArgumentException,
			IllegalAccessException, JSONException, InstantiationException {
		// Superclass fields are filled before the subclass's own fields. The recursion stops at
		// Object, whose superclass is null.
		if (clazz.getSuperclass() != null) {
			fillFields(obj, jo, clazz.getSuperclass());
		}
		for (Field field : clazz.getDeclaredFields()) {
			// Lets private fields be written.
			field.setAccessible(true);
			Class<?> type = field.getType();
			String key = field.getName();
			// A missing key or a JSON null leaves the field at the value set by its constructor.
			if (!jo.has(key) || jo.isNull(key)) {
				continue;
			}
			if (type.isPrimitive() || isBoxedType(type)) {
				setFieldValue(field, obj, jo.get(key));
			}
			//字符串字段
			else if(type.isAssignableFrom(String.class)){
				// The check also matches fields typed Object, CharSequence or Serializable, so
				// those get text too. A number 5 becomes "5".
				field.set(obj, String.valueOf(jo.get(key)));
			}
			//列表字段
			else if(type.isAssignableFrom(ArrayList.class)){
				// Matches fields declared as ArrayList or as a supertype such as List or
				// Collection.
				parseList(field, key, obj, jo);
			}
			//嵌套对象
			else {
				// Creating an instance of type and taking its class gives type itself, so an
				// interface or abstract type throws InstantiationException here. getJSONObject
				// throws JSONException if the value is not an object.
				field.set(obj, parseObject(jo.getJSONObject(key), type.newInstance().getClass()));
			}
		}
	}

	private static void setFieldValue(Field field, Object obj, Object value) throws IllegalArgumentException,
			IllegalAccessException {
		// A wrapper field typed like the JSON value, such as Integer, is set directly. A primitive
		// field such as int.class is never assignable from a wrapper class, so it always goes
		// through parseValue, e.g. JSON 7 into a long becomes Long.parseLong("7").
		if (field.getType().isAssignableFrom(value.getClass())) {
			field.set(obj, value);
		} else {
			field.set(obj, parseValue(field.getType(), value.toString()));
		}
	}

	/**
	 * Comparing names is the same as checking for the eight wrapper classes; String is not one of
	 * them.
	 */
	private static boolean isBoxedType(Class<?> type) {
		return (type.getName().equals(Boolean.class.getName()) || type.getName().equals(Byte.class.getName())
				|| type.getName().equals(Character.class.getName()) || type.getName().equals(Short.class.getName())
				|| type.getName().equals(Integer.class.getName()) || type.getName().equals(Long.class.getName())
				|| type.getName().equals(Float.class.getName()) || type.getName().equals(Double.class.getName()));
	}

}
