package com.ralrania.usermessage.util;

import java.io.Reader;
import java.io.StringWriter;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.commons.io.IOUtils;

public class StringUtil {

	/**
	 * Empty pieces are skipped, so "a;;b;" split on ";" gives ["a", "b"]. A string with no
	 * delimiter comes back as a single element.
	 */
	public static String[] splitString(String str, String delimiter) {
		List<String> list = new ArrayList<String>();
		String temp = str;
		
		while(true) {
			int index = temp.indexOf(delimiter);
			if (index == -1) {
				if (!temp.isEmpty())
					list.add(temp);
				
				break;
			} else {
				String subtemp = temp.substring(0, index);
				if (!subtemp.isEmpty())
					list.add(subtemp);
				
				temp = temp.substring(index + delimiter.length());
			}
		}
		
		String[] array = new String[list.size()];
		return list.toArray(array);
	}
	
	/**
	 * Only the keys carry data and every value is "", so repeated pieces become one entry.
	 */
	public static Map splitStringToMap(String str, String delimiter) {
		Map stringMap = new HashMap();	
		String temp = str;

		while(true) {
			int index = temp.indexOf(delimiter);
			if (index == -1) {
				if (!temp.isEmpty())
					stringMap.put(temp,  "");
				
				break;
			} else {
				String subtemp = temp.substring(0, index);
				if (!subtemp.isEmpty())
					stringMap.put(subtemp,  "");			
				
				temp = temp.substring(index + delimiter.length());
			}
		}
		
		return stringMap;
	}
	
	// Parses "key=value" pairs separated by the delimiter into a map
	public static Map splitStringToMapWithValue(String str, String delimiter) {
		Map stringMap = new HashMap();	
		String temp = str;
		
		while(true) {
			int index = temp.indexOf(delimiter);
			if (index == -1) {
				if (!temp.isEmpty())
					stringMap.put(temp.substring(0, temp.indexOf("=")),  temp.substring(temp.indexOf("=") + 1));
				
				break;
			} else {
				String subtemp = temp.substring(0, index);
				if (!subtemp.isEmpty())
					stringMap.put(subtemp.substring(0, subtemp.indexOf("=")),  subtemp.substring(temp.indexOf("=") + 1));
				
				temp = temp.substring(index + delimiter.length());			
			}
		}
		
		return stringMap;
	}

	/**
	 * Keys "a" and "b" with ";" give "a;b". Order follows the map's iteration, and the trailing
	 * delimiter is cut off; an empty map gives "".
	 */
	public static String combineString(Map stringMap, String delimiter) {
		Iterator it = stringMap.keySet().iterator();
		StringBuilder sb = new StringBuilder();
		
		while (it.hasNext()) {
			sb.append(it.next().toString()).append(delimiter);
		}
		return sb.length() == 0 ? "" : sb.substring(0, sb.length() - delimiter.length());
	}

	// Replaces each tag (used as a regex) with its value from "tag=value;..." pairs
	public static String replaceTagWithValue(String str, String tagValue) {
		String s = str;
		Map<String, String> mapTagValue = StringUtil.splitStringToMapWithValue(tagValue, ";");
		
		// The HashMap's order decides which tag is replaced first. The value is quoted, so '$' and
		// '\' in it stay as they are.
		for (Map.Entry<String, String> entry : mapTagValue.entrySet()) {		  
			s = s.replaceAll(entry.getKey(), Matcher.quoteReplacement(entry.getValue()));
		}
		
		return s;
	}

	/**
	 * Reads the whole CLOB into memory as one string; a null CLOB (a NULL column) gives null.
	 */
	public static String clob2String(Clob clobObject) throws Exception {
		 if (clobObject == null)
			 return null;
		 StringWriter w = new StringWriter();
		 try (Reader in = clobObject.getCharacterStream()) {
			 IOUtils.copy(in, w);
		 }

		 return w.toString();
	}
}
