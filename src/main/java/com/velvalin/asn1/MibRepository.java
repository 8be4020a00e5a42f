/*
 * Declares the remote operations over a server's MIB files: finding a module's file by module
 * name, probing a file for its module name, parsing a whole module or only its imports, deleting a
 * module's file, writing file contents and listing the searched directories. Because it extends
 * java.rmi.Remote, every method may throw RemoteException, and arguments and results such as File
 * and MibModule cross the call by serialization. MibRepositoryImpl serves these calls and
 * MibRepositoryImpl_Stub forwards them.
 */
package com.velvalin.asn1;

import java.io.File;
import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

public interface MibRepository extends Remote {

	/**
	 * A directory from a mib path directory. This seems a rather arbitrary
	 * method, but it provides a location for other files related to the mib
	 * path. Aside from this usage, the function returns something like the
	 * first element of the mib path.
	 */
	public File getFirstMibPathDirectory() throws RemoteException;

	/**
	 * Use this method when the file contents changed. For example, when a file
	 * is changed from a non-mib file to a mib file.
	 */
	void clearModuleFileCache() throws RemoteException;

	/**
	 * Return the file for a particular module name, by searching through all of
	 * the directories in the mib path. The service maintains an internal cache
	 * of module names to files. The probing process is only invoked the first
	 * time a particular module is sought.
	 */
	File findMibModuleFile(String moduleName) throws RemoteException, IOException;

	/**
	 * attempt to determine if a given file is a parseable mib file. Return the
	 * module name. If it doesn't appear to be a mib file return null.
	 */
	String getModuleName(File file) throws RemoteException;

	/**
	 * Parse a given file as a mib module.
	 */
	MibModule parseMibModule(String moduleName, File location)
			throws RemoteException, com.velvalin.asn1.ParseException, IOException;

	/**
	 * Combines findMibModuleFile and parseMibModule, raising MibLoadException when no file
	 * matches.
	 */
	MibModule findAndParseMibModule(String moduleName, String requestor)
			throws RemoteException, MibLoadException,
			com.velvalin.asn1.ParseException, IOException;

	/**
	 * Just parse the import specifications. This does not create an entire mib
	 * expression.
	 * 
	 * @return A collection of MibModule.ImportSpec objects.
	 */
	Collection findAndParseImportSpecs(String moduleName, String requestor)
			throws RemoteException, MibLoadException,
			com.velvalin.asn1.ParseException, IOException;

	/**
	 * Returns whether the file was actually deleted.
	 */
	boolean removeModuleFile(String moduleName) throws RemoteException,
			IOException;

	/**
	 * Writes length bytes of contents starting at offset; a large file can be sent as one call
	 * with append false followed by calls with append true.
	 */
	void uploadFile(File remoteFile, byte[] contents, int offset, int length,
			boolean append) throws RemoteException, IOException;

	/**
	 * The directories searched for module files.
	 */
	List<File> getDirectories() throws RemoteException;
}
