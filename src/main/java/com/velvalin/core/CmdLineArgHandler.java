package com.velvalin.core;

import com.velvalin.core.logging.CoreLogger;

/**
 * Holds a list of command line arguments and gives access to the options and their values.
 */
public class CmdLineArgHandler {
    
    /**
     * Slots at and past argCount are not arguments; after a removal they may still hold old
     * entries.
     */
    protected String[] args;
    
    /**
     * Number of entries of args that are in use.
     */
    protected int argCount;
    
    /**
     * Constructor accepting command line arguments.
     * @param args command line arguments
     */
    public CmdLineArgHandler(String[] args) {
        // The caller's array is kept, not copied, so addArg and setOption write into that same
        // array until ensureSize replaces it.
        this.args = args;
        // Every entry of the given array starts out in use.
        argCount = args.length;
    }

    /**
     * Define a command line argument.
     * @param arg argument to add to command line
     */
    public void addArg(String arg) {
        // Grow first so the slot at argCount exists before the write.
        ensureSize(argCount+1);
        args[argCount++] = arg;
    }
    
    /**
     * Add the option indicated into the command line
     * @param switchName the name of the command line switch
     * @param value value for the switch
     */
    public void addOption(String switchName, String value) {
        addArg(switchName);
        addArg(value);
    }
    
    /**
     * Add a number of command line arguments.
     * @param newArgs array of command line arguments to append
     */
    public void addArgs(String[] newArgs) {
        // Appends in order, each through addArg.
        for (int i = 0; i < newArgs.length; i++)
            addArg(newArgs[i]);
    }
    
    /**
     * This method allows you to define option switch and value. 
     * If the switch is not present, the switch and the value are appended.
     * If the switch already exists, all values following it are replaced 
     * by the single given value.
     * @param switchName command line switch
     * @param value value to set for switchName
     */
    public void setOption(String switchName, String value) {
        // Only the first case-insensitive match of the switch is changed.
        int idx = indexOf(switchName);
        if (idx < 0) {
            addArg(switchName);
            addArg(value);
        }
        else {
            // idx now points at the first value slot after the switch.
            idx++;
            // Afterwards exactly one value follows the switch: a slot is opened if there were
            // none, and extras are closed up if there were several. Example: -a x y z -b, argc 3,
            // becomes -a x -b, argCount 5 to 3, then x is overwritten.
            int argc  = getOptionCount(idx);
            if (argc == 0) {
                // add arg
                ensureSize(argCount+1);
                // Shifts the tail right by one. When the switch is the last argument the copy
                // length is 0 and the slot at idx == argCount becomes the value.
                System.arraycopy(args,idx,args,idx+1,argCount-idx);
                argCount++;
            }
            else if (argc > 1) {
                // remove args
                System.arraycopy(args,idx+argc,args,idx+1,argCount-(idx+argc));
                argCount -= argc - 1;
            }
            
            // A value starting with '-' or '+' is stored, but later lookups count it as an option,
            // not as this switch's value.
            args[idx] = value;
        }
    }
    
    /**
     * This method allows you to remove an option from the synthesized command line.
     * Note that if you have more than one command line argument associated with
     * the given option name, all will be removed.
     * @param switchName command line switch and value to remove
     */
    public void removeOption(String switchName) {
        // Only the first case-insensitive match is removed; later repeats of the switch stay.
        int idx = indexOf(switchName);
        if (idx < 0)
            return; // doesn't exist
        
        // The switch itself plus its run of values.
        int switchCount = 1 + getOptionCount(idx+1);
        // argCount is lowered before the copy so that argCount - idx is the tail length. Example:
        // removing -a from -a x -b y gives switchCount 2, argCount 2, and 2 entries copied from
        // index 2 to 0.
        argCount -= switchCount;
        
        System.arraycopy(args, idx+switchCount, args, idx, argCount - idx);
    }
    
