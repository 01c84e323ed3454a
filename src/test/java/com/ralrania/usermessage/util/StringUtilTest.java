/*
 * Unit tests fixing StringUtil's rules: empty pieces between separators are dropped, duplicate
 * keys collapse, a pair splits only at its first =, and every occurrence of a tag is replaced.
 */
package com.ralrania.usermessage.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void splitHelpersSkipEmptyPieces() {
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.splitString("a;;b;", ";"));
		assertArrayEquals(new String[] { "abc" }, StringUtil.splitString("abc", ";"));
		// Pieces a, b, a leave two distinct keys.
		assertEquals(2, StringUtil.splitStringToMap(";a;;b;a", ";").size());
		Map map = StringUtil.splitStringToMapWithValue("k=v;;x=1=2", ";");
		assertEquals(2, map.size());
		assertEquals("v", map.get("k"));
		assertEquals("1=2", map.get("x"));
	}

	@Test
	public void combineStringJoinsKeys() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("a", "");
		map.put("b", "");
		assertEquals("a;b", StringUtil.combineString(map, ";"));
	}

	@Test
	public void replaceTagWithValueFillsEveryTag() {
		assertEquals("Tom has T1, Tom!",
				StringUtil.replaceTagWithValue("#name# has #task#, #name#!", "#name#=Tom;#task#=T1;"));
	}
}
