/*
 * Declares the RMI contract for a remote SNMP client. Callers configure it (community, context,
 * version, authentication data, address, port, retries, timeout, bulk repetitions), run gets,
 * table and subtree walks, and multi-community queries, and also edit table rows and install
 * traps. Every method declares RemoteException, as RMI requires, so a transport failure surfaces
 * separately from QueryException. Non-remote arguments and results are passed by serialization, so
 * the caller and the server each work on their own copies.
 */
package com.velvalin.snmp;

import com.velvalin.asn1.MibLoadException;
import com.velvalin.asn1.ParseException;
import com.velvalin.ber.BER;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

public interface RemoteHighLevelSNMPWrangler extends Remote
{
    /**
     * Gets the single value specified in the given SingletonGetter from
     * the device with the given community string and address
     */
    public Binding getSingleton(SingletonGetter getter, String community, String address)
        throws RemoteException, QueryException;

    public Binding getSingleton(SingletonGetter getter)
        throws RemoteException, QueryException;

    /**
     * javac ignores suppression names it does not recognize, so this annotation and the identical
     * ones below have no effect on compilation.
     */
    @SuppressWarnings({"UNUSED_SYMBOL"})
    public Binding getSingleton(BER.BEROID oid)
        throws RemoteException, QueryException;

    /**
     * @param getter SNMP tree-table to be walked
     * @param trimColumnOIDs whether the column OID portion of the OID key for the variable bindings
     *                       should be trimmed off
     * @return Vector containing one Hashtable of variable bindings per discovered row
     */
    public Vector getTableRows(TableGetter getter, boolean trimColumnOIDs)
        throws RemoteException, QueryException;

    /**
     * Overloads add an int[] definedIndex and/or explicit community and address. The array reaches
     * the server as a serialized copy, so changes the server makes to it are not visible to the
     * caller.
     */
    public Vector getTableRows(TableGetter getter, boolean trimColumnOIDs, int[] definedIndex)
        throws RemoteException, QueryException;

    public Vector getTableRows(TableGetter getter, String community, String address, boolean trimColumnOIDs)
        throws RemoteException, QueryException;

    public Vector getTableRows(TableGetter getter, String community,
                               String address, boolean trimColumnOIDs,
                               int[] definedIndex)
        throws RemoteException, QueryException;

    /**
     * Returns a plain Object[] rather than a typed collection; indexRows and nullForDead are
     * passed by value.
     */
    public Object[] getMultiple(MultipleGetter getter, int[] indexRows, boolean nullForDead)
        throws RemoteException, QueryException;

    /**
     * Walks the subtree identified by the given OID and returns data in a
     * format which matches the legacy usage.
     */
    @SuppressWarnings({"UNUSED_SYMBOL"})
    StringBuffer walk(String subtree, boolean start)
        throws RemoteException, QueryException;


    @SuppressWarnings({"UNUSED_SYMBOL"})
    public boolean isRunningAgent()
        throws java.rmi.RemoteException;

    /**
     * Checks whether snmp version supports v2c extensions.
     */
    @SuppressWarnings({"UNUSED_SYMBOL"})
    public boolean supportsV2C()
        throws java.rmi.RemoteException;

    /**
     * Sets the SNMP community.
     */
    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setCommunity(String community)
        throws java.rmi.RemoteException;

    /**
     * The three overloads differ only in their boolean version flags. All take the same type,
     * since the qualified name in the first one resolves to this package's AuthenticationData.
     */
    public void setAuthenticationData(com.velvalin.snmp.AuthenticationData aData) throws java.rmi.RemoteException;
    public void setAuthenticationData(AuthenticationData aData, boolean useSNMPV3) throws java.rmi.RemoteException;
    public void setAuthenticationData(AuthenticationData aData, boolean useV2, boolean useV3) throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setVersion(int snmpVersion)
        throws RemoteException;

    /**
     * Bulk repetitions have getters for the current value and the maximum, but only a setter for
     * the minimum.
     */
    public int getBulkRepetitions() throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setBulkRepetitions(int greed) throws java.rmi.RemoteException;

    public int getMaxBulkRepetitions() throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setMaxBulkRepetitions(int greed) throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setMinBulkRepetitions(int greed) throws java.rmi.RemoteException;

    /**
     * Unlike setRetries and setTimeout, setPort and setPeername also declare QueryException.
     */
    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setPort(int port) throws java.rmi.RemoteException, QueryException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setPeername(String name) throws java.rmi.RemoteException, QueryException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setRetries(int retries) throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setTimeout(int timeout) throws java.rmi.RemoteException;

