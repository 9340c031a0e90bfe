/*
 * Represents a calendar date and time of day as written in HTTP date headers. The of factory
 * range-checks the fields, the parser accepts three textual layouts, and the formatter writes one.
 * Parsing picks the layout from the leading weekday word and the character after it, and records
 * any numeric zone offset. It also rejects the value when the stated weekday differs from the
 * computed one. The offset is used only by toGlobal, while toString prints the stored fields
 * followed by GMT.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class HttpDateTime {

	public int getDay() {
		return _day;
	}

	public int getDayOfWeek() {
		// Maps the day number into 1 to 7 through modulo 7 (for a non-negative day number); parse
		// compares this value with the numbering from parseWeekday, which runs from 1 for Monday
		// to 7 for Sunday.
		return (int)((DateNumber.fromFields(_year, _month, _day) + 2) % 7) + 1;
	}

	public int getDayOfYear() {
		// Counts the days since January 1 of the same year plus one, so January 1 gives 1 and
		// February 1 gives 32.
		return (int)(DateNumber.fromFields(_year, _month, _day) - DateNumber.fromFields(_year, 1, 1)) + 1;
	}

	public int getHour() {
		return _hour;
	}

	public int getMinute() {
		return _minute;
	}

	public int getMonth() {
		return _month;
	}

	public int getSecond() {
		return _second;
	}

	public int getYear() {
		return _year;
	}

	public static HttpDateTime of(int year, int month, int day, int hour, int minute, int second) {
		// Every field is range-checked before the instance is built. The day limit comes from
		// DateNumber.daysInMonth, so a 29th of February passes only when that method allows 29
		// days for the year.
		Assert.isTrue(year >= 0 && year <= 9999, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/HttpDateTime.xs:96:9");
		Assert.isTrue(month >= 1 && month <= 12, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/HttpDateTime.xs:97:9");
		Assert.isTrue(day >= 1 && day <= DateNumber.daysInMonth(year, month), "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/HttpDateTime.xs:98:9");
		Assert.isTrue(hour >= 0 && hour <= 23, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/HttpDateTime.xs:99:9");
		Assert.isTrue(minute >= 0 && minute <= 59, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/HttpDateTime.xs:100:9");
		Assert.isTrue(second >= 0 && second <= 59, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/HttpDateTime.xs:101:9");
		return HttpDateTime._new1((byte)month, (byte)day, (byte)hour, (byte)minute, (byte)second, year);
	}
	
	public static HttpDateTime ofGlobal(GlobalDateTime dateTime) {
		return of(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
	}

	public static HttpDateTime parse(String value) {
		return parse(value, false);
	}

	public static HttpDateTime parse(String value, boolean compatible) {
		int weekday = 0;
		try {
			DateTimeParser parser = DateTimeParser.getInstance("HttpDateTime", value);
			String dayAbbreviation = parser.nextWord();
			// The first word decides both the weekday checked at the end and the layout: a word
			// longer than three letters selects the rfc850 form. An unknown word gives 0 and ends
			// parsing with null.
			weekday = parseWeekday(dayAbbreviation);
			if (weekday == 0) {
				return null;
			}
			int year = 0;
			int month = 0;
			int day = 0;
			int hour = 0;
			int minute = 0;
			int second = 0;
			int offset = 0;
			if (dayAbbreviation.length() > 3) {
				// Syntax: rfc850-date
				if (compatible) {
					// Compatible mode accepts only the imf-fixdate layout, so both this form and
					// asctime return null.
					return null;
				}
				parser.assertNext(',');
				parser.optionalSpace();
				day = (int)parser.nextNumber(2, 2, 1, 31); // day-of-month
				parser.assertNext('-');
				month = parseMonth(parser.nextWord());
				parser.assertNext('-');
				year = (int)parser.nextNumber(2, 2, 0, 100 - 1);
				// Two-digit years are always placed in the 2000s: 94 becomes 2094, and 05 becomes
				// 2005.
				year += 2000; // 2 digit years
				parser.assertNext(' ');
				hour = (int)parser.nextNumber(2, 2, 0, 23);
				parser.assertNext(':');
				minute = (int)parser.nextNumber(2, 2, 0, 60 - 1);
				parser.assertNext(':');
				second = (int)parser.nextNumber(2, 2, 0, 61 - 1);
				parser.assertNext(' ');
				parser.assertWord("GMT");
			}
			else {
				int sign = 0;
				if (!parser.lookingAt(',')) {
					// Syntax: asctime-date
					if (compatible) {
						return null;
					}
					parser.assertNext(' ');
					month = parseMonth(parser.nextWord());
					parser.assertNext(' ');
					// An extra space at this point marks a space-padded day, read as one digit
					// from 1 to 9; otherwise two digits are required.
					day = parser.lookingAt(' ') ? (int)parser.nextNumber(1, 1, 1, 9) : (int)parser.nextNumber(2, 2, 1, 31); // day-of-month
					parser.assertNext(' ');
					hour = (int)parser.nextNumber(2, 2, 0, 23);
					parser.assertNext(':');
					minute = (int)parser.nextNumber(2, 2, 0, 60 - 1);
					parser.assertNext(':');
					second = (int)parser.nextNumber(2, 2, 0, 61 - 1);
					parser.assertNext(' ');
					year = (int)parser.nextNumber(4, 4, 0, 9999);
				}
				else {
					// Syntax: imf-fixdate (usual style)
					parser.assertNext(' ');
					// Compatible mode requires a two-digit day; otherwise a single digit is also
					// accepted.
					day = (int)parser.nextNumber(compatible ? 2 : 1, 2, 1, 31); // day-of-month
					parser.assertNext(' ');
					month = parseMonth(parser.nextWord());
					parser.assertNext(' ');
					year = (int)parser.nextNumber(4, 4, 0, 9999);
					parser.assertNext(' ');
					hour = (int)parser.nextNumber(2, 2, 0, 23);
					parser.assertNext(':');
					minute = (int)parser.nextNumber(2, 2, 0, 60 - 1);
					// Compatible mode requires seconds. Otherwise they are optional and stay 0
					// when no colon follows the minutes.
					if (compatible) {
						parser.assertNext(':');
						second = (int)parser.nextNumber(2, 2, 0, 61 - 1);
					}
					else if (parser.lookingAt(':')) {
						second = (int)parser.nextNumber(2, 2, 0, 61 - 1);
					}
					parser.assertNext(' ');
					if (!compatible) {
						if (parser.lookingAt('+')) {
							sign = 1;
						}
						else if (parser.lookingAt('-')) {
							sign = -1;
						}
					}
					if (sign != 0) {
						// The zone is four digits read as HHMM: +0530 gives 5 hours and 30
						// minutes, an offset of 330 minutes, and -0800 gives -480. Minutes above
						// 59 are rejected.
						int zoneDigits = (int)parser.nextNumber(4, 4, 0, 1400);
						int hours = zoneDigits / 100;
						int minutes = zoneDigits % 100;
						if (minutes > 59) {
							return null;
						}
						offset = hours * 60 + minutes;
						offset *= sign;
						// The bound is 28 * 30 = 840 minutes, so an offset beyond 14 hours in
						// either direction returns null.
						if (offset < (14 + 14) * -30 || offset > (14 + 14) * 30) {
							return null;
						}
					}
					else {
						parser.assertWord("GMT");
					}
				}
			}
			parser.assertDone();
			// An unrecognised month name makes parseMonth return 0, so the value is rejected here,
			// before of checks the month range.
			if (month == 0) {
				return null;
			}
			// A leap second is stored as second 59.
			if (second == 60) {
				second--;
			}
			HttpDateTime result = HttpDateTime.of(year, (byte)month, (byte)day, (byte)hour, (byte)minute, (byte)second);
			// The offset in minutes is stored after construction because of takes no offset
			// argument.
			result._offset = (short)offset;
			// Validate weekday.
			if (result.getDayOfWeek() != weekday) {
				return null;
			}
			return result;
		}
		catch (RuntimeException e) {
			// Any RuntimeException raised while parsing or building the value is passed to
			// Ignore.valueOf_error and becomes a null result.
			Ignore.valueOf_error(e);
			return null;
		}
	}

	private static int parseMonth(String value) {
		return switch (value) {
			case "Jan" -> 1;
			case "Feb" -> 2;
			case "Mar" -> 3;
			case "Apr" -> 4;
			case "May" -> 5;
			case "Jun" -> 6;
			case "Jul" -> 7;
			case "Aug" -> 8;
			case "Sep" -> 9;
			case "Oct" -> 10;
			case "Nov" -> 11;
			case "Dec" -> 12;
			default -> 0;
		};
	}

	private static int parseWeekday(String value) {
		return switch (value) {
			case "Mon", "Monday" -> 1;
			case "Tue", "Tuesday" -> 2;
			case "Wed", "Wednesday" -> 3;
			case "Thu", "Thursday" -> 4;
			case "Fri", "Friday" -> 5;
			case "Sat", "Saturday" -> 6;
			case "Sun", "Sunday" -> 7;
			default -> 0;
		};
	}

	public GlobalDateTime toGlobal() {
		// The parsed offset in minutes is applied through zone, and the result is then normalized.
		return GlobalDateTime.of(getYear(), getMonth(), getDay(), getHour(), getMinute(), getSecond()).zone(_offset).normalize();
	}

	@Override
	public String toString() {
		// Writes the weekday and month as three-letter names, pads the day, hour, minute and
		// second to two digits and the year to four (year 7 becomes 0007), and always ends with
		// GMT.
		return CharBuffer.join2(CharBuffer.join7(DayOfWeek.getName3(getDayOfWeek()),", ",toString02(getDay())," ",MonthOfYear.getName3(getMonth())," ",toString04(getYear())),CharBuffer.join7(" ",toString02(getHour()),":",toString02(getMinute()),":",toString02(getSecond())," GMT"));
	}

	private String toString02(int n) {
		return StringFunction.padLeft(IntFunction.toString(n), /* width = */2, /* padding = */"0");
	}

	private String toString04(int n) {
		return StringFunction.padLeft(IntFunction.toString(n), /* width = */4, /* padding = */"0");
	}

	/**
	 * The zone offset in minutes, set only by parse and kept between -840 and 840.
	 */
	private short _offset;
	
	private byte _day;
	private byte _hour;
	private byte _minute;
	private byte _second;
	private byte _month;
	private int _year;

	private static HttpDateTime _new1(byte month, byte day, byte hour, byte minute, byte second, int year) {
		HttpDateTime self = new HttpDateTime();
		self._month = month;
		self._day = day;
		self._hour = hour;
		self._minute = minute;
		self._second = second;
		self._year = year;
		return self;
	}
	private HttpDateTime() {
		this._year = 0;
		this._month = 0;
		this._day = 0;
		this._hour = 0;
		this._minute = 0;
		this._second = 0;
		this._offset = 0;
	}
}
