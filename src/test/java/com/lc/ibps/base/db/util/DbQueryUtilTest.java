/*
 * Tests how DbQueryUtil turns a type code and a field into a parameter name, a comparison operator
 * and a typed bind value. Each test pins the expected output for sample codes, including the
 * fallback for an unknown code and date parsing with and without an explicit format.
 */
package com.lc.ibps.base.db.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.api.base.query.QueryOP;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DbQueryUtilTest {

	/**
	 * Turns an expected local timestamp into epoch milliseconds so it can be compared with the
	 * parsed Date.
	 */
	private static long time(String value) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(value).getTime();
	}

	/**
	 * Casts the parsed value to Date, so a null result would fail here; the unparseable case is
	 * therefore asserted directly instead.
	 */
	private static long objTime(String type, String value, String datefmt) {
		return ((Date) DbQueryUtil.getObjValue(type, value, datefmt)).getTime();
	}

	@Test
	public void getFieldNamesRangeAndMultipleValueParameters() {
		assertEquals("begin_created", DbQueryUtil.getField("DL", "t.created"));
		assertEquals("end_age", DbQueryUtil.getField("LG", "age"));
		// The suffix after the underscore may be any integer, negative included, so only its shape
		// is checked.
		assertTrue(DbQueryUtil.getField("SMV", "name").matches("name_-?\\d+"));
		assertEquals("name", DbQueryUtil.getField("S", "t.name"));
	}

	@Test
	public void getCompareMapsTypesToOperators() {
		assertEquals(QueryOP.LIKE, DbQueryUtil.getCompare("SL"));
		assertEquals(QueryOP.NOTIN, DbQueryUtil.getCompare("SNIN"));
		assertEquals(QueryOP.LESS_EQUAL, DbQueryUtil.getCompare("DG"));
		assertEquals(QueryOP.GREAT_EQUAL, DbQueryUtil.getCompare("SNL"));
		// A type code that matches no known code falls back to EQUAL.
		assertEquals(QueryOP.EQUAL, DbQueryUtil.getCompare("unknown"));
	}

	@Test
	public void getObjValueTypesStringsNumbersAndBooleans() {
		assertEquals("%ab%", DbQueryUtil.getObjValue("SL", "ab"));
		assertEquals(Long.valueOf(12), DbQueryUtil.getObjValue("L", "12"));
		assertEquals(new BigDecimal("1.50"), DbQueryUtil.getObjValue("BD", "1.50"));
		assertEquals(true, DbQueryUtil.getObjValue("B", "1"));
		assertEquals(false, DbQueryUtil.getObjValue("B", "0"));
		assertEquals(true, DbQueryUtil.getObjValue("B", "true"));
	}

	@Test
	public void getObjValueParsesDatesAndMovesDayUpperBoundToItsEnd() throws Exception {
		assertEquals(time("2024-01-15 00:00:00.000"), objTime("D", "2024-01-15", null));
		// With no time in the value, DG gives the last millisecond of that day: 00:00:00.000 plus
		// one day minus 1 ms is 23:59:59.999.
		assertEquals(time("2024-01-15 23:59:59.999"), objTime("DG", "2024-01-15", null));
		// An explicit time is kept as given rather than moved to the end of the day.
		assertEquals(time("2024-01-15 10:00:00.000"), objTime("DG", "2024-01-15 10:00:00", null));
		assertEquals(time("2024-01-15 23:59:59.999"), objTime("DG", "15/01/2024", "dd/MM/yyyy"));
		assertEquals(time("2024-01-15 10:30:00.000"), objTime("DG", "2024-01-15 10:30", "yyyy-MM-dd HH:mm"));
		// An empty format is treated the same as a null one.
		assertEquals(time("2024-01-15 00:00:00.000"), objTime("D", "2024-01-15", ""));
		// An unparseable value yields null rather than throwing.
		assertNull(DbQueryUtil.getObjValue("D", "x", "yyyy-MM-dd"));
	}
}
