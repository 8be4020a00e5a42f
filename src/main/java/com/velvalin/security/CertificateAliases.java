/*
 * Command-line tool that checks its switches, opens a keystore of the given type (JKS when
 * -srcstoretype is absent) from a file (defaultKeystore.jks by default) and prints each alias on
 * its own line.
 */
package com.velvalin.security;

import com.velvalin.core.CmdLineSwitch;
import com.velvalin.core.UsageCmdLineArgHandler;
import com.velvalin.core.UsageException;
import com.velvalin.core.logging.CoreLogger;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Enumeration;

/**
 * This class takes a keystore that has aliases, private keys and certificates
 * and prints out a list of the aliases found.
 * 
 */
@Deprecated
public class CertificateAliases {
	private final static CoreLogger log = CoreLogger.getLog(CertificateAliases.class);
	private static CmdLineSwitch[] usage = {

		new CmdLineSwitch("-keyStore", true, false, CmdLineSwitch.STRING_TYPE, "key store which contains the certificates", "keystore file"),
		new CmdLineSwitch("-password", true, false, CmdLineSwitch.STRING_TYPE, "password for the key store", "password"),
		new CmdLineSwitch("-srcstoretype", true, false, CmdLineSwitch.STRING_TYPE, "type of keystore, JKS or PKCS12", "type"),
	};

	public static void main(String[] av) {
		UsageCmdLineArgHandler usageChecker = new UsageCmdLineArgHandler(av, usage);
		try {
			usageChecker.checkUsage();
		} catch (UsageException e) {
			System.out.println("ERROR:");
			usageChecker.printUsage(System.out);
			System.exit(1);
		}
		// When -password is absent the default comes from KeytoolHelper.extractPwChars(). Because
		// it is an argument, it is evaluated even when the switch is given.
		String password = usageChecker.getOptionValue("-password", KeytoolHelper.extractPwChars());
		String keyStoreName = usageChecker.getOptionValue("-keyStore", "defaultKeystore.jks");
		String storetype = usageChecker.getOptionValue("-srcstoretype", "JKS");

		KeyStore ks = null;
		try {
			ks = KeyStore.getInstance(storetype);
			ks.load(new FileInputStream(keyStoreName), password.toCharArray());
			for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
				String alias = e.nextElement();
				System.out.println(alias);
			}
		} catch (Exception e) {
			System.out.println("ERROR:");
			System.out.println(e.toString());
			System.exit(1);
		}

	}

}
