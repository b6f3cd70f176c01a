package com.eltelor.air.java.lang;

public class JavaUtil {
	public static String getCallingClass(){
		// Frame 0 is this method and 1 its caller, so 2 is the caller's caller.
		return new Throwable().getStackTrace()[2].getClassName();
	}
	
	public static String getCallingClassPath(){
		// Called from here, getCallingClass would add a frame and name this method's caller.
		String name = new Throwable().getStackTrace()[2].getClassName();
		name = name.replace(".", "/");
		return name;
	}
}
