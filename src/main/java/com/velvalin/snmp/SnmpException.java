package com.velvalin.snmp;

/**
 * Exception for an error status returned by a SNMP agent.
 * It can provide the SNMP error status.
 */
public class SnmpException extends QueryException {
    /**
     * Indexed by the numeric error status, so the order must match the status codes. For example,
     * entry 2 is noSuchName and entry 13 is resourceUnavailable.
     */
    public static String[] snmpErrorStatusNames = new String[]{
        "noError",
        "tooBig",
        "noSuchName",
        "badValue",
        "readOnly",
        "genErr",
        "noAccess",
        "wrongType",
        "wrongLength",
        "wrongEncoding",
        "wrongValue",
        "noCreation",
        "inconsistentValue",
        "resourceUnavailable",
        "commitFailed",
        "undoFailed",
        "authorizationError",
        "notWritable",
        "inconsistentName",
    };
    int errorStatus;
    int errorIndex;
    String address;


    /**
     * Gets the address of the agent that returned this error.
     */
    public String getAddress() {
        return address;
    }


    /**
     * Returns the name of the error status returned by the agent, or null
     * if the status is unknown.
     * Common values are noError (0), noSuchName (2), resourceUnavailable (13).
     */
    public String getErrorStatus() {
        // A status beyond the table gives null rather than an exception.
        if (errorStatus >= snmpErrorStatusNames.length) {
            return null;
        }
        return snmpErrorStatusNames[errorStatus];
    }


    /**
     * Returns the error status returned by the agent.
     * Common values are 0 (noError), 2 (noSuchName), 13 (resourceUnavailable).
     */
    public int getIntErrorStatus() {
        return errorStatus;
    }


    /**
     * Returns the position in the returned varbind list of the offending oid.
     */
    public int getIndex() {
        return errorIndex;
    }


    SnmpException(String msg,
                         int errorStatus, int errorIndex,
                         String address) {
        // The message reads like "msg, error=noSuchName(2), index=1 on addr". An unknown status
        // leaves an empty name before the number.
        super(msg
            + ", error="
            + (errorStatus < snmpErrorStatusNames.length
            ? snmpErrorStatusNames[errorStatus]
            : "")
            + "(" + errorStatus + ")"
            + ", index=" + errorIndex
            + " on " + address);

        this.errorStatus = errorStatus;
        this.errorIndex = errorIndex;
        this.address = address;
    }

}
