package com.velvalin.icmp;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Vector;

/**
 * Stores information gathered from a TraceRouteTool as it traces the path from
 * a local host to a remote host. This class contains the final output of the
 * traceroute. It has the path and whether or not it could reach the target.
 */
public class TraceRouteResult implements Serializable {
    /** Identifies the serialized version of this object. */
    private static final long serialVersionUID = 1;

    private int result;
    /**
     * Hops with a null address stand for timeouts.
     */
    private Vector<TraceRouteHop> route;

    /** Indicates that the result is not currently set. */
    public static final int INITIAL = -1;

    /**
     * Indicates that the trace route completed successfully, i.e. the final
     * hop's address matched that of the remote host.
     */
    public static final int SUCCESS = 0;

    /**
     * Indicates that the trace route ended because it reached the timeout
     * before the final hop's address matched the remote host's address
     */
    public static final int TIMEOUT = 1;

    /**
     * Indicates that the trace route could not be executed for some reason.
     */
    public static final int EXCEPTION = 2;

    /**
     * Creates an instance of this class.  Sets the default result to INITIAL
     * and creates a new Vector for storing the hops on the way to the
     * destination host. 
     */
    public TraceRouteResult() {
        result = INITIAL;
        route = new Vector<TraceRouteHop>();
    }

    /**
     * Creates an instance of this class with specified values for the result
     * and path to the target host.
     */
    public TraceRouteResult(int result, Vector<TraceRouteHop> route) {
        this.result = result;
        // The caller's Vector is stored as is, so later changes to it, or to what getRoute
        // returns, alter this result.
        this.route = route;
    }

    /** Returns the result of executing the TraceRouteTool. */
    public int getResult() {
        return result;
    }

    /**
     * Sets the result of executing the TraceRouteTool.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /** Returns all of the hops created to trace the route. */
    public Vector<TraceRouteHop> getRoute() {
        return route;
    }

    /**
     * Adds a new TraceRouteHop to the route.
     */
    public void addHop(TraceRouteHop e) {
        route.add(e);
    }

    /**
     * Returns true if one of the TraceRouteHops in the route contains
     * the specified address.
     */
    public boolean contains(InetAddress addr) {
        Iterator<TraceRouteHop> iter = route.iterator();
        while (iter.hasNext()) {
            TraceRouteHop hop = iter.next();
            // A null query matches a timeout hop, a hop with a null address.
            if ((hop.getAddress() == null) && (addr == null))
            	return true;
            else if ((hop.getAddress() != null) && (hop.getAddress().equals(addr))) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if the TraceRouteTool has finished running. */
    public boolean isCompleted() {
        // TIMEOUT and EXCEPTION also count as completed; only INITIAL does not.
        if (result != INITIAL) {
            return true;
        } else
            return false;
    }

    /** Returns true if the TraceRouteTool successfully reached the target */
    public boolean isSuccess() {
        if (result == SUCCESS) {
            return true;
        } else
            return false;
    }

    /**
     * Returns the number of hops in the route minus one.
     */
    public int getLength() {
        // An empty route gives -1; three hops give 2.
        return (route.size() - 1);
    }

    /**
     * Returns the length of the traceroute path from the local host
     * to the final host.
     */
    public int getFullPathLength() {
        // Three hops give 4.
        return (route.size() + 1);
    }

    /** Prints out the path to a single string. */
    public String toString() {
        String s = "";
        for (int i = 0; i < route.size(); i++) {
            TraceRouteHop e = (route.elementAt(i));
            // The separator goes only between hops, and SUCCESS adds no suffix.
            s += e.toString();
            if ((i + 1) < route.size())
                s += " -- \n";
        }
        if (result == INITIAL)
            s += " -- not finished";
        if (result == TIMEOUT)
            s += " -- timeout";
        if (result == EXCEPTION)
            s += " -- exception";

        return s;
    }
}
