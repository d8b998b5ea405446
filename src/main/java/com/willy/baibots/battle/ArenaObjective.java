/*
 * Lists the two win objectives; info maps each to display text, and null to an empty string.
 */
package com.willy.baibots.battle;

public enum ArenaObjective {
	RESOURCE, DESTROY;

	public static String info(ArenaObjective o) {
		String info = "";
		if (o == ArenaObjective.RESOURCE) {
			info = "SECURE RESOURCE";
		} else if (o == ArenaObjective.DESTROY) {
			info = "DESTROY ALL ENEMY";
		}
		return info;
	}
}
