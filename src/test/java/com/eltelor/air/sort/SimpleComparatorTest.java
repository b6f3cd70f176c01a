/*
 * Checks the SimpleComparator factories, which build a comparator from a getter name, by sorting
 * Beans through getName and comparing the resulting order of names. The cases cover string rather
 * than numeric order, case folding, descending order, null values, and a getter the bean does not
 * have.
 */
package com.eltelor.air.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SimpleComparatorTest {

	/**
	 * The class and its getter are public, as the comparator reaches the value only through the
	 * getter's name.
	 */
	public static class Bean {
		private final String name;

		public Bean(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}//END: Bean

	/**
	 * Wraps each name in a Bean, sorts with the given comparator and reads the names back, so each
	 * case compares plain string lists; Collections.sort is stable, so equal keys keep their input
	 * order.
	 */
	private static List<String> sorted(SimpleComparator comp, String... names) {
		List<Bean> beans = new ArrayList<Bean>();
		for (String name : names) {
			beans.add(new Bean(name));
		}
		Collections.sort(beans, comp);
		List<String> rtn = new ArrayList<String>();
		for (Bean bean : beans) {
			rtn.add(bean.getName());
		}
		return rtn;
	}

	@Test
	public void sortsByTheGetterUnderEachFactory() {
		// Values compare as text, so "-1" < "10" < "9": '-' comes before any digit and '1' before
		// '9'.
		assertEquals(Arrays.asList("-1", "9", "10"),
				sorted(SimpleComparator.getCaseSensitiveAsc("getName"), "10", "-1", "9"));
		assertEquals(Arrays.asList("10", "9", "-1"),
				sorted(SimpleComparator.getCaseInsensitiveDesc("getName"), "9", "-1", "10"));
		// a null value sorts as ""
		assertEquals(Arrays.asList(null, "a", "b", "C"),
				sorted(SimpleComparator.getCaseInsensitiveAsc("getName"), "b", "C", null, "a"));
		// Case-sensitive order puts "C" before "a" and "b", as upper-case letters come before
		// lower-case ones in char order; null still sorts first as "".
		assertEquals(Arrays.asList(null, "C", "a", "b"),
				sorted(SimpleComparator.getCaseSensitiveAsc("getName"), "b", "C", null, "a"));
		// Descending reverses the case-insensitive order, so the null, compared as "", comes last.
		assertEquals(Arrays.asList("C", "b", "a", null),
				sorted(SimpleComparator.getCaseInsensitiveDesc("getName"), "b", null, "a", "C"));
		assertEquals(Arrays.asList("b", "a", "C", null),
				sorted(SimpleComparator.getCaseSensitiveDesc("getName"), "a", null, "C", "b"));
	}//END: sortsByTheGetterUnderEachFactory()

	@Test
	public void aMissingGetterThrows() {
		try {
			// Building and using the comparator are both inside the try, so either may throw; the
			// test only requires an unchecked exception.
			SimpleComparator.getCaseSensitiveAsc("getMissing").compare(new Bean("a"), new Bean("b"));
			fail("a getter that does not exist must throw");
		} catch (RuntimeException expected) {
		}
	}//END: aMissingGetterThrows()
}//END: SimpleComparatorTest
