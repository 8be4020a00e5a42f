/*
 * Server-side MibRepository over a semicolon-separated list of directories. The constructor stores
 * that list in mibPath, where an element ending in separator plus "*" stands for the
 * subdirectories of its base, and cacheDirectories expands it into directoryCache, the list that
 * module lookups scan and that parseMibModule checks files against. findMibModuleFile learns
 * module names by running the parser over files and records every name it sees in
 * moduleNameFileCache, so later lookups of any seen module skip the scan; clearModuleFileCache
 * empties that map. uploadFile adds a new parent directory to directoryCache so files written
 * there become findable and parseable.
 */
package com.velvalin.asn1;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.common.DenaliRemoteObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class represents the portions of the ASN.1 parsing service that require
 * access to the local file system. Because of this, these calls must be
 * performed in the context of the server.
 */
public class MibRepositoryImpl extends DenaliRemoteObject
		implements
			MibRepository {

	private final static CoreLogger log = CoreLogger
			.getLog(MibRepositoryImpl.class);

	/**
	 * Raw path strings with any trailing separator removed and the wildcard suffix kept; the
	 * constructor guarantees at least one element.
	 */
	ArrayList mibPath = new ArrayList();

	// store a list of directories
	ArrayList<File> directoryCache = null;

	// Cache module Name to file locations. Used to prevent repeated
	// probing of directories.
	Hashtable moduleNameFileCache = new Hashtable(257);

	static String repositoryTail = File.separatorChar + "*";

	public MibRepositoryImpl(String asnPath) {

		StringTokenizer tokenizer = new StringTokenizer(asnPath, ";");

		while (tokenizer.hasMoreTokens()) {
			String pathElement = tokenizer.nextToken();
			// If a path element ends with a path separator, remove
			// the path separator.
			if (pathElement.endsWith(File.separator)) {
				// Only one trailing separator is removed, turning "/mibs/" into "/mibs".
				pathElement = pathElement
						.substring(0, pathElement.length() - 1);
			}

			File dirFile = null;
			if (pathElement.endsWith(repositoryTail)) {
				// it is a wildcard directory
				dirFile = new File(pathElement.substring(0, pathElement.length()
						- repositoryTail.length()));
			} else {
				dirFile = new File(pathElement);
			}
			// Fails construction at once if a plain directory or a wildcard base is missing.
			if (!dirFile.isDirectory())
				throw new IllegalArgumentException(dirFile
						+ " is not a directory");
			// The string, not dirFile, is stored so cacheDirectories can still see the wildcard
			// suffix.
			mibPath.add(pathElement);
		}
		if (mibPath.size() == 0)
			throw new IllegalArgumentException(
					"mibPath must have at least one element");
		// Runs only here, so subdirectories created later under a wildcard base are not searched
		// unless uploadFile registers them.
		cacheDirectories();
	}

	/**
	 * A wildcard element adds only its immediate subdirectories, not its base or deeper levels,
	 * and File.list gives no guaranteed order among them; otherwise directories follow mibPath
	 * order, which sets search priority.
	 */
	private void cacheDirectories() {
		directoryCache = new ArrayList<>();
		for (String pathElement : (ArrayList<String>) mibPath) {
			if (pathElement.endsWith(repositoryTail)) {
				// it is a wildcard directory
				File dirFile = new File(pathElement.substring(0,
						pathElement.length() - repositoryTail.length()));
				String dirContents[] = dirFile.list();
				for (int i = 0; i < dirContents.length; i++) {
					// check to see if it is a directory
					File xfile = new File(dirFile, dirContents[i]);
					if (xfile.isDirectory())
						directoryCache.add(xfile);
				}
			} else {
				File aFile = new File(pathElement);
				if (aFile.isDirectory())
					directoryCache.add(aFile);
			}
		}
		if (log.debug)
			log.debug("DIR cache " + directoryCache);
	}

	/**
	 * A directory from a mib path directory. This seems a rather arbitrary
	 * method, but it provides a location for other files related to the mib
	 * path. Aside from this usage, the function returns something like the
	 * first element of the mib path.
	 */
	@Override
	public File getFirstMibPathDirectory() {
		// Element zero exists because the constructor rejects an empty path; for a wildcard
		// element the base is returned, not one of its subdirectories.
		String mibPathElem = (String) mibPath.get(0);
		if (mibPathElem.endsWith(repositoryTail)) {
			// it is a wildcard directory
			return new File(mibPathElem.substring(0, mibPathElem.length()
					- repositoryTail.length()));
		} else {
			return new File(mibPathElem);
		}
	}

	/**
	 * Use this method when the file contents changed. For example, when a file
	 * is changed from a non-mib file to a mib file.
	 */
	@Override
	public void clearModuleFileCache() {
		moduleNameFileCache.clear();
	}

	/**
	 * Return the file for a particular module name, by searching through all of
	 * the directories in the mib path. The service maintains an internal cache
	 * of module names to files. The probing process is only invoked the first
	 * time a particular module is sought.
	 */
	@Override
	public File findMibModuleFile(String moduleName) throws IOException {
		// A hit returns without touching the disk, so a cached entry can name a file changed since
		// it was scanned.
		File mibFile = (File) moduleNameFileCache.get(moduleName);
		if (mibFile != null)
			return mibFile;

		// Each directory is scanned fully even after a match so every module name in it is cached;
		// the search stops at the first directory holding the module. When two files in one
		// directory declare the same module, the later one in list order wins both the cache and
		// the result.
		for (File directory : directoryCache) {
			File scanFile = null;
			/*
			 * We scan each file in a directory and try to guess
			 * its module name. Note that file names are not assumed
			 * to have any relation to module names.
			 */
			String mibDirContents[] = directory.list();

			for (int i = 0; i < mibDirContents.length; i++) {
				scanFile = new File(directory, mibDirContents[i]);
				// This parse is the costly step that the cache exists to avoid.
				String scanModuleName = getModuleName(scanFile);
				if (scanModuleName != null) {
					// mark every file for performance purposes.
					moduleNameFileCache.put(scanModuleName, scanFile);
					if (scanModuleName.equals(moduleName)) {
						mibFile = scanFile;
					}
				}
			}
			if (mibFile != null) {
				return mibFile;
			}
		}
		// A miss is not cached, so each lookup of an absent module rescans every directory.
		return null;
	}

	/**
	 * attempt to determine if a given file is a parseable mib file. Return the
	 * module name. If it doesn't appear to be a mib file return null.
	 */
	@Override
	public String getModuleName(File file) {
		// Every failure becomes null: IOException quietly, parse errors and any other Throwable
		// with a warning.
		if (log.debug)
			log.debug("get module name from " + file);
		try {
			return Parser.getModuleName(file);
		} catch (java.io.IOException ioe) {
			return null;
		} catch (com.velvalin.asn1.ParseException pe) {
			log.warning("probably not a mib " + file);
			return null;
		} catch (Throwable throwable) {
			log.warning("exception parsing a mib " + file);
			return null;
		}
	}

	@Override
	public MibModule findAndParseMibModule(String moduleName, String requestor)
			throws MibLoadException, ParseException, IOException {
		// requestor only appears in the error message.
		File location = findMibModuleFile(moduleName);
		if (location == null)
			throw new MibLoadException("cannot find mib on path with name "
					+ moduleName + " on behalf of " + requestor);
		return parseMibModule(moduleName, location);
	}

	/**
	 * Parse a given file as a mib module.
	 */
	@Override
	public MibModule parseMibModule(String moduleName, File location)
			throws com.velvalin.asn1.ParseException, IOException {

		// File.equals compares path strings, so the immediate parent must be spelled exactly as a
		// directoryCache entry; a relative path or a file in a nested subdirectory is rejected.
		// moduleName is used only for logging and is not compared with the parsed module's name.
		if (!directoryCache.contains(location.getParentFile()))
			throw new IOException(location
					+ " is not within a mib path directory");
		BufferedInputStream bufin = null;
		MibModule module;
		try {
			bufin = new BufferedInputStream(new FileInputStream(location));
			Parser parser = new Parser(bufin);
			try {
				module = parser.mibModule();
				// Recorded after parsing so MibModule.getSource reports where the module came
				// from.
				module.source = location.getPath();
			} catch (RuntimeException re) {
				log.warning("failure loading " + moduleName);
				throw re;
			}
		} finally {
			// The stream is closed whether parsing succeeds or throws.
			if (bufin != null) {
				bufin.close();
			}
		}
		return module;
	}

	/**
	 * Just parse the import specifications. This does not create an entire mib
	 * expression.
	 * 
	 * @return A collection of MibModule.ImportSpec objects.
	 */
	@Override
	public Collection findAndParseImportSpecs(String moduleName,
			String requestor) throws MibLoadException, ParseException,
			IOException {

		File location = findMibModuleFile(moduleName);
		if (location == null)
			throw new MibLoadException("cannot find mib on path with name "
					+ moduleName + " on behalf of " + requestor);
		// Unlike parseMibModule, no directoryCache check is made on the located file.
		return Parser.getImportSpecs(location);
	}

	@Override
	public boolean removeModuleFile(String moduleName) throws IOException {
		File location = findMibModuleFile(moduleName);
		if (location == null)
			throw new FileNotFoundException(
					"cannot find mib on path with name " + moduleName);
		// The cache entry is dropped before deletion and stays dropped even if delete returns
		// false.
		moduleNameFileCache.remove(moduleName);
		return location.delete();
	}

	@Override
	public void uploadFile(File remoteFile, byte[] contents, int offset,
			int length, boolean append) throws IOException {
		// Canonical paths are compared, so ".." segments cannot reach outside the configured
		// bases.
		if (!isWithinMibPath(remoteFile))
			throw new IOException(remoteFile
					+ " is not within a mib path directory");
		// Only a fresh write prepares the directory and replaces an existing file; appends write
		// to whatever is there, and FileOutputStream creates the file if it is missing.
		if (!append) {
			File parentDirectory = remoteFile.getParentFile();
			if (!directoryCache.contains(parentDirectory)) {
				if (!parentDirectory.exists()
						&& !parentDirectory.mkdirs())
					throw new FileNotFoundException(parentDirectory.toString());
				directoryCache.add(parentDirectory);
				// Sorting puts all of directoryCache in path order, replacing the constructor's
				// mibPath order and so changing which directory findMibModuleFile searches first.
				Collections.sort(directoryCache);
			}
			// When not appending and the file exists,
			// we must delete it here.
			if (remoteFile.isFile()) {
				if (!remoteFile.delete())
					throw new IOException("Failed to overwrite existing file "
							+ remoteFile);
			}
		}
		FileOutputStream fileOut = new FileOutputStream(remoteFile, append);
		fileOut.write(contents, offset, length);
		fileOut.flush();
		fileOut.close();
	}

	@Override
	public List<File> getDirectories() {
		// A read-only view, so directories added later by uploadFile show up in it.
		return Collections.unmodifiableList(directoryCache);
	}

	/**
	 * A wildcard base counts its whole tree at any depth, unlike cacheDirectories.
	 */
	private boolean isWithinMibPath(File file) throws IOException {
		String target = file.getCanonicalPath();
		for (Object elem : mibPath) {
			String pathElement = (String) elem;
			File base = pathElement.endsWith(repositoryTail)
					? new File(pathElement.substring(0, pathElement.length()
							- repositoryTail.length()))
					: new File(pathElement);
			String basePath = base.getCanonicalPath();
			// Without the trailing separator, base "/mibs" would wrongly accept "/mibs2/a.mib".
			if (!basePath.endsWith(File.separator))
				basePath = basePath + File.separator;
			if (target.startsWith(basePath))
				return true;
		}
		return false;
	}
}
