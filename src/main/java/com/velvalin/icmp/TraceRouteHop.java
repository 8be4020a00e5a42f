package com.velvalin.icmp;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Vector;

/**
 * Represents a step in the TraceRouteResults. A hop is one step along the way
 * to the remote host from the local host.
 * 
 */
public class TraceRouteHop implements Serializable {
    /** Identifies the serialized version of this object. */
    static final long serialVersionUID = -1L;

    private InetAddress address;
    /**
     * -1 marks "no sample yet" for addRoundTripTime; a real rtt of -1 cannot be told apart from
     * it.
     */
    private long roundTripTime = -1;
    private Vector<Long> rtts = new Vector<Long>();

    public TraceRouteHop(InetAddress hopAddress, long rtt) {
        address = hopAddress;
        roundTripTime = rtt;
        // The first sample is both the headline value and the first entry in rtts.
        rtts.add(roundTripTime);
    }

    public TraceRouteHop() {

    }

    /**Returns the InetAddress of this hop */
    public InetAddress getAddress() {
        return address;
    }

    /**Sets the hop address of this hop */
    public void setAddress(InetAddress addr) {
        address = addr;
    }
    /**Returns the round trip time from the local host to this hop and back*/
    public long getRoundTripTime() {
        return roundTripTime;
    }

    /**Adds the round trip time to this hop*/
    public void addRoundTripTime(long rtt) {
        // make sure that the first element is the first rtt... not any of the
        // others.
        if(roundTripTime == -1) {
          roundTripTime = rtt;  
        }
        rtts.add(rtt);
    }

    /**Computes the average round trip time to this hop.*/
    public long getAverageRTT() {
        long sum = 0;
        Iterator<Long> iter = rtts.iterator();
        while (iter.hasNext()) {
            long nextRTT = (iter.next()).longValue();
            sum = sum + nextRTT;
        }
        // Integer division truncates, so samples 3 and 4 give 3. With no samples (no-arg
        // constructor, nothing added), this throws ArithmeticException.
        long avg = sum / rtts.size();
        return avg;
    }

    /**Returns the maximum round trip time to this hop.*/
    public long getMaxRTT() {
        // Starting at 0 means an empty list returns 0 and negative samples never win.
        long mx = 0;
        Iterator<Long> iter = rtts.iterator();
        while (iter.hasNext()) {
            long nextRTT = (iter.next()).longValue();
            if (nextRTT > mx)
                mx = nextRTT;
        }
        return mx;
    }

    /**Returns the minimum round trip time to this hop.*/
    public long getMinRTT() {
        // An empty list returns Long.MAX_VALUE.
        long min = Long.MAX_VALUE;
        Iterator<Long> iter = rtts.iterator();
        while (iter.hasNext()) {
            long nextRTT = (iter.next()).longValue();
            if (nextRTT < min)
                min = nextRTT;
        }
        return min;
    }

    /**
     * Prints out the information contained in this object. If the hop is null,
     * then its a timeout.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        if (getAddress() == null) {
            buffer.append("timeout ");
        } else {
            buffer.append(getAddress().getHostAddress() + " ");
        }
        // One sample prints roundTripTime alone; more print average, max, then min.
        if (rtts.size() <= 1) {
            buffer.append(roundTripTime + " ms");
        } else {
            buffer.append(getAverageRTT() + " ms " + getMaxRTT() + " ms "
                    + getMinRTT() + " ms");
        }
        return buffer.toString();
    }
}
