/*
 * Command-line tool that loads a source keystore of the chosen type and a destination keystore
 * that is always JKS. For each source alias also present in the destination, it re-protects the
 * destination key entry under the destination password. Aliases missing from the destination only
 * produce a warning, and a destination entry named selfcert is deleted when the source has no such
 * alias. Both input files are closed before the destination file is overwritten with the updated
 * store, and each failure prints a message and exits with status 1.
 */
package com.velvalin.security;

import com.velvalin.core.CmdLineSwitch;
import com.velvalin.core.UsageCmdLineArgHandler;
import com.velvalin.core.UsageException;
import com.velvalin.core.logging.CoreLogger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.util.Enumeration;

/**
 * This class takes a Keystore file for a customer, which usually has
 * a password that the customer knows, and re-protects the matching entries
 * of the destination keystore with the destination password before saving it.
 */
public class CertificatePasswordChange {
	private final static CoreLogger log = CoreLogger.getLog(CertificatePasswordChange.class);
	private static CmdLineSwitch[] usage = {
		new CmdLineSwitch("-srcstore", true, true, CmdLineSwitch.STRING_TYPE, "key store which contains the customer's certificates", "source keystore file"),
		new CmdLineSwitch("-deststore", true, true, CmdLineSwitch.STRING_TYPE, "key store which the server will use (usually defaultKeystore.jks)", "destination keystore file"),
		new CmdLineSwitch("-srcstorepass", true, false, CmdLineSwitch.STRING_TYPE, "password for the source key store", "password"),
		new CmdLineSwitch("-deststorepass", true, false, CmdLineSwitch.STRING_TYPE, "password to destination keystore file", "destination password"),
		new CmdLineSwitch("-srcstoretype", true, false, CmdLineSwitch.STRING_TYPE, "type of source keystore, JKS or PKCS12", "type"),
	};

	public static void main(String[] av) {
		UsageCmdLineArgHandler usageChecker = new UsageCmdLineArgHandler(av, usage);
		try {
			usageChecker.checkUsage();
		} catch (UsageException e) {
			usageChecker.printUsage(System.out);
			System.exit(1);
		}
		String srcStoreName = usageChecker.getOptionValue("-srcstore");
		String destStoreName = usageChecker.getOptionValue("-deststore");
		// Both password defaults come from KeytoolHelper.extractPwChars(), which is evaluated
		// whether or not the matching switch is given.
		String srcStorePass = usageChecker.getOptionValue("-srcstorepass", KeytoolHelper.extractPwChars());
		String srcStoreType = usageChecker.getOptionValue("-srcstoretype", "JKS");
		String destStorePass = usageChecker.getOptionValue("-deststorepass", KeytoolHelper.extractPwChars());
		KeyStore srcStore = null;
		KeyStore destStore = null;
		FileInputStream fisSrc = null;
		FileInputStream fisDest = null;
		try {
			srcStore = KeyStore.getInstance(srcStoreType);
			fisSrc = new FileInputStream(srcStoreName);
			srcStore.load(fisSrc, srcStorePass.toCharArray());
			// The destination type is fixed at JKS regardless of -srcstoretype.
			destStore = KeyStore.getInstance("JKS");
			fisDest = new FileInputStream(destStoreName);
			destStore.load(fisDest, destStorePass.toCharArray());
			Enumeration<String> en = srcStore.aliases();
			KeyStore.ProtectionParameter srcPwParam = new KeyStore.PasswordProtection(srcStorePass.toCharArray());
			KeyStore.ProtectionParameter destPwParam = new KeyStore.PasswordProtection(destStorePass.toCharArray());
			boolean selfCertAliasPresent = false;
			while (en.hasMoreElements()) {
				String alias = en.nextElement();
				// Records whether the source carries selfcert, so the step after the loop can drop
				// a destination copy that has no source counterpart.
				if (alias.equals("selfcert")) {
					selfCertAliasPresent = true;
				}
				// Only aliases present in both stores are touched, and source entries are never
				// copied. A destination key entry must be readable with the source password, or
				// getEntry throws and the tool exits.
				if (destStore.containsAlias(alias)) {
					// Certificate entries are read with null protection and left as they are; the
					// returned entry is discarded.
					if (destStore.isCertificateEntry(alias)) {
						destStore.getEntry(alias, null);
					} else {
						// the destination entry is read with the source password and stored again under the destination password
						destStore.setEntry(alias, destStore.getEntry(alias, srcPwParam), destPwParam);
					}
				} else {
					System.out.println("WARNING: imported alias not found: " + alias);
				}
			}
			// Example: source aliases server and ca, with destination aliases server, ca and
			// selfcert, end with selfcert deleted from the destination.
			if (!selfCertAliasPresent) {
				if (destStore.containsAlias("selfcert")) {
					destStore.deleteEntry("selfcert");
				}
			}
		} catch (Exception e) {
			System.out.println("Error processing certificates: " + e.toString());
			e.printStackTrace();
			System.exit(1);
		} finally {
			// Closing here releases the destination input stream before the same path is opened
			// for writing below.
			try {
				if (fisSrc != null) {
					fisSrc.close();
				}
				if (fisDest != null) {
					fisDest.close();
				}
			} catch (IOException ie) {
				System.out.println("Error closing files after certificate processing: " + ie.toString());
			}
		}

		// Reached only when loading and processing succeeded, since the catch above exits. The
		// whole store is written back under the destination password, replacing the original file.
		FileOutputStream fosDest = null;
		try {
			fosDest = new FileOutputStream(destStoreName);
			destStore.store(fosDest, destStorePass.toCharArray());
		} catch (Exception e) {
			System.out.println("Error saving file: " + e.toString());
			e.printStackTrace();
			System.exit(1);
		} finally {
			try {
				if (fosDest != null) {
					fosDest.close();
				}
			} catch (IOException ie) {
				System.out.println("Error closing files after save: " + ie.toString());
			}
		}
	}
}