    public boolean useGetBulkWhenPossible() throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setUseGetBulkWhenPossible(boolean b) throws java.rmi.RemoteException;

    /**
     * open can fail with SnmpException, close with IOException, besides the RMI failure.
     */
    public void open()
      throws RemoteException, SnmpException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void close()
      throws RemoteException, java.io.IOException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setAddress(String address)
        throws RemoteException, QueryException;

    /**
     * Overload that also takes an isIPv4 flag; the single-argument form declares the same
     * exceptions.
     */
    public void setAddress(String address, boolean isIPv4)
      throws RemoteException, QueryException;

    /**
     * The file names are sent to the remote object and resolved in the JVM where the
     * implementation runs, not on the caller's machine.
     */
    public void loadMibModules(String[] filenames)
      throws RemoteException, IOException, ParseException, MibLoadException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    Vector getTable(TableGetter tableGetter, boolean includeRowIdAsFirstColumn)
        throws RemoteException, QueryException;

    /**
     * Overload that adds a maxRetries count for this call alone.
     */
    @SuppressWarnings({"UNUSED_SYMBOL"})
    public Vector getTable(TableGetter tableGetter, boolean includeRowIdAsFirstColumn, int maxRetries)
        throws RemoteException, QueryException;


    @SuppressWarnings({"UNUSED_SYMBOL"})
    Vector getSubtree(SubtreeGetter subtreeGetter)
      throws RemoteException, QueryException;

    /**
     * Same definedIndex copying as getTableRows.
     */
    Vector getSubtree(SubtreeGetter subtreeGetter, int[] definedIndex)
      throws RemoteException, QueryException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    String getAddress() throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    String getCommunity() throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    String getContext() throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    void setContext(String context) throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    com.velvalin.snmp.AuthenticationData getAuthData() throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    int getRetries() throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    int getTimeout() throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    int getPort() throws java.rmi.RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    boolean isV2() throws RemoteException;

    /**
     * Overload taking attemptNegotiationIfNecessary; the no-argument form takes no such choice.
     */
    boolean isV2(boolean attemptNegotiationIfNecessary)
        throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    boolean isV3()
        throws RemoteException;

    @SuppressWarnings({"UNUSED_SYMBOL"})
    public void setSupportsV2C(boolean supported)
        throws RemoteException;



    /**
     * com.velvalin.asn1.MibLoadException is the same type as the imported MibLoadException.
     */
    public void installTraps(String receiverAddress) throws java.rmi.RemoteException, IOException, com.velvalin.asn1.MibLoadException;

    /**
     * Returns a single MultiCommunityResult; multiCommunityGetAll returns a List of them for the
     * same getter and community array.
     */
    public com.velvalin.snmp.CommunicationManager.MultiCommunityResult multiCommunityGet(com.velvalin.snmp.SingletonGetter getter, String[] communities) throws java.rmi.RemoteException, com.velvalin.snmp.QueryException;

    public List<CommunicationManager.MultiCommunityResult> multiCommunityGetAll(SingletonGetter getter, String[] communities) throws java.rmi.RemoteException, QueryException;

    /**
     * Takes its own AuthenticationData per call and returns a String rather than a Binding.
     */
    public String v3SingletonGet(SingletonGetter getter, AuthenticationData authenticationData) throws java.rmi.RemoteException, QueryException;

    public Binding setSingleton(BER.BEROID oid, BER.BERElement value) throws java.rmi.RemoteException, QueryException;

    /**
     * Row edits address a table by OID plus an int[] index and take a position argument;
     * updateTableRow also takes eventOffset and nullForDead.
     */
    public Vector insertTableRow(BER.BEROID tableOID, int[] index, CommunicationManager.TableCell[] values, int position) throws RemoteException, QueryException;

    public Binding deleteTableRow(BER.BEROID tableOID, int[] index, int position) throws RemoteException, QueryException;

    public Vector updateTableRow(BER.BEROID tableOID, int[] index, CommunicationManager.TableCell[] values, int position, int eventOffset, boolean nullForDead) throws RemoteException, QueryException;

    /**
     * Declares only RemoteException, so it cannot report a failure through the checked
     * QueryException.
     */
    public boolean ensureTableImplemented(TableGetter tableGetter) throws RemoteException ;

}
