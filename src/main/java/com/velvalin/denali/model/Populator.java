package com.velvalin.denali.model;

/**
 * Classes implementing this interface are expected to be able to
 * modify an existing module to empty or add new definitions to start up the
 * environment.
 */
public interface Populator {
	/** 
	 * Populate the given module with a specific set of definitions.
	 * @param server the server instance
	 * @param empty a module definition to populate.
	 */
	public void populate(Server server, ModuleDefinition empty);
}
