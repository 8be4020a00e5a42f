/*
 * Exposes BooleanFormat under the FormatBean type and adds only a public no-argument constructor.
 */
package com.velvalin.denali.format;

import com.velvalin.core.util.BooleanFormat;

public class BooleanFormatBean extends BooleanFormat implements FormatBean{
    private static final long serialVersionUID = 1L;
    public BooleanFormatBean(){
        super();
    }
}
