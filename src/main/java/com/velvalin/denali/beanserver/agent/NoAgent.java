package com.velvalin.denali.beanserver.agent;

/**
 * Marks a listener that a BeanSetSubscription keeps as given, instead of wrapping it in an agent
 * of the local agent container.
 */
public interface NoAgent
{
}
