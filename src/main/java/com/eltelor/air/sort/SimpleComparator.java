package com.eltelor.air.sort;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * This is the most basic implementation of a java.util.Comparator.  It relies on a 
 * bean method that returns either a String or an int.  The only requirement of the bean
 * method is that it MUST have zero parameters 
 * @see java.util.Comparator
 */
public class SimpleComparator implements Comparator {
	private String methodName;
	private boolean isAsc;
	private boolean isCaseSensitive;

	/**
	 * Instances come only from the four factories below, so every field is set exactly once.
	 */
	private SimpleComparator() {
		// user must use a static method to instantiate
	}

	public static SimpleComparator getCaseInsensitiveAsc(String methodName) {
		SimpleComparator comp = new SimpleComparator();
		comp.methodName = methodName;
		comp.isAsc = true;
		comp.isCaseSensitive = false;
		return comp;
	}

	public static SimpleComparator getCaseSensitiveAsc(String methodName) {
		SimpleComparator comp = new SimpleComparator();
		comp.methodName = methodName;
		comp.isAsc = true;
		comp.isCaseSensitive = true;
		return comp;
	}

	public static SimpleComparator getCaseInsensitiveDesc(String methodName) {
		SimpleComparator comp = new SimpleComparator();
		comp.methodName = methodName;
		comp.isAsc = false;
		comp.isCaseSensitive = false;
		return comp;
	}

	public static SimpleComparator getCaseSensitiveDesc(String methodName) {
		SimpleComparator comp = new SimpleComparator();
		comp.methodName = methodName;
		comp.isAsc = false;
		comp.isCaseSensitive = true;
		return comp;
	}

	/**
	 * When both values parse as ints they compare numerically, so "9" sorts before "10". Otherwise
	 * they compare as strings, lower-cased first when case-insensitive. Descending order swaps the
	 * operands. Any reflection failure is rethrown unchecked.
	 */
	public int compare(Object o1, Object o2){
		try{
			String str1 = getValue(o1);
			String str2 = getValue(o2);
			
			// see if both values are integers
			if(isInt(str1) && isInt(str2)){
				return (isAsc) ? 
					Integer.compare(toInt(str1), toInt(str2))
					: Integer.compare(toInt(str2), toInt(str1));
			}
			
			return (isAsc) ? 
				str1.compareTo(str2)
				: str2.compareTo(str1);			
		}catch (Exception exp){
			throw new RuntimeException(exp);
		}//END: catch()
	}
	
	private String getValue(Object obj) throws Exception{
        Class[] sig = new Class[0];
        Object[] args = new Object[0];
        // methodName must name a public method with no parameters, because getMethod finds only
        // public methods.
        Method method = obj.getClass().getMethod(methodName, sig);
        
        // invoke the bean method
    	Object rtnObj = method.invoke(obj, args);
    	// A null result becomes "", so nulls sort as empty strings.
    	String rtn = "";

    	// attempt to convert to a string
        if(rtnObj != null){
        	rtn = rtn + rtnObj;
        }

        // handle case sensetive
        if(!isCaseSensitive){
        	rtn = rtn.toLowerCase();
        }
        
        return rtn;
	}
	
	/**
	 * Accepts only what Integer.parseInt accepts: an optional sign, no spaces, within int range.
	 * "" is not an int.
	 */
	private boolean isInt(String str){
		try{
			Integer.parseInt(str);
			return true;
		}catch(Exception ex){
			return false;
		}
	}

	private int toInt(String str) throws Exception{
		return Integer.parseInt(str);
	}
	
}//END: SimpleComparator