    /**
     * This method will grow the list of command line arguments big enough to
     * accept the given number of arguments. 
     * @param size size of command line string array
     */
    private void ensureSize(int size) {
        // Grows to size+8 so the next appends don't each reallocate. Only the argCount live
        // entries are copied, and from here on the caller's array is no longer shared.
        if (args.length < size) {
            String[] newArgs = new String[size+8];
            System.arraycopy(args, 0, newArgs, 0, argCount);
            args = newArgs;
        }
    }

    /**
     * Return the first parameter following the indicated command line switch,
     * or null if the switch is missing or has no parameters.
     * @param switchName command line switch whose replacement value is requested
     * @return command line switch replacement value
     */
    public String getOptionValue(String switchName) {
        return getOptionValue(switchName, null);
    }

    /**
     * Return the first parameter following the indicated command line switch.
     * @param switchName command line switch whose replacement value is requested
     * @param defaultValue default value to use if switchName is not in our list
     * of command line values or has no parameters
     * @return command line switch replacement value
     */
    public String getOptionValue(String switchName, String defaultValue) {
        String val;
        
        int idx = indexOf(switchName);
        // A switch followed directly by another option or by the end counts as having no value.
        if ((idx < 0) || (getOptionCount(idx+1) == 0))
            val = defaultValue;
        else
            val = args[idx+1];
        
        return val;
    }
        
    /**
     * Return the parameters associated with the indicated command line switch.
     * Return null if the switch is not present.
     * @param switchName command line switch whose replacement value is requested
     * @return list of command line switch's replacement values
     */
    public String[] getOptionValues(String switchName) {
        
        int idx = indexOf(switchName);
        // An absent switch gives null; a switch present with no values gives an empty array.
        if (idx < 0) 
            return null;
        
        int argc = getOptionCount(idx+1);
        String[] vals = new String[argc];
        System.arraycopy(args, idx+1, vals, 0, argc);
        
        return vals;
    }

    /**
     * Return the parameters associated with the indicated command line switch.
     * If the switch is not part of the synthesized command line, the default
     * value split at whitespace is returned.
     * @param switchName switch whose replacement value list we're requesting
     * @param defaultValue whitespace separated default parameters
     * @return array of command line parameters
     */
    public String[] getOptionValues(String switchName, String defaultValue) {
        
        int idx = indexOf(switchName);
        // defaultValue must not be null. split keeps a leading empty string when defaultValue
        // starts with whitespace.
        if (idx < 0)
            return defaultValue.split("\\s+");

        int argc = getOptionCount(idx+1);
        String[] vals = new String[argc];
        System.arraycopy(args, idx+1, vals, 0, argc);
        
        return vals;
    }

    /**
     * Return the integer parameter associated with the indicated 
     * command line switch, or return the given default value if the switch has
     * no value in the command line string.
     * @param switchName command line switch requesting options
     * @param defaultValue default value to return if switchName is not within our list
     * @return integer representation of command line parameter 
     * @throws NumberFormatException if the value is not a valid integer
     */
    public int getOptionInt(String switchName, int defaultValue) throws NumberFormatException {
        int value;
        // The default applies both when the switch is absent and when it has no value. A negative
        // number such as -5 starts with '-', so it counts as an option and the default is
        // returned.
        String optVal = getOptionValue(switchName);
        
        if (optVal == null)
            value = defaultValue;
        else
            value = Integer.parseInt(optVal);
        
        return value;
    }

    /**
     * Return the double parameter associated with the indicated command line 
     * switch or return the given default value if the switch has no value in
     * the synthesized command line.
     * @param switchName command line switch requesting options
     * @param defaultValue default value to return if switchName is not within our list
     * @return floating point representation of command line parameter 
     * @throws NumberFormatException if the value is not a valid double
     */
    public double getOptionDouble(String switchName, double defaultValue) 
    throws NumberFormatException {
        double value;
        // As in getOptionInt, an absent switch, a switch with no value, and a negative value all
        // give defaultValue.
        String optVal = getOptionValue(switchName);
        
        if (optVal == null)
            value = defaultValue;
        else
            value = Double.parseDouble(optVal);
        
        return value;
    }

