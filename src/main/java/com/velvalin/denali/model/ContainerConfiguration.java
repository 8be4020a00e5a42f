/*
 * A GraphElementConfiguration subtype for containers that adds no fields or methods of its own.
 */
package com.velvalin.denali.model;

/**
 * The configuration of an application container. No code here reads more than its
 * GraphElementConfiguration part.
 */
public class ContainerConfiguration extends GraphElementConfiguration {
    static final long serialVersionUID = 1L;
}
