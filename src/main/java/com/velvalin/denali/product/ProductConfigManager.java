package com.velvalin.denali.product;

import java.rmi.Remote;

/**
 * Remote interface of the product configuration manager, whose client proxy is
 * ProductConfigManagerImpl_Stub.
 */
public interface ProductConfigManager extends Remote
{
}
