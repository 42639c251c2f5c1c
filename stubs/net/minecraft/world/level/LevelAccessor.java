// Stand-in.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
public abstract class LevelAccessor {
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public abstract boolean m_5776_();
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * Stores no block state, only adds or removes a 27-slot block entity.
	 */
	public boolean m_7731_(BlockPos pos, Blocks state, int flags) {
		if (state == Blocks.f_50087_)
			blockEntities.put(pos, new BlockEntity(new ItemStackHandler(27)));
		else
			blockEntities.remove(pos);
		return true;
	}
}
