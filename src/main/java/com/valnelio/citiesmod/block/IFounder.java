/*
 * Declares what an implementor reports: nesting with other IFounder instances, plot size and
 * height limits, inventory minimum and trading roles.
 */
package com.valnelio.citiesmod.block;

public interface IFounder {

	boolean canContain(IFounder child);
	boolean canBeContainedIn(IFounder parent);
	int getPlotSize();
	int getPlotMaxHeight();
	int getPlotMinHeight();
	int minInventory();
	boolean isDistributor();
	float buyModifier();
	float sellModifier();
	boolean canAcceptPayment();
	boolean isBuilding();
	boolean isATM();
	boolean canRequestFrom();
}
