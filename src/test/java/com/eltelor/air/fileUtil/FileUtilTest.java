/*
 * Checks FileUtil against class-path resources in the data folder of its own package. It covers
 * looking files up by full path or relative to an object's package, making an empty file when a
 * name in a resource folder does not exist yet, reading text, and copying from a stream or a file
 * over a destination. The copy test also counts open descriptors through /proc to check that
 * reading lets go of the file, and every temp or created file is deleted in a finally block.
 */
package com.eltelor.air.fileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Test;

public class FileUtilTest {

	/**
	 * How many of this process's file descriptors are open on file; needs Linux's /proc.
	 */
	private static int openHandles(File file) throws Exception {
		// Each entry in /proc/self/fd is a symbolic link to what that descriptor holds; listFiles
		// gives null where the directory is absent, and Assume then skips the test instead of
		// failing it.
		File[] fds = new File("/proc/self/fd").listFiles();
		Assume.assumeTrue(fds != null);
		int rtn = 0;
		for (File fd : fds) {
			try {
				// The link target is compared with the canonical path of the file; a descriptor
				// closed between listing and reading throws IOException and is simply not counted.
				if (Files.readSymbolicLink(fd.toPath()).equals(file.getCanonicalFile().toPath())) {
					rtn++;
				}
			} catch (IOException closedMeanwhile) {
			}
		}
		return rtn;
	}//END: openHandles()

	@Test
	public void findsClassPathResources() throws Exception {
		assertTrue(FileUtil.getFile("com/eltelor/air/fileUtil/data/sample.txt").isFile());
		// the name is taken in the package of root
		assertTrue(FileUtil.getFile(this, "data/sample.txt").isFile());
		try {
			// A resource that is not on the class path must make getFile throw; any Exception type
			// passes.
			FileUtil.getFile("com/eltelor/air/fileUtil/missing.txt");
			fail("a missing resource must throw");
		} catch (Exception expected) {
		}
	}//END: findsClassPathResources()

	@Test
	public void getsOrCreatesFilesInAResourceFolder() throws Exception {
		// created.txt is expected not to exist beforehand, so this call must create it empty in
		// the folder resolved from this test's package.
		File created = FileUtil.getFile(this, "data", "created.txt");
		try {
			assertTrue(created.isFile());
			assertEquals(0, created.length());
			assertEquals(created, FileUtil.getFile("com/eltelor/air/fileUtil/data", "created.txt"));
		} finally {
			// Deleting it in finally means the next run finds no created.txt and tests creation
			// again.
			created.delete();
		}
		// Reading the text before and after the relative lookup shows that getFile leaves an
		// existing file's content untouched.
		File existing = FileUtil.getFile("com/eltelor/air/fileUtil/data", "sample.txt");
		assertEquals("one\ntwo\n", FileUtil.getAsString(existing));
		assertEquals(existing, FileUtil.getFile(this, "data", "sample.txt"));
		assertEquals("one\ntwo\n", FileUtil.getAsString(existing));
	}//END: getsOrCreatesFilesInAResourceFolder()

	@Test
	public void readsAndCopies() throws Exception {
		File fromStream = File.createTempFile("fromStream", ".txt");
		File fromFile = File.createTempFile("fromFile", ".txt");
		try {
			FileUtil.copy(FileUtil.getInputStream(this, "data/sample.txt"), fromStream);
			assertEquals("one\ntwo\n", FileUtil.getAsString(fromStream));
			// Zero descriptors on the temp file after getAsString returns shows it closed the
			// file; this check only runs where /proc exists.
			assertEquals("getAsString closes the file", 0, openHandles(fromStream));
			// copy overwrites what the destination held
			Files.writeString(fromFile.toPath(), "a longer old content\n");
			FileUtil.copy(FileUtil.getFile(this, "data/sample.txt"), fromFile);
			assertEquals("one\ntwo\n", FileUtil.getAsString(fromFile));
			// A length of 7 bytes, well under the 21 bytes of the old content, shows the
			// destination was truncated rather than written over in place.
			assertEquals(7, fromFile.length());
		} finally {
			fromStream.delete();
			fromFile.delete();
		}
	}//END: readsAndCopies()
}//END: FileUtilTest
