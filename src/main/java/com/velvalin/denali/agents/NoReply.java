package com.velvalin.denali.agents;

/**
 * Marker return type for methods that require no reply.
 */
public final class NoReply {
  /**
   * A {@code NoReply} instance cannot be instantiated.
   */
  private NoReply() {
  };
}
