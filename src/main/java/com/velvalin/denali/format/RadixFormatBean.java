package com.velvalin.denali.format;

import com.velvalin.core.util.RadixFormat;

/**
 * A FormatBean for creating RadixFormats.
 * 
 */
public class RadixFormatBean extends RadixFormat implements FormatBean {
  private static final long serialVersionUID = 1L;

  /**
   * Default constructor.
   */
  public RadixFormatBean() {
    super();
  }

  /**
   * Constructs a RadixFormatBean with the given settings.
   */
  public RadixFormatBean(int radix, int length, boolean pad, boolean signed, boolean uppercase) {
    // Arguments go to RadixFormat unchanged; this class adds only the FormatBean type.
    super(radix, length, pad, signed, uppercase);
  }
}
