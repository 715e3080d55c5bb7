package com.valnelio.citiesmod.common;

public class CommonProxy {
	
	//Server-side proxy; the client proxy overrides these hooks.

	public void registerRenderers() {
	        // This intentionally left blank
	}
	
	/**
	 * Does nothing here; only the client proxy registers item models.
	 */
	public void registerModels() {
    }
}
