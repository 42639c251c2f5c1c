/*
 * Checks whether a non-null entity's player-variables capability holds pistonAnim equal to 3; a
 * null entity yields false.
 */
package com.norsatec.compressed_unitsii.procedures;

import com.norsatec.compressed_unitsii.network.CompressedUnitsIiModVariables;

import net.minecraft.world.entity.Entity;

public class Cond3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, a new PlayerVariables is compared instead, so its default
		// pistonAnim decides the result.
		return (entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CompressedUnitsIiModVariables.PlayerVariables())).pistonAnim == 3;
	}
}
