package com.eltelor.air.fileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;

public class FileUtil {
	/**
	 * Resolves fileName on the class path of this class's loader and turns the resource URL into a
	 * file path. Decoding turns escapes such as %20 back into spaces and keeps a plus sign. A
	 * missing resource leaves url null, so the call throws.
	 */
	public static File getFile(String fileName) throws Exception{
		URL url = FileUtil.class.getClassLoader().getResource(fileName);
		String urlName = url.getFile();
		urlName = URLDecoder.decode(urlName.replace("+", "%2B"));
		File rtn = new File(urlName);
		return rtn;
	}//END: getFile() 
	
	/**
	 * Creates fileName as an empty file in the resource directory pathName when it does not exist;
	 * an existing file is left as it is.
	 */
	public static File getFile(String pathName, String fileName) throws Exception{
		File dir = getFile(pathName);
		File rtn = new File(dir, fileName);
		if(!rtn.exists()){
			rtn.createNewFile();
		}
		return rtn;
	}//END: getFile() 
    
	/**
	 * Looks fileName up in the class-path directory of root's package, e.g. package a.b and
	 * "x.txt" give "a/b/x.txt".
	 */
	public static File getFile(Object root, String fileName) throws Exception{
		String dirName = root.getClass().getPackage().getName();
    	dirName = dirName.replace(".", "/");
    	dirName = dirName + "/";
    	dirName = dirName +  fileName;
    	return getFile(dirName);
	}//END: getFile() 
	
	public static File getFile(Object root, String pathName, String fileName) throws Exception{
		String dirName = root.getClass().getPackage().getName();
    	dirName = dirName.replace(".", "/");
    	dirName = dirName + "/";
    	dirName = dirName +  pathName;
    	return getFile(dirName, fileName);
	}//END: getFile() 

	public static InputStream getInputStream(Object root, String fileName) throws Exception{
		String dirName = root.getClass().getPackage().getName();
    	dirName = dirName.replace(".", "/");
    	dirName = dirName + "/";
    	dirName = dirName +  fileName;
    	return root.getClass().getClassLoader().getResourceAsStream(dirName);
	}//END: getInputStream() 	
	
	/**
	 * Copies character by character in the platform default charset; dst is overwritten.
	 */
	public static void copy(File src, File dst) throws Exception{
		FileReader in = new FileReader(src);
		FileWriter out = new FileWriter(dst);
		int c;

		try{
			while ((c = in.read()) != -1)
			  out.write(c);
			
			out.flush();
		}finally{
			in.close();
			out.close();
		}//END: finally
	}//END: copy()
	
	/**
	 * Also closes in, so the caller cannot reuse the stream.
	 */
	public static void copy(InputStream in, File dst) throws Exception{
		FileWriter out = new FileWriter(dst);
		int c;

		try{
			while ((c = in.read()) != -1)
			  out.write(c);
			
			out.flush();
		}finally{
			in.close();
			out.close();
		}//END: finally
	}//END: copy()	
	
	/**
	 * Every line, the last included, ends with "\n" in the result.
	 */
	public static String getAsString(File src) throws Exception{
		
		BufferedReader reader = new BufferedReader(new FileReader(src));
		StringBuffer sb = new StringBuffer();
		
		String line;
		try{
			for(line = reader.readLine(); line != null; line= reader.readLine()){
				sb.append(line);
				sb.append("\n");
			}//END: for()
		}finally{
			reader.close();
		}//END: finally
		
		return new String(sb);
	}//END: getAsString()
}//END: FileUtil()
