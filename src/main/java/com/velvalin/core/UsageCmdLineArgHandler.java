/*
 * Adds a table of switch definitions to a command-line argument handler. On construction, each
 * switch that has an environment variable and is not on the command line is filled in. The value
 * comes first from an environment file, then from a platform library's getenv, then from
 * System.getenv. The file is named by the EnvironmentFile system property, parsed once into a
 * static map that all instances share, and may be "stdin". checkUsage validates the arguments and
 * records the first failing switch, which printUsage reports after the help text.
 */
package com.velvalin.core;

import com.velvalin.core.util.SafeBufferedReader;
import com.velvalin.core.util.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class UsageCmdLineArgHandler extends CmdLineArgHandler {
  /**
   * Switch definitions that drive the environment fallback, validation and usage text.
   */
  CmdLineSwitch usage[];
  /**
   * Name of the first switch that failed checkUsage; printUsage reports it only when it is
   * non-null.
   */
  String problemSwitch = null;
  String problemSwitchDetails = "";

  private boolean debug = false;

  public UsageCmdLineArgHandler(String argv[], CmdLineSwitch usage[]) {
    super(argv);
    this.usage = usage;
    processEnvVarEquivalents();
  }

  /**
   * Filled on the first getEnvFile call and then reused by every instance, so the file is read at
   * most once per class load.
   */
  private static Map envMap = null;

    /**
     * Path of the environment file, or "stdin" for standard input; null means no file is
     * consulted.
     */
    public static String envFile = System.getProperty("EnvironmentFile");

  private static String getEnvFile(String propName) {
      if (envMap == null) {
          readEnv(envFile);
      }
      return (String)envMap.get(propName);
  }

  private static void readEnv(String envFile) {
      // The map is created before the null check, so a missing or unreadable file still leaves a
      // non-null map and later lookups do not try to read again.
      envMap = new HashMap();

      if (envFile == null) {
          return;
      }

      InputStream is = null;
      try {
          // The finally block closes whichever stream was opened, System.in included.
          if ("stdin".equals(envFile)) {
              is = System.in;
          } else {
              is = new FileInputStream(envFile);
          }
          readEnv(is);
      } catch (IOException e) {
          e.printStackTrace();
      } finally {
          if (is != null) {
              try {
                  is.close();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
      }
  }


    // Reads NAME=value definitions; lines starting with '*' are comments and a
    // value ending in a comma continues on the next line.
    private static void readEnv(InputStream is) throws IOException {
        System.out.println("EnvironmentReader: reading");

        SafeBufferedReader br = null;
        int lineNo = 0;


        InputStreamReader r = new InputStreamReader(is);
        br = new SafeBufferedReader(r);
        String nextLine = null;
        boolean inValue = false;
        String inName = null;
        StringBuffer sb = null;
        while (null != (nextLine = br.readLine())) {
            lineNo += 1;
            // The warning fires only when there are non-blank characters past column 72, and the
            // whole line is still parsed.
            if (nextLine.length() > 72) {
                if (!"".equals(nextLine.substring(72).trim())) {
                    System.out.println("Warning: EnvironmentReader found a line longer than 72 characters, at line " + lineNo);
                }
            }
            if (nextLine.length() == 0) continue;
            // Blank and '*' lines are skipped even while a value is being continued.
            if ('*' == nextLine.charAt(0)) continue;
            // A new definition starts only when no value is open; the name is the text before the
            // first '=', and the text after it goes through the value parsing below.
            if (!inValue) {
                int ind = nextLine.indexOf('=');
                if (-1 == ind) {
                    System.out.println("Warning: EnvironmentReader found an"
                                       + " environment definition that did not"
                                       + " contain an '=', at line " + lineNo);
                    continue;
                }
                inName = nextLine.substring(0, ind);
                char[] test = { ' ', '\'', ',', '"' };
                String[] msg = { "space", "single quote", "comma", "double quote" };
                for (int i = 0; i < test.length; i += 1) {
                    // Bad name characters are only reported; the name is stored unchanged.
                    if (-1 < inName.indexOf(test[i])) {
                        System.out.println("Error: stdin environment definition name"
                            + " contains a " + msg[i] + ", at line " + lineNo);
                    }
                }
                sb = new StringBuffer();
                inValue = true;
                nextLine = nextLine.substring(ind+1);
            }
            boolean doneWithValue = true;
            String rest = nextLine.trim();
            // An empty remainder, as in "NAME=", closes the value with what has been collected, so
            // NAME= maps to an empty string.
            if (0 < rest.length()) {
                char firstChar = rest.charAt(0);
                switch (firstChar) {
                    case ('\''):
                    case ('\"'): {
                                // A quoted value keeps everything between the opening quote and
                                // the last matching quote, spaces included; a comma right after
                                // the closing quote continues it, so 'a b', yields "a b" and reads
                                // on.
                                int ind = rest.lastIndexOf(firstChar);
                                // With only one quote, nothing is appended and the value is
                                // closed.
                                if (ind == 0) {
                                    System.out.println("Error: EnvironmentReader"
                                        + " found a line containing one quote, must"
                                        + " contain zero or at least two, at line "
                                        + lineNo);
                                } else {
                                    sb.append(rest.substring(1, ind));
                                    if (ind+1 < rest.length()) {
                                        if (',' == rest.charAt(ind+1)) {
                                            doneWithValue = false;
                                        }
                                    }
                                }
                            }
                            break;
                    default: {
                                // An unquoted value stops at its first space and keeps a trailing
                                // comma, which continues it: "A=1,2," followed by "3" yields
                                // "1,2,3".
                                int ind = rest.indexOf(' ');
                                if (ind > -1) {
                                    rest = rest.substring(0, ind);
                                }
                                if (0 < rest.length()) {
                                    if (-1 < rest.indexOf('=')) {
                                        System.out.println("Warning: EnvironmentReader"
                                            + " found a value containing an unquoted"
                                            + " equals sign, at line " + lineNo);
                                    }
                                    sb.append(rest);
                                    doneWithValue = ',' != rest.charAt(rest.length() - 1);
                                }
                            }
                            break;
                };
            }
            // A later definition of the same name overwrites an earlier one; a value still open at
            // end of input is never stored.
            if (doneWithValue) {
                inValue = false;
                String valStr = sb.toString();
                System.out.println("EnvironmentReader: " + inName + "=" + valStr);
                envMap.put(inName, valStr);
                inName = null;
                sb = null;
            }
        }

        System.out.println("EnvironmentReader: " + lineNo + " lines read");
    }

    /**
     * Reads definitions from standard input regardless of the EnvironmentFile property and prints
     * each one.
     */
    public static void main(String[] av) {
        readEnv("stdin");
    }

  private void processEnvVarEquivalents() {
    for (int i = 0; i < usage.length; i++) {
      CmdLineSwitch cls = usage[i];
      if (debug) System.out.println(cls.name + " " + cls.envVar + " "
          + isOptionSpecified(cls.name) + " " + (cls.envVar != null
          && !isOptionSpecified(cls.name)));
      // A switch given on the command line always wins over its environment variable.
      if (cls.envVar != null && !isOptionSpecified(cls.name)) {
        // The environment file takes priority over the process environment.
        String optVal = getEnvFile(cls.envVar);
        if (optVal == null) {
          optVal = getenv(cls.envVar);
        }
        if (optVal != null) {
          System.out.println("checking " + cls.name + ", with env var " 
              + cls.envVar + " and type " + cls.type);
          switch (cls.type) {
            case CmdLineSwitch.STRING_ARRAY_TYPE: { // multiple values
              String[] vals = StringUtils.split(optVal, ' ', true);
              // The switch name and each space-separated value are added as if they had been typed
              // on the command line.
              addArg(cls.name);
              addArgs(vals);
              break;
            }
            case CmdLineSwitch.BOOLEAN_TYPE: { // boolean switch
              // "true" in any case, or an empty value, sets the switch; "false" clears it; any
              // other value is ignored and leaves the switch unset.
              if (optVal.toLowerCase().equals("true")
                  || optVal.equals("")) {
                setOption(cls.name, "true");
                break;
              } else if (optVal.toLowerCase().equals("false")) {
                setOption(cls.name, "false");
                break;
              }
              break;
            }
            // Every other type stores the raw value.
            default: setOption(usage[i].name, optVal);
          }
        }
      }
    }
  }
              

  public String getenv(String tag) {
    System.out.println("calling getenv for " + tag);
    try {
        // The static getenv(String) of this library is called by reflection. A missing class or
        // method, or an exception inside the call, is printed and falls back to System.getenv.
        Class c = Class.forName("com.velvalin.nm.os390.newagent.NewAgentLibrary");
        Method m = c.getMethod("getenv", new Class[] {String.class});
        return (String)m.invoke(null, new Object[] { tag } );
    } catch (InvocationTargetException ite) {
        System.out.println(ite.getTargetException());
        return getenvFromSystem(tag);
    } catch (Exception e) {
        System.out.println(e);
        return getenvFromSystem(tag);
    }
  }

  private String getenvFromSystem(String tag) {
    try {
      return System.getenv(tag);
    } catch(Error err) {
      // Only an Error of exactly that class becomes null; subclasses of Error are rethrown.
      if (err.getClass() == Error.class) {
        return null;
      }
      throw err;
    }
  }

  public void checkUsage() throws UsageException {
    // The checks run in order and stop at the first failure, so at most one problem is recorded; a
    // leading -usage throws with problemSwitch still null.
    problemSwitch = null;
    if ((args.length > 0 && args[0].equalsIgnoreCase("-usage"))
        || (!areAllRequiredSwitchesPresent())
        || (!areAllSwitchesValid())) {
      throw new UsageException();
    }
  }

  /**
   * A required boolean switch must be true, not merely present; required switches of any type
   * other than these three are not checked.
   */
  private boolean areAllRequiredSwitchesPresent() {
    for (int i = 0; i < usage.length; i++) {
      if (usage[i].required) {
        switch (usage[i].type) {
          case CmdLineSwitch.STRING_TYPE: { // single value
            if (getOptionValue(usage[i].name) == null) {
              problemSwitch = usage[i].name;
              problemSwitchDetails = "required, not present";
              return false;
            }
            break;
          }
          case CmdLineSwitch.STRING_ARRAY_TYPE: { // multiple values
            if (getOptionValues(usage[i].name) == null) {
              problemSwitch = usage[i].name;
              problemSwitchDetails = "required, not present";
              return false;
            }
            break;
          }
          case CmdLineSwitch.BOOLEAN_TYPE: { // boolean switch
            if (!getSwitchValue(usage[i].name)) {
              problemSwitch = usage[i].name;
              problemSwitchDetails = "required, not present";
              return false;
            }
            break;
          }
        }
      }
    }
    return true;
  }

  private boolean areAllSwitchesValid() {
    // Only the first argCount arguments are scanned, and any of them starting with "-" must match
    // a defined name, ignoring case, including values that happen to begin with "-".
    for (int i = 0; i < argCount; i++) {
      if (args[i].startsWith("-")) {
        boolean switchIsValid = false;
        for (int j = 0; j < usage.length; j++) {
          if (usage[j].name.equalsIgnoreCase(args[i])) {
            switchIsValid = true;
          }
        }
        if (!switchIsValid) {
          problemSwitch = args[i];
          problemSwitchDetails = "unknown switch";
          return false;
        }
      }
    }
    return true;
  }

  public void printUsage(PrintStream out) {
    out.println("\nUsage:");
    for (int i = 0; i < usage.length; i++) {
      // Unpublished switches work normally but are left out of the help.
      if (usage[i].published) {
        out.print("\n  " + usage[i].name);
        // Padding is 100 minus the name and argument description lengths, so "-host" with "name"
        // gets 91 spaces; when the result is negative, the loop adds none.
        int n = 100 - usage[i].name.length();
        if (usage[i].argDescription != null) {
          out.print(" <" + usage[i].argDescription + ">");
          n -= usage[i].argDescription.length();
        }
        for (int k = 0; k < n; k++) {
          out.print(" ");
        }
        out.println(usage[i].required ? " (required)" : "");
        out.println("    " + usage[i].switchDescription);
        if (usage[i].envVar != null) {
          out.println("    Environment variable equivalence: " + usage[i].envVar);
        }
      }
    }
    // -usage is always listed last because it is handled by checkUsage, not by the table.
    out.println("\n  -usage\n    Print this usage information\n\n");
    if (problemSwitch != null) {
      out.println("\n\nThere is a problem with the " + problemSwitch + 
          " switch, " + problemSwitchDetails + "\n\n");
    }
  }
}
