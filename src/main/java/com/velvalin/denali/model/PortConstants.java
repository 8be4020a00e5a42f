package com.velvalin.denali.model;

public interface PortConstants {

    /**
     * Icon type codes stored in the icon type fields of PortConfiguration.
     */
    public static final int STANDARD_ARROW_PORT_ICON = 0;

    public static final int STANDARD_ARROW_LOOSE_END_ICON = 1;

    public static final int STANDARD_PORT_ICON = 2;

    public static final int STANDARD_PLUG_PORT_ICON = 3;

    public static final int STANDARD_PLUG_LOOSE_END_ICON = 4;

    public static final int INVISIBLE_ICON = 20;

    /**
     * The only icon type for which PortConfiguration writes its icon definition reference into
     * generated source.
     */
    public static final int USER_SPECIFIED_ICON = 21;

    /**
     * Constant to indicate that after receiving this port, a connection will
     * not rotate further.  (So, the first twist a connection will do will be
     * at either the first or second stub.)
     */
    public static final int NO_ROTATION = 100;

    /**
     * Constant to indicate that after receiving this port, a connection will
     * rotate (perhaps twice) so that before leaving this port, the connection
     * is going in a direction that is orthogonal to (i.e., at
     * a right angle to) the direction it was in when it was received.
     */
    public static final int ORTHOGONAL_ROTATION = 101;
    
    /**
     * Constant to indicate that a port will be given a stub that is in a 
     * direction parallel to the direction of the received connection but
     * can take any value.
     */
    public static final int FREE_ROTATION = 102;

}
