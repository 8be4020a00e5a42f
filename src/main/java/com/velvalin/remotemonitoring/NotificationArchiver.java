package com.velvalin.remotemonitoring;

import java.util.List;

/**
  * An archiver interface that lets a store write notifications to an archive without requiring
  * custom NotificationStore implementations.
  */
public interface NotificationArchiver
{
	/**
	  * The name of a directory to receive an archive.  It may already exist and have other files in it.
	  */
	void setArchiveDirectory(String path);

	/**
	  * The maximum number of archive files to keep.  The archiver should implement a last-in first-out
	  * queue of the specified number files to keep in the specified directory, deleting the oldest whenever
	  * a new archive is added.
	  */
	void setArchiveDepth(int depth);

	/**
	  * Write a collection of NotificationMessages to an archive.  The implementation is responsible for
	  * selecting a file name and keeping track of what files are present in the directory.  The argument
	  * archive will be null on the first invocation, but a non-null value will be returned.  At that point
	  * the store will remove the notifications written to archive and invoke this method again with the
	  * NotificationMessages in notifications not yet archived.  When there are no notifications left to
	  * archive, finish will be called.
	  *
	  * @param archive the archive returned by the previous invocation, or null on the first invocation
	  * @param notifications a list of {@link NotificationMessage} instances.  The implementation is responsible
		* for removing messages from this list.
		*
		* @return the new archive, to be passed to the next invocation
	  */
	Object writeArchive(Object archive, List<NotificationMessage> notifications);

	/**
	  * Finish this archive, adjusting the archive depth by removing files and writing and compressing the
		* archive.
	  */
	void finish(Object archive);
}