    /**
     * Return the long parameter associated with the indicated command line switch
     * or the value associated with our defaultValue parameter if the command
     * line switch in question has no value in the synthesized command line.
     * @param switchName command line switch requesting long options
     * @param defaultValue default value to return if switchName is not within our list
     * @return long representation of command line parameter 
     * @throws NumberFormatException if the value is not a valid long
     */
    public long getOptionLong(String switchName, long defaultValue) throws NumberFormatException {
        long value;
        // As in getOptionInt, an absent switch, a switch with no value, and a negative value all
        // give defaultValue.
        String optVal = getOptionValue(switchName);
        
        if (optVal == null)
            value = defaultValue;
        else
            value = Long.parseLong(optVal);
        
        return value;
    }

    /**
     * Return true if the given switch was part of the command line.
     * @param switchName command line switch to look for
     * @return true if switch is within our list of command line options
     */
    public boolean getSwitchValue(String switchName) {
        // Same test as isOptionSpecified; a switch with no values still returns true.
        return (indexOf(switchName) >= 0);
    }
    
    /**
     * Return true if the given switch was part of the command line.
     * @param zwitch command line switch to look for
     * @return true if switch is within our list of command line options
     */
    public boolean isOptionSpecified(String zwitch) {
        return (indexOf(zwitch) >= 0);
    }
    
    /**
     * This method will return the INDEX into the args array for the first
     * item in the list that equals argName ignoring case, otherwise it will return -1.
     * @param argName command line switch to find
     * @return index into command line array for the given switch
     */
    protected int indexOf(String argName) {
        // Only the first argCount entries are searched, so stale slots past it never match.
        for (int n = 0; n < argCount; n++)
            if (argName.equalsIgnoreCase(args[n]))
                return n;
        return -1;
    }

    /**
     * Indicate how many arguments have been associated with the indicated 
     * command line argument. Return 0 if command switch is not part of synthetic 
     * command stream or if it is in the list but does not have associated values.
     * @param arg command line switch to find
     * @return number of arguments associated with the given command switch
     */
    public int getOptionCount(String arg) {
        // A result of 0 doesn't tell an absent switch from one with no values; isOptionSpecified
        // separates the two.
        int idx = indexOf(arg);
        if (idx < 0)
            return 0;
        
        return getOptionCount(++idx);
    }
    
    /**
     * Count the arguments starting at the given index up to the next option
     * or the end of the list.
     * @param idx index of the first value after a switch
     * @return number of arguments associated with the given command switch
     */
    protected int getOptionCount(int idx) {
        int start = idx;
        // Values are the run of entries up to the next one starting with '-' or '+', or up to
        // argCount.
        while ((idx < argCount) && !isOption(args[idx]))
            idx++;
        
        return (idx - start);
    }
    
    /**
     * Indicate whether or not the given command string represents an 'option'
     * flag indicator or not.
     * @param test command line switch to test for conformance 
     * @return true if test starts with '-' or '+'
     */
    protected boolean isOption(String test) {
        // A '+' prefix also marks an option, and so does a lone '-'.
        return (test.startsWith("-") || test.startsWith("+"));
    }
    
    /**
     * Write command line arguments to log.
     * @param log log to announce synthetic command line switches
     */
    public void logArgs(CoreLogger log) {
        StringBuffer buf = new StringBuffer(); 
        for (int i = 0; i < argCount; i++) {
            // In debug mode each argument goes on its own line with its index and angle brackets.
            // Otherwise arguments are joined by spaces, leaving a trailing space.
            if (log.debug)
                buf.append(System.getProperty("line.separator", "\n"))
                   .append(i).append(": <").append(args[i]).append(">");
            else
                buf.append(args[i])
                   .append(" ");
        }
        // Now log the command line
        log.info(buf.toString());
    }
}
